package welredex.ultralite;

//------------------------------------------------------------------------
/**
 * Common abstraction for Database objects.
 */
public abstract class DatabaseObject
{

	//------------------------------------------------------------------------
	/**
	 * Constructor.
	 * 
	 * @param database The database.
	 */
	public DatabaseObject(Database database)
	{
		// The reference is kept as given. Every helper below calls through it, so a null database
		// makes them throw NullPointerException.
		_database = database;
	}

	//------------------------------------------------------------------------
	/**
	 * Get the database.
	 * 
	 * @return The database.
	 */
	public Database getDatabase()
	{
		return _database;
	}

	//------------------------------------------------------------------------
	/**
	 * Set the database.
	 * 
	 * @param database The database.
	 */
	public void setDatabase(Database database)
	{
		// Later forwarding calls go to the new database. Loaded state and the subclass fields keep
		// their values.
		_database = database;
	}

	//------------------------------------------------------------------------
	/**
	 * Check if the object is loaded.
	 * 
	 * @return true if loaded, false otherwise.
	 */
	public boolean isLoaded()
	{
		// Only subclasses set this flag. Several getters return null or zero until it is true.
		return _isLoaded;
	}

	//------------------------------------------------------------------------
	/**
	 * Load this object from the catalog.
	 * 
	 * @throws java.sql.SQLException
	 */
	public abstract void load()
		throws java.sql.SQLException;

	//------------------------------------------------------------------------
	/**
	 * Load this object from a data source.
	 * 
	 * @param query The query.
	 */
	public abstract void load(SQLQuery query)
		throws java.sql.SQLException;

	//------------------------------------------------------------------------
	/**
	 * Create this object.
	 * 
	 * @throws java.sql.SQLException
	 */
	public abstract void create()
		throws java.sql.SQLException;

	//------------------------------------------------------------------------
	/**
	 * Begin a modify operation.
	 */
	public abstract void beginModify();

	//------------------------------------------------------------------------
	/**
	 * Perform a modify operation.
	 * 
	 * @return <b>true </b> if the modify operation was successful,
	 *         <b>false </b> otherwise.
	 * @throws java.sql.SQLException
	 */
	public abstract boolean doModify()
		throws java.sql.SQLException;

	//------------------------------------------------------------------------
	/**
	 * Cancel a modify operation.
	 */
	public abstract void cancelModify();

	//------------------------------------------------------------------------
	/**
	 * Delete this object.
	 * 
	 * @throws java.sql.SQLException
	 */
	public abstract void delete()
		throws java.sql.SQLException;

	//------------------------------------------------------------------------
	/**
	 * Create a duplicate of this object
	 * 
	 * @return The duplicate object.
	 */
	public abstract DatabaseObject duplicate()
		throws java.sql.SQLException;

	//------------------------------------------------------------------------
	/**
	 * Get the SQL create script for this object.
	 * 
	 * @return The SQL create script.
	 * @throws java.sql.SQLException
	 */
	public abstract String getScript()
		throws java.sql.SQLException;
	
	//------------------------------------------------------------------------
	/**
	 * Prepares the database identifier for inclusion in SQL queries.
	 * 
	 * @param name The name of the identifier.
	 * @return The prepared identifier.
	 */
	public String prepareIdentifier(String name) {
		// Identifier and string preparation, quoting, queries and statements are all delegated to
		// the owning database, so every object follows that database's rules.
		return _database.prepareIdentifier(name);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Prepares the string for inclusion in SQL queries.
	 * 
	 * @param name The string.
	 * @return The prepared string.
	 */
	public String prepareString(String name) {
		// The text is returned as the database prepares it. No escaping or quoting is added here.
		return _database.prepareString(name);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Quote an identifier.
	 * 
	 * @param name The name of the identifier to quote.
	 * @return The quoted identifier.
	 */
	public String quoteIdentifier(String name) {
		// Statement builders in subclasses pass every table, index and column name through here
		// before adding it to SQL text.
		return _database.quoteIdentifier(name);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Quote a string.
	 * 
	 * @param value The string to quote.
	 * @return The quoted string.
	 */
	public String quoteString(String value) {
		return _database.quoteString(value);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Create a query.
	 * 
	 * @return The query.
	 */
	public SQLQuery createQuery() {
		// A new query comes from the database on each call. The caller opens and closes it, as
		// Index.load does.
		return _database.createQuery();
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Create a statement.
	 * 
	 * @return The statement.
	 * @throws java.sql.SQLException
	 */
	public java.sql.Statement createStatement()
		throws java.sql.SQLException {
		// The statement comes straight from the database. This object keeps no reference to it.
		return _database.createStatement();
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Create a prepared statement.
	 * 
	 * @param sql The SQL string.
	 * @return The prepared statement.
	 * @throws java.sql.SQLException
	 */
	public java.sql.PreparedStatement prepareStatement(String sql)
		throws java.sql.SQLException
	{
		// The SQL text is passed unchanged to the database's prepareStatement.
		return _database.prepareStatement(sql);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Check the syntax of an SQL string.
	 * 
	 * @param identifier The SQL string to check.
	 * @return The result of the syntax check.
	 */
	public String checkSyntax(String identifier) {
		// The check is done by the database, and its result string is returned unchanged.
		return _database.checkSyntax(identifier);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Execute an SQL statement.
	 * 
	 * @param sql The SQL string to execute.
	 * @return The status.
	 * @throws java.sql.SQLException
	 */
	public int execute(String sql)
		throws java.sql.SQLException
	{
		// The status from the database is returned unchanged. Subclasses that build DDL call this
		// and ignore the result.
		return _database.execute(sql);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Execute an SQL statement.
	 * 
	 * @param sql The SQL string to execute.
	 * @param statement The statement.
	 * @return The status.
	 * @throws java.sql.SQLException
	 */
	public int execute(String sql, java.sql.Statement statement)
		throws java.sql.SQLException
	{
		// The caller supplies the statement to run on. It goes to the database together with the
		// SQL text.
		return _database.execute(sql, statement);
	}
	
	/////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Execute an SQL statement and commit it.
	 * 
	 * @param sql The SQL string to execute.
	 * @throws java.sql.SQLException
	 */
	public void executeWithCommit(String sql)
		throws java.sql.SQLException
	{
		// Executing and committing are both left to the database. This method adds no transaction
		// handling of its own.
		_database.executeWithCommit(sql);
	}
	
	/////////////////////////////////////////////////////////////////////////

	/**
	 * The database.
	 */
	protected Database _database;

	/**
	 * true if loaded, false otherwise.
	 */
	protected boolean _isLoaded;
}
