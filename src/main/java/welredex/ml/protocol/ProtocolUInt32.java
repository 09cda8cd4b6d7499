/*
 * Unsigned 32-bit item held in a long so values above Integer.MAX_VALUE stay positive. serialize
 * writes it low byte first, and the byte-array constructor reads bytes off to off+3 back in that
 * order.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

class ProtocolUInt32 implements IProtocolItem
{
    ProtocolUInt32(long value)
    {
        _value = value;
    }

    ProtocolUInt32(byte[] bytes, int off)
    {
        _value = ProtocolUInt8.convertBytesToUInt32(bytes[off + 3],
                                             bytes[off + 2],
                                             bytes[off + 1],
                                             bytes[off]);
    }

    public void serialize(OutputStream out_stream)
        throws IOException
    {
        long v = _value;

        // Each write masks the low byte and then shifts, so 300 goes out as 2C 01 00 00. Bits
        // above 32 are never written.
        out_stream.write((byte)(v & 0xffL));
        v >>= 8;
        out_stream.write((byte)(v & 0xffL));
        v >>= 8;
        out_stream.write((byte)(v & 0xffL));
        v >>= 8;
        out_stream.write((byte)(v & 0xffL));
    }

    public long getValue()
    {
        if (_value < 0L) {
        }
        return _value;
    }

    protected long _value = -1L;
}
