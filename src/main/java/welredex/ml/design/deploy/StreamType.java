package welredex.ml.design.deploy;

/**
 * The network protocol of the sync stream.
 */
public enum StreamType
{
	TCPIP(false), TLS(true), HTTP(false), HTTPS(true);

	private final boolean _tls;

	private StreamType(boolean tls)
	{
		_tls = tls;
	}

	/**
	 * Tells whether the stream is encrypted with TLS.
	 */
	public boolean isTls()
	{
		return _tls;
	}
}
