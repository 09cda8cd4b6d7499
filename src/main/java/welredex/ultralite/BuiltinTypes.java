/*
 * Catalog of built-in column types keyed by type name. Each type has a TypeData holding the domain
 * ids that map to it, a bit set of properties, and the default keywords it accepts. The
 * constructor fills the static TypeData fields and this instance's sorted map. The query methods
 * look a name up and test one property bit, giving false, an empty array or the name unchanged for
 * null or unknown names. mapDomainIdToType translates the same domain ids statically. Global
 * autoincrement defaults, optionally with a partition size in parentheses, are recognised and
 * split apart here.
 */
package welredex.ultralite;

import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class BuiltinTypes {

    //
    // Constants
    //

    public static final String TYPE_SMALLINT           = "smallint";
    /**
     * These strings are the map keys; lookups are exact and case-sensitive, so "VARCHAR" is not
     * recognised as a built-in type.
     */
    public static final String TYPE_INTEGER            = "integer";
    public static final String TYPE_NUMERIC            = "numeric";
    public static final String TYPE_FLOAT              = "float";
    public static final String TYPE_DOUBLE             = "double";
    public static final String TYPE_DATE               = "date";
    public static final String TYPE_VARCHAR            = "varchar";
    public static final String TYPE_LONG_VARCHAR       = "long varchar";
    public static final String TYPE_BINARY             = "binary";
    public static final String TYPE_LONG_BINARY        = "long binary";
    public static final String TYPE_TIMESTAMP          = "timestamp";
    public static final String TYPE_TIME               = "time";
    public static final String TYPE_TINYINT            = "tinyint";
    public static final String TYPE_BIGINT             = "bigint";
    public static final String TYPE_UNSIGNED_INT       = "unsigned int";
    public static final String TYPE_UNSIGNED_SMALLINT  = "unsigned smallint";
    public static final String TYPE_UNSIGNED_BIGINT    = "unsigned bigint";
    public static final String TYPE_BIT                = "bit";
    public static final String TYPE_UNIQUEIDENTIFIER   = "uniqueidentifier";

    // Internal types
    public static final String ASA_CHAR_TYPE_STR               = "char";
    /**
     * Not entered in _types, so isBuiltinType and the property tests return false for these names.
     */
    public static final String ASA_DECIMAL_TYPE_STR            = "decimal";
    public static final String ASA_VARBINARY_TYPE_STR          = "varbinary";

    /**
     * Default keywords matched as case-insensitive prefixes by isDefaultSystemDefined.
     */
    public static final String DEF_AUTOINCREMENT               = "autoincrement";
    public static final String DEF_GLOBAL_AUTOINCREMENT        = "global autoincrement";
    public static final String DEF_CURRENT_DATE                = "current date";
    public static final String DEF_CURRENT_TIME                = "current time";
    public static final String DEF_CURRENT_TIMESTAMP           = "current timestamp";
    public static final String DEF_NEW_UUID                    = "newid()";

    /**
     * Length of "global autoincrement", 20; parsePartitionSize expects '(' at this index.
     */
    public static final int DEF_GLOBAL_AUTOINCREMENT_LEN = DEF_GLOBAL_AUTOINCREMENT.length();

    //
    // Private Constants
    //

    private static final byte NONE     = 0;
    /**
     * Distinct bits OR-ed into TypeData.props, so one byte holds several; numeric uses WIDTH|SCALE
     * = 6. QUOTES drives needsQuotes, WIDTH drives hasSize, SCALE drives hasScale, LONG drives
     * isLong, and NOT_NULL makes defaultNullAllowed false.
     */
    private static final byte QUOTES   = 1;
    private static final byte WIDTH    = 2;
    private static final byte SCALE    = 4;
    private static final byte NOT_NULL = 8;
    private static final byte LONG     = 16;

    //
    // Static Data
    //

    private static final String [] DEFAULTS_NONE = new String []
    {
    };

    /**
     * Both autoincrement forms; shared by every integer and floating type.
     */
    private static final String [] DEFAULTS_NUMBER = new String []
    {
        DEF_AUTOINCREMENT, DEF_GLOBAL_AUTOINCREMENT
    };

    /**
     * Used for varchar and long varchar, so character columns accept the date and time keywords as
     * defaults.
     */
    private static final String [] DEFAULTS_CHAR = new String []
    {
        DEF_CURRENT_DATE, DEF_CURRENT_TIME, DEF_CURRENT_TIMESTAMP
    };

    // NB: Although there are no distinct default values for binary data, this
    //     string array must be non-null, since the array returned from
    //     getSystemDefinedDefaults (which may be a reference to this array)
    //     gets iterated. So, use an empty array instead of null.
    private static final String [] DEFAULTS_BINARY = new String []
    {
    };

    /**
     * Date, time and timestamp each accept only their own current-value keyword.
     */
    private static final String [] DEFAULTS_DATE = new String []
    {
        DEF_CURRENT_DATE
    };

    private static final String [] DEFAULTS_TIME = new String []
    {
        DEF_CURRENT_TIME
    };

    private static final String [] DEFAULTS_TIMESTAMP = new String []
    {
        DEF_CURRENT_TIMESTAMP    
    };

    private static final String [] DEFAULTS_UNIQUEIDENTIFIER = new String []
    {
        DEF_NEW_UUID    
    };

    /**
     * Assigned by _init on every construction rather than at class load, so they stay null until
     * the first BuiltinTypes exists. Each new instance replaces them with fresh objects.
     */
    private static TypeData TYPEDATA_SMALLINT;
    private static TypeData TYPEDATA_INTEGER;
    private static TypeData TYPEDATA_NUMERIC;
    private static TypeData TYPEDATA_FLOAT;
    private static TypeData TYPEDATA_DOUBLE;
    private static TypeData TYPEDATA_DATE;
    private static TypeData TYPEDATA_VARCHAR;
    private static TypeData TYPEDATA_LONG_VARCHAR;
    private static TypeData TYPEDATA_BINARY;
    private static TypeData TYPEDATA_LONG_BINARY;
    private static TypeData TYPEDATA_TIMESTAMP;
    private static TypeData TYPEDATA_TIME;
    private static TypeData TYPEDATA_TINYINT;
    private static TypeData TYPEDATA_BIGINT;
    private static TypeData TYPEDATA_UNSIGNED_INT;
    private static TypeData TYPEDATA_UNSIGNED_SMALLINT;
    private static TypeData TYPEDATA_UNSIGNED_BIGINT;
    private static TypeData TYPEDATA_BIT;
    private static TypeData TYPEDATA_UNIQUEIDENTIFIER;


    //
    // Members
    //

    private Database _database;

    /**
     * Sorted map, so key iteration and the name lists below come out in alphabetical order, not
     * the order of the put calls.
     */
    private TreeMap<String, TypeData> _types;

    /**
     * Both name lists are built once from the same key set and returned directly by the getters,
     * so callers share them.
     */
    private String[]         _typeNames;
    private Vector<String>   _typeNamesVector;


    //
    // Constructors
    //

    public BuiltinTypes(Database database) {
        _database = database;

        // Initialize static data
        _init();
    }


    //
    // Initialization
    //

    private void _init() {
        // Arguments are the domain ids, how many of them to keep, the property bits and the
        // accepted defaults.
        TYPEDATA_SMALLINT = 
            new TypeData(new int[]{1},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);
        
        TYPEDATA_INTEGER = 
            new TypeData(new int[]{2},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);
        
        // Two domain ids map to numeric, matching cases 3 and 27 in mapDomainIdToType.
        TYPEDATA_NUMERIC = 
            new TypeData(new int[]{3, 27},
                         2,
                         (byte) (WIDTH|SCALE),
                         DEFAULTS_NUMBER);
        
        TYPEDATA_FLOAT = 
            new TypeData(new int[]{4},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);
        
        TYPEDATA_DOUBLE = 
            new TypeData(new int[]{5},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);
        
        TYPEDATA_DATE = 
            new TypeData(new int[]{6},
                         1,
                         QUOTES,
                         DEFAULTS_DATE);
        
        // Three domain ids map to varchar; the count 3 keeps all of them.
        TYPEDATA_VARCHAR = 
            new TypeData(new int[]{7, 8, 9},
                         3,
                         (byte) (QUOTES|WIDTH),
                         DEFAULTS_CHAR);
        
        TYPEDATA_LONG_VARCHAR = 
            new TypeData(new int[]{10},
                         1,
                         (byte) (QUOTES|LONG),
                         DEFAULTS_CHAR);

        TYPEDATA_BINARY = 
            new TypeData(new int[]{11, 28},
                         2,
                         (byte) (QUOTES|WIDTH),
                         DEFAULTS_BINARY);
        
        TYPEDATA_LONG_BINARY = 
            new TypeData(new int[]{12},
                         1,
                         (byte) (QUOTES|LONG),
                         DEFAULTS_BINARY);
        
        TYPEDATA_TIMESTAMP = 
            new TypeData(new int[]{13},
                         1,
                         QUOTES,
                         DEFAULTS_TIMESTAMP);
        
        TYPEDATA_TIME = 
            new TypeData(new int[]{14},
                         1,
                         QUOTES,
                         DEFAULTS_TIME);
        
        TYPEDATA_TINYINT = 
            new TypeData(new int[]{19},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);

        TYPEDATA_BIGINT = 
            new TypeData(new int[]{20},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);
        
        TYPEDATA_UNSIGNED_INT = 
            new TypeData(new int[]{21},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);

        TYPEDATA_UNSIGNED_SMALLINT = 
            new TypeData(new int[]{22},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);

        TYPEDATA_UNSIGNED_BIGINT = 
            new TypeData(new int[]{23},
                         1,
                         NONE,
                         DEFAULTS_NUMBER);
        
        // NOT_NULL with no defaults: defaultNullAllowed is false for bit and
        // getSystemDefinedDefaults returns an empty array.
        TYPEDATA_BIT = 
            new TypeData(new int[]{24},
                         1,
                         NOT_NULL,
                         DEFAULTS_NONE);

        TYPEDATA_UNIQUEIDENTIFIER = 
            new TypeData(new int[]{29},
                         1,
                         QUOTES,
                         DEFAULTS_UNIQUEIDENTIFIER);

        //
        // Build types TreeMap
        //

        _types = new TreeMap<String, TypeData>();

        // Insertion order does not matter; the TreeMap sorts the keys.
        _types.put(TYPE_TINYINT,           TYPEDATA_TINYINT);
        _types.put(TYPE_SMALLINT,          TYPEDATA_SMALLINT);
        _types.put(TYPE_INTEGER,           TYPEDATA_INTEGER);
        _types.put(TYPE_BIGINT,            TYPEDATA_BIGINT);
        _types.put(TYPE_UNSIGNED_SMALLINT, TYPEDATA_UNSIGNED_SMALLINT);
        _types.put(TYPE_UNSIGNED_INT,      TYPEDATA_UNSIGNED_INT);
        _types.put(TYPE_UNSIGNED_BIGINT,   TYPEDATA_UNSIGNED_BIGINT);
        _types.put(TYPE_NUMERIC,           TYPEDATA_NUMERIC);
        _types.put(TYPE_FLOAT,             TYPEDATA_FLOAT);
        _types.put(TYPE_DOUBLE,            TYPEDATA_DOUBLE);
        _types.put(TYPE_VARCHAR,           TYPEDATA_VARCHAR);
        _types.put(TYPE_LONG_VARCHAR,      TYPEDATA_LONG_VARCHAR);
        _types.put(TYPE_BINARY,            TYPEDATA_BINARY);
        _types.put(TYPE_LONG_BINARY,       TYPEDATA_LONG_BINARY);
        _types.put(TYPE_DATE,              TYPEDATA_DATE);
        _types.put(TYPE_TIME,              TYPEDATA_TIME);
        _types.put(TYPE_TIMESTAMP,         TYPEDATA_TIMESTAMP);
        _types.put(TYPE_BIT,               TYPEDATA_BIT);
        _types.put(TYPE_UNIQUEIDENTIFIER,  TYPEDATA_UNIQUEIDENTIFIER);

        // Use TreeMap keys as type list
        Set<String> typeKeys = _types.keySet();

        // Build string array
        _typeNames = new String[typeKeys.size()];
        // toArray fills the pre-sized array, so _typeNames has exactly one slot per type.
        _typeNames = typeKeys.toArray(_typeNames);

        // Build vector
        _typeNamesVector = new Vector<String>(typeKeys);
    }


    //
    // Public Methods
    //

    // Accessors

    public Database getDatabase() { return _database; }

    public String [] getTypeNames() { return _typeNames; }
    public Vector<String> getTypeNamesVector() { return _typeNamesVector; }


    // Type String check

    public boolean isBuiltinType(String typeName) {
        // Membership test only; the TypeData is not used further.
        if (typeName == null) {
            return false;
        }

        TypeData data = _types.get(typeName);
        return (data != null);
    }

    public boolean needsQuotes(String typeName) {
        if (typeName == null) {
            return false;
        }

        TypeData data = _types.get(typeName);
        if (data != null) {
            // The flag tests in this and the next three methods give false for unknown names,
            // since the bit is only read when a TypeData exists.
            if ((data.props & QUOTES) != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean hasSize(String typeName) {
        if (typeName == null) {
            return false;
        }

        TypeData data = _types.get(typeName);
        if (data != null) {
            if ((data.props & WIDTH) != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean hasScale(String typeName) {
        if (typeName == null) {
            return false;
        }

        TypeData data = _types.get(typeName);
        if (data != null) {
            if ((data.props & SCALE) != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean isLong(String typeName) {
        if (typeName == null) {
            return false;
        }

        TypeData data = _types.get(typeName);
        if (data != null) {
            if ((data.props & LONG) != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * For ("varchar", 50, 0) the result is "varchar(50)"; for ("numeric", 10, 2) it is
     * "numeric(10,2)". For ("integer", 5, 0), which has no WIDTH bit, it is "integer". Unknown
     * names come back unchanged, and a null name gives null.
     */
    public String getDisplayTypeName(String typeName, short width, short scale) {
        if (typeName == null) {
            return null;
        }

        // Example: "varchar(50)"

        TypeData data = _types.get(typeName);
        if (data != null) {
            int props = data.props;
            if ((props & WIDTH) != 0) {
                if ((props & SCALE) != 0) {
                    return typeName + '(' + String.valueOf(width) + ',' + String.valueOf(scale) + ')';
                }
                else {
                    return typeName + '(' + String.valueOf(width) + ')';
                }
            }
        }

        return typeName;
    }

    /**
     * True only for a known type without NOT_NULL. Bit, unknown names and null all give false.
     */
    public boolean defaultNullAllowed(String typeName) {
        if (typeName == null) {
            return false;
        }

        TypeData data = _types.get(typeName);
        if (data != null) {
            int props = data.props;
            if ((props & NOT_NULL) == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Never returns null. The result is the shared static array itself, so callers must not modify
     * it; an empty array stands for no defaults.
     */
    public String [] getSystemDefinedDefaults(String typeName) {
        if (typeName == null) {
            return DEFAULTS_NONE;
        }

        TypeData data = _types.get(typeName);
        String [] result;
        
        if (data != null) {
            result = data.defaults;
        }
        else {
            result = DEFAULTS_NONE;
        }

        return result;
    }

    /**
     * A type matches when inputDefault starts, ignoring case, with one of its keywords. For
     * example "Current Date" matches for date, and "global autoincrement(500)" matches for
     * integer. "current" does not match, because the whole keyword must be present. Unknown or
     * null type names give false.
     */
    public boolean isDefaultSystemDefined(String typeName, String inputDefault) {
        if (typeName == null) {
            return false;
        }

        TypeData data = _types.get(typeName);
        if (data != null) {
            String[] defaults = data.defaults;

            for (int i = 0, n = defaults.length; i < n; i++) {
                String defValue = defaults[i];
                if (inputDefault.regionMatches(true, 0, defValue, 0, defValue.length())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Case-insensitive prefix test for "global autoincrement"; any text may follow it.
     */
    public boolean allowsPartitionSize(String defValue) {  
        if (defValue == null) {
            return false;
        }

        return defValue.regionMatches(true, 0, DEF_GLOBAL_AUTOINCREMENT, 0, DEF_GLOBAL_AUTOINCREMENT_LEN);
    }

    /**
     * defValue must be non-null. For "Global Autoincrement(1000)", length 26, index 20 is '(', the
     * last character is ')' and 26 - 20 = 6 > 2, so "1000" is returned. Plain "global
     * autoincrement" returns "". "global autoincrement()" fails the > 2 test and returns null.
     * Lowercase "global autoincrement" is appended to prefix only on success, whatever the input's
     * case; no match returns null with prefix untouched.
     */
    public String parsePartitionSize(String defValue, StringBuffer prefix) {
        String partitionText;

        // NB: we are lenient and assume here that user input was validated elsewhere

        if (!defValue.regionMatches(true, 0, DEF_GLOBAL_AUTOINCREMENT, 0, DEF_GLOBAL_AUTOINCREMENT_LEN)) {
            return null;
        }

        int length = defValue.length();
        
        if (length > DEF_GLOBAL_AUTOINCREMENT_LEN) {
            if (defValue.charAt(DEF_GLOBAL_AUTOINCREMENT_LEN) == '(' &&
                defValue.charAt(length-1) == ')' && 
                length - DEF_GLOBAL_AUTOINCREMENT_LEN > 2) {
                
                partitionText = defValue.substring(DEF_GLOBAL_AUTOINCREMENT_LEN+1, length-1);
            }
            else {
                return null;
            }
        }
        else {
            partitionText = "";
        }

        prefix.append(DEF_GLOBAL_AUTOINCREMENT);

        return partitionText;
    }


    //
    // Static Methods
    //

    public static String mapDomainIdToType(int id) {
        // Static and independent of _init, so it works before any instance exists; unknown ids map
        // to an empty string.
        switch (id) {
            case 1:                      return TYPE_SMALLINT;
            case 2:                      return TYPE_INTEGER;
            case 3:                      return TYPE_NUMERIC;
            case 27:                     return TYPE_NUMERIC;
            case 4:                      return TYPE_FLOAT;
            case 5:                      return TYPE_DOUBLE;
            case 6:                      return TYPE_DATE;
            case 7:                      return TYPE_VARCHAR;
            case 8:                      return TYPE_VARCHAR;
            case 9:                      return TYPE_VARCHAR;
            case 10:                     return TYPE_LONG_VARCHAR;
            case 11:                     return TYPE_BINARY;
            case 28:                     return TYPE_BINARY;
            case 12:                     return TYPE_LONG_BINARY;
            case 13:                     return TYPE_TIMESTAMP;
            case 14:                     return TYPE_TIME;
            case 19:                     return TYPE_TINYINT;
            case 20:                     return TYPE_BIGINT;
            case 21:                     return TYPE_UNSIGNED_INT;
            case 22:                     return TYPE_UNSIGNED_SMALLINT;
            case 23:                     return TYPE_UNSIGNED_BIGINT;
            case 24:                     return TYPE_BIT;
            case 29:                     return TYPE_UNIQUEIDENTIFIER;
        }

        return "";
    }


    //
    // Inner Classes
    //

    // Type information ...

    static class TypeData {
        /**
         * Only numDomainIds entries of the given array are copied into domainIds.
         */
        int[]              domainIds;
        int                numDomainIds;
        byte               props;
        String[]           defaults;

        TypeData(int[] domainIds, int numDomainIds, byte props, String[] defaults) {
            // A negative count copies nothing, yet numDomainIds keeps the value as given.
            int count = Math.max(numDomainIds, 0);
            this.domainIds = new int[count];
            for (int i = 0; i < count; i++) {
                this.domainIds[i] = domainIds[i];
            }

            this.numDomainIds = numDomainIds;

            this.props = props;

            this.defaults = defaults;
        }
    }

}
