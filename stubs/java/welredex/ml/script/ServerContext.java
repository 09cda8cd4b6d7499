// Stand-in for the sync server's API (welredex.ml.script), implemented by standin.syncserver.SyncServer.
package welredex.ml.script;

import java.sql.Connection;
import java.sql.SQLException;

/** What the sync server offers a start class. */
public interface ServerContext {
    /** A new connection to the server's database. */
    Connection makeConnection() throws SQLException;

    /** Called when the server stops. */
    void addShutdownListener(ShutdownListener listener);
}
