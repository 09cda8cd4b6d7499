package welredex.ml.monitor;

import java.io.InputStream;

/**
 * MLStatus reader, based on the format-specific reader, running on a
 * separate thread. Closing the <code>InputStream</code> provided to
 * the constructor cleanly terminates the effect of creating and
 * running this thread.
 */
class MLStatusReaderThread extends Thread {
    protected MLStatusFormat _format;
    protected InputStream _is;
    protected MLStatusFormatListener _listener;

    /**
     * Construct a thread which calls the format reader to read
     * MLMonitor status info from the given stream.
     */
    MLStatusReaderThread(MLStatusFormat format, InputStream is, MLStatusFormatListener listen) {
        _format = format;
        _is = is;
        _listener = listen;
        setName("MLStatusReaderThread");
    }

    public void run() {
        _format.read(_is, _listener);
    }

    public void fini() {
        try {
            _is.close();
        } catch (Exception e) {
            Dbg.println("Unexpected exception closing status reader: " + e);
        }
    }
}
