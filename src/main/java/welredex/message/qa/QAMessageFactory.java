package welredex.message.qa;

/**
 * A QAMessageFactory is used to create QA messages. All messages are created
 * with the context of a QA engine initialized with a QA-specific handle.
 *
 * <p>A QA message factory has the knowledge to create a specific type of 
 * message. By creating a message factory of a certain type, the firm
 * assumption is made that the created messages are supported by the 
 * corresponding QA engine and, thereby, correctly formatted in the corect 
 * transport style.</p>
 * 
 * <p>In a C/S application, the factory is generally initialized server side by 
 * a mechanism provided by a QA engine.</p>
 *
 * <p>Message factories, like message instances, should be treated as soft
 * references as they can be destroyed at any moment.</p>
 */
public interface QAMessageFactory {
    
    static final int BYTES_MESSAGE = 1;
    static final int TEXT_MESSAGE  = 2;

    /**
     * Returns the kind of message as an int. This can be useful when
     * you have a QAMessage and you need to re-create the message using
     * the same type.
     *
     * @param msg the message to be examined.
     * @return an int that reperesents the kind of message.
     */
    int getMessageKind(QAMessage msg);

    /**
     * Creates an empty binary message.
     *
     * @return The new message instance.
     *
     * @exception MessageException If the factory failed because of an
     * internal error.
     */
    QABinaryMessage createBinaryMessage() throws QAMessageException;

    /**
     * Creates an empty text message.
     *
     * @return The new message instance.
     *
     * @exception MessageException If the factory failed because of an
     * internal error.
     */
    QATextMessage createTextMessage() throws QAMessageException;

    /**
     * Creates a text message whose body is initialized with a String.
     *
     * @param text A String containing the message's text.
     * @return  The new message instance.
     *
     * @exception MessageException If the factory failed because of an
     * internal error.
     */
    QATextMessage createTextMessage(String text) throws QAMessageException;

    /**
     * Creates an empty message of any kind. This is useful when you want to
     * create messages without knowing the kind that you need. To find out
     * what kind of message you need to create, call {@link #getMessageKind}
     * for an existing message.
     *
     * @return The new message instance.
     *
     * @exception MessageException If the factory failed because of an
     * internal error.
     */
    QAMessage createMessage(int type) throws QAMessageException;

}
