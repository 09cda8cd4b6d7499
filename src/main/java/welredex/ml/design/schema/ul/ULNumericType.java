/*
 * UltraLite numeric type holding a JDBC type, precision, scale and name. Equality and hashing go
 * through the DNumericType helper, and the factory and XML marshaller come from ULFactory.
 */
package welredex.ml.design.schema.ul;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DNumericType;
import welredex.ml.design.schema.DNumericTypeImpl;
import welredex.ml.design.schema.Factory;

public class ULNumericType extends DNumericTypeImpl {
    public ULNumericType(JDBCType type, int precision, int scale, String name) {
        super(type, precision, scale, name);
    }

    public boolean equals(Object obj) {
        return DNumericType.Helper.equalTypes(this, obj);
    }
  
    public welredex.ml.design.schema.Factory getFactory() {
        return ULFactory.getInstance();
    }
    
    public welredex.ml.design.common.XMLMarshaller getXMLMarshaller() {
        // ULStringType and ULOtherType use the same type-marshaller accessor, so all UL types are
        // written the same way.
        return ULFactory.getInstance().getTypeMarshaller();
    }
    public int hashCode() {
        return DNumericType.Helper.computeHash(this);
    }
}
