package welredex.message.connector;

import java.util.Properties;

public interface Agent {
    /**
     * Initializes the agent.
     * This methods is invoked only once prior to any other methods.
     * @param gwFactory gateway component factory to create
     *  message store database
     * @param params gateway parameters
     * @param sConn store connection object that provides message store
     *   database connection
     */
    public void initialize(GatewayComponentFactory gwFactory,
            Properties params, NativeConnection sConn)
            throws GatewayInitializationException;

    /**
     * Closes this agent. No more calls on this object from Gateway are allowed.
     * Implementors must release all used resources at this moment and/or 
     * throw {@link IllegalStateException} in case these methods are called after close().
     */
    public void close();

}
