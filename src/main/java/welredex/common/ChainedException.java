/*
 * Checked exception built from plain text, a cause, or both, or from a localizable message that is
 * formatted with the default locale when the exception is constructed.
 */
package welredex.common;

public class ChainedException
	extends Exception
{
	public ChainedException(String msg)
	{
		super(msg);
	}
	public ChainedException(DefaultResourceBundle.LocalizableMessage msg)
	{
		super(msg.toString());
	}
	public ChainedException(Throwable cause)
	{
		super(cause);
	}
	public ChainedException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
	public ChainedException(DefaultResourceBundle.LocalizableMessage msg, Throwable cause)
	{
		super(msg.toString(), cause);
	}
}
