/*
 * Presents a JDBC connection as a deployment location whose writer runs SQL against it. newWriter
 * finds the database engine by the connection's product name and returns that engine's SQL parser
 * for the connection, with system message delivery. toString gives the connection URL with its
 * password segment removed.
 */
package welredex.ml.design.deploy;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.system.DBEngine;
import welredex.ml.system.installupgrade.MetaSqlParser;
import welredex.ml.system.installupgrade.UserMessageDeliverer;

import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * 
 * A deployment location that is a database connection.
 * 
 * Deployment output is written through a SQL parser
 * that executes it against the connection.
 *
 */
public class ConnectionLocation extends DeployLocation<Connection, SQLException> {
    
    public ConnectionLocation(Connection target) {
        super (target);
    }
    
    public void close () throws SQLException {
        getLocation().close();
    }
    
    @Override
    public String toString() {
        try {
            return trimURL (getLocation().getMetaData().getURL());
        } catch (SQLException ex) {
            // toString cannot throw a checked exception, so a metadata failure is rethrown
            // unchecked.
            throw new IllegalStateException (ex);
        }
    }

    @Override
    protected Writer newWriter (StatusCallback callback) throws SQLException {
        Connection con = this.getLocation();
        // With no connection there is nothing to execute against, so no writer is returned.
        if (con == null) {
            return null;
        }
        MetaSqlParser p = DBEngine.find (con.getMetaData().getDatabaseProductName())
            ._cwf.createWriter (con, false);
        p.setMessageDeliverer (new UserMessageDeliverer.SystemMessageDeliverer());
        return p;
    }

    // Removes the ";PWD=..." part from the URL.
    private String trimURL(String url) {
        StringBuilder buf = new StringBuilder();
        int n;
        // Only the search uses the upper-cased copy, so the key matches in any letter case; the
        // cut is made on the original URL.
        String constUrl = url.toUpperCase();
        if (0 <= (n = constUrl.indexOf(";PWD="))) {
            buf.append(url.substring(0, n));
            int m;
            // The part from ";PWD=" up to the next semicolon is dropped, so
            // "jdbc:x;UID=a;PWD=s;ENG=d" becomes "jdbc:x;UID=a;ENG=d"; with no later semicolon
            // everything from ";PWD=" on is dropped.
            if (0 <= (m = url.indexOf(";", n + 1))) {
                buf.append(url.substring(m));
            }
            url = buf.toString();
        }
        return url;
     }
}
