package welredex.ml.design.generate.report;

import welredex.ml.design.common.StatusReport;
import welredex.ml.design.lang.ResourceSupport;

/**
 * Progress of a generation: the fraction done (0.0 to 1.0) and a message from a resource key
 * and its arguments.
 */
public class ProgressReport extends StatusReport
{
	private final double _progress;

	public ProgressReport(double progress, String key, Object... args)
	{
		super(ResourceSupport.format(ResourceSupport.getString(key, true), args));
		_progress = progress;
	}

	public double getProgress()
	{
		return _progress;
	}
}
