/*
 * A sync event bound to one remote table, stored as a DTableReference converted from the given
 * table name or parsed from a string; toString appends the table after the event id.
 */
package welredex.ml.design.event;

import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

/**
 * An event of one remote table.
 */
public class MLTableEvent extends MLEvent
{
	private final DTableReference _table;

	public MLTableEvent(MLEventID eventID, DTableName table)
	{
		super(eventID);
		_table = DTableReference.toTableReference(table);
	}

	public MLTableEvent(MLEventID eventID, String table)
	{
		this(eventID, DTableReference.fromName(table));
	}

	public DTableReference getTable()
	{
		return _table;
	}

	@Override
	public String toString()
	{
		return super.toString() + " " + _table;
	}
}
