package welredex.ml.design.common;

import javax.xml.stream.XMLStreamException;

/**
 * An object that is written to and read from XML by its marshaller.
 */
public interface XMLObject
{
	/**
	 * Returns a deep copy made by writing this object out and reading it back.
	 */
	XMLObject copy() throws XMLStreamException;

	XMLMarshaller getXMLMarshaller();

	void toXML(XMLWriter writer) throws XMLStreamException;
}
