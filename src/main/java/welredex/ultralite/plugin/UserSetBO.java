package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import welredex.ultralite.User;
import welredex.ultralite.UserSet;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The user set plug-in folder.
 */
class UserSetBO extends SQLAnyBaseContainer {

  /**
   * The same value serves as both the column list and the initial column passed to setHeadingInfo.
   */
  static final int COL_NAME = 1;

  /**
   * The NEW user menu item.
   */
  static final int NEW_USER         = 3001;

  /**
   * The HELP on users menu item.
   */
  static final int HELP_ON_USERS    = 3003;

  /**
   * The Work with Database menu item.
   */
  static final int WORK_WITH_DB     = 3005;


  /**
   * The new user icon.
   */
  static final ImageIcon ICON_NEW_USER =
                  SQLAnyImageLoader.getImageIcon("newuser", 1000);

  private DatabaseBO _databaseBO;

  private UserSet _users;

  /**
   * The task lists.
   */
  private DefaultSCTaskList[] _taskLists = null;

  /**
   * This is the index of dbTasks in _taskLists and must match the array built in getSCTaskLists.
   * It is also passed to onCommonTask.
   */
  private static final int DB_LIST = 1;

  /**
   * Constructs the new ITEM object.
   *
   * @param databaseBO the database business object
   */
  UserSetBO(DatabaseBO databaseBO) {
    super(Support.getString("USER_FOLD_FLDR_USERS"), true, databaseBO);

    _databaseBO = databaseBO;
    // The set is fetched once at construction, and populate reopens this same set on every load.
    _users = databaseBO.getDatabase().getUsers();


    setHeadingInfo(
                    new SQLAnyHeader[]{
                            new SQLAnyHeader(
                                    Support.getString("TBLH_NAME"),
                                    Support.getString("TBLH_NAME_TTIP"),
                                    1, 150),
                    },
                    new int[]{COL_NAME}, COL_NAME);

  }

  /**
   * Gets the database business object.
   *
   * @return the database business object
   */
  DatabaseBO getDatabaseBO() {
    return _databaseBO;
  }

  /**
   * Gets the users.
   *
   * @return the users
   */
  UserSet getUsers() {
    return _users;
  }

  /**
   * Opens the folder.
   *
   * @return the success flag <code>true</code> if succeeded,
   *         another value <code>false</code> otherwise
   */
  public boolean open() {

    // An already opened folder is reported as success without reloading.
    if (isOpened()) {
      return true;
    }

    try {
      populate();
      return true;
    }
    catch (SQLAnyException ex) {
      Support.handleSQLAnyException(ex, _users.getDatabase());
    }
    return false;
  }

  /**
   * Populates the BO folder (loads all items of the folder from the storage
   * and adds them to the list of SCItems using addItem).
   *
   * @throws SQLAnyException if the folder cannot be populated for any reason
   */
  public void populate() throws SQLAnyException {

    if (isOpened()) {
      return;
    }
    // Existing items are removed before reloading, so a repeated populate does not add duplicates.
    clearItems();

    try {
      _users.open();
      // One UserBO is added per user in the set. An empty set leaves the folder empty but still
      // marks it opened.
      try {
        while (_users.hasNext()) {
          User user = _users.next();
          addItem(new UserBO(this, user));
        }
      } finally {
        _users.close();
      }
    }
    catch (SQLException ex) {
      throw new SQLAnyException(
                      Support.getString("USER_ERRM_LOAD_SET_FAILED"), ex);
    }
    catch (UnsatisfiedLinkError ex) {
      throw new SQLAnyException(
                      Support.getString("USER_ERRM_LOAD_SET_FAILED"), ex);
    }
    // This is reached only on success. After a failure the folder stays unopened, so the next open
    // tries again.
    setOpened(true);
  }

  /**
   * Gets the profile.
   *
   * @return the profile
   */
  public SCProfile getSCProfile() {
    return Support.getProfile();
  }

  /**
   * Gets the creation menu (may be a popup menu).
   *
   * @return the creation menu
   */
  public SCMenu getCreationMenu() {

    // The menu is built once and cached in the inherited field; the toolbar and details panels
    // below are cached the same way.
    if (_creationMenu != null) {
      return _creationMenu;
    }

    _creationMenu =
                    new SQLAnyMenu();

    _creationMenu
                    .addItem(
                            new SQLAnyMenuItem(
                                    NEW_USER,
                                    ICON_NEW_USER,
                                    Support.getString(
                                            "USER_TABP_CREA_MENE_USER"),
                                    Support.getString("CREA_MHNT_NEW_USER")));
    return _creationMenu;
  }

  /**
   * Gets the creation toolbar buttons.
   *
   * @return the creation toolbar buttons
   */
  public SCToolBarButton[] getCreationToolBarButtons() {

    if (_creationToolBar != null) {
      return _creationToolBar;
    }

    _creationToolBar = new SQLAnyToolBarButton[] {
              new SQLAnyToolBarButton(
                      NEW_USER,
                      ICON_NEW_USER,
                      Support.getString("CREA_TTIP_NEW_USER"))};

    return _creationToolBar;
  }

  /**
   * Gets the details panel (if the BO provides detail panels).
   *
   * @param frame the parent frame of this details panel
   *
   * @return the details panel
   */
  public Object[] getDetailsPanels(JFrame frame) {

    if (_detailsPanels != null) {
      return _detailsPanels;
    }

    _detailsPanels = new Object[] {
                                    Support.createDetailsListPanel(
                                                    Support.getString("TABP_USERS"))
    };

    return _detailsPanels;
  }

  /**
   * Gets the task lists representing this business object.
   *
   * @return the task list for the business object, which contains
   *         the tasks that can be executed by SYBASE Central
   */
  public SCTaskList[] getSCTaskLists() {

    DefaultSCTaskList uiTasks = null;
    DefaultSCTaskList dbTasks = null;
    DefaultSCTaskList otherTasks = null;

    // The design and other task lists are built only on the first call. dbTasks is rebuilt on
    // every call, so the list of connected databases stays current.
    if (_taskLists == null) {
      uiTasks = new DefaultSCTaskList(
                      Support.getString("TSKL_USER_DESIGN"),
                      new SCTaskItem[] {
                                      new DefaultSCTaskItem(NEW_USER,
                                                            Support.getString(
                                                                    "TASK_CREATE_USER"),
                                                            SQLAnyImageLoader.
                                                                    getImageIcon(
                                                                            "newuser",
                                                                            1001),
                                                            null)
                      }, null, true);
    }
    dbTasks = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase());

    if (_taskLists == null) {
      otherTasks = ProviderBO.getOtherTaskList(
              new DefaultSCTaskItem[] {
                              new DefaultSCTaskItem(WORK_WITH_DB,
                                                    MessageText.format(Support.
                                                            getString(
                                                                    "TASK_WORK_WITH_DB"),
                                                                    new Object[] {_databaseBO.getDatabase().getName()}),
                                                                    _databaseBO.getImage(true),
                                                                    null),
                              new DefaultSCTaskItem(HELP_ON_USERS,
                                                    Support.getString(
                                                            "TASK_HELP_ON_USERS"),
                                                            SQLAnyImageLoader.
                                                                    getImageIcon(
                                                                            "help16.png",
                                                                            1006),
                                                                            null),
                                                                    
      });
    }

    if (_taskLists == null) {
      _taskLists = new DefaultSCTaskList[] {uiTasks, dbTasks, otherTasks};
    }
    else {
      // On later calls only the database list is replaced. The new list starts expanded or
      // collapsed as the old one was.
      boolean wantExpanded = _taskLists[DB_LIST].isExpanded();
      _taskLists[DB_LIST] = dbTasks;
      _taskLists[DB_LIST].setInitiallyExpanded(wantExpanded);
    }

    return _taskLists;
  }

   /**
   * Gets the image.
   *
   * @param opened flag which tells if the folder is opened
   *
   * @return the user image
   */
  public Icon getImage(boolean opened) {
    return UserBO.ICON_USER;
  }

  /**
   * Gets the display name.
   *
   * @param column the column index (0 based) 
   *
   * @return the display name
   */
  public String getDisplayName(int column) {
    // Columns 0 and 1 show the folder name; other indices give an empty string.
    return (column == 0 ||
            column == 1) ? getDisplayName() : "";
  }

  /**
   * Executes the command for the specified ID.
   *
   * @param frame see <code>SCBaseItem.onCommand</code> for details
   *
   * @param id see <code>SCBaseItem.onCommand</code> for details
   *
   * @param objects see <code>SCBaseItem.onCommand</code> for details
   *
   * @param viewer see <code>SCBaseItem.onCommand</code> for details
   */
  public void onCommand(JFrame frame, int id, Enumeration objects, int viewer) {

    switch (id) {
      case HELP_ON_USERS:
        Support.showHelpIndex("HELP_UL_USER_TASK", frame, true);
        break;
      case WORK_WITH_DB:
        // The database node is selected first, then the viewer switches to its Contents tab.
        _databaseBO.select();
        (Support.getViewerSupport())
                        .notifyAndSetSelectedDetailsTabByName( Support.getString( "TABP_CONTENTS" ) );
        break;
      case NEW_USER:
        UserWizard.showDialog(frame, this);
        break;
      default:
        // Any other id is passed to the provider along with the cached task lists and the index of
        // the database list.
        Support.getProviderBO().onCommonTask(frame, id, viewer, _taskLists, DB_LIST);
      break;
    }
  }

  /**
   * Gets the script for this object, which is used when working with the
   * application.
   *
   * @return the script for the object
   */
  public String getItemScript() {
    return null;
  }

  /**
   * Releases the allocated resources for this object.
   */
  public void releaseResources() {

    // References are dropped before the superclass releases its own resources.
    _databaseBO = null;
    _users = null;

    super.releaseResources();
  }
}
