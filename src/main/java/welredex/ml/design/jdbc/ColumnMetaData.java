package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Encapsulates metadata for a Column of a table
 */
public class ColumnMetaData implements CreateType, FullTableName 
{
	private static final Logger logger = PackageLogger.logger;
	
	private int 	    _byteSize;
	private String 	    _catalog;
	private String 	    _column;
	private String 	    _default;
	private int 	    _scale;
	private String 	    _fullColumnName;
	private String 	    _fullTableName;
	private int 	    _nullable;
	private int 	    _ordinal;
	private int 	    _radix;
	private String 	    _remarks;
	private String 	    _schema;
	private int 	    _size;
	private String 	    _table;
	private short 	    _type;
	private String 	    _typeName;
	
	/**
	 * Form a new instance from the given values.
	 */
	public ColumnMetaData (String catalog,String schema,String table,String column,short type,String typeName,int size,int scale,int radix,int nullable,String remarks,String defaultValue,int byteSize,int ordinal)
	{
		_catalog   = catalog;
		_schema    = schema;
		_table     = table;
		_column    = column;
		_type      = type;
		_typeName  = typeName;
		_size      = size;
		_scale     = scale;
		_radix     = radix;
		_nullable  = nullable;
		_remarks   = remarks;
		_default   = defaultValue;
		_byteSize  = byteSize;
		_ordinal   = ordinal;
	}
	
	/**
	 * Form a new instance.  An information schema is accessed and
	 * the metadata retrieved from the database is stuffed into 
	 * this instance.
	 */
	public ColumnMetaData (ResultSet results) throws SQLException 
	{
		// stuff up all the information
		_catalog   = results.getString (1);
		// Columns are read by their fixed positions in the DatabaseMetaData.getColumns result set.
		// getInt and getShort return 0 for SQL NULL.
		_schema    = results.getString (2);
		_table     = results.getString (3);
		_column    = results.getString (4); 
		// DATA_TYPE is a java.sql.Types code.
		_type      = results.getShort (5);
		_typeName  = results.getString (6);
		_size      = results.getInt (7);
		// Column 8 (BUFFER_LENGTH) is skipped. Column 9 is DECIMAL_DIGITS and column 10 is
		// NUM_PREC_RADIX.
		_scale     = results.getInt (9);
		_radix     = results.getInt (10);
		// NULLABLE is one of DatabaseMetaData.columnNoNulls (0), columnNullable (1) or
		// columnNullableUnknown (2).
		_nullable  = results.getInt (11);
		_remarks   = results.getString (12);
		_default   = results.getString (13);
		// Columns 14 and 15 are skipped. Column 16 is CHAR_OCTET_LENGTH and column 17 is the
		// 1-based ORDINAL_POSITION.
		_byteSize  = results.getInt (16);
		_ordinal   = results.getInt (17);
	}
	
	/**
	 * @return number of bytes used to represent the data
	 */
	public int getByteSize ()
	{;
		return _byteSize;
	}
	
	/**
	 * Retrieves the catalog for this Column
	 */
	public String getCatalog ()
	{
		return _catalog;
	}

	/**
	 * @return name of the column
	 */
	public String getColumn ()
	{
		return _column;
	}

	/**
	 * @return the default value for the column
	 */
	public String getDefault ()
	{
		return _default;
	}
	
	/**
	 * Retrieves the fully qualified name of the column.  
	 * From oldest to youngest, the name should be
	 * Catalog,Schema,Table,Column.
	 */
	public String getFullColumnName ()
	{
		// This is built once and cached. No field changes after construction, so the cache cannot
		// go stale.
		if (_fullColumnName == null) {
			StringBuffer buffer = new StringBuffer ();
			buffer.append (getFullTableName());
			buffer.append ('.');
			buffer.append (_column);
			_fullColumnName = buffer.toString();
		}
		return _fullColumnName;
	}
	
	/**
	 * Retrieves the fully qualified name of the table.  From oldest to youngest,
	 * the name should be Schema,Table
	 */
	public String getFullTableName ()
	{
		if (_fullTableName == null) {
			_fullTableName = FullTableName.AbstractFullTableName.makeFullTableName(this);
		}
		return _fullTableName;		
	}
		
	/**
	 * @return Whether the column is nullable
	 */
	public int getNullable ()
	{
		return _nullable;
	}

	/**
	 * @return the ordinal position for the column in the table
	 */
	public int getOrdinal ()
	{
		return _ordinal;
	}

	/**
	 * Gets the radix for the column's type.
	 */
	public int getRadix ()
	{
		return _radix;
	}
	
	/**
	 * @return remarks for the column
	 */
	public String getRemarks ()
	{
		return _remarks;
	}
	
	/**
	 * Retrieves the schema name for the column.
	 */
	public String getSchema ()
	{
		return _schema;
	}
	
	/**
	 * Gets the scale for the column
	 */
	public int getScale ()
	{
		return _scale;
	}
	
	/**
	 * @return size of the column
	 */
	public int getSize ()
	{
		return _size;
	}
	
	/**
	 * @return name of the table this Column belongs to
	 */
	public String getTable ()
	{
		return _table;
	}
	
	/**
	 * @return type of the column
	 */
	public short getType ()
	{
		return _type;
	}
	
	/**
	 * @return canonical name for the type of the column
	 */
	public String getTypeName ()
	{
		return _typeName;
	}

	/**
	 * Lists available columns in the database to which the given connections belongs.
	 */
	public static List listColumns (Connection connection) throws SQLException
	{
		return listColumns (connection.getMetaData(), null);
	}
	
	/**
	 * List available columns  in the database of the given database metadata
	 */
	public static List listColumns (DatabaseMetaData metadata) throws SQLException
	{
		return listColumns (metadata, null);
	}

	/**
	 * Lists available columns in the database to which the given connection belongs.
	 */
	public static List listColumns (Connection connection,ColumnFilter filter) throws SQLException
	{
		return listColumns (connection.getMetaData(), filter);
	}

	/**
	 * Lists available columns in the database to which the given database metadata
	 * belongs.
	 */
	public static List listColumns (DatabaseMetaData metadata,ColumnFilter filter) throws SQLException
	{
		return listColumns (metadata, filter,  null, null, null, null, null);
	}
	
	/**
	 * Retrieves a List of available columns.
	 */
	public static List listColumns (Connection connection,ColumnFilter filter,String catalogPattern,String schemaPattern,String tablePattern,String columnPattern) throws SQLException
	{
		return listColumns (connection.getMetaData(), filter, catalogPattern, schemaPattern, tablePattern, columnPattern, null);
	}
	
	/**
	 * Retrieves a List of available columns.
	 */
	public static List listColumns (DatabaseMetaData metadata, ColumnFilter filter,String catalogPattern,String schemaPattern,String tablePattern,String columnPattern, ColumnMetaData.Callback callback) throws SQLException
	{
		// The guard avoids building the message string when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug ("listColumns catalog=" + catalogPattern + " schema=" + schemaPattern + " table=" + tablePattern + " column=" + columnPattern);
		}
		ResultSet	results = null;
		List<ColumnMetaData>  list  = new ArrayList<ColumnMetaData>();
		try {
			
			// get the information from the database
            results = metadata.getColumns (catalogPattern, schemaPattern, tablePattern, columnPattern);
			
			// cancelled?
			if (callback != null && callback.cancelLoading()) { throw new ColumnMetaData.CancelledListColumnsException(); }

			// filter out the stuff we are interested in
			while (results.next ()) {
				ColumnMetaData column = new ColumnMetaData (results);
				// A null filter keeps every column.
				if (filter == null || filter.includeColumn (column)) {
					list.add (column);
				} 
			}
			
		} finally {
			// This runs on every exit, including cancellation. results is still null if getColumns
			// threw.
			Utils.close (results);
		}	
		return list;
	}
	
	/**
	 * String representation of this ColumnMetaData
	 */
	@Override
	public String toString ()
	{
		StringBuffer buffer = new StringBuffer ();
		buffer.append ('[');
		buffer.append ("column=");
		buffer.append (_column);
		buffer.append (',');
		buffer.append ("table=");
		buffer.append (_table);
		buffer.append (',');
		buffer.append ("schema=");
		buffer.append (_schema);
		buffer.append (',');
		buffer.append ("catalog=");
		buffer.append (_catalog);
		buffer.append (',');
		buffer.append ("type=");
		buffer.append (_type);
		buffer.append (',');
		buffer.append ("typeName=");
		buffer.append (_typeName);
		buffer.append (',');
		buffer.append ("size=");
		buffer.append (_size);
		buffer.append (',');
		buffer.append ("scale=");
		buffer.append (_scale);
		buffer.append (',');
		buffer.append ("radix=");
		buffer.append (_radix);
		buffer.append (',');
		buffer.append ("nullable=");
		buffer.append (_nullable);
		buffer.append (',');
		buffer.append ("remarks=");
		buffer.append (_remarks);
		buffer.append (',');
		buffer.append ("defaultvalue=");
		buffer.append (_default);
		buffer.append (',');
		buffer.append ("byteSize=");
		buffer.append (_byteSize);
		buffer.append (',');
		buffer.append ("ordinal=");
		buffer.append (_ordinal);
		buffer.append (']');
		return buffer.toString ();
	}

    /**
     * Used as a way of having the listColumns() method throw an exception
     */
    public static class CancelledListColumnsException extends RuntimeException
    {
    }

    /**
     * Used by the columnListing process to allow some sort of control
     * over the process.
     */
    public static interface Callback
    {
        /**
         * Checks if the system has requested the process to be cancelled.
         *
         * @return true if loading should be cancelled
         */
        public boolean cancelLoading();
    }
}
