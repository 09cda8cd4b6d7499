package welredex.message.qa;

/**
 * A message listener that is registered with a {@link QAManager} using 
 * {@link QAManager#setMessageListener setMessageListener}.
 */
public interface QAMessageListener {
    /**
     * Method called by the {@link QAManager} when it has received a message.
     * It is the responsability of this listener to then deal with the message
     * in a implementation or application-specific manner.
     *
     * <p>Implementers must be careful to not hold onto the message instance
     * after the call to this method is returned.  The message may become
     * inaccessible to the application layer once this method is 
     * returned.</p>
     *
     * @param msg the message made available to the listener by the manager.
     */
    void onMessage(QAMessage msg);
}
