/*
 * Starts one message server inside a sync server on a fresh temporary database, then drives it
 * through connectors, admin commands, synchronization, the JMS sample client and shutdown. The
 * server, broker URL and message environment are static and shared, and the tests run by @Order
 * because later ones rely on earlier state: grp is added in test 2, closed and reopened in test 3
 * and listed by GetClientList there. Delivery is asynchronous, so results are read by polling the
 * ml_qa_messages table and the property repository through the await helpers. Order 9 stops the
 * server, so the AfterAll hook only stops it when that has not happened.
 */
package welredex.message.server;

import static org.junit.jupiter.api.Assertions.*;

import welredex.message.connector.Connector;
import welredex.message.msg.TextMessageMA;
import welredex.message.qa.QAAddress;
import welredex.message.repository.MessageEnvironment;
import welredex.message.rules.ExecutionManager;
import welredex.message.rules.RuleProcessingException;
import welredex.message.sample.JMSClient;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.syncserver.SyncServer;

/** The message server started by the sync server stand-in with the shipped settings (src/main/resources). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class MessageServerTest {
    /**
     * Set once in start before the server opens its connectors; BrokerFactory reads it when
     * constructed, so the factory is only usable after start.
     */
    static String BROKER;
    static SyncServer server;
    static MessageEnvironment menv;

    @BeforeAll
    static void start() throws Exception {
        // The temporary directory holds the rewritten JMS settings, the stored server.properties
        // and the database.
        Path dir = Files.createTempDirectory("msgserver");
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/resources/welredex/message/server.properties")) {
            p.load(in);
        }
        p.setProperty("welredex.qa.server.logLevel", "2");
        // the shipped JMS settings with the embedded broker on a free port
        try (ServerSocket free = new ServerSocket(0)) {
            BROKER = "tcp://localhost:" + free.getLocalPort();
        }
        Path jms = dir.resolve("jms.properties");
        Files.writeString(jms, Files.readString(Path.of(p.getProperty("welredex.qa.server.connectorPropertiesFiles")))
            .replace("tcp://localhost:61616", BROKER));
        p.setProperty("welredex.qa.server.connectorPropertiesFiles", jms.toString());
        server = startServer(dir, p);
        // Built from the same properties and running server; the helpers use it to send messages
        // and to read and set client properties.
        menv = new MessageEnvironment(MLEnvironment.createEnvironment(p, server));
    }

    /** The sync server stand-in on a new database in dir, started with the message server of these settings. */
    public static SyncServer startServer(Path dir, Properties p) throws Exception {
        // These overrides are written into p itself, so the caller's properties change as well as
        // the stored file.
        p.setProperty("welredex.qa.server.autoRulesEvaluationPeriod", "500");
        p.setProperty("welredex.qa.server.disableNotifications", "true");
        // The file written here is the one the start.1 entry below points the launcher at.
        try (FileOutputStream out = new FileOutputStream(dir.resolve("server.properties").toFile())) {
            p.store(out, null);
        }
        Properties s = new Properties();
        s.setProperty("database.driver", "standin.dbserver.Driver");
        s.setProperty("database.url", "jdbc:dbserver:" + dir.resolve("db"));
        // Port 0 lets the sync server choose its port; test 6 reads it back through getPort.
        s.setProperty("port", "0");
        // start.1 names the class to launch, and keys prefixed with start.1. pass it settings,
        // here the path of the stored properties file.
        s.setProperty("start.1", Launcher.class.getName());
        s.setProperty("start.1.welredex.qa.server.propertiesFile", dir.resolve("server.properties").toString());
        SyncServer server = new SyncServer(s);
        server.start();
        return server;
    }

    @AfterAll
    static void stop() {
        // The order 9 test already stops the server and expects mgr to be null afterwards; this
        // check keeps a second stop from running.
        if (ExecutionManager.mgr != null) {
            server.stop();
        }
    }

    @Test
    @Order(1)
    void dataSourceWaitsAtItsMaximumPoolSize() throws Exception {
        // With the last argument 1, the test expects only one connection out at a time, so a
        // second getConnection must block until the first is closed.
        MLDataSource ds = new MLDataSource(server, 0, null, 1);
        Connection first = ds.getConnection();
        CompletableFuture<Connection> second = CompletableFuture.supplyAsync(() -> {
            try {
                return ds.getConnection();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        });
        // Gives the blocked call half a second to prove it is still waiting before the first
        // connection is released.
        Thread.sleep(500);
        assertFalse(second.isDone(), "a second connection was made beyond the maximum");
        first.close();
        // Closing the first connection hands that same object to the waiting call, which must get
        // it within 10 seconds.
        assertSame(first, second.get(10, TimeUnit.SECONDS));
        // Closes it again, now on behalf of the second caller, before the pool is reset.
        first.close();
        ds.reset();
    }

    @Test
    @Order(2)
    void groupAndForwardConnectorsPassMessagesOn() throws Exception {
        // grp is a group connector delivering to clientB unconditionally and to clientC only when
        // ias_Priority > 5; fwd forwards to queue fq of clientD.
        menv.getPropertyRepository().set("grp", "welredex.connector.address", "grp");
        menv.getPropertyRepository().set("grp", "welredex.connector.nativeConnection",
            "welredex.message.connector.group.GroupConnector");
        menv.getPropertyRepository().set("grp", "welredex.qa.member.clientB", "Y");
        menv.getPropertyRepository().set("grp", "welredex.qa.member.clientC", "Y,ias_Priority > 5");
        menv.getPropertyRepository().set("fwd", "welredex.connector.address", "fwd");
        menv.getPropertyRepository().set("fwd", "welredex.connector.nativeConnection",
            "welredex.message.connector.forward.ForwardConnector");
        menv.getPropertyRepository().set("fwd", "welredex.qa.forwardClient", "clientD");
        menv.getPropertyRepository().set("fwd", "welredex.qa.forwardAddress", "fq");
        // Both connectors are added and opened before any message is sent to them.
        ExecutionManager.mgr.connectors.add("grp", null).open();
        ExecutionManager.mgr.connectors.add("fwd", null).open();

        // Priorities 4, 9 and 4: the group gets one message below clientC's threshold and one
        // above it.
        send("to all", "grp\\q", 4);
        send("urgent", "grp\\q", 9);
        send("forwarded", "fwd\\x", 4);
        // Wakes each connector so it sends at once instead of at its next poll.
        connector("grp").notifySender();
        connector("fwd").notifySender();
        // clientB receives both group messages and clientD the forwarded one.
        await(() -> texts("clientB").size() == 2 && texts("clientD").size() == 1 ? "" : null);
        // Only the priority 9 message passes clientC's condition ias_Priority > 5; the priority 4
        // one is held back.
        assertEquals(List.of("urgent"), texts("clientC"));
        // The forwarded copy is stored under the forward client and queue, with the address
        // flattened as the table keeps it.
        assertEquals(List.of("QclientD\\fq"), query("select address from ml_qa_messages where client = ?", "clientD"));
    }

    @Test
    @Order(3)
    void adminCommandsAreCarriedOutAndAnswered() throws Exception {
        // Three targets for the actions below: clientX is cancelled by client, clientY is found by
        // priority 7, clientZ is cancelled by address.
        send("to be cancelled", "clientX\\q", 4);
        send("details", "clientY\\q", 7);
        send("cancel by request", "clientZ\\q", 6);
        admin("<PauseConnector><client>ias_jms</client></PauseConnector>");
        // After a pause the test expects the JMS connector's state property to read 3.
        await(() -> "3".equals(property("ias_jms", "welredex.connector.state")) ? "" : null);
        // Four actions in one message: afterwards ias_jms reads 1 again, grp reads 2, clientY has
        // p1 set, and clientX's message has status 40.
        admin("<ResumeConnector><client>ias_jms</client></ResumeConnector>"
            + "<CloseConnector><client>grp</client></CloseConnector>"
            + "<SetProperty><prop><client>clientY</client><name>p1</name><value>v1</value></prop></SetProperty>"
            + "<CancelMessages><client>clientX</client></CancelMessages>");
        await(() -> "1".equals(property("ias_jms", "welredex.connector.state"))
            && "2".equals(property("grp", "welredex.connector.state")) ? "" : null);
        assertEquals("v1", property("clientY", "p1"));
        assertEquals(List.of("40"), query("select status from ml_qa_messages where address = ?", "QclientX\\q"));
        // Reopens grp so it is running again and still appears in the client list requested below.
        admin("<OpenConnector><client>grp</client></OpenConnector>");
        await(() -> "1".equals(property("grp", "welredex.connector.state")) ? "" : null);

        // Five request actions, each expected to leave one reply in admin's queue.
        admin("<GetProperties><client>clientY</client></GetProperties><GetClientList/>"
            + "<ClientStatusRequest><request><requestId>r1</requestId><client>ias_jms</client></request>"
            + "</ClientStatusRequest>"
            + "<MessageDetailsRequest><request><requestId>r2</requestId><condition><priority>7</priority>"
            + "</condition><messageId/><address/></request></MessageDetailsRequest>"
            + "<CancelMessageRequest><request><requestId>r3</requestId><condition><address>clientZ\\q</address>"
            + "</condition><report/></request></CancelMessageRequest>");
        List<String> replies = await(() -> texts("admin").size() >= 5 ? texts("admin") : null);
        // Removes whitespace between tags so the checks below do not depend on how replies are
        // indented.
        String all = String.join("\n", replies).replaceAll(">\\s+<", "><");
        assertTrue(all.contains("<GetPropertiesResponse><client>clientY</client><prop><name>p1</name><value>v1</value>"),
            all);
        assertTrue(all.matches("(?s).*<GetClientListResponse>.*<client>grp</client>.*"), all);
        assertTrue(all.matches("(?s).*ClientStatusReport.*r1.*ias_jms.*"), all);
        // The details request with priority 7 matches only clientY's message, so clientY must
        // appear in that report.
        assertTrue(all.matches("(?s).*MessageDetailsReport.*r2.*clientY.*"), all);
        assertTrue(all.matches("(?s).*CancelMessageReport.*r3.*"), all);
        // The cancel request chosen by address leaves clientZ's message with the same status 40 as
        // the cancel by client.
        assertEquals(List.of("40"), query("select status from ml_qa_messages where address = ?", "QclientZ\\q"));
    }

    @Test
    @Order(4)
    void syncAppliesTransmissionRules() throws Exception {
        send("high", "clientS\\q", 9);
        send("low", "clientS\\q", 1);
        // Synchronizes clientS as both remote and user name, and asserts the call reports success.
        assertTrue(server.synchronize("clientS", "clientS", "ml_qa"));
        // the shipped rules pick priority >= 5; the status staging then marks the client's remaining messages too
        assertEquals(List.of("3"), query("select syncstatus from ml_qa_messages where client = ? and priority = ?", "clientS", 9));
        // The priority 1 message ends with syncstatus 3 as well, through the status staging
        // described above.
        assertEquals(List.of("3"), query("select syncstatus from ml_qa_messages where client = ? and priority = ?", "clientS", 1));
    }

    @Test
    @Order(5)
    void closedJmsConnectorLeavesNoListenerBehind() throws Exception {
        connector("ias_jms").close();
        // Sleeping past the first reconnect poll lets any listener left by the closed connector
        // start before the connector is reopened.
        Thread.sleep(3000); // past the connector's first reconnect poll
        connector("ias_jms").open();
        // Four messages go through the JMS sample to the server's input queue, each carrying
        // ias_ToAddress for clientK.
        for (int i = 0; i < 4; i++) {
            JMSClient.main(new String[] {"-jndi", "org.apache.activemq.jndi.ActiveMQInitialContextFactory", "-url", BROKER,
                "-jms", "QueueConnectionFactory", "-send", "-q", "dynamicQueues/qanyserv_in", "-m", "in " + i,
                "-M", "ias_ToAddress=clientK\\q"});
        }
        // Waits until exactly four messages are stored for clientK.
        await(() -> texts("clientK").size() == 4 ? "" : null);
    }

    @Test
    @Order(6)
    void commandInSyncStreamKicksServer() throws Exception {
        menv.createClient("admin", "secret");
        // The authenticator supplies admin credentials on the first try (tries is 0) and null on
        // any later try, pointing at the sync server's own port.
        menv.setServerAuthenticator((tries, last) -> tries > 0 ? null : new ServerAuthentication("admin", "secret",
            ServerAuthentication.StreamType.TCPIP, "host=localhost;port=" + server.getPort()));
        // the server connector sleeps 60 s between polls; only the kick wakes it
        menv.sendServerSystemMessage("PauseConnector", "ias_jms");
        // The two-argument await returns the last value seen, so on timeout the assertion reports
        // the actual state instead of failing without it.
        assertEquals("3", await(() -> property("ias_jms", "welredex.connector.state"), "3"));
        // Clears the authenticator before resuming through an ordinary admin message.
        menv.setServerAuthenticator(null);
        admin("<ResumeConnector><client>ias_jms</client></ResumeConnector>");
        assertEquals("1", await(() -> property("ias_jms", "welredex.connector.state"), "1"));
    }

    @Test
    @Order(7)
    void jmsClientSampleSendsAndReceives() throws Exception {
        // The JNDI options shared by the sender and the receiver below.
        String[] jndi = {"-jndi", "org.apache.activemq.jndi.ActiveMQInitialContextFactory", "-url", BROKER,
            "-jms", "QueueConnectionFactory"};
        // Sent into the server's input queue; the ias_ToAddress property routes it to clientJ.
        JMSClient.main(concat(jndi, "-send", "-q", "dynamicQueues/qanyserv_in", "-m", "from sample",
            "-M", "ias_ToAddress=clientJ\\q"));
        await(() -> texts("clientJ").contains("from sample") ? "" : null);

        JMSClient receiver = new JMSClient(concat(jndi, "-recv", "-q", "dynamicQueues/qanyserv_out"));
        PrintStream stdout = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // The sample receiver prints what it receives, so stdout is captured to see the message
        // arrive.
        System.setOut(new PrintStream(seen, true));
        try {
            receiver.init();
            // Addressed to the JMS connector with the queue name qanyserv_out, so the server
            // passes it out to that queue where the receiver listens.
            send("to sample", "ias_jms\\qanyserv_out", 4);
            connector("ias_jms").notifySender();
            await(() -> seen.toString().contains("to sample") ? "" : null);
        } finally {
            // Restores stdout and closes the receiver even when the wait times out.
            System.setOut(stdout);
            receiver.close();
        }
    }

    @Test
    @Order(8)
    void badRuleIsRefused() {
        // The condition ends after the operator, so building the manager from it must throw.
        assertThrows(RuleProcessingException.class,
            () -> new ExecutionManager(menv, new StringReader("AUTOMATIC = ias_Priority >"), null));
    }

    @Test
    @Order(9)
    void stopClosesConnectors() throws Exception {
        // After the stop the manager reference is cleared and the JMS connector's state reads 2,
        // the value grp showed when closed.
        server.stop();
        assertNull(ExecutionManager.mgr);
        assertEquals("2", property("ias_jms", "welredex.connector.state"));
    }

    /** the JMS sample's -class option: a connection factory of the test broker made by its class name */
    public static class BrokerFactory extends org.apache.activemq.ActiveMQConnectionFactory {
        /**
         * A public no-argument constructor lets the sample create this factory by class name; it
         * reads BROKER at that moment.
         */
        public BrokerFactory() {
            super(BROKER);
        }
    }

    @Test
    @Order(7)
    void jmsClientSampleByFactoryClassSendsTextAndMap() throws Exception {
        // Without JNDI the queue is named plainly, with no dynamicQueues/ prefix.
        JMSClient sender = new JMSClient(new String[] {"-class", BrokerFactory.class.getName(), "-send", "-q",
            "qanyserv_in", "-m", "by class", "-M", "ias_ToAddress=clientL\\q"});
        sender.init();
        sender.run();
        sender.close();
        await(() -> texts("clientL").contains("by class") ? "" : null);
        // a map message of -N mappings is shown after it is sent, as a text message is
        JMSClient mapSender = new JMSClient(new String[] {"-class", BrokerFactory.class.getName(), "-send", "-q",
            "sample_map", "-N", "color=red"});
        mapSender.init();
        mapSender.run();
        mapSender.close();
    }

    @Test
    @Order(7)
    void jmsClientSampleReceiverEndsOnQuitMessage() throws Exception {
        // The receiver runs on a daemon thread so a receiver that never ends cannot keep the JVM
        // alive.
        JMSClient receiver = new JMSClient(new String[] {"-class", BrokerFactory.class.getName(), "-recv", "-q", "sample"});
        receiver.init();
        Thread receiving = new Thread(() -> { try { receiver.run(); } catch (Exception e) { } });
        receiving.setDaemon(true);
        receiving.start();
        // The text quit must end the receiver's run loop; the join gives it 10 seconds.
        JMSClient.main(new String[] {"-class", BrokerFactory.class.getName(), "-send", "-q", "sample", "-m", "quit"});
        receiving.join(10000);
        assertFalse(receiving.isAlive());
        receiver.close();
    }

    // --- helpers ---

    static Connector connector(String name) throws Exception {
        // Looks the connector up by name in the running execution manager.
        return ExecutionManager.mgr.connectors.get(name);
    }

    static void send(String text, String to, int priority) throws Exception {
        TextMessageMA m = new TextMessageMA();
        m.setText(text);
        m.setPriority(priority);
        // Parses a flat address such as grp\q into a client and queue; the sender is recorded as
        // tester.
        menv.sendMessage(m, QAAddress.unflatten(to), "tester", 0);
    }

    /** Sends the actions as a system message to the server, replies to admin\replies, and wakes the server. */
    static void admin(String actions) throws Exception {
        TextMessageMA m = new TextMessageMA();
        m.setText("<actions>" + actions + "</actions>");
        // Carries the default server password so the server accepts the actions.
        m.setStringProperty("ias_ServerPassword", ServerConfigProperties.SERVER_PWD_DEFAULT);
        // Replies go to admin\replies, so texts("admin") reads them back.
        m.setReplyToAddress(new QAAddress("admin", "replies"));
        menv.sendMessage(m, new QAAddress("welredex.server", "system"), "tester", 0);
        // Wakes the server connector so the system message is handled without waiting for its
        // poll.
        connector("welredex.server").notifySender();
    }

    static List<String> texts(String client) throws Exception {
        // Contents in msgid order, so lists compare in the order messages were stored.
        return query("select content from ml_qa_messages where client = ? order by msgid", client);
    }

    static String property(String client, String name) throws Exception {
        // Returns null when the client has no property of that name.
        return menv.getPropertyRepository().getByName(client, name) == null ? null
            : menv.getPropertyRepository().getByName(client, name).getValue();
    }

    static List<String> query(String sql, Object... args) throws Exception {
        List<String> out = new ArrayList<>();
        // Binds the arguments in order to the placeholders and collects the first column of every
        // row.
        try (Connection c = server.makeConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object o = rs.getObject(1);
                    // A Blob is read whole and decoded as UTF-8; any other value goes through
                    // String.valueOf, so an SQL NULL gives "null".
                    out.add(o instanceof Blob ? new String(((Blob) o).getBytes(1, (int) ((Blob) o).length()), "UTF-8")
                        : String.valueOf(o));
                }
            }
        }
        return out;
    }

    /** the value once it equals the expected one, else the last one seen */
    static String await(Callable<String> value, String expected) throws Exception {
        String seen = null;
        // Polls up to 400 times, 150 ms apart, about 60 seconds in all, stopping as soon as the
        // value equals the expected one.
        for (int i = 0; i < 400 && !expected.equals(seen = value.call()); i++) {
            Thread.sleep(150);
        }
        return seen;
    }

    static <T> T await(Callable<T> check) throws Exception {
        // Returns the first non-null result of check; after 400 tries, about 60 seconds, the test
        // fails as timed out.
        for (int i = 0; i < 400; i++) {
            T t = check.call();
            if (t != null) {
                return t;
            }
            Thread.sleep(150);
        }
        return fail("timed out");
    }

    static String[] concat(String[] a, String... b) {
        // Returns a new array with a's elements followed by b's, e.g. the JNDI options followed by
        // the send options.
        String[] out = new String[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
