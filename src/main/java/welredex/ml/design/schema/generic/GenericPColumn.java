/*
 * Procedure column bound to the factory that built it, whose getPColumnMarshaller is its
 * marshaller. Equals and hashCode use DPColumn.Helper over name, ordinal, column type and type,
 * leaving the factory out.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DPColumnImpl;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

public class GenericPColumn extends DPColumnImpl {

	private final Factory _factory;

	GenericPColumn(Factory factory, String name, int ordinal, DType type, short columnType) {
		super(name, ordinal, type, columnType);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getPColumnMarshaller(); }

	public boolean equals(Object other) { return DPColumn.Helper.equalPColumns(this, other); }
	public int hashCode() { return DPColumn.Helper.computeHash(this); }
}
