/*
 * Collects the text of schedule tags from a tag-by-tag XML walk and turns it into one schedule
 * string. The caller passes each tag name and its text to nextTag, and calls endTag as each
 * element closes. Text for the same tag is appended, so a value delivered in several chunks is
 * joined. Inside a between element, start times go to the range instead of the plain start time,
 * and day entries are kept as lists. getScheduleString reads the collected state once the walk is
 * done, and setNever adds a leading NEVER.
 */
package welredex.message.rules;

import welredex.message.server.ServerActionTags;

import java.util.Iterator;
import java.util.Vector;

public class XMLScheduleParser implements ServerActionTags {
    String startTime;
    /**
     * Both ends of the between range must be set for the range to be written.
     */
    String[] betweenTimes = new String[2]; // start and end
    String everyHour;
    String everyMinute;
    String everySecond;
    Vector onDayOfWeek; // strings
    String onDayOfWeekStr; // string
    Vector onDayOfMonth; // strings
    String onDayOfMonthStr; // string
    String startDate;
    /**
     * True from the opening to the closing between tag; it decides where starttime text goes.
     */
    boolean betweenFlag = false;
    boolean neverFlag = false;

    public XMLScheduleParser() {
    }

    /**
     * Unknown tags are ignored. The between tag carries no text of its own and only sets the flag.
     */
    public void nextTag(String tag, String value) {
        if ("starttime".equals(tag)) { // Note this could be within a
            // <between> tag
            if (!betweenFlag) {
                startTime = appendString(startTime, value);
            } else {
                betweenTimes[0] = appendString(betweenTimes[0], value);
            }
        } else if ("endtime".equals(tag)) {
            betweenTimes[1] = appendString(betweenTimes[1], value);
        } else if ("everyhour".equals(tag)) {
            everyHour = appendString(everyHour, value);
        } else if ("everyminute".equals(tag)) {
            everyMinute = appendString(everyMinute, value);
        } else if ("everysecond".equals(tag)) {
            everySecond = appendString(everySecond, value);
        } else if ("ondayofweek".equals(tag)) {
            onDayOfWeekStr = appendString(onDayOfWeekStr, value);
        } else if ("ondayofmonth".equals(tag)) {
            onDayOfMonthStr = appendString(onDayOfMonthStr, value);
        } else if ("startdate".equals(tag)) {
            startDate = appendString(startDate, value);
        } else if ("between".equals(tag)) {
            betweenFlag = true;
        } // ignore non-schedule tags
    }

    /**
     * A day entry becomes a list item only when its element closes with some text collected. The
     * buffer is then cleared so the next entry starts empty; an element with no text adds nothing.
     */
    public void endTag(String tag) {
        if ("ondayofweek".equals(tag) && onDayOfWeekStr != null) {
            if (onDayOfWeek == null) {
                onDayOfWeek = new Vector();
            }
            onDayOfWeek.add(onDayOfWeekStr);
            onDayOfWeekStr = null;
        } else if ("ondayofmonth".equals(tag) && onDayOfMonthStr != null) {
            if (onDayOfMonth == null) {
                onDayOfMonth = new Vector();
            }
            onDayOfMonth.add(onDayOfMonthStr);
            onDayOfMonthStr = null;
        } else if ("between".equals(tag)) {
            betweenFlag = false;
        } // ignore non-schedule tags
    }

    /**
     * Sections appear in a fixed order, and each holds at most one choice: a start time hides a
     * between range, hours beat minutes, and minutes beat seconds. For example, a start time
     * "10:00" with every minute "5" gives "START TIME '10:00' EVERY 5 MINUTES ".
     */
    public String getScheduleString() {
        StringBuffer sb = new StringBuffer();
        if (neverFlag) {
            sb.append("NEVER");
        }
        if (startTime != null) {
            sb.append("START TIME " + quote(startTime) + " ");
        } else if (betweenTimes[0] != null && betweenTimes[1] != null) {
            sb.append("BETWEEN " + quote(betweenTimes[0]));
            sb.append(" AND " + quote(betweenTimes[1]) + " ");
        }
        if (everyHour != null) {
            sb.append("EVERY " + everyHour + " HOURS ");
        } else if (everyMinute != null) {
            sb.append("EVERY " + everyMinute + " MINUTES ");
        } else if (everySecond != null) {
            sb.append("EVERY " + everySecond + " SECONDS ");
        }
        if (onDayOfWeek != null) {
            sb.append("ON (");
            Iterator it = onDayOfWeek.iterator();
            while (it.hasNext()) {
                sb.append(quote((String) it.next()));
                if (it.hasNext()) {
                    sb.append(",");
                }
            }
            sb.append(") ");
        } else if (onDayOfMonth != null) {
            sb.append("ON (");
            Iterator it = onDayOfMonth.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                if (it.hasNext()) {
                    sb.append(",");
                }
            }
            sb.append(") ");
        }
        if (startDate != null) {
            sb.append("START DATE " + quote(startDate));
        }
        return sb.toString();
    }

    public void setNever() {
        neverFlag = true;
    }

    /**
     * Joins a new chunk onto the text already gathered. A null first argument returns the chunk
     * itself, so "10:" then "00" give "10:00".
     */
    private String appendString(String s1, String s2) {
        String retstr;
        if (s1 == null) {
            retstr = s2;
        } else {
            retstr = s1 + s2;
        }
        return retstr;
    }

    private String quote(String s) {
        return "\'" + s + "\'";
    }
}
