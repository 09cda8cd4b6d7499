package welredex.qanywhere.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ClientLibraryTest {

    static QAManager open(int mode) throws QAException {
        QAManager m = QAManagerFactory.getInstance().createQAManager(new Hashtable());
        m.open((short)mode);
        return m;
    }

    static QATextMessage text(QAManagerBase m, String s) throws QAException {
        QATextMessage t = m.createTextMessage();
        t.setText(s);
        return t;
    }

    static int code(org.junit.jupiter.api.function.Executable call) {
        return assertThrows(QAException.class, call).getErrorCode();
    }

    @Test
    void putAndGetTextAndBinaryMessages() throws Exception {
        QAManager m = open(0);
        m.putMessageTimeToLive("t1", text(m, "stale"), 1);
        QATextMessage t = text(m, "hello");
        t.setStringProperty("kind", "a");
        m.putMessage("t1", t);
        QABinaryMessage b = m.createBinaryMessage();
        b.writeInt(42);
        b.writeString("x");
        m.putMessage("t1", b);
        Thread.sleep(5);
        assertEquals("hello", ((QATextMessage)m.getMessageBySelectorNoWait("t1", "kind = 'a'")).getText());
        QABinaryMessage got = (QABinaryMessage)m.getMessageTimeout("t1", 100);
        assertEquals(42, got.readInt());
        assertEquals("x", got.readString());
        assertEquals(QAException.COMMON_UNEXPECTED_EOM_ERROR, code(got::readByte));
        assertNull(m.getMessageTimeout("t1", 50));
        assertEquals(1, m.getQueueDepth("t1", (short)StatusCodes.EXPIRED));
        QAManager sender = open(0);
        new Thread(() -> {
            try {
                Thread.sleep(100);
                sender.putMessage("t1", text(sender, "late"));
            } catch (Exception e) {
            }
        }).start();
        assertEquals("late", ((QATextMessage)m.getMessage("t1")).getText());
        m.close();
        sender.close();
    }

    @Test
    void acknowledgeRecoverCommitAndRollback() throws Exception {
        QAManager m = open(1);
        m.putMessage("t2", text(m, "one"));
        m.putMessage("t2", text(m, "two"));
        m.getMessageNoWait("t2");
        m.getMessageNoWait("t2");
        m.recover();
        QAMessage one = m.getMessageNoWait("t2");
        assertTrue(one.getRedelivered());
        m.getMessageNoWait("t2");
        m.acknowledge(one);
        m.recover();
        assertEquals("two", ((QATextMessage)m.getMessageNoWait("t2")).getText());
        m.acknowledgeAll();
        assertEquals(2, m.getQueueDepth("t2", (short)StatusCodes.RECEIVED));
        m.close();

        File ini = File.createTempFile("client", ".ini");
        ini.deleteOnExit();
        QATransactionalManager tx = QAManagerFactory.getInstance().createQATransactionalManager(ini.getPath());
        tx.open();
        tx.putMessage("t2tx", text(tx, "dropped"));
        tx.rollback();
        assertNull(tx.getMessageNoWait("t2tx"));
        tx.putMessage("t2tx", text(tx, "kept"));
        tx.commit();
        assertEquals("kept", ((QATextMessage)tx.getMessageNoWait("t2tx")).getText());
        tx.rollback();
        assertTrue(tx.getMessageNoWait("t2tx").getRedelivered());
        tx.commit();
        assertEquals(1, tx.getQueueDepth("t2tx", (short)StatusCodes.RECEIVED));
        tx.close();
    }

    @Test
    void listenerReceivesBySelector() throws Exception {
        QAManager m = open(0);
        ArrayBlockingQueue<String> got = new ArrayBlockingQueue<>(2);
        m.setMessageListenerBySelector("t3", "n > 1", new QAMessageListener() {
            public void onMessage(QAMessage msg) {
                try {
                    got.add(((QATextMessage)msg).getText());
                } catch (QAException e) {
                }
            }

            public void onException(QAException e, QAMessage msg) {
            }
        });
        m.start();
        for (int n = 1; n <= 2; n++) {
            QATextMessage t = text(m, "n" + n);
            t.setIntProperty("n", n);
            m.putMessage("t3", t);
        }
        assertEquals("n2", got.poll(60, TimeUnit.SECONDS));
        m.stop();
        assertEquals(1, m.getQueueDepth("t3", (short)StatusCodes.RECEIVED));
        assertEquals(1, m.getQueueDepth("t3", (short)StatusCodes.PENDING));
        m.close();
    }

    @Test
    void browseCancelStorePropertiesAndErrors() throws Exception {
        QAManager m = open(1);
        QATextMessage a = text(m, "a");
        a.setStringProperty("k", "v");
        m.putMessage("t4", a);
        QATextMessage out = text(m, "out");
        m.putMessage("other\\t4", out);
        assertNull(m.getMessageNoWait("other\\t4"));
        assertEquals(1, Collections.list(m.browseMessagesByQueue("t4")).size());
        assertEquals(1, Collections.list(m.browseMessagesByID(out.getMessageID())).size());
        assertEquals("a", ((QATextMessage)m.browseMessagesBySelector("k = 'v'").nextElement()).getText());
        assertTrue(Collections.list(m.browseMessages()).size() >= 2);
        assertTrue(m.cancelMessage(out.getMessageID()));
        assertFalse(m.cancelMessage("ID:none"));
        assertEquals(1, m.getQueueDepth("other\\t4", (short)StatusCodes.CANCELLED));

        m.setStoreProperty("retries", Integer.valueOf(3));
        assertEquals(3L, m.getLongStoreProperty("retries"));
        assertTrue(Collections.list(m.getStorePropertyNames()).contains("retries"));

        assertEquals(QAException.COMMON_SELECTOR_SYNTAX_ERROR, code(() -> m.getMessageBySelectorNoWait("t4", "k ~ 1")));
        assertEquals(QAException.COMMON_GET_INIT_FILE_ERROR, code(() -> QAManagerFactory.getInstance().createQAManager("/nonexistent.ini")));
        m.close();
        assertEquals(QAException.COMMON_NOT_OPEN_ERROR, code(() -> m.getMessageListener("t4")));
    }
}
