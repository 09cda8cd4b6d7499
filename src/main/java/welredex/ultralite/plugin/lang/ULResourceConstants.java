/*
 * Declares string constants for the plugin's text, and each one holds a value spelled exactly like
 * its own identifier. Comment headings and name prefixes sort them into areas such as the data
 * tab, table headers, tasks, error categories, utilities, wizards, property sheets and dialogs.
 * The type has no methods, no mutable state and no required order of use; code reads a field by
 * qualified name or by implementing the interface. Each field is a constant expression, so Java
 * puts the literal into the code that uses it, and that code keeps an old value until it is
 * rebuilt.
 */
package welredex.ultralite.plugin.lang;

/**
 * Every field here is implicitly public, static and final because it is declared in an interface,
 * whether or not the modifiers are written out. A class that implements this interface can name
 * the constants without qualifying them. Identifiers must be unique within the interface and each
 * value mirrors its identifier, so no two constants hold the same string. An equality test between
 * two different constants is therefore always false.
 */
public interface ULResourceConstants {
    // Data tab panel
    public static final String DATA_TABP_TTIP_CANCEL_ROW   = "DATA_TABP_TTIP_CANCEL_ROW";
    /**
     * The first two data-tab constants share the CANCEL_ROW ending and differ only in their second
     * word. Their values are the 25-character "DATA_TABP_TTIP_CANCEL_ROW" and
     * "DATA_TABP_MHNT_CANCEL_ROW". A caller that builds one name from the other by swapping that
     * word gets the other constant's exact value. Sixteen constants carry the DATA_TABP_ prefix in
     * this block, split by second word into TTIP (1), MHNT (1), SENT (4), QUES (5), INFO (1) and
     * ERRM (4).
     */
    public static final String DATA_TABP_MHNT_CANCEL_ROW   = "DATA_TABP_MHNT_CANCEL_ROW";
    /**
     * These four SENT constants form two positive and negative pairs, UPDATE and NO_UPDATE, then
     * DELETE and NO_DELETE. The NO_ form is not a prefix or suffix of its partner, because "NO_"
     * is inserted in the middle. Matching on the ending "UPDATE" alone would therefore select both
     * members of the first pair.
     */
    public static final String DATA_TABP_SENT_TABLE_DATA_UPDATE = "DATA_TABP_SENT_TABLE_DATA_UPDATE";
    public static final String DATA_TABP_SENT_TABLE_DATA_NO_UPDATE = "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE";
    public static final String DATA_TABP_SENT_TABLE_DATA_DELETE = "DATA_TABP_SENT_TABLE_DATA_DELETE";
    public static final String DATA_TABP_SENT_TABLE_DATA_NO_DELETE = "DATA_TABP_SENT_TABLE_DATA_NO_DELETE";
    /**
     * Five QUES constants sit next to one another here: CONFIRM_DELETE, CONFIRM_UPDATE,
     * CONFIRM_IMPLICIT_UPDATE, CONFIRM_CANCEL and CONFIRM_SYS_TABLE_CHANGE.
     * "DATA_TABP_QUES_CONFIRM_UPDATE" is not a prefix of the IMPLICIT_UPDATE value, so a
     * startsWith test cannot confuse the two. Plain equality is still the only comparison that
     * tells every member of the group apart.
     */
    public static final String DATA_TABP_QUES_CONFIRM_DELETE = "DATA_TABP_QUES_CONFIRM_DELETE";
    public static final String DATA_TABP_QUES_CONFIRM_UPDATE = "DATA_TABP_QUES_CONFIRM_UPDATE";
    public static final String DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE = "DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE";
    public static final String DATA_TABP_QUES_CONFIRM_CANCEL = "DATA_TABP_QUES_CONFIRM_CANCEL";
    public static final String DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE = "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE";
    public static final String DATA_TABP_INFO_TABLE_REFRESH = "DATA_TABP_INFO_TABLE_REFRESH";
    /**
     * The four ERRM constants share the pattern DATA_TABP_ERRM_CANNOT_ + verb + _ROW, with GET,
     * UPDATE, INSERT and DELETE as the verbs. For example, "DATA_TABP_ERRM_CANNOT_" followed by
     * "INSERT" and "_ROW" gives exactly the value of DATA_TABP_ERRM_CANNOT_INSERT_ROW. Only DELETE
     * and UPDATE also appear among the SENT and QUES constants above.
     */
    public static final String DATA_TABP_ERRM_CANNOT_GET_ROW = "DATA_TABP_ERRM_CANNOT_GET_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_UPDATE_ROW = "DATA_TABP_ERRM_CANNOT_UPDATE_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_INSERT_ROW = "DATA_TABP_ERRM_CANNOT_INSERT_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_DELETE_ROW = "DATA_TABP_ERRM_CANNOT_DELETE_ROW";
    
    /**
     * TTIP_CHOOSE_TABLES follows the data-tab block but lacks its DATA_TABP_ prefix, so a search
     * for that prefix will not find it. Its value, "TTIP_CHOOSE_TABLES", also differs from
     * CHOOSE_TABLES_DLG_WINT further down, even though both names mention choosing tables.
     */
    public static final String TTIP_CHOOSE_TABLES = "TTIP_CHOOSE_TABLES";

    /**
     * The spaces before the equals signs only align the four declarations and have no effect on
     * any value. These unqualified BTTN_ values are distinct from the dialog-specific buttons
     * below. For instance, BTTN_CANCEL holds "BTTN_CANCEL" while SQLVIEWER_BTTN_CANCEL holds
     * "SQLVIEWER_BTTN_CANCEL", so the two never compare equal.
     */
    public static final String BTTN_OK     = "BTTN_OK";  // button
    public static final String BTTN_CANCEL = "BTTN_CANCEL";  // button
    public static final String BTTN_CLOSE  = "BTTN_CLOSE";  // button
    public static final String BTTN_HELP   = "BTTN_HELP";  // button

    /**
     * Twenty-eight LABC_ constants run from ALGORITHM to USER in alphabetical order of their
     * suffixes, so a new one can be slotted in by suffix. Several suffixes, such as ALLOWS_NULL,
     * CHECK_ON_COMMIT and MAX_HASH_SIZE, also appear under TBLH_ and in the wizard groups. Those
     * are separate strings because the prefix is part of every value.
     */
    public static final String LABC_ALGORITHM      = "LABC_ALGORITHM";
    public static final String LABC_ALLOWS_NULL    = "LABC_ALLOWS_NULL";
    public static final String LABC_CASE_SENSITIVE = "LABC_CASE_SENSITIVE";
    public static final String LABC_CHAR_SET       = "LABC_CHAR_SET";
    public static final String LABC_CHECK_ON_COMMIT = "LABC_CHECK_ON_COMMIT";
    public static final String LABC_COLLATION      = "LABC_COLLATION";
    public static final String LABC_COLUMNS        = "LABC_COLUMNS";
    public static final String LABC_COMMIT_ACTION  = "LABC_COMMIT_ACTION";
    /**
     * Here and on ENCRYPTION_TYPE and UNIQUE_CONSTRAINT_INDEX, the missing space before the equals
     * sign is only layout. The value is still the full identifier text, "LABC_CONNECTION_NAME".
     */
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
    /**
     * Twenty-three LABL_ constants run from ARTICLE to USER, and LABL_DESIGN_DETAILS follows after
     * a blank line. Many of their suffixes recur under TBLC_, for example NONE_PARENTHESIZED,
     * PRIMARY_KEY_INDEX and UNIQUE_CONSTRAINT. LABL_NONE and TBLC_NONE hold different strings, so
     * choosing the wrong family yields a different value rather than an error.
     */
    public static final String LABL_ASCENDING                 = "LABL_ASCENDING";
    public static final String LABL_COLUMN                    = "LABL_COLUMN";
    public static final String LABL_DATABASE                  = "LABL_DATABASE";
    public static final String LABL_DEFAULT                   = "LABL_DEFAULT";
    public static final String LABL_DESCENDING                = "LABL_DESCENDING";
    public static final String LABL_FOREIGN_KEY               = "LABL_FOREIGN_KEY";
    public static final String LABL_FOREIGN_KEY_INDEX         = "LABL_FOREIGN_KEY_INDEX";
    public static final String LABL_INDEX                     = "LABL_INDEX";
    public static final String LABL_NO_DESCRIPTION_AVAILABLE  = "LABL_NO_DESCRIPTION_AVAILABLE";
    /**
     * LABL_NONE is the first nine characters of "LABL_NONE_PARENTHESIZED". Any comparison by
     * prefix would match both constants, so only exact string equality separates them. The same
     * holds for TBLC_NONE and its parenthesized form.
     */
    public static final String LABL_NONE                      = "LABL_NONE";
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
     * LABL_DESIGN_DETAILS and MHNT_DESIGN_DETAILS share the DESIGN_DETAILS ending but differ in
     * prefix, giving two distinct strings. SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER near the end
     * of the interface is a third, separate value with the same words in its name.
     */
    public static final String LABL_DESIGN_DETAILS            = "LABL_DESIGN_DETAILS";
    
    // Menu Hints
    public static final String MHNT_DESIGN_DETAILS          = "MHNT_DESIGN_DETAILS";

    /**
     * Eleven MHNT_ constants appear in this block, from CONNECT to VIEW_DATA_IN_ISQL, in addition
     * to MHNT_DESIGN_DETAILS above. The block mixes editing actions (CUT, COPY, PASTE, DELETE,
     * UNDO) with connection actions (CONNECT, DISCONNECT). Each value still carries the full MHNT_
     * prefix, for example "MHNT_UNDO".
     */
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
    /**
     * Twenty-two TABP_ constants appear here. TABP_DATA ("TABP_DATA") is neither DATA_TABP_ nor
     * TABP_TABLE_DATA, and the three strings never compare equal. TABP_REFERENCING_TABLES sits out
     * of the surrounding order between FOREIGN_KEYS and GENERAL, so the list is not sorted
     * strictly.
     */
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
    /**
     * Every table-header constant in this block has a twin whose name and value are its own plus
     * "_TTIP". For example, TBLH_NAME holds the 9-character "TBLH_NAME", and TBLH_NAME_TTIP holds
     * "TBLH_NAME_TTIP", which is 5 characters longer. There are 48 header constants and 48 twins,
     * mostly declared two to a line. When adding a header, add its twin with the same rule so that
     * code appending "_TTIP" to a header's value finds a real constant.
     */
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
    /**
     * The TBLH_PRIMARY_ names repeat many plain header suffixes: ALLOWS_NULL, CONSTRAINT_TYPE,
     * DATA_TYPE, ID, INDEX_TYPE, NAME, UNIQUE and VALUE. "TBLH_PRIMARY_NAME" and "TBLH_NAME" are
     * unrelated strings. Choosing between the plain and the PRIMARY_ variant therefore changes the
     * value passed on.
     */
    public static final String TBLH_PRIMARY_ALLOWS_NULL = "TBLH_PRIMARY_ALLOWS_NULL";             public static final String TBLH_PRIMARY_ALLOWS_NULL_TTIP = "TBLH_PRIMARY_ALLOWS_NULL_TTIP";
    /**
     * TBLH_PRIMARY_COLUMN stands alone on this line. Its _TTIP twin comes two lines later, after
     * the PRIMARY_COLUMNS pair. Anyone looking for a twin on the same line will not find it here,
     * and the same split occurs for PRIMARY_INDEX, PRIMARY_INDEX_TYPE, PRIMARY_KEY,
     * PRIMARY_KEY_COLUMNS and TOTAL_CONNECTIONS.
     */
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
     * The two declarations on this line are two different headers, PRIMARY_KEY and
     * PRIMARY_KEY_COLUMNS, not a header and its twin. Their twins follow on the next two lines in
     * reverse order: KEY_COLUMNS_TTIP first, then KEY_TTIP.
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
    /**
     * TOTAL_CONNECTIONS and its twin are split across two lines. The trailing whitespace on the
     * second line has no effect on its value, "TBLH_TOTAL_CONNECTIONS_TTIP".
     */
    public static final String TBLH_TOTAL_CONNECTIONS = "TBLH_TOTAL_CONNECTIONS";
    public static final String TBLH_TOTAL_CONNECTIONS_TTIP = "TBLH_TOTAL_CONNECTIONS_TTIP"; 
    public static final String TBLH_TYPE = "TBLH_TYPE";            public static final String TBLH_TYPE_TTIP = "TBLH_TYPE_TTIP";
    public static final String TBLH_UNIQUE = "TBLH_UNIQUE";        public static final String TBLH_UNIQUE_TTIP = "TBLH_UNIQUE_TTIP";
    public static final String TBLH_USER = "TBLH_USER";            public static final String TBLH_USER_TTIP = "TBLH_USER_TTIP";
    public static final String TBLH_VALUE = "TBLH_VALUE";          public static final String TBLH_VALUE_TTIP = "TBLH_VALUE_TTIP";
    public static final String TBLH_WHERE_CLAUSE = "TBLH_WHERE_CLAUSE";  public static final String TBLH_WHERE_CLAUSE_TTIP = "TBLH_WHERE_CLAUSE_TTIP";

    /**
     * Twenty TBLC_ constants appear here, and most share a suffix with a LABL_ constant. The
     * exceptions are the three SYNC_TYPE values, which have no LABL_ counterpart. Conversely,
     * LABL_ARTICLE, LABL_COLUMN, LABL_DEFAULT and several other LABL_ suffixes have no TBLC_ twin.
     * Code that maps one family to the other by replacing the prefix must handle those gaps.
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
     * Three sync-type constants are declared here: NORMAL, NO_SYNC and ALL_SYNC. The table
     * property sheet later declares TABLE_PROP_SYNC_TYPE_NORMAL, _ALWAYS and _NEVER. The two
     * families differ in prefix and partly in suffix, so a value from one never equals a value
     * from the other.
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

    /**
     * Twelve TBLT_ constants appear here. Six of them are three CHECKED and UNCHECKED pairs for
     * PKEY, NULLS and UNIQUE, and in each pair the UNCHECKED form differs by the inserted "UN".
     * Because "TBLT_PKEY_CHECKED" is not a suffix or prefix of "TBLT_PKEY_UNCHECKED", neither
     * string matches the other by containment at a fixed end.
     */
    public static final String TBLT_COLUMN_NEW             = "TBLT_COLUMN_NEW";
    public static final String TBLT_COLUMN_MARKED_FOR_DELETION = "TBLT_COLUMN_MARKED_FOR_DELETION";
    public static final String TBLT_COLUMN_MODIFIED        = "TBLT_COLUMN_MODIFIED";
    public static final String TBLT_PKEY_CHECKED           = "TBLT_PKEY_CHECKED";
    public static final String TBLT_PKEY_UNCHECKED         = "TBLT_PKEY_UNCHECKED";
    public static final String TBLT_NULLS_CHECKED          = "TBLT_NULLS_CHECKED";
    public static final String TBLT_NULLS_UNCHECKED        = "TBLT_NULLS_UNCHECKED";
    public static final String TBLT_UNIQUE_CHECKED         = "TBLT_UNIQUE_CHECKED";
    public static final String TBLT_UNIQUE_UNCHECKED       = "TBLT_UNIQUE_UNCHECKED";
    /**
     * The value of TBLT_VALUE_USER_DEFINED_DEFAULT is a prefix of the next constant's value, which
     * adds "_LITERAL_STRING". A startsWith or prefix test on the shorter value would match both,
     * so only exact equality distinguishes them. The system-defined default is the third choice in
     * this small group.
     */
    public static final String TBLT_VALUE_USER_DEFINED_DEFAULT = "TBLT_VALUE_USER_DEFINED_DEFAULT";
    public static final String TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING = "TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING";
    public static final String TBLT_VALUE_SYSTEM_DEFINED_DEFAULT = "TBLT_VALUE_SYSTEM_DEFINED_DEFAULT";

    /**
     * These three TPNL_ constants form a group of their own. TPNL_PRIMARY_KEY shares its suffix
     * with LABL_, TBLC_ and TBLH_ constants but holds a separate value, "TPNL_PRIMARY_KEY".
     */
    public static final String TPNL_COPY = "TPNL_COPY";
    public static final String TPNL_ORIGINAL = "TPNL_ORIGINAL";
    public static final String TPNL_PRIMARY_KEY = "TPNL_PRIMARY_KEY";

  //
  // Tasklet/Menu/ribbon task related key names
  //
  public static final String TSKL_CONNECTED_DB = "TSKL_CONNECTED_DB"; //$NON-NLS-1$

  /**
   * From here the indentation drops to two spaces, and each line ends with the Eclipse
   * "$NON-NLS-1$" marker, which tells that tool not to flag the literal for externalizing. The
   * marker is a comment, so the values follow the same rule as above. Nine TSKL_ constants precede
   * the TASK_ block.
   */
  public static final String TSKL_DB_DESIGN = "TSKL_DB_DESIGN"; //$NON-NLS-1$

  public static final String TSKL_INDEX_DESIGN = "TSKL_INDEX_DESIGN"; //$NON-NLS-1$

  public static final String TSKL_MODE = "TSKL_MODE"; //$NON-NLS-1$

  /**
   * "TSKL_OTHER" is a prefix of "TSKL_OTHER_DB". A prefix match would treat the two as one, so
   * they must be compared whole.
   */
  public static final String TSKL_OTHER = "TSKL_OTHER"; //$NON-NLS-1$

  public static final String TSKL_OTHER_DB = "TSKL_OTHER_DB"; //$NON-NLS-1$

  public static final String TSKL_PUB_DESIGN = "TSKL_PUB_DESIGN"; //$NON-NLS-1$

  public static final String TSKL_TABLE_DESIGN = "TSKL_TABLE_DESIGN"; //$NON-NLS-1$

  public static final String TSKL_USER_DESIGN = "TSKL_USER_DESIGN"; //$NON-NLS-1$

  /**
   * Twenty-six TASK_ constants follow, in alphabetical order of their suffixes from ADD_COLUMN to
   * WORK_WITH_TABLE. They share the heading above with the TSKL_ block but use a different prefix.
   * A search for one prefix will therefore not turn up the other group.
   */
  public static final String TASK_ADD_COLUMN = "TASK_ADD_COLUMN"; //$NON-NLS-1$

  public static final String TASK_ADD_INDEX = "TASK_ADD_INDEX"; //$NON-NLS-1$

  /**
   * "TASK_CONNECT" is a prefix of "TASK_CONNECT_ANOTHER", just as "TSKL_OTHER" prefixes
   * "TSKL_OTHER_DB". Exact comparison is needed to tell the pair apart.
   */
  public static final String TASK_CONNECT = "TASK_CONNECT"; //$NON-NLS-1$

  public static final String TASK_CONNECT_ANOTHER = "TASK_CONNECT_ANOTHER"; //$NON-NLS-1$

  public static final String TASK_CREATE_ARTICLE = "TASK_CREATE_ARTICLE"; //$NON-NLS-1$

  public static final String TASK_CREATE_DATABASE = "TASK_CREATE_DATABASE"; //$NON-NLS-1$

  public static final String TASK_CREATE_INDEX = "TASK_CREATE_INDEX"; //$NON-NLS-1$

  public static final String TASK_CREATE_PUB = "TASK_CREATE_PUB"; //$NON-NLS-1$

  public static final String TASK_CREATE_TABLE = "TASK_CREATE_TABLE"; //$NON-NLS-1$

  public static final String TASK_CREATE_USER = "TASK_CREATE_USER"; //$NON-NLS-1$

  public static final String TASK_EXAMINE_EDIT_TABLE_DATA = "TASK_EXAMINE_EDIT_TABLE_DATA"; //$NON-NLS-1$

  public static final String TASK_EXAMINE_ER_DIAGRAM = "TASK_EXAMINE_ER_DIAGRAM"; //$NON-NLS-1$

  /**
   * Five HELP_ON_ constants cover ARTICLES, INDEXES, PUBS, TABLES and USERS. TASK_UL_HELP is
   * separate and does not follow the HELP_ON_ pattern, so a search for "HELP_ON" misses it.
   */
  public static final String TASK_HELP_ON_ARTICLES = "TASK_HELP_ON_ARTICLES"; //$NON-NLS-1$

  public static final String TASK_HELP_ON_INDEXES = "TASK_HELP_ON_INDEXES"; //$NON-NLS-1$

  public static final String TASK_HELP_ON_PUBS = "TASK_HELP_ON_PUBS"; //$NON-NLS-1$

  public static final String TASK_HELP_ON_TABLES = "TASK_HELP_ON_TABLES"; //$NON-NLS-1$

  public static final String TASK_HELP_ON_USERS = "TASK_HELP_ON_USERS"; //$NON-NLS-1$

  public static final String TASK_HOME = "TASK_HOME"; //$NON-NLS-1$

  public static final String TASK_OPEN_DATABASE = "TASK_OPEN_DATABASE"; //$NON-NLS-1$

  public static final String TASK_OTHER_UL = "TASK_OTHER_UL"; //$NON-NLS-1$

  public static final String TASK_UL_HELP = "TASK_UL_HELP"; //$NON-NLS-1$

  public static final String TASK_UPGRADE_DATABASE = "TASK_UPGRADE_DATABASE"; //$NON-NLS-1$

  public static final String TASK_WORK_WITH_DB = "TASK_WORK_WITH_DB"; //$NON-NLS-1$

  public static final String TASK_WORK_WITH_INDEX = "TASK_WORK_WITH_INDEX"; //$NON-NLS-1$

  public static final String TASK_WORK_WITH_PUB = "TASK_WORK_WITH_PUB"; //$NON-NLS-1$

  public static final String TASK_WORK_WITH_TABLE = "TASK_WORK_WITH_TABLE"; //$NON-NLS-1$

  //
  // General warning messages
  //
  public static final String TABLE_WARN_OBJECTS_NOT_COPIED = "TABLE_WARN_OBJECTS_NOT_COPIED"; //$NON-NLS-1$

  //
  // Errors
  //

  //
  // ULErrorManager: Connection category (create using ConnItem)
  //
  public static final String ERRM_UNKNOWN_ERROR = "ERRM_UNKNOWN_ERROR"; //$NON-NLS-1$

  /**
   * The connection category, listed under the ULErrorManager heading, holds 23 ERRM_ constants
   * from UNKNOWN_ERROR to GET_SCRIPT_FAILED. The later constraint category for ErrorItem also uses
   * the bare ERRM_ prefix, so the prefix alone does not show which category a constant belongs to.
   * Only its position under a heading does.
   */
  public static final String ERRM_NO_SCJSERV = "ERRM_NO_SCJSERV"; //$NON-NLS-1$

  public static final String ERRM_NO_SCULADMIN = "ERRM_NO_SCULADMIN"; //$NON-NLS-1$

  public static final String ERRM_OLD_SC_VERSION = "ERRM_OLD_SC_VERSION"; //$NON-NLS-1$

  public static final String ERRM_ALREADY_CONNECTED = "ERRM_ALREADY_CONNECTED"; //$NON-NLS-1$

  public static final String ERRM_CANT_OBTAIN_DATABASE_INFO = "ERRM_CANT_OBTAIN_DATABASE_INFO"; //$NON-NLS-1$

  public static final String ERRM_RESTORING_CONN_PROF = "ERRM_RESTORING_CONN_PROF"; //$NON-NLS-1$

  public static final String ERRM_CONNECTION_CLOSED = "ERRM_CONNECTION_CLOSED"; //$NON-NLS-1$

  /**
   * The password and encryption-key confirmation errors have parallel names, both ending in
   * CONFIRM_FAILED. Their values differ only in the words between "ERRM_" and "_CONFIRM_FAILED".
   */
  public static final String ERRM_PASSWORD_CONFIRM_FAILED = "ERRM_PASSWORD_CONFIRM_FAILED"; //$NON-NLS-1$

  public static final String ERRM_ENCRYPTION_KEY_CONFIRM_FAILED = "ERRM_ENCRYPTION_KEY_CONFIRM_FAILED"; //$NON-NLS-1$

  public static final String ERRM_DATATYPE_SIZE_INVALID = "ERRM_DATATYPE_SIZE_INVALID"; //$NON-NLS-1$

  public static final String ERRM_DATATYPE_SCALE_INVALID = "ERRM_DATATYPE_SCALE_INVALID"; //$NON-NLS-1$

  /**
   * Five file-related errors appear in a row: CREATE_DIRECTORY_FAILED, FILE_IS_DIRECTORY,
   * FILE_EXISTS, FILE_DOES_NOT_EXIST and FILE_INVALID. SQLVIEWER_ERRM_FILE_EXISTS near the end
   * holds a different string, even though the two names end the same way.
   */
  public static final String ERRM_CREATE_DIRECTORY_FAILED = "ERRM_CREATE_DIRECTORY_FAILED"; //$NON-NLS-1$

  public static final String ERRM_FILE_IS_DIRECTORY = "ERRM_FILE_IS_DIRECTORY"; //$NON-NLS-1$

  public static final String ERRM_FILE_EXISTS = "ERRM_FILE_EXISTS"; //$NON-NLS-1$

  public static final String ERRM_FILE_DOES_NOT_EXIST = "ERRM_FILE_DOES_NOT_EXIST"; //$NON-NLS-1$

  public static final String ERRM_FILE_INVALID = "ERRM_FILE_INVALID"; //$NON-NLS-1$

  public static final String ERRM_START_ODBC_ADMIN_FAILED = "ERRM_START_ODBC_ADMIN_FAILED"; //$NON-NLS-1$

  public static final String ERRM_SHOWING_HELP = "ERRM_SHOWING_HELP"; //$NON-NLS-1$

  /**
   * Three clipboard-related errors follow: CLIPBOARD_INACCESSIBLE, COPY_FAILED and PASTE_FAILED.
   * PUB_ERRM_PASTE_ASA_ARTICLE_FAILED and PUB_ERRM_PASTE_ASA_PUB_FAILED further down are separate
   * constants with their own prefix.
   */
  public static final String ERRM_CLIPBOARD_INACCESSIBLE = "ERRM_CLIPBOARD_INACCESSIBLE"; //$NON-NLS-1$

  public static final String ERRM_COPY_FAILED = "ERRM_COPY_FAILED"; //$NON-NLS-1$

  public static final String ERRM_PASTE_FAILED = "ERRM_PASTE_FAILED"; //$NON-NLS-1$

  public static final String ERRM_GET_SCRIPT_FAILED = "ERRM_GET_SCRIPT_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Constraint category (create using ErrorItem)
  public static final String ERRM_INVALID_NEAREST_CENTURY = "ERRM_INVALID_NEAREST_CENTURY"; //$NON-NLS-1$

  /**
   * Nineteen bare ERRM_ constants make up this ErrorItem group. Most of them start with
   * ERRM_INVALID_, while XML_FILE_DO_NOT_EXIST and DIRECTORY_DO_NOT_EXIST use a different wording
   * from ERRM_FILE_DOES_NOT_EXIST above. A search for "DOES_NOT_EXIST" finds only the latter.
   */
  public static final String ERRM_INVALID_PRECISION = "ERRM_INVALID_PRECISION"; //$NON-NLS-1$

  public static final String ERRM_INVALID_SCALE = "ERRM_INVALID_SCALE"; //$NON-NLS-1$

  public static final String ERRM_INVALID_TIMESTAMP_INCREMENT = "ERRM_INVALID_TIMESTAMP_INCREMENT"; //$NON-NLS-1$

  public static final String ERRM_INVALID_FILENAME = "ERRM_INVALID_FILENAME"; //$NON-NLS-1$

  public static final String ERRM_INVALID_DATABASE_FILENAME = "ERRM_INVALID_DATABASE_FILENAME"; //$NON-NLS-1$

  /**
   * "ERRM_INVALID_DATABASE_FILENAME" is a prefix of the _OLD variant on this line. Only a full
   * string comparison separates the two.
   */
  public static final String ERRM_INVALID_DATABASE_FILENAME_OLD = "ERRM_INVALID_DATABASE_FILENAME_OLD"; //$NON-NLS-1$

  public static final String ERRM_INVALID_SCHEMAFILE = "ERRM_INVALID_SCHEMAFILE"; //$NON-NLS-1$

  public static final String ERRM_INVALID_CERT_FILENAME = "ERRM_INVALID_CERT_FILENAME"; //$NON-NLS-1$

  public static final String ERRM_INVALID_IDENTITY_FILENAME = "ERRM_INVALID_IDENTITY_FILENAME"; //$NON-NLS-1$

  public static final String ERRM_INVALID_DATABASE_ID = "ERRM_INVALID_DATABASE_ID"; //$NON-NLS-1$

  public static final String ERRM_INVALID_XML_FILE = "ERRM_INVALID_XML_FILE"; //$NON-NLS-1$

  public static final String ERRM_INVALID_SQL_FILE = "ERRM_INVALID_SQL_FILE"; //$NON-NLS-1$

  public static final String ERRM_XML_FILE_DO_NOT_EXIST = "ERRM_XML_FILE_DO_NOT_EXIST"; //$NON-NLS-1$

  public static final String ERRM_DIRECTORY_DO_NOT_EXIST = "ERRM_DIRECTORY_DO_NOT_EXIST"; //$NON-NLS-1$

  public static final String ERRM_INVALID_USERID = "ERRM_INVALID_USERID"; //$NON-NLS-1$

  public static final String ERRM_INVALID_PASSWORD = "ERRM_INVALID_PASSWORD"; //$NON-NLS-1$

  public static final String ERRM_INVALID_BACKUP_FILENAME = "ERRM_INVALID_BACKUP_FILENAME"; //$NON-NLS-1$

  public static final String ERRM_INVALID_WCE = "ERRM_INVALID_WCE"; //$NON-NLS-1$

  //
  // ULErrorManager: Database category (create using CrudException)
  //
  public static final String DATABASE_ERRM_LOAD_PROPERTIES_FAILED = "DATABASE_ERRM_LOAD_PROPERTIES_FAILED"; //$NON-NLS-1$

  // ULErrorManager: DatabaseHelp category (create using ConnItem)
  public static final String DATABASE_ERRM_SET_OPTION_FAILED = "DATABASE_ERRM_SET_OPTION_FAILED"; //$NON-NLS-1$

  //
  // ULErrorManager: Table category (create using CrudException)
  //
  public static final String TABLE_ERRM_LOAD_SET_FAILED = "TABLE_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  /**
   * The TABLE, COLUMN, FKEY, UNIQUE, INDEX, USER, PUB and ARTICLE categories each declare the four
   * endings LOAD_SET_FAILED, CREATE_FAILED, MODIFY_FAILED and DELETE_FAILED. Each name follows the
   * form category + "_ERRM_" + ending. For example, "INDEX" + "_ERRM_" + "DELETE_FAILED" gives the
   * value of INDEX_ERRM_DELETE_FAILED. INDEXCOL declares only LOAD_SET_FAILED, and CONSTRAINT
   * declares only MODIFY_FAILED, so names built this way for those two may not exist.
   */
  public static final String TABLE_ERRM_CREATE_FAILED = "TABLE_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_MODIFY_FAILED = "TABLE_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_DELETE_FAILED = "TABLE_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Table category (create using ErrorItem)
  public static final String TABLE_ERRM_TABLE_NAME_EMPTY = "TABLE_ERRM_TABLE_NAME_EMPTY"; //$NON-NLS-1$

  /**
   * The table ErrorItem group holds eleven constants. Three of them concern the primary key:
   * CREATE_PKEY_FAILED, DELETE_PKEY_FAILED and CHANGE_PKEY_FAILED. The separate PKEY_ERRM_
   * constants further down are a different category with their own prefix.
   */
  public static final String TABLE_ERRM_NAME_EXISTS_TABLE = "TABLE_ERRM_NAME_EXISTS_TABLE"; //$NON-NLS-1$

  /**
   * ALL_COLUMNS_ALLOW_NULLS appears both here and in the unique category.
   * "TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS" and "UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS" are distinct
   * values.
   */
  public static final String TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS"; //$NON-NLS-1$

  public static final String TABLE_ERRM_CREATE_PKEY_FAILED = "TABLE_ERRM_CREATE_PKEY_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_DELETE_PKEY_FAILED = "TABLE_ERRM_DELETE_PKEY_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_CHANGE_PKEY_FAILED = "TABLE_ERRM_CHANGE_PKEY_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_RENAME_FAILED = "TABLE_ERRM_RENAME_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_NO_COLUMNS = "TABLE_ERRM_NO_COLUMNS"; //$NON-NLS-1$

  public static final String TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS = "TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS"; //$NON-NLS-1$

  public static final String TABLE_ERRM_LOAD_ROW_COUNT_FAILED = "TABLE_ERRM_LOAD_ROW_COUNT_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_PASTE_NO_PRIMARY_KEY = "TABLE_ERRM_PASTE_NO_PRIMARY_KEY"; //$NON-NLS-1$

  //
  // ULErrorManager: Column category (create using CrudException)
  //
  public static final String COLUMN_ERRM_LOAD_SET_FAILED = "COLUMN_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_CREATE_FAILED = "COLUMN_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_MODIFY_FAILED = "COLUMN_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_DELETE_FAILED = "COLUMN_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Column category (create using ErrorItem)
  public static final String COLUMN_ERRM_NAME_EMPTY = "COLUMN_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  /**
   * Four column ErrorItem constants appear here: NAME_EMPTY, NAME_EXISTS, DATATYPE_EMPTY and
   * DATATYPE_INVALID. The connection category's ERRM_DATATYPE_SIZE_INVALID and
   * ERRM_DATATYPE_SCALE_INVALID are separate constants under the bare ERRM_ prefix.
   */
  public static final String COLUMN_ERRM_NAME_EXISTS = "COLUMN_ERRM_NAME_EXISTS"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_DATATYPE_EMPTY = "COLUMN_ERRM_DATATYPE_EMPTY"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_DATATYPE_INVALID = "COLUMN_ERRM_DATATYPE_INVALID"; //$NON-NLS-1$

  //
  // ULErrorManager: ForeignKey category (create using CrudException)
  //
  public static final String FKEY_ERRM_LOAD_SET_FAILED = "FKEY_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  /**
   * In addition to the four common endings, FKEY has a fifth CrudException constant,
   * CREATE_COLUMN_FAILED. Its value, "FKEY_ERRM_CREATE_COLUMN_FAILED", does not begin with the
   * value of FKEY_ERRM_CREATE_FAILED because "COLUMN_" sits in the middle.
   */
  public static final String FKEY_ERRM_CREATE_COLUMN_FAILED = "FKEY_ERRM_CREATE_COLUMN_FAILED"; //$NON-NLS-1$

  public static final String FKEY_ERRM_CREATE_FAILED = "FKEY_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String FKEY_ERRM_MODIFY_FAILED = "FKEY_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String FKEY_ERRM_DELETE_FAILED = "FKEY_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: ForeignKey category (create using ErrorItem)
  public static final String FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS = "FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS"; //$NON-NLS-1$

  /**
   * NAME_EMPTY and NAME_EXISTS recur under FKEY, UNIQUE and INDEX, while TABLE and USER spell the
   * exists case NAME_EXISTS_TABLE and NAME_EXISTS_USER. CONSTRAINT has NAME_EMPTY only. Building a
   * name such as "USER_ERRM_NAME_EXISTS" by pattern therefore matches no constant.
   */
  public static final String FKEY_ERRM_NAME_EMPTY = "FKEY_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  public static final String FKEY_ERRM_NAME_EXISTS = "FKEY_ERRM_NAME_EXISTS"; //$NON-NLS-1$

  public static final String FKEY_ERRM_LOAD_COLUMNS_FAILED = "FKEY_ERRM_LOAD_COLUMNS_FAILED"; //$NON-NLS-1$

  //
  // ULErrorManager: Unique category (create using CrudException)
  //
  public static final String UNIQUE_ERRM_LOAD_SET_FAILED = "UNIQUE_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  public static final String UNIQUE_ERRM_CREATE_FAILED = "UNIQUE_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String UNIQUE_ERRM_MODIFY_FAILED = "UNIQUE_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String UNIQUE_ERRM_DELETE_FAILED = "UNIQUE_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Unique category (create using ErrorItem)
  public static final String UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS"; //$NON-NLS-1$

  /**
   * The unique ErrorItem group has three constants, ALL_COLUMNS_ALLOW_NULLS, NAME_EMPTY and
   * NAME_EXISTS. Each uses the UNIQUE_ERRM_ prefix, as in "UNIQUE_ERRM_NAME_EMPTY".
   */
  public static final String UNIQUE_ERRM_NAME_EMPTY = "UNIQUE_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  public static final String UNIQUE_ERRM_NAME_EXISTS = "UNIQUE_ERRM_NAME_EXISTS"; //$NON-NLS-1$

  //
  // ULErrorManager: Index category (create using CrudException)
  //
  public static final String INDEX_ERRM_LOAD_SET_FAILED = "INDEX_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  public static final String INDEX_ERRM_CREATE_FAILED = "INDEX_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String INDEX_ERRM_MODIFY_FAILED = "INDEX_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String INDEX_ERRM_DELETE_FAILED = "INDEX_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Index category (create using ErrorItem)
  public static final String INDEX_ERRM_NAME_EMPTY = "INDEX_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  /**
   * INDEX_ERRM_VALIDATE_FAILED is the only VALIDATE constant among the error categories.
   * MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR and PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO hold
   * unrelated strings.
   */
  public static final String INDEX_ERRM_NAME_EXISTS = "INDEX_ERRM_NAME_EXISTS"; //$NON-NLS-1$

  public static final String INDEX_ERRM_VALIDATE_FAILED = "INDEX_ERRM_VALIDATE_FAILED"; //$NON-NLS-1$

  //
  // ULErrorManager: Constraint category (create using CrudException)
  //
  public static final String CONSTRAINT_ERRM_MODIFY_FAILED = "CONSTRAINT_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Constraint category (create using ErrorItem)
  public static final String CONSTRAINT_ERRM_NAME_EMPTY = "CONSTRAINT_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  //
  // ULErrorManager: IndexColumn category (create using CrudException)
  //
  public static final String INDEXCOL_ERRM_LOAD_SET_FAILED = "INDEXCOL_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  //
  // ULErrorManager: PrimaryKey category (create using CrudException)
  //
  public static final String PKEY_ERRM_NO_PRIMARY_KEY = "PKEY_ERRM_NO_PRIMARY_KEY"; //$NON-NLS-1$

  /**
   * Two PKEY_ERRM_ constants sit under this heading. The bare "PKEY_" prefix is shared with the
   * PKEY_WIZ_, PKEY_PROP_ and closing PKEY_CHANGE_ constants, so searching for "PKEY_" alone
   * returns all of those groups together.
   */
  public static final String PKEY_ERRM_NO_APPROPRIATE_COLUMN = "PKEY_ERRM_NO_APPROPRIATE_COLUMN"; //$NON-NLS-1$

  //
  // ULErrorManager: User category (create using CrudException)
  //
  public static final String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  public static final String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  /**
   * TOO_MANY_UIDS sits between CREATE_FAILED and MODIFY_FAILED in the user CrudException group.
   * The group therefore has five constants rather than the usual four.
   */
  public static final String USER_ERRM_TOO_MANY_UIDS = "USER_ERRM_TOO_MANY_UIDS"; //$NON-NLS-1$

  public static final String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: User category (create using ErrorItem)
  public static final String USER_ERRM_NAME_EXISTS_USER = "USER_ERRM_NAME_EXISTS_USER"; //$NON-NLS-1$

  //
  // ULErrorManager: Publication category (create using CrudException)
  //
  public static final String PUB_ERRM_LOAD_SET_FAILED = "PUB_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_CREATE_FAILED = "PUB_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  /**
   * In the publication group, DELETE_FAILED comes before MODIFY_FAILED, the reverse of the other
   * categories. Declaration order has no effect, since each field is set from its own literal and
   * none refers to another.
   */
  public static final String PUB_ERRM_DELETE_FAILED = "PUB_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_MODIFY_FAILED = "PUB_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_PASTE_ASA_ARTICLE_FAILED = "PUB_ERRM_PASTE_ASA_ARTICLE_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_PASTE_ASA_PUB_FAILED = "PUB_ERRM_PASTE_ASA_PUB_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Publication category (create using ErrorItem)
  public static final String PUB_ERRM_NAME_EMPTY = "PUB_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  /**
   * The publication exists error is named NAME_AND_OWNER_EXISTS rather than NAME_EXISTS. Alongside
   * it sit NAME_EMPTY and NO_TABLES, making three publication ErrorItem constants.
   */
  public static final String PUB_ERRM_NAME_AND_OWNER_EXISTS = "PUB_ERRM_NAME_AND_OWNER_EXISTS"; //$NON-NLS-1$

  public static final String PUB_ERRM_NO_TABLES = "PUB_ERRM_NO_TABLES"; //$NON-NLS-1$

  //
  // ULErrorManager: Article category (create using CrudException)
  //
  public static final String ARTICLE_ERRM_LOAD_SET_FAILED = "ARTICLE_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  /**
   * The article group has the four common CrudException endings plus one ErrorItem constant,
   * ARTICLE_EXISTS. Its value is "ARTICLE_ERRM_ARTICLE_EXISTS".
   */
  public static final String ARTICLE_ERRM_CREATE_FAILED = "ARTICLE_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String ARTICLE_ERRM_MODIFY_FAILED = "ARTICLE_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String ARTICLE_ERRM_DELETE_FAILED = "ARTICLE_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Article category (create using ErrorItem)
  public static final String ARTICLE_ERRM_ARTICLE_EXISTS = "ARTICLE_ERRM_ARTICLE_EXISTS"; //$NON-NLS-1$

  //
  // Utility names and descriptions
  //
  public static final String UTILITY_NAME_OPEN_INTERACTIVE_SQL = "UTILITY_NAME_OPEN_INTERACTIVE_SQL"; //$NON-NLS-1$

  /**
   * Utility constants come in fifteen consecutive pairs. Each UTILITY_NAME_ constant is followed
   * at once by a UTILITY_DESC_ constant with the same ending. Swapping "NAME" for "DESC" in a
   * value gives its partner; for example, "UTILITY_NAME_SYNC_DATABASE" becomes
   * "UTILITY_DESC_SYNC_DATABASE". Keep that pairing when adding a utility so pattern-built names
   * resolve.
   */
  public static final String UTILITY_DESC_OPEN_INTERACTIVE_SQL = "UTILITY_DESC_OPEN_INTERACTIVE_SQL"; //$NON-NLS-1$

  public static final String UTILITY_NAME_CREATE_DATABASE = "UTILITY_NAME_CREATE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_CREATE_DATABASE = "UTILITY_DESC_CREATE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_ERASE_DATABASE = "UTILITY_NAME_ERASE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_ERASE_DATABASE = "UTILITY_DESC_ERASE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_MIGRATE_CPP_API = "UTILITY_NAME_MIGRATE_CPP_API"; //$NON-NLS-1$

  public static final String UTILITY_DESC_MIGRATE_CPP_API = "UTILITY_DESC_MIGRATE_CPP_API"; //$NON-NLS-1$

  public static final String UTILITY_NAME_LOAD_DATABASE = "UTILITY_NAME_LOAD_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_LOAD_DATABASE = "UTILITY_DESC_LOAD_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR = "UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR"; //$NON-NLS-1$

  public static final String UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR = "UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR"; //$NON-NLS-1$

  public static final String UTILITY_NAME_SYNC_DATABASE = "UTILITY_NAME_SYNC_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_SYNC_DATABASE = "UTILITY_DESC_SYNC_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_UPGRADE_DATABASE = "UTILITY_NAME_UPGRADE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_UPGRADE_DATABASE = "UTILITY_DESC_UPGRADE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_BACKUP_DATABASE = "UTILITY_NAME_BACKUP_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_BACKUP_DATABASE = "UTILITY_DESC_BACKUP_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_RESTORE_DATABASE = "UTILITY_NAME_RESTORE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_RESTORE_DATABASE = "UTILITY_DESC_RESTORE_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_DEPLOY_DATABASE = "UTILITY_NAME_DEPLOY_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_DEPLOY_DATABASE = "UTILITY_DESC_DEPLOY_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_CONVERT_PALM_DATABASE = "UTILITY_NAME_CONVERT_PALM_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_CONVERT_PALM_DATABASE = "UTILITY_DESC_CONVERT_PALM_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_UNLOAD_DATABASE = "UTILITY_NAME_UNLOAD_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_UNLOAD_DATABASE = "UTILITY_DESC_UNLOAD_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_EXTRACT_DATABASE = "UTILITY_NAME_EXTRACT_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_DESC_EXTRACT_DATABASE = "UTILITY_DESC_EXTRACT_DATABASE"; //$NON-NLS-1$

  public static final String UTILITY_NAME_MIGRATE_APPLICATION = "UTILITY_NAME_MIGRATE_APPLICATION"; //$NON-NLS-1$

  public static final String UTILITY_DESC_MIGRATE_APPLICATION = "UTILITY_DESC_MIGRATE_APPLICATION"; //$NON-NLS-1$

  //
  // Misc Questions
  //
  public static final String QUES_CONFIRM_CREATE_DIRECTORY = "QUES_CONFIRM_CREATE_DIRECTORY"; //$NON-NLS-1$

  //
  // Misc window titles
  //
  public static final String WINT_EDIT_CONNECTION_PROFILE = "WINT_EDIT_CONNECTION_PROFILE"; //$NON-NLS-1$

  /**
   * SUBT_COPY_SUFFIX is declared under the window-titles heading next to
   * WINT_EDIT_CONNECTION_PROFILE, but its prefix differs. A search for "WINT_" does not find it.
   */
  public static final String SUBT_COPY_SUFFIX = "SUBT_COPY_SUFFIX"; //$NON-NLS-1$

  //
  // Misc Labels
  //
  public static final String UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN = "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"; //$NON-NLS-1$

  /**
   * Six UTILITY_MESSAGES_DLG_ constants appear here: one LBCM, one CHKB, one SENE and three SENT.
   * The SENE constant is spelled differently from the three SENT ones, so a search for "_SENT_"
   * returns only three of the four.
   */
  public static final String UTILITY_MESSAGES_DLG_LBCM_MESSAGES = "UTILITY_MESSAGES_DLG_LBCM_MESSAGES"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED = "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_SENE_WORKING = "UTILITY_MESSAGES_DLG_SENE_WORKING"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_SENT_COMPLETED = "UTILITY_MESSAGES_DLG_SENT_COMPLETED"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_SENT_FAILED = "UTILITY_MESSAGES_DLG_SENT_FAILED"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE = "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE"; //$NON-NLS-1$

  //
  // Misc radio options
  //
  public static final String COMMON_WIZ_RADB_SELECTED_DATABASE = "COMMON_WIZ_RADB_SELECTED_DATABASE"; //$NON-NLS-1$

    /**
     * Six LOAD_DATABASE_WIZ_ constants form TITLE and DESCR pairs for DBF, OPTIONS and CONNECT.
     * Most wizard blocks below follow this TITLE/DESCR pairing per page, where swapping "TITLE"
     * for "DESCR" yields the partner, as in "LOAD_DATABASE_WIZ_TITLE_OPTIONS" and
     * "LOAD_DATABASE_WIZ_DESCR_OPTIONS".
     */
    public static final String LOAD_DATABASE_WIZ_TITLE_DBF = "LOAD_DATABASE_WIZ_TITLE_DBF";
    public static final String LOAD_DATABASE_WIZ_DESCR_DBF = "LOAD_DATABASE_WIZ_DESCR_DBF";
    public static final String LOAD_DATABASE_WIZ_TITLE_OPTIONS = "LOAD_DATABASE_WIZ_TITLE_OPTIONS";
    public static final String LOAD_DATABASE_WIZ_DESCR_OPTIONS = "LOAD_DATABASE_WIZ_DESCR_OPTIONS";
    public static final String LOAD_DATABASE_WIZ_TITLE_CONNECT = "LOAD_DATABASE_WIZ_TITLE_CONNECT";
    public static final String LOAD_DATABASE_WIZ_DESCR_CONNECT = "LOAD_DATABASE_WIZ_DESCR_CONNECT";

    public static final String SYNC_DATABASE_WIZ_WINT = "SYNC_DATABASE_WIZ_WINT";
    public static final String SYNC_DATABASE_WIZ_TITLE_INTRO = "SYNC_DATABASE_WIZ_TITLE_INTRO";
    public static final String SYNC_DATABASE_WIZ_DESCR_INTRO = "SYNC_DATABASE_WIZ_DESCR_INTRO";
    public static final String SYNC_DATABASE_WIZ_SENT_INTRO = "SYNC_DATABASE_WIZ_SENT_INTRO";

    public static final String SYNC_DATABASE_MESSAGES_DLG_WINT = "SYNC_DATABASE_MESSAGES_DLG_WINT";
    /**
     * This declaration wraps onto the next line. The string literal is still one unbroken piece,
     * so the value equals the identifier with no line break inside it.
     */
    public static final String SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED =
        "SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED";

    public static final String SYNC_DATABASE_WIZ_TITLE_DATABASE = "SYNC_DATABASE_WIZ_TITLE_DATABASE";
    public static final String SYNC_DATABASE_WIZ_DESCR_DATABASE = "SYNC_DATABASE_WIZ_DESCR_DATABASE";

    public static final String SYNC_DATABASE_WIZ_QUEM_DATABASE = "SYNC_DATABASE_WIZ_QUEM_DATABASE";
    /**
     * SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE and COMMON_WIZ_RADB_SELECTED_DATABASE end alike but
     * hold different strings. Code must pick the one it means.
     */
    public static final String SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE =
        "SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE";
    /**
     * This constant's prefix is SYNC_WIZ_, without DATABASE_. A search for "SYNC_DATABASE_WIZ"
     * skips it, even though it sits inside that block.
     */
    public static final String SYNC_WIZ_SNCM_CONNECTED_DATABASE = "SYNC_WIZ_SNCM_CONNECTED_DATABASE";
    public static final String SYNC_DATABASE_WIZ_RADB_EXISTING_DATABASE =
        "SYNC_DATABASE_WIZ_RADB_EXISTING_DATABASE";
    public static final String SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO = 
        "SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO";
    public static final String SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT = 
        "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT";
    public static final String SYNC_DATABASE_WIZ_CHKB_SHOW_SYNC_MSG = 
        "SYNC_DATABASE_WIZ_CHKB_SHOW_SYNC_MSG";

    public static final String SYNC_DATABASE_WIZ_TITLE_SETTINGS = "SYNC_DATABASE_WIZ_TITLE_SETTINGS";
    public static final String SYNC_DATABASE_WIZ_DESCR_SETTINGS = "SYNC_DATABASE_WIZ_DESCR_SETTINGS";
    /**
     * The settings page constants mix SENT, LBCM and CHKB forms with plain names such as VERSION,
     * USERNAME, PASSWORD and NEW_PASSWORD. "SYNC_DATABASE_WIZ_PASSWORD" is a prefix of nothing
     * else here, because NEW_ comes before PASSWORD in the other name.
     */
    public static final String SYNC_DATABASE_WIZ_SENT_STREAM_TYPE = "SYNC_DATABASE_WIZ_SENT_STREAM_TYPE";
    public static final String SYNC_DATABASE_WIZ_LBCM_STREAM_PARM = "SYNC_DATABASE_WIZ_LBCM_STREAM_PARM";
    public static final String SYNC_DATABASE_WIZ_VERSION = "SYNC_DATABASE_WIZ_VERSION";
    public static final String SYNC_DATABASE_WIZ_USERNAME = "SYNC_DATABASE_WIZ_USERNAME";
    public static final String SYNC_DATABASE_WIZ_PASSWORD = "SYNC_DATABASE_WIZ_PASSWORD";
    public static final String SYNC_DATABASE_WIZ_NEW_PASSWORD = "SYNC_DATABASE_WIZ_NEW_PASSWORD";
    public static final String SYNC_DATABASE_WIZ_CHKB_SEND_COLUMN_NAMES =
        "SYNC_DATABASE_WIZ_CHKB_SEND_COLUMN_NAMES";
    public static final String SYNC_DATABASE_WIZ_CHKB_PING_ONLY = "SYNC_DATABASE_WIZ_CHKB_PING_ONLY";

    public static final String SYNC_DATABASE_WIZ_TITLE_DATA = "SYNC_DATABASE_WIZ_TITLE_DATA";
    public static final String SYNC_DATABASE_WIZ_DESCR_DATA = "SYNC_DATABASE_WIZ_DESCR_DATA";

    public static final String SYNC_DATABASE_WIZ_QUEM_PUB = "SYNC_DATABASE_WIZ_QUEM_PUB";

    public static final String SYNC_DATABASE_WIZ_RADB_ALL_TABLES = "SYNC_DATABASE_WIZ_RADB_ALL_TABLES";
    public static final String SYNC_DATABASE_WIZ_RADB_ALL_PUB = "SYNC_DATABASE_WIZ_RADB_ALL_PUB";
    public static final String SYNC_DATABASE_WIZ_RADB_SELECTED_PUB = "SYNC_DATABASE_WIZ_RADB_SELECTED_PUB";

    public static final String SYNC_DATABASE_WIZ_SENT_SYNC_DATA = "SYNC_DATABASE_WIZ_SENT_SYNC_DATA";
    /**
     * The three RADB choices for sync direction are DOWNLOAD_ONLY, UPLOAD_ONLY and BOTH. The CHKB
     * for SEND_DOWNLOAD_ACK follows them as a separate checkbox constant.
     */
    public static final String SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY = "SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY";
    public static final String SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY = "SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY";
    public static final String SYNC_DATABASE_WIZ_RADB_BOTH = "SYNC_DATABASE_WIZ_RADB_BOTH";
    public static final String SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK =
        "SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK";

    public static final String SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS = "SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS";
    public static final String SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS = "SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS";

    public static final String SYNC_DATABASE_WIZ_SENT_AUTH_PARMS = "SYNC_DATABASE_WIZ_SENT_AUTH_PARMS";
    public static final String SYNC_DATABASE_WIZ_SENT_GOT_PARMS = "SYNC_DATABASE_WIZ_SENT_GOT_PARMS";
    /**
     * Four button constants for editing a list appear here: ADD, REMOVE, MOVE_UP and MOVE_DOWN.
     * INDEX_WIZ uses TTIP_MOVE_UP and TTIP_MOVE_DOWN instead, and those hold different values.
     */
    public static final String SYNC_DATABASE_WIZ_BTTN_ADD = "SYNC_DATABASE_WIZ_BTTN_ADD";
    public static final String SYNC_DATABASE_WIZ_BTTN_REMOVE = "SYNC_DATABASE_WIZ_BTTN_REMOVE";
    public static final String SYNC_DATABASE_WIZ_BTTN_MOVE_UP = "SYNC_DATABASE_WIZ_BTTN_MOVE_UP";
    public static final String SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN = "SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN";

    public static final String SYNC_DATABASE_WIZ_TITLE_CONNECT = "SYNC_DATABASE_WIZ_TITLE_CONNECT";
    public static final String SYNC_DATABASE_WIZ_DESCR_CONNECT = "SYNC_DATABASE_WIZ_DESCR_CONNECT";
    public static final String SYNC_DATABASE_WIZ_CHKB_CONNECT = "SYNC_DATABASE_WIZ_CHKB_CONNECT";

    public static final String SYNC_DATABASE_WIZ_SENT_FINISH = "SYNC_DATABASE_WIZ_SENT_FINISH";

    /**
     * The ERASE_DATABASE_WIZ_ block has no TITLE/DESCR pair for a finish page, only SENT_FINISH,
     * while the intro and file pages have both TITLE and DESCR. It also has two intro strings,
     * SENT_WELCOME and SENT_INTRO.
     */
    public static final String ERASE_DATABASE_WIZ_WINT = "ERASE_DATABASE_WIZ_WINT";
    public static final String ERASE_DATABASE_WIZ_SENT_WELCOME = "ERASE_DATABASE_WIZ_SENT_WELCOME";
    public static final String ERASE_DATABASE_WIZ_SENT_INTRO = "ERASE_DATABASE_WIZ_SENT_INTRO";
    public static final String ERASE_DATABASE_WIZ_SENT_FILE = "ERASE_DATABASE_WIZ_SENT_FILE";
    public static final String ERASE_DATABASE_WIZ_BTTE_BROWSE = "ERASE_DATABASE_WIZ_BTTE_BROWSE";
    public static final String ERASE_DATABASE_WIZ_QUEM_ENCRYPTION_KEY =
        "ERASE_DATABASE_WIZ_QUEM_ENCRYPTION_KEY";
    public static final String ERASE_DATABASE_WIZ_TITLE_INTRO = "ERASE_DATABASE_WIZ_TITLE_INTRO";
    public static final String ERASE_DATABASE_WIZ_DESCR_INTRO = "ERASE_DATABASE_WIZ_DESCR_INTRO";
    public static final String ERASE_DATABASE_WIZ_TITLE_FILE = "ERASE_DATABASE_WIZ_TITLE_FILE";
    public static final String ERASE_DATABASE_WIZ_DESCR_FILE = "ERASE_DATABASE_WIZ_DESCR_FILE";
    public static final String ERASE_DATABASE_WIZ_QUEM_FILE = "ERASE_DATABASE_WIZ_QUEM_FILE";
    public static final String ERASE_DATABASE_WIZ_SENT_FINISH = "ERASE_DATABASE_WIZ_SENT_FINISH";
    public static final String ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT =
        "ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT";
    /**
     * ERASE_MESSAGES_DLG_ERRM_DROP_FAILED uses the prefix ERASE_MESSAGES_DLG_, not
     * ERASE_DATABASE_. Searches on the wizard prefix will not find it.
     */
    public static final String ERASE_MESSAGES_DLG_ERRM_DROP_FAILED =
        "ERASE_MESSAGES_DLG_ERRM_DROP_FAILED";
    
    /**
     * MIGRATE_CPP_API_WIZ_ runs through intro, reference, ULDB, project, SQL edit and options
     * pages, each with its own TITLE and DESCR pair. The trailing whitespace after some
     * declarations in this block has no effect on any value.
     */
    public static final String MIGRATE_CPP_API_WIZ_WINT = "MIGRATE_CPP_API_WIZ_WINT";    
    public static final String MIGRATE_CPP_API_WIZ_TITLE_INTRO = "MIGRATE_CPP_API_WIZ_TITLE_INTRO";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_INTRO = "MIGRATE_CPP_API_WIZ_DESCR_INTRO";
    public static final String MIGRATE_CPP_API_WIZ_SENT_INTRO = "MIGRATE_CPP_API_WIZ_SENT_INTRO";
    
    public static final String MIGRATE_CPP_API_WIZ_TITLE_REFERENCE = "MIGRATE_CPP_API_WIZ_TITLE_REFERENCE";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_REFERENCE = "MIGRATE_CPP_API_WIZ_DESCR_REFERENCE";
    public static final String MIGRATE_CPP_API_WIZ_QUEM_MESSAGE = "MIGRATE_CPP_API_WIZ_QUEM_MESSAGE";
    public static final String MIGRATE_CPP_API_WIZ_RADB_REFERENCE = "MIGRATE_CPP_API_WIZ_RADB_REFERENCE";
    public static final String MIGRATE_CPP_API_WIZ_BTTN_EXIST_DB_INFO =
        "MIGRATE_CPP_API_WIZ_BTTN_EXIST_DB_INFO";
    public static final String MIGRATE_CPP_API_WIZ_RADB_TEXT_FILE = "MIGRATE_CPP_API_WIZ_RADB_TEXT_FILE";
    public static final String MIGRATE_CPP_API_WIZ_BTTE_BROWSE = "MIGRATE_CPP_API_WIZ_BTTE_BROWSE";   
    public static final String MIGRATE_CPP_API_WIZ_QUEM_STATEMENT = "MIGRATE_CPP_API_WIZ_QUEM_STATEMENT";
    public static final String MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR = "MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR";
    public static final String MIGRATE_CPP_API_WIZ_NOT_CONN_DB = "MIGRATE_CPP_API_WIZ_NOT_CONN_DB";
    public static final String MIGRATE_CPP_API_WIZ_REF_TITLE = "MIGRATE_CPP_API_WIZ_REF_TITLE";

    public static final String MIGRATE_CPP_API_WIZ_TITLE_ULDB = "MIGRATE_CPP_API_WIZ_TITLE_ULDB";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_ULDB = "MIGRATE_CPP_API_WIZ_DESCR_ULDB";
    public static final String MIGRATE_CPP_API_WIZ_DATABASE_INTRO = "MIGRATE_CPP_API_WIZ_DATABASE_INTRO";
    public static final String MIGRATE_CPP_API_WIZ_ULTRALITE_DB = "MIGRATE_CPP_API_WIZ_ULTRALITE_DB";
    
    public static final String MIGRATE_CPP_API_WIZ_TITLE_PROJECT = "MIGRATE_CPP_API_WIZ_TITLE_PROJECT";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_PROJECT = "MIGRATE_CPP_API_WIZ_DESCR_PROJECT";
    public static final String MIGRATE_CPP_API_WIZ_PROJECT_INTRO = "MIGRATE_CPP_API_WIZ_PROJECT_INTRO";
    public static final String MIGRATE_CPP_API_WIZ_PROJECT_CHOOSE = "MIGRATE_CPP_API_WIZ_PROJECT_CHOOSE";	
    public static final String MIGRATE_CPP_API_WIZ_SAVE_LOCATION = "MIGRATE_CPP_API_WIZ_SAVE_LOCATION";

    public static final String MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT = "MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT";
    public static final String MIGRATE_CPP_API_WIZ_TITLE_SQLEDIT = "MIGRATE_CPP_API_WIZ_TITLE_SQLEDIT";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_SQLEDIT = "MIGRATE_CPP_API_WIZ_DESCR_SQLEDIT";
    public static final String MIGRATE_CPP_API_WIZ_SQL_INTRO = "MIGRATE_CPP_API_WIZ_SQL_INTRO";
    public static final String MIGRATE_CPP_API_WIZ_SQL_STMT_NAMES = "MIGRATE_CPP_API_WIZ_SQL_STMT_NAMES";
    /**
     * The SQL edit page declares its statement-related strings here: RESET, STMT, VALIDATE,
     * VALIDATE_ERR, STMT_CHANGED and STMT_VALID. "MIGRATE_CPP_API_WIZ_SQL_STMT" is a prefix of
     * "..._SQL_STMT_NAMES", "..._SQL_STMT_CHANGED" and "..._SQL_STMT_VALID", so only exact
     * equality selects it.
     */
    public static final String MIGRATE_CPP_API_WIZ_SQL_RESET = "MIGRATE_CPP_API_WIZ_SQL_RESET";
    public static final String MIGRATE_CPP_API_WIZ_SQL_STMT = "MIGRATE_CPP_API_WIZ_SQL_STMT";
    public static final String MIGRATE_CPP_API_WIZ_SQL_VALIDATE = "MIGRATE_CPP_API_WIZ_SQL_VALIDATE";
    public static final String MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR = "MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR";
    public static final String MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED = "MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED";
    public static final String MIGRATE_CPP_API_WIZ_SQL_STMT_VALID = "MIGRATE_CPP_API_WIZ_SQL_STMT_VALID";    

    public static final String MIGRATE_CPP_API_WIZ_TITLE_OPTIONS = "MIGRATE_CPP_API_WIZ_TITLE_OPTIONS";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_OPTIONS = "MIGRATE_CPP_API_WIZ_DESCR_OPTIONS";
    public static final String MIGRATE_CPP_API_WIZ_OPTION_WELCOME = "MIGRATE_CPP_API_WIZ_OPTION_WELCOME";
    /**
     * RADB_SINGLE_FILE and RADB_MULTIPLE_FILE are the two output choices. The OPTION_PROJ_NAME and
     * OPTION_DIR constants sit between and after them. The double space after the equals sign on
     * MULTIPLE_FILE is only layout.
     */
    public static final String MIGRATE_CPP_API_WIZ_RADB_SINGLE_FILE = "MIGRATE_CPP_API_WIZ_RADB_SINGLE_FILE";
    public static final String MIGRATE_CPP_API_WIZ_OPTION_PROJ_NAME = "MIGRATE_CPP_API_WIZ_OPTION_PROJ_NAME";
    public static final String MIGRATE_CPP_API_WIZ_RADB_MULTIPLE_FILE =  "MIGRATE_CPP_API_WIZ_RADB_MULTIPLE_FILE";
    public static final String MIGRATE_CPP_API_WIZ_OPTION_DIR = "MIGRATE_CPP_API_WIZ_OPTION_DIR";
    
    public static final String DEPLOY_APPLICATION_WIZ_WINT = "DEPLOY_APPLICATION_WIZ_WINT";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_INTRO = "DEPLOY_APPLICATION_WIZ_TITLE_INTRO";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_INTRO = "DEPLOY_APPLICATION_WIZ_DESCR_INTRO";
    public static final String DEPLOY_APPLICATION_WIZ_SENT_INTRO = "DEPLOY_APPLICATION_WIZ_SENT_INTRO";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_DEVICE = "DEPLOY_APPLICATION_WIZ_TITLE_DEVICE";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_DEVICE = "DEPLOY_APPLICATION_WIZ_DESCR_DEVICE";
    public static final String DEPLOY_APPLICATION_WIZ_SENT_DEVICE = "DEPLOY_APPLICATION_WIZ_SENT_DEVICE";
    /**
     * Three device RADB constants, PALM, WINDOWSCE and SYMBIAN, are matched a few lines down by
     * DEPLOY_APPLICATION_PALM_DESCR, _WINDOWSCE_DESCR and _SYMBIAN_DESCR. Those three lack the
     * WIZ_ segment, so a search for "DEPLOY_APPLICATION_WIZ" misses them.
     */
    public static final String DEPLOY_APPLICATION_WIZ_RADB_PALM = "DEPLOY_APPLICATION_WIZ_RADB_PALM";
    public static final String DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE = "DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE";
    public static final String DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN = "DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_APP = "DEPLOY_APPLICATION_WIZ_TITLE_APP";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_APP = "DEPLOY_APPLICATION_WIZ_DESCR_APP";
    public static final String DEPLOY_APPLICATION_PALM_DESCR = "DEPLOY_APPLICATION_PALM_DESCR";
    public static final String DEPLOY_APPLICATION_WINDOWSCE_DESCR = "DEPLOY_APPLICATION_WINDOWSCE_DESCR";
    public static final String DEPLOY_APPLICATION_SYMBIAN_DESCR = "DEPLOY_APPLICATION_SYMBIAN_DESCR";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_DB = "DEPLOY_APPLICATION_WIZ_TITLE_DB";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_DB = "DEPLOY_APPLICATION_WIZ_DESCR_DB";
    /**
     * "DEPLOY_APPLICATION_WIZ_QUEM_FILE" and "DEPLOY_APPLICATION_WIZ_APP_QUEM_FILE" differ by the
     * inserted "APP_", so neither is a prefix of the other.
     */
    public static final String DEPLOY_APPLICATION_WIZ_QUEM_FILE = "DEPLOY_APPLICATION_WIZ_QUEM_FILE";
    public static final String DEPLOY_APPLICATION_WIZ_APP_QUEM_FILE = "DEPLOY_APPLICATION_WIZ_APP_QUEM_FILE";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_STREAM = "DEPLOY_APPLICATION_WIZ_TITLE_STREAM";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_STREAM = "DEPLOY_APPLICATION_WIZ_DESCR_STREAM";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_DIR = "DEPLOY_APPLICATION_WIZ_TITLE_DIR";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_DIR = "DEPLOY_APPLICATION_WIZ_DESCR_DIR";
    public static final String DEPLOY_APPLICATION_WIZ_SENT_DIR = "DEPLOY_APPLICATION_WIZ_SENT_DIR";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_PROC = "DEPLOY_APPLICATION_WIZ_TITLE_PROC";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_PROC = "DEPLOY_APPLICATION_WIZ_DESCR_PROC";

    public static final String DEPLOY_APPLICATION_WIZ_SENT_PROC_TYPE =
        "DEPLOY_APPLICATION_WIZ_SENT_PROC_TYPE";
    public static final String DEPLOY_APPLICATION_WIZ_QUEM_CLASS_NAME =
        "DEPLOY_APPLICATION_WIZ_QUEM_CLASS_NAME";
    public static final String DEPLOY_APPLICATION_WIZ_QUEM_CMD_ARGS =
        "DEPLOY_APPLICATION_WIZ_QUEM_CMD_ARGS";

    /**
     * The EXTRACT_DATABASE_WIZ_ block has TITLE/DESCR pairs for the intro, reference, publication,
     * tables and sync pages. Its radio constants use RADC rather than the RADB form found in other
     * wizards, as in "EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES".
     */
    public static final String EXTRACT_DATABASE_WIZ_WINT = "EXTRACT_DATABASE_WIZ_WINT";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_INTRO = "EXTRACT_DATABASE_WIZ_TITLE_INTRO";
    public static final String EXTRACT_DATABASE_WIZ_DESCR_INTRO = "EXTRACT_DATABASE_WIZ_DESCR_INTRO";
    public static final String EXTRACT_DATABASE_WIZ_SENT_INTRO = "EXTRACT_DATABASE_WIZ_SENT_INTRO";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_REFERENCE = "EXTRACT_DATABASE_WIZ_TITLE_REFERENCE";
    public static final String EXTRACT_DATABASE_WIZ_DESCR_REFERENCE = "EXTRACT_DATABASE_WIZ_DESCR_REFERENCE";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION = "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION";

    public static final String EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION = "EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION";
    public static final String EXTRACT_DATABASE_WIZ_QUES_TABLES = "EXTRACT_DATABASE_WIZ_QUES_TABLES";
    public static final String EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES = "EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES";
    public static final String EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS = "EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS";
    public static final String EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION = "EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION";
    public static final String EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE = "EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE";
    public static final String EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS = "EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS";
    public static final String EXTRACT_DATABASE_WIZ_SNCM_SELECTED_PUBS = "EXTRACT_DATABASE_WIZ_SNCM_SELECTED_PUBS";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_TABLES = "EXTRACT_DATABASE_WIZ_TITLE_TABLES";
    public static final String EXTRACT_DATABASE_WIZ_DESCR_TABLES = "EXTRACT_DATABASE_WIZ_DESCR_TABLES";
    public static final String EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES = "EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES";
    public static final String EXTRACT_DATABASE_WIZ_QUEM_TABLES = "EXTRACT_DATABASE_WIZ_QUEM_TABLES";
    public static final String EXTRACT_DATABASE_WIZ_QUEM_EXTRACT = "EXTRACT_DATABASE_WIZ_QUEM_EXTRACT";
    public static final String EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL = "EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_SYNC = "EXTRACT_DATABASE_WIZ_TITLE_SYNC";
    public static final String EXTRACT_DATABASE_WIZ_DESCR_SYNC = "EXTRACT_DATABASE_WIZ_DESCR_SYNC";

    /**
     * The extract messages constants use the EXTRACT_DATABASE_MESSAGES_DLG_ prefix, which differs
     * from the wizard prefix by MESSAGES_DLG in place of WIZ.
     */
    public static final String EXTRACT_DATABASE_MESSAGES_DLG_WINT = "EXTRACT_DATABASE_MESSAGES_DLG_WINT";
    public static final String EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED = "EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED";

    public static final String TABLE_WIZ_WINT_TABLE = "TABLE_WIZ_WINT_TABLE";
    public static final String TABLE_WIZ_SENT_INTRO_TABLE = "TABLE_WIZ_SENT_INTRO_TABLE";
    public static final String TABLE_WIZ_QUEM_NAME = "TABLE_WIZ_QUEM_NAME";
    public static final String TABLE_WIZ_TITLE_NAME = "TABLE_WIZ_TITLE_NAME";
    public static final String TABLE_WIZ_DESCR_NAME = "TABLE_WIZ_DESCR_NAME";

    /**
     * PKEY_WIZ, UNIQUE_WIZ and INDEX_WIZ each declare TITLE_MAX_HASH_SIZE, DESCR_MAX_HASH_SIZE and
     * LBCM_MAX_HASH_SIZE. Replacing the wizard prefix in one of these values gives the matching
     * constant in another, for example "PKEY_WIZ_LBCM_MAX_HASH_SIZE" and
     * "INDEX_WIZ_LBCM_MAX_HASH_SIZE".
     */
    public static final String PKEY_WIZ_WINT = "PKEY_WIZ_WINT";
    public static final String PKEY_WIZ_TITLE_COLUMNS = "PKEY_WIZ_TITLE_COLUMNS";
    public static final String PKEY_WIZ_DESCR_COLUMNS = "PKEY_WIZ_DESCR_COLUMNS";
    public static final String PKEY_WIZ_QUEM_COLUMNS = "PKEY_WIZ_QUEM_COLUMNS";
    public static final String PKEY_WIZ_TITLE_MAX_HASH_SIZE = "PKEY_WIZ_TITLE_MAX_HASH_SIZE";
    public static final String PKEY_WIZ_DESCR_MAX_HASH_SIZE = "PKEY_WIZ_DESCR_MAX_HASH_SIZE";
    public static final String PKEY_WIZ_LBCM_MAX_HASH_SIZE = "PKEY_WIZ_LBCM_MAX_HASH_SIZE";
    public static final String PKEY_WIZ_SENT_FINISH = "PKEY_WIZ_SENT_FINISH";

    /**
     * FKEY_WIZ_ holds 23 constants covering name, reference and options pages. It uses both
     * RADB_PRIMARY_KEY and RADC_UNIQUE_CONSTRAINT for the two reference choices, so the two radio
     * names do not share a form.
     */
    public static final String FKEY_WIZ_WINT = "FKEY_WIZ_WINT";
    public static final String FKEY_WIZ_TITLE_NAME = "FKEY_WIZ_TITLE_NAME";
    public static final String FKEY_WIZ_DESCR_NAME = "FKEY_WIZ_DESCR_NAME";
    public static final String FKEY_WIZ_SENT_INTRO = "FKEY_WIZ_SENT_INTRO";
    public static final String FKEY_WIZ_QUEM_TABLE = "FKEY_WIZ_QUEM_TABLE";
    public static final String FKEY_WIZ_QUEM_NAME = "FKEY_WIZ_QUEM_NAME";
    public static final String FKEY_WIZ_TITLE_REFERENCE = "FKEY_WIZ_TITLE_REFERENCE";
    public static final String FKEY_WIZ_DESCR_REFERENCE = "FKEY_WIZ_DESCR_REFERENCE";
    public static final String FKEY_WIZ_QUES_REFERENCES = "FKEY_WIZ_QUES_REFERENCES";
    public static final String FKEY_WIZ_RADB_PRIMARY_KEY = "FKEY_WIZ_RADB_PRIMARY_KEY";
    public static final String FKEY_WIZ_RADC_UNIQUE_CONSTRAINT = "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT";
    public static final String FKEY_WIZ_SENT_COLUMNS = "FKEY_WIZ_SENT_COLUMNS";
    public static final String FKEY_WIZ_CMBO_ADD_COLUMN = "FKEY_WIZ_CMBO_ADD_COLUMN";
    public static final String FKEY_WIZ_TITLE_OPTIONS = "FKEY_WIZ_TITLE_OPTIONS";
    public static final String FKEY_WIZ_DESCR_OPTIONS = "FKEY_WIZ_DESCR_OPTIONS";
    public static final String FKEY_WIZ_SENT_ALLOWS_NULL = "FKEY_WIZ_SENT_ALLOWS_NULL";
    public static final String FKEY_WIZ_QUES_ALLOWS_NULL = "FKEY_WIZ_QUES_ALLOWS_NULL";
    public static final String FKEY_WIZ_CHKB_ALLOWS_NULL = "FKEY_WIZ_CHKB_ALLOWS_NULL";
    /**
     * The two NOTE constants differ only in their last word, TRUE or FALSE. They are distinct
     * values that end differently, so neither is a prefix of the other.
     */
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE";
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE";
    public static final String FKEY_WIZ_SENT_CHECK_ON_COMMIT = "FKEY_WIZ_SENT_CHECK_ON_COMMIT";
    public static final String FKEY_WIZ_CHKB_CHECK_ON_COMMIT = "FKEY_WIZ_CHKB_CHECK_ON_COMMIT";
    public static final String FKEY_WIZ_SENT_FINISH = "FKEY_WIZ_SENT_FINISH";

    /**
     * UNIQUE_WIZ_ has 13 constants, including NOTE_NAMING_UNSUPPORTED and a SNCM_NAME entry,
     * alongside the TITLE/DESCR pairs for intro, columns and max hash size.
     */
    public static final String UNIQUE_WIZ_WINT = "UNIQUE_WIZ_WINT";
    public static final String UNIQUE_WIZ_TITLE_INTRO = "UNIQUE_WIZ_TITLE_INTRO";
    public static final String UNIQUE_WIZ_DESCR_INTRO = "UNIQUE_WIZ_DESCR_INTRO";
    public static final String UNIQUE_WIZ_SENT_INTRO = "UNIQUE_WIZ_SENT_INTRO";
    public static final String UNIQUE_WIZ_SNCM_NAME = "UNIQUE_WIZ_SNCM_NAME";
    public static final String UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED = "UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED";
    public static final String UNIQUE_WIZ_TITLE_COLUMNS = "UNIQUE_WIZ_TITLE_COLUMNS";
    public static final String UNIQUE_WIZ_DESCR_COLUMNS = "UNIQUE_WIZ_DESCR_COLUMNS";
    public static final String UNIQUE_WIZ_QUEM_COLUMNS = "UNIQUE_WIZ_QUEM_COLUMNS";
    public static final String UNIQUE_WIZ_TITLE_MAX_HASH_SIZE = "UNIQUE_WIZ_TITLE_MAX_HASH_SIZE";
    public static final String UNIQUE_WIZ_DESCR_MAX_HASH_SIZE = "UNIQUE_WIZ_DESCR_MAX_HASH_SIZE";
    public static final String UNIQUE_WIZ_LBCM_MAX_HASH_SIZE = "UNIQUE_WIZ_LBCM_MAX_HASH_SIZE";
    public static final String UNIQUE_WIZ_SENT_FINISH = "UNIQUE_WIZ_SENT_FINISH";

    /**
     * INDEX_WIZ_ holds 26 constants. Its column page uses QUES_COLUMNS, while the PKEY and UNIQUE
     * wizards use QUEM_COLUMNS, so names built by swapping the prefix do not carry over for that
     * field.
     */
    public static final String INDEX_WIZ_WINT = "INDEX_WIZ_WINT";
    public static final String INDEX_WIZ_TITLE_NAME = "INDEX_WIZ_TITLE_NAME";
    public static final String INDEX_WIZ_DESCR_NAME = "INDEX_WIZ_DESCR_NAME";
    public static final String INDEX_WIZ_SENT_INTRO = "INDEX_WIZ_SENT_INTRO";
    public static final String INDEX_WIZ_QUEM_NAME = "INDEX_WIZ_QUEM_NAME";
    public static final String INDEX_WIZ_QUEM_TABLE = "INDEX_WIZ_QUEM_TABLE";
    public static final String INDEX_WIZ_TITLE_COLUMNS = "INDEX_WIZ_TITLE_COLUMNS";
    public static final String INDEX_WIZ_DESCR_COLUMNS = "INDEX_WIZ_DESCR_COLUMNS";
    public static final String INDEX_WIZ_QUES_COLUMNS = "INDEX_WIZ_QUES_COLUMNS";
    public static final String INDEX_WIZ_SNCM_AVAILABLE_COLUMNS = "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String INDEX_WIZ_BTTN_DETAILS = "INDEX_WIZ_BTTN_DETAILS";
    /**
     * Four arrow buttons appear here: ADD, ADD_ASC, ADD_DESC and REMOVE.
     * "INDEX_WIZ_BTTN_ADD_ARROWS" is not a prefix of the ASC or DESC forms, because those put the
     * direction before ARROWS.
     */
    public static final String INDEX_WIZ_BTTN_ADD_ARROWS = "INDEX_WIZ_BTTN_ADD_ARROWS";
    public static final String INDEX_WIZ_BTTN_ADD_ASC_ARROWS = "INDEX_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String INDEX_WIZ_BTTN_ADD_DESC_ARROWS = "INDEX_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String INDEX_WIZ_BTTN_REMOVE_ARROWS = "INDEX_WIZ_BTTN_REMOVE_ARROWS";
    public static final String INDEX_WIZ_TTIP_MOVE_UP = "INDEX_WIZ_TTIP_MOVE_UP";
    public static final String INDEX_WIZ_TTIP_MOVE_DOWN = "INDEX_WIZ_TTIP_MOVE_DOWN";
    public static final String INDEX_WIZ_SNCM_SELECTED_COLUMNS = "INDEX_WIZ_SNCM_SELECTED_COLUMNS";
    public static final String INDEX_WIZ_TITLE_UNIQUE = "INDEX_WIZ_TITLE_UNIQUE";
    public static final String INDEX_WIZ_DESCR_UNIQUE = "INDEX_WIZ_DESCR_UNIQUE";
    public static final String INDEX_WIZ_SENT_UNIQUE = "INDEX_WIZ_SENT_UNIQUE";
    public static final String INDEX_WIZ_CHKB_UNIQUE = "INDEX_WIZ_CHKB_UNIQUE";
    public static final String INDEX_WIZ_TITLE_MAX_HASH_SIZE = "INDEX_WIZ_TITLE_MAX_HASH_SIZE";
    public static final String INDEX_WIZ_DESCR_MAX_HASH_SIZE = "INDEX_WIZ_DESCR_MAX_HASH_SIZE";
    public static final String INDEX_WIZ_LBCM_MAX_HASH_SIZE = "INDEX_WIZ_LBCM_MAX_HASH_SIZE";
    public static final String INDEX_WIZ_SENT_FINISH = "INDEX_WIZ_SENT_FINISH";

    /**
     * USER_WIZ_ names add a _USER suffix on some members, such as WINT_USER, SENT_INTRO_USER,
     * QUEM_NAME_USER and SENT_FINISH_USER, but not on the TITLE and DESCR pairs. Names built from
     * other wizards' patterns may therefore not match here.
     */
    public static final String USER_WIZ_WINT_USER = "USER_WIZ_WINT_USER";
    public static final String USER_WIZ_TITLE_NAME = "USER_WIZ_TITLE_NAME";
    public static final String USER_WIZ_DESCR_NAME = "USER_WIZ_DESCR_NAME";
    public static final String USER_WIZ_SENT_INTRO_USER = "USER_WIZ_SENT_INTRO_USER";
    public static final String USER_WIZ_QUEM_NAME_USER = "USER_WIZ_QUEM_NAME_USER";
    public static final String USER_WIZ_TITLE_PASSWORD = "USER_WIZ_TITLE_PASSWORD";
    public static final String USER_WIZ_DESCR_PASSWORD = "USER_WIZ_DESCR_PASSWORD";
    public static final String USER_WIZ_LBCM_PASSWORD = "USER_WIZ_LBCM_PASSWORD";
    public static final String USER_WIZ_LBCM_CONFIRM_PASSWORD = "USER_WIZ_LBCM_CONFIRM_PASSWORD";
    public static final String USER_WIZ_SENT_FINISH_USER = "USER_WIZ_SENT_FINISH_USER";

    /**
     * PUB_WIZ_ and ARTICLE_WIZ_ each hold nine constants and list their SENT, QUEM or QUES members
     * before their TITLE/DESCR pairs.
     */
    public static final String PUB_WIZ_WINT = "PUB_WIZ_WINT";
    public static final String PUB_WIZ_SENT_INTRO = "PUB_WIZ_SENT_INTRO";
    public static final String PUB_WIZ_QUEM_NAME = "PUB_WIZ_QUEM_NAME";
    public static final String PUB_WIZ_QUES_ARTICLES = "PUB_WIZ_QUES_ARTICLES";
    public static final String PUB_WIZ_SENT_FINISH = "PUB_WIZ_SENT_FINISH";
    public static final String PUB_WIZ_TITLE_NAME = "PUB_WIZ_TITLE_NAME";
    public static final String PUB_WIZ_DESCR_NAME = "PUB_WIZ_DESCR_NAME";
    public static final String PUB_WIZ_TITLE_ARTICLE = "PUB_WIZ_TITLE_ARTICLE";
    public static final String PUB_WIZ_DESCR_ARTICLE = "PUB_WIZ_DESCR_ARTICLE";

    public static final String ARTICLE_WIZ_WINT = "ARTICLE_WIZ_WINT";
    public static final String ARTICLE_WIZ_SENT_INTRO = "ARTICLE_WIZ_SENT_INTRO";
    public static final String ARTICLE_WIZ_QUEM_TABLE = "ARTICLE_WIZ_QUEM_TABLE";
    public static final String ARTICLE_WIZ_SNTM_WHERE_CLAUSE = "ARTICLE_WIZ_SNTM_WHERE_CLAUSE";
    public static final String ARTICLE_WIZ_SENT_FINISH = "ARTICLE_WIZ_SENT_FINISH";
    public static final String ARTICLE_WIZ_TITLE_TABLE = "ARTICLE_WIZ_TITLE_TABLE";
    public static final String ARTICLE_WIZ_DESCR_TABLE = "ARTICLE_WIZ_DESCR_TABLE";
    public static final String ARTICLE_WIZ_TITLE_WHERE = "ARTICLE_WIZ_TITLE_WHERE";
    public static final String ARTICLE_WIZ_DESCR_WHERE = "ARTICLE_WIZ_DESCR_WHERE";

    /**
     * PLUGINPREF_PROP_ has 28 constants: the window title, a settings label, a restore-defaults
     * button, four CONFIRM_ entries, fifteen SHOW_..._WIZ_INTRO entries, one
     * CLOSE_WIZ_MESSAGES_WINDOW entry and five DATA_ font entries.
     */
    public static final String PLUGINPREF_PROP_WINT = "PLUGINPREF_PROP_WINT";
    public static final String PLUGINPREF_PROP_LBCM_SETTINGS = "PLUGINPREF_PROP_LBCM_SETTINGS";
    public static final String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW";
    /**
     * The fifteen SHOW_..._WIZ_INTRO constants run from DATABASE to MIGRATE.
     * "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO" and the MIGRATE_CPP_API variant differ in the
     * middle, so neither is a prefix of the other.
     */
    public static final String PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO";
    public static final String PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW = "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW";
    /**
     * The five font constants are WHICH_FONT plus four specific font choices: SYSTEM, EDITOR,
     * CUSTOM and BROWSE. Each value keeps the full PLUGINPREF_PROP_DATA_ prefix.
     */
    public static final String PLUGINPREF_PROP_DATA_WHICH_FONT = "PLUGINPREF_PROP_DATA_WHICH_FONT";
    public static final String PLUGINPREF_PROP_DATA_SYSTEM_FONT = "PLUGINPREF_PROP_DATA_SYSTEM_FONT";
    public static final String PLUGINPREF_PROP_DATA_EDITOR_FONT = "PLUGINPREF_PROP_DATA_EDITOR_FONT";
    public static final String PLUGINPREF_PROP_DATA_CUSTOM_FONT = "PLUGINPREF_PROP_DATA_CUSTOM_FONT";
    public static final String PLUGINPREF_PROP_DATA_BROWSE_FONT = "PLUGINPREF_PROP_DATA_BROWSE_FONT";

    public static final String DATABASE_PROP_WINT = "DATABASE_PROP_WINT";
    public static final String DATABASE_PROP_LABL_BYTES = "DATABASE_PROP_LABL_BYTES";
    public static final String DATABASE_PROP_SNCM_PROPERTIES = "DATABASE_PROP_SNCM_PROPERTIES";
    public static final String DATABASE_PROP_BTTN_REFRESH_PROPERTIES = "DATABASE_PROP_BTTN_REFRESH_PROPERTIES";
    public static final String DATABASE_PROP_LBCM_DESCRIPTION = "DATABASE_PROP_LBCM_DESCRIPTION";

    public static final String TABLE_PROP_WINT_TABLE = "TABLE_PROP_WINT_TABLE";
    public static final String TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW = "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW";
    public static final String TABLE_PROP_SNCM_COLUMNS = "TABLE_PROP_SNCM_COLUMNS";
    public static final String TABLE_PROP_BTTN_DETAILS = "TABLE_PROP_BTTN_DETAILS";
    public static final String TABLE_PROP_SYNC_TYPE_TITLE = "TABLE_PROP_SYNC_TYPE_TITLE";
    /**
     * TABLE_PROP_SYNC_TYPE_NORMAL and _ALWAYS are declared here, while _NEVER is declared below
     * under a separate heading. Together they make three sync-type values distinct from the three
     * TBLC_SYNC_TYPE_ values.
     */
    public static final String TABLE_PROP_SYNC_TYPE_NORMAL = "TABLE_PROP_SYNC_TYPE_NORMAL";
    public static final String TABLE_PROP_SYNC_TYPE_ALWAYS = "TABLE_PROP_SYNC_TYPE_ALWAYS";

    // UL Table Properties Sheet nodes
    String TABLE_PROP_SYNC_TYPE_NEVER = "TABLE_PROP_SYNC_TYPE_NEVER";

    // UL Table Column Properties Sheet nodes
    String COLUMN_PROP_WINT = "COLUMN_PROP_WINT";
    /**
     * From this group on, most declarations omit "public static final". Interface fields get those
     * modifiers anyway, so these constants behave exactly like the ones above.
     */
    String COLUMN_PROP_WINT_UNNAMED = "COLUMN_PROP_WINT_UNNAMED";
    String COLUMN_PROP_LBCM_COMMENT = "COLUMN_PROP_LBCM_COMMENT";
    /**
     * The column property sheet uses RADC, RADB and CHKB constants side by side, such as
     * RADC_BUILTIN_TYPE, RADB_NO_DEFAULT and CHKB_LITERAL_STRING. As elsewhere, each value is the
     * exact identifier text.
     */
    String COLUMN_PROP_RADC_BUILTIN_TYPE = "COLUMN_PROP_RADC_BUILTIN_TYPE";
    String COLUMN_PROP_LBCM_SIZE = "COLUMN_PROP_LBCM_SIZE";
    String COLUMN_PROP_LBCM_SCALE = "COLUMN_PROP_LBCM_SCALE";
    String COLUMN_PROP_RADB_NO_DEFAULT = "COLUMN_PROP_RADB_NO_DEFAULT";
    String COLUMN_PROP_RADC_DEFAULT_VALUE = "COLUMN_PROP_RADC_DEFAULT_VALUE";
    String COLUMN_PROP_RADC_USER_DEFINED = "COLUMN_PROP_RADC_USER_DEFINED";
    String COLUMN_PROP_CHKB_LITERAL_STRING = "COLUMN_PROP_CHKB_LITERAL_STRING";
    String COLUMN_PROP_RADC_SYSTEM_DEFINED = "COLUMN_PROP_RADC_SYSTEM_DEFINED";
    String COLUMN_PROP_LBCM_PARTITION_SIZE = "COLUMN_PROP_LBCM_PARTITION_SIZE";
    String COLUMN_PROP_RADC_COMPUTED_VALUE = "COLUMN_PROP_RADC_COMPUTED_VALUE";

    // UL Table Foreign Key Properties Sheet nodes
    String FKEY_PROP_WINT = "FKEY_PROP_WINT";
    /**
     * FKEY_PROP_ has five constants; the prefix differs from FKEY_WIZ_, FKEY_ERRM_ and
     * FKEY_CHANGE_SETTINGS_DLG_. Each of the four FKEY families holds its own strings.
     */
    String FKEY_PROP_QUES_FKEY_DELETED = "FKEY_PROP_QUES_FKEY_DELETED";
    String FKEY_PROP_BTTE_CHANGE = "FKEY_PROP_BTTE_CHANGE";
    String FKEY_PROP_SNCM_COLUMNS = "FKEY_PROP_SNCM_COLUMNS";
    String FKEY_PROP_BTTN_DETAILS = "FKEY_PROP_BTTN_DETAILS";

    // UL Table Primary Key Properties Sheet nodes
    String PKEY_PROP_WINT = "PKEY_PROP_WINT";
    String PKEY_PROP_SNCM_COLUMNS = "PKEY_PROP_SNCM_COLUMNS";

    // UL Table Unique Index Properties Sheet nodes
    String UNIQUE_PROP_WINT = "UNIQUE_PROP_WINT";
    String UNIQUE_PROP_SNCM_COLUMNS = "UNIQUE_PROP_SNCM_COLUMNS";
    String UNIQUE_PROP_BTTN_DETAILS = "UNIQUE_PROP_BTTN_DETAILS";

    // UL Table Index Properties Sheet nodes
    String INDEX_PROP_WINT = "INDEX_PROP_WINT";
    String INDEX_PROP_SNCM_COLUMNS = "INDEX_PROP_SNCM_COLUMNS";
    String INDEX_PROP_BTTN_DETAILS = "INDEX_PROP_BTTN_DETAILS";

    // UL User Properties Sheet nodes
    String USER_PROP_WINT_USER = "USER_PROP_WINT_USER";
    /**
     * The user property sheet declares password labels parallel to USER_WIZ_LBCM_PASSWORD and
     * USER_WIZ_LBCM_CONFIRM_PASSWORD, but with the USER_PROP_ prefix. It adds
     * ERRM_DELETING_CURRENT_UID, the only error constant under a property-sheet heading.
     */
    String USER_PROP_SENT_PASSWORD = "USER_PROP_SENT_PASSWORD";
    String USER_PROP_LBCM_PASSWORD = "USER_PROP_LBCM_PASSWORD";
    String USER_PROP_LBCM_CONFIRM_PASSWORD = "USER_PROP_LBCM_CONFIRM_PASSWORD";
    String USER_PROP_ERRM_DELETING_CURRENT_UID = "USER_PROP_ERRM_DELETING_CURRENT_UID";

    // UL Publication Properties Sheet nodes
    String PUB_PROP_WINT = "PUB_PROP_WINT";
    /**
     * PUB_PROP_SENC_ARTICLES uses SENC, which also appears in
     * DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE but nowhere else in the type.
     */
    String PUB_PROP_SENC_ARTICLES = "PUB_PROP_SENC_ARTICLES";

    // UL Publication Article Properties Sheet nodes
    String ARTICLE_PROP_WINT = "ARTICLE_PROP_WINT";
    String ARTICLE_PROP_SNCM_WHERE_CLAUSE = "ARTICLE_PROP_SNCM_WHERE_CLAUSE";

    // ChooseTablesDlg
    public static final String CHOOSE_TABLES_DLG_WINT = "CHOOSE_TABLES_DLG_WINT";

    // ChooseDatabaseDlg
    String CHOOSE_DATABASE_DLG_LABL = "CHOOSE_DATABASE_DLG_LABL";
    /**
     * The ChooseDatabaseDlg constants put the control word at the end, as in
     * "CHOOSE_DATABASE_DLG_ADD_BTTN" and "..._AVAILABLE_TABLES_LABC". Other groups place it in the
     * middle, so patterns written for those groups will not match these names.
     */
    String CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC = "CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC";
    String CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC = "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC";
    String CHOOSE_DATABASE_DLG_ADD_BTTN = "CHOOSE_DATABASE_DLG_ADD_BTTN";
    String CHOOSE_DATABASE_DLG_REMOVE_BTTN = "CHOOSE_DATABASE_DLG_REMOVE_BTTN";

    // DuplicateTableDlg
    String TABLE_DUP_DLG_WINT_TABLE = "TABLE_DUP_DLG_WINT_TABLE";
    String TABLE_DUP_DLG_LBCM_NAME = "TABLE_DUP_DLG_LBCM_NAME";

    // TableSetPrimaryKeyDlg
    String TABLE_SET_PKEY_DLG_WINT = "TABLE_SET_PKEY_DLG_WINT";
    /**
     * TABLE_SET_PKEY_DLG_ has three constants: a window title and two LBCM labels for name and
     * columns.
     */
    String TABLE_SET_PKEY_DLG_LBCM_NAME = "TABLE_SET_PKEY_DLG_LBCM_NAME";
    String TABLE_SET_PKEY_DLG_LBCM_COLUMNS = "TABLE_SET_PKEY_DLG_LBCM_COLUMNS";

    // DuplicateColumnDlg
    String COLUMN_DUP_DLG_WINT = "COLUMN_DUP_DLG_WINT";

    // ColumnDetailsDlg
    String COLUMN_DETAILS_DLG_WINT = "COLUMN_DETAILS_DLG_WINT";

    // ForeignKeyChangeSettingsDlg
    String FKEY_CHANGE_SETTINGS_DLG_WINT = "FKEY_CHANGE_SETTINGS_DLG_WINT";
    /**
     * FKEY_CHANGE_SETTINGS_DLG_ repeats CHECK_ON_COMMIT and ALLOWS_NULL checkbox names from
     * FKEY_WIZ_ under a different prefix. "FKEY_WIZ_CHKB_ALLOWS_NULL" and
     * "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL" are therefore different values.
     */
    String FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED = "FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED";
    String FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT = "FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT";
    String FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL = "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL";

    // DatabaseOptionDlg
    String DATABASE_OPTIONS_DLG_WINT = "DATABASE_OPTIONS_DLG_WINT";
    /**
     * DATABASE_OPTIONS_DLG_ holds a set-now and a reset-now button.
     * "DATABASE_OPTIONS_DLG_BTTN_SET_NOW" is not a prefix of the reset value, because RE comes
     * before SET in the other name.
     */
    String DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE = "DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE";
    String DATABASE_OPTIONS_DLG_BTTN_SET_NOW = "DATABASE_OPTIONS_DLG_BTTN_SET_NOW";
    String DATABASE_OPTIONS_DLG_BTTN_RESET_NOW = "DATABASE_OPTIONS_DLG_BTTN_RESET_NOW";
    String DATABASE_OPTIONS_DLG_LBCM_VALUE = "DATABASE_OPTIONS_DLG_LBCM_VALUE";

    // DuplicatePublicationDlg
    String PUB_DUP_DLG_WINT = "PUB_DUP_DLG_WINT";
    String PUB_DUP_DLG_LBCM_NAME = "PUB_DUP_DLG_LBCM_NAME";

    // DeleteObjectsDlg
    String DELETE_OBJECTS_DLG_WINT_DELETE = "DELETE_OBJECTS_DLG_WINT_DELETE";
    /**
     * DeleteObjectsDlg pairs a window title and a QUES constant for DELETE and for CUT. Its own
     * YES and NO buttons hold values distinct from DONT_SHOW_DLG_BTTN_YES and
     * DONT_SHOW_DLG_BTTN_NO below.
     */
    String DELETE_OBJECTS_DLG_WINT_CUT = "DELETE_OBJECTS_DLG_WINT_CUT";
    String DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE = "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE";
    String DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT = "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT";
    String DELETE_OBJECTS_DLG_BTTN_YES = "DELETE_OBJECTS_DLG_BTTN_YES";
    String DELETE_OBJECTS_DLG_BTTN_NO = "DELETE_OBJECTS_DLG_BTTN_NO";

    // PasteObjectsDlg
    String PASTE_OBJECTS_DLG_WINT = "PASTE_OBJECTS_DLG_WINT";
    /**
     * PasteObjectsDlg pairs CONTINUE and STOP buttons with five WARNING constants for article,
     * column, publication, table and no-primary-column cases.
     */
    String PASTE_OBJECTS_DLG_ERROR_LIST = "PASTE_OBJECTS_DLG_ERROR_LIST";
    String PASTE_OBJECTS_DLG_BTTN_CONTINUE = "PASTE_OBJECTS_DLG_BTTN_CONTINUE";
    String PASTE_OBJECTS_DLG_BTTN_STOP = "PASTE_OBJECTS_DLG_BTTN_STOP";
    String PASTE_OBJECTS_DLG_ARTICLE_WARNING = "PASTE_OBJECTS_DLG_ARTICLE_WARNING";
    String PASTE_OBJECTS_DLG_COL_WARNING = "PASTE_OBJECTS_DLG_COL_WARNING";
    String PASTE_OBJECTS_DLG_PUB_WARNING = "PASTE_OBJECTS_DLG_PUB_WARNING";
    String PASTE_OBJECTS_DLG_TABLE_WARNING = "PASTE_OBJECTS_DLG_TABLE_WARNING";
    String PASTE_OBJECTS_DLG_NO_PRIMARY_COL_WARNING = "PASTE_OBJECTS_DLG_NO_PRIMARY_COL_WARNING";

    // DontShowAgainDlg
    String DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN = "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN";
    /**
     * DONT_SHOW_DLG_ has two checkbox texts, DO_NOT_ASK_AGAIN and DO_NOT_SHOW_AGAIN, plus YES, NO
     * and OK buttons. UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN above is a separate value with a similar
     * ending.
     */
    String DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN = "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN";
    String DONT_SHOW_DLG_BTTN_YES = "DONT_SHOW_DLG_BTTN_YES";
    String DONT_SHOW_DLG_BTTN_NO = "DONT_SHOW_DLG_BTTN_NO";
    String DONT_SHOW_DLG_BTTN_OK = "DONT_SHOW_DLG_BTTN_OK";

    // SQLViewerConstants
    String SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER = "SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER";
    String SQLVIEWER_SUBT_SQL_PARAMETER = "SQLVIEWER_SUBT_SQL_PARAMETER";
    String SQLVIEWER_LABL_LOGGING = "SQLVIEWER_LABL_LOGGING";
    String SQLVIEWER_ERRM_FILE_EXISTS = "SQLVIEWER_ERRM_FILE_EXISTS";
    String SQLVIEWER_ERRM_FILE_IO_ERROR = "SQLVIEWER_ERRM_FILE_IO_ERROR";
    /**
     * The SQL viewer declares three buttons in a row: OVERWRITE, APPEND and CANCEL. They sit
     * beside its two ERRM constants, FILE_EXISTS and FILE_IO_ERROR.
     */
    String SQLVIEWER_BTTN_OVERWRITE = "SQLVIEWER_BTTN_OVERWRITE";
    String SQLVIEWER_BTTN_APPEND = "SQLVIEWER_BTTN_APPEND";
    String SQLVIEWER_BTTN_CANCEL = "SQLVIEWER_BTTN_CANCEL";
    String SQLVIEWER_CHKB_ENABLE_LOGGING = "SQLVIEWER_CHKB_ENABLE_LOGGING";
    String SQLVIEWER_CHKB_ADD_DATE_AND_TIME = "SQLVIEWER_CHKB_ADD_DATE_AND_TIME";
    String SQLVIEWER_CHKB_WRAP_TEXT = "SQLVIEWER_CHKB_WRAP_TEXT";
    String SQLVIEWER_BTTE_SAVE = "SQLVIEWER_BTTE_SAVE";
    String SQLVIEWER_BTTN_CLEAR = "SQLVIEWER_BTTN_CLEAR";

    // UnloadWizard
    String UNLOAD_WIZ_WINT = "UNLOAD_WIZ_WINT";
    String UNLOAD_WIZ_TITLE_INTRO = "UNLOAD_WIZ_TITLE_INTRO";
    String UNLOAD_WIZ_DESCR_INTRO = "UNLOAD_WIZ_DESCR_INTRO";
    String UNLOAD_WIZ_SENT_INTRO = "UNLOAD_WIZ_SENT_INTRO";
    String UNLOAD_WIZ_TITLE_FROM_ULDB = "UNLOAD_WIZ_TITLE_FROM_ULDB";
    String UNLOAD_WIZ_DESCR_FROM_ULDB = "UNLOAD_WIZ_DESCR_FROM_ULDB";
    String UNLOAD_WIZ_SENT_SELECT_FROM_DB = "UNLOAD_WIZ_SENT_SELECT_FROM_DB";
    String UNLOAD_WIZ_EXIST_DB_INFO_WINT = "UNLOAD_WIZ_EXIST_DB_INFO_WINT";

    /**
     * The unload wizard offers a source choice between RADB_SRC_CONNECTED_DATABASE and
     * RADB_SRC_EXISTING_DATABASE. UNLOAD_WIZ_RADB_EXISTING_DATABASE further down has no SRC_ and
     * is a different value.
     */
    String UNLOAD_WIZ_RADB_SRC_CONNECTED_DATABASE = "UNLOAD_WIZ_RADB_SRC_CONNECTED_DATABASE";
    String UNLOAD_WIZ_SNCM_SRC_CONNECTED_DATABASE = "UNLOAD_WIZ_SNCM_SRC_CONNECTED_DATABASE";
    String UNLOAD_WIZ_RADB_SRC_EXISTING_DATABASE = "UNLOAD_WIZ_RADB_SRC_EXISTING_DATABASE";
    String UNLOAD_WIZ_BTTN_SRC_EXIST_DB_INFO = "UNLOAD_WIZ_BTTN_SRC_EXIST_DB_INFO";
    String UNLOAD_WIZ_ULTRALITE_DB = "UNLOAD_WIZ_ULTRALITE_DB";
    String UNLOAD_WIZ_TITLE_TYPE = "UNLOAD_WIZ_TITLE_TYPE";
    String UNLOAD_WIZ_DESCR_TYPE = "UNLOAD_WIZ_DESCR_TYPE";
    String UNLOAD_WIZ_SENT_RELOAD_TYPE = "UNLOAD_WIZ_SENT_RELOAD_TYPE";
    /**
     * Four RADB/SENT pairs follow, for RELOAD_FILE, RELOAD_SQL, NEW_DATABASE and
     * EXISTING_DATABASE. Swapping "RADB" for "SENT" gives the partner, as in
     * "UNLOAD_WIZ_RADB_RELOAD_SQL" and "UNLOAD_WIZ_SENT_RELOAD_SQL".
     */
    String UNLOAD_WIZ_RADB_RELOAD_FILE = "UNLOAD_WIZ_RADB_RELOAD_FILE";
    String UNLOAD_WIZ_SENT_RELOAD_FILE = "UNLOAD_WIZ_SENT_RELOAD_FILE";
    String UNLOAD_WIZ_RADB_RELOAD_SQL = "UNLOAD_WIZ_RADB_RELOAD_SQL";
    String UNLOAD_WIZ_SENT_RELOAD_SQL = "UNLOAD_WIZ_SENT_RELOAD_SQL";
    String UNLOAD_WIZ_RADB_NEW_DATABASE = "UNLOAD_WIZ_RADB_NEW_DATABASE";
    String UNLOAD_WIZ_SENT_NEW_DATABASE = "UNLOAD_WIZ_SENT_NEW_DATABASE";
    String UNLOAD_WIZ_RADB_EXISTING_DATABASE = "UNLOAD_WIZ_RADB_EXISTING_DATABASE";
    String UNLOAD_WIZ_SENT_EXISTING_DATABASE = "UNLOAD_WIZ_SENT_EXISTING_DATABASE";
    String UNLOAD_WIZ_TITLE_TOPTIONS = "UNLOAD_WIZ_TITLE_TOPTIONS";

    String UNLOAD_WIZ_DESCR_TOPTIONS = "UNLOAD_WIZ_DESCR_TOPTIONS";
    String UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA = "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA";
    /**
     * The three structure and data options are STRUCTURE_AND_DATA, STRUCTURE_ONLY and DATA_ONLY.
     * None of these values is a prefix of another.
     */
    String UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA = "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA";
    String UNLOAD_WIZ_RADB_STRUCTURE_ONLY = "UNLOAD_WIZ_RADB_STRUCTURE_ONLY";
    String UNLOAD_WIZ_RADB_DATA_ONLY = "UNLOAD_WIZ_RADB_DATA_ONLY";

    String UNLOAD_WIZ_QUES_TABLES = "UNLOAD_WIZ_QUES_TABLES";
    String UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS = "UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS";
    String UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES = "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES";

    String UNLOAD_WIZ_SNCM_AVAILABLE_TABLES = "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES";
    /**
     * Four arrow buttons appear here: ADD, ADD_ALL, REMOVE and REMOVE_ALL.
     * "UNLOAD_WIZ_BTTN_ADD_ARROWS" is not a prefix of "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS", because
     * ALL_ comes before ARROWS.
     */
    String UNLOAD_WIZ_BTTN_ADD_ARROWS = "UNLOAD_WIZ_BTTN_ADD_ARROWS";
    String UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS = "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS";
    String UNLOAD_WIZ_BTTN_REMOVE_ARROWS = "UNLOAD_WIZ_BTTN_REMOVE_ARROWS";
    String UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS = "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS";
    String UNLOAD_WIZ_SNCM_SELECTED_TABLES = "UNLOAD_WIZ_SNCM_SELECTED_TABLES";

    String UNLOAD_WIZ_TITLE_XMLFILE = "UNLOAD_WIZ_TITLE_XMLFILE";
    String UNLOAD_WIZ_DESCR_XMLFILE = "UNLOAD_WIZ_DESCR_XMLFILE";
    String UNLOAD_WIZ_DESCR_SQLFILE = "UNLOAD_WIZ_DESCR_SQLFILE";
    String UNLOAD_WIZ_SENT_RELOAD_FILE_NAME = "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME";
    String UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME = "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME";
    String UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME = "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";
    String UNLOAD_WIZ_QUEM_EXISTING_DATABASE = "UNLOAD_WIZ_QUEM_EXISTING_DATABASE";

    String UNLOAD_WIZ_EXIST_TO_DB_INFO_WINT = "UNLOAD_WIZ_EXIST_TO_DB_INFO_WINT";
    String UNLOAD_WIZ_BTTE_CONNECT = "UNLOAD_WIZ_BTTE_CONNECT";
    /**
     * UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE is the only ERRM constant with the
     * UNLOAD_WIZ_ prefix. The other unload errors use UNLOAD_MESSAGES_DLG_.
     */
    String UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";

    String UNLOAD_WIZ_TITLE_NEWDBF = "UNLOAD_WIZ_TITLE_NEWDBF";
    String UNLOAD_WIZ_DESCR_NEWDBF = "UNLOAD_WIZ_DESCR_NEWDBF";
    String UNLOAD_WIZ_TITLE_EXISTDBF = "UNLOAD_WIZ_TITLE_EXISTDBF";
    String UNLOAD_WIZ_DESCR_EXISTDBF = "UNLOAD_WIZ_DESCR_EXISTDBF";

    String UNLOAD_WIZ_TITLE_BACKUPDB = "UNLOAD_WIZ_TITLE_BACKUPDB";
    String UNLOAD_WIZ_DESCR_BACKUPDB = "UNLOAD_WIZ_DESCR_BACKUPDB";
    String UNLOAD_WIZ_SENT_BACKUP_DATABASE = "UNLOAD_WIZ_SENT_BACKUP_DATABASE";

    String UNLOAD_WIZ_TITLE_BOPTIONS = "UNLOAD_WIZ_TITLE_BOPTIONS";
    String UNLOAD_WIZ_DESCR_BOPTIONS = "UNLOAD_WIZ_DESCR_BOPTIONS";
    /**
     * The BLOB-related names are QUES_BLOB_SIZE and QUES_BLOB_DIR here, and
     * UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE below. All three are distinct strings.
     */
    String UNLOAD_WIZ_QUES_BLOB_SIZE = "UNLOAD_WIZ_QUES_BLOB_SIZE";
    String UNLOAD_WIZ_QUES_BLOB_DIR = "UNLOAD_WIZ_QUES_BLOB_DIR";

    String UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE = "UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE";

    String UNLOAD_WIZ_TITLE_CONNECT = "UNLOAD_WIZ_TITLE_CONNECT";
    String UNLOAD_WIZ_DESCR_CONNECT = "UNLOAD_WIZ_DESCR_CONNECT";
    String UNLOAD_WIZ_SENT_FINISH = "UNLOAD_WIZ_SENT_FINISH";
    String UNLOAD_WIZ_SENT_CONNECT = "UNLOAD_WIZ_SENT_CONNECT";
    String UNLOAD_WIZ_CHKB_CONNECT = "UNLOAD_WIZ_CHKB_CONNECT";

    /**
     * UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED shares its prefix with the BLOB_SIZE error above.
     * Together they are the two UNLOAD_MESSAGES_DLG_ constants in the type.
     */
    String UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED";

    /**
     * The last three constants have no heading. They share the PKEY_ prefix with PKEY_ERRM_,
     * PKEY_WIZ_ and PKEY_PROP_, and their values "PKEY_CHANGE_CONFIRM", "PKEY_CHANGE_TITLE" and
     * "PKEY_DROP_DATA_CONFIRM" follow the same identifier-equals-value rule as every other field.
     */
    String PKEY_CHANGE_CONFIRM = "PKEY_CHANGE_CONFIRM";
    String PKEY_CHANGE_TITLE = "PKEY_CHANGE_TITLE";
    String PKEY_DROP_DATA_CONFIRM = "PKEY_DROP_DATA_CONFIRM";
}
