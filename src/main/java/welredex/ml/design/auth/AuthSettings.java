/*
 * Holds the enabled flag, server type (POP3 by default), host and port for outside authentication.
 * setEnabled, setType, setHost and setPort only ever raise the dirty flag, so it stays set until
 * setDirty(false) clears it. equals and hashCode cover the four settings but not the dirty flag.
 */
package welredex.ml.design.auth;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObjectImpl;

/**
 * Settings of user authentication through an outside server (POP3, IMAP or LDAP). Disabled until
 * enabled; a change marks the settings dirty.
 */
public class AuthSettings extends XMLObjectImpl
{
	private boolean _enabled;
	private AuthType _type = AuthType.POP3;
	private String _host;
	private String _port;
	private boolean _dirty;

	public String getHost()
	{
		return _host;
	}

	public String getPort()
	{
		return _port;
	}

	public AuthType getType()
	{
		return _type;
	}

	public XMLMarshaller getXMLMarshaller()
	{
		return AuthSettingsMarshaller.getInstance();
	}

	public boolean isDirty()
	{
		return _dirty;
	}

	public boolean isEnabled()
	{
		return _enabled;
	}

	public void setDirty(boolean dirty)
	{
		_dirty = dirty;
	}

	public void setEnabled(boolean enabled)
	{
		_dirty |= _enabled != enabled;
		_enabled = enabled;
	}

	public void setHost(String host)
	{
		// ObjectHelper.equals treats two nulls as equal, so null over null leaves the flag alone.
		// Changing "a" to "b" sets it, and going back to "a" does not clear it.
		_dirty |= !ObjectHelper.equals(_host, host);
		_host = host;
	}

	public void setPort(String port)
	{
		_dirty |= !ObjectHelper.equals(_port, port);
		_port = port;
	}

	public void setType(AuthType type)
	{
		_dirty |= _type != type;
		_type = type;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof AuthSettings))
			return false;
		AuthSettings that = (AuthSettings) obj;
		return _enabled == that._enabled && _type == that._type
			&& ObjectHelper.equals(_host, that._host) && ObjectHelper.equals(_port, that._port);
	}

	@Override
	public int hashCode()
	{
		// Each field is folded in as seed * 37 plus its hash, so enabled true first gives 17 * 37
		// + 1 = 630.
		int hash = ObjectHelper.hashCode(17, _enabled);
		hash = ObjectHelper.hashCode(hash, _type);
		hash = ObjectHelper.hashCode(hash, _host);
		return ObjectHelper.hashCode(hash, _port);
	}
}
