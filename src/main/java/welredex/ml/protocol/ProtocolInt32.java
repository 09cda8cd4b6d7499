package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Signed 32-bit item written least significant byte first; the byte-array constructor reads bytes
 * off to off+3 back in that order.
 */
class ProtocolInt32 implements IProtocolItem
{
    ProtocolInt32(int value)
    {
        _value = value;
    }

    ProtocolInt32(byte[] bytes, int off)
    {
        _value = ProtocolUInt8.convertBytesToInt32(bytes[off + 3], bytes[off + 2], bytes[off + 1], bytes[off]);
    }

    public void serialize(OutputStream out_stream)
        throws IOException
    {
        int value = _value;

        for (int i = 0; i < 4; ++i) {
            out_stream.write((byte)(value & 0xff));
            // The shift keeps the sign, but only the low byte is written each pass, so -4 goes out
            // as FC FF FF FF.
            value >>= 8;
        }
    }

    public int getValue()
    {
        return _value;
    }

    protected int _value = -1;
}
