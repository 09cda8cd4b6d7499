package welredex.ml.syncstrm2;

/**
 * A blocking operation ran past its deadline.
 */
public class JNIStreamTimeoutException
	extends JNIStreamException
{
	public JNIStreamTimeoutException()
	{
		super("Operation timed out", 0, 0);
	}
}
