/*
 * Runs a logon source's connect call as a Runnable, so it can execute on another thread, and keeps
 * the resulting Connection for the caller to fetch afterwards.
 */
package welredex.ml.monitor;

import java.sql.Connection;

class ConnectingDialogClient implements Runnable {
    private com.sybase.asa.logon.LogonSource _dbsrc;

    Connection _connection;
    final MainWindow _window;

    ConnectingDialogClient(MainWindow window, com.sybase.asa.logon.LogonSource source) {
        _connection = null;
        _window = window;
        _dbsrc = source;
    }

    @Override
    public void run() {
        java.util.ArrayList alternates = new java.util.ArrayList();
        _connection = _dbsrc.connect(alternates);
    }

    /**
     * Returns null until run has stored the result of the connect call.
     */
    Connection getConnection() {
        return _connection;
    }
}
