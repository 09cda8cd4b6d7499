/*
 * Runs a web-service call through two `QAManager`s, a client and a test-side server. The `Echo`
 * class builds a SOAP request and sends it through `WSBase`. `serve` browses the connector queue,
 * answers each new request with the upper-cased text and sends the reply to the request's reply-to
 * address. The first call's result arrives through a listener after one `serve` pass. The second
 * call blocks in `invokeWait` while a background thread keeps serving. A separate test parses a
 * boolean result.
 */
package welredex.qanywhere.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import welredex.qanywhere.client.QABinaryMessage;
import welredex.qanywhere.client.QAManager;
import welredex.qanywhere.client.QAManagerBase;
import welredex.qanywhere.client.QAManagerFactory;

class WSBaseTest {

    /**
     * A minimal `WSBase` for an "Echo" service, bound to the given manager.
     */
    static class Echo extends WSBase {
        Echo(QAManagerBase mgr) throws WSException {
            setServiceName("Echo");
            setQAManager(mgr);
        }

        /**
         * The request body is a SOAP header, one string argument named text and a footer. It is
         * sent with action urn:echo#echo and expects an echoResponse element.
         */
        QABinaryMessage request(String text) throws Exception {
            StringBuffer b = new StringBuffer();
            writeSOAPHeader(b, "echo", "urn:echo");
            b.append(WSBaseTypeSerializer.serialize("text", text, "string", "urn:xsd", false, false));
            writeSOAPFooter(b, "echo");
            return createQAMessage(b.toString(), "urn:echo#echo", "echoResponse");
        }
    }

    /** plays the server's connector: answers each waiting request once */
    static void serve(QAManager server, Set<String> done) throws Exception {
        // Browsing does not remove requests, so `done` holds the IDs already answered and each
        // request gets one reply across repeated calls.
        for (Enumeration e = server.browseMessagesByQueue("welredex.connector.webservices\\"); e.hasMoreElements();) {
            QABinaryMessage req = (QABinaryMessage)e.nextElement();
            if (done.add(req.getMessageID())) {
                assertEquals("urn:echo#echo", req.getStringProperty(WSProperty.SOAP_ACTION));
                byte[] body = new byte[(int)req.getBodyLength()];
                req.readBinary(body);
                // `(?s)` lets `.` span newlines; the group keeps only the content of the text
                // element.
                String text = new String(body, "UTF-8").replaceAll("(?s).*<text[^>]*>(.*)</text>.*", "$1");
                QABinaryMessage reply = server.createBinaryMessage();
                reply.writeBinary(("<Envelope><Body><echoResponse><return>" + text.toUpperCase()
                        + "</return></echoResponse></Body></Envelope>").getBytes("UTF-8"));
                // The reply carries the request's `REQUEST_ID` property and goes to the request's
                // reply-to address.
                reply.setStringProperty(WSProperty.REQUEST_ID, req.getStringProperty(WSProperty.REQUEST_ID));
                server.putMessage(req.getReplyToAddress(), reply);
            }
        }
    }

    @Test
    void callReturnsResultSynchronouslyAndThroughListener() throws Exception {
        QAManager mgr = QAManagerFactory.getInstance().createQAManager(new Hashtable());
        mgr.open((short)1);
        QAManager server = QAManagerFactory.getInstance().createQAManager(new Hashtable());
        server.open((short)0);
        // Holds the IDs of answered requests; its size counts them, and the background thread
        // stops at two.
        Set<String> done = new HashSet<>();
        Echo echo = new Echo(mgr);

        ArrayBlockingQueue<String> got = new ArrayBlockingQueue<>(1);
        echo.setListener(new WSListener() {
            public void onResult(WSResult r) {
                try {
                    got.add(r.getStringValue("return"));
                } catch (WSException e) {
                }
            }

            public void onException(WSException e, WSResult r) {
            }
        });
        mgr.start();
        // `serve` runs only once here, so the test relies on the request being browsable as soon
        // as `invoke` returns.
        echo.invoke(echo.request("one"));
        serve(server, done);
        assertEquals("ONE", got.poll(60, TimeUnit.SECONDS));
        mgr.stop();

        // `invokeWait` blocks the test thread, so this thread serves every 100 ms, up to 600
        // rounds (about 60 seconds). It stops once two requests are answered, and any exception
        // ends it silently.
        new Thread(() -> {
            try {
                for (int i = 0; i < 600 && done.size() < 2; i++) { // until the second request is there and answered
                    Thread.sleep(100);
                    serve(server, done);
                }
            } catch (Exception e) {
            }
        }).start();
        assertEquals("TWO", echo.invokeWait(echo.request("two")).getStringValue("return"));
        mgr.close();
        server.close();
    }

    @Test
    void resultReadsBooleanOneAsTrue() throws Exception {
        // Built with nulls and only a logger, the result is filled by parsing the envelope text
        // directly.
        WSResult r = new WSResult(null, null);
        r.setLogger(new WSLogger());
        r.initialize("<Envelope><Body><okResponse><return>1</return></okResponse></Body></Envelope>");
        // A return value of "1" reads as true.
        assertTrue(r.getBooleanValue("return"));
    }
}
