/*
 * Int codes for a connector's current state, each paired with a display label.
 * ConnectorEventListener maps OPENED to open and CLOSED to close events, and every state also to
 * statusChange.
 */
package welredex.message.connector;

/** Used to retrieve specific information from the Connector objects
 */
public interface ConnectorState {
    public static final int UNKNOWN = 0;
    public static final int OPENED = 1;
    public static final int CLOSED = 2;
    public static final int PAUSED = 3;
    
    public static final String UNKNOWN_STR = "Unknown";
    public static final String OPENED_STR = "Running";
    public static final String CLOSED_STR = "Not running";
    public static final String PAUSED_STR = "Paused";
}
