/*
 * Draws the horizontal time ruler beneath a chart: tick marks with time or date labels along the
 * top edge, and a full date tooltip under the mouse. computeSizes turns the chart's time span into
 * a pixel width and picks a tick step from an ordered table, so that labels fit between ticks. It
 * also aligns the tick grid to a calendar boundary, storing the step, base date, label pattern and
 * truncation in fields. paintComponent then draws only the ticks inside the clip from those
 * fields, mapping times to pixels with the chart's widthScale.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class HChartRuler extends ChartRuler
{
    /**
     * Added to the data's pixel span to get the ruler width.
     */
    public static final int EXTRA_HSPACE = 40;

    /**
     * Upper limit for the width, kept EXTRA_HSPACE below Integer.MAX_VALUE.
     */
    public static final int MAX_WIDTH = Integer.MAX_VALUE - EXTRA_HSPACE;

    private static final int TICK_LEN = 6;
    private static final int V_GAP = 2;

    private static final long MS_PER_SEC = 1000;
    private static final long MS_PER_MIN = 60 * MS_PER_SEC;
    private static final long MS_PER_HOUR = 60 * MS_PER_MIN;
    private static final long MS_PER_DAY = 24 * MS_PER_HOUR;

    /**
     * Set by computeSizes; ticks fall at _baseDate plus whole multiples of _incrementAsTime, both
     * in milliseconds.
     */
    private long _incrementAsTime = 0;
    private long _baseDate = 0;
    private SimpleDateFormat _timeFormat;
    private SimpleDateFormat _tipDateFormat;

    /**
     * Ordered by ascending maxRange; _labelTruncate holds the chosen entry's truncate count.
     */
    private TickInfo[] _tickInfo;
    private int _labelTruncate;

    private ChartPane _chartPane;

    HChartRuler(ChartPane.ChartInfo info, ChartPane pane)
    {
        super(info);
        _chartPane = pane;
        _tipDateFormat = new SimpleDateFormat();
        _tipDateFormat.applyPattern(MLMonitor.settings.getFullDateFormat());
        _timeFormat = new SimpleDateFormat();
        initializeTickInfo();
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        FontMetrics fontMetrics = _fontMetrics;

        Rectangle origClip = g.getClipBounds();
        Color darkLine = getBackground().darker();
        Color lightLine = getBackground().brighter();

        g.setColor(getBackground());
        g.fillRect(origClip.x, origClip.y, origClip.width, origClip.height);

        // The top edge is drawn as a dark line at y 0 and a light line at y 1, each only when the
        // clip reaches that row.
        if (origClip.y == 0)
        {
            g.setColor(darkLine);
            g.drawLine(origClip.x, 0, origClip.x + origClip.width, 0);
        }

        if (origClip.y <= 1)
        {
            g.setColor(lightLine);
            g.drawLine(origClip.x, 1, origClip.x + origClip.width, 1);
        }

        ChartPane.ChartInfo info = _chartInfo;

        if (_view == null || info.noStatus)
            return;

        double widthScale = info.widthScale;
        long incrementAsTime = _incrementAsTime;

        // widthScale is pixels per millisecond, as x = (t - firstStart) * widthScale shows. A zero
        // scale, or firstStart still at Long.MAX_VALUE, leaves no time range to map.
        if (widthScale == 0 || info.firstStart == Long.MAX_VALUE)
            return;

        long firstTick, lastTick, t;
        String tickText;
        int x0, y;

        // Label baseline: V_GAP, the tick, a 2-pixel gap, then the ascent; for example, ascent 12
        // gives y 22.
        y = V_GAP + TICK_LEN + 2 + _fontAscent;
        g.setColor(_foregroundColor);
        // Snaps down to the tick grid. Example: widthScale 0.1 and clip x 250 give firstStart +
        // 2500; if that is 500 past a grid point, it moves back 500 with a 1000 ms step.
        firstTick = info.firstStart + (long) (origClip.x / widthScale);
        firstTick -= (firstTick - _baseDate) % incrementAsTime;
        lastTick = info.firstStart +
                   (long) (((double) origClip.x + origClip.width) / widthScale);
        // Rounds up past the clip's right edge; a time already on the grid still moves up by a
        // full step, adding one tick.
        lastTick += incrementAsTime - (lastTick - _baseDate) % incrementAsTime;

        for (t = firstTick; t <= lastTick; t += incrementAsTime)
        {
            x0 = (int) ((t - info.firstStart) * widthScale);

            tickText = getTickText(t);

            g.drawLine(x0, V_GAP, x0, TICK_LEN + V_GAP);
            // Each label is centred under its tick.
            g.drawString(tickText, x0 -
                         fontMetrics.stringWidth(tickText) / 2, y);
        }
    }

    public String getToolTipText(MouseEvent ev)
    {
        ChartPane.ChartInfo info = _chartInfo;

        if ((info.widthScale == 0) || (info.firstStart == Long.MAX_VALUE))
        {
            return "";
        }

        // Inverse of the painting map: x 150 at widthScale 0.1 is 1500 ms after firstStart.
        long t = info.firstStart + (long) (ev.getX() / info.widthScale);
        return _tipDateFormat.format(new Date(t));
    }

    private String getTickText(long t)
    {
        String s = _timeFormat.format(new Date(t));
        // Drops trailing digits of the fraction. Example: with truncate 2, "1:05.430" becomes
        // "1:05.4".
        return s.substring(0, s.length() - _labelTruncate);
    }

    protected void computeSizes()
    {
        computeFontSizes();

        // Example: a 15-pixel font gives 4 + 6 + 2 + 15 = 27 pixels.
        _height = 2 * V_GAP + TICK_LEN + 2 + _fontHeight;

        if (_view == null)
        {
            // Keep the width non-zero.
            _width = 1;
        }
        else
        {
            ChartPane.ChartInfo info = _chartInfo;
            ChartPane pane = _chartPane;
            _width = (int) ((info.lastEnd - info.firstStart) * info.widthScale +
                            EXTRA_HSPACE);

            // Clamp the width if the computation overflowed.
            if (_width < 0 || _width > MAX_WIDTH)
            {
                com.sybase.util.Dbg.println("HChartRuler: Detected integer overflow. Width " +
                            _width + "->" + MAX_WIDTH);
                _width = MAX_WIDTH;
            }

            long range, bestInc, baseDate;
            int i, maxLabelLen;
            Calendar calendar;

            label:
            {
                // Picks the first entry whose maxRange covers the visible duration; the last
                // entry's Long.MAX_VALUE always stops the scan.
                range = pane.getViewDuration();

                for (i = 0; range > _tickInfo[i].maxRange; i++)
                {
                    ;
                }

                while (true)
                {
                    // Move to larger increments until the labels fit.
                    bestInc = _tickInfo[i].increment;
                    // The label width is estimated by measuring the pattern text itself, less the
                    // entry's truncate value, and is compared with the pixel spacing of one step.
                    // Coarser entries are tried until it fits or the last entry is reached.
                    maxLabelLen = _fontMetrics.stringWidth(_tickInfo[i].format) -
                                  _tickInfo[i].truncate;

                    // Example: a 3000 ms duration selects the 500 ms step; at widthScale 0.1 that
                    // is 50 pixels, so a 60-pixel label moves on to the 1000 ms step.
                    if (maxLabelLen > (double) bestInc * info.widthScale &&
                        i < _tickInfo.length - 1)
                    {
                        i++;
                        continue;
                    }

                    break label;
                }
            }


            calendar = Calendar.getInstance();
            calendar.setTime(new Date(info.firstStart));

            // Starts the grid at midnight of firstStart's day in the default time zone, so ticks
            // land on round times; for example, a 6-hour step gives ticks at 00, 06, 12 and 18.
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);

            // Steps of 30 days or more align to the first of the month, and steps over a day align
            // to the week's first day.
            if (bestInc >= MS_PER_DAY * 30)
                calendar.set(Calendar.DATE, 1);
            else if (bestInc > MS_PER_DAY)
                calendar.set(Calendar.DAY_OF_WEEK,
                             calendar.getFirstDayOfWeek());

            baseDate = calendar.getTime().getTime();

            _baseDate = baseDate;
            _incrementAsTime = bestInc;

            _timeFormat.applyPattern(_tickInfo[i].format);
            _labelTruncate = _tickInfo[i].truncate;
        }

        // A non-null tooltip text registers the ruler with Swing's tooltip manager, so
        // getToolTipText(MouseEvent) supplies the text; null unregisters it.
        if (_view == null || !_chartUI.isShowingHRulerToolTips())
            setToolTipText(null);
        else
            setToolTipText("");
    }

    /**
     * maxRange is the largest view duration an entry serves, increment the tick spacing in ms,
     * format a SimpleDateFormat pattern, and truncate the number of trailing characters cut from
     * each label.
     */
    static class TickInfo
    {
        // Class used to store values for tick label lengths
        long maxRange, increment;
        String format;
        int truncate = 0;

        TickInfo(long maxRange, long increment, String format)
        {
            this.maxRange = maxRange;
            this.increment = increment;
            this.format = format;
        }

        TickInfo(long maxRange, long increment, String format, int truncate)
        {
            this.maxRange = maxRange;
            this.increment = increment;
            this.format = format;
            this.truncate = truncate;
        }
    }

    private void initializeTickInfo()
    {
        char decSep = Settings.getDecimalSeparator();

        // The three sub-second patterns are identical; the entries differ only in truncate,
        // keeping three, two or one fraction digit after the separator from the settings.
        String fmt10ths = "m:ss" + decSep + "SSS";
        String fmt100ths = "m:ss" + decSep + "SSS";
        String fmt1000ths = "m:ss" + decSep + "SSS";
        String fmtSec = "HH:mm:ss";
        String fmtMin = "HH:mm";
        String fmtHour = "yyyy-MM-dd HH";
        String fmtDay = "yyyy-MM-dd";

        // In most rows maxRange is ten times the increment, so the view shows about ten ticks
        // unless label width forces a coarser step.
        _tickInfo = new TickInfo[]
                    {new TickInfo(10, 1, fmt10ths), //10ms range
                    new TickInfo(20, 2, fmt10ths), //20ms range
                    new TickInfo(50, 5, fmt10ths), //50ms range
                    new TickInfo(100, 10, fmt100ths, 1), //100ms range
                    new TickInfo(200, 20, fmt100ths, 1), //200ms range
                    new TickInfo(500, 50, fmt100ths, 1), //500ms range
                    new TickInfo(1000, 100, fmt1000ths, 2), //1 sec range
                    new TickInfo(2000, 200, fmt1000ths, 2), //2 sec range
                    new TickInfo(5000, 500, fmt1000ths, 2), //5 sec range
                    new TickInfo(10000, 1000, fmtSec), //10 sec range
                    new TickInfo(20000, 2000, fmtSec), //20 sec range
                    new TickInfo(50000, 5000, fmtSec), //50 sec range
                    new TickInfo(100000, 10000, fmtSec), //100 sec range
                    new TickInfo(240000, 20000, fmtSec), //4 min range
                    new TickInfo(10 * MS_PER_MIN, MS_PER_MIN, fmtMin),
                    new TickInfo(20 * MS_PER_MIN, 2 * MS_PER_MIN, fmtMin),
                    new TickInfo(50 * MS_PER_MIN, 5 * MS_PER_MIN, fmtMin),
                    new TickInfo(100 * MS_PER_MIN, 10 * MS_PER_MIN, fmtMin),
                    new TickInfo(4 * MS_PER_HOUR, 20 * MS_PER_MIN, fmtMin),
                    new TickInfo(10 * MS_PER_HOUR, MS_PER_HOUR, fmtMin),
                    new TickInfo(20 * MS_PER_HOUR, 2 * MS_PER_HOUR, fmtMin),
                    new TickInfo(60 * MS_PER_HOUR, 6 * MS_PER_HOUR, fmtHour),
                    new TickInfo(96 * MS_PER_HOUR, 12 * MS_PER_HOUR, fmtHour),
                    new TickInfo(240 * MS_PER_HOUR, 24 * MS_PER_HOUR, fmtDay),
                    new TickInfo(480 * MS_PER_HOUR, 48 * MS_PER_HOUR, fmtDay),
                    new TickInfo(1680 * MS_PER_HOUR, 168 * MS_PER_HOUR, fmtDay),
                    new TickInfo(3360 * MS_PER_HOUR, 336 * MS_PER_HOUR, fmtDay),
                    new TickInfo(7200 * MS_PER_HOUR, 720 * MS_PER_HOUR, fmtDay),
                    new TickInfo(Long.MAX_VALUE, 1440 * MS_PER_HOUR, fmtDay),
                    };
    }


}
