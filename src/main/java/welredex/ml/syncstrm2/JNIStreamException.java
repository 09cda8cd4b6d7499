/*
 * Checked exception from the stream layer carrying a message, an error code and a system error
 * code, with a conversion to the matching IOException.
 */
package welredex.ml.syncstrm2;

import java.io.IOException;
import java.net.SocketTimeoutException;

/** Exception class for sockets */
public class JNIStreamException
	extends Exception
{
	private int errorCode;
	private int sysErrorCode;
		
	public JNIStreamException() {}
	
	public JNIStreamException(String msg, int code, int sysCode) 
	{
		super(msg);
		errorCode = code;
		sysErrorCode = sysCode;
	}
	
	public int getCode() { return errorCode; }
	
	/**
	 * Closed and timeout subclasses get fixed messages; any other instance keeps its own.
	 */
	public IOException toIOException() {
		if (this instanceof JNIStreamClosedException) {
			return new IOException("Socket closed");
		}
		if (this instanceof JNIStreamTimeoutException) {
			return new SocketTimeoutException("Operation timed out");
		}
		return new IOException(getMessage());
	}
}
