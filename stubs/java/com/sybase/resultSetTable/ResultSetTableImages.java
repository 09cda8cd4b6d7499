/*
 * Stand-in for the result set grid's images (blank placeholders, as none are shipped).
 */
package com.sybase.resultSetTable;

import com.sybase.util.ImageLoader;
import java.awt.Image;

public class ResultSetTableImages {
    public static Image getEditRec() {
        return ImageLoader.getImage(ResultSetTableImages.class, "editrec", 1000);
    }

    public static Image getAddRec() {
        return ImageLoader.getImage(ResultSetTableImages.class, "addrec", 1000);
    }

    public static Image getUpdateRec() {
        return ImageLoader.getImage(ResultSetTableImages.class, "updaterec", 1000);
    }

    public static Image getCancelRec() {
        return ImageLoader.getImage(ResultSetTableImages.class, "cancelrec", 1000);
    }
}
