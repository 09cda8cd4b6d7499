/*
 * Schema bound to the factory that built it and marshalled by that factory's getSchemaMarshaller.
 * It is compared through DSchema.Helper over name, tables and procedures, so neither publications
 * nor the factory affect equality.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DPublication;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaImpl;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.Factory;

/**
 * Schema of a generic database; table names are matched ignoring case.
 */
public class GenericSchema extends DSchemaImpl {

	private final Factory _factory;

	GenericSchema(Factory factory, String name, DTable[] tables, DPublication[] publications, DProcedure[] procedures) {
		// The final false is the flag the class comment ties to case-insensitive table matching.
		super(name, tables, publications, procedures, false);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getSchemaMarshaller(); }

	public boolean equals(Object other) { return DSchema.Helper.equalSchemas(this, other); }
	public int hashCode() { return DSchema.Helper.computeHash(this); }
}
