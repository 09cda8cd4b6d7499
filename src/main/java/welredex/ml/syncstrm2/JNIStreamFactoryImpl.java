package welredex.ml.syncstrm2;

import java.util.Enumeration;
import java.util.Properties;

/** Implementation of the stream factory */
public class JNIStreamFactoryImpl implements JNIStreamFactory
{
	/* Native pointer field */
	private long	pointer; 
	
	/* Static initialization */
	static
	{
		// initIDs runs only if the library loaded. Without that check, native calls would raise
		// UnsatisfiedLinkError during class initialization.
		if( DLLLoader.isInstalled() )
		{
			initIDs();
		}
	}

	public JNIStreamFactoryImpl()
	{
		pointer = 0;
	}	
	
    /** Create a stream based on a properties list.  The options are
        relayed to the native layer as a semicolon-delimited
        key=value string.
    */ 
	public JNIStream createStream(String type, Properties options)
		throws JNIStreamException
	{
		StringBuffer conn_str = new StringBuffer();

		// propertyNames also returns keys from the defaults, and its order is not insertion order.
		Enumeration it_enum = options.propertyNames();
		while( it_enum.hasMoreElements() )
		{
			String key = (String) it_enum.nextElement();
			String value = options.getProperty(key);

			// Values are quoted with single quotes by default, and with double quotes if they
			// contain a single quote. A value with both quote kinds goes unquoted, but only with
			// no surrounding spaces, no leading quote and no ';'.
			char c = '\'';
			if (value.indexOf('\'') >= 0) {
				c = '"';
				if (value.indexOf('"') >= 0) {
					// value has both quote kinds: pass it unquoted if that is safe
					if (value.equals(value.trim())
					&&  (value.charAt(0) != '\'')
					&&  (value.charAt(0) != '"')
					&&  (value.indexOf(';') < 0))
					{
						c = ' ';
					} else {
						// Values that cannot be written without ambiguity are rejected; the value
						// itself is the message.
						throw new IllegalArgumentException(value);
					}
				}
			}
			// Example: host "h" and port "2439" give "host='h';port='2439';", in enumeration
			// order.
			conn_str.append(key).append('=').append(c).append(value).append(c).append(';');
		}
		
		return nativeCreateStream(type, conn_str.toString());
	}

    /** Create a stream based on an option string.  The entire
        option set is passed as a semicolon-delimited string.
        No protections are applied regarding comments, equal
        signs in the user name or password, etc.
    */
	public JNIStream createStream(String type, String options)
		throws JNIStreamException
    {
		// The string is passed unchanged.
		return nativeCreateStream( type, options );
    }

	/** Determines if TLS RSA FIPS capable DLL available.
    */
	public boolean isTlsRsaFipsAvailable()
		throws JNIStreamException
	{
		return nativeIsTlsRsaFipsAvailable();
	}
	
	/** Determines if TLS ECC capable DLL available.
	*/
	public boolean isTlsEccAvailable ()
		throws JNIStreamException
	{
		return nativeIsTlsEccAvailable();
	}

    /** Destroy a stream handle */
	public void destroyStream(JNIStream stream)
		throws JNIStreamException
    {
		nativeDestroyStream(stream);
    }
		
    /** Native prototypes */
	private synchronized native boolean nativeIsTlsRsaFipsAvailable()
		throws JNIStreamException;	
	private synchronized native boolean nativeIsTlsEccAvailable ()
		throws JNIStreamException;	
		
	private synchronized native JNIStream nativeCreateStream(String type, String connStr )
		throws JNIStreamException;
	private synchronized native void nativeDestroyStream( JNIStream stream )
		throws JNIStreamException;

	private static native void initIDs();
} // class JNIStreamFactoryImpl <EOC>
