package welredex.common;

/**
 * Thrown when a property holds a value that cannot be read as the type asked for.
 */
public class InvalidPropertyException
	extends ChainedException
{
	private String key;
	private String value;

	public InvalidPropertyException(String key, String value)
	{
		this(key, value, null);
	}

	public InvalidPropertyException(String key, String value, Throwable cause)
	{
		super("Invalid value '" + value + "' for property " + key, cause);
		this.key = key;
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}
}
