/*
 * Draws the vertical ruler beside a chart: one right-aligned name per row, taken from the current
 * view's RowAssigner, placed so each name lines up with its row's bar. computeSizes finds the
 * widest name to set the ruler width and uses the row count to set its height. It also records the
 * font ascent that paintComponent uses to centre labels vertically, so sizes must be computed
 * before labels are placed correctly. A click on the ruler clears the session selection in the
 * owning ChartPane and gives that pane keyboard focus.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class VChartRuler extends ChartRuler 
    implements MouseListener
{

    VChartRuler( 
        ChartPane.ChartInfo    ci,
        ChartPane              pane
    )
    {
        super( ci );

        _chartInfo = ci;
        _pane = pane;
        
        // The ruler listens to its own clicks, so clicking empty ruler space reaches mouseClicked
        // below.
        addMouseListener( this );
    }


    ////////////////////////////////////
    // ChartRuler implementation
    ////////////////////////////////////
    protected void computeSizes()
    {
        WorkerView view = _view;
        FontMetrics fm = getFontMetrics( getFont() );

        // Fallback size when there is no view or layout yet: wide enough for "100" plus a spacer
        // on each side, one pixel high, and no ascent.
        _height = 1;
        _width = fm.stringWidth("100") + CX_SPACER * 2;
        _ascentHeight = 0;

        if ((view == null) || (_chartInfo == null))
            return;

        RowAssigner rowAssigner = view.getRowAssigner();

        int rowCount = rowAssigner.getRowCount();

        String rowName;
        int rowWidth;
        int maxWidth = 0;

        for (int i = 0; i < rowCount; i++)
        {
            rowName = rowAssigner.getRowName(i);

            rowWidth = fm.stringWidth(rowName);

            if (rowWidth > maxWidth)
            {
                maxWidth = rowWidth;
            }
        }

        // leave room for at least the widest numeric label
        String sMaxLimit = "100";
        rowWidth = fm.stringWidth(sMaxLimit);
     
        if (rowWidth > maxWidth)
        {
            maxWidth = rowWidth;
        }

        // Width is the widest label plus CX_SPACER on both sides; for example, a widest name of 60
        // px gives 68.
        _width = maxWidth + CX_SPACER * 2;

        // Stored for paintComponent, which needs the ascent to centre each label on its bar.
        _ascentHeight = fm.getAscent();

        int barHeight = _chartInfo.rowHeight;

        // Height covers every row plus a fixed 40 px; for example, 5 rows with rowHeight 20 give
        // 140.
        _height = (barHeight * rowCount) + 40;
    }

    public void paintComponent(
        Graphics       g
    )
    {
        super.paintComponent(g);

        Rectangle clip  = g.getClipBounds();
        Color     color = getBackground().darker();
        Dimension d     = getSize();

        // Nothing is drawn when the visible region is empty.
        if ((clip.height == 0) || (clip.width == 0))
            return;

        //
        // Clear the background
        //
        g.setColor( getBackground() );
        g.fillRect( 0, 0, _width, _height );

        // 
        // draw a line on the boundary
        //
        g.setColor( color );
        // The separator runs down the right edge for the whole component height, which can be
        // taller than the computed _height.
        g.drawLine(_width -1, 0, _width - 1, d.height);


        WorkerView view = _view;
        RowAssigner rowAssigner = (view == null) ? null : view.getRowAssigner();

        if ((view == null) || (rowAssigner == null)) 
            return;
        
        int rowCount = rowAssigner.getRowCount();
        int barHeight = _chartInfo.rowHeight;

        FontMetrics fm = getFontMetrics( getFont() );
        
        g.setColor( _foregroundColor );

        // First baseline is the row's top space plus half of bar height plus ascent, which centres
        // the text's ascent on the bar, then lifted 2 px; for example, rowTopSpace 4, barHeight 12
        // and ascent 10 give 4 + 11 - 2 = 13.
        int v_offset = _chartInfo.rowTopSpace + (_chartInfo.barHeight + _ascentHeight) / 2 - 2;

        for (int i = 0; i < rowCount; i++)
        {
            int h_offset = fm.stringWidth(rowAssigner.getRowName(i));

            // Each name is right-aligned so that it ends CX_SPACER pixels before the right edge.
            g.drawString(
                rowAssigner.getRowName(i), 
                _width - CX_SPACER - h_offset, 
                v_offset);
                
            // Each following baseline moves down one full rowHeight, matching the chart's row
            // pitch.
            v_offset += barHeight;
        }   
    }

    
    //
    // Mouse implementation
    //
    public void mouseClicked(
        MouseEvent     e
    )
    {
        Component comp = e.getComponent(); 

        // Only clicks whose source is a VChartRuler deselect the pane's session and hand focus
        // back to the pane.
        if (comp instanceof VChartRuler)
        {
            _pane.deselectSession();
            _pane.requestFocusInWindow();
        }
    }

    public void mouseEntered(
        MouseEvent     e
    )
    {
    }

    public void mouseExited(
        MouseEvent     e
    )
    {
    }

    public void mousePressed(
        MouseEvent     e
    )
    {
    }

    public void mouseReleased(
        MouseEvent     e
    )
    {
    }


    ////////////////////////////////////
    // Attributes
    ////////////////////////////////////


    //
    // number that extra partial label ascents
    // to the bottom of the chart ruler
    //
    final private static int MAGIC_CLIP_Y = 50;

    // number of horizontal pixels between the
    // start of a label and the tick mark
    final private static int CX_SPACER = 4;

    //
    // back pointer
    //
    private ChartPane           _pane;

    //
    // chart layout info
    //
    private ChartPane.ChartInfo      _chartInfo;

    /**
     * Font ascent captured by computeSizes; it stays 0 until that runs with both a view and layout
     * info present.
     */
    private int            _ascentHeight;
}
