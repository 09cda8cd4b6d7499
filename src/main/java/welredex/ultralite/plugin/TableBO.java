/*
 * Represents one database table as a container node in the plugin's object tree, listing the
 * table's columns as child ColumnBO items. Children come from populate, which reads the table's
 * stored columns, or from populateTemp, which reads the rows of an editor model; both are guarded
 * by the inherited opened flag, and refresh clears that flag. Detail panels, menus, toolbars and
 * task lists are built on request, and the index and constraint sets behind them are created
 * lazily and released again in close. onCommand routes menu, toolbar and task commands to dialogs,
 * wizards, the editor panel or the provider.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Holds the Table together with its parent TableSetBO, and uses the parent to reach the DatabaseBO
 * that index refreshes and task lists depend on.
 */
class TableBO extends SQLAnyBaseContainer {

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Table headers
    //

    final static int COL_NAME = 1;
    /**
     * Header column identifiers. The constructor passes COL_NAME and COL_ID to SQLAnyHeader and
     * uses them for the default ordering.
     */
    final static int COL_ID = 2;
    final static int COL_DATA_TYPE = 3;
    final static int COL_NULLS = 4;
    final static int COL_COMMENT = 5;


    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Table commands
    //

    final static int NEW_INDEX = 3013;
    /**
     * Task command codes. getSCTaskLists attaches them to task items and onCommand handles each
     * one in its own case; any code that no case matches goes to the provider's common-task
     * handler.
     */
    final static int EXAMINE_EDIT_TABLE_DATA = 3014;
    final static int HELP_ON_TABLES = 3015;
    final static int WORK_WITH_ANOTHER_TABLE = 3016;
    final static int WORK_WITH_DB = 3017;



    // Columns and ColumnBOs may be this BO's pastable items
    static final String COLUMNBO_CLASS_NAME
            = "welredex.ultralite.plugin.ColumnBO";

    /**
     * Class names that arePastable checks transferables against. queryDropItems treats a first
     * flavor named COLUMNBO_CLASS_NAME differently from the database column class.
     */
    static final String ASA_COLUMNBO_CLASS_NAME
            = "com.sybase.sqlanywhere.db.DBColumn";

    static final String[] PASTABLE_CLASS_NAMES = { COLUMNBO_CLASS_NAME,
            ASA_COLUMNBO_CLASS_NAME };


    /**
     * The {0} placeholder is filled by MessageText.format with whatever prepareIdentifier returns
     * for the table name, inside literal double quotes. For a returned value of Orders, the
     * statement reads SELECT * FROM "Orders".
     */
    private static final String SQL_SELECT =
            "SELECT * FROM \"{0}\"";



    /**
     * These four fields stay null until their getters first run, are cleared in close, and are
     * recreated on the next getter call.
     */
    private TableEditorPanel _tableEditorPanel;
    private IndexSubSetBO _constraintSetBO;
    private IndexSubSetBO _referencingConstraintSetBO;
    private IndexSubSetBO _indexSetBO;
    private TableSetBO _tableSetBO;
    private Table _table;
    private DatabaseBO _databaseBO;
    private Database _database;
    private String[] _pastableClassNames;
    private SQLAnyMenuItem _pasteMenuItem;
    /**
     * Built once, on the first getSCTaskLists call. Later calls replace only the DB_LIST slot.
     */
    private DefaultSCTaskList _taskLists[] = null;

    /**
     * The same index goes to the provider in onCommand's default branch, so the provider finds the
     * database list in the same slot.
     */
    private final static int DB_LIST = 1; // index in the 3 task lists: table, database, other



    /**
     * Builds a SELECT over the whole table from SQL_SELECT and the prepared table name, then hands
     * it to Support.openISQL together with the table's database connection info.
     */
    static void viewDataInISQL(JFrame parent, TableBO tableBO) {
        Table table = tableBO.getTable();
        Database database = table.getDatabase();


        String statement = MessageText.format(SQL_SELECT, new Object[] {
            database.prepareIdentifier(table.getName()) });
        Support.openISQL(parent, database.getConnectionInfo(), statement, true,
                (byte) 1);
    }



    /**
     * Reads the DatabaseBO through tableSetBO during construction, so tableSetBO must not be null.
     * The node name comes from the table's name at creation time.
     */
    TableBO(TableSetBO tableSetBO, Table table) {
        super(table.getName(), false, tableSetBO, new ULScriptable(table));
        _tableSetBO = tableSetBO;
        _table = table;

        _pastableClassNames = PASTABLE_CLASS_NAMES;


        _databaseBO = _tableSetBO.getDatabaseBO();
        _database = table.getDatabase();

        // Two headers, name (width 100) and ID (width 50); the ID header passes an extra true flag
        // to SQLAnyHeader.
        SQLAnyHeader[] headers = {
            new SQLAnyHeader(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP"), COL_NAME, 100),
            new SQLAnyHeader(Support.getString("TBLH_ID"),
                    Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
        };
        final int defaultOrderBy[] = { COL_NAME, COL_ID };

        setHeadingInfo(headers, defaultOrderBy, COL_NAME);
    }


    static String getDisplayName(Table table) {
        return table.getName();
    }


    TableSetBO getTableSetBO() {
        return _tableSetBO;
    }

    Table getTable() {
        return _table;
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }


    TableEditorPanel getTableEditorPanel() {
        if (_tableEditorPanel != null)
            return _tableEditorPanel;

        _tableEditorPanel = new TableEditorPanel(this);
        return _tableEditorPanel;
    }


    IndexSubSetBO getConstraintSetBO() {
        if (_constraintSetBO != null)
            return _constraintSetBO;

        _constraintSetBO = new IndexSubSetBO(this, IndexSubSetBO.TABLE_CONSTRAINTS);
        return _constraintSetBO;
    }


    IndexSubSetBO getReferencingConstraintSetBO() {
        if (_referencingConstraintSetBO != null)
            return _referencingConstraintSetBO;

        _referencingConstraintSetBO = new IndexSubSetBO(this, IndexSubSetBO.TABLE_REFERENCING_CONSTRAINTS);
        return _referencingConstraintSetBO;
    }


    void setReferencingTableSetBONull() {
        // no op
    }


    IndexSubSetBO getIndexSetBO() {
        if (_indexSetBO != null)
            return _indexSetBO;

        _indexSetBO = new IndexSubSetBO(this, IndexSubSetBO.TABLE_INDEXES);
        return _indexSetBO;
    }



    ////////////////////////////////////////////////////////////////////////////
    //  FrameItem
    //

    /**
     * All container items that have details must provide a large image.
     */
    public Icon getLargeImage() {
        return Constants.ICON_TABLE_L;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  SQLAnyBaseContainer
    //


    String getDisplayTableType(boolean intoHeader) {
        // intoHeader picks the label key over the table-column key; both are resolved through
        // Support.getString.
        String key;
        if (intoHeader)
            key = "LABL_TABLE";
        else
            key = "TBLC_TABLE";
        return Support.getString(key);
    }

    /**
     * Maps the table's sync type string to a resource key, with the unknown key as the default.
     * For example, "all_sync" resolves TBLC_SYNC_TYPE_ALL_SYNC, while null or an unrecognised
     * value such as "partial" resolves TBLC_UNKNOWN_PARENTHESIZED.
     */
    String getDisplaySyncType() {
        String rv = "TBLC_UNKNOWN_PARENTHESIZED";
        String type = _table.getSyncType();
        if (type != null) {
            if (type.equals("normal_sync"))
                rv = "TBLC_SYNC_TYPE_NORMAL";
            else if (type.equals("no_sync"))
                rv = "TBLC_SYNC_TYPE_NO_SYNC";
            else if (type.equals("all_sync"))
                rv = "TBLC_SYNC_TYPE_ALL_SYNC";
        }
        return Support.getString(rv);
    }


    /**
     * Deletes only the TableBO entries in items and ignores any other objects. A declined
     * confirmation returns before anything is touched. A SQLException on any table ends the loop,
     * so later items in the list are left as they are.
     */
    public void deleteItems(JFrame parent, ArrayList items,
            boolean confirm) {
        DatabaseBO databaseBO = _databaseBO;

        if (confirm)
            if (!DeleteObjectsDialog.showDialog(parent, items))
                return;

        try {
            int n = items.size();
            for (int i = 0; i < n; i++) {
                Object obj = items.get(i);
                if (obj instanceof TableBO) {
                    TableBO tableBO = (TableBO)obj;
                    Table table = tableBO.getTable();

                    // Only tables already in the database are deleted there and get index cleanup.
                    // An unsaved table is just removed from its set. The flag is read once and
                    // reused after delete, so both steps follow the same decision.
                    boolean loaded = table.isLoaded();
                    if (loaded)
                        table.delete();

                    // if the columns panel is showing, get rid of the currently
                    // editing component of that table panel

                    ULTableEditor t;
                    // Cancels an active cell edit in the columns editor so that the edit does not
                    // carry on against a table that has just been removed.
                    if (_isColumnsTabPageSelected()
                            && _tableEditorPanel != null
                            && (t = _tableEditorPanel.getTableEditor()) != null
                            && t.isEditing()) {
                        t.cancelCellEditing();
                    }

                    tableBO.getTableSetBO().removeFromAll(table);
                    if (loaded) {
                        long tableId = table.getId();
                        // Drops the database-level index entries for the deleted table by id. This
                        // runs after removeFromAll, and only for loaded tables.
                        databaseBO.getIndexSetBO().removeAllForTable(tableId);
                    }
                }
            }
        }
        catch (SQLException ex) {
            Support.handleSQLException(parent, ex, _table.getDatabase(),
                    Support.getString("TABLE_ERRM_DELETE_FAILED"));
        }
    }


    /**
     * A ColumnBO is pasted only while the columns tab is selected. A DBColumn is first converted
     * into a new Column of this table, and any conversion messages are shown for confirmation.
     * Every other case, including a declined warning, returns false.
     */
    public boolean pasteItem(JFrame parent, Object obj, ObjectRef objRef) {
        if (obj instanceof ColumnBO) {

            if (_isColumnsTabPageSelected()) {
                return _tableEditorPanel.getTableEditor().pasteColumn(parent,
                        (ColumnBO)obj, objRef);
            }
        }
        else if (obj instanceof DBColumn) {
            Column column = new Column(_database, _table);
            ArrayList errorMessages = column.initColumnFromDBColumn(
                    (DBColumn)obj);
            // A non-empty list means the conversion reported problems. The user then sees them
            // with a warning naming the column, and a refusal cancels the paste.
            if (errorMessages.size() != 0) {
                String warning = MessageText.format(
                        Support.getString(
                                "PASTE_OBJECTS_DLG_COL_WARNING"),
                        new Object[] { column.getName() });
                if (!PasteObjectsDialog.showDialog(parent, errorMessages,
                        warning, true))
                    return false;
            }

            // The wrapper is built before the tab check, so a converted column is discarded if the
            // columns tab is not selected.
            ColumnBO columnBO = new ColumnBO(this, column);

            if (_isColumnsTabPageSelected()) {
                return _tableEditorPanel.getTableEditor().pasteColumn(parent,
                        columnBO, objRef);
            }
        }

        return false;
    }

    /**
     * Clearing the opened flag before the base refresh lets the next open or populate get past its
     * isOpened guard and reload the children.
     */
    @Override
    public void refresh() {
        setOpened(false);
        super.refresh();
    }


    /**
     * Returns true at once when already opened. A populate failure is reported through Support and
     * returns false, leaving the node unopened.
     */
    public boolean open() {

        if (isOpened()) {
            return true;
        }

        try {
            populate();
        }
        catch (SQLAnyException ex) {
            Support.handleSQLAnyException(ex, _table.getDatabase());
            return false;
        }

        return true;
   }


    /**
     * Rebuilds the children from the editor model's rows instead of from the database, then marks
     * the node opened so populate will not overwrite them.
     */
    public void populateTemp(ULTableEditorTableModel model)
            throws SQLAnyException {

        if (isOpened()) {
            return;
        }

        clearItems();

        for (int i = 0; i < model.getRowCount(); i++) {
            Column column = model.getRow(i);

            String colName = column.getName();
            String colDataType = column.getDataType();
            String colValue = column.getValue();

            // A row whose name, data type and value are all null or empty is skipped. A row with
            // only a name, for example, still becomes a child.
            if ((colName == null || colName.length() <= 0)
                    && (colDataType == null || colDataType.length() <= 0)
                    && (colValue == null || colValue.length() <= 0)) {
                // entirely empty row - skip it
                continue;
            }

            addItem(new ColumnBO(this, column));
        }

        setOpened(true);
    }


    /**
     * Returns without marking the node opened while the table is not yet in the database, so a
     * later call after saving still loads the columns.
     */
    public void populate() throws SQLAnyException {

        if (!_table.isLoaded())
            return;

        if (isOpened())
            return;

        clearItems();

        try {
            Iterator i = _table.getColumns(true).iterator();
            while (i.hasNext()) {
                Column column = (Column)i.next();
                addItem(new ColumnBO(this, column));
            }
        }
        catch (SQLException ex) {
            // Wraps the SQLException in a SQLAnyException with a localized message. The opened
            // flag stays false, so the load can be retried.
            throw new SQLAnyException(Support.getString(
                    "COLUMN_ERRM_LOAD_SET_FAILED"), ex);
        }
        setOpened(true);
    }


    ////////////////////////////////////////////////////////////////////////////
    // ContainerItem
    //

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * On notification code 206, the database's index set is refreshed before the base class
     * handles the notification. Every other code goes straight to the base class.
     */
    @Override
    public boolean onNotify(JFrame parent, int what, Enumeration items, int to) {
        switch (what) {
        case 206:
            // refresh the database's index set
            _tableSetBO.getDatabaseBO().getIndexSetBO().refresh();
            break;

        default:
            break;
        }

        return super.onNotify(parent, what, items, to);
    }



    /**
     * Marks the database's ER diagram panel for refresh, releases the editor panel's cached
     * resources and the lazily created index sets, and nulls them so the getters build new ones
     * next time.
     */
    @Override
    public void close() {
        //////////////////////////////////////////////////////////////////////////
        // mark the ER Diagram details panel for refresh
        //

        DatabaseBO dBO = _tableSetBO.getDatabaseBO();
        ERDiagramDetailsPanel erdPanel = dBO.getERDiagramDetailsPanel();

        erdPanel.setRefresh();

        if (_tableEditorPanel != null)
            _tableEditorPanel.releaseCachedResources();

        //dereference stuff for gc
        if (_constraintSetBO != null)
            _constraintSetBO.releaseResources();
        if (_referencingConstraintSetBO != null)
            _referencingConstraintSetBO.releaseResources();
        if (_indexSetBO != null)
            _indexSetBO.releaseResources();

        _tableEditorPanel = null;
        _constraintSetBO = null;
        _referencingConstraintSetBO = null;
        _indexSetBO = null;

        super.close();
    }



    /**
     * The creation menu is the menu which pops up when clicking on the
     * small arrow in the new keyed menu item.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu != null)
            return _creationMenu;

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(TableEditorPanel.NEW_COLUMN,
                Constants.ICON_NEW_COLUMN,
                Support.getString("COLUMN_TABP_CREA_MENE_COLUMN"),
                Support.getString("CREA_MHNT_NEW_COLUMN"),
                KeyStroke.getKeyStroke(KeyEvent.VK_N,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        // The argument-less item sits between the new-column and new-table entries.
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(TableEditorPanel.NEW_TABLE,
                Constants.ICON_NEW_TABLE,
                Support.getString("COLUMN_TABP_CREA_MENE_TABLE"),
                Support.getString("CREA_MHNT_NEW_TABLE")));

        return _creationMenu;
    }


    /**
     * All ContainerItems must implement this.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null)
            return _creationToolBar;

        // Cached in the inherited _creationToolBar field. The null entry sits between the
        // new-table and new-column buttons.
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(TableEditorPanel.NEW_TABLE,
                    Constants.ICON_NEW_TABLE, Support.getString("CREA_TTIP_NEW_TABLE")),
            null,
            new SQLAnyToolBarButton(TableEditorPanel.NEW_COLUMN,
                    Constants.ICON_NEW_COLUMN, Support.getString("CREA_TTIP_NEW_COLUMN")) };
        return _creationToolBar;
    }


    /**
     * Container items must implement this.
     */
    public SCToolBarButton[] getContextToolBarButtons() {
        if (_contextToolBar != null)
            return _contextToolBar;

        // Built once with the single save button and cached in the inherited _contextToolBar
        // field.
        _contextToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(TableEditorPanel.SAVE, Support.ICON_SAVE_TO_DB,
                    Support.getString("TABLEEDIT_CTXT_TTIP_SAVE_TABLE")) };
        return _contextToolBar;
    }


    /**
     * Containers items must implement this.
     */
    public Object[] getDetailsPanels(JFrame parent) {
        // A table not yet in the database gets only the editor panel. A loaded table also gets the
        // constraint, referencing-constraint and index lists and a result-set panel. The array is
        // rebuilt on each call, while the sets behind it are reused through the lazy getters.
        if (!_table.isLoaded()) {
            // table not yet in the database - only the editor panel

            _detailsPanels = new Object[] {
                    getTableEditorPanel() };
            return _detailsPanels;
        }


        _detailsPanels = new Object[] {
                getTableEditorPanel(),

                Support.createDetailsListPanel(
                        Support.getString("TABP_CONSTRAINTS"),
                        getConstraintSetBO()),

                Support.createDetailsListPanel(
                        Support.getString("TABP_REFERENCING_CONSTRAINTS"),
                        getReferencingConstraintSetBO()),

                Support.createDetailsListPanel(
                        Support.getString("TABP_INDEXES"),
                        getIndexSetBO()),

                new ResultSetDetailsPanel(_database)
        };

        return _detailsPanels;
    }


    /**
     * Container items must implement this.
     *
     * @see SCItem4#getSCTaskLists
     */
    public SCTaskList[] getSCTaskLists() {
        // Builds the table-design and other lists only on the first call. The connected-databases
        // list is fetched fresh each time, since it depends on which databases are currently
        // connected.
        DefaultSCTaskList tblList, dbList, otherList;
        tblList = dbList = otherList = null;


        // table design list
        if (_taskLists == null) {
            tblList = new DefaultSCTaskList(Support.getString("TSKL_TABLE_DESIGN"),
                    new SCTaskItem[] {
                new DefaultSCTaskItem(TableEditorPanel.NEW_COLUMN,
                        Support.getString("TASK_ADD_COLUMN"),
                        SQLAnyImageLoader.getImageIcon("newcolumn",
                        1001),
                        null),

                new DefaultSCTaskItem(NEW_INDEX,
                        Support.getString("TASK_ADD_INDEX"),
                        SQLAnyImageLoader.getImageIcon("newindex",
                        1001),
                        null),

                new DefaultSCTaskItem(EXAMINE_EDIT_TABLE_DATA,
                        Support.getString("TASK_EXAMINE_EDIT_TABLE_DATA"),
                        SQLAnyImageLoader.getImageIcon("table",
                        1001),
                        null), }, null, true);
        }

        // connected databases list
        dbList = ProviderBO.getAllConnectedDatabasesTaskList(
                _tableSetBO.getDatabaseBO().getDatabase());


        // other list from ProviderBO
        if (_taskLists == null) {
            DatabaseBO dbBO = _tableSetBO.getDatabaseBO();
            otherList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
            new DefaultSCTaskItem(WORK_WITH_ANOTHER_TABLE,
                    Support.getString("TASK_WORK_WITH_TABLE"),
                    _tableSetBO.getImage(true),
                    null),

            new DefaultSCTaskItem(WORK_WITH_DB,
                    MessageText.format(
                            Support.getString("TASK_WORK_WITH_DB"),
                            new Object[] { dbBO.getDatabase().getName() }),
                    dbBO.getImage(true),
                    null),

            new DefaultSCTaskItem(HELP_ON_TABLES,
                    Support.getString("TASK_HELP_ON_TABLES"),
                    SQLAnyImageLoader.getImageIcon("help16.png",
                    1006),
                    null), });
        }



        // On the first call, all three lists fill the cache in table, database, other order. Later
        // calls swap in only the new database list.
        if (_taskLists == null)
            _taskLists = new DefaultSCTaskList[] {tblList, dbList, otherList};
        else {
            // database task list gets recreated

            // maintain the panel's expand state
            boolean _DBListIsExpanded = _taskLists[DB_LIST].isExpanded();
            _taskLists[DB_LIST] = dbList;
            _taskLists[DB_LIST].setInitiallyExpanded(_DBListIsExpanded);
        }

        return _taskLists;
    }


    public Icon getImage(boolean forNavigator) {
        return Constants.ICON_TABLE;
    }


    /**
     * Column identifiers here are TableSetBO's, not this class's COL_ constants. Column 0 uses the
     * inherited display name, and unknown columns give an empty string.
     */
    public String getDisplayName(int col) {
        String displayName;

        switch (col) {
        case 0:
            displayName = getDisplayName();
            break;

        case TableSetBO.COL_NAME:
            displayName = _table.getName();
            break;

        case TableSetBO.COL_SYNC_TYPE:
            displayName = getDisplaySyncType();
            break;
        default:
            displayName = "";
        }

        return displayName;
    }


    /**
     * @see com.sybase.central.SCItem4#getContextMenu
     */
    public SCMenu getContextMenu(boolean fromToolBar, Enumeration transferables) {
        // A new menu is built on every call. Items that need a stored table, such as view data,
        // set primary key, cut, copy and properties, are disabled while the table is not loaded.
        // Delete stays enabled.
        SQLAnyMenu menu = new SQLAnyMenu();

        // only show the SAVE/REVERT when the columns panel is showing
        if (!fromToolBar && _isColumnsTabPageSelected()) {
            menu.addItem(new SQLAnyMenuItem(TableEditorPanel.SAVE, Support.ICON_SAVE_TO_DB,
                    Support.getString("TABLEEDIT_CTXT_MENU_SAVE_TABLE"),
                    Support.getString("TABLEEDIT_CTXT_MHNT_SAVE_TABLE"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_S,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

            menu.addItem(new SQLAnyMenuItem(TableEditorPanel.REVERT,
                    Support.getString("TABLEEDIT_CTXT_MENU_REVERT"),
                    Support.getString("TABLEEDIT_CTXT_MHNT_REVERT")));
            menu.addItem(new SQLAnyMenuItem());
        }

        SQLAnyMenuItem menuItem;

        menuItem = new SQLAnyMenuItem(TableEditorPanel.VIEW_DATA_IN_ISQL, Support.ICON_ISQL,
                Support.getString("TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL"),
                Support.getString("MHNT_VIEW_DATA_IN_ISQL"));
        menuItem.setEnabled(_table.isLoaded());
        menu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(TableEditorPanel.SET_PKEY,
                Support.getString("TABLE_CTXT_MENE_SET_PRIMARY_KEY"),
                Support.getString("TABLE_CTXT_MHNT_SET_PRIMARY_KEY"));
        menuItem.setEnabled(_table.isLoaded());
        menu.addItem(menuItem);

        menu.addItem(new SQLAnyMenuItem());

        menuItem = new SQLAnyMenuItem(101, Support.ICON_CUT,
                Support.getString("TABLE_CTXT_MENU_CUT"),
                Support.getString("MHNT_CUT"));
        menuItem.setEnabled(_table.isLoaded());
        menu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(102, Support.ICON_COPY,
                Support.getString("TABLE_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY"));
        menuItem.setEnabled(_table.isLoaded());
        menu.addItem(menuItem);

        menu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("TABLE_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE")));

        menu.addItem(new SQLAnyMenuItem());

        _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
                Support.getString("TABLE_CTXT_MENU_PASTE"),
                Support.getString("MHNT_PASTE"));
        menu.addItem(_pasteMenuItem);
        // Paste is enabled only when a transferable matches one of the pastable class names. The
        // item is kept in _pasteMenuItem.
        _pasteMenuItem.setEnabled(arePastable(transferables,
                _pastableClassNames));

        menu.addItem(new SQLAnyMenuItem());

        menuItem = new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                Support.getString("TABLE_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES"));
        menuItem.setEnabled(_table.isLoaded());
        menu.addItem(menuItem);

        return menu;
    }


    /**
     * @see com.sybase.central.SCPlugInSupport#getEnabledViewerToolBarButtons
     */
    public int getEnabledViewerToolBarButtons(Enumeration transferables) {
        // Starts from a fixed base mask. The extra bits and the paste bit from addPasteToMask are
        // added only once the table is loaded.
        int buttons = 32;

        // further buttons only for tables already in the database
        if (_table.isLoaded()) {
            buttons |= 0x4c;
            buttons = addPasteToMask(buttons, transferables, _pastableClassNames);
        }

        return buttons;
    }


    /**
     * Dispatches by command code. Codes 100 and 107 open properties, and 101 to 106 map to cut,
     * copy, paste and delete, matching the context menu items built above.
     */
    public void onCommand(JFrame parent, int what, Enumeration items, int to) {
        switch (what) {
        case 100:
        case 107:
            TableProperties.showDialog(parent, this);
            break;

        case 101:
            cutItems(parent, items, Support.getString("TABLE_WARN_OBJECTS_NOT_COPIED"));
            break;
        case 102:
            copyItems(parent, items);
            break;
        case 103:
        case 104:
        case 105:
            // Paste codes 103 to 105 share one path. A SQLAnyException is shown to the user rather
            // than passed on to the caller.
            try {
                pasteItems(parent, items, _pastableClassNames);
            }
            catch (SQLAnyException evt) {
                Support.showSQLAnyException(parent, evt);
            }
            break;
        case 106:
            deleteItems(parent, items);
            break;

        case TableEditorPanel.NEW_TABLE:
            // When the editor panel exists and refuses to give up focus, for example because of
            // unsaved changes it will not discard, the command is dropped.
            if (_tableEditorPanel != null
                    && !_tableEditorPanel.onKillActiveNotification())
                break;

            TableWizard.showDialog(parent, _tableSetBO, false);
            break;

        case TableEditorPanel.NEW_COLUMN:
        case TableEditorPanel.SAVE:
        case TableEditorPanel.REVERT:
            // Column and save/revert commands go to the editor item, which getTableEditorPanel
            // creates if needed.
            getTableEditorPanel().getTableEditorItem().onCommand(parent, what,
                    items, to);
            break;

        case TableEditorPanel.VIEW_DATA_IN_ISQL:
            if (_tableEditorPanel != null
                    && !_tableEditorPanel.onKillActiveNotification())
                break;

            viewDataInISQL(parent, this);
            break;

        case TableEditorPanel.SET_PKEY:
            int response = SybOptionPane.showConfirmDialog(
                    parent,
                    Support.getString("PKEY_CHANGE_CONFIRM"),
                    Support.getString("PKEY_CHANGE_TITLE"),
                    JOptionPane.YES_NO_OPTION);

            // The wizard opens only for a yes answer from the confirm dialog.
            if (response == JOptionPane.YES_OPTION)
                PrimaryKeyWizard.showDialog(parent, this);
            break;

        case TableEditorPanel.GO_TO_TABLE:
            _tableSetBO.expand();
            select();
            break;

        case NEW_INDEX:
            // Continues only when Support.closeEditors succeeds. It then selects the indexes tab
            // and forwards the new-index command to the index set.
            if (Support.closeEditors(_database) && _table != null) {
                Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(
                        Support.getString("TABP_INDEXES"));
                getIndexSetBO().onCommand(parent, IndexSubSetBO.NEW_INDEX, items, to);
            }
            break;

        case EXAMINE_EDIT_TABLE_DATA:
            if (Support.closeEditors(_database) && _table != null) {
                Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(
                        Support.getString("TABP_DATA"));
            }
            break;

        case HELP_ON_TABLES:
            Support.showHelpIndex("HELP_UL_TABLE_TASK", parent, true);
            break;

        case WORK_WITH_ANOTHER_TABLE:
            _tableSetBO.select();
            break;

        case WORK_WITH_DB:
            _tableSetBO.getDatabaseBO().select();
            Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(
                    Support.getString("TABP_CONTENTS"));
                    break;

        default:
            // database task list and other common tasks are handled by the provider

            Support.getProviderBO().onCommonTask(parent, what, to, _taskLists, DB_LIST);
            break;

        } // command switch
    }


    /**
     * @see com.sybase.central.SCItem4#isOkToBatch
     */
    @Override
    public boolean isOkToBatch(int what) {
        // Command code 3008 is always allowed in batches. Other codes follow the base class.
        return what == 3008 || super.isOkToBatch(what);
    }


    /**
     * Overridden default - this is a container, so reprocess the drag over.
     */
    public int queryDropItems(int action, DataFlavor[] dataFlavor,
            Enumeration transferables) {
        // Returns 0 when nothing is pastable. Only the first flavor is examined: a ColumnBO flavor
        // returns 1, and anything else asks for drag processing on the target underneath.
        if (!arePastable(transferables, _pastableClassNames))
            return 0;

        final int PROCESS_DRAG_TARGET_UNDER = 0x40000000;

        return dataFlavor[0].getHumanPresentableName().equals(COLUMNBO_CLASS_NAME)
                ? 1 : PROCESS_DRAG_TARGET_UNDER;
    }


    /**
     * Wraps a duplicate of the table in a new node under the same TableSetBO. On a SQLException it
     * reports the failure and returns null.
     */
    public SCItem4 getDuplicateItem() {
        try {
            Table tableCopy = _table.duplicate();
            TableBO tableCopyBO = new TableBO(_tableSetBO, tableCopy);
            return tableCopyBO;
        }
        catch (SQLException ex) {
            Support.handleSQLException(ex, _table.getDatabase(), Support.getString("ERRM_COPY_FAILED"));
        }

        return null;
    }

    @Override
    public void releaseResources() {
        // Nulls the table, its set, its database and the cached children before the base release,
        // so getTable and getTableSetBO return null afterwards.
        _tableEditorPanel = null;
        _constraintSetBO = null;
        _referencingConstraintSetBO = null;
        _indexSetBO = null;
        _tableSetBO = null;
        _table = null;
        _database = null;
        _pastableClassNames = null;
        _pasteMenuItem = null;

        super.releaseResources();
    }




    /**
     * returns true if the current selected detail panel is the columns panel
     */
    private boolean _isColumnsTabPageSelected() {
        // Compares the selected tab's title with the localized columns-tab title. It returns false
        // when no tab title is available.
        String title = Support.getViewerSupport().getSelectedDetailsTabName();
        return title != null
            && title.equals(Support.getString("TABP_COLUMNS"));
    }
} // end of class TableBO
