package welredex.ml.design.common;

import javax.xml.stream.XMLStreamException;

/**
 * Reads and writes one kind of {@link XMLObject}.
 */
public interface XMLMarshaller
{
	XMLObject fromXML(XMLReader reader) throws XMLStreamException;

	void toXML(XMLObject obj, XMLWriter writer) throws XMLStreamException;
}
