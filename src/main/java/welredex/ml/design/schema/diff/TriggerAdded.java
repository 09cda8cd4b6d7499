/*
 * Diff operation for a trigger found only on the new side. It prints one line with its name, using
 * the DIFF_TRIGGER_ADDED pattern when that exists and English text otherwise.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DTrigger;

public class TriggerAdded extends TriggerChanged
{
	public TriggerAdded(DTrigger newp)
	{
		super(null, newp);
	}

	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		String pattern = ResourceSupport.getString("DIFF_TRIGGER_ADDED", false);
		DTrigger newtrig = getNew();
		String msg;
		// Pattern and trigger give the localized text, a trigger alone gives the English text, and
		// a null trigger gives a generic line.
		if ((pattern != null) && (newtrig != null))
			msg = ResourceSupport.format(pattern, newtrig.getName());
		else if (newtrig != null)
			msg = "Trigger '" + newtrig.getName() + "' has been added";
		else
			msg = "Unknown trigger added";
		out.println(msg);
		return out;
	}
}
