package welredex.ml.monitor;

import com.sybase.util.Platform;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JScrollBar;

/**
 * GraphPane is a scroll pane containing the view which holds the actual
 * representation of sample status data on the screen.
 */

class GraphPane extends MoveToScrollPane implements ComponentListener {

    static class GraphInfo {

        GraphInfo(Toolkit toolkit) {
            screenWidth = UIUtils.getWorkArea().width;
            maxSize = 2 * screenWidth / 3;
            firstStart = Long.MAX_VALUE;
        }

        void updateInfoFromMLStatus(MLStatus status, GraphPane pane) {
            if (status == null) {
                noStatus = true;
            } else {
                noStatus = false;
                long longestSyncDuration = status.getLongestSyncDuration();
                firstStart = status.getStartTime();
                lastEnd = status.getEndTime();
                widthScale = Math.min((double) maxSize / longestSyncDuration, 2.147483607E09 / (double)(lastEnd - firstStart));
            }
        }

        void updateRulerInfo(VGraphRuler ruler) {
            Container comp = (ruler != null) ? ruler : MainWindow.getFrame();
            if (comp != _comp) {
                _comp = comp;
                recalc();
            }
        }

        private void setHeight(int height) {
            if (height != _height) {
                _height = height;
                recalc();
            }
        }

        private void recalc() {
            Font font = _comp.getFont();
            FontMetrics fontMetrics = _comp.getFontMetrics(font);
            _ascentHeight = fontMetrics.getAscent();

            int calcSectionCount = _height / (int) (HEIGHT_FACTOR * _ascentHeight);
            _sectionCount = getActualSectionCount(calcSectionCount);
            if (_sectionCount > 0) {
                _sectionHeight = (_height - _sectionCount) / _sectionCount;
            } else {
                _sectionHeight = _height;
            }
            _excess = _height - (_sectionCount * (_sectionHeight + 1));
        }

        int getHeight() {
            return _height;
        }

        int getNumSections() {
            return _sectionCount;
        }

        /**
         * The number of pixels left over at the end after adding up the
         * heights of all the sections and their one-pixel separators.
         */
        int getExcess() {
            return _excess;
        }

        int getSectionHeight() {
            return _sectionHeight;
        }

        private int getActualSectionCount(int calculatedSectionCount) {
            int sectionCount = 0;
            for (int i = 0; i < LABELS.length; i++) {
                if (calculatedSectionCount >= LABELS[i]) {
                    sectionCount = LABELS[i];
                    break;
                }
            }

            return sectionCount;
        }

        double widthScale;
        int screenWidth;
        int maxSize;
        int rowTopSpace;
        long firstStart;
        long lastEnd;
        boolean noStatus = true;

        private int _height;
        private int _ascentHeight;
        private int _sectionHeight;
        private int _sectionCount;
        private int _excess;

        private Component _comp;

        private final static double HEIGHT_FACTOR = 2.5d;
        private final static int[] LABELS = {100, 50, 25, 20, 10, 5, 4, 2, 1 };
    }

    GraphPane(ChartPane chart) {
        super();
        setLayout(new GraphPaneLayout.DefUIResource());
        _graphInfo = new GraphInfo(getToolkit());
        _paused = false;
        _chart = chart;

        setBackground(SystemColor.control);
    }

    void initialize() {
        // make the sample view, and put details in its scroll bars.
        SampleView sampleView = new SampleView(_graphInfo, this);
        JScrollBar sb = getHorizontalScrollBar();

        // on Macs, always show both scroll bars
        if (Platform.isMacOS()) {
            setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_ALWAYS);
            setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_ALWAYS);
        }

        // allow the view to be shrunk easily
        sampleView.setMinimumSize(new Dimension(30, 30));

        // set up the rulers, and put hooks to readjust them into needed places
        createRulers();
        _graphInfo.updateRulerInfo(_vRuler);
        addComponentListener(this);
        sb.addComponentListener(this);
        _chart.addComponentListener(this);

        // connect the view into the pane
        setViewportView(sampleView);
        ((GraphPaneLayout) getLayout()).syncWithScrollPane(this);

        setProperties(); // get the ui settings from the user's preferences
        _view = sampleView;

        sb.setUnitIncrement(5);
        // tie scroll bar for graph pane to corresponding one in chart pane
        setHorizontalScrollBar(_chart.getHorizontalScrollBar());
        _chart.setHorizontalScrollBar(getHorizontalScrollBar());
    }

    void fini() {
        /*
         * setHorizontalScrollBar(new JScrollBar()) effectively disconnects the
         * chart scroll bar from the graph scroll bar.
         */
        setHorizontalScrollBar(new JScrollBar());
        _chart.removeComponentListener(this);
        VChartRuler vChartRuler = _chart.getVRuler();
        if (vChartRuler != null) {
            vChartRuler.removeComponentListener(this);
        }
        getHorizontalScrollBar().removeComponentListener(this);
        removeComponentListener(this);
    }

    VGraphRuler getVRuler() {
        return _vRuler;
    }

    /**
     * Set the sample data that this scroll pane and its view will display.
     */
    void setSampleData(MLStatus status) {
        GraphInfo info = _graphInfo;
        JScrollBar sb = getHorizontalScrollBar();

        /*
         * When the data is being cleared, first move the view to the whole
         * timespan of the old data.
         */
        if (status == null && _status != null) {
            moveViewTo(_status.getStartTime(), _status.getDuration());
        }
        _status = status;

        // update timestamps and scale from the new status
        _graphInfo.updateInfoFromMLStatus(status, this);

        // make new view the size of new data
        _view.setSampleData(status);
        updateHeights();

        // communicate some graph status down to the ruler
        _vRuler.setSampleViewForRuler(_view);

        /*
         * Update the scrolling position after new data. Must be after the
         * updateHeights call. We do this only if the scrollbar is visible
         * because if it is invisible attempts to get updated min/max/size/value
         * will be ignored.
         */
        if (status != null && sb.isVisible()) {
            long firstStart = info.firstStart;
            long lastEnd = info.lastEnd;

            // get all the scrollbar inputs we need in the "right" coordinates
            int size = sb.getVisibleAmount();
            int max = sb.getMaximum();
            int min = sb.getMinimum();
            int value = sb.getValue();
            int scrollRange = max - min;
            long duration = lastEnd - firstStart;

            // calc the visible timespan and where it starts
            long visibleDuration = duration * size / scrollRange;
            long startTime = firstStart + (value - min) * duration / scrollRange;

            moveViewTo(startTime, visibleDuration);
        }
    }

    /**
     * Update GUI components when new data comes in, adjusting end-time and
     * heights accordingly.
     */
    void updateGUI(long lastEnd) {
        MLStatus status = _status;
        GraphInfo info = _graphInfo;
        boolean recalcScaleFactor = true;

        if (status != null && lastEnd > info.lastEnd) {
            info.lastEnd = lastEnd;
            status.setEndTime(lastEnd);
            if (status.isChanging()) {
                long duration = getViewDuration();

                if (!_paused) {
                    moveViewTo(lastEnd - duration, duration);
                    recalcScaleFactor = false;
                } else {
                    if (duration < getMinimumDuration()) {
                        moveViewTo(getViewStartTime(), duration);
                        recalcScaleFactor = false;
                    }
                }
            }
            updateHeights();
        }

        if (recalcScaleFactor) {
            _view.invalidate();
            validate();
        }
    }

    /**
     * Called when available size of drawing surface changes
     */
    void updateHeights() {
        _graphInfo.setHeight(getAvailableDrawingHeight());
    }

    void setProperties() {
        // decide whether to display the vertical ruler
        if (MLMonitor.settings.getChartUI().isVRulerShowing()) {
            setRowHeaderView(_vRuler);
        } else {
            setRowHeaderView(null);
        }

        if (_view != null) {
            int height = _graphInfo.getHeight();
            if (_previousHeight != height) {
                updateHeights();
                _view.invalidate();
                _previousHeight = height;
            }
        }
    }

    public int getFirstSampleId() {
        return _view.getFirstSampleId();
    }

    public int getLastSampleId() {
        return _view.getLastSampleId();
    }

    /**
     * Select a sample depicted on this screen.
     */
    public void selectSample(SampleInterval sample) {
        _view.selectSample(sample);
    }

    public void selectSample(int m_clickFirstId) {
        _view.selectSample(m_clickFirstId);
    }

    public void deselectSample() {
        _view.deselectSample();
    }

    public SampleInterval getSelection() {
        return _view.getSelection();
    }

    /**
     * Create VGraphRuler, and make correlations between it and the rest of the
     * world.
     */
    private void createRulers() {
        VChartRuler vChartRuler = _chart.getVRuler();

        _vRuler = new VGraphRuler(_graphInfo, this, vChartRuler);
        if (vChartRuler != null) {
            vChartRuler.addComponentListener(this);
        }
    }

    /**
     * See how much room we have to draw things in - this changes when the
     * scrollbar needs to appear or go away.
     * 
     * @return height that data could be drawn in at current time
     */
    public int getAvailableDrawingHeight() {
        return getViewport().getExtentSize().height;
    }

    public void addSampleInterval(SampleInterval interval) {
        _view.addSampleInterval(interval);
    }

    /**
     * Control whether ongoing synchronizations should cause the view to scroll.
     */
    void setPaused(boolean b) {
        _paused = b;
    }

    /**
     * When GraphPane is resized, make corresponding changes on rest of GUI.
     */
    public void componentResized(ComponentEvent event) {
        if (event.getComponent() == this) {
            updateHeights();
            _view.invalidate();
            _vRuler.invalidate();
            _vRuler.repaint();
            validate();
            repaint();
        } else if (event.getComponent() instanceof VChartRuler) {
            updateHeights();
            _view.invalidate();
            _vRuler.computeSizes();
            _vRuler.invalidate();
            _vRuler.repaint();
            validate();
            repaint();
        }
    }

    public void componentMoved(ComponentEvent event) {}

    public void componentShown(ComponentEvent event) {
        if (event.getComponent() == getHorizontalScrollBar()) {
            updateHeights();
            _view.invalidate();
            _vRuler.invalidate();
            _vRuler.repaint();
            validate();
            repaint();
        }
    }

    public void componentHidden(ComponentEvent event) {
        if (event.getComponent() == getHorizontalScrollBar()) {
            updateHeights();
            _view.invalidate();
            _vRuler.invalidate();
            _vRuler.repaint();
            validate();
            repaint();
        }
    }

    /**
     * Get the timestamp corresponding to the position of the left side of the
     * scroll bar thumb.
     */
    long getViewStartTime() {
        GraphInfo info = _graphInfo;
        JScrollBar sb = getHorizontalScrollBar();
        return info.firstStart + (long) ((double) sb.getValue() / info.widthScale);
    }

    /**
     * Get the timespan corresponding to the length of the scroll bar thumb.
     */
    long getViewDuration() {
        GraphInfo info = _graphInfo;
        JScrollBar sb = getHorizontalScrollBar();
        return (long) Math.ceil((double) sb.getVisibleAmount() / info.widthScale);
    }

    /**
     * How small can the span of time represented by the view be at the highest
     * zoom level while avoiding rounding errors and preserving integer math?
     */
    long getMinimumDuration() {
        if (_status != null) {
            JScrollBar scrollBar = getHorizontalScrollBar();

            return Math.max(MIN_DURATION, (long) Math.ceil((double) scrollBar.getVisibleAmount()
                    * (double) _status.getDuration() / 2.147483607E09));
        }

        return MIN_DURATION;
    }

    /**
     * Adjust the view to set its start time and duration to the given values.
     */
    void moveViewTo(long startTime, long duration) {
        GraphInfo info = _graphInfo;
        JScrollBar sb = getHorizontalScrollBar();
        long firstStart = info.firstStart;
        long totalDuration = info.lastEnd - firstStart;
        long minDuration = getMinimumDuration();
        if (duration < minDuration) {
            com.sybase.util.Dbg.println(
                    "GraphPane: Adjusted zoom to prevent integer overflow, Duration " + duration + "->" + minDuration);
            duration = minDuration;
        }
        double scaleFactor = (double) sb.getVisibleAmount() / duration;
        info.widthScale = scaleFactor;
        int width = (int) Math.ceil(scaleFactor * totalDuration);

        // resize view canvas
        Dimension d = _view.getSize();
        d.width = width;
        _view.setSize(d);

        // set scroll bars
        sb.setMaximum(width);
        com.sybase.util.Dbg.wassert(Math.round(scaleFactor * (startTime - firstStart)) <= Integer.MAX_VALUE);
        sb.setValue((int) Math.round(scaleFactor * (startTime - firstStart)));

        // update other GUI objects
        _vRuler.updateGraphInfo();
        _vRuler.repaint();
        _view.invalidate();
        sb.invalidate();
        sb.repaint();
        validate();
    }

    /**
     * Move the view. The fraction args are floats from 0 to 1:
     * startFraction tells where in the whole time range the view starts,
     * verticalFraction how far down to scroll, and durationFraction how much
     * of the whole time range should be shown.
     */
    @Override
    public void moveTo(float startFraction, float verticalFraction, float durationFraction, float heightPercent) {
        JScrollBar vertical = getVerticalScrollBar();
        GraphInfo info = _graphInfo;

        // handle the vertical positioning first
        vertical.setValue((int) (verticalFraction * vertical.getMaximum()));

        // handle horizontal from here
        double overallDuration = info.lastEnd - info.firstStart;
        long start = info.firstStart + (long) (overallDuration * startFraction);
        long duration = (long) (overallDuration * durationFraction);
        moveViewTo(start, duration);
    }

    public void moveViewToSelection() {
        _view.moveViewToSelection();
    }

    // -------------------------------------------
    // variable declarations are down here,
    // out of the way of all the good parts
    // -------------------------------------------
    private SampleView _view;
    private VGraphRuler _vRuler;
    private GraphInfo _graphInfo;
    private MLStatus _status;
    private int _previousHeight = 0;
    private boolean _paused;
    private final static long MIN_DURATION = 5;
    private ChartPane _chart;
}
