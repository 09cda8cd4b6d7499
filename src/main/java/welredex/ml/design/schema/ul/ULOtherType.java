/*
 * UltraLite type for JDBC types that are neither numeric nor string. It uses the DOtherType helper
 * for equality and hashing, and ULFactory for its factory and type marshaller.
 */
package welredex.ml.design.schema.ul;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DOtherType;
import welredex.ml.design.schema.DOtherTypeImpl;
import welredex.ml.design.schema.Factory;

public class ULOtherType extends DOtherTypeImpl {
    public ULOtherType(JDBCType type, String name) {
        super(type, name);
    }

    public boolean equals(Object obj) {
        // Paired with hashCode below, so equal types also hash alike.
        return DOtherType.Helper.equalTypes(this, obj);
    }
    
    public welredex.ml.design.schema.Factory getFactory() {
        return ULFactory.getInstance();
    }

    public XMLMarshaller getXMLMarshaller() {
        return ULFactory.getInstance().getTypeMarshaller();
    }
    public int hashCode() {
        return DOtherType.Helper.computeHash(this);
    }
}
