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

import welredex.ultralite.Index;
import welredex.ultralite.IndexSet;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
* This class is the business object for Indexes, by extending the
* SQLAnyBaseContainer class. This class represents indexes by using the
* Uli Index class hierarchy.
*
*/
class IndexSetBO extends SQLAnyBaseContainer {

    /**
     * Column ids start at 1 because column 0 is handled apart in getDisplayName(int). IndexSubBO
     * switches on these same ids, so renumbering one means changing both classes.
     */
    static final int COL_NAME = 1;
    static final int COL_TABLE_NAME = 2;
    static final int COL_INDEX_TYPE = 3;
    static final int COL_UNIQUE = 4;
    static final int COL_COLUMNS = 5;
    static final int COL_PRIMARY_INDEX_NAME = 6;
    static final int COL_PRIMARY_TABLE_NAME = 7;
    static final int COL_PRIMARY_INDEX_TYPE = 8;
    static final int COL_PRIMARY_COLUMNS = 9;
    static final int COL_NULLS = 10;
    static final int COL_CHECK = 11;
    static final int COL_MAX_HASH_SIZE = 12;

    /**
     * Command ids for this folder. IndexSubBO's context menu uses 3005, 3007 and 3008, so new ids
     * here must not reuse those values.
     */
    static final int NEW_INDEX = 3001;
    static final int INDEX_CONSULTANT = 3002;
    static final int HELP_ON_INDEXES = 3003;
    static final int WORK_WITH_DB = 3004;
    /**
     * Equals the highest id above. Update it together with any command added after WORK_WITH_DB.
     */
    static final int LAST_CMD = 3004;

    static final int[] CONTEXT_CMD_IDS = new int[] {
        INDEX_CONSULTANT
    };

    /**
     * Position of the database task list inside _taskLists. It must match the order boTasks,
     * databaseTasks, otherTasks used in getSCTaskLists. onCommand also passes it to the provider.
     */
    private static final int DB_LIST = 1;

    private DatabaseBO _databaseBO;
    private IndexSet _indexes;

    private DefaultSCTaskList[] _taskLists = null;

    ////////////////////////////////////////////////////////////////////////
    //////////////////////// CONSTRUCTOR ROUTINES //////////////////////////
    ////////////////////////////////////////////////////////////////////////

    IndexSetBO(DatabaseBO databaseBO) {
        // Only the name of this node is taken from the resources here. The database it belongs to
        // is passed as parent.
        super(Support.getString("INDEX_FOLD_FLDR_INDEXES"), true, databaseBO);

        _databaseBO = databaseBO;
        // Kept for the whole life of this object; populate() reopens this same set on each load.
        _indexes = databaseBO.getDatabase().getIndexes();

        // One header per COL_ constant, twelve in all. The id given to each header is the value
        // the items' getDisplayName(int) is asked for, so it must be a COL_ constant and not the
        // array index.
        SQLAnyHeader[] headers = new SQLAnyHeader[12];
        headers[0] = new SQLAnyHeader(
            Support.getString("TBLH_NAME"),
            Support.getString("TBLH_NAME_TTIP"), IndexSetBO.COL_NAME, 100);
        headers[1] = new SQLAnyHeader(
            Support.getString("TBLH_TABLE_NAME"),
            Support.getString("TBLH_TABLE_NAME_TTIP"),
            IndexSetBO.COL_TABLE_NAME, 100);
        headers[2] = new SQLAnyHeader(
            Support.getString("TBLH_INDEX_TYPE"),
            Support.getString("TBLH_INDEX_TYPE_TTIP"),
            IndexSetBO.COL_INDEX_TYPE, 100);
        headers[3] = new SQLAnyHeader(
            Support.getString("TBLH_UNIQUE"),
            Support.getString("TBLH_UNIQUE_TTIP"), IndexSetBO.COL_UNIQUE, 50);
        headers[4] = new SQLAnyHeader(
            Support.getString("TBLH_COLUMNS"),
            Support.getString("TBLH_COLUMNS_TTIP"), IndexSetBO.COL_COLUMNS,
            100);
        headers[5] = new SQLAnyHeader(
            Support.getString("TBLH_PRIMARY_INDEX"),
            Support.getString("TBLH_PRIMARY_INDEX_TTIP"),
            IndexSetBO.COL_PRIMARY_INDEX_NAME, 100);
        headers[6] = new SQLAnyHeader(
            Support.getString("TBLH_PRIMARY_TABLE_NAME"),
            Support.getString("TBLH_PRIMARY_TABLE_NAME_TTIP"),
            IndexSetBO.COL_PRIMARY_TABLE_NAME, 100);
        headers[7] = new SQLAnyHeader(
            Support.getString("TBLH_PRIMARY_INDEX_TYPE"),
            Support.getString("TBLH_PRIMARY_INDEX_TYPE_TTIP"),
            IndexSetBO.COL_PRIMARY_INDEX_TYPE, 100);
        headers[8] = new SQLAnyHeader(
            Support.getString("TBLH_PRIMARY_COLUMNS"),
            Support.getString("TBLH_PRIMARY_COLUMNS_TTIP"),
            IndexSetBO.COL_PRIMARY_COLUMNS, 100);
        headers[9] = new SQLAnyHeader(
            Support.getString("TBLH_ALLOWS_NULL"),
            Support.getString("TBLH_ALLOWS_NULL_TTIP"),
            IndexSetBO.COL_NULLS, 75);
        headers[10] = new SQLAnyHeader(
            Support.getString("TBLH_CHECK_ON_COMMIT"),
            Support.getString("TBLH_CHECK_ON_COMMIT_TTIP"),
            IndexSetBO.COL_CHECK, 100);
        headers[11] = new SQLAnyHeader(
            Support.getString("TBLH_MAX_HASH_SIZE"),
            Support.getString("TBLH_MAX_HASH_SIZE_TTIP"),
            IndexSetBO.COL_MAX_HASH_SIZE, 50);

        // The second argument names five of the twelve column ids. The third is COL_NAME.
        this.setHeadingInfo(headers,
            new int[] {
                IndexSetBO.COL_NAME, IndexSetBO.COL_TABLE_NAME,
                IndexSetBO.COL_INDEX_TYPE, IndexSetBO.COL_UNIQUE,
                IndexSetBO.COL_COLUMNS
            },
            IndexSetBO.COL_NAME);
    }

    ////////////////////////////////////////////////////////////////////////
    /////////////////////////////// CORE API ///////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    IndexSet getIndexes() {
        return _indexes;
    }

    /**
     * Linear scan of the loaded children. An index is identified by the pair (tableId, indexId);
     * an index id alone does not find it. Returns null when no child matches, including when the
     * folder has not been populated.
     */
    IndexBO findIndexBO(long tableId, long indexId) {
        java.util.Enumeration indexBOs = this.getItems();
        while(indexBOs.hasMoreElements()) {
            IndexBO indexBO = (IndexBO) indexBOs.nextElement();
            Index index = indexBO.getIndex();
            if (index.getTableId() == tableId
                && index.getIndexId() == indexId) {
                return indexBO;
            }
        }

        return null;
    }

    /**
     * Returns the new IndexBO, which has already been added here and to any open, current
     * subfolders of the affected tables.
     */
    IndexBO addToAll(Index index) {
        // 1 = add
        return _synchronizeContainers(1, index);
    }

    /**
     * Returns null if the index has no IndexBO in this folder. The table subfolders are still
     * redisplayed in that case.
     */
    IndexBO redisplayInAll(Index index) {
        // 6 = redisplay
        return _synchronizeContainers(6, index);
    }

    /**
     * Returns the removed IndexBO, or null if it was not loaded here. Subfolders are updated
     * before that lookup, so they lose the entry even when this folder never held it.
     */
    IndexBO removeFromAll(Index index) {
        // 2 = remove
        return _synchronizeContainers(2, index);
    }

    /**
     * Does nothing on an unopened folder, since there are no children to drop. A foreign key is
     * removed both when it belongs to the table and when it references the table as its primary
     * table.
     */
    void removeAllForTable(long tableId) {
        if (!this.isOpened()) {
            return;
        }

        try {
            // -1 = all items
            Vector items = this.getItemsVector(-1);
            // Walks from the end so that indexes still to be visited keep their position if
            // removing an item shortens this vector.
            for (int i = items.size() - 1; i >= 0; i--) {
                IndexBO indexBO = (IndexBO) items.get(i);
                Index index = indexBO.getIndex();
                // 20 = foreign key
                if (index.getTableId() == tableId
                    || (index.getIndexType() == Index.TYPE_FOREIGN_KEY
                    && index.getPrimaryTableId() == tableId)) {
                    this.removeFromAll(index);
                }
            }
        } catch (SQLAnyException e) {
            // ignore
        }
    }

    ////////////////////////////////////////////////////////////////////////
    /////////////////////////// PUBLIC INTERFACE ///////////////////////////
    ////////////////////////////////////////////////////////////////////////

    /**
     * This method opens this model element, returning true if successful (if
     * an error occurs, a dialog is shown to the use and false is returned).
     *
     * @return true if this element could be opened, false otherwise
     */
    public boolean open() {
        // Already-opened folders are not reloaded. A failed load is reported to the user through
        // Support and leaves the folder unopened, so a later call retries.
        if (this.isOpened()) {
            return true;
        }

        try {
            this.populate();
            return true;
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(e, _indexes.getDatabase());

            return false;
        }
    }

    /**
     * This method opens this model element, loading all children if necessary.
     *
     * @exception SQLAnyException Will occur whenever a problem occurs while
     * using the data manipulation interface.
     *
     * @see #open
     */
    public void populate()
        throws SQLAnyException {

        if (this.isOpened()) {
            return;
        }

        // Cleared first, so a retry after a failed load does not add the same indexes twice.
        this.clearItems();
        try {
            // System indexes are listed only when the showSystemObjects preference is set. The
            // default is false.
            _indexes.open(
                Support.getBooleanPreference(Support.getProfile(),
                    "showSystemObjects", false));

            while (_indexes.hasNext()) {
                Index index = _indexes.next();
                this.addItem(new IndexBO(this, index));
            }
            _indexes.close();
        } catch (SQLException e) {
            try {
                _indexes.close();
            } catch (Exception ignored) {
                // the load error below is the one reported
            }
            // On failure the opened flag and timestamp are not set, so the next open() starts
            // over.
            throw new SQLAnyException(
                Support.getString("INDEX_ERRM_LOAD_SET_FAILED"), e);
        }
        this.setOpened(true);
        // This timestamp is compared against the subfolders' timestamps in
        // _synchronizeSubContainer. A reload here makes older subfolders stop receiving updates.
        this.setTimestamp();
    }

    /**
     * This method returns the profile used for this item
     *
     * @return the default profile
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * This method returns the menu used for the create tab
     *
     * @return a <code>SCMenu</code> object containing what to add to the menu
     */
    public SCMenu getCreationMenu() {
        // Built on first request and reused afterwards.
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();

        // NEW INDEX
        _creationMenu.addItem(new SQLAnyMenuItem(
            IndexSetBO.NEW_INDEX, Constants.ICON_NEW_INDEX,
            Support.getString("INDEX_TABP_CREA_MENE_INDEX"),
            Support.getString("CREA_MHNT_NEW_INDEX")));

        return _creationMenu;
    }

    /**
     * This method returns the toolbar buttons used for the create tab
     *
     * @return an array of <code>SCToolBarButton</code> objects containing
     * what to add to the toolbar
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        // Built on first request and reused afterwards. It uses the same command id as the
        // creation menu, so both reach the same branch of onCommand.
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
                IndexSetBO.NEW_INDEX, Constants.ICON_NEW_INDEX,
                Support.getString("CREA_TTIP_NEW_INDEX"))
        };

        return _creationToolBar;
    }

    /**
     * This method returns an array of objects representing all display
     *  panels.
     *
     * @return an array holding the single indexes list panel
     */
    public Object[] getDetailsPanels(JFrame frame) {
        // A single list panel, created once. The frame argument is not used.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_INDEXES"))
        };

        return _detailsPanels;
    }

    /**
     * This method returns an array of SCTaskList objects that
     * represent the task list entries that are to be part of this item
     *
     * @return an array of <code>SCTaskList</code> objects describing what to
     * add to the task list
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList boTasks = null;
        DefaultSCTaskList databaseTasks = null;
        DefaultSCTaskList otherTasks = null;

        // The design and other task lists are built only on the first call and never rebuilt
        // later.
        if (_taskLists == null) {
            boTasks = new DefaultSCTaskList(
                Support.getString("TSKL_INDEX_DESIGN"),
                new SCTaskItem[] {
                    new DefaultSCTaskItem(
                        IndexSetBO.NEW_INDEX,
                        Support.getString("TASK_CREATE_INDEX"),
                        SQLAnyImageLoader.getImageIcon("newindex", 1001),
                        null)
                },
                null, true);
        }

        // The database list is rebuilt on every call, because the set of connected databases can
        // change between calls.
        databaseTasks = ProviderBO.getAllConnectedDatabasesTaskList(
            this._databaseBO.getDatabase());

        if (_taskLists == null) {
            otherTasks = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(IndexSetBO.WORK_WITH_DB,
                    MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                        new Object[] {_databaseBO.getDatabase().getName()}),
                    _databaseBO.getImage(true), null),
                new DefaultSCTaskItem(IndexSetBO.HELP_ON_INDEXES,
                    Support.getString("TASK_HELP_ON_INDEXES"),
                    SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
            });
        }

        if (_taskLists == null) {
            _taskLists = new DefaultSCTaskList[] {
                boTasks, databaseTasks, otherTasks
            };
        } else { // replace the database list, keeping its expansion state
            // Carries the user's expand or collapse choice over to the fresh list.
            boolean isExpanded = _taskLists[IndexSetBO.DB_LIST].isExpanded();
            _taskLists[IndexSetBO.DB_LIST] = databaseTasks;
            _taskLists[IndexSetBO.DB_LIST].setInitiallyExpanded(isExpanded);
        }

        return _taskLists;
    }

    /**
     * This method returns the image that represents this object.
     *
     * @param isOpened true if the <code>Icon</code> for the object's open state
     * is required, false for the closed state
     * @return the image to use for this object
     */
    public Icon getImage(boolean isOpened) {
        // The same icon is used whether the folder is open or closed.
        return Constants.ICON_INDEX;
    }

    /**
     * This method is used to return the display value for the object in the
     * given column.
     *
     * @param column the column to be used
     * @return the <code>String</code> displayed in the given column for this
     * object, or an empty string for columns other than 0 and the name column
     */
    public String getDisplayName(int column) {
        // Only column 0 and the name column show text for the folder itself. Every other column is
        // blank.
        switch(column) {
            case 0:
            case IndexSetBO.COL_NAME:
                return getDisplayName();
            default:
                return "";
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////// ACTION ROUTINES ///////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    /**
     * Handle a command sent from the menu or the toolbar (which is mapped
     * to a menu command id). This method allows this item to update its own
     * internal state when required or use the context of the call to execute
     * wizards and jobs. Commands not handled here are passed on to the
     * provider as common tasks.
     *
     * @param frame handles to the main frame and any dialogs the command may
     * use to show data
     * @param cmdId identifier for a command that we can select from
     * @param items the selected items
     * @param context flags passed on to the common task handler
     */
    public void onCommand(
        JFrame frame, int cmdId, Enumeration items, int context) {

        switch(cmdId) {
            case NEW_INDEX:
                // Opens the wizard with no existing index; the new index is created in this
                // database.
                IndexWizard.showDialog(frame, this, null, (byte) 2);
                break;
            case HELP_ON_INDEXES:
                Support.showHelpIndex("HELP_UL_INDEX_TASK", frame, true);
                break;
            case WORK_WITH_DB:
                // The database node is selected first, and then its contents tab is shown.
                _databaseBO.select();
                Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(
                    Support.getString("TABP_CONTENTS"));
                break;
            default:
                // Any id not handled above goes to the provider together with the task lists and
                // the position of the database list. This includes the ids from the database list
                // itself.
                Support.getProviderBO().onCommonTask(
                        frame, cmdId, context, _taskLists, IndexSetBO.DB_LIST);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////// INACTIVE ROUTINES /////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    /**
     * Drops the references held by this object and releases the resources
     * of the base container.
     */
    @Override
    public void releaseResources() {
        // Only the references are cleared. Any call that reaches _databaseBO or _indexes after
        // this fails.
        _databaseBO = null;
        _indexes = null;

        super.releaseResources();
    }

    ////////////////////////////////////////////////////////////////////////
    ////////////////////// INTERNAL HELPER ROUTINES ////////////////////////
    ////////////////////////////////////////////////////////////////////////

    private IndexBO _synchronizeContainers(int cmdId, Index index) {
        // Dispatches one change to this folder and to the table subfolders that can show the
        // index. Command ids 1, 2 and 6 mean add, remove and redisplay; any other id does nothing
        // and returns null.
        boolean isConstraint = index.isConstraint();
        // 20 = foreign key
        boolean isForeignKey = (index.getIndexType() == Index.TYPE_FOREIGN_KEY);

        DatabaseBO databaseBO = (DatabaseBO) this.getAncestor(
            DatabaseBO.class);

        TableSetBO tableSetBO = databaseBO.getTableSetBO();

        String tableName = index.getTableName();
        // Only a foreign key has a primary table. For other index types no lookup is made for it.
        String primaryTableName = (isForeignKey)
            ? index.getPrimaryTableName()
            : null;

        TableBO tableBO;
        IndexBO indexBO;

        switch (cmdId) {
            case 1: // add
                indexBO = new IndexBO(this, index);
                // The item is added here before the subfolders are updated, because the IndexSubBO
                // objects wrap this same IndexBO.
                this.addItem(indexBO, true, true);

                // refresh the subfolders shown under appropriate TableBO(s)
                // if indexes are currently shown in a BO under "Tables".
                if (null != (tableBO = (TableBO) tableSetBO.findItem(tableName))) {
                    // add the IndexSubBO to the ConstraintSubSetBO, even if it
                    // is hidden under Tables->Indexes (but not visa versa)
                    if (isConstraint) {
                        // A constraint appears in both the table's constraint folder and its index
                        // folder, so both are updated.
                        _synchronizeSubContainer(cmdId, indexBO, null,
                            tableBO.getConstraintSetBO());
                    }
                    _synchronizeSubContainer(cmdId, indexBO, null,
                        tableBO.getIndexSetBO());
                }

                // A foreign key is also shown under the referenced table. A self-reference updates
                // the same TableBO a second time, in its referencing folder.
                if (isForeignKey &&
                    (null != (tableBO = (TableBO) tableSetBO.findItem(primaryTableName)))) {

                    // add the IndexSubBO to the ReferencingConstraintSubBO,
                    // even if it is hidden under Tables->Indexes (but not
                    // visa versa).
                    _synchronizeSubContainer(cmdId, indexBO, null,
                        tableBO.getReferencingConstraintSetBO());
                }
                break;

            case 2: // remove
                // refresh the subfolders shown under appropriate TableBO(s)
                // if indexes are currently shown in a BO under "Tables".
                if (null != (tableBO = (TableBO) tableSetBO.findItem(tableName))) {
                    // remove the IndexSubBO from the ConstraintSubSetBO, even if it
                    // is hidden under Tables->Indexes (but not visa versa)
                    if (isConstraint) {
                        _synchronizeSubContainer(cmdId, null, index,
                            tableBO.getConstraintSetBO());
                    }
                    _synchronizeSubContainer(cmdId, null, index,
                        tableBO.getIndexSetBO());
                }
                if (isForeignKey &&
                    (null != (tableBO = (TableBO) tableSetBO.findItem(primaryTableName)))) {
                    // remove the IndexSubBO from the
                    // ReferencingConstraintSubSetBO, even if it is hidden
                    // under Tables->Indexes (but not visa versa)
                    _synchronizeSubContainer(cmdId, null, index,
                        tableBO.getReferencingConstraintSetBO());
                }
                if (null == (indexBO = findIndexBO(index.getTableId(),
                    index.getIndexId()))) {

                    return null;
                }
                this.removeItem(indexBO);
                break;

            case 6: // redisplay
                // refresh the subfolders shown under appropriate TableBO(s)
                // if indexes are currently shown in a BO under "Tables".
                if (null != (tableBO = (TableBO) tableSetBO.findItem(tableName))) {
                    // redisplay the IndexSubBO from the ConstraintSubSetBO, even if it
                    // is hidden under Tables->Indexes (but not visa versa)
                    if (isConstraint) {
                        _synchronizeSubContainer(cmdId, null, index,
                            tableBO.getConstraintSetBO());
                    }
                    _synchronizeSubContainer(cmdId, null, index,
                        tableBO.getIndexSetBO());
                }
                if (isForeignKey &&
                    (null != (tableBO = (TableBO) tableSetBO.findItem(primaryTableName)))) {
                    // redisplay the IndexSubBO from the
                    // ReferencingConstraintSubSetBO, even if it is hidden
                    // under Tables->Indexes (but not visa versa)
                    _synchronizeSubContainer(cmdId, null, index,
                        tableBO.getReferencingConstraintSetBO());
                }
                if (null == (indexBO = findIndexBO(index.getTableId(),
                    index.getIndexId()))) {

                    return null;
                }
                this.redisplayItem(indexBO);
                break;

            default:
                return null;
        }

        return indexBO;
    }

    /**
     * For an add, indexBO must be non-null. For a remove or redisplay, index must be non-null,
     * because its ids are read.
     */
    private void _synchronizeSubContainer(
        int cmdId, IndexBO indexBO, Index index,
        IndexSubSetBO indexSubSetBO) {

        // just return immediately if these items/containers can't be found
        if (indexSubSetBO == null) {
            return;
        }

        // delay (don't do) the synchronization if the subset is not opened
        // or its timestamp is older than the timestamp of this IndexSetBO
        if (!indexSubSetBO.isOpened() ||
            indexSubSetBO.getTimestamp() < this.getTimestamp()) {

            return;
        }

        IndexSubBO indexSubBO;

        switch (cmdId) {
            case 1: // add
                // add it only if the subset is opened
                if (indexSubSetBO.isOpened()) {
                    indexSubBO = new IndexSubBO(indexSubSetBO, indexBO);
                    indexSubSetBO.addItem(indexSubBO, true, true);
                }
                break;
            case 2: // remove
                // An entry that is already absent is not treated as an error.
                if (null == (indexSubBO = indexSubSetBO.findIndexSubBO(
                    index.getTableId(), index.getIndexId()))) {
                    break;
                }
                indexSubSetBO.removeItem(indexSubBO);
                break;
            case 6: // redisplay
                if (null == (indexSubBO = indexSubSetBO.findIndexSubBO(
                    index.getTableId(), index.getIndexId()))) {
                    break;
                }
                indexSubSetBO.redisplayItem(indexSubBO);
                break;
            default: // do nothing
        }
    }
}

// end of file
