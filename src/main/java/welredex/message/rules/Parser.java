package welredex.message.rules;

import welredex.message.MessageResources;

/**
 * The <code>Parser</code> class implements a generic parser for our expression
 * language. The predicate language allowed is a subset of the standard SQL
 * WHERE clause predicate language.
 *
 * @see Scanner
 */
public abstract class Parser implements TokenTypes, MessageResources.Keys {

    /**
     * A <code>Parser.Node</code> corresponds to a generic node of a
     * parse tree used to compute the reduction of the source statement.
     */
    static class Node {
    }

    /**
     * The scanner instance used to scan the source statement.
     */
    protected Scanner scanner = createScanner();

    /**
     * The next token from the input stream to be returned. Set to 'null'
     * if there is no current next token (default).
     */
    protected Scanner.Token next;

    /**
     * Parses the specified input string according to a rule defined by
     * the subclass implementing <code>parse()</code>.
     *
     * @param source the input to parse.
     * @return the expression tree root (if any, otherwise, 'null').
     * @exception Parser.ParserException parsed input error message.
     */
    public abstract Node parse(String source) throws ParserException;

    /**
     * A utility method used to parse according to the defined syntax.
     *
     * @param source the input to parse.
     * @return the expression tree root (if any, otherwise, 'null').
     * @exception Parser.ParserException parsed input error message.
     */
    public Node defaultParse(String source) throws ParserException {

        Scanner.Token token; Node root;

        next = null; scanner.setInput(source);

        // return 'null' on the empty input (token id 0 is the end of input)
        if (peekToken().id == EOI) {
            return null;
        }

        // parse the expression tree, if any...
        root = parseExpression();

        // when no root is returned, return...
        if (root == null) return null;

        // verify the current token is the end of input
        if ((token = nextToken()).id != EOI) {
            unexpected(token);
        } return root;
    }

    //
    // Abstract method(s)
    //

    /**
     * Creates the scanner instance used when this parser is instantiated.
     * Each concrete implementation of <code>Parser</code> uses a specific
     * instance of <code>Scanner</code>.
     *
     * @return the instance of the <code>Scanner</code> to be used.
     */
    protected abstract Scanner createScanner();

    /**
     * Parses an expression tree according to the implemented syntax. Each
     * concrete implementation of <code>Parser</code> follows a specific
     * syntax.
     *
     * @return the root of the expression tree parsed (if any, otherwise,
     * 		   <code>null</code>).
     * @exception Parser.ParserException parsed input error message.
     */
    protected abstract Node parseExpression() throws ParserException;

    //
    // Utility methods
    //

    /**
     * Returns the next token from the input stream without removing it.
     * If there is no current next token one is gotten from the input.
     *
     * @return the next token in the input stream.
     * @exception Parser.ParserException parsed input error message.
     */
    protected Scanner.Token peekToken() throws ParserException {
        if (next == null) next = scanner.nextToken(); return next;
    }

    /**
     * Returns the next token from the input stream, removing it.
     * If there is no current next token one is gotten from the
     * input stream.
     *
     * @return the next token in the input stream.
     * @exception Parser.ParserException parsed input error message.
     */
    protected Scanner.Token nextToken() throws ParserException {

        Scanner.Token token;

        if (next == null) return scanner.nextToken();
        else {
            token = next; next = null; return token;
        }
    }

    /**
     * Discards the next token from the input stream if it matches the
     * specified token identifier; otherwise, throws a parser exception.
     *
     * @return the matched token if there is a match; <code>null</code>
     *			otherwise.
     * @exception Parser.ParserException parsed input error message.
     */
    protected Scanner.Token matchToken(int tokenId) throws ParserException {

        Scanner.Token token;

        if ((token = nextToken()).id != tokenId) {
            unexpected(token); return null;
        } return token;
    }

    /**
     * Discards the next token from the input stream if it matches an
     * integer literal token type (id 1); otherwise, throws a parser exception.
     *
     * @return the integer value of the scanned literal integer token.
     * @exception Parser.ParserException parsed input error message.
     */
    protected int matchInteger() throws ParserException {
        return Integer.parseInt(matchToken(1).value);
    }

    /**
     * Throws a parser exception for missing expected token.
     *
     * @exception Parser.ParserException parsed input error message.
     */
    protected void unexpected(Scanner.Token token)
                throws Parser.ParserException {
        throw new Parser.ParserException(UNEXPECTED_TOKEN.toString(token.value,
                                                        scanner.getInput()));
    }

    /**
     * Throws a parser exception for unexpected end of input.
     *
     * @exception Parser.ParserException parsed input error message.
     */
    protected void unexpectedEOI() throws Parser.ParserException {
        throw new ParserException(UNEXPECTED_EOI.toString(scanner.getInput()));
    }

    /**
     * The <code>Parser.ParserException</code> class encapsulates the parser
     * exceptions.
     */
    public static class ParserException extends Exception {

        /**
         * Creates this exception.
         *
         */
        public ParserException() {
            super();
        }

        /**
         * Creates this excpetion passing back to the client an appropiate
         * message.
         *
         * @param message the exception text message.
         */
        public ParserException(String message) {
            super(message);
        }
    }
}
