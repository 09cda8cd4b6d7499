/*
 * Runs the notifier's Manager as a start class of a SyncServer and checks its work end to end.
 * This covers polling request tables, sending through UDP, sync, SMTP and device-tracking
 * gateways, deleting or retrying requests, and listener commands over the sync protocol. start()
 * writes a notifier properties file, points a fresh in-memory database at it and runs setup SQL
 * before the server starts. Tests then insert request rows with sql() and wait for the effects
 * with waitFor() or receiveUdp(). The server and the UDP socket are closed after every test.
 */
package welredex.ml.notifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.syncserver.SyncServer;
import welredex.ml.protocol.ProtocolCommand;
import welredex.ml.protocol.ProtocolResponse;

/** The notifier's jobs, run by the sync server stand-in as a start class. */
public class NotifierTest {
    /**
     * Request table for cursors that select only id and address.
     */
    static final String REQ = "create table req (id integer, address varchar(20))";
    /**
     * Static because the server calls the static onError; a thread-safe list, since that call need
     * not come from the test thread.
     */
    static final List<Integer> errorCalls = new CopyOnWriteArrayList<>();
    private SyncServer server;
    /**
     * Bound to a free port that start() writes as the UDP gateway's listener_port; JUnit builds a
     * new instance per test, so each test gets its own socket.
     */
    private final DatagramSocket udp = new DatagramSocket(0);

    NotifierTest() throws Exception {
        // receiveUdp waits at most 30 s before failing with a timeout.
        udp.setSoTimeout(30000);
    }

    /** The error handler of the test: no action on the first failure (retry), delete on the second. */
    public static int onError(int sendId, int requestId) {
        // Must be public static so that the on_error function's external name can reach it; send
        // id 1 returns 1, any other id returns 2.
        errorCalls.add(sendId);
        return sendId == 1 ? 1 : 2;
    }

    /** Starts the server with gateways U and S, notifier name (1 s poll, deleting from req) and settings. */
    private void start(String name, String settings, String... sqlBefore) throws Exception {
        // The file name differs per call, and the database URL is built from it, so every start
        // gets an empty database.
        File f = File.createTempFile("notifier", ".properties");
        f.deleteOnExit();
        // settings is appended after the defaults, and messageServerWakesTheNotifier relies on its
        // poll_every=1h taking over from the default 1.
        Files.writeString(f.toPath(), "verbosity=0\nUdpGateway(U).listener_port=" + udp.getLocalPort()
            + "\nSyncGateway(S).description=sync\nNotifier(" + name + ").gui=off\nNotifier(" + name
            + ").poll_every=1\nNotifier(" + name + ").request_delete=delete from req where id = ?\n" + settings);
        Properties p = new Properties();
        p.setProperty("database.driver", "standin.dbserver.Driver");
        p.setProperty("database.url", "jdbc:dbserver:mem:" + f.getName() + ";DB_CLOSE_DELAY=-1");
        p.setProperty("port", "0");
        p.setProperty("start.1", "welredex.ml.notifier.Manager");
        p.setProperty("start.1.welredex.ml.notifier.config", f.getPath());
        server = new SyncServer(p);
        Class.forName("standin.dbserver.Driver");
        // Setup SQL runs before server.start(), so the tables and functions the notifier polls or
        // calls exist for its first poll.
        for (String sql : sqlBefore) {
            sql(sql);
        }
        server.start();
    }

    /**
     * Each call opens its own connection. Statements not starting with lower-case select go
     * through executeUpdate and return the update count. A select returns the first column of its
     * first row as an int, or -1 when there is no row.
     */
    private int sql(String sql, Object... args) throws Exception {
        try (Connection c = server.makeConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            if (!sql.startsWith("select")) {
                return ps.executeUpdate();
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getInt(1) : -1;
        }
    }

    private void waitFor(String countQuery, int count) throws Exception {
        // Polls every 100 ms for at most 300 tries (about 30 s), then asserts the final count with
        // the query as the message.
        for (int i = 0; i < 300 && sql(countQuery) != count; i++) {
            Thread.sleep(100);
        }
        assertEquals(count, sql(countQuery), countQuery);
    }

    private String receiveUdp() throws Exception {
        DatagramPacket p = new DatagramPacket(new byte[1000], 1000);
        udp.receive(p);
        // Only the received length is decoded, not the whole 1000-byte buffer.
        return new String(p.getData(), 0, p.getLength(), "UTF-8");
    }

    @AfterEach
    void stop() {
        server.stop();
        udp.close();
    }

    @Test
    void pollsSendsAndDeletesOrRetriesPerHandlers() throws Exception {
        // Request 1 goes by UDP to the test socket. Request 2 goes through the sync gateway to an
        // unknown address with resend 1s and ttl 1m, so its sends fail and reach the error
        // handler.
        start("N", "Notifier(N).request_cursor=select id, gateway, subject, content, address, resend, ttl from req\n"
            + "Notifier(N).error_handler={? = call on_error(?, ?)}\n",
            "create function on_error(in send_id integer, in request_id integer) returns integer"
            + " external name 'welredex.ml.notifier.NotifierTest.onError' language java",
            "create table req (id integer, gateway varchar(20), subject varchar(20), content varchar(20),"
            + " address varchar(20), resend varchar(5), ttl varchar(5))");
        sql("insert into req values (1, 'U', 'hello', 'world', '127.0.0.1', null, null),"
            + " (2, 'S', 'to', 'nobody', 'nobody', '1s', '1m')");
        assertTrue(receiveUdp().endsWith("hello\nworld"));
        waitFor("select count(*) from req", 0);
        // Send ids 1 then 2: the first failure returned 1 and the request stayed for a resend, and
        // the second returned 2 and the request was deleted, which is why req empties.
        assertEquals(List.of(1, 2), errorCalls);
    }

    @Test
    void notifierAndGatewayMayShareAName() throws Exception {
        // The notifier and the UDP gateway are both named U.
        start("U", "Notifier(U).request_cursor=select id, 'U', 'hello', 'world', address from req\n", REQ);
        sql("insert into req values (1, '127.0.0.1')");
        assertTrue(receiveUdp().endsWith("hello\nworld"));
    }

    @Test
    void messageServerWakesTheNotifier() throws Exception {
        // With poll_every=1h, only the startup poll runs unprompted during the test; end_poll
        // records each poll as a row in polls.
        start("QAnyNotifier_client", "Notifier(QAnyNotifier_client).poll_every=1h\n"
            + "Notifier(QAnyNotifier_client).request_delete=delete from ml_qa_notifications where user_id = ?\n"
            + "Notifier(QAnyNotifier_client).request_cursor=select user_id, 'U', 'QA', name, '127.0.0.1' from ml_qa_notifications\n"
            + "Notifier(QAnyNotifier_client).end_poll=insert into polls values (1)\n", "create table polls (n integer)");
        waitFor("select count(*) from polls", 1); // the first poll
        // The row arrives after the first poll, so only pollNow makes the notifier send it within
        // the test.
        sql("insert into ml_qa_notifications values ('alice', 7)");
        Manager.getDefaultInstance().getNotifier("QAnyNotifier_client").pollNow();
        assertTrue(receiveUdp().endsWith("QA\nalice"));
    }

    @Test
    void deviceTrackingFallsBackFromSyncToUdpToMail() throws Exception {
        // A minimal SMTP server on a free port that takes two connections, one per mail.
        ServerSocket smtp = new ServerSocket(0);
        StringBuilder mail = new StringBuilder();
        Thread t = new Thread(() -> {
            for (int m = 0; m < 2; m++) {
                try (Socket s = smtp.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    PrintStream out = new PrintStream(s.getOutputStream(), true);
                    out.print("220 test\r\n");
                    boolean data = false;
                    for (String l; (l = in.readLine()) != null && !l.equals("QUIT"); ) {
                        mail.append(l).append('\n');
                        // After DATA, every line up to the lone dot is message text and gets no
                        // reply; DATA gets 354, while the dot and every other command get 250.
                        data = data ? !l.equals(".") : l.equals("DATA");
                        out.print(data ? (l.equals("DATA") ? "354 go\r\n" : "") : "250 ok\r\n");
                    }
                    out.print("221 bye\r\n");
                } catch (Exception e) {
                    // Errors are appended to the transcript so that the final assertion message
                    // shows them.
                    mail.append(e);
                }
            }
        });
        t.start();
        // confirm_timeout=1s makes an unconfirmed datagram fall back to mail after a second; the
        // device tracker is given the sync, UDP and SMTP gateways.
        start("N", "UdpGateway(U).confirm_timeout=1s\nSmtpGateway(M).smtp_port=" + smtp.getLocalPort()
            + "\nDeviceTracker(D).sync_gateway=S\nDeviceTracker(D).udp_gateway=U\nDeviceTracker(D).smtp_gateway=M\n"
            + "Notifier(N).request_cursor=select id, 'D', 'subject', 'body', address from req\n", REQ);
        // bob's device gets the datagram and no confirmation; carol's UDP address is unknown, so the send fails
        for (String[] d : new String[][] {{"bob", "dev1", "127.0.0.1"}, {"carol", "dev2", "nohost.invalid"}}) {
            sql("call ml_set_device(?, ?, ?, ?, ?, ?)", d[1], d[2], 0, "phone", "n", "test");
            sql("call ml_set_device_address(?, ?, ?, ?, ?, ?)", d[1], "_UDP_", d[2], "y", "n", "test");
            sql("call ml_set_device_address(?, ?, ?, ?, ?, ?)", d[1], "email", d[0] + "@localhost", "y", "n", "test");
            sql("call ml_set_listening(?, ?, ?, ?, ?)", d[0], d[1], "y", "n", "test");
        }
        // bob's datagram arrives and carol's send fails; both are expected to end up mailed.
        sql("insert into req values (?, ?), (?, ?)", 1, "bob", 2, "carol");
        assertTrue(receiveUdp().endsWith("subject\nbody"));
        t.join(30000);
        assertTrue(mail.toString().contains("RCPT TO:<bob@localhost>") && mail.toString().contains("body")
            && mail.toString().contains("RCPT TO:<carol@localhost>"), mail.toString());
        // No _UDP_ address stays active after the two UDP failures.
        assertEquals(0, sql("select count(*) from ml_device_address where medium = ? and active = ?", "_UDP_", "y"));
        waitFor("select count(*) from req", 0);
        smtp.close();
    }

    /** Starts a notifier with a device tracker and opens the listener stream of user bob. */
    private Socket listenerOfBob() throws Exception {
        // The tracker is given only the sync gateway, so notifications reach bob through the
        // listener connection.
        start("N", "DeviceTracker(D).sync_gateway=S\n"
            + "Notifier(N).request_cursor=select id, 'D', 'subject', 'body', address from req\n", REQ);
        sql("call ml_add_user('bob', null)");
        // A raw socket to the server's port speaks the sync protocol through command() and
        // response().
        Socket s = new Socket("localhost", server.getPort());
        s.setSoTimeout(30000);
        command(s.getOutputStream(), ProtocolCommand.MLCMD_USER_INFO, new byte[] {3, 0, 'b', 'o', 'b', 0, 0, 0, 0, 2, 0, (byte) 0xd9, 0x38}); // USER_INFO: bob, ""
        command(s.getOutputStream(), ProtocolCommand.MLCMD_START_ACTIONS, new byte[0]); // START_ACTIONS
        return s;
    }

    @Test
    void listenerCommandsRecordTheDeviceAndTakeNotifications() throws Exception {
        Socket s = listenerOfBob();
        OutputStream out = s.getOutputStream();
        DataInputStream in = new DataInputStream(s.getInputStream());
        command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, bytes(1, 5, "UTF-8", 4, "dev1", 9, "127.0.0.1", 0x39, 0x13, 5, 0, "phone")); // engage
        command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, bytes(3, 5, "_UDP_", 9, "127.0.0.1", 1));          // medium
        command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, bytes(4, 3, "bob", 1));                            // recipient
        command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, bytes(6));                                         // NotifyMe
        // Each command gets exactly one response: two from listenerOfBob plus these four make the
        // six read here.
        for (int i = 0; i < 6; i++) {
            // Offset 5 holds the response id, per the layout response() rebuilds.
            assertTrue(response(in).getShort(5) != ProtocolResponse.MLRESP_ERROR); // no ERROR
        }
        // The engage command stored the device with its control port and address.
        assertEquals(0x1339, sql("select control_port from ml_device where device_name = ? and address = ?", "dev1", "127.0.0.1"));
        assertEquals(1, sql("select count(*) from ml_device_address where device_name = ? and medium = ?", "dev1", "_UDP_"));
        assertEquals(1, sql("select count(*) from ml_listening where name = ? and device_name = ?", "bob", "dev1"));

        // The new request is pushed to the open connection as a response.
        sql("insert into req values (5, 'bob')");
        ByteBuffer b = response(in);
        // The body starts at offset 7; its first token is parsed back into the confirmation, and
        // its second is the request id 5.
        String[] sent = new String(b.array(), 7, b.limit() - 7, "UTF-8").split("\\s");
        assertEquals("5", sent[1]);
        // Exactly 16 bytes (1 + 4 + 4 + 4 + 1 + 2), so array() carries no trailing zeros;
        // little-endian like command().
        ByteBuffer confirm = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).put((byte) 5)
            .putInt(Integer.parseInt(sent[0])).putInt(5).putInt(0).put((byte) 0).putShort((short) 0);
        command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, confirm.array());
        // After the confirmation, the request is deleted.
        waitFor("select count(*) from req", 0);
        s.close();
    }

    @Test
    void deviceEngagingAgainStillTakesNotifications() throws Exception {
        Socket s = listenerOfBob();
        OutputStream out = s.getOutputStream();
        DataInputStream in = new DataInputStream(s.getInputStream());
        // Engaging twice must not break later delivery.
        for (int i = 0; i < 2; i++) {                                       // engage, and again
            command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, bytes(1, 5, "UTF-8", 4, "dev1", 9, "127.0.0.1", 0x39, 0x13, 5, 0, "phone"));
        }
        command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, bytes(4, 3, "bob", 1));                            // recipient
        command(out, ProtocolCommand.MLCMD_SIS_IN_ORDER, bytes(6));                                         // NotifyMe
        // Two responses from listenerOfBob plus one for each of the four commands make six.
        for (int i = 0; i < 6; i++) {
            response(in);
        }
        sql("insert into req values (5, 'bob')");
        ByteBuffer b = response(in);
        assertTrue(new String(b.array(), 7, b.limit() - 7, "UTF-8").endsWith("subject\nbody"));
        s.close();
    }

    /**
     * Strings become their UTF-8 bytes and integers their low byte; callers put each string's byte
     * count just before it, e.g. 3 before bob. The 100-byte buffer bounds one argument list, and
     * the result is trimmed to what was written.
     */
    private static byte[] bytes(Object... parts) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(100);
        for (Object p : parts) {
            if (p instanceof String) {
                b.put(((String) p).getBytes("UTF-8"));
            } else {
                b.put(((Integer) p).byteValue());
            }
        }
        return java.util.Arrays.copyOf(b.array(), b.position());
    }

    private static void command(OutputStream out, int id, byte[] args) throws Exception {
        // The length counts everything after itself, 2 + 1 + 2 + args: bytes(6) is one byte,
        // giving length 6 in an 8-byte frame.
        out.write(ByteBuffer.allocate(7 + args.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) (5 + args.length))
            .putShort((short) 1).put((byte) 0).putShort((short) id).put(args).array());
    }

    /** A response: length, handle, flags, id, body. */
    private static ByteBuffer response(DataInputStream in) throws Exception {
        // DataInputStream reads big-endian, so the bytes are reversed to get the little-endian
        // length, masked to 0..65535.
        byte[] r = new byte[Short.reverseBytes(in.readShort()) & 0xffff];
        in.readFully(r);
        ByteBuffer b = ByteBuffer.allocate(r.length + 2).order(ByteOrder.LITTLE_ENDIAN);
        // The length is put back in front so that offsets match the frame command() writes (id at
        // 5, body from 7); flip sets the limit to the frame's end.
        return b.putShort((short) r.length).put(r).flip().position(0);
    }
}
