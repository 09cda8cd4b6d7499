package welredex.ml.design.common;

/**
 * A status report handed to a {@link StatusCallback}.
 */
public abstract class StatusReport
{
	private final String _message;

	protected StatusReport()
	{
		this(null);
	}

	protected StatusReport(String message)
	{
		_message = message;
	}

	public String getMessage()
	{
		return _message;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + ": " + _message;
	}
}
