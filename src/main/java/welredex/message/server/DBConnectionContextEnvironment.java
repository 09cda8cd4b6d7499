/*
 * Builds a server environment on an existing script database connection. The constructor fills
 * vendor-specific properties from that connection, checks the server schema, and then wraps the
 * same connection in a DataSource. Loggers are chosen by the context's remote id.
 */
package welredex.message.server;

import welredex.common.Logger;
import welredex.common.sql.MADataSource;
import welredex.ml.script.DBConnectionContext;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

class DBConnectionContextEnvironment extends MLEnvironment {

    private DataSource datasource;
    private DBConnectionContext dbConnContext;

    public DBConnectionContextEnvironment(Properties p, DBConnectionContext context) throws Launcher.LauncherException {
        super(p);
        this.dbConnContext = context;

        // Any SQLException during setup is logged and rethrown as a LauncherException, so the
        // constructor fails rather than continuing past a failed schema check.
        try {
            Connection conn = context.getConnection();
            DBMSProperties.setVendorSpecificProperties(conn, p);
            DBMSProperties.checkServerSchema(conn);
        } catch (SQLException sqlex) {
            getLogger().error(sqlex);
            throw new Launcher.LauncherException(sqlex);
        }
        // Runs only after the schema check, so a failing check leaves no DataSource created.
        datasource = createDataSource(context);
    }

    public Logger getLogger() {
    	return getLogger(dbConnContext.getRemoteID());
    }

    public DataSource getDataSource() {
        return datasource;
    }

    private DataSource createDataSource(DBConnectionContext context) throws Launcher.LauncherException {

        // Returns the existing DataSource on repeat calls; when called from the constructor the
        // field is still null, so a new one is made.
        if (datasource != null) return datasource;
        try {
            // only validates the property; the value itself is not used
            Integer.parseInt(props.getProperty("welredex.qa.db.pstmtCacheSize", "20"));
        }
        catch (NumberFormatException nfe) {
            throw new Launcher.LauncherException(
                    INVALID_PROPERTY.toString("welredex.qa.db.pstmtCacheSize"));
        }

        try {
            datasource = MADataSource.createDataSource(context.getConnection(), -1);
            return datasource;
        } catch (SQLException sqle) {
            throw new Launcher.LauncherException(sqle);
        }

    }


}
