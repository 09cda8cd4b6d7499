// Stand-in for the sync server's API (welredex.ml.script), implemented by standin.syncserver.SyncServer.
package welredex.ml.script;

import java.sql.Connection;
import java.sql.SQLException;

/** The database connection of one synchronization; handed to the Java scripts' classes. */
public interface DBConnectionContext {
    Connection getConnection() throws SQLException;

    /** The id of the remote database that synchronizes. */
    String getRemoteID();
}
