/*
 * Draws one synchronization session as a horizontal bar of seven phase segments scaled to the
 * session's estimated duration, but only when the session has a watch. As a listener on that
 * session, it reacts to each change by asking the parent WorkerView to lay the panel out again,
 * and it detaches itself when the session is removed. Its tooltip, which also serves as the
 * accessible name, lists the current watches that the session passes.
 */
package welredex.ml.monitor;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.util.List;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.ToolTipManager;

class SyncPanel extends JComponent implements SyncSessionListener, Accessible {

    SyncSession syncSession;
    private Dimension _size;
    private boolean _isSelected = false;
    private AccessibleContext  _accessibleContext;

    SyncPanel(SyncSession sess) {
        syncSession = sess;
        syncSession.addSyncSessionListener(this);
        // Register with the tool tip manager
        ToolTipManager ttm = ToolTipManager.sharedInstance();
        ttm.registerComponent(this);
    }

    public void paint(Graphics g) {
        SyncSession sync = syncSession;
        long phase_info[] = sync.getPhaseList();
        int width = 0;
        Rectangle bounds = this.getBounds();

        ChartUI chartUI = MLMonitor.settings.getChartUI();

        // width starts at 1 and w and h drop 2, leaving a one-pixel border on each side.
        width++;
        int ypos = 1;
        int w, h = bounds.height-2;
        w = bounds.width-2;    // Subtract 1 for each side

        long est_duration = sync.getEstimatedDuration();
        Graphics2D g2d = (Graphics2D) g;
        // A zero or negative estimate draws nothing, which also keeps getPhaseWidth from dividing
        // by zero.
        if (est_duration <= 0) {
            return;
        }

        // Only paint sessions that have a watch
        Watch watch = sync.getWatch();
        if (watch != null) {
            Paint oldPaint = g2d.getPaint();
            int displayPattern = watch.getDisplayPattern();

            // One segment per synchronization phase
            for (int i = 0; i < 7; i++) {
                // Pattern 0 fills with the plain phase color; any other pattern uses the chart's
                // paint for that pattern and phase.
                if (displayPattern == 0) {
                    g.setColor(chartUI.getSyncColor(i).getColor());
                } else {
                    g2d.setPaint(chartUI.getPaint(displayPattern, i));
                }
                // phase_info must hold at least seven entries; zero-width phases are skipped, so
                // the segments stay contiguous.
                int pw = getPhaseWidth(phase_info[i], w, est_duration);
                if (pw != 0) {
                    g.fillRect(width, ypos, pw, h);
                    width += pw;
                }
            }
            g2d.setPaint(oldPaint);

            if (_isSelected) {
                g.setColor(chartUI.getSyncOutlineSelectedColor().getColor());
                g2d.setStroke(new BasicStroke(2.0f));
                // The selected outline is a 2-pixel stroke starting at (1,1); the plain one is
                // drawn from (0,0) over the painted width.
                g.drawRect(ypos, ypos, width - 1, bounds.height - 2);
            }
            else {
                g.setColor(chartUI.getSyncOutlineColor().getColor());
                g.drawRect(0, 0, width, bounds.height-1);
            }
        }
    }

// Gets the width of a phase based on the chart width
    private int getPhaseWidth(long phasewidth, int chartWidth, long totalWidth) {
        // Multiplying before dividing keeps integer division from truncating early: phase 250,
        // chart 198 and total 1000 give 49500/1000, truncated to 49 pixels.
        return (int)(phasewidth *chartWidth / totalWidth);
    }

    void gettingFocus(boolean bGainFocus) {
        if (bGainFocus) {
            _isSelected = true;
        }
        else {
            _isSelected = false;
        }
        repaint();
    }

    protected class AccessibleSyncPanel extends AccessibleJComponent {

        SyncPanel _panel;

        AccessibleSyncPanel(SyncPanel panel) {
            super();
            _panel = panel;
        }

        public String getAccessibleName() {
            return _panel.getToolTipText();
        }

    } // AccessibleSyncPanel

    public AccessibleContext getAccessibleContext() {
        // Created on the first request and reused afterwards.
        if (_accessibleContext == null) {
            _accessibleContext = new AccessibleSyncPanel(this);
        }
        return _accessibleContext;
    }

    public String getToolTipText() {
        SyncSession sync = syncSession;
        int count = 0;
        StringBuffer sb = new StringBuffer();
        List watches = WatchManager.instance.getCurrentWatches();
        Watch watch;
        for (int i=0; i < watches.size(); i++) {
            watch = (Watch) watches.get(i);
            // Every current watch is tested, not just the one used for painting; an empty string
            // means none passed.
            if (watch.passes(sync)) {
                if (count > 0) {
                    sb.append(", ");
                }
                sb.append(watch.getName());
                count++;
            }
        }
        return sb.toString();
    }

    public void syncStateChanged(SyncSession sess) {
        // The parent is cast to WorkerView and is null before the panel is added or after it is
        // removed.
        WorkerView wrkView = (WorkerView)this.getParent();
        if (wrkView != null) {
            wrkView.markForLayout(this);
        }
    }

    public void completeSessionChanged(SyncSession sess) {
        // The watch manager sees the updated session before the relayout that follows.
        WatchManager.instance.updateSyncSession(sess);
        estimatedDurationChanged(sess);

    }

    public void phaseDurationChanged(SyncSession sess) {
        WatchManager.instance.updateSyncSession(sess);
        estimatedDurationChanged(sess);
    }

    public void estimatedDurationChanged(SyncSession sess) {
        WorkerView wrkView = (WorkerView)this.getParent();
        if (wrkView != null) {
            wrkView.markForLayout(this);
            wrkView.invalidate();
            wrkView.validate();
        }
    }

    public void clientChanged(SyncSession sess) {
        WorkerView wrkView = (WorkerView)this.getParent();
        WorkerViewLayout layout;
        if (wrkView != null) {
            layout = (WorkerViewLayout)wrkView.getLayout();
            // The row number is recomputed through the layout's row assigner before the panel is
            // marked for layout.
            layout.updateRowNumber(wrkView.getRowAssigner(), this);
            wrkView.markForLayout(this);
            wrkView.invalidate();
            wrkView.validate();
        }
    }

    public void syncRemoved(SyncSession sess) {
        WorkerView wrkView = (WorkerView)this.getParent();
        // The listener is dropped even when there is no parent, so the session stops notifying
        // this panel.
        sess.removeSyncSessionListener(this);
        if (wrkView != null) {
            wrkView.remove(this);
            wrkView.repaint();
        }
    }
}
