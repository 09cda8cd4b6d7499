package welredex.ml.design.generate;

/**
 * Thrown when scripts or files cannot be generated from the templates.
 */
public class ScriptGenerationException extends Exception
{
	public ScriptGenerationException(String message)
	{
		super(message);
	}

	public ScriptGenerationException(Throwable cause)
	{
		super(cause);
	}

	public ScriptGenerationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
