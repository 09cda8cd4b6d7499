/*
 * Base class for trigger diff operations that holds the original and the new trigger. Either one
 * may be null: the added and deleted operations pass null for the side that is missing.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.schema.DTrigger;

public abstract class TriggerChanged extends TableOperation
{
	private DTrigger _origTrig;
	private DTrigger _newTrig;

	public TriggerChanged(DTrigger origp, DTrigger newp)
	{
		_origTrig = origp;
		_newTrig = newp;
	}

	public DTrigger getOriginal()
	{
		return _origTrig;
	}

	public DTrigger getNew()
	{
		return _newTrig;
	}
}
