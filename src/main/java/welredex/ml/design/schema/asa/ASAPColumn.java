/*
 * Procedure parameter for the ASA model, holding a name, a position, a type and a short code for
 * the parameter's column kind, and written by the factory's parameter marshaller.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DPColumnImpl;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

public class ASAPColumn extends DPColumnImpl {

	/**
	 * The type is stored as given; ASAFactory.createPColumn maps it to ASA before calling here.
	 */
	public ASAPColumn(String columnName, int columnNumber, DType type, short procedureColumnType) {
		super(columnName, columnNumber, type, procedureColumnType);
	}
	
	public Factory getFactory() { return ASAFactory.getInstance(); }

	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getPColumnMarshaller(); }

    public boolean equals(Object other) { return DPColumn.Helper.equalPColumns(this, other); }
    public int hashCode() { return DPColumn.Helper.computeHash(this); }
}
