package welredex.ml.system.installupgrade;

import java.sql.Connection;

/**
 * Runs SQL scripts on a connection, one batch at a time; a "go" line ends a batch.
 */
public class AseConnectionWriter extends SimpleConnectionWriter {
    public AseConnectionWriter(Connection con, boolean closeConn) {
        super(con, closeConn);
        setSeparatorPattern(AsaConnectionWriter.SEPARATOR_PAT);
        _meta.transition(null, null, 0, 0);
    }
}
