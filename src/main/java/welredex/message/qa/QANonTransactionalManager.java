package welredex.message.qa;

/**
 * This interface defines access to specific methods on a QAManager that can
 * not be used in a transaction-enabled environment.
 */
public interface QANonTransactionalManager extends QAManager {

    /**
     * Acknowledges the specified message. This is equivalent to calling {@link
     * QAMessage#acknowledge}, except that it acknowledges only the specified
     * message, not all previous ones. The message must have been recieved by
     * this QAManager for the acknowledge to "take".
     *
     * @exception QAMessageException If a QA operation failed.
     * @see QAMessage#acknowledge
     */
    void acknowledge(QAMessage msg) throws QAMessageException;
    
    /**
     * Mark the message as unreceivable. This is equivalent to physically
     * 'returning' the message to the queue. The message must have been recieved
     * by this QAManager.
     */
    void markUnreceivable(QAMessage msg) throws QAMessageException;

}
