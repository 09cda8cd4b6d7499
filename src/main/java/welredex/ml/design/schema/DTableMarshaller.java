package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;

import java.util.LinkedList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A marshaller class to handle reading in the DTable object from an XML
 * document.
 * 
 * As a DTable object is reconstructed, its children will be created by the
 * appropriate column and trigger marshaller objects.
 * 
 * @see DTable
 */
public class DTableMarshaller extends XMLMarshallerImpl 
{
    /**
     * The tag, attribute, and element values associated with DTable objects in 
     * the XML representation.
     */
    public interface Tags 
    {
        /**
         * Attribute names used both to write and to read tables. Renaming one stops existing
         * documents from loading.
         */
        String CATALOG = "catalog";
        String NAME = "name";
        String OWNER = "owner";
        String TABLE = "table";
        String TYPE = "type";
    }

    /**
     * The factory that creates runtime DTable objects.
     */
    private Factory _factory;

    /**
     * Create the marshaller that converts DTable objects from an XML document.
     * The DTable factory is required to configure the runtime objects that
     * will be constructed from this marshaller.
     * 
     * @param factory The factory that creates runtime DTable objects.
     */
    public DTableMarshaller(Factory factory) {
        super();
        _factory = factory;
    }

    /**
     * This method is called to generate the runtime DTable object from the
     * content of the XML document. The object will be populated with columns 
     * and triggers that have been specified in the XML.
     * 
     * @param reader An XMLReader that is used to build the runtime model.
     * @param catalog Name of the catalog that contains the table.
     * @param owner Name of the schema that contains the table.
     * @param name The name of the table
     * @param type The type of table.
     * @return The DTable object that was created as a result of this method
     * call. May be null if no such object can be created.
     * @throws XMLStreamException Thrown if a problem occurred reading in the
     * representation during the conversion operation.
     */
    protected DTable createFromXML(XMLReader reader, String catalog, String owner, String name, String type) throws XMLStreamException 
    {
        /*
         * Obtain the DColumn and DTrigger marshallers so we can use them for
         * column and trigger definitions.
         */

        DColumnMarshaller cm = _factory.getColumnMarshaller();
        DTriggerMarshaller tm = _factory.getTriggerMarshaller();

        // Linked lists suffice because the entries are only appended and then copied once into
        // arrays.
        List columns = new LinkedList();
        List triggers = new LinkedList();

        /*
         * Scan the columns and triggers and add them to the list.
         */

        reader.nextTag();  // scan for <column> and <trigger> tag 

        // Reads child elements until the reader is no longer on a start element, which is normally
        // the table's end tag. Each child marshaller must consume its element through its end tag.
        while (reader.isStartElement()) 
        {
            String token = reader.getLocalName(); 

            // Columns and triggers may appear in any order and mixed. "trigger" must match
            // DTriggerMarshaller.Tags.TRIGGER.
            if (token.equals("column")) {
                DColumn column = (DColumn)cm.fromXML(reader);
                // A child that its marshaller cannot build, such as a trigger without a name, is
                // dropped without failing the table.
                if (column != null) {
                    columns.add(column);
                }
            }
            else 
            if (token.equals("trigger")) 
            {
                DTrigger trigger = (DTrigger)tm.fromXML(reader);
                if (trigger != null) {
                    triggers.add(trigger);
                }
            }
            else {
                // Any other child element aborts reading of the whole table.
                throw new XMLStreamException("Expected column or trigger within body of table");
            }
            reader.skipWhiteSpace();
        }

        /*
         * Once all the columns and triggers are accumulated, create the
         * arrays to hold them. Then, instantiate the table.
         */

        DColumn[] colArray = null;

        // With no columns, a null array is passed on; the DTableImpl constructor treats null as
        // empty.
        int count = columns.size();
        if (count > 0) 
        {
            // create the array and copy into it
            colArray = _factory.createColumnArray(count);
            // toArray fills colArray itself because the array is exactly the list's size.
            columns.toArray(colArray);
        }

        DTrigger[] triggerArray = null;

        count = triggers.size();
        if (count > 0) 
        {
            // create the array and copy into it
            triggerArray = _factory.createTriggerArray(count);
            triggers.toArray(triggerArray);
        }

        // Columns and triggers keep the document order.
        return _factory.createTable(catalog, owner, name, type, colArray, triggerArray);
    }

    /**
     * Creates the DTable object from the XML representation of it. If
     * anything fails in parsing or creating the object, the returned 
     * value will be null.
     * 
     * @param reader Reader associated with the XML document.
     * @throws XMLStreamException Throw if a problem creating the object occurs.
     * @return The DTable object that was created as a result of this method
     * call. May be null if no such object can be created.
     */
    public XMLObject fromXML(XMLReader reader) throws XMLStreamException 
    {
        DTable table = null;

        // A table without a name yields null, but its end tag is still skipped so the reader stays
        // aligned for the next sibling.
        reader.skipToStartTag(Tags.TABLE);

        String name = reader.getAttr(Tags.NAME);

        if (name != null && name.length() > 0) 
        {
            String owner = reader.getAttr(Tags.OWNER);
            String catalog = reader.getAttr(Tags.CATALOG);
            String type = reader.getAttr(Tags.TYPE);

            table = createFromXML(reader, catalog, owner, name, type);
        }

        reader.skipOverEndTag(Tags.TABLE);

        return table;
    }

    /**
     * This method is called to handle writing the attributes associated with
     * the table.
     * @param table The table to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTableAttributes(DTable table, XMLWriter writer) throws XMLStreamException
    {
        // The name is always written; the other attributes are left out when empty. A DTableImpl
        // type is never null, so a table read without a type is written back with type "table".
        writer.writeAttr(Tags.NAME, table.getTableName());
        writer.writeAttrIfNonEmpty(Tags.OWNER, table.getOwnerName()); 
        writer.writeAttrIfNonEmpty(Tags.CATALOG, table.getCatalog());
        writer.writeAttrIfNonEmpty(Tags.TYPE, table.getType());
    }

    /**
     * This method is called to handle writing the body content of the table.
     * This processing handles generating the column and trigger content.
     * @param table The table to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTableBody(DTable table, XMLWriter writer) throws XMLStreamException
    {
        // Columns are written before triggers; the reader accepts either order.
        DColumn[] columns = table.getColumns();
        if (columns != null && columns.length > 0) 
        {
            for (int ii = 0; ii < columns.length; ii++) {
                columns[ii].toXML(writer);
            }
        }

        DTrigger[] triggers = table.getTriggers();
        if (triggers != null && triggers.length > 0) 
        {
            for (int ii = 0; ii < triggers.length; ii++) {
                triggers[ii].toXML(writer);
            }
        }
    }

    /**
     * This method is called to handle closing the table definition within
     * the XML representation.
     * @param table The table to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTableEnd(DTable table, XMLWriter writer) throws XMLStreamException
    {
        writer.writeEndElement();
    }

    /**
     * This method is called to handle opening the table definition within
     * the XML representation.
     * @param table The table to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTableStart(DTable table, XMLWriter writer) throws XMLStreamException
    {
        writer.writeStartElement(Tags.TABLE);
    }

    /**
     * Converts the input DTable object into an XML element stream and 
     * writes this to the writer.
     * @param obj The table to write.
     * @param writer The writer used to generate the XML stream.
     * @throws XMLStreamException Thrown if a problem occurs while writing the
     * table.
     */
    public void toXML(XMLObject obj, XMLWriter writer) throws XMLStreamException 
    {
        DTable table = (DTable)obj;

        // Attributes can only be written right after the start element, before any child content,
        // so this order must hold.
        writeTableStart(table, writer);
        writeTableAttributes(table, writer);
        writeTableBody(table, writer);
        writeTableEnd(table, writer);
    }
}
