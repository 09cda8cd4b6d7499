/*
 * Builds and arranges the monitor's child views (sync table, chart, graph and overview) inside
 * three nested vertical split panes, and keeps them in step with one shared MLStatus.
 * initPreDisplay creates the panes that the settings enable, then initPostDisplay finishes the
 * setup once the window is visible; the toggle methods later add or remove a pane and lay the
 * split panes out again. Status callbacks, zoom, pause and view moves are passed on from here to
 * every pane that exists. Focus events record the focused pane, which decides the border highlight
 * and whether the move methods step through table rows or graph samples.
 */
package welredex.ml.monitor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import com.sybase.util.Dbg;

/*****************************************************************************
**  ChildWindowManager
** 
**      Class to manage all of the child windows: chart, table,
**      graph, overview window...
******************************************************************************
*/
class ChildWindowManager
  implements SelectionManager,
	     WindowListener,
	     MLStatusListener,
	     ComponentListener,
	     FocusListener
{

    /**
     * Owner of the child window pane that the split panes are placed in, and the target of
     * selection and overview-window close notices.
     */
    private MainWindow _mainWindow;
    private ChartPane _chart;
    private GraphPane _graph;
    private OverviewDisplay _overviewDisplay;
    private SyncTable _table;
    private MLStatus _status;
    /**
     * Kept so that a graph created later by toggleGraphDisplay starts in the same paused state as
     * the chart.
     */
    private boolean _paused;
    /**
     * Must be set through setRowAssigner before setNewMLStatus runs, because setNewMLStatus calls
     * it without a null check.
     */
    private RowAssigner _rowAssigner;
    private JComponent _focusPane;	// focused component
    private Border _focusBorder;	// "selected" border
    private Border _emptyBorder;	// "clear" border

    // Split panes
    private JSplitPane _splitter1;
    /**
     * Nesting: _splitter3 holds _splitter2 on top and the embedded overview below; _splitter2
     * holds _splitter1 on top and the chart below; _splitter1 holds the table on top and the graph
     * below.
     */
    private JSplitPane _splitter2;
    private JSplitPane _splitter3;
    /**
     * Default divider width read from a new JSplitPane, used to restore a divider after it was set
     * to 0 to hide an empty split.
     */
    private int _dividerSize;

    /**
     * Height of the outermost existing split pane (or of the chart), recorded after display and
     * whenever split positions are saved.
     */
    private int _lastKnownWindowHeight;

    /**
     * Keys into MLMonitor.settings; the show flags default to true when absent.
     */
    private static final String PROP_SHOW_TABLE = "ShowTable";
    private static final String PROP_SHOW_GRAPH = "ShowGraph";
    private static final String PROP_SHOW_OVERVIEW = "ShowOverview";
    private static final String PROP_GRAPH_OFFSET = "Graph.Offset";
    private static final String PROP_CHART_OFFSET = "Chart.Offset";
    private static final String PROP_OVERVIEW_OFFSET = "Overview.Offset";

    // Factor by which to scale the view range when
    // zooming in or out
    private static final double ZOOM_SCALE = 1.5;

    /**
     * Divider locations in pixels, used when the settings hold no saved offset for that split.
     */
    private static final int DEFAULT_GRAPH_OFFSET = 85;
    private static final int DEFAULT_OVERVIEW_OFFSET = 325;
    private static final int DEFAULT_CHART_OFFSET = 140;

    // *************************************************************************
    // Public methods
    // *************************************************************************

    ChildWindowManager(MainWindow w)
    {
	// Only the window is recorded here; the panes are built later by initPreDisplay.
	_mainWindow = w;
	_paused = false;
	_focusPane = null;
    }

    // Frees resources and drops references to allow the panes
    // to be garbage collected.
    void
    fini()
    {
	// Must run after initPreDisplay, since the chart is used without a null check. The overview is
	// cleaned up first so its split positions are saved while the split panes still exist.
	SyncTable	t = _table;
	ChartPane	c = _chart;
	GraphPane	g = _graph;

	cleanupOverview(c);

	if (t != null) {
	    t.removeComponentListener(this);
	    t.removeFocusListener(this);
	    t.fini();
	    t = null;
	}
	if (g != null) {
	    g.removeComponentListener(this);
	    g.removeFocusListener(this);
	    g.fini();
	    g = null;
	}
	c.removeComponentListener(this);
	c.removeFocusListener(this);
	_chart = null;
	_table = null;
	_graph = null;
	_overviewDisplay = null;
    }

    // Initialize before the GUI is displayed.
    void
    initPreDisplay()
    {
	// Creation order matters: the table exists before chart.initialize, the graph is built on the
	// chart, and the overview is created last because it listens to scrolls of both chart and
	// graph.
	Settings s = MLMonitor.settings;
	if (s.getBoolProperty(PROP_SHOW_TABLE, true)) {
	    _table = new SyncTable(this);
	    _table.addComponentListener(this);
	    _table.addFocusListener(this);
	}
	ChartPane c = new ChartPane();
	c.addComponentListener(this);
	c.addFocusListener(this);
	// The chart must know about the table, so all of the objects
	// must be constructed before calling chart.initialize().
	c.initialize(this);
	_chart = c;

	if (s.getBoolProperty(PROP_SHOW_GRAPH, true)) {
	    GraphPane g = new GraphPane(c);
	    g.initialize();
	    g.addComponentListener(this);
	    g.addFocusListener(this);
	    _graph = g;
	}

	// Layout comes last so that addControls sees every pane that was created.
	destroyAndRecreateOverview();
	layoutChildren();
    }

    // Initialize after the GUI is displayed.
    void
    initPostDisplay()
    {
	// Height and overview display are done only here because they need the realized window; a
	// separate overview window is shown here, and focus goes to the table when present, otherwise
	// to the chart.
	OverviewDisplay od = _overviewDisplay;
	setLastKnownWindowHeight();
	if (od != null)
	    od.display();
	if (_table != null)
	    _table.requestFocusInWindow();
	else {
	    Dbg.wassert(_chart != null);
	    _chart.requestFocusInWindow();
	}
    }

    boolean
    toggleTableDisplay()
    {
	// The returned flag is taken as the previous setting, which the assertion checks against
	// whether a table exists: true means the table is torn down, false means a new one is created
	// and given the current status. The new state is returned.
	boolean	showTable = 
	    MLMonitor.settings.toggleBoolProperty(PROP_SHOW_TABLE);
	SyncTable t = _table;
	Dbg.wassert(t != null == showTable);
	if (showTable) {
	    t.removeComponentListener(this);
	    t.removeFocusListener(this);
	    t.fini();
	    t = null;
	}
	else {
	    t = new SyncTable(this);
	    t.setWorkerData(_status);
	    t.addComponentListener(this);
	    t.addFocusListener(this);
	}
	_table = t;

	layoutChildren();
	_mainWindow.repaint();
	if (t != null)
	    t.requestFocusInWindow();
	else {
	    Dbg.wassert(_chart != null);
	    _chart.requestFocusInWindow();
	}
	// Returns the new state, the inverse of the setting read before the toggle.
	return !showTable;
    }

    boolean
    isTableShowing()
    {
	return MLMonitor.settings.getBoolProperty(PROP_SHOW_TABLE, true);
    }

    boolean
    toggleGraphDisplay()
    {
	// Same pattern as the table toggle; the overview is also pointed at the chart alone, or at the
	// chart and the new graph, so its scroll tracking matches the panes that exist.
	boolean		showGraph = 
	    MLMonitor.settings.toggleBoolProperty(PROP_SHOW_GRAPH);
	GraphPane	g = _graph;
	OverviewDisplay	od = _overviewDisplay;

	Dbg.wassert(g != null == showGraph);
	if (showGraph) {
	    g.removeComponentListener(this);
	    g.removeFocusListener(this);
	    g.fini();
	    g = null;
	    if (od != null)
		od.startListeningToScrolls(_chart, null);
	}
	else {
	    g = new GraphPane(_chart);
	    g.initialize();
	    // A new graph copies the pause flag and the current status so it matches the chart.
	    g.setPaused(_paused);
	    g.setSampleData(_status);
	    g.addComponentListener(this);
	    g.addFocusListener(this);
	    if (od != null)
		od.startListeningToScrolls(_chart, g);
	}
	_graph = g;

	layoutChildren();
	_mainWindow.repaint();
	return !showGraph;
    }

    boolean
    isGraphShowing()
    {
	return MLMonitor.settings.getBoolProperty(PROP_SHOW_GRAPH, true);
    }
    
    boolean
    toggleOverviewDisplay()
    {
	boolean		showOverview = 
	    MLMonitor.settings.toggleBoolProperty(PROP_SHOW_OVERVIEW);
	// The assertion checks that an overview exists exactly when the previous setting was on;
	// redisplayOverview then builds or removes it from the new setting.
	Dbg.wassert(_overviewDisplay != null == showOverview);
	redisplayOverview();
	return !showOverview;
    }

    boolean
    isOverviewShowing()
    {
	return MLMonitor.settings.getBoolProperty(PROP_SHOW_OVERVIEW, true);
    }
    
    void
    setNewMLStatus(MLStatus status)
    {
	// If any property sheets are open, close them down since their
	// data is no longer relevant.
	SamplePropertySheet.closePropertySheets();
	SyncPropertySheet.closePropertySheets();

	// The views are detached from the old status only when both the old and new statuses are
	// non-null. All views, including the row assignments, are then connected to the new status,
	// which may be null.
	if (_status != null && status != null) {
	    // Disconnect the views currently connected to the old status.
	    _chart.setWorkerData(null);
	    if (_table != null) 
		_table.setWorkerData(null);
	    if (_overviewDisplay != null)
		_overviewDisplay.setData(null);
	    if (_graph != null)
		_graph.setSampleData(null);
	}
	_status = status;

	// Compute starting set of row assignments.
	_rowAssigner.initialize(status);

	_chart.setWorkerData(status);
	if (_table != null)
	    _table.setWorkerData(status);
	if (_overviewDisplay != null)
	    _overviewDisplay.setData(status);
	if (_graph != null)
	    _graph.setSampleData(status);

	// The manager registers for status events so that new sessions and samples reach the views
	// through the MLStatusListener methods below.
	if (status != null)
	    status.addListener(this);
    }

    void
    refreshDisplay(boolean redisplayOverview, boolean updateColumns)
    {
	// If the properties have changed, update the data
	// structures of the displays as needed.
	_chart.setProperties();
	if (_graph != null)
	    _graph.setProperties();
	if (redisplayOverview)
	    this.redisplayOverview();
	if (updateColumns && _table != null) {
	    _table.updateColumns();
	}
    }

    void
    updateReplacementPolicy()
    {
	if (_table != null)
	    _table.updateReplacementPolicy();
    }

    // SelectionManager method
    public void
    selectionChanged(int objectType, SyncSession syncSession)
    {
	// Type 1 makes the chart select the session and type 2 makes the table select it (when
	// present); any other value is only logged. The main window is notified in every case.
	SyncTable t = _table;
	ChartPane c = _chart;
	if (objectType == 1) {
	    c.selectSession(syncSession);
	}
	else if (objectType == 2) {
	    if (t != null)
		t.selectSession(syncSession);
	}
	else
	    Dbg.println("*** Assertion:  unknown object source.");
	_mainWindow.selectionChanged();
    }

    public void
    moveFirst()
    {
	SyncTable	t = _table;
	// Chart focus also navigates by table rows, so with chart focus and no table nothing moves.
	// Graph focus navigates by sample id.
	if (_focusPane == _table || _focusPane == _chart) {
	    if (t != null && t.getRowCount() > 0) {
		t.changeSelection(0, 0, false, false);
	    }
	}
	else if (_focusPane == _graph) {
	    // First sample by definition has id == _graph.getFirstSampleId.
	    _graph.selectSample(_graph.getFirstSampleId());
	}
    }

    public void
    movePrevious()
    {
	SyncTable	t = _table;
	if (_focusPane == _table || _focusPane == _chart) {
	    if (t != null && t.getRowCount() > 0) {
		// Stepping back wraps: with no selection it jumps to the last row, and from row 0 it goes
		// to the last row, e.g. 5 rows at row 0 selects row 4.
		int sel = t.getSelectedRow();
		if (sel == -1)
		    moveLast();
		else if (sel == 0)
		    t.changeSelection(t.getRowCount() - 1, 0, false, false);
		else
		    t.changeSelection(sel - 1, 0, false, false);
	    }
	}
	else if (_focusPane == _graph) {
	    // Graph selection steps down one sample id and wraps to the last id when it would pass the
	    // first, e.g. first id 10 and selected 10 gives 9, which becomes the last id.
	    int sel = _graph.getSelection().getId() - 1;
	    if (sel < _graph.getFirstSampleId())
		sel = _graph.getLastSampleId();
	    _graph.selectSample(sel);
	}
    }

    public void
    moveNext()
    {
	SyncTable	t = _table;
	if ((_focusPane == _table) || (_focusPane == _chart))
	{
	    if (t != null && t.getRowCount() > 0) {
		// Mirror of movePrevious: no selection goes to the first row, and the last row wraps to
		// row 0.
		int sel = t.getSelectedRow();
		if (sel == -1)
		    moveFirst();
		else if (sel == t.getRowCount() - 1)
		    t.changeSelection(0, 0, false, false);
		else
		    t.changeSelection(sel + 1, 0, false, false);
	    }
	}
	else if (_focusPane == _graph) {
	    // Steps up one sample id, wrapping to the first id past the last.
	    int sel = _graph.getSelection().getId() + 1;
	    if (sel > _graph.getLastSampleId())
		sel = _graph.getFirstSampleId();
	    _graph.selectSample(sel);
	}
    }

    public void
    moveLast()
    {
	// With table or chart focus the last table row is selected; with graph focus the last sample
	// id.
	SyncTable	t = _table;
	if ((_focusPane == _table || _focusPane == _chart))
	{
	    if (t != null && t.getRowCount() > 0)
		t.changeSelection(t.getRowCount() - 1, 0, false, false);
	}

	else if (_focusPane == _graph) {
	    _graph.selectSample(_graph.getLastSampleId());
	}
    }

    // *************************************************************************
    // Private methods
    // *************************************************************************


    private void
    destroyAndRecreateOverview()
    {
	// Attached layout uses an OverviewPane embedded in _splitter3 and tracked for resizes;
	// otherwise an OverviewWindow is used, with this class listening for its close. Either way any
	// existing overview is cleaned up first and the row assigner is passed on if one is set.
	ChartPane		c = _chart;
	GraphPane		g = _graph;
	OverviewDisplay		od = _overviewDisplay;
	Settings		s = MLMonitor.settings;
	OverviewDisplayUI	ui = s.getOverviewDisplayUI();

	// Any existing overview is destroyed and a new one is created.
	if (s.getBoolProperty(PROP_SHOW_OVERVIEW, true)) {
	    if (ui.isOverviewAttached()) {
		if (od != null) {
		    cleanupOverview(c);
		    od = null;
		}
		od = new OverviewPane();
		od.getComponent().addComponentListener(this);
		if (_rowAssigner != null)
		    od.setRowAssigner(_rowAssigner);
	    }
	    else {
		if (od != null) {
		    cleanupOverview(c);
		    od = null;
		}
		od = new OverviewWindow(_mainWindow);
		if (_rowAssigner != null)
		    od.setRowAssigner(_rowAssigner);
		((OverviewWindow)od).addWindowListener(this);
	    }
	    // The graph may be null here; the overview is then told to track scrolls of the chart
	    // alone.
	    od.startListeningToScrolls(c, g);
	}
	else {
	    // When the overview is switched off, only cleanup happens and the field ends up null.
	    cleanupOverview(c);
	    od = null;
	}
	_overviewDisplay = od;
    }

    private void
    redisplayOverview()
    {
	destroyAndRecreateOverview();
	OverviewDisplay	od = _overviewDisplay;

	// A separate window is shown explicitly, while an embedded overview appears through the
	// layout. paintAll forces an immediate repaint, and the data is handed over only after
	// painting.
	if (od != null) {
	    layoutChildren();
	    if (!od.isEmbedded())
		od.display();
	    // Force the components to paint themselves now.
	    Graphics gr = _mainWindow.getGraphics();
	    _mainWindow.paintAll(gr);
	    // getGraphics can return null when the window is not displayable, so disposal is guarded.
	    if (gr != null)
		gr.dispose();
	    od.setData(_status);
	}
	else {
	    layoutChildren();
	    Graphics gr = _mainWindow.getGraphics();
	    _mainWindow.paintAll(gr);
	    if (gr != null)
		gr.dispose();
	}
    }

    private void
    cleanupOverview(ChartPane c)
    {
	// Divider positions are saved before the overview is removed, but only once the split panes
	// exist, since writeSplitLocations reads all three.
	OverviewDisplay	od = _overviewDisplay;

	if (_splitter3 != null)
	    writeSplitLocations();
	if (od != null) {
	    if (c != null) {
		// The chart can be null during shutdown paths, so scroll unlinking is skipped then.
		od.stopListeningToScrolls(c);
	    }
	    od.getComponent().removeFocusListener(this);
	    od.fini(this);
	    od.getComponent().removeComponentListener(this);
	    od = null;
	    _overviewDisplay = od;
	}
    }

    private void
    layoutChildren()
    {
	// Split panes are built once and then reused; each later call only refills their slots.
	if ((_splitter1 == null) 
	    || (_splitter2 == null) 
	    || (_splitter3 == null)) 
	{
	    createSplitPanes();
	}
	addControls();
	// setBorders reads the chart from _splitter2's bottom slot, so it needs the components placed
	// first.
	setBorders();	// call after adding components
    }

    private void
    createSplitPanes()
    {
	Container	pane = _mainWindow.getChildWindowPane();
	// Whatever was in the child pane is cleared so only the new split pane tree remains.
	pane.removeAll();

	// _splitter1 starts empty; addControls fills its table and graph slots as needed.
	_splitter1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, null, null);
	_splitter1.setBorder(null);
	_splitter2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, _splitter1, _chart);
	_splitter2.setBorder(null);

	_splitter3 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, _splitter2, null);
	// Captured before any divider is set to 0 so the original width can be restored.
	_dividerSize = _splitter1.getDividerSize();
	pane.add(_splitter3, "Center");
    }

    private void
    addControls()
    {
	SyncTable	t = _table;
	boolean		hasTable = t != null;
	GraphPane	g = _graph;
	boolean		hasGraph = g != null;
	OverviewDisplay	od = _overviewDisplay;
	boolean		overviewEmbedded = (od != null) && od.isEmbedded();
	Settings	settings = MLMonitor.settings;
	JSplitPane	s1 = _splitter1; 
	JSplitPane	s2 = _splitter2; 
	JSplitPane	s3 = _splitter3;

	// Each split follows the same rule: when a pane appears in an empty slot it is inserted and
	// its divider size and saved offset are restored; when a pane is absent its current divider
	// location is saved to settings, the slot is cleared and the divider hidden with size 0.
	if (overviewEmbedded) {
	    if (s3.getBottomComponent() == null) {
		s3.setBottomComponent(od.getComponent());
		s3.setDividerSize(_dividerSize);
		s3.setDividerLocation(settings.getIntProperty(PROP_OVERVIEW_OFFSET, 
							    DEFAULT_OVERVIEW_OFFSET));
	    }
	}
	else {
	    if (s3.getBottomComponent() != null) {
		settings.setIntProperty(PROP_OVERVIEW_OFFSET, 
					s3.getDividerLocation());
		s3.setBottomComponent(null);
	    }
	    s3.setDividerSize(0);
	}

	// With neither table nor graph, _splitter1 is detached from _splitter2 and the chart fills the
	// split.
	if (!hasTable && !hasGraph) {
	    if (s2.getTopComponent() != null) {
		settings.setIntProperty(PROP_CHART_OFFSET, 
					s2.getDividerLocation());
		s2.setTopComponent(null);
	    }
	    s2.setDividerSize(0);
	}
	else {
	    if (s2.getTopComponent() == null) {
		s2.setTopComponent(s1);
		s2.setDividerSize(_dividerSize);
	    }
	    // The chart offset is reapplied on every layout while table or graph exists, not only when
	    // _splitter1 is reinserted.
	    s2.setDividerLocation(settings.getIntProperty(PROP_CHART_OFFSET, 
							  DEFAULT_CHART_OFFSET));
	}

	if (hasGraph) {
	    if (s1.getBottomComponent() == null) {
		s1.setBottomComponent(g);
		s1.setDividerSize(_dividerSize);
		s1.setDividerLocation(settings.getIntProperty(PROP_GRAPH_OFFSET, 
							      DEFAULT_GRAPH_OFFSET));
	    }
	}
	else {
	    if (s1.getBottomComponent() != null) {
		// The graph offset is saved only while both halves of _splitter1 are filled, so a
		// one-sided split does not overwrite the stored position.
		if (s1.getTopComponent() != null)
		    settings.setIntProperty(PROP_GRAPH_OFFSET, 
					    s1.getDividerLocation());
		s1.setBottomComponent(null);
	    }
	    s1.setDividerSize(0);
	}

	if (hasTable) {
	    if (s1.getTopComponent() == null) {
		s1.setTopComponent(t.getComponent());
		s1.setDividerSize(_dividerSize);
		// The table and graph share one stored offset, the position of _splitter1's divider.
		s1.setDividerLocation(settings.getIntProperty(PROP_GRAPH_OFFSET, 
							      DEFAULT_GRAPH_OFFSET));
	    }
	}
	else {
	    if (s1.getTopComponent() != null) {
		if (s1.getBottomComponent() != null)
		    settings.setIntProperty(PROP_GRAPH_OFFSET, 
					    s1.getDividerLocation());
		s1.setTopComponent(null);
	    }
	    s1.setDividerSize(0);
	}
    }

    private void
    setBorders()
    {
	if (_focusBorder == null) {
	    // Both borders wrap the chart's existing border with a 2-pixel matte edge that differs
	    // only in colour, so moving the focus changes no component's size. They are built on the
	    // first call only.
	    Border emptyBorder = ((JComponent)_splitter2.getBottomComponent()).getBorder();
	    _focusBorder = new CompoundBorder(emptyBorder,
					      BorderFactory.createMatteBorder(2,2,2,2,SystemColor.textHighlight));
	    _emptyBorder = new CompoundBorder(emptyBorder,
					      BorderFactory.createMatteBorder(2,2,2,2,SystemColor.control));
	}
	
	// Every pane is reset to the plain border, then the focused one gets the highlight. The
	// table's border goes on its component rather than on the table itself.
	if (_table != null)
	    _table.getComponent().setBorder(_emptyBorder);
	if (_graph != null)
	    _graph.setBorder(_emptyBorder);
	_chart.setBorder(_emptyBorder);

	if ((_focusPane == _table) && (_table != null))
	    _table.getComponent().setBorder(_focusBorder);
	else if (_focusPane != null)
	    _focusPane.setBorder(_focusBorder);
    }

    private void
    writeSplitLocations()
    {
	JSplitPane	s1 = _splitter1; 
	JSplitPane	s2 = _splitter2; 
	JSplitPane	s3 = _splitter3;
	Settings	s = MLMonitor.settings;
	// Persists all three dividers and refreshes the recorded height; callers must ensure the split
	// panes exist.
	s.setIntProperty(PROP_GRAPH_OFFSET, s1.getDividerLocation());
	s.setIntProperty(PROP_CHART_OFFSET, s2.getDividerLocation());
	s.setIntProperty(PROP_OVERVIEW_OFFSET, s3.getDividerLocation());
	setLastKnownWindowHeight();
    }

    private void
    setLastKnownWindowHeight()
    {
	// Uses the outermost split pane that exists, falling back to the chart's height.
	if ( _splitter3 != null )
	    _lastKnownWindowHeight = _splitter3.getHeight();
	else if ( _splitter2 != null )
	    _lastKnownWindowHeight = _splitter2.getHeight();
	else if ( _splitter1 != null )
	    _lastKnownWindowHeight = _splitter1.getHeight();
	else
	    _lastKnownWindowHeight = _chart.getHeight();
    }

    public boolean
    getPaused()
    {
	return _paused;
    }

    public void 
    setPaused(boolean paused)
    {
	// Applied to the chart and any graph, and stored for graphs created later.
	_chart.setPaused(paused);
	if (_graph != null)
	    _graph.setPaused(paused);
	_paused = paused;
    }

    public void
    setRowAssigner(RowAssigner a)
    {
	_rowAssigner = a;

	// Build a starting set of row assignments based
	// on the current status, if any
	a.initialize(_status);

	if (_overviewDisplay != null)
	    _overviewDisplay.setRowAssigner(a);
	_chart.setRowAssigner(a);

    }

    // *************************************************************************
    // Implementation of WindowListener interface
    // *************************************************************************

    /**
    *  Called when window is in the process of being closed.
    */
    public void
    windowClosing(WindowEvent we)
    {
	// Only OverviewWindow instances register this listener, so a close here comes from the
	// separate overview window and the main window handles it.
	_mainWindow.closeOverviewWindow();
    }

    /**
    *  Called the first time a window is made visible.
    */
    public void
    windowOpened(WindowEvent we)
    {
    }

    /**
    *  Called after window is closed.
    */
    public void
    windowClosed(WindowEvent we)
    {
	}

    public void
    windowIconified(WindowEvent we)
    {
    }

    /**
    *  Called when a window is deiconized.
    */
    public void
    windowDeiconified(WindowEvent we)
    {
    }

    public void
    windowActivated(WindowEvent we)
    {
    }

    /**
    *  Called when base window loses user focus.
    */
    public void
    windowDeactivated(WindowEvent we)
    {
    }

    // *************************************************************************
    // Implementation of ComponentListener interface
    // *************************************************************************

    public void
    componentHidden(ComponentEvent ce)
    {
    }

    public void
    componentMoved(ComponentEvent ce)
    {
    }

    public void
    componentShown(ComponentEvent ce)
    {
    }

    /*
    **  Set the resize weights so the split panes keep their
    **  current proportions when the window is resized.
    */
    public void
    componentResized(ComponentEvent ce)
    {
	// Each resize weight is set to the share of height the top side of its split currently holds,
	// so extra space is divided in the same proportions. Each inner split's share is taken from
	// the height left by the outer ones.
	int	windowHeight = _splitter3.getHeight();
	int	componentHeight;
	double	weight3, weight2, weight1;

	if (_splitter3.getBottomComponent() == null)
	    weight3 = 1.0;
	else {
	    componentHeight = _splitter3.getBottomComponent().getHeight();
	    weight3 = 1.0 - (double)componentHeight / (double)windowHeight;
	}
	if (_splitter2.getBottomComponent() == null)
	    weight2 = 1.0;
	else {
	    componentHeight = _splitter2.getBottomComponent().getHeight();
	    // Example with height 600 and overview height 150: weight3 = 1 - 150/600 = 0.75; chart
	    // height 225 gives weight2 = 1 - 225/450 = 0.5; graph height 90 gives weight1 = 1 - 90/225
	    // = 0.6.
	    weight2 = 1.0 - (double)componentHeight / (windowHeight * weight3);
	}
	if (_splitter1.getBottomComponent() == null)
	    weight1 = 1.0;
	else {
	    componentHeight = _splitter1.getBottomComponent().getHeight();
	    weight1 = 1.0 - (double)componentHeight / (windowHeight * weight3 * weight2);
	}
	_splitter1.setResizeWeight(weight1);
	_splitter2.setResizeWeight(weight2);
	_splitter3.setResizeWeight(weight3);
    }

    // *************************************************************************
    // Implementation of MLStatusListener interface
    // *************************************************************************

    public void
    newSyncSession(SyncSession session)
    {
	// The watch manager is updated first; the chart always gets the session and the table only
	// when present.
	WatchManager.instance.updateSyncSession(session);
	_chart.addSyncSession(session);
	if (_table != null)
	    _table.addSyncSession(session);
    }

    public void
    syncReplaced(SyncSession oldSession, SyncSession newSession)
    {
	WatchManager.instance.updateSyncSession(newSession);
	// The chart adds the new session, while the table swaps it in place of the old one.
	_chart.addSyncSession(newSession);
	if (_table != null)
	    _table.replaceSyncSession(oldSession, newSession);
    }
	
    public void
    sampleReceived(long timestamp)
    {
	// The chart, overview and table refresh first; only the graph needs the matching sample
	// interval.
	_chart.updateGUI(timestamp);
	if (_overviewDisplay != null)
	    _overviewDisplay.refreshDisplay();
	if (_table != null)
	    _table.doUpdates();
	if (_graph != null) {
	    // Find the interval that ends at time <timestamp>, and
	    // pass it to the graph display.
	    SampleInterval si = null;
	    // The search starts at the newest interval and walks back while the interval ends after
	    // the timestamp, leaving si at the first interval that ends at or before it, or at the
	    // oldest one if none does.
	    List intervals = _status.getSampleIntervals();
	    int lastIndex = intervals.size() - 1;
	    si = (SampleInterval)intervals.get(lastIndex);
	    long siEndTime = si.getEndTime();
	    if (siEndTime != timestamp) {
		int idx = lastIndex - 1;
		while ((idx >= 0) && (siEndTime > timestamp)) {
		    si = (SampleInterval)intervals.get(idx);
		    --idx;
		    siEndTime = si.getEndTime();
		}
		if (siEndTime == timestamp)
		    ;
	    }

	    _graph.addSampleInterval(si);	// TODO:  Ensure this is the right one
	    _graph.updateGUI(timestamp);
	}
    }

    long
    getViewStartTime()
    {
	// The chart holds the current view; these getters and moveViewTo keep any graph on the same
	// time range.
	return _chart.getViewStartTime();
    }

    long
    getViewDuration()
    {
	return _chart.getViewDuration();
    }

    long
    getMinimumDuration()
    {
	return _chart.getMinimumDuration();
    }

    void
    moveViewTo(long startTime, long duration)
    {
	_chart.moveViewTo(startTime, duration);
	if (_graph != null)
	    _graph.moveViewTo(startTime, duration);
    }

    void
    updateTable()
    {
	if (_table != null)
	    _table.doUpdates();
    }

    void
    zoomIn()
    {
	// Shrinks the view by ZOOM_SCALE around its centre, clamped to the minimum duration; e.g.
	// start 1000 and duration 900 give centre 1450 and duration 600, so the view becomes 1150 to
	// 1750.
	long		viewDuration = getViewDuration();
	long		centerTime = getViewStartTime() + viewDuration / 2;
	long		minDuration = getMinimumDuration();
	long		duration;

	duration = (long)((double)viewDuration / ZOOM_SCALE);
	if (duration < minDuration)
	    duration = minDuration;
	moveViewTo(centerTime - duration / 2, duration);
    }

    void
    zoomOut()
    {
	// Grows the view by ZOOM_SCALE around its centre, then clamps it to the status time span; e.g.
	// start 1150 and duration 600 give duration 900 from 1000, before clamping to the status start
	// and end.
	long		viewDuration = getViewDuration();
	long		centerTime = getViewStartTime() + viewDuration / 2;
	long		duration = viewDuration;

	// Only scale up if the result still fits in a long.
	if (duration < Long.MAX_VALUE / ZOOM_SCALE)
	    duration = (long)((double)duration * ZOOM_SCALE);
	long startTime = centerTime - duration / 2;
	// Requires a current status, since its start and end times bound the view.
	if (startTime < _status.getStartTime())
	    startTime = _status.getStartTime();
	if ((startTime + duration) > _status.getEndTime())
	    duration = _status.getEndTime() - startTime;

	moveViewTo(startTime, duration);
    }

    void
    zoomSelected()
    {
	SyncSession	s = _chart.getSelection();
	Dbg.wassert(s != null);
	long		margin;
	
	// Adds a margin of 1/40 of the session length on each side; e.g. a 4000 session gives margin
	// 100 and a view of 4200 starting 100 before it.
	margin = s.getDuration() / 40;
	moveViewTo(s.getStartTime() - margin, s.getDuration() + 2 * margin);
	_chart.moveViewToSelection();
    }

    boolean
    syncSelected()
    {
	// True when the chart has a selected session, the precondition zoomSelected asserts.
	return _chart.getSelection() != null;
    }

    public void
    focusGained(FocusEvent fe)
    {
	// The source is recorded as _focusPane, which setBorders and the move methods read. The
	// table's highlight goes on its component.
	JComponent	source = (JComponent)fe.getSource();

	if (source == _table)
	    _table.getComponent().setBorder(_focusBorder);
	else
	    source.setBorder(_focusBorder);
	_focusPane = source;
    }

    public void
    focusLost(FocusEvent fe)
    {
	// Only the border is cleared; _focusPane keeps the last focused pane, so navigation still
	// targets it after focus leaves.
	JComponent	source = (JComponent)fe.getSource();

	if (source == _table)
	    _table.getComponent().setBorder(_emptyBorder);
	else
	    source.setBorder(_emptyBorder);
    }
}
