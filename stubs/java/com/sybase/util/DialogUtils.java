/*
 * Stand-in for the widget library's dialog helpers.
 */
package com.sybase.util;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;

public class DialogUtils
{
    /** Gives all the components the preferred width of the widest. */
    public static void makeComponentsSameWidth( JComponent[] components )
    {
        int width = 0;
        for (JComponent c : components)
            width = Math.max( width, c.getPreferredSize().width );
        for (JComponent c : components) {
            Dimension d = new Dimension( width, c.getPreferredSize().height );
            c.setPreferredSize( d );
            c.setMinimumSize( d );
        }
    }

    /** Removes all the components of a container, and of the containers in it, to help collect them. */
    public static void removeComponents( Container container )
    {
        for (java.awt.Component c : container.getComponents())
            if (c instanceof Container)
                removeComponents( (Container) c );
        container.removeAll();
    }
}
