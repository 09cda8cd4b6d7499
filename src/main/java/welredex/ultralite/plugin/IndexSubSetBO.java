/*
 * Shows one table's slice of the database-wide index set, in one of three views: the table's
 * primary-key, foreign-key and unique constraints; the foreign keys whose primary table is this
 * table; or every index on the table. The constructor fixes the view, its headings and its
 * settings prefix. open, populate and onNotify all use one staleness test: the view is rebuilt
 * when it or the index set is not opened, or when the index set's timestamp is newer. Creation
 * menus and toolbars are built once and cached. onCommand opens the matching wizard and passes any
 * other command to the table BO.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.Index;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Its children are IndexSubBO objects, each wrapping an IndexBO taken from the shared IndexSetBO,
 * so a rebuild creates new wrappers and leaves the IndexBOs themselves in place.
 */
class IndexSubSetBO extends SQLAnyBaseDetailsContainer
{
    // collection types
    static final byte TABLE_CONSTRAINTS = 0;
    /**
     * These are the only legal type values. Every switch in this class handles 0, 1 and 2 and has
     * no default, so any other byte sets no headings, adds no children, builds an empty menu and
     * leaves the toolbar null.
     */
    static final byte TABLE_REFERENCING_CONSTRAINTS = 1;
    static final byte TABLE_INDEXES = 2;

    // commands
    static final int SET_PKEY = 3051;
    /**
     * The menu items and toolbar buttons carry these command ids, and onCommand handles each of
     * them; any id not listed goes to the table BO.
     */
    static final int NEW_FKEY = 3052;
    static final int NEW_UNIQUE = 3053;
    static final int NEW_INDEX = 3056;
    static final int NEW_TABLE = 3057;

    /**
     * Appended to the class name so each view saves its settings under its own prefix, e.g.
     * "welredex.ultralite.plugin.IndexSubSetBO.Table.Indexes".
     */
    private static final String STR_DOT_TABLE_DOT_CONSTRAINTS = ".Table.Constraints"; //$NON-NLS-1$
    private static final String STR_DOT_TABLE_DOT_REFERENCING_CONSTRAINTS = ".Table.ReferencingConstraints"; //$NON-NLS-1$
    private static final String STR_DOT_TABLE_DOT_INDEXES = ".Table.Indexes"; //$NON-NLS-1$

    /**
     * Fixed at construction; it selects the headings, the populate filter, the menu and the
     * toolbar.
     */
    private byte //
            _type; // see above values

    private TableBO // the Table BO
            _tableBO;
    /**
     * Shared with the database BO; its timestamp is the reference that decides whether this view
     * is stale.
     */
    private IndexSetBO // the container of all Indexes
            _indexSetBO;


    /**
     * tableBO must reach a database BO through its table set BO, since the index set is looked up
     * through that chain right away.
     */
    IndexSubSetBO(TableBO tableBO, byte type)
    {
        super("", tableBO); //$NON-NLS-1$

        _type = type;

        _tableBO = tableBO;
        _indexSetBO = tableBO.getTableSetBO().getDatabaseBO().getIndexSetBO();

        // Each case sets its own profile prefix, so column settings changed in one view are kept
        // apart from the other two.
        switch ( type )
        {
            case TABLE_CONSTRAINTS :
                setDisplayName(Support.getString("TABP_CONSTRAINTS")); //$NON-NLS-1$
                setProfileKeyPrefix(getClass().getName() + STR_DOT_TABLE_DOT_CONSTRAINTS);
                // Within this class, each heading key always takes the same third argument in
                // every view (TBLH_NAME 1, TBLH_UNIQUE 4, TBLH_MAX_HASH_SIZE 12), so any new
                // heading should keep that pairing.
                setHeadingInfo(new SQLAnyHeader[] { //
                        // 0.
                        new SQLAnyHeader(Support.getString("TBLH_NAME"), //$NON-NLS-1$
                                Support.getString("TBLH_NAME_TTIP"), 1, 100),
                        // 1.
                        new SQLAnyHeader(Support.getString("TBLH_TYPE"), //$NON-NLS-1$
                                Support.getString("TBLH_TYPE_TTIP"), 3, 125),
                        // 2.
                        new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), //$NON-NLS-1$
                                Support.getString("TBLH_UNIQUE_TTIP"), 4, 50),
                        // 3.
                        new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), //$NON-NLS-1$
                                Support.getString("TBLH_COLUMNS_TTIP"), 5, 125),
                        // 4.
                        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_CONSTRAINT"), //$NON-NLS-1$
                                Support.getString("TBLH_PRIMARY_CONSTRAINT_TTIP"), 6, 100),
                        // 5.
                        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_NAME"), //$NON-NLS-1$
                                Support.getString("TBLH_PRIMARY_TABLE_NAME_TTIP"), 7, 100),
                        // 6.
                        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_CONSTRAINT_TYPE"), //$NON-NLS-1$
                                Support.getString("TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP"), 8, 100),
                        // 7.
                        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_COLUMNS"), //$NON-NLS-1$
                                Support.getString("TBLH_PRIMARY_COLUMNS_TTIP"), 9, 125),
                        // 8.
                        new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"), //$NON-NLS-1$
                                Support.getString("TBLH_ALLOWS_NULL_TTIP"), 10, 75),
                        // 9.
                        new SQLAnyHeader(Support.getString("TBLH_CHECK_ON_COMMIT"), //$NON-NLS-1$
                                Support.getString("TBLH_CHECK_ON_COMMIT_TTIP"), 11, 100),
                        // 10.
                        new SQLAnyHeader(Support.getString("TBLH_MAX_HASH_SIZE"), //$NON-NLS-1$
                                Support.getString("TBLH_MAX_HASH_SIZE_TTIP"), 12, 50) }, //
                        new int[] { 1, 3, 4, 5 }, //
                        1);
                break;

            case TABLE_REFERENCING_CONSTRAINTS :
                // Only foreign keys are listed here, so a type column would show the same value on
                // every row; it is replaced by the name of the table that owns each key (number
                // 2).
                setDisplayName(Support.getString("TABP_REFERENCING_CONSTRAINTS")); //$NON-NLS-1$
                setProfileKeyPrefix(getClass().getName() + STR_DOT_TABLE_DOT_REFERENCING_CONSTRAINTS);
                setHeadingInfo(new SQLAnyHeader[] { //
                        // 0.
                        new SQLAnyHeader(Support.getString("TBLH_NAME"), //$NON-NLS-1$
                                Support.getString("TBLH_NAME_TTIP"), 1, 100),
                        // 1.
                        new SQLAnyHeader(Support.getString("TBLH_TABLE_NAME"), //$NON-NLS-1$
                                Support.getString("TBLH_TABLE_NAME_TTIP"), 2, 100),
                        // 2.
                        new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), //$NON-NLS-1$
                                Support.getString("TBLH_UNIQUE_TTIP"), 4, 50),
                        // 3.
                        new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), //$NON-NLS-1$
                                Support.getString("TBLH_COLUMNS_TTIP"), 5, 200),
                        // 4.
                        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_CONSTRAINT"), //$NON-NLS-1$
                                Support.getString("TBLH_PRIMARY_CONSTRAINT_TTIP"), 6, 100),
                        // 5.
                        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_CONSTRAINT_TYPE"), //$NON-NLS-1$
                                Support.getString("TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP"), 8, 100),
                        // 6.
                        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_COLUMNS"), //$NON-NLS-1$
                                Support.getString("TBLH_PRIMARY_COLUMNS_TTIP"), 9, 200),
                        // 7.
                        new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"), //$NON-NLS-1$
                                Support.getString("TBLH_ALLOWS_NULL_TTIP"), 10, 75),
                        // 8.
                        new SQLAnyHeader(Support.getString("TBLH_CHECK_ON_COMMIT"), //$NON-NLS-1$
                                Support.getString("TBLH_CHECK_ON_COMMIT_TTIP"), 11, 100),
                        // 9.
                        new SQLAnyHeader(Support.getString("TBLH_MAX_HASH_SIZE"), //$NON-NLS-1$
                                Support.getString("TBLH_MAX_HASH_SIZE_TTIP"), 12, 50) }, //
                        new int[] { 1, 2, 4, 5 }, //
                        1);
                break;

            case TABLE_INDEXES :
                setDisplayName(Support.getString("TABP_INDEXES")); //$NON-NLS-1$
                setProfileKeyPrefix(getClass().getName() + STR_DOT_TABLE_DOT_INDEXES);
                // Plain indexes have no primary side, so only the name, type, uniqueness, columns
                // and hash size are shown.
                setHeadingInfo(new SQLAnyHeader[] { //
                        // 0.
                        new SQLAnyHeader(Support.getString("TBLH_NAME"), //$NON-NLS-1$
                                Support.getString("TBLH_NAME_TTIP"), 1, 100),
                        // 1.
                        new SQLAnyHeader(Support.getString("TBLH_TYPE"), //$NON-NLS-1$
                                Support.getString("TBLH_TYPE_TTIP"), 3, 100),
                        // 2.
                        new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), //$NON-NLS-1$
                                Support.getString("TBLH_UNIQUE_TTIP"), 4, 50),
                        // 3.
                        new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), //$NON-NLS-1$
                                Support.getString("TBLH_COLUMNS_TTIP"), 5, 100),
                        // 4.
                        new SQLAnyHeader(Support.getString("TBLH_MAX_HASH_SIZE"), //$NON-NLS-1$
                                Support.getString("TBLH_MAX_HASH_SIZE_TTIP"), 12, 50) }, //
                        new int[] { 1, 3, 4, 5, 12 }, //
                        1);
                break;
        }
    }


    byte getType()
    {
        return (_type);
    }


    /**
     * True for both constraint views. False for the index view and for any type outside the three
     * constants.
     */
    boolean isConstraintSetBO()
    {
        return ( _type == TABLE_CONSTRAINTS || _type == TABLE_REFERENCING_CONSTRAINTS );
    }


    TableBO getTableBO()
    {
        return (_tableBO);
    }


    IndexSetBO getIndexSetBO()
    {
        return (_indexSetBO);
    }


    /**
     * Scans the children that are present now, in order, and returns the first one whose table id
     * and index id both match, or null. Before populate has run, or after clearItems, it finds
     * nothing. The cast holds because populate adds only IndexSubBO items.
     */
    IndexSubBO findIndexSubBO(final long tableId, final long indexId)
    {
        Index index;
        IndexBO indexBO;
        IndexSubBO indexSubBO;

        for ( Enumeration enumeration = getItems(); enumeration.hasMoreElements(); )
        {
            indexSubBO = (IndexSubBO) enumeration.nextElement();
            indexBO = indexSubBO.getIndexBO();
            index = indexBO.getIndex();

            if ( index.getTableId() == tableId && index.getIndexId() == indexId )
            {
                return (indexSubBO);
            }
        }

        return (null);
    }


    // --- Listener methods ---

    public boolean onNotify(
        final JFrame frame,
        final int cmdId,
        final Enumeration items,
        final int flags)
    {
        switch ( cmdId )
        {
            case 207 :
                // For command 207 the view is refreshed on the same staleness test that open uses.
                // For example, if the index set was stamped at 20 after an index was created and
                // this view at 10, it refreshes. In every case the notification then goes on to
                // the base class.
                if ( !isOpened()
                        || !_indexSetBO.isOpened()
                        || getTimestamp() < _indexSetBO.getTimestamp() )
                {
                    refresh();
                }
                break;
        }

        return (super.onNotify(frame, cmdId, items, flags));
    }


    // --- Public methods ---

    /**
     * Open the parent and populate the children, if necessary
     *
     * @return true on success, false if populating failed
     */
    public boolean open()
    {
        try
        {
            // Returns early when the view is current; otherwise populate rechecks the same
            // condition and rebuilds.
            if ( isOpened() && _indexSetBO.isOpened() && getTimestamp() >= _indexSetBO.getTimestamp() )
            {
                return (true);
            }

            populate();

            return (true);
        }
        catch ( SQLAnyException ex )
        {
            // Only SQLAnyException is caught. It is reported against the index set's database, and
            // open returns false.
            Support.handleSQLAnyException(ex, _indexSetBO.getIndexes().getDatabase());
        }

        return (false);
    }


    /**
     * Populate the collection with children BOs.
     *
     * @throws SQLAnyException
     */
    public void populate()
            throws SQLAnyException
    {
        // Does nothing when the view is already current, so repeated open calls cost nothing until
        // the index set changes.
        if ( isOpened() && _indexSetBO.isOpened() && getTimestamp() >= _indexSetBO.getTimestamp() )
        {
            return;
        }

        // remove all children
        clearItems();

        // populate with data depending of the type of the collection
        String tableName;
        // The children are cleared first so that a rebuild does not add duplicates. Every case
        // below compares table names with equalsIgnoreCase, so "Orders" matches "ORDERS".
        Iterator indexBOs = _indexSetBO.getItems(1);
        IndexBO indexBO;
        Index index;
        byte type;

        switch ( _type )
        {
            case TABLE_CONSTRAINTS :
                tableName = _tableBO.getTable().getName();

                while ( indexBOs.hasNext() )
                {
                    indexBO = (IndexBO) indexBOs.next();
                    index = indexBO.getIndex();
                    type = index.getIndexType();

                    // Plain indexes are left out. A foreign key is listed here because the table
                    // owns it, whichever table it references.
                    if ( ( type == Index.TYPE_PRIMARY_KEY || type == Index.TYPE_FOREIGN_KEY || type == Index.TYPE_UNIQUE_CONSTRAINT ) //
                            && index.getTableName().equalsIgnoreCase(tableName) )
                    {
                        addItem(new IndexSubBO(this, indexBO));
                    }
                }
                break;

            case TABLE_REFERENCING_CONSTRAINTS :
                tableName = _tableBO.getTable().getName();

                while ( indexBOs.hasNext() )
                {
                    indexBO = (IndexBO) indexBOs.next();
                    index = indexBO.getIndex();
                    type = index.getIndexType();

                    // The match uses the primary table name, so a foreign key on a table that
                    // references itself shows in both constraint views.
                    if ( type == Index.TYPE_FOREIGN_KEY && //
                            index.getPrimaryTableName().equalsIgnoreCase(tableName) )
                    {
                        addItem(new IndexSubBO(this, indexBO));
                    }
                }
                break;

            case TABLE_INDEXES :
                tableName = _tableBO.getTable().getName();

                while ( indexBOs.hasNext() )
                {
                    indexBO = (IndexBO) indexBOs.next();
                    index = indexBO.getIndex();

                    // No type filter is applied, so constraints also appear in this view next to
                    // plain indexes.
                    if ( index.getTableName().equalsIgnoreCase(tableName) )
                    {
                        addItem(new IndexSubBO(this, indexBO));
                    }
                }
                break;
        }

        // The view is marked opened and stamped only after all children are added. If an exception
        // stops the loop, the view stays unopened or stale, and the next open tries again.
        setOpened(true);
        setTimestamp();
    }

    /**
     * Return an reference to the profile.
     *
     * @return a SCProfile
     */
    public SCProfile getSCProfile()
    {
        return (Support.getProfile());
    }


    /**
     * Return a menu containing the new constraint and new index operations
     *
     * @return the new constraint and index creation menu.
     */
    public SCMenu getCreationMenu()
    {
        // Built on the first call and reused after that. The system-table check runs once, so an
        // item's enabled state does not change for the life of this instance.
        if ( _creationMenu != null )
        {
            return (_creationMenu);
        }

        _creationMenu = new SQLAnyMenu();
        SQLAnyMenuItem item;

        switch ( _type )
        {
            case TABLE_CONSTRAINTS :
                item = new SQLAnyMenuItem(NEW_FKEY, //
                        Constants.ICON_NEW_FKEY, //
                        Support.getString("CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY"), //$NON-NLS-1$
                        Support.getString("CREA_MHNT_NEW_FOREIGN_KEY")); //$NON-NLS-1$
                _creationMenu.addItem(item);

                // The foreign-key item is added before this check, so on a system table it still
                // shows, but it cannot be chosen.
                if ( _tableBO.getTable().isSystemTable() )
                {
                    item.setEnabled(false);
                }

                item = new SQLAnyMenuItem(NEW_UNIQUE, //
                        Constants.ICON_NEW_UNIQUE, //
                        Support.getString("CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT"), //$NON-NLS-1$
                        Support.getString("CREA_MHNT_NEW_UNIQUE_CONSTRAINT")); //$NON-NLS-1$
                _creationMenu.addItem(item);

                if ( _tableBO.getTable().isSystemTable() )
                {
                    item.setEnabled(false);
                }

                // The argument-less item separates the constraint items from the new-table item.
                // The set-primary-key command is not in this menu; it is offered only on the
                // toolbar.
                _creationMenu.addItem(new SQLAnyMenuItem());

                _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE, //
                        Constants.ICON_NEW_TABLE, //
                        Support.getString("CONSTRAINT_TABP_CREA_MENE_TABLE"), //$NON-NLS-1$
                        Support.getString("CREA_MHNT_NEW_TABLE"))); //$NON-NLS-1$
                break;

            case TABLE_REFERENCING_CONSTRAINTS :
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE, //
                        Constants.ICON_NEW_TABLE, //
                        Support.getString("CONSTRAINT_TABP_CREA_MENE_TABLE"), //$NON-NLS-1$
                        Support.getString("CREA_MHNT_NEW_TABLE"))); //$NON-NLS-1$
                break;

            case TABLE_INDEXES :
                item = new SQLAnyMenuItem(NEW_INDEX, //
                        Constants.ICON_NEW_INDEX, //
                        Support.getString("INDEX_TABP_CREA_MENE_INDEX"), //$NON-NLS-1$
                        Support.getString("CREA_MHNT_NEW_INDEX")); //$NON-NLS-1$
                _creationMenu.addItem(item);

                if ( _tableBO.getTable().isSystemTable() )
                {
                    item.setEnabled(false);
                }

                _creationMenu.addItem(new SQLAnyMenuItem());

                _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE, //
                        Constants.ICON_NEW_TABLE, //
                        Support.getString("INDEX_TABP_CREA_MENE_TABLE"), //$NON-NLS-1$
                        Support.getString("CREA_MHNT_NEW_TABLE"))); //$NON-NLS-1$
                break;
        }

        return (_creationMenu);
    }


    /**
     * Return the creation toolbar buttons for this collection type.
     *
     * @return a toolbar
     */
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // The toolbar is cached the same way as the menu. For a type outside the three constants
        // it stays null, so each call runs the switch again and returns null.
        if ( _creationToolBar != null )
        {
            return (_creationToolBar);
        }

        SQLAnyToolBarButton newIndexButton;
        SQLAnyToolBarButton setPrimaryKeyButton;
        SQLAnyToolBarButton newForeignKeyButton;
        SQLAnyToolBarButton newUniqueConstraintButton;

        switch ( _type )
        {
            case TABLE_CONSTRAINTS :
                // The buttons are assigned inside the array initializer so that they can be
                // disabled below without indexing into the array. The null entry is the separator.
                _creationToolBar = new SQLAnyToolBarButton[] { //
                new SQLAnyToolBarButton(NEW_TABLE, Constants.ICON_NEW_TABLE, //
                        Support.getString("CREA_TTIP_NEW_TABLE")), //$NON-NLS-1$
                            // Separator
                            null,
                            setPrimaryKeyButton = new SQLAnyToolBarButton(SET_PKEY, Constants.ICON_PKEY, //
                                    Support.getString("TABLE_CTXT_TTIP_SET_PRIMARY_KEY")), //$NON-NLS-1$
                            newForeignKeyButton = new SQLAnyToolBarButton(NEW_FKEY, Constants.ICON_NEW_FKEY, //
                                    Support.getString("CREA_TTIP_NEW_FOREIGN_KEY")), //$NON-NLS-1$
                            newUniqueConstraintButton = new SQLAnyToolBarButton(NEW_UNIQUE, Constants.ICON_NEW_UNIQUE, //
                                    Support.getString("CREA_TTIP_NEW_UNIQUE_CONSTRAINT")) };

                // On a system table, only the new-table button stays enabled.
                if ( _tableBO.getTable().isSystemTable() )
                {
                    setPrimaryKeyButton.setEnabled(false);
                    newForeignKeyButton.setEnabled(false);
                    newUniqueConstraintButton.setEnabled(false);
                }
                break;

            case TABLE_REFERENCING_CONSTRAINTS :
                // This view offers only table creation, because its rows belong to other tables.
                _creationToolBar = new SQLAnyToolBarButton[] {
                        new SQLAnyToolBarButton(NEW_TABLE, Constants.ICON_NEW_TABLE, Support.getString("CREA_TTIP_NEW_TABLE")) }; //$NON-NLS-1$
                break;

            case TABLE_INDEXES :
                _creationToolBar = new SQLAnyToolBarButton[] { //
                new SQLAnyToolBarButton(NEW_TABLE, Constants.ICON_NEW_TABLE, //
                        Support.getString("CREA_TTIP_NEW_TABLE")), //$NON-NLS-1$
                            // Separator
                            null,
                            newIndexButton = new SQLAnyToolBarButton(NEW_INDEX, Constants.ICON_NEW_INDEX, //
                                    Support.getString("CREA_TTIP_NEW_INDEX")) }; //$NON-NLS-1$

                if ( _tableBO.getTable().isSystemTable() )
                {
                    newIndexButton.setEnabled(false);
                }
                break;
        }

        return (_creationToolBar);
    }


    public void onCommand(
        final JFrame frame,
        final int cmdId,
        final Enumeration items,
        final int flags)
    {
        switch ( cmdId )
        {
            case NEW_TABLE :
                // The new table is created in this table's table set.
                TableWizard.showDialog(frame, _tableBO.getTableSetBO(), false);
                break;


            case NEW_INDEX :
                IndexWizard.showDialog(frame, _indexSetBO, _tableBO, (byte) 2);
                break;


            case SET_PKEY :
                // The wizard opens only on YES. NO, or closing the dialog, does nothing.
                int answer = SybOptionPane.showConfirmDialog(frame, Support.getString("PKEY_CHANGE_CONFIRM"), //$NON-NLS-1$
                        Support.getString("PKEY_CHANGE_TITLE"), JOptionPane.YES_NO_OPTION); //$NON-NLS-1$

                if ( answer == JOptionPane.YES_OPTION )
                {
                    PrimaryKeyWizard.showDialog(frame, _tableBO);
                }
                break;


            case NEW_FKEY :
                // Both constraint wizards receive this container instead of the table BO.
                ForeignKeyWizard.showDialog(frame, this);
                break;


            case NEW_UNIQUE :
                UniqueConstraintWizard.showDialog(frame, this);
                break;


            default :
                // Any command not handled above, such as one of the table's own context commands,
                // goes to the table BO.
                _tableBO.onCommand(frame, cmdId, items, flags);
                break;
        }
    }


    /**
     * Release all the resources of this object.
     */
    public void releaseResources()
    {
        // Both references are cleared before the base class releases its own resources. After this
        // call the accessors return null, so this instance should not be used again.
        _tableBO = null;
        _indexSetBO = null;

        super.releaseResources();
    }
}
