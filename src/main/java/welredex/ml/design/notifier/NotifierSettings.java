/*
 * Holds one model's push-notifier settings and tracks whether they changed since the flag was last
 * cleared. Each setter compares the new value with the old one and ORs any difference into the
 * dirty flag. The flag therefore stays set until setDirty(false) clears it, as the marshaller does
 * after loading. NotifierSettingsMarshaller reads and writes these fields as XML attributes.
 */
package welredex.ml.design.notifier;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObjectImpl;

/**
 * Settings of the push notifier a model runs in the sync server: its name, how often it polls
 * and the request cursor it polls with. Disabled until enabled; a change marks it dirty.
 */
public class NotifierSettings extends XMLObjectImpl
{
	/**
	 * Compared by identity in equals, so settings belonging to two different model objects never
	 * count as equal.
	 */
	private final DatabaseSyncModel _model;
	private boolean _enabled;
	private String _notifierName = "Notifier";
	/**
	 * Default 1, the same value NotifierSettingsMarshaller falls back to when the isolation
	 * attribute is absent.
	 */
	private int _isolationLevel = 1;
	private String _pollInterval = "30";
	private String _requestCursor;
	private boolean _dirty;

	public NotifierSettings(DatabaseSyncModel model)
	{
		_model = model;
	}

	public int getIsolationLevel()
	{
		return _isolationLevel;
	}

	public String getNotifierName()
	{
		return _notifierName;
	}

	public String getPollInterval()
	{
		return _pollInterval;
	}

	public String getRequestCursor()
	{
		return _requestCursor;
	}

	public DatabaseSyncModel getSyncModel()
	{
		return _model;
	}

	public XMLMarshaller getXMLMarshaller()
	{
		return NotifierSettingsMarshaller.getInstance();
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
		// Example: on fresh settings, setEnabled(true) sets dirty. Calling it again leaves dirty
		// as it was, since the value no longer changes.
		_dirty |= _enabled != enabled;
		_enabled = enabled;
	}

	public void setIsolationLevel(int level)
	{
		_dirty |= _isolationLevel != level;
		_isolationLevel = level;
	}

	public void setNotifierName(String name)
	{
		_dirty |= !ObjectHelper.equals(_notifierName, name);
		_notifierName = name;
	}

	public void setPollInterval(String interval)
	{
		_dirty |= !ObjectHelper.equals(_pollInterval, interval);
		_pollInterval = interval;
	}

	public void setRequestCursor(String cursor)
	{
		_dirty |= !ObjectHelper.equals(_requestCursor, cursor);
		_requestCursor = cursor;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof NotifierSettings))
			return false;
		NotifierSettings that = (NotifierSettings) obj;
		return _model == that._model && _enabled == that._enabled && _isolationLevel == that._isolationLevel
			&& ObjectHelper.equals(_notifierName, that._notifierName)
			&& ObjectHelper.equals(_pollInterval, that._pollInterval)
			&& ObjectHelper.equals(_requestCursor, that._requestCursor);
	}

	@Override
	public int hashCode()
	{
		// Hashes only enabled, name and cursor, a subset of what equals compares, so equal
		// settings still get equal hashes.
		int hash = ObjectHelper.hashCode(17, _enabled);
		hash = ObjectHelper.hashCode(hash, _notifierName);
		return ObjectHelper.hashCode(hash, _requestCursor);
	}
}
