/*
 * UTF-8 string item. The text is encoded once in the constructor and cut to getMaxLength bytes.
 * serialize writes the length through serializeLength, here a 32-bit little-endian count, and then
 * the bytes. Subclasses can change the limit and the prefix by overriding those two methods.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

class ProtocolString implements IProtocolItem {
  ProtocolString(String value) {
    try {
      utf_bytes = value.getBytes("UTF-8");
      checkLength();
    }
    catch (Exception ex) {
      // UTF-8 should always be supported
      throw new OutOfMemoryError();
    }
  }

  public void serialize(OutputStream out_stream) throws IOException {
    serializeLength(out_stream);
    out_stream.write(utf_bytes);
  }
  
  protected void serializeLength(OutputStream out_stream) throws IOException {
    (new ProtocolUInt32(utf_bytes.length)).serialize(out_stream);
  }

  protected int getMaxLength() {
    return MAX_SIZE;
  }

  private void checkLength() {
    int lim = getMaxLength();
    if (utf_bytes.length > lim) {
      // Truncation counts bytes, not characters, so it can split a multi-byte UTF-8 sequence.
      byte[] tmp = new byte[lim];
      System.arraycopy(utf_bytes, 0, tmp, 0, lim);
      utf_bytes = tmp;
    }
  }

  protected byte[] utf_bytes;
  private static final int MAX_SIZE = Integer.MAX_VALUE;
}
