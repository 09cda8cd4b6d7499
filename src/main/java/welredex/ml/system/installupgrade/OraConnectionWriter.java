package welredex.ml.system.installupgrade;

import java.sql.Connection;

/**
 * Runs SQL scripts on a connection, one batch at a time; a line holding only "/" ends a batch.
 */
public class OraConnectionWriter extends SimpleConnectionWriter {
    public OraConnectionWriter(Connection con, boolean closeConn) {
        super(con, closeConn);
        setSeparatorPattern("(?m:^/\\s*$)");
        _meta.transition(null, null, 0, 0);
    }
}
