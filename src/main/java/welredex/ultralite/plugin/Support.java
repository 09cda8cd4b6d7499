package welredex.ultralite.plugin;

import com.sybase.asa.logon.ASAConnect;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.asa.logon.UltraLiteDatabaseSource;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCViewerSupport5;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.Database;
import welredex.ultralite.SupportedCollations;
import welredex.ultralite.ULNativeSupport;
import welredex.ultralite.plugin.lang.ULResourceBundle1;
import welredex.ultralite.plugin.lang.ULResourceBundle2;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Support extends SQLAnySupport {

    /* Resource Bundle */
    private static final ResourceBundle BUNDLE_1 =
                            ResourceBundle.getBundle(ULResourceBundle1.class.getName());
    private static final ResourceBundle BUNDLE_2 =
                            ResourceBundle.getBundle(ULResourceBundle2.class.getName());

    /* String constants */
    private static final String STR_ULSQLCONNECT  = "ULSQLCONNECT";
    private static final String STR_SPACE_DASH_SPACE = " - ";

    /* A regular expression for stripping the ODBC error header from message */
    private static final Pattern REGEX_ERRMSG =
                                     Pattern.compile("\\A(\\[[^\\]]+\\])+");

    /* List of SQLExceptions that indicate dropped connections by the user */
    private static final SQLExceptionInfo[] 
            SQLEX_INFO_JCONNECT = {
                    new SQLExceptionInfo("JZ006", 0),  // Internal communication layer
                    new SQLExceptionInfo("JZ0C0", 0)};// Closed connection
    private static final SQLExceptionInfo[] 
            SQLEX_INFO_JDBC_ODBC = {
                    new SQLExceptionInfo("08S01", -308),// Server communication link failure
                    new SQLExceptionInfo("HY000", -308)// Server communication link failure
                    };

    /* Test connection SQL statement */
    private static final String SQL_TEST_CONNECTION = "COMMIT";

    /* Class Variables */
    private static Vector<Database> _registeredConnections;
    private static Vector<TableEditorPanel> _tableEditorPanels;
    private static Vector<ResultSetDetailsPanel> _resultSetPanels;
    private static ULPlugin _ulPlugin;
    private static SCProfile _profile;
    private static String _sqlAnyDirectory;
    private static boolean _isDLLLoaded;
    private static boolean _isAdminDLLLoaded;
    private static boolean _isFipsAvailable;
    private static boolean _isEccAvailable;
    private static boolean _isRsaAvailable;
    private static boolean _isFipsDBAvailable;
    private static String _defaultCollation;
    private static ProviderBO _providerBO;
    private static String [][] _nonDeprecatedCollations;
    private static String _ulSQLConnect;
    private static UltraLiteConnectionInfo _defaultConnectionInfo;
    private static String _sqlConnectPassword;

    static {
	_registeredConnections = new Vector();
	_tableEditorPanels = new Vector();
	_resultSetPanels = new Vector();
    }


    static void initialize(SCViewerSupport5 viewerSupport, ULPlugin ulPlugin) {
        SQLAnySupport.initialize(viewerSupport);
	_ulPlugin = ulPlugin;
    }

    static void startup(SCProfile profile, SCProviderLoader2 providerLoader) {
	_profile = profile;

	if (providerLoader != null) {
            // The base directory is two levels above the provider directory: /a/b/c gives /a. The
            // provider directory must be at least two levels deep.
            _sqlAnyDirectory = new File(
                providerLoader.getProviderDirectory("ultralite1000")
                            ).getParentFile().getParent();
       	} else {
            // Without a loader, paths resolve against the working directory.
            _sqlAnyDirectory = ".";
	}

   	// This must follow the assignment above because it is passed the computed directory.
   	SQLAnySupport.startup(providerLoader, _sqlAnyDirectory);

	// Try to load ulhltool10.dll
        String dllPathName = _sqlAnyDirectory + File.separator +
                            "win32" + File.separator + 
                            "ulhltool" + String.valueOf(10) + ".dll";
	try {
	    System.load(dllPathName);

	    ULNativeSupport.initUtils(_sqlAnyDirectory);

	    _isDLLLoaded = true;
	} catch (Throwable e) {
	    // The error is shown, but startup goes on and disables only what depends on this DLL.
	    showError(MessageText.format(
                     getString("ERRM_NO_SCJSERV"), new Object[]{dllPathName}));
	    _isDLLLoaded = false;
	}

	// These only test that the file exists; nothing is loaded, so true does not prove the DLL will
	// load.
	_isFipsAvailable = findDLL("mlcrsafips", "FIPS");

	_isEccAvailable = findDLL("mlcecc", "ECC");

	_isRsaAvailable = findDLL("mlcrsa", "RSA");

	_isFipsDBAvailable = findDLL("ulfips", "FIPS DB");

	// Try to load ulscp10.dll
	dllPathName = _sqlAnyDirectory + File.separator +
                            "win32" + File.separator + 
                            "ulscp" + String.valueOf(10) + ".dll";
	// Loaded independently of ulhltool, so either flag can be true without the other.
	try {
	    System.load(dllPathName);

	    _isAdminDLLLoaded = true;
	} catch (Throwable e) {
	    showError(MessageText.format(
                     getString("ERRM_NO_SCULADMIN"), new Object[]{dllPathName}));
	    _isAdminDLLLoaded = false;
	}

	startupASA();
    }

    /**
     * Only defer to ASA to startup itself plus it's related components
     */
    static void startupASA() {
        ASAConnect.disableDBLIBLoading();

	// Load failures are swallowed; the check below supplies the fallback.
	if (!isUtilityDLLLoaded()) {
	    try {
		loadUtilityDLL(_sqlAnyDirectory);
	    } catch (Throwable t) {
	    }
	}

        // Checked again rather than using else, because the load just above may have succeeded.
        if (isUtilityDLLLoaded()) {
            try {
                _defaultCollation = NativeSupport.getDefaultCollation();
            } catch (UnsatisfiedLinkError e) {
                _defaultCollation = "1252LATIN1";
            }
        } else {
            _defaultCollation = "1252LATIN1";
        }
    }

    /**
     * Returns true only when <dir>\win32\<dllName>10.dll exists. Any exception while checking
     * counts as absent.
     */
    private static boolean findDLL(String dllName, String reason) {
	String dllFileName = dllName + String.valueOf(10) + ".dll";
        String dllPathName = _sqlAnyDirectory + File.separator +
                            "win32" + File.separator + 
                            dllFileName;
	try {
	    File file = new File(dllPathName);
	    if (!file.exists()) {
		return false;
	    }

	    return true;
	} catch (Throwable t) {
	    return false;
	}
    }

    static SCProvider4 getProvider() {
	return _ulPlugin;
    }

    static SCProfile getProfile() {
	return _profile;
    }

    static boolean isDLLLoaded() {
	return _isDLLLoaded;
    }

    static boolean isAdminDLLLoaded() {
	return _isAdminDLLLoaded;
    }

    static boolean isFipsAvailable() {
       return _isFipsAvailable;
    }

    static boolean isEccAvailable() {
       return _isEccAvailable;
    }

    static boolean isRsaAvailable() {
       return _isRsaAvailable;
    }

    static boolean isFipsDBAvailable() {
       return _isFipsDBAvailable;
    }

    static String getDefaultCollation() {
	return _defaultCollation;
    }

    static ProviderBO getProviderBO() {
	return _providerBO;
    }

    static void setProviderBO(ProviderBO providerBO) {
	_providerBO = providerBO;
    }

    static String getSQLAnyDirectory() {
	return _sqlAnyDirectory;
    }

    /**
     * BUNDLE_1 wins when both bundles hold the id. Returns null when neither does. id must not be
     * null, since ResourceBundle rejects it with an exception that is not caught here.
     */
    public static String getString(String id) {
	try {
	    String text;
	    try {
		text = BUNDLE_1.getString(id);
		return text;
	    } catch (MissingResourceException e) {
	    }
	    text = BUNDLE_2.getString(id);
	    return text;
	} catch (MissingResourceException e) {
	    return null;
	}
    }

    /**
     * The dialog text is msg, a newline, and the exception message with its ODBC header removed.
     * The details keep the raw message plus SQLCODE and SQLSTATE.
     */
    static void showSQLException(Container parent, SQLException e, String msg) {
        StringBuffer errorMsg = new StringBuffer(128);
        StringBuffer detailsMsg = new StringBuffer(128);
	String exceptionMsg = e.getMessage();

        errorMsg.append(msg);
	errorMsg.append('\n');

        if (exceptionMsg != null && exceptionMsg.length() > 0) {
            // strip ODBC error header from message
            Matcher matcher = REGEX_ERRMSG.matcher(exceptionMsg);
            // find() can match only at the start because of the \A anchor. A message that is all
            // header leaves nothing after msg.
            if (matcher.find())
                errorMsg.append(exceptionMsg.substring(matcher.end()));
            else
                errorMsg.append(exceptionMsg);
        } else
            errorMsg.append(getString("ERRM_UNKNOWN_ERROR"));

        detailsMsg.append(exceptionMsg);
        detailsMsg.append("\nSQLCODE: ").append(e.getErrorCode());
        detailsMsg.append("\nSQLSTATE: ").append(e.getSQLState());

        _viewerSupport.showDetailsErrorDialog(parent, errorMsg.toString(),
                                              detailsMsg.toString());
    }

    static void showSQLException(SQLException e, String msg) {
        showSQLException(getViewerFrame(), e, msg);
    }

    static void handleSQLException(SQLException e, Database database, String msg) {
        handleSQLException(getViewerFrame(), e, database, msg);
    }

    /**
     * A suspected dropped connection shows no dialog with msg; it is only probed and possibly
     * disconnected.
     */
    static void handleSQLException(Container parent, SQLException e,
                                   Database database, String msg) {
        // Check if the SQLException is because the connection was explicitly closed
        // (i.e., by opening another editor or when the connection was dropped
        if (isClosedConnectionException(e, database))
            deleteClosedConnections(parent, database);
        else
            showSQLException(parent, e, msg);
    }

    static void handleSQLAnyException(SQLAnyException e, Database database) {
	handleSQLAnyException(getViewerFrame(), e, database);
    }

    /**
     * No cause gives a plain message; a SQLException cause goes through the dropped-connection
     * check; any other cause shows details.
     */
    static void handleSQLAnyException(Window parent, SQLAnyException e,
				      Database database) {
	Throwable cause = e.getCause();
	String msg = e.getMessage();
        if (cause == null)
            showError(parent, msg);
        else if (cause instanceof SQLException)
            handleSQLException(parent, (SQLException)cause, database, msg);
        else
            showDetailsError(parent, cause, msg);
    }

    /**
     * Checks if the SQLException is because the connection has been (silently)
     * dropped. The underlying connection can be closed silently in two 
     * scenarios:
     * - The user opens another editor (i.e., SQL Editor, Table Designer) with
     * the same connection.
     * - The connection is forcefully dropped by the server
     * @param e The SQLException that could be thrown because the connection
     *          has been closed
     * @param database The database that the exception was thrown against
     * @return true if the connection has been dropped, false otherwise
     */
    static boolean isClosedConnectionException(SQLException e,
                                               Database database) {
        // Without a database, nothing counts as a dropped connection.
        if (database == null)
            return false;

        database.getULConnection();

        String sqlState = e.getSQLState();
        int sqlCode = e.getErrorCode();
        // An exception without a SQLSTATE is never treated as a dropped connection.
        if (sqlState == null) {
            return false;
        }

        // Check if the SQLState and SQLCODE equals those for a dropped 
        // connection
        SQLExceptionInfo sqlExceptionInfo;

        // A match needs both the SQLSTATE and the SQLCODE, so "HY000" counts as a dropped
        // connection only with code -308.
        int n = SQLEX_INFO_JDBC_ODBC.length;
        for (int i=0; i<n; i++) {
            sqlExceptionInfo = SQLEX_INFO_JDBC_ODBC[i];
            if (sqlState.equals(sqlExceptionInfo.sqlState))
                if (sqlCode == sqlExceptionInfo.sqlCode)
                    return true;
        }

        return false;
    }

    /**
     * Checks if the connection has been closed without calling disconnect.
     * Under such circumstances, any SQL statements on the connection will
     * cause an exception. This method executes a 'COMMIT' statement to see if
     * the exception is caused by this scenario.
     * @param parent The parent for the error message if the connection was
     *               indeed closed.
     * @param database The database that the connection belongs to
     */ 
    private static void deleteClosedConnections(Container parent,
                                                Database database) {
        // Runs COMMIT as a probe. If the probe succeeds, or fails for some other reason, nothing
        // is shown for the original exception.
        try {
            database.execute(SQL_TEST_CONNECTION);
        } catch (SQLException f) {
            // Check if it was caused by closing the connection forcefully
             if (isClosedConnectionException(f, database))
             {
                showError(getViewerFrame(),
                          MessageText.format(
                          getString("ERRM_CONNECTION_CLOSED"),
                          new Object[]{database.getName()} ) );
                // Unregisters the connection but leaves the tree as it is. The error above is
                // shown before the disconnect.
                disconnect(getViewerFrame(), database, true, false);
             }
        }
    }

    /**
     * Returns the live shared vector, not a copy.
     */
    static Vector getTableEditorPanels() {
	return _tableEditorPanels;
    }

    static void addTableEditorPanel(TableEditorPanel tableEditorPanel) {
	_tableEditorPanels.add(tableEditorPanel);
    }

    static void removeTableEditorPanel(TableEditorPanel tableEditorPanel) {
	_tableEditorPanels.remove(tableEditorPanel);
    }

    static Vector getResultSetPanels() {
	return _resultSetPanels;
    }

    static void addResultSetPanel(ResultSetDetailsPanel resultSetDetailsPanel) {
	_resultSetPanels.add(resultSetDetailsPanel);
    }

    static void removeResultSetPanel(
		    ResultSetDetailsPanel resultSetDetailsPanel) {
	_resultSetPanels.remove(resultSetDetailsPanel);
    }

    static boolean openResultSetPanelQueries() {
	// Walks backwards, so if a call removes its own panel the remaining ones are still visited. It
	// stops at the first refusal, and panels already visited stay opened.
	for (int i = _resultSetPanels.size() - 1; i >= 0; --i) {
	    ResultSetDetailsPanel resultSetDetailsPanel = _resultSetPanels.get(i);
	    if (!resultSetDetailsPanel.openQuery()) {
		return false;
	    }
	}

	return true;
    }

    static boolean closeResultSetPanelQueries() {
	// Same rule as openResultSetPanelQueries: stops at the first refusal, and panels already
	// closed stay closed.
	for (int i = _resultSetPanels.size() - 1; i >= 0; --i) {
	    ResultSetDetailsPanel resultSetDetailsPanel = _resultSetPanels.get(i);
	    if (!resultSetDetailsPanel.closeQuery()) {
		return false;
	    }
	}

	return true;
    }

    /**
     * A null database means every panel. Table editors are asked before result set panels.
     * Returning false can leave earlier panels already deactivated.
     */
    static boolean closeEditors(Database database) {
	for (int i = _tableEditorPanels.size() - 1; i >= 0; --i) {
	    TableEditorPanel tableEditorPanel = _tableEditorPanels.get(i);
	    if (database == null || tableEditorPanel.getDatabase() == database) {
		if (!tableEditorPanel.onKillActiveNotification()) {
		    return false;
		}
	    }
	}
 
	for (int i = _resultSetPanels.size() - 1; i >= 0; --i) {
	    ResultSetDetailsPanel resultSetDetailsPanel = _resultSetPanels.get(i);
	    if (database == null || resultSetDetailsPanel.getDatabase() == database) {
		if (!resultSetDetailsPanel.onKillActiveNotification()) {
		    return false;
		}
	    }
	}

	return true;
    }

    /**
     * A value read from the environment is cached. While the variable is unset, the result stays
     * null and is read again on each call.
     */
    public static String getULSQLConnect() {
	if (_ulSQLConnect != null) {
	    return _ulSQLConnect;
	}

	_ulSQLConnect = System.getenv(STR_ULSQLCONNECT);
	return _ulSQLConnect;
    }

    /**
     * Return the connection info based on the ULSQLCONNECT environment
     * variable.
     * @return ULSQLCONNECT environment connection info.
     */
    static UltraLiteConnectionInfo getULSQLConnectConnectionInfo() {
        // A fresh object on every call. An unset or empty ULSQLCONNECT leaves it at its defaults.
        UltraLiteConnectionInfo connectionInfo = new UltraLiteConnectionInfo();

	String sqlConnect = getULSQLConnect();
	if (sqlConnect != null && sqlConnect.length() > 0) {
	    connectionInfo.mergeConnectionString(sqlConnect);
	}

        return connectionInfo;
    }

    /**
     * Get the connection info based on the ULSQLCONNECT environment
     * variable. If the default connection info has not been initialised it
     * is initialised and retuned.
     * @return default connection info (based on ULSQLCONNECT)
     */
    static UltraLiteConnectionInfo getDefaultConnectionInfo() {
 	// Built once. The ULSQLCONNECT password is remembered here so updateDefaultConnectionInfo can
 	// tell it apart from a typed password.
 	if (_defaultConnectionInfo == null) {
            _defaultConnectionInfo = getULSQLConnectConnectionInfo();
	    _sqlConnectPassword = _defaultConnectionInfo.getPassword();
	}

	return _defaultConnectionInfo;
    }

    /**
     * Update the default connection info.
     */
    static void updateDefaultConnectionInfo(
                UltraLiteConnectionInfo connectionInfo) {
	// The password is cleared on the clone, not on the caller's object.
	_defaultConnectionInfo = (UltraLiteConnectionInfo)connectionInfo.clone();
	if (!SQLAnyUtils.equals(_defaultConnectionInfo.getPassword(),
				_sqlConnectPassword)) {
	    // Don't store the password in the connection info, unless it is
	    // the password of ULSQLCONNECT.
	    _defaultConnectionInfo.setPassword(null);
	}
    }

    /**
     * Create a Logon Source for the given connection info
     * @param connectionInfo Connection info to use
     * @return The logon source
     */
    static LogonSource createLogonSource(UltraLiteConnectionInfo connectionInfo) {
        LogonSource logonSource = new UltraLiteDatabaseSource();
        logonSource.setInitialConnectionInfo(connectionInfo);
	logonSource.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
				  SQLAnyHelpManager.getHelpPrefix(),
				  SQLAnyHelpManager.getHelpSuffix() );
        return logonSource;
    }

    /**
     * Create a Logon Source for the given connection info
     * @param connectionInfo Connection info to use
     * @return The logon source
     */
    static LogonSource createLogonSource(ASAConnectionInfo connectionInfo) {
        LogonSource logonSource = new ASADatabaseSource();
        logonSource.setInitialConnectionInfo(connectionInfo);
	logonSource.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
				  SQLAnyHelpManager.getHelpPrefix(),
				  SQLAnyHelpManager.getHelpSuffix() );
        return logonSource;
    }


    /**
     * Connect to a database using the given parameters. If no parameters are
     * supplede, the user is prompted for them. If the given parameters are
     * incomplete, an appropriate dialog (determined by the 'showDialog
     * parameter) prompts to complete them. If the connection is established,
     * the resulting Database properties are registered with the Sybase Central
     * framework.
     * @param window The parent for all dialog boxes
     * @param initialConnectionInfo The initial parameters for the connection
     * @param showDialog If true and the parameters are incomplete, a login
     *                   dialog is presented; otherwise, a connection failure
     *                   dialog is presented.
     * @param registerConnection Indicates whether the connection should be
     *                           registered in the Sybase Central framework.
     * @return The resulting Database connection if one was established; null
     *         otherwise
     */
    static Database connect(Window window,
			    UltraLiteConnectionInfo initialConnectionInfo,
                            boolean showDialog,
			    boolean registerConnection,
                            String title) {
        // Display the connection dialog to the user
        LogonSource logonSources[];
	// A null argument starts the dialog from the ULSQLCONNECT-based default.
	if (initialConnectionInfo == null) {
            logonSources = new LogonSource[] 
                {createLogonSource(getDefaultConnectionInfo())};
        } else {
            logonSources = new LogonSource[] 
                {createLogonSource(initialConnectionInfo)};
        }

	ConnectionClient connectionClient = new ConnectionClient(true);

	// Index 0 selects the single source. The last argument is 0 when showDialog is true and 1
	// otherwise.
	LogonDialogFactory.create(window,
                                  title,
                                  getViewerFrame().getIconImage(),
                                  logonSources,
                                  0, /* Start with the default user/alias */
                                  connectionClient,
                                  showDialog ? 0 : 1);

        // On cancel or failure, neither the default info nor the registrations change.
        if (!connectionClient.isOK())
            return null;

	// The remembered default changes only when the dialog started from it. Explicitly passed info
	// never becomes the default.
	if (initialConnectionInfo == null) {
	    updateDefaultConnectionInfo(connectionClient.getConnectionInfo());
	}

	Database database = connectionClient.getDatabase();
	String databaseName = database.getName();
	database.getULConnection();

	// Duplicates are found by database name among registered connections, whatever
	// registerConnection is. The new connection is then disconnected with updateTree true, and it
	// is not unregistered because it was never registered.
	for (int i = 0; i < _registeredConnections.size(); i++) {
	    Database connectedDatabase = _registeredConnections.get(i);
	    if (connectedDatabase.getName().equals(databaseName)) {
		showError(getString("ERRM_ALREADY_CONNECTED"));
		disconnect(window, database, false, true);
		return null;
	    }
	}

	// Order: framework registration, then the tree refresh, then the design details.
	if (registerConnection) {
	    registerConnection(database);
	    _providerBO.refreshServerBO(database, true);
	    _ulPlugin.getDesignDetails().addDatabase(database);
	}

        return database;
    }

    /**
     * Connect to a database using the given parameters. If no parameters are
     * supplede, the user is prompted for them. If the given parameters are
     * incomplete, an appropriate dialog (determined by the 'showDialog
     * parameter) prompts to complete them.
     * @param window The parent for all dialog boxes
     * @param initialConnectionInfo The initial parameters for the connection
     * @param showDialog If true and the parameters are incomplete, a login
     *                   dialog is presented; otherwise, a connection failure
     *                   dialog is presented.
     * @param registerConnection Not used.
     * @return The resulting connection if one was established; null
     *         otherwise
     */
    static Connection connectASA(Window window,
			    ASAConnectionInfo initialConnectionInfo,
                            boolean showDialog,
			    boolean registerConnection,
                            String title) {
        // Display the connection dialog to the user
        LogonSource logonSources[];
	if (initialConnectionInfo == null) {
            logonSources = new LogonSource[] 
                {createLogonSource(getSQLConnectConnectionInfo())};
        } else {
            logonSources = new LogonSource[] 
                {createLogonSource(initialConnectionInfo)};
        }

	ConnectionClient connectionClient = new ConnectionClient(true);

	LogonDialogFactory.create(window,
                                  title,
                                  getViewerFrame().getIconImage(),
                                  logonSources,
                                  0, /* Start with the default user/alias */
                                  connectionClient,
                                  showDialog ? 0 : 1);

        if (!connectionClient.isOK())
            return null;

	if (initialConnectionInfo != null) {
	    connectionClient.getASAConnectionInfo().copy(initialConnectionInfo);
	}

        return connectionClient.getConnection();
    }

    /**
     * Disconnect from the given Database. The connection is disconnected from
     * Sybase Central and the underlying connection is disconnected.
     * @param window The parent for all dialog boxes
     * @param database The Database to disconnect
     * @param unregisterConnection Indicates whether the connection should be
     *                             unregistered in the Sybase Central framework.
     * @param updateTree Update to server in Plugin's Folders tab
     */
    static void disconnect(Window window,
			   Database database,
			   boolean unregisterConnection,
			   boolean updateTree) {
	// The database leaves the design details before its connection is closed.
	_ulPlugin.getDesignDetails().removeDatabase(database);
        database.disconnect();
        if (unregisterConnection) {
            unregisterConnection(database);
        }
	if (updateTree) {
	    _providerBO.refreshServerBO(database, false);
	}
    }

    /**
     * Disconnect from all database connections.
     */
    static void disconnectAll() {
        // Walks backwards because unregisterConnection removes each entry from this same vector.
        // Unlike disconnect(), this does not touch the design details or the tree.
        for (int i = _registeredConnections.size() - 1; i >= 0; i--) {
	   Database database = _registeredConnections.get(i);
	   database.disconnect();
	   unregisterConnection(database);
        }
    }

    static Iterator getRegisteredConnections() {
        return _registeredConnections.iterator();
    }

    /**
     * Register a connection with Sybase Central so it shows up in the left
     * hand pane and to generate connection/disconnection events.
     */
    static void registerConnection(Database database) {
	// The description reads "<database name> - <current user>".
	String connectionName = database.getULConnection()
                                    .getConnectionInfo()
                                    .getConnectionName();

	// Add the current user
	String description = database.getName() +
			     STR_SPACE_DASH_SPACE + database.getCurrentUser();

	_viewerSupport.registerConnection(_ulPlugin, connectionName,
            description, database);
        // Added to the local list only after the framework accepted the registration.
        _registeredConnections.add(database);
    }

    /**
     * Unregister a connection with Sybase Central so it no longer shows up in
     * the left hand pane.
     * @param database The connection to unregister
     */
    static void unregisterConnection(Database database) {
        _registeredConnections.remove(database);
        _viewerSupport.unregisterConnection(database);
    }

    /*
     * Returns a mapping from non-deprecated collation names to their descriptions.
     * Uses SupportedCollations.LIST and NativeSupport.getCollations().
     * Can only be called once the ultralite api has been initialised.
     */
    static String [][] getULNonDeprecatedCollations() {
	// Computed once and cached. Later changes to the native list are not seen.
	if (_nonDeprecatedCollations != null) {
	    return _nonDeprecatedCollations;
	}

	Vector collations = NativeSupport.getCollations();
	int n = collations.size();

	// Set of supported collation names
	int numRtn = SupportedCollations.LIST.length;
	HashSet<String> supported = new HashSet(numRtn);
	for (int i=0; i<numRtn; i++)
	    supported.add(SupportedCollations.LIST[i][0]);

	// One row per LIST entry. A matched name is removed from the set, so it is placed at most once
	// and j never passes numRtn. All rows are filled only when the names in LIST are distinct.
	String [][] collations2 = new String[numRtn][2]; // name, description
	int j = 0;
	for (int i=0; i<n; i++) {
	    String collation = (String)collations.get(i);
	    // Each native entry holds the name in its first 10 characters and the description from
	    // index 11. For example, "1252LATIN1 xyz" gives "1252LATIN1" and "xyz". Every entry must
	    // be at least 11 characters long.
	    String name = collation.substring(0, 10).trim();
 	    if (supported.contains(name)) {
		collations2[j][0] = name;
		collations2[j][1] = collation.substring(11).trim();
		j++;
		supported.remove(name);
	    }
	}

	// In case one supported collation cannot be found from the list of collations
	if (supported.size() > 0) {
	    // Supported names absent from the native list are appended with an empty description, in
	    // HashSet order.
	    Iterator<String> itr = supported.iterator();
	    while (itr.hasNext()) {
		collations2[j][0] = itr.next();
		collations2[j][1] = "";
		j++;
	    }
	}

	_nonDeprecatedCollations = collations2;

	return _nonDeprecatedCollations;
    }
    
    /**
     * Verifies that the given file name can be created by the UltraLite
     * native library. The checks include:
     * <ul>
     * <li> The directory portion of the file name exists. If not, the user is
     *      notified of this situation and given an opportunity to create the
     *      directory.
     * <li> The user does not attempt to check a 'wce:' file name on desktop
     *      systems.
     * <li> The file specified does not actually name an existing directory.
     * <li> The specified file does not already exist (thus preventing it from
     *      accidentally being overwritten).
     * </ul>
     * @return The verified file name on success; null on failure
     */
    public static String verifyOutputFile(Window parent,
                                                 String fileName,
                                                 boolean useAsConStrParm,
                                                 boolean allowWCE,
                                                 String invFileRes) {
        boolean onCE = false;

        // Check if a null file name was passed in
        if (fileName == null ||
            (useAsConStrParm &&
             !UltraLiteConnectionInfo.validParameter(fileName)))
        {
            showError(parent, getString(invFileRes));
            return null;
        }

        // The prefix test ignores case, so "WCE:\x.udb" counts as a CE name.
        onCE = fileName.regionMatches(true, 0, "wce:", 0, "wce:".length());

        // An allowed CE name is returned unchanged, with no canonicalizing and no further checks.
        if (allowWCE && onCE)
            return fileName;

        if (onCE) {
            showError(parent, getString("ERRM_INVALID_WCE"));
            return null;
        }

        // Now try to canonicalize the file name
	String outFileName = SQLAnyUtils.getCanonicalPath(fileName);
        // Checked again because canonicalizing can change the text that was validated above.
        if (outFileName == null ||
            (useAsConStrParm && 
             !UltraLiteConnectionInfo.validParameter(outFileName)))
        {
            showError(parent, MessageText.format(
                                 getString(invFileRes),
                                 new Object[]{outFileName} ) );
            return null;
        }

        // Check if the file name specifies an existing directory
        if (SQLAnyUtils.isExistingDirectory(outFileName)) {
            showError(parent, MessageText.format(
                                 getString("ERRM_FILE_IS_DIRECTORY"),
                                 new Object[]{fileName} ) );
            return null;
        }

        // check if directory containing output file exists
	String newDirectoryName = SQLAnyUtils.getDirectoryFromPath(outFileName);
 	if (!SQLAnyUtils.isExistingDirectory(newDirectoryName))
        {
	    String question = MessageText.format(getString("QUES_CONFIRM_CREATE_DIRECTORY"), 
						 new Object[] { newDirectoryName } );
	    // Any answer other than 0 abandons the file name without creating the directory.
	    if (showQuestionYesNo(parent, question) != 0)
            	return null;

	    if (!SQLAnyUtils.createDirectory(newDirectoryName)) {
                showError(parent, MessageText.format(
				    getString("ERRM_CREATE_DIRECTORY_FAILED"), 
				    new Object[] { newDirectoryName }) );
                return null;
	    }
	}

        // Check if such a file already exists
        if (SQLAnyUtils.isExistingFile(outFileName)) {
            showError(parent, MessageText.format(
                                   getString("ERRM_FILE_EXISTS"),
                                   new Object[]{fileName}      ) );
            return null;
        }
        // Returns the canonical path, not the name passed in.
        return outFileName;
    }

    /**
     * Verifies that the specified file name names an existing file.
     * @return The canonical file name on success; null on failure
     */
    public static String verifyInputFile(Window parent,
                                         String fileName,
                                         boolean useAsConStrParm,
                                         String invFileRes) {
        // Check if a null file name was passed in
        if (fileName == null ||
            (useAsConStrParm &&
             !UltraLiteConnectionInfo.validParameter(fileName)))
        {
            showError(parent, getString(invFileRes));
            return null;
        }

        // Now try to canonicalize the file name
	String outFileName = SQLAnyUtils.getCanonicalPath(fileName);
        // Same checks as verifyOutputFile, but CE names get no special treatment here.
        if (outFileName == null ||
            (useAsConStrParm &&
             !UltraLiteConnectionInfo.validParameter(outFileName))) {
            showError(parent, getString(invFileRes));
            return null;
        }

        // Check if the file name specifies an existing directory
        if (SQLAnyUtils.isExistingDirectory(outFileName)) {
            showError(parent, MessageText.format(
                                 getString("ERRM_FILE_IS_DIRECTORY"),
                                 new Object[]{outFileName} ) );
            return null;
        }

        // Check if such a file exists
        if (!SQLAnyUtils.isExistingFile(outFileName))
        {
            // The file must already exist. No directory is ever created here.
            showError(parent, MessageText.format(
                                   getString("ERRM_FILE_DOES_NOT_EXIST"),
                                   new Object[]{outFileName}      ) );
            return null;
        }
        return outFileName;
    }


    /**
     * SQLExceptionInfo is used to identify SQLException's by their
     * SQLStates and SQLCodes.
     */
    static class SQLExceptionInfo {
        String sqlState;
        int sqlCode;
        
        SQLExceptionInfo(String sqlState, int sqlCode) {
            this.sqlState = sqlState;
            this.sqlCode = sqlCode;
        }
    }
}
