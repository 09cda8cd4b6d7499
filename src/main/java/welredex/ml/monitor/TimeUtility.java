/*
 * Formats times for display. getDisplayDuration breaks a millisecond count into days, hours,
 * minutes, seconds and milliseconds and builds a string from resource patterns and the decimal
 * separator from settings. getDisplayFullTime formats an absolute time with the full date format
 * from settings.
 */
package welredex.ml.monitor;

import java.text.SimpleDateFormat;
import java.util.Date;

/////////////////////////////////////////////////////////////////////////
//
//  This class is used to convert time (msecs) into string
//
/////////////////////////////////////////////////////////////////////////
class TimeUtility
{
    static final int SECONDS = 1;
    static final int MINUTES = 2;
    static final int HOURS = 3;
    
    private static final int MS_PER_SEC = 1000;
    private static final int MS_PER_MIN = 60000;
    private static final int MS_PER_HOUR = 3600000;
    private static final int MS_PER_DAY = 86400000;

    static String getDisplayDuration(long milliseconds)
    {
        Resources resources = Resources.getResources("GeneralResources");
        long days = milliseconds / MS_PER_DAY;

        // The remainder is below the number of milliseconds in a day, so it fits in an int.
        int remainder = (int)(milliseconds % MS_PER_DAY);
        long hours = remainder / MS_PER_HOUR;

        remainder %= MS_PER_HOUR;
        int minutes = remainder / MS_PER_MIN;

        remainder %= MS_PER_MIN;
        int seconds = remainder / MS_PER_SEC;

        remainder %= MS_PER_SEC;
        int millis = remainder;

        // E.g. 01:38.033
        char   sep = Settings.getDecimalSeparator();
        // Seconds are padded to two digits and milliseconds to three. For 98033 ms the parts are
        // 1, "38" and "033".
        String time =
               resources.getFormattedString("25",
                                String.valueOf(minutes), 
                                (seconds > 9 ? "" : "0") + String.valueOf(seconds)) 
                      + sep +
                        (millis > 99 ? "" : millis > 9 ? "0" : "00") +
                        String.valueOf(millis);
        
        // When hours are added, minutes below 10 get a leading zero, and days are put in front
        // only when they are non-zero.
        if (hours > 0 || days > 0)
        {
            time = resources.getFormattedString("25",
                                String.valueOf(hours), 
                                (minutes > 9 ? "" : "0") + time);
        }

        if (days > 0)
        {
            time = resources.getFormattedString("24",
                                               String.valueOf(days), 
                                               time);
        }

        return time;
    }

    static String getDisplayFullTime(long milliseconds)
    {
        // A new formatter is built on each call from the current setting, so a changed format
        // takes effect right away.
        return new SimpleDateFormat(MLMonitor.settings.
                getFullDateFormat()).format(new Date(milliseconds));
    }

}
