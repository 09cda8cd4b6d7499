package welredex.ml.design.schema.diff;

/** A schema diff operation on a schema */
public abstract class SchemaOperation extends DiffOperation
{
	/**
	 * Base of operations reported at schema level, such as table additions, deletions and
	 * alterations.
	 */
	protected SchemaOperation()
	{
		// empty
	}
}
