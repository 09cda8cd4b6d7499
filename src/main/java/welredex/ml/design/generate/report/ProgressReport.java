package welredex.ml.design.generate.report;

import welredex.ml.design.common.StatusReport;
import welredex.ml.design.lang.ResourceSupport;

/**
 * Progress of a generation: a message from a resource key and its arguments; the callers also
 * pass the fraction done (0.0 to 1.0).
 */
public class ProgressReport extends StatusReport
{
	public ProgressReport(double progress, String key, Object... args)
	{
		super(ResourceSupport.format(ResourceSupport.getString(key, true), args));
	}
}
