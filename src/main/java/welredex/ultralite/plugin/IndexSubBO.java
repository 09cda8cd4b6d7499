package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.ultralite.Index;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
* An index shown inside a table's index or constraint subfolder; it
* delegates most of its work to the underlying IndexBO.
*/
class IndexSubBO extends SQLAnyBaseItem {

    private IndexSubSetBO _indexSubSetBO;
    private IndexBO _indexBO;

    IndexSubBO(IndexSubSetBO indexSubSetBO, IndexBO indexBO) {
        // The caption is the IndexBO's display name at construction. A redisplay is needed for a
        // later rename to show.
        super(indexBO.getDisplayName(), indexSubSetBO,
            new ULScriptable(indexBO.getIndex()));

        _indexSubSetBO = indexSubSetBO;
        _indexBO = indexBO;
    }

    ////////////////////////////////////////////////////////////////////////
    /////////////////////////////// CORE API ///////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    IndexSubSetBO getIndexSubSetBO() {
        return _indexSubSetBO;
    }

    IndexBO getIndexBO() {
        return _indexBO;
    }

    ////////////////////////////////////////////////////////////////////////
    /////////////////////////// PUBLIC INTERFACE ///////////////////////////
    ////////////////////////////////////////////////////////////////////////

    /**
     * This method is used to obtain the large image that represents this
     * object, taken from the underlying IndexBO.
     *
     * @return the <code>Icon</code> that represents this object in a large form
     */
    public Icon getLargeImage() {
        // The parent folder decides which form is shown: constraint images in a constraint folder,
        // index images elsewhere.
        return (this._indexSubSetBO.isConstraintSetBO())
            ? this._indexBO.getLargeConstraintImage()
            : this._indexBO.getLargeImage();
    }

    /**
     * This method returns the image that represents this object.
     *
     * @param isOpened true if the <code>Icon</code> for the object's open state
     * is required, false for the closed state
     * @return the <code>Icon</code> that represents this object
     */
    public Icon getImage(boolean isOpened) {
        return (this._indexSubSetBO.isConstraintSetBO())
            ? this._indexBO.getConstraintImage()
            : this._indexBO.getImage();
    }

    /**
     * This method is used to return the display value for the object in the
     * given column.
     *
     * @param column the column to be used
     * @return the <code>String</code> displayed in the given column for this
     * object
     */
    public String getDisplayName(int column) {
        // Column 0 and the two type columns depend on the folder kind. Every other column reads
        // the same as in the main index folder.
        switch(column) {
            case 0:
                return (this._indexSubSetBO.isConstraintSetBO())
                    ? this._indexBO.getDisplayConstraintName(false)
                    : this._indexBO.getDisplayName();
            case IndexSetBO.COL_INDEX_TYPE:
                return (this._indexSubSetBO.isConstraintSetBO())
                    ? IndexBO.getDisplayConstraintType(
                        this._indexBO.getIndex().getIndexType(), false)
                    : IndexBO.getDisplayIndexType(
                        this._indexBO.getIndex().getIndexType(), false);
            case IndexSetBO.COL_PRIMARY_INDEX_TYPE:
                return (this._indexSubSetBO.isConstraintSetBO())
                    ? IndexBO.getDisplayConstraintType(
                        this._indexBO.getIndex().getPrimaryIndexType(), false)
                    : IndexBO.getDisplayIndexType(
                        this._indexBO.getIndex().getPrimaryIndexType(), false);
            default:
                return this._indexBO.getDisplayName(column);
        }
    }

    /**
     * This method returns the menu to be used with this item.
     *
     * @param top_level_menu whether the menu is requested as a popup menu
     * @param contexts the transferables for the selection
     * @return an <code>SCMenu</code> that is invoked on the item when the user
     * selects this item and clicks the right mouse button
     */
    public SCMenu getContextMenu(boolean top_level_menu, Enumeration contexts) {

        // Built once per item. The enabled states and the table entry below reflect the index as
        // it was on the first request.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();

        // go-to index (3005)
        _contextMenu.addItem(new SQLAnyMenuItem(
            IndexBO.GO_TO_INDEX, Support.getString("INDEX_CTXT_MENU_GO_TO_INDEX"),
            Support.getString("INDEX_CTXT_MHNT_GO_TO_INDEX"),
            KeyStroke.getKeyStroke(KeyEvent.VK_G,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

        // toggle foreign table / primary table (20 = foreign key)
        if (this._indexBO.getIndex().getIndexType() == Index.TYPE_FOREIGN_KEY) {
            // Only one of the two table entries is ever added, so they can share the same
            // shortcut. Subset type 1 gets the foreign-table entry; any other type gets the
            // primary-table entry.
            if (this._indexSubSetBO.getType() == IndexSubSetBO.TABLE_REFERENCING_CONSTRAINTS) {
                // go to foreign table (3007)
                _contextMenu.addItem(new SQLAnyMenuItem(
                    IndexBO.GO_TO_FOREIGN_TABLE,
                    Support.getString("INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE"),
                    Support.getString("INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_T,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            } else {
                // go to primary table (3008)
                _contextMenu.addItem(new SQLAnyMenuItem(
                    IndexBO.GO_TO_PRIMARY_TABLE,
                    Support.getString("INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE"),
                    Support.getString("INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_T,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            }
        }

        // copy (102), delete (106), properties (107)
        {
            SQLAnyMenuItem menuItem;
            _contextMenu.addItem(new SQLAnyMenuItem());
            menuItem = new SQLAnyMenuItem(
                102, Support.ICON_COPY,
                Support.getString("INDEX_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY"));
            _contextMenu.addItem(menuItem);
            // A primary key cannot be copied from here.
            menuItem.setEnabled(!this._indexBO.getIndex().isPrimaryKey());
            menuItem = new SQLAnyMenuItem(
                106, Support.ICON_DELETE,
                Support.getString("INDEX_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE"));
            _contextMenu.addItem(menuItem);
            // A primary key cannot be deleted from here either.
            menuItem.setEnabled(!this._indexBO.getIndex().isPrimaryKey());
        }
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(
            107, Support.ICON_PROPERTIES,
            Support.getString("INDEX_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Used to return the enabled toolbar buttons based on context.
     *
     * @param context the transferables for the selection
     * @return integer showing which buttons are enabled (by looking at flags)
     */
    public int getEnabledViewerToolBarButtons(Enumeration context) {
        return this._indexBO.getEnabledViewerToolBarButtons(context);
    }

    /**
     * Handle a command sent from the menu or the toolbar (which is mapped to a
     * menu command id). This method allows this item to update its own
     * internal state when required or use the context of the call to execute
     * wizards and jobs. This method is also used to implement the singular
     * instance of commands that are used multiple times in the popup only
     * interface.
     *
     * @param frame handles to the main frame and any dialogs the command may
     * use to show data
     * @param command_id identifier for a command that we can select from
     * @param selected an enumeration of the selected items
     * @param context flags passed on with the command
     */
    public void onCommand(JFrame frame, int command_id, Enumeration selected,
        int context) {

        switch(command_id) {
         case 100:
         case 107: { // properties
             // Inside a constraint folder, the properties dialog is chosen here and shown for this
             // sub item: foreign keys get the foreign-key dialog, all other constraints the index
             // dialog. Outside it, the IndexBO handles the command.
             if (this._indexSubSetBO.isConstraintSetBO()) {
                 if (this._indexBO.getIndex().getIndexType() == Index.TYPE_FOREIGN_KEY) {

                     ForeignKeyProperties.showDialog(frame, this);
                 } else {
                     IndexProperties.showDialog(frame, this);
                 }
             } else {
                 _indexBO.onCommand(frame, command_id, selected, context);
             }
             break;
         }
         default: {
             // pass to the actual IndexBO to perform the generic command
             _indexBO.onCommand(frame, command_id, selected, context);
         }
        }
    }

    /**
     * This method returns a SCItem4 that is a duplicate of this object.
     *
     * @return the <code>SCItem</code> duplicate of this item
     */
    public SCItem4 getDuplicateItem() {
        // A copy made here is the same as one made from the main index folder.
        return (SQLAnyBaseItem) _indexBO.getDuplicateItem();
    }

    /**
     * This method returns the displayed type of this object.
     *
     * @return the <code>String</code> naming the constraint or index type
     */
    public String getSCItemType() {
        // Gives the same text as the type column in getDisplayName(int), so the two always match.
        return (this._indexSubSetBO.isConstraintSetBO())
            ? IndexBO.getDisplayConstraintType(
                this._indexBO.getIndex().getIndexType(), false)
            : IndexBO.getDisplayIndexType(
                this._indexBO.getIndex().getIndexType(), false);
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////// INACTIVE ROUTINES /////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void releaseResources() {
        // References are cleared before the base class releases its resources. The item must not
        // be used after this.
        _indexSubSetBO = null;
        _indexBO = null;
        super.releaseResources();
    }
}

// end of file
