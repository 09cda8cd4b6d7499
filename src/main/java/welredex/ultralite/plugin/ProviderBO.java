package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageLoader;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The top of the UltraLite plugin's hierarchy in Sybase Central.
 */
class ProviderBO extends SQLAnyBaseContainer {
    
    /**
     * Column ids used in the headings below. The second array given to setHeadingInfo fixes their
     * display order.
     */
    static final int COL_NAME = 1;
    static final int COL_PAGE_SIZE = 2;
    static final int COL_FILE = 3;
    static final int COL_USER = 4;
    static final int COL_CONN_NAME = 5;
    static final int COL_TOTAL_CONN = 6;
    
    static final int PREFERENCES            = 3002;
    
    static final int TASKID_CREATE_DATABASE = 3005;
    static final int TASKID_UPGRADE_DATABASE = 3007;
    
    
    static final int HELP_ON_SQLANY         = 3150;
    static final int BACK_TO_THE_TOP        = 3151;
    static final int CONNECT                = 3152;
    /**
     * Base id for the per-database tasks: the database at position n gets DATABASE + n, so
     * position 2 gives 3155. It must stay above every fixed command id, because onCommonTask
     * treats any unmatched cmdId >= DATABASE as a database task.
     */
    static final int DATABASE               = 3153;   // dynamic

    
    private DefaultSCTaskList _providerTaskList = null;
    /**
     * Built in getSCTaskLists. Position 1 is the connected-databases list, which DB_LIST must
     * match.
     */
    private DefaultSCTaskList[] _taskLists = null;
    
    /**
     * Must equal the position of the connected-databases list in _taskLists.
     */
    private static final int DB_LIST = 1;
    
    ProviderBO(ULPlugin provider) {       
        super(Support.getString("ULPLUG_FOLD_FLDR_UL"), true, null);
        _attribs |= 4;
        setHeadingInfo(new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"),
                Support.getString("TBLH_NAME_TTIP"),
                COL_NAME,
                150),
                new SQLAnyHeader(Support.getString("TBLH_PAGE_SIZE"),
                Support.getString("TBLH_PAGE_SIZE_TTIP"),
                COL_PAGE_SIZE,
                75, true),    
                new SQLAnyHeader(Support.getString("TBLH_DATABASE_FILE"),
                Support.getString("TBLH_DATABASE_FILE_TTIP"),
                COL_FILE,
                150),    
                new SQLAnyHeader(Support.getString("TBLH_USER"),
                Support.getString("TBLH_USER_TTIP"),
                COL_USER,
                75),            
                new SQLAnyHeader(Support.getString("TBLH_CONNECTION_NAME"),
                Support.getString("TBLH_CONNECTION_NAME_TTIP"),
                COL_CONN_NAME,
                100),            
                new SQLAnyHeader(Support.getString("TBLH_TOTAL_CONNECTIONS"),
                Support.getString("TBLH_TOTAL_CONNECTIONS_TTIP"),
                COL_TOTAL_CONN,
                60)
       }, new int[] { COL_NAME, COL_PAGE_SIZE, COL_FILE, COL_USER, COL_CONN_NAME, COL_TOTAL_CONN });
    }
    
    
    /**
     * Finds the {@link DatabaseBO} for the specified database.<P>
     *
     * @param displayName the display name for the database (see {@link DatabaseBO#getDisplayName(Database)}
     * @return the DatabaseBO instance representing the database
     */
    DatabaseBO findDatabaseBO(String displayName) {
        // refreshServerBO treats a null result as "not found".
        return (DatabaseBO)findItem(displayName);
    }


    /**
     * Selects the database with the given display name.
     *
     * @param displayName the display name for the database (see {@link DatabaseBO#getDisplayName(Database)}
     * @return whether the given database was found
     */
    boolean selectDatabaseBO(String displayName) {
        try {
            // A lookup failure is shown as an error and reported as "not found".
            return selectTreeItem(displayName);
        }
        catch (SQLAnyException x) {
            Support.showDetailsError(x, Support.getString("ERRM_UNKNOWN_ERROR"));
        }
        return false;
    }


    /**
     * A notification that the connection with the given database has been opened
     * or closed.  When connecting, a {@link DatabaseBO} is added and selected.
     * Otherwise the corresponding {@link DatabaseBO} is removed if present, this
     * object is refreshed and selected.
     */
    void refreshServerBO(Database database, boolean isConnecting) {
        
        // Connecting adds and selects a new DatabaseBO. Disconnecting removes the matching one if
        // present, refreshes in both cases, then selects this provider.
        if (isConnecting) {
            DatabaseBO databaseBO = new DatabaseBO(this, database);
            addItem(databaseBO, true);
            databaseBO.select();
        }
        else {
            DatabaseBO databaseBO = findDatabaseBO(DatabaseBO.getDisplayName(database));
            if (databaseBO != null) {
                databaseBO.remove();
                refresh();
            }
            else {
                refresh();
            }
            select();
        }
    }
    

    
    /**
     * This builds a task list of databases, if databases is null all are included.
     * @param database - exclude if not null
     * @return the task list of connected databases plus a connect task
     */
    static DefaultSCTaskList getAllConnectedDatabasesTaskList(Database database) {
        
        ArrayList<DefaultSCTaskItem> items = new ArrayList<DefaultSCTaskItem>();
        
        DatabaseBO dbBO = null;
        // Advances for every database that is not excluded, even when it has no DatabaseBO or its
        // lookup failed. An item's id is DATABASE plus its place in items, not plus that
        // position.
        int count = 0;
        for (Database db : ULConnection.getDatabases()) {
            if (db == database) {
                continue;
            }
            try {
                dbBO =   (DatabaseBO)Support.getProviderBO().getItem(DatabaseBO.getDisplayName(db));
                if (dbBO != null) {
                    items.add(new DefaultSCTaskItem(DATABASE + items.size(), dbBO.getDisplayName(), SQLAnyImageLoader.getImageIcon( "database", 1001), null)); 
                }
            }
            catch (SQLAnyException x) {
                Support.showSQLAnyException(x);
            }
            count++; // just get the count 
        }
        // "Connect" appears only with no exclusion and no databases counted. Excluding the only
        // connected database gives count 0 but a non-null argument, so the label is "connect
        // another".
        if (database == null && count == 0) {
            items.add(new DefaultSCTaskItem(CONNECT,  Support.getString("TASK_CONNECT"),  ImageLoader.getImageIcon( ImageLoader.class, "connect", 1001), null));
        }
        else {
            items.add(new DefaultSCTaskItem(CONNECT,  Support.getString("TASK_CONNECT_ANOTHER"),  ImageLoader.getImageIcon( ImageLoader.class,  "connect", 1001), null));
        }
        // The title depends only on whether a database was excluded.
        return (database == null) ? 
            new DefaultSCTaskList(Support.getString("TSKL_CONNECTED_DB"), items.toArray(new DefaultSCTaskItem[items.size()]), null, true) :
            new DefaultSCTaskList(Support.getString("TSKL_OTHER_DB"), items.toArray(new DefaultSCTaskItem[items.size()]), null, true);
    }
    
    /**
     * returns the Others list.  If an array of task items is passes, their included
     * @param items the task items to put first in the list, may be null
     * @return the Others task list
     */
    static DefaultSCTaskList getOtherTaskList(DefaultSCTaskItem[] items) {
        ArrayList<DefaultSCTaskItem> allItems = new ArrayList<DefaultSCTaskItem>();
        // Caller items come first; help and home are always appended last.
        if (items != null) {
            for (int c = 0; c < items.length; c++) {
                allItems.add(items[c]);
            }
        }
        allItems.add(new DefaultSCTaskItem(HELP_ON_SQLANY, Support.getString("TASK_UL_HELP"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null));
        allItems.add(new DefaultSCTaskItem(BACK_TO_THE_TOP, Support.getString("TASK_HOME"), SCImageLoader.getImageIcon("scj16", 1006), null));
        return new DefaultSCTaskList(Support.getString("TSKL_OTHER"), allItems.toArray(new DefaultSCTaskItem[allItems.size()]), null, true);
    }       
    
    /**
     * Processes commands executed from common tasks.
     *
     * @param frame the parent frame to parent dialogs on
     * @param cmdId the command identifier
     * @param flags the flags that were passed into SCPlugin.commonTaskExecuted
     * @param taskLists the array (by instance) of task lists added to this object
     * @param dbList the index of the connected databases task list in taskLists
     */
    public void onCommonTask(JFrame frame, int cmdId, int flags, DefaultSCTaskList[] taskLists, int dbList) {
        switch (cmdId) {
            // For 210 and 211, flags is used as an index into taskLists.
            case 210:
                taskLists[flags].setInitiallyExpanded(true);
                break;
            case 211:
                taskLists[flags].setInitiallyExpanded(false);
                break;
            case HELP_ON_SQLANY:
                Support.showHelpIndex("HELP_UL_ULTRALITE_GUIDE_TASK", frame, true);
                break; 
            case BACK_TO_THE_TOP:
            {
                Support.getViewerSupport().selectTreeRootNode();
                break;
            }
            case CONNECT:
            {
                Support.getProvider().connect(frame);
                break;
            }
            default:
            {
                // Dynamic ids are mapped back by position in the dbList task list, then resolved
                // by that item's text. An out-of-range position or a lookup failure is ignored
                // without a message.
                if (cmdId >= DATABASE) {
                    int dbNum = cmdId - DATABASE;
                    SCTaskItem[] tis = taskLists[dbList].getTasks();                    
                    if (dbNum < tis.length) {
                        try {
                            DatabaseBO dbBO =   (DatabaseBO)getItem(tis[dbNum].getText());
                            if (dbBO != null) {
                                dbBO.select();
                            }                        
                        }
                        catch (SQLAnyException x) { }
                    }
                }
            }
        }
    }
    
    
  
    
    public boolean open() {
        // Populates only once. On failure an error is shown and false is returned.
        if (isOpened()) {
            return true;
        }
        try {
            populate();
        }
        catch (SQLAnyException x) {
            Support.showDetailsError(x, Support.getString("ERRM_UNKNOWN_ERROR"));
            return  false;
        }
        return true;
    }

    
    public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }
        // Clearing first keeps a retry from adding duplicates. setOpened comes last, so a failure
        // part-way leaves this unopened and the next call starts over.
        clearItems();
        
        Iterator databases = Support.getRegisteredConnections();
        while (databases.hasNext()) {
            Database database = (Database)databases.next();            
            addItem(new DatabaseBO(this, database));
        }
        setOpened(true);
    }
    
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }
    
    public void close() {
        super.close();
        
    }    
    
    /**
     * Returns the "details" panels for this object.
     * <P>
     * In the case of the provider object, the panel shown is a list of the
     * databases.
     *
     * @param frame the parent frame for the Central window (ignored for the provider)
     * @return always returns an array containing a single panel
     */
    public Object[] getDetailsPanels(JFrame frame) {
        // The panel is created on first use and reused afterwards.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels =
                new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_DATABASES"))
        };
        return _detailsPanels;
    }
      
    /**
     * Called by Sybase Central to populate the task pane that
     * appears when the provider node (root) is selected.
     * <P>
     * The returned lists are:
     * <LI>the mode tasks - open, create and upgrade a database
     * <LI>the connected databases
     * <LI>the other tasks - help and back to the top
     *
     * @return the list of tasks as described above
     */
    public SCTaskList[] getSCTaskLists() {
        // The mode list is fixed and built once.
        if (_providerTaskList == null) {
            _providerTaskList =
                    new DefaultSCTaskList(
                    Support.getString("TSKL_MODE"),
                    new SCTaskItem[] {
                new DefaultSCTaskItem(
                        CONNECT,
                        Support.getString("TASK_OPEN_DATABASE"),
                        SQLAnyImageLoader.getImageIcon("modedesign", 1001),
                        null),
                new DefaultSCTaskItem(
                        TASKID_CREATE_DATABASE,
                        Support.getString("TASK_CREATE_DATABASE"),
                        SQLAnyImageLoader.getImageIcon("utility", 1001),
                        null),
                new DefaultSCTaskItem(
                        TASKID_UPGRADE_DATABASE,
                        Support.getString("TASK_UPGRADE_DATABASE"),
                        SQLAnyImageLoader.getImageIcon("utility", 1001),
                        null),
                    }, null, true);
        }
        
        if (_taskLists == null) {
            _taskLists = new DefaultSCTaskList[] {
                _providerTaskList,
                getAllConnectedDatabasesTaskList(null),
                getOtherTaskList(null),
            };
        } else {
            // Preserve whether list is expanded.
            boolean isExpanded = _taskLists[1].isExpanded();
            // The connected-databases list is rebuilt on every call because connections change.
            // Its expanded state is carried over from the old list.
            _taskLists[1] = getAllConnectedDatabasesTaskList(null);
            _taskLists[1].setInitiallyExpanded(isExpanded);
        }

        return _taskLists;
    }    
    
        
    /**
     * Returns the image for the provider object, always
     * {@link Constants#ICON_UL}.
     *
     * @param isOpened not used
     * @return the UltraLite image
     */
    public Icon getImage(boolean isOpened) {
        return Constants.ICON_UL;
    }
    
    /**
     * Returns the display name for the plugin in column 0, and an empty
     * string for the other columns.
     *
     * @return the plugin name as defined in the constructor
     */
    public String getDisplayName(int column) {
        switch (column) {
            case 0:
                return getDisplayName();
            default:
                return "";
        }
    }
    
    /**
     * Returns the context menu for the specified folder item.  The menu is not
     * initialized until the first time it is accessed through this method.  The
     * field _contextMenu represents the structure of this context menu.
     *
     * @param isPopupMenu whether the menu will display as a pop-up menu
     * @param transferables the selected items -- not used by this provider
     * @return the context menu
     */
    public SCMenu getContextMenu(boolean isPopupMenu, Enumeration transferables) {
        // Built on first request and reused afterwards.
        if (_contextMenu != null) {
            return _contextMenu;
        }
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(CONNECT,  Support.ICON_CONNECT, Support.getString("ULPLUG_FOLD_CTXT_MENU_CONNECT"), Support.getString("MHNT_CONNECT")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(PREFERENCES, Support.getString("ULPLUG_FOLD_CTXT_MENU_PREFERENCES"), Support.getString("ULPLUG_FOLD_CTXT_MHNT_PREFERENCES")));
        return _contextMenu;
    }    
     
    /**
     * Handles the commands from the context menu.
     *
     * @param frame the parent frame
     * @param cmdId the command identifier
     * @param items the items selected  -- always the provider node, so this is unused
     * @param flags the flags
     */
    public void onCommand(JFrame frame, int cmdId, Enumeration items, int flags) {
        switch (cmdId) {
            case PREFERENCES:
                PluginPreferencesProperties.showDialog(frame);
                break;
            // The create and upgrade tasks arrive here through onCommand.
            case TASKID_CREATE_DATABASE:
                CreateDatabaseWizard.showDialog(frame);
                break;
            case TASKID_UPGRADE_DATABASE:
                UpgradeDatabaseWizard.showDialog(frame);
                break;
            default:
            {
                // Everything not handled above goes to the shared task handler, with DB_LIST
                // naming the connected-databases list.
                onCommonTask(frame, cmdId, flags, _taskLists, DB_LIST);
            }
        }
    }
    
    public void releaseResources() {
        super.releaseResources();
    }
}
