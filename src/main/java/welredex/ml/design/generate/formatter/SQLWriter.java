package welredex.ml.design.generate.formatter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Arrays;

/**
 * Formats SQL written to it.
 * <p>
 * Indentation, blank lines, comment prefixes and escaping of quotes are
 * driven by control characters obtained from {@link SQLWriterEscapes}.
 * </p>
 *
 * <p>
 * Whitespace between words is kept, whitespace at the start of a line is
 * replaced by the current indentation, and consecutive new lines are limited
 * to one empty line. Lines inside a comment are prefixed with
 * <code>" * "</code>.
 * </p>
 */
public class SQLWriter extends Writer {

    /**
     * Character constant defining the start of a comment line.
     */
    private static final char[] STAR = " * ".toCharArray();
    
    /**
     * Character constant defining the end of a comment.
     */
    private static final char[] COMMENT_END = "*/".toCharArray();

    /**
     * Needed to initialize a few variables.
     */
    private static final char[] NULL_CHAR_ARRAY = new char[] {'\0'};

    // --- Control Characters ---

    /**
     * CONTROL character that defines normal &lt;BR&gt;.
     */
    private static final int CRLF = 0;
    /**
     * CONTROL character that defines INDENT.
     */
    private static final int INDENT = 1;
    /**
     * CONTROL character that defines OUTDENT.
     */
    private static final int OUTDENT = 2;
    /**
     * CONTROL character that discards the pending whitespace and new lines
     * before the current position.
     */
    private static final int NUKEWS = 3; 
    /**
     * CONTROL character that turns a comment on/off. While a comment is on,
     * each line is prefixed with <code>" * "</code> at the indent level the
     * comment started on.
     */
    private static final int TOGGLECOMMENT = 4;
    /**
     * CONTROL character that starts a single quote. Needed so we can figure out
     * if a double single quote is a break in escaping or an escaped single
     * quote.
     */
    private static final int SINGLEQUOTESTART = 5;
    /**
     * (see SINGLEQUOTESTART explanation).
     */
    private static final int SINGLEQUOTEEND = 6;
    /**
     * CONTROL character that turns on/off white-space preservation between
     * this character.
     */
    private static final int PRESERVEWS = 7;
    /**
     * CONTROL character that removes the preceding whitespace and new lines
     * and ignores the whitespace and new lines following it, up to the next
     * non-whitespace character.
     */
    private static final int EATWS = 8;
    /**
     * CONTROL character that drops the following character if it is the same
     * as the last non-whitespace character written.
     */
    private static final int NOREPEAT = 9;
    /**
     * CONTROL character that makes indentation use tab characters.
     */
    private static final int REALTAB = 10;
    /**
     * CONTROL character that makes indentation use spaces.
     */
    private static final int SPACETAB = 11;
    /**
     * "null" character (i.e. a character that is not in the control set).
     */
    private static final int OTHER = -1;

    // Max number of allowed tab stops (when using tabs) (do not change this
    // value unless you look at the tabs <code>char[]</code> and adjust the
    // size, or make it grow).
    private static final int TABSLENGTH = 40;

    /**
     * Line breaks still to be written before the next word. CRLF stops counting at 2 unless white
     * space is preserved, which leaves at most one empty line.
     */
    private int _blankLines;
    /**
     * Indent level at which the open comment began, or -1 while no comment is open. The " * "
     * prefix sits at this index in _tabs.
     */
    private int _commentLevel;
    // The comment terminator that is broken up with a space while inside a
    // comment.
    private char[] _commentEnd; 
    // Characters of the comment terminator matched at the end of the last
    // write, carried into a word that continues at the start of the next one.
    private int _commentMatched;
    private String _delim;
    private boolean _eatWS; // eat white space after EATWS has been declared
    private SQLWriterEscapes _escapes;

    // The quote character currently being escaped, '\0' when none.
    private char _escapeQuote;     
    private String _replaceQuote; // text written in place of _escapeQuote.
    private int _indentLevel;
    // Indicates if the output is at the start of a new line.
    private boolean _newline;
    /**
     * NOREPEAT compares the character after it with this one.
     */
    private char _lastNonWs;
    private boolean _preservews; // whitespace is written as received while set.
    /**
     * Emptied after each format(), except when a trailing NOREPEAT is kept for its look-ahead.
     */
    private StringBuilder _sb; // input not yet formatted
    private StringBuilder _wsb; // white-space buffer
    /**
     * Always TABSLENGTH long. Indentation writes its first indentLevel characters, plus
     * STAR.length while a comment is open.
     */
    private char[] _tabs; // fixed-size tabs char[] (for indexing)
    private PrintWriter _writer;

    /**
     * Constructor using a specific {@link SQLWriterEscapes} instance.
     * 
     * @param escapes The escape characters to use for this 
     *                <code>SQLWriter</code>.
     */
    private SQLWriter(final SQLWriterEscapes escapes) {
        // _writer stays unset here; only the public constructor supplies it.
        this._escapes = escapes;
        this._sb = new StringBuilder();
        this._blankLines = 0;
        this._indentLevel = 0;
        // The character order here must match the CRLF to SPACETAB constants 0 to 11, because
        // format() picks its case from this string's indexOf. A character missing from it gives -1
        // and an IOException.
        this._delim = new String(new char[] {
            this._escapes.CRLF,
            this._escapes.INDENT,
            this._escapes.OUTDENT,
            this._escapes.NUKEWS,
            this._escapes.TOGGLECOMMENT,
            this._escapes.SINGLEQUOTESTART,
            this._escapes.SINGLEQUOTEEND,
            this._escapes.PRESERVEWS,
            this._escapes.EATWS,
            this._escapes.NOREPEAT,
            this._escapes.REALTAB,
            this._escapes.SPACETAB
        });

        this._wsb = new StringBuilder();
        this._newline = true;
        // Eating from the start drops white space and new lines that come before the first word of
        // output.
        this._eatWS = true;
        this._commentLevel = -1;
        this._commentEnd = NULL_CHAR_ARRAY;
        this._tabs = new char[TABSLENGTH];
        java.util.Arrays.fill(this._tabs, '\t');
        this._preservews = false;
        this._lastNonWs = '\0';
        this._escapeQuote = '\0';
        this._replaceQuote = "";
    }
    
    /**
     * @see #SQLWriter(SQLWriterEscapes)
     * 
     * @param writer See the super-class definition of <code>Writer</code>.
     */
    public SQLWriter(final Writer writer) {
        this(SQLWriterEscapes.getInstance());
        this._writer = getPrintWriter(writer);
    }

    /**
     * {@inheritDoc}
     */
    public synchronized void close() throws IOException {
        if (this._writer == null) {
            return;
        }
        // Buffered input is formatted before the indent check, so INDENT and OUTDENT in the last
        // write are counted.
        try {
            flushHelper();

            // Unbalanced INDENT and OUTDENT make close fail, after the underlying writer is
            // closed.
            if (this._indentLevel != 0) {
                throw new IOException("Control characters expected!");
            }
        } finally {
            this._writer.close();
            // With these fields nulled, the writer must not be used after close.
            this._sb = null; // garbage collect
            this._writer = null;
            this._delim = null;
            this._escapes = null;
        }
    }

    /**
     * Runs of non-whitespace go out as text. Space, tab and carriage return are deferred in _wsb.
     * Every other character at or below ' ' is a control, which is why all escapes from
     * SQLWriterEscapes lie in that range.
     */
    private void format() throws IOException {
        for (int idx = 0; idx < this._sb.length(); idx++) {
            char ch = this._sb.charAt(idx);

            if (ch > ' ') {
                // The first word on a line writes the pending line breaks, then either the
                // preserved white space or the indentation.
                if (this._newline) {
                    while (this._blankLines > 0) {
                        this._writer.println(); //  preserve newlines
                        this._blankLines--;
                    }

                    if (this._preservews && (this._wsb.length() > 0)) {
                        this._writer.write(this._wsb.toString());
                        this._wsb.setLength(0);
                    } else {
                        // Example: level 2 inside a comment opened at level 2 writes two tabs and
                        // " * ", the first five characters of _tabs.
                        int indent = this._indentLevel;

                        if (this._commentLevel >= 0) {
                            indent = indent + STAR.length;
                        }
                        if ((indent > 0) && (!this._preservews)) {
                            this._writer.write(this._tabs, 0, indent);
                        }
                    }
                    this._newline = false;
                } else if ((!this._eatWS) && (this._wsb.length() > 0)) {
                    // Mid-line, deferred white space is written only while it is not being eaten.
                    this._writer.write(this._wsb.toString());
                    this._wsb.setLength(0);
                }
                
                // Any word ends EATWS, so later white space is deferred again.
                this._eatWS = false;

                int start = idx;
                int matched = (idx == 0) ? this._commentMatched : 0;
                
                while (true) {
                    if (ch == this._commentEnd[matched++]) {
                        if (matched >= this._commentEnd.length) {
                            // Break up a comment terminator inside a comment
                            // with a space.
                            this._writer.write(this._sb.substring(start, idx)
                                    + ' '); 
                            matched = 0;
                            start = idx;
                        }
                    } else {
                        matched = (ch == this._commentEnd[0]) ? 1 : 0;
                    }
                    // _escapeQuote is '\0' outside single quotes, so this only fires inside them.
                    // Each ' is then replaced by _replaceQuote, e.g. "''" one level deep.
                    if (ch == this._escapeQuote) {
                        //
                        // If this is an escaped quote, mask it with
                        // this._replaceQuote changing it and adding to the
                        // this._replaceQuote mask.
                        //
                        if (idx > start) {
                            this._writer.write(this._sb.substring(start, idx));
                        } // end of if ( chunk to write )

                        start = idx + 1;
                        this._writer.write(this._replaceQuote);
                    } // end of if ( escaped quote )

                    idx++;

                    // Stops at the end of the buffer or at the first character at or below ' '. At
                    // the end, ch stays above ' ' and the outer loop ends.
                    if ((idx >= this._sb.length())
                        || ((ch = this._sb.charAt(idx)) <= ' ')) {
                        this._writer.write(this._sb.substring(start, idx));
                        this._lastNonWs = this._sb.charAt(idx - 1);
                        this._commentMatched = (idx >= this._sb.length())
                                ? matched : 0;
                        break;
                    }
                } // end of loop to write non-whitespace characters.
            } // end of if ( non whitespace character )

            // This is not an else: a word that stopped on white space or a control falls through
            // here with idx on that character.
            if (ch <= ' ') {
                this._commentMatched = 0;
                switch (ch) {
                case (' '): 
                case ('\t'): 
                case ('\r'): // treated like any other whitespace.
                    //
                    // defer white-space.
                    //
                    // (Only if we're not at the start of a line or not
                    // actively eating white space, unless preserving it...).
                    //
                    if (this._preservews || ((!this._newline)
                                                && (!this._eatWS))) {
                        // White space at the start of a line or while eating is dropped, since
                        // indentation replaces it.
                        this._wsb.append(ch);
                    }

                    break;
                default: 
                    //
                    // adjust for escape character...
                    switch (this._delim.indexOf(ch)) {
                    case (NOREPEAT):
                        // Look ahead and see if we can strip the next
                        // character from the input.
                        int nextIdx = idx + 1;

                        // Only the character directly after NOREPEAT is compared, not the next
                        // word.
                        if (nextIdx < this._sb.length()) {
                            //
                            // If the character identical to the last character
                            // that was printed, then strip it from the output
                            // stream.
                            //
                            if (this._sb.charAt(nextIdx) == this._lastNonWs) {
                                // keep the same last non-white character, but
                                // move the index.
                                idx = nextIdx; 
                            }
                        } else {
                            // Keep the rest of the input, starting at this
                            // control character, so the look-ahead is done
                            // on the next call.
                            this._sb = new StringBuilder(this._sb.substring(
                                                                        idx));
                            // Returns without clearing, so the next write appends to the kept
                            // remainder. A mid-line flush appends a "\n" that ends the look-ahead.
                            return;
                        }
                        break;
                    case (SINGLEQUOTESTART):
                        // Nesting doubles the replacement: one level gives two quotes, two give
                        // four, three give eight.
                        if (this._escapeQuote == '\'') {
                            //
                            // If there is already a masking on ', then double
                            // it for embedding within the output.
                            //
                            this._replaceQuote = this._replaceQuote 
                                                 + this._replaceQuote;
                        } else {
                            // Simply mask the character
                            this._escapeQuote = '\'';
                            this._replaceQuote = "''";
                        }

                        break;
                    case (SINGLEQUOTEEND):
                        //
                        // turn off one level of masking for output.
                        //
                        this._replaceQuote = this._replaceQuote.substring(
                                        this._replaceQuote.length() / 2);

                        // Ending halves it: four quotes become two, and two become one. At one,
                        // quotes are written unchanged again.
                        if (this._replaceQuote.length() == 1) {
                            // If there is only 1 single-quote to use for
                            // masking, then don't mask any single-quotes.
                            this._escapeQuote = '\0';
                        }

                        break;
                    case (PRESERVEWS):
                        // Toggle preserving the formatting of output.
                        this._preservews = !this._preservews;

                        // Turning preservation on at the start of a line writes the pending breaks
                        // and indentation now. The white space that follows then comes after the
                        // indentation instead of replacing it.
                        if (this._preservews && this._newline) {
                            // flush the newline so we can preserve it in the
                            // output.
                            while (this._blankLines > 0) {
                                this._writer.println(); //  preserve newlines
                                this._blankLines--;
                            }

                            int indent = this._indentLevel;

                            if (this._commentLevel >= 0) {
                                indent = indent + STAR.length;
                            }
                            if (indent > 0) {
                                this._writer.write(this._tabs, 0, indent);
                            }
                            this._newline = false;
                        }
                        break;
                    case (INDENT):
                        // The cap of 37 (40 - 3) keeps indentLevel + STAR.length within _tabs.
                        // INDENTs beyond it are not counted.
                        if (this._indentLevel < (TABSLENGTH - STAR.length)) {
                            this._indentLevel++;
                        }

                        break;
                    case (OUTDENT):
                        // OUTDENT at level 0 is ignored, so the level cannot go negative.
                        if (this._indentLevel >= 1) {
                            this._indentLevel--;
                        }

                        break;
                    case (CRLF):
                        // Ignore the new line while eating white space or
                        // when two are already pending, unless preserving
                        // white space.
                        if (!this._preservews
                            && (this._blankLines >= 2 || this._eatWS)) {
                            // Example: "a", four CRLFs, then "b" counts only two breaks, giving
                            // one empty line between them.
                            break;
                        }

                        // White space before a line break is discarded, so lines do not end in it.
                        this._wsb.setLength(0);
                        this._newline = true;
                        this._blankLines++;

                        break;
                    case (REALTAB):
                        Arrays.fill(this._tabs, '\t');
                        if (this._commentLevel >= 0) {
                            System.arraycopy(STAR, 0, this._tabs,
                                    this._commentLevel, STAR.length);
                        }
                        break;
                    case (SPACETAB):
                        Arrays.fill(this._tabs, ' ');
                        if (this._commentLevel >= 0) {
                            System.arraycopy(STAR, 0, this._tabs,
                                    this._commentLevel, STAR.length);
                        }
                        break;
                    case (EATWS):
                        // Also keeps dropping white space and CRLFs until the next word.
                        this._eatWS = true;
                        // fall through: also drop the pending white space.
                    case (NUKEWS):
                        this._blankLines = 0;
                        // Clearing _newline drops a pending line break too, so the next word
                        // continues the current line without indentation.
                        this._newline = false;
                        this._wsb.setLength(0);
                        break;
                    case (TOGGLECOMMENT):
                        // The prefix is written into _tabs at the opening level, so deeper lines
                        // keep the stars in that column.
                        if (this._commentLevel == -1) {
                            // Change/fill in the '*'s in the tabs...
                            this._commentLevel = this._indentLevel;
                            System.arraycopy(STAR, 0, this._tabs,
                                    this._commentLevel, STAR.length);
                            this._commentEnd = COMMENT_END;
                        } else {
                            // Change the '*'s back to tabs.
                            Arrays.fill(this._tabs, this._commentLevel,
                                        this._commentLevel + STAR.length,
                                        this._tabs[(this._commentLevel == 0)
                                                   ? STAR.length : 0]);
                            this._commentLevel = -1;
                            this._commentEnd = NULL_CHAR_ARRAY;
                        }

                        break;
                    default:
                        // Any other character at or below ' ', including '\0', is rejected.
                        StringBuilder resp = new StringBuilder();
                        resp.append("unrecognized control character 0x");
                        resp.append(Integer.toString(ch, 16));

                        throw new IOException(resp.toString());
                    } // end of switch ( ch )
                }
            }
        }
        // reset the string buffer, so calling append doesn't keep all the old
        // data.
        this._sb.setLength(0);
    }

    /**
     * {@inheritDoc}
     */
    public void flush() throws IOException {
        flushHelper();
        this._writer.flush();
    }

    private synchronized void flushHelper() throws IOException {
        // Mid-line, the "\n" is a CRLF that completes a pending NOREPEAT and ends the last word; at
        // the start of a line it would ask for an empty line. The line break that println writes is
        // counted off the pending ones, so after a flush, "a" then "b" comes out on two lines.
        if (!this._newline) {
            this._sb.append("\n"); // flush new-lines
        }
        format();
        this._writer.println();
        if (this._blankLines > 0) {
            this._blankLines--;
        }
    }

    private PrintWriter getPrintWriter(final Writer writer) {
        // An existing PrintWriter is used as is. PrintWriter methods do not throw IOException, so
        // failures of the underlying writer are not reported here.
        return (writer instanceof PrintWriter)
                              ? (PrintWriter) writer : new PrintWriter(writer);
    }

    /**
     * {@inheritDoc}
     */
    public synchronized void write(final char[] chars,
                                   final int off,
                                   final int len) throws IOException {
        // Formatting state carries across calls, so input may arrive in any chunking. Only a
        // trailing NOREPEAT is held back.
        this._sb.append(chars, off, len);
        format();
    }
}
