/*
 * Base class for diff operations scoped to one table, such as column and trigger changes.
 */
package welredex.ml.design.schema.diff;

public abstract class TableOperation extends DiffOperation
{
	protected TableOperation()
	{
		// empty
	}
}
