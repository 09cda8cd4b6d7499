/*
 * Top-level ASA schema that groups tables, publications and procedures under one schema name and
 * is written by the factory's schema marshaller.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DPublication;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaImpl;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.Factory;

public class ASASchema extends DSchemaImpl {

	public ASASchema(String schemaName, DTable[] tables, DPublication[] publications, DProcedure[] procedures) {
		// Passes a fixed true as the base class's fifth argument, so every ASA schema is built
		// with that flag set.
		super(schemaName, tables, publications, procedures, true);
	}
	
	public Factory getFactory() {
		return ASAFactory.getInstance();
	}

	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getSchemaMarshaller(); }
	
    public boolean equals(Object other) { return DSchema.Helper.equalSchemas(this, other); }
    public int hashCode() { return DSchema.Helper.computeHash(this); }
	
}
