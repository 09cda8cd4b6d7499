package welredex.ml.design.generate.report;

/**
 * An error of a template; the generation fails unless the callback answers otherwise.
 */
public class ErrorReport extends Request
{
	public ErrorReport(String message)
	{
		super(message, Response.Fail.getInstance());
	}
}
