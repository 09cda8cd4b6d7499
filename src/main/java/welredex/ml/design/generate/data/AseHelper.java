/*
 * Adjusts helper behaviour so that table and table-reference objects are quoted by their table
 * name alone. The bodies of a table's existing triggers are also merged into the generated trigger
 * definition for each event they fire on.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.DTrigger;

//////////////////////////////////////////////////
public class AseHelper extends Helper
//////////////////////////////////////////////////
{
	AseHelper() {}

	//////////////////////////////////////////////////
	@Override
	String quoteIfNeeded(Object o)
	//////////////////////////////////////////////////
	{
		// Tables and references are quoted from getTableName only, and a null name raises
		// NullPointerException. Every other object goes to the base implementation.
		if (o instanceof DTable) {
			DTable table = (DTable) o;
			if (table.getTableName() == null) {
				throw new NullPointerException();
			}
			return quoteStringIfNeeded(table.getTableName());
		}
		if (o instanceof DTableReference) {
			DTableReference tableReference = (DTableReference) o;
			if (tableReference.getTableName() == null) {
				throw new NullPointerException();
			}
			return quoteStringIfNeeded(tableReference.getTableName());
		}
		return super.quoteIfNeeded(o);
	}

	//////////////////////////////////////////////////
	@Override
	void mergeTriggers(DTable table, TableMappingWrapper tmw)
	//////////////////////////////////////////////////
	{
		// Fold the bodies of the table's existing triggers into the generated trigger for each event.
		DTrigger[] triggers = table.getTriggers();
		if (triggers == null) {
			return;
		}

		for (DTrigger t : triggers) {
			// Walks the single-event bits 0x1, 0x2, 0x4 and 0x8. A trigger whose events set
			// several bits adds its body to each matching definition, and bits above 0x8 are never
			// visited.
			short mask = 0x0001;
			for (; mask <= 8; mask <<= 1) {
				if ((mask & t.getEvents()) != 0) {
					// The definition returned by putTrigger receives the actions. Each action is
					// appended as a source comment line followed by the trigger body, and each
					// ends in a newline.
					DataCommon.TriggerDefinition def = tmw.putTrigger(makeTriggerDefinition(t, table, mask));
					def.addAction("-- From existing trigger " + t.getName() + '\n');
					def.addAction(t.getBody() + '\n');
				}
			}
		}
	}
}
