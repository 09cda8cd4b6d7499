/*
 * Maps a ConnectionInfo to and from a single connection-info element with no nested content. The
 * element's classname and data attributes carry the stored pair. The marshaller holds no state, so
 * getInstance hands out one shared instance.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;

import javax.xml.stream.XMLStreamException;

/**
 * Marshalls the connection settings to and from the XML format.
 */
public class ConnectionInfoMarshaller extends XMLMarshallerImpl
{
    private static XMLMarshaller _singleton = new ConnectionInfoMarshaller();

    public interface Tags
    {
        String CLASSNAME = "classname";
        String DATA = "data";
        String CONNECTION_INFO = "connection-info";
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.common.XMLMarshaller#fromXML(welredex.ml.design.common.XMLReader)
     */
    public XMLObject fromXML(XMLReader in) throws XMLStreamException
    {
        in.skipToStartTag(Tags.CONNECTION_INFO);

        // The no-argument constructor is used so that reading runs no reflection. The pair is then
        // filled straight through the package-level setters.
        ConnectionInfo connectionInfo = new ConnectionInfo();

        connectionInfo.setClassName(in.getNonEmptyAttr(Tags.CLASSNAME));
        connectionInfo.setData(in.getNonEmptyAttr(Tags.DATA));

        // Consuming the end tag leaves the reader positioned after this element, ready for the
        // next sibling.
        in.skipOverEndTag(Tags.CONNECTION_INFO);

        return connectionInfo;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.common.XMLMarshaller#toXML(welredex.ml.design.common.XMLObject, welredex.ml.design.common.XMLWriter)
     */
    public void toXML(XMLObject object, XMLWriter out) throws XMLStreamException
    {
        out.writeStartElement(Tags.CONNECTION_INFO);

        ConnectionInfo connectionInfo = (ConnectionInfo) object;

        // A null field is omitted, so a ConnectionInfo built with a null argument is written as a
        // bare element with no attributes.
        out.writeAttrIfNonNull(Tags.CLASSNAME, connectionInfo.getClassName());
        out.writeAttrIfNonNull(Tags.DATA, connectionInfo.getData());
       
        out.writeEndElement();
    }

    /**
     * @return The singleton marshaller instance.
     */
    public static XMLMarshaller getInstance()
    {
        return _singleton;
    }
}
