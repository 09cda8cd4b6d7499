package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
* Represents columns of result sets or columns of parameters to procedures and functions.
*/
public class PColumnMetaData
		extends FullProcedureName.AbstractFullProcedureName
		implements CreateType {
		private static final Logger logger = PackageLogger.logger;
	private String _catalog;
	private short _columnType;
	private String _pcolumn;
	private int _scale;
	/**
	 * This is built on first use by getFullPColumnName and never recomputed.
	 */
	private String _fullPColumnName; /* caches the value */
	private int _nullable;
	private int _radix;
	private String _remarks;
	private String _schema;
	private int _size;
	private String _procedure;
	private short _type;
	private String _typeName;

	public PColumnMetaData(String catalog
						   ,String schema
						   ,String procedure
						   ,String column
						   ,short columnType
						   ,short type
						   ,String typeName
						   ,int size
						   ,int scale
						   ,int radix
						   ,int nullable
						   ,String remarks) {
		this._catalog = catalog;
		this._schema = schema;
		this._procedure = procedure;
		this._pcolumn = column;
		this._columnType = columnType;
		this._type = type;
		this._typeName = typeName;
		this._size = size;
		this._scale = scale;
		this._radix = radix;
		this._nullable = nullable;
		this._remarks = remarks;
	}

	/**
	 * Values are read by position in the layout of DatabaseMetaData.getProcedureColumns. Column 8,
	 * PRECISION, is stored as the size, and column 9, LENGTH, is skipped. getInt and getShort
	 * return 0 for SQL NULL, so a missing scale or radix reads as 0.
	 */
	public PColumnMetaData(ResultSet set) throws SQLException {
		this._catalog = set.getString(1);
		this._schema = set.getString(2);
		this._procedure = set.getString(3);
		this._pcolumn = set.getString(4);
		// Column 5 is COLUMN_TYPE, the parameter kind such as in, out or result column. Column 6
		// is the java.sql.Types code.
		this._columnType = set.getShort(5);
		this._type = set.getShort(6);
		this._typeName = set.getString(7);
		this._size = set.getInt(8);
		this._scale = set.getInt(10);
		this._radix = set.getInt(11);
		// The value is one of DatabaseMetaData.procedureNoNulls, procedureNullable or
		// procedureNullableUnknown.
		this._nullable = set.getInt(12);
		this._remarks = set.getString(13);
	}

	/**
	* Returns the catalog name for this result set or parameter column.
	*/
	public String getCatalog() {
		return this._catalog;
	}

	/**
	* Returns the parameter column kind.
	*/
	public short getColumnType() {
		return this._columnType;
	}

	/**
	* Returns the fully qualified parameter column name.
	*/
	public String getFullPColumnName() {
		// The name is cached after the first call, and a null column name is appended as "null".
		if (this._fullPColumnName == null) {
			final StringBuffer sb = new StringBuffer();
			sb.append(this.getFullProcedureName());
			sb.append('.');
			sb.append(this._pcolumn);
			this._fullPColumnName = sb.toString();
		}
		return this._fullPColumnName;
	}

	/**
	* Returns whether this result set or parameter column accepts null.
	*/
	public int getNullable() {
		return this._nullable;
	}

	/**
	* Returns this result set or parameter column ordinal position.
	* Always 0.
	*/
	public int getOrdinal() {
		// No ordinal is read from the metadata row, so this is fixed at 0.
		return 0;
	}

	/**
	* Returns the Radix value for this result set or parameter.
	*/
	public int getRadix() {
		return this._radix;
	}

	/**
	* Returns remarks for this result set or parameter.
	*/
	public String getRemarks() {
		return this._remarks;
	}

	/**
	* Returns the schema name for this result set or parameter column.
	*/
	public String getSchema() {
		return this._schema;
	}

	/**
	* Returns the scale if applicable for this result set or parameter column.
	*/
	public int getScale() {
		return this._scale;
	}

	/**
	* Returns the size for this result set or parameter column.
	*/
	public int getSize() {
		return this._size;
	}

	/**
	* Returns this result set or parameter column name.
	*/
	public String getPColumn() {
		return this._pcolumn;
	}

	/**
	* Returns the procedure name associated with this result set or parameter
	* metadata instance.
	*/
	public String getProcedure() {
		return this._procedure;
	}

	/**
	* Returns the JDBC type of this result set column or this parameter's type.
	*/
	public short getType() {
		return this._type;
	}

	/**
	* Returns the JDBC type name of this result set column or this parameters
	* type name.
	*/
	public String getTypeName() {
		return this._typeName;
	}

	// Static list method(s)

	public static List listPColumns(Connection connection) throws SQLException {
		// The caller keeps ownership of the connection; only the metadata result set is closed.
		return listPColumns(connection.getMetaData()
							,(PColumnFilter) null);
	}

	public static List listPColumns(DatabaseMetaData metaData)
			throws SQLException {
		return listPColumns(metaData
							,(PColumnFilter) null);
	}

	public static List listPColumns(Connection connection
									,PColumnFilter parameterFilter)
			throws SQLException {
		return listPColumns(connection.getMetaData(), parameterFilter);
	}

	public static List listPColumns(DatabaseMetaData metaData
									,PColumnFilter parameterFilter)
			throws SQLException {
		return listPColumns(metaData
							,parameterFilter
							,(String) null
							,(String) null
							,(String) null
							,(String) null);
	}

	public static List listPColumns(Connection connection
									,PColumnFilter parameterFilter
									,String catalog
									,String schema
									,String procedure
									,String column)
			throws SQLException {
		return listPColumns(connection.getMetaData()
							,parameterFilter
							,catalog
							,schema
							,procedure
							,column);
	}

	public static List listPColumns(DatabaseMetaData metaData
									,PColumnFilter parameterFilter
									,String catalog
									,String schema
									,String procedure
									,String column)
			throws SQLException {
		if (logger.isDebugEnabled()) {
			logger.debug("listPColumns"
						 + " catalog=" + catalog
						 + " schema=" + schema
						 + " procedure=" + procedure
						 + " pcolumn=" + column);
		}
		ResultSet set = null;
		// This raw list holds PColumnMetaData entries in the order the result set returns them.
		final ArrayList list = new ArrayList();
		PColumnMetaData info = null;
		try {
			// Null catalog and schema arguments do not narrow the search.
			set = metaData.getProcedureColumns(catalog
											   ,schema
											   ,procedure
											   ,column);
			while (set.next()) {
				info = new PColumnMetaData(set);
				// A null filter keeps every row. Rejected rows are still built before being
				// skipped.
				if ((parameterFilter != null)
						&& (! parameterFilter.includePColumn(info))) {
					continue;
				}
				list.add(info);
			}
		} finally {
			// The result set is closed even when reading or the filter throws, and in that case no
			// partial list is returned. The metadata or connection passed in is left open.
			Utils.close(set);
		}
		return list;
	}

	/**
	* @undocumented
	*/
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append('[');
		sb.append("pcolumn="); sb.append(this._pcolumn);
		sb.append(",procedure="); sb.append(this._procedure);
		sb.append(",schema="); sb.append(this._schema);
		sb.append(",catalog="); sb.append(this._catalog);
		sb.append(",columnType="); sb.append(this._columnType);
		sb.append(",type="); sb.append(this._type);
		sb.append(",typeName="); sb.append(this._typeName);
		sb.append(",size="); sb.append(this._size);
		sb.append(",scale="); sb.append(this._scale);
		sb.append(",radix="); sb.append(this._radix);
		sb.append(",nullable="); sb.append(this._nullable);
		sb.append(",remarks="); sb.append(this._remarks);
		sb.append(']');
		return sb.toString();
	}
}
