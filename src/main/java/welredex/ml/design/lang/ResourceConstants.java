/*
 * Defines the string keys used to look up localized messages in resource bundles such as
 * MLSystemResourceBundle_zh_CN. Each constant's value is spelled exactly like its field name, so a
 * bundle row matches only when its key string is identical, including case. The keys fall into
 * groups by prefix: DIFF_, SCRIPT_, TABLEMAPPING_, DBLSN_OPT_ and ML_SYS_. Only the ML_SYS_ keys
 * and UNSUPPORTED_MODEL_FILE_SPEC_ERRM have rows in the zh_CN bundle. Looking up any other key
 * there goes to the parent bundle, and getString throws MissingResourceException if no bundle in
 * the chain supplies it.
 */
package welredex.ml.design.lang;

/**
 * List of resource bundle IDs
 */
public interface ResourceConstants
{
    /**
     * Interface fields are implicitly public static final, and a final String initialized with a
     * literal is a compile-time constant. Classes that use these keys therefore get the value
     * copied into them when they are compiled. Changing a value means recompiling every user, not
     * just this interface.
     */
    public final static String DIFF_COLUMN_ADDED = "DIFF_COLUMN_ADDED";

    public final static String DIFF_COLUMN_ALTERED = "DIFF_COLUMN_ALTERED";

    public final static String DIFF_COLUMN_ALTERED_NAME = "DIFF_COLUMN_ALTERED_NAME";

    public final static String DIFF_COLUMN_ALTERED_ORDINAL = "DIFF_COLUMN_ALTERED_ORDINAL";

    public final static String DIFF_COLUMN_ALTERED_PKEY = "DIFF_COLUMN_ALTERED_PKEY";

    public final static String DIFF_COLUMN_ALTERED_TYPE = "DIFF_COLUMN_ALTERED_TYPE";

    public final static String DIFF_COLUMN_DELETED = "DIFF_COLUMN_DELETED";

    public final static String DIFF_TABLE_ADDED = "DIFF_TABLE_ADDED";

    public final static String DIFF_TABLE_ALTERED = "DIFF_TABLE_ALTERED";

    public final static String DIFF_TABLE_DELETED = "DIFF_TABLE_DELETED";

    public final static String DIFF_TRIGGER_ADDED = "DIFF_TRIGGER_ADDED";

    public final static String DIFF_TRIGGER_ALTERED = "DIFF_TRIGGER_ALTERED";

    public final static String DIFF_TRIGGER_DELETED = "DIFF_TRIGGER_DELETED";

    /**
     * The SCRIPT_ group runs from here to SCRIPT_USAGE_STRING. None of these keys has a row in the
     * zh_CN bundle, so their text for that locale comes from the parent bundle chain.
     */
    public final static String SCRIPT_SQL_COMM = "SCRIPT_SQL_COMM";
    
    public final static String SCRIPT_CONSOLIDATED_STRING = "SCRIPT_CONSOLIDATED_STRING";

    public final static String SCRIPT_CONSOLIDATED_CONNECTION_STRING = "SCRIPT_CONSOLIDATED_CONNECTION_STRING";

    public final static String SCRIPT_CONSOLIDATED_CONNECTION_STRING_ORA = "SCRIPT_CONSOLIDATED_CONNECTION_STRING_ORA";

    public final static String SCRIPT_CREATE_INDEX_FOR_SCRIPT_COMM = "SCRIPT_CREATE_INDEX_FOR_SCRIPT_COMM";

    public final static String SCRIPT_CREATE_SCHEMA_FOR_TABLE_COMM = "SCRIPT_CREATE_SCHEMA_FOR_TABLE_COMM";

    public final static String SCRIPT_CREATE_SHADOW_DELETE_TABLE_COMM = "SCRIPT_CREATE_SHADOW_DELETE_TABLE_COMM";

    public final static String SCRIPT_CREATE_SHADOW_DELETE_TRIGGER_COMM = "SCRIPT_CREATE_SHADOW_DELETE_TRIGGER_COMM";

    public final static String SCRIPT_CREATE_SHADOW_TIMESTAMP_TABLE_COMM = "SCRIPT_CREATE_SHADOW_TIMESTAMP_TABLE_COMM";

    public final static String SCRIPT_CREATE_SHADOW_TIMESTAMP_TRIGGER_COMM = "SCRIPT_CREATE_SHADOW_TIMESTAMP_TRIGGER_COMM";

    public final static String SCRIPT_CREATE_DELETE_TRACKING_COL_COMM = "SCRIPT_CREATE_DELETE_TRACKING_COL_COMM";

    public final static String SCRIPT_CREATE_PUBLICATION_COMM = "SCRIPT_CREATE_PUBLICATION_COMM";

    public final static String SCRIPT_CREATE_SUBSCRIPTION_COMM = "SCRIPT_CREATE_SUBSCRIPTION_COMM";

    public final static String SCRIPT_CREATE_TABLE_COMM = "SCRIPT_CREATE_TABLE_COMM";

    public final static String SCRIPT_CREATE_TIMESTAMP_COL_COMM = "SCRIPT_CREATE_TIMESTAMP_COL_COMM";

    public final static String SCRIPT_CREATE_TIMESTAMP_TRIGGER_COMM = "SCRIPT_CREATE_TIMESTAMP_TRIGGER_COMM";

    public final static String SCRIPT_CREATE_USER_COMM = "SCRIPT_CREATE_USER_COMM";

    public final static String SCRIPT_CREATE_SUBSET_COL_COMM = "SCRIPT_CREATE_SUBSET_COL_COMM";
    
    /**
     * The value repeats the field name letter for letter, so any bundle row for this key must use
     * this same spelling or the lookup will not find it.
     */
    public final static String SCRIPT_CUSTOM_CONFLICT_RESOULTION_COMM = "SCRIPT_CUSTOM_CONFLICT_RESOULTION_COMM";

    public final static String SCRIPT_CUSTOM_TABLE_SCRIPT_WARN = "SCRIPT_CUSTOM_TABLE_SCRIPT_WARN";

    public final static String SCRIPT_DATABASE_DOES_NOT_SUPPORT_SQL_COMM = "SCRIPT_DATABASE_DOES_NOT_SUPPORT_SQL_COMM";

    public final static String SCRIPT_DELETE_ROW_FROM_CONSOLIDATED_DATABASE_COMM = "SCRIPT_DELETE_ROW_FROM_CONSOLIDATED_DATABASE_COMM";

    public final static String SCRIPT_DELETE_ROW_FROM_SHADOW_TIMESTAMP_TABLE_COMM = "SCRIPT_DELETE_ROW_FROM_SHADOW_TIMESTAMP_TABLE_COMM";

    public final static String SCRIPT_DELETE_ROW_FROM_SHADOW_DELETE_TABLE_COMM = "SCRIPT_DELETE_ROW_FROM_SHADOW_DELETE_TABLE_COMM";

    public final static String SCRIPT_DISPLAY_USAGE_COMM = "SCRIPT_DISPLAY_USAGE_COMM";

    public final static String SCRIPT_DROP_DELETE_TRACKING_COL_COMM = "SCRIPT_DROP_DELETE_TRACKING_COL_COMM";

    public final static String SCRIPT_DROP_INDEX_FOR_SCRIPT_COMM = "SCRIPT_DROP_INDEX_FOR_SCRIPT_COMM";

    public final static String SCRIPT_DROP_PUBLICATION_COMM = "SCRIPT_DROP_PUBLICATION_COMM";

    public final static String SCRIPT_DROP_SCHEMA_FOR_TABLE_COMM = "SCRIPT_DROP_SCHEMA_FOR_TABLE_COMM";

    public final static String SCRIPT_DROP_SHADOW_DELETE_TABLE_COMM = "SCRIPT_DROP_SHADOW_DELETE_TABLE_COMM";

    public final static String SCRIPT_DROP_SHADOW_DELETE_TRIGGER_COMM = "SCRIPT_DROP_SHADOW_DELETE_TRIGGER_COMM";

    public final static String SCRIPT_DROP_SHADOW_TIMESTAMP_TRIGGER_COMM = "SCRIPT_DROP_SHADOW_TIMESTAMP_TRIGGER_COMM";

    public final static String SCRIPT_DROP_SHADOW_TIMESTAMP_TABLE_COMM = "SCRIPT_DROP_SHADOW_TIMESTAMP_TABLE_COMM";

    public final static String SCRIPT_DROP_SUBSCRIPTION_COMM = "SCRIPT_DROP_SUBSCRIPTION_COMM";

    public final static String SCRIPT_DROP_TABLE_COMM = "SCRIPT_DROP_TABLE_COMM";

    public final static String SCRIPT_DROP_TIMESTAMP_COL_COMM = "SCRIPT_DROP_TIMESTAMP_COL_COMM";

    public final static String SCRIPT_DROP_TIMESTAMP_TRIGGER_COMM = "SCRIPT_DROP_TIMESTAMP_TRIGGER_COMM";

    public final static String SCRIPT_DROP_USER_COMM = "SCRIPT_DROP_USER_COMM";

    public final static String SCRIPT_DROP_SUBSET_COL_COMM = "SCRIPT_DROP_SUBSET_COL_COMM";

    public final static String SCRIPT_EXECUTING_COMMANDS_COMM = "SCRIPT_EXECUTING_COMMANDS_COMM";

    /**
     * The ERRM, COMM and WARN endings are part of the key strings themselves. A bundle key missing
     * the ending does not match.
     */
    public final static String SCRIPT_FAILED_TO_GENERATE_SHADOW_DELETE_TRIGGER_ERRM = "SCRIPT_FAILED_TO_GENERATE_SHADOW_DELETE_TRIGGER_ERRM";

    public final static String SCRIPT_FAILED_TO_GENERATE_SHADOW_TIMESTAMP_TRIGGER_ERRM = "SCRIPT_FAILED_TO_GENERATE_SHADOW_TIMESTAMP_TRIGGER_ERRM";

    public final static String SCRIPT_FAILED_TO_GENERATE_SQL_STATEMENT_ERRM = "SCRIPT_FAILED_TO_GENERATE_SQL_STATEMENT_ERRM";

    public final static String SCRIPT_FLAG_ROW_AS_DELETED_COMM = "SCRIPT_FLAG_ROW_AS_DELETED_COMM";

    public final static String SCRIPT_FOR_CONNECTION_CONTAINS_ERRORS_ERRM = "SCRIPT_FOR_CONNECTION_CONTAINS_ERRORS_ERRM";

    public final static String SCRIPT_FOR_TABLE_CONTAINS_ERRORS_ERRM = "SCRIPT_FOR_TABLE_CONTAINS_ERRORS_ERRM";

    public final static String SCRIPT_GENERATE_CONNECTION_EVENT = "SCRIPT_GENERATE_CONNECTION_EVENT";

    public final static String SCRIPT_GENERATE_TABLE_EVENT = "SCRIPT_GENERATE_TABLE_EVENT";

    public final static String SCRIPT_HEADER_INSTALL_COMM = "SCRIPT_HEADER_INSTALL_COMM";

    public final static String SCRIPT_HEADER_UNINSTALL_COMM = "SCRIPT_HEADER_UNINSTALL_COMM";

    public final static String SCRIPT_IGNORE_UPLOADED_ROW_CONS_WINS_COMM = "SCRIPT_IGNORE_UPLOADED_ROW_CONS_WINS_COMM";

    public final static String SCRIPT_INSERT_ROW_INTO_CONSOLIDATED_DATABASE_COMM = "SCRIPT_INSERT_ROW_INTO_CONSOLIDATED_DATABASE_COMM";

    public final static String SCRIPT_INSERT_ROW_INTO_SHADOW_DELETE_TABLE_COMM = "SCRIPT_INSERT_ROW_INTO_SHADOW_DELETE_TABLE_COMM";

    public final static String SCRIPT_INSERT_ROW_INTO_SHADOW_TIMESTAMP_TABLE_COMM = "SCRIPT_INSERT_ROW_INTO_SHADOW_TIMESTAMP_TABLE_COMM";

    public final static String SCRIPT_INSERT_ROW_INTO_TEMP_TABLE_COMM = "SCRIPT_INSERT_ROW_INTO_TEMP_TABLE_COMM";

    public final static String SCRIPT_INVALID_DELETE_TRACKING_MODE_ERRM = "SCRIPT_INVALID_DELETE_TRACKING_MODE_ERRM";

    public final static String SCRIPT_INVALID_DOWNLOAD_MODE_ERRM = "SCRIPT_INVALID_DOWNLOAD_MODE_ERRM";

    public final static String SCRIPT_INVALID_TABLE_MAPPING_ERRM = "SCRIPT_INVALID_TABLE_MAPPING_ERRM";
	
    public final static String SCRIPT_INVALID_SUBSET_MODE_ERRM = "SCRIPT_INVALID_SUBSET_MODE_ERRM";

    public final static String SCRIPT_NO_COLUMNS_TO_UPDATE_COMM = "SCRIPT_NO_COLUMNS_TO_UPDATE_COMM";

    public final static String SCRIPT_NO_SCRIPTS_TO_DEPLOY_WARN = "SCRIPT_NO_SCRIPTS_TO_DEPLOY_WARN";

    public final static String SCRIPT_NOTIFIER_NOT_ENABLED_ERRM = "SCRIPT_NOTIFIER_NOT_ENABLED_ERRM";

    public final static String SCRIPT_RDBA_CONNECT_STRING = "SCRIPT_RDBA_CONNECT_STRING";

    public final static String SCRIPT_REMOTE_STRING = "SCRIPT_REMOTE_STRING";

    public final static String SCRIPT_REMOTE_CONNECTION_STRING = "SCRIPT_REMOTE_CONNECTION_STRING";

    public final static String SCRIPT_SETTING_VARIABLES_COMM = "SCRIPT_SETTING_VARIABLES_COMM";

    public final static String SCRIPT_SYNCHRONIZE_WITH_USER_PUBLICATION_AND_OPTIONS_COMM = "SCRIPT_SYNCHRONIZE_WITH_USER_PUBLICATION_AND_OPTIONS_COMM";

    public final static String SCRIPT_TYPE_NOT_SUPPORTED_ERRM = "SCRIPT_TYPE_NOT_SUPPORTED_ERRM";

    public final static String SCRIPT_UNABLE_TO_GENERATE_INDEX_ERRM = "SCRIPT_UNABLE_TO_GENERATE_INDEX_ERRM";

    public final static String SCRIPT_UNKNOWN_ERROR_ERRM = "SCRIPT_UNKNOWN_ERROR_ERRM";

    public final static String SCRIPT_UPDATE_COL_IN_MODIFIED_ROW_COMM = "SCRIPT_UPDATE_COL_IN_MODIFIED_ROW_COMM";

    public final static String SCRIPT_UPDATE_ROW_IN_CONSOLIDATED_DATABASE_COMM = "SCRIPT_UPDATE_ROW_IN_CONSOLIDATED_DATABASE_COMM";

    public final static String SCRIPT_UPDATE_ROW_IN_SHADOW_TIMESTAMP_TABLE_COMM = "SCRIPT_UPDATE_ROW_IN_SHADOW_TIMESTAMP_TABLE_COMM";

    public final static String SCRIPT_USAGE_STRING = "SCRIPT_USAGE_STRING";

    /**
     * The TABLEMAPPING_ group keys also have no zh_CN rows. A zh_CN lookup for any of them
     * resolves through the parent bundle or throws MissingResourceException.
     */
    public final static String TABLEMAPPING_INVALID_REMOTE_TABLE = "TABLEMAPPING_INVALID_REMOTE_TABLE";

    public final static String TABLEMAPPING_TABLE_EMPTY = "TABLEMAPPING_TABLE_EMPTY";

    public final static String TABLEMAPPING_TABLE_NO_PKEYS = "TABLEMAPPING_TABLE_NO_PKEYS";

    public final static String TABLEMAPPING_NO_PKEY_MAPPING = "TABLEMAPPING_NO_PKEY_MAPPING";

    public final static String TABLEMAPPING_PKEY_NOT_ENABLED = "TABLEMAPPING_PKEY_NOT_ENABLED";

    public final static String TABLEMAPPING_REMOTE_COLUMN_MISSING = "TABLEMAPPING_REMOTE_COLUMN_MISSING";

    public final static String TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING = "TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING";

    public final static String TABLEMAPPING_UNKNOWN_JDBC_TYPE = "TABLEMAPPING_UNKNOWN_JDBC_TYPE";

    public final static String TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR = "TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR";

    public final static String TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR = "TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR";

    /**
     * The DBLSN_OPT_ group runs from here to DBLSN_OPT_CUSTOM_PARAMS. The numbered STEP, TIP, Q
     * and A keys are separate strings with no ordering implied by the bundle, so any sequence
     * among them is imposed by whatever code reads them.
     */
    public final static String DBLSN_OPT_HEADER = "DBLSN_OPT_HEADER";

    public final static String DBLSN_OPT_COMMON_STEPS = "DBLSN_OPT_COMMON_STEPS";

    public final static String DBLSN_OPT_COMMON_STEP1 = "DBLSN_OPT_COMMON_STEP1";

    public final static String DBLSN_OPT_COMMON_STEP2 = "DBLSN_OPT_COMMON_STEP2";

    public final static String DBLSN_OPT_COMMON_STEP3 = "DBLSN_OPT_COMMON_STEP3";

    public final static String DBLSN_OPT_CE_STEPS = "DBLSN_OPT_CE_STEPS";

    public final static String DBLSN_OPT_CE_STEP1 = "DBLSN_OPT_CE_STEP1";

    public final static String DBLSN_OPT_CE_STEP2 = "DBLSN_OPT_CE_STEP2";

    public final static String DBLSN_OPT_CE_STEP3 = "DBLSN_OPT_CE_STEP3";

    public final static String DBLSN_OPT_WIN_STEPS = "DBLSN_OPT_WIN_STEPS";

    public final static String DBLSN_OPT_WIN_STEP1 = "DBLSN_OPT_WIN_STEP1";

    public final static String DBLSN_OPT_WIN_STEP2 = "DBLSN_OPT_WIN_STEP2";

    public final static String DBLSN_OPT_WIN_STEP3 = "DBLSN_OPT_WIN_STEP3";

    public final static String DBLSN_OPT_DBFH_TIPS = "DBLSN_OPT_DBFH_TIPS";

    public final static String DBLSN_OPT_DBFH_TIP1 = "DBLSN_OPT_DBFH_TIP1";

    public final static String DBLSN_OPT_DBFH_TIP2 = "DBLSN_OPT_DBFH_TIP2";

    /**
     * The lowercase "a" is kept in the value. ResourceBundle keys are case-sensitive, so a row
     * keyed with "TIP2A" would not match this constant.
     */
    public final static String DBLSN_OPT_DBFH_TIP2a = "DBLSN_OPT_DBFH_TIP2a";

    public final static String DBLSN_OPT_DBFH_TIP3 = "DBLSN_OPT_DBFH_TIP3";

    public final static String DBLSN_OPT_DBFH_WARN = "DBLSN_OPT_DBFH_WARN";

    public final static String DBLSN_OPT_FQA = "DBLSN_OPT_FQA";

    public final static String DBLSN_OPT_FQA_Q1 = "DBLSN_OPT_FQA_Q1";

    public final static String DBLSN_OPT_FQA_A1 = "DBLSN_OPT_FQA_A1";

    public final static String DBLSN_OPT_FQA_Q2 = "DBLSN_OPT_FQA_Q2";

    public final static String DBLSN_OPT_FQA_A2 = "DBLSN_OPT_FQA_A2";

    public final static String DBLSN_OPT_FQA_Q3 = "DBLSN_OPT_FQA_Q3";

    public final static String DBLSN_OPT_FQA_A3 = "DBLSN_OPT_FQA_A3";

    public final static String DBLSN_OPT_ML_USR_PWD = "DBLSN_OPT_ML_USR_PWD";

    public final static String DBLSN_OPT_ML_COMM = "DBLSN_OPT_ML_COMM";

    public final static String DBLSN_OPT_ML_CLIENT_SPECIFIC = "DBLSN_OPT_ML_CLIENT_SPECIFIC";

    /**
     * These short lowercase suffixes are part of the key as written, and lookups compare them
     * case-sensitively. For example, a row keyed "DBLSN_OPT_R" would not match DBLSN_OPT_r.
     */
    public final static String DBLSN_OPT_r = "DBLSN_OPT_r";

    public final static String DBLSN_OPT_t = "DBLSN_OPT_t";

    public final static String DBLSN_OPT_l = "DBLSN_OPT_l";

    public final static String DBLSN_OPT_RECOMMENDED = "DBLSN_OPT_RECOMMENDED";

    public final static String DBLSN_OPT_nu = "DBLSN_OPT_nu";

    public final static String DBLSN_OPT_m = "DBLSN_OPT_m";

    public final static String DBLSN_OPT_v = "DBLSN_OPT_v";

    public final static String DBLSN_OPT_o = "DBLSN_OPT_o";

    public final static String DBLSN_OPT_os = "DBLSN_OPT_os";

    /**
     * This is the last key of the DBLSN_OPT_ group. Like the rest of the group, it has no row in
     * the zh_CN bundle.
     */
    public final static String DBLSN_OPT_CUSTOM_PARAMS = "DBLSN_OPT_CUSTOM_PARAMS";

	
	/**
	 * The ML_SYS_ keys from here to ML_SYS_SENT_UPGRADE_CONFLICT each have a row in
	 * MLSystemResourceBundle_zh_CN. Renaming a value here without changing that bundle's key
	 * breaks the Chinese lookup.
	 */
	public final static String ML_SYS_SENC_EXECUTING_STATEMENT = "ML_SYS_SENC_EXECUTING_STATEMENT";
	public final static String ML_SYS_SENC_IGNORED_ERROR = "ML_SYS_SENC_IGNORED_ERROR";
	public final static String ML_SYS_SENC_ROWS_UPDATED = "ML_SYS_SENC_ROWS_UPDATED";
	public final static String ML_SYS_SENC_RUNNING_COMMAND = "ML_SYS_SENC_RUNNING_COMMAND";
	public final static String ML_SYS_SENC_RUNNING_SQL_SCRIPT = "ML_SYS_SENC_RUNNING_SQL_SCRIPT";
	public final static String ML_SYS_SENT_MISSING_OBJECTS = "ML_SYS_SENT_MISSING_OBJECTS";
	public final static String ML_SYS_SENT_NO_CONFLICT = "ML_SYS_SENT_NO_CONFLICT";
	public final static String ML_SYS_SENT_OTHER_CONFLICT = "ML_SYS_SENT_OTHER_CONFLICT";
	public final static String ML_SYS_SENT_UPGRADE_CONFLICT = "ML_SYS_SENT_UPGRADE_CONFLICT";
	/**
	 * Declaring it "static final" instead of "final static" changes nothing. Its zh_CN text
	 * contains a {0} placeholder.
	 */
	public static final String UNSUPPORTED_MODEL_FILE_SPEC_ERRM = "UNSUPPORTED_MODEL_FILE_SPEC_ERRM";
}
