package welredex.ml.system.installupgrade;

import welredex.ml.system.DBEngine;
import welredex.ml.system.Version;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

public interface InstallOrUpgrade {
    public boolean actionRequired();

    /**
     * Warnings for this Operation that are independent of database.
     * For instance, if the user is installing an older version of the 
     * ML System objects, that is independent of any installation 
     * database.
     * @return List of Warnings.
     */
    public Collection<Operation.Warning> getWarnings();

    public Operation asOperation();
    /**
     * Install the requested version of the system objects on the current database.
     * If a previous version of the system objects is present, that previous version
     * will be upgraded.  This operation is a convenience method for tools.
     *
     * @param database Cannot be null. The database to operate on.
     * @param messages if not null, deliver user messages here
     */
    public void doInstallOrUpgrade(Connection database, UserMessageDeliverer messages) throws OperationException;

    /**
     * Install the requested version of the system objects on the current database.
     * If a previous version of the system objects is present, that previous version
     * will be upgraded.
     *
     * @param out PrintWriter to emit the SQL.
     * @param messages if not null, deliver user messages here
     */
    public void doInstallOrUpgrade(PrintWriter out, UserMessageDeliverer messages) throws OperationException;

    public Version upgradeFrom();

    public String description();
    
    /**
     * Base for install and upgrade operations, which run as a CompoundOperation of their stages.
     */
    public abstract static class AbstractInstallOrUpgrade extends CompoundOperation implements InstallOrUpgrade {
        public AbstractInstallOrUpgrade(String serverType, Operation [] stages) {
            super(stages);
            this._serverType = serverType;
        }

        public Operation asOperation() {
            return this;
        }

        /**
         * Every install or upgrade counts as effective, whatever its stages are.
         */
        public boolean isEffective() {
            return true;
        }

        /**
     * Install the requested version of the ML system objects on the current database.
     * If a previous version of the ML system objects is present, that previous version
     * will be upgraded.  This is a convenience method for tools.
     *
     * @param database Cannot be null. The database to install on.
     * @param messages if not null, deliver user messages here
     */
        public void doInstallOrUpgrade(Connection database, UserMessageDeliverer messages) throws OperationException {
            DBEngine dbVendor = null;
            try {
                // The engine is chosen from the product name the JDBC driver reports, not from
                // _serverType. A SQLException here is rethrown as an OperationException.
                String n = database.getMetaData().getDatabaseProductName();
                dbVendor = DBEngine.find(n);
            } catch (SQLException ex) {
                throw new OperationException(ex);
            }
            // Autocommit is off, so the writer runs the statements without committing each one.
            MetaSqlParser cw =
                dbVendor._cwf.createWriter(database, /* autocommit = */ false);

            cw.setMessageDeliverer(messages);
            // The parser is itself the Writer, so the SQL text written here goes straight to the
            // connection.
            PrintWriter out = new PrintWriter(cw);
            doInstallOrUpgrade(out, messages);
            try {
                // Closing flushes the last statement. An Unhandled raised while closing is
                // dropped, so that statement causes no failure.
                out.close();
            } catch (AbstractConnectionWriter.Unhandled u) {
                // Unhandled statements are ignored when closing.
            }
        }
        protected String _serverType;
    }

}
