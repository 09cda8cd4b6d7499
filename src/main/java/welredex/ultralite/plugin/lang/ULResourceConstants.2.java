package welredex.ultralite.plugin.lang;

// String constants that name resource keys for task, error, table, column, key, index, user,
// publication, and utility labels.
public interface ULResourceConstants {

  //
  // Tasklet/Menu/ribbon task related key names
  //
  public static final String TSKL_CONNECTED_DB = "TSKL_CONNECTED_DB"; //$NON-NLS-1$

  /**
   * Every value here repeats its field name letter for letter, and the value, not the field name,
   * is the key. Renaming the field alone changes no lookup. Changing the string needs a matching
   * resource entry under the new text, or that label stops resolving.
   */
  public static final String TSKL_DB_DESIGN = "TSKL_DB_DESIGN"; //$NON-NLS-1$

  /**
   * The trailing //$NON-NLS-1$ tells Eclipse's string externalization check that the first literal
   * on the line is a key and not user-visible text. Dropping it makes the check flag the literal
   * as an untranslated string. A second literal on the same line would need its own //$NON-NLS-2$.
   */
  public static final String TSKL_INDEX_DESIGN = "TSKL_INDEX_DESIGN"; //$NON-NLS-1$

  /**
   * Fields of an interface are implicitly public, static and final. Because these are compile-time
   * constants, classes that use them copy the value into their own class files. Changing a value
   * therefore only takes effect in callers after they are recompiled.
   */
  public static final String TSKL_MODE = "TSKL_MODE"; //$NON-NLS-1$

  public static final String TSKL_OTHER = "TSKL_OTHER"; //$NON-NLS-1$

  public static final String TSKL_OTHER_DB = "TSKL_OTHER_DB"; //$NON-NLS-1$

  public static final String TSKL_PUB_DESIGN = "TSKL_PUB_DESIGN"; //$NON-NLS-1$

  public static final String TSKL_TABLE_DESIGN = "TSKL_TABLE_DESIGN"; //$NON-NLS-1$

  public static final String TSKL_USER_DESIGN = "TSKL_USER_DESIGN"; //$NON-NLS-1$

  /**
   * The TSKL_ keys above and the TASK_ keys from here on are each kept in name order. Java gives
   * the order no meaning; it only makes a duplicate or a missing key easy to spot when adding one.
   */
  public static final String TASK_ADD_COLUMN = "TASK_ADD_COLUMN"; //$NON-NLS-1$

  public static final String TASK_ADD_INDEX = "TASK_ADD_INDEX"; //$NON-NLS-1$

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
   * Keys in this connection group carry only the ERRM_ prefix, with no category word. The
   * constraint group further down uses the same bare prefix. A new key in either group must not
   * reuse a suffix already taken in the other, or both would resolve to one message.
   */
  public static final String ERRM_NO_SCJSERV = "ERRM_NO_SCJSERV"; //$NON-NLS-1$

  public static final String ERRM_NO_SCULADMIN = "ERRM_NO_SCULADMIN"; //$NON-NLS-1$

  public static final String ERRM_OLD_SC_VERSION = "ERRM_OLD_SC_VERSION"; //$NON-NLS-1$

  public static final String ERRM_ALREADY_CONNECTED = "ERRM_ALREADY_CONNECTED"; //$NON-NLS-1$

  public static final String ERRM_CANT_OBTAIN_DATABASE_INFO = "ERRM_CANT_OBTAIN_DATABASE_INFO"; //$NON-NLS-1$

  public static final String ERRM_RESTORING_CONN_PROF = "ERRM_RESTORING_CONN_PROF"; //$NON-NLS-1$

  public static final String ERRM_CONNECTION_CLOSED = "ERRM_CONNECTION_CLOSED"; //$NON-NLS-1$

  public static final String ERRM_PASSWORD_CONFIRM_FAILED = "ERRM_PASSWORD_CONFIRM_FAILED"; //$NON-NLS-1$

  public static final String ERRM_ENCRYPTION_KEY_CONFIRM_FAILED = "ERRM_ENCRYPTION_KEY_CONFIRM_FAILED"; //$NON-NLS-1$

  public static final String ERRM_DATATYPE_SIZE_INVALID = "ERRM_DATATYPE_SIZE_INVALID"; //$NON-NLS-1$

  public static final String ERRM_DATATYPE_SCALE_INVALID = "ERRM_DATATYPE_SCALE_INVALID"; //$NON-NLS-1$

  public static final String ERRM_CREATE_DIRECTORY_FAILED = "ERRM_CREATE_DIRECTORY_FAILED"; //$NON-NLS-1$

  public static final String ERRM_FILE_IS_DIRECTORY = "ERRM_FILE_IS_DIRECTORY"; //$NON-NLS-1$

  public static final String ERRM_FILE_EXISTS = "ERRM_FILE_EXISTS"; //$NON-NLS-1$

  /**
   * This value reads DOES_NOT_EXIST, while the XML file and directory keys further down read
   * DO_NOT_EXIST. They are separate keys. Keep each string exactly as written so it still matches
   * its own resource entry.
   */
  public static final String ERRM_FILE_DOES_NOT_EXIST = "ERRM_FILE_DOES_NOT_EXIST"; //$NON-NLS-1$

  public static final String ERRM_FILE_INVALID = "ERRM_FILE_INVALID"; //$NON-NLS-1$

  public static final String ERRM_START_ODBC_ADMIN_FAILED = "ERRM_START_ODBC_ADMIN_FAILED"; //$NON-NLS-1$

  public static final String ERRM_SHOWING_HELP = "ERRM_SHOWING_HELP"; //$NON-NLS-1$

  public static final String ERRM_CLIPBOARD_INACCESSIBLE = "ERRM_CLIPBOARD_INACCESSIBLE"; //$NON-NLS-1$

  public static final String ERRM_COPY_FAILED = "ERRM_COPY_FAILED"; //$NON-NLS-1$

  public static final String ERRM_PASTE_FAILED = "ERRM_PASTE_FAILED"; //$NON-NLS-1$

  public static final String ERRM_GET_SCRIPT_FAILED = "ERRM_GET_SCRIPT_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Constraint category (create using ErrorItem)
  public static final String ERRM_INVALID_NEAREST_CENTURY = "ERRM_INVALID_NEAREST_CENTURY"; //$NON-NLS-1$

  /**
   * This group shares the bare ERRM_ prefix with the connection group above. Only the suffix keeps
   * these values apart from the connection keys.
   */
  public static final String ERRM_INVALID_PRECISION = "ERRM_INVALID_PRECISION"; //$NON-NLS-1$

  public static final String ERRM_INVALID_SCALE = "ERRM_INVALID_SCALE"; //$NON-NLS-1$

  public static final String ERRM_INVALID_TIMESTAMP_INCREMENT = "ERRM_INVALID_TIMESTAMP_INCREMENT"; //$NON-NLS-1$

  public static final String ERRM_INVALID_FILENAME = "ERRM_INVALID_FILENAME"; //$NON-NLS-1$

  public static final String ERRM_INVALID_DATABASE_FILENAME = "ERRM_INVALID_DATABASE_FILENAME"; //$NON-NLS-1$

  /**
   * This key has its own value, separate from ERRM_INVALID_DATABASE_FILENAME. Merging the two
   * would make both cases show one message.
   */
  public static final String ERRM_INVALID_DATABASE_FILENAME_OLD = "ERRM_INVALID_DATABASE_FILENAME_OLD"; //$NON-NLS-1$

  public static final String ERRM_INVALID_SCHEMAFILE = "ERRM_INVALID_SCHEMAFILE"; //$NON-NLS-1$

  public static final String ERRM_INVALID_CERT_FILENAME = "ERRM_INVALID_CERT_FILENAME"; //$NON-NLS-1$

  public static final String ERRM_INVALID_IDENTITY_FILENAME = "ERRM_INVALID_IDENTITY_FILENAME"; //$NON-NLS-1$

  public static final String ERRM_INVALID_DATABASE_ID = "ERRM_INVALID_DATABASE_ID"; //$NON-NLS-1$

  public static final String ERRM_INVALID_XML_FILE = "ERRM_INVALID_XML_FILE"; //$NON-NLS-1$

  public static final String ERRM_INVALID_SQL_FILE = "ERRM_INVALID_SQL_FILE"; //$NON-NLS-1$

  /**
   * This key and the directory key below end in DO_NOT_EXIST, unlike ERRM_FILE_DOES_NOT_EXIST
   * above. Match the string as written when referring to it.
   */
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
   * From here on each category repeats the same suffixes, such as LOAD_SET_FAILED, CREATE_FAILED,
   * MODIFY_FAILED and DELETE_FAILED. The category prefix is the only thing that keeps these values
   * unique across the interface, so it must stay part of the string.
   */
  public static final String TABLE_ERRM_CREATE_FAILED = "TABLE_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_MODIFY_FAILED = "TABLE_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String TABLE_ERRM_DELETE_FAILED = "TABLE_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Table category (create using ErrorItem)
  public static final String TABLE_ERRM_TABLE_NAME_EMPTY = "TABLE_ERRM_TABLE_NAME_EMPTY"; //$NON-NLS-1$

  public static final String TABLE_ERRM_NAME_EXISTS_TABLE = "TABLE_ERRM_NAME_EXISTS_TABLE"; //$NON-NLS-1$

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

  /**
   * This value differs from TABLE_ERRM_CREATE_FAILED only by its prefix. Dropping or sharing the
   * prefix would make a column failure and a table failure show the same text.
   */
  public static final String COLUMN_ERRM_CREATE_FAILED = "COLUMN_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_MODIFY_FAILED = "COLUMN_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_DELETE_FAILED = "COLUMN_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Column category (create using ErrorItem)
  public static final String COLUMN_ERRM_NAME_EMPTY = "COLUMN_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_NAME_EXISTS = "COLUMN_ERRM_NAME_EXISTS"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_DATATYPE_EMPTY = "COLUMN_ERRM_DATATYPE_EMPTY"; //$NON-NLS-1$

  public static final String COLUMN_ERRM_DATATYPE_INVALID = "COLUMN_ERRM_DATATYPE_INVALID"; //$NON-NLS-1$

  //
  // ULErrorManager: ForeignKey category (create using CrudException)
  //
  public static final String FKEY_ERRM_LOAD_SET_FAILED = "FKEY_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  public static final String FKEY_ERRM_CREATE_COLUMN_FAILED = "FKEY_ERRM_CREATE_COLUMN_FAILED"; //$NON-NLS-1$

  public static final String FKEY_ERRM_CREATE_FAILED = "FKEY_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String FKEY_ERRM_MODIFY_FAILED = "FKEY_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String FKEY_ERRM_DELETE_FAILED = "FKEY_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: ForeignKey category (create using ErrorItem)
  public static final String FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS = "FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS"; //$NON-NLS-1$

  public static final String FKEY_ERRM_NAME_EMPTY = "FKEY_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  public static final String FKEY_ERRM_NAME_EXISTS = "FKEY_ERRM_NAME_EXISTS"; //$NON-NLS-1$

  public static final String FKEY_ERRM_LOAD_COLUMNS_FAILED = "FKEY_ERRM_LOAD_COLUMNS_FAILED"; //$NON-NLS-1$

  //
  // ULErrorManager: Unique category (create using CrudException)
  //
  public static final String UNIQUE_ERRM_LOAD_SET_FAILED = "UNIQUE_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  /**
   * Same suffix set as the table, column and foreign key groups. The UNIQUE_ prefix is what
   * separates this key from them.
   */
  public static final String UNIQUE_ERRM_CREATE_FAILED = "UNIQUE_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String UNIQUE_ERRM_MODIFY_FAILED = "UNIQUE_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String UNIQUE_ERRM_DELETE_FAILED = "UNIQUE_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Unique category (create using ErrorItem)
  public static final String UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS"; //$NON-NLS-1$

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
   * This key sits under the CrudException heading for the primary key category. That is the only
   * key group for PKEY_, and it has no ErrorItem counterpart.
   */
  public static final String PKEY_ERRM_NO_APPROPRIATE_COLUMN = "PKEY_ERRM_NO_APPROPRIATE_COLUMN"; //$NON-NLS-1$

  //
  // ULErrorManager: User category (create using CrudException)
  //
  public static final String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  public static final String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String USER_ERRM_TOO_MANY_UIDS = "USER_ERRM_TOO_MANY_UIDS"; //$NON-NLS-1$

  public static final String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  // ULErrorManager: User category (create using ErrorItem)
  public static final String USER_ERRM_NAME_EXISTS_USER = "USER_ERRM_NAME_EXISTS_USER"; //$NON-NLS-1$

  //
  // ULErrorManager: Publication category (create using CrudException)
  //
  public static final String PUB_ERRM_LOAD_SET_FAILED = "PUB_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

  /**
   * In this group DELETE_FAILED comes before MODIFY_FAILED, unlike the other categories. Order has
   * no effect on lookup.
   */
  public static final String PUB_ERRM_CREATE_FAILED = "PUB_ERRM_CREATE_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_DELETE_FAILED = "PUB_ERRM_DELETE_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_MODIFY_FAILED = "PUB_ERRM_MODIFY_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_PASTE_ASA_ARTICLE_FAILED = "PUB_ERRM_PASTE_ASA_ARTICLE_FAILED"; //$NON-NLS-1$

  public static final String PUB_ERRM_PASTE_ASA_PUB_FAILED = "PUB_ERRM_PASTE_ASA_PUB_FAILED"; //$NON-NLS-1$

  // ULErrorManager: Publication category (create using ErrorItem)
  public static final String PUB_ERRM_NAME_EMPTY = "PUB_ERRM_NAME_EMPTY"; //$NON-NLS-1$

  public static final String PUB_ERRM_NAME_AND_OWNER_EXISTS = "PUB_ERRM_NAME_AND_OWNER_EXISTS"; //$NON-NLS-1$

  public static final String PUB_ERRM_NO_TABLES = "PUB_ERRM_NO_TABLES"; //$NON-NLS-1$

  //
  // ULErrorManager: Article category (create using CrudException)
  //
  public static final String ARTICLE_ERRM_LOAD_SET_FAILED = "ARTICLE_ERRM_LOAD_SET_FAILED"; //$NON-NLS-1$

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
   * Each utility has a NAME key and a DESC key with the same suffix, listed as adjacent pairs.
   * Adding a utility means adding both, or one of its two labels has no key.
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
   * Listed under window titles but prefixed SUBT_. The prefix in the string is part of the key as
   * written and must stay as is.
   */
  public static final String SUBT_COPY_SUFFIX = "SUBT_COPY_SUFFIX"; //$NON-NLS-1$

  //
  // Misc Labels
  //
  public static final String UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN = "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_LBCM_MESSAGES = "UTILITY_MESSAGES_DLG_LBCM_MESSAGES"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED = "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"; //$NON-NLS-1$

  /**
   * The value is spelled exactly as the field name, including SENE. The neighbouring SENT_ keys
   * differ from it by that word, so each string must stay as written to keep matching its own
   * entry.
   */
  public static final String UTILITY_MESSAGES_DLG_SENE_WORKING = "UTILITY_MESSAGES_DLG_SENE_WORKING"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_SENT_COMPLETED = "UTILITY_MESSAGES_DLG_SENT_COMPLETED"; //$NON-NLS-1$

  public static final String UTILITY_MESSAGES_DLG_SENT_FAILED = "UTILITY_MESSAGES_DLG_SENT_FAILED"; //$NON-NLS-1$

  /**
   * Like the other message dialog keys, this value begins with UTILITY_MESSAGES_DLG_. The shared
   * prefix keeps these dialog labels distinct from similarly named keys for other dialogs.
   */
  public static final String UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE = "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE"; //$NON-NLS-1$

  //
  // Misc radio options
  //
  public static final String COMMON_WIZ_RADB_SELECTED_DATABASE = "COMMON_WIZ_RADB_SELECTED_DATABASE"; //$NON-NLS-1$

}
