/*
 * Serves a message bean's content straight from its byte array. Callers use beginContentRead, then
 * readContent until it returns -1, then endContentRead.
 */
package welredex.message.qarepository;

import welredex.message.MessageBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A non-decompressing implementation for use when compression
 * is turned off.
 */
public class NoopContentInputStream implements ContentInputStream {
    private ByteArrayInputStream bais = null;
    private MessageBean bean;

    public NoopContentInputStream(MessageBean bean) {
        this.bean = bean;
    }

    public boolean beginContentRead() throws IOException {
        // When the bean has no content it returns false and creates no stream.
        if (bean.getContent() != null) {
            bais = new ByteArrayInputStream(bean.getContent());
            return true;
        }
        return false;
    }

    public int readContent(byte[] buf, int offset, int len) throws IOException {
        // Returns -1 until a begin call has found content; after that it returns up to len bytes,
        // then -1 at the end.
        if (bais == null)
            return -1;
        return bais.read(buf, offset, len);
    }

    public boolean endContentRead() throws IOException {
        // False when no content read was begun.
        if (bais == null)
            return false;
        bais.close();
        return true;
    }
}
