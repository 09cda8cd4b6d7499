package welredex.ml.design.generate.report;

/**
 * A warning of a template; ignored unless the callback answers otherwise.
 */
public class WarnReport extends Request
{
	public WarnReport(String message)
	{
		super(message, Response.Ignore.getInstance());
	}
}
