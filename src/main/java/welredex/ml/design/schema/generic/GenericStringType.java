/*
 * String type bound to its creating factory. Its marshaller is that factory's getTypeMarshaller,
 * shared with the numeric and other types. Equality and hashing use DStringType.Helper over
 * getType and length only.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DStringType;
import welredex.ml.design.schema.DStringTypeImpl;
import welredex.ml.design.schema.Factory;

public class GenericStringType extends DStringTypeImpl {

	private final Factory _factory;

	GenericStringType(Factory factory, JDBCType type, int length, String typeName) {
		super(type, length, typeName);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getTypeMarshaller(); }

	public boolean equals(Object other) { return DStringType.Helper.equalTypes(this, other); }
	public int hashCode() { return DStringType.Helper.computeHash(this); }
}
