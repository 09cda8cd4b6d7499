/*
 * Holds one sync event's id with its user-written and generated scripts, and tracks two flags,
 * dirty and needs-saving. Each flag reads as set if the event's own flag or either script's flag
 * is set. Replacing a script with one that is not equal sets both of the event's own flags, and
 * clearing a flag also clears it on both scripts.
 */
package welredex.ml.design.event;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObjectImpl;

/**
 * A sync event of a model: its id, the script the user wrote and the script that was
 * generated. Changing a script marks the event dirty and in need of saving.
 */
public abstract class MLEvent extends XMLObjectImpl
{
	private final MLEventID _eventID;
	private MLScript _userScript;
	private MLScript _generatedScript;
	private boolean _dirty;
	private boolean _needsSaving;

	protected MLEvent(MLEventID eventID)
	{
		_eventID = eventID;
	}

	public MLEventID getEventID()
	{
		return _eventID;
	}

	public MLScript getGeneratedScript()
	{
		return _generatedScript;
	}

	public MLScript getUserScript()
	{
		return _userScript;
	}

	public XMLMarshaller getXMLMarshaller()
	{
		return MLEventMarshaller.getInstance();
	}

	public boolean isDirty()
	{
		// Example: the own flag is false but the user script is dirty, so this gives true; a null
		// script is skipped.
		return _dirty || (_userScript != null && _userScript.isDirty())
			|| (_generatedScript != null && _generatedScript.isDirty());
	}

	public boolean needsSaving()
	{
		return _needsSaving || (_userScript != null && _userScript.needsSaving())
			|| (_generatedScript != null && _generatedScript.needsSaving());
	}

	public void setDirty(boolean dirty)
	{
		_dirty = dirty;
		// Only clearing is passed down, so setting true leaves the scripts' flags as they are.
		if (!dirty) {
			if (_userScript != null)
				_userScript.setDirty(false);
			if (_generatedScript != null)
				_generatedScript.setDirty(false);
		}
	}

	public void setNeedsSaving(boolean needsSaving)
	{
		_needsSaving = needsSaving;
		if (!needsSaving) {
			if (_userScript != null)
				_userScript.setNeedsSaving(false);
			if (_generatedScript != null)
				_generatedScript.setNeedsSaving(false);
		}
	}

	public void setGeneratedScript(MLScript script)
	{
		// The comparison runs before the assignment, so setting an equal script leaves both flags
		// untouched.
		if (!ObjectHelper.equals(_generatedScript, script))
			markDirty();
		_generatedScript = script;
	}

	public void setUserScript(MLScript script)
	{
		if (!ObjectHelper.equals(_userScript, script))
			markDirty();
		_userScript = script;
	}

	private void markDirty()
	{
		_dirty = true;
		_needsSaving = true;
	}

	@Override
	public String toString()
	{
		return String.valueOf(_eventID);
	}
}
