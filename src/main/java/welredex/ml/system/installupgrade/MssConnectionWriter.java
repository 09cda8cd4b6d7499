package welredex.ml.system.installupgrade;

import java.sql.Connection;

/**
 * Runs SQL scripts on a connection, one batch at a time; a "go" line ends a batch.
 */
public class MssConnectionWriter extends SimpleConnectionWriter {
    public MssConnectionWriter(Connection con, boolean closeConn) {
        super(con, closeConn);
        setSeparatorPattern(AsaConnectionWriter.SEPARATOR_PAT);
        _meta.transition(null, null, 0, 0);
    }
}
