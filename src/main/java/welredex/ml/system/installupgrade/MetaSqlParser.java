/*
 * Splits a SQL script into statements with a case-insensitive, regex-driven state machine and runs
 * each statement on a JDBC connection. Parse states (separators, semicolons, comments, client
 * sub-parsers) move through the text, while a MetaSqlData held in the machine's _persistent field
 * collects the current batch text and its start and end positions. When ExecuteBatch fires and the
 * batch is flagged executable, it calls doStatement(start, end), which executes the batch only if
 * those positions match the recorded batch. SQL errors whose code is on the ignore stack are
 * logged and skipped; any other error rolls back, records an exception and stops the parse.
 */
package welredex.ml.system.installupgrade;

import welredex.ml.design.common.parsesql.ParseMachine;
import welredex.ml.design.common.parsesql.ParseState;
import welredex.ml.design.common.parsesql.ParseUtils;
import welredex.ml.design.generate.logging.LogSystemImpl;
import welredex.ml.design.lang.ResourceSupport;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MetaSqlParser extends AbstractConnectionWriter {
    /**
     * The inline m flag makes $ match before every line terminator, not only at the end of the
     * input.
     */
    public static final String EOL_PAT = "(?m:$)";
    /**
     * Error codes whose SQLExceptions are logged and skipped rather than stopping the parse;
     * pushed by allowSQLException and popped in LIFO order by disallowSQLException, and the same
     * code may be on the stack more than once.
     */
    private Stack<Integer> _ignoreCodes = new Stack<>();

    /**
     * Passes no parse state to the base class and creates no MetaSqlData, unlike the public
     * constructor.
     */
    protected MetaSqlParser(Connection conn, boolean reportScanned) {
        super(conn, null, null, reportScanned);
    }

    public MetaSqlParser(Connection conn, boolean reportScanned, MetaSqlState metaSqlState) {
        super(conn, metaSqlState, null, reportScanned);
        // The batch data is built around the nested plain-SQL state of metaSqlState, and
        // doStatement(int, int, ...) casts _persistent to this type.
        _persistent = new MetaSqlData(this, metaSqlState.getSqlState());
        // Called with no machine and no last state, a transition-pair state only builds its
        // combined pattern and transition table and returns -1, so this primes the parser before
        // the first parse.
        metaSqlState.transition(null, null, 0, 0);
    }

    /**
     * Runs one statement; SQLExceptions never escape but go to handleSQLException, and p may be
     * null.
     */
    public void doStatement(String cmd, ParseMachine p) {
        // A null connection means close() was already called; the exception is stored in the
        // holder before it is thrown.
        if (_conn == null) {
            IllegalStateException e =
                    new IllegalStateException("Can't execute statement after you call close()");
            LogSystemImpl.ExceptionHolder.set(e);
            throw e;
        }

        try {
            // Non-Ase writers run the statement with auto-commit off, while AseConnectionWriter
            // forces it on; for example, an Ase connection with auto-commit false is switched on
            // here and back off in the finally block below, and a non-Ase connection already
            // without auto-commit is left untouched.
            boolean oldAutoCommit = _conn.getAutoCommit();
            if (oldAutoCommit && !(this instanceof AseConnectionWriter)) {
                _conn.setAutoCommit(false);
            } else if (!oldAutoCommit && (this instanceof AseConnectionWriter)) {
                _conn.setAutoCommit(true);
            }

            // The inner try ensures auto-commit is restored even when execute fails; the
            // SQLException then reaches the outer catch after the restore.
            try {
                // if this is a user message deliverer, we should let
                // the user know
                if (_umd != null && _umd.getEchoCommands()) {
                    _umd.clearLog();
                    _umd.logMessage(ResourceSupport.getString("ML_SYS_SENC_EXECUTING_STATEMENT", true));
                    _umd.logMessage(cmd);
                }

                // Closed in the finally block even if execute or result logging throws.
                Statement s = _conn.createStatement();
                try {
                s.execute(cmd);

                // if this is a user message deliverer, we should pass
                // on any output
                if (_umd != null) {
                    // Warnings are shown only when a message deliverer exists, because
                    // displayWarnings writes to _umd without checking it.
                    displayWarnings(s.getWarnings()); // db specific

                    // Get the result set
                    ResultSet r = s.getResultSet();
                    if (r != null) // any result set returned?
                    {
                        // The result set is logged before its own warnings are read and it is
                        // closed.
                        _umd.logResult(r);
                        displayWarnings(r.getWarnings()); // db specific
                        r.close();
                    }

                    // Get update count and log it
                    int updateCount = s.getUpdateCount();
                    // A count of -1 means the current result is not an update count, so nothing is
                    // logged.
                    if (updateCount != -1) {
                        _umd.clearLog();
                        _umd.logMessage(ResourceSupport.getString("ML_SYS_SENC_ROWS_UPDATED", true) + updateCount);
                    }
                }

                } finally {
                    s.close();
                }
            }
            finally {
                if (oldAutoCommit && !(this instanceof AseConnectionWriter)) {
                    _conn.setAutoCommit(true);
                } else if (!oldAutoCommit && (this instanceof AseConnectionWriter)) {
                    _conn.setAutoCommit(false);
                }
            }
        } catch (SQLException e) {
            // Errors from setAutoCommit in the restore step also arrive here, together with the
            // statement text.
            handleSQLException(cmd, e, p);
        }
    }


    /**
     * Returns end - start, the length of the span handed in, whether or not anything was executed.
     */
    public int doStatement(int start, int end, ParseMachine p) throws IOException {
        if (_conn == null) {
            IllegalStateException e =
                    new IllegalStateException("Can't execute statement after you call close()");
            LogSystemImpl.ExceptionHolder.set(e);
            throw e;
        }
        // The statement is only produced when start and end equal the recorded batch bounds; a
        // null result clears the scan state instead of executing anything.
        String cmd = ((MetaSqlData) _persistent).getStatement(start, end);
        if (cmd == null) {
            scanAndClear();
            return (end - start);
        }
        doStatement(cmd, p);
        return (end - start);
    }

    /**
     * Processing for SQLExceptions.  Ignores any SQLExceptions with
     * codes added with allowSQLException. Otherwise rolls back the
     * connection, stops the parse machine, and records the
     * exception.
     */
    protected void handleSQLException(String cmd, SQLException e, ParseMachine p) {
        // The error code is boxed and compared with equals, so a match anywhere on the stack is
        // enough, not only at the top.
        if (_ignoreCodes.contains(e.getErrorCode())) {
            // ignore this SQL error
            if (_umd != null) {
                _umd.clearLog();
                _umd.logMessage(ResourceSupport.getString("ML_SYS_SENC_IGNORED_ERROR", true) + e.getErrorCode());
            }
        } else {
            // otherwise set the exception and stop parsing
            try {
                // A failing rollback is swallowed so that the original SQL error is the exception
                // recorded.
                rollback();
            } catch (SQLException e2) {
            }
            // For error code 123 and state HY000, the message reads SQLCODE=123, ODBC 3
            // State="HY000", then a newline, SQL:, another newline and the statement text.
            setException(new Unhandled("SQLCODE=" + e.getErrorCode()
                            + ", ODBC 3 State=\"" + e.getSQLState()
                            + "\"\nSQL:\n" + cmd + "\n", e)
            );
            // Setting _stop ends the current parse after this statement; p is null when no machine
            // drove the call.
            if (p != null) p._stop = true;
        }
    }


    /**
     * Add a SQL error code to ignore and continue with
     * processing. One can add some number of SQL exceptions to
     * ignore. Each call to disallowSQLException(int) must be matched by
     * a prior call to allowSQLException(int).
     */
    public void allowSQLException(int errorCode) {
        // Pushing the same code twice needs two matching disallow calls to remove it.
        _ignoreCodes.push(errorCode);
    }

    /**
     * Disallow a SQL error code previously allowed by a call to
     * allowSQLException.
     */
    public void disallowSQLException(int errorCode) {
        // The entry is popped before the comparison, so on a mismatch it is already gone from the
        // stack; popping an empty stack throws EmptyStackException.
        Integer errorOnStack = _ignoreCodes.pop();
        int onStack = errorOnStack.intValue();
        if (onStack != errorCode) {
            IllegalArgumentException e =
                    new IllegalArgumentException("Invalid SQL error code, expecting: " + onStack);
            LogSystemImpl.ExceptionHolder.set(e);
            throw e;
        }
    }

    /**
     * Get a count of how many error that can be ignored remain
     * on the stack of error codes to ignore.
     */
    public int getNumberOfIgnoredSQLExceptions() {
        // Duplicated codes are counted once per push.
        return _ignoreCodes.size();
    }

    /**
     * Display warnings
     */
    private void displayWarnings(SQLWarning warning) {
        // Walks the chained warnings, clearing the log before each message so every warning is
        // delivered separately.
        while (warning != null) {
            _umd.clearLog();
            _umd.logMessage(warning.getMessage());
            warning = warning.getNextWarning();
        }
    }

    protected void initializeParser(ParseState sql) {
        // The initial and last states both start at sql, and the priming transition below builds
        // its pattern before any parse.
        _initialState = sql;
        _lastState = sql;
        sql.transition(null, null, 0, 0);
    }

    protected static class SeparatorTran extends ParseState {
        public SeparatorTran() {
            super();
        }

        /**
         * Only with MetaSqlData does a separator run the pending batch, by routing through a fresh
         * ExecuteBatch aimed at the initial state; otherwise, as in a sub-parse, it just returns
         * to the initial state.
         */
        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            if (c._persistent instanceof MetaSqlData) {
                ParseState initial = c._initialState;
                return new ExecuteBatch(initial).transition(c, last, group, endLast);
            }
            return c._initialState.transition(c, last, group, endLast);
        }
    }

    protected static class SemiColonTran extends ParseState {
        public SemiColonTran(CharSequence input) {
            // The empty pattern matches at whatever position find is given, so this matcher can
            // stand in for a match ending exactly where the semicolon ended.
            super(Pattern.compile("").matcher(input), null);
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            int end = last.getMatcher().end(group);
            // After find(end), group 0 of this state's matcher is an empty match at end, which the
            // initial state reads when given this state and group 0 below.
            _nextMatcher.find(end);
            // Copies the text up to and including the semicolon into the batch before the parse
            // continues.
            c._persistent.update(c, this, end);
            return c._initialState.transition(c, this, 0, endLast);
        }
    }

    protected static abstract class BatchData extends ParseUtils.QuotedData {
        /**
         * Start of the current batch in the input; ExecuteBatch passes it as the statement start.
         */
        public int _beginBatch;
        /**
         * End of the input already consumed into the batch; text before it is either copied or
         * skipped.
         */
        public int _last;
        /**
         * While true, batchUpdate skips text instead of copying it; set by CommentTran and cleared
         * by CommentState.
         */
        public boolean _comment = false;
        public StringBuffer _batch;
        /**
         * Set when an executable SqlState is entered and cleared by ExecuteBatch after running the
         * statement.
         */
        public boolean _executeBatch;
        public Object _userData;

        public BatchData(ParseState s) {
            super(s, null);
            _batch = new StringBuffer();
            _executeBatch = false;
        }

        /**
         * Update the current batch state with parse changes.
         *
         * @param c       - State of parsing
         * @param endLast - End position for parsing
         */
        protected final void batchUpdate(ParseMachine c, int endLast) {
            // Text between _last and endLast is appended unless inside a comment, but _last
            // advances in both cases; for example, _last 5 and endLast 12 append characters 5
            // through 11.
            if (!_comment) {
                CharSequence region = c._sql.subSequence(_last, endLast);
                _batch.append(region);
            }
            _last = endLast;
        }
    }

    protected static class MetaSqlData extends BatchData
            implements WriterData {
        public final MetaSqlParser _writer;
        public boolean _report;

        public MetaSqlData(MetaSqlParser writer, ParseState p) {
            super(p);
            _writer = writer;
            setStart(0);
        }

        public void update(ParseMachine c, ParseState last, int end) {
            batchUpdate(c, end);
        }

        /**
         * Records the final state and positions of the parse in the
         * writer and flushes the remaining text into the batch.
         */
        public void finish(ParseMachine machine, int finishPos) {
            // Stores where parsing stopped; _done is the start of the batch not yet executed, and
            // the remaining text is flushed into the batch.
            _writer._lastState = machine._nextState;
            _writer._scanned = finishPos;
            _writer._done = _beginBatch;
            update(machine, null, finishPos);
            _report = false;
        }

        public String getStatement(int start, int end) {
            // Returns the batch with leading whitespace removed only when the span matches the
            // batch bounds exactly; for a batch holding a newline, two spaces and select 1 between
            // 40 and 51, a call with 40 and 51 yields select 1, and any other span yields null.
            if (_beginBatch == start && _last == end) {
                int i = 0;
                for (; i < _batch.length() && Character.isWhitespace(_batch.charAt(i)); i++)
                    ;
                return _batch.substring(i);
            } else {
                return null;
            }
        }

        public void quotedTransition(int end) {
        }

        public boolean reportScanned(int end) {
            // Returns the previous flag and sets it, so the first call after finish answers false
            // and later calls answer true.
            boolean last = _report;
            _report = true;
            return last;
        }

        public int resetStart(int numScanned) {
            // Shifts both positions down without touching the text; _beginBatch 120 and _last 150
            // with 100 scanned become 20 and 50.
            _beginBatch -= numScanned;
            _last -= numScanned;
            return numScanned;
        }

        public int setStart(int start) {
            // Starts an empty batch at start, discarding any text collected before.
            _beginBatch = _last = start;
            _batch = new StringBuffer();
            return 0;
        }

    }

    public static class IgnoreToken extends ParseState {
        /**
         * Shared instance built with the no-argument constructor, so the token is replaced by
         * nothing.
         */
        public static final IgnoreToken INSTANCE = new IgnoreToken();
        public final String _pad;

        public IgnoreToken() {
            _pad = "";
        }

        public IgnoreToken(String value) {
            _pad = value;
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            // The previous state handles the match as if it matched again; moving _last to its
            // result stops the token text from being copied, and _pad is appended in its place, so
            // IgnoreToken with a single space turns the token into one space.
            int ret = last.transition(c, last, group, endLast);
            MetaSqlData data = (MetaSqlData) c._persistent;
            data._last = ret;
            data._batch.append(_pad);
            return ret;
        }
    }

    protected static class ExecuteBatch extends ParseState {
        public final ParseState _destination;

        public ExecuteBatch(ParseState destination) {
            _destination = destination;
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            MetaSqlData d = (MetaSqlData) c._persistent;
            // Runs the batch only when an executable state flagged it; the flag is cleared only
            // after doStatement returns.
            if (d._executeBatch) {
                int beginBatch = d._beginBatch;
                int lastCharPost = d._last;
                try {
                    d._writer.doStatement(beginBatch, lastCharPost, c);
                } catch (IOException ex) {
                    // IOException from doStatement is rethrown wrapped in Unhandled.
                    Unhandled wrapped = new Unhandled(ex);
                    throw wrapped;
                }
                d._executeBatch = false;
            }
            // Always transition to the destination
            endLast = _destination.transition(c, last, group, endLast);
            // A new, empty batch begins at the position where the destination state resumes.
            d.setStart(endLast);
            return endLast;
        }
    }

    public static class ErrorState extends ParseState {
        public final ParseState _dest;
        public final String _msg;

        /**
         * Records _msg as an error on the writer and stops parsing.
         */
        public ErrorState(String msg, ParseState dest) {
            _dest = dest;
            _msg = msg;
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            MetaSqlData d = (MetaSqlData) c._persistent;
            // Records the message as the writer's exception, stops the machine and still moves on
            // to _dest.
            d._writer.setException(new Unhandled(_msg));
            if (c != null) c._stop = true;
            return _dest.transition(c, last, group, endLast);
        }
    }

    public static class EndParse extends ParseState {
        public static ParseState INSTANCE = new EndParse();

        public int transition(ParseMachine d, ParseState last, int group, int endLast) {
            // Stopping here with _nextState set to this lets the caller see this instance as the
            // finish state; ClientState compares it by identity with INSTANCE, so a sub-grammar
            // must route to INSTANCE for its statement to run.
            d._stop = true;
            d._nextState = this;
            SubParseData data = (SubParseData) d._persistent;
            // Keeps the state and group whose match ended the sub-parse so the outer parse can
            // resume from that match.
            data.setLast(last, group);
            endLast = last.getMatcher().end(group);
            return endLast;
        }
    }

    /**
     * Data for a sub-parser. It records where the sub-parse finished
     * and the last state it saw, so that the enclosing parse can
     * continue with the SQL batch parsing that was in effect before
     * the sub-parser was started.
     */
    public static class SubParseData extends BatchData {
        private ParseState _lastState;
        private int _lastTransition;
        private ParseState _finishState;
        private int _finishPos;

        public SubParseData(ParseState p) {
            super(p);
        }

        public void finish(ParseMachine machine, int finishPos) {
            _finishState = machine._nextState;
            _finishPos = finishPos;
        }

        public ParseState getFinishState() {
            return _finishState;
        }

        public int getFinishPos() {
            return _finishPos;
        }

        public ParseState getLastState() {
            return _lastState;
        }

        public int getLastTransition() {
            return _lastTransition;
        }

        public void initialize(int start) {
            // Resets the positions and comment flag to the sub-parse start; the batch buffer is
            // kept as created.
            _last = start;
            _beginBatch = start;
            _comment = false;
        }

        public void update(ParseMachine machine, ParseState last, int end) {
            batchUpdate(machine, end);
        }

        public void setLast(ParseState last, int transition) {
            _lastState = last;
            _lastTransition = transition;
        }
    }

    /**
     * Orders a pattern among the alternatives of a combined regex; equality looks only at _order,
     * so removing a pair from a list removes the first pair with the same order, whatever its
     * pattern.
     */
    protected static class TransitionPair implements Comparable {
        public ParseState _ps;
        public String _pattern;
        public int _order;

        public TransitionPair(String pattern, ParseState ps, int order) {
            _ps = ps;
            _pattern = pattern;
            _order = order;
        }

        public String toString() {
            return _pattern;
        }

        public int compareTo(Object other) {
            TransitionPair otherp = (TransitionPair) other;
            // Subtraction is used as the comparison; lower orders sort first.
            return this._order - otherp._order;
        }

        public boolean equals(Object other) {
            if (other == null) return false;
            if (other == this) return true;
            if (!(other instanceof TransitionPair)) return false;
            TransitionPair p = (TransitionPair) other;
            return _order == p._order;
        }
    }

    public static class TransitionPairState
            extends ParseState {
        protected final List<TransitionPair> _transitionList = new ArrayList<TransitionPair>();
        protected final CharSequence _sql;
        /**
         * When true, entering this state flags the current BatchData as executable.
         */
        protected final boolean _canExecute;

        public TransitionPairState(CharSequence sql, boolean canExecute) {
            super();
            _sql = sql;
            _canExecute = canExecute;
        }

        /**
         * Create the next matcher and the transitions, in the right
         * order, if they are not already built.
         *
         * @return true if the Matcher and transitions were remade
         */
        public boolean checkTransitions() {
            // The pattern and transition table are rebuilt only after a change cleared them;
            // Arrays.sort on objects is stable, so pairs with equal order keep their insertion
            // order.
            if (_nextMatcher == null || _transitions == null) {
                TransitionPair[] array = new TransitionPair[_transitionList.size()];
                _transitionList.toArray(array);
                Arrays.sort(array);
                _nextMatcher = makePattern(Arrays.asList(array)).matcher(_sql);
                // The transition array is parallel to the sorted pairs, so alternative i of the
                // pattern belongs to states[i].
                _transitions = makeTransitions(array);
                return true;
            }
            return false;
        }

        protected void insertTransition(TransitionPair pair) {
            _transitionList.add(pair);
            // Clearing both caches makes the next transition rebuild them from the list.
            _nextMatcher = null;
            _transitions = null;
        }

        protected void removeTransition(TransitionPair pair) {
            _transitionList.remove(pair);
            _nextMatcher = null;
            _transitions = null;
        }

        protected void resetTransitions() {
            _nextMatcher = null;
            _transitions = null;
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            int end = -1;
            // With no last state this only builds the pattern, which is how the constructors and
            // sub-parsers prime a state.
            checkTransitions();
            if (last != null) {
                c._nextState = this;
                // The machine continues in this state from the end of the matched group.
                end = last.getMatcher().end(group);
                if (_canExecute && c._persistent instanceof BatchData) {
                    BatchData data = (BatchData) c._persistent;
                    data._executeBatch = true;
                }
            }
            return end;
        }

        /**
         * Uses each element's toString, which for a TransitionPair is its pattern; patterns ; then
         * -- then GO give ;|(--)|(GO). An empty list gives null.
         */
        public static Pattern makePattern(List transitions) {
            StringBuilder b = new StringBuilder();
            Iterator it = transitions.iterator();
            if (!it.hasNext()) return null;
            Object next = it.next();
            b.append(next);
            while (it.hasNext()) {
                next = it.next();
                b.append("|(").append(next).append(')');
            }
            return Pattern.compile(b.toString(), Pattern.CASE_INSENSITIVE);
        }

        public static ParseState[] makeTransitions(TransitionPair[] pairs) {
            ParseState[] states = new ParseState[pairs.length];
            for (int i = 0; i < pairs.length; i++) {
                TransitionPair pair = pairs[i];
                states[i] = pair._ps;
            }
            return states;
        }
    }

    protected static class CommentTran extends ParseState {
        public boolean _setCommentField;
        protected Map _types;

        public CommentTran(Map commentTypes) {
            _types = commentTypes;
            _setCommentField = true;
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            // The trimmed matched token selects the CommentState; the map must hold an entry for
            // every token this state can match.
            String type = last.getMatcher().group(group).trim();
            CommentState state = (CommentState) _types.get(type);

            c._nextState = state;
            // The comment state returns to the state that saw the comment start, reading matches
            // from the current input.
            state.setTransition(last);
            state.setCharSequence(c._sql);
            BatchData data = (BatchData) c._persistent;
            // With the flag set, text between _last and the comment's end is skipped rather than
            // copied.
            data._comment = _setCommentField;
            endLast = last.getMatcher().end(group);
            return endLast;
        }
    }

    public static class CommentState extends ParseState {
        protected Pattern _pattern;
        protected ParseState _destination;

        public CommentState(Matcher m) {
            // The only transition leads back to this state, so the pattern's match is the comment
            // terminator.
            super(m, new ParseState[1]);
            _transitions[0] = this;
        }

        public CommentState(Pattern p) {
            // The matcher is created later by setCharSequence against the text being parsed.
            super(null, new ParseState[1]);
            _transitions[0] = this;
            _pattern = p;
        }

        public void setTransition(ParseState destination) {
            _destination = destination;
        }

        public void setCharSequence(CharSequence chars) {
            // The Matcher constructor leaves _pattern null, which works because _nextMatcher is
            // already set and only reset is used.
            if (_nextMatcher == null) _nextMatcher = _pattern.matcher(chars);
            else _nextMatcher.reset(chars);
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            endLast = last.getMatcher().end(group);
            BatchData data = (BatchData) c._persistent;
            // Updating before clearing the flag skips the comment text; in the reverse order the
            // comment would be copied into the batch.
            data.update(c, last, endLast);
            data._comment = false;
            // Resumes in the state that detected the comment, passing this state with group 0 so
            // it reads the terminator match.
            return _destination.transition(c, this, 0, endLast);
        }
    }

    public static abstract class ClientState extends ParseState {
        public final ParseState _parser;
        public final ParseState _destination;

        public ClientState(ParseState data) {
            super();
            _parser = data;
            _destination = null;
        }

        public ClientState(ParseState data, ParseState destination) {
            super();
            _parser = data;
            _destination = destination;
        }

        public SubParseData createData(ParseMachine c, ParseState last) {
            return new SubParseData(last);
        }

        public int transition(ParseMachine c, ParseState last, int group, int endLast) {
            ParseState finish = EndParse.INSTANCE;
            // Overridable; it receives the sub-parser state rather than the outer last state.
            SubParseData data = createData(c, _parser);

            // Initialize the data object
            int start = last.getMatcher().end(group);
            data.initialize(start);

            //Initialize the parser in the data
            _parser.transition(null, null, 0, 0);

            // Start the parser
            ParseMachine.parse(_parser, c._sql, start, data, finish);

            // Finish off
            if (data.getFinishState() == finish) {
                doClientStatement(data, c, last, group);
                // The match that ended the sub-parse becomes the last match for the outer
                // destination, so the outer parse resumes after it.
                ParseState lastSubParse = data.getLastState();
                group = data.getLastTransition();

                // Start next time from data._last
                ParseState destination = _destination;
                if (destination == null) {
                    destination = c._initialState;
                }
                endLast = destination.transition(c, lastSubParse, group, endLast);
                ((MetaSqlData) c._persistent).setStart(endLast);
            } else {
                // A sub-parse that finished anywhere but EndParse.INSTANCE stops the outer parse
                // and runs no client statement.
                c._stop = true;
            }
            return endLast;
        }

        public abstract void doClientStatement(SubParseData data, ParseMachine c, ParseState last, int group);
    }

    protected static class MetaSqlState extends SqlState {
        /**
         * Zero-width lookahead that matches before a word character, @, $ or an opening
         * parenthesis without consuming it, leading into the nested SqlState.
         */
        public static final String _nonMetaSql = "(?=[\\w@$_(])";
        public final TransitionPair _sqlState;
        protected int _maxOrder;

        public MetaSqlState(String separatePattern, TransitionPair nested, TransitionPair comments, CharSequence sql) {
            // The separator pair is created with SeparatorTran and the fixed SEPARATOR order.
            this(new TransitionPair(separatePattern, new SeparatorTran(), SqlState.SEPARATOR), nested, comments, sql);
        }

        public MetaSqlState(TransitionPair separate, TransitionPair nested, TransitionPair comments, CharSequence sql) {
            super(separate, nested, comments, sql, false);
            // Index 0 is the semicolon pair the SqlState constructor created for this state, so in
            // this outer state a semicolon runs the pending batch through ExecuteBatch and returns
            // here instead of using SemiColonTran.
            _transitionList.get(0)._ps = new ExecuteBatch(this);
            // The nested state shares the separator, comment and optional pairs but can execute,
            // so entering it flags the batch for ExecuteBatch.
            SqlState sqlState = new SqlState(separate, nested, comments, sql, true);
            // Its order equals the list size so it sorts after every fixed pair; with all four
            // pairs present the order is 4 and _maxOrder becomes 5.
            _sqlState = new TransitionPair(_nonMetaSql, sqlState, _transitionList.size());
            _transitionList.add(_sqlState);
            _maxOrder = _transitionList.size();
        }

        public ParseState getSqlState() {
            return _sqlState._ps;
        }

        protected void insertTransition(TransitionPair t) {
            // Keeps the ordinary-SQL lookahead the last alternative; with _maxOrder 5, inserting
            // order 5 sets _maxOrder to 6 and moves the lookahead to order 6.
            if (t._order >= _maxOrder) {
                _maxOrder = t._order + 1;
                _sqlState._order = _maxOrder;
            }
            _transitionList.add(t);
            _nextMatcher = null;
            _transitions = null;
        }

        public TransitionPair insertTransition(String command, ParseState ps) {
            // New commands sort after earlier ones and before the lookahead.
            int order = _maxOrder;
            TransitionPair t = new TransitionPair(command, ps, order);
            insertTransition(t);
            return t;
        }

        public void insertTransitionSql(TransitionPair t) {
            insertTransition(t);
            // Insert it with the proper order
            SqlState sqlState = (SqlState) _sqlState._ps;
            // The same pair object goes into the nested state through the TransitionPairState
            // method, keeping its order there too, so changes to it affect both states.
            sqlState.insertTransition(t);
        }

        public TransitionPair insertTransitionSql(String command, ParseState dest) {
            int order = _maxOrder;
            TransitionPair t = new TransitionPair(command, dest, order);
            insertTransition(t);
            SqlState sqlState = (SqlState) _sqlState._ps;
            sqlState.insertTransition(t);
            return t;
        }

        public void removeTransitionSql(TransitionPair t) {
            removeTransition(t);
            SqlState sqlState = (SqlState) _sqlState._ps;
            // Removal in both lists matches by order only.
            sqlState.removeTransition(t);
        }

        public void resetTransitionsSql() {
            // Needed after a shared pair's _pattern or _ps is changed in place, since both
            // compiled caches are rebuilt only once cleared.
            super.resetTransitions();
            SqlState sqlState = (SqlState) _sqlState._ps;
            sqlState.resetTransitions();
        }
    }

    /**
     * A state that provides a general structure for creating SQL
     * Data parsing states.
     */
    protected static class SqlState extends TransitionPairState {
        public static final int SEMICOLON = 0;
        public static final int COMMENTS = 1;
        public static final int SEPARATOR = 2;
        public static final int OPTIONAL = 3;

        public SqlState(String separate, TransitionPair comments, TransitionPair optional, CharSequence sql, boolean state) {
            this(new TransitionPair(separate, new SeparatorTran(), SEPARATOR), comments, optional, sql, state);
        }

        public SqlState(TransitionPair separate, TransitionPair comments, TransitionPair optional, CharSequence sql, boolean state) {
            super(sql, state);
            // The semicolon pair is created for each SqlState; comments and optional may be null.
            TransitionPair[] pairs =
                    new TransitionPair[]{new TransitionPair(";", new SemiColonTran(sql), SEMICOLON),
                            comments,
                            separate,
                            optional};
            // Null pairs are removed right after, and the orders alone fix the alternative
            // sequence.
            _transitionList.addAll(Arrays.asList(pairs));
            while (_transitionList.remove(null)) ;
        }

        protected TransitionPair insertTransition(String command, ParseState dest) {
            // Every inserted command gets OPTIONAL order, so the stable sort places them after the
            // fixed pairs in insertion order.
            TransitionPair t = new TransitionPair(command, dest, OPTIONAL);
            _transitionList.add(t);
            _nextMatcher = null;
            _transitions = null;
            return t;
        }
    }
}
