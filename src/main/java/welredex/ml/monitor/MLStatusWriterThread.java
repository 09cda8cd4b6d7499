package welredex.ml.monitor;

import java.io.OutputStream;

/**
 * MLStatus writer, based on parameterized MLStatusFormat
 * implementation, running on a separate thread.
 *
 * @see MLStatusFormat
 */
class MLStatusWriterThread extends Thread {

    protected MLStatusFormat _format;
    protected OutputStream _os;
    protected MLStatus _status;
    protected MLStatusFormatListener _listener;

    /* Package-private constructor. */
    MLStatusWriterThread(MLStatusFormat format, OutputStream os, MLStatus st,
                         MLStatusFormatListener listen) {
        _format = format;
        _os = os;
        _status = st;
        _listener = listen;
        setName("MLStatusWriterThread");
    }

    /**
     * Call the format writer to write out the MLStatus.
     */
    public void run() {
        _format.write(_os, _status, _listener);
    }
}
