package welredex.ultralite;

//------------------------------------------------------------------------
/**
 * Data type.
 */
public class Domain extends DatabaseObject
{

	/**
	 * Constant for specifying null value allowed.
	 */
	public static final byte NULLS_YES = 0;

	/**
	 * Constant for specifying null value not allowed.
	 */
	public static final byte NULLS_NO = 1;

	/**
	 * Constant for specifying default null value allowed setting.
	 */
	public static final byte NULLS_DEFAULT = 2;

	//------------------------------------------------------------------------
	/**
	 * Constructor.
	 * 
	 * @param database The database.
	 */
	public Domain(Database database)
	{
		// Only the database is stored. The id, name and creator stay at their defaults.
		super(database);
	}

	//------------------------------------------------------------------------
	/**
	 * Get the domain ID.
	 * 
	 * @return The domain ID.
	 */
	public short getId()
	{
		// No method of this class sets _isLoaded, so on a Domain this always returns 0.
		if (!_isLoaded)
			return 0;
		return _id;
	}

	//------------------------------------------------------------------------
	/**
	 * Get the domain name.
	 * 
	 * @return The domain name.
	 */
	public String getName()
	{
		// The result is null until setName is called.
		return _name;
	}

	//------------------------------------------------------------------------
	/**
	 * Set the domain name.
	 * 
	 * @param name The domain name.
	 */
	public void setName(String name)
	{
		// A name can only be set while the domain is unloaded. On a Domain that is always the
		// case, so every call takes effect.
		if (_isLoaded)
			return;
		_name = name;
	}

	//------------------------------------------------------------------------
	/**
	 * Get the creator of this domain type.
	 * 
	 * @return The domain creator.
	 */
	public String getCreator()
	{
		return _creator;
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
		// No support for attaching to an existing domain.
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
		// No support for loading a domain.
	}

	//------------------------------------------------------------------------
	/**
	 * Create this domain type.
	 * 
	 * @throws java.sql.SQLException
	 */
	public void create()
		throws java.sql.SQLException
	{
		// No support for adding a domain.
	}

	//------------------------------------------------------------------------
	/**
	 * Begin a modify operation.
	 */
	public void beginModify()
	{
		// No modification support.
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
		// No modification support.
		return false;
	}

	//------------------------------------------------------------------------
	/**
	 * Cancel a modify operation.
	 */
	public void cancelModify()
	{
		// No modification support.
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
		// No domain deletion support.
	}

	//------------------------------------------------------------------------
	/**
	 * Create a duplicate of this object.
	 * 
	 * @return The duplicate object.
	 * @throws java.sql.SQLException
	 */
	public Domain duplicate()
		throws java.sql.SQLException
	{
		// The copy carries only the database. The name and creator are not copied, so a copy's
		// getName returns null.
		Domain domain = new Domain(_database);
		return domain;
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
		// No support for getting the SQL script for this object.
		return null;
	}

	/**
	 * The ID of the domain.
	 */
	private short _id;

	/**
	 * The name of the domain.
	 */
	private String _name;

	/**
	 * The creator of the domain.
	 */
	private String _creator;
}
