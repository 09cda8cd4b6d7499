/*
 * Draws sync sessions as a zoomable, scrollable horizontal time chart, with a time ruler above it
 * and a row ruler beside it. A WorkerView child fills the viewport, and both rulers read the
 * shared ChartInfo, which holds the time range, the pixels-per-time-unit scale and the row and bar
 * heights. Setup must run in order: the constructor, then initialize, then setRowAssigner, and
 * only then setWorkerData or updateGUI. Zooming and scrolling go through moveViewTo, which resets
 * widthScale, resizes the worker view and moves the horizontal scrollbar.
 */
package welredex.ml.monitor;

import com.sybase.util.Dbg;
import com.sybase.util.Platform;
import com.sybase.util.UIUtils;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JScrollBar;
import javax.swing.ScrollPaneConstants;

class ChartPane extends MoveToScrollPane implements SyncSessionList, ComponentListener, RowAssignerListener, MouseListener {
    // largest chart width in pixels, kept just below Integer.MAX_VALUE
    private static final double MAX_VIEW = 2.147483607E09;

    private WorkerView _list;
    private HChartRuler _hRuler;
    private VChartRuler _vRuler;
    private ChartInfo _chartInfo;
    private MLStatus _status;
    private RowAssigner _rowAssigner;

    /**
     * Mutable geometry shared by reference between this pane, the worker view and both rulers, so
     * a field changed here is seen by all of them on their next layout or paint.
     */
    static class ChartInfo {
	double widthScale;	// number of pixels per time unit
	int screenWidth;		//  w.r.t, computer screen
	int maxSize;		// maximum allowed size for chart
	int barHeight;
	int rowHeight;
	int rowTopSpace;
	long firstStart;
	long lastEnd;
	int rowCount;
	boolean noStatus = true;

	/**
	 * maxSize is two thirds of the screen work area width, and firstStart starts at Long.MAX_VALUE
	 * until a status supplies a real start time.
	 */
	ChartInfo(Toolkit tk) {
	    screenWidth = UIUtils.getWorkArea().width;
	    maxSize = screenWidth*2/3;
	    firstStart = Long.MAX_VALUE;
	}

	/**
	 * On a null status only noStatus is set, and the old times and scale stay as they were.
	 * Otherwise the scale is the smaller of two bounds: the longest session fits in maxSize, and
	 * the whole span fits in MAX_VIEW. For example, with maxSize 800 and a longest session of 400,
	 * the scale is 2 pixels per unit unless the span exceeds about 1.07e9 units.
	 */
	void updateInfoFromMLStatus(MLStatus status, ChartPane chartPane) {
	    if(status == null) {
		noStatus = true;
		return ;
	    }
	    noStatus = false;
	    long duration = status.getLongestSyncDuration();
	    firstStart = status.getStartTime();
	    lastEnd = status.getEndTime();
	    widthScale = Math.min(
		maxSize/(double)duration, MAX_VIEW/(lastEnd - firstStart));
	}
    }

    private int _previousRowHeight = 0;
    private boolean _paused;

    ChartPane() {
	setLayout(new ChartPaneLayout.DefUIResource());
	_chartInfo = new ChartInfo(getToolkit());
	_paused = false;
	getHorizontalScrollBar().addMouseListener(this);
	getVerticalScrollBar().addMouseListener(this);
	setBackground(SystemColor.control);


    }

    void initialize(SelectionManager selMan) {
	WorkerView worker = new WorkerView(selMan, _chartInfo, this);
	JScrollBar hSB = getHorizontalScrollBar();
	if (Platform.isMacOS()) {
	    setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	    setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
	}
	worker.initialize();
	
	worker.setMinimumSize(new Dimension(30,30));

	createRulers();
	addComponentListener(this);
	hSB.addComponentListener(this);
	setViewportView(worker);
	((ChartPaneLayout) getLayout()).syncWithScrollPane(this);
	setProperties();
	_list = worker;

	hSB.setUnitIncrement(5);
    }
    VChartRuler getVRuler() {
        return _vRuler;
    }

    /**
     * When the status is cleared, the view is first moved using the old status, while ChartInfo
     * still holds its range. The row count is read from _rowAssigner, so setRowAssigner must
     * already have been called.
     */
    void setWorkerData(MLStatus status) {
	if (status == null &&  _status != null)
	{
	    moveViewTo(_status.getStartTime(), _status.getDuration());
	}	
	_status = status;
	_chartInfo.updateInfoFromMLStatus(status, this);
	_chartInfo.rowCount = _rowAssigner.getRowCount();
	_list.setWorkerData(status);
	updateHeights();
	_hRuler.setWorkerViewForRuler(_list);
	_vRuler.setWorkerViewForRuler(_list);
	_list.invalidate();
	validate();
    }

    /**
     * Does anything only when newEnd extends the chart. While the status is still changing and the
     * chart is not paused, the view keeps its width and slides so its right edge sits at newEnd,
     * following live data. When paused, moveViewTo is called only to raise a zoom that has fallen
     * below the minimum duration.
     */
    void updateGUI(long newEnd) {
	MLStatus status = _status;
	ChartInfo chartInfo = _chartInfo;
	boolean doUpdateScreen = true;

	if(status != null && newEnd > chartInfo.lastEnd) {
	    chartInfo.lastEnd = newEnd;
	    status.setEndTime(newEnd);
	    if(status.isChanging()) {
		long oldDuration = getViewDuration();
		if(!_paused) {
		    moveViewTo(newEnd - oldDuration, oldDuration) ;
		    // moveViewTo already revalidates, so the repaint below is skipped.
		    doUpdateScreen = false;
		}else {
		    long minDuration = getMinimumDuration(); 
		    if (oldDuration < minDuration)
		    {
			moveViewTo(getViewStartTime(), oldDuration) ;
			doUpdateScreen = false;
		    }else {
			_hRuler.updateChartInfo();
		    }
		}
	    }else {
		_hRuler.updateChartInfo();
	    }
	    updateHeights();
	}
	if(doUpdateScreen) {
	    _list.invalidate();
	    validate();
	}
    }

    /**
     * Falls back to the minimum heights, so the chart scrolls vertically, when there are no rows,
     * no visible height, or the rows would not fit. Otherwise each row gets an equal share of the
     * height, and the bar is rowHeight*100/(100+barGap) rounded. For example, rowHeight 30 and
     * barGap 20 give a bar of 25 and a top space of (30-25+1)/2 = 3.
     */
    void updateHeights() {
	ChartInfo chartInfo = _chartInfo;
	ChartUI chartUI = MLMonitor.settings.getChartUI();
	int rowCount = _chartInfo.rowCount;

	int barMinHeight = chartUI.getBarMinHeight();
	int barGap = chartUI.getBarGap();
	int rowMinHeight = chartUI.getRowMinHeight();
	int availHeight = getAvailableDrawingHeight();
	int rowHeight;
	int barHeight;

	if(rowCount == 0 || availHeight == 0 || rowMinHeight*rowCount > availHeight) {
	    rowHeight = rowMinHeight;
	    barHeight = barMinHeight;
	}else{
	    rowHeight = availHeight/rowCount;
	    barHeight = (200 * rowHeight + (100 + barGap))/(2 * (100 + barGap));
	}

	chartInfo.rowTopSpace = (rowHeight - barHeight + 1)/2 ;
	chartInfo.rowHeight= rowHeight;
	chartInfo.barHeight= barHeight;
	updateScrollIncrement();
    }

    void setProperties() {
	ChartUI chartUI = MLMonitor.settings.getChartUI();
	if(chartUI.isHRulerShowing()) {
	    setColumnHeaderView(_hRuler);
	}else{
	    setColumnHeaderView(null);
	}        
	if(chartUI.isVRulerShowing()) {
	    setRowHeaderView(_vRuler);
	}else{
	    setRowHeaderView(null);
	}

	// _list is null until initialize runs. The chart is relaid out only when the configured
	// minimum row height differs from the last one applied.
	if (_list != null) {
	    int rowHeight =  chartUI.getRowMinHeight();

	    if (_previousRowHeight != rowHeight){

		/* Row height changed: recompute heights and relayout the chart. */
		updateHeights();
		_list.invalidateAll();
		_list.invalidate();
		_previousRowHeight = rowHeight;
	    }
	}
    }

    public void selectSession(SyncSession selection) {
	_list.selectSession(selection);
    }

    public void deselectSession() {
	_list.deselectSession();
    }

    public SyncSession getSelection() {
	return _list.getSelection();
    }

    private void createRulers() {
	_hRuler = new HChartRuler(_chartInfo, this);
	_vRuler = new VChartRuler(_chartInfo, this);
    }

    private void updateScrollIncrement() {
	JScrollBar vSB = getVerticalScrollBar();
	if(vSB != null) {
	    vSB.setUnitIncrement(_chartInfo.rowHeight);
	}
    }

    /**
     * The viewport extent shrinks when the horizontal scrollbar is shown, which is why that
     * scrollbar's show and hide events recompute heights.
     */
    public int getAvailableDrawingHeight() {
	Dimension s = getViewport().getExtentSize();
	return s.height;
    }

    public void addSyncSession(SyncSession entry) {
	_list.addSyncSession(entry);
    }

    void setPaused(boolean paused) {
	_paused = paused;
    }

    /**
     * Needs _list, so initialize must have run. On the first call this only registers the
     * listener; a later call moves the listener off the old assigner and relays out with the new
     * row count.
     */
    public void setRowAssigner(RowAssigner rowAssigner) {
	RowAssigner old = _rowAssigner;
	_rowAssigner = rowAssigner;
	rowAssigner.addListener(this);
	_list.setRowAssigner(rowAssigner);
	if(old != null) {
	    old.removeListener(this);
	    _chartInfo.rowCount = rowAssigner.getRowCount();
	    updateHeights();
	    _list.invalidateAll();
	    _list.invalidate();
	    _vRuler.updateChartInfo();
	    _vRuler.repaint();
	    validate();
	}
    }

    public void rowCountChanged(int newRowCount) {
	_chartInfo.rowCount = newRowCount;
	updateHeights();
	((WorkerViewLayout) _list.getLayout()).updateRowNumbers(_rowAssigner);
	_list.invalidateAll();
	_list.invalidate();
	_vRuler.updateChartInfo();
	_vRuler.repaint();
	validate();
    }

    public void componentResized(ComponentEvent e) {
	if (e.getComponent() == this) {
	    updateHeights();
	    _list.invalidateAll();
	    _list.invalidate();
	    _vRuler.invalidate();
	    _vRuler.repaint();
	    validate();
	    repaint();
	}
    }

    public void componentMoved(ComponentEvent e) {}

    /**
     * Showing or hiding the horizontal scrollbar changes the viewport height, so the row heights
     * are recomputed.
     */
    public void componentShown(ComponentEvent e) {
	if (e.getComponent() == getHorizontalScrollBar()) {
	    updateHeights();
	    _list.invalidateAll();
	    _list.invalidate();
	    _vRuler.invalidate();
	    _vRuler.repaint();
	    validate();
	    repaint();
	}
    }

    public void componentHidden(ComponentEvent e) {
	if (e.getComponent() == getHorizontalScrollBar()) {
	    updateHeights();
	    _list.invalidateAll();
	    _list.invalidate();
	    _vRuler.invalidate();
	    _vRuler.repaint();
	    validate();
	    repaint();
	}
    }

    /**
     * Converts the scrollbar pixel offset back to time. For example, a value of 200 at 2 pixels
     * per unit gives firstStart + 100.
     */
    long getViewStartTime() {
	ChartInfo info = _chartInfo;
	JScrollBar hSB = getHorizontalScrollBar();
	return info.firstStart + (long)(hSB.getValue()/info.widthScale);
    }

    long getViewDuration() {
	ChartInfo info = _chartInfo;
	return (long)Math.ceil(getHorizontalScrollBar().getVisibleAmount()/info.widthScale);
    }	

    /**
     * The smallest visible duration for which the full span, at visibleAmount/duration pixels per
     * unit, stays within MAX_VIEW, and never below 5. For example, 1000 visible pixels over a span
     * of 1e9 give ceil(465.7) = 466.
     */
    long getMinimumDuration() {
    	final long minimumDuration = 5;
	long newDuration = minimumDuration;
	MLStatus status = _status;
	if (status != null)
	{
	    // smallest duration whose chart width still fits in an int
	    newDuration = Math.max(minimumDuration, (long) Math.ceil(
		(double)getHorizontalScrollBar().getVisibleAmount() * status.getDuration() / MAX_VIEW)); 
	}
	return newDuration;
    }

    /**
     * Zooms so that duration fills the visible width, then scrolls to startTime. For example, 800
     * visible pixels over a duration of 400 give a scale of 2; a span of 10000 makes the worker
     * view and scrollbar maximum 20000, and a start of firstStart+1000 gives a scrollbar value of
     * 2000. The scrollbar maximum must be raised before its value is set, or the value would be
     * clamped to the old range.
     */
    void moveViewTo(long startTime, long duration) {
	ChartInfo info = _chartInfo;
	JScrollBar hSB = getHorizontalScrollBar();
	long chartStartTime = info.firstStart;
	long chartDuration = info.lastEnd - chartStartTime;
	long newDuration = duration;

	long minimumDuration = getMinimumDuration(); 
	
	if (duration < minimumDuration)
	{
	    newDuration = minimumDuration;
	    Dbg.println("ChartPane: Adjusted zoom to prevent integer overflow, Duration " +
	    			duration + "->" + newDuration);
	}

	double ws = hSB.getVisibleAmount()/(double)(newDuration);
	info.widthScale = ws;
	int newSize = (int)Math.ceil(ws * chartDuration);
	_hRuler.updateChartInfo();
	Dimension size = _list.getSize();
	size.width = newSize;
	_list.setSize(size);
	hSB.setMaximum(newSize);

	Dbg.wassert( Math.round(ws *(startTime - chartStartTime)) <= Integer.MAX_VALUE);
	hSB.setValue((int) Math.round(ws *(startTime - chartStartTime)));
	_vRuler.updateChartInfo();
	_vRuler.repaint();
	_list.invalidateAll();
	_list.invalidate();
	hSB.invalidate();
	hSB.repaint();
	validate();
    }

    /**
     * x and w are fractions of the full time span, and y is a fraction of the vertical scrollbar
     * maximum; h is not used.
     */
    public void moveTo(float x, float y, float w, float h) {
	JScrollBar vSB = getVerticalScrollBar();
	ChartInfo info = _chartInfo;
	vSB.setValue((int)(y * vSB.getMaximum()));
	double fullDuration = info.lastEnd - info.firstStart;
	moveViewTo(info.firstStart + (long)(x * fullDuration), (long)(w * fullDuration));
    }
    public void moveViewToSelection() {
	_list.moveViewToSelection();
    }

    /**
     * The mouse listener is attached to both scrollbars, so clicking or pressing them moves
     * keyboard focus to this pane.
     */
    public void mouseClicked(MouseEvent e) {
	requestFocusInWindow();
    }

    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {
	requestFocusInWindow();
    }
    public void mouseReleased(MouseEvent e) {}
}
