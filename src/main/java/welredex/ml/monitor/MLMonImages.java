package welredex.ml.monitor;

import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/** 
 * Class that knows loading of mlmon images.
 */
public class MLMonImages extends ImageLoader
{

    /*
    * Toolbar and Push Button Icons
    */

    public static final String EXPORT = "export";
    public static final String PAUSE = "pause";

    public static final String ZOOMIN = "zoomIn";
    public static final String ZOOMOUT = "zoomOut";
    public static final String ZOOMSELECTION = "zoomSelection";

    public static final String ARROWDOWN = "arrowDown";
    public static final String ARROWLEFT = "arrowLeft";
    public static final String ARROWRIGHT = "arrowRight";
    public static final String ARROWUP = "arrowUp";

    public static final String HELP = "help";
    public static final String CONNECTING_16 = "connecting16";
    public static final String HOST = "host";

    public static final String IDENTIFICATION = "identification";

    /*
    * MLMonitor JFrame Icons
    */
    public static final String MLMON_16 = "mlmon16";
    public static final String MLMON_64 = "mlmon64";

    /**
     * Gets the requested image.
     * @param name The name of the file to retrieve.
     * @return the requested image.
     */
    static Image getImage(String name) {
        return ImageLoader.getImage(MLMonImages.class, name, 1006);
    }

    /**
     * Gets the requested image icon.
     * @param name The name of the file to retrieve.
     * @return the imageIcon requested.
     */
    static ImageIcon getImageIcon(String name) {
        return ImageLoader.getImageIcon(MLMonImages.class, name, 1006);
    }

    /**
     * Gets the requested toolbar image icon.
     * @param name The name of the file to retrieve.
     * @return the imageIcon requested.
     */
    static ImageIcon getToolbarImageIcon(String name) {
        return ImageLoader.getImageIcon(MLMonImages.class, name, 1000);
    }

    /**
     * Gets the requested menu image icon.
     * @param name The name of the file to retrieve.
     * @return the imageIcon requested.
     */
    static ImageIcon getMenuImageIcon(String name) {
        return ImageLoader.getImageIcon(MLMonImages.class, name, 1004);
    }

    /**
     * Gets the requested push button image icon.
     * @param name The name of the file to retrieve.
     * @return the imageIcon requested.
     */
    static ImageIcon getPushButtonImageIcon(String name) {
        return ImageLoader.getImageIcon(MLMonImages.class, name, 1001);
    }

    /**
     * Gets the requested property sheet image icon.
     * @param name The name of the file to retrieve.
     * @return the imageIcon requested.
     */
    static ImageIcon getPropertySheetImageIcon(String name) {
        return ImageLoader.getImageIcon(MLMonImages.class, name, 1002);
    }

}
