/*
 * One object acts as the native connection, the sending agent and the listening agent; the create
 * methods return it. initialize() must run before send(), since it builds the base request, the
 * message factory and the logger. send() posts synchronously and, when there is a reply address,
 * hands the response as a new message to the listener as if it had been received. start, stop,
 * close and the three-argument initialize do nothing.
 */
package welredex.message.connector.ws;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.ListeningAgent;
import welredex.message.connector.NativeConnection;
import welredex.message.connector.ReceiveListener;
import welredex.message.connector.SendingAgent;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;

import java.io.IOException;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.DefaultProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;

/**
 * The web service connector: posts each message (a SOAP request) to the URL of
 * "webservice.url" and sends the response back, as a binary message carrying
 * the request's "ias_ws_RequestID", to the request's reply address.
 */
public class WSConnector implements NativeConnection, SendingAgent, ListeningAgent,
        WSProperties, MessageResources.Keys {

    private WSRequest request;
    private QAMessageFactory msgFactory;
    private Logger logger;
    private ReceiveListener listener;

    public void initialize(GatewayComponentFactory gwFactory, Properties props)
            throws GatewayInitializationException {
        request = new WSRequest(props);
        msgFactory = gwFactory.createMessageFactory();
        logger = gwFactory.getEnvironment().getLogger();
    }

    public void initialize(GatewayComponentFactory gwFactory, Properties props,
            NativeConnection conn) {
    }

    public void close() {
    }

    public SendingAgent createSendingAgent() {
        return this;
    }

    public ListeningAgent createListeningAgent() {
        return this;
    }

    public void start() {
    }

    public void stop() {
    }

    public synchronized void setReceiveListener(ReceiveListener l) {
        listener = l;
    }

    public void send(QAMessage msg) throws QAMessageException, StatusResult {
        String requestId = msg.getStringProperty("ias_ws_RequestID");
        // Without a request id the message is rejected as malformed before any HTTP call is made.
        if (requestId == null) {
            throw new StatusResult(StatusCodes.MALFORMED_MESSAGE, WS_NO_REQUEST_ID.toLocalizable(msg.getMessageID()));
        }
        WSRequest r = request.override(msg);
        // A new client per send, so no HTTP state is shared between messages.
        HttpClient client = new HttpClient();
        PostMethod post = r.getPostMethod();
        byte[] body;
        int status;
        try {
            // The socket factory is chosen by whether the request is HTTPS.
            client.setHostConfiguration(r.getHostConfiguration(r.isHttps()
                    ? new SSLProtocolSocketFactory() : new DefaultProtocolSocketFactory(), false));
            client.setState(r.getHttpState());
            r.configureClient(client);
            logger.debug(WS_STARTING_POST, r.getUrl());
            status = client.executeMethod(post);
            body = post.getResponseBody();
            logger.debug(WS_FINISHED_POST, r.getUrl());
        } catch (IOException e) {
            // Any I/O failure is reported as service unavailable; the finally block frees the
            // connection on both paths.
            throw new StatusResult(StatusCodes.SERVICE_UNAVAILABLE, e);
        } finally {
            post.releaseConnection();
        }
        // a SOAP fault comes with status 500 and goes back to the caller like any answer
        if (status != 200 && status != 500) {
            // Any other status, e.g. 404, is reported as service unavailable along with the status
            // line.
            throw new StatusResult(StatusCodes.SERVICE_UNAVAILABLE,
                    WS_NOT_HTTP_OK.toLocalizable(r.getUrl(), post.getStatusLine().toString()));
        }
        QAAddress replyTo = msg.getReplyToAddress();
        if (replyTo == null) {
            // Without a reply address the response is dropped after a successful post.
            return;
        }
        if (replyTo.getNativeAddress() == null) {
            // A reply address missing its native part takes it from the "ias_Originator" property
            // and keeps its address part.
            replyTo = new QAAddress(msg.getStringProperty("ias_Originator"), replyTo.getAddress());
        }
        QABinaryMessage reply = msgFactory.createBinaryMessage();
        // A null response body leaves the reply empty.
        if (body != null) {
            reply.writeBytes(body);
        }
        // Reset so the listener reads the reply from its first byte.
        reply.reset();
        reply.setAddress(replyTo);
        // The reply is tied to the request by message id and request id and carries the HTTP
        // status and text, e.g. 500 for a SOAP fault.
        reply.setInReplyToID(msg.getMessageID());
        reply.setStringProperty("ias_ws_RequestID", requestId);
        reply.setIntProperty("ias_ws_StatusCode", status);
        reply.setStringProperty("ias_ws_StatusMessage", post.getStatusText());
        // Locking this keeps setReceiveListener from swapping the listener mid-call; a
        // StatusResult thrown by onReceive leaves send().
        synchronized (this) {
            if (listener != null) {
                listener.onReceive(reply);
            }
        }
    }
}
