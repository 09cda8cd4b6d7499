/*
 * Table in the ASA model with a name, owner, database name, remarks, columns and triggers, written
 * by the factory's table marshaller.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableImpl;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.Factory;

public class ASATable extends DTableImpl {

	/**
	 * ASAFactory.createTable passes columns and triggers in unchanged, so type mapping must
	 * already have happened when the columns were made.
	 */
	public ASATable(String name, String ownerName, String DB_name, String remarks, DColumn[] columns, DTrigger[] triggers) {
		super(name, ownerName, DB_name, remarks, columns, triggers);
	}

	public Factory getFactory() { return ASAFactory.getInstance(); }

	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getTableMarshaller(); }

    public boolean equals(Object other) { return DTable.Helper.equalTables(this, other); }
    public int hashCode() { return DTable.Helper.computeHash(this); }

}
