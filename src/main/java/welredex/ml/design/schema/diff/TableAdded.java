/*
 * Diff operation for a table found only in the new schema. It prints one line with the table's
 * full name, using the DIFF_TABLE_ADDED pattern when that exists and English text otherwise.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DTable;

public class TableAdded extends TableChanged
{
	public TableAdded(DTable newp)
	{
		super(null, newp);
	}

	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		String pattern = ResourceSupport.getString("DIFF_TABLE_ADDED", false);
		DTable newtab = getNew();
		String msg;
		// Pattern and table give the localized text, a table alone gives the English text, and a
		// null table gives a generic line.
		if ((pattern != null) && (newtab != null))
			msg = ResourceSupport.format(pattern, newtab.getFullName());
		else if (newtab != null)
			msg = "Table '" + newtab.getFullName() + "' has been added";
		else
			msg = "Unknown table added";
		out.println(msg);
		return out;
	}
}
