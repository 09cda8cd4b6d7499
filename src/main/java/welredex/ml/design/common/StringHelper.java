/*
 * Null-safe string tests: a null compares equal only to another null, and isEmptyOrNull holds for
 * null or a zero-length string.
 */
package welredex.ml.design.common;

/**
 * Null-safe string tests.
 */
public class StringHelper
{
	public static boolean equals(String s1, String s2)
	{
		return (s1 == null) ? s2 == null : s1.equals(s2);
	}

	public static boolean equalsIgnoreCase(String s1, String s2)
	{
		return (s1 == null) ? s2 == null : s1.equalsIgnoreCase(s2);
	}

	public static boolean isEmptyOrNull(String s)
	{
		return (s == null) || (s.length() == 0);
	}

	public static boolean isNotEmpty(String s)
	{
		return !isEmptyOrNull(s);
	}
}
