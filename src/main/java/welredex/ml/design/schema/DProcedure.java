/*
 * Declares a stored procedure, and a Helper for equality and hashing over catalog, owner,
 * procedure name and the column array. getFullName and getReturnColumn are not consulted by
 * either.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

/**
 * A stored procedure and its parameter and result columns.
 */
public interface DProcedure extends DObject
{
	String getCatalog();

	String getFullName();

	String getOwnerName();

	DPColumn[] getPColumns();

	String getProcedureName();

	/**
	 * Returns the column holding the return value, or null.
	 */
	DPColumn getReturnColumn();

	class Helper
	{
		public static int computeHash(DProcedure proc)
		{
			int hash = ObjectHelper.hashCode(17, proc.getCatalog());
			hash = ObjectHelper.hashCode(hash, proc.getOwnerName());
			hash = ObjectHelper.hashCode(hash, proc.getProcedureName());
			return ObjectHelper.hashCode(hash, proc.getPColumns());
		}

		public static boolean equalProcedures(Object o1, Object o2)
		{
			if (o1 == o2)
				return true;
			if (!(o1 instanceof DProcedure) || !(o2 instanceof DProcedure))
				return false;
			DProcedure p1 = (DProcedure) o1;
			DProcedure p2 = (DProcedure) o2;
			// Checks the same four values that computeHash combines, so procedures that compare
			// equal also hash equal.
			return ObjectHelper.equals(p1.getCatalog(), p2.getCatalog())
				&& ObjectHelper.equals(p1.getOwnerName(), p2.getOwnerName())
				&& ObjectHelper.equals(p1.getProcedureName(), p2.getProcedureName())
				&& ObjectHelper.equals(p1.getPColumns(), p2.getPColumns());
		}
	}
}
