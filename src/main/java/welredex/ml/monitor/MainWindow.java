package welredex.ml.monitor;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.util.MacApplication;
import com.sybase.util.MacApplicationFactory;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBoxMenuItem;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.UIUtils;

import welredex.ml.protocol.AuthenticationException;
import welredex.ml.protocol.ConnectException;
import welredex.ml.syncstrm2.JNIStream;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 *	Main application window for MLMonitor.
 *
 *	This class creates and manages the main window for MLMonitor.
 *	It contains the menu and toolbar as well as being the frame for any child
 *	windows.
 *
 */
class MainWindow extends JFrame
    implements MLStatusFormatListener, ActionListener
{
    // Property names.
    private static final String PROP_X			= "Left";
    private static final String PROP_Y			= "Top";
    private static final String PROP_WIDTH		= "Width";
    private static final String PROP_HEIGHT		= "Height";
    private static final String PROP_Y_AXIS		= "YAxis";


    private MacApplication	_macApplication;
    private Resources	_resBundle;	// General info resources.
    private Resources	_menuBundle; // Menu resources.
    static MainWindow	_theFrame;
    private ChildWindowManager	_childManager;	// Manager for child windows.
    private JToolBar		_toolbar = null;
    private WatchManager _watchMgr;
    private MLStatus		_status = null;	// Current status info.
    private MLStatusReaderThread _monThread = null;
    private int				_autoSavePos;
    private Timer			_autoSaveTimer;
    private FileOutputStream _autoSaveStream;
    private String			_autoSaveFile;
    private boolean			_autoSave;
    private MouseAdapter	_mouseAdapter;
    private boolean			_waitCursorOn;
    private Container		_contentPane;
    
    private JNIStream _stream = null;

    // Command IDs.
    private static final int CMD_FILE_EXIT = 0;
    private static final int CMD_FILE_CLOSE = 1;
    private static final int CMD_FILE_OPEN = 2;
    private static final int CMD_FILE_SAVE_AS = 3;
    private static final int CMD_FILE_EXPORT = 4;
    private static final int CMD_FILE_PROPERTIES = 5;
    private static final int CMD_VIEW_TABLE = 6;
    private static final int CMD_VIEW_GRAPH = 7;
    private static final int CMD_VIEW_OVERVIEW = 8;
    private static final int CMD_VIEW_COMPACT = 9;
    private static final int CMD_VIEW_BY_CLIENT = 10;
    private static final int CMD_VIEW_GO_TO = 11;
    private static final int CMD_VIEW_FIRST = 12;
    private static final int CMD_VIEW_PREVIOUS = 13;
    private static final int CMD_VIEW_NEXT = 14;
    private static final int CMD_VIEW_LAST = 15;
    private static final int CMD_VIEW_ZOOM_IN = 16;
    private static final int CMD_VIEW_ZOOM_OUT = 17;
    private static final int CMD_VIEW_ZOOM_SELECTED = 18;
    private static final int CMD_TOOLS_OPTIONS = 19;
    private static final int CMD_TOOLS_WATCH_MGR = 20;
    private static final int CMD_MONITOR_CONNECT = 21;
    private static final int CMD_MONITOR_DISCONNECT = 22;
    private static final int CMD_MONITOR_PAUSE = 23;
    private static final int CMD_HELP_INDEX = 24;
    private static final int CMD_HELP_ABOUT = 25;

    private static final int CMD_LAST = 25;		// Last command ID.

    // Toolbar item types.
    private final int BUTTON	= 1;
    private final int SEPARATOR	= 2;


    private MonAction _action[];

    // Some of the menu items
    // that need to be referenced directly.
    private SybCheckBoxMenuItem _showTableMenuItem;
    private SybCheckBoxMenuItem _showOverviewMenuItem;
    private SybCheckBoxMenuItem _showGraphMenuItem;
    private SybCheckBoxMenuItem _pauseMenuItem;
    private ToolbarToggleButton _pauseButton;
    private SybCheckBoxMenuItem _viewCompactMenuItem;
    private SybCheckBoxMenuItem _viewByClientMenuItem;

    private FileFormats	_formats = null;

    // Arguments passed on command line
    private String _initStream = null;
    private String _initParms = null;
    private String _initUser = null;
    private String _initPassword = null;
    private String _outputFile = null;
    private String _inputFile = null;

    private String _oldTitle = null;

    MainWindow(String[] args)
    {
        processArgs(args);

        this.setIconImage(MLMonImages.getImage("mlmon16"));
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      
        _resBundle = Resources.getResources("GeneralResources");

        // Set the accessible description for the top level window

        this.getAccessibleContext().setAccessibleDescription(
            _resBundle.getMLString("69"));


        _theFrame = this;
        _waitCursorOn = false;

        _childManager = new ChildWindowManager(this);
        _watchMgr	   = WatchManager.instance;

        _autoSaveTimer = new javax.swing.Timer(0, this);
        _autoSaveFile = "";

        setAutoSaveProperties();
    }

    private void initFileFormats()
    {
        if (_formats == null) {
            _formats = new FileFormats();

            // Register formats.
            _formats.registerFormat("csv", new CSVFile(), false);
            _formats.registerFormat("mlm", new MLMonitorStream(), false);
        }
    }

    private void displayUsage(String arg)
    {
        if (_resBundle == null)
            _resBundle = Resources.getResources("GeneralResources");

        if (arg != null) {
            // Print usage error.
            if (arg.equals(""))
                MessageBox.showError(this, _resBundle.getMLString("43") +
                    _resBundle.getMLString("42"));
            else 
                MessageBox.showError(this, _resBundle.getFormattedString("41", arg) +
                    _resBundle.getMLString("42"));

            System.exit(1);
        }

        // Print usage.
        MessageBox.showInformation(this, _resBundle.getMLString("42"));
        System.exit(0);
    }

    
    private void processArgs(String[] args)
    {
        int i;
        boolean missing_value = false;
        String stream = null;
        char c;
        int len = args.length;

        for(i=0;i < len;i++) { 
            c = args[i].charAt(0);
            if (c == '/') {
                File tmp = new File(args[i]);
                if (!tmp.exists())	// only consider as usage if it is not a filename
                    c = '-';
            }
            if ( c == '-') {
                String option = args[i].substring(1);
                if (option.equalsIgnoreCase("?")) {
                    displayUsage(null);
                    break;
                } else if (option.equalsIgnoreCase("x")) {
                    if (i >= len-1) {
                        missing_value = true;
                        break;
                    }
                    if (args[i+1].length() != 0)
                        stream = args[i+1];
                    i++;  // Skip value.
                } else if (option.equalsIgnoreCase("u")) {
                    if (i >= len-1) {
                        missing_value = true;
                        break;
                    }
                    _initUser = args[i+1];
                    i++;  // Skip value.
                } else if (option.equalsIgnoreCase("p")) {
                    if (i >= len-1) {
                        missing_value = true;
                        break;
                    }
                    _initPassword = args[i+1];
                    i++;  // Skip value.
                } else if (option.equalsIgnoreCase("o")) {
                    if (i >= len-1) {
                        missing_value = true;
                        break;
                    }
                    _outputFile = stripQuotes(args[i+1]);
                    i++;  // Skip value.
                } else if (option.equalsIgnoreCase("locale")) {
                    if (i >= len-1) {
                        missing_value = true;
                        break;
                    }
                    setLocale(args[i+1]);
                    i++;  // Skip value
                } else
                    displayUsage(args[i]);  // invalid option
            } else {
                // Must be an input file - but strip quote marks if necessary.
                _inputFile = stripQuotes(args[i]);
            }
        }

        if (missing_value)
            displayUsage(args[i]);

        if (stream != null && _initUser != null && _inputFile == null) {
            int pos = stream.indexOf('(');
            if (pos == -1) {
                _initStream = stream;
                _initParms = "";
            } else {
                _initStream = stream.substring(0,pos);
                _initParms = stream.substring(pos+1, stream.length()-1);
            }

            if (_initPassword == null)
                _initPassword = "";
        } else if (stream != null || _initUser != null || _initPassword != null ||
            _outputFile != null)
            displayUsage("");

        if (_outputFile != null) {
            initFileFormats();
            if (_formats.getFormat(new File(_outputFile)) == null) {
                if (_resBundle == null)
                    _resBundle = Resources.getResources("GeneralResources");
                MessageBox.showError(this, _resBundle.getFormattedString("60",_formats.getLastExtension()));
                System.exit(1);
            }
        }
    }


    private static void setLocale(String s)
    {
        Locale	loc;

        int pos_us = s.indexOf("_");
        if (pos_us == -1)
            loc = new Locale(s, "");
        else {
            int pos_us2 = s.indexOf("_", pos_us+1);
            if (pos_us2 == -1)
                loc = new Locale(s.substring(0, pos_us), s.substring(pos_us+1));
            else
                loc = new Locale(s.substring(0, pos_us), s.substring(pos_us+1, pos_us2), s.substring(pos_us2+1));
        }

        Locale[] locs = loc.getAvailableLocales();
        int i;
        for (i = 0; i < locs.length ; i++) {
            if (locs[i].equals(loc)) {
                loc.setDefault(loc);
                break;
            }
        }
        if (i == locs.length) {
            // The specified locale could not be found.
        }
    }


    /**
     * Strip quote marks from a string and return the remainder.
     */
    static String stripQuotes(String in)
    {
        String out = in;
        char ch = in.charAt(0);
        if (ch == '\"') {
            if (ch == in.charAt(in.length()-1) && in.length() > 1)
                out = in.substring(1, in.length()-1);
            else
                out = "";
        }

        return out;
    }

    /**
     *	Create a connection to a server and start monitoring it.
     *
     * <p> Once the connection is established the monitoring
     * thread is started, which will create the status object.
     *
     *	@param dbuser		DB user
     *	@param dbpwd		Password
     *	@param streamtype	Stream type
     *  @param streamParms	Stream-specific parameters
     */
    void connect(String dbuser, String dbpwd, String streamtype, String streamParms)
        throws ConnectException, AuthenticationException
    {
        JNIStreamFactoryImpl streamFactory = new JNIStreamFactoryImpl();

        StringBuffer keyParams = new StringBuffer(streamParms);
        StreamInputStream in = null;
        String type = null;

        if (streamtype.compareToIgnoreCase("tcpip") == 0)
            type = "tcpip";
        else if (streamtype.compareToIgnoreCase("tls") == 0)
            type = "tls";
        else if (streamtype.compareToIgnoreCase("http") == 0)
            type = "http";
        else if (streamtype.compareToIgnoreCase("https") == 0)
            type = "https";
        else if (streamtype.compareToIgnoreCase("tls") == 0)
            type = "tls";

        try {
            _stream = streamFactory.createStream(type, keyParams.toString());
            if (_stream == null)
                throw new ConnectException(_resBundle.getMLString("70"));
            _stream.openConnection();
        } catch (ConnectException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ConnectException(_resBundle.getMLString("71"));	// transport-level failure
        }

        // The stream is open, so create the protocol level objects.

        MLMonitorStream strm = new MLMonitorStream();
        in = new StreamInputStream();
        in.setStream(_stream);

        // Do application-level authentication.
        in.authenticate(dbuser, dbpwd);

        MLStatusReaderThread thead = new MLStatusReaderThread(strm, in, this);
        setMonitorThread(thead);
        thead.start();

        if (_autoSave)
            startAutoSave();
    }

    static MainWindow getFrame()
    {
        return _theFrame;
    }

    MLStatus getMLStatus()
    {
        return _status;
    }

    /*
    * displays this frame
    */
    void displayIt()
    {
        final Settings settings = MLMonitor.settings;
        int x = settings.getIntProperty(PROP_X, 20);
        int y = settings.getIntProperty(PROP_Y, 20);
        int w = settings.getIntProperty(PROP_WIDTH, 600);
        int h = settings.getIntProperty(PROP_HEIGHT, 450);

	this.setTitle(_resBundle.getMLString("01"));
        createActions();
        createMenuBar();
        createToolBar();
        _childManager.initPreDisplay();

         // set the layout
        if(settings.getBoolProperty(PROP_Y_AXIS, true))
            _childManager.setRowAssigner(new CompactRowAssigner());
        else
            _childManager.setRowAssigner(new ClientRowAssigner());

        setMonitorThread(null);
        setStatusForApplication(null);  // null MLStatusInfo -- no data yet
        setBounds(x, y, w, h);
        UIUtils.ensureWindowIsVisible(this);
        setVisible(true);

        _childManager.initPostDisplay();

	if (_initStream == null || _initUser == null) {
	    if (_inputFile != null) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        openFile(new File(_inputFile));
                    }
                }
                );
            } else if (settings.getBoolProperty("PromptConnect", true))
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (Platform.isMacOS())
                            disableMenus();
                        onCmdConnect();
                        if (Platform.isMacOS())
                            enableMenus();
                    }
                });
            return;
	}

	try {
	    connect(_initUser, _initPassword, _initStream, _initParms);
	} catch (AuthenticationException ex) {
	    handleAuthenticationException(ex);
	    System.exit(4);
	} catch (Exception ex) {
	    handleConnectException(ex);
	    System.exit(3);
	}
    }
    private void handleConnectException(Exception ex)
    {
	Resources mb = Resources.getResources("ConnectDialogResources");
	String msg = mb.getFormattedString("60",
					   ex.getLocalizedMessage());
	MessageBox.showError(this, msg);
    }

    /**
     *	Handle a failed authentication attempt.
     *
     *	The server reports back information on the authentication
     *	failure. Depending on the status, additional information
     *	is provided in the value. This method uses this
     *	information to display a descriptive failure message
     *	box.
     *
     *	@param ex		Authentication exception.
     */
    private void handleAuthenticationException(AuthenticationException ex)
    {
        Resources mb = Resources.getResources("ConnectDialogResources");
        int status = ex.getStatus();
        long value = ex.getValue();

        switch (status) {
        case MLMonitorStream.MLEAS_READ_ERROR:
            MessageBox.showError(this,
                mb.getFormattedString("54",
                    Long.toString(value)));
            break;

        case MLMonitorStream.MLEAS_IO_ERROR:
            MessageBox.showError(this,
                mb.getMLString("55"));
            break;

        case MLMonitorStream.MLEAS_VALID_USERID_PASSWORD_EXPIRED:
        case MLMonitorStream.MLEAS_INVALID_USERID_OR_PASSWORD:
            MessageBox.showError(this,
                mb.getFormattedString("52",
                    Long.toString(value)));
            break;

        case MLMonitorStream.MLEAS_USERID_ALREADY_IN_USE:
            MessageBox.showError(this,
                mb.getFormattedString("53",
                    Long.toString(value)));
            break;

        case MLMonitorStream.MLEAS_VALID:
        case MLMonitorStream.MLEAS_VALID_PASSWORD_EXPIRES_SOON:
            break;

        default:
            MessageBox.showError(this,
                mb.getFormattedString("51",
                    Long.toString(value)));
        }
    }


    /*
    * closes resources. Will display save message box if necessary.
    * this should be triggered by hitting the close button that the
    * user sees
    */
    void close()
    {
        if(!isConfirmProceed())
            return;

        setVisible(false);
        _mouseAdapter = null;
        setFrameProperties();

        onCmdDisconnect();
        onCmdClose();
        _childManager.fini();
        
        MLMonitor.settings.writeSettings();
        System.exit(0);
    }

    void setFrameProperties()
    {
        Settings settings = MLMonitor.settings;

        // stash the bounds,  just in case they're used (re-opened)
        // in the same execution of MLMonitor
        Rectangle r = getBounds();
        settings.setIntProperty(PROP_X, r.x);
        settings.setIntProperty(PROP_Y, r.y);
        settings.setIntProperty(PROP_WIDTH, r.width);
        settings.setIntProperty(PROP_HEIGHT, r.height);
    }

    void startAutoSave()
    {
        if (_autoSaveStream == null && !_autoSaveFile.equals("")) {
            try {
                _autoSaveStream = new FileOutputStream(_autoSaveFile);
                _autoSavePos = 0;
                _autoSaveTimer.restart();
            } catch (FileNotFoundException ex) {
                //Display error and disable auto-save for this session.
                MessageBox.showError(this, _resBundle.getFormattedString("29", _autoSaveFile));
                _autoSaveStream = null;
            }
        }
    }

    void stopAutoSave(boolean doSave)
    {
        if (_autoSaveStream != null) {
            try {
                _autoSaveTimer.stop();

                if(doSave)
                    actionPerformed(null); // save the data
                
                if (_autoSaveStream != null)
                    _autoSaveStream.close();
            } catch (IOException ex) {
                MessageBox.showError(this, _resBundle.getMLString("50"));
            }
           _autoSavePos = 0;
           _autoSaveStream = null;
        }
    }

    /**
     * handling auto save storage actions events.
     *
     */
    public synchronized void actionPerformed(ActionEvent e)
    {
        if (_status != null && _autoSaveStream != null && _status.isChanging()) {
            _autoSavePos =
                ((MLMonitorStreamSaveInfo)_status.getSaveInfo()).getSaver().autoSave(_autoSavePos, _autoSaveStream);
            if (_autoSavePos == -1) {
                // Shut down auto save and allow user to preserve captured data.
                Dbg.println("MainWindow: Got error from StreamSaver.autoSave");
                stopAutoSave(false);
            }
        }
    }

    void setAutoSaveProperties()
    {
        Settings settings = MLMonitor.settings;
        _autoSaveTimer.setDelay(settings.getIntProperty("SaveDelay", 120000));
        _autoSave = settings.getBoolProperty("AutoSave", false);
        _autoSaveFile = settings.getStringProperty("AutoSaveFile", null);
    }

    /**
     *	Refresh the current display.
     *
     *  Each child window manager will then call
     *  the refresh method for all open child windows.
     *
     *	@param repaintData Forces the data collections to recalculate.
     *	@param settingsChanged Indicates whether a settings change affected the layout.
     *	@param repaintLayout If true, the formats for the graph have been changed and need to be recalculated.
     */
    void refreshDisplay(boolean repaintData, boolean settingsChanged, boolean repaintLayout)
    {
        if(settingsChanged) {
            if(_status != null)
                _status.updateReplacementPolicy();
            setAutoSaveProperties();
            _childManager.updateReplacementPolicy();
        }

        _childManager.refreshDisplay(repaintData, repaintLayout);
        this.repaint();
    }

  
    private void handleCommand(int cmdID)
    {
        if(Platform.isMacOS())
            disableMenus();
        
        switch (cmdID) {
        case CMD_FILE_EXIT:
            close();
            break;

        case CMD_FILE_CLOSE:
            if (!isConfirmProceed())
                break;
            onCmdDisconnect();
            onCmdClose();
            break;

        case CMD_FILE_OPEN:
            onCmdOpen();
            break;

        case CMD_FILE_SAVE_AS:
            onCmdSaveAs();
            break;

        case CMD_VIEW_TABLE:
            startWaitCursor();
            _childManager.toggleTableDisplay();
            endWaitCursor();
            enableMenus();
            break;
            
        case CMD_FILE_EXPORT:
            onCmdExport();
            break;

        case CMD_FILE_PROPERTIES:
            new LogPropertySheet(this, _status).display();
            break;

        case CMD_VIEW_GRAPH:
            startWaitCursor();
            _childManager.toggleGraphDisplay();

            endWaitCursor();
            enableMenus();
            break;

        case CMD_VIEW_OVERVIEW:
            startWaitCursor();
            boolean overviewState = _childManager.toggleOverviewDisplay();
            _showOverviewMenuItem.setState(overviewState);
            endWaitCursor();
            break;

        case CMD_VIEW_COMPACT:
            if(_viewByClientMenuItem.getState()) {
                _childManager.setRowAssigner(new CompactRowAssigner());
                _viewByClientMenuItem.setState(false);
                MLMonitor.settings.toggleBoolProperty(PROP_Y_AXIS);
            } else
                _viewCompactMenuItem.setState(true);
            break;

        case CMD_VIEW_BY_CLIENT:
            if(_viewCompactMenuItem.getState()) {
                _childManager.setRowAssigner(new ClientRowAssigner());
                _viewCompactMenuItem.setState(false);
                MLMonitor.settings.toggleBoolProperty(PROP_Y_AXIS);

            } else
                _viewByClientMenuItem.setState(true);
            break;

        case CMD_VIEW_GO_TO:
            onCmdMoveTo();
            break;

        case CMD_VIEW_FIRST:
        case CMD_VIEW_PREVIOUS:
        case CMD_VIEW_NEXT:
        case CMD_VIEW_LAST:
            onCmdMove(cmdID);
             break;

        case CMD_VIEW_ZOOM_IN:
            _childManager.zoomIn();
            break;

        case CMD_VIEW_ZOOM_OUT:
            _childManager.zoomOut();
            break;

        case CMD_VIEW_ZOOM_SELECTED:
            _childManager.zoomSelected();
            break;

        case CMD_TOOLS_OPTIONS:
            new OptionsPropertySheet(this).display();
            break;

        case CMD_TOOLS_WATCH_MGR:
            onCmdWatchManager();
            break;

        case CMD_MONITOR_CONNECT:
            onCmdConnect();
            break;

        case CMD_MONITOR_DISCONNECT:
            onCmdDisconnect();
            break;

        case CMD_MONITOR_PAUSE:
            onCmdPause();
            break;

        case CMD_HELP_INDEX:
            onCmdHelpIndex();
            break;

        case CMD_HELP_ABOUT:
            AboutBox.open(this);
            break;

        default:
            MessageBox.showInformation(this,
                "Feature not yet implemented.");
            break;
        }
        
        if(Platform.isMacOS())
            enableMenus();
    }

    private void disableMenus()
    {
        for(int i = CMD_FILE_EXIT; i <= CMD_HELP_ABOUT; i++)
            _action[i].setEnabled(false);
    }

    /**
     * Updates the enabled state of menu items and toolbar items.
     */
    private void enableMenus()
    {
        _action[CMD_FILE_EXIT].setEnabled(true);
        _action[CMD_FILE_OPEN].setEnabled(_monThread == null);
        _action[CMD_FILE_EXPORT].setEnabled(_monThread == null &&
            _status != null);
        _action[CMD_FILE_CLOSE].setEnabled(_status != null);

        _action[CMD_FILE_EXPORT].setEnabled(_status != null && _monThread == null);

        _action[CMD_FILE_PROPERTIES].setEnabled(_status != null);

        _action[CMD_FILE_SAVE_AS].setEnabled(_status != null);

        // Monitor thread specific stuff.
        _action[CMD_MONITOR_CONNECT].setEnabled(_monThread == null);
        _action[CMD_MONITOR_DISCONNECT].setEnabled(_monThread != null);
        _action[CMD_MONITOR_PAUSE].setEnabled(_monThread != null);

        _action[CMD_VIEW_TABLE].setEnabled(true);
        _action[CMD_VIEW_GRAPH].setEnabled(true);
        _action[CMD_VIEW_OVERVIEW].setEnabled(true);
        _action[CMD_VIEW_COMPACT].setEnabled(true);
        _action[CMD_VIEW_BY_CLIENT].setEnabled(true);

        _action[CMD_VIEW_GO_TO].setEnabled(_status != null);

        _action[CMD_VIEW_FIRST].setEnabled(_status != null &&
            _childManager.isTableShowing());
        _action[CMD_VIEW_PREVIOUS].setEnabled(_status != null &&
            _childManager.isTableShowing());
        _action[CMD_VIEW_NEXT].setEnabled(_status != null &&
            _childManager.isTableShowing());
        _action[CMD_VIEW_LAST].setEnabled(_status != null &&
            _childManager.isTableShowing());

        _action[CMD_VIEW_ZOOM_IN].setEnabled(_status != null);
        _action[CMD_VIEW_ZOOM_OUT].setEnabled(_status != null);

        _action[CMD_VIEW_ZOOM_SELECTED].setEnabled(_status != null && _childManager.syncSelected());
       
        _action[CMD_TOOLS_OPTIONS].setEnabled(true);
        _action[CMD_TOOLS_WATCH_MGR].setEnabled(true);
        _action[CMD_HELP_INDEX].setEnabled(true);
        _action[CMD_HELP_ABOUT].setEnabled(true);
    }

    /*
     * This method is called whenever a row is selected in the table. 
     */
    void selectionChanged()
    {
        _action[CMD_VIEW_ZOOM_SELECTED].setEnabled(_status != null && _childManager.syncSelected());
    }


    /*
    * called when user clicks on "Pause" in the menu or toolbar,
    * and around the Go To dialog.
    */
    void onCmdPause()
    {
        // Note, this does not halt the reader thread.
        // by clicking on pause again the user unpauses the collector.

        boolean state = !_childManager.getPaused();

        _pauseMenuItem.setState(state);
        _pauseButton.setSelected(state);
        _childManager.setPaused(state);

        if(state) {
            _oldTitle = this.getTitle();
            this.setTitle(_resBundle.getFormattedString("37",
                _resBundle.getMLString("55")));

        } else {
            if (_oldTitle != null)
                this.setTitle(_oldTitle);
        }
    }

    private void onCmdWatchManager()
    {
        new WatchManagerDialog(this, _childManager, _status).display();
    }

    /**
     * Moves the view to one of the pages -- first, previous, next, or last.
     */
    void onCmdMove(int moveType)
    {
        // call the child window manager's method
        // for moving the view.

        switch(moveType) {
        case CMD_VIEW_FIRST:
            _childManager.moveFirst();
            break;

        case CMD_VIEW_PREVIOUS:
            _childManager.movePrevious();
            break;

        case CMD_VIEW_NEXT:
            _childManager.moveNext();
            break;

        case CMD_VIEW_LAST:
            _childManager.moveLast();
            break;
            
        default:
            // NOT REACHED.
        }
    }

    /**
     * Moves and expands or contracts the view.
     *
     */
    void onCmdMoveTo()
    {
        boolean contin;
        MoveToDialog mtd = new MoveToDialog(this);
        ChildWindowManager cwm = _childManager;

        // first pause if not paused already
        boolean paused = cwm.getPaused();
        if(!paused) {
            // the user is in resume mode,
            // temporarily put it in pause mode
            onCmdPause();
        }

        contin = mtd.showDialog(cwm.getViewStartTime(),
            cwm.getViewDuration(),
            cwm.getMinimumDuration(),
            _status);

        if (contin)
            cwm.moveViewTo(mtd.getStartTime(), mtd.getDuration());

        // resume if it was not paused at the start
        if(!paused) {
            onCmdPause();
        }
    }


    private void onCmdConnect()
    {
        if(!isConfirmProceed())
            return;

        new ConnectDialog(this).display();
    }

    void onCmdHelpIndex()
    {
        MLMonHelpManager.showHelpIndex(this);
    }


    // Classes for internal events for MainWindow.
    // The basic reason for these is to implement the methods
    // from the MLStatusFormatListener interface.
    // Since those calls can come from another thread
    // they must be handled on the event dispatch thread.

    protected static class StatusStartedEvent implements Runnable
    {
        MLStatusFormatListener _listener;
        MLStatus _status;

        StatusStartedEvent(MLStatusFormatListener listener, MLStatus status)
        {
            _listener = listener;
            _status = status;
        }

        public void run()
        {
            // handled on the event dispatch thread
            _listener.statusStarted(_status);
        }
    }

    protected static class StatusCompletedEvent implements Runnable
    {
        MLStatusFormatListener _listener;
        MLStatus _status;

        StatusCompletedEvent(MLStatusFormatListener listener, MLStatus status)
        {
            _listener = listener;
            _status = status;
        }

        public void run()
        {
            // handled on the event dispatch thread
            _listener.statusCompleted(_status);
        }
    }

    protected static class StatusFailedEvent implements Runnable
    {
        MLStatusFormatListener _listener;
        String _message;

        StatusFailedEvent(MLStatusFormatListener listener, String message)
        {
            _listener = listener;
            _message = message;
        }

        public void run()
        {
            // handled on the event dispatch thread
            _listener.statusFailed(_message);
        }
    }

    /**
     * Invoked when a MLStatus object begins its operation. This can be either a
     * load, or a connect to a server.
     * If invoked from a thread other than the event dispatch thread, a wrapper is
     * posted for later execution on the event dispatch thread.
     *
     * @param status	the MLStatus object which has started.
     */
    public void statusStarted(MLStatus status)
    {
        if(SwingUtilities.isEventDispatchThread()) {
            setStatusForApplication(status);
            this.setTitle(_resBundle.getFormattedString("37",
                _resBundle.getMLString("53")));

            if (_autoSave)
                startAutoSave();

	}
        else
            SwingUtilities.invokeLater(new StatusStartedEvent(this, status));
    }


    /**
     * Invoked when a MLStatus object has reached its completion. This can be either by
     * finishing a load, or when disconnecting from a server.
     * If invoked from a thread other than the event dispatch thread, a wrapper
     * is posted for later execution on the event dispatch thread.
     *
     * @param status	the MLStatus object which has completed.
     */
    public void statusCompleted(MLStatus status)
    {
        //only updating the title -done by onCmdDisconnect.

        if(SwingUtilities.isEventDispatchThread()) {
            onCmdDisconnect();
            if (_outputFile != null) {
                // Automatically save the captured data and exit.
                _status.getSaveInfo().setSavePosition();
                if (saveToFile(new File(_outputFile)))
                    System.exit(0);
            }
        } else
            SwingUtilities.invokeLater(new StatusCompletedEvent(this, status));
    }


    /**
     * Invoked when a MLStatus object has failed to perform the data acquisition.
     * If invoked from a thread other than the event dispatch thread, a wrapper
     * is posted for later execution on the event dispatch thread.
     *
     * @param reason	the reason that MLStatus object has failed its data acquisition.
     */
    public void statusFailed(String reason)
    {
        if(SwingUtilities.isEventDispatchThread()) {
            // a failure after a disconnect (_monThread is null then) is ignored
            if(reason != null && _monThread != null) {
                MessageBox.showError(this, reason);
            }

            onCmdDisconnect();
        }
        else
            SwingUtilities.invokeLater(new StatusFailedEvent(this, reason));
    }

    /*
    * receiving progress information from status info being instantiated
    * from store.
    * return boolean to indicate to status object as to how to proceed.
    */
     public boolean setProgress(float progress)
     {
        // this is not handled here
        // the ReadFileDialog handles this
        return true;
     }

    void onCmdSaveAs()
    {
        final Settings settings = MLMonitor.settings;
        final Resources rbundle = _resBundle;

        _status.getSaveInfo().setSavePosition();

        boolean paused = _childManager.getPaused();
        if(!paused) {
            // the user is in resume mode,
            // temporarily put it in pause mode
            onCmdPause();
        }

        SybFileChooser chooser = new SybFileChooser(18);
        SybFileFilter[] filters =
        {
            new SybFileFilter("csv", rbundle.getMLString("28")),
            new SybFileFilter("mlm", rbundle.getMLString("49"))
        };

        // there are two filters, so use all
        chooser.setFilters(filters, 1);
        chooser.setDefaultExtension("mlm");

        File selectedFile  = null;
        File initialFile = null;

        String prevDir = settings.getStringProperty("PrevDir", null);
        if(prevDir != null)
            initialFile = new File(prevDir);

        if(chooser.showDialog(this, initialFile, null)) {
            selectedFile = chooser.getSelectedFile();

            // update the persistent property
            // to keep a history of where the user went.
            settings.setStringProperty("PrevDir",
                selectedFile.getParent());

            saveToFile(selectedFile);
        }

        if(!paused) {
            // resume, since it was not paused at the start
            onCmdPause();
        }
    }

    boolean saveToFile(File outFile)
    {
        final Resources rbundle = _resBundle;
        OutputStream out_strm;
        boolean successful = true;
        _status.isSaved();

        initFileFormats();
        MLStatusFormat format = _formats.getFormat(outFile);

        if (format == null) {
            MessageBox.showError(this, rbundle.getFormattedString("60",_formats.getLastExtension()));
            return false;
        }

        MLStatusSaveInfo saveInfo = _status.getSaveInfo();
        if (format instanceof MLMonitorStream && !(saveInfo instanceof MLMonitorStreamSaveInfo)) {
            MessageBox.showError(this, rbundle.getMLString("52"));
            return false;
        }

        // now write it to file.
        try {
            out_strm = new FileOutputStream(outFile); // If the file exists, it is replaced.
        } catch (FileNotFoundException ex) {
            MessageBox.showError(this, rbundle.getFormattedString("29", outFile.getAbsolutePath()));
            return false;

        } catch (SecurityException ex) {
            MessageBox.showError(this, rbundle.getFormattedString("51", outFile.getAbsolutePath()));
            return false;
        }

        // create the resource dialog
        // and do it as a thread
        ReadFileDialog rf = new ReadFileDialog(this);
        MLStatusWriterThread sw = new MLStatusWriterThread(format, out_strm, _status, rf);
        successful = rf.showSaveDialog(sw);

        try {
            out_strm.close();
            _status.setSaved(successful);
            return successful;
        }
        catch (IOException ex) {
            MessageBox.showError(this, rbundle.getMLString("50"));
            return false;
        }
    }

    void onCmdExport()
    {
        final Resources rbundle = _resBundle;

        final ExportDialog expDlg = new ExportDialog(this);
        expDlg.display();
        if (!expDlg.proceed())
            return;

        final String connStr = MLMonitor.settings.getStringProperty("ExportConnectionString", "");
        final ASAConnectionInfo connInfo = new ASAConnectionInfo(connStr);

        class ExportClient implements LogonDialogClient
        {
            private ASAConnectionInfo _ci;
            Connection _connection;

            ExportClient(ASAConnectionInfo ci)
            {
                _ci = ci;
            }

            // Are we OK with the user input in the connection dialog?
            public boolean handleOK(JDialog dialog, LogonSource source)
            {
                final Resources rbundle = _resBundle;
                ASAConnectionInfo ci = (ASAConnectionInfo)source.getConnectionInfo();
                String title = rbundle.getMLString("81");
                ConnectingDialogClient cdc = new ConnectingDialogClient(MainWindow.this, source);
                new ConnectingDialog(dialog, cdc, title);
                _connection = cdc.getConnection();
                if(_connection == null)
                    ci.copy((ASAConnectionInfo)source.getConnectionInfo());
                else
                    _ci = (ASAConnectionInfo)source.getConnectionInfo();

                return _connection != null ? true : false;
            }
        }

        final ExportClient client = new ExportClient(connInfo);
        final ASADatabaseSource dbSource =
            new ASADatabaseSource(2);

        dbSource.setInitialConnectionInfo(connInfo);

        LogonDialogFactory.create(this, null, null,
            new LogonSource[] {dbSource}, 0, client, 0);

        Connection conn		 = client._connection;
        ASAConnectionInfo ci = client._ci;

        if(conn != null) {
            try {
                ci.password = null;
                MLMonitor.settings.setStringProperty("ExportConnectionString", ci.toString());

                boolean commit = conn.getMetaData().supportsTransactions();
                if(commit)
                    conn.setAutoCommit(false);

                // create the resource dialog
                // and do it as a thread
                ReadFileDialog readFile = new ReadFileDialog(this);
                DbExportThread de = new DbExportThread(conn, _status, readFile,
                    expDlg.removeExisting(),
                    expDlg.masterTableName(),
                    expDlg.detailsTableName());
                readFile.showExportDialog(de);

                if(!conn.isClosed())
                    conn.close();

            } catch (SQLException ex) {
                MessageBox.showError(this,
                    rbundle.getFormattedString("80", ex.getLocalizedMessage()));
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    void onCmdOpen()
    {
        final Resources rbundle = _resBundle;
        final Settings settings = MLMonitor.settings;

        if(!isConfirmProceed())
            return;

        SybFileChooser chooser = new SybFileChooser(17);
        SybFileFilter[] filters =
        {
            new SybFileFilter("csv", rbundle.getMLString("28")),
            new SybFileFilter("mlm", rbundle.getMLString("49"))
        };

        // there are two formats, so show all
        chooser.setFilters(filters, 1);

        File selectedFile  = null;
        File initialFile = null;

        String prevDir = settings.getStringProperty("PrevDir", null);
        if(prevDir != null)
            initialFile = new File(prevDir);

        if(chooser.showDialog(this, initialFile, null)) {
            selectedFile = chooser.getSelectedFile();
            openFile(selectedFile);
        }
    }

    void openFile(File inFile)
    {
        final Resources rbundle = _resBundle;
        final Settings settings = MLMonitor.settings;
        String errorMsg;
        InputStream in_strm;
        String filename = inFile.getName();

        // first, try to open it for reading
        try {
            in_strm = new FileInputStream(inFile);
        } catch (FileNotFoundException ex) {
            errorMsg = rbundle.getFormattedString("29", filename);
            MessageBox.showError(this, errorMsg);
            return;
        }
        // now it's readable, update the persistent property
        // to keep a history of where the user went.
        String dirName = inFile.getParent();
        if(dirName != null)
            settings.setStringProperty("PrevDir", dirName);

        initFileFormats();
        MLStatusFormat format = _formats.getFormat(inFile);

        if (format != null) {
            ReadFileDialog rf = new ReadFileDialog(this);
            boolean result = rf.showOpenDialog(
                new MLStatusReaderThread(format, in_strm, rf));
            if(result) {
                _status.setName(filename);
                this.setTitle(_resBundle.getFormattedString("37",filename));
            }
        }
        else
            MessageBox.showError(this, rbundle.getFormattedString("60", _formats.getLastExtension()));

        try {
            in_strm.close();
        } catch (IOException ex) {
        }
   }

    /*
    * shutdown the thread if present.,
    * once it's shut down, it can't be restarted
    */
    void onCmdDisconnect()
    {
         MLStatusReaderThread cur = _monThread;
         if(cur != null) {
            _monThread = null;  // ensure followup callbacks are ignored
            stopAutoSave(true);
            _childManager.updateTable();  // tweak the graph num rows
            if(Thread.currentThread() != cur)
                cur.fini(); // this only should be called from another thread
            setMonitorThread(null);
            this.setTitle(_resBundle.getFormattedString("37",
                _resBundle.getMLString("54")));
         }
    }


    private void onCmdClose()
    {
        startWaitCursor();
        if( null != _status) {
            _status.fini();
        }
        _status = null;
        setStatusForApplication(null);
        this.setTitle(_resBundle.getMLString("01"));
        endWaitCursor();
        
        System.gc();
    }


    void setMonitorThread(MLStatusReaderThread thread)
    {
        if(_monThread != null)
            // close the old one
            onCmdDisconnect();

        boolean paused = (thread != null) &&
            !(MLMonitor.settings.getChartUI().isAutoScroll());

        _pauseMenuItem.setState(paused);
        _pauseButton.setSelected(paused);
        _childManager.setPaused(paused);

        _monThread = thread;
        enableMenus();
    }



    void setStatusForApplication(MLStatus status)
    {
        if(_status != null)
            onCmdClose();

        _status = status;

        if(_status != null) {
            //  add FrameListener to _status
            _status.setModifiedFrame(this);
        }

        _childManager.setNewMLStatus(status); // init table
        enableMenus();
    }




    /*
    * turn on the wait cursor, thereby disabling anything underneath:
    * the glass pane is on top of every component in the root pane,
    * so while it is visible and has a mouse listener, mouse input
    * does not reach the components below.
    */
    void startWaitCursor()
    {
        if (_waitCursorOn)
            return;

        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // disable whatever's underneath
        this.getGlassPane().setVisible(true);

        if(_mouseAdapter == null)
            _mouseAdapter = new MouseAdapter() {};

        this.getGlassPane().addMouseListener(_mouseAdapter);
        this.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _waitCursorOn = true;
    }

    void endWaitCursor()
    {
        if (!_waitCursorOn)
            return;

        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        this.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        this.getGlassPane().removeMouseListener(_mouseAdapter);
        this.getGlassPane().setVisible(false);
        _waitCursorOn = false;
    }

    /*
    * close the overview, update the checkbox
    */
    void closeOverviewWindow()
    {
        // the checkbox needs to be updated
        if (_showOverviewMenuItem != null)
            _showOverviewMenuItem.setState(!_showOverviewMenuItem.getState());

        // this does ui updates and calls into toggleOverviewDisplay
        handleCommand(CMD_VIEW_OVERVIEW);
    }



    // Action bound to a command ID. The work is done in handleCommand,
    // so several menu items and toolbar buttons can share the same action.
    static class MonAction extends AbstractAction
    {
        int _command;
        String _text;
        Icon _icon;

        public MonAction(int command, String text, Icon icon)
        {
            super(text, icon);
            _command = command;
            _text = text;
            _icon = icon;
        }

        public Icon getIcon()
        {
            return _icon;
        }

        public void actionPerformed(ActionEvent ae)
        {
            // Menu items refresh the display first,
            // then the command is handled.

            if (ae.getSource() instanceof JMenuItem)
                MainWindow.getFrame().refreshDisplay(false, false, false);

            MainWindow.getFrame().handleCommand(_command);
        }

        String getText()
        {
            return _text;
        }
    }


    private void createActions()
    {
        class actionInfo
        {
            public int cmd;	  // command ID.
            public String str_id; // string ID.
            public Icon icon; // icon.
            public boolean need_icon;

            actionInfo(int cmd, String str_id, ImageIcon icon)
            {
                this.cmd = cmd;
                this.str_id = str_id;
                this.icon = icon;

                // Without an explicit flag, an entry without an icon
                // gets no blank icon.
                need_icon = (icon != null);
            }

            actionInfo(int cmd, String str_id, ImageIcon icon, boolean need_icon)
            {
                this.cmd = cmd;
                this.str_id = str_id;
                this.icon = icon;
                this.need_icon = need_icon;
            }

        };

        final actionInfo infos[] =
            {
                new actionInfo(CMD_FILE_EXIT,           "05", null, true),
                new actionInfo(CMD_FILE_OPEN,           "09", MLMonImages.getMenuImageIcon("open")),
                new actionInfo(CMD_FILE_CLOSE,          "02", null, true),
                new actionInfo(CMD_FILE_SAVE_AS,        "15", MLMonImages.getMenuImageIcon("save")),
                new actionInfo(CMD_FILE_EXPORT,         "18", MLMonImages.getMenuImageIcon("export")),
                new actionInfo(CMD_FILE_PROPERTIES,     "12", null, true),
                new actionInfo(CMD_VIEW_TABLE,          "74", null, true),
                new actionInfo(CMD_VIEW_OVERVIEW,       "68", null, true),
                new actionInfo(CMD_VIEW_GRAPH,          "86", null, true),
                new actionInfo(CMD_VIEW_COMPACT,        "52", null, true),
                new actionInfo(CMD_VIEW_BY_CLIENT,	    "49", null, true),
                new actionInfo(CMD_VIEW_GO_TO,		    "58", null, true),
                new actionInfo(CMD_VIEW_FIRST,          "55", null, true),
                new actionInfo(CMD_VIEW_PREVIOUS,       "71", null, true),
                new actionInfo(CMD_VIEW_NEXT,           "65", null, true),
                new actionInfo(CMD_VIEW_LAST,           "61", null, true),

                new actionInfo(CMD_VIEW_ZOOM_IN,        "77", MLMonImages.getMenuImageIcon("zoomIn")),
                new actionInfo(CMD_VIEW_ZOOM_OUT,       "80", MLMonImages.getMenuImageIcon("zoomOut")),
                new actionInfo(CMD_VIEW_ZOOM_SELECTED,  "83", MLMonImages.getMenuImageIcon("zoomSelection")),

                new actionInfo(CMD_TOOLS_OPTIONS,       "42", null),
                new actionInfo(CMD_TOOLS_WATCH_MGR,     "45", null),
                new actionInfo(CMD_HELP_INDEX,          "25", MLMonImages.getMenuImageIcon("help")),
                new actionInfo(CMD_HELP_ABOUT,          "22", null, true),

                new actionInfo(CMD_MONITOR_CONNECT,     "30", MLMonImages.getMenuImageIcon("connect")),
                new actionInfo(CMD_MONITOR_DISCONNECT,  "33", MLMonImages.getMenuImageIcon("disconnect")),
                new actionInfo(CMD_MONITOR_PAUSE,       "37", MLMonImages.getMenuImageIcon("pause"))

            };

        MonAction[] action = new MonAction[CMD_LAST+1];
        Resources menu_rc = getMenuBundle();
        ImageIcon blankIcon = MLMonImages.getMenuImageIcon("blank");
        for (int i = 0; i < infos.length; ++i) {
            int cmd = infos[i].cmd;
            if (infos[i].icon == null && infos[i].need_icon)
                action[cmd] = new MonAction(cmd, menu_rc.getMLString(infos[i].str_id), blankIcon);
            else
                action[cmd] = new MonAction(cmd, menu_rc.getMLString(infos[i].str_id), infos[i].icon);
        }
        _action = action;
    }


    private void createMenuBar()
    {
        SybMenu menu = null;
        JMenuItem menuitem = null;
        Resources rc = getMenuBundle();

        // Menu entry types.
        final int MENU = 1;
        final int ITEM = 2;
        final int MENU_SEPARATOR = 3;
        final int CHECKBOX = 4;

        final class menuInfo
        {
            public int type = -1;
            public int command = -1;
            public String text_id = null;
            public String hint = null;
            public int accelerator = 0; // the VK_* key
            public int modifiers = 0;

            public menuInfo(int type, String text_id)
            {
                this.type = type;
                this.text_id = text_id;
            }
            public menuInfo(int type, int command, String hint, int accelerator, int modifiers)
            {
                this.type = type;
                this.command = command;
                this.hint = hint;
                this.accelerator = accelerator;
                this.modifiers = modifiers;
            }
            public menuInfo(int type)
            {
                this.type = type;
            }
        }
        ;

        // Accelerators use the platform's menu shortcut modifier
        // where one is needed.

        menuInfo infos[] =
            {
                new menuInfo(MENU, "01"),
                new menuInfo(ITEM    ,CMD_FILE_OPEN           , "10", KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                new menuInfo(ITEM    ,CMD_FILE_CLOSE          , "03", 0, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM    ,CMD_FILE_SAVE_AS        , "16", KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                new menuInfo(ITEM    ,CMD_FILE_EXPORT         , "19", 0, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM    ,CMD_FILE_PROPERTIES     , "13", 0, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM    ,CMD_FILE_EXIT           , "06", KeyEvent.VK_F4, KeyEvent.ALT_MASK),

                new menuInfo(MENU, "29"),
                new menuInfo(ITEM    ,CMD_MONITOR_CONNECT     , "31", KeyEvent.VK_F11, 0),
                new menuInfo(ITEM    ,CMD_MONITOR_DISCONNECT  , "34", KeyEvent.VK_F12, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(CHECKBOX,CMD_MONITOR_PAUSE       , "38", KeyEvent.VK_SPACE, 0),

                new menuInfo(MENU, "48"),
                new menuInfo(CHECKBOX,CMD_VIEW_TABLE          , "75", 0, 0),
                new menuInfo(CHECKBOX,CMD_VIEW_GRAPH          , "87", 0, 0),
                new menuInfo(CHECKBOX,CMD_VIEW_OVERVIEW       , "69", 0, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(CHECKBOX,CMD_VIEW_COMPACT        , "53", 0, 0),
                new menuInfo(CHECKBOX,CMD_VIEW_BY_CLIENT      , "50", 0, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM,    CMD_VIEW_GO_TO          , "59", KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM,    CMD_VIEW_FIRST          , "56", 0, 0),
                new menuInfo(ITEM,    CMD_VIEW_PREVIOUS       , "72", 0, 0),
                new menuInfo(ITEM,    CMD_VIEW_NEXT           , "66", 0, 0),
                new menuInfo(ITEM,    CMD_VIEW_LAST           , "62", 0, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM,    CMD_VIEW_ZOOM_IN        , "79", 0, 0),
                new menuInfo(ITEM,    CMD_VIEW_ZOOM_OUT       , "82", 0, 0),
                new menuInfo(ITEM,    CMD_VIEW_ZOOM_SELECTED  , "85", 0, 0),

                new menuInfo(MENU, "40"),
                new menuInfo(ITEM,   CMD_TOOLS_WATCH_MGR      , "46", 0, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM,    CMD_TOOLS_OPTIONS       , "43", 0, 0),

                new menuInfo(MENU, "21"),
                new menuInfo(ITEM,   CMD_HELP_INDEX           , "26", KeyEvent.VK_F1, 0),
                new menuInfo(MENU_SEPARATOR),
                new menuInfo(ITEM,    CMD_HELP_ABOUT          , "23", 0, 0)
            };

        // Under MacOS X, About, Preferences and Quit are provided by the
        // application menu, so their menu items are removed here.
        if (Platform.isMacOS()) {
            
            menuInfo macInfos[] = new menuInfo[infos.length - 6];
            int cnt = 0; 
             
            for(int i = 0; i < infos.length; i++) {
                // If it is a separator, check if it is attached to About, Preferences,
                // or Exit. In that case, skip the separator as well.
                if (infos[i].type == MENU_SEPARATOR)
                    switch (infos[i+1].command) {
                        case CMD_FILE_EXIT :
                        case CMD_TOOLS_OPTIONS :
                        case CMD_HELP_ABOUT :
                            i++;
                            continue;  
                    }
                    
                // Put the info in the new array and increase the count.
                macInfos[cnt++] = infos[i];
            }
            
            infos = macInfos;
        }

        JMenuBar menubar = new JMenuBar();

        for(int i = 0; i < infos.length; ++i) {
            switch (infos[i].type) {
            case MENU:
                // Top level menu, put it directly on the menu bar.
                menu = createMenu(rc, infos[i].text_id);
                menubar.add(menu);
                break;

            case ITEM:
            case CHECKBOX:
                {
                    MonAction action = _action[infos[i].command];
                    if (infos[i].type == ITEM) {
                        menuitem = new SybMenuItem(action);
                        menu.add(menuitem);
                    } else {
                        menuitem = menu.add(new SybCheckBoxMenuItem(action));
                    }

                    // accessibility info
                    AccessibleContext context = menuitem.getAccessibleContext();
                    context.setAccessibleDescription(rc.getMLString(infos[i].hint));

                    if (infos[i].accelerator != 0) {
                        KeyStroke ks = KeyStroke.getKeyStroke(infos[i].accelerator, infos[i].modifiers);
                        menuitem.setAccelerator(ks);
                        menuitem.registerKeyboardAction(action, ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
                    }
                
                    // Special menu item initialization.
                    initMenuItem(action, menuitem);
                }
                break;

            case MENU_SEPARATOR:
                JSeparator sep = new JSeparator();
                menu.add(sep);
                break;

            }
        }
        this.setJMenuBar(menubar);
        
        if (Platform.isMacOS()) {
            try {
                _macApplication = MacApplicationFactory.newInstance();
                
                _macApplication.setAboutAction(_action[CMD_HELP_ABOUT]);
                _macApplication.setPreferencesAction(_action[CMD_TOOLS_OPTIONS]);
                
                _macApplication.setQuitAction(_action[CMD_FILE_EXIT]);
            } catch (NoClassDefFoundError e) {
                // Mac application support is not available; ignore.
            }
        }
    }

    private void createToolBar()
    {
        AbstractButton[] buttons;	// An array of the toolbar buttons.
        JToolBar toolbar = null;
        Dimension size = null;
        int maxWidth = 0;
        int maxHeight = 0;


        Resources rc = getMenuBundle();
        Container content = this.getContentPane();

        final class toolbarInfo
        {
            int type = -1;
            int command = -1;
            String hintText;
            String iconId;

            toolbarInfo(int command, String hintText, String iconId)
            {
                type = BUTTON;
                this.command = command;
                this.hintText = hintText;
                this.iconId = iconId;
            }
            toolbarInfo()
            {
                type = SEPARATOR;
            }
        }
        ;

        //
        // List the buttons to initialize and their order.
        //
        final toolbarInfo infos[] =
            {
                new toolbarInfo(CMD_FILE_OPEN, "10", "open"),
                new toolbarInfo(CMD_FILE_SAVE_AS, "16", "save"),
                new toolbarInfo(CMD_FILE_EXPORT, "19", "export"),
                new toolbarInfo(),
                new toolbarInfo(CMD_MONITOR_CONNECT, "31", "connect"),
                new toolbarInfo(CMD_MONITOR_DISCONNECT, "34", "disconnect"),
                new toolbarInfo(CMD_MONITOR_PAUSE, "38", "pause"),
                new toolbarInfo(),
                new toolbarInfo(CMD_VIEW_ZOOM_IN, "79", "zoomIn"),
                new toolbarInfo(CMD_VIEW_ZOOM_OUT, "82", "zoomOut"),
                new toolbarInfo(CMD_VIEW_ZOOM_SELECTED, "85", "zoomSelection")
            };

        buttons = new AbstractButton[infos.length];

        /* Build the toolbar. */
        toolbar = new JToolBar();
        toolbar.setFloatable(false);

        // initialize margins for the tool bar buttons.
        final Insets insets = new Insets(2, 2, 2, 2);

        // initialize each of the buttons.
        for(int i = 0; i < infos.length; ++i)
            if (infos[i].type == BUTTON) {
                AbstractButton button;
                if (infos[i].command == CMD_MONITOR_PAUSE) {
                    button =
                        new ToolbarToggleButton(_action[infos[i].command],
                        MLMonImages.getToolbarImageIcon(infos[i].iconId));
                        // kept so the pause state can be updated later
                        _pauseButton = (ToolbarToggleButton)button;

                } else
                    button = new ToolbarButton(_action[infos[i].command],
                        MLMonImages.getToolbarImageIcon(infos[i].iconId));

                // set the margin, add the button to the toolbar,
                // then clear its text.

                button.setMargin(insets);
                toolbar.add(button);
                button.setText(null);	// Don't show a textual label

                if (infos[i].hintText != null)
                    button.setToolTipText(rc.getMLString(infos[i].hintText));

                buttons[i] = button;

            } else {
                toolbar.addSeparator();
                buttons[i] = null;
            }

        // Now that all the toolbar buttons are defined,
        // make them all the same maximum dimensions.

        size = new Dimension(0, 0);

        for(int i=0; i < buttons.length; i++) {
            if (buttons[i] != null) {
                size = buttons[i].getPreferredSize();
                if (size.width > maxWidth)
                    maxWidth = size.width;

                if (size.height > maxHeight)
                    maxHeight = size.height;
            }
        }

        size.width  = maxWidth;
        size.height = maxHeight;

        for(int i=0; i < buttons.length; i++) {

            if (buttons[i] != null) {
                buttons[i].setMinimumSize(size);
                buttons[i].setPreferredSize(size);
                buttons[i].setMaximumSize(size);
            }
        }

        content.add(toolbar, BorderLayout.NORTH);
        _toolbar = toolbar;

        _contentPane = new JPanel();
        _contentPane.setLayout(new GridLayout());
        content.add(_contentPane, BorderLayout.CENTER);
    }


    // These button classes are not focusable,
    // so pressing them does not transfer focus to them.

    static class ToolbarButton extends SybButton
    {
        ToolbarButton(final Action runAction)
        {
            this(runAction, (Icon)runAction.getValue(Action.SMALL_ICON));
        }
        ToolbarButton(final Action runAction, final Icon icon)
        {
            if (icon != null)
                super.putClientProperty("hideActionText", Boolean.TRUE);

            setAction(runAction);
            if (icon != null)
                this.setIcon(icon);

            super.setHorizontalTextPosition(SwingConstants.CENTER);
            super.setVerticalTextPosition(SwingConstants.BOTTOM);
        }

        public boolean isFocusable()
        {
            return false;
        }

        public boolean isDefaultCapable()
        {
            return false;
        }

        public boolean isFocusPainted()
        {
            return false;
        }

        public void requestFocus()
        {
            ;//ignore
        }

        public boolean isRequestFocusEnabled()
        {
            return false;
        }
    }

    static class ToolbarToggleButton extends JToggleButton
    {

        ToolbarToggleButton(final Action runAction)
        {
            this(runAction, (Icon)runAction.getValue(Action.SMALL_ICON));
        }
        ToolbarToggleButton(final Action runAction, final Icon icon)
        {
            if (icon != null)
                super.putClientProperty("hideActionText", Boolean.TRUE);

            setAction(runAction);
            if (icon != null)
                this.setIcon(icon);

            super.setHorizontalTextPosition(SwingConstants.CENTER);
            super.setVerticalTextPosition(SwingConstants.BOTTOM);
        }

        public boolean isFocusable()
        {
            return false;
        }

        public boolean isDefaultCapable()
        {
            return false;
        }

        public boolean isFocusPainted()
        {
            return false;
        }

        public void requestFocus()
        {
            ;//ignore
        }

        public boolean isRequestFocusEnabled()
        {
            return false;
        }
    }


    public Container getChildWindowPane()
    {
        return _contentPane;
    }

    private void initMenuItem(MonAction action, JMenuItem menuItem)
    {
        if(action == null)
            return;

        int cmd_id = action._command;
        switch(cmd_id) {
        case CMD_VIEW_TABLE:
            {
                ((SybCheckBoxMenuItem)menuItem).setState(_childManager.isTableShowing());
                break;
            }
        case CMD_VIEW_GRAPH:
            {
                ((SybCheckBoxMenuItem)menuItem).setState(_childManager.isGraphShowing());
                break;
            }
        case CMD_VIEW_OVERVIEW:
            {
                _showOverviewMenuItem = (SybCheckBoxMenuItem)menuItem;
                ((SybCheckBoxMenuItem)menuItem).setState(_childManager.isOverviewShowing());
                break;
            }
        case CMD_VIEW_COMPACT:
            {
                _viewCompactMenuItem = (SybCheckBoxMenuItem)menuItem;
                ((SybCheckBoxMenuItem)menuItem).setState(MLMonitor.settings.getBoolProperty(PROP_Y_AXIS, true));
                break;
            }
        case CMD_VIEW_BY_CLIENT:
            {
                _viewByClientMenuItem = (SybCheckBoxMenuItem)menuItem;
                ((SybCheckBoxMenuItem)menuItem).setState(!MLMonitor.settings.getBoolProperty(PROP_Y_AXIS, true));
                break;
            }
        case CMD_MONITOR_PAUSE:
            {
                _pauseMenuItem = (SybCheckBoxMenuItem)menuItem;
                ((SybCheckBoxMenuItem)menuItem).setState(false);
                break;
            }
        }
    }


    /**
     * Returns the menu resources bundle.
     *
     * If the menu bundle has not been loaded yet, it is loaded
     * from the "MenuResources" resources.
     *
     * @return The Resources object for the monitor menus.
     */
    private Resources getMenuBundle()
    {
        // If the menu bundle is null then get the resources
        Resources rc = _menuBundle;

        if (rc == null) {
            rc = Resources.getResources("MenuResources");
            _menuBundle = rc;
        }
        return rc;
    }

    /**
     * Creates a menu whose title is pulled from the resources.
     *
     * @param rc The resources holding the title.
     * @param name The resource ID of the menu title.
     * @return The menu that was created.
     */
    private SybMenu createMenu(Resources rc, String name)
    {

        return (new SybMenu(rc.getMLString(name)));
    }

    // Asks the user to confirm discarding unsaved captured data.
    // Returns true if it is OK to proceed.

    private boolean isConfirmProceed()
    {
        boolean isOK = false;

        if(_status == null) // if no file, nothing to save
            isOK = true;
        else {
            // ask them if they want to discard the current data
            // if it's not saved already -- true then proceed
            // false then cancel.

            isOK =
                _status.isSaved() ? true : MessageBox.showWarningConfirmation(this, _resBundle.getMLString("73"));
        }

        return isOK;
    }
}
