/*
 * Describes one named, typed argument passed to a synchronization script and publishes a fixed set
 * of shared instances. Each instance holds a name, a direction (IN or IN OUT), a JDBC type, a
 * length, and nullable and optional flags, all set once by the constructor and only read
 * afterwards through the getters. The static block builds the shared constants through private
 * nested subclasses whose constructors fix mode, type and length, so most constant lines give only
 * a name and, where needed, the two flags.
 */
package welredex.ml.design.event;

import welredex.ml.design.jdbc.JDBCType;

import org.apache.log4j.Logger;

/**
 * Encapsulates a script parameter.
 * 
 */
public class MLEventParameter
{

    /**
     * Mode codes returned by getMode; the constructor stores whatever int it is given without
     * checking it against these two values.
     */
    public static final int MODE_IN = 0;
    public static final int MODE_INOUT = 1;

    // Common values:
    public static final MLEventParameter ACTION_CODE;
    public static final MLEventParameter AUTH_STATUS;
    public static final MLEventParameter BYTES;
    public static final MLEventParameter ODBC_STATE;
    public static final MLEventParameter DELETED_ROWS;
    public static final MLEventParameter ERROR_CODE;
    public static final MLEventParameter ERROR_MESSAGE;
    public static final MLEventParameter ERROR_MESSAGE_INOUT;
    public static final MLEventParameter ERRORS;
    public static final MLEventParameter FETCHED_ROWS;
    public static final MLEventParameter FILTERED_ROWS;
    public static final MLEventParameter GENERATION_NUMBER;
    public static final MLEventParameter HASHED_USER_PASSWORD;
    public static final MLEventParameter HASHED_NEW_PASSWORD;
    public static final MLEventParameter LAST_DOWNLOAD;
    public static final MLEventParameter LAST_UPLOAD;
    public static final MLEventParameter ML_USERNAME;
    public static final MLEventParameter PUBLICATION_NAME;
    public static final MLEventParameter REMOTE_PARAMETER;
    public static final MLEventParameter SYNC_OK;
    public static final MLEventParameter TABLE;
    public static final MLEventParameter USER_PASSWORD;
    public static final MLEventParameter USER_NEW_PASSWORD;
    public static final MLEventParameter WARNINGS;

    /**
     * Runs during class initialization before the logger field below is assigned, because static
     * initializers run in textual order, so the constructors must not use the logger.
     */
    static
    {
        ACTION_CODE = new IntInOut("action_code");
        AUTH_STATUS = new IntInOut("auth_status");
        BYTES = new Int("bytes");
        // Built directly rather than through a helper subclass because no helper gives VARCHAR of
        // length 5.
        ODBC_STATE = new MLEventParameter("ODBC_state", MODE_IN,
                                          JDBCType.VARCHAR,
                                          5, false, false);
        DELETED_ROWS = new Int("deleted_rows");
        ERROR_CODE = new Int("error_code");
        ERROR_MESSAGE = new Text("error_message");
        // Shares the name error_message with ERROR_MESSAGE but is an IN OUT VARBINARY of length
        // 1024 instead of an IN TEXT, so a lookup by name alone cannot tell the two apart.
        ERROR_MESSAGE_INOUT = new MLEventParameter("error_message", MODE_INOUT,
                                          JDBCType.VARBINARY,
                                          1024, false, false);
        ERRORS = new Int("errors");
        FETCHED_ROWS = new Int("fetched_rows");
        FILTERED_ROWS = new Int("filtered_rows");
        GENERATION_NUMBER = new IntInOut("generation_number");
        // The flags are passed as (nullable, optional), so true, false sets nullable and leaves
        // optional clear, as for the other password entries.
        HASHED_USER_PASSWORD = new Binary20("hashed_user_password", true, false);
        HASHED_NEW_PASSWORD = new Binary20("hashed_new_password", true, false);
        LAST_DOWNLOAD = new Timestamp("last_download");
        LAST_UPLOAD = new Timestamp("last_upload");
        ML_USERNAME = new Varchar128("ml_username");
        PUBLICATION_NAME = new Varchar128("publication_name");
        // The reverse of the password entries: optional is set and nullable is clear.
        REMOTE_PARAMETER = new Varchar128("remote_parameter", false, true);
        SYNC_OK = new Int("sync_ok");
        TABLE = new Varchar128("table");
        USER_PASSWORD = new Varchar128("user_password", true, false);
        USER_NEW_PASSWORD = new Varchar128("user_new_password", true, false);
        WARNINGS = new Int("warnings");
    }

    private static final Logger logger = PackageLogger.logger;

    /**
     * The helpers pass 0 for INTEGER, TEXT and TIMESTAMP, 128 for VARCHAR and 20 for BINARY;
     * ODBC_STATE uses 5 and ERROR_MESSAGE_INOUT uses 1024.
     */
    private int _length;
    private int _mode;
    private String _name;
    private boolean _nullable;
    private boolean _optional;
    private JDBCType _type;

    /**
     * Package-private, so other classes in this package can build parameters beyond the constants;
     * every field is assigned here and there are no setters, so an instance does not change after
     * construction.
     */
    MLEventParameter(String name, int mode, JDBCType type, int length,
                     boolean nullable, boolean optional)
    {
        _mode = mode;
        _name = name;
        _type = type;
        _length = length;
        _nullable = nullable;
        _optional = optional;
    }

    /**
     * @return the length
     */
    public int getLength()
    {
        return _length;
    }

    /**
     * @return the mode
     */
    public int getMode()
    {
        return _mode;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * @return the type
     */
    public JDBCType getType()
    {
        return _type;
    }

    /**
     * @return the nullable
     */
    public boolean isNullable()
    {
        return _nullable;
    }

    /**
     * @return the optional flag
     */
    public boolean isOptional()
    {
        return _optional;
    }

    /**
     * Represents a parameter with binary type. Most of the fields are set
     * internally.
     * 
     */
    private static class Binary20 extends MLEventParameter
    {
        /**
         * Fixes IN mode, BINARY type and length 20; this one-argument form leaves both flags
         * clear.
         */
        Binary20(String name)
        {
            super(name, MODE_IN, JDBCType.BINARY, 20, false, false);
        }

        Binary20(String name, boolean nullable, boolean optional)
        {
            super(name, MODE_IN, JDBCType.BINARY, 20, nullable, optional);
        }
    }

    /**
     * Represents an IN parameter of integer type. Most of the fields are set
     * internally.
     * 
     */
    private static class Int extends MLEventParameter
    {
        /**
         * Every Int is an IN INTEGER with length 0 and both flags clear; there is no form that
         * sets the flags.
         */
        Int(String name)
        {
            super(name, MODE_IN, JDBCType.INTEGER, 0, false, false);
        }
    }

    /**
     * Represents an IN OUT parameter of integer type. Most of the fields are
     * set internally.
     * 
     */
    private static class IntInOut extends MLEventParameter
    {
        /**
         * Same as Int except for IN OUT mode; used for action_code, auth_status and
         * generation_number.
         */
        IntInOut(String name)
        {
            super(name, MODE_INOUT, JDBCType.INTEGER, 0, false, false);
        }
    }

    /**
     * Represents a parameter with Text type. Most of the fields
     * are set internally.
     * 
     */
    private static class Text extends MLEventParameter
    {
        Text(String name)
        {
            super(name, MODE_IN, JDBCType.TEXT, 0, false, false);
        }

        Text(String name, boolean nullable, boolean optional)
        {
            super(name, MODE_IN, JDBCType.TEXT, 0, nullable, optional);
        }
    }

    /**
     * Represents a parameter with timestamp type. Most of the fields are set
     * internally.
     * 
     */
    private static class Timestamp extends MLEventParameter
    {
        Timestamp(String name)
        {
            super(name, MODE_IN, JDBCType.TIMESTAMP, 0, false, false);
        }

        Timestamp(String name, boolean nullable, boolean optional)
        {
            super(name, MODE_IN, JDBCType.TIMESTAMP, 0, nullable, optional);
        }
    }

    /**
     * Represents a parameter with varchar type of length 128. Most of the
     * fields are set internally.
     * 
     */
    private static class Varchar128 extends MLEventParameter
    {
        /**
         * Every VARCHAR constant except ODBC_STATE goes through this class and so gets length 128.
         */
        Varchar128(String name)
        {
            super(name, MODE_IN, JDBCType.VARCHAR, 128, false, false);
        }

        Varchar128(String name, boolean nullable, boolean optional)
        {
            super(name, MODE_IN, JDBCType.VARCHAR, 128, nullable, optional);
        }
    }

}
