package welredex.message.qa;

/**
 * A QA engine uses a QA manager instance to peform QA operations from within
 * a session. These operations include the creation and consumption of messages.
 * However, applications cannot do anything without a QA engine's session.
 *
 * <p>A QA engine's session is opened through QA-specific mechanisms. This
 * session can then be passed to an application, thus allowing an application
 * to use the giving engine.</p>
 *
 * <p>While a session is open, sessions created on the same connection are
 * considered unidentifiable. This means that messages being created on a
 * session are equally consumed by another session. Closing a session only
 * marks the end of operations on this session, not on other concurrent
 * sessions.</p>
 */
public interface QAManager {
    /**
     * Returns a mask of mode options supported by the session.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    int getMode() throws QAMessageException;

    /**
     * Unfreeze and start delivery of incoming messages.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    void start() throws QAMessageException;

    /**
     * Freeze and stop delivery of incoming messages.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    void stop() throws QAMessageException;

    /**
     * Marks the end of the session's use. Applications should close their
     * sessions as soon as possible to free up resources.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    void close() throws QAMessageException;

    /**
     * Gets the next message available.
     * This method returns a QA message that is available in one of the
     * application's message sources. If no message is available, the call
     * blocks until a message becomes available.
     *
     * @return The message or null if the manager is closed.
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    QAMessage getMessage() throws QAMessageException;

    /**
     * Gets the next message with a timeout. Just like {@link #getMessage}
     * but times out after a specified number of milliseconds.
     *
     * @param timeout The time to wait for the message in milliseconds.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    QAMessage getMessageTimeout(long timeout) throws QAMessageException;

    /**
     * Gets the next available message. Unlike {@link #getMessage}, this
     * method does not block. Returns <code>null</code> if no message is
     * available.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    QAMessage getMessageNoWait() throws QAMessageException;

    /**
     * Sends a message. Blocks until the message is safely stored in the QA
     * engine. Caller is responsible for providing a valid message instance.
     *
     * @param dest  The address to send the message to.
     * @param msg The message to be sent.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    void putMessage(QAAddress dest, QAMessage msg) throws QAMessageException;

    /**
     * Sends a message with a timeout. Just like {@link #putMessage} but
     * times out after a specified number of milliseconds. This operation does
     * not imply that the message is exploited, only that it is safely stored.
     *
     * @param dest  The address to send the message to.
     * @param msg The message to be sent.
     * @param timeout The time to wait for sending the message.
     *
     * @exception QAMessageException If the QA engine failed because of an
     * internal error or if the timeout expired.
     */
    void putMessageTimeout(QAAddress dest, QAMessage msg, long timeout) throws QAMessageException;

    /**
     * Registers a message listener with an address.
     * This method registers a message listener to receive all messages sent
     * by a given address. The listener will be notified of messages only
     * while the manager is not stopped.
     *
     * @param dest The address whose messages are supplied by the
     * listener.
     * @param listener The listener.
     *
     * @exception QAMessageException If the QA engine failed because
     * of an internal error.
     */
    void setMessageListener(QAAddress dest, QAMessageListener listener) throws QAMessageException;

    /**
     * Creates an empty text message.
     *
     * @return The new message instance.
     *
     * @exception MessageException If the QA engine failed because of an
     * internal error.
     */
	QATextMessage createTextMessage() throws QAMessageException;

    /**
     * Creates a text message. The body of the newly created message is
     * initialized with the <i>text</i> parameter.
     *
     * @param text A String containing the message's text.
     * @return  The new message instance.
     *
     * @exception MessageException If the QA engine failed because of an
     * internal error.
     */
    QATextMessage createTextMessage(String text) throws QAMessageException;

    /**
     * Creates an empty binary message.
     *
     * @return The new message instance.
     *
     * @exception MessageException If the QA engine failed because of an
     * internal error.
     */
    QABinaryMessage createBinaryMessage() throws QAMessageException;

}
