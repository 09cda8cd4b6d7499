/*
 * Records which of four column attributes differ between an original and a new column: name,
 * ordinal, primary-key flag and type. The flags and their count are fixed once in the constructor,
 * so later changes to either column do not show. toString prints a header naming the original
 * column and, only when the localized pattern exists, one indented line per changed attribute.
 */
package welredex.ml.design.schema.diff;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.PrettyPrinter;
import welredex.ml.design.common.StringHelper;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DColumn;

/** A schema diff operation: a column has been altered */
public class ColumnAltered extends ColumnChanged
{
	private boolean _changedName;
	private boolean _changedOrdinal;
	private boolean _changedPKey;
	private boolean _changedType;
	/**
	 * Count of true change flags, from 0 to 4; for example, a column that is both renamed and
	 * moved gives 2.
	 */
	private int _cardinality;

	/**
	 * Both columns must be non-null, since the constructor reads from each of them.
	 */
	public ColumnAltered(DColumn origp, DColumn newp)
	{
		super(origp, newp);
		// Names are compared with StringHelper.equals, types with ObjectHelper.equals, and the key
		// flag and ordinal with != on their values.
		_changedName = !StringHelper.equals(origp.getName(), newp.getName());
		_changedType = !ObjectHelper.equals(origp.getType(), newp.getType());
		_changedPKey = origp.isPrimaryKey() != newp.isPrimaryKey();
		_changedOrdinal = origp.getOrdinal() != newp.getOrdinal();
		if (_changedName)
			++_cardinality;
		if (_changedOrdinal)
			++_cardinality;
		if (_changedPKey)
			++_cardinality;
		if (_changedType)
			++_cardinality;
	}

	public int getCardinality()
	{
		return _cardinality;
	}

	public boolean hasNameChanged()
	{
		return _changedName;
	}

	public boolean hasOrdinalChanged()
	{
		return _changedOrdinal;
	}

	public boolean hasPrimaryKeyChanged()
	{
		return _changedPKey;
	}

	public boolean hasTypeChanged()
	{
		return _changedType;
	}

	/** @see welredex.ml.design.schema.diff.DiffOperation#toString(welredex.ml.design.common.PrettyPrinter) */
	@Override
	public PrettyPrinter toString(PrettyPrinter out)
	{
		// With no differences nothing is printed, not even the header line.
		if (_cardinality == 0)
			return out;
		String pattern = ResourceSupport.getString("DIFF_COLUMN_ALTERED", false);
		DColumn origcol = getOriginal();
		DColumn newcol = getNew();
		String msg;
		if ((pattern != null) && (origcol != null))
			msg = ResourceSupport.format(pattern, origcol.getName());
		else if (origcol != null)
			msg = "Column '" + origcol.getName() + "' has been altered";
		else
			msg = "Unknown column added";
		out.println(msg);

		// Detail lines appear only with the localized pattern; the English fallback prints the
		// header alone.
		if ((pattern != null) && (origcol != null))
		{
			// Detail lines are indented one level, and the decrement below has to stay paired with
			// this call so that later output keeps the right indent.
			out.increment();

			if (hasNameChanged())
			{
				// This lookup passes true, where the header lookup passes false.
				msg = ResourceSupport.getString("DIFF_COLUMN_ALTERED_NAME", true);
				msg = ResourceSupport.format(msg, origcol.getName(), newcol.getName());
				out.println(msg);
			}

			if (hasOrdinalChanged())
			{
				msg = ResourceSupport.getString("DIFF_COLUMN_ALTERED_ORDINAL", true);
				msg = ResourceSupport.format(msg, origcol.getOrdinal(), newcol.getOrdinal());
				out.println(msg);
			}

			if (hasPrimaryKeyChanged())
			{
				msg = ResourceSupport.getString("DIFF_COLUMN_ALTERED_PKEY", true);
				msg = ResourceSupport.format(msg, origcol.isPrimaryKey(), newcol.isPrimaryKey());
				out.println(msg);
			}

			if (hasTypeChanged())
			{
				msg = ResourceSupport.getString("DIFF_COLUMN_ALTERED_TYPE", true);
				msg = ResourceSupport.format(msg, origcol.getType(), newcol.getType());
				out.println(msg);
			}

			out.decrement();
		}

		return out;
	}
}
