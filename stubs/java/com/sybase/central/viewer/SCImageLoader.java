/*
 * Stand-in for the console host's image loader: the images beside this class (none are shipped, so each
 * is a blank placeholder).
 */
package com.sybase.central.viewer;

import com.sybase.util.ImageLoader;
import javax.swing.ImageIcon;

public class SCImageLoader {
    public static ImageIcon getImageIcon(String name, int kind) {
        return ImageLoader.getImageIcon(SCImageLoader.class, name, kind);
    }
}
