package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Quasi-immutable class to hold information about a column (or columns) that
 * make up a table's primary key.
 *
 */
public class PrimaryKeyMetaData implements FullTableName {
    
    /** Logger for this package */
    private static final Logger logger = PackageLogger.logger;

    /**
     * Callback that can be used by anyone loading primary keys that wants to 
     * support cancellation.
     */
    public interface Callback {
        /**
         * Indicates if progress should stop.
         * 
         * @return <code>true</code> if progress should be stopped, 
         * <code>false</code> if it should continue.
         */
        boolean cancelLoading();
    }

    /** 
     * Exception thrown when {@link PrimaryKeyMetaData#listPrimaryKeys}
     * stops loading the list of primary keys because its callback asked
     * it to stop. 
     */
    public static class CancelledListPrimaryKeysException
	extends RuntimeException {
    }
    
    /**
     * Fields are set only by the constructors. Only _fullTableName changes later, as a cache,
     * which is what makes the class quasi-immutable.
     */
    private String _catalog;
    private String _column;
    private int _sequence;
    private String _pkName;
    private String _schema;
    private String _table;
    
    /** Cached full table name, built on first request */
    private String _fullTableName;

    /**
     * Constructor
     * 
     * @param catalog catalog name
     * @param schema schema name
     * @param table table name
     * @param column column name
     * @param sequence column sequence in the primary key
     * @param pkName name of the primary key
     */
    public PrimaryKeyMetaData(
	String catalog, String schema, String table, String column, 
	short sequence, String pkName
	) {
	_catalog = catalog;
	_schema = schema;
	_table = table;
	_column = column;
	// The short sequence widens to int without loss, so it stays within -32768..32767.
	_sequence = sequence;
	_pkName = pkName;
	_fullTableName = null;
    }
    
    /**
     * Constructor for using the current row of a getPrimaryKeys() result set
     * jdbc data dictionary call.
     * 
     * @param set current row in getPrimaryKeys() result set
     * 
     * @see DatabaseMetaData#getPrimaryKeys
     */
    public PrimaryKeyMetaData(ResultSet set) throws SQLException {
	/*
	 * <li><B>TABLE_CAT</B> String => table catalog (may be <code>null</code>)
	 * <li><B>TABLE_SCHEM</B> String => table schema (may be <code>null</code>)
	 * <li><B>TABLE_NAME</B> String => table name
	 * <li><B>COLUMN_NAME</B> String => column name
	 * <li><B>KEY_SEQ</B> short => sequence number within primary key
	 * <li><B>PK_NAME</B> String => primary key name (may be <code>null</code>)
	 */
	_catalog = set.getString(1);
	_schema = set.getString(2);
	_table = set.getString(3);
	_column = set.getString(4);
	// getShort returns 0 when KEY_SEQ is SQL NULL. getString returns null for NULL names, so
	// catalog, schema and pkName may be null.
	_sequence = set.getShort(5);
	_pkName = set.getString(6);
	_fullTableName = null;
    }
    
    public String getCatalog() {
	return _catalog;
    }
    public String getColumn() {
	return _column;
    }
    /** @see FullTableName */
    public String getFullTableName() {
	// Built on first use and then reused. This is valid because catalog, schema and table never
	// change after construction. It is not synchronized, so two threads calling at once may both
	// build it.
	if (_fullTableName == null) {
	    _fullTableName = AbstractFullTableName.makeFullTableName(this);
	}
	return _fullTableName;
    }
    public String getPrimaryKeyName() {
	return _pkName;
    }
    public String getSchema() {
	return _schema;
    }
    public int getSequence() {
	return _sequence;
    }
    public String getTable() {
	return _table;
    }
    
    /**
     * List all the columns of tables that make up primary keys in a database
     * identified by a given jdbc Connection.
     * 
     * @param connection identifies the database we care about
     * @return A list of {@link PrimaryKeyMetaData} objects, each of
     * which captures info about a column that is a member of a primary key.
     * Call {@link List#isEmpty} on the
     * result to see if there are no matching primary key columns.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listPrimaryKeys(Connection connection)
	throws SQLException
    {
	return listPrimaryKeys(connection.getMetaData(), null);
    }
    
    /**
     * List all the columns of tables that make up primary keys in a database
     * identified by a given jdbc DatabaseMetaData object.  (That object 
     * was presumably retrieved from a jdbc Connection.)
     * 
     * @param metaData jdbc DatabaseMetaData object that identified the 
     * database we care about
     * @return A list of {@link PrimaryKeyMetaData} objects, each of
     * which captures info about a column that is a member of a primary key.
     * Call {@link List#isEmpty} on the
     * result to see if there are no matching primary key columns.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listPrimaryKeys(DatabaseMetaData metaData)
	throws SQLException
    {
	return listPrimaryKeys(metaData, null);
    }
    
    /**
     * List all the columns of tables that make up primary keys in a database
     * identified by a given jdbc Connection and that are accepted by a
     * given PrimaryKeyFilter.
     * 
     * @param connection identifies the database we care about
     * @param filter optional filter (may be <code>null</code>).  Only
     *  primary key columns for which its
     *  {@link PrimaryKeyFilter#includePrimaryKey} method returns
     *  <code>true</code> are included in the result list. 
     * @return A list of {@link PrimaryKeyMetaData} objects, each of
     * which captures info about a column that is a member of a primary key
     * and that was accepted by the given PrimaryKeyFilter.
     * Call {@link List#isEmpty} on the
     * result to see if no primary key columns were accepted.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listPrimaryKeys(
	Connection connection, PrimaryKeyFilter filter
	) throws SQLException	
    {
	return listPrimaryKeys(connection.getMetaData(), filter);
    }
    
    /**
     * List all the columns of tables that make up primary keys in a database
     * identified by a given jdbc DatabaseMetaData object and that are 
     * accepted by a given PrimaryKeyFilter.  (That object 
     * was presumably retrieved from a jdbc Connection.)
     * 
     * @param metaData jdbc DatabaseMetaData object that identifies the 
     * database we care about
     * @param filter optional filter (may be <code>null</code>).  Only
     *  primary key columns for which its
     *  {@link PrimaryKeyFilter#includePrimaryKey} method returns
     *  <code>true</code> are included in the result list. 
     * @return A list of {@link PrimaryKeyMetaData} objects, each of
     * which captures info about a column that is a member of a primary key
     * and that was accepted by the given PrimaryKeyFilter.
     * Call {@link List#isEmpty} on the
     * result to see if no primary key columns were accepted.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listPrimaryKeys(
    	DatabaseMetaData metaData, PrimaryKeyFilter filter
    	) throws SQLException
    {
    	return listPrimaryKeys(metaData, filter, null, null, null, null);
    }
    
    /**
     * Lists all the primary key columns that match the given catalog,
     * schema and table.
     * 
     * @see PrimaryKeyMetaData#listPrimaryKeys(DatabaseMetaData, PrimaryKeyFilter, String, String, String, Callback)
     */
    public static List listPrimaryKeys(
	Connection connection, PrimaryKeyFilter filter, 
	String catalog, String schema, String table
	) throws SQLException
    {
	return listPrimaryKeys(
	    connection.getMetaData(), filter, catalog, schema, table, null
	    );
    }
    
    /**
     * List all the columns of tables that make up primary keys in a database
     * identified by a given jdbc DatabaseMetaData object and that match
     * the given catalog, schema and table and that are 
     * accepted by a given PrimaryKeyFilter.  (The
     * DatabaseMetaData object was presumably retrieved from a jdbc Connection.)
     * 
     * @param metaData jdbc DatabaseMetaData object that identifies the 
     * database we care about
     * @param filter optional filter (may be <code>null</code>).  Only
     *  primary key columns for which its
     *  {@link PrimaryKeyFilter#includePrimaryKey} method returns
     *  <code>true</code> are included in the result list. 
     * @param catalog catalog name, passed on to
     * {@link DatabaseMetaData#getPrimaryKeys}
     * @param schema schema name, passed on to
     * {@link DatabaseMetaData#getPrimaryKeys}
     * @param table table name, passed on to
     * {@link DatabaseMetaData#getPrimaryKeys}
     * @param callback optional callback that can stop method from progressing.
     * @return A list of {@link PrimaryKeyMetaData} objects, each of
     * which captures info about a column that is a member of a primary key
     * and that was accepted by the given PrimaryKeyFilter.
     * Call {@link List#isEmpty} on the
     * result to see if no primary key columns were accepted.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listPrimaryKeys(
	DatabaseMetaData metaData, PrimaryKeyFilter filter, 
	String catalog, String schema, String table, Callback callback
	) throws SQLException
    {
	// All other overloads end here. Nulls for catalog, schema and table go to getPrimaryKeys
	// unchanged. There is one entry per key column, so a two-column key yields two entries with
	// sequence 1 and 2.
	ResultSet set = null;
	ArrayList result = new ArrayList();
	try {
	    // Guarded so the message string is only built when debug logging is on.
	    if (logger.isDebugEnabled()) {
		logger.debug(
		    "getPrimaryKeys catalog=" + catalog 
		    + " schema=" + schema + " table=" + table
		    );
	    }
	    // The query runs before the callback is asked. Cancellation is checked only this once, so
	    // once rows start, the whole result set is always read.
	    set = metaData.getPrimaryKeys(catalog, schema, table);
	    // If user wants to cancel, then do so before loading.
	    if (callback != null && callback.cancelLoading()) {
	        // Thrown inside the try so the finally block still closes the result set.
	        throw new CancelledListPrimaryKeysException();
	    }
	    while (set.next()) {
		PrimaryKeyMetaData pkmd = new PrimaryKeyMetaData(set);
		// The filter sees each fully built entry. A null filter keeps every row.
		if (filter == null || filter.includePrimaryKey(pkmd)) {
		    result.add(pkmd);
		}
	    }
	} finally {
	    // Runs on success, on SQLException, on cancellation or when the filter throws. set is
	    // still null if getPrimaryKeys itself threw.
	    Utils.close(set);
	}
	// Never null. It is empty when no key columns match or when all were filtered out.
	return result;
    }
}
