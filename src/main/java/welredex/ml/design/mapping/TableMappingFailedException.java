package welredex.ml.design.mapping;

/**
 * Thrown when table mappings cannot be generated.
 */
public class TableMappingFailedException extends Exception
{
	public TableMappingFailedException()
	{
	}

	public TableMappingFailedException(Throwable cause)
	{
		super(cause);
	}
}
