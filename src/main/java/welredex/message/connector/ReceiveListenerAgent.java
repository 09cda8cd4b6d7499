package welredex.message.connector;

import java.util.Properties;

/** Stores the messages that a {@link ListeningAgent} receives in the message store.
 */
public interface ReceiveListenerAgent {
    /** Initializes the agent and starts its listening agent. */
    public void initialize(GatewayComponentFactory gwFactory, Properties props)
        throws GatewayInitializationException;

    /** Starts receiving. */
    public void start();

    /** Stops receiving until the next call to start(). */
    public void stop();

    /** Stops receiving for good. */
    public void close();
}
