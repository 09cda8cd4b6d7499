package welredex.ml.protocol;

import standin.syncserver.SyncServer;
import welredex.ml.syncstrm2.JNIStream;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The sync server stand-in through the protocol classes over the stream library: sessions, a sync, its monitor events. */
class ProtocolStreamTest {
    @Test
    @Timeout(60)
    void syncShowsInMonitorStream(@TempDir Path dir) throws Exception {
        Properties settings = new Properties();
        settings.setProperty("database.driver", "standin.dbserver.Driver");
        settings.setProperty("database.url", "jdbc:dbserver:" + dir.resolve("db"));
        settings.setProperty("port", "0");
        SyncServer server = new SyncServer(settings);
        server.start();
        try (Connection c = server.makeConnection();
             PreparedStatement user = c.prepareStatement("call ml_add_user('u', ?)")) {
            user.setBytes(1, "pw".getBytes(StandardCharsets.UTF_8));
            user.execute();
            c.createStatement().execute("call ml_add_connection_script('v1', 'end_download',"
                + " 'insert into ml_property values (''sync'', ''test'', ?, ?)')");
        }
        assertEquals(4, open(server, "pw!", "").getAuthStatus());
        ProtocolStream monitor = open(server, "pw", "");
        assertEquals(1, monitor.getAuthStatus());
        assertEquals(21, varint(monitor));
        for (int i = 0; i < 6; i++) { // start time, server version
            varint(monitor);
        }
        string(monitor);
        varint(monitor);
        long properties = varint(monitor);
        for (int i = 0; i < properties; i++) { // id, name, has maximum [maximum], visible
            varint(monitor);
            string(monitor);
            if (varint(monitor) == 1) {
                varint(monitor);
            }
            varint(monitor);
        }

        ProtocolStream client = open(server, "pw", "v1");
        assertEquals(1, client.getAuthStatus());
        String syncUser = null;
        for (long event; (event = varint(monitor)) != 8; ) {
            varint(monitor);
            varint(monitor); // timestamp
            long values = event == 16 ? properties : event == 5 ? 14 : event == 7 ? 7 : 1; // sync id and stats
            for (int i = 0; i < values; i++) {
                varint(monitor);
            }
            if (event == 2) {
                syncUser = string(monitor);
                string(monitor);
            }
        }
        for (int i = 0; i < 8; i++) { // timestamp, sync id, 5 stats
            varint(monitor);
        }
        assertEquals(1, varint(monitor), "completed");
        assertEquals("u", syncUser);
        try (Connection c = server.makeConnection();
             ResultSet rs = c.createStatement().executeQuery("select property_value from ml_property")) {
            rs.next();
            assertEquals("u", rs.getString(1));
        }
        monitor.sendGoodbye();
        monitor.getResponses();
        monitor.closeConnection();
        server.stop();
    }

    /** HELLO, USER_INFO of user u, START_ACTIONS, END_ACTIONS (a script version asks for a sync), FLUSH. */
    private static ProtocolStream open(SyncServer server, String password, String version) throws Exception {
        JNIStream stream = new JNIStreamFactoryImpl().createStream("tcpip", "host=localhost;port=" + server.getPort());
        stream.openConnection();
        ProtocolStream ps = new ProtocolStream(stream, "test");
        ps.sendHello();
        ps.sendUserInfo("u", password, "remote", version);
        ps.sendStartActions();
        ps.sendEndActions();
        ps.sendFlush();
        ps.getResponses();
        return ps;
    }

    private static long varint(ProtocolStream s) throws IOException {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            int b = s.getInfoByteAsInt();
            v |= (long) (b & 0x7f) << shift;
            if (b < 0x80) {
                return v;
            }
        }
    }

    private static String string(ProtocolStream s) throws IOException {
        byte[] b = new byte[(int) varint(s)];
        s.getInfoBytes(b, 0, b.length);
        return new String(b, StandardCharsets.UTF_8);
    }
}
