/*
 * Compresses caller-written data into a message bean's content. beginContentWrite opens a
 * deflating stream over an in-memory buffer, writeContent feeds it, and endContentWrite finishes
 * the stream and stores the compressed bytes on the bean. Until begin has been called, writes and
 * end return false and store nothing.
 */
package welredex.message.qarepository;

import welredex.message.MessageBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 *	Message content compression using 'zlib'.
 *
 */
public class ZlibContentOutputStream implements ContentOutputStream {
    private ByteArrayOutputStream baos = null;
    private DeflaterOutputStream dos = null;
    private MessageBean bean;
    private int level;


    public ZlibContentOutputStream(int compressionLevel, MessageBean bean) {
        this.bean = bean;
        this.level = compressionLevel;
    }


    public boolean beginContentWrite() throws IOException {
        baos = new ByteArrayOutputStream();
        // DeflaterOutputStream does not end a Deflater passed in by the caller when it closes, so
        // close is overridden to call end and free the Deflater's native memory even if closing
        // fails.
        dos = new DeflaterOutputStream(baos, new Deflater(level)) {
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    def.end();
                }
            }
        };
        return true;
    }


    public boolean writeContent(byte[] buf, int offset, int len) throws IOException {
        if (dos == null)
            return false;
        dos.write(buf, offset, len);
        return true;
    }


    public boolean endContentWrite() throws IOException {
        if (dos == null)
            return false;

        dos.flush();
        dos.close();
        // Read only after close, because close writes the remaining compressed data and the zlib
        // trailer into the buffer.
        bean.setContent(baos.toByteArray());

        return true;
    }

}
