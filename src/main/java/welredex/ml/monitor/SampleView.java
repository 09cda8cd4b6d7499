/*
 * Draws the sample intervals of a status as step lines, one per visible property, over a
 * horizontal grid, and keeps the selected interval. Horizontal positions come from the shared
 * graph info: the time minus firstStart, times widthScale. The view listens to each interval it
 * holds so that removed intervals leave its list, and setSampleData drops those registrations
 * before taking a new status. A click picks the interval under the pointer; a double click opens
 * the property sheet with the intervals currently scrolled into view.
 */
package welredex.ml.monitor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * The view inside the GraphPane: one line per visible sample property over
 * time, scaled to 0-100% of the height, on the grid of the graph sections.
 * A click selects a sample interval, a double click opens its property sheet.
 */
class SampleView extends JPanel implements MouseListener, SampleIntervalListener
{
    private GraphPane.GraphInfo _graphInfo;
    private GraphPane _pane;
    /**
     * Kept in ascending id order; addSampleInterval relies on this to drop repeats.
     */
    private List<SampleInterval> _samples = new ArrayList<SampleInterval>();
    private SampleInterval _selection;

    SampleView(GraphPane.GraphInfo info, GraphPane pane)
    {
        _graphInfo = info;
        _pane = pane;
        setOpaque(true);
        addMouseListener(this);
    }

    void setSampleData(MLStatus status)
    {
        // Unregistering first stops removal events from the old status's intervals from reaching
        // this view.
        for (SampleInterval si : _samples)
            si.removeSampleIntervalListener(this);
        _samples.clear();
        _selection = null;
        if (status != null) {
            List<SampleInterval> samples = status.getSampleIntervals();
            // Iterates while holding the list's own monitor, so code that synchronizes on the same
            // list cannot change it during the copy.
            synchronized (samples) {
                for (SampleInterval si : samples)
                    addSampleInterval(si);
            }
        }
        revalidate();
        repaint();
    }

    /**
     * Appends an interval unless it is null or its id is not above the last held one: with ids 5,
     * 6 and 7 held, id 7 or lower is ignored and 8 is added.
     */
    void addSampleInterval(SampleInterval si)
    {
        // samples come in order; one already taken from the status comes again with its event
        if (si == null || (!_samples.isEmpty() && si.getId() <= getLastSampleId()))
            return;
        si.addSampleIntervalListener(this);
        _samples.add(si);
        repaint();
    }

    public void sampleRemoved(SampleInterval si)
    {
        _samples.remove(si);
        if (_selection == si)
            _selection = null;
        repaint();
    }

    int getFirstSampleId()
    {
        // Both ends report 0 when nothing is held.
        return _samples.isEmpty() ? 0 : _samples.get(0).getId();
    }

    int getLastSampleId()
    {
        return _samples.isEmpty() ? 0 : _samples.get(_samples.size() - 1).getId();
    }

    void selectSample(SampleInterval sample)
    {
        _selection = sample;
        repaint();
        moveViewToSelection();
    }

    void selectSample(int id)
    {
        for (SampleInterval si : _samples) {
            if (si.getId() == id) {
                selectSample(si);
                return;
            }
        }
    }

    void deselectSample()
    {
        _selection = null;
        repaint();
    }

    SampleInterval getSelection()
    {
        return _selection;
    }

    void moveViewToSelection()
    {
        if (_selection != null)
            scrollRectToVisible(getBounds(_selection));
    }

    private int toX(long time)
    {
        // A time 500 after firstStart maps to x 50 when widthScale is 0.1.
        return (int) ((time - _graphInfo.firstStart) * _graphInfo.widthScale);
    }

    private Rectangle getBounds(SampleInterval si)
    {
        int x0 = toX(si.getStartTime());
        // The width is at least 1, so an interval whose start and end fall on the same pixel can
        // still be outlined and scrolled to.
        return new Rectangle(x0, 0, Math.max(1, toX(si.getEndTime()) - x0), getHeight());
    }

    private SampleInterval getSampleAt(int x)
    {
        // Both ends are inclusive, so on a shared boundary the earlier interval wins.
        for (SampleInterval si : _samples) {
            if (toX(si.getStartTime()) <= x && x <= toX(si.getEndTime()))
                return si;
        }
        return null;
    }

    public Dimension getPreferredSize()
    {
        GraphPane.GraphInfo info = _graphInfo;
        // Falls back to the panel's own preferred size while noStatus is set, firstStart is still
        // Long.MAX_VALUE or widthScale is 0.
        if (info.noStatus || info.firstStart == Long.MAX_VALUE || info.widthScale == 0.0)
            return super.getPreferredSize();
        return new Dimension((int) Math.ceil((info.lastEnd - info.firstStart) * info.widthScale),
                             info.getHeight());
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        GraphUI ui = MLMonitor.settings.getGraphUI();
        GraphPane.GraphInfo info = _graphInfo;
        Rectangle clip = g.getClipBounds();
        int height = getHeight();

        g.setColor(ui.getGraphColor().getColor());
        g.fillRect(clip.x, clip.y, clip.width, clip.height);

        // the grid: one line above each section, as in VGraphRuler
        int top = info.getExcess();
        // span is the plotting height below the excess; each grid line sits one section height
        // plus one pixel below the previous one.
        int span = height - top - 1;
        g.setColor(ui.getGridColor().getColor());
        for (int i = 0; i <= info.getNumSections(); i++) {
            int y = top + i * (info.getSectionHeight() + 1);
            g.drawLine(clip.x, y, clip.x + clip.width, y);
        }
        // The background and grid are drawn even when there is nothing to plot.
        if (info.noStatus || info.widthScale == 0.0 || _samples.isEmpty())
            return;

        if (_selection != null) {
            g.setColor(ui.getSelectionColor().getColor());
            Rectangle r = getBounds(_selection);
            // Height minus one keeps the bottom edge of the outline inside the component.
            g.drawRect(r.x, r.y, r.width, r.height - 1);
        }

        Graphics2D g2d = (Graphics2D) g;
        if (ui.useAntialiasing())
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int numProps = SamplePropertyInfo.getInfo().getNumProperties();
        for (int p = 0; p < numProps; p++) {
            if (!ui.getLineVisible(p))
                continue;
            g.setColor(ui.getLineColor(p).getColor());
            double scale = ui.getLineScale(p);
            int lastX = -1, lastY = 0;
            for (SampleInterval si : _samples) {
                // Clamped to 0..1: a statistic of 40 with scale 0.01 gives 0.4, and with span 100
                // the line sits at top + 60.
                double fraction = Math.min(1.0, Math.max(0.0, si.getStatistic(p) * scale));
                int y = top + span - (int) Math.round(fraction * span);
                int x = toX(si.getEndTime());
                // The first interval starts its line at its own start time; each later one first
                // draws a vertical step from the previous level at the shared x, then the
                // horizontal run to its end.
                if (lastX < 0)
                    lastX = toX(si.getStartTime());
                else
                    g.drawLine(lastX, lastY, lastX, y);
                g.drawLine(lastX, y, x, y);
                lastX = x;
                lastY = y;
            }
        }
    }

    // MouseListener

    public void mouseClicked(MouseEvent e)
    {
        SampleInterval si = getSampleAt(e.getX());
        // The pane takes focus on any click, even one on empty space.
        _pane.requestFocusInWindow();
        if (si == null) {
            deselectSample();
        } else if (e.getClickCount() == 1) {
            _selection = si;
            repaint();
        } else if (e.getClickCount() == 2) {
            // the range is the samples shown in the view
            Rectangle visible = getVisibleRect();
            List<SampleInterval> range = new ArrayList<SampleInterval>();
            for (SampleInterval s : _samples) {
                // An interval counts if it overlaps the visible range at all, not only if it lies
                // fully inside.
                if (toX(s.getEndTime()) >= visible.x && toX(s.getStartTime()) <= visible.x + visible.width)
                    range.add(s);
            }
            SamplePropertySheet.showPropertySheet(MainWindow.getFrame(), si, range);
        }
    }

    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
}
