/*
 * Table that keeps the factory it was created by, so getFactory reports the creator and
 * marshalling uses that factory's getTableMarshaller. Equals and hashCode delegate to
 * DTable.Helper.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableImpl;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.Factory;

public class GenericTable extends DTableImpl {

	private final Factory _factory;

	/**
	 * Package-private; tables are made through GenericFactory.createTable, which passes the
	 * factory in.
	 */
	GenericTable(Factory factory, String catalog, String owner, String name, String type, DColumn[] columns, DTrigger[] triggers) {
		super(catalog, owner, name, type, columns, triggers);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getTableMarshaller(); }

	public boolean equals(Object other) { return DTable.Helper.equalTables(this, other); }
	public int hashCode() { return DTable.Helper.computeHash(this); }
}
