/*
 * Lists tables from the systable catalog and supplies the query a Table uses to load itself. open
 * runs a name-ordered listing, hasNext advances the shared cursor, and next builds a Table from
 * the current row, so hasNext must precede each next. The default listing contains only user
 * tables.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

// table set
public class TableSet extends DatabaseObjectSet {
    // constants
    static final int RSC_ID = 1;
    /**
     * Column positions in SQL_SELECT, read by Table.load.
     */
    static final int RSC_NAME = 2;
    static final int RSC_IS_SYSTEM = 3;
    static final int RSC_SYNC_TYPE = 4;
    
    // private constants
    private static final String SQL_SELECT =
     "SELECT T.object_id, T.table_name, T.table_type, T.sync_type "+
     " FROM systable T";
    /**
     * Appended after SQL_SELECT so the WHERE clause comes before ORDER BY.
     */
    private static final String SQL_SELECT_USER_TABLES_ONLY =
     " WHERE T.table_type = 'user'";
    /**
     * {0} is filled by MessageText.format with the name after database.prepareString.
     */
    private static final String SQL_SELECT_TABLE = SQL_SELECT +
     " WHERE T.table_name = '{0}'" +
     " FOR READ ONLY";
    private static final String SQL_SELECT_ALL_TABLES = SQL_SELECT +
     " ORDER BY T.table_name" +
     " FOR READ ONLY";
    private static final String SQL_SELECT_USER_TABLES = SQL_SELECT + SQL_SELECT_USER_TABLES_ONLY +
     " ORDER BY T.table_name" +
     " FOR READ ONLY";
    
    // static methods
    public static String getQueryStatement( Database database, String tableName ) {
        return getQueryStatement( database, tableName, false );
    }
    
    /**
     * A null name gives a listing, user tables only unless selectAllTables is true; a name gives a
     * single-table query, and selectAllTables is then ignored.
     */
    public static String getQueryStatement( Database database, String tableName, boolean selectAllTables ) {
        String sql;
        if( tableName == null ) {
            sql = selectAllTables ? SQL_SELECT_ALL_TABLES : SQL_SELECT_USER_TABLES;
        } else {
            sql = MessageText.format( SQL_SELECT_TABLE, new Object[] { database.prepareString( tableName ) } );
        }
        return sql;
    }
    
    // construction
    public TableSet( Database database ) {
        super( database );
    }
    
    // public methods
    public void open() throws SQLException {
        _query.open( getQueryStatement( _database, null ) );
        _isOpened = true;
    }
    
    public void open( boolean selectAllTables ) throws SQLException {
        _query.open( getQueryStatement( _database, null, selectAllTables ) );
        _isOpened = true;
    }
    
    /**
     * Closing an unopened set is allowed and just clears the flag.
     */
    public void close() throws SQLException {
        if( _isOpened ) {
            _query.close();
        }
        _isOpened = false;
    }
    
    public boolean hasNext() throws SQLException {
        if( !_isOpened )  return false;
        return _query.next();
    }
    
    /**
     * Each call makes a new Table loaded from the cursor's current row; it returns null when the
     * set is closed.
     */
    public Table next() throws SQLException {
        if( !_isOpened )  return null;
        Table table = new Table( _database );
        table.load( _query );
        return table;
    }
}
