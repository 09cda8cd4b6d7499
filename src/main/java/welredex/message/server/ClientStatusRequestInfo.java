package welredex.message.server;

import welredex.message.connector.GatewayParameterNames;

import java.util.Iterator;
import java.util.Vector;

/**
 * Provides methods for storing message request data (which, to this end, is also referred to as a request record).<br>
 * This entails processing associated request parameters (e.g. the clients specificed in the request).  This class
 * can also serialize and deserialize instances of these records to and from a database, and as such provides the
 * data structure for creating report messages.
 * <p>
 * A message request represents a client status request recieved by the server.<br>
 * These requests reference the current state of a client (a <code>Connector</code>) and report this state back to the source from which they were initially recieved.<br>
 * There are no active members contained by this request class, and as such reports are generated as soon as a request is processed (and always on demand).
 * <p>
 * <b>NOTE:</b>If the client status requests specifies a connector not known to the server - even this is a specification that results in a valid request.<br>
 * These requests are specific enough in the case that the identity of the client is sufficient detail, as a status report is
 * valid (if still blank) even in this case.  If a more specific set of parameters is utilized for other request types, these
 * however will not always be valid.
 *
 */
public class ClientStatusRequestInfo extends RequestInfo implements GatewayParameterNames {

    private String[] connectorNames;
    private String[] schedules;
    private Vector eventsToWatch;

    public ClientStatusRequestInfo(String requestID, Vector connectorNames, Vector eventsToWatch,
                                   String requestReceivedFrom, Vector schedules) throws RequestInfo.RequestException {
        super(requestID, requestReceivedFrom, schedules);
        initReport(connectorNames, eventsToWatch);
    }

    public ClientStatusRequestInfo(String requestID, Vector connectorNames,
                                   String requestReceivedFrom) throws RequestInfo.RequestException {
        super(requestID, requestReceivedFrom);
        initReport(connectorNames, null);
    }

    public ClientStatusRequestInfo(String requestID, String connectorNamesStored, String eventsStored,
                                   String senderName, String startSchedulingTimeStr) throws RequestInfo.RequestException {

        super(requestID, senderName, startSchedulingTimeStr);

        if (connectorNamesStored != null && connectorNamesStored.length() > 0) {

            Vector events = parseDBString(eventsStored);
            Vector cns = parseDBString(connectorNamesStored);
            this.initReport(cns, events);

        }

        else throw new RequestInfo.RequestException(CSR_INIT_FROM_DB_ERROR.toString(
                "welredex.connector.statusRequest.clients"));

    }

    private void initReport(Vector cn, Vector eventsToWatch) throws RequestInfo.RequestException {

        connectorNames = copyVectorToStrArray(cn);
        if (connectorNames == null)
            throw new RequestInfo.RequestException(CSR_NO_CONNECTORS_SPECIFIED.toString());
        if (eventsToWatch != null && eventsToWatch.isEmpty() == false) this.eventsToWatch = eventsToWatch;

    }

    public String[] getConnectorNames() {
        return connectorNames;
    }

    public Vector getEvents() {
        return eventsToWatch;
    }

    public boolean hasEvent(String[] names) {
        if (names == null || eventsToWatch == null) return false;
        for (int i = 0; i < names.length; i++) {
            if (eventsToWatch.contains(names[i])) return true;
        }
        return false;
    }

    public String eventsToDB() {

        if (eventsToWatch == null) return "";

        Iterator it = eventsToWatch.iterator();
        StringBuffer ssv = new StringBuffer();

        while (it.hasNext()) {

            String e = (String) it.next();
            ssv.append(e + "|");

        }

        return ssv.toString();

    }

    public String connectorsToDB() {

        StringBuffer ssv = new StringBuffer();

        for (int i = 0; i < connectorNames.length; i++) {

            String s = connectorNames[i] ;
            ssv.append(s + "|");

        }

        return ssv.toString();

    }

    public boolean isRemoveFromDBRequest(){

        return (scheduleToDB().indexOf("NEVER") != -1 ?
                    hasEvent(new String[]{"none"}) : false);

    }

    public void onReportEvent(ReportHandler rh, String deliveryEventAddress, String component) {
        rh.onReportEvent(new ClientStatusReportHelper(this), deliveryEventAddress, component);
    }


}
