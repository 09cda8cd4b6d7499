/*
 * Exercises a `QAManager` end to end in one test. It puts a text and a binary message on queue t1,
 * browses them, takes one by selector and one with a timeout, and acknowledges the second. A
 * listener on t2 then receives a message after `start`, and a listener on t3 that throws must not
 * stop `close` from finishing. The `heard` queue carries listener results back to the test thread.
 */
package welredex.qanywhere.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.Collections;
import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ClientLibraryTest {

    @Test
    void putGetAcknowledgeListenBrowseAndClose() throws Exception {
        QAManager m = QAManagerFactory.getInstance().createQAManager(new Hashtable());
        m.open((short)1);
        QATextMessage t = m.createTextMessage();
        t.setText("hello");
        t.setStringProperty("kind", "a");
        m.putMessage("t1", t);
        QABinaryMessage b = m.createBinaryMessage();
        b.writeInt(42);
        b.writeString("x");
        m.putMessage("t1", b);
        // Browsing leaves both messages queued, so the gets below still find them.
        assertEquals(2, Collections.list(m.browseMessagesByQueue("t1")).size());
        // The selector picks the text message by its `kind` property, and NoWait returns at once
        // instead of blocking.
        assertEquals("hello", ((QATextMessage)m.getMessageBySelectorNoWait("t1", "kind = 'a'")).getText());
        QABinaryMessage got = (QABinaryMessage)m.getMessageTimeout("t1", 1000);
        // The binary message is read back in the order it was written: the int first, then the
        // string.
        assertEquals(42, got.readInt());
        assertEquals("x", got.readString());
        m.acknowledge(got);

        // With capacity 1, each value must be polled before the next listener adds one, or `add`
        // throws.
        ArrayBlockingQueue<String> heard = new ArrayBlockingQueue<>(1);
        m.setMessageListener("t2", new QAMessageListener() {
            public void onMessage(QAMessage msg) {
                try {
                    heard.add(((QATextMessage)msg).getText());
                } catch (QAException e) {
                }
            }

            public void onException(QAException e, QAMessage msg) {
            }
        });
        // Listeners receive messages only after `start`.
        m.start();
        QATextMessage n = m.createTextMessage();
        n.setText("heard");
        m.putMessage("t2", n);
        // `poll` returns null after 60 seconds, so a missing delivery fails the assertion instead
        // of hanging.
        assertEquals("heard", heard.poll(60, TimeUnit.SECONDS));

        m.setMessageListener("t3", new QAMessageListener() {   // a listener that throws does not block close()
            public void onMessage(QAMessage msg) {
                // Adds before throwing, so the test knows `onMessage` ran.
                heard.add("thrown");
                throw new IllegalStateException();
            }

            public void onException(QAException e, QAMessage msg) {
            }
        });
        m.putMessage("t3", m.createTextMessage());
        assertEquals("thrown", heard.poll(60, TimeUnit.SECONDS));
        // `close` runs on a separate thread and is abandoned if it takes longer than 30 seconds.
        assertTimeoutPreemptively(Duration.ofSeconds(30), m::close);
        // Once closed, the manager reports `COMMON_NOT_OPEN_ERROR` for further calls.
        assertEquals(QAException.COMMON_NOT_OPEN_ERROR,
            assertThrows(QAException.class, () -> m.getMessageListener("t2")).getErrorCode());
    }
}
