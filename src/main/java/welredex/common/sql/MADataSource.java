/*
 * Supplies JDBC DataSources and a delegating Connection wrapper. MADataSource holds a name, a
 * statement cache size, an isolation level and the DataSource bookkeeping, and its subclasses
 * supply getConnection(). createTransactionContext wraps whatever getConnection() returns in a
 * mode-1 MAConnection, saves the old auto-commit flag, turns auto-commit off and hands the wrapper
 * out. Callers may close() that wrapper freely, because mode 1 ignores close().
 * closeTransactionContext must later receive that same object: it commits or rolls back, restores
 * the saved flag and forceClose()s the wrapped connection.
 */
package welredex.common.sql;

import java.io.PrintWriter;
import java.sql.*;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Base of the project's DataSources: a DataSource with a statement cache size and a name that can be reset
 * (its cached connections dropped) and that hands out transaction contexts: connections that stay out of
 * auto-commit, survive close() by the repositories and end with closeTransactionContext (commit or rollback).
 */
public abstract class MADataSource implements DataSource
{
    /**
     * Set once by the constructor; both factories pass their argument through unchanged.
     */
    protected int pStmtCacheSize;
    /**
     * Used as the message of the SQLException that unwrap throws when this object does not
     * implement the requested interface; the single-connection factory leaves it null.
     */
    protected String name;
    /** transaction isolation of the transaction contexts; -1 leaves the connection's own */
    protected int isolation = -1;
    /**
     * Stored and returned only; this class neither writes to the log writer nor applies the
     * timeout itself.
     */
    private PrintWriter logWriter;
    private int loginTimeout;

    public MADataSource(int pStmtCacheSize, String name)
    {
        this.pStmtCacheSize = pStmtCacheSize;
        this.name = name;
    }

    /** A DataSource over one open connection; closing the connections it hands out leaves that one open. */
    public static MADataSource createDataSource(final Connection conn, int pStmtCacheSize) throws SQLException
    {
        // Every call returns a fresh mode-1 wrapper around the same conn, so callers that close()
        // what they get leave conn open, and conn's owner must close it. Isolation stays -1, so
        // transaction contexts keep conn's own level.
        return new MADataSource(pStmtCacheSize, null) {
            public Connection getConnection() { return new MAConnection(conn, 1); }
        };
    }

    /** A DataSource handing on to another one; transaction contexts get the given isolation (-1: unchanged). */
    public static MADataSource createDataSource(final DataSource ds, int pStmtCacheSize, int isolation, String name)
        throws SQLException
    {
        // reset() is passed on only when the target is itself an MADataSource; for any other
        // DataSource it does nothing.
        MADataSource mads = new MADataSource(pStmtCacheSize, name) {
            // Connections come straight from ds with no wrapper, so a plain close() by a caller
            // closes them as ds defines.
            public Connection getConnection() throws SQLException { return ds.getConnection(); }
            public void reset() { if (ds instanceof MADataSource) ((MADataSource) ds).reset(); }
        };
        // Set after construction because the constructor takes no isolation argument.
        mads.isolation = isolation;
        return mads;
    }

    /** Drops the cached connections, e.g. after an error on one of them. */
    public void reset()
    {
    }

    /**
     * Example with the single-connection factory: getConnection() already returns a mode-1
     * MAConnection over conn, and this wraps it again, so the final forceClose() calls only the
     * inner close(), which leaves conn open.
     */
    public Connection createTransactionContext() throws SQLException
    {
        MAConnection c = new MAConnection(getConnection(), 1);
        try {
            // Saves the connection's current auto-commit flag in the package-private field, so
            // that closeTransactionContext can put it back.
            c.autoCommit = c.getAutoCommit();
            c.setAutoCommit(false);
            // Applied only for 0 or above; the default -1 leaves the level unchanged. The level is
            // not restored when the context closes.
            if (isolation >= 0)
                c.setTransactionIsolation(isolation);
        } catch (SQLException | RuntimeException e) {
            // On any failure during setup the wrapped connection is force-closed before
            // rethrowing. A failure of that close is attached to the original exception as
            // suppressed instead of replacing it.
            try {
                c.forceClose();
            } catch (SQLException e2) {
                e.addSuppressed(e2);
            }
            throw e;
        }
        return c;
    }

    /**
     * context must be an object returned by createTransactionContext; anything else makes this
     * cast throw ClassCastException.
     */
    public void closeTransactionContext(Object context, boolean commit) throws SQLException
    {
        MAConnection c = (MAConnection) context;
        try {
            if (commit)
                c.commit();
            else
                c.rollback();
            // Restores the flag saved at creation, and runs only if commit or rollback succeeded.
            c.setAutoCommit(c.autoCommit);
        } finally {
            // In finally, so the wrapped connection is closed even when commit, rollback or the
            // restore throws; that exception still propagates.
            c.forceClose();
        }
    }

    /**
     * Only the no-argument getConnection is supported; a call with per-call credentials always
     * fails.
     */
    public Connection getConnection(String user, String password) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public PrintWriter getLogWriter() throws SQLException { return logWriter; }
    public void setLogWriter(PrintWriter out) throws SQLException { logWriter = out; }
    public void setLoginTimeout(int seconds) throws SQLException { loginTimeout = seconds; }
    public int getLoginTimeout() throws SQLException { return loginTimeout; }
    public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Returns this object cast to iface if it implements iface; otherwise throws an SQLException
     * whose message is name.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException { if (isWrapperFor(iface)) return iface.cast(this); throw new SQLException(name); }
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }

    /**
     * A connection handing all work to another one. close() closes that one only in mode 0; in any other
     * mode it is pooled or borrowed and stays open until forceClose().
     */
    public static class MAConnection implements Connection
    {
        /**
         * The delegate. Every JDBC call below goes to it unchanged, except close(), unwrap and
         * isWrapperFor.
         */
        protected Connection conn;
        protected int mode;
        /**
         * Auto-commit flag saved by createTransactionContext; it is package-private so that
         * MADataSource can read and write it.
         */
        boolean autoCommit;

        public MAConnection(Connection conn, int mode)
        {
            this.conn = conn;
            this.mode = mode;
        }

        /**
         * In any mode but 0 this does nothing, which lets repository code close connections inside
         * a transaction without ending it.
         */
        public void close() throws SQLException { if (mode == 0) conn.close(); }
        public void forceClose() throws SQLException { conn.close(); }

        public Statement createStatement() throws SQLException { return conn.createStatement(); }
        public PreparedStatement prepareStatement(String sql) throws SQLException { return conn.prepareStatement(sql); }
        public CallableStatement prepareCall(String sql) throws SQLException { return conn.prepareCall(sql); }
        public String nativeSQL(String sql) throws SQLException { return conn.nativeSQL(sql); }
        public void setAutoCommit(boolean b) throws SQLException { conn.setAutoCommit(b); }
        public boolean getAutoCommit() throws SQLException { return conn.getAutoCommit(); }
        public void commit() throws SQLException { conn.commit(); }
        public void rollback() throws SQLException { conn.rollback(); }
        public boolean isClosed() throws SQLException { return conn.isClosed(); }
        public DatabaseMetaData getMetaData() throws SQLException { return conn.getMetaData(); }
        public void setReadOnly(boolean b) throws SQLException { conn.setReadOnly(b); }
        public boolean isReadOnly() throws SQLException { return conn.isReadOnly(); }
        public void setCatalog(String s) throws SQLException { conn.setCatalog(s); }
        public String getCatalog() throws SQLException { return conn.getCatalog(); }
        public void setTransactionIsolation(int level) throws SQLException { conn.setTransactionIsolation(level); }
        public int getTransactionIsolation() throws SQLException { return conn.getTransactionIsolation(); }
        public SQLWarning getWarnings() throws SQLException { return conn.getWarnings(); }
        public void clearWarnings() throws SQLException { conn.clearWarnings(); }
        public Statement createStatement(int t, int c) throws SQLException { return conn.createStatement(t, c); }
        public PreparedStatement prepareStatement(String sql, int t, int c) throws SQLException { return conn.prepareStatement(sql, t, c); }
        public CallableStatement prepareCall(String sql, int t, int c) throws SQLException { return conn.prepareCall(sql, t, c); }
        public Map<String, Class<?>> getTypeMap() throws SQLException { return conn.getTypeMap(); }
        public void setTypeMap(Map<String, Class<?>> map) throws SQLException { conn.setTypeMap(map); }
        public void setHoldability(int h) throws SQLException { conn.setHoldability(h); }
        public int getHoldability() throws SQLException { return conn.getHoldability(); }
        public Savepoint setSavepoint() throws SQLException { return conn.setSavepoint(); }
        public Savepoint setSavepoint(String name) throws SQLException { return conn.setSavepoint(name); }
        public void rollback(Savepoint sp) throws SQLException { conn.rollback(sp); }
        public void releaseSavepoint(Savepoint sp) throws SQLException { conn.releaseSavepoint(sp); }
        public Statement createStatement(int t, int c, int h) throws SQLException { return conn.createStatement(t, c, h); }
        public PreparedStatement prepareStatement(String sql, int t, int c, int h) throws SQLException { return conn.prepareStatement(sql, t, c, h); }
        public CallableStatement prepareCall(String sql, int t, int c, int h) throws SQLException { return conn.prepareCall(sql, t, c, h); }
        public PreparedStatement prepareStatement(String sql, int keys) throws SQLException { return conn.prepareStatement(sql, keys); }
        public PreparedStatement prepareStatement(String sql, int[] cols) throws SQLException { return conn.prepareStatement(sql, cols); }
        public PreparedStatement prepareStatement(String sql, String[] cols) throws SQLException { return conn.prepareStatement(sql, cols); }
        public Clob createClob() throws SQLException { return conn.createClob(); }
        public Blob createBlob() throws SQLException { return conn.createBlob(); }
        public NClob createNClob() throws SQLException { return conn.createNClob(); }
        public SQLXML createSQLXML() throws SQLException { return conn.createSQLXML(); }
        public boolean isValid(int timeout) throws SQLException { return conn.isValid(timeout); }
        public void setClientInfo(String n, String v) throws SQLClientInfoException { conn.setClientInfo(n, v); }
        public void setClientInfo(Properties p) throws SQLClientInfoException { conn.setClientInfo(p); }
        public String getClientInfo(String n) throws SQLException { return conn.getClientInfo(n); }
        public Properties getClientInfo() throws SQLException { return conn.getClientInfo(); }
        public Array createArrayOf(String t, Object[] e) throws SQLException { return conn.createArrayOf(t, e); }
        public Struct createStruct(String t, Object[] a) throws SQLException { return conn.createStruct(t, a); }
        public void setSchema(String s) throws SQLException { conn.setSchema(s); }
        public String getSchema() throws SQLException { return conn.getSchema(); }
        public void abort(Executor e) throws SQLException { conn.abort(e); }
        public void setNetworkTimeout(Executor e, int ms) throws SQLException { conn.setNetworkTimeout(e, ms); }
        public int getNetworkTimeout() throws SQLException { return conn.getNetworkTimeout(); }
        /**
         * Answers for this wrapper first, and asks the delegate only when the wrapper itself does
         * not implement iface.
         */
        public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : conn.unwrap(iface); }
        public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || conn.isWrapperFor(iface); }
    }
}
