/*
 * Defines a named filter over sync sessions, together with how matches are shown: an overview
 * colour (light grey by default) and a display pattern number. passes applies every condition to a
 * SyncSession and succeeds only if all of them succeed, so a watch with no conditions matches
 * every session. Each condition pairs one session property with an operator code and a target
 * value. Base classes hold the comparison logic and the localized operator and value text for
 * boolean, string and long properties, while concrete subclasses choose which property to read and
 * which column label to show. Watches compare equal by name alone.
 */
package welredex.ml.monitor;

import com.sybase.util.Dbg;
import java.awt.Color;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Watch
    implements Serializable
{
    //
    // Operator values for conditions
    //
    final static int OPERATOR_EQUALS   = 0;
    /**
     * Equals and not-equals codes are shared by every condition family.
     */
    final static int OPERATOR_NOT_EQUALS   = 1;

    /**
     * Codes 2 to 4 apply only to string conditions, and codes 2 and 3 are reused below for numeric
     * comparisons. An operator value therefore has meaning only together with its condition class.
     */
    final static int OPERATOR_CONTAINS   = 2;
    final static int OPERATOR_STARTS_WITH   = 3;
    final static int OPERATOR_ENDS_WITH   = 4;

    // start/end time or duration
    final static int OPERATOR_LESS_THAN   = 2;
    final static int OPERATOR_GREATER_THAN   = 3;


    /**
     * Contract every concrete condition meets: a test against one session, plus the property
     * label, operator text and display value used to show the condition.
     */
    interface Condition
    {
        public boolean passes(
            SyncSession        session
        );

        public String getPropertyString();

        public String getOperatorString();

        public Object getValue();
    }


    /**
     * Creates a watch flagged as system or user; every other default comes from the
     * single-argument constructor.
     */
    Watch (
        String          name,
        boolean         isSystem
    )
    {
        this( name );    // NOTE: _system == false here
        _system = isSystem;
    }

    public String toString()
    {
        return _name;
    }

    /**
     * Two watches are equal when their names match, whatever their conditions, colour or pattern;
     * anything that is not a Watch, including null, is unequal.
     */
    public boolean equals(
        Object        other
    )
    {
        if (other instanceof Watch)
        {
            Watch otherWatch = (Watch) other;

            return otherWatch.getName().equals(_name);
        }
        else
            return false;
    }

    /**
     * A new watch starts with no conditions, a light grey MonitorColor and pattern 0.
     */
    Watch (
       String          name
    )
    {
        _name = name;
        _conditions = new ArrayList<Condition>();
        _overviewColor = new MonitorColor( Color.lightGray, null );
        _pattern = 0;
    }


    String getName()
    {
        return _name;
    }

    void setName(
        String          name
    )
    {
        _name = name;
    }
  
    MonitorColor getOverviewColor()
    {
        return _overviewColor;
    }

    void setOverviewColor(
        MonitorColor  color
    )
    {
        _overviewColor = color;
    }

    int getDisplayPattern()
    {
        return _pattern;
    }

    void setDisplayPattern(
        int         pattern
    )
    {
        _pattern = pattern;
    }

    /**
     * Returns the watch's own list, so adding to it or removing from it changes which sessions
     * pass.
     */
    List<Condition> getConditions()
    {
        return _conditions;
    }

    boolean getSystem()
    {
        return _system;
    }

    /**
     * Checking stops at the first failing condition; list order affects only how many checks run,
     * not the result.
     */
    boolean passes(
        SyncSession   session
    )
    {
        for (Condition condition : _conditions)
        {
            if (!condition.passes(session))
                return false;
        }

        return true;
    }

    /**
     * Refills the existing list instead of keeping the argument, so later changes to the caller's
     * list do not reach the watch. The argument must be a different list from the one
     * getConditions returns, because clearing first would empty both.
     */
    void setConditions(
        List<Condition>        conditions
    )
    {
        _conditions.clear();
        _conditions.addAll(conditions);
    }

    void addCondition(
        Condition             condition
    )
    {
        // Duplicates are accepted; an identical condition added twice simply runs the same test
        // twice.
        _conditions.add(condition);
    }

    //
    // Conditions
    //
    static class BooleanPropertyCondition
        implements Serializable
    {
        /**
         * Base for yes/no session properties. It does not implement Condition itself, but its
         * public methods supply getOperatorString and getValue for the subclasses that do. The
         * no-argument form leaves operator 0 (OPERATOR_EQUALS) and value false.
         */
        BooleanPropertyCondition()
        {
        }

        BooleanPropertyCondition(
            int                _op,
            boolean            _value
        )
        {
            this._op = _op;
            this._value = _value;
        }

        protected boolean doOp(
            boolean        args
        )
        {
            boolean result;

            // Only equals and not-equals are meaningful here; any other code fails the debug
            // assertion and yields false, so the session is excluded.
            if (_op == OPERATOR_EQUALS)
                result = (args == _value);
            else if (_op == OPERATOR_NOT_EQUALS)
                result = (args != _value);
            else
            {
                Dbg.wassert( false );
                result = false;
            }

            return result;
        }

        public String getOperatorString()
        {
            // Looks up the localized operator word; equals and not-equals use the same keys in
            // every condition family.
            Resources cRes = Resources.getResources("WatchDialogResources");
            String    op;

            if (_op == OPERATOR_EQUALS)
            {
                op = cRes.getMLString( "9" );
            }
            else if (_op == OPERATOR_NOT_EQUALS)
            {
                op = cRes.getMLString( "10" );
            }
            else
            {
                op = null;
                Dbg.wassert (false);
            }

            return op;
        }

        public Object getValue()
        {
            Resources cRes = Resources.getResources("GeneralResources");
            String          result;

            // Returns one of two localized strings chosen by the flag, so the result suits display
            // rather than comparison.
            if (_value)
                result = cRes.getMLString( "56" );
            else
                result = cRes.getMLString( "57" );

            return result;
        }

        protected int      _op;
        protected boolean  _value;
    }

    static class ActiveCondition
        extends BooleanPropertyCondition
        implements Condition
    {
        ActiveCondition()
        {
        }

        ActiveCondition(
            int                _op,
            boolean            _value
        )
        {
            super( _op, _value );
        }

        public boolean passes(
            SyncSession        session
        )
        {
            return doOp( session.getActive() );
        }

        public String getPropertyString()
        {
            return Resources.getResources("CSVFileResources").getMLString( "2" );
        }

        public boolean equals(
            Object         cond
        )
        {
            // Equal only to another ActiveCondition with the same operator and value, so a
            // CompletedCondition with identical fields never matches.
            if (cond instanceof ActiveCondition)
            {
                ActiveCondition bCond = (ActiveCondition)cond;
                return ((bCond._value == _value) && (bCond._op == _op));
            }
            else
                return false;
        }
    }

    static class CompletedCondition
        extends BooleanPropertyCondition
        implements Condition
    {
        CompletedCondition()
        {
        }

        CompletedCondition(
            int                _op,
            boolean            _value
        )
        {
            super( _op, _value );
        }

        public boolean passes(
            SyncSession        session
        )
        {
            // Tests the session's completed flag against the target value.
            return doOp(session.isCompleteSession());
        }

        public String getPropertyString()
        {
            return Resources.getResources("CSVFileResources").getMLString( "3" );
        }

        public boolean equals(
            Object         cond
        )
        {
            if (cond instanceof CompletedCondition)
            {
                CompletedCondition bCond = (CompletedCondition)cond;
                return ((bCond._value == _value) && (bCond._op == _op));
            }
            else
                return false;
        }

    }

    static abstract class StringPropertyCondition
        implements Serializable
    {
        StringPropertyCondition()
        {
        }

        /**
         * Base for text properties, compared case-sensitively with standard String methods against
         * the session's string.
         */
        StringPropertyCondition(
            int                _op,
            String             _value
        )
        {
            this._op = _op;
            this._value = _value;
        }

        protected boolean doOp(
            String         args
        )
        {
            boolean result;

            // With target "abc", CONTAINS passes "xabcx", STARTS_WITH passes "abcdef" and
            // ENDS_WITH passes "zzabc"; EQUALS needs an exact, case-matching string.
            switch (_op)
            {
            case OPERATOR_EQUALS:
                result = (args.equals(_value));
                break;
            case OPERATOR_NOT_EQUALS:
                result = !(args.equals(_value));
                break;
            case OPERATOR_CONTAINS:
                result = (args.indexOf( _value ) != -1);
                break;
            case OPERATOR_STARTS_WITH:
                result = (args.startsWith( _value ) );
                break;
            case OPERATOR_ENDS_WITH:
                result = (args.endsWith( _value ) );
                break;
            default:
                // Unknown codes fail the debug assertion and reject the session.
                Dbg.wassert( false );
                result = false;
                break;
            }

            return result;
        }

        public String getOperatorString()
        {
            Resources cRes = Resources.getResources("WatchDialogResources");
            String    key = null;

            switch (_op)
            {
            case OPERATOR_EQUALS:
                key = "9";
                break;

            case OPERATOR_NOT_EQUALS:
                key = "10";
                break;

            case OPERATOR_CONTAINS:
                key = "11";
                break;

            case OPERATOR_STARTS_WITH:
                key = "12";
                break;

            case OPERATOR_ENDS_WITH:
                key = "13";
                break;

            default:
                Dbg.wassert (false);
                break;
            }

            return cRes.getMLString( key );
        }

        public Object getValue()
        {
            // The target text is returned unchanged for display.
            return _value;
        }

        protected int      _op;
        protected String   _value;
    }

    static class ClientCondition
        extends StringPropertyCondition
        implements Condition
    {
        ClientCondition()
        {
        }

        ClientCondition(
            int                _op,
            String             _value
        )
        {
            super( _op, _value );
        }

        public boolean passes(
            SyncSession        session
        )
        {
            // Matches against the session's client string.
            return doOp(session.getClient());
        }

        public String getPropertyString()
        {
            return Resources.getResources("CSVFileResources").getMLString( "4" );
        }

        public boolean equals(
            Object         cond
        )
        {
            if (cond instanceof ClientCondition)
            {
                ClientCondition sCond = (ClientCondition)cond;
                // Equality needs the same class, operator and target text.
                return ((sCond._op == _op) && sCond._value.equals(_value));
            }
            else
                return false;
        }
    }

    static class VersionCondition
        extends StringPropertyCondition
        implements Condition
    {
        /**
         * Unlike its sibling conditions, this class has no no-argument constructor, so it is
         * always built with an operator and a value.
         */
        VersionCondition(
            int                _op,
            String             _value
        )
        {
            super( _op, _value );
        }

        public boolean passes(
            SyncSession        session
        )
        {
            // Matches against the session's version string.
            return doOp(session.getVersion());
        }

        public String getPropertyString()
        {
            return Resources.getResources("CSVFileResources").getMLString( "5" );
        }

        public boolean equals(
            Object         cond
        )
        {
            if (cond instanceof VersionCondition)
            {
                VersionCondition sCond = (VersionCondition)cond;
                return ((sCond._op == _op) && sCond._value.equals(_value));
            }
            else
                return false;
        }
    }

    static abstract class IntegralPropertyCondition
        implements Serializable
    {
        IntegralPropertyCondition()
        {
        }

        /**
         * Base for numeric properties held as long; here codes 2 and 3 mean less-than and
         * greater-than.
         */
        IntegralPropertyCondition(
            int                _op,
            long               _value
        )
        {
            this._op = _op;
            this._value = _value;
        }

        protected boolean doOp(
            long               args
        )
        {
            boolean result;

            // With target 500, LESS_THAN passes 499 and rejects 500, and GREATER_THAN passes 501.
            // Code 4 has no case here and falls to the default.
            switch (_op)
            {
            case OPERATOR_EQUALS:
                result = (args == _value);
                break;
            case OPERATOR_NOT_EQUALS:
                result = (args != _value);
                break;
            case OPERATOR_LESS_THAN:
                result = (args < _value);
                break;
            case OPERATOR_GREATER_THAN:
                result = (args > _value);
                break;
            default:
                Dbg.wassert( false );
                result = false;
                break;
            }

            return result;
        }

        public String getOperatorString()
        {
            Resources cRes = Resources.getResources("WatchDialogResources");
            String    key = null;

            switch (_op)
            {
            case OPERATOR_EQUALS:
                key = "9";
                break;

            case OPERATOR_NOT_EQUALS:
                key = "10";
                break;

            case OPERATOR_LESS_THAN:
                key = "14";
                break;

            case OPERATOR_GREATER_THAN:
                key = "15";
                break;

            default:
                Dbg.wassert (false);
                break;
            }

            return cRes.getMLString( key );
        }

        public Object getValue()
        {
            // Boxes the raw number; some subclasses override this to show formatted times or
            // durations instead.
            return new Long(_value);
        }

        protected int         _op;
        protected long        _value;
    }

    static class StartTimeCondition
        extends IntegralPropertyCondition
        implements Condition
    {
        StartTimeCondition()
        {
        }

        StartTimeCondition(
            int                _op,
            long               _value
        )
        {
            super( _op, _value );
        }

        public boolean passes(
            SyncSession        session
        )
        {
            // Compares raw start-time numbers, so LESS_THAN means the session started before the
            // target.
            return doOp(session.getStartTime());
        }

        public String getPropertyString()
        {
             return Resources.getResources("CSVFileResources").getMLString( "6" );
        }

        public Object getValue()
        {
            // Treats the stored value as milliseconds since the epoch, as java.util.Date expects,
            // and formats it with the user's full date format setting; a new formatter is built on
            // each call.
            SimpleDateFormat sdf = new SimpleDateFormat();

            sdf.applyPattern( MLMonitor.settings.getFullDateFormat() );
            return sdf.format( new Date( _value ) );
        }

        public boolean equals(
            Object         cond
        )
        {
            if (cond instanceof StartTimeCondition)
            {
                StartTimeCondition sCond = (StartTimeCondition)cond;
                return ((sCond._op == _op) &&
                        (sCond._value == _value));
            }
            else
                return false;
        }


    }

    static class DurationCondition
        extends IntegralPropertyCondition
        implements Condition
    {
        DurationCondition()
        {
        }

        DurationCondition(
            int                _op,
            long               _value
        )
        {
            super( _op, _value );
        }

        public boolean passes(
            SyncSession        session
        )
        {
            // Compares the session's total duration with the target as raw numbers.
            return doOp(session.getDuration());
        }

        public String getPropertyString()
        {
            return Resources.getResources("CSVFileResources").getMLString( "7" );
        }

        public boolean equals(
            Object         cond
        )
        {
            if (cond instanceof DurationCondition)
            {
                DurationCondition sCond = (DurationCondition)cond;

                return ((sCond._op == _op) &&
                        (sCond._value == _value));
            }
            else
                return false;
        }

        public Object getValue()
        {
            // Display goes through the shared duration formatter, while passes still compares the
            // raw value.
            return TimeUtility.getDisplayDuration( _value );
        }

    }

    static class PhaseDurationCondition
        extends IntegralPropertyCondition
        implements Condition
    {
        PhaseDurationCondition()
        {
        }

        /**
         * _phase chooses which per-phase duration the session reports and which column label is
         * shown.
         */
        PhaseDurationCondition(
            int                _phase,
            int                _op,
            long               _value
        )
        {
            super( _op, _value );
            this._phase = _phase;
        }

        public boolean passes(
            SyncSession        session
        )
        {
            return doOp(session.getPhaseDuration(_phase));
        }

        public String getPropertyString()
        {
            // The label key is the first phase column offset by the phase index, turned into a
            // string; phase 2 gives String.valueOf(FIRST_PHASE_COLUMN + 2).
            int  rName = ICSVFileResources.FIRST_PHASE_COLUMN + _phase;

            return Resources.getResources("CSVFileResources").getMLString( String.valueOf(rName) );
        }

        public boolean equals(
            Object         cond
        )
        {
            if (cond instanceof PhaseDurationCondition)
            {
                PhaseDurationCondition sCond = (PhaseDurationCondition)cond;
                // The phase is part of equality, so the same test on two different phases counts
                // as two conditions.
                return ((sCond._phase == _phase) &&
                        (sCond._op == _op) &&
                        (sCond._value == _value));
            }
            else
                return false;
        }

        public Object getValue()
        {
            return TimeUtility.getDisplayDuration(_value);
        }

        private int               _phase;
    }

    static class StatCondition
        extends IntegralPropertyCondition
        implements Condition
    {
        StatCondition()
        {
        }

        /**
         * The int target widens to long for comparison with the connection statistic.
         */
        StatCondition(
            int                _stat,
            int                _op,
            int                _value
        )
        {
            super( _op, _value );
            this._stat = _stat;
        }

        public boolean passes(
            SyncSession        session
        )
        {
            // Reads the connection statistic chosen by _stat and compares it with the target.
            return doOp(session.getConnStat(_stat));
        }

        public String getPropertyString()
        {
            // Same key scheme as phases, offset from the first statistic column instead.
            int  rName = ICSVFileResources.FIRST_STAT_COLUMN + _stat;

            return Resources.getResources("CSVFileResources").getMLString( String.valueOf(rName) );
        }

        public boolean equals(
            Object         cond
        )
        {
            if (cond instanceof StatCondition)
            {
                StatCondition sCond = (StatCondition)cond;
                return ((sCond._stat == _stat) &&
                        (sCond._op == _op) &&
                        (sCond._value == _value));
            }
            else
                return false;
        }

        private int               _stat;
    }

    /**
     * Sole field used by equals.
     */
    private String               _name;
    private MonitorColor         _overviewColor;
    /**
     * Display pattern number; it is 0 unless set and is only stored and returned here.
     */
    private int                  _pattern;
    /**
     * Created once in the constructor; setConditions refills this same instance rather than
     * replacing it.
     */
    private ArrayList<Condition> _conditions;
    /**
     * Set only through the two-argument constructor, since no setter exists.
     */
    private boolean              _system;
}
