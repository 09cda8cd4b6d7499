/*
 * Stand-in for the widget library's image loader: loads <name>.png (or .gif) beside a class. The kind
 * (1000 tool bar, 1001 push button, 1002 property sheet, 1004 menu, 1005 wizard, 1006 plain) tells the
 * use; a missing image is a blank 16x16 placeholder.
 */
package com.sybase.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageLoader
{
    public static ImageIcon getImageIcon( Class<?> c, String name, int kind )
    {
        return new ImageIcon( getImage( c, name, kind ) );
    }

    public static Image getImage( Class<?> c, String name, int kind )
    {
        URL url = c.getResource( name + ".png" );
        if (url == null)
            url = c.getResource( name + ".gif" );
        return url != null ? new ImageIcon( url ).getImage() : new BufferedImage( 16, 16, BufferedImage.TYPE_INT_ARGB );
    }
}
