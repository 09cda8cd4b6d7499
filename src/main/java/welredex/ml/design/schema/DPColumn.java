/*
 * Declares a procedure parameter or result column, and a Helper that splits its equality and hash
 * into the name and everything else. computeHash layers the name over computeHashNonKey, and
 * equalPColumns checks the name and then calls sameColumnsNonKey. The non-name halves serve
 * callers that compare names separately.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

/**
 * A parameter or result column of a procedure. The column type is one of the
 * <code>DatabaseMetaData.procedureColumn*</code> values.
 */
public interface DPColumn extends DObject, DHashKey.DHashKeyMaker
{
	short getColumnType();

	String getName();

	int getOrdinal();

	DType getType();

	boolean isParameter();

	boolean isResult();

	boolean isReturn();

	class Helper
	{
		public static int computeHash(DPColumn column)
		{
			return ObjectHelper.hashCode(computeHashNonKey(column), column.getName());
		}

		/**
		 * Hashes everything but the name.
		 */
		public static int computeHashNonKey(DPColumn column)
		{
			int hash = ObjectHelper.hashCode(17, column.getOrdinal());
			hash = ObjectHelper.hashCode(hash, column.getColumnType());
			return ObjectHelper.hashCode(hash, column.getType());
		}

		public static boolean equalPColumns(Object o1, Object o2)
		{
			if (o1 == o2)
				return true;
			if (!(o1 instanceof DPColumn) || !(o2 instanceof DPColumn))
				return false;
			DPColumn c1 = (DPColumn) o1;
			DPColumn c2 = (DPColumn) o2;
			// Example: two columns with equal ordinal, column type and type but names a and b pass
			// sameColumnsNonKey yet fail here.
			return ObjectHelper.equals(c1.getName(), c2.getName()) && sameColumnsNonKey(c1, c2);
		}

		/**
		 * Compares everything but the name.
		 */
		public static boolean sameColumnsNonKey(DPColumn c1, DPColumn c2)
		{
			return c1.getOrdinal() == c2.getOrdinal()
				&& c1.getColumnType() == c2.getColumnType()
				&& ObjectHelper.equals(c1.getType(), c2.getType());
		}
	}
}
