package welredex.message.server;

import welredex.message.connector.Connector;
import welredex.message.connector.ConnectorRepository;
import welredex.message.connector.ConnectorState;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.MessageEnvironment;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Creates and mails client status report messages when client status requests have been received. <br>
 * To create this report the ReportHelper loops through the clients specified in the request.  The current state is
 * obtained for each of these clients, and this data is formatted into a document and mailed to specified recipient(s).
 */
public class ClientStatusReportHelper extends ReportHelper implements ConnectorState {

    private ClientStatusRequestInfo request;
    private ConnectorRepository connectors;

    public ClientStatusReportHelper(ClientStatusRequestInfo request) {
        this.request = request;
    }


    public void init(MessageEnvironment env, ConnectorRepository conRepos) {
        super.init(env, conRepos);
        this.connectors = conRepos;
    }


    /**
     * Create a report message about the current status of particular client(s).
     *
     * @param status        A plain text status description included for each client
     * @param connName      The name of a single client to report on, or null for all clients of the request
     * @return A message document rendered from XML and containing the report information
     * @throws QAMessageException Thrown if there is any problem with this message or with the message base type
     */
    public QAMessage createReport(String status, String connName) throws QAMessageException {

        if (!(request instanceof ClientStatusRequestInfo)) return null;
        ClientStatusRequestInfo info = request;
        String[] connectorNames;
        String requestID = info.getRequestID();
        QAAddress replyTo = info.getReplyAddr();

        if (connName == null) {
            connectorNames = info.getConnectorNames();
        } else {
            connectorNames = new String[1];
            connectorNames[0] = connName;
        }

        try {

            java.io.StringWriter sw = new java.io.StringWriter();
            TransformerHandler th = welredex.message.xml.XMLHelper.createTransformerHandler(sw);
            th.startDocument();
            AttributesImpl atts = new AttributesImpl();
            th.startElement("", "", "ClientStatusReport", atts);
            welredex.message.xml.XMLHelper.tagData(th, "requestId", atts, requestID);
            for (int i = 0; i < connectorNames.length; i++) {
                createComponentReport(th, atts, connectorNames[i], status, null, "");
            }
            th.endElement("", "", "ClientStatusReport");
            th.endDocument();

            return makeMessage(replyTo, sw.toString());

        } catch (SAXException se) {
            logger.error(se);
        } catch (IOException ioe) {
            logger.error(ioe);
        }

        return null;
    }


    private void createComponentReport(TransformerHandler th, AttributesImpl atts, String clientName,
    		String status, String errorCode, String errorDetail) throws SAXException {
    	
    	String utcDate;
    	String vendorStatusCode;
    	Connector con;
    	String statusString;
        try {con = connectors.get(clientName);} catch (ObjectNotInRepositoryException e) {con=null;}
        catch(ObjectRepositoryException ore){logger.error(ore);con=null;errorDetail=ore.toString();}

        //Unknown will be considered as Not Running
        SimpleDateFormat utcFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcDate = utcFormat.format(new Date());
        vendorStatusCode=null;

        if (con != null){statusString = getStatusString(con.getState());}
        else{statusString = getStatusString(2);}

        th.startElement("", "", "componentReport", atts);

        welredex.message.xml.XMLHelper.tagData(th, "client", atts, clientName);
        welredex.message.xml.XMLHelper.tagData(th, "UTCDatetime", atts, utcDate);
        
        welredex.message.xml.XMLHelper.tagData(th, "statusCode", atts, statusString);
        
        if (vendorStatusCode != null)
        	welredex.message.xml.XMLHelper.tagData(th, "statusSubcode", atts, vendorStatusCode);
        if (status != null)
        	welredex.message.xml.XMLHelper.tagData(th, "statusDescription", atts, status);	
        if (errorCode != null)
        	welredex.message.xml.XMLHelper.tagData(th, "vendorStatusCode", atts, errorCode);
        
        welredex.message.xml.XMLHelper.tagData(th, "vendorStatusDescription", atts, errorDetail);
        
        th.endElement("", "", "componentReport");

    }

    private String getStatusString(int state) {
        switch (state) {
            case OPENED:
                return "Running";
            case CLOSED:
                return "Not running";
            case PAUSED:
                return "Paused";
        }

        return "Unknown";
    }

}
