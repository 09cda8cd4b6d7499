package welredex.message.qa;

/**
 * Defines the acknowledgement modes available to a QA session.
 */
public interface AcknowledgementMode {
    /**
     * Get messages in implicit acknowledgement mode. With this
     * acknowledgement mode a session is automatically acknowledged after a
     * message is successfully sent instead of waiting for it to be sent
     * entirely.
     */
    int IMPLICIT_ACKNOWLEDGEMENT = 0;

    /**
     * Get messages in explicit acknowledgement mode. In this acknowledgement
     * mode a message is not actually acknowledged until the equivalent of
     * {@link QAMessage#acknowledge} is called.
     */
    int EXPLICIT_ACKNOWLEDGEMENT = 1;

    /**
     * Get messages in transactional mode. In this handling mode, the session's
     * acknowledgement handling is managed by a transaction.
     */
    int TRANSACTIONAL = 2;
}
