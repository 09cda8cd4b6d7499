/*
 * Turns schedule text such as "EVERY 2 HOURS ON (1,15)" into a tree of ScheduleNode objects. The
 * constructor builds the date and time formats from caller-supplied patterns and registers every
 * reserved word and its synonyms with the inherited scanner, so it must run before any parse.
 * parseExpression enters a recursive descent chain: parseSchedules handles the NEVER/ALWAYS
 * keywords and comma-separated lists, parseSingleSchedule gathers adjacent elements, and
 * parseScheduleElement reads one EVERY, ON, BETWEEN or STARTING clause. The quoted dates and times
 * are checked against the two formats held in the fields, and the nested scanner refuses any word
 * that is not reserved.
 */
package welredex.message.rules;

import welredex.message.MessageResources;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

public class ScheduleParser extends Parser
        implements ScheduleTokenTypes, MessageResources.Keys {

    /**
     * Keeps the token returned by registration; the alternative spellings AUTO, ALWAYS and
     * INFINITE all scan to the AUTOMATIC id.
     */
    private Scanner.Token tokenAUTOMATIC;
    // Recognizes a schedule of AUTOMATIC always.

    private Scanner.Token tokenONDEMAND;
    // Recognizes a schedule of ONDEMAND never.

    private SimpleDateFormat dateFormat;
    // User pattern of date specification.

    private SimpleDateFormat timeFormat;
    // User pattern of time specification.

    public ScheduleParser(String datePattern, String timePattern) {
        // SimpleDateFormat parses leniently by default, so the patterns decide the layout but
        // out-of-range fields may roll over rather than fail.
        dateFormat = new SimpleDateFormat(datePattern);
        timeFormat = new SimpleDateFormat(timePattern);

        scanner.addReserved(COMMA, ",");
        scanner.addReserved(LBRAC, "(");
        scanner.addReserved(RBRAC, ")");
        scanner.addReserved(COLON, "*");
        // Any of the listed spellings yields the AUTOMATIC id, which parseSchedules maps to an
        // Always node, so "INFINITE" and "ALWAYS" parse alike.
        tokenAUTOMATIC =
                scanner.addReserved(AUTOMATIC, "AUTOMATIC", new String[]{"AUTOMATIC", "AUTO", "ALWAYS", "INFINITE"});

        // NEVER and ONDEMAND both produce the ONDEMAND id and therefore a Never node.
        tokenONDEMAND =
                scanner.addReserved(ONDEMAND, "ONDEMAND", new String[]{"ONDEMAND", "NEVER"});

        scanner.addReserved(EVERY, "EVERY");
        scanner.addReserved(ON, "ON");
        scanner.addReserved(BETWEEN, "BETWEEN");
        scanner.addReserved(AND, "AND");
        // START is accepted as a synonym, so "START TIME" parses like "STARTING TIME"; this
        // matches the "START TIME" text that unparse writes back.
        scanner.addReserved(STARTING, "STARTING", new String[]{"STARTING", "START"});
        scanner.addReserved(DATE, "DATE");
        scanner.addReserved(TIME, "TIME");

        // Pure synonyms.
        scanner.addReserved(HOURS, "HOURS", new String[]{"HOURS", "HRS", "H"});
        scanner.addReserved(MINUTES, "MINUTES", new String[]{"MINUTES", "MINS", "M"});
        scanner.addReserved(SECONDS, "SECONDS", new String[]{"SECONDS", "SECS", "S"});
        scanner.addReserved(EVERYDAY, "EVERYDAY");
    }

    public ScheduleNode parseSchedule(String schedule) throws ParserException {
        // Parse a schedule expression into an internal-form schedule.
        return (ScheduleNode) parse(schedule);
    }

    @Override
    public Node parse(String expression) throws ParserException {
        // Parser entry: Return schedule expression given expression string.
        return defaultParse(expression);
    }

    @Override
    public Node parseExpression() throws ParserException {
        // expression: Parse the main schedule expression.
        return parseSchedules();
    }

    @Override
    protected Scanner createScanner() {
        return new ScheduleScanner();
    }

    private ScheduleNode.Schedule parseSchedules()
            throws ParserException {
        // : Schedules.
        // : Schedule (, Schedule)
        Scanner.Token s = peekToken();
        // Only peeks first, so a non-keyword leaves the token in place for parseSingleSchedule to
        // read.
        if (s.id == ONDEMAND) {
            // <schedule> ::= ONDEMAND;
            nextToken();
            return new ScheduleNode.Never();
        } else if (s.id == AUTOMATIC) {
            // <schedule> ::= AUTOMATIC;
            nextToken();
            return new ScheduleNode.Always();
        } else {
            // :: Schedule
            ScheduleNode.SingleSchedule sched = parseSingleSchedule();
            // A null here means the first token started no known clause.
            if (sched == null)
                return null;
            // :: , Schedule
            ScheduleNode.Schedules scheds = null;
            // Each comma starts another single schedule; e.g. "EVERY 1 H, ON EVERYDAY" yields a
            // Schedules node holding two ScheduleElements.
            while (peekToken().id == COMMA) {
            switch (peekToken().id) {
                case COMMA:
                    // Обнаружена запятая, создаем и добавляем первую часть если еще сделать не до;
                    // читаем еще одну sched дальше.
                    nextToken();
                    // The Schedules list is created lazily on the first comma so that the
                    // already-parsed first schedule is placed ahead of the second.
                    if (scheds == null) {
                        // Create Schedules and add first sched.
                        scheds = new ScheduleNode.Schedules();
                        scheds.add(sched);
                    }
                    // :: Schedule ,
                    sched = parseSingleSchedule();
                    if (sched == null)
                        return null;
                    scheds.add(sched);
                    break;
                default:
                    break;
            }
            }
            // Without a comma the lone ScheduleElements is returned unwrapped, so callers may
            // receive either node type.
            return scheds == null ? sched : scheds;
        }
    }

    // A SingleSchedule is one or more schedule elements.
    private ScheduleNode.SingleSchedule parseSingleSchedule()
            throws ParserException {
        // : ScheduleElement.
        ScheduleNode.SingleSchedule e1 = parseScheduleElement();
        if (e1 == null)
            return null;
        ScheduleNode.ScheduleElements els = new ScheduleNode.ScheduleElements();

        els.add(e1);

        // loop: ScheduleElements
        while (true) {
            // Elements are read until parseScheduleElement returns null, which it does without
            // consuming the token, so a comma or the end of input stops the loop and stays visible
            // to parseSchedules.
            ScheduleNode.SingleSchedule e2 = parseScheduleElement();
            if (e2 == null)
                break;
            els.add(e2);
        }
        return els;
    }

    // Single schedule element.

    private ScheduleNode.SingleSchedule parseScheduleElement()
            throws ParserException {
        // :: EVERY
        Scanner.Token s = peekToken();
        // Dispatches on the peeked token; the default branch returns null and leaves the token
        // unread, which is how callers detect the end of an element run.
        switch (s.id) {
            case EVERY:
                nextToken();
                // The count precedes the unit, e.g. "EVERY 30 MINUTES" gives interval 30 on an
                // EveryMinutes node.
                int value = matchInteger();
                // :: (HOURS | MINUTES | SECONDS)
                Scanner.Token e = nextToken();
                switch (e.id) {
                    case HOURS: {
                        ScheduleNode.Every every = new ScheduleNode.EveryHours();
                        every.interval = value;
                        return every;
                    }
                    case MINUTES: {
                        ScheduleNode.Every every = new ScheduleNode.EveryMinutes();
                        every.interval = value;
                        return every;
                    }
                    case SECONDS: {
                        ScheduleNode.Every every = new ScheduleNode.EverySeconds();
                        every.interval = value;
                        return every;
                    }
                    default:
                        unexpected(e);
                }
                return null;
            // :: ON
            case ON:
                nextToken();
                // :: EVERYDAY | STRING | INTEGER
                Scanner.Token on = nextToken();
                switch (on.id) {
                    case INTEGER: {
                        // Integer token.
                        ScheduleNode.On onDayOfMonth = new ScheduleNode.OnDaysOfMonth();
                        // A bare integer is one day of month, e.g. "ON 5" gives {5}.
                        onDayOfMonth.dateValues = new int[]{Integer.parseInt(on.value)};
                        return onDayOfMonth;
                    }
                    case QUOTED: {
                        // String token: a single quoted day name.
                        ScheduleNode.On onDayOfWeek = new ScheduleNode.OnDaysOfWeek();
                        Calendar cal = new GregorianCalendar();
                        // Strips the quotes and parses the name with the default-locale
                        // day-of-week pattern; the resulting Date carries the matching
                        // DAY_OF_WEEK, e.g. 'Friday' gives Calendar.FRIDAY.
                        Date day = new SimpleDateFormat("E").parse(
                                on.value.substring(1, on.value.length() - 1), new ParsePosition(0));
                        if (day == null)
                            unexpected(on);
                        cal.setTime(day);
                        onDayOfWeek.dateValues = new int[]{cal.get(Calendar.DAY_OF_WEEK)};
                        return onDayOfWeek;
                    }
                    case LBRAC:
                        // :: INTEGER | STRING
                        Scanner.Token value2 = peekToken();
                        if (value2.id == INTEGER) {
                            ScheduleNode.On onDayOfMonth = new ScheduleNode.OnDaysOfMonth();
                            onDayOfMonth.dateValues = parseDaysOfMonth();
                            return onDayOfMonth;
                        } else if (value2.id == QUOTED) {
                            ScheduleNode.On onDayOfWeek = new ScheduleNode.OnDaysOfWeek();
                            onDayOfWeek.dateValues = parseDaysOfWeek();
                            return onDayOfWeek;
                        } else {
                            unexpected(value2);
                        }
                        return null;
                    case EVERYDAY:
                        // All seven days of the week.
                        ScheduleNode.On onDayOfWeek = new ScheduleNode.OnDaysOfWeek();
                        // Lists Monday through Sunday in that order; unparse writes names in array
                        // order, so the text starts with 'Monday'.
                        onDayOfWeek.dateValues =
                                new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                                        Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY,
                                        Calendar.SUNDAY};
                        return onDayOfWeek;
                    default:
                        unexpected(on);
                }
                return null;
            // :: BETWEEN <xTime> AND <xTime>
            case BETWEEN:
                ScheduleNode.Between between = new ScheduleNode.Between();
                nextToken();
                // :: <xTime>
                Scanner.Token t1 = nextToken();
                // Requires a quoted token with at least one character inside the two quote marks
                // before substring strips them.
                if (t1.id != QUOTED || t1.value.length() < 3)
                    unexpected(t1);
                between.startTime = parseTime(t1.value.substring(1, t1
                        .value.length() - 1));
                // The keyword between the two times must be AND.
                matchToken(AND);
                // :: <xTime>
                Scanner.Token t2 = nextToken();
                if (t2.id != QUOTED || t2.value.length() < 3)
                    unexpected(t2);
                between.endTime = parseTime(t2.value
                        .substring(1, t2.value.length() - 1));
                return between;
            // :: STARTING
            case STARTING:
                nextToken();
                // :: DATE | TIME
                Scanner.Token td = nextToken();
                switch (td.id) {
                    case DATE:
                        ScheduleNode.StartingDate startingDate = new ScheduleNode.StartingDate();
                        // Quoted string token.
                        Scanner.Token dt = nextToken();
                        // Same quoted-token check as for BETWEEN, here guarding the date text.
                        if (dt.id != QUOTED || dt.value.length() < 3)
                            unexpected(dt);
                        startingDate.date = parseDate(dt.value.substring(1, dt
                                .value.length() - 1));
                        return startingDate;
                    case TIME:
                        ScheduleNode.StartingTime startingTime = new ScheduleNode.StartingTime();
                        // Quoted string token.
                        Scanner.Token tt = nextToken();
                        if (tt.id != QUOTED || tt.value.length() < 3)
                            unexpected(tt);
                        startingTime.time = parseTime(tt.value.substring(1, tt
                                .value.length() - 1));
                        return startingTime;
                    default:
                        unexpected(td);
                }
                return null;
            default:
                return null;
        }
    }

    private Date parseTime(String timeString)
            throws ParserException {
        // "<20:00:00>".
        ParsePosition pp = new ParsePosition(0);
        // The parse starts at index 0 and advances the ParsePosition over the text it used.
        Date time = timeFormat.parse(timeString, pp);
        // Error if bad time or timeString is not completely consumed.
        if (time == null || pp.getIndex() < timeString.length())
            throw new ParserException(BAD_TIME.toString(timeString,
                    scanner.getInput(), timeFormat.toPattern()));
        // With pattern "HH:mm:ss", "20:00:00x" parses but stops at index 8 of 9, so the error
        // above fires instead of reaching here.
        return time;
    }

    private Date parseDate(String dateString)
            throws ParserException {
        // "<1999:06:01>".
        ParsePosition pp = new ParsePosition(0);
        // Uses the caller's date pattern; e.g. pattern "yyyy:MM:dd" accepts '1999:06:01'.
        Date date = dateFormat.parse(dateString, pp);
        // Error if bad date or dateString is not completely consumed.
        if (date == null || pp.getIndex() < dateString.length())
            throw new ParserException(BAD_DATE.toString(dateString,
                    scanner.getInput(), dateFormat.toPattern()));
        return date;
    }

    // Return array of ints representing days of month.

    private int[] parseDaysOfMonth()
            throws ParserException {
        // Items are collected as strings and converted after the closing bracket, e.g. "(1,15)"
        // yields {1,15}.
        Vector daysOfMonth = new Vector();
        while (true) {
            // DDD
            Scanner.Token dayOfMonth = nextToken();
            // Each item must be an integer token; a quoted name inside a numeric list goes to
            // unexpected.
            if (dayOfMonth.id == INTEGER) {
                daysOfMonth.add(dayOfMonth.value);
            } else
                unexpected(dayOfMonth);
            Scanner.Token t = nextToken();
            // The closing bracket ends the list; any token other than a comma or bracket goes to
            // unexpected.
            if (t.id == RBRAC)
                break;
            // ,
            else if (t.id != COMMA)
                unexpected(t);
        }
        int[] i = new int[daysOfMonth.size()];
        for (int k = 0; k < i.length; k++)
            i[k] = Integer.parseInt((String) daysOfMonth.get(k));
        return i;
    }

    // Return array of ints representing days of week.

    private int[] parseDaysOfWeek()
            throws ParserException {
        Vector daysOfWeek = new Vector();
        while (true) {
            Scanner.Token dayOfWeek = nextToken();
            // Each day must be a quoted token with a non-empty name, and the name must parse as a
            // day of week before it is kept.
            if (dayOfWeek.id == QUOTED && dayOfWeek.value.length() >= 3) {
                daysOfWeek.add(dayOfWeek.value.substring(1, dayOfWeek.value
                        .length() - 1));
                if (new SimpleDateFormat("E").parse((String) daysOfWeek.lastElement(),
                        new ParsePosition(0)) == null)
                    unexpected(dayOfWeek);
            } else
                unexpected(dayOfWeek);
            // ,
            Scanner.Token t = nextToken();
            if (t.id == RBRAC)
                break;
            if (t.id != COMMA)
                unexpected(t);
        }
        // A second pass converts the kept names to Calendar day constants, e.g.
        // ('Monday','Friday') yields {MONDAY, FRIDAY}.
        int[] i = new int[daysOfWeek.size()];
        SimpleDateFormat sdf = new SimpleDateFormat("E");
        // One calendar is reused across items; only its DAY_OF_WEEK is read after each setTime.
        Calendar cal = new GregorianCalendar();
        for (int k = 0; k < i.length; k++) {
            // Parse "Monday", etc.
            cal.setTime(sdf.parse((String) daysOfWeek.get(k), new ParsePosition(
                    0)));
            // Fetch integer associated with name.
            i[k] = cal.get(Calendar.DAY_OF_WEEK);
        }
        return i;
    }

    /**
     * Scanner for schedule text; reserved words come from the parser constructor and any other
     * word is handed to unexpected.
     */
    static class ScheduleScanner extends Scanner {
        // Scanner that rejects any identifier that is not a reserved word.

        @Override
        public Token nextToken() throws ParserException {
            return defaultNextToken();
        }

        @Override
        protected Token createIdentifier(String token) throws ParserException {
            // Every word not registered as reserved ends up here, so a misspelling such as "EVRY"
            // is reported here, not read as an identifier.
            unexpected(token);
            return null;
        }
    } // ScheduleScanner.
} // End of ScheduleParser.
