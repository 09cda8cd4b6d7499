package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

/**
 * A data structure for a set of columns.
 */
public class ColumnSet extends DatabaseObjectSet {
  /**
   * Indices of columns in result set.
   */
  // index of table ID in result set
  final static int  RSC_TABLE_ID = 1;

  // index of object ID in result set
  final static int  RSC_OBJECT_ID = 2;

  // index of column name in result set
  final static int  RSC_NAME = 3;

  // index of domain in result set
  final static int  RSC_DOMAIN = 4;

  // index of domain info in result set
  final static int  RSC_DOMAIN_INFO = 5;

  // index of nulls value in result set
  final static int  RSC_NULLS = 6;

  // index of default value in result set
  final static int  RSC_VALUE = 7;

  // index of constraints in result set
  final static int  RSC_CONSTRAINTS_LIST = 8;

  /**
   * SQL statement for this kind of object set.
   */
  private static final String SQL_SELECT =
	"SELECT DISTINCT C.table_id, C.object_id, C.column_name, C.domain"
    + ", C.domain_info, C.nulls, C.\"default\""
    + ", LIST( X.\"order\" || DI.type || DI.count || 'x', ',' )"
    + " AS \"constraints\""
	+ " FROM syscolumn C JOIN systable T"
	+ " ON T.object_id = C.table_id AND T.table_name = '{0}'"
	+ " LEFT JOIN sysixcol X"
	+ " ON C.object_id = X.column_id AND C.table_id = X.table_id"
    + " LEFT JOIN (SELECT I.table_id, I.object_id, I.type,"
    + " COUNT( XX.sequence ) FROM sysindex I"
    + " JOIN sysixcol XX ON XX.index_id = I.object_id"
    + " AND ( I.type = 'primary' OR I.type = 'key' )"
    + " GROUP BY I.table_id, I.object_id, I.type)"
    + " AS DI ( table_id, object_id, type, count )"
    + " ON X.index_id = DI.object_id AND T.object_id = DI.table_id"
    + " GROUP BY C.table_id, C.object_id, C.column_name, C.domain"
    + ", C.domain_info, C.nulls, C.\"default\""
    + " ORDER BY C.table_id, C.object_id"
	+ " FOR READ ONLY";

  /**
   * Returns the text of the Query used to access an column.
   *
   * @param database Database in which we are looking for table and columns
   * @param tableName Name of the table to which the columns must belong
   * @param columnName Unused; all columns of the table are selected
   * @return the text of the query statement, or null if tableName is null
   */
  public static String getQueryStatement( Database database,
                                          String tableName, String columnName )
  {
    // With no table name there is no query to build.
    if ( tableName == null )
    {
      return null;
    }

    // The table name fills the quoted '{0}' placeholder; columnName is ignored, so every column of
    // the table is selected, ordered by table and column object ID.
    String sql = MessageText.format( SQL_SELECT,
		new Object [] { database.prepareString( tableName ) } );

	return sql;
  }

  /**
   * The table associated with these columns.
   */
  private Table _table = null;

  /**
   * Constructs a column set.
   *
   * @param database Database to which the table belongs
   * @param table Table for which we want the columns
   */
  public ColumnSet( Database database, Table table )
  {
    super( database );

    _table = table;
  }

  public Table getTable()
  {
	return _table;
  }

  /**
   * @see welredex.ultralite.DatabaseObjectSet#open()
   */
  public void open() throws SQLException
  {
    _query.open( getQueryStatement( _database, _table.getName(), null ) );
    // This is set only after open succeeds, so a failed open leaves hasNext() false and next()
    // null.
    _isOpened = true;
  }

  /**
   * @see welredex.ultralite.DatabaseObjectSet#close()
   */
  public void close() throws SQLException
  {
    // Closing before open, or closing twice, never touches the query.
    if ( _isOpened )
    {
      _query.close();
    }

    _isOpened = false;
  }

  /**
   * @see welredex.ultralite.DatabaseObjectSet#hasNext()
   */
  public boolean hasNext() throws SQLException
  {
    if ( !_isOpened )
    {
      return false;
    }

    // This call advances the cursor; next() only reads the current row, so hasNext() must return
    // true before each next().
    return _query.next();
  }

  /**
   * @see welredex.ultralite.DatabaseObjectSet#next()
   */
  public Column next() throws SQLException
  {
    // Unopened sets return null rather than throw.
    if ( !_isOpened )
    {
      return null;
    }

    Column column = new Column( _database, _table );
    // Each call builds a new Column from the row the cursor is on now.
    column.load( _query );

    return column;
  }

}
