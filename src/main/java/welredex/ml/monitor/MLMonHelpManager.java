package welredex.ml.monitor;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpErrorListener;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.helpManager.HelpViewerException;
import com.sybase.helpManager.PageException;

/**
 * Class that maintains HelpViewer stuff to isolate application elements to references to this class.
 */
class MLMonHelpManager implements HelpErrorListener {

    /**
     * Base Help File Name
     */
    private static final String HELP_FILE = "dbma";
    /**
     * Shared help viewer, created on first use.
     */
    private static HelpViewer _helpViewer = null;

    static void showHelpIndex(java.awt.Window parent) {
        showHelpIndex(parent, "HELP_MLMON_MAIN_PAGE");
    }

    /*
    * Displays the Help index
    */
    static void showHelpIndex(java.awt.Window parent, String key) {

        if (_helpViewer == null) {
            try {
                _helpViewer = FactoryHelp.getViewer(
                    getHelpFolder(),
                    HELP_FILE,
                    Long.toString(10L)
                );
            } catch (HelpNotFoundException helpNotFoundException) {
            }
        }

        if (_helpViewer != null) {
            _helpViewer.turnPage(
                key,
                parent
            );
        }
    }

    public void HelpViewerError(HelpViewerException HelpViewerException) {
    }


    public void TurnPageError(PageException pageException) {
    }

    static String getHelpFolder() {

        String helpPath = System.getProperty("MLMon.helpFolder");

        //  If helpFolder has no value or is not set, default to .
        if (helpPath == null || helpPath.length() == 0) {
            helpPath = ".";
        }

        String fs = System.getProperty("file.separator");

        // always make sure path ends with separator
        if (!helpPath.endsWith(fs)) {
            helpPath += fs;
        }
        return helpPath;
    }
}
