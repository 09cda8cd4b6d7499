package welredex.message.connector;

/** Receives messages from the outside system and hands them to its
 * {@link ReceiveListener}.
 */
public interface ListeningAgent extends Agent {
    /** Starts listening. */
    public void start();

    /** Stops listening until the next call to start(). */
    public void stop();

    /** Sets the listener receiving the messages; null removes it. */
    public void setReceiveListener(ReceiveListener listener);
}
