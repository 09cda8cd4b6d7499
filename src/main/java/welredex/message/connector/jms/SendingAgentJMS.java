/*
 * Sends a QAMessage over the shared JMS connection in the inherited nativeConn. It converts the
 * message, unflattens its native address, sets address and reply-to properties, then calls
 * NativeConnectionJMS.send. close and send share this object's monitor, so close returns only
 * after a running send finishes, and any later send throws ConnectorClosedException.
 */
package welredex.message.connector.jms;

import welredex.message.MessageResources;
import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.ConnectorClosedException;
import welredex.message.connector.SendingAgent;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;

public class SendingAgentJMS extends AgentJMS implements SendingAgent,
        MessageResources.Keys {
    /**
     * Volatile so a send on another thread sees close, which sets it under closeLock instead of
     * this object's monitor.
     */
    private volatile boolean closed = false;
    /**
     * Makes the check and set of closed atomic when close is called concurrently.
     */
    private Object closeLock = new Object();

    @Override
    public void close() {
        synchronized (closeLock) {
            if (closed) {
                return;
            }
            closed = true;
            // Taking and releasing this monitor is the wait: it blocks until a running
            // synchronized send returns.
            synchronized (this) {
                // Wait for send to finish.
            }
        }
    }

    // synchronized so that close() waits for a send in progress.
    public synchronized void send(QAMessage message)
            throws QAMessageException, StatusResult, ConnectorClosedException {
        // A send that entered before close finishes normally; any later one fails here.
        if (closed) {
            throw new ConnectorClosedException();
        }

        nativeConn.checkConnected();
        JMSSession sendingSession = nativeConn.getSendingSession();
        Message jmsMessage;
        QAAddress address;

        try {
            jmsMessage = JMSMessageConversionHelper.toJMSMessage(message,
                    sendingSession);

            String nativeAddress = message.getAddress().getNativeAddress();
            if (nativeAddress == null || nativeAddress.length() == 0) {
                throw new StatusResult(StatusCodes.ADDRESS_ERROR,
                        NATIVE_ADDR_NOT_SPECIFIED.toLocalizable());
            }

            // The unflattened address's own getAddress value is the JNDI name sent to, and its
            // native address, if any, travels as the ias_ToAddress property.
            address = QAAddress.unflatten(nativeAddress);

            if (address.getNativeAddress() != null) {
                jmsMessage.setStringProperty(
                        "ias_ToAddress", address.getNativeAddress());
            }

            Destination replyToDest = nativeConn.getReplyToDest();
            if (replyToDest != null) {
                jmsMessage.setJMSReplyTo(replyToDest);
            }

            QAAddress replyToAddress = message.getReplyToAddress();
            if (replyToAddress != null) {
                jmsMessage.setStringProperty(
                        "ias_ReplyToAddress", replyToAddress.toString());
            }
        } catch (QAMessageException qe) {
            // Conversion and address errors keep the connection, while a JMS error while building
            // the message disconnects, like a send failure.
            throw new StatusResult(StatusCodes.MALFORMED_MESSAGE,
                    MALFORMED_MSG.toLocalizable(), qe);
        } catch (JMSException jmse) {
            // something happened that invalidated our communications channel.
            nativeConn.disconnect();
            throw new StatusResult(StatusCodes.SERVICE_UNAVAILABLE,
                    SEND_PROB.toLocalizable(jmse.getMessage()), jmse);
        }

        // prepare to send.
        logger.debug(JMS_SEND, address.toString());

        nativeConn.send(address.getAddress(), jmsMessage);
    }

}
