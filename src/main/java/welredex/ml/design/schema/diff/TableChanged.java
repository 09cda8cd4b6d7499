/*
 * Base class for table diff operations that holds the original and the new table. Either one may
 * be null: the added and deleted operations pass null for the side that is missing.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.schema.DTable;

public abstract class TableChanged extends SchemaOperation
{
	private DTable _origTab;
	private DTable _newTab;

	public TableChanged(DTable origp, DTable newp)
	{
		_origTab = origp;
		_newTab = newp;
	}

	public DTable getOriginal()
	{
		return _origTab;
	}

	public DTable getNew()
	{
		return _newTab;
	}
}
