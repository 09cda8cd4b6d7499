package welredex.qanywhere.client;

/**
 * A <CODE>QAMessage</CODE> whose body is a stream of bytes and typed values.
 */
public interface QABinaryMessage extends QAMessage
{
    long getBodyLength() throws QAException;

    /** Reads up to <CODE>buf.length</CODE> bytes; returns the count read, or -1 at the end. */
    int readBinary(byte[] buf) throws QAException;

    int readBinary(byte[] buf, int length) throws QAException;

    boolean readBoolean() throws QAException;

    byte readByte() throws QAException;

    char readChar() throws QAException;

    double readDouble() throws QAException;

    float readFloat() throws QAException;

    int readInt() throws QAException;

    long readLong() throws QAException;

    short readShort() throws QAException;

    String readString() throws QAException;

    /** Moves the read position back to the start of the body. */
    void reset() throws QAException;

    void writeBinary(byte[] buf) throws QAException;

    void writeBinary(byte[] buf, int length) throws QAException;

    void writeBinary(byte[] buf, int offset, int length) throws QAException;

    void writeBoolean(boolean value) throws QAException;

    void writeByte(byte value) throws QAException;

    void writeChar(char value) throws QAException;

    void writeDouble(double value) throws QAException;

    void writeFloat(float value) throws QAException;

    void writeInt(int value) throws QAException;

    void writeLong(long value) throws QAException;

    void writeShort(short value) throws QAException;

    void writeString(String value) throws QAException;
} // interface QABinaryMessage
