package welredex.ml.design.generate;

/**
 * Thrown when a deploy item cannot be deployed.
 */
public class DeployException extends Exception
{
	public DeployException(String message)
	{
		super(message);
	}

	public DeployException(Throwable cause)
	{
		super(cause);
	}
}
