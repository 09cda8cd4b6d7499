/*
 * Defines configuration key names for the database repository, each built by appending a suffix to
 * one shared prefix, alongside string default values that pair with most of the keys. Every value
 * is a String, so numeric settings such as thresholds and the statement cache size must be parsed
 * by whatever reads them.
 */
package welredex.objrepos.db;

/**
 * Property names used by ObjectRepositoryDB and related classes.
 *
 */
public interface DBProperties
{
    /**
     * Every key below concatenates this prefix, so changing it renames all keys at once; the
     * trailing dot gives keys such as welredex.qa.db.url.
     */
    String DB_PREFIX = "welredex.qa.db.";

    /**
     * The repository-level keys declared after these defaults share their strings with the general
     * keys further down, for example REPOS_BLOB_THRESHOLD and BLOB_THRESHOLD both equal the prefix
     * plus "blobThreshold", so one configured value serves both names; their defaults are equal as
     * well.
     */
    String REPOS_BIN_STRM_THRESHOLD_DEFAULT = "-1",
           REPOS_BLOB_THRESHOLD_DEFAULT = "-1",
           REPOS_CHAR_STRM_THRESHOLD_DEFAULT = "-1",
           REPOS_CLOB_THRESHOLD_DEFAULT = "-1",
           REPOS_COLUMN_CASE_DEFAULT = DBConstants.REPOS_COLUMN_CASE_LOWER;
    /**
     * Properties used by the repository itself
     */
    String REPOS_BIN_STRM_THRESHOLD = DB_PREFIX + "binStreamThreshold",
           REPOS_BLOB_THRESHOLD = DB_PREFIX + "blobThreshold",
           REPOS_CHAR_STRM_THRESHOLD = DB_PREFIX + "charStreamThreshold",
           REPOS_CLOB_THRESHOLD = DB_PREFIX + "clobThreshold",
           REPOS_COLUMN_CASE = DB_PREFIX + "columnCase";

    /**
     * Defaults that pair with the connection keys below: a JDBC driver class name, a connection
     * URL, and a user id and password.
     */
    String DRIVER_CLASS_DEFAULT = "com.sybase.jdbc2.jdbc.SybDriver",
           CONN_URL_DEFAULT = "jdbc:sybase:Tds:localhost:2638",
           CONN_PWD_DEFAULT = "sql",
           CONN_UID_DEFAULT = "dba";
    /**
     * General connection properties
     */
    String CONN_URL = DB_PREFIX + "url",
           CONN_UID = DB_PREFIX + "uid",
           CONN_PWD = DB_PREFIX + "password.e",
           DRIVER_CLASS = DB_PREFIX + "driver";

    /**
     * Function templates such as SUBSTRING_METHOD_DEFAULT mark their arguments with numbered
     * placeholders %1, %2 and %3 in argument order. PROC_NAME_OWNER, PROP_VAL_TYPE and SYNC_AGENT
     * in the key list below have no default declared here.
     */
    String CAST_OP_DEFAULT = "cast",
           CONCAT_OP_DEFAULT = "||",
           DATE_PART_METHOD_DEFAULT = "any:datepart(%1, %2)",
           DATE_ADD_METHOD_DEFAULT = "any:dateadd(%1, %2, %3)",
           SUBSTRING_METHOD_DEFAULT = "substring(%1, %2, %3)",
           LENGTH_METHOD_DEFAULT = "char_length(%1)",
           CURR_TS_FUNC_DEFAULT = "current timestamp",
           COLUMN_CASE_DEFAULT = DBConstants.REPOS_COLUMN_CASE_LOWER,
           DATETIME_CONVERT_METHOD_DEFAULT = "datetime(%1)",
           ON_CONN_SCRIPT_DEFAULT = "set option AUTOMATIC_TIMESTAMP = 'OFF'",
           BLOB_THRESHOLD_DEFAULT = "-1",
           CLOB_THRESHOLD_DEFAULT = "-1",
           CHAR_STRM_THRESHOLD_DEFAULT = "-1",
           BIN_STRM_THRESHOLD_DEFAULT = "-1",
           PSTMT_CACHE_SIZE_DEFAULT = "20",
           DELETE_CORRNAME_VARIATION_DEFAULT = DBConstants.DELETE_CORRNAME_VARIATION_ASA,
           PROC_CALL_VARIATION_DEFAULT = "std",
           PROC_NAME_LENGTHS_DEFAULT = "long",
           STR_NUM_COMP_DEFAULT = "true",
           SUPPORTS_SELECT_FIRST_DEFAULT = DBConstants.SUPPORTS_SELECT_FIRST_ASA,
           SUPPORTS_FUNCTIONS_DEFAULT = "true";
    /**
     * Properties about general SQL conventions and capabilities of the origin database
     */
    String CAST_OP = DB_PREFIX + "castOperator",
           CONCAT_OP = DB_PREFIX + "concatenationOperator",
           DATE_PART_METHOD = DB_PREFIX + "datePartMethod",
           DATE_ADD_METHOD = DB_PREFIX + "dateAddMethod",
           SUBSTRING_METHOD = DB_PREFIX + "substringFunction",
           LENGTH_METHOD = DB_PREFIX + "lengthFunction",
           CURR_TS_FUNC = DB_PREFIX + "currentTimestampFunction",
           COLUMN_CASE = DB_PREFIX + "columnCase",
           DATETIME_CONVERT_METHOD = DB_PREFIX + "datetimeConvertMethod",
           ON_CONN_SCRIPT = DB_PREFIX + "onConnectScript",
           BLOB_THRESHOLD = DB_PREFIX + "blobThreshold",
           CLOB_THRESHOLD = DB_PREFIX + "clobThreshold",
           CHAR_STRM_THRESHOLD = DB_PREFIX + "charStreamThreshold",
           BIN_STRM_THRESHOLD = DB_PREFIX + "binStreamThreshold",
           PSTMT_CACHE_SIZE = DB_PREFIX + "pstmtCacheSize",
           DELETE_CORRNAME_VARIATION = DB_PREFIX + "deleteCorrNameVariation",
           PROC_CALL_VARIATION = DB_PREFIX + "callVariation",
           PROC_NAME_LENGTHS = DB_PREFIX + "procNameLengths",
           PROC_NAME_OWNER = DB_PREFIX + "procNameOwner",
           STR_NUM_COMP = DB_PREFIX + "stringNumericComparisions",
           PROP_VAL_TYPE = DB_PREFIX + "propertyValueType",
           SUPPORTS_SELECT_FIRST = DB_PREFIX + "supportsSelectFirst",
           SUPPORTS_FUNCTIONS = DB_PREFIX + "supportsFunctions",
           SYNC_AGENT = DB_PREFIX + "syncAgent";
}
