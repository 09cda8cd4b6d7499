package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class VGraphRuler extends GraphRuler 
    implements MouseListener
{

    VGraphRuler( 
        GraphPane.GraphInfo   gi,
        GraphPane             pane,
        VChartRuler           vChartRuler
    )
    {
        super( gi );

        _graphInfo = gi;
        _pane = pane;

        addMouseListener( this );

        //
        // Make the font smaller
        //
        Font font = getFont();
        
        setFont(font.deriveFont( 0.85F * font.getSize() ));

        _vChartRuler = vChartRuler;

        gi.updateRulerInfo( this );
    }


    ////////////////////////////////////
    //
    // GraphRuler implementation
    //
    ////////////////////////////////////
    protected void computeSizes()
    {
        FontMetrics fm = getFontMetrics( getFont() );

        _width = fm.stringWidth(String.valueOf(MAX_VALUE)) + CX_SPACER * 2;

        if (_vChartRuler != null)
        {
            _width = _vChartRuler.getPreferredSize().width;
        }
    }

    public void paintComponent(
        Graphics       g
    )
    {
        super.paintComponent(g);

        Rectangle clip        = g.getClipBounds();
        Color     color       = getBackground().darker();
        Dimension d           = getSize();

        FontMetrics fm = getFontMetrics( getFont() );
        int fontAscent = fm.getAscent();
        //
        // The Font's ascent is the distance from the font's baseline to 
        // the top of most alphanumeric characters. But vertical ruler 
        // string values must be centered in correspondent cells. So we must 
        // correct label y coordinate with fontAscent/2
        //
        int extraAscent = fontAscent / 2;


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
        g.drawLine(_width - 1, 0, _width - 1, d.height);


        if (_view == null) 
            return;
        
        //
        // draw numeric labels
        //
        g.setColor( _foregroundColor );

        int numSections = _graphInfo.getNumSections();

        if (numSections > 0)
        {
            int units = 0;
            int y = 0;
            String str;
            int cx_str;
     
            int sectionHeight = _graphInfo.getSectionHeight();
            int rulerWindowExcess = _graphInfo.getExcess();
            int unitsToAdd = MAX_VALUE / numSections;
           
            int cx = fm.stringWidth(String.valueOf(MAX_VALUE));
            int x = _width - cx - CX_SPACER;
    
            if(rulerWindowExcess > extraAscent) 
                y = rulerWindowExcess + extraAscent;
            else
                y = fontAscent; 

            //draw the top of the ruler
            g.drawString(
                String.valueOf(MAX_VALUE), //units
                x,
                y);

            // labels count down from the top
            for (int i = 1; i<numSections; i++)
            {   
                units = unitsToAdd * (numSections - i);
                // in the middle
                y = i * (sectionHeight + 1) + extraAscent + rulerWindowExcess;
                str = String.valueOf(units);
                cx_str = fm.stringWidth(str);
                x = _width - cx_str - CX_SPACER;
                g.drawString(String.valueOf(str),x,y);
            }

            cx_str = fm.stringWidth(String.valueOf(MIN_VALUE));
            x = _width - cx_str - CX_SPACER;
            y = numSections * (sectionHeight +1) + rulerWindowExcess ;
            //at the bottom
            g.drawString(String.valueOf(MIN_VALUE), x, y);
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

        if (comp instanceof VGraphRuler)
        {
            _pane.deselectSample();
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
    // Vertical Resolution
    //
    final static private int MAX_VALUE = 100;
    final static private int MIN_VALUE = 0;
    final static private float FONT_SCALE = .85f;

    //
    // back pointer
    //
    private GraphPane           _pane;

    //
    // graph layout info
    //
    private GraphPane.GraphInfo  _graphInfo;
    private VChartRuler _vChartRuler;
}
