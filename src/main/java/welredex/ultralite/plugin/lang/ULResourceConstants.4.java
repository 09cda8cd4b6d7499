package welredex.ultralite.plugin.lang;

/**
 * Every field here is a compile-time String constant, because interface fields are implicitly
 * public, static and final. Java copies such constants into each class that uses them when that
 * class is compiled. Changing a value therefore needs a rebuild of those classes, or they keep the
 * old string. A class that implements this interface gets all of these names in scope without
 * qualification.
 */
public interface ULResourceConstants
{
    /**
     * Each value spells its own field name exactly, so the string and the identifier must change
     * together. If the field is renamed but the string is not, code that matches on the text no
     * longer agrees with the name used in Java. The same happens if the string changes and the
     * field does not.
     */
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
     * These keys start with EXTRACT_DATABASE_MESSAGES_DLG rather than EXTRACT_DATABASE_WIZ, so
     * they never collide with the wizard keys above. That holds even where the rest of the name
     * matches.
     */
    public static final String EXTRACT_DATABASE_MESSAGES_DLG_WINT = "EXTRACT_DATABASE_MESSAGES_DLG_WINT";
    public static final String EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED = "EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED";

    /**
     * The leading prefix alone keeps keys distinct across groups that reuse the same suffix. For
     * example, TABLE_WIZ_TITLE_NAME, FKEY_WIZ_TITLE_NAME, INDEX_WIZ_TITLE_NAME and
     * PUB_WIZ_TITLE_NAME are four different strings. Dropping or shortening a prefix would merge
     * them.
     */
    public static final String TABLE_WIZ_WINT_TABLE = "TABLE_WIZ_WINT_TABLE";
    public static final String TABLE_WIZ_SENT_INTRO_TABLE = "TABLE_WIZ_SENT_INTRO_TABLE";
    public static final String TABLE_WIZ_QUEM_NAME = "TABLE_WIZ_QUEM_NAME";
    public static final String TABLE_WIZ_TITLE_NAME = "TABLE_WIZ_TITLE_NAME";
    public static final String TABLE_WIZ_DESCR_NAME = "TABLE_WIZ_DESCR_NAME";

    public static final String PKEY_WIZ_WINT = "PKEY_WIZ_WINT";
    public static final String PKEY_WIZ_TITLE_COLUMNS = "PKEY_WIZ_TITLE_COLUMNS";
    public static final String PKEY_WIZ_DESCR_COLUMNS = "PKEY_WIZ_DESCR_COLUMNS";
    public static final String PKEY_WIZ_QUEM_COLUMNS = "PKEY_WIZ_QUEM_COLUMNS";
    /**
     * PKEY_WIZ, UNIQUE_WIZ and INDEX_WIZ each carry their own TITLE, DESCR and LBCM MAX_HASH_SIZE
     * triple. The three triples differ only in the prefix, so all nine strings stay distinct.
     */
    public static final String PKEY_WIZ_TITLE_MAX_HASH_SIZE = "PKEY_WIZ_TITLE_MAX_HASH_SIZE";
    public static final String PKEY_WIZ_DESCR_MAX_HASH_SIZE = "PKEY_WIZ_DESCR_MAX_HASH_SIZE";
    public static final String PKEY_WIZ_LBCM_MAX_HASH_SIZE = "PKEY_WIZ_LBCM_MAX_HASH_SIZE";
    public static final String PKEY_WIZ_SENT_FINISH = "PKEY_WIZ_SENT_FINISH";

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
     * These two keys differ only in the final TRUE or FALSE. Keep them as separate strings,
     * because code that picks one by the allows-null state depends on both existing.
     */
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE";
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE";
    public static final String FKEY_WIZ_SENT_CHECK_ON_COMMIT = "FKEY_WIZ_SENT_CHECK_ON_COMMIT";
    public static final String FKEY_WIZ_CHKB_CHECK_ON_COMMIT = "FKEY_WIZ_CHKB_CHECK_ON_COMMIT";
    public static final String FKEY_WIZ_SENT_FINISH = "FKEY_WIZ_SENT_FINISH";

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
     * Some USER_WIZ keys end in an extra USER, for example USER_WIZ_WINT_USER and
     * USER_WIZ_SENT_FINISH_USER. Others, such as USER_WIZ_TITLE_NAME, do not. The exact spelling
     * is the key, so the pattern of other groups cannot be used to guess it.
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
     * Every preference key shares the prefix PLUGINPREF_PROP. The SHOW_..._WIZ_INTRO entries name
     * one wizard each, such as DATABASE, LOAD or MIGRATE_CPP_API. Adding another wizard means
     * adding its own key here in the same spelling.
     */
    public static final String PLUGINPREF_PROP_WINT = "PLUGINPREF_PROP_WINT";
    public static final String PLUGINPREF_PROP_LBCM_SETTINGS = "PLUGINPREF_PROP_LBCM_SETTINGS";
    public static final String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW";
    public static final String PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW";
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

    /**
     * TABLE_PROP keys share the leading word TABLE with the TABLE_WIZ keys. The second word, PROP
     * versus WIZ, is what keeps them apart.
     */
    public static final String TABLE_PROP_WINT_TABLE = "TABLE_PROP_WINT_TABLE";
    public static final String TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW = "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW";
    public static final String TABLE_PROP_SNCM_COLUMNS = "TABLE_PROP_SNCM_COLUMNS";
    public static final String TABLE_PROP_BTTN_DETAILS = "TABLE_PROP_BTTN_DETAILS";
    /**
     * The three SYNC_TYPE keys differ only in the last word, TITLE, NORMAL or ALWAYS. These
     * strings must stay distinct for the three entries to remain separate.
     */
    public static final String TABLE_PROP_SYNC_TYPE_TITLE = "TABLE_PROP_SYNC_TYPE_TITLE";
    public static final String TABLE_PROP_SYNC_TYPE_NORMAL = "TABLE_PROP_SYNC_TYPE_NORMAL";
    public static final String TABLE_PROP_SYNC_TYPE_ALWAYS = "TABLE_PROP_SYNC_TYPE_ALWAYS";
}
