package welredex.ultralite.plugin.lang;

/**
 * Keys for the plugin's user-visible text. Every constant's value is exactly its own identifier,
 * so the string passed around matches the name written in code. Keep that match when adding or
 * renaming a key. Java rejects two fields of the same name in one interface, so this rule also
 * keeps every value unique, and no two keys can land on the same text. The fields are implicitly
 * public, static and final compile-time constants. The compiler copies them into every class that
 * uses them, so after changing a value, recompile those classes too. A class that implements this
 * interface can use every key without qualification.
 */
public interface ULResourceConstants {
    // Data tab panel
    public static final String DATA_TABP_TTIP_CANCEL_ROW   = "DATA_TABP_TTIP_CANCEL_ROW";
    public static final String DATA_TABP_MHNT_CANCEL_ROW   = "DATA_TABP_MHNT_CANCEL_ROW";
    /**
     * The sent keys come in pairs: UPDATE with NO_UPDATE, and DELETE with NO_DELETE. A new
     * operation reported this way needs both its forms.
     */
    public static final String DATA_TABP_SENT_TABLE_DATA_UPDATE = "DATA_TABP_SENT_TABLE_DATA_UPDATE";
    public static final String DATA_TABP_SENT_TABLE_DATA_NO_UPDATE = "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE";
    public static final String DATA_TABP_SENT_TABLE_DATA_DELETE = "DATA_TABP_SENT_TABLE_DATA_DELETE";
    public static final String DATA_TABP_SENT_TABLE_DATA_NO_DELETE = "DATA_TABP_SENT_TABLE_DATA_NO_DELETE";
    /**
     * Each confirmation question has its own key. IMPLICIT_UPDATE is separate from UPDATE, so the
     * two can carry different text.
     */
    public static final String DATA_TABP_QUES_CONFIRM_DELETE = "DATA_TABP_QUES_CONFIRM_DELETE";
    public static final String DATA_TABP_QUES_CONFIRM_UPDATE = "DATA_TABP_QUES_CONFIRM_UPDATE";
    public static final String DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE = "DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE";
    public static final String DATA_TABP_QUES_CONFIRM_CANCEL = "DATA_TABP_QUES_CONFIRM_CANCEL";
    public static final String DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE = "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE";
    public static final String DATA_TABP_INFO_TABLE_REFRESH = "DATA_TABP_INFO_TABLE_REFRESH";
    /**
     * One error key per row operation: get, update, insert and delete. A new row operation needs
     * its own key here.
     */
    public static final String DATA_TABP_ERRM_CANNOT_GET_ROW = "DATA_TABP_ERRM_CANNOT_GET_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_UPDATE_ROW = "DATA_TABP_ERRM_CANNOT_UPDATE_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_INSERT_ROW = "DATA_TABP_ERRM_CANNOT_INSERT_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_DELETE_ROW = "DATA_TABP_ERRM_CANNOT_DELETE_ROW";
    
    public static final String TTIP_CHOOSE_TABLES = "TTIP_CHOOSE_TABLES";

    public static final String BTTN_OK     = "BTTN_OK";  // button
    public static final String BTTN_CANCEL = "BTTN_CANCEL";  // button
    public static final String BTTN_CLOSE  = "BTTN_CLOSE";  // button
    public static final String BTTN_HELP   = "BTTN_HELP";  // button

    /**
     * Several of these share a suffix with a TBLH key, such as ALLOWS_NULL, CHECK_ON_COMMIT,
     * MAX_HASH_SIZE and PAGE_SIZE. They are still separate strings, and each needs its own text.
     */
    public static final String LABC_ALGORITHM      = "LABC_ALGORITHM";
    public static final String LABC_ALLOWS_NULL    = "LABC_ALLOWS_NULL";
    public static final String LABC_CASE_SENSITIVE = "LABC_CASE_SENSITIVE";
    public static final String LABC_CHAR_SET       = "LABC_CHAR_SET";
    public static final String LABC_CHECK_ON_COMMIT = "LABC_CHECK_ON_COMMIT";
    public static final String LABC_COLLATION      = "LABC_COLLATION";
    public static final String LABC_COLUMNS        = "LABC_COLUMNS";
    public static final String LABC_COMMIT_ACTION  = "LABC_COMMIT_ACTION";
    public static final String LABC_CONNECTION_NAME= "LABC_CONNECTION_NAME";
    public static final String LABC_DATABASE       = "LABC_DATABASE";
    public static final String LABC_DATABASE_FILE  = "LABC_DATABASE_FILE";
    public static final String LABC_DEFAULT_VALUE  = "LABC_DEFAULT_VALUE";
    public static final String LABC_ENCRYPTION_TYPE= "LABC_ENCRYPTION_TYPE";
    public static final String LABC_FOREIGN_TABLE  = "LABC_FOREIGN_TABLE";
    public static final String LABC_INDEX_TYPE     = "LABC_INDEX_TYPE";
    public static final String LABC_MAX_HASH_SIZE  = "LABC_MAX_HASH_SIZE";
    public static final String LABC_NAME           = "LABC_NAME";
    public static final String LABC_PAGE_SIZE      = "LABC_PAGE_SIZE";
    public static final String LABC_PRIMARY_CONSTRAINT = "LABC_PRIMARY_CONSTRAINT";
    public static final String LABC_PRIMARY_CONSTRAINT_TYPE = "LABC_PRIMARY_CONSTRAINT_TYPE";
    public static final String LABC_PRIMARY_KEY    = "LABC_PRIMARY_KEY";
    public static final String LABC_PRIMARY_TABLE  = "LABC_PRIMARY_TABLE";
    public static final String LABC_PUBLICATION    = "LABC_PUBLICATION";
    public static final String LABC_STATUS         = "LABC_STATUS";
    public static final String LABC_TABLE          = "LABC_TABLE";
    public static final String LABC_TYPE           = "LABC_TYPE";
    public static final String LABC_UNIQUE         = "LABC_UNIQUE";
    public static final String LABC_USER           = "LABC_USER";

    // Labels
    public static final String LABL_ARTICLE                   = "LABL_ARTICLE";
    public static final String LABL_ASCENDING                 = "LABL_ASCENDING";
    public static final String LABL_COLUMN                    = "LABL_COLUMN";
    public static final String LABL_DATABASE                  = "LABL_DATABASE";
    public static final String LABL_DEFAULT                   = "LABL_DEFAULT";
    public static final String LABL_DESCENDING                = "LABL_DESCENDING";
    public static final String LABL_FOREIGN_KEY               = "LABL_FOREIGN_KEY";
    public static final String LABL_FOREIGN_KEY_INDEX         = "LABL_FOREIGN_KEY_INDEX";
    public static final String LABL_INDEX                     = "LABL_INDEX";
    public static final String LABL_NO_DESCRIPTION_AVAILABLE  = "LABL_NO_DESCRIPTION_AVAILABLE";
    public static final String LABL_NONE                      = "LABL_NONE";
    /**
     * NONE and NONE_PARENTHESIZED are separate keys, as are the other _PARENTHESIZED entries and
     * their plain forms where both exist. Each one carries its own text.
     */
    public static final String LABL_NONE_PARENTHESIZED        = "LABL_NONE_PARENTHESIZED";
    public static final String LABL_PRIMARY_KEY               = "LABL_PRIMARY_KEY";
    public static final String LABL_PRIMARY_KEY_INDEX         = "LABL_PRIMARY_KEY_INDEX";
    public static final String LABL_PUBLICATION               = "LABL_PUBLICATION";
    public static final String LABL_SIMPLE                    = "LABL_SIMPLE";
    public static final String LABL_TABLE                     = "LABL_TABLE";
    public static final String LABL_UNIQUE_CONSTRAINT         = "LABL_UNIQUE_CONSTRAINT";
    public static final String LABL_UNIQUE_CONSTRAINT_INDEX   = "LABL_UNIQUE_CONSTRAINT_INDEX";
    public static final String LABL_UNIQUE_INDEX              = "LABL_UNIQUE_INDEX";
    public static final String LABL_UNKNOWN_PARENTHESIZED     = "LABL_UNKNOWN_PARENTHESIZED";
    public static final String LABL_UNNAMED_PARENTHESIZED     = "LABL_UNNAMED_PARENTHESIZED";
    public static final String LABL_USER                      = "LABL_USER";
    
    /**
     * Shares its suffix with MHNT_DESIGN_DETAILS below, but the two are separate keys.
     */
    public static final String LABL_DESIGN_DETAILS            = "LABL_DESIGN_DETAILS";
    
    // Menu Hints
    public static final String MHNT_DESIGN_DETAILS          = "MHNT_DESIGN_DETAILS";

    public static final String MHNT_CONNECT    = "MHNT_CONNECT";
    public static final String MHNT_COPY       = "MHNT_COPY";
    public static final String MHNT_CUT        = "MHNT_CUT";
    public static final String MHNT_DELETE     = "MHNT_DELETE";
    public static final String MHNT_DISCONNECT = "MHNT_DISCONNECT";
    public static final String MHNT_OPEN       = "MHNT_OPEN";
    public static final String MHNT_OPTIONS    = "MHNT_OPTIONS";
    public static final String MHNT_PASTE      = "MHNT_PASTE";
    public static final String MHNT_PROPERTIES = "MHNT_PROPERTIES";
    public static final String MHNT_UNDO       = "MHNT_UNDO";
    public static final String MHNT_VIEW_DATA_IN_ISQL = "MHNT_VIEW_DATA_IN_ISQL";
    
    // Tab panels
    public static final String TABP_ARTICLES                = "TABP_ARTICLES";
    public static final String TABP_COLUMNS                 = "TABP_COLUMNS";
    public static final String TABP_CONSTRAINTS             = "TABP_CONSTRAINTS";
    public static final String TABP_CONTENTS                = "TABP_CONTENTS";
    public static final String TABP_DATA                    = "TABP_DATA";
    public static final String TABP_DATABASES               = "TABP_DATABASES";
    public static final String TABP_DATA_TYPE               = "TABP_DATA_TYPE";
    public static final String TABP_EXTENDED_INFO           = "TABP_EXTENDED_INFO";
    public static final String TABP_FOREIGN_KEYS            = "TABP_FOREIGN_KEYS";
    public static final String TABP_REFERENCING_TABLES      = "TABP_REFERENCING_TABLES";
    public static final String TABP_GENERAL                 = "TABP_GENERAL";
    public static final String TABP_INDEXES                 = "TABP_INDEXES";
    public static final String TABP_PUBLICATIONS            = "TABP_PUBLICATIONS";
    public static final String TABP_REFERENCING_CONSTRAINTS = "TABP_REFERENCING_CONSTRAINTS";           
    public static final String TABP_TABLES                  = "TABP_TABLES";
    public static final String TABP_UNIQUE_CONSTRAINTS      = "TABP_UNIQUE_CONSTRAINTS";
    public static final String TABP_USERS                   = "TABP_USERS";
    public static final String TABP_UTILITIES               = "TABP_UTILITIES";
    public static final String TABP_VALUE                   = "TABP_VALUE";
    public static final String TABP_WHERE_CLAUSE            = "TABP_WHERE_CLAUSE";
    public static final String TABP_TABLE_DATA              = "TABP_TABLE_DATA";
    public static final String TABP_ER_DIAGRAM              = "TABP_ER_DIAGRAM";

    // Table headers
    public static final String TBLH_ALLOWS_NULL = "TBLH_ALLOWS_NULL"; public static final String TBLH_ALLOWS_NULL_TTIP = "TBLH_ALLOWS_NULL_TTIP";
    public static final String TBLH_CHECK_ON_COMMIT = "TBLH_CHECK_ON_COMMIT"; public static final String TBLH_CHECK_ON_COMMIT_TTIP = "TBLH_CHECK_ON_COMMIT_TTIP";
    public static final String TBLH_COLUMNS = "TBLH_COLUMNS";     public static final String TBLH_COLUMNS_TTIP = "TBLH_COLUMNS_TTIP";
    public static final String TBLH_CONNECTION_ID = "TBLH_CONNECTION_ID"; public static final String TBLH_CONNECTION_ID_TTIP = "TBLH_CONNECTION_ID_TTIP";
    public static final String TBLH_CONNECTION_NAME = "TBLH_CONNECTION_NAME"; public static final String TBLH_CONNECTION_NAME_TTIP = "TBLH_CONNECTION_NAME_TTIP";
    public static final String TBLH_DATABASE_FILE = "TBLH_DATABASE_FILE"; public static final String TBLH_DATABASE_FILE_TTIP = "TBLH_DATABASE_FILE_TTIP";
    public static final String TBLH_DATA_TYPE = "TBLH_DATA_TYPE"; public static final String TBLH_DATA_TYPE_TTIP = "TBLH_DATA_TYPE_TTIP";
    public static final String TBLH_DESCRIPTION = "TBLH_DESCRIPTION"; public static final String TBLH_DESCRIPTION_TTIP = "TBLH_DESCRIPTION_TTIP";
    public static final String TBLH_FOLDERS = "TBLH_FOLDERS";     public static final String TBLH_FOLDERS_TTIP = "TBLH_FOLDERS_TTIP";
    public static final String TBLH_FOREIGN_COLUMN = "TBLH_FOREIGN_COLUMN"; public static final String TBLH_FOREIGN_COLUMN_TTIP = "TBLH_FOREIGN_COLUMN_TTIP";
    public static final String TBLH_FOREIGN_COLUMNS = "TBLH_FOREIGN_COLUMNS"; public static final String TBLH_FOREIGN_COLUMNS_TTIP = "TBLH_FOREIGN_COLUMNS_TTIP";
    public static final String TBLH_ID = "TBLH_ID";               public static final String TBLH_ID_TTIP = "TBLH_ID_TTIP";
    public static final String TBLH_INDEX_TYPE = "TBLH_INDEX_TYPE"; public static final String TBLH_INDEX_TYPE_TTIP = "TBLH_INDEX_TYPE_TTIP";
    public static final String TBLH_MASK = "TBLH_MASK";           public static final String TBLH_MASK_TTIP = "TBLH_MASK_TTIP";
    public static final String TBLH_MAX_HASH_SIZE = "TBLH_MAX_HASH_SIZE"; public static final String TBLH_MAX_HASH_SIZE_TTIP = "TBLH_MAX_HASH_SIZE_TTIP";
    public static final String TBLH_NAME = "TBLH_NAME";           public static final String TBLH_NAME_TTIP = "TBLH_NAME_TTIP";
    public static final String TBLH_NULLS = "TBLH_NULLS";         public static final String TBLH_NULLS_TTIP = "TBLH_NULLS_TTIP";
    public static final String TBLH_OPTION = "TBLH_OPTION";       public static final String TBLH_OPTION_TTIP = "TBLH_OPTION_TTIP";
    public static final String TBLH_ORDER = "TBLH_ORDER";         public static final String TBLH_ORDER_TTIP = "TBLH_ORDER_TTIP";
    public static final String TBLH_PAGE_SIZE = "TBLH_PAGE_SIZE"; public static final String TBLH_PAGE_SIZE_TTIP = "TBLH_PAGE_SIZE_TTIP";
    public static final String TBLH_PRIMARY_ALLOWS_NULL = "TBLH_PRIMARY_ALLOWS_NULL";             public static final String TBLH_PRIMARY_ALLOWS_NULL_TTIP = "TBLH_PRIMARY_ALLOWS_NULL_TTIP";
    public static final String TBLH_PRIMARY_COLUMN = "TBLH_PRIMARY_COLUMN";
    public static final String TBLH_PRIMARY_COLUMNS = "TBLH_PRIMARY_COLUMNS";             public static final String TBLH_PRIMARY_COLUMNS_TTIP = "TBLH_PRIMARY_COLUMNS_TTIP";
    public static final String TBLH_PRIMARY_COLUMN_TTIP = "TBLH_PRIMARY_COLUMN_TTIP";         
    public static final String TBLH_PRIMARY_CONSTRAINT = "TBLH_PRIMARY_CONSTRAINT";         public static final String TBLH_PRIMARY_CONSTRAINT_TTIP = "TBLH_PRIMARY_CONSTRAINT_TTIP";
    public static final String TBLH_PRIMARY_CONSTRAINT_TYPE = "TBLH_PRIMARY_CONSTRAINT_TYPE"; public static final String TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP = "TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP";
    public static final String TBLH_PRIMARY_DATA_TYPE = "TBLH_PRIMARY_DATA_TYPE";             public static final String TBLH_PRIMARY_DATA_TYPE_TTIP = "TBLH_PRIMARY_DATA_TYPE_TTIP";
    public static final String TBLH_PRIMARY_ID = "TBLH_PRIMARY_ID";                   public static final String TBLH_PRIMARY_ID_TTIP = "TBLH_PRIMARY_ID_TTIP";
    public static final String TBLH_PRIMARY_INDEX = "TBLH_PRIMARY_INDEX";
    public static final String TBLH_PRIMARY_INDEX_TTIP = "TBLH_PRIMARY_INDEX_TTIP";                   
    public static final String TBLH_PRIMARY_INDEX_TYPE = "TBLH_PRIMARY_INDEX_TYPE";
    public static final String TBLH_PRIMARY_INDEX_TYPE_TTIP = "TBLH_PRIMARY_INDEX_TYPE_TTIP";
    /**
     * Two unrelated keys share this line. The _TTIP sibling of TBLH_PRIMARY_KEY is two lines down,
     * after the tooltip key for TBLH_PRIMARY_KEY_COLUMNS.
     */
    public static final String TBLH_PRIMARY_KEY = "TBLH_PRIMARY_KEY";                     public static final String TBLH_PRIMARY_KEY_COLUMNS = "TBLH_PRIMARY_KEY_COLUMNS";    
    public static final String TBLH_PRIMARY_KEY_COLUMNS_TTIP = "TBLH_PRIMARY_KEY_COLUMNS_TTIP";      
    public static final String TBLH_PRIMARY_KEY_TTIP = "TBLH_PRIMARY_KEY_TTIP";                     
    public static final String TBLH_PRIMARY_NAME = "TBLH_PRIMARY_NAME";                    public static final String TBLH_PRIMARY_NAME_TTIP = "TBLH_PRIMARY_NAME_TTIP";      
    public static final String TBLH_PRIMARY_TABLE_NAME = "TBLH_PRIMARY_TABLE_NAME";    public static final String TBLH_PRIMARY_TABLE_NAME_TTIP = "TBLH_PRIMARY_TABLE_NAME_TTIP";      
    public static final String TBLH_PRIMARY_UNIQUE = "TBLH_PRIMARY_UNIQUE";              public static final String TBLH_PRIMARY_UNIQUE_TTIP = "TBLH_PRIMARY_UNIQUE_TTIP";      
    public static final String TBLH_PRIMARY_VALUE = "TBLH_PRIMARY_VALUE";                 public static final String TBLH_PRIMARY_VALUE_TTIP = "TBLH_PRIMARY_VALUE_TTIP";        
    public static final String TBLH_SCALE = "TBLH_SCALE";          public static final String TBLH_SCALE_TTIP = "TBLH_SCALE_TTIP";
    public static final String TBLH_SEQUENCE = "TBLH_SEQUENCE";    public static final String TBLH_SEQUENCE_TTIP = "TBLH_SEQUENCE_TTIP";
    public static final String TBLH_SETTING = "TBLH_SETTING";      public static final String TBLH_SETTING_TTIP = "TBLH_SETTING_TTIP";
    public static final String TBLH_SIZE = "TBLH_SIZE";            public static final String TBLH_SIZE_TTIP = "TBLH_SIZE_TTIP";
    public static final String TBLH_SYNC_TYPE = "TBLH_SYNC_TYPE";  public static final String TBLH_SYNC_TYPE_TTIP = "TBLH_SYNC_TYPE_TTIP";
    public static final String TBLH_TABLE_ID = "TBLH_TABLE_ID";    public static final String TBLH_TABLE_ID_TTIP = "TBLH_TABLE_ID_TTIP";    
    public static final String TBLH_TABLE_NAME = "TBLH_TABLE_NAME";public static final String TBLH_TABLE_NAME_TTIP = "TBLH_TABLE_NAME_TTIP";
    public static final String TBLH_TOTAL_CONNECTIONS = "TBLH_TOTAL_CONNECTIONS";
    public static final String TBLH_TOTAL_CONNECTIONS_TTIP = "TBLH_TOTAL_CONNECTIONS_TTIP"; 
    public static final String TBLH_TYPE = "TBLH_TYPE";            public static final String TBLH_TYPE_TTIP = "TBLH_TYPE_TTIP";
    public static final String TBLH_UNIQUE = "TBLH_UNIQUE";        public static final String TBLH_UNIQUE_TTIP = "TBLH_UNIQUE_TTIP";
    public static final String TBLH_USER = "TBLH_USER";            public static final String TBLH_USER_TTIP = "TBLH_USER_TTIP";
    public static final String TBLH_VALUE = "TBLH_VALUE";          public static final String TBLH_VALUE_TTIP = "TBLH_VALUE_TTIP";
    public static final String TBLH_WHERE_CLAUSE = "TBLH_WHERE_CLAUSE";  public static final String TBLH_WHERE_CLAUSE_TTIP = "TBLH_WHERE_CLAUSE_TTIP";

    /**
     * These keys repeat most suffixes of the LABL group, from ASCENDING through
     * UNNAMED_PARENTHESIZED, under a different prefix. They are distinct strings, so text provided
     * for one prefix does not exist for the other. When a suffix is added to one group and is
     * meant for both, add it to the other as well.
     */
    public static final String TBLC_ASCENDING              = "TBLC_ASCENDING";
    public static final String TBLC_DATABASE               = "TBLC_DATABASE";
    public static final String TBLC_DESCENDING             = "TBLC_DESCENDING";
    public static final String TBLC_FOREIGN_KEY            = "TBLC_FOREIGN_KEY";
    public static final String TBLC_FOREIGN_KEY_INDEX      = "TBLC_FOREIGN_KEY_INDEX";
    public static final String TBLC_INDEX                  = "TBLC_INDEX";
    public static final String TBLC_NONE                   = "TBLC_NONE";
    public static final String TBLC_NONE_PARENTHESIZED     = "TBLC_NONE_PARENTHESIZED";
    public static final String TBLC_PRIMARY_KEY            = "TBLC_PRIMARY_KEY";
    public static final String TBLC_PRIMARY_KEY_INDEX      = "TBLC_PRIMARY_KEY_INDEX";
    public static final String TBLC_SIMPLE                 = "TBLC_SIMPLE";
    /**
     * One key per sync type: NORMAL, NO_SYNC and ALL_SYNC. Any further sync type needs its own key
     * here.
     */
    public static final String TBLC_SYNC_TYPE_NORMAL       = "TBLC_SYNC_TYPE_NORMAL";
    public static final String TBLC_SYNC_TYPE_NO_SYNC      = "TBLC_SYNC_TYPE_NO_SYNC";
    public static final String TBLC_SYNC_TYPE_ALL_SYNC     = "TBLC_SYNC_TYPE_ALL_SYNC";
    public static final String TBLC_TABLE                  = "TBLC_TABLE";
    public static final String TBLC_UNIQUE_CONSTRAINT      = "TBLC_UNIQUE_CONSTRAINT";
    public static final String TBLC_UNIQUE_CONSTRAINT_INDEX= "TBLC_UNIQUE_CONSTRAINT_INDEX";
    public static final String TBLC_UNIQUE_INDEX           = "TBLC_UNIQUE_INDEX";
    public static final String TBLC_UNKNOWN_PARENTHESIZED  = "TBLC_UNKNOWN_PARENTHESIZED";
    public static final String TBLC_UNNAMED_PARENTHESIZED  = "TBLC_UNNAMED_PARENTHESIZED";

    public static final String TBLT_COLUMN_NEW             = "TBLT_COLUMN_NEW";
    public static final String TBLT_COLUMN_MARKED_FOR_DELETION = "TBLT_COLUMN_MARKED_FOR_DELETION";
    public static final String TBLT_COLUMN_MODIFIED        = "TBLT_COLUMN_MODIFIED";
    /**
     * PKEY, NULLS and UNIQUE each come as a CHECKED and UNCHECKED pair. Adding another flag means
     * adding both of its keys.
     */
    public static final String TBLT_PKEY_CHECKED           = "TBLT_PKEY_CHECKED";
    public static final String TBLT_PKEY_UNCHECKED         = "TBLT_PKEY_UNCHECKED";
    public static final String TBLT_NULLS_CHECKED          = "TBLT_NULLS_CHECKED";
    public static final String TBLT_NULLS_UNCHECKED        = "TBLT_NULLS_UNCHECKED";
    public static final String TBLT_UNIQUE_CHECKED         = "TBLT_UNIQUE_CHECKED";
    public static final String TBLT_UNIQUE_UNCHECKED       = "TBLT_UNIQUE_UNCHECKED";
    /**
     * The user-defined default has two keys, this one and a LITERAL_STRING form, plus a separate
     * key for the system-defined default. All three are independent strings.
     */
    public static final String TBLT_VALUE_USER_DEFINED_DEFAULT = "TBLT_VALUE_USER_DEFINED_DEFAULT";
    public static final String TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING = "TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING";
    public static final String TBLT_VALUE_SYSTEM_DEFINED_DEFAULT = "TBLT_VALUE_SYSTEM_DEFINED_DEFAULT";

    /**
     * Three independent keys. PRIMARY_KEY here is a different string from LABL_PRIMARY_KEY,
     * TBLC_PRIMARY_KEY and TBLH_PRIMARY_KEY.
     */
    public static final String TPNL_COPY = "TPNL_COPY";
    public static final String TPNL_ORIGINAL = "TPNL_ORIGINAL";
    public static final String TPNL_PRIMARY_KEY = "TPNL_PRIMARY_KEY";
}
