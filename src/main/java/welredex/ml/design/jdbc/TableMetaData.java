package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * One table as described by a row of DatabaseMetaData.getTables. The fields never change after
 * construction, so the full name is built on first request and then reused.
 */
public class TableMetaData implements FullTableName {
    /**
     * Thrown when asked to cancel loading
     */
    public static class CancelledListTablesException extends RuntimeException {
        
    }

    /**
     * a Callback for listing Tables
     */
    public static interface Callback {
        /**
         * Return true to abandon the listing. listTables then throws CancelledListTablesException
         * instead of returning a partial list.
         */
        boolean cancelLoading();
    }
    
    private static final Logger logger = PackageLogger.logger;

    private String _catalog;
    private String _fullTableName;
    private String _remark;
    private String _schema;
    private String _table;
    private String _type;

    public TableMetaData(String catalog, String schema, String table, String type, String remark) {
        _catalog = catalog;
        _schema = schema;
        _table = table;
        _type = type;
        _remark = remark;
        _fullTableName = null;
    }

    /**
     * Reads the first five getTables columns in JDBC order: catalog, schema, table name, table
     * type and remarks. The cursor must already be on a row.
     */
    public TableMetaData(ResultSet rs) throws SQLException {
        _catalog = rs.getString(1);
        _schema = rs.getString(2);
        _table = rs.getString(3);
        _type = rs.getString(4);
        _remark = rs.getString(5);
        _fullTableName = null;
    }

    public String getCatalog() {
        return _catalog;
    }

    /**
     * Built on first call and cached. This is only valid because none of the name parts can change
     * afterwards.
     */
    public String getFullTableName() {
        if (_fullTableName == null) {
            _fullTableName = FullTableName.AbstractFullTableName.makeFullTableName(this);
        }
        return _fullTableName;
    }

    public String getRemark() {
        return _remark;
    }

    public String getSchema() {
        return _schema;
    }

    public String getTable() {
        return _table;
    }

    public String getType() {
        return _type;
    }

    /**
     * Case-sensitive substring test, so a type such as "SYSTEM TABLE" counts and "system table"
     * does not. A null type is never a system table.
     */
    public boolean isSystemTable() {
        boolean systemTable = false;
        if (_type != null) {
            systemTable = _type.indexOf("SYSTEM") != -1;
        }

        return systemTable;
    }

    /**
     * Lists all matching tables in the database.
     *
     * @param conn
     * @return List of TableMetaData
     * @throws SQLException
     */
    public static List listTables(Connection conn) throws SQLException {
        // A null filter keeps every table, and the null patterns and types place no restriction on
        // getTables.
        return listTables(conn.getMetaData(), null);
    }

    /**
     * Lists all matching tables in the database.
     *
     * @param dbmd
     * @return List of TableMetaData
     * @throws SQLException
     */
    public static List listTables(DatabaseMetaData dbmd) throws SQLException {
        return listTables(dbmd, null);
    }

    /**
     * Lists all matching tables in the database.
     *
     * @param conn
     * @param acceptor
     * @return List of TableMetaData
     * @throws SQLException
     */
    public static List listTables(Connection conn, TableFilter acceptor) throws SQLException {
        return listTables(conn.getMetaData(), acceptor);
    }

    /**
     * Lists all matching tables in the database.
     *
     * @param dbmd
     * @param acceptor
     * @return List of TableMetaData
     * @throws SQLException
     */
    public static List listTables(DatabaseMetaData dbmd, TableFilter acceptor) throws SQLException {
        return listTables(dbmd, acceptor, null, null, null, null, null);
    }

    /**
     * Lists tables.
     *
     * @param conn             the connection to connect with
     * @param acceptor         the filter for what to list - null if all
     * @param catalog          the catalog of tables to fetch - null if all
     * @param schema           the schema of the tables to fetch - null if all
     * @param table            the table to fetch - null if all
     * @param types            the types of tables to fetch - null if all
     * @return a list of TableMetaData
     * @throws SQLException
     */
    public static List listTables(Connection conn, TableFilter acceptor, String catalog, String schema, String table, String[] types) throws SQLException {
        return listTables(conn.getMetaData(), acceptor, catalog, schema, table, types, null);
    }

    /**
     * Lists tables.
     *
     * @param md               the metadata of the connection to connect with
     * @param acceptor         the filter for what to list - null if all
     * @param catalog          the catalog of tables to fetch - null if all
     * @param schema           the schema of the tables to fetch - null if all
     * @param table            the table to fetch - null if all
     * @param types            the types of tables to fetch - null if all
     * @param callback         a callback that allows cancelling the loading of tables.  null for no cancelling.
     * @return a list of TableMetaData
     * @throws SQLException    thrown if the connection has trouble talking to the database
     */
    public static List listTables(DatabaseMetaData md, TableFilter acceptor, String catalog, String schema, String table, String[] types, Callback callback) throws SQLException {
        // Every other listTables overload ends here.
        ResultSet rs = null;
        List lm = new ArrayList();
        try {
            rs = md.getTables(catalog, schema, table, types);
            // Cancellation is checked only once, after getTables returns and before any row is
            // read. The finally block still closes the result set when the exception is thrown.
            if ((callback != null) && callback.cancelLoading()) {
                throw new CancelledListTablesException();
            }

            while (rs.next()) {
                TableMetaData tmd = new TableMetaData(rs);
                // Rows are kept in the order the driver returns them.
                if (acceptor == null || acceptor.includeTable(tmd)) {
                    lm.add(tmd);
                }
            }
        } finally {
            Utils.close(rs);
        }

        return lm;
    }
}
