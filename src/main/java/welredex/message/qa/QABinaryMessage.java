package welredex.message.qa;

/**
 * A binary message is used to transmit typed data according to a Java
 * serialization format.
 *
 * <p>A binary message is writable. that is, once a binary message is
 * constructed, it is in write-only mode. Immediately after the message has
 * been created, the can write the data to the message. Once the data has been
 * written, the producing application should call reset() to set the message to
 * read-only mode. The consuming application(s) can then read the data.</p>
 *
 * <p>If a binary message is marked as read-only and the producing application
 * attempts to write data in the message, a
 * {@link welredex.message.msg.MessageNotWriteableException} is thrown.
 * Similarly, if a binary message is marked as write-only and the consuming
 * application attempts to read data from the message, a
 * {@link welredex.message.msg.MessageNotReadableException} is thrown.</p>
 *
 * <p>Before a binary message is written and after it is marked as read-only,
 * the message's {@link #clearBody} method clears the body of the message and
 * sets the message to write-only, i.e. readable and writeable.</p>
 */
public interface QABinaryMessage extends QAMessage {
    /**
     * Reads a boolean value, represented as an unsigned byte, from the
     * message stream.
     *
     * @return <code>true</code> if the read byte is non zero, <code>false
     * </code> otherwise.
     */
    boolean readBoolean() throws QAMessageException;

    /**
     * Read a byte value from the message stream.
     */
    byte readByte() throws QAMessageException;

    /**
     * Read a signed 16-bit value from the message stream.
     */
    short readShort() throws QAMessageException;

    /**
     * Read a Unicode character value from the message stream.
     */
    char readChar() throws QAMessageException;

    /**
     * Read a signed 32-bit value from the message stream.
     */
    int readInt() throws QAMessageException;

    /**
     * Read a signed 64-bit value from the message stream.
     */
    long readLong() throws QAMessageException;

    /**
     * Read a float value from the message stream.
     */
    float readFloat() throws QAMessageException;

    /**
     * Read a double value from the message stream.
     */
    double readDouble() throws QAMessageException;

    /**
     * Read a {@link java.lang.String} that has been encoded using a 
     * modified UTF-8 format. The String will have been written using
     * {@link #writeUTF}.
     */
    String readUTF() throws QAMessageException;

    /**
     * Read a sequence of bytes from the message stream.
     *
     * @param bytes The read bytes.
     * @return The number of read bytes or -1 if end of file is reached.
     */
    int readBytes(byte[] bytes) throws QAMessageException;

    /**
     * Read a portion of the bytes contained in the message stream.
     *
     * @param bytes The read bytes.
     * @param len The maximum number of bytes to read.
     * @return The number of read bytes or -1 if end of file is reached.
     */
    int readBytes(byte[] bytes, int len) throws QAMessageException;
    
    /**
     * Write a boolean value to the message stream as a 1-byte value.
     */
    void writeBoolean(boolean b) throws QAMessageException;

    /**
     * Write a byte to the message stream.
     */
    void writeByte(byte b) throws QAMessageException;

    /**
     * Write a short to the message stream. 
     * The short to be written is given as a signed value.
     */
    void writeShort(short value) throws QAMessageException;

    /**
     * Write a char to the message stream.
     */
    void writeChar(char value) throws QAMessageException;
 
    /**
     * Write an int to the message stream. 
     * The int to be written is given as a signed value.
     */
    void writeInt(int value) throws QAMessageException;

    /**
     * Write a long to the message stream. 
     * The long to be written is given as a signed value.
     */
    void writeLong(long value) throws QAMessageException;

    /**
     * Write a float to the message stream.
     */
    void writeFloat(float value) throws QAMessageException;

    /**
     * Write a double to the message stream.
     */
    void writeDouble(double value) throws QAMessageException;

    /** 
     * Write a {@link java.lang.String} to the message stream using a
     * standard modified UTF-8 format in a machine-independent manner. 
     */
    void writeUTF(String utf) throws QAMessageException;

    /**
     * Write an array of bytes to the message stream.
     *
     * @param bytes The array of bytes to be written.
     */
    void writeBytes(byte[] bytes) throws QAMessageException;

    /**
     * Write an array of bytes to the message stream.
     *@param bytes The array of bytes to be written.
     *@param offset Where to start writing the data.
     *@param len How much of the data to write.
     */
    void writeBytes(byte[] bytes, int offset, int len) throws QAMessageException;
    
    /**
     * Puts the message body in read-only mode and repositions the stream
     * to the begining.
     *
     * @exception MessageException If the QA engine failed because of an
     * internal error.
     */
    void reset() throws QAMessageException;

    /**
     * Gets the size of the message's body.
     *
     * @return The number of bytes written in the body of the message.
     * @exception MessageException If the QA engine failed because of an
     * internal error.
     */
    long getBodyLength() throws QAMessageException;
}
