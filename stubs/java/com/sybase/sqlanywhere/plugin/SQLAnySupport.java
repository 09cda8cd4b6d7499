/*
 * Stand-in for the plug-in framework's support class: the viewer support, dialogs and details panels,
 * messages, help, boolean preferences, the interactive SQL windows and common icons.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.*;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.SybFileChooser;
import java.awt.*;
import java.io.File;
import javax.swing.*;

public class SQLAnySupport {
    public static final ImageIcon ICON_BLANK = SQLAnyImageLoader.getImageIcon("blank", 1004),
        ICON_CONNECT = SQLAnyImageLoader.getImageIcon("connect", 1004),
        ICON_DISCONNECT = SQLAnyImageLoader.getImageIcon("disconnect", 1004),
        ICON_COPY = SQLAnyImageLoader.getImageIcon("copy", 1004), ICON_CUT = SQLAnyImageLoader.getImageIcon("cut", 1004),
        ICON_PASTE = SQLAnyImageLoader.getImageIcon("paste", 1004),
        ICON_DELETE = SQLAnyImageLoader.getImageIcon("delete", 1004),
        ICON_ISQL = SQLAnyImageLoader.getImageIcon("isql", 1004), ICON_PRINT = SQLAnyImageLoader.getImageIcon("print", 1004),
        ICON_PROPERTIES = SQLAnyImageLoader.getImageIcon("properties", 1004),
        ICON_SAVE_TO_DB = SQLAnyImageLoader.getImageIcon("savetodb", 1004),
        ICON_UNDO = SQLAnyImageLoader.getImageIcon("undo", 1004);

    protected static SCViewerSupport5 _viewerSupport;
    static String _directory = ".";
    private static boolean _utilityLoaded;
    private static int _connections;

    public static void initialize(SCViewerSupport5 viewerSupport) {
        _viewerSupport = viewerSupport;
    }

    /** Remembers the install folder (help pages are below it). */
    public static void startup(SCProviderLoader2 loader, String directory) {
        _directory = directory;
    }

    public static SCViewerSupport5 getViewerSupport() {
        return _viewerSupport;
    }

    public static JFrame getViewerFrame() {
        return _viewerSupport.getViewerFrame();
    }

    public static SCDialogSupport createDialogSupport(Window owner) {
        return new SQLAnyDialog(owner != null ? owner : getViewerFrame());
    }

    /** A details panel listing the items of its container. */
    public static SCDetailsPanel4 createDetailsListPanel(String name) {
        return new DetailsListPanel(name, null);
    }

    /** A details panel listing the items of a details container. */
    public static SCDetailsPanel4 createDetailsListPanel(String name, SQLAnyBaseDetailsContainer container) {
        return new DetailsListPanel(name, container);
    }

    /** The server database's native utilities: the stand-in's are plain Java, so there is nothing to load. */
    public static void loadUtilityDLL(String directory) {
        _utilityLoaded = true;
    }

    public static boolean isUtilityDLLLoaded() {
        return _utilityLoaded;
    }

    public static String createConnectionName() {
        return "conn" + ++_connections;
    }

    /** The server connection parameters of the environment variable SQLCONNECT. */
    public static ASAConnectionInfo getSQLConnectConnectionInfo() {
        String s = System.getenv("SQLCONNECT");
        return new ASAConnectionInfo(s != null ? s : "");
    }

    public static String getTempDirectory() {
        return System.getProperty("java.io.tmpdir");
    }

    public static Image getWarningImage() {
        return SQLAnyImageLoader.getImage("warning", 1002);
    }

    public static String getYesNoLabelString(boolean b) {
        return b ? "Yes" : "No";
    }

    public static String getYesNoTableString(boolean b) {
        return b ? "Yes" : "No";
    }

    /** A saved Y/N preference, or the default. */
    public static boolean getBooleanPreference(SCProfile profile, String key, boolean defaultValue) {
        String v = profile.readString(key);
        return "Y".equals(v) || !"N".equals(v) && defaultValue;
    }

    public static void setBooleanPreference(SCProfile profile, String key, boolean value) {
        profile.writeString(key, value ? "Y" : "N");
    }

    /** Asks for a new file (of the filter's kinds); null when cancelled. */
    public static String browseForNewFile(JFrame parent, String directory, long filter) {
        SybFileChooser c = new SybFileChooser(18);
        SQLAnyFileNameEditor.addFilters(c, filter);
        return c.showDialog(parent, directory == null ? null : new File(directory), null) ? c.getSelectedFile().getPath() : null;
    }

    /** Whether the dialog may close: it does when the utility succeeded, else it stays open to try again. */
    public static boolean closeOnSuccess(SCDialogSupport dialogSupport, boolean success) {
        return success;
    }

    private static Component parent(Component c) {
        return c != null ? c : _viewerSupport == null ? null : getViewerFrame();
    }

    private static String title() {
        Window w = _viewerSupport == null ? null : getViewerFrame();
        return w instanceof Frame ? ((Frame) w).getTitle() : "";
    }

    public static void showError(String message) {
        showError(null, message);
    }

    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent(parent), message, title(), JOptionPane.ERROR_MESSAGE);
    }

    public static void showWarning(String message) {
        showWarning(null, message);
    }

    public static void showWarning(Component parent, String message) {
        JOptionPane.showMessageDialog(parent(parent), message, title(), JOptionPane.WARNING_MESSAGE);
    }

    public static void showInfo(String message) {
        JOptionPane.showMessageDialog(parent(null), message, title(), JOptionPane.INFORMATION_MESSAGE);
    }

    /** 0 for yes, 1 for no. */
    public static int showQuestionYesNo(String message) {
        return showQuestionYesNo(null, message, JOptionPane.YES_OPTION);
    }

    public static int showQuestionYesNo(Component parent, String message) {
        return showQuestionYesNo(parent, message, JOptionPane.YES_OPTION);
    }

    /** Asks with the default answer (JOptionPane.YES_OPTION or NO_OPTION). */
    public static int showQuestionYesNo(Component parent, String message, int defaultAnswer) {
        Object[] answers = { UIManager.getString("OptionPane.yesButtonText"), UIManager.getString("OptionPane.noButtonText") };
        int a = JOptionPane.showOptionDialog(parent(parent), message, title(), JOptionPane.YES_NO_OPTION,
                                             JOptionPane.QUESTION_MESSAGE, null, answers, answers[defaultAnswer == JOptionPane.NO_OPTION ? 1 : 0]);
        return a == JOptionPane.YES_OPTION ? 0 : 1;
    }

    /** 0 for yes, 1 for no, 2 for cancel. */
    public static int showQuestionYesNoCancel(String message) {
        int a = JOptionPane.showConfirmDialog(parent(null), message, title(), JOptionPane.YES_NO_CANCEL_OPTION);
        return a == JOptionPane.CLOSED_OPTION ? JOptionPane.CANCEL_OPTION : a;
    }

    public static void showDetailsError(Throwable e, String message) {
        showDetailsError(null, e, message);
    }

    /** The message with the error's text, and the error's details on demand. */
    public static void showDetailsError(Component parent, Throwable e, String message) {
        java.io.StringWriter w = new java.io.StringWriter();
        e.printStackTrace(new java.io.PrintWriter(w));
        _viewerSupport.showDetailsErrorDialog((Container) parent(parent), message + "\n" + e.getMessage(), w.toString());
    }

    public static void showSQLAnyException(SQLAnyException e) {
        showSQLAnyException(null, e);
    }

    public static void showSQLAnyException(Component parent, SQLAnyException e) {
        if (e.getCause() != null)
            showDetailsError(parent, e.getCause(), e.getMessage());
        else
            showError(parent, e.getMessage());
    }

    /** Shows the help page of the key. */
    public static void showHelpIndex(String key, Object owner, boolean forceOpen) {
        Window w = owner instanceof SCDialogSupport ? ((SCDialogSupport) owner).getJDialog()
            : owner instanceof Window ? (Window) owner : getViewerFrame();
        try {
            FactoryHelp.getViewer(SQLAnyHelpManager.getJavaPath(), "plugin", "").turnPage(key, w);
        } catch (HelpNotFoundException e) {
            showError(w, e.getMessage());
        }
    }

    public static void showOnlineBooks(JFrame parent) {
        showHelpIndex("index", parent, true);
    }

    public static void showHelpResources(String name, Icon icon) {
        showHelpIndex("resources", null, true);
    }

    /** Opens an interactive SQL window on the database (asking for the connection when none is given). */
    public static void openISQL(JFrame parent, UltraLiteConnectionInfo info, String sql, boolean execute, byte kind) {
        ISQLWindow.open(parent, info, sql, execute);
    }

    public static boolean closeAllISQLWindows() {
        return ISQLWindow.closeAll();
    }
}
