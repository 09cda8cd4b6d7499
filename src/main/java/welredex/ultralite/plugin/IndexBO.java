/*
 * Wraps one index as a tree item in the indexes folder: it gives the label, the icons and the
 * list-column text from the index's type and fields, loads the index columns as children on the
 * first open, and builds its context menu once. Menu and toolbar commands arrive in onCommand,
 * which opens the properties dialog, copies, deletes, or jumps to a related table or index by
 * populating the target folder and selecting the item by name. Deletion removes each index from
 * the database first and only then from the folders, through the parent set's removeFromAll;
 * releaseResources drops both references.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The business object of one index, primary key, foreign key or unique constraint in the
 * database's Indexes folder. Its children are the index columns (IndexColumnBO); the table
 * subfolders show it through IndexSubBO.
 */
class IndexBO extends SQLAnyBaseContainer {

    // Context menu commands; IndexSetBO uses 3001 to 3004.
    static final int GO_TO_INDEX = 3005;
    /**
     * GO_TO_TABLE and GO_TO_FOREIGN_TABLE are handled alike in onCommand: both select the index's
     * own table in the tables folder.
     */
    static final int GO_TO_TABLE = 3006;
    static final int GO_TO_FOREIGN_TABLE = 3007;
    /**
     * Offered in the context menu only for a foreign key; it selects the table named by
     * getPrimaryTableName().
     */
    static final int GO_TO_PRIMARY_TABLE = 3008;

    /**
     * The folder this item belongs to; it supplies the tables folder for navigation and removes
     * deleted indexes from the folders. Cleared by releaseResources.
     */
    private IndexSetBO _indexSetBO;
    /**
     * The model read for every label, icon and column, and deleted or duplicated by the commands;
     * also cleared by releaseResources.
     */
    private Index _index;

    /**
     * The name shown for an index: its name with its table, so that it is unique in the folder
     * of all indexes of the database.
     */
    static String getDisplayName(String indexName, String tableName) {
        // The same string is the item's label, set in the constructor, and the name GO_TO_INDEX
        // selects in the index folder, so both must be built here for the selection to find the
        // item.
        return SQLAnyUtils.buildNameWithUser(indexName, tableName);
    }

    static String getDisplayName(Index index) {
        return getDisplayName(index.getName(), index.getTableName());
    }

    /**
     * The type as an index: e.g. "Primary key index" or "Unique index".
     */
    static String getDisplayIndexType(byte indexType, boolean forLabel) {
        // The key gets a LABL_ or TBLC_ prefix below: e.g. TYPE_UNIQUE_INDEX with forLabel true
        // looks up LABL_UNIQUE_INDEX, and with false TBLC_UNIQUE_INDEX; a type outside the five
        // cases looks up the UNKNOWN_PARENTHESIZED text.
        String key;
        switch (indexType) {
            case Index.TYPE_PRIMARY_KEY: key = "PRIMARY_KEY_INDEX"; break;
            case Index.TYPE_FOREIGN_KEY: key = "FOREIGN_KEY_INDEX"; break;
            case Index.TYPE_UNIQUE_CONSTRAINT: key = "UNIQUE_CONSTRAINT_INDEX"; break;
            case Index.TYPE_UNIQUE_INDEX: key = "UNIQUE_INDEX"; break;
            case Index.TYPE_INDEX: key = "INDEX"; break;
            default: key = "UNKNOWN_PARENTHESIZED";
        }
        return Support.getString((forLabel ? "LABL_" : "TBLC_") + key);
    }

    /**
     * The type as a constraint: e.g. "Primary key"; an index that is no constraint is shown as an
     * index.
     */
    static String getDisplayConstraintType(byte indexType, boolean forLabel) {
        String key;
        switch (indexType) {
            case Index.TYPE_PRIMARY_KEY: key = "PRIMARY_KEY"; break;
            case Index.TYPE_FOREIGN_KEY: key = "FOREIGN_KEY"; break;
            case Index.TYPE_UNIQUE_CONSTRAINT: key = "UNIQUE_CONSTRAINT"; break;
            // TYPE_UNIQUE_INDEX, TYPE_INDEX and unknown types fall through to the index wording
            // with the same prefix, so a plain index reads the INDEX key.
            default: return getDisplayIndexType(indexType, forLabel);
        }
        return Support.getString((forLabel ? "LABL_" : "TBLC_") + key);
    }

    IndexBO(IndexSetBO indexSetBO, Index index) {
        // The display name is computed before super runs, because the superclass takes the label
        // as an argument; the index also goes up wrapped in a ULScriptable.
        super(getDisplayName(index), false, indexSetBO, new ULScriptable(index));
        _indexSetBO = indexSetBO;
        _index = index;

        // One header per column of IndexColumnBO.getDisplayName(int).
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 1, 100),
            new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 40),
            new SQLAnyHeader(Support.getString("TBLH_SEQUENCE"), Support.getString("TBLH_SEQUENCE_TTIP"), 3, 40),
            new SQLAnyHeader(Support.getString("TBLH_ORDER"), Support.getString("TBLH_ORDER_TTIP"), 4, 75),
            new SQLAnyHeader(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP"), 5, 100),
            new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"), Support.getString("TBLH_ALLOWS_NULL_TTIP"), 6, 75),
            new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), Support.getString("TBLH_UNIQUE_TTIP"), 7, 50),
            new SQLAnyHeader(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP"), 8, 100)
        }, new int[] { 1, 3, 4, 5 }, 3);
    }

    IndexSetBO getIndexSetBO() {
        return _indexSetBO;
    }

    Index getIndex() {
        return _index;
    }

    /**
     * The index name, or "(unnamed)" for an index without one.
     */
    String getDisplayIndexName(boolean forLabel) {
        // Null and empty names are both treated as unnamed, e.g. an empty name with forLabel false
        // looks up TBLC_UNNAMED_PARENTHESIZED.
        String name = _index.getName();
        if (name != null && name.length() > 0) {
            return name;
        }
        return Support.getString(forLabel ? "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }

    /**
     * A constraint has no name apart from its index, so the index name is reused.
     */
    String getDisplayConstraintName(boolean forLabel) {
        return getDisplayIndexName(forLabel);
    }

    /**
     * A unique index, a plain index and any other type share ICON_INDEX; only the three constraint
     * types have icons of their own.
     */
    public Icon getImage() {
        switch (_index.getIndexType()) {
            case Index.TYPE_PRIMARY_KEY: return Constants.ICON_INDEX_PKEY;
            case Index.TYPE_FOREIGN_KEY: return Constants.ICON_INDEX_FKEY;
            case Index.TYPE_UNIQUE_CONSTRAINT: return Constants.ICON_INDEX_UNIQUE_CONSTRAINT;
            default: return Constants.ICON_INDEX;
        }
    }

    public Icon getLargeImage() {
        switch (_index.getIndexType()) {
            case Index.TYPE_PRIMARY_KEY: return Constants.ICON_INDEX_PKEY_L;
            case Index.TYPE_FOREIGN_KEY: return Constants.ICON_INDEX_FKEY_L;
            case Index.TYPE_UNIQUE_CONSTRAINT: return Constants.ICON_INDEX_UNIQUE_CONSTRAINT_L;
            default: return Constants.ICON_INDEX_L;
        }
    }

    /**
     * Constraint icons exist only for primary key, foreign key and unique constraint; other types
     * fall back to getImage(), so callers may use this for any index.
     */
    public Icon getConstraintImage() {
        switch (_index.getIndexType()) {
            case Index.TYPE_PRIMARY_KEY: return Constants.ICON_PKEY;
            case Index.TYPE_FOREIGN_KEY: return Constants.ICON_FKEY;
            case Index.TYPE_UNIQUE_CONSTRAINT: return Constants.ICON_UNIQUE;
            default: return getImage();
        }
    }

    public Icon getLargeConstraintImage() {
        switch (_index.getIndexType()) {
            case Index.TYPE_PRIMARY_KEY: return Constants.ICON_PKEY_L;
            case Index.TYPE_FOREIGN_KEY: return Constants.ICON_FKEY_L;
            case Index.TYPE_UNIQUE_CONSTRAINT: return Constants.ICON_UNIQUE_L;
            default: return getLargeImage();
        }
    }

    /**
     * The icon does not change between the opened and closed states.
     */
    public Icon getImage(boolean isOpened) {
        return getImage();
    }

    /**
     * Column 0 is the tree label; the others follow IndexSetBO's column constants, and any other
     * number yields an empty string.
     */
    public String getDisplayName(int column) {
        // The foreign key columns are empty for every other type.
        boolean isForeignKey = _index.getIndexType() == Index.TYPE_FOREIGN_KEY;
        switch (column) {
            case 0:
                return getDisplayName();
            case IndexSetBO.COL_NAME:
                return getDisplayIndexName(false);
            case IndexSetBO.COL_TABLE_NAME:
                return _index.getTableName();
            case IndexSetBO.COL_INDEX_TYPE:
                return getDisplayIndexType(_index.getIndexType(), false);
            case IndexSetBO.COL_UNIQUE:
                return Support.getYesNoTableString(_index.isUnique());
            case IndexSetBO.COL_COLUMNS:
                return _index.getDisplayColumnList();
            case IndexSetBO.COL_PRIMARY_INDEX_NAME:
                return isForeignKey ? _index.getPrimaryIndexName() : "";
            case IndexSetBO.COL_PRIMARY_TABLE_NAME:
                return isForeignKey ? _index.getPrimaryTableName() : "";
            case IndexSetBO.COL_PRIMARY_INDEX_TYPE:
                return isForeignKey ? getDisplayIndexType(_index.getPrimaryIndexType(), false) : "";
            case IndexSetBO.COL_PRIMARY_COLUMNS:
                return isForeignKey ? _index.getDisplayPrimaryColumnList() : "";
            case IndexSetBO.COL_NULLS:
                return isForeignKey ? Support.getYesNoTableString(_index.isNullAllowed()) : "";
            case IndexSetBO.COL_CHECK:
                return isForeignKey ? Support.getYesNoTableString(_index.isCheckOnCommit()) : "";
            // Shown for every type, unlike the foreign key columns above.
            case IndexSetBO.COL_MAX_HASH_SIZE:
                return String.valueOf(_index.getMaxHashSize());
            default:
                return "";
        }
    }

    /**
     * An item already opened returns true without reloading; a load failure is reported against
     * the index's database and returns false, leaving the item unopened so a later open tries
     * again.
     */
    public boolean open() {
        if (isOpened()) {
            return true;
        }
        try {
            populate();
            return true;
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(e, _index.getDatabase());
            return false;
        }
    }

    /**
     * Loads the index columns as children.
     */
    public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }
        // Children are cleared first so that a retry after a failed load does not add a second
        // copy of the columns added before the failure.
        clearItems();
        try {
            for (IndexColumn column : _index.getColumns(true)) {
                addItem(new IndexColumnBO(this, column));
            }
        } catch (SQLException e) {
            // The SQLException is wrapped with a localized message so that open() can report it
            // through its SQLAnyException path.
            throw new SQLAnyException(Support.getString("INDEXCOL_ERRM_LOAD_SET_FAILED"), e);
        }
        // Marked opened only after every column is added; an exception skips this line.
        setOpened(true);
    }

    public Object[] getDetailsPanels(JFrame frame) {
        // The panels are built on the first call and the same array is returned afterwards.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_COLUMNS"))
        };
        return _detailsPanels;
    }

    public SCMenu getContextMenu(boolean isPopup, Enumeration selected) {
        // The menu is built once and cached, so the items chosen by index type reflect the type at
        // the first call.
        if (_contextMenu != null) {
            return _contextMenu;
        }
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_TABLE,
            Support.getString("INDEX_CTXT_MENU_GO_TO_TABLE"),
            Support.getString("INDEX_CTXT_MHNT_GO_TO_TABLE")));
        // Only a foreign key has a primary table to go to.
        if (_index.getIndexType() == Index.TYPE_FOREIGN_KEY) {
            _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_PRIMARY_TABLE,
                Support.getString("INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE"),
                Support.getString("INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE")));
        }

        // copy (102), delete (106): not for a primary key
        _contextMenu.addItem(new SQLAnyMenuItem());
        SQLAnyMenuItem menuItem = new SQLAnyMenuItem(102, Support.ICON_COPY,
            Support.getString("INDEX_CTXT_MENU_COPY"), Support.getString("MHNT_COPY"));
        // For a primary key, copy and delete stay in the menu but are disabled.
        menuItem.setEnabled(!_index.isPrimaryKey());
        _contextMenu.addItem(menuItem);
        menuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE,
            Support.getString("INDEX_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"));
        menuItem.setEnabled(!_index.isPrimaryKey());
        _contextMenu.addItem(menuItem);
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
            Support.getString("INDEX_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Copy, delete and properties; a primary key has only properties.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selected) {
        return _index.isPrimaryKey() ? 64 : 104;
    }

    public void onCommand(JFrame frame, int cmdId, Enumeration items, int flags) {
        switch (cmdId) {
            // 102 and 106 are the copy and delete items enabled in getContextMenu; 100 and 107
            // both open the properties dialog for this item.
            case 102:
                copyItems(frame, items);
                break;
            case 106:
                deleteItems(frame, items);
                break;
            case 100:
            case 107:
                IndexProperties.showDialog(frame, this);
                break;
            // Selects this index in the folder of all indexes by its display name, the same name
            // used for its label.
            case GO_TO_INDEX:
                _goTo(frame, _indexSetBO, getDisplayName());
                break;
            case GO_TO_TABLE:
            // Both commands go to the index's own table.
            case GO_TO_FOREIGN_TABLE:
                _goTo(frame, _indexSetBO.getDatabaseBO().getTableSetBO(), _index.getTableName());
                break;
            case GO_TO_PRIMARY_TABLE:
                _goTo(frame, _indexSetBO.getDatabaseBO().getTableSetBO(), _index.getPrimaryTableName());
                break;
        }
    }

    /**
     * The items are IndexBOs, or IndexSubBOs when the command comes from a table's subfolder.
     * The first SQLException ends the loop; indexes dropped before it stay dropped.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean showWarning) {
        // With showWarning false the confirmation is skipped; a declined confirmation deletes
        // nothing.
        if (showWarning && !DeleteObjectsDialog.showDialog(frame, items)) {
            return;
        }
        // index is reassigned before each delete, so in the catch it is the index whose delete
        // failed, and its type chooses the message.
        Index index = _index;
        try {
            for (Object item : items) {
                // An IndexSubBO from a table subfolder is unwrapped to its IndexBO, so both kinds
                // of selection are deleted the same way.
                IndexBO indexBO = item instanceof IndexSubBO ? ((IndexSubBO) item).getIndexBO() : (IndexBO) item;
                index = indexBO.getIndex();
                index.delete();
                // Removed from the folders only after the database delete succeeds, so a failed
                // index stays listed.
                _indexSetBO.removeFromAll(index);
            }
        } catch (SQLException e) {
            String key;
            // A foreign key reports FKEY_ERRM_DELETE_FAILED and a unique constraint
            // UNIQUE_ERRM_DELETE_FAILED; primary keys and indexes share INDEX_ERRM_DELETE_FAILED.
            switch (index.getIndexType()) {
                case Index.TYPE_FOREIGN_KEY: key = "FKEY_ERRM_DELETE_FAILED"; break;
                case Index.TYPE_UNIQUE_CONSTRAINT: key = "UNIQUE_ERRM_DELETE_FAILED"; break;
                default: key = "INDEX_ERRM_DELETE_FAILED";
            }
            Support.handleSQLException(frame, e, index.getDatabase(), Support.getString(key));
        }
    }

    public SCItem4 getDuplicateItem() {
        try {
            // The copy wraps the Index returned by duplicate() in a new item under the same set;
            // on SQLException the error is reported and null is returned.
            return new IndexBO(_indexSetBO, _index.duplicate());
        } catch (SQLException e) {
            Support.handleSQLException(e, _index.getDatabase(), Support.getString("ERRM_COPY_FAILED"));
        }
        return null;
    }

    /**
     * References are dropped before the superclass releases its own resources.
     */
    public void releaseResources() {
        _indexSetBO = null;
        _index = null;
        super.releaseResources();
    }

    /**
     * Opens the folder and selects the named item in the tree.
     */
    private void _goTo(JFrame frame, SQLAnyBaseContainer folder, String name) {
        try {
            // The folder is populated before it is expanded and searched, so the named item is
            // among its children when selectTreeItem runs.
            folder.populate();
            folder.expand();
            folder.selectTreeItem(name);
        } catch (SQLAnyException e) {
            // Errors are reported with this index's database, even when the folder holds objects
            // of another kind.
            Support.handleSQLAnyException(frame, e, _index.getDatabase());
        }
    }
}
