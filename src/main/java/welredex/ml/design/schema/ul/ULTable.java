/*
 * UltraLite table with name, catalog, owner, remarks, columns and triggers. It compares and hashes
 * through the DTable helper and uses ULFactory for its factory and marshaller.
 */
package welredex.ml.design.schema.ul;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableImpl;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.Factory;

public class ULTable extends DTableImpl {
    public ULTable(String name, String cat, String owner, String remarks,
                   DColumn[] columns, DTrigger[] triggers) {
        // The constructor accepts any trigger array, but ULFactory.createTriggerArray only ever
        // hands out an empty one.
        super(name, cat, owner, remarks, columns, triggers);
    }

    public boolean equals(Object obj) {
        return DTable.Helper.equalTables(this, obj);
    }
    public welredex.ml.design.schema.Factory getFactory() {
        return ULFactory.getInstance();
    }
    public XMLMarshaller getXMLMarshaller() {
        // Tables use the factory's table marshaller, separate from the schema and type
        // marshallers.
        return ULFactory.getInstance().getTableMarshaller();
    }
    public int hashCode() {
        return DTable.Helper.computeHash(this);
    }
}
