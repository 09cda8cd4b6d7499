package welredex.message.rules;

/**
 * Represents a set of token types for use in parsing.
 * 
 */
interface TokenTypes {

    public static final int EOI = 0;
    public static final int INTEGER = 1;
    public static final int QUOTED = 2;
    public static final int IDENTIFIER = 3;

    public static final int LAST_TOKEN_TYPE = 3;
}
