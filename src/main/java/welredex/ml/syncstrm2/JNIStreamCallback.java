package welredex.ml.syncstrm2;

/**
 * Called by the native layer while an operation blocks; throwing aborts that operation.
 */
public interface JNIStreamCallback
{
	public void isBlocking()
		throws JNIStreamException;
}
