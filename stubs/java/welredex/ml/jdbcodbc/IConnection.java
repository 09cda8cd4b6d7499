// Stand-in for the sync server's connection type (welredex.ml.jdbcodbc); SyncServer.makeConnection returns one.
package welredex.ml.jdbcodbc;

import java.sql.Connection;
import java.sql.SQLException;

/** A server connection with numeric attributes. */
public interface IConnection extends Connection {
    /** Attribute 1209: 1 when the connection to the database is lost, else 0. */
    int getNumAttr(int attribute) throws SQLException;
}
