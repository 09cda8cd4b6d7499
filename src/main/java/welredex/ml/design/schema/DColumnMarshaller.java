package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.lang.ResourceSupport;

import javax.xml.stream.XMLStreamException;

/**
 * Marshals columns to and from XML.
 * 
 * @see DColumn
 */
public class DColumnMarshaller extends XMLMarshallerImpl
{
    /**
     * The XML tags that are used to describe columns.
     */
    public interface Tags
    {
        String COLUMN = "column";
        String NAME = "name";
        String NULLABLE = "nullable";
        String ORDINAL = "ordinal";
        String PKEY = "isprimarykey";
    }

    private Factory _factory;
    
    public DColumnMarshaller(Factory factory)
    {
        _factory = factory;
    }

    /**
     * Reads the type either from attributes on the column element (inline form) or from a nested
     * type element.
     */
    protected DColumn createFromXML(XMLReader in, String columnName,
            boolean isPrimaryKey, int ordinal, boolean isNullable)
            throws XMLStreamException, JDBCUnknownTypeException
    {
        DColumn column;
        DTypeMarshaller typeMarshaller = _factory.getTypeMarshaller();
        // A null result here means the type was not written inline.
        DType type = typeMarshaller.createFromAttributes(in);
        
        // Moves past the column start tag to its first child element or to its end tag.
        in.nextTag();
        
        // The nested element is read only if no inline type was found. A column with neither form
        // gets a null type.
        if ( (type == null) && in.isStartElement() )
        {
            type = (DType) typeMarshaller.fromXML(in);
        }
        
        column = _factory.createColumn(columnName, ordinal, type,
                isPrimaryKey, isNullable); 

        return column;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.common.XMLMarshaller#fromXML(welredex.ml.design.common.XMLReader)
     */
    public XMLObject fromXML(XMLReader in) throws XMLStreamException
    {
        DColumn column = null;
        
        in.skipToStartTag(Tags.COLUMN);
        
        String columnName = in.getAttr(Tags.NAME);
        
        // A column with a missing or empty name is not created, and fromXML returns null. The
        // element is still consumed below.
        if ((columnName != null) && (columnName.length() > 0))
        {
            boolean isPrimaryKey = in.getAttrBoolean(Tags.PKEY, false);
            // The ordinal defaults to 0 because writeColumnAttributes omits it when it is zero.
            // The boolean attributes are always written, so their defaults apply only to XML
            // lacking them.
            int ordinal = in.getAttrInt(Tags.ORDINAL, 0);
            boolean isNullable = in.getAttrBoolean(Tags.NULLABLE, false);
            
            try
            {
                column = createFromXML(in, columnName, isPrimaryKey, ordinal, isNullable);
            }
            catch (JDBCUnknownTypeException e)
            {
                String message = ResourceSupport.format(
                        ResourceSupport.getString("TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR"),
                        columnName, null);
                throw new RuntimeException(message, e);
            }    
        }
        
        // This runs on every path, so the reader always ends past this column element.
        in.skipOverEndTag(Tags.COLUMN);

        return column;
    }

    /**
     * Writes the attributes for a column.
     * @param column The column.
     * @param out The XML output stream.
     * @throws XMLStreamException if the attributes cannot be written.
     */
    protected void writeColumnAttributes(DColumn column, XMLWriter out) throws XMLStreamException
    {
        // Every attribute must be written before writeColumnBody adds any child element.
        out.writeAttr(Tags.NAME, column.getName());
        out.writeAttr(Tags.PKEY, column.isPrimaryKey());
        out.writeAttr(Tags.NULLABLE, column.isNullable());
        out.writeAttrIfNonZero(Tags.ORDINAL, column.getOrdinal());

        DType type = column.getType();
        if (type != null)
        {
            //Optionally write type information
            DTypeMarshaller typeMarshaller = (DTypeMarshaller)type.getXMLMarshaller();
            // Type attributes are inlined only when both the marshaller can inline and the writer
            // is inlining. writeColumnBody tests the exact opposite, so each type is written once.
            if (typeMarshaller.canInline() && out.isInlining())
            {
                typeMarshaller.writeTypeAttributes(type, out);
            }
        }
    }
    
    /**
     * Writes the nested elements for a column.
     * @param column The column.
     * @param out The XML output stream.
     * @throws XMLStreamException if the elements cannot be written.
     */
    protected void writeColumnBody(DColumn column, XMLWriter out) throws XMLStreamException
    {
        DType type = column.getType();
        //Optionally write type instance
        if (type != null)
        {
            DTypeMarshaller typeMarshaller = (DTypeMarshaller)type.getXMLMarshaller();
            // This is the complement of the inlining test in writeColumnAttributes.
            if (!typeMarshaller.canInline() || !out.isInlining())
            {
                type.toXML(out);
            }
        }
    }
    
    /**
     * Writes the end tag for a column.
     * @param column The column.
     * @param out The XML ouptut stream.
     * @throws XMLStreamException if the tag cannot be written.
     */
    protected void writeColumnEnd(DColumn column, XMLWriter out) throws XMLStreamException
    {
        out.writeEndElement();
    }

    /**
     * Writes the beginning tag for a column.
     * @param column The column.
     * @param out The XML output stream.
     * @throws XMLStreamException if the tag cannot be written.
     */
    protected void writeColumnStart(DColumn column, XMLWriter out) throws XMLStreamException
     {
        out.writeStartElement(Tags.COLUMN);
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.common.XMLMarshaller#toXML(welredex.ml.design.common.XMLObject, welredex.ml.design.common.XMLWriter)
     */
    public void toXML(XMLObject xmlObject, XMLWriter out) throws XMLStreamException
    {
        // A non-DColumn argument throws ClassCastException.
        DColumn column = (DColumn) xmlObject;
        
        // The order is fixed: start tag, attributes, nested type, end tag. Attributes cannot
        // follow a child element.
        writeColumnStart(column, out);
        writeColumnAttributes(column, out);
        writeColumnBody(column, out);
        writeColumnEnd(column, out);
    }
}
