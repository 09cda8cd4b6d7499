/*
 * A protocol string whose byte length is written as an unsigned 8-bit prefix, so a value may take
 * at most 255 bytes.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

class ProtocolVerySmallString extends ProtocolString {
  ProtocolVerySmallString(String value) {
    super(value);
  }

  /**
   * The cast to short keeps every length up to 255 intact as an unsigned byte value.
   */
  protected void serializeLength(OutputStream out_stream) throws IOException {
    (new ProtocolUInt8((short) utf_bytes.length)).serialize(out_stream);
  }

  protected int getMaxLength() {
    return 0xff;
  }
}
