package welredex.ultralite.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The SQL Central business object that represents an Index Column.
 *
 */

class IndexColumnBO extends SQLAnyBaseItem {

    //================================
    // Member Variables
    //================================

    private IndexBO         _indexBO;   // the Index that this Column is a part of
    private IndexColumn     _column;  // the Ultralite Column represented by this object

    //================================
    // Constructor
    //================================

    /**
     * This constructor is used to specify the index and column that this
     * object is representing.
     */
    IndexColumnBO(IndexBO indexBO, IndexColumn column) {
        // The column's name becomes this item's name under the index item; a null column throws
        // NullPointerException here, before any field is set.
        super(column.getName(), indexBO);

        _indexBO = indexBO;
        _column = column;
    }

    //================================
    // Member Functions
    //================================

    /**
     * Returns the index that this column is a part of.
     */
    IndexBO getIndexBO() {
        return _indexBO;
    }

    /**
     * Returns the Column that this object represents.
     */
    IndexColumn getColumn() {
        return _column;
    }

    /**
     * Returns the Index Column's display order (Ascending/Descending). The
     * string returned is used by both the SQL Central plugin as well as the
     * Details dialog.
     *
     * @param for_label  If this is true, a string appropriate for a label is used
     *                   in the Details dialog. Otherwise, an abbreviated string
     *                   suitable for a table is returned.
     */
    String getDisplayOrder(boolean for_label) {

        // Any column that is not ascending is shown as descending; for_label only switches between
        // the LABL_ and TBLC_ resource keys.
        if (_column.isAscending()) {
            return Support.getString(for_label ? "LABL_ASCENDING" : "TBLC_ASCENDING");
        }
        else {
            return Support.getString(for_label ? "LABL_DESCENDING" : "TBLC_DESCENDING");
        }
    }

    /**
     * Returns the image that should be displayed with
     * this type of object.
     */
    public Icon getImage(boolean expanded) {

        // Primary-key columns get the key icon; expanded has no effect.
        return _column.isInPrimaryKey() ? Constants.ICON_PKEY : Constants.ICON_COLUMN;
    }

    /**
     * Returns the Index Column's Display name.
     */
    public String getDisplayName(int rowChild) {

        // Indexes 0 to 8 map to the viewer's table columns; any other index yields an empty
        // string, never null.
        switch (rowChild) {
            case 0: return _column.getName();
            case 1: return _column.getName();
            case 2: return String.valueOf(_column.getId());
            case 3: return String.valueOf(_column.getSequence());
            case 4: return getDisplayOrder(false);
            case 5: return _column.getDisplayDataType();
            case 6: return Support.getYesNoTableString(_column.isNullAllowed());
            case 7: return Support.getYesNoTableString(_column.isUnique());
            case 8: return _column.getValue();
            default:
                return "";
        }
    }

    /**
     * Returns the context menu items for this type of object.
     */
    public SCMenu getContextMenu(boolean container, Enumeration selected) {

        // The menu is built once and cached; later calls return the same instance whatever
        // container or selected hold.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();

        // 107 is the properties command
        _contextMenu.addItem(new SQLAnyMenuItem(107,
            Support.ICON_PROPERTIES,
            Support.getString("INDEXCOL_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Returns the allowed viewer toolbar buttons for this type of object.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selected) {

        // Only the properties button.
        return 64;
    }

    /**
     * Called when the items are selected in the viewer.
     */
    public void onCommand(JFrame parentFrame, int commandID, Enumeration selected, int viewType) {
        switch (commandID) {

            // Default action and properties command.
            case 100:
            // Commands other than 100 and 107 are ignored.
            case 107:
                _showProperties(parentFrame);
                break;

            default:
                break;
        }
    }

    /**
     * Remove references to this class so it can be garbage collected.
     */
    public void releaseResources() {

        // Release the references to the other objects.
        _indexBO    = null;
        // After this call, _showProperties and the getters' callers would hit null, so release
        // must come last.
        _column  = null;

        super.releaseResources();
    }

    /**
     * Displays the Column's properties.
     */
    private void _showProperties(JFrame parentFrame) {

        // The column is looked up in the table set by the index's table name and the column's
        // name, so the dialog gets the table's ColumnBO rather than this index-column item.
        Index           ultraliteIndex =       _indexBO.getIndex();
        TableSetBO      tableSetBO  = _indexBO.getIndexSetBO().getDatabaseBO().getTableSetBO();

        try {
            // Get the table for this index.
            TableBO  tableBO  = (TableBO)  tableSetBO.getItem(ultraliteIndex.getTableName());

            // Display the column properties.
            ColumnBO columnBO = (ColumnBO) tableBO.getItem(_column.getName());
            ColumnProperties.showDialog(parentFrame, columnBO, false);

        } catch (SQLAnyException ex) {
            // On a lookup failure no dialog opens; the error is reported against the index's
            // database.
            Support.handleSQLAnyException(parentFrame, ex, ultraliteIndex.getDatabase());
        }
    }
}
