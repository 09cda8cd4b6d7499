/*
 * Diff operation for a table found only in the original schema. It prints one line with the
 * table's full name, using the DIFF_TABLE_DELETED pattern when that exists and English text
 * otherwise.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DTable;

public class TableDeleted extends TableChanged
{
	public TableDeleted(DTable origp)
	{
		super(origp, null);
	}

	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		String pattern = ResourceSupport.getString("DIFF_TABLE_DELETED", false);
		DTable origtab = getOriginal();
		String msg;
		// Pattern and table give the localized text, a table alone gives the English text, and a
		// null table gives a generic line.
		if ((pattern != null) && (origtab != null))
			msg = ResourceSupport.format(pattern, origtab.getFullName());
		else if (origtab != null)
			msg = "Table '" + origtab.getFullName() + "' has been deleted";
		else
			msg = "Unknown table deleted";
		out.println(msg);
		return out;
	}
}
