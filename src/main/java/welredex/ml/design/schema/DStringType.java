/*
 * Declares a string type with a length, and a Helper whose equality and hash both use getType and
 * the length. Two types of the same kind with lengths 10 and 20 are therefore unequal.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

/**
 * A character or string type with a length.
 */
public interface DStringType extends DType
{
	int getLength();

	class Helper
	{
		public static int computeHash(DStringType type)
		{
			int hash = ObjectHelper.hashCode(17, type.getType());
			return ObjectHelper.hashCode(hash, type.getLength());
		}

		public static boolean equalTypes(Object o1, Object o2)
		{
			if (o1 == o2)
				return true;
			if (!(o1 instanceof DStringType) || !(o2 instanceof DStringType))
				return false;
			DStringType t1 = (DStringType) o1;
			DStringType t2 = (DStringType) o2;
			return ObjectHelper.equals(t1.getType(), t2.getType())
				&& t1.getLength() == t2.getLength();
		}
	}
}
