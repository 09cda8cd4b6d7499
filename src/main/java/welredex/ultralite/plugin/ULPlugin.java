package welredex.ultralite.plugin;

import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.asa.logon.UltraLiteDatabaseSource;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.central.editor.SCEditor;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolsToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.OEMSupport;
import com.sybase.util.win32.Registry;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Sybase Central provider for UltraLite. It owns the top-level ProviderBO, the help and utility
 * menus, the Welcome tasks and the connection-profile storage. Command ids are only unique within
 * the method that dispatches them, so the same number can mean different things in different
 * callbacks.
 */
public class ULPlugin implements SCProvider4, SCMenuExtender, SCWelcomeTaskDialog {
    ////////////////////////////////////////////////////////////////////////////
    // Build Constants
    ////////////////////////////////////////////////////////////////////////////

    /**
     * The version displayed on the About dialog.
     */
    private static final String STR_DISPLAY_VERSION = String.valueOf(10) + "." + String.valueOf(0) + "."
            + String.valueOf(0) + "." + String.valueOf(2465) + "";

    ////////////////////////////////////////////////////////////////////////////
    // Static Members
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Minimum required viewer version string, shown in the error message.
     */
    private static final String STR_MIN_VIEWER_VERSION = "5.0.0";

    /**
     * The minimum version of Sybase Central that this plug-in needs, as a
     * number to more easily compare versions. If the running version of SC is
     * less than this, an error message is displayed and the plug-in does not
     * start.
     * 
     * @see SCViewerSupport#getVersion
     * @see #STR_MIN_VIEWER_VERSION
     */
    private static final int MIN_VIEWER_VERSION = 500;

	/**
	 * Key to save SC connect info.
	 */
	private static final String STR_CONN_PROF_SETTINGS = "ConnectionProfileSettings";

	////////////////////////////////////////////////////////////////////////////
    // Other Constants
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Id of command for create database wizard.
     */
    static final int CREATE_DATABASE = 3001;

    /**
     * Id of command for erase database wizard.
     */
    static final int ERASE_DATABASE = 3002;

    /**
     * Id of command for extract database wizard.
     */
    static final int EXTRACT_DATABASE = 3003;

    /**
     * Id of command for load database wizard.
     */
    static final int LOAD_DATABASE = 3004;

    /**
     * Id of command for migrate C++ API script wizard.
     */
    static final int MIGRATE_CPP_API = 3005;

    /**
     * Id of command for opening interactive sql.
     */
    static final int OPEN_ISQL = 3006;

    /**
     * Id of command for synchronize database wizard.
     */
    static final int SYNC_DATABASE = 3007;

    /**
     * Id of command for unload database wizard.
     */
    static final int UNLOAD_DATABASE = 3008;

    /**
     * Id of command for upgrade database wizard.
     */
    static final int UPGRADE_DATABASE = 3009;

    /**
	 * Id of command for preferences
	 */
	static final int PREFERENCES = 3010;

    /**
     * Id used to start the Help -> Help Topics menu item.
     */
    static final int HELP = 3001;

    /**
     * Id used to start the Help -> Help Resources... link.
     */
    private static final int HELP_RESOURCES = 3002;

    /**
	 * Id used to start Help -> Check for Software Updates menu item.
	 */
    private static final int HELP_CHECK_FOR_SOFTWARE_UPDATES = 3003;
    
    /**
     * Id used to start Help -> Configure Update Checker... menu item.
	 */
    private static final int HELP_CONFIGURE_UPDATE_CHECKER = 3004;


    ////////////////////////////////////////////////////////////////////////////
    // Data Members
    ////////////////////////////////////////////////////////////////////////////

    /**
     * The BO that represents this plug-in.
     */
    private ProviderBO _providerBO;

    /**
     * The help menu of this plug-in.
     */
    private SQLAnyMenu _helpMenu;

    /**
     * The design mode details.
     */
    private DesignDetails _designDetails;
    
    /**
     * True to show the design details panel else false.
     */
    private boolean _showDesignPanel = false;

    /**
     * Profile key for the design details panel state. releaseResources writes "1" or "0" at
     * shutdown, and startup reads it back. Any other value, including a missing key, hides the
     * panel.
     */
    private static final String SHOW_DESIGN_DETAILS = "ShowDesignDetails";

    /**
     * Welcome tab task list.
     */
    private static final int TASKID_CREATE_DATABASE = 3005;
    /**
     * These task ids share values with menu ids: 3005, 3006 and 3007 are also MIGRATE_CPP_API,
     * OPEN_ISQL and SYNC_DATABASE. They do not clash because Welcome tasks arrive at
     * onCommand(JFrame,int,Enumeration,Object), while top-level menu ids arrive at
     * onCommand(JFrame,int,Object). Keep each set inside its own dispatcher.
     */
    private static final int TASKID_OPEN_DATABASE = 3006;
    private static final int TASKID_UPGRADE_DATABASE = 3007;
    /**
     * Built lazily by getWelcomeTasks. releaseResources does not clear it, so the same list is
     * reused if the plug-in is added again.
     */
    private DefaultSCTaskList _taskList = null;

    ////////////////////////////////////////////////////////////////////////////
    // Methods from SCProvider2
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the display name of this plug-in which is the name that appears
     * as the top-level folder in the left-hand pane.
     *
     * @return the display name
     */
    public String getDisplayName() {
        return Support.getString("ULPLUG_FOLD_FLDR_UL");
    }

    /**
     * Returns the id of this plug-in.
     *
     * @return id
     */
    public String getId() {
        return "ultralite1000";
    }

    /**
     * Gets the display version for this plug-in. This is the version of the
     * plug-in itself which is distinct from the version of the viewer.
     *
     * @return the display version of this plug-in
     * @see com.sybase.central.SCViewerSupport#getVersion
     * @see #STR_DISPLAY_VERSION
     */
    public String getDisplayVersion() {
        // STR_DISPLAY_VERSION is assembled from four parts and evaluates to "10.0.0.2465". It is
        // independent of the viewer version checked in startup.
        return STR_DISPLAY_VERSION;
    }

    /**
     * Initializes the provider without a profile.
     *
     * @param parent the parent frame
     * @param supp the SC support object
     * @return false to abort initialization
     * @see com.sybase.central.SCProvider4#initialize
     */
    public boolean initialize(JFrame parent, SCViewerSupport supp) {
        // save the support object...
        Support.initialize((SCViewerSupport5) supp, this);
        // The cast above requires the viewer to pass an SCViewerSupport5. It throws
        // ClassCastException otherwise, and that happens before startup gets to check
        // MIN_VIEWER_VERSION.
        return true;
    }

    /**
     * Returns design-mode details panel.
     * 
     * @return the design-mode details panel.
     */
    public DesignDetails getDesignDetails() {
        // The panel is created once and kept. releaseResources does not clear it, so a later
        // startup reinstalls the same instance.
        if (_designDetails == null) {
            _designDetails = new DesignDetails();
        }
        return _designDetails;
    }

    /**
     * Installs the design-mode details panel at the bottom of the viewer.
     */
    private void installDesignModeDetailsPanel() {
        // The last argument is the initial visibility, so _showDesignPanel must already hold the
        // saved state when this runs.
        Support.getViewerSupport().setBottomJComponent(getDesignDetails(),
            Support.getString("LABL_DESIGN_DETAILS"), Support
                .getString("MHNT_DESIGN_DETAILS"), Support.getProvider(),
                _showDesignPanel);
    }

    /**
     * Called when the provider has been selected for use.
     *
     * @param parent     parent JFrame; use as the parent for any dialogs
     * @param prof       connection profile
     * @param provLoader reference to SCProviderLoader instance
     * @return false to abort startup
     * @see com.sybase.central.SCProvider4#startup
     */
    public boolean startup(JFrame parent, SCProfile prof,
        SCProviderLoader provLoader) {
        SCViewerSupport5 supp = Support.getViewerSupport();
        // MIN_VIEWER_VERSION (500) and STR_MIN_VIEWER_VERSION ("5.0.0") describe the same limit
        // and must change together. For example, a viewer reporting 430 is refused here. Returning
        // false happens before any toolbar, BO or panel is registered, so nothing needs undoing.
        if (supp.getVersion() < MIN_VIEWER_VERSION) {
            // tell the user they need a newer version of Sybase Central
            Support.showError(MessageText.format(Support
                .getString("ERRM_OLD_SC_VERSION"), new Object[] {
                STR_MIN_VIEWER_VERSION }));
            return false;
        }

        // The loader must be an SCProviderLoader2, otherwise the cast throws ClassCastException.
        Support.startup(prof, (SCProviderLoader2) provLoader);
        JComponent[] docks = { SQLAnyToolsToolBarButton.createInstance(this) };
        supp.setToolBarJComponents(docks, Support.getProvider());

        // create the BO that represents this plug-in...
        _providerBO = new ProviderBO(this);
        // save the BO in support...
        Support.setProviderBO(_providerBO);

        // register the BO as a top-level container of this plug-in
        supp.registerTopLevelContainer(_providerBO, this);

        // set the help folder used by the editors
        SCEditor.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
            SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager
                .getHelpSuffix());

        final String value = Support.getProfile().readString(SHOW_DESIGN_DETAILS);
        // Only the exact string "1" shows the panel. A null value (the key was never written) and
        // "0" both hide it.
        _showDesignPanel = (value != null && value.equals("1"));
        // This must come after the profile read above, because the install call passes
        // _showDesignPanel as the initial visibility.
        installDesignModeDetailsPanel();

        return true;
    } // startup(JFrame,SCProfile,SCProviderLoader)

    /**
     * Checks whether the provider can be shut down. All editors and
     * Interactive SQL windows are closed first.
     *
     * @param parent parent JFrame; use as the parent for any dialogs
     * @return true if it's safe to shut down
     * @see com.sybase.central.SCProvider4#isOkToShutdown
     */
    public boolean isOkToShutdown(JFrame parent) {
        // if the user fails to close all of their editors or ISQLs, the
        // plug-in must not be shut down
        if (Support.closeEditors(null) && Support.closeAllISQLWindows()) {
            // The && short-circuits. ISQL windows are only asked to close after every editor has
            // closed. If an editor refuses, the ISQL windows are left alone and shutdown is
            // refused.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shuts the provider down without a profile. This allows the plug-in to
     * disconnect gracefully.
     *
     * @see com.sybase.central.SCProvider4#shutdown
     */
    public void shutdown() {
        // disconnect only at shutdown time
        Support.disconnectAll();

        // remove the BO since it's no longer being used...
        Support.getViewerSupport().unregisterTopLevelContainer(_providerBO, this);

        // release all resources in case this plug-in is added again
        releaseResources();
    }

    /**
     * Connects to an UltraLite database.
     * <p>
     * Brings up the connect dialog for the user to enter connection
     * information.
     *
     * @param parent parent JFrame; use as the parent for any dialogs
     * @see com.sybase.central.SCProvider#connect
     */
    public void connect(JFrame parent) {
        // Starts with no connection info, unlike restoreConnection, which passes the info saved in
        // a profile.
        Support.connect(parent, null, true, true, null);
    }

    /**
     * Disconnects from an UltraLite database.
     *
     * @param parent parent JFrame; use as parent for any dialogs
     * @param conn the database to disconnect from
     * @see com.sybase.central.SCProvider2#disconnect
     */
    public void disconnect(JFrame parent, Object conn) {
        // The viewer must hand back the Database object, otherwise the cast throws
        // ClassCastException.
        Support.disconnect(parent, (Database) conn, true, true);
    }

	/**
	 * Returns true indicating this plugin supports saving (and loading from)
	 * connection profiles.
	 * 
	 * @return true
	 */
	public boolean supportsConnectionProfiles() {
		return true;
	}

	/**
	 * Open the edit connection dialog explicitly associated with the 
	 * provided connection profile.
	 * 
	 * @param parent
	 * 			  the parent dialog
	 * @param profile
	 * 		      the profile to pre-populate from
	 * @return true if OK was clicked on the dialog.
	 */
	public boolean editConnection(JFrame parent, SCProfile profile) {
		// load any previous connection info
		UltraLiteConnectionInfo info = _loadConnectionInfo(profile);

		// on the first connect/edit, default to empty connection info
		if (info == null) {
			// No saved key in this profile, so the dialog opens with default values.
			info = new UltraLiteConnectionInfo();			
		}

		// set up the UltraLite logon source
    	UltraLiteDatabaseSource source = new UltraLiteDatabaseSource();
	    source.setInitialConnectionInfo(info);

		// set the help folder for the logon dialog
	    String folder = SQLAnyHelpManager.getJavaPath();
        String prefix = SQLAnyHelpManager.getHelpPrefix();
        String suffix = SQLAnyHelpManager.getHelpSuffix();
        source.setHelpFolder(folder, prefix, suffix);
        LogonSource[] logonSources = { source };
		// get notified when the user finishes with the connect dialog
		ConnectionClient client = new ConnectionClient(false);
        // client.isOK() is read as soon as create returns, so the dialog's result must already be
        // settled at that point.
        LogonDialogFactory.create(parent, Support
        		.getString("WINT_EDIT_CONNECTION_PROFILE"), parent.getIconImage(),
                logonSources, 0,
                client, 0);

		// On cancel the profile is left exactly as it was, and nothing is written.
		if (!client.isOK()) {
			// The user clicked cancel on the connect dialog so there is no
			// further work to be done
			return false;
		}

		// Only the values confirmed in the dialog are saved; the initial info is discarded.
		info = client.getConnectionInfo();

        // save the connection details
        _saveConnectionInfo(profile, info);

		return true;
	}

	/**
	 * Retrieve the connection information previously read in by the editor
	 * and attempt to connect to the associated database.
	 * 
	 * @param parent
	 * 			  the parent dialog
	 * @param profile
	 * 		      the profile to retrieve connection info from
	 * @return true if connection ok
	 */
	public boolean restoreConnection(JFrame parent, SCProfile profile) {
		final UltraLiteConnectionInfo info = _loadConnectionInfo(profile);
		// A profile without saved settings is reported as an error and no dialog is shown.
		if (info == null) {
			Support.showError(parent, Support.getString("ERRM_RESTORING_CONN_PROF"));			
			return false;
		}
		final Database database = Support.connect(parent, info, false, true, null);
		// Success means only that Support.connect returned a Database.
		return (database != null);
	}

	////////////////////////////////////////////////////////////////////////////
    // Methods from SCProvider3
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the help menu for this plug-in.
     *
     * @return an SCMenu object or null
     * @see com.sybase.central.SCProvider3#getHelpMenu
     */
    public SCMenu getHelpMenu() {
        // The menu is built once and cached until releaseResources clears it. The Registry and
        // update-checker conditions below are therefore evaluated only on the first build after
        // startup.
        if (_helpMenu != null) {
            return _helpMenu;
        }

        // add the ULPlugin submenu to the the main help menu...
        SQLAnyMenu ht = new SQLAnyMenu(Constants.ICON_UL, Support
                .getString("HLPM_MNAM_UL_PLUGIN"));

        // The returned menu holds a single entry, the UltraLite submenu ht. All help items go into
        // ht.
        _helpMenu = new SQLAnyMenu();
        ht.addItem(new SQLAnyMenuItem(HELP, null, Support
            .getString("HLPM_MENU_HELP_TOPICS"), Support
            .getString("HLPM_MHNT_HELP_TOPICS")));

        // only offer help resources when the registry is available
        if (Registry.isInstalled()) {
            // Without the registry, the HELP_RESOURCES item never appears, so onHelpCommand never
            // receives that id.
            ht.addItem(new SQLAnyMenuItem(HELP_RESOURCES, null, Support
                    .getString("HLPM_MENU_ONLINE_RESOURCES"), Support
                    .getString("HLPM_MHNT_ONLINE_RESOURCES")));
        }

        ht.addItem(new SQLAnyMenuItem());
		
        // add menu items for software update checking
        OEMSupport oemSupport = OEMSupport.getOEMSupport();
		// The two update items are added together or not at all.
		if (oemSupport.getCheckForUpdates()) {
			ht
					.addItem(new SQLAnyMenuItem(
							HELP_CHECK_FOR_SOFTWARE_UPDATES, null,
							Support.getString("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"),
							Support.getString("HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES")));
			ht.addItem(new SQLAnyMenuItem(HELP_CONFIGURE_UPDATE_CHECKER, null,
					Support.getString("HLPM_MENU_CONFIGURE_UPDATE_CHECKER"),
					Support.getString("HLPM_MHNT_CONFIGURE_UPDATE_CHECKER")));
		}

        _helpMenu.addItem(ht);

        return _helpMenu;
    }

    /**
     * Reacts to commands issued from the help menu items returned from
     * <code>getHelpMenu</code>.
     *
     * @param parent parent JFrame; use as parent for any dialogs
     * @param id the id of the command to do something about
     * @see com.sybase.central.SCProvider3#onHelpCommand
     */
    public void onHelpCommand(JFrame parent, int id) {
        // HELP ids 3001 to 3004 equal CREATE_DATABASE, ERASE_DATABASE, EXTRACT_DATABASE and
        // LOAD_DATABASE. That is harmless only because help commands come through this method
        // alone. Ids not listed are ignored.
        switch (id) {

            case HELP:
                Support.showOnlineBooks(parent);
                break;

            case HELP_RESOURCES:
                Support.showHelpResources(getDisplayName(), getProviderIcon());
                break;
            case HELP_CHECK_FOR_SOFTWARE_UPDATES:
            	ULUpdateService.showCheckForUpdatesDialog(parent);
            	break;
            case HELP_CONFIGURE_UPDATE_CHECKER:
            	ULUpdateService.openCustomizer(parent);
            	break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Methods from SCMenuExtender
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the context menu specific to the given item for this plug-in.
     *
     * @param itemID id of item to get context menu for
     * @return an SCMenu object or null
     * @see com.sybase.central.SCMenuExtender#getContextExtensionMenu
     */
    public SCMenu getContextExtensionMenu(String[] itemID) {
        // we don't currently do anything here
        return null;
    } // getContextExtensionMenu(String[])

    /**
     * Reacts to a command issued from the task list or the menu items
     * returned from <code>getContextExtensionMenu</code>.
     *
     * @param parent parent JFrame; use as parent for any dialogs
     * @param id the id of the command to do something about
     * @param sel an enumeration of BO's that are run against
     * @param info extra information about the command
     * @see com.sybase.central.SCMenuExtender#onCommand
     */
    public void onCommand(JFrame parent, int id, Enumeration sel, Object info) {
        switch (id) {
            // Ids 210 and 211 are handled as literals and only set whether the Welcome task list
            // starts expanded. _taskList must already have been built by getWelcomeTasks, or this
            // throws NullPointerException.
            case 210:
                _taskList.setInitiallyExpanded(true);
            	break;
                
            case 211:
                _taskList.setInitiallyExpanded(false);
                break;
                
            // This opens the same wizard as the CREATE_DATABASE menu command, but under a
            // different id.
            case TASKID_CREATE_DATABASE:
                CreateDatabaseWizard.showDialog(parent);
                break;
                
            case TASKID_UPGRADE_DATABASE:
            	UpgradeDatabaseWizard.showDialog(parent);
            	break;
                
            // Selecting the top-level BO relies on _providerBO, which is set in startup and
            // cleared at shutdown.
            case TASKID_OPEN_DATABASE:
                // select the open databases if there are any, otherwise
                // show the connect dialog
                if (ULConnection.getNumDatabases() > 0) {
                    _providerBO.select();
                }
                else {
                    Support.getProvider().connect(parent);
                }
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Methods from SCMenuExtender2
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Gets extra pages to add to the property sheet used with the plug-in.
     *
     * @param itemID item in question to get pages for
     * @param sup a support object to use if needed by the pages
     * @return always null; no extra pages are provided
     */
    public SCPageController[] getPropertyExtensionPages(SCItem2 itemID, SCDialogSupport sup) {
        // we don't currently do anything here
        return null;
    } // getPropertyExtensionPages(SCItem2,SCDialogSupport)

    ////////////////////////////////////////////////////////////////////////////
    // Methods from SCProvider
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the copyright message for this plug-in.
     *
     * @return the copyright message
     */
    public String getCopyrightMessage() {
        return Support.getString("ULPLUG_COPYRIGHT");
    }

    /**
     * Gets the icon for this plug-in.
     *
     * @return what is processed as the provider icon
     * @see com.sybase.central.SCProvider#getProviderIcon
     */
    public Icon getProviderIcon() {
        return Constants.ICON_UL;
    }

    /**
     * Gets the menu item's text that brings up a connection dialog for this
     * plug-in.
     *
     * @return menu item text or null for no item
     * @see com.sybase.central.SCProvider#getProviderConnectionsMenuItemText
     */
    public String getProviderConnectionsMenuItemText() {
        return Support.getString("CONM_MENU_UL");
    }

    /**
     * This plug-in supports connecting.
     *
     * @return true indicating the plug-in supports connecting
     * @see com.sybase.central.SCProvider#supportsConnecting
     */
    public boolean supportsConnecting() {
        return true;
    }

    /**
     * Called when the visibility of the bottom component of this plug-in
     * changes. Nothing is done here.
     * 
     * @param visible
     *            TRUE if shown and FALSE if hidden.
     */
    public void bottomJComponentVisibilityChanged(boolean visible) {}

    /**
     * This method is called by Sybase Central after it has been completely
     * loaded, including the loading of all SCProvider plug-ins.
     * 
     * @param arguments The arguments that were passed to Sybase Central
     *          by the user.
     * @return true to allow the user to continue the loading Sybase Central,
     *          false to prevent Sybase Central from continuing loading.
     */
    public boolean startupCompleted(String[] arguments) {
        return true;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Methods from SCWelcomeTaskDialog
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Gets an SCTaskList which represents items that will be displayed as 
     * tasks on the user's Welcome dialog.
     * 
     * @return the task list of this plug-in
     */
    public SCTaskList getWelcomeTasks() {
        // The list is created once. Item order here is the order of the tasks: open, create,
        // upgrade.
        if (_taskList == null) {
            _taskList = new DefaultSCTaskList(getDisplayName(), 
                new SCTaskItem[] {
                    new DefaultSCTaskItem(
                        TASKID_OPEN_DATABASE, Support.getString("TASK_OPEN_DATABASE"), 
                        SQLAnyImageLoader.getImageIcon("modedesign",    1001), null),
                    new DefaultSCTaskItem(
                        TASKID_CREATE_DATABASE, Support.getString("TASK_CREATE_DATABASE"), 
                        SQLAnyImageLoader.getImageIcon("utility",  1001), null),
					new DefaultSCTaskItem(
						TASKID_UPGRADE_DATABASE, Support.getString("TASK_UPGRADE_DATABASE"), 
						SQLAnyImageLoader.getImageIcon("utility",  1001), null)
                    }, 
                null, true);
        }
        return _taskList;
    }


    ////////////////////////////////////////////////////////////////////////////
    // Methods from SCTopLevelMenuExtender
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the main menu's menu item for this plug-in.
     *
     * @return an SCMenu object or null
     */
    public SCMenu getTopLevelMenu() {
        // the utility items are only offered when the native library is loaded
        final boolean isDLLLoaded = Support.isDLLLoaded();

        SQLAnyMenu utols = new SQLAnyMenu(Constants.ICON_UL, 
            Support.getString("EXTM_MNAM_UL"));

        // Every utility, ISQL included, needs the native library. Without it, only Preferences is
        // offered. The menu is rebuilt on each call, so the library check is current every time.
        if (isDLLLoaded) {        
            // Create Database.
            utols.addItem(new SQLAnyMenuItem(
                CREATE_DATABASE, Support.getString("EXTM_MENE_CREATE_DATABASE"), 
                Support.getString("UTILITY_DESC_CREATE_DATABASE")));
        
            // Synchronize Database.
            utols.addItem(new SQLAnyMenuItem(
                SYNC_DATABASE, Support.getString("EXTM_MENE_SYNC_DATABASE"), 
                Support.getString("UTILITY_DESC_SYNC_DATABASE")));

            // Load Database.
            utols.addItem(new SQLAnyMenuItem(
                LOAD_DATABASE, Support.getString("EXTM_MENE_LOAD_DATABASE"), 
                Support.getString("UTILITY_DESC_LOAD_DATABASE")));

            // Unload Database.
            utols.addItem(new SQLAnyMenuItem(
                UNLOAD_DATABASE, Support.getString("EXTM_MENE_UNLOAD_DATABASE"), 
                Support.getString("UTILITY_DESC_UNLOAD_DATABASE")));

            // Extract Database.
            utols.addItem(new SQLAnyMenuItem(
                EXTRACT_DATABASE, Support.getString("EXTM_MENE_EXTRACT_DATABASE"), 
                Support.getString("UTILITY_DESC_EXTRACT_DATABASE")));

			// Upgrade Database.
			utols.addItem(new SQLAnyMenuItem(
				UPGRADE_DATABASE, Support.getString("EXTM_MENE_UPGRADE_DATABASE"), 
				Support.getString("UTILITY_DESC_UPGRADE_DATABASE")));
	        
            // Erase Database.
            utols.addItem(new SQLAnyMenuItem(
                ERASE_DATABASE, Support.getString("EXTM_MENE_ERASE_DATABASE"), 
                Support.getString("UTILITY_DESC_ERASE_DATABASE")));

            // Migrate C++ API Script.
            utols.addItem(new SQLAnyMenuItem(
                MIGRATE_CPP_API, Support.getString("EXTM_MENE_MIGRATE_CPP_API"), 
                Support.getString("UTILITY_DESC_MIGRATE_CPP_API")));

            utols.addItem(new SQLAnyMenuItem());
            
            // Open Interactive SQL.
            utols.addItem(new SQLAnyMenuItem(
                OPEN_ISQL, Support.ICON_ISQL, 
                Support.getString("EXTM_MENU_OPEN_INTERACTIVE_SQL"), 
                Support.getString("UTILITY_DESC_OPEN_INTERACTIVE_SQL")));

			utols.addItem(new SQLAnyMenuItem());
		}

		// Preferences is always present, whether or not the library loaded.
		utols.addItem(new SQLAnyMenuItem(PREFERENCES, Support.getString("EXTM_MENU_PREFERENCES"), Support.getString("EXTM_MHNT_PREFERENCES")));

        return utols;
    }

    /**
     * Reacts to a command issued from the menu items returned from
     * <code>getTopLevelMenu</code>.
     *
     * @param parent parent JFrame; use as parent for any dialogs
     * @param id the id of the command to do something about
     */
    public void onCommand(JFrame parent, int id, Object info) {
        // Ids here are the top-level menu ids from getTopLevelMenu. Unknown ids are ignored.
        switch (id) {
            
            // Create Database.
            case CREATE_DATABASE:
                CreateDatabaseWizard.showDialog(parent);
                break;
            
            // Erase Database.
            case ERASE_DATABASE:
                // Passes null as the second argument, as UnloadDatabaseWizard does below.
                EraseDatabaseWizard.showDialog(parent, null);
                break;
            
            // Extract Database.
            case EXTRACT_DATABASE:
                ExtractDatabaseWizard.showDialog(parent);
                break;

            // Load Database.
            case LOAD_DATABASE:
                LoadDatabaseWizard.showDialog(parent);
                break;

            // Migrate C++ API Script.
            case MIGRATE_CPP_API:
                MigrateCppApiWizard.showDialog(parent);
                break;

            // Open Interactive SQL.
            case OPEN_ISQL:
                Support.openISQL(parent, null, null, false, (byte) 1);
                break;
            
            // Synchronize Database.
            case SYNC_DATABASE:
                SyncDatabaseWizard.showDialog(parent);
                break;
            
            // Unload Database.
            case UNLOAD_DATABASE:
                UnloadDatabaseWizard.showDialog(parent, null);
                break;

			// Upgrade Database.
			case UPGRADE_DATABASE:
				// This is the same wizard the TASKID_UPGRADE_DATABASE Welcome task opens.
				UpgradeDatabaseWizard.showDialog(parent);
				break;

			case PREFERENCES:
				PluginPreferencesProperties.showDialog(parent);
				break;
        }
    }



	/**
	 * Load and return connection info if anything saved.
	 * 
	 * @param profile
	 * 			  the profile to pre-populate from
	 * @return null if not restored else UltraLiteConnectionInfo
	 */
	private UltraLiteConnectionInfo _loadConnectionInfo(SCProfile profile) {
		// attempt to restore the previously serialized settings
		final String serialized = profile.readString(STR_CONN_PROF_SETTINGS);
	
		// Only null counts as "nothing saved". Any other string, even an empty one, is handed to
		// deserialize.
		if (serialized == null) {
			return null;
		}

		// A fresh object is filled each time, so callers never share an instance through this
		// method.
		UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();
		// something was restored so use it
		info.deserialize(serialized);

		return info;			
	}

	/**
	 * Save the provided connection info in the connection profile.
	 * 
	 * @param profile
	 * 			  the profile that holds the connection info
	 * @param info
	 * 			  the connection info to serialize
	 */
	private void _saveConnectionInfo(SCProfile profile, UltraLiteConnectionInfo info) {
		// This overwrites any earlier value under the same key. The stored text is read back by
		// _loadConnectionInfo, so both must use STR_CONN_PROF_SETTINGS.
		profile.writeString(STR_CONN_PROF_SETTINGS, info.serialize());
	}

    ////////////////////////////////////////////////////////////////////////////
    // Private Methods
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Releases all objects being used by this class and saves whether the
     * design details panel is shown.
     */
    private void releaseResources() {
        // Clearing _providerBO means commands using it are only valid between startup and
        // shutdown.
        _providerBO = null;
        // Forces getHelpMenu to rebuild, and so re-check its conditions, if the plug-in is added
        // again.
        _helpMenu = null;
        // The visibility is read at shutdown, so whatever the user last chose is what startup
        // restores.
        _showDesignPanel = Support.getViewerSupport().isBottomJComponentVisible(Support.getProvider());
        Support.getProfile().writeString(SHOW_DESIGN_DETAILS, _showDesignPanel ? "1" : "0");
    }

} // ULPlugin
