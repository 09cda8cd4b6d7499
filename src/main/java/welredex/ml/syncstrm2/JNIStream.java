package welredex.ml.syncstrm2;

import java.io.InputStream;
import java.io.OutputStream;

/** General interface for the core stream.  A Stream can be
    one of tcpip, http, https, or tls.
*/
public interface JNIStream
{
	/** Options for setOption() 
	 */
	public static final int TRUSTED_CERTS_OPT = 0;
	public static final int IDENTITY_OPT = 1;
	public static final int IDENTITY_PASSWORD_OPT = 2;
	/**
	 * The value is a single byte: 1 enables and 0 disables, as JNISocketImpl sends it.
	 */
	public static final int ENABLE_ENCRYPTION_OPT = 3;
	
	/** Protocol ids for createStream().
	*/
	public static final String INVALID_STREAM_ID = "";
	/**
	 * These strings are the type argument passed to createStream.
	 */
	public static final String TCPIP_STREAM_ID = "tcpip";
	public static final String HTTP_STREAM_ID = "http";
	public static final String HTTPS_STREAM_ID = "https";
	public static final String TLS_STREAM_ID = "tls";

	// String constants for SSL/TLS streams	
	public static final String HTTPS_STREAM_DLL = "mlcrsatls";
	/**
	 * HTTPS and RSA TLS use the same library names, for both plain and FIPS.
	 */
	public static final String HTTPS_FIPS_STREAM_DLL = "mlcrsatlsfips";
	public static final String RSA_TLS_STREAM_DLL = "mlcrsatls";
	public static final String RSA_TLS_FIPS_STREAM_DLL  = "mlcrsatlsfips";
	public static final String ECC_TLS_STREAM_DLL = "mlcecctls";

	/* Methods */

	/** Start the connection */
	public void openConnection()
		throws JNIStreamException;
	
	/** Close the connection */
	public void closeConnection()
		throws JNIStreamException;

	/** Write blocks of data to the stream */
    public void write(byte[] buf)
    	throws JNIStreamException;
	/** Write data to the stream immediately */
    public void writeImmediate(byte[] buf)
    	throws JNIStreamException;
	
	/** Read data from the stream */
    public int read(byte[] buf)
    	throws JNIStreamException;
    	
    /**
     * JNISocketImpl treats a return of 0 as end of stream.
     */
    public int readImmediate(byte[] buf)
    	throws JNIStreamException;
	
	/** Get an input/output stream for this connection */
	public InputStream getInputStream();
	public OutputStream getOutputStream();
	
	/** Flush data through the stream to destination */
	public void flush()
		throws JNIStreamException;
	
	/** Set the callbacks for this stream. */
	public void setCallbackHandler(JNIStreamCallback handler)
		throws JNIStreamException;
	
    /** Set an option (e.g., identities)
     */
    public void setOption(int optID, byte[] newValue)
    	throws JNIStreamException;
}
