package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.Database;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
* BO that represents a database.
*/
class DatabaseBO extends SQLAnyBaseContainer {

    //
    // Data members.
    //

    // Column and command identifiers.
    static final int
                     COL_FOLDERS                     = 1,
                     OPTIONS                         = 3001,
                     LOAD_DATABASE                   = 3002,
                     SYNC_DATABASE                   = 3003,
                     OPEN_ISQL                       = 3005,
                     DISCONNECT                      = 3006,
                     UNLOAD_DATABASE                 = 3010,
                     EXTRACT_DATABASE                = 3011,
                     MIGRATE_CPP_API                 = 3015,
                     PRINT                           = 3021,
                     CHOOSE_TABLES                   = 3022,
                     TOGGLE_SYS_OBJ                  = 3023,
                     DESIGN_NEW_TABLE                = 3029,
                     DESIGN_NEW_INDEX                = 3030,
                     DESIGN_NEW_PUB                  = 3031,
                     DESIGN_EXAMINE_ER_DIAGRAM       = 3032,
                     OTHER_UL_TASKS                  = 3033;

    // Preference key for whether or not system objects should be shown.
    public static final String
        SHOW_SYSTEM_OBJECTS     = "showSystemObjects";

    // Keeps the children of this object;
    private TableSetBO                _tableSetBO;
    private IndexSetBO                _indexSetBO;
    private UserSetBO                 _userSetBO;
    private PublicationSetBO          _publicationSetBO;
    private ERDiagramDetailsPanel     _erDiagramDetailsPanel;

    // Pointer to the ProviderBO of this server.
    private ProviderBO        _providerBO;

    // Keeps track of the database instance.
    private Database            _database;

    // Track whether or not the database is connected - used to build the context menu.
    private boolean                    _isConnected;

    /**
     * Mirrors the SHOW_SYSTEM_OBJECTS preference and is toggled by TOGGLE_SYS_OBJ.
     */
    private boolean                    _showSystemObjects;
    /**
     * Null until the first getSCTaskLists() call. After that, its DB_LIST slot is replaced on
     * every call and the other two slots are kept.
     */
    private DefaultSCTaskList[]    _taskLists = null;

    // Index of the connected databases task list.
    private static final int DB_LIST = 1;

    /**
    * Gets the correct display name for the specified UL Database instance.
    * This method is the only one that should be used for this purpose.
    *
    * @param    database
    * @return display name for the specified UL database instance
    */
    static String getDisplayName(Database database) {
        // Single source of the display name; the constructor relies on it.
        return (getDisplayName(database.getName(), database.getCurrentUser()));
    } // getDisplayName()

    /**
    * Gets the correct display name for the specified UL database name & user id.
    *
    * @param    databaseName The name of the relational database server object.
    * @param    userId The user id of the connection.
    * @return display name based on the specified object name
    */
    static String getDisplayName(String databaseName, String userId) {
        // With no user id, the bare database name is used. Otherwise the name is combined with the
        // user through buildNameWithUser.
        return (userId != null ? SQLAnyUtils.buildNameWithUser(databaseName, userId) : databaseName);
    } // getDisplayName()

    //
    // Constructors and finalizers.
    //

    /**
    * Builds a database BO instance.
    *
    * @param    providerBO The parent object of this database.
    * @param    database The Database instance for this database.
    */
    DatabaseBO(ProviderBO providerBO, Database database) {
        // The name is computed statically from the Database because instance fields are not
        // assigned yet when the superclass constructor runs.
        super(getDisplayName(database), true, providerBO);
        _providerBO = providerBO;
        _database = database;
        // Captured once when this object is built and not updated elsewhere in this class.
        // getContextMenu() uses it to decide which connected-only items appear.
        _isConnected = _database.isConnected();
        // Defaults to hiding system objects when no preference has been stored yet.
        _showSystemObjects = Support.getBooleanPreference(Support.getProfile(),
                SHOW_SYSTEM_OBJECTS, false);

        // Setting the header info for this database.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader (
                    Support.getString("TBLH_FOLDERS"),
                    Support.getString("TBLH_FOLDERS_TTIP"),
                    COL_FOLDERS, 550)
        });
    } // Constructor()

    ////////////////////////////////////////////////////////////////////
    //
    // Public methods.
    //
    ////////////////////////////////////////////////////////////////////

    /**
    * Gets the parent object of this BO.
    *
    * @return - the ProviderBO of this BO.
    */
    ProviderBO getProviderBO() {return _providerBO;}

    /**
    * Gets the Database instance of this object.
    *
    * @return - the Database represented by this object.
    */
    Database getDatabase() {return _database;}

    /**
    * Gets the parent of all table children of this object.
    */
    TableSetBO getTableSetBO() {
        // Created on first use and reused until close() or releaseResources() clears the field.
        // The sorting type is set once at creation.
        if (_tableSetBO != null) return(_tableSetBO);
        _tableSetBO = new TableSetBO(this);
        _tableSetBO.setSortingType(10);
        return(_tableSetBO);
    } // getTableSetBO()


    /**
    * Gets the child of this object.
    */
    IndexSetBO getIndexSetBO() {
        if (_indexSetBO != null) return(_indexSetBO);

        // Create the "Indexes" folder.
        _indexSetBO = new IndexSetBO(this);
        // Same lazy pattern as the table folder, with its own sorting type.
        _indexSetBO.setSortingType(30);
        return(_indexSetBO);
    } // getIndexSetBO


    /**
    * Gets the child of this object.
    */
    UserSetBO getUserSetBO() {
        if (_userSetBO != null) return(_userSetBO);
        _userSetBO = new UserSetBO(this);
        _userSetBO.setSortingType(100);
        return(_userSetBO);
    } // getUserSetBO()


    /**
    * Gets the child of this object.
    */
    PublicationSetBO getPublicationSetBO() {
        if (_publicationSetBO != null) return(_publicationSetBO);
        _publicationSetBO = new PublicationSetBO(this);
        _publicationSetBO.setSortingType(140);
        return(_publicationSetBO);
    } // getPublicationSetBO()

    /**
    * Gets this child of this object.
    */
    ERDiagramDetailsPanel getERDiagramDetailsPanel() {
        // Created on first use. close() calls releaseAllResources() on it before dropping it.
        if (_erDiagramDetailsPanel != null) return(_erDiagramDetailsPanel);
        _erDiagramDetailsPanel = new ERDiagramDetailsPanel(this);
        return(_erDiagramDetailsPanel);
    } // getERDiagramDetailsPanel()

    /**
    * Get the database type for display.
    *
    * @param    forLabel  If true, then the type will be used in a label.
    */
    String getDisplayDatabaseType(boolean forLabel) {
        return(Support.getString((forLabel ? "LABL_DATABASE" : "TBLC_DATABASE")));
    } // getDisplayDatabaseType()

    /**
    * Gets encryption type for display.
    *
    * @param    forLabel - if true, then it will be used in a label, otherwise
    *               in the table.
    * @return   string version of the encryption type
    */
    String getDisplayEncryptionType(boolean forLabel) {
        // Codes 0 and 1 use localized text. 2 and 3 return fixed names that are not localized. Any
        // other code shows the localized unknown text.
        switch (_database.getEncryptionType()) {
            case 0: return(Support.getString((forLabel ? "LABL_NONE" : "TBLC_NONE")));
            case 1: return(Support.getString((forLabel ? "LABL_SIMPLE" : "TBLC_SIMPLE")));
            case 2: return("AES");
            case 3: return("AES_FIPS");
            default: return(Support.getString((forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED")));
        }
    } // getDisplayEncryptionType()

   /**
   * Gets page size of the database for display.
   *
   * @param    forLabel  If true, then it will be used in a label.
   * @return   page size of the database
   */
   String getDisplayPageSize(boolean forLabel) {
      int pageSize = _database.getPageSize();
      // A page size of zero or less is shown as unknown. For example, 4096 becomes "4096" in a
      // table cell, and is inserted into the DATABASE_PROP_LABL_BYTES text for a label.
      if (pageSize > 0)
         return (forLabel ? MessageText.format(Support.getString("DATABASE_PROP_LABL_BYTES"), new Object[] {String.valueOf(pageSize)}) : String.valueOf(pageSize));
      else
         return(Support.getString((forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED")));
   }

   /**
   * Gets char set of the database for display.
   *
   * @param    forLabel  If true, then it will be used in a label.
   * @return   char set of the database
   */
   String getDisplayCharSet(boolean forLabel) {
      String charSet = _database.getCharSet();
      // A null character set is shown as unknown rather than as an empty cell.
      if (charSet != null)
         return charSet;
      else
         return(Support.getString((forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED")));
   }

   /**
   * Gets the total connections used by all users of the database.
   *
   * @param    forLabel - if true, then it will be used in a label, otherwise
   *               in a table.
   */
   String getDisplayTotalConnections(boolean forLabel) {
      // A failed count query shows as unknown instead of propagating the SQLException to the view.
      try {
         return(String.valueOf(_database.getConnectionCount()));
      } catch (SQLException e) {
         return(Support.getString((forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED")));
      }
   }

    /**
    * Opens this object by populating its children.
    */
    public boolean open() {
        // If we've already opened the objects, just return.
        if (isOpened()) return(true);
        // Errors are reported to the user here rather than thrown. A failure returns false and
        // leaves the object unopened.
        try {
            populate();
            return(true);
        } catch (SQLAnyException e) {
            Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));
            return(false);
        }
    } // open()


    /**
    * Populates the children of this object unless they have already been
    * loaded. Always populate all children of this object.
    *
    * @throws   SQLAnyException on error.
    */
    public void populate() throws SQLAnyException {
        // If we've already opened the objects, just return.
        if (isOpened()) return;

        // Clear any existing items.
        clearItems();

        // Add all of the folders.
        addItem(getTableSetBO());
        // Only the four folders become tree children. The ER diagram is a details panel, not a
        // child item.
        addItem(getIndexSetBO());
        addItem(getUserSetBO());
        addItem(getPublicationSetBO());

        // Mark this object as opened.
        setOpened(true);
    } // populate()

    /**
    * Return the SCProfile object appropriately for this object.
    *
    * @return   an SCProfile instance.
    */
    public SCProfile getSCProfile() {return(Support.getProfile());}

    /**
    * Handles notifications by delegating to the superclass.
    */
    public boolean onNotify(JFrame frame, int eventID, Enumeration items, int count) {
        // Pure pass-through; no notifications are handled specially here.
        return(super.onNotify(frame, eventID, items, count));
    } // onNotify()

    /**
    * Tosses out ALL children, as well as the owning object.
    */
    public void close() {
        // Release all resources for this guy.
        _tableSetBO = null;
        _indexSetBO = null;
        _userSetBO = null;
        _publicationSetBO = null;
        // close() drops the child folders and releases the ER panel, but keeps _providerBO and
        // _database. The object can therefore be reopened, and the getters will then create fresh
        // children.
        if (_erDiagramDetailsPanel != null) {
            _erDiagramDetailsPanel.releaseAllResources();
            _erDiagramDetailsPanel = null;
        }
        super.close();
    } // close()

   /**
   * Gets a collection of detail panels for this object.
   *
   * @param    frame - the JFrame in which this is running.
   * @return an array of user interface details panels (objects)
   */
   public Object[] getDetailsPanels(JFrame frame) {
      // If we've already created our details panels, simply return them.
      if (_detailsPanels != null) return(_detailsPanels);

      // Create our details panels.
      _detailsPanels = new Object[] {
      Support.createDetailsListPanel(Support.getString("TABP_CONTENTS")),
      getERDiagramDetailsPanel()};

      // Cached after the first call, so the same ER diagram panel instance is returned each time.
      // The order is the contents list, then the ER diagram panel.
      return(_detailsPanels);
   } // getDetailsPanels()

    /**
    * Gets the task lists for the details list for this object.
    *
    * @return   a SCTaskList array containing tasks related to this BO.
    */
    public SCTaskList[] getSCTaskLists() {
        // boTasks and otherTasks are built only on the first call, while _taskLists is still null.
        // On later calls they stay null and are never read.
        DefaultSCTaskList boTasks = null, databaseTasks = null, otherTasks = null;

        // Create the design new database list.
        if (_taskLists == null)
            boTasks = new DefaultSCTaskList(Support.getString("TSKL_DB_DESIGN"), new SCTaskItem[] {
                new DefaultSCTaskItem(DESIGN_NEW_TABLE, Support.getString("TASK_CREATE_TABLE"), SQLAnyImageLoader.getImageIcon("newtable", 1001), null),
                new DefaultSCTaskItem(DESIGN_NEW_INDEX, Support.getString("TASK_CREATE_INDEX"), SQLAnyImageLoader.getImageIcon("newindex", 1001), null),
                new DefaultSCTaskItem(DESIGN_NEW_PUB, Support.getString("TASK_CREATE_PUB"), SQLAnyImageLoader.getImageIcon("newpublication", 1001), null),
                new DefaultSCTaskItem(DESIGN_EXAMINE_ER_DIAGRAM, Support.getString("TASK_EXAMINE_ER_DIAGRAM"), SQLAnyImageLoader.getImageIcon("erdiagram", 1001), null)
                },
                null, true);

        // Create the task list for all connected databases; it always gets recreated.
        databaseTasks = ProviderBO.getAllConnectedDatabasesTaskList(_database);

        // Create the "Other UltraLite Tasks."
        if (_taskLists == null)
            otherTasks = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(OTHER_UL_TASKS, Support.getString("TASK_OTHER_UL"),
                _providerBO.getImage(true), null)
            });

        // If the task lists haven't been created, create them. Else, just reset the database task list.
        if (_taskLists == null)
            _taskLists = new DefaultSCTaskList[] {boTasks, databaseTasks, otherTasks};
        else {
            // Only the connected-databases list is rebuilt on later calls, so carry its expanded
            // or collapsed state over to the new list. Without this, the list would reset every
            // time the task pane refreshes.
            boolean isExpanded = _taskLists[DB_LIST].isExpanded();
            _taskLists[DB_LIST] = databaseTasks;
            _taskLists[DB_LIST].setInitiallyExpanded(isExpanded);
        }
        return(_taskLists);
    } // getSCTaskLists()

    //
    // Implementations of SQLAnyBaseObject members.
    //

   /**
   * Returns an ImageIcon for this item for display in the tree/table view.
   * The same icon is returned regardless of isOpened.
   *
   * @param    isOpened - whether the object is opened
   * @return   an image for the object
   */
   public Icon getImage(boolean isOpened) {return(Constants.ICON_DATABASE);}

    /**
    * Returns the display text of this object for the given column.
    *
    * @param    columnID The column ID to get the display name for.
    * @return  the string representation for this object
    */
   public String getDisplayName(int columnID) {

      // Column 0 uses the inherited display name, which includes the user when one is set. Unknown
      // column ids yield an empty string.
      switch (columnID) {
            case 0: return(getDisplayName());
            case ProviderBO.COL_NAME: return(_database.getName());
            case ProviderBO.COL_PAGE_SIZE: return(getDisplayPageSize(false));
            case ProviderBO.COL_FILE: return(_database.getFileName());
            case ProviderBO.COL_USER: return(_database.getCurrentUser());
            case ProviderBO.COL_CONN_NAME: return(_database.getULConnection().getConnectionName());
            case ProviderBO.COL_TOTAL_CONN: return(getDisplayTotalConnections(false));
            default: return("");
        }
    } // getDisplayName()

   /**
   * Gets the SCMenu for this object. The menu is rebuilt on every call.
   *
   * @param    isPopupMenu - if true, indicates context menu is being built
   * @param    transferables - transferrable objects(notification/selected) types
   * @return the context menu for this object.
   */
   public SCMenu getContextMenu(boolean isPopupMenu, Enumeration transferables) {
      // Build the UltraLite context menu on the fly.
      _contextMenu = new SQLAnyMenu();

      // Show the option to choose the tables to show in the ER diagram.
      if (_isERDiagramShowing())
         _contextMenu.addItem(new SQLAnyMenuItem(CHOOSE_TABLES, Support.getString("DATABASE_CTXT_MENE_CHOOSE_TABLES"), Support.getString("DATABASE_CTXT_MHNT_CHOOSE_TABLES"), KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

       // Allow hardcopy printout for ER diagram (if in ER view)
        if (_isERDiagramShowing()) {
            // The separator follows only the print item, so it closes off the ER diagram group. It
            // is absent when the diagram is not showing.
            _contextMenu.addItem(new SQLAnyMenuItem(PRINT, Support.ICON_PRINT, Support.getString("DATABASE_CTXT_MENE_PRINT"), Support.getString("DATABASE_CTXT_MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            _contextMenu.addItem(new SQLAnyMenuItem());
        }

         // If connected, show isql menu items
         if (_isConnected) {
             // Show the iSQL item so it can be launched
             _contextMenu.addItem(new SQLAnyMenuItem(OPEN_ISQL, Support.ICON_ISQL, Support.getString("DATABASE_CTXT_MENU_OPEN_ISQL"), Support.getString("DATABASE_CTXT_MHNT_OPEN_ISQL")));
             // Show or hide system objects.
             _contextMenu.addItem(new SQLAnyMenuItem(TOGGLE_SYS_OBJ,
                     Support.getString((_showSystemObjects ? "TABLEEDIT_CTXT_MENU_HIDE_SYS_OBJ" : "TABLEEDIT_CTXT_MENU_SHOW_SYS_OBJ")),
                     Support.getString((_showSystemObjects ? "TABLEEDIT_CTXT_MHNT_HIDE_SYS_OBJ" : "TABLEEDIT_CTXT_MHNT_SHOW_SYS_OBJ"))));
             _contextMenu.addItem(new SQLAnyMenuItem(OPTIONS, Support.getString("DATABASE_CTXT_MENU_OPTIONS"), Support.getString("MHNT_OPTIONS")));
             // Separators split options, disconnect and the tool wizards into groups.
             _contextMenu.addItem(new SQLAnyMenuItem());
             _contextMenu.addItem(new SQLAnyMenuItem(DISCONNECT, Support.ICON_DISCONNECT, Support.getString("DATABASE_CTXT_MENU_DISCONNECT"), Support.getString("MHNT_DISCONNECT")));
             _contextMenu.addItem(new SQLAnyMenuItem());
             // Add the various other options.
             if (Support.isDLLLoaded()) {
                 // Load, unload and sync are offered only when connected and when Support reports
                 // the DLL as loaded.
                 _contextMenu.addItem(new SQLAnyMenuItem(LOAD_DATABASE, Support.getString("DATABASE_CTXT_MENE_LOAD_DATABASE"), Support.getString("DATABASE_CTXT_MHNT_LOAD_DATABASE")));
                 _contextMenu.addItem(new SQLAnyMenuItem(UNLOAD_DATABASE, Support.getString("DATABASE_CTXT_MENE_UNLOAD_DATABASE"), Support.getString("DATABASE_CTXT_MHNT_UNLOAD_DATABASE")));
                 _contextMenu.addItem(new SQLAnyMenuItem(SYNC_DATABASE, Support.getString("DATABASE_CTXT_MENE_SYNC_DATABASE"), Support.getString("DATABASE_CTXT_MHNT_SYNC_DATABASE")));
             }
         }
      // Properties of the database.
      _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.
         getString("DATABASE_CTXT_MENU_PROPERTIES"), Support.
         getString("MHNT_PROPERTIES")));

      return(_contextMenu);
   } // getContextMenu()

   /**
   * Gets the enabled viewer toolbar buttons for this object.
   *
   * @param    transferables - transferrable objects(notification/selected)
   * @return the enabled viewer toolbar buttons for this object
   */
   public int getEnabledViewerToolBarButtons(Enumeration transferables) {
      // The same toolbar button set is enabled whatever is selected.
      return 64;
   }

   /**
   * Handles a command for this object.
   *
   * @param    frame - the AWT frame in which this is occurring
   * @param    commandID - this represents a user interface command
   * @param    transferables - any transferrable objects involved in the command
   * @param    count - the count of transferrable objects
   */
    public void onCommand(JFrame frame, int commandID, Enumeration transferables, int count) {

      switch (commandID) {
         case 107:
             // Must stay the same value as the Properties item added at the end of
             // getContextMenu().
             DatabaseProperties.showDialog(frame, this);
             break;
         case OPTIONS:
             DatabaseOptionsDialog.showDialog(frame, this);
             break;
         case LOAD_DATABASE:
             LoadDatabaseWizard.showDialog(frame, _database);
             break;
         case SYNC_DATABASE:
             SyncDatabaseWizard.showDialog(frame, _database);
             break;
         case OPEN_ISQL:
             Support.openISQL(frame, _database.getConnectionInfo(), null, false, (byte) 1);
            break;
         case DISCONNECT:
             _disconnect(frame);
             break;
         case UNLOAD_DATABASE:
             UnloadDatabaseWizard.showDialog(frame, _database);
             break;
         case EXTRACT_DATABASE:
             ExtractDatabaseWizard.showDialog(frame, _database);
             break;
         case MIGRATE_CPP_API:
             MigrateCppApiWizard.showDialog(frame, _database);
             break;
         case TOGGLE_SYS_OBJ:
             // Store the new state, which is the opposite of the current flag, as "Y" or "N". The
             // constructor reads it back through getBooleanPreference. The flag is flipped after
             // the write and before refresh(), so the rebuilt children see the new setting.
             Support.getProfile().writeString(SHOW_SYSTEM_OBJECTS,
                     _showSystemObjects ? "N" : "Y");
             _showSystemObjects = !_showSystemObjects;
             refresh();
             break;
         case DESIGN_NEW_TABLE:
             // The folder is selected first, and the wizard is given that same folder.
             _tableSetBO.select();
             TableWizard.showDialog(frame, _tableSetBO, false);
             break;
         case DESIGN_NEW_INDEX:
             _indexSetBO.select();
             IndexWizard.showDialog(frame, _indexSetBO, null, (byte) 2);
             break;
         case DESIGN_NEW_PUB:
             _publicationSetBO.select();
             PublicationWizard.showDialog(frame, _publicationSetBO, (byte) 2);
             break;
         case DESIGN_EXAMINE_ER_DIAGRAM:
            // Switch the details panel to the ER diagram tab.
            Support.getViewerSupport().startWait();
            // Selects the ER diagram tab by its localized name. This is the same string
            // _isERDiagramShowing() compares against.
            Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_ER_DIAGRAM"));
            Support.getViewerSupport().endWait();
            break;
         case OTHER_UL_TASKS:
             // Moves the selection to the provider node.
             _providerBO.select();
             break;
        default:
            // Commands not handled here, including those from the connected-databases task list,
            // go to the provider. It receives the cached task lists and the DB_LIST slot so it can
            // resolve them.
            _providerBO.onCommonTask(frame, commandID, count, _taskLists, DB_LIST);
            break;
      }
    } // onCommand()

    /**
     * The item script is just the database name.
     */
    public String getItemScript() {
        return _database.getName();
    }

    /**
    * Releases any resources used by this object.
    */
    public void releaseResources() {
        // Unlike close(), this also drops the provider and the database. After this call, any
        // method that reads _database or _providerBO will fail.
        _tableSetBO = null;
        _indexSetBO = null;
        _userSetBO = null;
        _publicationSetBO = null;
        _erDiagramDetailsPanel = null;
        _providerBO = null;
        _database = null;
        super.releaseResources();
    } // releaseResources()

    ////////////////////////////////////////////////////////////////////
    //
    // Private members.
    //
    ////////////////////////////////////////////////////////////////////

    /**
    * decides if we are currently looking at the ER Diagram tab.
    */
    private boolean _isERDiagramShowing() {
        String tabName;
        // A null tab name counts as not showing. The comparison uses the localized TABP_ER_DIAGRAM
        // string, so it must match the key used to select that tab in onCommand().
        return (((tabName = Support.getViewerSupport().getSelectedDetailsTabName()) != null) &&
            tabName.equals(Support.getString("TABP_ER_DIAGRAM")));
    } // _isERDiagramShowing()

    private void _disconnect(JFrame frame) {
        Support.disconnect(frame, _database, true, true);
    }
}
