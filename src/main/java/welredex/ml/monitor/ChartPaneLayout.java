package welredex.ml.monitor;

import java.awt.Container;

import javax.swing.ScrollPaneLayout;

/**
 * The chart's scroll pane layout; it tells the ChartUI whether the vertical
 * scroll bar is showing, so the graph below (see GraphPaneLayout) keeps the same width.
 */
public class ChartPaneLayout extends ScrollPaneLayout
{
    public ChartPaneLayout()
    {
    }

    public void layoutContainer(Container parent)
    {
        super.layoutContainer(parent);
        MLMonitor.settings.getChartUI().setVSBVisible(vsb != null && vsb.isVisible());
    }

    public static class DefUIResource extends ChartPaneLayout
        implements javax.swing.plaf.UIResource
    {}
}
