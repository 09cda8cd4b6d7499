/*
 * Converts a procedure column to and from a "pcolumn" XML element. Reading moves to that element
 * and takes the name, ordinal and column type from its attributes. It then takes the data type
 * either from attributes inlined on the same element or from a nested type element, and has the
 * factory build the column. Writing emits the start tag, the attributes, any nested type and the
 * end tag, in that order. Whether a type is inlined depends on both the type's own marshaller and
 * the writer's inlining mode.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.lang.ResourceSupport;

import javax.xml.stream.XMLStreamException;

/**
 * Common base class for DPColumn XMLMarshallers.
 * 
 */
public class DPColumnMarshaller extends XMLMarshallerImpl {
    /**
     * Element and attribute names shared by reading and writing, so both sides must keep using the
     * same strings.
     */
    public interface Tags {
        public static final String COLUMN = "pcolumn";

        public static final String NAME = "name";

        public static final String ORDINAL = "ordinal";

        public static final String COLUMNTYPE = "columntype";
    }

    /**
     * Set once in the constructor; supplies the type marshaller and builds the columns read from
     * XML.
     */
    private Factory _factory;

    public DPColumnMarshaller(Factory factory) {
        _factory = factory;
    }

    /**
     * Reads the column type, either inlined as attributes or as a nested
     * element, and creates the procedure column.
     */
    protected DPColumn createFromXML(XMLReader reader, String cname,
            int ordinal, short colType) throws XMLStreamException,
            JDBCUnknownTypeException {
        DPColumn column = null;
        DTypeMarshaller marshaller = _factory.getTypeMarshaller();

        // The reader must still sit on the pcolumn start tag here, because the attributes belong
        // to that tag; a null result is treated as "no inlined type".
        DType type = marshaller.createFromAttributes(reader);
        // Moves past the start tag to the first child or to the end tag, so a nested type element
        // can be detected next.
        reader.nextTag();
        // When there is neither an inlined type nor a child element, type stays null and the
        // column is built without a type.
        if (type == null && reader.isStartElement()) {
            type = (DType) marshaller.fromXML(reader);
        }
        column = _factory.createPColumn(cname, ordinal, type, colType);
        return column;
    }

    /**
     * @see welredex.ml.design.common.XMLMarshaller#fromXML(welredex.ml.design.common.XMLReader)
     */
    public XMLObject fromXML(XMLReader reader) throws XMLStreamException {
        DPColumn column = null;
        reader.skipToStartTag(Tags.COLUMN);
        String cname = reader.getAttr(Tags.NAME);
        // A missing or empty name yields no column: null is returned, but the element is still
        // skipped below.
        if (cname != null && cname.length() > 0) {
            // Ordinal and column type default to 0 when absent; the int is narrowed to short, so
            // 70000 would become 70000 - 65536 = 4464.
            int ordinal = reader.getAttrInt(Tags.ORDINAL, 0);
            short colType = (short) reader.getAttrInt(Tags.COLUMNTYPE, 0);
            try {
                column = createFromXML(reader, cname, ordinal, colType);
            } catch (JDBCUnknownTypeException e) {
                // fromXML may only throw XMLStreamException, so the unknown-type error is wrapped
                // in an unchecked exception whose localized message names the column.
                String msg = ResourceSupport.getString(
                        "TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR");
                msg = ResourceSupport.format(msg, cname, null);
                throw new RuntimeException(msg, e);
            }
        }

        // Consumes the rest of the element, including its end tag, so the caller's reader sits
        // just after this column.
        reader.skipOverEndTag(Tags.COLUMN);
        return column;
    }

    /**
     * @param column
     * @param writer
     * @throws XMLStreamException
     */
    protected void writePColumnAttributes(DPColumn column, XMLWriter writer)
            throws XMLStreamException {
        writer.writeAttr(Tags.NAME, column.getName());
        // An ordinal of 0 is left out, which the reader restores through its default of 0.
        writer.writeAttrIfNonZero(Tags.ORDINAL, column.getOrdinal());
        writer.writeAttr(Tags.COLUMNTYPE, column.getColumnType());

        DType type = column.getType();
        if (type != null) {
            DTypeMarshaller typeM = (DTypeMarshaller) type.getXMLMarshaller();
            // This condition is the exact opposite of the one in writePColumnBody, so the type is
            // written once, either as attributes here or as a child element there.
            if (typeM.canInline() && writer.isInlining())
                typeM.writeTypeAttributes(type, writer);
        }
    }

    /**
     * @param column
     * @param writer
     * @throws XMLStreamException
     */
    protected void writePColumnBody(DPColumn column, XMLWriter writer)
            throws XMLStreamException {
        DType type = column.getType();
        if (type != null) {
            DTypeMarshaller typeM = (DTypeMarshaller) type.getXMLMarshaller();
            if (!typeM.canInline() || !writer.isInlining())
                type.toXML(writer);
        }
    }

    /**
     * @param column
     * @param writer
     * @throws XMLStreamException
     */
    protected void writePColumnEnd(DPColumn column, XMLWriter writer)
            throws XMLStreamException {
        // Closes the element opened by writePColumnStart.
        writer.writeEndElement();
    }

    /**
     * @param column
     * @param writer
     * @throws XMLStreamException
     */
    protected void writePColumnStart(DPColumn column, XMLWriter writer)
            throws XMLStreamException {
        writer.writeStartElement(Tags.COLUMN);
    }

    /**
     * @see welredex.ml.design.common.XMLMarshaller#toXML(welredex.ml.design.common.XMLObject,
     *      welredex.ml.design.common.XMLWriter)
     */
    public void toXML(XMLObject xmlObject, XMLWriter writer)
            throws XMLStreamException {
        // Attributes must follow the start tag before any child content, so the order start,
        // attributes, body, end cannot change.
        DPColumn column = (DPColumn) xmlObject;
        writePColumnStart(column, writer);
        writePColumnAttributes(column, writer);
        writePColumnBody(column, writer);
        writePColumnEnd(column, writer);
    }
}
