/*
 * Checked exception that INIParser raises for malformed input and that listener callbacks may also
 * throw.
 */
package welredex.message.rules;

public class INIParserException extends Exception {
    public INIParserException(Throwable cause) {
        super(cause);
    }

    public INIParserException(String message) {
        super(message);
    }

    public INIParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
