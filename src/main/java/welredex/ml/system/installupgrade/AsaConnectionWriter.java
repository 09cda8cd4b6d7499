/*
 * Parses SQL scripts written with BEGIN, IF, CASE, LOOP and FOR blocks, splits them into batches,
 * and runs the system pseudo statement as a shell command. The constructor wires three parse
 * states: a batch state that sees statement starts and block keywords, a statement state for text
 * inside a statement, and a meta state that adds the system and help pseudo statements. All block
 * handlers share one AsaData per writer: openers push the word expected after END, and
 * EndStatement pops it. MetaSqlTran executes the collected batch only while that stack is empty;
 * otherwise parsing carries on in the batch state.
 */
package welredex.ml.system.installupgrade;

import welredex.ml.design.common.parsesql.ParseMachine;
import welredex.ml.design.common.parsesql.ParseState;
import welredex.ml.design.common.parsesql.ParseUtils;
import welredex.ml.design.lang.ResourceSupport;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** This class understands BEGIN, IF, CASE, LOOP and FOR statements and their coterminal END.
    A complete batch of statements runs until a go line.
    <p>The system and help pseudo statements are handled by their own client states.*/
public class AsaConnectionWriter extends MetaSqlParser {
    public AsaConnectionWriter(Connection conn, boolean closeConn) {
        super(conn, closeConn);

        Map map = new HashMap();

        // the comment field.
        MetaSqlParser.CommentState[] comTrans = new MetaSqlParser.CommentState[COMMENT_TERM_PATS.length];
        int ind;
        for (ind = 0; ind < comTrans.length; ++ind) {
            comTrans[ind] = new MetaSqlParser.CommentState(Pattern.compile(COMMENT_TERM_PATS[ind]));
        }
        for (ind = 0; ind < COMMENT_MAP_FROM.length; ++ind) {
            map.put(COMMENT_MAP_FROM[ind], comTrans[COMMENT_MAP_TO[ind]]);
        }
        _commentTran = new MetaSqlParser.CommentTran(map);
        // Comment openers are recognised through comTrans0, which is handed to the batch state and
        // to the meta state that it builds.
        MetaSqlParser.TransitionPair comTrans0 = new MetaSqlParser.TransitionPair(COMMENT_PAT, _commentTran, MetaSqlParser.SqlState.COMMENTS);

        // Building the batch state also builds the meta state and the inner statement state that
        // are taken out of it below.
        AsaSqlState batchState =
            new AsaSqlState(SEPARATOR_PAT.replaceAll("\n", System.getProperty("line.separator")),
                            comTrans0,
                            null,
                            _buf);

        MetaSqlParser.MetaSqlState metaSqlState = batchState._metaSqlState;
        MetaSqlParser.SqlState statementState = batchState._sqlState;

        // One quote handler, bound to the shared buffer, is registered in both the statement state
        // and the meta state.
        ParseUtils.Quoted quotes = new ParseUtils.Quoted(_buf);
        statementState.insertTransition(ParseUtils._quotes.pattern(), quotes);
        metaSqlState.insertTransitionSql(ParseUtils._quotes.pattern(), quotes);

        // END at the start of a batch-level statement, and END or ENDIF after whitespace inside a
        // statement, both go to EndStatement, which pops the open block.
        batchState.insertTransition(COMPOUND_STMT_TERM_PAT, new EndStatement());
        statementState.insertTransition(COMPOUND_EXPR_TERM_PAT, new EndStatement());

        // At a statement start, BEGIN stays in the batch state so that its body is parsed
        // statement by statement, while CASE and LOOP move into the statement state; each pushes
        // the word at the same index of COMPOUND_TERM_STRS.
        for (ind = 0; ind < COMPOUND_STMT_PATS.length; ++ind ) {
            batchState.insertTransition(COMPOUND_STMT_PATS[ind],
                                        new CompoundStatement(COMPOUND_TERM_STRS[ind], true,
                                                              (ind != BEGIN_IDX)
                                                              ? statementState
                                                              : batchState));
        }
        // Inside a statement these keywords need leading whitespace, and only CASE (index 0) gets
        // false, so it does not reset the pending IF count; for example, an IF waiting for THEN
        // stays pending across SET x = CASE WHEN.
        for (ind = 0; ind < COMPOUND_EXPR_PATS.length; ++ind) {
            statementState.insertTransition(COMPOUND_EXPR_PATS[ind],
                                            new CompoundStatement(COMPOUND_TERM_STRS[ind], ind >= BEGIN_IDX,
                                                                  (ind != BEGIN_IDX)
                                                                  ? statementState
                                                                  : batchState));
        }
        // One IF handler serves both states and raises the count of IFs waiting for THEN; THEN
        // pushes "IF" and returns to the batch state, so the body after it is parsed statement by
        // statement.
        IfStatement iff = new IfStatement(statementState, false);
        batchState.insertTransition(IF_STMT_PAT, iff);
        statementState.insertTransition(IF_EXPR_PAT, iff);
        statementState.insertTransition(IF_THEN_PAT, new IfThenStatement(IF_TERM_STR, batchState, false));

        // FOR moves into the statement state and marks a pending FOR; its DO pushes "FOR" so that
        // END FOR closes it.
        batchState.insertTransition(FOR_STMT_PAT, new IfStatement(statementState, true));
        statementState.insertTransition(FOR_DO_PAT, new IfThenStatement(FOR_TERM_STR, batchState, true));

        // A label such as loop1: keeps the parser in the batch state, so a block keyword after it
        // is still seen at a statement start.
        batchState.insertTransition(LABEL_PAT,batchState);

        // Any other statement start (a word character, @, $, _ or an opening parenthesis) moves to
        // the statement state; the pattern is a lookahead, so it consumes no characters.
        batchState.insertTransition(new MetaSqlParser.TransitionPair("(?=[\\w@$_(])",
                                                                     statementState, 4));
        // system and help are recognised only by the meta state and run through client states
        // rather than being sent to the database.
        metaSqlState.insertTransition(SYSTEM_STR,
                                      new MetaSqlParser.ExecuteBatch(new SystemState(metaSqlState.getSqlState())));
        metaSqlState.insertTransition(HELP_STR,
                                      new MetaSqlParser.ExecuteBatch(new HelpState(metaSqlState.getSqlState())));
        // _initialState and _persistent are assigned after the super call, so scanning uses the
        // states built above; the persistent data carries the AsaData that every handler below
        // reads.
        initializeParser(metaSqlState);
        _initialState = new MetaSqlTran(batchState, metaSqlState);
        MetaSqlParser.MetaSqlData metaSqlData = new MetaSqlParser.MetaSqlData(this, statementState);
        metaSqlData._userData = new AsaData();
        _persistent = metaSqlData;
    }

    /**
     * The help pseudo statement is parsed, but doClientStatement takes no action for it.
     */
    public static class HelpState extends ClientState {
        public HelpState(ParseState pst) {super(pst);}

        public void doClientStatement(MetaSqlParser.SubParseData spd,
                                      ParseMachine pm, ParseState ps, int from) {
            // don't know what to do with this yet.
        }
    }

    /**
     * Closes the innermost open block. Stack entries name what may follow END: "IF", "FOR" or
     * "LOOP" is searched for and consumed, while "" (CASE) and null (BEGIN) close on the bare END.
     */
    public static class EndStatement extends ParseState {
        public int transition(ParseMachine pm, ParseState ps, int from, int sz) {
            MetaSqlData mdata = (MetaSqlData) pm._persistent;
            AsaData ldata = (AsaData) mdata._userData;
            int explicitStatementEnd= ps.getMatcher().end(from);
            int stackLevel = ldata._statementStack.size() - 1;
            int returnState;

            // An END with nothing open stops the machine and records an exception that quotes the
            // batch and the text up to this END; the next write or flush throws it.
            if (stackLevel < 0) {
                pm._stop = true;
                mdata._writer.setException(new Unhandled("Bad syntax: Unmatched END:\n"
                                                         + mdata._batch.toString()
                                                         + pm._sql.subSequence(mdata._last, explicitStatementEnd)));
                return ps.transition(pm, ps, from, sz);
            }

            String statementLabel = ps.getMatcher().group();

            String thisType = ldata._statementStack.get(stackLevel);
            if (thisType != null && thisType.length() != 0) {
                // ENDIF pops only when the innermost block is an IF; otherwise the stack is left
                // unchanged.
                if (statementLabel.equalsIgnoreCase("ENDIF")) {
                    if (thisType.equals("IF")) {
                        ldata._statementStack.remove(stackLevel);
                        returnState = ps.transition(pm, ps, from, sz);
                    // this should not happen
                    } else {
                        returnState = ps.transition(pm, ps, from, sz);
                    }
                } else {
                    // For a word such as LOOP, the entry is popped and the word is searched
                    // case-insensitively from the end of END onward; if it is found, the
                    // transition uses this state's matcher at group 0 instead of the END match.
                    // For example, END LOOP pops "LOOP" and finds LOOP just after END.
                    Pattern statementTerm = Pattern.compile(thisType,
                                                            Pattern.CASE_INSENSITIVE);
                    ldata._statementStack.remove(stackLevel);
                    _nextMatcher = statementTerm.matcher(pm._sql);
                    if (_nextMatcher.find(explicitStatementEnd)) {
                        returnState = ps.transition(pm, this, 0, sz);
                    } else {
                        returnState = ps.transition(pm, ps, from, sz);
                    }
                }
            } else {
                // A CASE or BEGIN entry is popped with no further word to consume.
                ldata._statementStack.remove(stackLevel);
                returnState = ps.transition(pm, ps, from, sz);
            }
            // out of the blocks, on to the next positive pattern
            if (thisType == null && ldata._beginLevel == stackLevel) {
                ((AsaConnectionWriter) mdata._writer)._commentTran._setCommentField = true;
                // Only the outermost BEGIN, whose depth was recorded in _beginLevel, turns the
                // comment field flag back on and resets the depth to -1.
                ldata._beginLevel = -1;
            }
            return returnState;
        }
    }

    /**
     * Handles THEN after IF and DO after FOR: it moves back to the batch state and pushes the
     * terminator word when one is pending.
     */
    public static class IfThenStatement extends CompoundStatement {
        public IfThenStatement(String compoundStr, ParseState dest, boolean forStatement) {
            super(compoundStr, false, dest);
            _isForDo = forStatement;
        }

        public int transition(ParseMachine pm, ParseState ps, int from, int sz) {
            MetaSqlData mdata = (MetaSqlData) pm._persistent;
            AsaData ldata = (AsaData) mdata._userData;
            int returnPos;
            returnPos = _dest.transition(pm, ps, from, sz);
            // A DO counts only for the FOR that set _forExpr and only while the pending count is
            // at most one, so any other DO pushes nothing.
            if (_isForDo) {
                if (ldata._ifLevel > 1 || !ldata._forExpr) {
                    return returnPos;
                }
                ldata._forExpr = false;
            }
            // add this to the stack and decrement the level
            if (ldata._ifLevel > 0) {
                // One pending IF or FOR becomes an open block; a THEN reached with no IF pending,
                // as in CASE WHEN ... THEN, pushes nothing.
                ldata._statementStack.add(_element);
                --ldata._ifLevel;
            }
            return returnPos;
        }

        public final boolean _isForDo;
    }

    /**
     * Counts IF and FOR keywords that are waiting for their THEN or DO, after moving into the
     * statement state.
     */
    public static class IfStatement extends ParseState {
        public IfStatement(ParseState dest, boolean loopOnly) {
            _dest = dest;
            _isFor = loopOnly;
        }

        public int transition(ParseMachine pm, ParseState ps, int from, int sz) {
            MetaSqlData mdata = (MetaSqlData) pm._persistent;
            AsaData ldata = (AsaData) mdata._userData;
            int returnPos;
            returnPos = _dest.transition(pm, ps, from, sz);
            // FOR sets the count to one instead of adding to it, so pending IFs seen before it are
            // dropped; after IF then FOR the count is 1, not 2.
            if (_isFor) {
                if (ldata._ifLevel > 1) {}
                ldata._ifLevel = 1;
                ldata._forExpr = true;
                // don't grow on for statements
            } else {
                ++ldata._ifLevel;
            }
            return returnPos;
        }
        public final ParseState _dest;
        public final boolean _isFor;
    }

    /**
     * Runs the argument of a system pseudo statement as a shell command and sends its output to
     * the writer's message deliverer.
     */
    public static class SystemState extends ClientState {
        public SystemState(ParseState pst) {super(pst);}

        public SubParseData createData(ParseMachine pm, ParseState ps) {return new SystemData(ps);}

        public void doClientStatement(MetaSqlParser.SubParseData spd,
                                      ParseMachine pm, ParseState ps, int from) {
            // The command text lies between the end of the system keyword and the start of the
            // last transition that the sub parse matched.
            int trans = spd.getLastTransition();
            int dataStart = spd.getLastState().getMatcher().start(trans);
            int toRemove = ps.getMatcher().end(from);
            CharSequence cmd = pm._sql.subSequence(toRemove, dataStart);
            // The first quoted body or bare word is taken as the command, and doubled quotes in it
            // are undone, so ''x'' becomes 'x'; if nothing matches, the text is logged and nothing
            // runs.
            Matcher subcmd = _stringIdentifierOrBareword.matcher(cmd);
            if (subcmd.find()) {
                cmd = subcmd.group();
                cmd = cmd.toString().replaceAll("\"\"", "\"").replaceAll("''", "'");
            } else {
                PackageLogger.logger.info("can't system " + cmd);
                return;
            }
            Runtime runtime = Runtime.getRuntime();

            // On Windows the command goes through cmd.exe /c, and elsewhere through sh -c; stderr
            // is merged into the output that is read below.
            String sh = "sh";
            String cflag = "-c";
            if (System.getProperty("os.name").contains("Windows")) {
                sh = "cmd.exe";
                cflag = "/c";
            }
            ProcessBuilder pb= new ProcessBuilder(sh, cflag, cmd.toString());
            Process process = null;
            pb.redirectErrorStream(true);

            // If the process cannot start, the failure is logged and the statement is dropped
            // without throwing.
            try {
                process = pb.start();
            } catch (IOException ex) {
                PackageLogger.logger.warn("can't exec", ex);
                return;
            } catch (SecurityException ex) {
                PackageLogger.logger.warn("can't exec", ex);
                return;
            }
            MetaSqlData mdata = (MetaSqlData) pm._persistent;
            UserMessageDeliverer umd = mdata._writer.getMessageDeliverer();
            char []outbuf = new char[1024];
            Reader reader = new InputStreamReader(process.getInputStream());
            int offset = 0;
            // The log is cleared and then starts with a header line and the exact command line.
            if (umd != null) {
                umd.clearLog();
                umd.logMessage(ResourceSupport.getString("ML_SYS_SENC_RUNNING_COMMAND", true));
                umd.logMessage(sh + ' ' + cflag + ' ' + cmd + '\n');
            }
            try {
                // Closing the process's stdin first means a command that reads input sees end of
                // input instead of waiting.
                process.getOutputStream().close();
                int result;
                // Output is read in chunks of up to 1024 characters until end of stream, and only
                // then is the exit awaited.
                while ((result = reader.read(outbuf, offset, outbuf.length)) != -1) {
                    // each chunk is logged whole
                    if (umd != null) {
                        umd.logMessage(String.valueOf(outbuf, offset, result));
                    }
                }
                int resultcode = process.waitFor();
            } catch (InterruptedException ex) {
                // Restores the interrupt flag so that callers can still see the interruption.
                Thread.currentThread().interrupt();
                PackageLogger.logger.warn("interrupted waiting for command", ex);
            } catch (IOException ex) {
                PackageLogger.logger.warn("can't read command output", ex);
            } finally {
                try {
                    reader.close();
                } catch (IOException ex) {
                    // nothing more to do
                }
            }
        }
        /**
         * Three alternatives: text after a double quote, text after a single quote, or a run of
         * characters that are neither quotes nor whitespace.
         */
        public static final Pattern _stringIdentifierOrBareword = Pattern.compile
              ("(?<=\")(?:(?:\"\")*[^\"]*)+"
               + "|(?<=')(?:(?:'')*[^']*)+"
               + "|[^'\"\\s]+"
                                                 );
    }

    public static class SystemData extends SubParseData {
        public SystemData(ParseState ps) {super(ps);}
    }

    public static final String SYSTEM_STR = "system";
    public static final String HELP_STR = "help";

    public static final String ALPHA_CHAR_PAT = "[\\w_@#$]";
    public static final String IDENT_CHAR_PAT = "[\\d" + ALPHA_CHAR_PAT + "]";
    /**
     * A label is one or more identifier characters followed by a colon, for example outer_loop:.
     */
    public static final String LABEL_PAT = IDENT_CHAR_PAT + "+:";
    /**
     * Multiline mode makes ^ and $ match at line breaks, so go must stand alone on its line, apart
     * from trailing whitespace.
     */
    public static final String SEPARATOR_PAT = "(?m:^go\\s*$)";

    public static final String COMMENT_PAT = "//|--|/\\*";
    private MetaSqlParser.CommentTran _commentTran;

    public static final String[] COMMENT_TERM_PATS = {"(?m:$)", "\\*/"};
    public static final String[] COMMENT_MAP_FROM = {"//", "--", "/*"};
    public static final int[] COMMENT_MAP_TO = {0, 0, 1};

    /**
     * These arrays line up by index with COMPOUND_TERM_STRS and COMPOUND_EXPR_PATS; BEGIN TRAN
     * written with one space is not taken as a block.
     */
    public static final String[] COMPOUND_STMT_PATS = {"CASE(?=\\s)", "BEGIN(?=\\s+(?!TRAN))", "LOOP(?=\\s)"};
    /**
     * The word expected after END: "" for CASE and null for BEGIN, both closed by END alone, and
     * LOOP for LOOP.
     */
    public static final String[] COMPOUND_TERM_STRS = {"", null, "LOOP"};
    public static final String[] COMPOUND_EXPR_PATS = {
        "(?<=\\s)CASE(?=\\s)",
        "(?<=\\s)BEGIN(?=\\s+(?!TRAN))",
        "(?<=\\s)LOOP(?=\\s)"
    };
    /**
     * Index of BEGIN in the three parallel arrays.
     */
    public static final int BEGIN_IDX = 1, BEGIN_LOOP_FOR = 1;
    public static final String FOR_STMT_PAT = "FOR(?=\\s)";
    public static final String FOR_DO_PAT = "(?<=\\s)DO(?=\\s)";
    public static final String FOR_TERM_STR = "FOR";
    public static final String IF_STMT_PAT = "IF(?=\\s)";
    public static final String IF_EXPR_PAT = "(?<=\\s)IF(?=\\s)";
    public static final String IF_THEN_PAT = "(?<=\\s)THEN(?=\\s)";
    public static final String IF_TERM_STR = "IF";
    /**
     * At batch level END needs a following non-word character; inside a statement it also needs
     * leading whitespace and may be written as ENDIF.
     */
    public static final String COMPOUND_STMT_TERM_PAT =  "END(?=\\W)";
    public static final String COMPOUND_EXPR_TERM_PAT = "(?<=\\s)END(?:IF)?(?=\\W)";

    /**
     * Sits between the meta state and the inner statement state: the meta state's sql slot is
     * pointed at this batch state, and the state that was there before becomes _sqlState.
     */
    private static class AsaSqlState extends MetaSqlParser.SqlState {
        public void insertTransitionSql(String pattern, ParseState ts) {
            insertTransition(pattern, ts);
            // Registers the pattern in this state and also in the inner statement state.
            _sqlState.insertTransition(pattern, ts);
        }

        public AsaSqlState(String statementEnd, MetaSqlParser.TransitionPair comTran,
                    MetaSqlParser.TransitionPair sqlTran, CharSequence buf) {
            super(statementEnd, comTran, sqlTran, buf, false);
            _metaSqlState = new MetaSqlParser.MetaSqlState(statementEnd, comTran, sqlTran, buf);
            _sqlState = (MetaSqlParser.SqlState) _metaSqlState._sqlState._ps;
            _metaSqlState._sqlState._ps = this;
        }
        public final MetaSqlParser.MetaSqlState _metaSqlState;
        public final MetaSqlParser.SqlState _sqlState;
    }

    /**
     * Initial state: when no block is open it trims the batch and executes it, otherwise parsing
     * continues in the batch state; the pending IF count is reset either way.
     */
    public static class MetaSqlTran extends ParseState {
        public MetaSqlTran(MetaSqlParser.SqlState sqlState, MetaSqlParser.MetaSqlState metaSqlState) {
            _dest = sqlState;
            _executeBatch = new MetaSqlParser.ExecuteBatch(metaSqlState);
        }

        public int transition(ParseMachine pm, ParseState ps, int from, int sz) {
            // With no machine, the call passes straight to the batch executor's destination
            // without checking the stack.
            if (pm == null) {
                return _executeBatch._destination.transition(pm, ps, from, sz);
            }
            MetaSqlData md = (MetaSqlData) pm._persistent;
            AsaData ld = (AsaData) md._userData;
            ld._ifLevel = 0;
            if (ld._statementStack.size() == 0) {
                StringBuffer tbuf = md._batch;
                // Whitespace and semicolons are stripped from the end only, so "select 1; ;\n"
                // becomes "select 1".
                for (int i = tbuf.length() - 1; i >=0; --i) {
                    char t = tbuf.charAt(i);
                    if (Character.isWhitespace(t)) {
                        tbuf.deleteCharAt(i);
                    } else if (t == ';') {
                        tbuf.deleteCharAt(i);
                    } else {
                        break;
                    }
                }
                return _executeBatch.transition(pm, ps, from, sz);
            }
            return _dest.transition(pm, ps, from, sz);
        }

        public final MetaSqlParser.ExecuteBatch _executeBatch;
        public final MetaSqlParser.SqlState _dest;
    }

    /**
     * Block-tracking state that all handlers of one writer share through MetaSqlData._userData.
     */
    public static class AsaData {
        public AsaData() {
            _forExpr = false;
            _beginLevel = -1;
        }
        /**
         * Stack depth of the outermost open BEGIN, or -1 when none is open.
         */
        public int _beginLevel;
        /**
         * The word expected after END for each open block, innermost last.
         */
        public ArrayList<String> _statementStack = new ArrayList<String>();
        // IF and FOR
        public int _ifLevel = 0;
        /**
         * True from a FOR until its DO has been handled.
         */
        public boolean _forExpr;
    }

    /**
     * Opens CASE, BEGIN or LOOP: it moves to the destination state first and then pushes the
     * terminator word.
     */
    public static class CompoundStatement extends ParseState {
        public CompoundStatement(String e, boolean notBegin, ParseState dest) {
            _element = e;
            _loopBeginOrFor = notBegin;
            _dest = dest;
        }
        public int transition(ParseMachine pm, ParseState ps, int from, int sz) {
            MetaSqlData md = (MetaSqlData) pm._persistent;
            AsaData ld = (AsaData) md._userData;

            int retval = _dest.transition(pm, ps, from, sz);

            if (_loopBeginOrFor) {
                ld._ifLevel = 0;
            }
            // The depth before the push is kept for the first BEGIN, so EndStatement can tell when
            // that BEGIN closes; the comment field flag stays off while it is open.
            int level = ld._statementStack.size();
            ld._statementStack.add(_element);
            if (_element == null) {
                ((AsaConnectionWriter) md._writer)._commentTran._setCommentField = false;
                if (ld._beginLevel == -1) {
                    ld._beginLevel = level;
                }
            }
            return retval;
        }

        public final String _element;
        public final boolean _loopBeginOrFor;
        public final ParseState _dest;
    }

}
