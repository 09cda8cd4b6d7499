package welredex.message.qa;

/**
 * A text message is used to send a message containing a String.
 *
 * A text message is writable. That is, once a text message is constructed, it
 * is in write-only mode. If the message is then sent, then it is marked as
 * read-only when delivered. Consuming application(s) can read the data in the
 * body.
 *
 */
public interface QATextMessage extends QAMessage {
    
    /**
     * Sets the text of a message. If the message is in write mode, this text
     * will be written to the <code>Text</code> part.
     *
     * @param text A String containing the message's text or null.
     * @exception MessageNotWriteableException  If the message is read-only.
     */
	void setText(String text) throws QAMessageException;

    /**
     * Gets the text of a message. If the message is in read mode, the message
     * body is read.
     *
     * @exception MessageNotReadableException If the message is write only.
     * @return A String reprensenting the message's text or null. 
     */
    String getText() throws QAMessageException;

    /**
     * Writes a portion of the text of the message.
     *
     * @param text A character array containing the portion to be written.
     */
    void writeText(char[] text) throws QAMessageException;

    /**
     * Writes a portion of the text of the message.
     *
     * @param text A character array containing the portion to be written.
     * @param offset The offset in <i>text</i> where the portion to be written
     * starts.
     * @param len The number of characters appearing in the portion to be
     * written.
     */
    void writeText(char[] text, int offset, int len) throws QAMessageException;

    /**
     * Reads a portion of the text of the message.
     *
     * @param text A character array to receive the read data.
     */
    int readText(char[] text) throws QAMessageException;
    
    /**
     * Reads a portion of the body of the message.
     *
     * @param text A character array to receive the read data.
     * @param len The maximum number of characters to be read.
     */
    int readText(char[] text, int len) throws QAMessageException;

    /**
     * Gets the size of the message's body.
     *
     * @return The number of characters in the body of the message.
     * @exception MessageException If the QA engine failed because of an
     * internal error.
     */
    long getBodyLength() throws QAMessageException;

}
