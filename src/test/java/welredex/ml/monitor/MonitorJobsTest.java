/*
 * Exercises monitor jobs that need no window. These are settings and watches saved to and read
 * from the settings file, graph line scales, saving and reopening .csv data, a failed stream save,
 * the circular session list, chart row assignment, export to database tables and connecting to a
 * SyncServer. user.home is pointed at a temporary directory before MLMonitor.settings is created,
 * and is restored after all tests. status() builds the one-sync MLStatus that the .csv and export
 * tests pass to the code under test.
 */
package welredex.ml.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.syncserver.SyncServer;
import welredex.ml.protocol.AuthenticationException;
import welredex.ml.syncstrm2.JNIStream;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;

/** The monitor's jobs that run without a window: settings, .csv files, export, connect. */
class MonitorJobsTest {

    @TempDir
    static Path home;

    /** What a worker thread reports to its listener. */
    static class Listener implements MLStatusFormatListener {
        /**
         * Set by statusCompleted and statusFailed; the tests read them after the calls return, to
         * tell success from failure.
         */
        MLStatus completed;
        String failed;
        public void statusStarted(MLStatus status) {}
        public void statusCompleted(MLStatus status) { completed = status; }
        public void statusFailed(String msg) { failed = msg; }
        public boolean setProgress(float percent) { return true; }
    }

    /**
     * Captured at class load, before settings() overrides the property.
     */
    static final String USER_HOME = System.getProperty("user.home");

    @BeforeAll
    static void settings() {
        // Set before the Settings is created and opened, so anything it derives from user.home
        // points at the temporary directory.
        System.setProperty("user.home", home.toString());
        // Replacing the static MLMonitor.settings makes this instance the shared one for the
        // class; settingsAndWatchesAreStoredAndRead writes through the same field.
        MLMonitor.settings = new Settings();
        assertTrue(MLMonitor.settings.openSettings());
    }

    @AfterAll
    static void userHome() {
        System.setProperty("user.home", USER_HOME);
    }

    /** A status with one completed sync of user u1 that has statistics for table t1. */
    static MLStatus status() {
        MLStatus status = new MLStatus();
        // Map.of is immutable, so the table-name map is copied into a HashMap that the status can
        // change.
        status.setTableNameMap(new java.util.HashMap<>(Map.of(1, "t1")));
        SyncSession s = new SyncSession(status, 1);
        s.setStartTime(1_000_000_000_000L);
        status.addSyncSession(1, s);
        s.setClient("u1");
        s.setVersion("v1");
        // Phase ends fall 10 ms apart, at 10 through 60 ms after the start time.
        for (int phase = 0; phase < 6; phase++)
            s.setPhaseEndTime(phase, 1_000_000_000_000L + 10 * (phase + 1));
        s.setConnStat(2, 7);
        // The 7 given here for table 1 is what exportFillsBothTables reads back as
        // upload_inserted_rows.
        s.setTableStat(1, 2, 7);
        status.syncSessionEnded(1);
        // The overall end is 100 ms after the start, which is the duration the .csv test reads
        // back.
        s.setPhaseEndTime(1_000_000_000_100L);
        s.setCompleteSession(true);
        return status;
    }

    @Test
    void settingsAndWatchesAreStoredAndRead() throws Exception {
        Settings s = MLMonitor.settings;
        s.setIntProperty("Width", 800);
        s.setColorProperty("Chart.Background", new MonitorColor(MonitorColor.teal, null));
        assertTrue(s.toggleBoolProperty("ShowGraph"));
        Watch watch = new Watch("mine", false);
        // Added to the shared WatchManager.instance so that writeWatchManager saves it together
        // with the watches already there.
        WatchManager.instance.getAllWatches().add(watch);
        s.writeWatchManager(WatchManager.instance);
        s.writeSettings();

        Settings read = new Settings();
        assertTrue(read.openSettings());
        assertEquals(800, read.getIntProperty("Width", 0));
        // A default of true that reads back as false shows the toggle was saved.
        assertFalse(read.getBoolProperty("ShowGraph", true));
        assertEquals("Teal", read.getColorProperty("Chart.Background", MonitorColor.white).getName());
        // Index 3: three watches come before the one added here.
        assertEquals("mine", read.readWatchManager().getAllWatches().get(3).getName());
    }

    @Test
    void graphLineScaleIsReadBack() {
        // Set and read through two separate GraphUI instances, so the value must round-trip
        // through stored settings rather than instance state.
        new GraphUI().setLineScale(0, 0.2);  // a built-in property, without maximum
        assertEquals(0.2, new GraphUI().getLineScale(0), 1e-9);
    }

    @Test
    void savedCsvOpensWithTheSameSyncs() {
        ByteArrayOutputStream csv = new ByteArrayOutputStream();
        Listener written = new Listener(), read = new Listener();
        MLStatus saved = status();
        saved.getSaveInfo().setSavePosition();  // as MainWindow does before it saves
        new CSVFile().write(csv, saved, written);
        new CSVFile().read(new ByteArrayInputStream(csv.toByteArray()), read);

        // The reopened status holds the single session of status(), with duration 100 from its
        // start and end times and connection statistic 2 still at 7.
        SyncSession s = (SyncSession) read.completed.getSyncSessions().get(0);
        assertEquals("u1", s.getClient());
        assertEquals(100, s.getDuration());
        assertEquals(7, s.getConnStat(2));
    }

    @Test
    void mlmSaveThatCannotWriteIsNotCompleted() throws Exception {
        // The single byte 21 matches the monitor stream version that the connect test decodes;
        // read() is called before the saver backs an MLStatus.
        StreamSaver saver = new StreamSaver(new ByteArrayInputStream(new byte[] {21}));
        saver.read();
        MLStatus status = new MLStatus(new MLMonitorStreamSaveInfo(saver));
        status.getSaveInfo().setSavePosition();
        Listener l = new Listener();
        // Every write throws, so the save must report through statusFailed and never call
        // statusCompleted.
        new MLMonitorStream().write(new OutputStream() {  // a full disk
            public void write(int b) throws IOException { throw new IOException("No space left on device"); }
        }, status, l);
        assertTrue(l.failed != null);
        assertEquals(null, l.completed);
    }

    @Test
    void sessionListKeepsItsOrderWhenItGrowsAndShrinks() {
        // Trace: adding 0..999 and removing the first 500 leaves 500..999. Adding 1000 gives 501
        // entries, and lowering the maximum to 800 keeps them all since 501 < 800, so index 0
        // holds 500 and index 500 holds 1000.
        CircularArrayList list = new CircularArrayList(5000, false);
        for (int i = 0; i < 1000; i++)
            list.add(i);
        for (int i = 0; i < 500; i++)
            list.remove(0);
        list.add(1000);        // past the end of the first array
        list.setMaxSize(800);  // Max syncs lowered in the options
        assertEquals(501, list.size());
        assertEquals(500, list.get(0));
        assertEquals(1000, list.get(500));
    }

    @Test
    void chartRowsOfAClientInOtherCaseStayInStep() {
        ClientRowAssigner rows = new ClientRowAssigner();
        MLStatus status = new MLStatus();
        // Bob and bob must share a row, giving two rows; row 0 goes to the first client seen and
        // carl takes row 1.
        String[] clients = {"Bob", "carl", "bob"};
        int[] assigned = new int[3];
        for (int i = 0; i < 3; i++) {
            SyncSession s = new SyncSession(status, i + 1);
            s.setClient(clients[i]);
            assigned[i] = rows.getRowAssignment(s);
        }
        assertEquals(assigned[0], assigned[2]);
        assertEquals(2, rows.getRowCount());
        assertEquals("carl", rows.getRowName(1));
    }

    @Test
    void exportFillsBothTables() throws Exception {
        Class.forName("standin.dbserver.Driver");
        try (Connection c = DriverManager.getConnection("jdbc:dbserver:mem:monitorexport")) {
            // Auto-commit is off; the exported rows are still visible on this same connection.
            c.setAutoCommit(false);
            Listener l = new Listener();
            new DatabaseExchange().export(c, status(), l, true, "by_sync", "by_table");
            assertEquals(null, l.failed);
            // user is quoted because it is a reserved word in SQL; the join on sync ties each
            // table row to its sync row.
            ResultSet rs = c.createStatement().executeQuery(
                "select s.\"user\", t.upload_inserted_rows from by_sync s join by_table t on t.sync = s.sync");
            assertTrue(rs.next());
            assertEquals("u1", rs.getString(1));
            assertEquals(7, rs.getInt(2));
        }
    }

    @Test
    void connectRefusesAWrongPassword() throws Exception {
        Properties p = new Properties();
        p.setProperty("database.driver", "standin.dbserver.Driver");
        p.setProperty("database.url", "jdbc:dbserver:mem:monitorserver;DB_CLOSE_DELAY=-1");
        p.setProperty("port", "0");
        SyncServer server = new SyncServer(p);
        server.start();
        try (Connection c = server.makeConnection();
             PreparedStatement ps = c.prepareStatement("insert into ml_user(name, hashed_password) values ('mon', ?)")) {
            // The stored password is the SHA-256 of the UTF-8 bytes of "secret"; the client sends
            // only the plain text when it authenticates.
            ps.setBytes(1, MessageDigest.getInstance("SHA-256").digest("secret".getBytes("UTF-8")));
            ps.executeUpdate();
        }
        try {
            // A wrong password must raise AuthenticationException carrying the
            // invalid-user-or-password status.
            AuthenticationException e = assertThrows(AuthenticationException.class,
                () -> connect(server.getPort()).authenticate("mon", "wrong"));
            assertEquals(MLMonitorStream.MLEAS_INVALID_USERID_OR_PASSWORD, e.getStatus());  // MainWindow's "Invalid user name or password"

            StreamInputStream in = connect(server.getPort());
            in.authenticate("mon", "secret");
            // After a successful login, the first int on the stream is 21.
            assertEquals(21, MLMonitorStream.decodeInt(in));  // the monitor stream's version
            in.close();
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    private static StreamInputStream connect(int port) throws Exception {
        // Opens a TCP/IP stream to the local server port and wraps it in a StreamInputStream;
        // callers authenticate next and close it when done.
        JNIStream stream = new JNIStreamFactoryImpl().createStream("tcpip", "host=localhost;port=" + port);
        stream.openConnection();
        StreamInputStream in = new StreamInputStream();
        in.setStream(stream);
        return in;
    }
}
