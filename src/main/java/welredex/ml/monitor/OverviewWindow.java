/*
 * A non-modal, resizable dialog that hosts an OverviewPane in its centre. The pane is created only
 * in display(), so a row assigner, status or scroll panes handed in before then are stored and
 * forwarded once the pane exists. The window's geometry is read from the shared settings in
 * display() and written back in fini(), which then tears the window down.
 */
package welredex.ml.monitor;

// A floating window that shows an OverviewPane.

class OverviewWindow extends javax.swing.JDialog implements OverviewDisplay {
    private OverviewPane _overviewControl;
    private MainWindow _parent;
    private MoveToScrollPane _chart = null, _graph = null;
    private RowAssigner _rowAssigner;
    private MLStatus _status;

    // ================ settings keys for the window geometry
    private static String PROP_X = "OverviewWindow.x";

    private static String PROP_Y = "OverviewWindow.y";

    private static String PROP_WIDTH = "OverviewWindow.width";

    private static String PROP_HEIGHT = "OverviewWindow.height";

    OverviewWindow(MainWindow parent) {
        // The title comes from the shared resource lookup.
        super(parent, Resources.getMLString("GeneralResources", "40"));
        setModal(false);
        setResizable(true);

        _parent = parent;
    }

    public void display() {
        java.awt.Container contentPane = getContentPane();
        Settings settings = MLMonitor.settings;

        java.awt.Rectangle frame, parentBounds;

        // A fresh pane is built on every call.
        _overviewControl = new OverviewPane();

        // pass on whatever was set before the pane existed.
        if ( _rowAssigner != null ) {
            _overviewControl.setRowAssigner(_rowAssigner);
        }

        if ( _status != null ) {
            _overviewControl.setData(_status);
        }

        if ( _chart != null ) {
            _overviewControl.startListeningToScrolls(_chart, _graph);
            // Clearing the buffered chart pane stops setData from registering the same scroll bars
            // a second time.
            _chart = null;
        }

        contentPane.add(_overviewControl, java.awt.BorderLayout.CENTER);

        // by default place the window along the bottom of the main window;
        // this is overridden if previous geometry is known
        parentBounds = _parent.getBounds();
        // 20% of parent's height ...
        final double OVERVIEW_SIZE = 0.20;
        // For example, a parent 500 pixels tall gives a window 100 pixels tall, placed at the
        // parent's y plus 400, spanning the parent's full width.
        int YYHeight = (int) (OVERVIEW_SIZE * parentBounds.height);

        java.awt.Rectangle posTemp = new java.awt.Rectangle(parentBounds.x,
                                         parentBounds.y + parentBounds.height  - YYHeight,
                                         parentBounds.width, YYHeight);

        // Each of the four stored values falls back on its own to the matching default, so a
        // partly saved geometry mixes saved and default values.
        frame =  new java.awt.Rectangle(settings.getIntProperty(PROP_X, posTemp.x),
                         settings.getIntProperty(PROP_Y, posTemp.y),
                         settings.getIntProperty(PROP_WIDTH, posTemp.width),
                         settings.getIntProperty(PROP_HEIGHT, posTemp.height));

        // the geometry is saved when the window is closed.
        setBounds(frame);

        // Adjusts the bounds so that saved coordinates from a different screen layout still leave
        // the window on screen.
        com.sybase.util.UIUtils.ensureWindowIsVisible(this);
        setVisible(true);
    }

    public void setData(MLStatus status) {
        // If scroll panes were buffered and the pane now exists, they are registered here once and
        // the buffer is cleared.
        if (_chart != null) {
            if (_overviewControl != null) {
                _overviewControl.startListeningToScrolls(_chart, _graph);
                _chart = null;
            }
        }

        // The status is kept even when the pane is absent, so display() can pass it on later.
        _status = status;
        if (_overviewControl != null ) {
            _overviewControl.setData(status);
        }

    }

    public void stopListeningToScrolls(MoveToScrollPane pane) {
        _overviewControl.stopListeningToScrolls(pane);
    }

    public void startListeningToScrolls(MoveToScrollPane chart,
                                        MoveToScrollPane graph) {
        if ( _overviewControl != null ) {
            _overviewControl.startListeningToScrolls(chart, graph);
        } else {
            // Buffered until display() creates the pane; only the chart pane is checked later, so
            // the graph pane is forwarded along with it.
            _chart = chart;
            _graph = graph;
        }
    }

    public void fini(java.awt.event.WindowListener listener) {
        removeWindowListener(listener);
        // The geometry is saved only when display() has run; otherwise only the listener is
        // removed and the dialog disposed.
        if (_overviewControl != null) {
            // save the window geometry.
            Settings settings = MLMonitor.settings;
            java.awt.Rectangle  geom = getBounds();

            settings.setIntProperty(PROP_X, geom.x);
            settings.setIntProperty(PROP_Y, geom.y);
            settings.setIntProperty(PROP_WIDTH,geom.width);
            settings.setIntProperty(PROP_HEIGHT,geom.height);

            _overviewControl.fini(listener);
            com.sybase.util.DialogUtils.removeComponents(getContentPane());
        }

        _chart = null;
        _graph = null;

        dispose();
    }  // fini

    public boolean isEmbedded() { return false; }

    public java.awt.Component getComponent() { return this; }

    public void refreshDisplay() { if ( _overviewControl != null ) {
            _overviewControl.repaint(); }
    }

    public void setRowAssigner(RowAssigner rowAssigner) {
        _rowAssigner = rowAssigner;
        if ( _overviewControl != null ) {
            _overviewControl.setRowAssigner(rowAssigner);
        }
    }  // setRowAssigner
}
