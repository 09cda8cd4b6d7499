/*
 * Lays out a JScrollPane's children much like Swing's standard scroll pane layout, except that the
 * column header sits along the bottom, between the viewport and the horizontal scroll bar.
 * layoutContainer shrinks one working rectangle in order: pane insets, column header, row header,
 * viewport border, then the scroll bars. adjustForVSB and adjustForHSB edit the rectangles they
 * are given in place. The final rectangle becomes the viewport's bounds, and the bars, headers and
 * corners are sized from it. Bar visibility is settled over several passes, because each bar's
 * space can make the other one necessary, and a Scrollable view is asked again once the viewport
 * has real bounds. Space for the vertical bar is reserved when the chart settings or the ALWAYS
 * policy ask for it.
 */
package welredex.ml.monitor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneLayout;
import javax.swing.Scrollable;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

/**
 * Every component field this layout reads (viewport, headers, bars, corners) is inherited from
 * ScrollPaneLayout, which records them as the pane adds its parts.
 */
public class GraphPaneLayout extends ScrollPaneLayout
{
    public GraphPaneLayout()
    {
    }

    /**
     * scrollPaneBounds works as a shrinking free area. The order of steps matters because each
     * header and bar takes its space from what earlier steps left, and bar and header lengths can
     * only be set once the viewport's final size is fixed.
     */
    public void layoutContainer(Container parent)
    {
        // The parent must be a JScrollPane; any other container fails this cast with
        // ClassCastException.
        JScrollPane scrollPane = (JScrollPane) parent;

        int vsbPolicy = scrollPane.getVerticalScrollBarPolicy();
        int hsbPolicy = scrollPane.getHorizontalScrollBarPolicy();

        Rectangle scrollPaneBounds = scrollPane.getBounds();
        Insets scrollPaneInsets = parent.getInsets();

        // Modifying the JScrollPane bounds to account for insets
        scrollPaneBounds.x = 0;
        scrollPaneBounds.y = 0;
        // getBounds gives the pane's position in its own parent, but children are placed in the
        // pane's own coordinates, so the origin becomes the top-left inset. Example: bounds
        // 10,10,400,300 with insets of 2 on every side give 2,2,396,296.
        scrollPaneBounds.x = scrollPaneInsets.left;
        scrollPaneBounds.y = scrollPaneInsets.top;
        scrollPaneBounds.width -=
            (scrollPaneInsets.left + scrollPaneInsets.right);
        scrollPaneBounds.height -=
            (scrollPaneInsets.top + scrollPaneInsets.bottom);

        boolean leftToRight = true;

        // The column header is placed at the bottom of the pane.
        Rectangle colHeadBounds = new Rectangle(0, 0, 0, 0);
        if ((colHead != null) && (colHead.isVisible()))
        {
            // The header keeps its preferred height and takes the last rows of the free area.
            // Example: free area at y 0, height 300, with a 20-pixel header: the header gets y 280
            // and the free height becomes 280.
            int colHeadHeight = colHead.getPreferredSize().height;
            colHeadBounds.y = scrollPaneBounds.y +
                              scrollPaneBounds.height - colHeadHeight;
            colHeadBounds.height = colHeadHeight;

            scrollPaneBounds.height -= colHeadHeight;
        }

        Rectangle rowHeadBounds = new Rectangle(0, 0, 0, 0);
        if ((rowHead != null) && (rowHead.isVisible()))
        {
            // The row header keeps its preferred width on the left edge, and the free area moves
            // right by that width.
            int rowHeadWidth = rowHead.getPreferredSize().width;
            rowHeadBounds.width = rowHeadWidth;
            scrollPaneBounds.width -= rowHeadWidth;
            if (leftToRight)
            {
                rowHeadBounds.x = scrollPaneBounds.x;
                scrollPaneBounds.x += rowHeadWidth;
            }
            else
                rowHeadBounds.x = scrollPaneBounds.x +
                                  scrollPaneBounds.width;
        }
        Insets viewportInsets;

        Border viewportBorder = scrollPane.getViewportBorder();
        // A viewport border lies inside the span that bars and headers cover, so only the viewport
        // is shrunk by the border insets; the bars and headers add those insets back to their
        // lengths at the end.
        if (viewportBorder != null)
        {
            viewportInsets =
                viewportBorder.getBorderInsets(parent);
            scrollPaneBounds.x += viewportInsets.left;
            scrollPaneBounds.y += viewportInsets.top;
            scrollPaneBounds.width -=
                (viewportInsets.left + viewportInsets.right);
            scrollPaneBounds.height -=
                (viewportInsets.top + viewportInsets.bottom);
        }
        else
            viewportInsets = new Insets(0, 0, 0, 0);

        Component view = (viewport != null) ? viewport.getView() : null;
        Dimension viewPreferredSize =
            (view != null) ? view.getPreferredSize() : new Dimension(0, 0);
        // The extent is the free area in view coordinates, and the view's preferred size is
        // compared against it to decide whether a bar is needed.
        Dimension viewportExtentSize =
            (viewport != null) ? viewport.
                toViewCoordinates(scrollPaneBounds.getSize()) :
            new Dimension(0, 0);
        boolean viewTracksViewportWidth = false;
        boolean viewTracksViewportHeight = false;
        Scrollable scrollable = null;

        // Only a Scrollable view can report that it tracks the viewport's width or height, and a
        // view that tracks a dimension never gets an as-needed bar for it; other views keep both
        // flags false.
        if (view instanceof Scrollable)
        {
            scrollable = (Scrollable) view;
            viewTracksViewportWidth =
                scrollable.getScrollableTracksViewportWidth();
            viewTracksViewportHeight =
                scrollable.getScrollableTracksViewportHeight();
        }

        // The bar starts at the top of the border area rather than the viewport; its height is
        // filled in after the viewport size is final.
        Rectangle vsbBounds = new Rectangle(0,
                                            scrollPaneBounds.y -
                                            viewportInsets.top, 0, 0);

        // AS_NEEDED is not judged here. Either the chart setting or the ALWAYS policy reserves the
        // bar's width, and the last step of this method then hides the bar itself unless the
        // policy is ALWAYS.
        boolean vsbVisible =
            MLMonitor.settings.getChartUI().isVSBVisible() ||
            vsbPolicy == JScrollPane.VERTICAL_SCROLLBAR_ALWAYS;

        if ((vsb != null) && vsbVisible)
        {
            // Recomputed because the bar's width came off the free area, and the horizontal check
            // below compares against this extent.
            adjustForVSB(true, scrollPaneBounds, vsbBounds, viewportInsets,
                         leftToRight);
            viewportExtentSize =
                viewport.toViewCoordinates(scrollPaneBounds.getSize());
        }

        Rectangle hsbBounds = new Rectangle(scrollPaneBounds.x -
                                            viewportInsets.left, 0, 0, 0);

        boolean hsbVisible = false;
        if (hsbPolicy == JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS)
            hsbVisible = true;
        else if (hsbPolicy == JScrollPane.HORIZONTAL_SCROLLBAR_NEVER)
            hsbVisible = false;
        else
        {
            // Example under AS_NEEDED: a view preferring 900 pixels in a 600-pixel extent gets a
            // bar. A view that tracks the viewport width never does.
            hsbVisible = (!viewTracksViewportWidth &&
                          viewPreferredSize.width > viewportExtentSize.width);
        }

        if ((hsb != null) && hsbVisible)
        {
            adjustForHSB(true, scrollPaneBounds, hsbBounds, colHeadBounds,
                         viewportInsets);

            // The horizontal bar shortens the viewport, which can make a vertical bar needed that
            // was not before. Policy NEVER keeps it off, and this check compares heights only,
            // without the tracking flag.
            if ((vsb != null) && !vsbVisible && vsbPolicy !=
                JScrollPane.VERTICAL_SCROLLBAR_NEVER)
            {
                viewportExtentSize =
                    viewport.toViewCoordinates(scrollPaneBounds.getSize());
                vsbVisible =
                    (viewPreferredSize.height > viewportExtentSize.height);
                if (vsbVisible)
                    adjustForVSB(true, scrollPaneBounds, vsbBounds,
                                 viewportInsets, leftToRight);
            }
        }

        if (viewport != null)
        {
            // The viewport gets its bounds before the Scrollable is asked again, so the view can
            // answer the tracking questions for the new size.
            viewport.setBounds(scrollPaneBounds);

            if (scrollable != null)
            {
                viewportExtentSize =
                    viewport.toViewCoordinates(scrollPaneBounds.getSize());

                // Saved so the viewport is given new bounds a second time only if this pass
                // changes a bar.
                boolean oldHSBVisible = hsbVisible;
                boolean oldVSBVisible = vsbVisible;

                viewTracksViewportWidth =
                    scrollable.getScrollableTracksViewportWidth();
                viewTracksViewportHeight =
                    scrollable.getScrollableTracksViewportHeight();

                if (vsb != null &&
                    vsbPolicy == JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED)
                {
                    // Only under AS_NEEDED, this pass can also remove the bar; adjustForVSB with
                    // false then gives its width back to the viewport.
                    boolean newVSBNeeded =
                        !viewTracksViewportHeight &&
                        (viewPreferredSize.height >
                         viewportExtentSize.height);
                    if (newVSBNeeded != vsbVisible)
                    {
                        vsbVisible = newVSBNeeded;
                        adjustForVSB(vsbVisible, scrollPaneBounds, vsbBounds,
                                     viewportInsets, leftToRight);
                        viewportExtentSize =
                            viewport.
                            toViewCoordinates(scrollPaneBounds.getSize());
                    }
                }

                if ((hsb != null) &&
                    (hsbPolicy == JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED))
                {
                    boolean newHSBbNeeded =
                        !viewTracksViewportWidth &&
                        (viewPreferredSize.width > viewportExtentSize.width);
                    if (newHSBbNeeded != hsbVisible)
                    {
                        hsbVisible = newHSBbNeeded;
                        adjustForHSB(hsbVisible, scrollPaneBounds, hsbBounds,
                                     colHeadBounds, viewportInsets);
                        // Adding or removing the horizontal bar changes the height again, so the
                        // vertical bar gets one more chance to appear; it is never removed at this
                        // step.
                        if ((vsb != null) && !vsbVisible &&
                            vsbPolicy != JScrollPane.VERTICAL_SCROLLBAR_NEVER)
                        {
                            viewportExtentSize =
                                viewport.
                                toViewCoordinates(scrollPaneBounds.getSize());
                            vsbVisible =
                                (viewPreferredSize.height >
                                 viewportExtentSize.height);
                            if (vsbVisible)
                                adjustForVSB(true, scrollPaneBounds, vsbBounds,
                                             viewportInsets, leftToRight);
                        }
                    }
                }

                if ((oldHSBVisible != hsbVisible) ||
                    (oldVSBVisible != vsbVisible))
                    viewport.setBounds(scrollPaneBounds);
            }
        }

        // Bars and headers span the viewport plus its border insets. Example: a viewport 264
        // pixels tall with border insets of 1 at top and bottom gives a bar 266 tall, starting 1
        // pixel above the viewport.
        vsbBounds.height = scrollPaneBounds.height +
                           viewportInsets.top + viewportInsets.bottom;
        hsbBounds.width = scrollPaneBounds.width +
                          viewportInsets.left + viewportInsets.right;

        rowHeadBounds.height = scrollPaneBounds.height +
                               viewportInsets.top + viewportInsets.bottom;
        rowHeadBounds.y = scrollPaneBounds.y -
                          viewportInsets.top;

        colHeadBounds.width = scrollPaneBounds.width +
                              viewportInsets.left + viewportInsets.right;
        colHeadBounds.x = scrollPaneBounds.x -
                          viewportInsets.left;

        if (rowHead != null)
            rowHead.setBounds(rowHeadBounds);

        if (colHead != null)
            colHead.setBounds(colHeadBounds);

        if (vsb != null)
        {
            if (vsbVisible)
            {
                vsb.setVisible(true);
                vsb.setBounds(vsbBounds);
            }
            else
            {
                vsb.setVisible(false);
            }
        }

        if (hsb != null)
        {
            if (hsbVisible)
            {
                hsb.setVisible(true);
                hsb.setBounds(hsbBounds);
            }
            else
            {
                hsb.setVisible(false);
            }
        }

        // Corners fill the cells where header and bar rows meet header and bar columns. The lower
        // left takes the row header's x and width and the horizontal bar's y and height, so it
        // gets zero height while that bar is hidden.
        if (lowerLeft != null)
            lowerLeft.setBounds(leftToRight ? rowHeadBounds.x : vsbBounds.x,
                                hsbBounds.y,
                                leftToRight ? rowHeadBounds.width :
                                vsbBounds.width, hsbBounds.height);

        if (lowerRight != null)
            lowerRight.setBounds(leftToRight ? vsbBounds.x : rowHeadBounds.x,
                                 hsbBounds.y,
                                 leftToRight ? vsbBounds.width :
                                 rowHeadBounds.width, hsbBounds.height);

        // The column-header row lies at the bottom here, so the upper corners sit just above the
        // horizontal bar rather than at the top.
        if (upperLeft != null)
            upperLeft.setBounds(leftToRight ? rowHeadBounds.x : vsbBounds.x,
                                colHeadBounds.y,
                                leftToRight ? rowHeadBounds.width :
                                vsbBounds.width, colHeadBounds.height);

        if (upperRight != null)
            upperRight.setBounds(leftToRight ? vsbBounds.x : rowHeadBounds.x,
                                 colHeadBounds.y,
                                 leftToRight ? vsbBounds.width :
                                 rowHeadBounds.width, colHeadBounds.height);

        // Hide the VSB unless the policy says it is always shown.
        if (vsbPolicy != JScrollPane.VERTICAL_SCROLLBAR_ALWAYS)
            vsb.setVisible(false);
    }

    // Handles update of bounds/visibility when bringing VSB on/off.
    // Modifies viewportBounds and vsbBounds.

    private void adjustForVSB(boolean wantsVSB,
                              Rectangle viewportBounds,
                              Rectangle vsbBounds,
                              Insets viewportInsets,
                              boolean leftToRight)
    {
        // The width comes from the bar's preferred size. With wantsVSB false it is added back to
        // the viewport and vsbBounds is left as it was, so callers pass false only for a bar
        // already counted in.
        int vsbWidth = vsb.getPreferredSize().width;
        if (wantsVSB)
        {
            viewportBounds.width -= vsbWidth;
            vsbBounds.width = vsbWidth;

            if (leftToRight)
            {
                // The bar sits right of the viewport, past the border's right inset. Example:
                // viewport x 2, width 380 less a 16-pixel bar gives width 364 and bar x 366 when
                // the inset is 0.
                vsbBounds.x =
                    viewportBounds.x + viewportBounds.width +
                    viewportInsets.right;
            }
            else
            {
                vsbBounds.x = viewportBounds.x
                              - viewportInsets.left;
                viewportBounds.x += vsbWidth;
            }
        }
        else
        {
            viewportBounds.width += vsbWidth;
        }
    }

    // Handles update of bounds/visibility when bringing HSB on/off.
    // The HSB is placed below the column header.
    // Modifies viewportBounds, hsbBounds and colHeadBounds.

    private void adjustForHSB(boolean wantsHSB,
                              Rectangle viewportBounds,
                              Rectangle hsbBounds,
                              Rectangle colHeadBounds,
                              Insets viewportInsets)
    {
        // The bar's preferred height comes off the bottom of the viewport.
        int hsbHeight = hsb.getPreferredSize().height;
        if (wantsHSB)
        {
            viewportBounds.height -= hsbHeight;
            // A column header placed at the bottom has a positive y and moves up by the bar's
            // height so it stays directly under the viewport. An absent header stays at y 0 and is
            // left alone.
            if (colHeadBounds.y > 0)
                colHeadBounds.y -= hsbHeight;
            // The bar goes below the column header. Example: viewport y 0, height 280 less a
            // 16-pixel bar gives 264; with a 20-pixel header the bar gets y 284 and ends at 300.
            hsbBounds.y =
                viewportBounds.y + viewportBounds.height + viewportInsets.bottom + colHeadBounds.height;
            hsbBounds.height = hsbHeight;
        }
        else
        {
            // This reverses the branch above, giving the height back and moving a bottom header
            // down again.
            viewportBounds.height += hsbHeight;
            if (colHeadBounds.y > 0)
                colHeadBounds.y += hsbHeight;
        }
    }

    /**
     * Marks the layout as a UIResource, the Swing convention for values a look and feel may
     * replace when the UI changes, unlike ones an application set itself.
     */
    public static class DefUIResource extends GraphPaneLayout
        implements javax.swing.plaf.UIResource
    {}
}
