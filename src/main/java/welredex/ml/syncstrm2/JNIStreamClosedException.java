package welredex.ml.syncstrm2;

/**
 * The stream was closed while an operation was in progress.
 */
public class JNIStreamClosedException
	extends JNIStreamException
{
	public JNIStreamClosedException()
	{
		super("Stream closed", 0, 0);
	}
}
