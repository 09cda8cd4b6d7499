/*
 * Converts a stored procedure to and from a "procedure" XML element. The element's attributes hold
 * the name, owner and catalog. Its children are pcolumn elements, which are handled by the column
 * marshaller taken from the factory. Reading gathers the non-null columns in document order and
 * has the factory build the procedure. Writing emits the start tag, the attributes, each column,
 * and then the end tag.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;

import java.util.LinkedList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Common base class for DProcedure XMLMarshallers.
 * 
 */
public class DProcedureMarshaller extends XMLMarshallerImpl {
    /**
     * Element and attribute names used both when reading and when writing.
     */
    public interface Tags {
        public static final String PROCEDURE = "procedure";

        public static final String NAME = "name";

        public static final String OWNER = "owner";

        public static final String CATALOG = "catalog";
    }

    /**
     * Set once in the constructor; supplies the column marshaller and the array and procedure
     * factories.
     */
    private Factory _factory;

    public DProcedureMarshaller(Factory factory) {
        _factory = factory;
    }

    /**
     * @param reader
     * @param cname
     * @param owner
     * @param proc
     * @return
     * @throws XMLStreamException
     */
    protected DProcedure createFromXML(XMLReader reader, String cname,
            String owner, String proc) throws XMLStreamException {
        DPColumn pColumn = null;
        DPColumnMarshaller pColumnM = _factory.getPColumnMarshaller();

        // Keeps the columns in the order they appear in the document.
        List pColumns = new LinkedList();
        // Steps off the procedure start tag onto the first child, or onto the procedure end tag
        // when there are no children.
        reader.nextTag();
        // Each fromXML call consumes one whole child element; skipWhiteSpace then moves to the
        // next tag, and the loop stops at the procedure end tag.
        while (reader.isStartElement()) {
            pColumn = (DPColumn) pColumnM.fromXML(reader);
            // Columns without a name come back null and are dropped.
            if (pColumn != null)
                pColumns.add(pColumn);
            reader.skipWhiteSpace();
        }

        DPColumn pColumnArray[] = null;
        int size = pColumns.size();
        // With no columns the array stays null, not empty, so the procedure gets null columns.
        if (size > 0) {
            pColumnArray = _factory.createPColumnArray(size);
            pColumns.toArray(pColumnArray);
        }

        // cname holds the catalog attribute; the factory receives catalog, owner and procedure
        // name in that order.
        return _factory.createProcedure(cname, owner, proc, pColumnArray);
    }

    /**
     * @see welredex.ml.design.common.XMLMarshaller#fromXML(welredex.ml.design.common.XMLReader)
     */
    public XMLObject fromXML(XMLReader reader) throws XMLStreamException {
        DProcedure procedure = null;

        reader.skipToStartTag(Tags.PROCEDURE);
        String pName = reader.getAttr(Tags.NAME);
        // Without a name, no procedure is created and null is returned, but the element is still
        // skipped.
        if (pName != null && pName.length() > 0) {
            String owner = reader.getAttr(Tags.OWNER);
            String cname = reader.getAttr(Tags.CATALOG);
            procedure = createFromXML(reader, cname, owner, pName);
        }

        // Consumes through the procedure end tag so that the next sibling can be read.
        reader.skipOverEndTag(Tags.PROCEDURE);
        return procedure;
    }

    /**
     * @param procedure
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeProcedureAttributes(DProcedure procedure,
            XMLWriter writer) throws XMLStreamException {
        writer.writeAttr(Tags.NAME, procedure.getProcedureName());
        // The name is always written; owner and catalog are left out when empty.
        writer.writeAttrIfNonEmpty(Tags.OWNER, procedure.getOwnerName());
        writer.writeAttrIfNonEmpty(Tags.CATALOG, procedure.getCatalog());
    }

    /**
     * @param procedure
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeProcedureBody(DProcedure procedure, XMLWriter writer)
            throws XMLStreamException {
        DPColumn pColumns[] = procedure.getPColumns();
        // A null or empty column array writes no children, which reads back as null columns.
        if (pColumns != null && pColumns.length > 0) {
            for (int i = 0; i < pColumns.length; i++) {
                pColumns[i].toXML(writer);
            }
        }
    }

    /**
     * @param procedure
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeProcedureEnd(DProcedure procedure, XMLWriter writer)
            throws XMLStreamException {
        // Closes the element opened by writeProcedureStart.
        writer.writeEndElement();
    }

    /**
     * @param procedure
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeProcedureStart(DProcedure procedure, XMLWriter writer)
            throws XMLStreamException {
        writer.writeStartElement(Tags.PROCEDURE);
    }

    /**
     * @see welredex.ml.design.common.XMLMarshaller#toXML(welredex.ml.design.common.XMLObject,
     *      welredex.ml.design.common.XMLWriter)
     */
    public void toXML(XMLObject xmlObject, XMLWriter writer)
            throws XMLStreamException {
        // Attributes must come right after the start tag and before the columns, so this order has
        // to be kept.
        DProcedure procedure = (DProcedure) xmlObject;
        writeProcedureStart(procedure, writer);
        writeProcedureAttributes(procedure, writer);
        writeProcedureBody(procedure, writer);
        writeProcedureEnd(procedure, writer);
    }
}
