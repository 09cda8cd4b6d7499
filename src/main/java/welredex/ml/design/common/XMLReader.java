package welredex.ml.design.common;

import java.io.Reader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Utility for reading XML; the counterpart of {@link XMLWriter}. Wraps a
 * <code>javax.xml.stream.XMLStreamReader</code>.
 */
public class XMLReader
{
	private final XMLStreamReader _reader;

	/**
	 * Reads from the given reader with a stream reader from the factory.
	 */
	public XMLReader(Reader reader, XMLInputFactory factory) throws XMLStreamException
	{
		this(factory.createXMLStreamReader(reader));
	}

	public XMLReader(XMLStreamReader reader)
	{
		_reader = reader;
	}

	public void close() throws XMLStreamException
	{
		_reader.close();
	}

	/**
	 * Returns the value of the attribute of the current start element, or null.
	 */
	public String getAttr(String name)
	{
		return _reader.getAttributeValue(null, name);
	}

	/**
	 * Returns the value of the attribute, or null when it is missing or empty.
	 */
	public String getNonEmptyAttr(String name)
	{
		String value = getAttr(name);
		return StringHelper.isEmptyOrNull(value) ? null : value;
	}

	public boolean getAttrBoolean(String name, boolean defaultValue)
	{
		String value = getNonEmptyAttr(name);
		return (value == null) ? defaultValue : Boolean.parseBoolean(value);
	}

	public int getAttrInt(String name, int defaultValue) throws XMLStreamException
	{
		String value = getNonEmptyAttr(name);
		if (value == null)
			return defaultValue;
		try {
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e) {
			throw new XMLStreamException("Attribute " + name + " is not a number: " + value, _reader.getLocation());
		}
	}

	public String getLocalName()
	{
		return _reader.getLocalName();
	}

	public boolean isStartElement()
	{
		return _reader.isStartElement();
	}

	public int next() throws XMLStreamException
	{
		return _reader.next();
	}

	/**
	 * Moves to the next start or end element, skipping white space, comments and processing
	 * instructions.
	 */
	public int nextTag() throws XMLStreamException
	{
		return _reader.nextTag();
	}

	/**
	 * Reads the text at the current position up to the next tag; null when there is none.
	 */
	public String readCharacters() throws XMLStreamException
	{
		StringBuilder text = null;
		while (_reader.isCharacters() || _reader.getEventType() == XMLStreamConstants.CDATA
			|| _reader.getEventType() == XMLStreamConstants.COMMENT) {
			if (_reader.getEventType() != XMLStreamConstants.COMMENT) {
				if (text == null)
					text = new StringBuilder();
				text.append(_reader.getText());
			}
			_reader.next();
		}
		return (text == null) ? null : text.toString();
	}

	/**
	 * Moves past the end tag of the given element (of any element when name is null); the
	 * current position may be the end tag itself.
	 */
	public void skipOverEndTag(String name) throws XMLStreamException
	{
		while (!(_reader.isEndElement() && (name == null || name.equals(_reader.getLocalName()))))
			_reader.next();
		if (_reader.hasNext())
			_reader.next();
	}

	/**
	 * Moves to the next start tag of the given name (of any name when name is null); the current
	 * position may be that tag itself.
	 */
	public void skipToStartTag(String name) throws XMLStreamException
	{
		while (!(_reader.isStartElement() && (name == null || name.equals(_reader.getLocalName())))) {
			if (!_reader.hasNext())
				throw new XMLStreamException("Expected element " + name);
			_reader.next();
		}
	}

	/**
	 * Moves over white space and comments to the next start or end tag.
	 */
	public void skipWhiteSpace() throws XMLStreamException
	{
		while (!_reader.isStartElement() && !_reader.isEndElement() && _reader.hasNext())
			_reader.next();
	}
}
