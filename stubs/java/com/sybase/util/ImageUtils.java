/*
 * Stand-in for the widget library's image helper: loads an image file beside a class (null if missing).
 */
package com.sybase.util;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageUtils
{
    public static Image loadImage( Class<?> c, String fileName )
    {
        URL url = c.getResource( fileName );
        return url == null ? null : new ImageIcon( url ).getImage();
    }
}
