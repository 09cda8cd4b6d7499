package welredex.ml.monitor;

public class DateTime {


    /**
     * Mask used to treat an int as an unsigned value.
     */
    public static final long INT_TO_LONG_MASK = 0xffffffffL;

    /* The time stamp is composed of 2 integers;
       mins is the number of minutes since AD0Y 1 01 01 00:00.
       The secs/msecs are based on 1000000 taking the place of 1000. */
    public static final int TIMESTAMP_FRACTION = 1000000;
    public static final long TIMESTAMP_MAX_SECOND = 60L * TIMESTAMP_FRACTION;
    public static final long MSECS_IN_MIN = (60 * 1000);

    /* Years after MAX_YEAR_WITH_TIME carry no time of day; their value is
       a day number flagged with LARGE_DATE_MASK. */
    public static final int MAX_YEAR_WITH_TIME = 7910;
    public static final long MAX_DATE_WITH_TIME = 0xF7FFFFFFL;

    public static final long LARGE_DATE_MASK = 0xF8000000L;

    /* Offset used when deriving the day of the week from a day number */
    public final static int INITIAL_DAY_OF_WEEK = 2;
    public final static long MINS_PER_DAY = (60 * 24);

    /**
     * Minutes since AD0Y 1 01 01 00:00.
     * For years after MAX_YEAR_WITH_TIME this only holds a day number
     * flagged with LARGE_DATE_MASK.
     */
	protected int _mins;
	/**
	 * Secs + 6 digits of microsecs fraction
	 */
	protected int _msecs;

    protected boolean expanded;

    char year;
    byte month;
    byte day_of_week;
    char day_of_year;
    byte day;
    byte hour;
    byte minute;
    byte second;
    int microsecond;



    /**
     * Zero constructor.
     */
    public DateTime() {
        _mins = 0;
        _msecs = 0;
        expanded = false;
    }

    public DateTime(int mins, int msecs) {
        _mins = mins;
        _msecs = msecs;
        expanded = false;
    }

    public int getMicSecs() {
        return _msecs;
    }

    public int getMins() {
        return _mins;
    }

    public void setValue(int mins, int msecs) {
        expanded = false;
        _mins = mins;
        _msecs = msecs;
    }

    void setValue(long timestamp) {
        expanded = false;
        _msecs = (int) timestamp;
        _mins = (int) (timestamp >>> 32);
    }

    public void expand() {
        timestamptotime(this,this);
        expanded = true;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void notExpanded() {
        expanded = false;
    }



    public void javaDateToDateTime(java.util.Date date) {
        javaDateToDateTime(date,this);
    }

    private static void javaDateToDateTimeBare(java.util.Date date, DateTime result) {
        result.notExpanded();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(date);
        result.year = (char)cal.get(java.util.Calendar.YEAR);
        result.month = (byte)cal.get(java.util.Calendar.MONTH);
        result.day = (byte)cal.get(java.util.Calendar.DAY_OF_MONTH);
        result.hour = (byte)cal.get(java.util.Calendar.HOUR_OF_DAY);
        result.minute = (byte)cal.get(java.util.Calendar.MINUTE);
        result.second = (byte)cal.get(java.util.Calendar.SECOND);
        result.microsecond = cal.get(java.util.Calendar.MILLISECOND) * 1000;
    }

    /* no. of days lapsed since 0Y12 31] */
    static final long dayNo(long c, long y, long m, long d)
    {
     return (((((c) * 146097) >> 2) + ((y)*1461 >> 2)) + ((m*153+2)/5) + d);
    }

    /* month = [1, 12], day = [1,31] - returns minutes since 0Y12 31 at
    midnight of that day, or a flagged day number for large years */
    static int jday (int month, int day, int year)
    {
        long jd;
        long y = INT_TO_LONG_MASK & month;
        long m = INT_TO_LONG_MASK & day;
        long d = INT_TO_LONG_MASK & year;
        long q = d;

        if (q == 0)
        {
            jd = 0;
        }
        else
        {
            if (y > 2)
                y = y - 3;
            else
            {
                y = y + 9;
                q--;
            }
            long yy = q / 100;
            jd = dayNo(yy, q - yy*100, y, m);
            if (d > MAX_YEAR_WITH_TIME)
            {
              jd = LARGE_DATE_MASK | jd;
            }
            else
            {
                jd = jd * 60 * 24;
            }
        }
        return (int) jd;
    }

    /**
     * @param date expanded date and time
     * @return date as minutes since 0Y12/31 00:00
     */
    static int timetojdate(DateTime date)
    {
        long y = INT_TO_LONG_MASK & date.year;
        long h = INT_TO_LONG_MASK & date.hour;
        long m = INT_TO_LONG_MASK & date.minute;


        long jd = INT_TO_LONG_MASK & jday(date.month + 1, date.day, date.year);

        if (y > MAX_YEAR_WITH_TIME)
        {
            return (int) jd;
        }

        return (int) (jd + (h * 60) + m);
    }

    /* Form a timestamp from a time */
    public static void timetotimestamp(DateTime mt,DateTime mts)
    {
        mts._mins = timetojdate(mt);
        mts._msecs = (mt.second * (1000 * 1000)) + (mt.microsecond);
        mts.notExpanded();
    }

    /* Form a timestamp from a Java date */
    public static void javaDateToDateTime(java.util.Date date,DateTime mts)
    {
        javaDateToDateTimeBare(date,mts);
        timetotimestamp(mts, mts);
    }

    public java.util.Date dateTimeToJavaDate() {
        return dateTimeToJavaDate(this);
    }

    /* Expand a timestamp into it's component parts (in the same structure) */
    /* Pull off the minutes from a time stamp and form the appropriate time
       beside it. */
    static void timestamptotime(DateTime mts,DateTime mt)
    {
        jdatetotime(mts._mins,mt);
        long s = mts._msecs / TIMESTAMP_FRACTION;
        long ss = mts._msecs % TIMESTAMP_FRACTION;
        mt.second = (byte)s;
        mt.microsecond = (int)ss;
    }

    /**
     * Returns date as days since 0Y12/31 00:00
     * @param jdate46 minutes since 0Y12/31 00:00
     * @return date as days since 0Y12/31 00:00
     */
    static int jdate_date_component(int jdate46)
    {
        long jdate = INT_TO_LONG_MASK & jdate46;
        if (jdate > MAX_DATE_WITH_TIME)
        {
            return (int) (jdate & ~LARGE_DATE_MASK);
        }
        else
        {
            return (int) (jdate / MINS_PER_DAY);
        }
    }

    /**
     * Returns time as minutes since 00:00
     * @param jdate46 minutes since 0Y12/31 00:00
     * @return time as minutes since 00:00
     */
    static int jdate_time_component(int jdate46)
    {
        long jdate = INT_TO_LONG_MASK & jdate46;
        if ((jdate) > MAX_DATE_WITH_TIME)
        {
            // no space for time... round down to midnight
            return 0;
        }
        else
        {
            return (int) (jdate % MINS_PER_DAY);
        }
    }

    /* leapyear test */
    public static boolean leapyear(int year32)
    {
        long year = INT_TO_LONG_MASK & year32;
        if ((year % 4) != 0) return false;
        if ( (((year % 100) == 0) )
          && (((year % 400) != 0) ) ) return false;
        return true;
    }

    /* Convert juliate date to standard one */
    static void jdatetotime(int jdmins32,DateTime mt)
    {
        long jdate = jdate_date_component(jdmins32);
        long tod = jdate_time_component(jdmins32);

        long h = tod / 60;
        long m = tod % 60;

        mt.microsecond = 0;
        mt.second = (byte)(0);
        mt.minute = (byte)m;
        mt.hour = (byte)h;

        /* jdate is the number of days since 0Y12 31 */
        mt.day_of_week = (byte)((jdate + INITIAL_DAY_OF_WEEK) % 7);

        /* calculate number of 100,4,1 year(s) */
        long c = (jdate * 4 -1) / 146097;
        jdate = (jdate * 4 -1) % 146097;
        int cy = (int)(c * 100);

        long d = (jdate | 3) / 1461;
        jdate = (jdate | 3) % 1461;

        /* Adjust by actual years */
        mt.year = (char)(cy + d);
        /* 1460..0 => 365..0 (day_of_year) */
        mt.day_of_year = (char)((jdate) / 4);

        // i.e. mark March 1st on calendar as month 0
        // day of year also set to zero
        /* add .5 to avoid rounding problems */
        m = (mt.day_of_year * 5 + 2) / 153;
        d = (mt.day_of_year * 5 + 2) % 153;

        /* Adjust by actual days */
        mt.month = (byte)(m);
        mt.day = (byte)(1 + (d / 5));

        if (mt.month < 10)
        {
            // mark March 1st on calendar as month 0
            // this sets January 1st as month 12
            mt.month += 2;
            // mark March 1st on calendar as month 0
            // this sets January 1st as day_of_year 0
            mt.day_of_year += 31 + 28;       // Add Jan + Feb

            /* Adjust for leap years, March 1 */
            if (leapyear(mt.year))
                mt.day_of_year++;     // Add one to Feb
        }
        else
        {
            // January and February are now month 10 and 11
            // move them to the start of the following year
            mt.month = (byte)(mt.month - 10);
            mt.year = (char)(mt.year + 1);
            mt.day_of_year = (char)(mt.day_of_year -(31 + 30 + 31 +30 +31 +31
            +30 +31 +30 +31));
        }
    }

    public static java.util.Date dateTimeToJavaDate(DateTime mt)
    {
        // ensure the DateTime is fully formed
        mt.expand();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(java.util.Calendar.YEAR,mt.year);
        cal.set(java.util.Calendar.MONTH,mt.month);
        cal.set(java.util.Calendar.DAY_OF_MONTH,mt.day);
        cal.set(java.util.Calendar.HOUR_OF_DAY, mt.hour);
        cal.set(java.util.Calendar.MINUTE, mt.minute);
        cal.set(java.util.Calendar.SECOND, mt.second);
        cal.set(java.util.Calendar.MILLISECOND, mt.microsecond / 1000);
        return cal.getTime();
    }
}
