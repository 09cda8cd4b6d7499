package welredex.ml.monitor;

import com.sybase.util.Platform;

// This class is used by the overview window, and also by the main window to
// show a thumbnail of the data display. It provides a scaled graphic that
// shows the displayed portion of the data (outlined). It keeps itself
// synchronized with the scroll bars by being an AdjustmentListener, and it
// moves the outline or moves the display by being a listener for mouse
// moves/clicks.

class OverviewPane extends javax.swing.JComponent
    implements OverviewDisplay, java.awt.event.AdjustmentListener, java.awt.event.MouseListener,
    java.awt.event.MouseMotionListener, RowAssignerListener
{
    // instance variables:
    private MLStatus _status = null;
    private javax.swing.JScrollBar _hScrollbar;
    private javax.swing.JScrollBar _vScrollbar;
    private MoveToScrollPane _chartPane;
    private MoveToScrollPane _graphPane;
    private java.awt.Point _selectOrigin;
    private java.awt.Point _selectPoint;
    private OverviewDisplayUI _ui;
    private boolean _dragging;
    private RowAssigner _rowAssigner;
    private boolean _growBox;
    private static final int GROW_BOX_PADDING = 15;

    // the current outline rectangle, and its state when a drag began.
    private java.awt.Rectangle _overviewRect = null;
    private java.awt.Rectangle _oldOverviewRect;

    // true while the scroll bars are being set from a click, so that the
    // resulting adjustment events don't redraw the outline.
    private boolean _isAdjusting = false;

    // constant definitions.
    private static final int Y_GAP = 3;

    // member variables to maintain drawing heights.
    private int _viewHeight;
    private int _rowHeight;
    private int _barHeight;
    private int _topSpace;

    OverviewPane() {
        // listen to mouse clicks and drags.
        addMouseListener(this);
        addMouseMotionListener(this);
        setFocusable(false);

        _selectOrigin = null;
        _dragging = false;

        // create the rectangles once, so that no new instances are
        // needed in later draws and re-draws.
        _overviewRect = new java.awt.Rectangle();
        _oldOverviewRect = new java.awt.Rectangle();

        _ui = MLMonitor.settings.getOverviewDisplayUI();

        // only Mac OS X knows about a system property stipulating whether
        // or not to show a 'grow' box ("size handle") in a window's
        // lower-right corner.  Users could override the default "false" by
        // passing in -Dapple.awt.showGrowBox=true at the command line.
        _growBox = Platform.isMacOS()
            && System.getProperty("apple.awt.showGrowBox",
                                  "false").equalsIgnoreCase("true" );
    }

    public java.awt.Rectangle getBounds() {
        // this has to be overriden so we don't overlap the resize box in the
        // lower-right hand corner
        java.awt.Rectangle bounds = super.getBounds();

        if ( _growBox ) {
            // leave room for the grow-box-- but we can only assume that the box
            // is as wide as the scroll bar
            if ( _vScrollbar != null ) {
                bounds.setBounds(bounds.x, bounds.y,
                                bounds.width - _vScrollbar.getWidth(),
                                 bounds.height);
            } else {
                bounds.setBounds(bounds.x, bounds.y,
                                bounds.width - GROW_BOX_PADDING, bounds.height);
            }
        }

        return bounds;
    }

    public void startListeningToScrolls(MoveToScrollPane chartPane,
                                        MoveToScrollPane graphPane) {
        javax.swing.JScrollBar hBar = chartPane.getHorizontalScrollBar();
        javax.swing.JScrollBar vBar = chartPane.getVerticalScrollBar();

        if ( hBar != null ) {
            hBar.addAdjustmentListener(this);
            _hScrollbar = hBar;
        }

        if ( vBar != null ) {
            vBar.addAdjustmentListener(this);
            _vScrollbar = vBar;
        }

        _chartPane = chartPane;
        _graphPane = graphPane;
    }  // startListeningToScrolls

    public void stopListeningToScrolls(MoveToScrollPane pane) {
        javax.swing.JScrollBar hBar = pane.getHorizontalScrollBar();
        if ( hBar != null ) {
            hBar.removeAdjustmentListener(this);
            _hScrollbar = null;
        }

        javax.swing.JScrollBar vBar = pane.getVerticalScrollBar();
        if ( vBar != null ) {
            vBar.removeAdjustmentListener(this);
            _vScrollbar = null;
        }

        _graphPane = null;  // paranoid
    }

    // implement OverviewDisplay.

    public void setData(MLStatus status) {
        _status = status;
        // initialise overviewPane
        javax.swing.JScrollBar vBar = _vScrollbar;
        javax.swing.JScrollBar hBar = _hScrollbar;
        if ( vBar != null ) {
            setOverviewVertical(vBar.getVisibleAmount(), vBar.getValue(),
                                vBar.getMaximum());
        }
        if ( hBar != null ) {
            setOverviewHorizontal(hBar.getVisibleAmount(), hBar.getValue(),
                                  hBar.getMaximum());
        }
        repaint();
    }

    public void fini(java.awt.event.WindowListener listener) {
        removeMouseListener(this);
        removeMouseMotionListener(this);
        // give help to the garbage man.
        _status = null;
        _selectOrigin = null;
        _selectPoint = null;
        _overviewRect = null;
    }  // fini

    public boolean isEmbedded() { return true; }

    public java.awt.Component getComponent() { return this; }

    public void display() { }

    public void refreshDisplay() { repaint(); }

    public void setRowAssigner(RowAssigner rowAssigner) {
        RowAssigner oldRowAssigner = _rowAssigner;
        _rowAssigner = rowAssigner;
        rowAssigner.addListener(this);  // listen for changes to the assignment
        if ( oldRowAssigner != null ) {
            oldRowAssigner.removeListener(this);
            repaint();
        }
    }  // setRowAssigner

    // implementation of the RowAssignerListener interface:

    public void rowCountChanged(int rowCount) {
        repaint();
    }


    public void paintComponent(java.awt.Graphics g) {
        super.paintComponent(g);
        MLStatus status = _status; // save a reference locally-- make thread-safe
        java.awt.Rectangle bounds = this.getBounds();
        java.awt.Color profileColour;

        // erase the control with the background color.
        g.setColor(_ui.getBackgroundColor().getColor());
        g.fillRect(0, 0, bounds.width - 1, bounds.height - 1);
        if (status == null) {
            return;
        }
        java.util.List syncSessions = status.getSyncSessions();
        double dXScale = (double) bounds.width / status.getDuration();
        long nStart = status.getStartTime();
        int nRows = _rowAssigner.getRowCount();

        // recalculate convenience values
        updateHeights();

        // cache current values
        int rowHeight = _rowHeight;
        int barHeight = _barHeight;
        int topSpace  = _topSpace;
        int viewHeight= _viewHeight;

        java.util.List watches = WatchManager.instance.getCurrentWatches();
        int wCt = watches.size();
        class ALOSS extends java.util.ArrayList<SyncSession> { }
        ALOSS[] ass = new ALOSS[wCt];

        for (int i = 0; i < wCt; ++i) {
            ass[i] = new ALOSS();
        }

        // group sessions by watch, only extant watches
        for(int i = 0; i < syncSessions.size(); ++i) {
            SyncSession syncSession = (SyncSession)syncSessions.get(i);
            if (syncSession.getWatch() != null)
                ass[syncSession.getWatchNumber()].add(syncSession);
        }

        // draw in reverse order, so that if watch N overlaps with watch N + 1, N
        // will be on top.
        for (int i = wCt - 1; i >= 0; --i) {
            ALOSS as = ass[i];
            int nCount = as.size();
            // watch color
            profileColour = ((Watch)watches.get(i)).getOverviewColor().getColor();
            g.setColor(profileColour);

            // draw syncSessions
            for(int j = 0; j < nCount; ++j) {
                SyncSession syncSession = as.get(j);
                long nBegin = syncSession.getStartTime();
                int nX = (int) Math.floor((nBegin - nStart) * dXScale);
                int nY;
                if (rowHeight > 0) {
                    nY = topSpace + (_rowAssigner.getRowAssignment(syncSession) * rowHeight);
                } else {
                    nY = topSpace + (_rowAssigner.getRowAssignment(syncSession) * viewHeight/nRows);
                }
                int nHeight = barHeight;
                int nWidth = Math.max(1, (int) Math.ceil(dXScale * syncSession.getEstimatedDuration()));

                g.fillRect(nX, nY, nWidth, nHeight);
            }
        }

        drawCurrentPosition(g, _overviewRect);
    }  // paint

    // implement AdjustmentListener.

    public void adjustmentValueChanged(java.awt.event.AdjustmentEvent e) {
        if ( _status == null ) {
            // no data.  nothing to adjust.
            return;
        }

        int max = e.getAdjustable().getMaximum(), vis = e.getAdjustable().getVisibleAmount(),
                value = e.getValue();

        java.awt.Rectangle rect = _overviewRect;
        java.awt.Graphics g = getGraphics();

        // erase the current outline, unless a drag or a click adjustment
        // is in progress.
        if ( !_dragging && !_isAdjusting ) {
            drawCurrentPosition(g, rect);
        }

        if ( e.getSource() == _hScrollbar ) {
            setOverviewHorizontal(vis, value, max);
            if (rect.y < 0) {
                g.dispose();
                return;
            }
        } else {
            setOverviewVertical(vis, value, max);
            if (rect.x < 0 ) {
                g.dispose();
                return;
            }
        }

        // draw the outline in its new place.
        if (!_dragging && !_isAdjusting) {
            drawCurrentPosition(g, rect);
        }
        g.dispose();
    }  // adjustmentValueChanged

    // implement MouseListener

    public void mouseClicked(java.awt.event.MouseEvent arg) {
        requestFocusInWindow();
    }

    public void mousePressed(java.awt.event.MouseEvent arg) {
        _selectOrigin = new java.awt.Point(arg.getX(), arg.getY());
	_oldOverviewRect.setBounds(_overviewRect);

        _selectPoint = null;

        requestFocusInWindow();
    }  // mousePressed

    public void mouseReleased(java.awt.event.MouseEvent arg) {
        java.awt.Graphics g = this.getGraphics();
        java.awt.Rectangle bounds = this.getBounds();
        int startX = _selectOrigin.x, startY = _selectOrigin.y,
                endX = arg.getX(), endY = arg.getY();
        if (!_dragging) {
            setNewLocation(startX, startY);
        } else {
            // was a first mouse-down then a small movement before a mouse-up.
            // treat as a click.
            if (Math.abs(endX - startX) < 2
                    && Math.abs(endY - startY) < 2) {
                _dragging = false;
                setNewLocation(startX, startY);
            } else {
                drawCurrentPosition(g, _overviewRect); // remove old image
                calcOverviewRect(startX, startY, endX,endY);
                _chartPane.moveTo((float) _overviewRect.x/bounds.width,
                                  (float) (_overviewRect.y - Y_GAP) / _viewHeight,
                                  (float) _overviewRect.width / bounds.width,
                                  (float ) _overviewRect.height / _viewHeight);

                if ( _graphPane != null ) {
                    _graphPane.moveTo((float) _overviewRect.x/bounds.width,
                                      (float) (_overviewRect.y - Y_GAP) / _viewHeight,
                                      (float)_overviewRect.width / bounds.width,
                                      (float) _overviewRect.height / _viewHeight);


                }
                drawCurrentPosition(g, _overviewRect); // draw new image

                _dragging = false;
            }
        }
        g.dispose();
    }  // mouseReleased

    public void mouseEntered(java.awt.event.MouseEvent arg) { }

    public void mouseExited(java.awt.event.MouseEvent arg) { }

    // compute the outline rectangle for a drag between the given points,
    // keeping the current height and clipping to the drawing area.
    private void calcOverviewRect(final int startX, final int startY,
                                  final int endX, final int endY) {

        int newX = startX < endX ? startX : endX, newY = startY < endY ? startY : endY,
                maxY = startY < endY ? endY : startY;
        int maxX = startX < endX ? endX : startX;

        int drawingHeight = getDrawingHeight();
        java.awt.Rectangle bounds = this.getBounds();
        if ( newY < Y_GAP) {
            newY = Y_GAP;
        }
        maxY = newY + _overviewRect.height;

        if ( maxY > Y_GAP + drawingHeight ) {
            maxY = Y_GAP + drawingHeight;
            // move top up by height of overview
            newY = maxY - _overviewRect.height;
        }

        if ( newX < 0 ) {
            Dbg.println("OverviewPane.calcOverviewRect left was " + newX);
            newX = 0;
        }

        if ( maxX > bounds.width  ) {
            maxX =  bounds.width;
        }

        _overviewRect.setBounds(newX, newY, Math.max(1, maxX - newX), Math.max(1, maxY - newY));
    }

    // implement MouseMotionListener
    public void mouseDragged(java.awt.event.MouseEvent arg) {
        if (_status == null) {
            return;
        }

        java.awt.Graphics g = this.getGraphics();
        int endX = arg.getX(), endY = arg.getY();

        _dragging = true;

        drawCurrentPosition(g, _overviewRect); // remove old image

        calcOverviewRect(_selectOrigin.x, _selectOrigin.y, endX, endY);

        drawCurrentPosition(g, _overviewRect);
        g.dispose();
    }  // mouseDragged


    public void mouseMoved(java.awt.event.MouseEvent arg) { }

    // draw the outline in XOR mode, so that drawing it a second time
    // erases it.
    private void drawCurrentPosition(java.awt.Graphics g, java.awt.Rectangle rect) {
        if (rect == null || rect.width < 0 || rect.height < 0) {
            return;
        }
        int startX = rect.x;
        int startY = rect.y;
        int newSide = rect.width;
        int newHeight = rect.height;

        g.setColor(_ui.getOutlineColor().getColor());
        g.setXORMode(_ui.getBackgroundColor().getColor());
        if (newHeight == 0 || newSide == 0) {  // draw line
            g.drawLine(startX, startY, startX + newSide, startY + newHeight);
        } else {
            // top side; each side stops short of the corner so that no
            // pixel is XORed twice
            g.drawLine(startX, startY, startX + newSide - 1, startY);

            // right side
            g.drawLine(startX + newSide, startY, startX + newSide, startY + newHeight - 1);

            // bottom
            g.drawLine(startX + newSide, startY + newHeight, startX + 1, startY + newHeight);

            // left
            g.drawLine(startX, startY + newHeight, startX, startY + 1);
        }
    }  // drawCurrentPosition

    private void setNewLocation(int endX, int endY) {
        javax.swing.JScrollBar hAdj = _hScrollbar;
        javax.swing.JScrollBar vAdj = _vScrollbar;
        java.awt.Rectangle bounds = this.getBounds();
        java.awt.Graphics g = this.getGraphics();

        // first get rid of current rectangle.
        drawCurrentPosition(g, _overviewRect);

        int max, min, value;
        // we are about to adjust the scroll bars ourselves.
        _isAdjusting = true;
        if (hAdj !=  null) {
            max = hAdj.getMaximum();
            min = hAdj.getMinimum();
            double hValue = ((double) endX * (max - min))
                    / bounds.width - hAdj.getVisibleAmount() / 2;
            Dbg.wassert(hValue <= Integer.MAX_VALUE);
            value = (int) hValue;
            if (value < min) {
                value = min;
            } else if (value > max) {
                value = max;
            }
            hAdj.setValue(value);
        }

        if (vAdj !=  null) {
            max = vAdj.getMaximum();
            min = vAdj.getMinimum();
            // scale by the drawing height rather than the full bounds.
            double  vValue = ((double) endY *
                              (max - min) / getDrawingHeight())
                - vAdj.getVisibleAmount() / 2;
            Dbg.wassert(vValue <= Integer.MAX_VALUE);
            value = (int) vValue;
            if (value < min) {
                value = min;
            } else if (value > max) {
                value = max;
            }
            vAdj.setValue(value);
        }

        _isAdjusting = false;

        // last, put new rectangle in place.
        drawCurrentPosition(g, _overviewRect);
        g.dispose();
    }  // setNewLocation

    void updateHeights() {
        int barGap = _ui.getOverviewBarGap();
        java.awt.Rectangle bounds = this.getBounds();
        int viewHeight = bounds.height - 2 * Y_GAP;
        int nRows = _rowAssigner.getRowCount();
        int rowHeight, barHeight, topSpace;

        if (_status == null || nRows == 0 || viewHeight == 0) {
            rowHeight = 1;
            barHeight = 0;
            topSpace  = Y_GAP;
        } else {
            rowHeight = viewHeight / nRows;
            // bar takes 100 / (100 + gap) of the row height, rounded.
            barHeight = Math.max(1, (200*rowHeight + (100+barGap)) / (2* (100+barGap)));
            topSpace = Y_GAP + (rowHeight - barHeight + 1) / 2;

            // use only the height actually covered by whole rows.
            if (rowHeight > 0) {
                viewHeight = nRows * rowHeight;
            }
        }

        // update values.
        _viewHeight = viewHeight;
        _rowHeight  = rowHeight;
        _barHeight  = barHeight;
        _topSpace   = topSpace;
    }  // updateHeights

    private int getDrawingHeight() {
        // recalculate convenience values
        updateHeights();
        return _viewHeight;
    }  // getDrawingHeight


    private void setOverviewVertical(int vis, int value, int max) {
        int viewHeight = getDrawingHeight();
        java.awt.Rectangle refRect;

        if (!_dragging) {
            refRect = _overviewRect;
        }  else {
            refRect = _oldOverviewRect;
        }

        if (_status == null || _rowAssigner == null || _rowAssigner.getRowCount() == 0) {
            refRect.height = viewHeight;
            refRect.y = Y_GAP;
        } else {
            refRect.height = (int) Math.ceil((double) (viewHeight * vis) / max);

            refRect.y = Y_GAP + viewHeight * value / max;
        }
    }  // setOverviewVertical

    // horizontal dimension

    private void setOverviewHorizontal(int vis, int value, int max) {
        int width  = this.getBounds().width;
        java.awt.Rectangle refRect;

        if (!_dragging) {
            refRect = _overviewRect;
        }  else {
            refRect = _oldOverviewRect;
        }
        double hValue = (double) width * vis / max;
        Dbg.wassert(hValue <= Integer.MAX_VALUE);
        refRect.width = (int)  Math.ceil(hValue);

        hValue = (double) width * value / max;
        Dbg.wassert(hValue <= Integer.MAX_VALUE);
        refRect.x = (int) hValue;
    }  // setOverviewHorizontal
}  // OverviewPane
