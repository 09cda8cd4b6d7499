package welredex.common;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Generic non-UI utilities for Strings.
 */

public final
class StringUtils
{
	/**
	 * Escapes both the <code>defaultSeparator</code> character and the <code>escapingChar</code>
	 * by prefixing each occurrence with the <code>escapingChar</code>.
	 */

	public static String
	escape(String str, char defaultSeparator, char escapingChar)
	{
		if (str == null)
			return null;

		String line = str;

		int limit = line.indexOf(defaultSeparator);
		char charFound = defaultSeparator;
		int escapePosition = line.indexOf(escapingChar);

		if ((limit < 0) || ((escapePosition >= 0) && (escapePosition < limit)))
		{
			limit = escapePosition;
			charFound = escapingChar;
		}

		if (limit < 0)
			return line;

		StringBuffer retBuf;
		int length = line.length();

		retBuf = new StringBuffer(length + 10);

		int i = 0;

		do
		{
			if (i < limit)
				retBuf.append(line.substring(i, limit));

			do
			{
				retBuf.append(escapingChar);
				retBuf.append(charFound);

				i = ++limit;
				if (i < length)
				{
					limit = line.indexOf(defaultSeparator, i);
					escapePosition = line.indexOf(escapingChar, i);
					if ((limit < 0) || ((escapePosition >= 0) && (escapePosition < limit)))
					{
						limit = escapePosition;
						charFound = escapingChar;
					}
					else
						charFound = defaultSeparator;
					if (limit != i)
					{
						if (limit < 0)
						{
							retBuf.append(line.substring(i));
							i = length;
						}
						break;

					}
				}
				else
					break;
			} while (true);
		} while (i < length);

		return retBuf.toString();
	}

	/**
	 * Writes the string escaping each <code>defaultSeparator</code> character and each
	 * <code>escapingChar</code> with the
	 * <code>escapingChar</code>, optionally followed by the separator. It uses the passed
	 * string writer to avoid new allocations of memory.
	 */

	public static void
	appendToken(
		String	str,
		StringWriter sw,
		char	defaultSeparator,
		boolean appendSeparator,
		char 	escapingChar)
	{
		if (str == null)
			return;

		int limit = str.indexOf(defaultSeparator);
		char charFound = defaultSeparator;
		int escapePosition = str.indexOf(escapingChar);

		if ((limit < 0) || ((escapePosition >= 0) && (escapePosition < limit)))
		{
			limit = escapePosition;
			charFound = escapingChar;
		}
		int length;
		int i = 0;

		if (limit < 0)
		{
			sw.write(str);

			if (appendSeparator)
				sw.write(defaultSeparator);

			return;
		}

		length = str.length();

		do
		{
			// write the text up to the next separator or escaping char, then that char escaped

			if (i < limit)
				sw.write(str, i, limit-i);

			do
			{
				sw.write(escapingChar);
				sw.write(charFound);

				++limit;

				i = limit;

				if (i < length)
				{
					limit = str.indexOf(defaultSeparator, i);
					escapePosition = str.indexOf(escapingChar, i);
					if ((limit < 0) || ((escapePosition >= 0) && (escapePosition < limit)))
					{
						limit = escapePosition;
						charFound = escapingChar;
					}
					else
						charFound = defaultSeparator;

					if (limit == i)
						continue;

					if (limit < 0)
					{
						sw.write(str, i,(length-i));
						i = length;
					}

					break;
				}
				else
					break;

			} while(true);
		} while (i < length);

		if (appendSeparator)
			sw.write(defaultSeparator);
	}

	public static void
	appendToken(String str, StringWriter sw, char defaultSeparator, boolean appendSeparator)
	{
		appendToken(str, sw, defaultSeparator, appendSeparator, '\\');
	}

	/**
	 * Reads the next token up to the first unescaped <code>seperator</code>, removing the
	 * <code>escapingChar</code> in front of escaped characters.
	 *
	 * @return The token read, or <code>null</code> if the reader is already at its end.
	 */
	public static String
	nextToken(StringReader instr, char seperator, char escapingChar)
		throws IOException
	{

		int c = instr.read();

		boolean escaped = false;
		if (c == -1)
		{
			return null;
		}
		StringBuffer retBuf = new StringBuffer();
		do
		{
			if (((char)c) == escapingChar)
			{
				if (escaped)
				{
					retBuf.append(escapingChar);
					escaped = false;
				}
				else
				{
					escaped = true;
				}
			}
			else if (((char)c) == seperator)
			{
				if (escaped)
				{
					retBuf.append(seperator);
					escaped = false;
				}
				else
				{
					return retBuf.toString();
				}
			}
			else
			{
				if (escaped)
				{
					retBuf.append((char)c);
					escaped = false;
				}
				else
				{
					retBuf.append((char)c);
				}
			}
			c = instr.read();

		} while (c != -1);
		return retBuf.toString();
	}

	public static String
	nextToken(StringReader instr, char seperatorChar)
		throws IOException
	{
		return nextToken(instr, seperatorChar, '\\');
	}

	/**
	 * Answers with the left most <code>count</code> characters of the passed <code>str</code>
	 * parameter. If the length of the <code>str</code> parameter is less than
	 * <code>count</code> the whole <code>str</code> is returned.
	 *
	 * @return The left most <code>count</code> characters of the <code>str</code> parameter
	 * or <code>null</code> if <code>str</code> is null or <code>count</code> < 0.
	 */
	public static String
	left(
		final String	str,
		final int		count)
	{
		if (str == null || count < 0)
			return null;
		if (count == 0)
			return "";
		if (str.length() < count)
			return str;

		return str.substring(0, count);
	}


	/**
	 * Checks the characters of <code>chars</code> in order and cuts <code>str</code> before
	 * the first occurrence of the first of them that is present. If none is present, or
	 * <code>chars</code> is null or empty, <code>str</code> is just returned.
	 *
	 * @return A part of <code>str</code> just before the first occurrence of
	 *  one of <code>chars</code>.
	 */
	public static String
	left(
		final String	str,
		final String	chars)
	{
		if (str == null)
			return null;
		if (chars == null || chars.length() == 0)
			return str;

		int len = chars.length();

		for (int i = 0; i < len; ++i)
		{
			int pos = str.indexOf(chars.charAt(i));
			if (pos != -1)
				return str.substring(0, pos);
		}

		return str;
	}

	public final static boolean
	isHexDigit(char ch)
	{
        return (((ch >= '0') && (ch <= '9')) ||
                ((ch >= 'A') && (ch <= 'F')));
	}

	/**
	 * @param  v numeric parameter.
	 * @param  len length of parameter to print.
	 *
	 * @return numeric parameter in hexadecimal form with <code>len</code> digits. E.g.
	 * <code>hex(0x1, 4) -> "0001"</code>, <code>hex(0x11111, 2) -> "11"</code>.
	 */
	public final static String
	hex(
		final int	v,
		int			len)
	{
		int nibbleOffset;
		String ret = "";

		while (len > 0)
		{
			/* One digit.  Determine what nibble we're looking at. */
			nibbleOffset = (len - 1) * 4;
			--len;

			/* Look at the input to decode the next nibble. */
			char digit;
			int nibble = (v >> nibbleOffset) & 0xF;

			/* Translate the nibble to hex. */
			if (nibble > 9)
				digit = (char)('A' + nibble - 10);
			else
				digit = (char)('0' + nibble);

			/* Now add the digit to the string. */
			ret = ret + digit;
		}

		return ret;
	}

	/**
	 * @param v 	  numeric parameter.
	 * @param offset  offset within the byte array.
	 * @param len	  length of parameter to print.
	 *
	 * @return Some bytes in hexadecimal form.
	 */
	public static final String
	hex(
		final byte[]	v,
		int				offset,
		int				len)
	{
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < len; ++i)
		{
			String byteStr = hex(v[offset+i], 2);
			buf.append(byteStr);
		}
		return new String(buf);
	}

	/**
	 * Appends the bytes from <code>begin</code> to <code>end</code> as lowercase hex pairs,
	 * separated by a blank, with a line break after every 16th byte position.
	 */
	public static void
	bytesToHexString(StringBuffer sb, byte[] buffer, int begin, int end, int columns /* not used */)
	{
		// Dump the individual bytes
		for (int i = begin; i < end; i++)
		{
			int curByte = buffer[i] & 0xff;
			String byteStr = Integer.toHexString(curByte);

			// Might need to pad the bytes with a leading zero
			if (byteStr.length() == 1)
			{
				sb.append('0');
				sb.append(byteStr);
			}
			else
				sb.append(byteStr);

			// Separate the bytes
			if ((i + 1) % 16 == 0)
				sb.append('\n');
			else
				sb.append(' ');
		}
	}
}
