package welredex.ultralite;

//------------------------------------------------------------------------
/**
 * Connection option.
 */
public class DatabaseOption extends DatabaseObject
{

	//------------------------------------------------------------------------
	/**
	 * Constructor.
	 * 
	 * @param database The database.
	 * @param optionName The option name.
	 * @param id The option ID.
	 * @param value The value.
	 * @param known true if known, false otherwise.
	 */
	public DatabaseOption(Database database, String optionName, int id, String value,
			boolean known)
	{
		// The database must be passed up first, because the base class stores it for every later
		// delegated call.
		super(database);
		
		_optionName = optionName;
		_id = id;
		_value = value;
		// The cache starts equal to the value, so a new option reports isModified false until
		// setOptionValue changes it.
		_valueCache = _value;
		_known = known;
		// An option is built from values already read, so it counts as loaded at once. load()
		// never changes that.
		_isLoaded = true;
	}

	//------------------------------------------------------------------------
	/**
	 * Get the option name.
	 * 
	 * @return The option name.
	 */
	public String getOptionName()
	{
		if (!_isLoaded)
			return null;
		return _optionName;
	}

	//------------------------------------------------------------------------
	/**
	 * Get the option value.
	 * 
	 * @return The option value.
	 */
	public String getOptionValue()
	{
		if (!_isLoaded)
			return null;
		return _value;
	}

	//------------------------------------------------------------------------
	/**
	 * Set the option value.
	 * 
	 * @param value The option value.
	 */
	public void setOptionValue(String value)
	{
		// This is not checked against _isLoaded. The change stays local until doModify writes it
		// to the database.
		_value = value;
	}

	//------------------------------------------------------------------------
	/**
	 * Check if the option is modified.
	 * 
	 * @return true if modified, false otherwise.
	 */
	public boolean isModified()
	{
		// The comparison is against the value saved at construction, at the last beginModify, or
		// after the last successful write.
		return !com.sybase.sqlanywhere.util.SQLAnyUtils.equals(_value,
				_valueCache);
	}

	//------------------------------------------------------------------------
	/**
	 * Check if the option is known.
	 * 
	 * @return true if known, false otherwise.
	 */
	public boolean isKnown()
	{
		return _known;
	}

	//////////////////////////////////////////////////////////////////////////////

	//------------------------------------------------------------------------
	/**
	 * Load this object from the catalog.
	 * 
	 * @throws java.sql.SQLException
	 */
	public void load()
		throws java.sql.SQLException
	{
	}

	//------------------------------------------------------------------------
	/**
	 * Load this object from a data source.
	 * 
	 * @param query The query.
	 */
	public void load(SQLQuery query)
		throws java.sql.SQLException
	{
		_isLoaded = true;
	}

	//------------------------------------------------------------------------
	/**
	 * Create this object.
	 * 
	 * @throws java.sql.SQLException
	 */
	public void create()
		throws java.sql.SQLException
	{
		// No support for creation of new options.
	}

	//------------------------------------------------------------------------
	/**
	 * Begin a modify operation.
	 */
	public void beginModify()
	{
		// This snapshot is what cancelModify restores and what isModified compares against.
		_valueCache = _value;
	}

	//------------------------------------------------------------------------
	/**
	 * Perform a modify operation.
	 * 
	 * @return <b>true </b> if the modify operation was successful,
	 *         <b>false </b> otherwise.
	 * @throws java.sql.SQLException
	 */
	public boolean doModify()
		throws java.sql.SQLException
	{
		// An unchanged value counts as success and makes no database call.
		if (!isModified())
			return true;

		try
		{
			// The database returns the stored value, which replaces the local one. The cache
			// follows, so isModified is false afterwards.
			_value = _database.setDatabaseOption(_id, _value);
			_valueCache = _value;
		}
		catch (java.sql.SQLException e)
		{
			// The value goes back to the snapshot before the SQLException is rethrown.
			_value = _valueCache;
			throw e;
		}
		catch (java.lang.Throwable e)
		{
			// Any other failure is reverted in the same way, but reported as false instead of
			// thrown.
			_value = _valueCache;
			return false;
		}
		return true;
	}

	//------------------------------------------------------------------------
	/**
	 * Cancel a modify operation.
	 */
	public void cancelModify()
	{
		_value = _valueCache;
	}

	//------------------------------------------------------------------------
	/**
	 * Delete this object.
	 * 
	 * @throws java.sql.SQLException
	 */
	public void delete()
		throws java.sql.SQLException
	{
		// No option deletion support.
	}

	//------------------------------------------------------------------------
	/**
	 * Create a duplicate of this object.
	 * 
	 * @return The duplicate object.
	 * @throws java.sql.SQLException
	 */
	public DatabaseOption duplicate()
		throws java.sql.SQLException
	{
		// The copy's cache is set from the current value, so an unsaved edit on this option shows
		// as unmodified on the copy.
		DatabaseOption option = new DatabaseOption(_database, _optionName,
				_id, _value, _known);
		return option;
	}

	//------------------------------------------------------------------------
	/**
	 * Get the SQL create script for this object.
	 * 
	 * @return The SQL create script.
	 * @throws java.sql.SQLException
	 */
	public String getScript()
		throws java.sql.SQLException
	{
		return null;
	}

	//------------------------------------------------------------------------
	/**
	 * Convert the object to a string.
	 * 
	 * @return The converted object.
	 */
	public String toString()
	{
		return _optionName;
	}

	/**
	 * The option name.
	 */
	private String _optionName;

	/**
	 * The option value.
	 */
	private String _value;

	/**
	 * The cache of the option value.
	 */
	private String _valueCache;

	/**
	 * The ID passed to setDatabaseOption.
	 */
	private int _id;

	/**
	 * true if known, false otherwise.
	 */
	private boolean _known;
}
