package welredex.ml.design.deploy;

/**
 * Encryption of a TLS sync stream: the cipher type of the stream options and whether FIPS
 * modules are used.
 */
public enum EncryptionType
{
	RSA("rsa", false), RSA_FIPS("rsa", true), ECC("ecc", false);

	private final String _type;
	private final boolean _fips;

	private EncryptionType(String type, boolean fips)
	{
		_type = type;
		_fips = fips;
	}

	public String getType()
	{
		return _type;
	}

	public boolean isFips()
	{
		return _fips;
	}
}
