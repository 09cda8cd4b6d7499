package welredex.ml.monitor;

import com.welredex.errorreporting.ExceptionHandler;
import com.welredex.errorreporting.ExceptionHandlerClient;
import com.sybase.util.ImageUtils;
import com.sybase.util.Platform;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;

import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.util.Calendar;

import javax.swing.JFrame;

/**
 *  Application class that creates the monitor's components and serves as the exception handler client.
 */
class MLMonitor extends WindowAdapter implements ExceptionHandlerClient {
    //  Main window for monitor
    private MainWindow _mainWindow;

    //  Known "process" wide settings.  These are managed by the settings class.
    static Settings settings;

    Resources resources;

    /**
     * The default constructor
     */
    MLMonitor() {
    }

    /*
    * This method intitalizes the Synchronization Monitor application.
    */
    boolean initialize(String[] args) {

        //  Set up ResourceMangers for common strings
        resources = Resources.getResources("GeneralResources");

        settings = new Settings();

        //  Open the user's settings
        if (settings.openSettings() == false) {
            return (false);
        }

        UIUtils.installLookAndFeel();

        return (true);
    }

    /*
    * This method launches the Synchronization Monitor  application.
    */
    void run(String[] args) {

        MainWindow mainWindow = new MainWindow(args);
        mainWindow.addWindowListener(this);
        mainWindow.displayIt();
        _mainWindow = mainWindow;

        return;
    }


    /**
     * ExceptionHandlerClientInterface. Indicates whether the client prefers to use the GUI.
     * @return true if use of the GUI is preferred.
     */
    public boolean useGUI() {
        return true;
    }

    /**
     * ExceptionHandlerClientInterface. Print out some basic information when an Exception is thrown.
     */
    public void printApplicationInformation(PrintStream ps) {
        ExceptionHandler.printBox(ps, resources.getMLString("01"), 80);
    }

    /**
     * ExceptionHandlerClientInterface. The default suggested text file for the output.
     * @return default suggested name for output file.
     * @see FileDialog
     * @see JFileChooser
     */
    public String getDefaultFileName() {
        return "ml_mon_errors.txt";
    }

    /**
     * ExceptionHandlerClientInterface. Get the associated parent Application's JFrame.
     * @return JFrame for Application GUI which may be a parent of any dialogs.
     */
    public JFrame getParent() {
        return _mainWindow;
    }

    /**
     * ExceptionHandlerClientInterface. Get the title of the dialog box.
     * @return title of dialog box.
     */
    public String getDialogTitle() {
        return resources.getMLString("27");
    }

    /**
     * ExceptionHandlerClientInterface. Additional contact information that needs to appear in the dialog box.
     * @return additional contact information appear in the dialog box.
     */
    public String getContactInformation() {
        return resources.getMLString("76");
    }

    /**
     * ExceptionHandlerClientInterface. Get the Application information that will be returned
     * @return a String containing detailed Application information
     */
    public String getApplicationInformation() {
        StringBuffer info = new StringBuffer(512);
        info.append(
            ExceptionHandler.printBox(
                resources.getMLString("01"),
                80)
        );
        info.append("\n");
        info.append(Calendar.getInstance().getTime());
        info.append("\n");
        info.append("Version = ").append(getApplicationVersionMajor()).append(".");
        info.append(getApplicationVersionMinor()).append(".");
        info.append(getApplicationVersionPatch()).append(".");
        info.append(getApplicationVersionBuild());
        info.append("\n");
        return info.toString();
    }

    /**
     * ExceptionHandlerClientInterface. Returns the vendor of the product
     *
     * @return vendor string.
     */
    public String getVendorName() {
        return "Example Vendor";
    }

    /**
     * ExceptionHandlerClientInterface. Returns the product associated with this application or module
     *
     * @return the product name.
     */
    public String getProductName() {
        return "SQL Anywhere Studio";
    }

    /**
     * ExceptionHandlerClientInterface. Returns the application name.
     *
     * @return the name of this product.
     */
    public String getApplicationName() {
        return resources.getMLString("01");
    }

    /**
     * ExceptionHandlerClientInterface. Returns the major Version of this component.
     *
     * @return the major version number.
     */
    public int getApplicationVersionMajor() {
        return 10;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the minor Version of this component.
     *
     * @return the minor version number.
     */
    public int getApplicationVersionMinor() {
        return 0;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the patch Version of this component.
     *
     * @return the patch version number.
     */
    public int getApplicationVersionPatch() {
        return 0;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the application build number.
     *
     * @return the build of this application.
     */
    public int getApplicationVersionBuild() {
        return 2465;
    }

    /**
     * ExceptionHandlerClientInterface. The Associated Module name.
     *
     * @return the assocaited module name.
     */
    public String getModuleName() {
        return "";
    }

    /**
     * ExceptionHandlerClientInterface. Returns the major Version of the associated module.
     *
     * @return major version of the associated module.
     */
    public int getModuleVersionMajor() {
        return 0;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the minor Version of the associated module.
     *
     * @return minor version of the associated module.
     */
    public int getModuleVersionMinor() {
        return 0;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the patch Version of the associated module.
     *
     * @return patch version of the associated module.
     */
    public int getModuleVersionPatch() {
        return 0;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the build number of the associated nodule.
     *
     * @return the build number of the associated nodule.
     */
    public int getModuleVersionBuild() {
        return 0;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the icon to be used inside the Exception dialog
     *
     * @return the icon image.
     */
    public Image getIconImage() {
        return ImageUtils.loadImage(getClass(), "mlmon64.png");
    }

    /**
     * ExceptionHandlerClientInterface. Returns true if the "Check For Updates..." menu item should be shown.
     *
     * @return true if the "Check For Updates..." menu item should be shown.
     */
    public boolean showCheckForUpdates() {
        return true;
    }

    /**
     * ExceptionHandlerClientInterface. The associated URL for checking updates.
     *
     * @return the URL for checking for updates
     */
    public String getCheckForUpdatesURL() {
        return ASAUpdateServiceClientFactory.getInstance("MLMonitor", false).getUpdateURL();
    }

    /**
     * ExceptionHandlerClientInterface. indicates whether to use error reporter or just alert dialogs.
     * @return true if error reporter is to be used.
     */
    public boolean showErrorReporter() {
        return true;
    }

    /**
     * ExceptionHandlerClientInterface. Indicate whether a technical support menu should be shown a start up.
     * @return true if a tech support link is desired.
     */
    public boolean showTechSupportLink() {
        return true;
    }

    /**
     * ExceptionHandlerClientInterface. Returns the technical support URL.
     * @return String associated with the technical support URL.
     */
    public String getTechSupportURL() {
        return "http://www.vendor.example/support/sql_anywhere.html";
    }

    /**
     * ExceptionHandlerClientInterface. Returns the submission URL used by the error reporting service.
     * @return String associated with the error reporting submission URL.
     */
    public String getErrorReportingServiceSubmissionURL() {
        return "http://www.vendor.example/projects/submission/sa_submission";
    }

    /**
     * ExceptionHandlerClientInterface. Returns the status URL used by the error reporting service.
     * @return String associated with the error reporting status URL.
     */
    public String getErrorReportingServiceStatusURL() {
        return "http://www.vendor.example/projects/submission/sa_status";
    }

    /**
     * ExceptionHandlerClientInterface. Returns the data collection policy.
     *
     * @return String associated with the location of the data collection policy,
     * returns null if no data collection policy is to be offered.
     */
    public String getDataCollectionPolicyURL() {
        return null;
    }

    /*
    * Closes the main window when its frame is being closed.
    */
    @Override
    public void windowClosing(WindowEvent we) {
        _mainWindow.close();
    }

    /**
     * Program starting point.
     * @param args Command line arguments.
     */
    public static void main(String[] args) {
        if (Platform.isMacOS()) {
            Platform.setupMac();
        }

        MLMonitor micro = new MLMonitor();

        ExceptionHandler.init(micro);
        try {
            ExceptionHandler.install();

            if (micro.initialize(args) == false) {
                System.exit(2);
            }

            micro.run(args);

        } catch (Throwable e) {
            ExceptionHandler.handleException(e);
        }

    }

}
