package welredex.ml.design.jdbc;

import java.sql.Types;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
* JDBCType represents a defined JDBC type and information about
* the JDBC type.
*/
@SuppressWarnings("rawtypes")
public class JDBCType
    implements Comparable {
    /**
     * These registries are filled by the constructor, so they must stay declared above the
     * constants. Static fields initialize in source order, and a constant created before them
     * would find the maps still null.
     */
    private static final HashMap<String, JDBCType> _ASATypeMap =
        new HashMap<String, JDBCType>();
    private static final HashMap<String, JDBCType> _typeMap =
        new HashMap<String, JDBCType>();
    private static final HashMap<Integer, JDBCType> _ASATypeCodeMap =
        new HashMap<Integer, JDBCType>();
    private static final HashMap<Integer, JDBCType> _typeCodeMap =
        new HashMap<Integer, JDBCType>();
    /**
     * These are the type names for which isSupportedType returns false. They match the names of
     * the NULL through REF constants.
     */
    private static final String [] _ignoreList =
        new String [] {"null", "other","java-object","distinct","struct",
                   "array", "ref"};
    /**
     * Each constant registers itself as it is created, so declaration order decides lookups by
     * code: the first constant with a given code wins. For example, typeOf(Types.LONGVARBINARY)
     * returns BFILE and typeOf(Types.TIMESTAMP) returns DATETIME.
     */
    public static final JDBCType BFILE = new JDBCType("bfile", Types.LONGVARBINARY, "long binary");
    public static final JDBCType BIGINT = new JDBCType("bigint", Types.BIGINT, "bigint");
    public static final JDBCType BINARY = new JDBCType("binary", Types.BINARY, "binary");
    public static final JDBCType BLOB = new JDBCType("blob", Types.LONGVARBINARY, "long binary");
    public static final JDBCType BIT = new JDBCType("bit", Types.BIT, "bit");
    public static final JDBCType CHAR = new JDBCType("char", Types.CHAR, "char");
    public static final JDBCType CHAR2 = new JDBCType("char()", Types.CHAR, "char");
    public static final JDBCType CLOB = new JDBCType("clob", Types.LONGVARCHAR, "long varchar");
    /** @undocumented */
    public static final JDBCType DATE = new JDBCType("date", Types.DATE, "date");
    /**
     * @undocumented
     */
    public static final JDBCType DATETIME = new JDBCType("datetime", Types.TIMESTAMP, "timestamp");
    public static final JDBCType DECIMAL = new JDBCType("decimal", Types.DECIMAL, "decimal");
    public static final JDBCType DECIMAL2 = new JDBCType("decimal()", Types.DECIMAL, "decimal");
    public static final JDBCType DOUBLE = new JDBCType("double", Types.DOUBLE, "double");
    public static final JDBCType FLOAT = new JDBCType("float", Types.FLOAT, "float");
    /**
     * GRAPHIC is declared before NCHAR, so typeOf(ExtendedTypes.NCHAR) returns GRAPHIC.
     */
    public static final JDBCType GRAPHIC = new JDBCType("graphic", ExtendedTypes.NCHAR, "long binary");
    public static final JDBCType IMAGE = new JDBCType("image", Types.LONGVARBINARY, "long binary");
    /**
     * INT is registered first for Types.INTEGER, so typeOf(Types.INTEGER) returns INT. INT is not
     * an ASA type, because its ASA name "integer" is not one of its names, so
     * typeOfASA(Types.INTEGER) returns INTEGER.
     */
    public static final JDBCType INT = new JDBCType("int", Types.INTEGER, "integer");
    public static final JDBCType INTEGER = new JDBCType("integer", Types.INTEGER, "integer");
    /** @undocumented */
    public static final JDBCType LONG = new JDBCType("long", Types.LONGVARCHAR, "long varchar");
    /** @undocumented */
    public static final JDBCType LONGBINARY = new JDBCType("long binary", Types.LONGVARBINARY, "long binary");
    public static final JDBCType LONGRAW = new JDBCType("long raw", Types.LONGVARBINARY, "long binary");
    public static final JDBCType LONGVARBINARY = new JDBCType("longvarbinary", Types.LONGVARBINARY, "long binary");
    public static final JDBCType LONGVARCHAR = new JDBCType("long varchar", Types.LONGVARCHAR, "long varchar");
    public static final JDBCType LONGVARCHARFORBITDATA = new JDBCType("long varchar for bit data", Types.LONGVARBINARY, "long binary");
    /**
     * LONGVARGRAPHIC is declared before NTEXT, so typeOf(ExtendedTypes.NTEXT) returns
     * LONGVARGRAPHIC.
     */
    public static final JDBCType LONGVARGRAPHIC = new JDBCType("long vargraphic", ExtendedTypes.NTEXT, "long binary");
    public static final JDBCType NTEXT = new JDBCType("ntext", ExtendedTypes.NTEXT, "long binary");
    public static final JDBCType NCHAR = new JDBCType("nchar", ExtendedTypes.NCHAR, "nchar");
    public static final JDBCType NUMBER = new JDBCType("number", Types.DECIMAL, "decimal");
    /**
     * Every extra name is a lookup alias, so typeOf("money") and typeOf("smallmoney") return
     * NUMERIC. The first name becomes the JDBC type name, and because "numeric" is among the
     * names, NUMERIC is an ASA type.
     */
    public static final JDBCType NUMERIC = new JDBCType("numeric", Types.NUMERIC, "numeric", "numeric", "money", "smallmoney");
    /**
     * This constant shares the name "numeric" with NUMERIC but registers only "numeric identity"
     * as a lookup name. Its ASA name matches none of its names, so it stays out of the ASA map,
     * where "numeric" is already taken and a second entry would throw.
     */
    public static final JDBCType NUMERICIDENTITY2 = new JDBCType("numeric", Types.NUMERIC, "numeric", true, "numeric identity");
    /** @undocumented */
    public static final JDBCType NVARCHAR = new JDBCType("nvarchar", Types.NVARCHAR, "nvarchar");
    public static final JDBCType RAW = new JDBCType("raw", Types.VARBINARY, "varbinary");
    public static final JDBCType REAL = new JDBCType("real", Types.REAL, "real");
    /** @undocumented */
    public static final JDBCType SMALLDATETIME = new JDBCType("smalldatetime", Types.TIMESTAMP, "timestamp");
    public static final JDBCType SMALLINT = new JDBCType("smallint", Types.SMALLINT, "smallint");
    /** @undocumented */
    public static final JDBCType SQL_VARIANT = new JDBCType("sql-variant", ExtendedTypes.SQL_VARIANT, "long binary");
    public static final JDBCType SYSNAME = new JDBCType("sysname", Types.NVARCHAR, "nvarchar");
    public static final JDBCType TEXT = new JDBCType("text", Types.LONGVARCHAR, "long varchar");
    public static final JDBCType TIME = new JDBCType("time", Types.TIME, "time");
    /** @undocumented */
    public static final JDBCType TIMESTAMP = new JDBCType("timestamp", Types.TIMESTAMP, "timestamp");
    /** @undocumented */
    public static final JDBCType TIMESTAMP_LTZ = new JDBCType("timestamp_ltz", Types.TIMESTAMP, "timestamp");
    public static final JDBCType TINYINT = new JDBCType("tinyint", Types.TINYINT, "tinyint");
    public static final JDBCType UNIQUEIDENTIFIER = new JDBCType("uniqueidentifier", ExtendedTypes.UNIQUEIDENTIFIER, "uniqueidentifier");
    public static final JDBCType UNSIGNEDBIGINT = new JDBCType("unsigned bigint", Types.BIGINT, "unsigned bigint");
    public static final JDBCType UNSIGNEDINT = new JDBCType("unsigned int", Types.INTEGER, "unsigned integer");
    public static final JDBCType UNSIGNEDINTEGER = new JDBCType("unsigned integer", Types.INTEGER, "unsigned integer");
    public static final JDBCType UNSIGNEDSMALLINT = new JDBCType("unsigned smallint", Types.SMALLINT, "unsigned smallint");
    public static final JDBCType UNSIGNEDTINYINT = new JDBCType("unsigned tinyint", Types.TINYINT, "unsigned tinyint");
    public static final JDBCType VARBINARY = new JDBCType("varbinary", Types.VARBINARY, "varbinary");
    public static final JDBCType VARCHAR = new JDBCType("varchar", Types.VARCHAR, "varchar");
    public static final JDBCType VARCHAR2 = new JDBCType("varchar2", Types.VARCHAR, "varchar");
    public static final JDBCType VARCHAR3 = new JDBCType("varchar()", Types.VARCHAR, "varchar");
    public static final JDBCType VARGRAPHIC = new JDBCType("vargraphic", ExtendedTypes.NVARCHAR, "long binary");

    /**
     * A null ASA name means getASAName falls back to the type name, and the type is never an ASA
     * type.
     */
    public static final JDBCType NULL = new JDBCType("null", Types.NULL, null);
    public static final JDBCType OTHER = new JDBCType("other", Types.OTHER, null);
    public static final JDBCType JAVA_OBJECT = new JDBCType("java-object", Types.JAVA_OBJECT, null);
    public static final JDBCType DISTINCT = new JDBCType("distinct", Types.DISTINCT, null);
    public static final JDBCType STRUCT = new JDBCType("struct", Types.STRUCT, null);
    public static final JDBCType ARRAY = new JDBCType("array", Types.ARRAY, null);
    public static final JDBCType REF = new JDBCType("ref", Types.REF, null);

    public static final JDBCType UNIVARCHAR = new JDBCType("univarchar", ExtendedTypes.UNIVARCHAR, "nvarchar");

    public static final JDBCType DBCLOB = new JDBCType("dbclob", ExtendedTypes.DBCLOB, "long varchar");

    public static final JDBCType XML = new JDBCType("xml", ExtendedTypes.XML, "xml");

    /**
     * The logger is initialized after all constants, so the constructor must not log: the logger
     * is still null while the constants are being built.
     */
    private static final Logger logger = PackageLogger.logger;

    /**
     * ASA type JDBC type code can differ from the equivalent standard type.
     * When these names are used, a check is made for an ASA type.
     */
    private final String _asaName;
    private final boolean _isASAType;
    private final int _jdbcType;
    private final String _jdbcTypeName;
    private final String _name;
    private final boolean _isIdentity;

    /**
     * With no extra names, the type name alone is registered as the lookup name.
     */
    private JDBCType(String name, int jdbcType, String asaName, String... names) {
      this(name, jdbcType, asaName, false, (names.length == 0) ? new String[] {name} :names);
    }

    /**
     * names must hold at least one entry, and the first becomes the JDBC type name. A duplicate
     * name throws IllegalArgumentException, and during class initialization that makes JDBCType
     * fail to load.
     */
    private JDBCType(String name, int jdbcType, String asaName, boolean isIdentity, String... names) {
        this._name = name;
        this._jdbcType = jdbcType;
        this._jdbcTypeName = names[0];
        this._asaName = asaName;
        this._isIdentity = isIdentity;

        boolean isASAType = false;
        // Names are stored as given, but typeOf lowercases its argument, so a registered name
        // containing upper-case letters could never be found.
        for (String typeName : names) {
            if (_typeMap.containsKey(typeName)) {
                throw new IllegalArgumentException("Duplicate JDBC type name: "+typeName);
            } else {
                _typeMap.put(typeName, this);
                // A type counts as an ASA type only if its ASA name is one of its own names.
                // LONGBINARY qualifies, but BLOB does not, because its only name is "blob" and its
                // ASA name is "long binary".
                if ((asaName != null) && asaName.equals(typeName)) {
                    isASAType = true;
                }
            }
        }
        // Only the first constant with a given code is kept here. Later constants with the same
        // code stay reachable by name only.
        if (!_typeCodeMap.containsKey(this._jdbcType)) {
            _typeCodeMap.put(this._jdbcType, this);
        }
        if (isASAType) {
            // This map is keyed by the type name, not by the alias that matched. So
            // typeOfASA("money") finds nothing while typeOf("money") returns NUMERIC.
            if (_ASATypeMap.containsKey(this._name)) {
                throw new IllegalArgumentException("Duplicate JDBC type name: "+this._name);
            } else {
                _ASATypeMap.put(this._name, this);
                if (!_ASATypeCodeMap.containsKey(this._jdbcType)) {
                    _ASATypeCodeMap.put(this._jdbcType, this);
                }
            }
        }
        _isASAType = isASAType;
    }

    /**
     * Ordering is by type code only, so constants that share a code, such as INT and INTEGER,
     * compare as equal, and a sorted set would keep just one of them. The codes used here are
     * small, so the subtraction cannot overflow. A non-JDBCType argument throws
     * ClassCastException.
     */
    public int compareTo(Object o) {
        return this._jdbcType - ((JDBCType)o)._jdbcType;
    }
    /**
    * Returns the ASA (SQL Anywhere) type name, or the type name if
    * there is none.
    */
    public String getASAName() {
        return (this._asaName != null) ? this._asaName : this._name;
    }

    /**
    * Returns the JDBC type code.
    */
    public int getJDBCType() {
        return this._jdbcType;
    }

    /**
    * Returns the JDBC type name.
    */
    public String getJDBCTypeName() {
        return this._jdbcTypeName;
    }

    /**
    * Returns the type name.
    */
    public String getName() {
        return this._name;
    }

    /**
    * Indicates whether this type can be an ASA type.
    *
    * @return <code>true</code> if this type can be an ASA type;
    *         <code>false</code> otherwise.
    */
    public boolean isASAType() {
        return this._isASAType;
    }

    /**
    * Tests whether this type represents binary data.
    *
    * @return <code>true</code> if the type represents binary data;
    *         <code>false</code> otherwise.
    */
    public boolean isBinary() {
        return isBinary(_jdbcType);
    }

    /**
    * Returns whether this type represents binary data.
    *
    * @param jdbcType The JDBC type.
    * @return <code>true</code> if the type represents binary data;
    *         <code>false</code> otherwise.
    */
    public static boolean isBinary(int jdbcType) {
            return jdbcType == Types.BINARY
            || jdbcType == Types.VARBINARY
            || jdbcType == Types.LONGVARBINARY
            || jdbcType == Types.BLOB;
    }

    /**
    * Returns whether this type represents Fixed point number type.
    *
    * @return <code>true</code> if the type represents Fixed point number type;
    *         <code>false</code> otherwise.
    */
    public boolean isFixedPoint() {
        return isFixedPoint(_jdbcType);
    }

    /**
    * Returns whether this type represents Fixed point number type.
    *
    * @param jdbcType The JDBC type.
    * @return <code>true</code> if the type represents fixed point number type;
    *         <code>false</code> otherwise.
    */
    public static boolean isFixedPoint(int jdbcType) {
        return jdbcType == Types.NUMERIC
            || jdbcType == Types.DECIMAL;
    }

    /**
     * Returns whether this type represents Floating point number type.
     *
     * @return <code>true</code> if the type represents Floating point number
     * type; <code>false</code> otherwise.
     */
    public boolean isFloatingPoint() {
        return isFloatingPoint(_jdbcType);
    }

    /**
     * Returns whether this type represents Floating point number type.
     *
     * @param jdbcType The JDBC type.
     * @return <code>true</code> if the type represents floating point number
     * type; <code>false</code> otherwise.
     */
    public static boolean isFloatingPoint(int jdbcType) {
        return jdbcType == Types.REAL
            || jdbcType == Types.FLOAT
            || jdbcType == Types.DOUBLE;
    }

    /**
    * Returns whether this type represents an identity column.
    *
    * @return <code>true</code> if the type represents an identity column;
    *         <code>false</code> otherwise.
    */
    public boolean isIdentity() {
        return this._isIdentity;
    }

    public static boolean isSupportedType(JDBCType type) {
        return isSupportedType(type._name);
    }

    public static boolean isSupportedType(String name) {
        // Only the exact names in the ignore list are rejected. Any other string, including null,
        // counts as supported.
        boolean status = true;
        for(int i = 0; i < _ignoreList.length; i++) {
            if (_ignoreList[i].equals(name)) {
                status = false;
                break;
            }
        }
        return status;
    }

    /**
     * Returns whether this type represents an ANSI integer number type.
     *
     * @return <code>true</code> if the type represents a integer number type;
     *         <code>false</code> otherwise.
     */
    public boolean isInteger() {
        return isInteger(_jdbcType);
    }

    /**
     * Returns whether this type represents an ANSI integer number type.
     *
     * @param jdbcType The JDBC type.
     * @return <code>true</code> if the type represents an integer number type;
     *         <code>false</code> otherwise.
     */
    public static boolean isInteger(int jdbcType) {
        return jdbcType == Types.BIT
            || jdbcType == Types.TINYINT
            || jdbcType == Types.SMALLINT
            || jdbcType == Types.INTEGER
            || jdbcType == Types.BIGINT;
    }

    /**
     * Returns whether this type is a long type.
     *
     * @return <code>true</code> if this type is a long type;
     *         <code>false</code> otherwise.
     */
    public boolean isLong() {
        return isLong(_jdbcType);
    }

    /**
     * Returns whether the specified type is a long type.
     *
     * @param jdbcType The JDBC type.
     * @return <code>true</code> if the type is a long type;
     *         <code>false</code> otherwise.
     */
    public static boolean isLong(int jdbcType) {
        return jdbcType == Types.LONGVARBINARY
            || jdbcType == Types.BLOB
            || jdbcType == Types.LONGVARCHAR
            || jdbcType == ExtendedTypes.NTEXT
            || jdbcType == Types.CLOB;
    }

    /**
     * Returns whether this type is an ANSI numeric type.
     *
     * @return <code>true</code> if this type is a numeric type;
     *         <code>false</code> otherwise.
     */
    public boolean isNumeric() {
        return isNumeric(_jdbcType);
    }

    /**
     * Returns whether the specified type is an ANSI numeric type.
     *
     * @param jdbcType The JDBC type.
     * @return <code>true</code> if the type is a numeric type;
     *         <code>false</code> otherwise.
     */
    public static boolean isNumeric(int jdbcType) {
        return isInteger(jdbcType)
            || isFixedPoint(jdbcType)
            || isFloatingPoint(jdbcType);
    }

    /**
    * Returns whether this type is an other type.
    *
    * @return <code>true</code> if this type is a other type;
    *         <code>false</code> otherwise.
    */
    public boolean isOther() {
        return isOther(_jdbcType);
    }

    /**
    * Returns whether this type is an other type.
    *
    * @param jdbcType The JDBC type.
    * @return <code>true</code> if the type is a other type;
    *         <code>false</code> otherwise.
    */
    public static boolean isOther(int jdbcType) {
        // The codes named here count as other outright. Any remaining code is other unless it is a
        // string, numeric, binary or period type, so Types.ARRAY, ExtendedTypes.DBCLOB and
        // ExtendedTypes.UNIVARCHAR also report as other.
        if ((jdbcType == Types.NULL)
        || (jdbcType == Types.OTHER)
        || (jdbcType == Types.JAVA_OBJECT)
        || (jdbcType == Types.DISTINCT)
        || (jdbcType == Types.STRUCT)
        || (jdbcType == Types.REF)
        || (jdbcType == ExtendedTypes.SQL_VARIANT)
        || (jdbcType == ExtendedTypes.UNIQUEIDENTIFIER)) {
            return true;
        } else {
            // Consider all others types as unsupported types
            return !(isString(jdbcType)
            || isNumeric(jdbcType)
            || isBinary(jdbcType)
            || isPeriod(jdbcType));
        }
    }

    /**
    * Returns whether this type is a period type.
    *
    * @return <code>true</code> if this type is a period type;
    *         <code>false</code> otherwise.
    */
    public boolean isPeriod() {
        return isPeriod(_jdbcType);
    }

    /**
    * Returns whether the specified type is a period type.
    *
    * @param jdbcType The JDBC type.
    * @return <code>true</code> if the type is a period type;
    *         <code>false</code> otherwise.
    */
    public static boolean isPeriod(int jdbcType) {
        // The ASA date and time codes are accepted here, but no constant is registered under them,
        // so typeOf with these codes returns the default.
        return jdbcType == Types.TIME
            || jdbcType == Types.DATE
            || jdbcType == Types.TIMESTAMP
            || jdbcType == ExtendedTypes.ASA_TIME
            || jdbcType == ExtendedTypes.ASA_DATE
            || jdbcType == ExtendedTypes.ASA_TIMESTAMP;
    }

    /**
    * Returns whether this type is a string type.
    *
    * @return <code>true</code> if this type is a string type;
    *         <code>false</code> otherwise.
    */
    public boolean isString() {
        return isString(_jdbcType);
    }

    /**
    * Returns whether the specified type is a string type.
    *
    * @param jdbcType The JDBC type.
    * @return <code>true</code> if the type is a string type;
    *         <code>false</code> otherwise.
    */
    public static boolean isString(int jdbcType) {
        return jdbcType == Types.CHAR
            || jdbcType == Types.VARCHAR
            || jdbcType == Types.LONGVARCHAR
            || jdbcType == ExtendedTypes.NTEXT
            || jdbcType == ExtendedTypes.NVARCHAR
            || jdbcType == ExtendedTypes.NCHAR
            || jdbcType == Types.CLOB
            || jdbcType == ExtendedTypes.XML;
    }

	public String toString() {
		// For CHAR this yields "[name=char,jdbcType=1]".
		StringBuffer sb = new StringBuffer();
		sb.append('[');
        sb.append("name="); sb.append(_name);
        sb.append(",jdbcType="); sb.append(_jdbcType);
		sb.append(']');
		return sb.toString();
	}

	// Static Convenience Methods

    public static JDBCType typeOf(int jdbcType) {
        return typeOf(jdbcType, null);
    }

    public static JDBCType typeOf(int jdbcType, JDBCType defaultType) {
        // An unknown code yields defaultType, which is null in the one-argument form. The debug
        // message is built only when debug logging is enabled.
        JDBCType type = _typeCodeMap.get(jdbcType);
        if ((type == null) && logger.isDebugEnabled()) {
            logger.debug("typeOf( "+jdbcType+" ) returns default type");
        }
        return (type != null) ? type : defaultType;
    }

    public static JDBCType typeOf(String typeName) {
        return typeOf(typeName, null);
    }

    public static JDBCType typeOf(String typeName, JDBCType defaultType) {
        // The lookup is case-insensitive on the argument only, and a null name throws
        // NullPointerException.
        JDBCType type = _typeMap.get(typeName.toLowerCase());
        if ((type == null) && logger.isDebugEnabled()) {
            logger.debug("typeOf( "+typeName+" ) returns default type");
        }
        return (type != null) ? type : defaultType;
    }

    public static JDBCType typeOfASA(int jdbcType) {
        return typeOfASA(jdbcType, null);
    }

    public static JDBCType typeOfASA(int jdbcType, JDBCType defaultType) {
        // This returns only codes first registered by an ASA type. For example,
        // typeOfASA(Types.INTEGER) gives INTEGER while typeOf gives INT.
        JDBCType type = _ASATypeCodeMap.get(jdbcType);
        if ((type == null) && logger.isDebugEnabled()) {
            logger.debug("typeOf( "+jdbcType+" ) returns default type");
        }
        return (type != null) ? type : defaultType;
    }

    public static JDBCType typeOfASA(String typeName) {
        return typeOfASA(typeName, null);
    }

    public static JDBCType typeOfASA(String typeName, JDBCType defaultType) {
        // This matches type names only, never the extra aliases such as "money".
        JDBCType type = _ASATypeMap.get(typeName.toLowerCase());
        if ((type == null) && logger.isDebugEnabled()) {
            logger.debug("typeOfASA( "+typeName+" ) returns default type");
        }
        return (type != null) ? type : defaultType;
    }

    /**
    * The ExtendedTypes interface publicly declares JDBC codes for extended
    * types.
    */
    public static interface ExtendedTypes {
        /**
         * These codes share one number space with java.sql.Types, so a code equal to a standard
         * one cannot be told apart in lookups by code.
         */
        public static final int SQL_VARIANT = -150;
        public static final int UNIQUEIDENTIFIER = -11;
        public static final int NTEXT = -10;
        public static final int NVARCHAR = -9;
        public static final int NCHAR = -8;
        public static final int ASA_DATE = 9;
        public static final int ASA_TIME = 10;
        public static final int ASA_TIMESTAMP = 11;
        public static final int UNIVARCHAR = 35;
        public static final int DBCLOB = -350;
        public static final int XML = -152;
    }
}
