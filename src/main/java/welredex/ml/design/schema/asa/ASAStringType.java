/*
 * String column type for the ASA model, holding a JDBC type, a length and the local type name.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DStringType;
import welredex.ml.design.schema.DStringTypeImpl;
import welredex.ml.design.schema.Factory;

public class ASAStringType extends DStringTypeImpl {

	/**
	 * ASAFactory.createStringType passes its display size in as this length.
	 */
	public ASAStringType(JDBCType abstractType, int length, String localName) {
		super(abstractType, length, localName);
	}
	
	public Factory getFactory() { return ASAFactory.getInstance(); }

	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getTypeMarshaller(); }

    public boolean equals(Object other) { return DStringType.Helper.equalTypes(this, other); }
    public int hashCode() { return DStringType.Helper.computeHash(this); }
}
