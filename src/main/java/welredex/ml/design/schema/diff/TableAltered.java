/*
 * Diff operation for a table found in both schemas, carrying a list of nested table operations.
 * toString prints a header with the original table's full name and then each nested operation,
 * indented one level beneath it. Nothing is printed when the list is null or empty.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DTable;

import java.util.List;

public class TableAltered extends TableChanged
{
	/**
	 * Stored by reference, so entries added to the list later still appear in the output.
	 */
	private List<TableOperation> _changes;

	public TableAltered(DTable origp, DTable newp, List<TableOperation> changesp)
	{
		super(origp, newp);
		_changes = changesp;
	}

	public List<TableOperation> getChanges()
	{
		return _changes;
	}

	public boolean hasChanged()
	{
		return (_changes != null) && (_changes.size() > 0);
	}

	/** @see welredex.ml.design.schema.diff.DiffOperation#toString(welredex.ml.design.common.PrettyPrinter) */
	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		if (!hasChanged())
			return out;
		String pattern = ResourceSupport.getString("DIFF_TABLE_ALTERED", false);
		DTable origtab = getOriginal();
		DTable newtab = getNew();
		String msg;
		if ((pattern != null) && (origtab != null))
			msg = ResourceSupport.format(pattern, origtab.getFullName());
		else if (origtab != null)
			msg = "Table '" + origtab.getFullName() + "' has been altered";
		else
			msg = "Unknown table added";
		out.println(msg);
		// Nested column operations are printed only when both tables are
		// set. They are indented one level, and increment and decrement must stay paired.
		if ((origtab != null) && (newtab != null))
		{
			out.increment();
			// Each nested operation writes into the same printer, so its lines take on the current
			// indent.
			for (TableOperation op : _changes)
				op.toString(out);
			out.decrement();
		}
		return out;
	}
}
