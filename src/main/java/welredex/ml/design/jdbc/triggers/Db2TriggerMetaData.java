/*
 * Builds trigger metadata from a DB2 catalog row and parses the trigger's SQL text with a
 * two-state parser. NonKeyWordState looks for comments and keywords. KeyWordState stores the group
 * of the last keyword in TriggerData._state so it can react to keyword pairs. When DB2SQL follows
 * MODE, the text canonicalized so far becomes the description. When an opening parenthesis follows
 * WHEN, parentheses are counted and the text up to the matching close becomes the when clause.
 * Each capture clears the buffer, and whatever remains after parsing becomes the body.
 */
package welredex.ml.design.jdbc.triggers;

import welredex.ml.design.common.parsesql.ParseMachine;
import welredex.ml.design.common.parsesql.ParseState;
import welredex.ml.design.common.parsesql.ParseUtils;
import welredex.ml.design.jdbc.TriggerMetaData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Pattern;

/**
 * This class represents information about a Db2 trigger.
 */
public class Db2TriggerMetaData extends TriggerMetaData {
    /**
     * Alternatives for //-style and -- line comments, and a block comment that may span lines;
     * none of them captures a group.
     */
    private static final String _db2Comments = "(?-s://.*)|(?-s:--.*)|(?s:/\\*.*\\*/)";

    private static class TriggerData extends ParseUtils.CanonicalSqlData {
        /**
         * The group number of the last keyword seen; it starts at NONSPACE so that no keyword
         * counts as coming before the first one.
         */
        public int _state;
        /**
         * 0 before the WHEN parenthesis, the nesting depth while inside it, and -1 once the when
         * clause has been captured, so that later parentheses change nothing.
         */
        public int _parenCount;
        public final Db2TriggerMetaData _trigger;

        public TriggerData(CharSequence sql, Db2TriggerMetaData trigger, int state) {
            super(0, new NonKeyWordState(sql), new ParseUtils.Quoted(sql));
            _trigger = trigger;
            _state = state;
            _parenCount = 0;
        }
    }

    private static class NonKeyWordState extends ParseUtils.UnquotedCanonicalSql {
        public static final String _mode = "MODE";
        public static final String _db2Sql = "DB2SQL";
        public static final String _when = "WHEN";
        public static final String _open = "\\(";
        public static final String _close = "\\)";
        public static final String _nonSpace = "(?=\\S)";

        /**
         * The order sets the group numbers: the constants assume the base pattern's groups end at
         * COMMENT, so keyword i becomes group MODE + i.
         */
        public static final String[] _keyWords = new String[]{_mode,
                                                              _db2Sql,
                                                              _when,
                                                              _open,
                                                              _close,
                                                              _nonSpace };

        public static final int COMMENT = 3;
        public static final int MODE = 4;
        public static final int DB2SQL = 5;
        public static final int WHEN = 6;
        public static final int OPEN = 7;
        public static final int CLOSE = 8;
        public static final int NONSPACE = 9;

        /**
         * The length of next decides how many keywords are appended: an array of NONSPACE (9)
         * gives 9 - 4 = 5, for MODE to CLOSE, and NONSPACE + 1 gives 6, which adds the lookahead
         * as group 9.
         */
        protected NonKeyWordState(CharSequence sql, ParseState[] next) {
            super(_db2Comments, new ParseUtils.Quoted(sql), sql, next);
            final StringBuilder nextRegex = new StringBuilder(getMatcher().pattern().pattern());
            // Adds one keyword per transition entry from MODE on as a capturing group after the
            // base pattern's groups, so only KeyWordState gets the last one (the lookahead).
            for (int i = 0; i < next.length - MODE; i++) {
                nextRegex.append("|(").append(_keyWords[i]).append(')');
            }
            // Compiled case-insensitively so that mode, when and db2sql are found in any letter
            // case.
            _nextMatcher = Pattern.compile(nextRegex.toString(), Pattern.CASE_INSENSITIVE).matcher(sql);
        }

        public NonKeyWordState(CharSequence sql) {
            // Every keyword group, MODE through CLOSE, leads to one shared KeyWordState. That
            // state is built after this one so that it can point back to it as its end state.
            this(sql, new ParseState[NONSPACE]);
            final ParseState s = new KeyWordState(sql, this);
            for (int i = MODE; i < _transitions.length; i++) {
                _transitions[i] = s;
            }
        }

        /**
         * Matches below MODE (comments and the base groups) move d._last to the match end. A
         * keyword match stores its group in d._state, which is the previous keyword that
         * KeyWordState later looks at.
         */
        public int transition(ParseMachine parser, ParseState state, int group, int endMax) {
            TriggerData d = (TriggerData) parser._persistent;
            int end = state.getMatcher().end(group);
            if (group < MODE) {
                d._last = end;
            } else {
                d._state = group;
                parser._nextState = this;
            }
            return end;
        }
    }

    private static class KeyWordState extends NonKeyWordState {
        public KeyWordState(CharSequence sql, NonKeyWordState endState) {
            // One entry more than NonKeyWordState, so the zero-width non-space lookahead becomes
            // group NONSPACE and leads back to endState.
            super(sql, new ParseState[NONSPACE + 1]);
            // Entries MODE to CLOSE point back to this state, and index NONSPACE returns to
            // endState.
            for (int i = MODE; i < NONSPACE; i++) {
                _transitions[i] = this;
            }
            _transitions[NONSPACE] = endState;
        }

        /**
         * Reads the previous keyword before replacing it with the current group, so only pairs of
         * keywords in a row trigger an action. For example, MODE then DB2SQL captures the
         * description. If WHEN is followed by an opening parenthesis, the count becomes 1, and a
         * later CLOSE that brings it back to 0 captures the when clause.
         */
        public int transition(ParseMachine parser, ParseState state, int group, int endMax) {
            TriggerData d = (TriggerData) parser._persistent;
            int end = state.getMatcher().end(group);
            int lastState = d._state;
            d._state = group;
            parser._nextState = this;
            switch (group) {
            case COMMENT:
                d._last = end;
                break;

            case DB2SQL:
                // A DB2SQL that does not come right after MODE leaves the buffer as it is.
                // Clearing the buffer after the capture keeps the description out of the when
                // clause and the body.
                if (lastState == MODE) {
                    d.update(parser, state, end);
                    d._trigger._description = d._canonicalized.toString().trim();
                    d.resetCanonicalized();
                }
                break;

            case OPEN:
                if (d._parenCount > 0) {
                    ++d._parenCount;
                } else if (lastState == WHEN && d._parenCount == 0) {
                    d._parenCount = 1;
                }
                break;

            case CLOSE:
                if (d._parenCount > 0) {
                    --d._parenCount;
                } else {
                    // A CLOSE with no open count, either before WHEN or after the capture, is
                    // ignored.
                    break;
                }

                if (d._parenCount == 0) {
                    d._parenCount = -1;
                    d.update(parser, state, end);
                    d._trigger._whenClause = d._canonicalized.toString().trim();
                    d.resetCanonicalized();
                }
                break;
            }
            return end;
        }
    }

    public Db2TriggerMetaData(String name, String catalog, String schema, short time, short events, String table, String description, String body, String type, String whenClause) {
        super(name, catalog, schema, time, events, table, description, body, type, whenClause);
    }

    /**
     * Column 1 is the name, 2 the schema (trimmed), 4 the table, 5 the time text, 6 the event text
     * and 7 the SQL text; column 3 is not read. The catalog is null, the type is fixed as
     * "DB2SQL", and the when clause stays "" unless the parser finds one.
     */
    public Db2TriggerMetaData(ResultSet rs) throws SQLException {
        super(rs.getString(1),
              null,
              rs.getString(2).trim(),
              timeVal(rs.getString(5).trim()),
              eventVal(rs.getString(6).trim()),
              rs.getString(4),
              null,
              null,
              "DB2SQL",
              "");
        final String sql = rs.getString(7);
        final TriggerData d = new TriggerData(sql, this, NonKeyWordState.NONSPACE);
        ParseMachine.parse(d._unquotedState, sql, 0, d, null);
        // The body is the canonicalized text left over after the description and the when clause
        // were taken out and the buffer cleared.
        _body = d._canonicalized.toString().trim();
    }

    /**
     * Only the first character is checked, ignoring case: "U" gives UPDATE, and any unknown letter
     * gives 0. An empty string throws StringIndexOutOfBoundsException.
     */
    private static short eventVal(String text) {
        short rval;
        switch (Character.toUpperCase(text.charAt(0))) {
        case 'I':
            rval = INSERT;
            break;
        case 'U':
            rval = UPDATE;
            break;
        case 'D':
            rval = DELETE;
            break;
        case 'S':
            rval = SELECT;
            break;
        default:
            rval = 0;
            break;
        }

        return rval;
    }

    private static short timeVal(String text) {
        // Only a leading 'A' gives AFTER; every other letter gives BEFORE, so this never produces
        // INSTEAD_OF or RESOLVE.
        return Character.toUpperCase(text.charAt(0)) == 'A' ? AFTER : BEFORE;
    }
}
