/*
 * Stored procedure in the ASA model that holds its parameter list and derives a qualified name
 * from its owner and procedure name.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DProcedureImpl;
import welredex.ml.design.schema.Factory;

public class ASAProcedure extends DProcedureImpl {
	
	/**
	 * Cache for getFullName; it is filled on the first call and nothing shown resets it.
	 */
	private String _fullName;

	public ASAProcedure(String CATALOG_SCHEM, String PROCEDURE_OWNER, String PROCEDURE_NAME, DPColumn[] parameters) {
		super(CATALOG_SCHEM, PROCEDURE_OWNER, PROCEDURE_NAME, parameters);
	}

	public Factory getFactory() { return ASAFactory.getInstance(); }
	
	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getProcedureMarshaller(); }

	public String getFullName() {
		// For example, owner dbo and name p give dbo.p, while a null or empty owner gives just p.
		if (_fullName == null) {
			final String owner = getOwnerName();
			final String name = getProcedureName();
			if ((owner != null) && (owner.length() > 0)) {
				_fullName = owner + '.' + name;
			} else {
				_fullName = name;
			}
		}
		return _fullName;
	}

    public boolean equals(Object other) { return DProcedure.Helper.equalProcedures(this, other); }
    public int hashCode() { return DProcedure.Helper.computeHash(this); }
}
