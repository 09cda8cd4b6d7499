/*
 * Base tokenizer for rule expressions. setInput loads text and resets the position. Subclasses
 * implement nextToken and can use defaultNextToken, which skips whitespace and then dispatches on
 * the first character to scan a quoted string, an integer, an identifier or keyword, or a
 * one-character operator. Keywords and operators come from the reserved table, which addReserved
 * fills before scanning. Errors are thrown as Parser.ParserException, and the message includes the
 * whole input.
 */
package welredex.message.rules;

import welredex.message.MessageResources;

import java.util.HashMap;

public abstract class Scanner
    implements TokenTypes, MessageResources.Keys {
    
    static class Token {
        int id;
        String value;
        
        Token(int id, String value) {
            this.id = id;
            this.value = value;
        }
    }
    
    /**
     * Shared end-of-input token, returned each time the input is exhausted.
     */
    public static Token tokenEOI = new Token(EOI, "");
    
    protected StringBuffer in;
    protected int index;
    /**
     * Maps key text to its Token. getReserved looks keys up upper-cased, so a key is found only if
     * it is stored in upper case.
     */
    protected HashMap reserved;
    
    
    public Scanner() {
        reserved = new HashMap();
    }
    
    
    public void setInput(String in) {
        this.in = new StringBuffer(in);
        this.index = 0;
    }
    
    
    public String getInput() {
        return in.toString();
    }
    
    
    abstract public Token nextToken() throws Parser.ParserException;
    
    
    public Token addReserved(int id, String key) {
        Token t = new Token(id, key);
        reserved.put(key, t);
        return t;
    }
    
    
    /**
     * Registers one token under several spellings; the token's value is key, so every spelling
     * scans to the same value.
     */
    public Token addReserved(int id, String key, String[] ignoreCaseKeys) {
        Token t = new Token(id, key);
        for (int x = 0; x < ignoreCaseKeys.length; x++) {
            reserved.put(ignoreCaseKeys[x], t);
        }
        return t;
    }
    
    
    // Implementation helper methods:
    
    protected void unexpected(String str)
        throws Parser.ParserException {
        throw new Parser.ParserException(
            UNEXPECTED_TOKEN.toString(str, getInput()));
    }
    
    
    protected void unterminatedString()
        throws Parser.ParserException {
        throw new Parser.ParserException(
            UNTERMINATED_STR.toString(getInput()));
    }
    
    
    protected Token getReserved(String key) {
        return (Token) reserved.get(key.toUpperCase());
    }
    
    
    protected Token createIdentifier(String name)
        throws Parser.ParserException {
        return new Token(IDENTIFIER, name);
    }
    
    
    protected Token defaultNextToken()
        throws Parser.ParserException {
        char c;
        
        skipWhiteSpace();
        if (index >= in.length()) {
            return tokenEOI;
        }
        
        // The first character is consumed before dispatch, so each scan method receives it as an
        // argument and continues from index.
        c = in.charAt(index++);
        if (c == '\'') {
            return scanQuoted(c);
        }
        if (Character.isDigit(c)) {
            return scanNumber(c);
        }
        if (Character.isJavaIdentifierStart(c)) {
            return scanIdentifier(c);
        } else {
            return scanOther(c);
        }
    }
    
    
    protected void skipWhiteSpace()
        throws Parser.ParserException {
        char c;
        
        for (; index < in.length(); index++) {
            c = in.charAt(index);
            switch (c) {
            case ' ' :
            case '\t' :
            case '\n' :
            case '\f' :
            case '\r' :
                break;
            default :
                return;
            }
        }
    }
    
    
    // assumes we've already seen the opening quote
    protected Token scanQuoted(char q)
        throws Parser.ParserException {
        // Doubled quotes stay doubled in the value: the input 'it''s' gives the token text
        // 'it''s', including both outer quotes.
        StringBuffer buff = new StringBuffer();
        char c;
        boolean more;
        buff.append(q);
        do {
            // Reaching the end of input before a closing quote throws.
            if (index >= in.length()) {
                unterminatedString();
            }
            
            c = in.charAt(index++);
            buff.append(c);
            
            if (c == q) {
                more = (index < in.length() && in.charAt(index) == q);
                if (more) {
                    buff.append(c);
                    index++;
                }
            } else {
                more = true;
            }
            
        } while (more);
        String value = buff.toString();
        return new Token(QUOTED, value);
    }
    
    
    // assumes legal numbers only
    
    protected Token scanNumber(char first)
        throws Parser.ParserException {
        // Only digits are consumed, so "12.5" scans as 12 and leaves ".5" for the next call.
        StringBuffer buff = new StringBuffer();
        char c;
        buff.append(first);
        while (index < in.length()) {
            c = in.charAt(index);
            if (Character.isDigit(c)) {
                index++;
                buff.append(c);
            } else {
                break;
            }
        }
        
        String value = buff.toString();
        return new Token(INTEGER, value);
    }
    
    
    protected Token scanIdentifier(char first)
        throws Parser.ParserException {
        StringBuffer buff = new StringBuffer();
        char c;
        
        buff.append(first);
        while (index < in.length()) {
            c = in.charAt(index);
            if (Character.isJavaIdentifierPart(c)) {
                index++;
                buff.append(c);
            } else {
                break;
            }
        }
        
        String value = buff.toString();
        
        // Reserved words match regardless of case, so "and" matches an upper-case AND entry; any
        // other word becomes an IDENTIFIER with its original spelling.
        Token t = getReserved(value);
        if (t == null)
            t = createIdentifier(value);
        
        return t;
    }
    
    
    protected Token scanOther(char first)
        throws Parser.ParserException {
        // Operators are single characters; a character not in the reserved table throws an
        // unexpected-token error.
        String str = String.valueOf(first);
        Token t = getReserved(str);
        if (t == null) {
            unexpected(str);
        }
        return t;
    }
}
