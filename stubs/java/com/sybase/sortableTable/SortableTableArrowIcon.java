/*
 * Stand-in for the sortable table library's sort arrows: small triangles pointing up (ascending) or down.
 */
package com.sybase.sortableTable;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class SortableTableArrowIcon implements Icon
{
    public static final Icon ICON_ASCENDING = new SortableTableArrowIcon( true );
    public static final Icon ICON_DESCENDING = new SortableTableArrowIcon( false );

    private final boolean _up;

    private SortableTableArrowIcon( boolean up )
    {
        _up = up;
    }

    public void paintIcon( Component c, Graphics g, int x, int y )
    {
        g.setColor( c.getForeground() );
        int top = y + 2, bottom = y + 7;
        if (_up)
            g.fillPolygon( new int[] { x, x + 8, x + 4 }, new int[] { bottom, bottom, top }, 3 );
        else
            g.fillPolygon( new int[] { x, x + 8, x + 4 }, new int[] { top, top, bottom }, 3 );
    }

    public int getIconWidth()
    {
        return 9;
    }

    public int getIconHeight()
    {
        return 9;
    }
}
