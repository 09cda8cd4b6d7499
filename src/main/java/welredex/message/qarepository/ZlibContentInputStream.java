/*
 * Decompresses a message bean's zlib content. beginContentRead wraps the bean's content bytes in
 * an inflating stream, readContent pulls decompressed bytes from it, and endContentRead closes it.
 * Until a begin call has opened the stream, reads return -1.
 */
package welredex.message.qarepository;

import welredex.message.MessageBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

/**
 *	Message content decompression using 'zlib'.
 *
 */
public class ZlibContentInputStream implements ContentInputStream {
    private ByteArrayInputStream bais = null;
    private InflaterInputStream iis = null;
    private MessageBean bean;


    public ZlibContentInputStream(MessageBean bean) {
        this.bean = bean;
    }


    public boolean beginContentRead() throws IOException {
        // With no content nothing is opened, so later reads report end of stream and the end call
        // returns false.
        if (bean.getContent() != null) {
            bais = new ByteArrayInputStream(bean.getContent());
            iis = new InflaterInputStream(bais);
            return true;
        }
        return false;
    }


    public int readContent(byte[] buf, int offset, int len) throws IOException {
        if (iis == null)
            return -1;
        return iis.read(buf, offset, len);
    }


    public boolean endContentRead() throws IOException {
        if (iis == null)
            return false;
        iis.close();
        return true;
    }
}
