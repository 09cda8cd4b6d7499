package welredex.ml.design.generate.report;

/**
 * An informational message of a template; ignored unless the callback answers otherwise.
 */
public class MessageReport extends Request
{
	public MessageReport(String message)
	{
		super(message, Response.Ignore.getInstance());
	}
}
