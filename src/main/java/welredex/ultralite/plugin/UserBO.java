package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import welredex.ultralite.User;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The user plug-in folder item.
 */
class UserBO extends SQLAnyBaseItem {

  /**
   * This icon is shared with UserSetBO.getImage, so the folder and its user items show the same
   * small icon.
   */
  static final ImageIcon ICON_USER =
                  SQLAnyImageLoader.getImageIcon("user", 1001);

  static final ImageIcon ICON_USER_L =
                  SQLAnyImageLoader.getImageIcon("user", 1002);

  private UserSetBO _userSetBO;

  private User _user;

  /**
   * Constructs the new ITEM object.
   *
   * @param userSetBO the user set business object
   *
   * @param user the user object
   */
  UserBO(UserSetBO userSetBO, User user) {
    // The tree label comes from the user name at construction, and the scriptable wrapper gets the
    // same User instance that this item keeps.
    super(user.getName(), userSetBO, new ULScriptable(user));
    _userSetBO = userSetBO;
    _user = user;
  }

  /**
   * Gets the user set business object.
   *
   * @return the user set business object
   */
  UserSetBO getUserSetBO() {
    return _userSetBO;
  }

  /**
   * Gets the user object.
   *
   * @return the user object
   */
  User getUser() {
    return _user;
  }

  /**
   * Gets the large image icon.
   *
   * @return the large image icon
   */
  public Icon getLargeImage() {
    return ICON_USER_L;
  }

  /**
   * Deletes the items.
   *
   * @param frame the frame to use as a parent frame if required
   *
   * @param items the items to delete
   *
   * @param showWarning show the warning dialog
   */
  public void deleteItems(JFrame frame, ArrayList items, boolean showWarning) {

    // With showWarning false, deletion proceeds without confirmation. If the dialog is declined,
    // the method returns before any delete or refresh.
    if (showWarning) {
      if (!DeleteObjectsDialog.showDialog(frame, items)) {
        return;
      }
    }

    try {
      int n = items.size();
      for (int i = 0; i < n; i++) {
        Object item = items.get(i);
        // Entries that are not UserBO instances are skipped.
        if (item instanceof UserBO) {
          UserBO userBO = (UserBO)item;
          User   user   = userBO.getUser();
          String name   = user.getName();
          // The signed-in user cannot be deleted. Names are compared without regard to case
          // against the current user of this item's database. An error is shown and the remaining
          // items are still processed.
          if (_user.getDatabase().getCurrentUser().equalsIgnoreCase(name)) {
            Support.showError(Support.getString(
                                      "USER_PROP_ERRM_DELETING_CURRENT_UID"));
            continue;
          }
          user.delete();
        }
      }
    }
    catch (SQLException e) {
      Support.handleSQLException(frame, e, _user.getDatabase(), 
                                        Support.getString("USER_ERRM_DELETE_FAILED"));
    }
    // This runs after success and after a reported failure, so the folder shows whatever deletions
    // took effect.
    _userSetBO.refresh();
  }

  /**
   * Gets the small image icon.
   *
   * @param opened flag which tells if the item is opened (<code>true</code>)
   *               or closed (<code>false</code>); this doesn't have an affect
   *               for items
   *
   * @return the small image icon
   */
  public Icon getImage(boolean opened) {
    return ICON_USER;
  }

  /**
   * Gets the display name.
   *
   * @param column the column index (0 based) 
   *
   * @return the display name
   */
  public String getDisplayName(int column) {
    // Columns 0 and 1 both show the user name; any other index gives an empty string.
    switch (column) {
      case 0:
      case UserSetBO.COL_NAME:
        return _user.getName();
      default:
        return "";
    }
  }

  /**
   * Gets the context menu of the BO.
   *
   * @param object see <code>SCBaseItem.getContextMenu</code> for details
   *
   * @param cutCopy see <code>SCBaseItem.getContextMenu</code> for details
   *
   * @return the context menu
   */
  public SCMenu getContextMenu(boolean object, Enumeration cutCopy) {

    // A fresh menu is built on every call and stored in the inherited field.
    _contextMenu = new SQLAnyMenu();

    SQLAnyMenuItem menuItem =
                    new SQLAnyMenuItem(
                            106,
                            Support.ICON_DELETE,
                            Support.getString("USER_CTXT_MENU_DELETE"),
                            Support.getString("MHNT_DELETE"));
    _contextMenu.addItem(menuItem);
    _contextMenu.addItem(new SQLAnyMenuItem());
    _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            107,
                            Support.ICON_PROPERTIES,
                            Support.getString("USER_CTXT_MENU_PROPERTIES"),
                            Support.getString("MHNT_PROPERTIES")));

    return _contextMenu;
  }

  /**
   * Returns which toolbar buttons are enabled for this object in viewer.
   *
   * @param cutCopy see <code>SCBaseItem.getContextMenu</code> for details
   *
   * @return which toolbar buttons are enabled for this object
   */
  public int getEnabledViewerToolBarButtons(Enumeration cutCopy) {
    return 96;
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
      // These ids must match the ids given to the menu items in getContextMenu. Id 100 opens the
      // same properties dialog as 107.
      case 106:
        deleteItems(frame, objects);
        break;
      case 107:
      case 100:
        UserProperties.showDialog(frame, this);
        break;
    }
  }

  /**
   * Gets the object which is duplicated.
   *
   * @return the object or <code>null</code> if the object cannot be duplicated
   */
  public SCItem4 getDuplicateItem() {
    try {
      // The copy is wrapped in a new item under the same user set. On failure the error is
      // reported and null is returned, meaning nothing is duplicated.
      User user = _user.duplicate();
      UserBO userBO = new UserBO(_userSetBO, user);
      return userBO;
    }
    catch (SQLException ex) {
      Support.handleSQLException(ex, 
                                 _user.getDatabase(),
                                 Support.getString("ERRM_COPY_FAILED"));
    }
    return null;
  }

  /**
   * Releases the allocated resources for this object.
   */
  public void releaseResources() {

    // References are dropped before the superclass releases its own resources.
    _userSetBO = null;
    _user = null;

    super.releaseResources();
  }

}
