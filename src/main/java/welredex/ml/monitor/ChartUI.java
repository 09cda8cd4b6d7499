package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Paint;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A "centralized" place to keep all ChartPane-related UI information,
 * such as the colours of the synchronization phases and the bar sizes.
 */
class ChartUI
{
    private static final String PROP_SYNC_COLOR = "Chart.SyncColor";
    private static final String PROP_OUTLINE_COLOR = "Chart.SyncOutline";
    private static final String PROP_OUTLINE_SELECTED_COLOR = "Chart.SyncOutlineSelected";
    private static final String PROP_CHART_COLOR = "Chart.Background";
    private static final String PROP_BAR_MIN_HEIGHT = "Chart.BarMinHeight";
    private static final String PROP_BAR_GAP = "Chart.BarGap";
    private static final String PROP_SHOW_HRULER = "Chart.ShowHRuler";
    private static final String PROP_SHOW_VRULER = "Chart.ShowVRuler";
    private static final String PROP_AUTO_SCROLL = "Chart.AutoScroll";

    // One colour per synchronization phase: sync request, authenticate user,
    // begin synchronization, upload, prepare for download, download, end synchronization.
    private static final Color[] DEFAULT_SYNC_COLORS =
    {
        MonitorColor.gray, MonitorColor.gold, MonitorColor.seaGreen,
        MonitorColor.lightBlue, MonitorColor.lavender, MonitorColor.coral,
        MonitorColor.teal
    };

    private MonitorColor[] _syncColors = new MonitorColor[DEFAULT_SYNC_COLORS.length];
    private boolean _vsbVisible;
    private SimpleDateFormat _dateFormat;

    ChartUI()
    {
        Settings settings = MLMonitor.settings;
        for (int i = 0; i < _syncColors.length; i++)
            _syncColors[i] = settings.getColorProperty(PROP_SYNC_COLOR + i, DEFAULT_SYNC_COLORS[i]);
        _dateFormat = new SimpleDateFormat(settings.getFullDateFormat());
    }

    MonitorColor getSyncColor(int phase)
    {
        return _syncColors[phase];
    }

    void setSyncColor(int phase, MonitorColor color)
    {
        _syncColors[phase] = color;
        MLMonitor.settings.setColorProperty(PROP_SYNC_COLOR + phase, color);
    }

    /**
     * The fill of a phase drawn with a watch's pattern.
     */
    Paint getPaint(int pattern, int phase)
    {
        return MonitorPattern.getPaint(pattern, getSyncColor(phase).getColor(), getChartColor().getColor());
    }

    MonitorColor getSyncOutlineColor()
    {
        return MLMonitor.settings.getColorProperty(PROP_OUTLINE_COLOR, MonitorColor.black);
    }

    void setSyncOutlineColor(MonitorColor color)
    {
        MLMonitor.settings.setColorProperty(PROP_OUTLINE_COLOR, color);
    }

    MonitorColor getSyncOutlineSelectedColor()
    {
        return MLMonitor.settings.getColorProperty(PROP_OUTLINE_SELECTED_COLOR, MonitorColor.red);
    }

    void setSyncOutlineSelectedColor(MonitorColor color)
    {
        MLMonitor.settings.setColorProperty(PROP_OUTLINE_SELECTED_COLOR, color);
    }

    MonitorColor getChartColor()
    {
        return MLMonitor.settings.getColorProperty(PROP_CHART_COLOR, MonitorColor.white);
    }

    void setChartColor(MonitorColor color)
    {
        MLMonitor.settings.setColorProperty(PROP_CHART_COLOR, color);
    }

    int getBarMinHeight()
    {
        return MLMonitor.settings.getIntProperty(PROP_BAR_MIN_HEIGHT, 10);
    }

    void setBarMinHeight(int height)
    {
        MLMonitor.settings.setIntProperty(PROP_BAR_MIN_HEIGHT, height);
    }

    /**
     * The gap between bars, in percent of the bar height.
     */
    int getBarGap()
    {
        return MLMonitor.settings.getIntProperty(PROP_BAR_GAP, 25);
    }

    void setBarGap(int gap)
    {
        MLMonitor.settings.setIntProperty(PROP_BAR_GAP, gap);
    }

    /**
     * The height of a row holding a bar of the minimum height and its gap.
     */
    int getRowMinHeight()
    {
        return (getBarMinHeight() * (100 + getBarGap()) + 99) / 100;
    }

    boolean isHRulerShowing()
    {
        return MLMonitor.settings.getBoolProperty(PROP_SHOW_HRULER, true);
    }

    void setHRulerShowing(boolean show)
    {
        MLMonitor.settings.setBoolProperty(PROP_SHOW_HRULER, show);
    }

    boolean isVRulerShowing()
    {
        return MLMonitor.settings.getBoolProperty(PROP_SHOW_VRULER, true);
    }

    void setVRulerShowing(boolean show)
    {
        MLMonitor.settings.setBoolProperty(PROP_SHOW_VRULER, show);
    }

    boolean isAutoScroll()
    {
        return MLMonitor.settings.getBoolProperty(PROP_AUTO_SCROLL, true);
    }

    void setAutoScroll(boolean autoScroll)
    {
        MLMonitor.settings.setBoolProperty(PROP_AUTO_SCROLL, autoScroll);
    }

    /**
     * Whether the chart's vertical scroll bar is showing; the graph below
     * keeps the same room so both views line up.
     */
    boolean isVSBVisible()
    {
        return _vsbVisible;
    }

    void setVSBVisible(boolean visible)
    {
        _vsbVisible = visible;
    }

    boolean isShowingHRulerToolTips()
    {
        return isHRulerShowing();
    }

    /**
     * Returns a formatted date/time.
     */
    String getDisplayTime(long time)
    {
        return _dateFormat.format(new Date(time));
    }
}
