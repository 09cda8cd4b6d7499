/*
 * Collects written bytes uncompressed in memory and hands them to the bean as its content on end;
 * begin must be called first, since write and end return false until a buffer exists.
 */
package welredex.message.qarepository;

import welredex.message.MessageBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A non-compressing implementation for use when compression
 * is turned off.
 */
public class NoopContentOutputStream
implements ContentOutputStream {
  private ByteArrayOutputStream baos = null;
  private MessageBean bean;

  public NoopContentOutputStream(MessageBean bean) {
    this.bean = bean;
  }

  public boolean beginContentWrite() throws IOException {
    // Each begin starts a new buffer, dropping any bytes written before it.
    baos = new ByteArrayOutputStream();
    return true;
  }

  public boolean writeContent(byte[] buf, int start, int len) throws IOException {
    if (baos == null) {
      return false;
    } else {
      baos.write(buf, start, len);
      return true;
    }
  }

  public boolean endContentWrite() throws IOException {
    if (baos == null) {
      return false;
    } else {
      baos.flush();
      baos.close();

      // The bean's content changes only here, when end is called.
      bean.setContent(baos.toByteArray());

      return true;
    }
  }

}

// eof
