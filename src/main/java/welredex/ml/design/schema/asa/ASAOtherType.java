/*
 * ASA type that holds only a JDBC type and a local type name, with no length, precision or scale,
 * and is written by the factory's type marshaller.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DOtherType;
import welredex.ml.design.schema.DOtherTypeImpl;
import welredex.ml.design.schema.Factory;

public class ASAOtherType extends DOtherTypeImpl {

	public ASAOtherType(JDBCType abstractType, String localName) {
		super(abstractType, localName);
	}
	
	public Factory getFactory() { return ASAFactory.getInstance(); }

	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getTypeMarshaller(); }

    /**
     * Both equals and hashCode defer to DOtherType.Helper, so they stay consistent for hashed
     * collections.
     */
    public boolean equals(Object other) { return DOtherType.Helper.equalTypes(this, other); }
    public int hashCode() { return DOtherType.Helper.computeHash(this); }
}
