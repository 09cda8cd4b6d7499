package welredex.message.qa;

/**
 * This is a partial implementation of the {@link QAMessageFactory} interface.
 * In particular, a partial implementation of {@link #getMessageKind} and {@link
 * #createMessage} is provided. Other methods are left abstract and are thus
 * still responsibility of the subclass.
 */
public abstract class QAMessageFactoryImpl implements QAMessageFactory {

    /**
     * Returns the kind of message as an int.
     */
    public int getMessageKind(QAMessage msg) {
        // N.B. this method might produce incorrect results if a message
        // implements more than one interface...
        if (msg instanceof QABinaryMessage) {
            return BYTES_MESSAGE;
        }
        else if (msg instanceof QATextMessage) {
            return TEXT_MESSAGE;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Creates an empty binary message.
     */
    public abstract QABinaryMessage createBinaryMessage() throws QAMessageException;

    /**
     * Creates an empty text message.
     */
    public abstract QATextMessage createTextMessage() throws QAMessageException;

    /**
     * Creates a text message whose body is initialized with a String.
     */
    public abstract QATextMessage createTextMessage(String text) throws QAMessageException;

    /**
     * Creates an empty message of any kind. Calls the appropriate methods 
     * (create*Message()) to create the message.
     */
    public QAMessage createMessage(int type) 
    throws QAMessageException {
        switch (type) {
        case BYTES_MESSAGE: return createBinaryMessage();
        case TEXT_MESSAGE: return createTextMessage();
        default: throw new IllegalArgumentException();
        }
    }

}
