/*
 * Base class for schema column types. It holds a JDBC type and an optional database-specific type
 * name, and builds a display name from them that toString also uses. It maps a type onto an
 * equivalent built by the ASA factory, carrying digits and scale for numeric types or length for
 * string types. Subclasses must supply equals and hashCode.
 */
package welredex.ml.design.schema;

import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.schema.asa.ASAFactory;

public abstract class DTypeImpl extends DObjectImpl implements DType {
  
  /**
   * Display name used when neither a type name nor a JDBC type name is available.
   */
  public static final String UNKNOWN = "unknown";
  
  private JDBCType _type;
  private String _typeName;
  
  // Constructors:
  
  protected DTypeImpl(JDBCType type) {
    this(type,null);
  }
  
  protected DTypeImpl(JDBCType type,String typeName) {
    _type = type;
    _typeName = typeName;
  }
  
  // DObject implementation:
  
  @Override
  public abstract boolean equals(Object obj);
  
  // DType implementation:
  
  public DType getASAEquivalent() throws JDBCUnknownTypeException {
  	if (_type.getASAName()==JDBCType.LONGVARCHAR.getName())
  		return ASAFactory.getInstance().createType(JDBCType.LONGVARCHAR,0,0);
  	
  	if (_type.isASAType())
      return this;
    
    // Looks up the JDBC type registered under this type's ASA name; when none exists, the type is
    // returned unchanged.
    JDBCType tp = JDBCType.typeOfASA(_type.getASAName());
    if (tp==null)
      return this;
  	// Numeric types pass their precision and scale, and string types pass only their length with
  	// scale 0; any other kind passes 0 and 0. The cast assumes every numeric JDBC type here is
  	// held by a DNumericType.
  	int digits=0, scale=0;
  	if (_type.isNumeric()) {
  		DNumericType nt = (DNumericType)this;
  		digits = nt.getDigits();
  		scale = nt.getScale();
  	} else if (_type.isString()) {
  		digits = ((DStringType)this).getLength();
  	}
  	
    return ASAFactory.getInstance().createType(tp, digits, scale);
  }
  
  /**
   * Example: a type name of "varchar2" wins; if the type name is null, the JDBC type's name is
   * used; if that is also missing, "unknown" is returned.
   */
  public String getDisplayName() {
    String name = getTypeName();
    if (name==null && _type!=null)
      name = _type.getName();
    if (name==null)
      name = UNKNOWN;
    return name;
  }
  
  public JDBCType getType() {
    return _type;
  }
  
  public String getTypeName() {
    return _typeName;
  }
  
  /**
   * Returns null when the ASA equivalent's type name is nchar or nvarchar, so callers must handle
   * null; otherwise it returns this type, not the ASA equivalent.
   */
  public DType getULEquivalent() throws JDBCUnknownTypeException {
  	DType asaType = getASAEquivalent();
  	String name = asaType.getTypeName();
  	if ("nchar".equals(name))
  		return null;  // Ignore.
  	if ("nvarchar".equals(name)) {
  		return null;  // Ignore.
  	}
  	return this;
  }
    
  public boolean isIdentity() {
    // Requires a non-null JDBC type.
    return _type.isIdentity();
  }
  
  // Protected Members:
  
  protected void setType(JDBCType type) {
    _type = type;
  }
  
  protected void setTypeName(String typeName) {
    _typeName = typeName;
  }
  
  // Object implementation:
  
  @Override
  public abstract int hashCode();
  
  @Override
  public String toString() {
    return getDisplayName();
  }
  
}
