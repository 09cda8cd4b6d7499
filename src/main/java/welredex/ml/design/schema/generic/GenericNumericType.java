/*
 * Numeric type tied to the factory that created it, whose getTypeMarshaller supplies its
 * marshaller. Equality and hashing come from DNumericType.Helper, which compares getType, digits
 * and scale but not the factory.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DNumericType;
import welredex.ml.design.schema.DNumericTypeImpl;
import welredex.ml.design.schema.Factory;

public class GenericNumericType extends DNumericTypeImpl {

	private final Factory _factory;

	GenericNumericType(Factory factory, JDBCType type, int digits, int scale, String typeName) {
		super(type, digits, scale, typeName);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getTypeMarshaller(); }

	public boolean equals(Object other) { return DNumericType.Helper.equalTypes(this, other); }
	public int hashCode() { return DNumericType.Helper.computeHash(this); }
}
