/*
 * Diff operation for a trigger found only on the original side. It prints one line with its name,
 * using the DIFF_TRIGGER_DELETED pattern when that exists and English text otherwise.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DTrigger;

public class TriggerDeleted extends TriggerChanged
{
	public TriggerDeleted(DTrigger origp)
	{
		super(origp, null);
	}

	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		String pattern = ResourceSupport.getString("DIFF_TRIGGER_DELETED", false);
		DTrigger origtrig = getOriginal();
		String msg;
		// Pattern and trigger give the localized text, a trigger alone gives the English text, and
		// a null trigger gives a generic line.
		if ((pattern != null) && (origtrig != null))
			msg = ResourceSupport.format(pattern, origtrig.getName());
		else if (origtrig != null)
			msg = "Trigger '" + origtrig.getName() + "' has been deleted";
		else
			msg = "Unknown trigger deleted";
		out.println(msg);
		return out;
	}
}
