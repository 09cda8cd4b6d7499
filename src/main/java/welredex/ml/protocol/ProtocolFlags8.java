/*
 * Holds one flags byte: serialize writes the low 8 bits, and the byte-array constructor reads the
 * byte at off as an unsigned value from 0 to 255.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

class ProtocolFlags8 implements IProtocolItem
{
    ProtocolFlags8(short value)
    {
        _value = value;
    }

    ProtocolFlags8(byte[] bytes, int off)
    {
        _value = (short) ProtocolUInt8.convertByteToInt(bytes[off]);
    }

    public void serialize(OutputStream out_stream)
        throws IOException
    {
        out_stream.write((byte)_value);
    }

    public short getValue()
    {
        if (_value < 0) {
        }
        return _value;
    }

    protected short _value = -1;
}
