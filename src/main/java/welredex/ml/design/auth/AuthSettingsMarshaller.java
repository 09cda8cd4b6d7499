/*
 * Reads and writes AuthSettings as a single auth-settings element whose attributes hold enabled,
 * type, host and port. AuthSettings.getXMLMarshaller returns the one shared instance.
 */
package welredex.ml.design.auth;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;

import javax.xml.stream.XMLStreamException;

/**
 * Stores AuthSettings as one auth-settings element with the settings as attributes.
 */
public class AuthSettingsMarshaller extends XMLMarshallerImpl
{
	public interface Tags
	{
		String AUTH_SETTINGS = "auth-settings";
		String ENABLED = "enabled";
		String TYPE = "type";
		String HOST = "host";
		String PORT = "port";
	}

	private static final AuthSettingsMarshaller _singleton = new AuthSettingsMarshaller();

	public static AuthSettingsMarshaller getInstance()
	{
		return _singleton;
	}

	public XMLObject fromXML(XMLReader reader) throws XMLStreamException
	{
		AuthSettings settings = new AuthSettings();
		// Moves past anything before the element, and throws if the input ends first.
		reader.skipToStartTag(Tags.AUTH_SETTINGS);
		settings.setEnabled(reader.getAttrBoolean(Tags.ENABLED, false));
		// A missing or empty type keeps the POP3 default. Any other value must be an exact
		// AuthType name, or valueOf throws IllegalArgumentException.
		String type = reader.getNonEmptyAttr(Tags.TYPE);
		if (type != null)
			settings.setType(AuthType.valueOf(type));
		settings.setHost(reader.getAttr(Tags.HOST));
		settings.setPort(reader.getAttr(Tags.PORT));
		reader.skipOverEndTag(Tags.AUTH_SETTINGS);
		// The setters above marked the new object dirty, so the flag is cleared here and an object
		// just read counts as unchanged.
		settings.setDirty(false);
		return settings;
	}

	public void toXML(XMLObject obj, XMLWriter writer) throws XMLStreamException
	{
		AuthSettings settings = (AuthSettings) obj;
		writer.writeStartElement(Tags.AUTH_SETTINGS);
		writer.writeAttr(Tags.ENABLED, settings.isEnabled());
		// Null values write no attribute: host and port then read back as null, and a missing
		// enabled reads back as false.
		writer.writeAttrIfNonNull(Tags.TYPE, settings.getType());
		writer.writeAttrIfNonNull(Tags.HOST, settings.getHost());
		writer.writeAttrIfNonNull(Tags.PORT, settings.getPort());
		writer.writeEndElement();
	}
}
