/*
 * One-byte item, plus static helpers that turn signed Java bytes into unsigned values. The other
 * items and ProtocolResponse use these helpers to decode little-endian fields, passing the most
 * significant byte first.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

class ProtocolUInt8 implements IProtocolItem {
  public static int convertBytesToInt32(byte b3, byte b2, byte b1, byte b0) {
    // Narrowing to int wraps the upper half, so 0xFFFFFFFC becomes -4.
    return (int) convertBytesToUInt32(b3, b2, b1, b0);
  }

  public static long convertBytesToUInt32(byte b3, byte b2, byte b1, byte b0) {
    return (((long) convertBytesToUInt16(b3, b2)) << 16) + 
            (long) convertBytesToUInt16(b1,b0);
  }

  /**
   * Each negative byte is corrected by 256: FF 80 gives -1 → 255, ×256 = 65280, + (-128) = 65152,
   * + 256 = 65408 (0xFF80).
   */
  public static int convertBytesToUInt16(byte b1, byte b0) {
    int v = b1;
    if (b1 < 0) v = 256 + b1;
    v *= 256;
    v += b0;
    if (b0 < 0) v += 256;
    return v;
  }

  public static int convertByteToInt(byte b) {
    int v = b;
    if (v < 0) v += 256;
    return v;
  }

  ProtocolUInt8(short value) {
    _value = value;
  }
  
  ProtocolUInt8(byte[] bytes, int off) {
    _value = (short) convertByteToInt(bytes[off]);
  }

  public void serialize(OutputStream out_stream)
  throws IOException
  {
    out_stream.write((byte) (_value & 0xFF));
  }

  public short getValue() {
    if (_value < 0) { }
    return _value;
  }

  protected short _value = -1;
}
