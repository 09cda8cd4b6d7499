package welredex.ml.design.common;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.stream.XMLStreamException;

/**
 * Base of the XML objects: writing goes to the object's marshaller, and a copy is the object
 * written out and read back by that marshaller.
 */
public abstract class XMLObjectImpl implements XMLObject
{
	public XMLObject copy() throws XMLStreamException
	{
		XMLMarshaller marshaller = getXMLMarshaller();
		StringWriter out = new StringWriter();
		XMLWriter writer = new XMLWriter(out, XMLWriter.getDefaultXMLOutputFactory());
		writer.setInlining(true);
		marshaller.toXML(this, writer);
		writer.close();
		XMLReader reader = new XMLReader(new StringReader(out.toString()), XMLMarshallerImpl.DEFAULT_INPUT_FACTORY);
		try {
			return marshaller.fromXML(reader);
		}
		finally {
			reader.close();
		}
	}

	public abstract XMLMarshaller getXMLMarshaller();

	public void toXML(XMLWriter writer) throws XMLStreamException
	{
		getXMLMarshaller().toXML(this, writer);
	}
}
