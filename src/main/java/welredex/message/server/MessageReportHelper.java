package welredex.message.server;

import welredex.message.MessageBean;
import welredex.message.MessageResources;
import welredex.message.connector.ConnectorRepository;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qarepository.QAMessageHelper;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.xml.XMLHelper;
import welredex.objrepos.ObjectRepositoryException;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * A background helper class that addresses message specific report generation responsibilities
 */
public class MessageReportHelper extends ReportHelper implements MessageResources.Keys {
    protected MessageBeanRepository lightRepos;
    private MessageRequestInfo request;

    public MessageReportHelper() {
        super();
    }

    public MessageReportHelper(MessageRequestInfo requestInfo) {
        this.request = requestInfo;
    }

    public void init(MessageEnvironment env, ConnectorRepository repo) {
        super.init(env, repo);
        lightRepos = env.getLightMessageRepository();
    }

    /**
     * Creates the current status report message corresponding to this class.
     *
     * @returns QAMessage representation of the report
     * @param description String - status description of the current report
     * @param failureReason String - the failure reason if report processing fails
     */
    public QAMessage createReport(String description, String failureReason) throws QAMessageException {
        try {
            if (failureReason != null) {
                return null;
            }

            MessageBean[] respMsgBeans = lightRepos.getByCondition(this.request.getConditionStr(),
                                                                   null,
                                                                   null,
                                                                   -1);
            respMsgBeans = filterByProperty(respMsgBeans, this.request);
            String requestID = this.request.getRequestID();
            QAAddress addr = this.request.getReplyAddr();

            StringWriter outWriter = new StringWriter();
            TransformerHandler contentHandler = XMLHelper.createTransformerHandler(outWriter);
            contentHandler.startDocument();
            AttributesImpl atts = new AttributesImpl();

            // ROOT ELEMENT
            contentHandler.startElement("", "", "MessageDetailsReport", atts);

            // REQUEST ID ELEMENT
            XMLHelper.tagData(contentHandler, "requestId", atts, requestID);

            createMessageReport(contentHandler, atts, respMsgBeans, this.request.getDetails(), description);
            contentHandler.endElement("", "", "MessageDetailsReport"); // END ROOT ELEMENT
            contentHandler.endDocument();

            return makeMessage(addr, outWriter.toString());

        } catch (SAXException e) {
            logger.error(e);
        } catch (IOException e) {
            logger.error(e);
        } catch (ObjectRepositoryException e) {
            logger.error(e);
        }
        return null;

    }

    /**
     * Generate a message report based on the messageBeans and
     * details requested
     * @param contentHandler of the XML document we are writing out
     * @param atts an attribute object that we are reusing each time
     * @param messageBeans to fill the details of the messages
     * @param details array of boolean values as to which elements to show
     * @param description to add to the XML status
     * @throws SAXException if there is a problem writing
     * @throws QAMessageException if a messageBean cannot be converted into a message
     */
    protected void createMessageReport(TransformerHandler contentHandler,
        AttributesImpl atts, MessageBean[] messageBeans, boolean[] details, String description)
        throws SAXException, QAMessageException {

        SimpleDateFormat utcFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        XMLHelper.tagData(contentHandler, "UTCDatetime", atts, utcFormat.format(new Date()));
        XMLHelper.tagData(contentHandler, "statusDescription", atts, description);
        XMLHelper.tagData(contentHandler, "messageCount", atts, String.valueOf(messageBeans.length));

        // Check if we have to output details
        boolean isAnyDetail = false;
        for (int i = 0; i < details.length; i++) {
            isAnyDetail = isAnyDetail || details[i] ;
        }
        if (!isAnyDetail) {
            return;
        }

        for (int j = 0; j < messageBeans.length; j++) {
            contentHandler.startElement("", "", "message", atts);

            if (details[MessageRequestInfo.MESSAGE_ID_NUM]) {
                XMLHelper.tagData(contentHandler, "messageId", atts, messageBeans[j].getMsgId());
            }
            if (details[MessageRequestInfo.STATUS_NUM]) {
                XMLHelper.tagData(contentHandler, "status", atts, String.valueOf(messageBeans[j].getStatus()));
            }
            if (details[MessageRequestInfo.PRIORITY_NUM]) {
                XMLHelper.tagData(contentHandler, "priority", atts, String.valueOf(messageBeans[j].getPriority()));
            }
            if (details[MessageRequestInfo.ADDRESS_NUM]) {
                XMLHelper.tagData(contentHandler, "address", atts, messageBeans[j].getAddress().substring(1));
            }
            if (details[MessageRequestInfo.ORIGIN_NUM]) {
                XMLHelper.tagData(contentHandler, "originator", atts, messageBeans[j].getOriginator());
            }
            if (details[MessageRequestInfo.KIND_NUM]) {
                // kind 2 is a text message
                if (messageBeans[j].getKind() == QAMessageFactory.TEXT_MESSAGE) {
                    XMLHelper.tagData(contentHandler, "kind", atts, String.valueOf("text"));
                } else {
                    XMLHelper.tagData(contentHandler, "kind", atts, String.valueOf("binary"));
                }
            }
            if (details[MessageRequestInfo.STATUS_TIME_NUM]) {
                XMLHelper.tagData(contentHandler, "statusTime", atts, String.valueOf(messageBeans[j].getStatusTime()));
            }
            if (details[MessageRequestInfo.EXPIRES_NUM]) {
                XMLHelper.tagData(contentHandler, "expires", atts, String.valueOf(messageBeans[j].getExpires()));
            }
            if (details[MessageRequestInfo.CONTENT_SIZE_NUM]) {
                XMLHelper.tagData(contentHandler, "contentSize", atts, String.valueOf(messageBeans[j].getContentSize()));
            }
            if (details[MessageRequestInfo.PROPERTY_NUM]) {
                QAMessage contentMessage = QAMessageHelper.toMessage(messageBeans[j], false);
                for (Enumeration propNames = contentMessage.getPropertyNames(); propNames.hasMoreElements();) {
                    String name = (String) propNames.nextElement();
                    String value = contentMessage.getStringProperty(name);
                    if (value == null) {
                        value = "";
                    }

                    contentHandler.startElement("", "", "property", atts);
                    XMLHelper.tagData(contentHandler, "name", atts, name);
                    XMLHelper.tagData(contentHandler, "value", atts, value);
                    contentHandler.endElement("", "", "property");

                }
            }
            contentHandler.endElement("", "", "message");
        }
    }

    /**
     * If the MessageRequestInfo specifies message properties, the
     * messages are filtered locally: a message is kept if it matches
     * at least one of the requested properties.
     *
     * @param messageBeans array of MessageBeans to filter
     * @param messageRequestInfo the MessageRequestInfo that contains the values to
     * filter by
     * @return array of MessageBeans with the filtered messages
     * removed
     * @throws QAMessageException if the MessageBeans cannot be
     * turned into welredex.message.qa.Messages.
     */
    protected MessageBean[] filterByProperty(MessageBean[] messageBeans, MessageRequestInfo messageRequestInfo)
        throws QAMessageException {

        // nothing to filter when no properties were requested
        String[] propNames = messageRequestInfo.getMsgPropNames(); //message property names
        String[] propVals = messageRequestInfo.getMsgPropVals(); // message property values
        if (propNames == null || propVals == null) {
            return messageBeans;
        }

        QAMessage qaMessage;
        boolean keep;
        String value;
        int byPropLength = messageBeans.length; // number of messages kept
        for (int i = 0; i < messageBeans.length; i++) {
            qaMessage = QAMessageHelper.toMessage(messageBeans[i],false);
            keep = false;
            for (int j = 0; j < propNames.length; j++) {
                if (propVals[j] == null) {
                    if (qaMessage.propertyExists(propNames[j])) {
                        keep = true;
                    }
                } else {
                    value = qaMessage.getStringProperty(propNames[j]);
                    if (value != null && value.equals(propVals[j])) {
                        keep = true;
                    }
                }

                if (keep) {
                    break;
                }
            }

            // if we are not keeping this QAMessage we should mark it as
            // deleted
            if (!keep) {
                messageBeans[i] = null;
                byPropLength--;
            }

        }

        if (byPropLength <= 0) {
            return new MessageBean[0];
        }

        // now create the array that we are to send back
        MessageBean[] newBeans = new MessageBean[byPropLength];
        for (int i = 0, j = 0; i < messageBeans.length; i++) {
            if (messageBeans[i] != null) {
                newBeans[j] = messageBeans[i];
                j++;
            }
        }
        return newBeans;
    }
}
