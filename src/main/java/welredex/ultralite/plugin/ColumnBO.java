/*
 * Wraps one Column of a table as a child item under its TableBO. It supplies the column's icons,
 * its cells in a multi-column list view, a cached context menu with Copy and Properties, command
 * dispatch, and duplication for copy and paste. The parent TableBO and its Table are cached at
 * construction, and releaseResources drops all three references.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.ultralite.Column;
import welredex.ultralite.Table;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class ColumnBO extends SQLAnyBaseItem
{
    private TableBO _tableBO;
    private Column  _column;
    private Table   _table;


    ColumnBO(TableBO tableBO, Column column)
    {
        // The column name becomes the item's name and the TableBO its parent. A ULScriptable built
        // over the same column is passed alongside them.
        super(column.getName(), tableBO, new ULScriptable(column));

        _tableBO = tableBO;
        _column = column;
        _table = tableBO.getTable();
    }


// SCObject:  support


    TableBO getTableBO()
    {
        return _tableBO;
    }


    Column getColumn()
    {
        return _column;
    }


// SCItem:  visual representation support


    public Icon getLargeImage()
    {
        // Primary-key columns get the key icon and every other column gets the plain column icon.
        // getImage applies the same test whatever the value of isOpened.
        return ((_column.isInPrimaryKey()) ?
            Constants.ICON_PKEY_L :
            Constants.ICON_COLUMN_L);
    }


    public Icon getImage(boolean isOpened)
    {
        return ((_column.isInPrimaryKey()) ?
            Constants.ICON_PKEY :
            Constants.ICON_COLUMN);
    }


    public String getDisplayName(int column)
    {
        // Indexes 0 and 1 both show the name, 2 the object id, 3 the data type and 4 a yes/no for
        // nullability. Any other index falls through to an empty string.
        switch (column) {
        case 0: return _column.getName();
        case 1: return _column.getName();
        case 2: return String.valueOf(_column.getObjectId());
        case 3: return _column.getDataType();
        case 4: return Support.getYesNoTableString(_column.isNullAllowed());
        default: break;
        }

        return "";
    }


// SCItem:  context menu/toolbars support


    public SCMenu getContextMenu(boolean isPopupMenu, Enumeration transferables)
    {
        // The menu is built once and reused, so the transferables passed on later calls never
        // change it.
        if (_contextMenu != null)
            return _contextMenu;

        // The ids given here, 102 for copy and 107 for properties, are the ones onCommand switches
        // on.
        _contextMenu = new SQLAnyMenu();
        // copy command
        _contextMenu.addItem(new SQLAnyMenuItem(
            102, Support.ICON_COPY,
            Support.getString("COLUMN_CTXT_MENU_COPY"),
            Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem());

        // properties command
        String label = Support.getString("COLUMN_CTXT_MENU_PROPERTIES");
        String hint = Support.getString("MHNT_PROPERTIES");
        _contextMenu.addItem(new SQLAnyMenuItem(
            107,
            Support.ICON_PROPERTIES, label, hint));

        return _contextMenu;
    }


    public int getEnabledViewerToolBarButtons(Enumeration transferables)
    {
        // This fixed value is returned for every selection, whatever the transferables are.
        return 72;
    }


    public void onCommand(JFrame frame, int cmdId, Enumeration items, int flags)
    {
        switch (cmdId)
        {
            // Command 100 and Properties (107) both open the column properties dialog. Ids not
            // listed here are ignored.
            case 100:
            case 107:
                ColumnProperties.showDialog(frame, this);
                break;

            case 102:
                copyItems(frame, items);
                break;
        }
    }


// SCDuplicatable:  copy and paste support


    public SCItem4 getDuplicateItem()
    {
        try {
            // The copy keeps the same parent TableBO. If duplication throws, the error is reported
            // against the column's database and null is returned instead of an item.
            Column column = _column.duplicate();
            ColumnBO columnBO = new ColumnBO(_tableBO, column);
            return columnBO;
        } catch (SQLException sqe) {
            Support.handleSQLException(
                sqe,
                _column.getDatabase(),
                Support.getString("ERRM_COPY_FAILED"));
            return null;
        }
    }


// SCObject:  miscellaneous support


    public void releaseResources()
    {
        //
        // release circular references to allow GC'ing
        //
        _tableBO = null;
        _column = null;
        _table = null;

        super.releaseResources();
    }
}
