package welredex.ultralite;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Wraps one JDBC connection. The static registry of Database objects is shared by all instances
 * and is not synchronized.
 */
public class ULConnection
implements SQLListener
{
    // Counter for cursor names.  Used inside _createCursorName().
    private static int _cursorCount;
    
    // List of databases represented as Database objects.
    private static ArrayList<Database> _databases = new ArrayList<Database>();

    // List of SQL listeners.
    private Vector<SQLListener> _sqlListeners = new Vector<SQLListener>();
    
    // Connection object for this ULConnection.
    private Connection _connection;

    // Connection information for this ULConnection.
    private UltraLiteConnectionInfo _connectionInfo;
    
    // Did we install WelreDexMessageHandler?
    private boolean _isWelreDexMessageHandlerInstalled;
    
    // Name of the UltraLite database.
    private String _databaseName;
    
    // File name of the UltraLite database.
    private String _databaseFile;

    // Name of the connection.
    private String _connectionName;
    
    // ID for this connection.
    private int _connectionId;
    
    // Type of connection.
    private String _connectionType;   
    
    // Current statement (null if there isn't one).
    private Statement _currentStatement;    
    
    // Was the last statement cancelled?
    private boolean _wasLastStatementCancelled;

    /**
     * Adds the specified database to the list of managed databases.  Returns
     * the Database object if the database has been added.  Returns null if
     * the database couldn't be added.
     */    
    public static Database createDatabaseFromConnection(Connection connection, UltraLiteConnectionInfo info)
    {
        // Wrap the connection.
        ULConnection ulConnection;
        try {
            ulConnection = new ULConnection(connection, info);
        } catch(SQLException ex) {
        	return null;
        }

        // Add it to the list.
        Database database;
        try {
            // If this throws, null is returned and the registry is unchanged.
            database = new Database(ulConnection.getDatabaseName(), ulConnection);
        } catch(SQLException ex) {
            return null;
        }
        // Added only after both constructors succeed. No check is made for an existing entry, so
        // the find methods return the first match in registration order.
        _databases.add(database);
        
        return database;
    }

    /**
     * Disconnects the database and removes it from the list of managed
     * databases.
     */
    public static void disconnectFromDatabase(Database database)
    {
        // First, disconnect the connection to the UltraLite database.
        ULConnection ulConnection = database.getULConnection();
        
        // Listeners are told to stop tracing before the connection is closed. A listener that adds
        // or removes listeners from onStopTracing() breaks this for-each loop with
        // ConcurrentModificationException.
        Vector<SQLListener> sqlListeners = ulConnection.getSQLListeners();
        Connection connection = ulConnection.getConnection();
        for (SQLListener sqlListener : sqlListeners) {
            sqlListener.onStopTracing();
        }
        
        try
        {
            // A failed close is ignored so that the database is always removed from the registry.
            connection.close();
        }
        catch(SQLException ex)
        {
            // Don't care if there's an exception.
        }
    
        // Remove the database from the lists of databases.
        _databases.remove(database);
    }

    /**
     * Creates an SQL statement that can be used for querying the database.
     */
    public static Statement createStatement(Connection connection)
    throws SQLException
    {
        Statement statement = connection.createStatement();
        return statement;
    }

    /**
     * Returns the database represented by the specified DBF file; null if
     * the database isn't being managed.
     */
    public static Database findDatabaseByDBF(String databaseFile)
    {
        // Check the list of databases for a database with this file name
        int nNumDatabases = _databases.size();
        for(int nCurrentDatabase = 0; nCurrentDatabase < nNumDatabases; nCurrentDatabase++)
        {
            // Get the database to compare
            Database database = _databases.get(nCurrentDatabase);
            
            // Determine if the names match.
            if (SQLAnyUtils.equals(databaseFile, database.getFileName()))
                return database;
        }
        
        // Didn't find name.
        return null;
    }

    /**
     * Returns the database represented by the specified name; null if the
     * database isn't being managed.  The database is compared by name, not
     * by file name.  Use findDatabaseByDBF() to compare by file name.
     */
    public static Database findDatabaseByName(String databaseName)
    {
        // Check the list of databases for a database with this name
        int nNumDatabases = _databases.size();
        for(int nCurrentDatabase = 0; nCurrentDatabase < nNumDatabases; nCurrentDatabase++)
        {
            // Get the database to compare
            Database database = _databases.get(nCurrentDatabase);
            
            // Determine if the names match.
            if (SQLAnyUtils.equals(databaseName, database.getName()))
                return database;
        }
        
        // Didn't find name.
        return null;
    }

    /**
     * Returns the names of the UltraLite databases that are currently managed.
     */
    public static String[] getDatabaseNames()
    {
        int nNumDatabases = _databases.size();
        // An empty registry gives a zero-length array. Names appear in registration order.
        String[] strDatabases = new String[nNumDatabases];
        for(int i = 0; i < nNumDatabases; i++)
        {
            Database database = _databases.get(i);
            strDatabases[i] = database.getName();
        }
    
        return strDatabases;
    }

    /**
     * Returns a list containing all the UltraLite databases that are
     * currently being managed.
     */
    public static ArrayList<Database> getDatabases()
    {
        // Returns the live registry, not a copy, so changes made through it affect every lookup.
        return _databases;
    }

    /**
     * Returns the number of UltraLite databases being managed.
     */
    public static int getNumDatabases()
    {
        return _databases.size();
    }


    /**
     * Creates a ULConnection object (representing an UltraLite connection).
     */
    public ULConnection(Connection connection, UltraLiteConnectionInfo info)
	throws SQLException
    {
    	_connection = connection;
    	_connectionInfo = info;
    	_init();
    }

    /**
     * Initializes this ULConnection.
     */
    private void _init() throws SQLException
    {
        // The database name is the JDBC catalog of the wrapped connection.
        _databaseName = _connection.getCatalog();
        String databaseFile = _connectionInfo.getDatabaseFileName();
        // A null or blank file name leaves _databaseFile null and the connection info unchanged.
        if (databaseFile != null && databaseFile.trim().length() > 0) {
            // Paths starting with "wce:" in any letter case, such as "WCE:\db.udb", are kept
            // exactly as given. All other paths are canonicalized and written back into the
            // connection info, so both hold the same string.
            boolean onCE = databaseFile.regionMatches(true, 0, "wce:", 0, "wce:".length());
        	if (!onCE) {
                _databaseFile = SQLAnyUtils.getCanonicalPath(databaseFile);
                _connectionInfo.setDatabaseFileName(_databaseFile);
        	} else {
                _databaseFile = databaseFile;        		
        	}
        }
        _connectionName = _connectionInfo.getConnectionName();
    }
    
    /**
     * The native JDBC connection for this connection.
     */
    public Connection getConnection()
    {
    	return _connection;
    }

    /**
     * The native UltraLiteConnectionInfo for this connection.
     */
    public UltraLiteConnectionInfo getConnectionInfo()
    {
    	return _connectionInfo;
    }

    /**
     * Returns the file name of the underlying UltraLite database (DBF).
     */
    public String getDatabaseFile()
    {
        return _databaseFile;
    }

    /**
     * Sets the file name of the underlying UltraLite database (DBF).
     */
    public void setDatabaseFile(String databaseFile)
    {
        // Blank or null input is ignored and the previous file name is kept. Unlike _init(), the
        // connection info is updated for "wce:" paths as well.
        if (databaseFile != null && databaseFile.trim().length() > 0) {
            boolean onCE = databaseFile.regionMatches(true, 0, "wce:", 0, "wce:".length());
        	if (!onCE) {
                _databaseFile = SQLAnyUtils.getCanonicalPath(databaseFile);
        	} else {
                _databaseFile = databaseFile;
        	}
            _connectionInfo.setDatabaseFileName(_databaseFile);
        }
    }

    /**
     * Returns the name of the UltraLite database (the CATALOG).
     */
    public String getDatabaseName()
    {
        return _databaseName;
    }

    /**
     * Returns the name of the connection.
     */
    public String getConnectionName()
    {
        return _connectionName;
    }

    /**
     * Returns the DSN used during the connection (null if none was used).
     */
    public String getDSN()
    {
    	return _connectionInfo.getDSN();
    }

    /**
     * Returns the DSF used during the connection (null if none was used).
     */
    public String getDSF()
    {
    	return _connectionInfo.getDSF();
    }

    /**
     * Returns the native URL used during the connection (null if none was
     * used).
     */
    public String getNativeURL()
    {
    	return _connectionInfo.getNativeURL();
    }
    
    /**
     * Returns a boolean saying whether the last statement was cancelled.
     */
    public boolean wasLastStatementCancelled()
    {
        return _wasLastStatementCancelled;
    }

    /**
     * Prepares an identifier for insertion into an SQL string.
     */
    public String prepareIdentifier(String identifier)
    {
        // Same as quoteIdentifier() except for the fourth argument passed to SQLAnyUtils.quote.
        return SQLAnyUtils.quote(identifier, '\"', '\\', false, true);
    }

    /**
     * Prepares a string for insertion into an SQL string.
     */
    public String prepareString(String str)
    {
        return SQLAnyUtils.quote(str, '\'', '\\', false, true);
    }

    /**
     * Quotes an identifier and returns it.
     */
    public String quoteIdentifier(String identifier)
    {
        return SQLAnyUtils.quote(identifier, '\"', '\\', true, true);
    }

    /**
     * Quotes a string and returns it.
     */
    public String quoteString(String str)
    {
        return SQLAnyUtils.quote(str, '\'', '\\', true, true);
    }

    /**
     * Creates a query that can be used to query the database.  
     */
    public SQLQuery createQuery()
    {
        return new SQLQuery(this);
    }
    
    /**
     * Creates a statement.
     */
    public Statement createStatement()
    throws SQLException
    {
    	return createStatement(_connection);
    }
    
    public PreparedStatement prepareStatement(String sql)
    throws SQLException
    {
        PreparedStatement pstmt = null;
        
        pstmt = _connection.prepareStatement(sql);

        return pstmt;
    }

    /**
     * Checks the syntax of the specified SQL statement and returns null if
     * there are no syntax errors; otherwise, returns an error message.
     */
    public String checkSyntax(String sql)
    {
    	try
        {
            // Any SQLException message is returned, not only syntax errors; a successful prepare
            // counts as valid.
            _connection.prepareStatement(sql).close();
        }
        catch(SQLException ex)
        {
            return ex.getMessage();
        }
        
        return null;
    }

    /**
     * Runs any SQL and skips update counts until the first result set. If one is found, the
     * statement stays open and current, and the caller must close it and the result set. If none
     * is found, it returns null and closes the statement, even when the caller passed it in as
     * outStmt.
     */
    public ResultSet execute(String sql, Statement outStmt)
    throws SQLException
    {
        Statement stmt = null;
        ResultSet rs = null;

        // Create the cursor name.
        String cursorName = _createCursorName("sc_e");

        // Send the sql to the tracing mechanism.
        _traceSQL(sql, null, true, false);

        try
        {
            stmt = (outStmt != null) ? outStmt : createStatement();
            stmt.setCursorName(cursorName);
            _currentStatement = stmt;
            _wasLastStatementCancelled = false;
            boolean isResultSet = stmt.execute(sql);
            // JDBC signals the end of results only when getMoreResults() is false and
            // getUpdateCount() is -1, so both checks are needed to leave the loop.
            for(;;) {
                // If it is a ResultSet -- get it and break the loop
                // If it not a ResultSet or update count --> then we have reached end, break the loop
                if(isResultSet) {
                    rs = stmt.getResultSet();
                    break;
                }
                if(stmt.getUpdateCount() == -1) {
                    break;
                }
                isResultSet = stmt.getMoreResults();
            }
        }
        finally
        {
            // rs is still null after any exception too, so a failed execute also closes the
            // statement and clears the current statement.
            if (rs == null)
            {
                if (stmt != null)
                stmt.close();

                _currentStatement = null;
            }
        }

        return rs;
    }

    /**
     * Executes the specified query and returns the result set.
     */
    public ResultSet executeQuery(String sql, Statement outStmt)
    throws SQLException
    {
        // On success the statement stays open and current, and closing it is up to the caller. On
        // failure a statement created here is closed; a caller-supplied one stays open and current.
        Statement stmt;
        ResultSet rs;

        // Generate the cursor name.
        String cursorName = _createCursorName("sc_q");

        // Send the SQL to the tracing mechanism.
        _traceSQL(sql, null, true, false);

        stmt = (outStmt != null) ? outStmt :  createStatement();
        try
        {
            stmt.setCursorName(cursorName);
            
            _currentStatement = stmt;
            _wasLastStatementCancelled = false;
            rs = stmt.executeQuery(sql);
        }
        catch(SQLException ex)
        {
            if (outStmt == null)
            {
                stmt.close();
                _currentStatement = null;
            }
            throw ex;
        }
        
        return rs;
    }
    
    /**
     * Executes the specified update statement and returns row count.
     */
    public int executeUpdate(String sql, Statement outStmt)
    throws SQLException
    {
        // The statement is always closed, a caller-supplied outStmt included. The update runs
        // before commit(), so if commit throws, the change may still be pending and no row count
        // is returned.
        Statement stmt = null;
        int rows;

        // Generate the cursor name.
        String cursorName = _createCursorName("sc_u");

        // Send the SQL to the tracing mechanism.
        _traceSQL(sql, null, false, false);

        try
        {
            stmt = (outStmt != null) ? outStmt :  createStatement();
            stmt.setCursorName(cursorName);
            _currentStatement = stmt;
            _wasLastStatementCancelled = false;
            rows = stmt.executeUpdate(sql);

            // Commit any changes to the database.
            commit();
        }
        finally
        {
            if (stmt != null)
                stmt.close();

            _currentStatement = null;            
        }

        return rows;
    }
    
    /**
     * Executes the specified prepared update statement and returns row count.
     * The statement is not committed.
     */
    public int executeUpdate(PreparedStatement pstmt, String sql, String[] parms) throws SQLException
    {
        // pstmt is closed in finally, so a prepared statement can be used only once with this
        // method. Nothing is committed here, unlike executeUpdate(String, Statement).
        int rows;

        // Generate the cursor name.
        String cursorName = _createCursorName("sc_pu");

        // Send the SQL to the tracing mechanism.
        _traceSQL(sql, parms, false, false);

        try
        {
            pstmt.setCursorName(cursorName);
            _currentStatement = pstmt;
            _wasLastStatementCancelled = false;
            rows = pstmt.executeUpdate();
        }
        finally
        {
            if(pstmt != null) {
            	pstmt.close();
            }
            _currentStatement = null;            
        }

        return rows;
    }

    /**
     * Commits changes made in the current transaction (i.e. since the last
     * commit).
     */
    public void commit() throws SQLException
    {
    	// Under auto-commit each statement is already committed, so nothing is done.
    	if (!_connection.getAutoCommit()) {
    		_connection.commit();
    	}
    }
    

    /**
     * Cancels the statement that is currently executing on this connection.
     */
    public synchronized void cancelCurrentStatement()
    {
        try
        {
            if (_currentStatement != null)
                _currentStatement.cancel();
        }
        catch(Throwable ex)
        {
            // Intentionally ignored.
        }
        // The flag is set even when no statement is current or cancel() throws. The next execute*
        // call resets it to false.
        _wasLastStatementCancelled = true;
    }

    /**
     * Tells the connection that the following SQL statement(s) have been
     * commented out.
     */
    public void beginSQLComment()
    {
        _traceSQL("/*", null, false, true);
    }

    /**
     * Tells the connection that the SQL statement(s) have stopped being
     * commented.  This is used in cases where SQL statements have been
     * commented out.
     */
    public void endSQLComment()
    {
        _traceSQL("*/", null, false, true);
    }

    /**
     * Adds the specified SQL listener.
     */
    public void addSQLListener(SQLListener sqlListener)
    {
        // Duplicates are allowed; a listener added twice is notified twice, and remove() drops
        // only one occurrence.
        _sqlListeners.add(sqlListener);
    }

    /**
     * Removes the specified SQL listener.
     */
    public void removeSQLListener(SQLListener sqlListener)
    {
        _sqlListeners.remove(sqlListener);
    }

    /**
     * Gets all the SQL listeners.
     */
    public Vector<SQLListener> getSQLListeners()
    {
        // Returns the live Vector, so changes made through it affect later tracing.
        return _sqlListeners;
    }

    /**
     * See SQLListener.traceSQL().
     */
    public void traceSQL(String sql, String[] strTraceComments, boolean isSelect, boolean isDisplayed)
    {
    }

    /**
     * See SQLListener.onStopTracing().
     */
    public void onStopTracing()
    {
    }

    /**
     * Makes the inputted statement the 'current statement'.  (Note, this method
     * is package protected.)
     */
    void setCurrentStatement(Statement statement)
    {
        _currentStatement = statement;
    }
    
    /**
     * Creates a cursor name using the inputted string as a prefix.
     */
    private String _createCursorName(String prefix)
    {
        // Always updates _cursorCount, wrapping around to 0 after
        // Integer.MAX_VALUE.
        _cursorCount = (_cursorCount == Integer.MAX_VALUE ? 0 : (_cursorCount + 1));
        // _cursorCount is static and shared by all connections, so names are unique only across
        // the whole process and only until the counter wraps. If the counter is 41, the prefix
        // "sc_q" gives "sc_q42"; after 2147483647 the next name is "sc_q0".
        return prefix + _cursorCount;
    }

    /**
     * Passes the specified SQL statement to all the SQL listeners.
     */
    private void _traceSQL(String sql, String[] strParms, boolean isQuery, boolean isComment)
    {
        // Go through all the listeners.
        for (SQLListener sqlListener : _sqlListeners)
        {
            // Update the listener about the SQL statement.
            sqlListener.traceSQL(sql, strParms, isQuery, isComment);
        }
    }
}
