package welredex.ml.syncstrm2;

import java.util.Properties;

/**
 * Creates and destroys streams of a type (tcpip, tls, http, https).
 */
public interface JNIStreamFactory
{
	public JNIStream createStream(String type, Properties options)
		throws JNIStreamException;

	public JNIStream createStream(String type, String options)
		throws JNIStreamException;

	public void destroyStream(JNIStream stream)
		throws JNIStreamException;

	public boolean isTlsRsaFipsAvailable()
		throws JNIStreamException;

	public boolean isTlsEccAvailable()
		throws JNIStreamException;
}
