/*
 * Column model for the ASA schema tree: it hands its fields to the shared column base and links
 * itself back to the ASA factory singleton.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnImpl;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

public class ASAColumn extends DColumnImpl {

	public ASAColumn(String name, int ordinalPosition, DType type, boolean null_allowed, boolean is_key) {
		super(name, ordinalPosition, type, null_allowed, is_key);
	}
	
	public Factory getFactory() {
		return ASAFactory.getInstance();		
	}
	
    /**
     * Both equals and hashCode go through DColumn.Helper, so the two change together.
     */
    public boolean equals(Object other) { return DColumn.Helper.equalColumns(this, other); }
    public int hashCode() { return DColumn.Helper.computeHash(this); }
    
}
