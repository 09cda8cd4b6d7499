/*
 * Reads and writes DType objects as one "type" XML element whose attributes hold a category
 * (string, numeric or other), the JDBC type name, the database type name and size values. When
 * reading, a missing category is inferred from the JDBC type or the type name. The category then
 * chooses which factory method builds the object from the digits, scale or length attributes. When
 * writing, toXML calls the start, attributes, body and end hooks in that order, so a subclass can
 * override a single step.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.jdbc.JDBCType;

import javax.xml.stream.XMLStreamException;

import org.apache.log4j.Logger;

public class DTypeMarshaller extends XMLMarshallerImpl {
  
  private static final Logger logger = PackageLogger.logger;
  
  /**
   * Element and attribute names of the XML form; reading and writing must use the same names.
   */
  public interface Tags {
    
    public static final String CATEGORY = "category";
    public static final String DIGITS = "digits";
    public static final String JDBC = "jdbc";
    public static final String LENGTH = "length";
    public static final String NUMERIC = "numeric";
    public static final String OTHER = "other";
    public static final String SCALE = "scale";
    public static final String STRING = "string";
    public static final String TYPE = "type";
    public static final String TYPENAME = "typename";
    
  }
  
  // My factory.
  private Factory _factory;

  // Constructors:

  public DTypeMarshaller(Factory factory) {
    _factory = factory;
  }

  // Private(ish) Members:
  
  protected String assignCategory(JDBCType jdbcType,String typeName) {
    if (jdbcType==null && typeName!=null) {
      
      typeName = typeName.toLowerCase();
  
      // If there's a JDBC type, then base it on the type. If it's
      // a string type, then string length is a parameter; if it's
      // not string but numeric, then precision and scale are
      // parameters; otherwise it's of "other" category.
      jdbcType = JDBCType.typeOf(typeName);
      if (jdbcType==null) {
        // Only the text before the first space is retried, so a name such as "long varchar" is
        // retried as "long".
        int pos = typeName.indexOf(' ');
        // If there is a space in the name see if it works without.
        if (pos>=0)
          jdbcType = JDBCType.typeOf(typeName.substring(0,pos));
      }
      
    }
    if (jdbcType==null)
      return null;
    if (jdbcType.isString())
      return Tags.STRING;
    if (jdbcType.isNumeric())
      return Tags.NUMERIC;
    return Tags.OTHER;
  }
  
  // XMLMarshaller implementation:

  public boolean canInline() {
    return true;
  }

  /**
   * Returns null when the category can't be determined or isn't one of the three known tags. A
   * JDBC attribute that doesn't resolve leaves jdbcType null, and the type name then decides the
   * category.
   */
  public DType createFromAttributes(XMLReader reader) throws XMLStreamException {
    String category = reader.getAttr(Tags.CATEGORY);
    String jdbcName = reader.getAttr(Tags.JDBC);
    String typeName = reader.getAttr(Tags.TYPENAME);
    
    JDBCType jdbcType = null;
    if (jdbcName!=null)
      jdbcType = JDBCType.typeOf(jdbcName);
    
    // An empty category attribute is treated the same as a missing one.
    if (category==null || category.length()==0)
      category = assignCategory(jdbcType,typeName);
    if (category==null)
      return null;
    
    if (category.equals(Tags.STRING))
      return createStringType(reader, jdbcType, typeName);
    else if (category.equals(Tags.NUMERIC))
      return createNumericType(reader, jdbcType, typeName);
    else if (category.equals(Tags.OTHER))
      return createOtherType(reader, jdbcType, typeName);
    else
      return null;
  }
  
  protected DNumericType createNumericType(XMLReader reader,JDBCType jdbcType,String typeName) throws XMLStreamException {
    // A missing digits or scale attribute reads as 0, which matches the writer leaving out zero
    // values.
    int digits = reader.getAttrInt(Tags.DIGITS,0);
    int scale = reader.getAttrInt(Tags.SCALE,0);
    return _factory.createNumericType(jdbcType,digits,scale,typeName);
  }
  
  protected DOtherType createOtherType(XMLReader reader,JDBCType jdbcType,String typeName) throws XMLStreamException {
    return _factory.createOtherType(jdbcType, typeName);
  }
  
  protected DStringType createStringType(XMLReader reader,JDBCType jdbcType,String typeName) throws XMLStreamException {
    int length = reader.getAttrInt(Tags.LENGTH,0);
    return _factory.createStringType(jdbcType,length,typeName);
  }
  
  @Override
  public XMLObject fromXML(XMLReader reader) throws XMLStreamException {
    DType type = null;
    // The whole element is consumed up to its end tag even when no type could be built, so the
    // reader stays aligned with the following element.
    reader.skipToStartTag(Tags.TYPE);
    type = createFromAttributes(reader);
    reader.skipOverEndTag(Tags.TYPE);
    return type;
  }
  
  protected void writeCategory(DType type,String category,XMLWriter writer) throws XMLStreamException {
    writer.writeAttr(Tags.CATEGORY,category);
    // Requires the type's JDBC type to be non-null, because its JDBC type name is written out.
    writer.writeAttrIfNonNull(Tags.JDBC,type.getType().getJDBCTypeName());
    writer.writeAttrIfNonNull(Tags.TYPENAME,type.getTypeName());
  }
  
  /**
   * A type that is none of the three subtypes gets no attributes at all, and such a bare element
   * reads back as null because there is no category, JDBC name or type name.
   */
  public void writeTypeAttributes(DType type,XMLWriter writer) throws XMLStreamException {
    
    if (type instanceof DStringType) {
      writeCategory(type,Tags.STRING,writer);
      writeTypeAttributesForString((DStringType)type,writer);
    } else if (type instanceof DNumericType) {
      writeCategory(type,Tags.NUMERIC,writer);
      writeTypeAttributesForNumeric((DNumericType)type,writer);
    } else if (type instanceof DOtherType) {
      writeCategory(type,Tags.OTHER,writer);
      writeTypeAttributesForOther((DOtherType)type,writer);
    }
  }
  
  protected void writeTypeAttributesForNumeric(DNumericType type,XMLWriter writer) throws XMLStreamException {
    // Zero values are left out and read back as 0 by createNumericType.
    writer.writeAttrIfNonZero(Tags.DIGITS,type.getDigits());
    writer.writeAttrIfNonZero(Tags.SCALE, type.getScale());
  }
  
  protected void writeTypeAttributesForOther(DOtherType type,XMLWriter writer) throws XMLStreamException {
  }
  
  protected void writeTypeAttributesForString(DStringType type,XMLWriter writer) throws XMLStreamException {
    writer.writeAttrIfNonZero(Tags.LENGTH,type.getLength());
  }
  
  /**
   * Hook that writes no child content by default.
   */
  public void writeTypeBody(DType type,XMLWriter writer) throws XMLStreamException {
  }
  
  public void writeTypeEnd(DType type,XMLWriter writer) throws XMLStreamException {
    writer.writeEndElement();
  }
  
  public void writeTypeStart(DType type,XMLWriter writer) throws XMLStreamException {
    writer.writeStartElement(Tags.TYPE);
  }
  
  @Override
  public void toXML(XMLObject obj,XMLWriter writer) throws XMLStreamException {
    DType type = (DType)obj;
    writeTypeStart(type,writer);
    writeTypeAttributes(type,writer);
    writeTypeBody(type,writer);
    writeTypeEnd(type,writer);
  }

}
