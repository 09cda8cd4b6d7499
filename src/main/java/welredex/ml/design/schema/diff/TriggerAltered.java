/*
 * Compares an original and a new trigger and fixes seven change flags in the constructor: body,
 * description, events, name, time, type and when clause. Later changes to either trigger do not
 * show. The flags can be read through the accessors, but toString prints only one header line
 * naming the original trigger.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.common.StringHelper;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DTrigger;

public class TriggerAltered extends TriggerChanged
{
	private boolean _changedBody;
	private boolean _changedDesc;
	private boolean _changedEvents;
	private boolean _changedName;
	private boolean _changedTime;
	private boolean _changedType;
	private boolean _changedWhen;

	/**
	 * Both triggers must be non-null, since every comparison reads from each of them.
	 */
	public TriggerAltered(DTrigger origp, DTrigger newp)
	{
		super(origp, newp);
		_changedBody = !StringHelper.equals(origp.getBody(), newp.getBody());
		_changedDesc = !StringHelper.equals(origp.getDescription(), newp.getDescription());
		// Events and time are compared with !=, which compares values for primitives but
		// references for objects.
		_changedEvents = origp.getEvents() != newp.getEvents();
		_changedName = !StringHelper.equals(origp.getName(), newp.getName());
		_changedTime = origp.getTime() != newp.getTime();
		_changedType = !StringHelper.equals(origp.getType(), newp.getType());
		_changedWhen = !StringHelper.equals(origp.getWhenClause(), newp.getWhenClause());
	}

	public boolean hasBodyChanged()
	{
		return _changedBody;
	}

	public boolean hasDescriptionChanged()
	{
		return _changedDesc;
	}

	public boolean hasEventsChanged()
	{
		return _changedEvents;
	}

	public boolean hasNameChanged()
	{
		return _changedName;
	}

	public boolean hasTimeChanged()
	{
		return _changedTime;
	}

	public boolean hasTypeChanged()
	{
		return _changedType;
	}

	public boolean hasWhenClauseChanged()
	{
		return _changedWhen;
	}

	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		String pattern = ResourceSupport.getString("DIFF_TRIGGER_ALTERED", false);
		DTrigger origtrig = getOriginal();
		getNew();
		String msg;
		// Pattern and trigger give the localized text, a trigger alone gives the English text, and
		// a null trigger gives a generic line.
		if ((pattern != null) && (origtrig != null))
			msg = ResourceSupport.format(pattern, origtrig.getName());
		else if (origtrig != null)
			msg = "Trigger '" + origtrig.getName() + "' has been altered";
		else
			msg = "Unknown trigger added";
		out.println(msg);

		return out;
	}
}
