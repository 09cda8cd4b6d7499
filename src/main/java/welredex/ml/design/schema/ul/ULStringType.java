/*
 * UltraLite string type made of a JDBC type, a length and a name. It uses the DStringType helper
 * for equality and hashing, and ULFactory for its factory and type marshaller.
 */
package welredex.ml.design.schema.ul;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DStringType;
import welredex.ml.design.schema.DStringTypeImpl;
import welredex.ml.design.schema.Factory;

public class ULStringType extends DStringTypeImpl {
    public ULStringType(JDBCType type, int length, String name) {
        super(type, length, name);
    }

    public boolean equals(Object obj) {
        return DStringType.Helper.equalTypes(this, obj);
    }
  
    public welredex.ml.design.schema.Factory getFactory() {
        return ULFactory.getInstance();
    }
    
    public XMLMarshaller getXMLMarshaller() {
        // Same type marshaller as the numeric and other UL types.
        return ULFactory.getInstance().getTypeMarshaller();
    }
    
    public int hashCode() {
        return DStringType.Helper.computeHash(this);
    }
}
