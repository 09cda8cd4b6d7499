/*
 * Type that is neither string nor numeric, tied to its creating factory. Marshalling goes through
 * that factory's getTypeMarshaller. Equality goes through DOtherType.Helper, which compares only
 * getType, so the factory plays no part.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DOtherType;
import welredex.ml.design.schema.DOtherTypeImpl;
import welredex.ml.design.schema.Factory;

public class GenericOtherType extends DOtherTypeImpl {

	private final Factory _factory;

	GenericOtherType(Factory factory, JDBCType type, String typeName) {
		super(type, typeName);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getTypeMarshaller(); }

	public boolean equals(Object other) { return DOtherType.Helper.equalTypes(this, other); }
	public int hashCode() { return DOtherType.Helper.computeHash(this); }
}
