/*
 * Reads INI-style text line by line, joins lines that end in a backslash, skips blank lines and
 * lines starting with # or ;, and reports each section header and entry to an optional listener in
 * file order. Without a listener, parsing runs the same way and still raises INIParserException
 * for an unterminated header. parse() reads from the reader given to the constructor, while
 * parse(Reader) takes one directly. The listener must be set before parsing to receive callbacks.
 */
package welredex.message.rules;

import welredex.message.MessageResources;

import java.io.IOException;
import java.io.Reader;

/**
 * INIParser can parse "Windows .INI" style files.
 * Example file format:
 *
 * <pre>
 * # comment
 * [section1]
 * key1=value1
 * key2=value2
 *
 * [section2]
 * </pre>
 *
 * @see INIParserListener
 */

public class INIParser implements MessageResources.Keys {
    private Reader rdr;
    private INIParserListener listener;

    public INIParser() {
    }

    public INIParser(Reader rdr) {
        this.rdr = rdr;
    }

    public void setINIParserListener(INIParserListener listener) {
        this.listener = listener;
    }

    public void parse() throws IOException, INIParserException {
        parse(rdr);
    }

    /**
     * Parse an INI file, calling the registered listener.
     */
    public void parse(Reader rdr) throws IOException, INIParserException {
        // Holds one logical line, possibly joined from several physical lines, until it is
        // reported; readingLine stays true while a continuation is pending.
        StringBuffer accum = new StringBuffer();
        boolean readingLine = false;

        String line;
        do {
            line = getLine(rdr);
            if (line == null) {
                break;
            }
            // Trimming also removes a trailing carriage return, so CRLF input works and the
            // backslash test sees the last visible character.
            line = line.trim();
            if (line.length() == 0) {
                // a blank line ends any continued line
                readingLine = false;
            } else if (readingLine) {
                // Comment markers are not checked on continuation lines, so a # there becomes part
                // of the value.
                if (line.charAt(line.length() - 1) == '\\') {
                    accum.append(line.substring(0, line.length() - 1));
                    continue;
                }
                readingLine = false;
                accum.append(line);
            } else {
                if (line.charAt(0) == '#' || line.charAt(0) == ';') {
                    continue;
                }
                if (line.charAt(line.length() - 1) == '\\') {
                    accum.append(line.substring(0, line.length() - 1));
                    readingLine = true;
                    continue;
                }
                accum.append(line);
            }
            // A pending continuation cut off by a blank line is still reported: a=1\ followed by a
            // blank line yields key a and value 1.
            if (accum.length() == 0) {
                continue;
            }
            // Text after the first ] is dropped and the name between the brackets is trimmed, so [
            // main ] x gives section main.
            if (accum.charAt(0) == '[') {
                int endmarker = accum.indexOf("]");
                if (endmarker == -1) {
                    throw new INIParserException(
                        UNTERMINATED_SECTION.toString());
                }
                String section = accum.substring(1, endmarker).trim();
                if (listener != null) {
                    listener.newSection(section);
                }
                accum = new StringBuffer();
            } else {
                String key;
                String value;
                // Splits at the first =, so a value may contain =. Key and value are not trimmed,
                // so k = v gives key 'k ' and value ' v'. A line without = is reported with an
                // empty key.
                int eqPos = accum.indexOf("=");
                if (eqPos == -1) {
                    key = "";
                    value = accum.toString();
                } else {
                    key = accum.substring(0, eqPos);
                    value = accum.substring(eqPos + 1);
                }
                if (listener != null) {
                    listener.keyValue(key, value);
                }
                accum = new StringBuffer();
            }
            readingLine = false;
        } while (true);
    }

    /**
     * Returns a line without its newline, and returns null only at end of input when nothing was
     * read. An empty line in the middle returns an empty string, so parsing goes on, and a last
     * line without a newline is still returned.
     */
    private static String getLine(Reader rdr) throws IOException {
        StringBuffer buff = new StringBuffer();
        int c;
        while ((c = rdr.read()) != -1) {
            if ((char) c == '\n') {
                return buff.toString();
            }
            buff.append((char) c);
        }
        if (buff.length() == 0) {
            return null;
        } else {
            return buff.toString();
        }
    }
}
