package welredex.ml.design.common;

import java.util.Arrays;

/**
 * Null-safe equality, hashing and ordering. The hashCode forms fold a value into a running hash
 * (seed * 37 + hash of the value); arrays are compared and hashed element by element.
 */
public class ObjectHelper
{
	public static int compareTo(Comparable o1, Comparable o2)
	{
		// null sorts first
		if (o1 == o2)
			return 0;
		if (o1 == null)
			return -1;
		if (o2 == null)
			return 1;
		return o1.compareTo(o2);
	}

	public static boolean equals(Object o1, Object o2)
	{
		if (o1 instanceof Object[] && o2 instanceof Object[])
			return Arrays.equals((Object[]) o1, (Object[]) o2);
		return (o1 == null) ? o2 == null : o1.equals(o2);
	}

	public static int hashCode(int seed, Object value)
	{
		if (value instanceof Object[])
			return seed * 37 + Arrays.hashCode((Object[]) value);
		return seed * 37 + ((value == null) ? 0 : value.hashCode());
	}

	public static int hashCode(int seed, boolean value)
	{
		return seed * 37 + (value ? 1 : 0);
	}

	public static int hashCode(int seed, int value)
	{
		return seed * 37 + value;
	}

	public static int hashCode(int seed, long value)
	{
		return seed * 37 + (int) (value ^ (value >>> 32));
	}
}
