package welredex.ultralite;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * <p>
 * Description: This class represents an UltraLite database. After connecting to
 * the database, actions such as create queries, get tables, execute SQL
 * statements, etc.. can be performed against the Database.
 * </p>
 */
public class Database {

    /**
     * Encryption value for a database that is encrypted via an unknown
     * mechanism.
     */
    public static final byte ENCRYPTION_UNKNOWN = -1;

    /**
     * Encryption value for a database that is not encrypted.
     */
    public static final byte ENCRYPTION_NONE = 0;

    /**
     * Encryption value for an encrypted database that is encrypted via the first
     * implementation of database encryption.
     */
    public static final byte ENCRYPTION_SIMPLE = 1;

    /**
     * Encryption value for an encrypted database that is encrypted via the
     * AES implementation of database encryption.
     */
    public static final byte ENCRYPTION_AES = 2;

    /**
     * Encryption value for a database encrypted with the FIPS implementation of AES. It is matched
     * from the native string "AES_FIPS", ignoring case.
     */
    public static final byte ENCRYPTION_AES_FIPS = 3;

    /**
     * Encryption value for an encrypted database that is encrypted via an
     * unknown mechanism.
     */
    public static final String STR_ENCRYPTION_UNKNOWN = "(Unknown)";

    /**
     * Encryption value for a database with no encryption
     */
    public static final String STR_ENCRYPTION_NONE = "None";

    /**
     * Encryption value for an encrypted database that is encrypted via the first
     * implementation of database encryption.
     */
    public static final String STR_ENCRYPTION_SIMPLE = "Simple";

    /**
     * Encryption value for an encrypted database that is encrypted via the AES
     * implementation of database encryption.
     */
    public static final String STR_ENCRYPTION_AES = "AES";

    /**
     * Encryption value for an encrypted database that is encrypted via the FIPS
     * implementation of AES encryption.
     */
    public static final String STR_ENCRYPTION_AES_FIPS = "AES_FIPS";

    /**
     * Property value which is "On"
     */
    public static final String PROPERTY_ON = "On";

    /**
     * Property value which is "Off"
     */
    public static final String PROPERTY_OFF = "Off";

    /**
     * SQL statement for selecting user tables
     */
    private static final String SQL_SELECT_USER_TABLES_ONLY = " WHERE T.table_type = 'user'"; //$NON-NLS-1$

    /**
     * SQL statement for selecting all tables' ER diagram info
     */
    private static final String SQL_SELECT_ALL_ERDIAG_INFO = "SELECT T.\"object_id\", " //$NON-NLS-1$
            + "T.\"table_name\", " //$NON-NLS-1$
            + "C.\"object_id\", " //$NON-NLS-1$
            + "C.\"column_name\", " //$NON-NLS-1$
            + "C.\"domain\", " //$NON-NLS-1$
            + "C.\"domain_info\", " //$NON-NLS-1$
            + "LIST( I.\"type\", ',' ) AS \"constraints\" " //$NON-NLS-1$
            + "FROM Systable T JOIN Syscolumn C ON C.table_id = T.object_id " //$NON-NLS-1$
            + "LEFT JOIN Sysixcol IX ON T.object_id = IX.table_id AND C.object_id = IX.column_id " //$NON-NLS-1$
            + "LEFT JOIN Sysindex I ON I.table_id = T.object_id AND IX.index_id = I.object_id " //$NON-NLS-1$
            + "GROUP BY T.\"object_id\", T.\"table_name\", C.\"object_id\", " //$NON-NLS-1$
            + "C.\"column_name\", C.\"domain\", C.\"domain_info\" " //$NON-NLS-1$
            + "ORDER BY T.\"object_id\", C.\"object_id\" FOR READ ONLY"; //$NON-NLS-1$

    /**
     * SQL statement for selecting user tables' ER diagram info
     */
    private static final String SQL_SELECT_USER_ERDIAG_INFO = "SELECT T.\"object_id\", " //$NON-NLS-1$
            + "T.\"table_name\", " //$NON-NLS-1$
            + "C.\"object_id\", " //$NON-NLS-1$
            + "C.\"column_name\", " //$NON-NLS-1$
            + "C.\"domain\", " //$NON-NLS-1$
            + "C.\"domain_info\", " //$NON-NLS-1$
            + "LIST( I.\"type\", ',' ) AS \"constraints\" " //$NON-NLS-1$
            + "FROM Systable T JOIN Syscolumn C ON C.table_id = T.object_id " //$NON-NLS-1$
            + "LEFT JOIN Sysixcol IX ON T.object_id = IX.table_id AND C.object_id = IX.column_id " //$NON-NLS-1$
            + "LEFT JOIN Sysindex I ON I.table_id = T.object_id AND IX.index_id = I.object_id " //$NON-NLS-1$
            + "WHERE T.table_type = 'user' " //$NON-NLS-1$
            + "GROUP BY T.\"object_id\", T.\"table_name\", C.\"object_id\", " //$NON-NLS-1$
            + "C.\"column_name\", C.\"domain\", C.\"domain_info\" " //$NON-NLS-1$
            + "ORDER BY T.\"object_id\", C.\"object_id\" FOR READ ONLY"; //$NON-NLS-1$

    /**
     * SQL statement for selecting connections for ER diagram
     */
    private static final String SQL_SELECT_ERDIAG_CONNECTIONS = "SELECT SI.index_name AS " //$NON-NLS-1$
            + "RSC_FOREIGN_KEY_NAME, FT.table_name AS RSC_FOREIGN_TABLE_NAME, " //$NON-NLS-1$
            + "PT.table_name AS RSC_PRIMARY_TABLE_NAME FROM " //$NON-NLS-1$
            + "sysindex SI JOIN systable FT ON SI.table_id = FT.object_id " //$NON-NLS-1$
            + "JOIN systable PT ON PT.object_id = SI.primary_table_id " //$NON-NLS-1$
            + "FOR READ ONLY"; //$NON-NLS-1$

    /**
     * SQL for reading collation and case sensitivity
     */
    private static final String SQL_SELECT_COLLATION = "SELECT \"name\", setting FROM sysuldata " //$NON-NLS-1$
            + "WHERE \"name\" = 'CaseSensitive' OR \"name\" = 'CollationName' " //$NON-NLS-1$
            + "FOR READ ONLY"; //$NON-NLS-1$

    /**
     * SQL for reading all database options
     */
    private static final String SQL_SELECT_OPTIONS = "SELECT \"name\", setting FROM sysuldata " //$NON-NLS-1$
            + "WHERE type <> 'sys' FOR READ ONLY"; //$NON-NLS-1$

    /**
     * The database name
     */
    private String _name;

    /**
     * The UltraLite connection that this database object was created from
     */
    private ULConnection _ulConnection;

    /**
     * True if we have a connection to the database
     */
    private boolean _isConnected;

    /**
     * The name of the user who is currently connected
     */
    private String _currentUser;

    /**
     * The user's password
     */
    private String _password;

    /**
     * This database's encryption key
     */
    private String _encryptionKey;

    /**
     * the version of an UltraLite database schema which is known to be
     * incompatible to this plugin
     */
    private int _unsupportedDatabaseVersion;

    /**
     * The file name of the database
     */
    private String _fileName;

    /**
     * True if this database is case sensitive
     */
    private boolean _isCaseSensitive;

    /**
     * The collation label for this database
     */
    private String _collationLabel;

    /**
     * Whether we have read all of the properties that require a JNI call
     */
    private boolean _gotJNIProperties = false;

    /**
     * Size of the database pages
     */
    private int _pageSize = 0;

    /**
     * The type of encryption used by this database
     */
    private byte _encryptionType = 0;

    /**
     * The character set the database is set to
     */
    private String _charSet = null;

    /**
     * Global database ID
     */
    private String _globalDBID = null;

    /**
     * Remote ID
     */
    private String _remoteID = null;

    /**
     * The checksum level defined for this database
     */
    private String _checksumLevel = null;

    /**
     * The maximum hash size defined for this database
     */
    private String _maxHashSize = null;

    /**
     * Whether the connection to the database is read-only.
     */
    private boolean _areOptionsReadOnly = false;

    /**
     * The database-level properties, keyed by name
     */
    private TreeMap<String, ULProperty> _databaseLevelProperties = new TreeMap<String, ULProperty>();

    /**
     * The builtin types of this database
     */
    private BuiltinTypes _builtinTypes;

    /**
     * The tables of this database
     */
    private TableSet _tables;

    /**
     * The indexes of this database
     */
    private IndexSet _indexes;

    /**
     * The users of this database
     */
    private UserSet _users;

    /**
     * The publications of this database
     */
    private PublicationSet _publications;

    /**
     * The database options
     */
    private DatabaseOptionSet _databaseOptions;

    /**
     * Constructor
     * 
     * @param name The 'name' of the database
     * @param ulConnection The connection this database is stored in
     * @throws SQLException
     */
    public Database(String name, ULConnection ulConnection) throws SQLException {
        // _ulConnection must be assigned before _init, because _init queries the database through
        // it.
        super();
        _name = name;
        _ulConnection = ulConnection;
        _init();
    }

    /**
     * Creates a database with no connection. _isConnected stays false and no properties are read.
     * Methods that go through _ulConnection need the two-argument constructor with a non-null
     * connection. Only getConnection and getConnectionInfo return null instead.
     */
    public Database(String name) throws SQLException {
        super();
        _name = name;
        _init();
    }

    /**
     * Initializes this object
     */
    private void _init() throws SQLException {

        // Properties and the user name are only read when a connection was supplied.
        if (_ulConnection != null) {

            // this object actually represents a connection to the database
            _isConnected = true;

            // get what we need from the ULConnection
            _currentUser = _ulConnection.getConnectionInfo().getUserName();

            // if a username wasn't given to UltraLite, it uses the dba one
            if (_currentUser == null)
                _currentUser = "DBA"; //$NON-NLS-1$

            _password = _ulConnection.getConnectionInfo().getPassword();
            _encryptionKey = _ulConnection.getConnectionInfo().getDBKey();
            _fileName = _ulConnection.getDatabaseFile();
            // Runs after the file name is taken from the connection, so the native read can later
            // tell whether a file name is missing.
            _setDatabaseProperties();

            // get the user name in the correct case from the model versus
            // the way it was entered into the login dialog.
            UserSet userSet = new UserSet(this);
            // A failure in open() leaves the constructor with an exception. Failures while
            // iterating are ignored and keep the user name as entered.
            userSet.open();
            try {
                while (userSet.hasNext()) {
                    User user = userSet.next();
                    String name = user.getName();
                    // Case-insensitive match against the stored names. The first match supplies
                    // the stored spelling.
                    if (name.equalsIgnoreCase(_currentUser)) {
                        _currentUser = name;
                        break;
                    }
                }
            } catch (SQLException e) {

            } catch (UnsatisfiedLinkError t) {
            }
            // Not reached if iteration throws an exception other than the two caught above.
            userSet.close();

        } else {
            _isConnected = false;
        }
    }

    /**
     * Set the UltraLite database properties that are available through SQL query
     */
    private void _setDatabaseProperties() throws SQLException {
        // A failing query is swallowed. Case sensitivity then stays false and the collation label
        // stays null.
        SQLQuery ptsQuery = createQuery();
        try {
            ptsQuery.open(SQL_SELECT_COLLATION);
            while (ptsQuery.next()) {
                String name = ptsQuery.getString(1);
                String value = ptsQuery.getString(2);

                if (name.compareTo("CaseSensitive") == 0) //$NON-NLS-1$
                {
                    // Only the exact strings "On" or "1" mean case-sensitive. Anything else,
                    // including null, means case-insensitive.
                    if (value != null
                            && ("On".compareTo(value) == 0 || "1".compareTo(value) == 0)) { //$NON-NLS-1$ //$NON-NLS-2$
                        _isCaseSensitive = true;
                    } else {
                        _isCaseSensitive = false;
                    }
                } else if (name.compareTo("CollationName") == 0) //$NON-NLS-1$
                {
                    _collationLabel = value;
                }
            }
        } catch (SQLException t) {
            // do nothing
        } finally {
            ptsQuery.close();
        }
    }

    /**
     * Sets the database properties that require a JNI call
     */
    private void _setDatabaseJNIProperties() {
        String encryptionTypeString = null;

        // check whether we've read in the properties.
        if (_gotJNIProperties == true)
            return;
        // The flag is set before the native call, so a failed read is never retried. The defaults
        // or partial values stay for the life of this object.
        _gotJNIProperties = true;

        // Any Throwable counts as the properties being unavailable. This includes a missing native
        // library, a non-numeric page size, or an array shorter than 8 entries. In that case
        // options are treated as read-only, and fields assigned before the failure keep their
        // values.
        try {
            // get the properties from UltraLite.
            String[] properties = ULNativeConnection.getDatabaseProperties(_ulConnection.getNativeURL());

            // set the properties using the strings returned
            if (properties[ULNativeConnection.PROPERTY_PAGE_SIZE] != null)
                _pageSize = Integer.valueOf(properties[ULNativeConnection.PROPERTY_PAGE_SIZE]).intValue();
            encryptionTypeString = properties[ULNativeConnection.PROPERTY_ENCRYPTION];
            _charSet = SOSupport.getCharacterSet(properties[ULNativeConnection.PROPERTY_CHAR_SET]);

            // in case the connection was opened via DSN
            if (_fileName == null || _fileName.trim().length() == 0) {
                // When the connection was opened without a file name, the native file path is
                // pushed back into the ULConnection. The field is then read back from the
                // connection rather than taken from properties[PROPERTY_DBF] directly.
                _ulConnection.setDatabaseFile(properties[ULNativeConnection.PROPERTY_DBF]);
                _fileName = _ulConnection.getDatabaseFile();
            }
            _checksumLevel = properties[ULNativeConnection.PROPERTY_CHECKSUM_LEVEL];
            _maxHashSize = properties[ULNativeConnection.PROPERTY_MAX_HASH_SIZE];
            _globalDBID = properties[ULNativeConnection.OPTION_GLOBAL_DB_ID];
            _remoteID = properties[ULNativeConnection.OPTION_REMOTE_ID];
            // Cleared only after all eight entries were read without error.
            _areOptionsReadOnly = false;
        } catch (Throwable t) {
            _areOptionsReadOnly = true;
        }

        // Determine the encryption type from the encryption string.
        if (encryptionTypeString == null) {
            _encryptionType = ENCRYPTION_UNKNOWN;
        } else if (encryptionTypeString.length() == 0 || encryptionTypeString.equalsIgnoreCase("None")) { //$NON-NLS-1$
            _encryptionType = ENCRYPTION_NONE;
        } else if (encryptionTypeString.equalsIgnoreCase("Simple")) { //$NON-NLS-1$
            _encryptionType = ENCRYPTION_SIMPLE;
        } else if (encryptionTypeString.equalsIgnoreCase("AES")) { //$NON-NLS-1$
            _encryptionType = ENCRYPTION_AES;
        } else if (encryptionTypeString.equalsIgnoreCase("AES_FIPS")) { //$NON-NLS-1$
            _encryptionType = ENCRYPTION_AES_FIPS;
        } else {
            _encryptionType = ENCRYPTION_UNKNOWN;
        }
    }

    /**
     * Disconnect from this database
     */
    public void disconnect() {
        // Marks this object disconnected even if the connection layer already dropped it.
        ULConnection.disconnectFromDatabase(this);

        // no longer connected to the database
        _isConnected = false;
    }

    /**
     * Must disconnect from the database when the database is garbage collected.
     */
    @Override
    protected void finalize() {
        // Tear down the connection
        if (_isConnected) {
            // Skipped after an explicit disconnect, so the connection is not torn down twice.
            disconnect();
        }
    }

    /**
     * Retrieve the name of this database
     * 
     * @return This database's name
     */
    public String getName() {
        return _name;
    }

    /**
     * Retrieve the UltraLite connection this database was created from
     * 
     * @return The UltraLite connection this database was created from
     */
    public ULConnection getULConnection() {
        return _ulConnection;
    }

    /**
     * Returns the JDBC connection
     * 
     * @return the Connection object
     */
    public Connection getConnection() {
        if (_ulConnection == null) {
            return null;
        }

        return _ulConnection.getConnection();
    }

    public UltraLiteConnectionInfo getConnectionInfo() {
        if (_ulConnection == null) {
            return null;
        }

        return _ulConnection.getConnectionInfo();
    }

    /**
     * Determine if this database is still connected
     * 
     * @return True if the database is still connected
     */
    public boolean isConnected() {
        return _isConnected;
    }

    /**
     * Returns the current user.
     * 
     * @return the current user
     */
    public String getCurrentUser() {
        return _currentUser;
    }

    /**
     * Returns the file name of the database
     * 
     * @return the file name of the database
     */
    public String getFileName() {
        return _fileName;
    }

    /**
     * Returns the database's encryption key
     * 
     * @return the database's encryption key
     */
    public String getEncryptionKey() {
        return _encryptionKey;
    }

    /**
     * Returns the user's password
     * 
     * @return the user's password
     */
    public String getPassword() {
        return _password;
    }

    /**
     * Sets the user's password
     */
    public void setPassword(String newp) {
        this._password = newp;
        // Also updates the connection info, so later logons through the same connection use the
        // new password. This needs a connection.
        _ulConnection.getConnectionInfo().setPassword(newp);
    }

    /**
     * Retrieves the DSN associated with this Database's ULConnection
     * 
     * @return The DSN associated with this Database's ULConnection
     */
    public String getDSN() {
        return _ulConnection.getConnectionInfo().getDSN();
    }

    /**
     * Retrieves the DSF associated with this Database's ULConnection
     * 
     * @return The DSF associated with this Database's ULConnection
     */
    public String getDSF() {
        return _ulConnection.getConnectionInfo().getDSF();
    }

    /**
     * Returns the database's page size
     * 
     * @return the database's page size
     */
    public int getPageSize() {
        // The first call of any of these getters performs the single native read for this object.
        _setDatabaseJNIProperties();

        return _pageSize;
    }

    /**
     * Returns the database's checksum level
     * 
     * @return the database's checksum level
     */
    public String getChecksumLevel() {
        _setDatabaseJNIProperties();

        return _checksumLevel;
    }

    /**
     * Returns the database's max hash size
     * 
     * @return the database's max hash size
     */
    public String getMaxHashSize() {
        _setDatabaseJNIProperties();

        return _maxHashSize;
    }

    /**
     * Returns the type of this database's encryption type
     * 
     * @return the type of this database's encryption type
     */
    public byte getEncryptionType() {
        _setDatabaseJNIProperties();

        return _encryptionType;
    }

    /**
     * Returns the type of this database's encryption type, in a form that can
     * be displayed to the user.
     * 
     * @return On success, a string describing the type of this database's
     *         encryption type
     */
    String getDisplayEncryptionType() {
        String typeString;

        // Reads the field as it stands without loading the native properties. Before any getter
        // that calls _setDatabaseJNIProperties, the field is still 0 and this returns "None".
        // Values outside the known constants show as "(Unknown)".
        switch (_encryptionType) {
        case ENCRYPTION_UNKNOWN:
            typeString = STR_ENCRYPTION_UNKNOWN;
            break;
        case ENCRYPTION_NONE:
            typeString = STR_ENCRYPTION_NONE;
            break;
        case ENCRYPTION_SIMPLE:
            typeString = STR_ENCRYPTION_SIMPLE;
            break;
        case ENCRYPTION_AES:
            typeString = STR_ENCRYPTION_AES;
            break;
        case ENCRYPTION_AES_FIPS:
            typeString = STR_ENCRYPTION_AES_FIPS;
            break;
        default:
            typeString = STR_ENCRYPTION_UNKNOWN;
            break;
        }

        return typeString;
    }

    /**
     * Returns if this database is case sensitive
     * 
     * @return If this database is case sensitive
     */
    public boolean isCaseSensitive() {
        return _isCaseSensitive;
    }

    /**
     * Returns the collation label of this database
     * 
     * @return the collation label of this database
     */
    public String getCollationLabel() {
        return _collationLabel;
    }

    /**
     * Return the character set.
     */
    public String getCharSet() {
        _setDatabaseJNIProperties();

        return _charSet;
    }

    /**
     * Return whether we are connected read-only or not.
     */
    public boolean areOptionsReadOnly() {
        _setDatabaseJNIProperties();

        return (_areOptionsReadOnly);
    }

    /**
     * Returns the global_database_id database property
     */
    public String getGlobalDBID() {
        _setDatabaseJNIProperties();

        return (_globalDBID);
    }

    /**
     * Returns the ml_remote_id database property
     */
    public String getRemoteID() {
        _setDatabaseJNIProperties();

        return (_remoteID);
    }

    /**
     * Set a Database option and return the value that the option was set to.
     * 
     * @param optionID the ID of the option to set
     * @param value the value to set the option to
     * 
     * @return The value that the option was actually set to
     * @throws SQLException with the UltraLite error code if there is an error
     *         trying to set the option
     */
    public String setDatabaseOption(int optionID, String value) throws SQLException {
        // set the option
        String newValue = ULNativeConnection.setDatabaseOption(_ulConnection.getNativeURL(), optionID, value);

        // keep the cached global database ID (6) and remote ID (7) in step
        switch (optionID) {
        // The caches take the value UltraLite reports back, not the requested one. If the native
        // call throws, both caches are left unchanged.
        case ULNativeConnection.OPTION_GLOBAL_DB_ID:
            _globalDBID = newValue;
            break;
        case ULNativeConnection.OPTION_REMOTE_ID:
            _remoteID = newValue;
            break;
        default:
            break;
        }

        // return the new value
        return newValue;
    }

    /**
     * Returns a collection of this database's SQL properties
     * 
     * @return a collection of this database's SQL properties
     */
    public Collection<ULProperty> getDatabaseLevelProperties() throws SQLException {
        SQLQuery query = createQuery();

        // The same TreeMap is cleared and refilled on every call. The returned values() view is
        // live and sorted by name, so a later call also changes a collection returned earlier.
        _databaseLevelProperties.clear();

        // add SQL properties
        try {
            query.open(SQL_SELECT_OPTIONS);
            while (query.next()) {
                String name = query.getString(1);
                String value = query.getString(2);
                String descr;

                // Names are matched exactly, including case. Unlisted names get a null
                // description.
                if (name.compareTo("CaseSensitive") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_CASE_SENSITIVE"); //$NON-NLS-1$
                } else if (name.compareTo("CollationName") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_COLLATION"); //$NON-NLS-1$
                } else if (name.compareTo("date_format") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_DATE_FORMAT"); //$NON-NLS-1$
                } else if (name.compareTo("date_order") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_DATE_ORDER"); //$NON-NLS-1$
                } else if (name.compareTo("nearest_century") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_NEAREST_CENTURY"); //$NON-NLS-1$
                } else if (name.compareTo("precision") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_PRECISION"); //$NON-NLS-1$
                } else if (name.compareTo("scale") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_SCALE"); //$NON-NLS-1$
                } else if (name.compareTo("time_format") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_TIME_FORMAT"); //$NON-NLS-1$
                } else if (name.compareTo("timestamp_format") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_TIMESTAMP_FORMAT"); //$NON-NLS-1$
                } else if (name.compareTo("timestamp_increment") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_TIMESTAMP_INCREMENT"); //$NON-NLS-1$
                } else if (name.compareTo("ml_remote_id") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_REMOTE_ID"); //$NON-NLS-1$
                } else if (name.compareTo("SyncCertificates") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_TRUSTED_CERTIFICATES"); //$NON-NLS-1$
                    // A non-blank value is shown as a placeholder instead of its stored content.
                    // Null or blank values are shown unchanged.
                    if (value != null && value.trim().length() > 0) {
                        value = "(certificates)"; //$NON-NLS-1$
                    }
                } else if (name.compareTo("SyncIdentity") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_IDENTITY"); //$NON-NLS-1$
                    // A non-blank value is shown as a placeholder instead of its stored content.
                    // Null or blank values are shown unchanged.
                    if (value != null && value.trim().length() > 0) {
                        value = "(identity)"; //$NON-NLS-1$
                    }
                } else if (name.compareTo("global_database_id") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_GLOBAL_DB_ID"); //$NON-NLS-1$
                } else if (name.compareTo("SyncIdentityPassword") == 0) //$NON-NLS-1$
                {
                    descr = SOSupport.getString("PROPERTY_DESC_IDENTITY_PASSWORD"); //$NON-NLS-1$
                } else {
                    descr = null;
                }

                // A name returned twice keeps the later row. The native entries put below replace
                // any SQL option of the same name.
                _databaseLevelProperties.put(name, new ULProperty(name, descr, value));
            }
        } finally {
            query.close();
        }

        _setDatabaseJNIProperties();

        // When the native properties could not be read, the list holds only the SQL options plus
        // File and Name.
        boolean hasAll = (_areOptionsReadOnly == false);

        // add JNI internal properties
        if (hasAll)
            _databaseLevelProperties.put("CharSet", new ULProperty("CharSet", SOSupport.getString("PROPERTY_DESC_CHAR_SET"), //$NON-NLS-1$ //$NON-NLS-2$
                    _charSet));

        if (hasAll)
            _databaseLevelProperties.put("ChecksumLevel", new ULProperty("ChecksumLevel", //$NON-NLS-1$ //$NON-NLS-2$
                    SOSupport.getString("PROPERTY_DESC_CHECKSUM_LEVEL"), _checksumLevel)); //$NON-NLS-1$

        if (hasAll)
            _databaseLevelProperties.put("ConnCount", new ULProperty("ConnCount", //$NON-NLS-1$ //$NON-NLS-2$
                    SOSupport.getString("PROPERTY_DESC_CONN_COUNT"), String.valueOf(getConnectionCount()))); //$NON-NLS-1$

        if (hasAll)
            _databaseLevelProperties.put("Encryption", new ULProperty("Encryption", //$NON-NLS-1$ //$NON-NLS-2$
                    SOSupport.getString("PROPERTY_DESC_ENCRYPTION"), getDisplayEncryptionType())); //$NON-NLS-1$

        _databaseLevelProperties.put("File", new ULProperty("File", //$NON-NLS-1$ //$NON-NLS-2$
                SOSupport.getString("PROPERTY_DESC_FILE"), _fileName)); //$NON-NLS-1$

        if (hasAll)
            _databaseLevelProperties.put("MaxHashSize", //$NON-NLS-1$
                    new ULProperty("MaxHashSize", SOSupport.getString("PROPERTY_DESC_MAX_HASH_SIZE"), //$NON-NLS-1$ //$NON-NLS-2$
                            String.valueOf(_maxHashSize)));

        _databaseLevelProperties.put("Name", //$NON-NLS-1$
                new ULProperty("Name", SOSupport.getString("PROPERTY_DESC_NAME"), _name)); //$NON-NLS-1$ //$NON-NLS-2$

        if (hasAll)
            _databaseLevelProperties.put("PageSize", new ULProperty("PageSize", //$NON-NLS-1$ //$NON-NLS-2$
                    SOSupport.getString("PROPERTY_DESC_PAGE_SIZE"), String.valueOf(_pageSize))); //$NON-NLS-1$

        return _databaseLevelProperties.values();
    }

    /**
     * Returns this database's built-in types
     * 
     * @return this database's built-in types
     */
    public BuiltinTypes getBuiltinTypes() {

        // return a cached object if we have one.
        if (_builtinTypes != null)
            return _builtinTypes;

        // create that cached object
        _builtinTypes = new BuiltinTypes(this);

        return _builtinTypes;
    }

    /**
     * Returns this database's database options objects
     * 
     * @return this database's database options objects
     */
    public DatabaseOptionSet getDatabaseOptions() {

        // return a cached object if we have one.
        if (_databaseOptions != null)
            return _databaseOptions;

        // create that cached object
        _databaseOptions = new DatabaseOptionSet(this);

        return _databaseOptions;
    }

    /**
     * Return the current connection count.
     */
    public int getConnectionCount() throws SQLException {
        // _areOptionsReadOnly is only set by _setDatabaseJNIProperties. Until that has run it is
        // false, and the native count is attempted. When the native properties are unavailable,
        // the count is reported as 1.
        if (_areOptionsReadOnly == false) {
            return ULNativeConnection.getNumConnections(_ulConnection.getNativeURL());
        } else {
            return 1;
        }
    }

    /**
     * Returns this database's tables
     * 
     * @return this database's tables
     */
    public TableSet getTables() {
        // return a cached object if we have one.
        if (_tables != null)
            return _tables;

        // create that cached object
        _tables = new TableSet(this);

        return _tables;
    }

    /**
     * Returns this database's indexes
     * 
     * @return this database's indexes
     */
    public IndexSet getIndexes() {
        // return a cached object if we have one.
        if (_indexes != null)
            return _indexes;

        // create that cached object
        _indexes = new IndexSet(this);

        return _indexes;
    }

    /**
     * Returns this database's users
     * 
     * @return this database's users
     */
    public UserSet getUsers() {
        // return a cached object if we have one.
        if (_users != null)
            return _users;

        // create that cached object
        _users = new UserSet(this);

        return _users;
    }

    /**
     * Returns this database's publications
     * 
     * @return this database's publications
     */
    public PublicationSet getPublications() {
        // return a cached object if we have one.
        if (_publications != null)
            return _publications;

        // create that cached object
        _publications = new PublicationSet(this);

        return _publications;
    }

    /**
     * Given a string, returns a version which is ready to be use in that string
     * as an identifier
     * 
     * @param value the string to be prepared
     * @return the prepared version of the string
     */
    public String prepareIdentifier(String value) {
        return _getULConnection().prepareIdentifier(value);
    }

    /**
     * Given a string, returns a version which is ready to be embedded in that
     * string as an SQL string
     * 
     * @param value the string to be prepared
     * @return the prepared version of the string
     */
    public String prepareString(String value) {
        return _getULConnection().prepareString(value);
    }

    /**
     * Given a SQL identifier, returns the quoted version.
     * 
     * @param value an SQL identifier
     * @return the quoted version of the SQL identifier
     */
    public String quoteIdentifier(String value) {
        return _getULConnection().quoteIdentifier(value);
    }

    /**
     * Given an SQL string, returns the quoted version.
     * 
     * @param value an SQL string
     * @return the quoted version of the SQL string
     */
    public String quoteString(String value) {
        return _getULConnection().quoteString(value);
    }

    /**
     * Returns a SQLQuery object which is associated with this database
     * 
     * @return a SQLQuery object which is associated with this database
     */
    public SQLQuery createQuery() {
        return _getULConnection().createQuery();
    }

    /**
     * Returns a JDBC Statement object which is associated with this database
     * 
     * @return a Statement object which is associated with this database
     */
    public Statement createStatement() throws SQLException {
        return _getULConnection().createStatement();
    }

    /**
     * Returns a JDBC PreparedStatement object which is associated with this
     * database
     * 
     * @return a PreparedStatement object which is associated with this database
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return _getULConnection().prepareStatement(sql);
    }

    /**
     * Checks an SQL statement for errors. The method does not throw an
     * SQLException if the statement is invalid, but rather returns a short
     * message describing the problem.
     * 
     * @return returns null if the statement was valid, otherwise a short
     *         description of the error.
     */
    public String checkSyntax(String s) {
        return _getULConnection().checkSyntax(s);
    }

    /**
     * Executes an SQL statement without any results.
     * 
     * @param s the SQL statement to be executed
     * @return the row count
     */
    public int execute(String s) throws SQLException {
        // No Statement is passed, so this execution has no statement object for cancelling.
        return _getULConnection().executeUpdate(s, null);
    }

    /**
     * Executes an SQL statement without any results.
     * 
     * @param s the SQL statement to be executed
     * @param statement the statement which this query was from. This is used so
     *            that this statement can be cancelled
     * @return the row count
     */
    public int execute(String s, Statement statement) throws SQLException {
        return _getULConnection().executeUpdate(s, statement);
    }

    /**
     * Commits any outstanding changes to the database. If AutoCommit is on, any
     * statements should execute with a commit.
     */
    public void commit() throws SQLException {
        _getULConnection().commit();
    }

    /**
     * Cancels the current executing statement against this database
     */
    public void cancelCurrentStatement() {
        _getULConnection().cancelCurrentStatement();
    }

    /**
     * Returns whether the last statement was cancelled
     * 
     * @return Whether the last statement was cancelled
     */
    public boolean wasLastStatementCancelled() {
        return _getULConnection().wasLastStatementCancelled();
    }

    public void executeWithCommit(String sql) throws SQLException {
        ULConnection conn = _getULConnection();
        // The commit is only reached if the update did not throw.
        conn.executeUpdate(sql, null);
        conn.commit();
    }

    /**
     * Returns column information so that it can be displayed inside of the
     * diagram
     * 
     * If selectAllTables is true, then information about tables in the system
     * tables is also available, but if it is false, only information about
     * tables created by the user is available.
     * 
     * @param selectAllTables True if information about tables in the system
     *            tables should be available
     * @return An iterator with ERDiagramTable values of the columns present in
     *         the database
     */
    public Iterator getERDiagramInformation(boolean selectAllTables) throws SQLException {
        SQLQuery query = createQuery();
        // Column sizes and scales are interpreted through the builtin types cached on this
        // database.
        BuiltinTypes builtinTypes = getBuiltinTypes();
        ArrayList<ERDiagramTable> tables = new ArrayList<ERDiagramTable>();
        ArrayList<ERDiagramColumn> columns = new ArrayList<ERDiagramColumn>();
        // Initialize with max value to allow identification of first column
        long prevTableId = Long.MAX_VALUE;
        String prevTableName = null;

        // Variables for data type mapping
        String dataType = ""; //$NON-NLS-1$
        String displayTypeName = ""; //$NON-NLS-1$
        short size = 0;
        short scale = 0;

        // Is the current column in a primary key
        boolean isInPrimaryKey = false;

        try {
            // Prepare SQL statement
            if (selectAllTables)
                query.open(SQL_SELECT_ALL_ERDIAG_INFO);
            else
                query.open(SQL_SELECT_USER_ERDIAG_INFO);

            // Each row is one column of one table, and consecutive rows of the same table are
            // grouped into a single ERDiagramTable. An empty result adds no table and returns an
            // empty iterator.
            while (query.next()) {
                long tableId = query.getLong(1);
                String tableName = query.getString(2);

                long columnId = query.getLong(3);
                String columnName = query.getString(4);

                // Domain ids outside 0 to 29 are not mapped to a type below.
                int domain = query.getInt(5);
                int domainInfo = query.getInt(6);

                String constraintsList = query.getString(7);
                if (null != constraintsList) {
                    // constraintsList is the comma-separated list of index types on this column.
                    // It is null when the LEFT JOINs find no index, and any entry containing
                    // "primary" marks the column as a primary key member.
                    isInPrimaryKey = -1 != constraintsList.indexOf("primary"); //$NON-NLS-1$
                } else {
                    isInPrimaryKey = false;
                }

                // only built-in domain ids are mapped to a type
                if (domain >= 0 && domain < 30) {
                    // Only reached for domain ids 0 to 29. For any other domain, dataType, size
                    // and scale keep the previous row's values, or "" and 0 on the first row, and
                    // the display name below is built from them.
                    dataType = BuiltinTypes.mapDomainIdToType(domain);

                    // Obtain sizes for the column
                    if (builtinTypes.hasScale(dataType) && builtinTypes.hasSize(dataType)) {
                        // Scaled types pack both numbers into domainInfo, with size in the low
                        // byte and scale above it. For example, 522 gives size 522 % 256 = 10 and
                        // scale 522 >> 8 = 2.
                        size = (short) (domainInfo % 256);
                        scale = (short) (domainInfo >> 8);
                    } else if (builtinTypes.hasSize(dataType)) {
                        size = (short) domainInfo;
                        scale = 0;
                    } else {
                        size = 0;
                        scale = 0;
                    }

                }
                // Get SQL type name including (size, scale) as needed.
                displayTypeName = builtinTypes.getDisplayTypeName(dataType, size, scale);

                // have we found a new table?
                if (tableId > prevTableId) {
                    // A higher table id means the previous table's columns are complete. This
                    // relies on the query's ORDER BY T.object_id. On the first row nothing exceeds
                    // Long.MAX_VALUE, so no empty table is added before the first real one.
                    tables.add(new ERDiagramTable(prevTableId, prevTableName, columns));

                    // get ready for the new table
                    columns = new ArrayList<ERDiagramColumn>();
                }

                // add column to collection
                columns.add(new ERDiagramColumn(columnId, columnName, displayTypeName, isInPrimaryKey));

                // track current table's values.
                prevTableId = tableId;
                prevTableName = tableName;
            }

            // add final table
            if (prevTableId != Long.MAX_VALUE)
                tables.add(new ERDiagramTable(prevTableId, prevTableName, columns));

        } finally {
            query.close();
        }

        // sort the collection
        Collections.sort(tables);

        // The order returned is the natural ordering of ERDiagramTable, not the table id order the
        // rows arrived in.
        return tables.iterator();
    }

    /**
     * Returns connection information so that it can be displayed inside of the
     * diagram
     * 
     * @return An iterator with ERDiagramForeignKey values of the columns
     *         present in the database
     */
    public Iterator getERDiagramConnections() throws SQLException {
        SQLQuery query = createQuery();
        ArrayList<ERDiagramForeignKey> foreignKeys = new ArrayList<ERDiagramForeignKey>();

        try {
            query.open(SQL_SELECT_ERDIAG_CONNECTIONS);
            while (query.next()) {
                String name = query.getString(1);
                String foreignTableName = query.getString(2);
                String primaryTableName = query.getString(3);

                foreignKeys.add(new ERDiagramForeignKey(name, foreignTableName, primaryTableName));
            }
        } finally {
            query.close();
        }

        return foreignKeys.iterator();
    }

    /**
     * In UltraLite all strings are sent to the database as an internal Unicode
     * format - either their 2 byte or 4 byte form depending on whether they
     * contain any characters outside of the 2 byte form. Because of this,
     * unquoting a string should only be done with that internal format in mind.
     * 
     * @param value the string to unquote with the UltraLite internal format in
     *            mind
     * @return the string value that value represents
     */
    public String unquoteString(String value) {
        // Unquotes with a single quote as the quote character and a backslash as the escape
        // character.
        return SQLAnyUtils.unquote(value, '\'', '\\', true, true);
    }

    /**
     * Returns the class's member ULConnection field
     * 
     * @return The ULConnection member field
     */
    private ULConnection _getULConnection() {
        return this._ulConnection;
    }

}
