/*
 * Pools connections obtained from the server context and caps how many exist at once.
 * getConnection reuses an idle connection if it is still open, or else creates one and wraps it so
 * that closing it pushes it back on the idle stack and wakes one waiting caller. Callers block on
 * the data source's monitor while no connection is idle and the count has reached the cap. reset
 * force-closes the idle connections only and lowers the count for each.
 */
package welredex.message.server;

import welredex.common.sql.MADataSource;
import welredex.ml.script.FatalException;
import welredex.ml.script.ServerContext;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Stack;

/**
 * DataSource implementation for message/link
 */
public class MLDataSource extends MADataSource {

    protected ServerContext sc;
    /**
     * Counts connections created and not yet discarded, both idle and handed out, and is compared
     * against maxConnPoolSize.
     */
    private int connPoolSize = 0;
    private int maxConnPoolSize;
    private Stack availableConn = new Stack();

    /**
     * Creates a DataSource.
     *
     * @param id int - the unique identifier for this DataSource instance
     * @param name String - the logical DataSource name
     */
    public MLDataSource(ServerContext sc, int id, String name, int maxPoolSize) {
        super(id, name);
        this.sc = sc;
        this.maxConnPoolSize = maxPoolSize;
    }

    // Overridden methods.
    public synchronized Connection getConnection() throws SQLException {

        // at the maximum, wait until a connection is returned to the pool
        while (availableConn.empty() && connPoolSize >= maxConnPoolSize) {
            try {
                // Releases the monitor until a returned connection calls notify, and the loop
                // checks again after waking.
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new SQLException(e.getMessage());
            }
        }

        if (!availableConn.empty()) {
            Connection c = (Connection) availableConn.pop();
            if (!c.isClosed()) {
                return c;
            }
            // A closed idle connection is dropped and uncounted, so its replacement below keeps
            // the total within the cap; with a cap of 2 and a count of 2, the count goes to 1 and
            // then back to 2.
            connPoolSize--;
        }

        Connection newConn = null;
        try {
            newConn = sc.makeConnection();
        } catch (FatalException e) {
            throw new SQLException(e.getMessage());
        }

        newConn.setAutoCommit(true);

        // closing the wrapper returns it to the pool
        newConn = new MAConnection(newConn, 1) {
            public void close() throws SQLException {
                // Locking the data source, not the wrapper, guards the shared stack and allows
                // notify on the monitor that waiting callers use.
                synchronized (MLDataSource.this) {
                    availableConn.push(this);
                    MLDataSource.this.notify();
                }
                super.close();
            }
        };

        connPoolSize++;
        return newConn;

    }

    /**
     * Not supported.
     */
    public Connection getConnection(String dsUserName, String dsPassword) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public synchronized void reset() {
        Connection cachedConn = null;

        while (!availableConn.empty()) {
            cachedConn = (Connection) availableConn.pop();
            connPoolSize--;
            try {
                ((MAConnection)cachedConn).forceClose();
            } catch(SQLException e) {
                // If there is any exception just drop it for now.
            }
        }
    }

    public PrintWriter getLogWriter() throws SQLException {
        throw new UnsupportedOperationException();
    }

    public void setLogWriter(java.io.PrintWriter out) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public void setLoginTimeout(int seconds) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public int getLoginTimeout() throws SQLException {
        throw new UnsupportedOperationException();
    }
}
