/*
 * Converts a schema to and from a "schema" element that holds table and procedure children.
 * Reading sends each child, by its local name, to the table or procedure marshaller from the
 * factory and rejects any other child. It builds the schema with empty arrays, not null, when
 * nothing is found, and passes null publications. Writing emits every table first, then every
 * procedure, between the start and end tags.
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
 * Common base class for DSchema XMLMarshallers.
 * 
 */
public class DSchemaMarshaller extends XMLMarshallerImpl {
    /**
     * Element and attribute names; reading matches tables against DTable.TYPE_TABLE, which holds
     * the same "table" string as TABLE.
     */
    public interface Tags {
        public static final String SCHEMA = "schema";

        public static final String NAME = "name";

        public static final String TABLE = "table";

        public static final String PROCEDURE = "procedure";
    }

    /**
     * Set once in the constructor; supplies the table and procedure marshallers, the array
     * factories and the schema factory.
     */
    private Factory _factory;

    public DSchemaMarshaller(Factory factory) {
        _factory = factory;
    }

    /**
     * Reads the tables and procedures in the body of the schema element and
     * creates the schema.
     */
    protected DSchema createFromXML(String schemaName, XMLReader reader)
            throws XMLStreamException {
        DTable table = null;
        DTableMarshaller tableM = _factory.getTableMarshaller();

        List tables = new LinkedList();
        DProcedureMarshaller procM = _factory.getProcedureMarshaller();
        List procedures = new LinkedList();

        // Move to the first child tag.
        reader.nextTag();
        // Each child marshaller consumes its whole element; skipWhiteSpace moves to the next tag,
        // and the loop ends at the schema end tag.
        while (reader.isStartElement()) {
            // The child's local name alone picks the marshaller, so tables and procedures may
            // appear in any order.
            String type = reader.getLocalName();
            if (type.equals(DTable.TYPE_TABLE)) {
                table = (DTable) tableM.fromXML(reader);
                // A table marshaller result of null is skipped rather than added.
                if (table != null)
                    tables.add(table);
            }
            else if (type.equals(Tags.PROCEDURE)) {
                DProcedure proc = (DProcedure) procM.fromXML(reader);
                if (proc != null)
                    procedures.add(proc);
            }
            else {
                // Any other child element aborts the whole schema read.
                throw new XMLStreamException(
                        "Expected table or procedure within body of schema");
            }
            reader.skipWhiteSpace();
        }

        // Starts from an empty array, so a schema without tables gets a zero-length array, unlike
        // the procedure marshaller's null.
        DTable tableArray[] = _factory.createTableArray(0);
        int size = tables.size();
        if (size > 0) {
            tableArray = _factory.createTableArray(size);
            tables.toArray(tableArray);
        }

        DProcedure[] procArray = _factory.createProcedureArray(0);
        size = procedures.size();
        if (size > 0) {
            procArray = _factory.createProcedureArray(size);
            procedures.toArray(procArray);
        }

        // Publications are passed as null; the cast requires the factory to return a DSchemaImpl,
        // or a ClassCastException is thrown.
        return (DSchemaImpl) _factory.createSchema(
                schemaName, tableArray, null, procArray);
    }

    /**
     * @see welredex.ml.design.common.XMLMarshaller#fromXML(welredex.ml.design.common.XMLReader)
     */
    public XMLObject fromXML(XMLReader reader) throws XMLStreamException {
        DSchema schema = null;

        reader.skipToStartTag(Tags.SCHEMA);

        // The name is not checked, so a schema is created even when the attribute is absent.
        String schemaName = reader.getAttr(Tags.NAME);
        schema = createFromXML(schemaName, reader);

        // Consumes through the schema end tag, leaving the reader just after the schema.
        reader.skipOverEndTag(Tags.SCHEMA);

        return schema;
    }

    /**
     * @param schema
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeSchemaAttributes(DSchema schema, XMLWriter writer)
            throws XMLStreamException {
        // An empty name is left out of the output.
        writer.writeAttrIfNonEmpty(Tags.NAME, schema.getName());
    }

    /**
     * @param schema
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeSchemaBody(DSchema schema, XMLWriter writer)
            throws XMLStreamException {
        // Tables are written before procedures; the reader accepts either order.
        DTable tables[] = schema.getTables();
        if (tables != null) {
            int size = tables.length;
            for (int i = 0; i < size; i++) {
                tables[i].toXML(writer);
            }
        }

        DProcedure procedures[] = schema.getProcedures();
        if (procedures != null) {
            int size = procedures.length;
            for (int i = 0; i < size; i++) {
                procedures[i].toXML(writer);
            }
        }
    }

    /**
     * @param schema
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeSchemaEnd(DSchema schema, XMLWriter writer)
            throws XMLStreamException {
        // Closes the element opened by writeSchemaStart.
        writer.writeEndElement();
    }

    /**
     * @param schema
     * @param writer
     * @throws XMLStreamException
     */
    protected void writeSchemaStart(DSchema schema, XMLWriter writer)
            throws XMLStreamException {
        writer.writeStartElement(Tags.SCHEMA);
    }

    /**
     * @see welredex.ml.design.common.XMLMarshaller#toXML(welredex.ml.design.common.XMLObject,
     *      welredex.ml.design.common.XMLWriter)
     */
    public void toXML(XMLObject xmlObject, XMLWriter writer)
            throws XMLStreamException {
        // The start tag must be written before its attributes, and the attributes before the body,
        // so this call order is required.
        DSchema schema = (DSchema) xmlObject;
        writeSchemaStart(schema, writer);
        writeSchemaAttributes(schema, writer);
        writeSchemaBody(schema, writer);
        writeSchemaEnd(schema, writer);
    }
}
