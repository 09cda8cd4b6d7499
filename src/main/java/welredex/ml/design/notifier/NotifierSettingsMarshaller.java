/*
 * Converts NotifierSettings to and from a single notifier-settings element whose attributes carry
 * the fields. Reading builds fresh settings for the given model, applies each attribute through
 * the normal setters and then clears the dirty flag. Writing casts the object and emits the
 * element. The single shared instance is what NotifierSettings.getXMLMarshaller returns.
 */
package welredex.ml.design.notifier;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;

import javax.xml.stream.XMLStreamException;

/**
 * Stores NotifierSettings as one notifier-settings element with the settings as attributes.
 * Settings belong to a model, so they are read with {@link #fromXML(XMLReader, DatabaseSyncModel)}.
 */
public class NotifierSettingsMarshaller extends XMLMarshallerImpl
{
	public interface Tags
	{
		String NOTIFIER_SETTINGS = "notifier-settings";
		String ENABLED = "enabled";
		String NAME = "name";
		String ISOLATION = "isolation";
		String POLL_EVERY = "poll-every";
		String REQUEST_CURSOR = "request-cursor";
	}

	private static final NotifierSettingsMarshaller _singleton = new NotifierSettingsMarshaller();

	public static NotifierSettingsMarshaller getInstance()
	{
		return _singleton;
	}

	public XMLObject fromXML(XMLReader reader) throws XMLStreamException
	{
		// The one-argument form has no model to pass, so the result's getSyncModel returns null.
		return fromXML(reader, null);
	}

	public NotifierSettings fromXML(XMLReader reader, DatabaseSyncModel model) throws XMLStreamException
	{
		NotifierSettings settings = new NotifierSettings(model);
		reader.skipToStartTag(Tags.NOTIFIER_SETTINGS);
		settings.setEnabled(reader.getAttrBoolean(Tags.ENABLED, false));
		settings.setNotifierName(reader.getAttr(Tags.NAME));
		settings.setIsolationLevel(reader.getAttrInt(Tags.ISOLATION, 1));
		settings.setPollInterval(reader.getAttr(Tags.POLL_EVERY));
		settings.setRequestCursor(reader.getAttr(Tags.REQUEST_CURSOR));
		reader.skipOverEndTag(Tags.NOTIFIER_SETTINGS);
		// The setters above mark the new object dirty whenever an attribute differs from the field
		// default, so without this a freshly loaded object would look edited.
		settings.setDirty(false);
		return settings;
	}

	public void toXML(XMLObject obj, XMLWriter writer) throws XMLStreamException
	{
		NotifierSettings settings = (NotifierSettings) obj;
		writer.writeStartElement(Tags.NOTIFIER_SETTINGS);
		writer.writeAttr(Tags.ENABLED, settings.isEnabled());
		// The three string fields go through writeAttrIfNonNull because they can hold null, as the
		// request cursor does by default.
		writer.writeAttrIfNonNull(Tags.NAME, settings.getNotifierName());
		writer.writeAttr(Tags.ISOLATION, settings.getIsolationLevel());
		writer.writeAttrIfNonNull(Tags.POLL_EVERY, settings.getPollInterval());
		writer.writeAttrIfNonNull(Tags.REQUEST_CURSOR, settings.getRequestCursor());
		writer.writeEndElement();
	}
}
