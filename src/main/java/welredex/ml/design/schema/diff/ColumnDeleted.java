/*
 * Diff operation for a column found only in the original column list. It prints one line, using
 * the DIFF_COLUMN_DELETED resource pattern when that exists and English text otherwise.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DColumn;

/** A schema diff operation: a column has been deleted */
public class ColumnDeleted extends ColumnChanged
{
	public ColumnDeleted(DColumn origp)
	{
		super(origp, null);
	}

	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		String pattern = ResourceSupport.getString("DIFF_COLUMN_DELETED", false);
		DColumn origcol = getOriginal();
		String msg;
		// Pattern and column give the localized text, a column alone gives the English text, and a
		// null column gives a generic line.
		if ((pattern != null) && (origcol != null))
			msg = ResourceSupport.format(pattern, origcol.getName());
		else if (origcol != null)
			msg = "Column '" + origcol.getName() + "' has been deleted";
		else
			msg = "Unknown column deleted";
		out.println(msg);
		return out;
	}
}
