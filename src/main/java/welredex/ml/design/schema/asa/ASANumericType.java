/*
 * Numeric column type for the ASA model, holding a JDBC type, a precision, a scale and the
 * database's local type name.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DNumericType;
import welredex.ml.design.schema.DNumericTypeImpl;
import welredex.ml.design.schema.Factory;

public class ASANumericType extends DNumericTypeImpl {

	public ASANumericType(JDBCType abstractType, int precision, int scale, String localName) {
		super(abstractType, precision, scale, localName);
	}
	
	public Factory getFactory() { return ASAFactory.getInstance(); }
	
	/**
	 * The shown numeric, string and other ASA types all use the factory's one type marshaller.
	 */
	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getTypeMarshaller(); }

    public boolean equals(Object other) { return DNumericType.Helper.equalTypes(this, other); }
    public int hashCode() { return DNumericType.Helper.computeHash(this); }
}
