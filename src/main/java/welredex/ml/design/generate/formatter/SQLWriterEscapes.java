package welredex.ml.design.generate.formatter;

/**
 * This class is used by {@link SQLWriter} to obtain control characters to
 * define formatting. The class is easily expandable by simply adding more
 * definitions, but may be narrowed by removing definitions.
 * 
 */
public final class SQLWriterEscapes {
    /**
     * Starts at 1; each getEscape() takes the next value.
     */
    private byte next; // next escape value to hand out
    public final char CRLF;      // normal a carriage return line feed...
    public final char EATWS;     // allow 0 length white space
    public final char INDENT;
    public final char NOREPEAT;
    public final char NUKEWS;
    public final char OUTDENT;
    public final char PRESERVEWS;
    public final char REALTAB;
    public final char SINGLEQUOTESTART;
    public final char SINGLEQUOTEEND;
    public final char SPACETAB;
    public final char TOGGLECOMMENT;

    /**
     * Obtain the shared instance of this class.
     * 
     * @return The shared instance of this class.
     */
    public static SQLWriterEscapes getInstance() {
        return SQLWriterEscapesLazyInitializer.INSTANCE;
    }

    /**
     * Protected initialization (to enforce singleton instantiation).
     */
    protected SQLWriterEscapes() {
        // Set defaults
        this.next = 1;
        // The call order fixes the values: INDENT 1, OUTDENT 2, EATWS 3, TOGGLECOMMENT 4, NUKEWS
        // 5, PRESERVEWS 6, NOREPEAT 7, REALTAB 8, SINGLEQUOTESTART 11, SINGLEQUOTEEND 12, SPACETAB
        // 14, since 9, 10 and 13 are skipped.
        this.INDENT = getEscape();
        this.OUTDENT = getEscape();
        this.EATWS = getEscape();
        this.TOGGLECOMMENT = getEscape();
        this.NUKEWS = getEscape();
        this.PRESERVEWS = getEscape();
        this.NOREPEAT = getEscape();
        this.REALTAB = getEscape();
        this.SINGLEQUOTESTART = getEscape();
        this.SINGLEQUOTEEND = getEscape();
        this.SPACETAB = getEscape();
        // A plain new line in the input therefore acts as the CRLF control.
        this.CRLF = '\n'; // treat as normal new line...
    }

    /*
     * Obtain the next escape character available.
     */
    private char getEscape() {
        return checkEscape(nextEscape());
    }

    /*
     * Check to see if the escape character is available or not
     */
    private char checkEscape(final char escape)
        throws IllegalArgumentException {

        // Only values at or below ' ' are accepted, because SQLWriter looks for controls only
        // there; a higher value would be written as text.
        if (escape <= ' ' && escape >= '\0') {
            return escape;
        } else {
                throw new IllegalArgumentException(
                        "Cannot use a non-control "
                        + "character as an escape.");
        }
    }

    /**
     * Obtain the macro that represents CRLF in the input stream for the
     * format-ability of the output stream.
     * 
     * @return The character that represents CRLF.
     */
    public char getCRLF() {
        return this.CRLF;
    }

    /**
     * Obtain the macro that instructs the formatter to drop the preceding
     * white space and eat the white space up to the next non-whitespace
     * character.
     * 
     * @return The escape for eating white space.
     * @see #getNUKEWS
     */
    public char getEATWS() {
        return this.EATWS;
    }

    /**
     * @return The escape for increasing the indentation.
     */
    public char getINDENT() {
        return this.INDENT;
    }

    public char getNOREPEAT() {
        return this.NOREPEAT;
    }

    public char getNUKEWS() {
        return this.NUKEWS;
    }

    public char getOUTDENT() {
        return this.OUTDENT;
    }

    public char getPRESERVEWS() {
        return this.PRESERVEWS;
    }

    public char getREALTAB() {
        return this.REALTAB;
    }

    public char getSINGLEQUOTESTART() {
        return this.SINGLEQUOTESTART;
    }

    public char getSINGLEQUOTEEND() {
        return this.SINGLEQUOTEEND;
    }

    public char getSPACETAB() {
        return this.SPACETAB;
    }

    public char getTOGGLECOMMENT() {
        return this.TOGGLECOMMENT;
    }

    /**
     * @return The next escape.
     */
    public char nextEscape() {
        // skip tab, newline and carriage return.
        while (true) {
            // Tab and carriage return are skipped because SQLWriter treats them as white space,
            // and newline because it is CRLF.
            switch (this.next) {
            case ('\t'):
            case ('\n'):
            case ('\r'):
                next++;
                continue;
            default:
                return (char) this.next++;
            }
        }
    }

    /**
     * The instance is created on the first getInstance() call; class initialization makes that
     * thread-safe.
     */
    private static class SQLWriterEscapesLazyInitializer {
        public static final SQLWriterEscapes INSTANCE = new SQLWriterEscapes();
    }
}
