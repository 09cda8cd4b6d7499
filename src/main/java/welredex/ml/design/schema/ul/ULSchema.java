/*
 * UltraLite schema of tables, publications and procedures. It compares and hashes through the
 * DSchema helper and uses ULFactory for its factory and marshaller.
 */
package welredex.ml.design.schema.ul;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DPublication;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaImpl;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.Factory;

public class ULSchema extends DSchemaImpl {
    public ULSchema(String name, DTable[] tables, DPublication[] pubs, 
                    DProcedure[] procs) {
        // The fifth argument is always true here, whatever arrays are passed in; its effect is
        // decided in DSchemaImpl.
        super(name, tables, pubs, procs, true);
    }

    public boolean equals(Object obj) {
        return DSchema.Helper.equalSchemas(this, obj);
    }
    public welredex.ml.design.schema.Factory getFactory() {
        return ULFactory.getInstance();
    }
    public XMLMarshaller getXMLMarshaller() {
        // Schemas use the factory's schema marshaller, not the type marshaller used by the UL type
        // classes.
        return ULFactory.getInstance().getSchemaMarshaller();
    }
    public int hashCode() {
        return DSchema.Helper.computeHash(this);
    }
}
