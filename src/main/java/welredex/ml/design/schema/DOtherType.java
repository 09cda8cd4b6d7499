package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

/**
 * A type that is neither a string nor a numeric type (dates, times, bits...).
 */
public interface DOtherType extends DType
{
	class Helper
	{
		public static int computeHash(DOtherType type)
		{
			return ObjectHelper.hashCode(17, type.getType());
		}

		public static boolean equalTypes(Object o1, Object o2)
		{
			if (o1 == o2)
				return true;
			if (!(o1 instanceof DOtherType) || !(o2 instanceof DOtherType))
				return false;
			DOtherType t1 = (DOtherType) o1;
			DOtherType t2 = (DOtherType) o2;
			return ObjectHelper.equals(t1.getType(), t2.getType());
		}
	}
}
