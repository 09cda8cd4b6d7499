/*
 * Base class for column diff operations that holds the original and the new column. Either one may
 * be null: the added and deleted operations pass null for the side that is missing.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.schema.DColumn;

/** A schema diff operation on a column */
public abstract class ColumnChanged extends TableOperation
{
	private DColumn _origCol;
	private DColumn _newCol;

	public ColumnChanged(DColumn origp, DColumn newp)
	{
		_origCol = origp;
		_newCol = newp;
	}

	public DColumn getOriginal()
	{
		return _origCol;
	}

	public DColumn getNew()
	{
		return _newCol;
	}
}
