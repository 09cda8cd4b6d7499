/*
 * Stand-in for the plug-in framework's image loader: the images beside this class (none are shipped, so
 * each is a blank placeholder).
 */
package com.sybase.sqlanywhere.util;

import com.sybase.util.ImageLoader;
import java.awt.Image;
import javax.swing.ImageIcon;

public class SQLAnyImageLoader {
    public static ImageIcon getImageIcon(String name, int kind) {
        return ImageLoader.getImageIcon(SQLAnyImageLoader.class, name, kind);
    }

    public static Image getImage(String name, int kind) {
        return ImageLoader.getImage(SQLAnyImageLoader.class, name, kind);
    }
}
