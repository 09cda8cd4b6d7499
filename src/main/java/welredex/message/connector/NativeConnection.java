package welredex.message.connector;

import java.util.Properties;

/** The connection of a connector to the outside system it serves. It creates
 * the agents that send messages to and receive messages from that system.
 */
public interface NativeConnection {
    /** Initializes the connection; called once before any other method.
     * @param gwFactory factory for gateway components
     * @param props connector properties
     */
    public void initialize(GatewayComponentFactory gwFactory, Properties props)
        throws GatewayInitializationException;

    /** Closes the connection and releases its resources.
     */
    public void close();

    /** Returns the agent sending messages to the outside system, or null if none.
     */
    public SendingAgent createSendingAgent();

    /** Returns the agent receiving messages from the outside system, or null if none.
     */
    public ListeningAgent createListeningAgent();
}
