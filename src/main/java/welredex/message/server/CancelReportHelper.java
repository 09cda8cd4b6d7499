/*
 * Cancels the stored messages picked out by a cancel request and, when the request asks for it,
 * builds an XML reply listing them. createReport queries the inherited light repository with the
 * request's condition plus a status bound, narrows the hits with filterByProperty, and sets each
 * distinct message to the cancelled state. It then streams a CancelMessageReport document through
 * a SAX TransformerHandler into a string, which makeMessage turns into a message for the request's
 * reply address.
 */
package welredex.message.server;

import welredex.message.MessageBean;
import welredex.message.connector.ConnectorRepository;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessageState;
import welredex.objrepos.ObjectRepositoryException;

import java.io.IOException;
import java.util.HashSet;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class CancelReportHelper extends MessageReportHelper {

    /**
     * The request this helper acts on; when it is null, the instanceof test in createReport
     * returns null before anything is queried.
     */
    private welredex.message.server.CancelRequestInfo request;

    public CancelReportHelper(welredex.message.server.CancelRequestInfo request) {
        this.request = request;
    }


    public void init(MessageEnvironment env, ConnectorRepository conRepos) {
        super.init(env, conRepos);
    }


    public QAMessage createReport(String status, String connName) throws QAMessageException {

        try {

            if (!(request instanceof welredex.message.server.CancelRequestInfo)) return null;
            welredex.message.server.CancelRequestInfo cancel = request;
            boolean createReport = cancel.isReportCreating();

            //connector report
            if (connName != null) {
                // A call that names a connector cancels nothing and builds no report; only a call
                // with a null connector name reaches the cancellation below.
                return null;
            }

            //cancel a message
            String condition = cancel.getConditionStr();
            String cond = condition + " and status < 20";
            MessageBean[] mbs = lightRepos.getByCondition(cond, null, null, -1);

            mbs = filterByProperty(mbs, cancel);


            //mark problem messages as cancelled
            HashSet ids = new HashSet();
            // Messages sharing an id are updated once: for ids A, A, B the state is set on the
            // first A and on B, and the second A is skipped.
            for (int i = 0; i < mbs.length; i++) {
                String id = mbs[i].getMsgId();
                if (!ids.contains(id)) {
                    ids.add(id);
                    lightRepos.updateState(mbs[i], MessageState.STATUS_CANCELLED);
                }
            }

            // The cancellation above has already been applied, so a request that wants no report
            // still cancels its messages and returns null here.
            if (!createReport) return null;

            String requestID = cancel.getRequestID();
            QAAddress replyTo = cancel.getReplyAddr();

            java.io.StringWriter sw = new java.io.StringWriter();
            TransformerHandler th = welredex.message.xml.XMLHelper.createTransformerHandler(sw);
            th.startDocument();
            AttributesImpl atts = new AttributesImpl();

            th.startElement("", "", "CancelMessageReport", atts);
            welredex.message.xml.XMLHelper.tagData(th, "requestId", atts, requestID);

            // The report covers the whole filtered array, duplicates included, not only the
            // distinct ids that were updated.
            createMessageReport(th, atts, mbs, cancel.getDetails(), status);
            th.endElement("", "", "CancelMessageReport");
            th.endDocument();

            return makeMessage(replyTo, sw.toString());


        } catch (SAXException se) {
            // Each failure is logged and ends in null; states set before the failure are not
            // rolled back here.
            logger.error(se);
        } catch (IOException ioe) {
            logger.error(ioe);
        }
        catch (ObjectRepositoryException e) {
            logger.error(e);
        }

        return null;
    }


}
//class CancelReportHelper
