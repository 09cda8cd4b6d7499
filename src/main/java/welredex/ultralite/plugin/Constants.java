/*
 * Gathers the plugin's shared constants: option and property names with their default values,
 * field length and size limits, and index, publication and sync naming strings. It also holds
 * cursor name prefixes, SQL fragments, version text, and the icons and colors used by the UI. As
 * interface fields they are implicitly public, static and final, and any class implementing the
 * interface can use them unqualified. String and number literals are compile-time constants copied
 * into callers. The icons, colors, APPLICATION_ID and STR_DISPLAY_VERSION are instead computed
 * when the interface is first initialized.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public interface Constants
{
    //
    //  RESERVED DATABASE OPTIONS
    //
    public static final String STR_OPTION_DATE_FORMAT = "date_format";
    /**
     * The default values further down are declared separately under matching names, e.g.
     * dateOrderDefault "YMD" and nearestCenturyDefault 50.
     */
    public static final String STR_OPTION_DATE_ORDER = "date_order";
    public static final String STR_OPTION_NEAREST_CENTURY = "nearest_century";
    public static final String STR_OPTION_PRECISION = "precision";
    public static final String STR_OPTION_SCALE = "scale";
    public static final String STR_OPTION_TIME_FORMAT = "time_format";
    public static final String STR_OPTION_TIMESTAMP_FORMAT = "timestamp_format";
    public static final String STR_OPTION_TIMESTAMP_INCREMENT = "timestamp_increment";
    public static final String STR_OPTION_COLLATION_NAME = "CollationName";
    public static final String STR_OPTION_CASE_SENSITIVE = "CaseSensitive";
    public static final String STR_OPTION_REMOTE_ID = "ml_remote_id";
    public static final String STR_OPTION_GLOBAL_DB_ID = "global_database_id";
    public static final String STR_OPTION_TRUSTED_CERTIFICATES = "SyncCertificates";
    public static final String STR_OPTION_IDENTITY = "SyncIdentity";
    public static final String STR_OPTION_IDENTITY_PASSWORD = "SyncIdentityPassword";

    /**
     * Their defaults below differ in type: checksumLevelDefault is the String "0" while
     * maxHashSizeDefault is the int 4.
     */
    public static final String STR_PROPERTY_CHECKSUM_LEVEL = "ChecksumLevel";
    public static final String STR_PROPERTY_MAX_HASH_SIZE = "MaxHashSize";

    //components of series name strings...
    public static final String STR_WCE_PREFIX = "wce:";

    // default option values
    public static final String dateFormatDefault = "YYYY-MM-DD";
    /**
     * timestampFormatDefault equals dateFormatDefault and timeFormatDefault joined by a space
     * ("YYYY-MM-DD" + " " + "HH:NN:SS.SSS"), but it is written as its own literal, so changing one
     * does not change the others.
     */
    public static final String dateOrderDefault = "YMD";
    public static final int nearestCenturyDefault = 50;
    public static final int precisionDefault = 30;
    public static final int scaleDefault = 6;
    public static final String timeFormatDefault = "HH:NN:SS.SSS";
    public static final String timestampFormatDefault = "YYYY-MM-DD HH:NN:SS.SSS";
    public static final int timestampIncrementDefault = 1;
    public static final String checksumLevelDefault = "0";
    public static final int maxHashSizeDefault = 4;

    public static final String STR_DBA = "DBA";
    public static final String STR_SQL = "sql";

    //data field limits
    public static final int MAX_PASSWORD_LENGTH = 80;
    public static final int MAX_KEY_LENGTH = 80;
    public static final int MAX_FORMAT_LENGTH = 80;
    public static final int CREATOR_ID_LENGTH = 4;
    public static final int MAX_CONN_NAME_LENGTH = 32;
    public static final String CREATOR_ID_WEB_PAGE = "http://www.palmos.com/creatoriddown.html";
    public static final int MAX_UID_PWD_LENGTH = 32;
    public static final int MAX_SYNC_PARM_LENGTH = 128;

    public static final int SQLE_TOO_MANY_UIDS = (-685);

    // auto artifact name values
    public static final String STR_PRIMARY_KEY_NAME = "primary";

    // index type values
    public static final String STR_PRIMARY_KEY_TYPE = STR_PRIMARY_KEY_NAME;
    /**
     * STR_PRIMARY_KEY_TYPE reuses STR_PRIMARY_KEY_NAME, so both are "primary" and changing the
     * name also changes the type string; the other three types are independent literals.
     */
    public static final String STR_FOREIGN_KEY_TYPE = "foreign";
    public static final String STR_UNIQUE_KEY_TYPE = "key";
    public static final String STR_UNIQUE_INDEX_TYPE = "unique";

    // plugin id
    public static final String STR_UL_PLUGIN_ID = "ultralite1000";

    /**
     * Both fragments begin with a space so they can be appended straight onto a statement, e.g.
     * "SELECT * FROM t" + SQL_READ_ONLY gives "SELECT * FROM t FOR READ ONLY".
     */
    public static final String SQL_READ_ONLY = " FOR READ ONLY";
    public static final String SQL_FORCE_ORDER = " OPTION( FORCE ORDER )";

    //useful string constants
    public static final String STR_NULL = "NULL";
    public static final String STR_ON = "ON";
    public static final String STR_OFF = "OFF";

    // application id
    public static String APPLICATION_ID = "UL-Plugin " + Integer.toString( 10 );

    // Databases
    public static final String STR_UDB = ".udb";

    // -------------------------------------------------------
    //  Prefixes for cursor names
    // -------------------------------------------------------
    public static final String STR_EXECUTE_CURSOR_PREFIX = "sc_e";
    /**
     * The four prefixes share "sc_" and differ only in the letters after it: e, q, u and pu.
     */
    public static final String STR_QUERY_CURSOR_PREFIX = "sc_q";
    public static final String STR_UPDATE_CURSOR_PREFIX = "sc_u";
    public static final String STR_PREP_UPDATE_CURSOR_PREFIX = "sc_pu";

    // Special publication names
    public static final String STR_SPECIAL_PUB_NAME = "ul_no_pub";
    /**
     * Only the no-sync and all-sync kinds have matching table suffixes below, _nosync and
     * _allsync; normal_sync has none.
     */
    public static final String STR_SYNC_TYPE_NORMAL = "normal_sync";
    public static final String STR_SYNC_TYPE_NO_SYNC = "no_sync";
    public static final String STR_SYNC_TYPE_ALL_SYNC = "all_sync";
    public static final String STR_TABLE_SUFFIX_NO_SYNC = "_nosync";
    public static final String STR_TABLE_SUFFIX_ALL_SYNC = "_allsync";

    //Version
    public static final String STR_DISPLAY_VERSION = 
            Integer.toString( 10 ) +
            "." +
            Integer.toString( 0 ) +
            "." +
            Integer.toString( 0 ) +
            "." +
            Integer.toString( 2465 ) +
            "";

    /**
     * STR_DISPLAY_VERSION above joins 10, 0, 0 and 2465 with dots into "10.0.0.2465"; because it
     * calls Integer.toString it is not a compile-time constant and is built at interface
     * initialization.
     */
    public static final String STR_MIN_VIEWER_VERSION = "5.0.0";
    public static final int MIN_VIEWER_VERSION = 500;

    //Size limits
    public static final short MIN_SIZE = 1;
    /**
     * MAX_SIZE is Short.MAX_VALUE, the largest value a short can hold, and MIN_SIZE is 1, so zero
     * and negative sizes fall outside the range.
     */
    public static final short MAX_SIZE = 32767;

    //Icons
    public static final ImageIcon ICON_ARTICLE = SQLAnyImageLoader.getImageIcon( "article", 1001 );
    /**
     * The icon fields are loaded together when the interface is first initialized, which happens
     * the first time any non-constant field of it, such as an icon or color, is read; reading a
     * string or number literal constant does not trigger it.
     */
    public static final ImageIcon ICON_COLUMN = SQLAnyImageLoader.getImageIcon( "column", 1001 );
    /**
     * Each _L field loads the same image name with 1002 where the plain field uses 1001, and the
     * new-item icons use 1000.
     */
    public static final ImageIcon ICON_COLUMN_L = SQLAnyImageLoader.getImageIcon( "column", 1002 );
    public static final ImageIcon ICON_DATABASE = SQLAnyImageLoader.getImageIcon( "database", 1001 );
    public static final ImageIcon ICON_PROPERTIES = SQLAnyImageLoader.getImageIcon( "properties", 1001 );
    public static final ImageIcon ICON_NEW_FKEY = SQLAnyImageLoader.getImageIcon( "newfkey", 1000 );
    public static final ImageIcon ICON_NEW_COLUMN_PB = SQLAnyImageLoader.getImageIcon( "newcolumn", 1001 );

    public static final ImageIcon ICON_PKEY = SQLAnyImageLoader.getImageIcon( "pkey", 1001 );
    public static final ImageIcon ICON_PKEY_L = SQLAnyImageLoader.getImageIcon( "pkey", 1002 );
    public static final ImageIcon ICON_FKEY = SQLAnyImageLoader.getImageIcon( "fkey", 1001 );
    public static final ImageIcon ICON_FKEY_L = SQLAnyImageLoader.getImageIcon( "fkey", 1002 );
    public static final ImageIcon ICON_UNIQUE = SQLAnyImageLoader.getImageIcon( "unique", 1001 );
    public static final ImageIcon ICON_UNIQUE_L = SQLAnyImageLoader.getImageIcon( "unique", 1002 );
    public static final ImageIcon ICON_INDEX_PKEY = SQLAnyImageLoader.getImageIcon( "indexpkey", 1001 );
    public static final ImageIcon ICON_INDEX_PKEY_L = SQLAnyImageLoader.getImageIcon( "indexpkey", 1002 );
    public static final ImageIcon ICON_INDEX_FKEY = SQLAnyImageLoader.getImageIcon( "indexfkey", 1001 );
    public static final ImageIcon ICON_INDEX_FKEY_L = SQLAnyImageLoader.getImageIcon( "indexfkey", 1002 );
    public static final ImageIcon ICON_INDEX_UNIQUE_CONSTRAINT = SQLAnyImageLoader.getImageIcon(
            "indexuniqueconstraint",
                    1001 );
    public static final ImageIcon ICON_INDEX_UNIQUE_CONSTRAINT_L = SQLAnyImageLoader.getImageIcon(
            "indexuniqueconstraint",
                    1002 );
    public static final ImageIcon ICON_INDEX = SQLAnyImageLoader.getImageIcon( "index", 1001 );
    public static final ImageIcon ICON_INDEX_L = SQLAnyImageLoader.getImageIcon( "index", 1002 );
    public static final ImageIcon ICON_NEW_INDEX = SQLAnyImageLoader.getImageIcon( "newindex", 1000 );

    public static final ImageIcon ICON_ASCENDING = SQLAnyImageLoader.getImageIcon( "columnascending", 1001 );
    public static final ImageIcon ICON_DESCENDING = SQLAnyImageLoader.getImageIcon( "columndescending", 1001 );
    public static final ImageIcon ICON_COLLATION = SQLAnyImageLoader.getImageIcon( "collation", 1001 );

    public static final ImageIcon ICON_UL = new ImageIcon( SQLAnyImageLoader.getImage( "ulplugin", 1001 ) );

    public static final ImageIcon ICON_PUB = SQLAnyImageLoader.getImageIcon( "publication", 1001 );

    //Sync icons
    public static final ImageIcon ICON_NEW_ARTICLE = SQLAnyImageLoader.getImageIcon( "newarticle", 1000 );
    public static final ImageIcon ICON_NEW_PUB = SQLAnyImageLoader.getImageIcon( "newpublication", 1000 );
    public static final ImageIcon ICON_NEW_COLUMN = SQLAnyImageLoader.getImageIcon( "newcolumn", 1000 );
    public static final ImageIcon ICON_SAVE = SQLAnyImageLoader.getImageIcon( "savetodb", 1000 );

    //Folder
    public static final ImageIcon ICON_TABLE_L = SQLAnyImageLoader.getImageIcon( "table", 1002 );
    public static final ImageIcon ICON_TABLE = SQLAnyImageLoader.getImageIcon( "table", 1001 );
    public static final ImageIcon ICON_NEW_TABLE = SQLAnyImageLoader.getImageIcon( "newtable", 1000 );

    // Alternate Colors
    public static final Color HEADER_FOREGROUND_COLOR = UIManager.getColor( "TableHeader.foreground" );
    /**
     * Colors are read from UIManager once, at interface initialization, so a look and feel
     * installed afterwards is not reflected, and UIManager.getColor yields null for a key the look
     * and feel at that moment lacks.
     */
    public static final Color HEADER_BACKGROUND_COLOR = UIManager.getColor( "TableHeader.background" );
    public static final Color DISABLED_FOREGROUND_COLOR = UIManager.getColor( "Label.disabledForeground" );
    public static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor( "Table.selectionForeground" );

    // icons for the grid row status column
    public static final ImageIcon ICON_NEW = new ImageIcon( SQLAnyImageLoader.getImage( "rownew", 1001 ) );
    public static final ImageIcon ICON_MODIFIED = new ImageIcon( SQLAnyImageLoader.getImage( "rowmodified", 1001 ) );
    public static final ImageIcon ICON_DELETED = new ImageIcon( SQLAnyImageLoader.getImage( "rowdeleted", 1001 ) );

    // Unique
    public static final ImageIcon ICON_NEW_UNIQUE = SQLAnyImageLoader.getImageIcon( "newunique", 1000 );

    //General
    public static final ImageIcon ICON_UTILITY = SQLAnyImageLoader.getImageIcon( "utility", 1001 );
    public static final ImageIcon ICON_ISQL = SQLAnyImageLoader.getImageIcon( "isql", 1001 );
    public static final ImageIcon ICON_ODBC = SQLAnyImageLoader.getImageIcon( "odbc", 1001 );
}
