package welredex.ultralite.plugin.lang;

/**
 * Resource key constants for the wizard and dialog texts of the plugin.
 */
public interface ULResourceConstants {

    /**
     * Every value is the constant's own name spelled out, and that string is the resource key. A
     * constant can be renamed freely in Java, but changing its value also means changing the
     * matching text entry, or the lookup for it will no longer find that entry.
     */
    public static final String LOAD_DATABASE_WIZ_TITLE_DBF = "LOAD_DATABASE_WIZ_TITLE_DBF";
    public static final String LOAD_DATABASE_WIZ_DESCR_DBF = "LOAD_DATABASE_WIZ_DESCR_DBF";
    public static final String LOAD_DATABASE_WIZ_TITLE_OPTIONS = "LOAD_DATABASE_WIZ_TITLE_OPTIONS";
    public static final String LOAD_DATABASE_WIZ_DESCR_OPTIONS = "LOAD_DATABASE_WIZ_DESCR_OPTIONS";
    public static final String LOAD_DATABASE_WIZ_TITLE_CONNECT = "LOAD_DATABASE_WIZ_TITLE_CONNECT";
    public static final String LOAD_DATABASE_WIZ_DESCR_CONNECT = "LOAD_DATABASE_WIZ_DESCR_CONNECT";

    /**
     * Each wizard group below starts with one _WINT key of its own. Add one when adding a new
     * wizard group, to match the pattern.
     */
    public static final String SYNC_DATABASE_WIZ_WINT = "SYNC_DATABASE_WIZ_WINT";
    public static final String SYNC_DATABASE_WIZ_TITLE_INTRO = "SYNC_DATABASE_WIZ_TITLE_INTRO";
    public static final String SYNC_DATABASE_WIZ_DESCR_INTRO = "SYNC_DATABASE_WIZ_DESCR_INTRO";
    public static final String SYNC_DATABASE_WIZ_SENT_INTRO = "SYNC_DATABASE_WIZ_SENT_INTRO";

    public static final String SYNC_DATABASE_MESSAGES_DLG_WINT = "SYNC_DATABASE_MESSAGES_DLG_WINT";
    /**
     * The value is split across two lines only to keep the line short. It must still equal the
     * constant name exactly.
     */
    public static final String SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED =
        "SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED";

    public static final String SYNC_DATABASE_WIZ_TITLE_DATABASE = "SYNC_DATABASE_WIZ_TITLE_DATABASE";
    public static final String SYNC_DATABASE_WIZ_DESCR_DATABASE = "SYNC_DATABASE_WIZ_DESCR_DATABASE";

    public static final String SYNC_DATABASE_WIZ_QUEM_DATABASE = "SYNC_DATABASE_WIZ_QUEM_DATABASE";
    public static final String SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE =
        "SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE";
    /**
     * Unlike its neighbours, this key has no DATABASE part, in the value as well as the name. A
     * search for the SYNC_DATABASE_WIZ prefix will not find it.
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
    public static final String SYNC_DATABASE_WIZ_SENT_STREAM_TYPE = "SYNC_DATABASE_WIZ_SENT_STREAM_TYPE";
    public static final String SYNC_DATABASE_WIZ_LBCM_STREAM_PARM = "SYNC_DATABASE_WIZ_LBCM_STREAM_PARM";
    public static final String SYNC_DATABASE_WIZ_VERSION = "SYNC_DATABASE_WIZ_VERSION";
    /**
     * These keys hold only the key text of a label and never the user name or password themselves.
     * Each value is a fixed literal.
     */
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
    public static final String SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY = "SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY";
    public static final String SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY = "SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY";
    public static final String SYNC_DATABASE_WIZ_RADB_BOTH = "SYNC_DATABASE_WIZ_RADB_BOTH";
    public static final String SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK =
        "SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK";

    public static final String SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS = "SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS";
    public static final String SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS = "SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS";

    public static final String SYNC_DATABASE_WIZ_SENT_AUTH_PARMS = "SYNC_DATABASE_WIZ_SENT_AUTH_PARMS";
    public static final String SYNC_DATABASE_WIZ_SENT_GOT_PARMS = "SYNC_DATABASE_WIZ_SENT_GOT_PARMS";
    public static final String SYNC_DATABASE_WIZ_BTTN_ADD = "SYNC_DATABASE_WIZ_BTTN_ADD";
    public static final String SYNC_DATABASE_WIZ_BTTN_REMOVE = "SYNC_DATABASE_WIZ_BTTN_REMOVE";
    public static final String SYNC_DATABASE_WIZ_BTTN_MOVE_UP = "SYNC_DATABASE_WIZ_BTTN_MOVE_UP";
    public static final String SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN = "SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN";

    /**
     * The sync wizard pages each use a TITLE and DESCR pair: INTRO, DATABASE, SETTINGS, DATA,
     * AUTH_PARMS and CONNECT. A new page should get both keys.
     */
    public static final String SYNC_DATABASE_WIZ_TITLE_CONNECT = "SYNC_DATABASE_WIZ_TITLE_CONNECT";
    public static final String SYNC_DATABASE_WIZ_DESCR_CONNECT = "SYNC_DATABASE_WIZ_DESCR_CONNECT";
    public static final String SYNC_DATABASE_WIZ_CHKB_CONNECT = "SYNC_DATABASE_WIZ_CHKB_CONNECT";

    public static final String SYNC_DATABASE_WIZ_SENT_FINISH = "SYNC_DATABASE_WIZ_SENT_FINISH";

    /**
     * Inside the erase group, the INTRO and FILE title and description keys come after the
     * sentence keys. This order is only how the file is laid out.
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
     * This key has no DATABASE part, while the sync messages-dialog key above keeps it. The value
     * matches the name, so use it as written.
     */
    public static final String ERASE_MESSAGES_DLG_ERRM_DROP_FAILED =
        "ERASE_MESSAGES_DLG_ERRM_DROP_FAILED";
    
    /**
     * The migrate wizard keys are grouped by page: INTRO, REFERENCE, ULDB, PROJECT, SQLEDIT and
     * OPTIONS. Each page has its own TITLE and DESCR pair.
     */
    public static final String MIGRATE_CPP_API_WIZ_WINT = "MIGRATE_CPP_API_WIZ_WINT";    
    public static final String MIGRATE_CPP_API_WIZ_TITLE_INTRO = "MIGRATE_CPP_API_WIZ_TITLE_INTRO";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_INTRO = "MIGRATE_CPP_API_WIZ_DESCR_INTRO";
    public static final String MIGRATE_CPP_API_WIZ_SENT_INTRO = "MIGRATE_CPP_API_WIZ_SENT_INTRO";
    
    public static final String MIGRATE_CPP_API_WIZ_TITLE_REFERENCE = "MIGRATE_CPP_API_WIZ_TITLE_REFERENCE";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_REFERENCE = "MIGRATE_CPP_API_WIZ_DESCR_REFERENCE";
    public static final String MIGRATE_CPP_API_WIZ_QUEM_MESSAGE = "MIGRATE_CPP_API_WIZ_QUEM_MESSAGE";
    public static final String MIGRATE_CPP_API_WIZ_RADB_REFERENCE = "MIGRATE_CPP_API_WIZ_RADB_REFERENCE";
    /**
     * The value is wrapped onto the next line only for length. It still equals the constant name
     * exactly.
     */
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
    public static final String MIGRATE_CPP_API_WIZ_SQL_RESET = "MIGRATE_CPP_API_WIZ_SQL_RESET";
    public static final String MIGRATE_CPP_API_WIZ_SQL_STMT = "MIGRATE_CPP_API_WIZ_SQL_STMT";
    public static final String MIGRATE_CPP_API_WIZ_SQL_VALIDATE = "MIGRATE_CPP_API_WIZ_SQL_VALIDATE";
    public static final String MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR = "MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR";
    public static final String MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED = "MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED";
    public static final String MIGRATE_CPP_API_WIZ_SQL_STMT_VALID = "MIGRATE_CPP_API_WIZ_SQL_STMT_VALID";    

    public static final String MIGRATE_CPP_API_WIZ_TITLE_OPTIONS = "MIGRATE_CPP_API_WIZ_TITLE_OPTIONS";
    public static final String MIGRATE_CPP_API_WIZ_DESCR_OPTIONS = "MIGRATE_CPP_API_WIZ_DESCR_OPTIONS";
    public static final String MIGRATE_CPP_API_WIZ_OPTION_WELCOME = "MIGRATE_CPP_API_WIZ_OPTION_WELCOME";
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
     * Each target device has a key here and a matching _DESCR key further down in the APP section.
     * Keep the two sets in step when adding or removing a device.
     */
    public static final String DEPLOY_APPLICATION_WIZ_RADB_PALM = "DEPLOY_APPLICATION_WIZ_RADB_PALM";
    public static final String DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE = "DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE";
    public static final String DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN = "DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_APP = "DEPLOY_APPLICATION_WIZ_TITLE_APP";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_APP = "DEPLOY_APPLICATION_WIZ_DESCR_APP";
    /**
     * These device description keys have no WIZ part, unlike the rest of the deploy group. Their
     * values match their names, so callers must use them as written.
     */
    public static final String DEPLOY_APPLICATION_PALM_DESCR = "DEPLOY_APPLICATION_PALM_DESCR";
    public static final String DEPLOY_APPLICATION_WINDOWSCE_DESCR = "DEPLOY_APPLICATION_WINDOWSCE_DESCR";
    public static final String DEPLOY_APPLICATION_SYMBIAN_DESCR = "DEPLOY_APPLICATION_SYMBIAN_DESCR";

    public static final String DEPLOY_APPLICATION_WIZ_TITLE_DB = "DEPLOY_APPLICATION_WIZ_TITLE_DB";
    public static final String DEPLOY_APPLICATION_WIZ_DESCR_DB = "DEPLOY_APPLICATION_WIZ_DESCR_DB";
    public static final String DEPLOY_APPLICATION_WIZ_QUEM_FILE = "DEPLOY_APPLICATION_WIZ_QUEM_FILE";
    /**
     * Both FILE question keys live in the DB section of the deploy wizard, but they are separate
     * keys. Each can be given its own text.
     */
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
     * The extract group ends with TITLE_PUBLICATION. Its earlier pages, INTRO and REFERENCE, each
     * have a TITLE and DESCR pair.
     */
    public static final String EXTRACT_DATABASE_WIZ_WINT = "EXTRACT_DATABASE_WIZ_WINT";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_INTRO = "EXTRACT_DATABASE_WIZ_TITLE_INTRO";
    public static final String EXTRACT_DATABASE_WIZ_DESCR_INTRO = "EXTRACT_DATABASE_WIZ_DESCR_INTRO";
    public static final String EXTRACT_DATABASE_WIZ_SENT_INTRO = "EXTRACT_DATABASE_WIZ_SENT_INTRO";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_REFERENCE = "EXTRACT_DATABASE_WIZ_TITLE_REFERENCE";
    public static final String EXTRACT_DATABASE_WIZ_DESCR_REFERENCE = "EXTRACT_DATABASE_WIZ_DESCR_REFERENCE";
    public static final String EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION = "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION";
}
