package welredex.message.connector;

/** Signals that a connector has been closed. No more processing should be expected on the 
 * calling side
 */
public class ConnectorClosedException extends Exception {
}
