/*
 * Stores a message body as a sequence of primitive values, strings and raw bytes. They are written
 * through an ObjectOutputStream into an in-memory byte buffer and read back in the same order
 * through an ObjectInputStream. A new or cleared message is write-only, and each write obtains the
 * output stream lazily through getStrm. reset makes the message read-only: it copies the buffered
 * bytes into inputBytes and opens an input stream over them, and a later call rewinds reading to
 * the start. Values must be read back with the same types and in the same order as they were
 * written, because primitive values go into the stream without type tags.
 */
package welredex.message.msg;

import welredex.message.qa.QABinaryMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BytesMessageMA extends MessageMA implements QABinaryMessage
{
    /**
     * Starts write-only, so any read before reset fails with MessageNotReadableException; the
     * parent's flags would otherwise leave the message both readable and writeable.
     */
    public BytesMessageMA()
    {
        setWriteOnly();
    }


    public boolean readBoolean() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        // Every read first requires the read-only state that reset sets; before reset ois is still
        // null, and this check stops callers before they reach it.
        checkIsReadable();
        try
        {
            return ois.readBoolean();
        }
        catch (EOFException e)
        {
            // EOFException is a subclass of IOException and must be caught first, so running out
            // of body data is reported as MessageEOFException rather than the generic
            // MessageException.
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public byte readByte() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            return ois.readByte();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public int readUnsignedByte() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            // Returns the next byte as 0..255 instead of sign-extending it, so a byte written as
            // -1 reads back as 255.
            return ois.readUnsignedByte();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public short readShort() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            return ois.readShort();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public int readUnsignedShort() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            // Reads two bytes as 0..65535, so a short written as -2 reads back as 65534.
            return ois.readUnsignedShort();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public char readChar() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            return ois.readChar();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public int readInt() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            return ois.readInt();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public long readLong() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            return ois.readLong();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public float readFloat() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            return ois.readFloat();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public double readDouble() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            return ois.readDouble();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public String readUTF() throws MessageException, MessageNotReadableException, MessageEOFException
    {
        checkIsReadable();
        try
        {
            // Reads a two-byte length followed by that many bytes of modified UTF-8, the format
            // writeUTF produces.
            return ois.readUTF();
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public int readBytes(byte[] value) throws MessageException, MessageNotReadableException
    {
        checkIsReadable();
        try
        {
            // Unlike the typed reads, read signals the end of the data by returning -1 rather than
            // throwing, and it may fill fewer than value.length bytes; the caller gets the count
            // actually copied.
            return ois.read(value, 0, value.length);
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public int readBytes(byte[] b, int length) throws MessageException, MessageNotReadableException, IndexOutOfBoundsException
    {
        checkIsReadable();
        try
        {
            // length must lie between 0 and b.length, otherwise read throws
            // IndexOutOfBoundsException, which passes through unwrapped.
            return ois.read(b, 0, length);
        }
        catch (EOFException e)
        {
            throw new MessageEOFException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }


    public void writeBoolean(boolean value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            // getStrm creates the buffer and stream on the first write of any kind; every later
            // write appends to the same stream.
            getStrm().writeBoolean(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeByte(byte value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().writeByte(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeShort(short value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().writeShort(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeChar(char value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().writeChar(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeInt(int value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().writeInt(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeLong(long value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().writeLong(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeFloat(float value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().writeFloat(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeDouble(double value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().writeDouble(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeUTF(String s) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            // A string whose modified UTF-8 form exceeds 65535 bytes makes writeUTF throw
            // UTFDataFormatException, an IOException, which is reported here as MessageException.
            getStrm().writeUTF(s);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeBytes(byte[] value) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            // The bytes are written with no length prefix, so the reader must know how many to
            // request from readBytes.
            getStrm().write(value);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeBytes(byte[] value, int offset, int length) throws MessageException, MessageNotWriteableException
    {
        checkIsWriteable();
        try
        {
            getStrm().write(value, offset, length);
        }
        catch (IOException e)
        {
            throw new MessageException(e.getMessage());
        }
    }

    public void writeObject(Object value) throws MessageException, MessageNotWriteableException, NullPointerException, MessageFormatException
    {
        // Dispatches on the runtime type of value to the matching typed write: an Integer 7 goes
        // to writeInt, and a byte[] goes to writeBytes. A null value passes none of the instanceof
        // tests and reaches value.getClass(), which throws NullPointerException. Any other type,
        // including arrays of other element types, raises MessageFormatException.
        checkIsWriteable();
        if (value instanceof Boolean)
            writeBoolean(((Boolean) value).booleanValue());
        else
            if (value instanceof Byte)
                writeByte(((Byte) value).byteValue());
            else
                if (value instanceof Short)
                    writeShort(((Short) value).shortValue());
                else
                    if (value instanceof Integer)
                        writeInt(((Integer) value).intValue());
                    else
                        if (value instanceof Long)
                            writeLong(((Long) value).longValue());
                        else
                            if (value instanceof Float)
                                writeFloat(((Float) value).floatValue());
                            else
                                if (value instanceof Double)
                                    writeDouble(((Double) value).doubleValue());
                                else
                                    if (value instanceof String)
                                        writeUTF(value.toString());
                                    else
                                        if (value.getClass().isArray() && value.getClass().getComponentType().equals(Byte.TYPE))
                                            writeBytes((byte[]) value);
                                        else
                                            throw new MessageFormatException("Unsupported object type: " + value.getClass().getName());
    }


    public void reset() throws MessageException
    {
        try
        {
            // A non-null ois means reset already ran, so reading is rewound by reopening a new
            // stream over the same inputBytes snapshot.
            if (ois != null)
            {
                ois.close();
                InputStream is = createBytesInputStream(inputBytes);
                ois = new ObjectInputStream(is);
            }
            else
            {
                // getStrm is called even when nothing was written, so that baos holds the
                // ObjectOutputStream header; without it the ObjectInputStream constructor below
                // would hit the end of input.
                getStrm();
                oos.flush();     // bytes must not be copied to inputBytes until oos
                // has been flushed
                inputBytes = baos.toByteArray();
                // size records the snapshot length, including the stream header and framing, and
                // from here on getBodyLength reports size instead of measuring the live buffer.
                size = inputBytes.length;
                InputStream is = createBytesInputStream(inputBytes);
                ois = new ObjectInputStream(is);
                // The writers are closed and dropped because inputBytes now holds the body; a
                // non-null ois then sends any later reset through the rewind branch.
                oos.close();
                baos.close();
                oos = null;
                baos = null;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw new MessageException(e.getMessage());
        }
        // Reached only when no IOException occurred, so a failed reset leaves the read/write mode
        // unchanged.
        setReadOnly();
    }


    public void clearBody() throws MessageException
    {
        // Returns the message to write-only with an empty body. Both stream sets are closed with
        // close errors ignored, and size goes back to -1, so getBodyLength measures the output
        // buffer again and the next write starts a new buffer through getStrm.
        setWriteOnly();
        if (oos != null)
        {
            try
            {
                oos.close();
            }
            catch (IOException e)
            {
            }
            oos = null;
            baos = null;
        }
        if (ois != null)
        {
            try
            {
                ois.close();
            }
            catch (IOException e)
            {
            }
            ois = null;
        }
        size = -1;
    }

    public long getBodyLength() throws MessageException
    {
        // size is -1 while the message is being written. In that case the length is the output
        // buffer's current byte count, or 0 if no write has created a buffer yet; after reset it
        // is the snapshot length.
        if (size == -1)
        {
            if (baos != null)
                return baos.size();
            else
                return 0;
        }
        else
            return size;
    }

    /**
     * Both branches of reset open their input through this method, so a subclass can override it
     * to supply a different stream over the snapshot.
     */
    protected InputStream createBytesInputStream(byte[] bytes) throws IOException
    {
        return new ByteArrayInputStream(bytes);
    }

    private ObjectOutputStream getStrm() throws MessageException
    {
        // baos and oos are created together on first use and nulled together by reset and
        // clearBody, so they are either both null or both set.
        if (oos == null)
        {
            try
            {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
            }
            catch (IOException e)
            {
                throw new MessageException(e.getMessage());
            }
        }
        return oos;
    }

    /**
     * Output buffer; non-null only from the first write (or from reset's getStrm call) until reset
     * or clearBody.
     */
    protected ByteArrayOutputStream baos;
    protected ObjectOutputStream oos;
    /**
     * Copy of the written bytes taken by reset; each later reset rereads it.
     */
    protected byte[] inputBytes;
    /**
     * Input stream over inputBytes; non-null only after reset and until clearBody.
     */
    protected ObjectInputStream ois;
    /**
     * -1 while writing; after reset, the snapshot length in bytes.
     */
    protected int size = -1;
}
