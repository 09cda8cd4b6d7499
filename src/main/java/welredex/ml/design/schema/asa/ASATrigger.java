/*
 * Trigger in the ASA model, holding a name, short codes for the event and action time, the action
 * statements, the old and new names and the owning table's name.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.DTriggerImpl;
import welredex.ml.design.schema.Factory;

public class ASATrigger extends DTriggerImpl {

	public ASATrigger(
			String name, short eventType, short actionTime,
			String actionStatements, String oldName, String newName, String tableName
	) {
		super(name, eventType, actionTime, actionStatements, oldName, newName, tableName);
	}
	
	public Factory getFactory() {
		return ASAFactory.getInstance();		
	}

	public XMLMarshaller getXMLMarshaller() { return ASAFactory.getInstance().getTriggerMarshaller(); }

    /**
     * Both equals and hashCode use DTrigger.Helper, so the two change together.
     */
    public boolean equals(Object other) { return DTrigger.Helper.equalTriggers(this, other); }
    public int hashCode() { return DTrigger.Helper.computeHash(this); }
}
