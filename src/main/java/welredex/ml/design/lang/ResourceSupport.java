package welredex.ml.design.lang;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Utilities for managing resource strings.
 */
public class ResourceSupport {
    /**
     * Holder class: the bundles load on first use of getString, not when ResourceSupport itself
     * loads. If any getBundle call fails, class initialization fails and every later lookup fails
     * too.
     */
    private static class ResourceBundleLoader {
        private static final List<ResourceBundle> _bundles = new ArrayList<ResourceBundle>(
            4);

        static {
            // Order matters: lookups scan this list front to back and the first bundle holding a
            // key wins, so a key present in two bundles resolves to the earlier one.
            _bundles.add(ResourceBundle.getBundle(DiffResourceBundle.class
                .getName()));
            _bundles.add(ResourceBundle.getBundle(MLSystemResourceBundle.class
                .getName()));
            _bundles.add(ResourceBundle.getBundle(ScriptResourceBundle.class
                .getName()));
            _bundles.add(ResourceBundle
                .getBundle(TableMappingResourceBundle.class.getName()));
        }
    }

    /**
     * Get resouce string for given l10n key.
     * 
     * @param key
     *            The l10n key.
     * @return The resource string identified by the l10n key.
     */
    public static String getString(String key) {
        // Returns null rather than throwing when no bundle has the key.
        return getString(key, false);
    }

    /**
     * Get resouce string for given l10n key.
     * 
     * @param key
     *            The l10n key.
     * @param throwIfMissing
     *            If <code>true</code>, a
     *            <code>MissingResourceException</code> is thrown if the
     *            resource string has not been added to a resource bundle, if
     *            <code>false</code> the method returns <code>null</code>
     * @return The resource string identified by the l10n key, if found.
     */
    public static String getString(String key, boolean throwIfMissing) {
        String result = null;

        // find resource bundle with matching resource
        for (ResourceBundle bundle : ResourceBundleLoader._bundles) {
            // A miss in one bundle is expected; absence is reported only after every bundle has
            // missed.
            try {
                result = bundle.getString(key);

                // found => return
                return result;
            } catch (MissingResourceException ignored) {
            }
        }

        // no resource match found
        if (throwIfMissing) {
            throw new MissingResourceException(
                "Could not find resource '" + key + "'", null, key);
        } else {
            // Always null here, since any hit already returned inside the loop.
            return result;
        }
    }

    /**
     * Text formatter for ML system messages.
     * <ul>
     * <li>Format the message with <code>MessageFormat</code>.</li>
     * <li>Escape single quotes.</li>
     * <li>Note: Currently uses standard locale.</li>
     * </ul>
     * 
     * @param pattern pattern string
     * @param arguments substitite pattern arguments
     * @return substituted pattern
     * @see java.text.MessageFormat#format
     */
    public static String format(String pattern, Object... arguments) {
        // Single quotes are doubled so MessageFormat prints them literally while placeholders stay
        // active: "Create table '{0}'." becomes "Create table ''{0}''." and with "T1" yields
        // "Create table 'T1'.". As a result, a pattern cannot use quotes to keep braces literal.
        String escapedPattern = quote(pattern, '\'', '\0', false, true);
        return MessageFormat.format(escapedPattern, arguments);
    }

   /**
    * Utility to quote a string.
    *
    * @param s String to quote.
    * @param quoteChar Quote character to use.
    * @param escapeChar Escape character to escape quote-character. If '\0',
    *        escaping is disabled.
    * @param alwayQuote Quote this string even if there are no quotable characters
    *        in it.
    * @param doubleQuoteChar Double quote-characters instead of escaping them.
    * @return Quoted string.
    *
    * @see #unquote
    */
   public static String quote( String s, char quoteChar, char escapeChar,
      boolean alwayQuote, boolean doubleQuoteChar ) {
      // minimize allocation for common cases
      if( !alwayQuote &&
         ( s == null || (s.indexOf( quoteChar ) == -1 &&
         s.indexOf( escapeChar ) == -1) ) ) {
         // Returns s itself, null included, when nothing needs doubling and no surrounding quotes
         // were asked for.
         return s;
      }

      // '\0' turns off escape-character doubling.
      final boolean isEscaping = escapeChar != '\0';
      final int length = s != null ? s.length() : 0;
      // Sized for two surrounding quotes plus every character doubled; a'b with alwayQuote and
      // doubleQuoteChar fills 6 of the 8 slots as 'a''b'. With alwayQuote and a null s, only the
      // two quotes are written.
      final char[] quotedChars = new char[2 + length * 2];
      int quotedCharsIndex = 0;
      if( alwayQuote ) {
         quotedChars[quotedCharsIndex++] = quoteChar;
      }
      for( int i = 0; i < length; i++ ) {
         final char c = s.charAt( i );
         quotedChars[quotedCharsIndex++] = c;
         if( doubleQuoteChar && c == quoteChar ) {
            quotedChars[quotedCharsIndex++] = quoteChar;
         }
         // Escaping here means writing the escape character twice; quote characters are not
         // prefixed with it.
         if( isEscaping && c == escapeChar ) {
            quotedChars[quotedCharsIndex++] = escapeChar;
         }
      }
      if( alwayQuote ) {
         quotedChars[quotedCharsIndex++] = quoteChar;
      }

      // Only the filled prefix of the buffer is used.
      final String quotedString = new String( quotedChars, 0,
         quotedCharsIndex );
      return quotedString;
   }

   /**
    * Utility to unquote a string.
    *
    * @param s The string to unquote.
    * @param quoteChar Quote character to use.
    * @param escapeChar Escape character to escape quote-character. If '\0',
    *        escaping is disabled.
    * @param leaveIfNonQuoted Strip the surrounding quote characters if the
    *        string starts and ends with them.
    * @param doubleQuoteChar Double quote-characters instead of escaping them.
    * @return Unquoted string.
    *
    * @see #quote
    */
   public static String unquote( String s, char quoteChar, char escapeChar,
      boolean leaveIfNonQuoted, boolean doubleQuoteChar ) {
      // minimize allocation for common cases
      if( s == null || s.length() <= 1 || (s.indexOf( quoteChar ) == -1 &&
         s.indexOf( escapeChar ) == -1) ) {
         // Strings of length 0 or 1 come back unchanged, so a lone quote character is not
         // stripped.
         return s;
      }

      final boolean isEscaping = escapeChar != '\0';
      final int length = s.length();
      int startIndex = 0;
      int endIndex = length;
      if( leaveIfNonQuoted ) {
         // Outer quotes are stripped only when the first quote character is at index 0 and the
         // last is at the final index: 'a''b' becomes the slice a''b, and '' becomes empty.
         final boolean isQuoted = s.indexOf( quoteChar ) == startIndex &&
            s.lastIndexOf( quoteChar ) == length - 1;
         if( isQuoted ) {
            startIndex++;
            endIndex--;
         }
      }
      // Output never exceeds the slice, since each pair collapses to one character.
      final char[] unquotedChars = new char[endIndex - startIndex];
      int unquotedCharsIndex = 0;
      for( int i = startIndex; i < endIndex; i++ ) {
         final char c = s.charAt( i );
         // The bound check keeps a pair from reaching past the slice into a stripped closing
         // quote. Round trip: quote of a'b with alwayQuote and doubleQuoteChar gives 'a''b', and
         // unquote with leaveIfNonQuoted and doubleQuoteChar restores a'b.
         if( doubleQuoteChar && c == quoteChar &&
            i < endIndex - 1 && s.charAt( i + 1 ) == quoteChar ) {
            unquotedChars[unquotedCharsIndex++] = quoteChar;
            // Skips the second character of the collapsed pair.
            i++;
         } else if( isEscaping && c == escapeChar &&
            i < endIndex - 1 && s.charAt( i + 1 ) == escapeChar ) {
            unquotedChars[unquotedCharsIndex++] = escapeChar;
            i++;
         } else {
            unquotedChars[unquotedCharsIndex++] = c;
         }
      }

      final String unquotedString = new String( unquotedChars, 0,
         unquotedCharsIndex );
      return unquotedString;
   }

}
