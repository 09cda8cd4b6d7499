/*
 * Diff operation for a column found only in the new column list. It prints one line, using the
 * DIFF_COLUMN_ADDED resource pattern when that exists and English text otherwise.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DColumn;

/** A schema diff operation: a column has been added */
public class ColumnAdded extends ColumnChanged
{
	public ColumnAdded(DColumn newp)
	{
		super(null, newp);
	}

	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		String pattern = ResourceSupport.getString("DIFF_COLUMN_ADDED", false);
		DColumn newcol = getNew();
		String msg;
		// Pattern and column give the localized text, a column alone gives the English text, and a
		// null column gives a generic line.
		if ((pattern != null) && (newcol != null))
			msg = ResourceSupport.format(pattern, newcol.getName());
		else if (newcol != null)
			msg = "Column '" + newcol.getName() + "' has been added";
		else
			msg = "Unknown column added";
		out.println(msg);
		return out;
	}
}
