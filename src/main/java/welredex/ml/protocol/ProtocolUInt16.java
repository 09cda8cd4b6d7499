/*
 * Unsigned 16-bit item written low byte first. Only the low 16 bits of the int are sent, so
 * 0x12345 goes out as 45 23.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

class ProtocolUInt16 implements IProtocolItem
{
    ProtocolUInt16(int value)
    {
        _value = value;
    }

    ProtocolUInt16(byte[] bytes, int off)
    {
        _value = ProtocolUInt8.convertBytesToUInt16(bytes[off +1], bytes[off]);
    }

    public void serialize(OutputStream out_stream)
        throws IOException
    {
        int v = _value;

        out_stream.write((byte)(v & 0xff));
        // The byte cast keeps just bits 8 to 15.
        out_stream.write((byte)(v >> 8));
    }

    public int getValue()
    {
        if (_value < 0) {
        }
        return _value;
    }

    protected int _value = -1;
}
