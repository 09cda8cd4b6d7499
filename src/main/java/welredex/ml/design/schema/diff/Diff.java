package welredex.ml.design.schema.diff;

import welredex.ml.design.common.StringHelper;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Diff
{
	// column lists

	/**
	 * Computes the differences between two column lists recording the result in
	 * the specified result list.
	 *
	 * <p>Matched columns are removed from <tt>origp</tt> and <tt>newp</tt>.</p>
	 *
	 * @param results may be <tt>null</tt>; if non-<tt>null</tt> the
	 *    operations are appended to it
	 * @param origp the list of columns in the original table
	 * @param newp the list of columns in the new table
	 * @param reportAlterations if <tt>true</tt> then report on changed
	 *    columns
	 * @return the list of operations
	 */
	public static List<TableOperation> diffColumnLists(List<TableOperation> results, List<DColumn> origp, List<DColumn> newp, boolean reportAlterations)
	{
		// Both origp and newp are modified: every column that is paired, exact or altered, is
		// removed. Callers needing the lists afterwards must pass copies.
		if (results == null)
			results = new ArrayList<TableOperation>();

		/*
		 * Remove duplicates (e.g. those where there is an exact column match
		 * between old and new), regardless if reportAlterations is turned on
		 * or off.
		 */

		Iterator<DColumn> origit = origp.iterator();
		// Pass 1 uses List.remove, so matching follows DColumn.equals. Exact matches are dropped
		// without producing any operation.
		while (origit.hasNext())
		{
			DColumn origcol = origit.next();
			if (newp.remove(origcol))
			{
				origit.remove();
			}
		}

		/*
		 * Now find columns with the same name that otherwise match apart
		 * from key and order. These are reported as alterations, but only
		 * if reportAlterations is turned on.
		 */

		origit = origp.iterator();
		// Pass 2 pairs same-named columns that differ only in key or position. Without
		// reportAlterations the pair is removed and reported neither as altered nor as added or
		// deleted.
		while (origit.hasNext())
		{
			DColumn origcol = origit.next();
			Iterator<DColumn> newit = newp.iterator();
			while (newit.hasNext())
			{
				DColumn newcol = newit.next();
				if (StringHelper.equals(origcol.getName(), newcol.getName()) && DColumn.Helper.sameColumnsNonKeyUnordered(origcol, newcol))
				{
					origit.remove();
					newit.remove();

					if (reportAlterations)
						results.add(new ColumnAltered(origcol, newcol));
					// else lost forever
					break;
				}
			}
		}

		// Pass 3 runs only when both sides still have columns. Each remaining original is paired
		// greedily, in list order, with its closest new column, so earlier originals get first
		// choice.
		if ((origp.size() > 0) && (newp.size() > 0))
		{
			/*
			 * Change (origcol, newcol) one-to-one altered columns. We can't tell
			 * precisely which column was changed; the new column with the
			 * fewest changes is picked, preferring a pure rename.
			 *
			 * We perform the (repeated) test below only if both lists contain
			 * columns.
			 */

			origit = origp.iterator();
			while (origit.hasNext())
			{
				DColumn origcol = origit.next();
				Iterator<DColumn> newit = newp.iterator();
				ColumnAltered ca = null;
				while (newit.hasNext())
				{
					DColumn newcol = newit.next();
					ColumnAltered ncaq = new ColumnAltered(origcol, newcol);
					if (ca != null)
					{
						int changes = ncaq.getCardinality();
						// Lower cardinality wins, and on equal counts the first candidate seen
						// stays. Rename preference example: orig "a INT" against "a VARCHAR"
						// (type, 1), then "b INT" (name, 1); the second replaces the first, so the
						// result is a rename.
						if ((changes < ca.getCardinality()) || ((changes == 1) && ncaq.hasNameChanged() && !ca.hasNameChanged()))
							ca = ncaq;
					}
					else
						ca = ncaq;
				}

				// assume the best
				if (ca != null)
				{
					results.add(ca);
					origit.remove();
					// Removal is by equals, so the first equal element in newp is removed. Once
					// newp is empty, ca stays null and the remaining originals fall through to
					// deletions.
					newp.remove(ca.getNew());
				}
			}
		}

		// Anything still unpaired is reported after all alterations, deletions first and then
		// additions.
		if (origp.size() > 0)
		{
			for (DColumn col : origp)
				results.add(new ColumnDeleted(col));
		}

		if (newp.size() > 0)
		{
			for (DColumn col : newp)
				results.add(new ColumnAdded(col));
		}

		return results;
	}

	// schema support

	public static List<SchemaOperation> diffSchemas(DSchema origp, DSchema newp, boolean reportAlterations)
	{
		// diffTableLists removes matched tables from the lists it receives.
		return diffTableLists(null, origp.getTablesAsList(), newp.getTablesAsList(), reportAlterations);
	}

	// table lists

	/**
	 * Computes the differences between two table lists recording the result in
	 * the specified result list.
	 *
	 * <p>Tables are compared using its fully qualified name.</p>
	 *
	 * @param results may be <tt>null</tt>; if non-<tt>null</tt> the
	 *    operations are appended to it
	 * @param origp the list of tables in the original schema
	 * @param newp the list of tables in the new schema
	 * @param reportAlterations if <tt>true</tt> then report on changed
	 *    tables
	 * @return the list of operations
	 */
	public static List<SchemaOperation> diffTableLists(List<SchemaOperation> results, List<DTable> origp, List<DTable> newp, boolean reportAlterations)
	{
		if (results == null)
			results = new ArrayList<SchemaOperation>();

		// Tables are paired by exact full name. For duplicate names only the first new table is
		// paired, and the rest become additions.
		Iterator<DTable> origit = origp.iterator();
		while (origit.hasNext())
		{
			DTable origtab = origit.next();
			Iterator<DTable> newit = newp.iterator();
			while (newit.hasNext())
			{
				DTable newtab = newit.next();
				if (StringHelper.equals(origtab.getFullName(), newtab.getFullName()))
				{
					List<TableOperation> changes = diffTables(origtab, newtab, reportAlterations);
					// A matched pair with no column differences produces no operation at all.
					if (changes.size() > 0)
						results.add(new TableAltered(origtab, newtab, changes));
					origit.remove();
					newit.remove();
					break;
				}
			}
		}

		if (origp.size() > 0)
		{
			for (DTable table : origp)
				results.add(new TableDeleted(table));
		}

		if (newp.size() > 0)
		{
			for (DTable table : newp)
				results.add(new TableAdded(table));
		}

		return results;
	}

	/**
	 * Computes the differences between two tables.
	 *
	 * <p>Currently limited to the columns collection.</p>
	 *
	 * @param origp the original table
	 * @param newp the new table
	 * @param reportAlterations if <tt>true</tt> then report on changed
	 *    columns
	 * @return the list of operations
	 */
	public static List<TableOperation> diffTables(DTable origp, DTable newp, boolean reportAlterations)
	{
		// Only columns are compared. Triggers and other table parts are never diffed here.
		return diffColumnLists(null, origp.getColumnsAsList(), newp.getColumnsAsList(), reportAlterations);
	}
}
