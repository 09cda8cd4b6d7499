package welredex.message.connector;

import java.util.EventListener;

/** Is told when a connector changes its state.
 */
public interface StateListener extends EventListener {
    /** @param connectorKey key of the connector
     * @param newState new state as defined in {@link ConnectorState}
     */
    public void onStateChange(String connectorKey, int newState);
}
