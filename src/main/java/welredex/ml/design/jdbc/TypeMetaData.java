/*
 * Wraps one row of the JDBC getTypeInfo result, read by column position, and lists all the types a
 * database supports, optionally narrowed by a TypeFilter. The listTypes overloads all end in the
 * DatabaseMetaData form, which builds one object per result row. toString writes out every field
 * and adds the JDBCType name when the code is known.
 */
package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class TypeMetaData {
    private static final Logger logger = PackageLogger.logger;
    private String _typeName;
    private int _jdbcType;
    private int _precision;
    private String _prefix;
    private String _suffix;
    private String _params;
    /**
     * A getTypeInfo NULLABLE code (typeNoNulls, typeNullable or typeNullableUnknown), kept as the
     * raw int.
     */
    private int _nullable;
    private boolean _caseSensitive;
    /**
     * A getTypeInfo SEARCHABLE code saying which WHERE-clause predicates the type supports, kept
     * as the raw int.
     */
    private int _searchable;
    private boolean _unsigned;
    /**
     * Holds the FIXED_PREC_SCALE column, which is true when the type has a fixed precision and
     * scale, as money types do.
     */
    private boolean _fixed;
    private boolean _autoIncrement;
    private String _localName;
    private int _minScale;
    private int _maxScale;
    /**
     * Holds the NUM_PREC_RADIX column, usually 2 or 10.
     */
    private int _radix;

    public TypeMetaData(String typeName, int jdbcType, int precision, String prefix, String suffix, String params, int nullable, boolean caseSensitive, int searchable, boolean unsigned, boolean fixed, boolean autoIncrement, String localName, int minScale, int maxScale, int radix) {
        _typeName = typeName;
        _jdbcType = jdbcType;
        _precision = precision;
        _prefix = prefix;
        _suffix = suffix;
        _params = params;
        _nullable = nullable;
        _caseSensitive = caseSensitive;
        _searchable = searchable;
        _unsigned = unsigned;
        _fixed = fixed;
        _autoIncrement = autoIncrement;
        _localName = localName;
        _minScale = minScale;
        _maxScale = maxScale;
        _radix = radix;
    }

    /**
     * Reads the current row by position, in the standard getTypeInfo column order, so the caller
     * must already have moved the cursor onto a row. By JDBC rules an SQL NULL comes back as 0
     * from getInt and as false from getBoolean, so these fields cannot tell NULL from a real zero
     * or false.
     */
    public TypeMetaData(ResultSet rs) throws SQLException {
        int i = 1;
        _typeName = rs.getString(i++);
        _jdbcType = rs.getInt(i++);
        _precision = rs.getInt(i++);
        _prefix = rs.getString(i++);
        _suffix = rs.getString(i++);
        _params = rs.getString(i++);
        _nullable = rs.getInt(i++);
        _caseSensitive = rs.getBoolean(i++);
        _searchable = rs.getInt(i++);
        _unsigned = rs.getBoolean(i++);
        _fixed = rs.getBoolean(i++);
        _autoIncrement = rs.getBoolean(i++);
        _localName = rs.getString(i++);
        _minScale = rs.getInt(i++);
        _maxScale = rs.getInt(i++);
        // Columns 16 and 17 are skipped without being read, so that i lands on column 18.
        i++;        // sql_data_type
        i++;        // sql_datetime_sub
        _radix = rs.getInt(i);        // num_prec_radix
    }

    /**
     * List all the supported types in the database.
     *
     * @param conn
     * @return List of TypeMetaData
     * @throws SQLException
     */
    public static List listTypes(Connection conn) throws SQLException {
        // Lists every type with no filter, using the connection's metadata.
        return listTypes(conn.getMetaData(), null);
    }

    /**
     * List all the supported types in the database.
     *
     * @param dbmd
     * @return List of TypeMetaData
     * @throws SQLException
     */
    public static List listTypes(DatabaseMetaData dbmd) throws SQLException {
        return listTypes(dbmd, null);
    }

    /**
     * List all the supported types in the database.
     *
     * @param conn
     * @param acceptor
     * @return List of TypeMetaData
     * @throws SQLException
     */
    public static List listTypes(Connection conn, TypeFilter acceptor) throws SQLException {
        return listTypes(conn.getMetaData(), acceptor);
    }

    /**
     * List all the supported types in the database.
     *
     * @param dbmd
     * @param acceptor may be null to get all types
     * @return List of TypeMetaData
     * @throws SQLException
     */
    public static List listTypes(DatabaseMetaData dbmd, TypeFilter acceptor) throws SQLException {
        // Builds one TypeMetaData per getTypeInfo row and keeps those the acceptor includes, or
        // all of them when acceptor is null. The list keeps the driver's row order.
        logger.isDebugEnabled();
        ResultSet rs = null;
        List lt = new ArrayList();
        try {
            rs = dbmd.getTypeInfo();
            while (rs.next()) {
                TypeMetaData tmd = new TypeMetaData(rs);
                if (acceptor == null || acceptor.includeType(tmd)) {
                    lt.add(tmd);
                }
            }
        } finally {
            // Runs even when a row fails to convert or the filter throws, so the result set is
            // closed on every path.
            Utils.close(rs);
        }

        return lt;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append('[');
        buf.append("typeName=");
        buf.append(_typeName);
        buf.append(",jdbcType=");
        buf.append(_jdbcType);
        // typeOf may find no entry for a driver-specific code; in that case the name in
        // parentheses is left out and only the number is shown.
        JDBCType jt = JDBCType.typeOf(_jdbcType);
        if (jt != null) {
            buf.append('(');
            buf.append(jt.getName());
            buf.append(')');
        }
        buf.append(",precision=");
        buf.append(_precision);
        buf.append(",prefix=");
        buf.append(_prefix);
        buf.append(",suffix=");
        buf.append(_suffix);
        buf.append(",params=");
        buf.append(_params);
        buf.append(",nullable=");
        buf.append(_nullable);
        buf.append(",caseSensitive=");
        buf.append(_caseSensitive);
        buf.append(",searchable=");
        buf.append(_searchable);
        buf.append(",unsigned=");
        buf.append(_unsigned);
        buf.append(",fixed=");
        buf.append(_fixed);
        buf.append(",autoIncrement=");
        buf.append(_autoIncrement);
        buf.append(",localName=");
        buf.append(_localName);
        buf.append(",minScale=");
        buf.append(_minScale);
        buf.append(",maxScale=");
        buf.append(_maxScale);
        buf.append(",radix=");
        buf.append(_radix);
        buf.append(']');
        return buf.toString();
    }
}
