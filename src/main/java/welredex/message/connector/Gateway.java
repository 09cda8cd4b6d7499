package welredex.message.connector;

import java.util.Properties;

public interface Gateway {
    /** Initializes the gateway.
     * This methods is invoked only once prior to any other methods.
     * @param gwFactory factory for gateway components
     * @param props gateway properties
     */
    public void initialize(GatewayComponentFactory gwFactory, 
        Properties props) throws GatewayInitializationException;
    
    /** 
     * Starts the gateway. All necessary gateway components are started. 
     */
    void start();
    
    /** Stops the gateway so that it could be started again by a call to start().
     * Implementors must leave all
     * resources allocated at this moment and/or throw {@link IllegalStateException}
     * in case these methods are called before start()
     */
    public void stop();

    /**
     * Closes this gateway. No more calls on this object are allowed.
     * Implementors must release all used resources at this moment and/or 
     * throw {@link IllegalStateException} in case these methods are called after close().
     */
    public void close();
}
