/*
 * Lists index metadata from the database catalog by running one SQL query and turning each result
 * row into an Index object. getQueryStatement chooses one of four query shapes depending on
 * whether a table name and an index name are given. open runs that statement through the inherited
 * query and marks the set opened. hasNext then moves through the rows, and next builds an Index
 * from the current row. close releases the query and clears the opened flag.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

/**  An iterator used to return indexes
 */
public
class IndexSet extends DatabaseObjectSet
{
    /**
     * Positions, counted from 1, of the columns in SQL_SELECT's select list. The RSC_P_ entries
     * describe the primary index and primary table that a row points to through primary_table_id
     * and primary_index_id.
     */
    final static int RSC_TABLE_ID = 1;
    final static int RSC_INDEX_ID = 2;
    final static int RSC_COLUMN_LIST = 3;
    final static int RSC_TABLE_NAME = 4;
    final static int RSC_INDEX_NAME = 5;
    final static int RSC_INDEX_TYPE = 6;
    final static int RSC_P_TABLE_ID = 7;
    final static int RSC_P_INDEX_ID = 8;
    final static int RSC_NULLS = 9;
    final static int RSC_CHECK = 10;
    final static int RSC_HASH = 11;
    final static int RSC_P_INDEX_NAME = 12;
    final static int RSC_P_INDEX_TYPE = 13;
    final static int RSC_P_COLUMN_LIST = 14;
    final static int RSC_P_TABLE_NAME = 15;

    /**
     * Joins each index to its table and to a comma-separated list of its column names. The left
     * outer joins keep indexes that have no matching primary index or primary table, so the p_
     * columns come back null for those rows.
     */
    private static final String SQL_SELECT =
            "SELECT X.table_id, X.index_id, X.columnlist, T.table_name, I.index_name, "
            + "I.type, I.primary_table_id, I.primary_index_id, I.nullable, I.check_on_commit, I.hash_size, "
            + "PI.index_name AS p_index_name, PI.type AS p_index_type, PXC.pcolumnlist, PT.table_name AS p_table_name "
            + "FROM systable T JOIN sysindex I ON T.object_id = I.table_id "
            + "JOIN (SELECT IX.table_id, IX.index_id, LIST( C.column_name, ',' ) AS \"columnlist\" "
            + "FROM sysixcol IX JOIN syscolumn C ON C.table_id = IX.table_id AND C.object_id = IX.column_id "
            + "WHERE IX.table_id = I.table_id AND IX.index_id = I.object_id "
            + "GROUP BY IX.table_id, IX.index_id ) X( table_id, index_id, columnlist ) "
            + "ON X.table_id = I.table_id AND X.index_id = I.object_id "
            + "LEFT OUTER JOIN sysindex PI ON PI.table_id = I.primary_table_id AND PI.object_id = I.primary_index_id "
            + "LEFT OUTER JOIN ( "
            + "SELECT PX.table_id, PX.index_id, LIST( PC.column_name, ',' ) AS \"pcolumnlist\" "
            + "FROM sysixcol PX JOIN syscolumn PC ON PC.table_id = PX.table_id AND PC.object_id = PX.column_id "
            + "WHERE PX.table_id = I.primary_table_id AND PX.index_id = I.primary_index_id "
            + "GROUP BY PX.table_id, PX.index_id ) PXC( table_id, index_id, pcolumnlist ) "
            + "ON PXC.table_id = I.primary_table_id AND PXC.index_id = I.primary_index_id "
            + "LEFT OUTER JOIN systable PT ON PT.object_id = I.primary_table_id ";

    /**
     * Holds two placeholders: {0} is the index name and {1} is the table name. Both are quoted as
     * string literals.
     */
    private static final String SQL_SELECT_INDEX =
            SQL_SELECT + " WHERE I.index_name = '{0}' AND T.table_name = '{1}' "
            + "FOR READ ONLY OPTION( FORCE ORDER )";
    private static final String SQL_SELECT_TABLE_INDEX =
            SQL_SELECT + " WHERE T.table_name = '{0}' FOR READ ONLY";

    private static final String SQL_SELECT_ALL_INDEXES =
            SQL_SELECT + " FOR READ ONLY OPTION( FORCE ORDER )";
    /**
     * SQL_SELECT already ends with a space, so the WHERE clause stays separated from it.
     */
    private static final String SQL_SELECT_USER_INDEXES =
            SQL_SELECT + "WHERE T.table_type = 'user' FOR READ ONLY OPTION( FORCE ORDER )";

    // Builds the appropriate query statement for making a particular selection of indexes
    public static String getQueryStatement( Database db, String tableName, String indexName )
    { return getQueryStatement( db, tableName, indexName, false ); }
    /**
     * When both names are null, selectAllIndicies chooses between every index and only indexes on
     * user tables. For example, tableName "orders" with a null indexName fills {0} of
     * SQL_SELECT_TABLE_INDEX with the prepared "orders".
     */
    public static String getQueryStatement( Database db, String tableName, String indexName, boolean selectAllIndicies )
    {
        String stmt;
        if ( tableName == null && indexName == null ) {
            // get all indexes
            if ( selectAllIndicies ) {
                stmt = SQL_SELECT_ALL_INDEXES;
            // get indexes on user tables only
            } else {
                stmt = SQL_SELECT_USER_INDEXES;
            }
        } else if ( tableName != null && indexName == null ) {
            // get all indexes on table
            stmt = MessageText.format( SQL_SELECT_TABLE_INDEX,
                    new Object[] { db.prepareString( tableName ) } );
        } else {
            // otherwise get a specific index
            stmt = MessageText.format( SQL_SELECT_INDEX,
                    new Object[] { db.prepareString( indexName ), db.prepareString( tableName ) } );
        }
        return stmt;
    }

    public IndexSet( Database db )
    { super( db ); }

    public void open() throws SQLException
    { open( false, null ); }

    public void open( boolean selectAllIndicies ) throws SQLException
    { open( selectAllIndicies, null ); }

    /**
     * Always passes a null index name, so this path can only reach the all-indexes, user-indexes
     * or per-table queries.
     */
    public void open( boolean selectAllIndicies, String tableName ) throws SQLException
    {
        // execute the query to obtain result set information
        _query.open( getQueryStatement( _database, tableName, null, selectAllIndicies ) );
        _isOpened = true;
    }

    public void close() throws SQLException
    {
        // The query is closed only while the set is opened, so a second close leaves the query
        // untouched.
        if ( _isOpened ) _query.close();
        _isOpened = false;
    }

    public boolean hasNext() throws SQLException
    {
        // An unopened set reports no rows instead of failing.
        if ( !_isOpened ) return false;
        return _query.next();
    }

    public Index next() throws SQLException
    {
        // next does not move to another row itself, so it depends on a prior hasNext having
        // positioned the query. An unopened set gets null back.
        if ( !_isOpened ) return null;

        // Each call creates a new Index and fills it from the query's current row.
        Index index = new Index( _database );
        index.load( _query );
        return index;
    }

}
