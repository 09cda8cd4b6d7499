/*
 * Declares a type with digits and scale, plus a Helper whose equality and hash both use getType,
 * digits and scale. Implementations that delegate to it therefore keep equals and hashCode
 * consistent.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

/**
 * A numeric (or binary) type with digits and scale.
 */
public interface DNumericType extends DType
{
	int getDigits();

	int getScale();

	class Helper
	{
		public static int computeHash(DNumericType type)
		{
			int hash = ObjectHelper.hashCode(17, type.getType());
			hash = ObjectHelper.hashCode(hash, type.getDigits());
			return ObjectHelper.hashCode(hash, type.getScale());
		}

		/**
		 * Example: the same getType and 10 digits, but scales 2 and 4, give false.
		 */
		public static boolean equalTypes(Object o1, Object o2)
		{
			if (o1 == o2)
				return true;
			if (!(o1 instanceof DNumericType) || !(o2 instanceof DNumericType))
				return false;
			DNumericType t1 = (DNumericType) o1;
			DNumericType t2 = (DNumericType) o2;
			return ObjectHelper.equals(t1.getType(), t2.getType())
				&& t1.getDigits() == t2.getDigits()
				&& t1.getScale() == t2.getScale();
		}
	}
}
