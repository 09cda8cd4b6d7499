/*
 * Procedure bound to its creating factory, marshalled by that factory's getProcedureMarshaller and
 * compared through DProcedure.Helper. It adds the dotted display name.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.StringHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DProcedureImpl;
import welredex.ml.design.schema.Factory;

public class GenericProcedure extends DProcedureImpl {

	private final Factory _factory;

	GenericProcedure(Factory factory, String catalog, String owner, String name, DPColumn[] columns) {
		super(catalog, owner, name, columns);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getProcedureMarshaller(); }

	/**
	 * Owner and name joined by a dot; the bare name when there is no owner.
	 */
	public String getFullName() {
		String owner = getOwnerName();
		// Example: owner dbo and name p give dbo.p. When StringHelper.isNotEmpty rejects the
		// owner, the result is just p. The catalog never appears.
		return StringHelper.isNotEmpty(owner) ? owner + '.' + getProcedureName() : getProcedureName();
	}

	public boolean equals(Object other) { return DProcedure.Helper.equalProcedures(this, other); }
	public int hashCode() { return DProcedure.Helper.computeHash(this); }
}
