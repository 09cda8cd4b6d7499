/*
 * A protocol string whose byte length is written as an unsigned 16-bit prefix, so a value may take
 * at most 65535 bytes.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

class ProtocolSmallString extends ProtocolString {
  ProtocolSmallString(String value) {
    super(value);
  }

  protected void serializeLength(OutputStream out_stream) throws IOException {
    (new ProtocolUInt16(utf_bytes.length)).serialize(out_stream);
  }

  protected int getMaxLength() {
    return 0xffff;
  }
}
