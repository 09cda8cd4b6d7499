/*
 * Base of the chart rulers: a panel whose preferred and minimum size are both the _width and
 * _height that a subclass's computeSizes sets. Sizes are recomputed on construction, on a new
 * font, on a new worker view and on a chart info update. The last two also invalidate the panel so
 * the container lays out again. computeFontSizes caches the font metrics for use in subclass
 * sizing.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;

import javax.swing.JPanel;

abstract class ChartRuler extends JPanel
{
    protected Color _foregroundColor;
    protected WorkerView _view;
    protected int _width;
    protected int _height;
    protected FontMetrics _fontMetrics = null;
    protected int _fontHeight;
    protected int _fontAscent;

    protected ChartPane.ChartInfo _chartInfo;
    protected ChartUI _chartUI;

    ChartRuler(ChartPane.ChartInfo info)
    {
        setBackground(SystemColor.control);
        _foregroundColor = SystemColor.controlText;
        _chartInfo = info;
        _chartUI = MLMonitor.settings.getChartUI();
        // computeSizes runs here while _view is still null, and before any subclass field
        // initializers have run.
        computeSizes();
    }

    void setWorkerViewForRuler(WorkerView view)
    {
        _view = view;
        computeSizes();
        invalidate();
    }

    public void updateChartInfo()
    {
        computeSizes();
        invalidate();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(_width, _height);
    }

    // Sizes depend on the font, so recompute them.
    public void setFont(Font f)
    {
        super.setFont(f);
        computeSizes();
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(_width, _height);
    }

    protected abstract void computeSizes();

    protected void computeFontSizes()
    {
        FontMetrics fontMetrics = getFontMetrics(getFont());
        _fontMetrics = fontMetrics;
        _fontAscent = fontMetrics.getAscent();
        _fontHeight = fontMetrics.getHeight();
    }

}
