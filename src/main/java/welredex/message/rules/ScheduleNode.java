package welredex.message.rules;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

public abstract class ScheduleNode extends Parser.Node {
    // Base class of all nodes in the scheduling grammar.

    public String unparse() {
        // unparse implemented by all subclasses.
        return null;
    }

    abstract static class Schedule extends ScheduleNode {
        // Schedule categories.
    }

    static class Schedules extends Schedule {
        // : (Schedule , ...)
        Vector scheds;

        Schedules() {
            // New schedules node.
            scheds = new Vector();
        }

        Schedules(Vector scheds) {
            // New schedules node with given child vector.
            this.scheds = scheds;
        }

        void add(SingleSchedule sched) {
            // parser: Add a single schedule to list.
            scheds.add(sched);
        }

        @Override
        public String unparse() {
            // Generate external representation of schedule list.
            StringBuffer buffer = new StringBuffer();
            Iterator its = scheds.iterator();
            if (its.hasNext())
                buffer.append(((Schedule) its.next()).unparse());
            while (its.hasNext())
                buffer.append(",").append(((Schedule) its.next()).unparse());
            return buffer.toString();
        }
    } // Schedules.

    abstract static class SingleSchedule extends Schedule {
        // Schedule types.
    }

    static class Never extends Schedule {
        // : NEVER

        @Override
        public String unparse() {
            // Generate external representation of NEVER schedule.
            return "NEVER";
        }
    } // Never.

    public static class Always extends Schedule {
        // : ALWAYS
        public Always() {
        }

        @Override
        public String unparse() {
            // Generate external representation of ALWAYS schedule.
            return "ALWAYS";
        }
    } // Always.

    public static class ScheduleElements extends SingleSchedule {
        // Contains a vector of schedule elements.
        // : EVERY int (HOURS | MINUTES | SECONDS)
        // : BETWEEN xTime AND xTime
        // : ON (dayNum ...)
        // : STARTING DATE 'date'
        // : STARTING TIME 'time'
        Vector els;

        ScheduleElements() {
            // Construct an empty ScheduleElements.
            els = new Vector();
        }

        ScheduleElements(Vector els) {
            this.els = els;
        }

        void add(SingleSchedule e) {
            // parser: Add a schedule element to list.
            els.add(e);
        }

        public Vector getElements() {
            return els;
        }

        @Override
        public String unparse() {
            // Generate external representation of schedule element list.
            // Assert: Vector els contains no duplicate element types.
            String startTime = null;
            String betweenStart = null;
            String betweenEnd = null;
            String everyHours = null;
            String everyMinutes = null;
            String everySeconds = null;
            String onDaysOfWeek = null;
            String onDaysOfMonth = null;
            String startingDate = null;

            // Inspect each element for value.
            for (Iterator it = els.iterator(); it.hasNext(); ) {
                SingleSchedule el = (SingleSchedule) it.next();
                if (el instanceof EveryHours)
                    everyHours = unparseEvery((Every) el);
                else if (el instanceof EveryMinutes)
                    everyMinutes = unparseEvery((Every) el);
                else if (el instanceof EverySeconds)
                    everySeconds = unparseEvery((Every) el);
                else if (el instanceof OnDaysOfWeek)
                    onDaysOfWeek = unparseDaysOfWeek((On) el);
                else if (el instanceof OnDaysOfMonth)
                    onDaysOfMonth = unparseDaysOfMonth((On) el);
                else if (el instanceof StartingTime)
                    startTime = unparseTime(((StartingTime) el).time);
                else if (el instanceof StartingDate)
                    startingDate = unparseDate(((StartingDate) el).date);
                else if (el instanceof Between) {
                    betweenStart = unparseTime(((Between) el).startTime);
                    betweenEnd = unparseTime(((Between) el).endTime);
                }
            }

            // Generate external representation of non-null elements.
            StringBuffer sb = new StringBuffer();
            if (startTime != null)
                sb.append("START TIME " + startTime + " ");
            else if (betweenStart != null && betweenEnd != null)
                sb.append("BETWEEN " + betweenStart).append(
                        " AND " + betweenEnd + " ");
            if (everyHours != null)
                sb.append("EVERY " + everyHours + " HOURS ");
            else if (everyMinutes != null)
                sb.append("EVERY " + everyMinutes + " MINUTES ");
            else if (everySeconds != null)
                sb.append("EVERY " + everySeconds + " SECONDS ");
            if (onDaysOfWeek != null)
                sb.append("ON " + onDaysOfWeek + " ");
            else if (onDaysOfMonth != null)
                sb.append("ON " + onDaysOfMonth + " ");
            if (startingDate != null)
                sb.append("START DATE " + startingDate);
            if (sb.charAt(sb.length() - 1) == ' ')
                sb = sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }

        private String unparseDate(Date date) {
            // Generate external representation of a date.
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);

            String year = String.valueOf(cal.get(Calendar.YEAR));
            String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
            if (month.length() == 1)
                month = "0" + month;
            String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            if (day.length() == 1)
                day = "0" + day;
            return "'" + year + ":" + month + ":" + day + "'";
        }

        private String unparseDaysOfWeek(On onDaysOfWeek) {
            // Generate external representation of a day of week inclusion list.
            StringBuffer dayList = new StringBuffer();

            // Generate comma-separated, single-quoted list of days of week.
            for (int i = 0; i < onDaysOfWeek.dateValues.length; i++) {
                switch (onDaysOfWeek.dateValues[i]) {
                    case Calendar.SUNDAY:
                        dayList.append("'Sunday'");
                        break;
                    case Calendar.MONDAY:
                        dayList.append("'Monday'");
                        break;
                    case Calendar.TUESDAY:
                        dayList.append("'Tuesday'");
                        break;
                    case Calendar.WEDNESDAY:
                        dayList.append("'Wednesday'");
                        break;
                    case Calendar.THURSDAY:
                        dayList.append("'Thursday'");
                        break;
                    case Calendar.FRIDAY:
                        dayList.append("'Friday'");
                        break;
                    case Calendar.SATURDAY:
                        dayList.append("'Saturday'");
                        break;
                }
                if (i < onDaysOfWeek.dateValues.length - 1)
                    dayList.append(",");
            }

            return "(" + dayList.toString() + ")";
        }

        private String unparseEvery(Every e) {
            // Unparse an Every SingleSchedule object.
            return String.valueOf(e.interval);
        }

        private String unparseDaysOfMonth(On s) {
            // Generate external representation of a day of month inclusion list.
            StringBuffer dayList = new StringBuffer();

            // Generate comma-separated list of days of month.
            for (int i = 0; i < s.dateValues.length; i++) {
                dayList.append(String.valueOf(s.dateValues[i]));
                if (i < s.dateValues.length - 1)
                    dayList.append(",");
            }

            return "(" + dayList.toString() + ")";
        }

        private String unparseTime(Date time) {
            // Generate external representation of 24-hour time.
            Calendar cal = new GregorianCalendar();
            cal.setTime(time);
            StringBuffer timeString = new StringBuffer();

            // Concatenate 2-digit 24-hour clock hours, minutes and seconds.
            int fieldIds[] =
                    {Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                            Calendar.SECOND};
            for (int i = 0; i < fieldIds.length; i++) {
                String val = String.valueOf(cal.get(fieldIds[i]));
                if (val.length() == 1)
                    val = "0" + val;
                timeString.append(val);
                if (i < fieldIds.length - 1)
                    timeString.append(":");
            }

            return "'" + timeString.toString() + "'";
        }
    } // ScheduleElements.

    public abstract static class Every extends SingleSchedule {
        // Parent class to EVERY clauses.
        // : EVERY int (HOURS | MINUTES | SECONDS)
        int interval;

        public int getInterval() {
            return interval;
        }
    }

    public static class EveryHours extends Every {
        // : EVERY int HOURS
        public EveryHours() {
        }

        // getInterval is in Every
    } // EveryHours.

    public static class EveryMinutes extends Every {
        // : EVERY int MINUTES
        public EveryMinutes() {
        }

        // getInterval is in Every
    } // EveryMinutes.

    public static class EverySeconds extends Every {
        // : EVERY int SECONDS
        public EverySeconds() {
        }

        // getInterval is in Every
    } // EverySeconds.

    public abstract static class On extends SingleSchedule {
        // Parent to ON clauses.
        int dateValues[];

        public int[] getDateValues() {
            return dateValues;
        }
    }

    public static class OnDaysOfWeek extends On {
        // : ON ((weekdayName ...) | EVERYDAY)
        public OnDaysOfWeek() {
        }

        // getDateValues is in On class.
    } // OnDaysOfWeek.

    public static class OnDaysOfMonth extends On {
        // : ON (((monthDateNumber, ...) | int)
        public OnDaysOfMonth() {
        }

        // getDateValues is in On class.
    } // OnDaysOfMonth.

    public static class StartingTime extends SingleSchedule {
        // : STARTING TIME xTime
        Date time;

        public StartingTime() {
        }

        public Date getStartingTime() {
            return time;
        }
    } // StartingTime.

    public static class Between extends SingleSchedule {
        // : BETWEEN xTime AND xTime
        Date startTime, endTime;

        public Date getStartTime() {
            return startTime;
        }

        public Date getEndTime() {
            return endTime;
        }
    } // Between.

    public static class StartingDate extends SingleSchedule {
        // : STARTING DATE 'date'
        Date date;

        public StartingDate() {
        }

        public Date getStartingDate() {
            return date;
        }
    } // StartingDate.
} // End of ScheduleNode hierarchy.
