/*
 * Masks a password before it is sent. The value is serialized as a ProtocolSmallString, and those
 * bytes are XORed group by group with a key that grows for each group of four. serialize writes a
 * 16-bit count of the masked bytes, then the bytes. A null password is sent as an empty string.
 */
package welredex.ml.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class ProtocolPassword implements IProtocolItem
{
  ProtocolPassword(String value)
    throws IOException
  {
    if (null == value)
      value = new String("");

    if (value.length() > 0xffff) {
    }

    ProtocolSmallString s = new ProtocolSmallString(value);
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    s.serialize(ba);
    xored_bytes = ba.toByteArray();

    long bogus_key = (long) 433338585;

    // xor each group of 4 bytes with the key, advancing the key per group
    for (int b = 0, k; b < xored_bytes.length; bogus_key += 433338585)
      for (k = 0; k < 4; ++b, ++k) {
	// Stops partway through the last group when the length is not a multiple of 4.
	if (b == xored_bytes.length)
	  break;
	
	// Byte k of a group takes bits 8k to 8k+7 of the current key.
	xored_bytes[b] ^= (byte) (bogus_key >> (k * 8)) & 0xFF;
      }
  }

  public void serialize(OutputStream out_stream)
    throws IOException
  {
    (new ProtocolUInt16(xored_bytes.length)).serialize(out_stream);
    out_stream.write(xored_bytes);
  }

  private byte[] xored_bytes;
}
