package welredex.ultralite;

//------------------------------------------------------------------------
/**
 * The set of database options.
 */
public class DatabaseOptionSet extends DatabaseObjectSet
{

	//------------------------------------------------------------------------
	/**
	 * Constructor.
	 * 
	 * @param database The database.
	 */
	public DatabaseOptionSet(Database database)
	{
		super(database);
	}

	//------------------------------------------------------------------------
	/**
	 * Open the set.
	 * 
	 * @throws java.sql.SQLException
	 */
	public void open()
		throws java.sql.SQLException
	{
		// Opening again restarts at the first option.
		_pos = 0;
		_isOpened = true;
	}

	//------------------------------------------------------------------------
	/**
	 * Close the set.
	 * 
	 * @throws java.sql.SQLException
	 */
	public void close()
		throws java.sql.SQLException
	{
		_isOpened = false;
	}

	//------------------------------------------------------------------------
	/**
	 * Check if there is a next object in the set.
	 * 
	 * @return <b>true </b> if the next object exists, <b>false </b>
	 *         otherwise.
	 * @throws java.sql.SQLException
	 */
	public boolean hasNext()
		throws java.sql.SQLException
	{
		if (!_isOpened)
			return false;

		// -1 marks the end. next() sets it after handing out the last option.
		return _pos != -1;
	}

	//------------------------------------------------------------------------
	/**
	 * Get the next object.
	 * 
	 * @return The next object.
	 * @throws java.sql.SQLException
	 */
	public DatabaseOption next()
		throws java.sql.SQLException
	{
		if (!_isOpened || _pos == -1)
			return null;

		// The first option counts as known only when the database's options are not read-only. The
		// second is always known.
		boolean known = !_database.areOptionsReadOnly();
		DatabaseOption option = null;

		switch (_pos)
		{
			case 0:
				option = new DatabaseOption(_database, "global_database_id",
						ULNativeConnection.OPTION_GLOBAL_DB_ID,
						_database.getGlobalDBID(), known);
				// There are two options: position 0 gives the first, position 1 the second.
				_pos++;
				break;

			case 1:
				option = new DatabaseOption(_database, "ml_remote_id",
						ULNativeConnection.OPTION_REMOTE_ID, _database.getRemoteID(),
						true);
				// After the second option, hasNext reports false and next returns null until open
				// is called again.
				_pos = -1;
				break;
		}
		// The result is null when the set is closed or exhausted.
		return option;
	}

	/**
	 * The position in the set.
	 */
	int _pos;
}
