/*
 * Int codes for how a connector starts, each paired with a display string.
 * Connector.getStartupType reports one of these int codes.
 */
package welredex.message.connector;

/** Used to specify connector startup type. 
 */
public interface ConnectorStartupType {
    public static final int AUTOMATIC = 1;
    public static final int MANUAL = 2;
    public static final int DISABLED = 3;
    
    public static final String AUTOMATIC_STR = "Automatic";
    public static final String MANUAL_STR = "Manual";
    public static final String DISABLED_STR = "Disabled";
}
