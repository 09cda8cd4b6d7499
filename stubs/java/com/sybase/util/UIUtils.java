/*
 * Stand-in for the widget library's desktop helpers.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class UIUtils
{
    /** Uses the system look and feel. */
    public static void installLookAndFeel()
    {
        try {
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        } catch (Exception e) {
            // the default look and feel stays
        }
    }

    /** The screen area that is not taken by task bars. */
    public static Rectangle getWorkArea()
    {
        GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment()
            .getDefaultScreenDevice().getDefaultConfiguration();
        Rectangle r = gc.getBounds();
        Insets in = Toolkit.getDefaultToolkit().getScreenInsets( gc );
        return new Rectangle( r.x + in.left, r.y + in.top, r.width - in.left - in.right,
                              r.height - in.top - in.bottom );
    }

    /** Moves (and if needed shrinks) a window so that it lies wholly in the work area. */
    public static void ensureWindowIsVisible( Window w )
    {
        Rectangle area = getWorkArea();
        Rectangle b = w.getBounds();
        b.width = Math.min( b.width, area.width );
        b.height = Math.min( b.height, area.height );
        b.x = Math.max( area.x, Math.min( b.x, area.x + area.width - b.width ) );
        b.y = Math.max( area.y, Math.min( b.y, area.y + area.height - b.height ) );
        w.setBounds( b );
    }

    /** Shows a pop-up menu at a point of a component, moved so that it stays on the screen. */
    public static void showJPopupMenu( JPopupMenu menu, JComponent invoker, Point p )
    {
        Point s = new Point( p );
        SwingUtilities.convertPointToScreen( s, invoker );
        Rectangle area = getWorkArea();
        java.awt.Dimension d = menu.getPreferredSize();
        int x = Math.max( area.x, Math.min( s.x, area.x + area.width - d.width ) ) - s.x + p.x;
        int y = Math.max( area.y, Math.min( s.y, area.y + area.height - d.height ) ) - s.y + p.y;
        menu.show( (Component) invoker, x, y );
    }
}
