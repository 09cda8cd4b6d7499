/*
 * Stand-in for the sync server, the host program that can't be had here. It reads a settings file (see
 * stubs/syncserver.properties), creates the start classes with its ServerContext (welredex.ml.script), runs
 * synchronizations: the scripts stored for their events in the system tables (no rows are synchronized),
 * and answers the stream protocol on a TCP port of this machine (Client), with its monitor stream
 * (MonitorStream), which it ends with the shutdown event when it stops. A database without the system
 * tables gets them from /mlscripts/setup/syncsa.sql.
 * Commands on stdin: "sync <user> <script version> [remote id]" runs a synchronization; "stop" stops.
 */
package standin.syncserver;

import welredex.ml.jdbcodbc.IConnection;
import welredex.ml.protocol.ProtocolResponse;
import welredex.ml.script.DBConnectionContext;
import welredex.ml.script.MLServerContext;
import welredex.ml.script.ShutdownListener;
import welredex.ml.script.UserListener;
import welredex.ml.script.UserListenerFactory;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class SyncServer implements MLServerContext {
    private static final String CONNECTION_SCRIPT = "select s.script, s.script_language from ml_connection_script e"
        + " join ml_script_version v on v.version_id = e.version_id join ml_script s on s.script_id = e.script_id"
        + " where v.name = ? and e.event = ?";
    private static final String TABLE_SCRIPT = "select s.script, s.script_language from ml_table_script e"
        + " join ml_script_version v on v.version_id = e.version_id join ml_script s on s.script_id = e.script_id"
        + " join ml_table t on t.table_id = e.table_id where v.name = ? and e.event = ? and t.name = ?";
    private static final String TABLES = "select t.name from ml_table t where t.table_id in (select e.table_id"
        + " from ml_table_script e join ml_script_version v on v.version_id = e.version_id where v.name = ?)"
        + " order by t.table_id";

    final MonitorStream monitor = new MonitorStream(this);
    final Map<Long, Client> listenerClients = new ConcurrentHashMap<>();
    final AtomicInteger activeSyncs = new AtomicInteger(), clients = new AtomicInteger();
    private final Properties settings;
    private final List<ShutdownListener> shutdownListeners = new CopyOnWriteArrayList<>();
    private final List<Object> started = new ArrayList<>();
    private final Map<String, Timestamp> lastDownload = new ConcurrentHashMap<>();
    private final AtomicInteger syncIds = new AtomicInteger();
    private volatile UserListenerFactory qanyListenerFactory;
    private ServerSocket serverSocket;

    public SyncServer(Properties settings) {
        this.settings = settings;
    }

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (Reader r = new FileReader(args[0])) {
            settings.load(r);
        }
        SyncServer server = new SyncServer(settings);
        server.start();
        Thread hook = new Thread(server::stop); // Ctrl-C
        Runtime.getRuntime().addShutdownHook(hook);
        System.out.println("Sync server stand-in: stream protocol on port " + server.getPort());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("stop")) {
                // stopped before the exit: the database closes in a shutdown hook of its own
                Runtime.getRuntime().removeShutdownHook(hook);
                server.stop();
                System.exit(0);
            } else if (w[0].equals("sync") && w.length >= 3) {
                server.synchronize(w[1], w.length > 3 ? w[3] : w[1], w[2]);
            } else if (!w[0].isEmpty()) {
                System.out.println("commands: sync <user> <script version> [remote id] | stop");
            }
        }
    }

    /** Sets up the database if needed, creates the start classes, then serves the port. */
    public void start() throws Exception {
        String driver = settings.getProperty("database.driver");
        if (driver != null) {
            Class.forName(driver);
        }
        setUpDatabase();
        // start.N=class, started in the order of N after setting its system properties start.N.<name>=value
        TreeMap<Integer, String> classes = new TreeMap<>();
        for (String key : settings.stringPropertyNames()) {
            if (key.matches("start\\.\\d+")) {
                classes.put(Integer.valueOf(key.substring(6)), settings.getProperty(key).trim());
            }
        }
        for (Map.Entry<Integer, String> c : classes.entrySet()) {
            String prefix = "start." + c.getKey() + ".";
            for (String key : settings.stringPropertyNames()) {
                if (key.startsWith(prefix)) {
                    System.setProperty(key.substring(prefix.length()), settings.getProperty(key));
                }
            }
            started.add(construct(Class.forName(c.getValue()), this));
        }
        serverSocket = new ServerSocket(Integer.parseInt(settings.getProperty("port", "2439").trim()), 50,
            InetAddress.getLoopbackAddress());
        new Thread(this::accept, "stream protocol").start();
        monitor.startSampling();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Calls the shutdown listeners, ends the monitor streams and closes the port. */
    public void stop() {
        monitor.shutdown();
        for (ShutdownListener l : shutdownListeners) {
            l.shutdownPerformed(this);
        }
        shutdownListeners.clear();
        try {
            serverSocket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    private void accept() {
        while (true) {
            try {
                Thread t = new Thread(new Client(this, serverSocket.accept()), "stream client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return; // the port was closed
            }
        }
    }

    private void setUpDatabase() throws Exception {
        try (Connection c = makeConnection(); Statement st = c.createStatement()) {
            try {
                st.executeQuery("select count(*) from ml_user").close();
                return;
            } catch (SQLException e) {
                System.out.println("Creating the system tables");
            }
            String script = new String(SyncServer.class.getResourceAsStream("/mlscripts/setup/syncsa.sql").readAllBytes(),
                StandardCharsets.UTF_8);
            for (String sql : script.split("(?im)^\\s*go\\s*$")) {
                if (!sql.replaceAll("(?m)^\\s*--.*$", "").isBlank()) {
                    st.execute(sql);
                }
            }
        }
    }

    /** Creates cls with its public constructor that takes arg. */
    static Object construct(Class<?> cls, Object arg) throws Exception {
        for (Constructor<?> c : cls.getConstructors()) {
            if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(arg)) {
                try {
                    return c.newInstance(arg);
                } catch (InvocationTargetException e) {
                    throw cause(e);
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + " has no constructor taking " + arg.getClass().getName());
    }

    private static Exception cause(InvocationTargetException e) {
        return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }

    public Connection makeConnection() throws SQLException {
        Properties p = new Properties();
        for (String key : new String[] {"user", "password"}) {
            if (settings.getProperty("database." + key) != null) {
                p.setProperty(key, settings.getProperty("database." + key));
            }
        }
        Connection c = DriverManager.getConnection(settings.getProperty("database.url"), p);
        return (Connection) Proxy.newProxyInstance(IConnection.class.getClassLoader(), new Class<?>[] {IConnection.class},
            (proxy, m, args) -> {
                if (m.getName().equals("getNumAttr")) {
                    // attribute 1209: 1 when the connection to the database is lost
                    if (!args[0].equals(1209)) {
                        throw new SQLException("Unknown connection attribute " + args[0]);
                    }
                    return c.isValid(5) ? 0 : 1;
                }
                try {
                    return m.invoke(c, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
    }

    public void addShutdownListener(ShutdownListener listener) {
        shutdownListeners.add(listener);
    }

    public void setQanyListenerFactory(UserListenerFactory factory) {
        qanyListenerFactory = factory;
    }

    UserListener createQanyListener() {
        UserListenerFactory f = qanyListenerFactory;
        return f == null ? null : f.createUserListener();
    }

    public boolean replyNotify(long userClient, int commandHandle, boolean success, byte[] data, int len) {
        Client c = listenerClients.get(userClient);
        return c != null && c.respond(commandHandle, success ? Client.OK : Client.ERROR, Arrays.copyOf(data, len));
    }

    public void closeUserClient(long userClient) {
        listenerClients.remove(userClient);
    }

    /** Client status AUTH for user and password: 1 accepted, 4 unknown user or wrong password. */
    int authenticate(String user, String password) {
        try (Connection c = makeConnection();
             PreparedStatement ps = c.prepareStatement("select hashed_password from ml_user where name = ?")) {
            ps.setString(1, user);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return ProtocolResponse.MLRESP_AUTH_FAILED;
                }
                byte[] hash = rs.getBytes(1);
                return hash == null || Arrays.equals(hash,
                    MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)))
                    ? ProtocolResponse.MLRESP_AUTH_SUCCEEDED : ProtocolResponse.MLRESP_AUTH_FAILED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ProtocolResponse.MLRESP_AUTH_FAILED;
        }
    }

    /** Runs a synchronization of user with the scripts of a version; true if it completed. */
    public boolean synchronize(String user, String remoteId, String version) {
        int id = syncIds.incrementAndGet();
        activeSyncs.incrementAndGet();
        monitor.event(MonitorStream.SYNC_REQUEST, id);
        Timestamp last = lastDownload.getOrDefault(user, new Timestamp(0));
        Timestamp now = new Timestamp(System.currentTimeMillis());
        boolean ok = false;
        int tableCount = 0;
        try (Connection c = makeConnection()) {
            c.setAutoCommit(false);
            Sync s = new Sync(c, remoteId, version);
            List<String> tables = s.tables();
            tableCount = tables.size();
            s.run(null, "begin_connection");
            monitor.event(MonitorStream.AUTHENTICATE_USER, id, user, version);
            s.run(null, "begin_synchronization");
            monitor.event(MonitorStream.BEGIN_SYNCHRONIZATION, id);
            s.run(null, "begin_upload", last, user);
            for (String t : tables) {
                s.run(t, "begin_upload", t, user);
                s.run(t, "end_upload", t, user);
            }
            s.run(null, "end_upload", last, user);
            monitor.event(MonitorStream.UPLOAD, id);
            c.commit();
            monitor.event(MonitorStream.PREPARE_FOR_DOWNLOAD, id, new int[13]);
            s.run(null, "prepare_for_download", last, user);
            s.run(null, "begin_download", last, user);
            for (String t : tables) {
                s.run(t, "begin_download", last, t, user);
                s.run(t, "end_download", last, t, user);
            }
            s.run(null, "end_download", last, user);
            monitor.event(MonitorStream.DOWNLOAD, id);
            c.commit();
            monitor.event(MonitorStream.END_SYNCHRONIZATION, id, new int[6]);
            s.run(null, "end_synchronization");
            s.run(null, "end_connection");
            c.commit();
            lastDownload.put(user, now);
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // warnings, errors, deadlocks, tables, connection retries; completed
        monitor.event(MonitorStream.SYNCHRONIZATION_COMPLETED, id, new int[] {0, ok ? 0 : 1, 0, tableCount, 0}, ok ? 1 : 0);
        activeSyncs.decrementAndGet();
        System.out.println("Synchronization " + id + " of " + user + " (version " + version + "): "
            + (ok ? "completed" : "failed"));
        return ok;
    }

    /** The database connection of one synchronization and the handlers of its Java scripts. */
    private static class Sync implements DBConnectionContext {
        private final Connection connection;
        private final String remoteId, version;
        private final Map<Class<?>, Object> handlers = new HashMap<>();

        Sync(Connection connection, String remoteId, String version) {
            this.connection = connection;
            this.remoteId = remoteId;
            this.version = version;
        }

        public Connection getConnection() {
            return connection;
        }

        public String getRemoteID() {
            return remoteId;
        }

        List<String> tables() throws SQLException {
            List<String> tables = new ArrayList<>();
            try (PreparedStatement ps = connection.prepareStatement(TABLES)) {
                ps.setString(1, version);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        tables.add(rs.getString(1));
                    }
                }
            }
            return tables;
        }

        /** Runs the script of the event (of table, or of the connection if table is null) with values. */
        void run(String table, String event, Object... values) throws Exception {
            String script, language;
            try (PreparedStatement ps = connection.prepareStatement(table == null ? CONNECTION_SCRIPT : TABLE_SCRIPT)) {
                ps.setString(1, version);
                ps.setString(2, event);
                if (table != null) {
                    ps.setString(3, table);
                }
                try (ResultSet rs = ps.executeQuery()) {
                    if (!rs.next()) {
                        return;
                    }
                    script = rs.getString(1);
                    language = rs.getString(2);
                }
            }
            if (language.equalsIgnoreCase("java")) {
                callJava(script.trim(), values);
                return;
            }
            try (PreparedStatement ps = connection.prepareStatement(script)) {
                int n = Math.min(ps.getParameterMetaData().getParameterCount(), values.length);
                for (int i = 0; i < n; i++) {
                    ps.setObject(i + 1, values[i]);
                }
                ps.execute();
            }
        }

        /** class.method: the method of this sync's instance of the class gets the first values it takes. */
        private void callJava(String script, Object[] values) throws Exception {
            int dot = script.lastIndexOf('.');
            Class<?> cls = Class.forName(script.substring(0, dot));
            Object handler = handlers.get(cls);
            if (handler == null) {
                handlers.put(cls, handler = construct(cls, this));
            }
            for (Method m : cls.getMethods()) {
                if (m.getName().equals(script.substring(dot + 1)) && m.getParameterCount() <= values.length) {
                    try {
                        m.invoke(handler, Arrays.copyOf(values, m.getParameterCount()));
                        return;
                    } catch (InvocationTargetException e) {
                        throw cause(e);
                    }
                }
            }
            throw new NoSuchMethodException(script);
        }
    }
}
