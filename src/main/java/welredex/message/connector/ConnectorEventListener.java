package welredex.message.connector;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.repository.MessageEnvironment;
import welredex.message.server.ClientStatusRequestInfo;
import welredex.message.server.ReportHandler;
import welredex.message.server.ServerActionTags;

import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/** Receives connector state changes and errors and reports them to the
 * client status requests watching the affected connectors.
 */
public class ConnectorEventListener implements EventListener,
        ErrorListener, StateListener, ServerActionTags,
        GatewayParameterNames, MessageResources.Keys {

    private HashMap connectorWatches;
    private ConnectorRepository connectors;
    private Logger logger;
    private ReportHandler handler;

    //
    // Constructor
    //
    public ConnectorEventListener(MessageEnvironment env,
            ConnectorRepository connectors) {
        this.connectors = connectors;
        connectorWatches = new HashMap();
        logger = env.getLogger();
    }

    //
    // StateListener
    //
    /** implements StateListener.
     * checks if listeners are registered for state change event as described in 
     * {@link #checkEvent}
     */
    public void onStateChange(String connectorKey, int newState) {
        // Notify all listeners of this state change
        checkEvent(connectorKey, determineStateEventsOccured(newState), CSR_STATE_CHANGE_MSG.toString());
    }

    /** implements ErrorListener.
     * checks if listeners are registered for one of error events as described in 
     * {@link #checkEvent}
     */
    public void onError(String connectorKey, Object detail, boolean fatal) {
        String[] events = determineErrorEventsOccured(fatal);            
        String desc = ((detail instanceof Throwable)
            ? ((Throwable) detail).getMessage()
            : CSR_UNKOWN_ERROR.toString());

        checkEvent(connectorKey, events, CSR_ERROR_MSG.toString(desc));
    }

    //
    // client status request handling methods
    //

    /** registers watch for connector events. A request with the 'none'
     * event removes the watch.
     * @param event new {@link ClientStatusRequestInfo}
     */
    public synchronized void registerWatch(ClientStatusRequestInfo event) {
        String[] connKeys = event.getConnectorNames();
        Vector list;

        // check if 'none' event registered and initialize necessary
        // structures.
        if (event.getEvents() == null) {
            return;
        }

        boolean clearWatches = event.hasEvent(new String[] { "none" });

        for (int i = 0; i < connKeys.length; i++) {
            list = (Vector) connectorWatches.get(connKeys[i]);
            if (list != null) {
                list.remove(event);
                
                if (!clearWatches) {
                    list.add(event);
                }
            } else if (!clearWatches) {
                list = new Vector();
                list.add(event);
                connectorWatches.put(connKeys[i], list);
            }
        }
    }
    
    /** registers report handler for report's events
     * @param rh report handler
     */
    public void registerHandler(ReportHandler rh) {
        this.handler = rh;
    }

    //
    // Event handling functions
    //
    private void notifyHandler(ClientStatusRequestInfo clientStatus,
            String connKey, String message) {
        if (handler != null) {
            clientStatus.onReportEvent(handler, message, connKey);
        }
    }

    /** processes the specified event for the specified connector
     * @param connectorKey key of the connector the events occured for
     * @param events events that has occured for the connector indicated
     * @param eventMessage event message to report to clients
     */
    private void checkEvent(String connectorKey, String[] events,
            String eventMessage) {
        Vector watches;
        synchronized (this) {
            watches = (Vector) connectorWatches.get(connectorKey);
            if (watches == null) {
                return;
            }
            watches = new Vector(watches);
        }

        Iterator it = watches.iterator();
        ClientStatusRequestInfo watch;
            
        while (it.hasNext()) {
            watch = (ClientStatusRequestInfo) it.next();
            if (watch.hasEvent(events)) {
                notifyHandler(watch, connectorKey, eventMessage);
            }
        }
    }

    /** determines what events has occured based on the new state of the 
     * connector
     */
    private String[] determineStateEventsOccured(int newState) {
        if (newState == ConnectorState.OPENED) {
            return new String[] { "open", "statusChange" };
        } else if (newState == ConnectorState.CLOSED) {
            return new String[] { "close", "statusChange" };
        } else {
            return new String[] { "statusChange" };
        }
    }
    
    /** determines what events has occured based on the error condition
     */
    private String[] determineErrorEventsOccured(boolean fatal) {
        return (fatal) 
            ? new String[] { "fatalError", "error" }
            : new String[] { "error" };
    }
}
