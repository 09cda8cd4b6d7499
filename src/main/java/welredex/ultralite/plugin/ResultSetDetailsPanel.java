/*
 * Lists the rows of one table in an editable ResultSetTable and sends row adds, edits, updates,
 * deletes and cancels through confirmation dialogs before committing them. onOpen builds the table
 * and calls setResultSet, which opens a SELECT * query on the owner-qualified table name and hands
 * the ResultSet to the table. The table then reports changes through the listener methods (update,
 * insert, delete, cancel, notify), and each change is confirmed, applied and committed there.
 * _currentMode holds VIEW_MODE or EDIT_MODE; the inner RSDetailsContainer and RSSCItem read it to
 * choose which commands, buttons and menu items to offer. closeQuery and onKillActiveNotification
 * must finish any open edit before the query is closed or the transaction is committed.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCDetailsContainer;
import com.sybase.central.DefaultSCItem3;
import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableEvent;
import com.sybase.resultSetTable.ResultSetTableImages;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.DialogUtils;

import welredex.ultralite.Database;
import welredex.ultralite.SQLQuery;
import welredex.ultralite.Table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;

/**
 *
 * <p>Title: ResultSetDetailsPanel </p>
 *
 * <p>Purpose: Shows the rows of a table in a <b>ResultSetTable</b> and
 *    lets the user add, edit, update and delete them, honouring the
 *    'do not show again' confirmation settings.
 * </p>
 *
 */


class ResultSetDetailsPanel
  extends JPanel
  implements SCDetailsPanel4,
             ResultSetTableListener,
             FocusListener
{
    //
    // Members
    //
    private Database		        _database = null;
    /**
     * Set through setViewerManager. The confirmation dialogs use its viewer frame as their parent,
     * and updateToolbarButtons reports the selected item through it when it is not null.
     */
    private SCViewerManager			_viewerManager = null;
    private String					_panelName = "";
    private GridBagLayout			_layout = null;
    private GridBagConstraints		_gbc = null;
    /**
     * The parent container given to onOpen, cast to SCContainer5. Table names come from it only
     * when it is a TableBO, and commands this panel does not handle are passed on to it.
     */
    private SCContainer5            _container = null;
    /**
     * The open query whose ResultSet backs _table. It is null before loading and after closeQuery,
     * and onSetActive reloads the rows when it finds it null.
     */
    private SQLQuery				_query = null;
    /**
     * Guards onOpen so the table, listeners and layout are built only once, even if onOpen is
     * called again.
     */
    private boolean					_isOpen = false;
    private ResultSetTable          _table = null;

    private SQLAnyToolBarButton		_addButton = null;
    private SQLAnyToolBarButton		_editButton = null;
    private SQLAnyToolBarButton		_updateButton = null;
    private SQLAnyToolBarButton		_cancelButton = null;
    /**
     * VIEW_MODE or EDIT_MODE. It becomes EDIT_MODE on the EDIT or ADD commands or on notifications
     * 1 and 2. It goes back to VIEW_MODE after an update or insert is applied or declined, after a
     * confirmed cancel, after an item delete, or on notification 6.
     */
    private int						_currentMode = VIEW_MODE;
    /**
     * The single item that updateToolbarButtons reports to the viewer as selected. It runs the row
     * commands and supplies the enabled command ids and the context menu.
     */
    RSSCItem                        _rsSCItem = new RSSCItem();
    /**
     * Returned by getSCDetailsContainer. Its onCommand decides whether a command goes to _rsSCItem
     * or to the parent container.
     */
    RSDetailsContainer              _rsDetailsContainer = new RSDetailsContainer( Support.getString( "TABP_DATA" ), null );
    /**
     * True by default. UPDATE_CMD sets it to false only while finishCurrentMode runs, so update2
     * and insert2 show a Yes/No confirmation instead of the Yes/No/Cancel one.
     */
    private boolean					_allowCancel = true;

    /**
     * The two values of _currentMode. Both command enabling and the context menus switch on them.
     */
    private static final int    VIEW_MODE                   = 1;
    private static final int    EDIT_MODE                   = 2;

    /**
     * Select which prompt and profile key displayQuestionDialog and
     * displayQuestionWithCancelDialog use. INSERT and UPDATE share the same prompt.
     */
    private static final int    DQD_INSERT                  = 0;
    private static final int    DQD_DELETE                  = 1;
    private static final int    DQD_UPDATE                  = 2;
    private static final int    DQD_CANCEL                  = 3;

    /**
     * Command ids carried by the toolbar buttons and menu items. RSSCItem.onCommand dispatches on
     * them, and getEnabledContextCmdIds returns them.
     */
    private static final int    EDIT_CMD                    = 3000;
    private static final int    ADD_CMD                     = 3001;
    private static final int    UPDATE_CMD                  = 3002;
    private static final int    CANCEL_CMD                  = 3003;

    private static final String SQL_SELECT_COLS             = "SELECT '\"' + LIST( C.column_name, '\", \"' ) + '\"' FROM syscolumn C, systable T WHERE T.table_name = '{0}' AND T.object_id = C.table_id";

    //
    // --- Constructors --------------------------------------------
    //
    //
    // Set up the panel
    //
    ResultSetDetailsPanel( Database db )
    {
        // Only stores the database. _table stays null until onOpen, so the methods that use the
        // table depend on onOpen having run first.
        _database = db;
        setOpaque( true );
        setBackground( SystemColor.window );
        setForeground( SystemColor.controlText );
        _panelName = Support.getString( "TABP_DATA" );
        // Each button carries its command id, so a click comes back through
        // RSDetailsContainer.onCommand to RSSCItem.onCommand.
        _editButton = new SQLAnyToolBarButton( EDIT_CMD, new
                                ImageIcon( ResultSetTableImages.getEditRec() ),
                                    Support.getString( "DATA_TABP_TTIP_EDIT_ROW" ) );
        _addButton = new SQLAnyToolBarButton( ADD_CMD, new
                                ImageIcon( ResultSetTableImages.getAddRec() ),
                                    Support.getString( "DATA_TABP_TTIP_ADD_ROW" ) );
        _updateButton = new SQLAnyToolBarButton( UPDATE_CMD, new
                                ImageIcon( ResultSetTableImages.getUpdateRec() ),
                                    Support.getString( "DATA_TABP_TTIP_UPDATE_ROW" ) );
        _cancelButton = new SQLAnyToolBarButton( CANCEL_CMD, new
                                ImageIcon( ResultSetTableImages.getCancelRec() ),
                                    Support.getString( "DATA_TABP_TTIP_CANCEL_ROW" ) );
    }

    public boolean openQuery()
    {
        // Reloads the rows through setResultSet and returns true even when loading fails, because
        // setResultSet reports its own SQLException.
        setResultSet();
        return true;
    }

    public boolean closeQuery()
    {
        try
        {
            // In EDIT_MODE this asks the table to finish editing, which can trigger the update or
            // insert callback and its confirmation dialog. A false result keeps the query open and
            // refuses the close.
            if ( !finishCurrentMode() )                 // Something else got focus and risk losing data
            {
                _table.requestFocusInWindow();  // Force the focus back
                return false;
            }
            if ( _query != null )               // The query has active resources
            {
                _query.close();
                _query = null;
            }
            // Runs after the query is closed, so changes the table has already applied are kept.
            _database.commit();                 // Commit anything that is outstanding
            return true;
        }
        catch ( SQLException e )
        {
            // A failure in close or commit refuses the close and shows no message.
            return false;
        }
    }

    public void focusGained( FocusEvent e )
    {
        // Re-reports the item whenever the table gains focus. This listener is added in
        // onSetActive and removed in onKillActive.
        updateToolbarButtons();
    }

    public void focusLost( FocusEvent e )
    {
    }



    //
    // --- SCDetailsPanel Methods ----------------------------------
    //
    public void setViewerManager( SCViewerManager vm )
    {
        _viewerManager = vm;
    }

    public void onOpen( SCContainer cont )
    {
        if ( _isOpen )
            return;  //  We are already setup as a panel

        _isOpen = true;
        _container = (SCContainer5)cont;
        // The table exists only from this point on, so any code that touches _table must run after
        // onOpen.
        _table  = new ResultSetTable();
        _table.showRowHeader( true );

        // Set the font: 0 = system, 1 = editor, 2 = custom
        String fontDesc = Support.getProfile().readString( "TableDataFont" );
        // Reads the TableDataFont profile value. For example, null or "SYSTEM" gives setFont(0,
        // null), "EDITOR" gives setFont(1, null), and any other string is parsed as a custom font
        // description and passed with mode 2.
        if( fontDesc == null || fontDesc.equals( "SYSTEM" ))
        {
            _table.setFont( 0,
                                        null );
        }
        else if( fontDesc.equals( "EDITOR" ))
        {
            _table.setFont( 1,
                                        null );
        }
        else if( fontDesc != null )
        {
            _table.setFont( 2,
                                        PluginPreferencesProperties
                                            .parseFontDescription( fontDesc ));
        }
        // Registers the panel with Support; releaseResources removes it again.
        Support.addResultSetPanel( this );
        // Registers the panel as a listener, so the table's update, insert, delete, cancel and
        // notify events reach the listener methods below.
        _table.addResultSetTableListener( this );

        //
        // Setup the data panel for a GridBagLayout
        //
        _layout = new GridBagLayout();
        setLayout( _layout );
        _gbc = new GridBagConstraints();

        //
        // Create our content and add them to the panel
        //
        _gbc.anchor     = GridBagConstraints.NORTHWEST;
        // One cell that fills both directions with weight 1.0, so the table takes the whole panel
        // and grows with it.
        _gbc.fill       = GridBagConstraints.BOTH;
        _gbc.gridheight = GridBagConstraints.REMAINDER;
        _gbc.gridwidth  = GridBagConstraints.REMAINDER;
        _gbc.gridx      = 0;
		_gbc.gridy      = 0;
        _gbc.ipadx      = 0;
		_gbc.ipady      = 0;
        _gbc.weightx    = 1.0;
		_gbc.weighty    = 1.0;
        add( _table, _gbc );

        // Loads the rows only after the table has been added to the panel and the listener is
        // registered.
        setResultSet();
    }

    public void setPanelName( String pName )
    {
        _panelName = pName;
    }

    public String getPanelName()
    {
        return _panelName;
    }

    public void releaseResources()
    {
        // The query close, listener removal, table destruction and button release happen only
        // while the database is connected. Otherwise those steps are skipped and only the
        // references below are dropped.
        if ( _table != null &&
             _database != null &&
             _database.isConnected() )
        {
            closeQuery();
            _table.removeResultSetTableListener( this );
            _table.destroy();
            _addButton.releaseResources();
            _editButton.releaseResources();
            _updateButton.releaseResources();
            _cancelButton.releaseResources();
            _addButton = null;
            _editButton = null;
            _updateButton = null;
            _cancelButton = null;
        }
        // Runs whether or not the database is connected, so the panel is always removed from
        // Support.
        Support.removeResultSetPanel( this );
        if ( _rsSCItem != null )
        {
            _rsSCItem.releaseResources();
            _rsSCItem = null;
        }
            _rsDetailsContainer = null;
        _table = null;
        _database = null;
        _viewerManager = null;
        _layout = null;
        _gbc = null;
        _container = null;
        // After this every field the panel uses is null, so the panel cannot be reopened.
        DialogUtils.removeComponents( this );
    }

    public void onSetActive()
    {
        // Reloads the rows when no query is open, for example after closeQuery has cleared _query.
        if( _query == null )
            setResultSet();
        _table.addFocusListener( this );
    }

    public void onKillActive()
    {
        // The null check allows this call after releaseResources has cleared _table.
        if( _table != null )
            _table.removeFocusListener( this );
    }

    /**
     * Does nothing. The rows are refreshed only through openQuery, onOpen and onSetActive.
     */
    public void refresh()
    {
    }

    public JComponent getJComponent()
    {
        return this;
    }

    /**
     * This method, addItem and deleteItem ignore viewer items; the rows are shown by _table
     * instead.
     */
    public void redisplayItem( SCItem itm )
    {
    }

    public void addItem( SCItem itm )
    {
    }

    public void deleteItem( SCItem itm )
    {
    }

    // These are the ones we handle locally
    public boolean onKillActiveNotification()
    {
        // Returning false prevents the panel from being left while an edit cannot be finished.
        // When there is no table or no connection, leaving is always allowed.
        if ( _table != null &&
             _database != null &&
             _database.isConnected() )
        {
            if ( !finishCurrentMode() )                 // Something else got focus and risk losing data
            {
                _table.requestFocusInWindow();  // Force the focus back
                return false;
            }
            try
            {
                // A commit failure is ignored here and leaving is still allowed.
                _database.commit();                 // Commit anything that is outstanding
            }
            catch( SQLException se ){}      // Just don't commit
            return true;
        }
        else
            return true;
    }

    //
    // --- SCDetailsPanel3 Methods ---------------------------------
    //
    public SCDetailsContainer getSCDetailsContainer()
    {
        // Hands the viewer the inner container, so viewer commands reach
        // RSDetailsContainer.onCommand.
        return _rsDetailsContainer;
    }

    /**
     * Ignores the argument; the container is fixed when the panel is created.
     */
    public void setSCDetailsContainer( SCDetailsContainer cont )
    {
    }


    public void selectFirstItem()
    {
    }

    public void selectAllItems()
    {
    }

    public void invertSelectedItems()
    {
    }


    //
    // --- ResultSetTableListener Methods --------------------------
    //

    public boolean exception( ResultSetTableEvent e )
    {
        // Shows the table's exception with the cannot-get-row message and returns true.
        Support.showDetailsError( e.getException(), Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ));
        return true;
    }

    /**
     * Wraps update2 between two setDateOrder calls. As setDateOrder is written, both calls do
     * nothing and return null. Every path through update2 returns true.
     */
    public boolean update( ResultSetTableEvent event )
    {
        String oldDateOrderValue = setDateOrder( null );
        boolean retcode = update2( event );
        setDateOrder( oldDateOrderValue );
        return retcode;
    }

    /**
     * The dialog depends on _allowCancel. An explicit UPDATE_CMD gets a Yes/No prompt, and any
     * other path gets a Yes/No/Cancel prompt where Cancel returns to editing.
     */
    private boolean update2( ResultSetTableEvent event )
    {
        Boolean result = null;	// result == null means user hit Cancel in the popup
        if (_allowCancel == false)
        {
            // System objects get the system-table Yes/No question, and all other tables get the
            // ConfirmUpdateRow dialog. With getObjectOwner returning "DBA", isSystemObject is
            // false, so the second dialog is used. Answering No discards the edits.
            if ( (isSystemObject() && promptForSystemTableChange()) || (!isSystemObject() &&
		                                 displayQuestionDialog( DQD_UPDATE )) )
	        {
                try
                {
                    // The commit runs before the row count is checked, so the change is kept in
                    // every case. For example, rowsUpdated 2 commits and then warns, 0 shows an
                    // error, and exactly 1 shows nothing.
                    int rowsUpdated = _table.update( event.getRow() );
                    _database.commit();
                    if( rowsUpdated == 0 )
                    {
                        Support.showError( Support.getString( "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE" ));
                    }
                    else if( rowsUpdated > 1 )
                    {
                        Support.showWarning( Support.getString( "DATA_TABP_SENT_TABLE_DATA_UPDATE" ));
                    }
                }
                catch( SQLException e )
                {
                    Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_UPDATE_ROW" ));
                    // Puts the table back into editing. The early return skips the switch to
                    // VIEW_MODE, so _currentMode stays EDIT_MODE.
                    _table.resumeUpdate();
                    return true;
                }
            }
            else
            {
                _table.cancelChanges();
            }
        }
        else
        {
            if( isSystemObject() )
            {
                // A null result means Cancel, Boolean.FALSE means No and Boolean.TRUE means Yes.
                result = promptWithCancelForSystemTableChange();
            }
            else
            {
                result = displayQuestionWithCancelDialog( DQD_UPDATE );
            }

            // Cancel keeps the edits open and returns before _currentMode is reset.
            if( result == null )
            {
                // User hit Cancel, go back to edit mode.
              _table.resumeUpdate();
              return true;
            }
            else if( result.booleanValue() == true )
	        {
                try
                {
                    int rowsUpdated = _table.update( event.getRow() );
                    _database.commit();
                    if( rowsUpdated == 0 )
                    {
                        Support.showError( Support.getString( "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE" ));
                    }
                    else if( rowsUpdated > 1 )
                    {
                        Support.showWarning( Support.getString( "DATA_TABP_SENT_TABLE_DATA_UPDATE" ));
                    }
                }
                catch( SQLException e )
                {
                    Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_UPDATE_ROW" ));
                    _table.resumeUpdate();
                    return true;
                }
            }
            else
            {
                // No discards the edits, then falls through to VIEW_MODE like an applied change
                // does.
                _table.cancelChanges();
            }
        }
        // Reached after an applied change (whatever the row count) or after discarded edits, but
        // not after Cancel or an SQL failure.
        _currentMode = VIEW_MODE;
        updateToolbarButtons();
        return true;
    }

    public boolean insert( ResultSetTableEvent event )
    {
        // Uses the same setDateOrder wrap as update and always returns true.
        String oldDateOrderValue = setDateOrder( null );
        insert2( event );
        setDateOrder( oldDateOrderValue );
        return true;
    }

    /**
     * Follows update2 step for step, but applies the row with _table.insert(), which reports no
     * row count. It uses resumeInsertion for Cancel and failures, and DQD_INSERT shows the same
     * prompts as updates.
     */
    private void insert2( ResultSetTableEvent event )
    {
        Boolean result = null;	// result == null means user hit Cancel in the popup
        if (_allowCancel == false)
        {
            if ( (isSystemObject() && promptForSystemTableChange() ) ||
		         (!isSystemObject() && displayQuestionDialog( DQD_INSERT )) )
	        {
                try
                {
                    _table.insert();
                    // Commits right after the insert, so each confirmed row is stored on its own.
                    _database.commit();
                }
		        catch( SQLException e )
		        {
		            Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_INSERT_ROW" ));
		            // Keeps the new row open for correction and skips the return to VIEW_MODE.
		            _table.resumeInsertion();
		            return;
		        }
            }
            else
            {
                _table.cancelChanges();
            }
        }
        else
        {
            if( isSystemObject() )
            {
                result = promptWithCancelForSystemTableChange();
            }
            else
            {
                result = displayQuestionWithCancelDialog( DQD_INSERT );
            }

            // Cancel leaves the new row in insertion mode, so the user can keep typing.
            if( result == null )
            {
                // User hit Cancel, go back to edit mode.
              _table.resumeInsertion();
              return;
            }
            else if( result.booleanValue() == true )
	        {
                try
                {
                    _table.insert();
                    _database.commit();
                }
		        catch( SQLException e )
		        {
		            Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_INSERT_ROW" ));
		            _table.resumeInsertion();
		            return;
		        }
            }
            else
            {
                _table.cancelChanges();
            }
        }
        _currentMode = VIEW_MODE;
        updateToolbarButtons();
    }

    public boolean delete( ResultSetTableEvent event )
    {
        // Confirms the delete in the same way as updates, but always with the two-way prompt. A No
        // answer does nothing and returns true.
        if ( (isSystemObject() && promptForSystemTableChange()) || (!isSystemObject() &&
                                 displayQuestionDialog( DQD_DELETE )) )
        {
            try
            {
                int rowsDeleted = _table.deleteRows();
                // Zero deleted rows shows an error, but the commit still runs. A failure skips the
                // commit and only reports the error. This path does not change _currentMode or
                // refresh the toolbar.
                if( rowsDeleted == 0 )
                {
                    Support.showError( Support.getString( "DATA_TABP_SENT_TABLE_DATA_NO_DELETE" ));
                }
                _database.commit();
            }
            catch( SQLException e )
            {
                Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_DELETE_ROW" ));
            }
        }
        return true;
    }

    public boolean cancel( ResultSetTableEvent event )
    {
        // Discards changes only when confirmed and only in EDIT_MODE. A confirmed cancel in
        // VIEW_MODE just refreshes the toolbar. Declining changes nothing.
        if( displayQuestionDialog( DQD_CANCEL ) )
        {
            if ( _currentMode == EDIT_MODE)
            {
                _table.cancelChanges();
            }
            _currentMode = VIEW_MODE;
            updateToolbarButtons();
        }
        return true;
    }

    public boolean sortColumn( ResultSetTableEvent event )
    {
        // Returns false for every sort request; no sorting is done here.
        return false;
    }

    /**
     *  Called when the selection in the table view changes.
     *
     * @param e  The details of the event.
     */
    public void selectionChanged( ListSelectionEvent e )
    {
        // Only selection changes from this panel's own table refresh the viewer's command state.
        if ( e.getSource() == _table )          // This panel got a selection change
            updateToolbarButtons();
    }

    /**
     * _table notifies us through this method of several important state changes
     * that may change the content user options
     */
    public void notify( ResultSetTableEvent event )
    {
        // Notification ids 1 and 2 switch to EDIT_MODE, 6 switches back to VIEW_MODE, 11 shows the
        // table-refresh message, and 12 logs the event's SQL. Any other id is ignored.
        if( event.getNotificationId() == 1 ||
            event.getNotificationId() == 2 )
        {
             _currentMode = EDIT_MODE;
             updateToolbarButtons();
        }
        else if( event.getNotificationId() == 11 )
            Support.showInfo( Support.getString( "DATA_TABP_INFO_TABLE_REFRESH" ));
        else if( event.getNotificationId() == 12 )
            logSQLStatement( event.getSQL() );
        else if( event.getNotificationId() == 6 )
        {
             _currentMode = VIEW_MODE;
             updateToolbarButtons();
        }
    }

    private String setDateOrder( String setting )
    {
        // Ignores its argument and returns null, so update and insert store null and pass it
        // straight back.
        return null;
    }

    private void logSQLStatement( String sql )
    {
        Database database;

        // Logs only when the container is a TableBO. The Database comes from that container's
        // Table, not from _database. Logging is skipped when DesignDetails returns no instance.
        if( _container instanceof TableBO )
        {
            Table table = ((TableBO)_container).getTable();
            database = table.getDatabase();
        }
        else
          database = null;

        if( database != null )
        {
            DesignDetails dd = DesignDetails.getInstance();
            if( dd != null )
                dd.addStatementForDatabase( sql, database );
        }
    }

    //
    // --- Utility Methods -----------------------------------------
    //
    private boolean finishCurrentMode()
    {
        // Only EDIT_MODE has anything to finish, and the table decides whether finishing succeeds;
        // VIEW_MODE returns true without touching the table. Callers treat false as "keep the user
        // here".
        if ( _currentMode == EDIT_MODE)
        {
            return _table.finishEditing();
        }
        return true;
    }

    private void updateToolbarButtons()
    {
        if ( _viewerManager != null )
        {
            // Reports _rsSCItem as the selected item again. The item's getEnabledContextCmdIds,
            // getEnabledViewerToolBarButtons and getContextMenu read _currentMode and the table
            // selection.
            _viewerManager.setSelectedDetailsItems( new SCItem[] { _rsSCItem } );
        }
    }

    private void setResultSet()
    {
        String objectName = getObjectName();
        String objectOwner = getObjectOwner();
        // When the container is not a TableBO there is no name, so nothing is loaded and _query
        // stays null.
        if( objectName != null )
        {
            try
            {
                // Both parts are quoted by Database.quoteIdentifier. For example, owner DBA and
                // table Orders give SELECT * FROM, then quoted DBA, a dot, and quoted Orders.
                String sql = "SELECT * FROM " + _database.quoteIdentifier( objectOwner ) + "." +
                    _database.quoteIdentifier( objectName );

                // The query object is kept in _query, so closeQuery can close it later.
                _query = _database.createQuery();
                ResultSet rs = _query.open( sql );

                _table.setMaximumRows( -1 );  // So we don't default at possibly unintended value
                _table.setResultSet( _database.getConnection(), rs, objectOwner, objectName );
            }
            catch( SQLException e )
            {
                // A failure is reported with the cannot-get-row message, and the table keeps
                // whatever it showed before.
                Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ));
            }
        }
    }

    private String getObjectName()
    {
        // Null unless the container is a TableBO, and setResultSet treats null as "nothing to
        // show".
        String objectName = null;
        if( _container instanceof TableBO )
        {
            Table table = ((TableBO)_container).getTable();
            objectName = table.getName();
        }
        return objectName;
    }


    private String getObjectOwner()
    {
        // A fixed owner, used both in the SELECT and in isSystemObject.
        return "DBA";
    }

    private boolean displayQuestionDialog( int type )
    {
      // Each case passes its own prompt text and profile key, together with the viewer frame, to
      // DoNotShowAgainDialog. INSERT and UPDATE share the ConfirmUpdateRow key. Any other type
      // returns true without prompting.
      switch( type )
      {
        case DQD_INSERT:
        case DQD_UPDATE:
            return DoNotShowAgainDialog.showDialog( _viewerManager.getViewerFrame(), Support.getString( "DATA_TABP_QUES_CONFIRM_UPDATE" ), Support.getProfile(),
							"ConfirmUpdateRow",
							false, true, true, true );
        case DQD_DELETE:
            return DoNotShowAgainDialog.showDialog( _viewerManager.getViewerFrame(), Support.getString( "DATA_TABP_QUES_CONFIRM_DELETE" ), Support.getProfile(),
							"ConfirmDeleteRow",
							false, true, true, true );
        case DQD_CANCEL:
            return DoNotShowAgainDialog.showDialog( _viewerManager.getViewerFrame(), Support.getString( "DATA_TABP_QUES_CONFIRM_CANCEL" ), Support.getProfile(),
							"ConfirmCancelRow",
							false, true, true, true );
        default:
          return true;
      }
    }

    private Boolean displayQuestionWithCancelDialog( int type )
    {
      // The three-way version adds one more true argument and returns a Boolean, where null stands
      // for Cancel in update2 and insert2. INSERT and UPDATE use their own
      // ConfirmImplicitUpdateRow prompt and key here.
      switch( type )
      {
        case DQD_INSERT:
        case DQD_UPDATE:
            return DoNotShowAgainDialog.showDialog( _viewerManager.getViewerFrame(), Support.getString( "DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE" ), Support.getProfile(),
							"ConfirmImplicitUpdateRow",
							false, true, true, true, true );
        case DQD_DELETE:
            return DoNotShowAgainDialog.showDialog( _viewerManager.getViewerFrame(), Support.getString( "DATA_TABP_QUES_CONFIRM_DELETE" ), Support.getProfile(),
							"ConfirmDeleteRow",
							false, true, true, true, true );
        case DQD_CANCEL:
            return DoNotShowAgainDialog.showDialog( _viewerManager.getViewerFrame(), Support.getString( "DATA_TABP_QUES_CONFIRM_CANCEL" ), Support.getProfile(),
							"ConfirmCancelRow",
							false, true, true, true, true );
        default:
            return true;
      }
    }

    private boolean isSystemObject()
    {
        // Trims the owner and compares it without regard to case. For example, " sys " and "dbo"
        // give true, while "DBA" from getObjectOwner gives false.
        String objectOwner = getObjectOwner();
        if( objectOwner != null ){
            objectOwner = objectOwner.toUpperCase().trim();
            if( objectOwner.equals( "SYS" ) || objectOwner.equals( "DBO" ) )
                return true;
        }
        return false;
    }

    private boolean promptForSystemTableChange()
    {
        int result = Support.showQuestionYesNo( Support.getString( "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE" ));
        // Only NO_OPTION counts as a refusal; any other result from Support counts as Yes.
        if( result == JOptionPane.NO_OPTION )
          return false;
        else
          return true;
    }

    private Boolean promptWithCancelForSystemTableChange()
    {
        int result = Support.showQuestionYesNoCancel( Support.getString( "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE" ));
        // Maps the answer to null for Cancel, Boolean.FALSE for No and Boolean.TRUE for anything
        // else.
        if( result == JOptionPane.CANCEL_OPTION )
          return null;
        else if( result == JOptionPane.NO_OPTION )
          return Boolean.FALSE;
        else
          return Boolean.TRUE;
    }

    /**
     * For handling 'dead' objects
     */
    Database getDatabase()
    {
        // Returns null after releaseResources has run.
        return _database;
    }

    //
    // --- Panel Specific Container Class --------------------------
    //
    class RSDetailsContainer extends DefaultSCDetailsContainer
    {
        RSDetailsContainer( String name, SCContainer parent )
        {
            // Built at field initialisation with a null parent.
            super( name, parent );
        }

        public void onCommand( JFrame frame, int cmdID, Enumeration itemlist, int contextCmdID )
        {
            // A command goes to _rsSCItem when the table has keyboard focus or when it is one of
            // the four row commands. Everything else goes to the parent container. For example,
            // command 106 while the table is focused deletes the selected rows; with focus
            // elsewhere, the container handles it.
            if ( KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == ResultSetDetailsPanel.this._table ||
                 cmdID == ResultSetDetailsPanel.ADD_CMD ||
                 cmdID == ResultSetDetailsPanel.EDIT_CMD ||
                 cmdID ==  ResultSetDetailsPanel.UPDATE_CMD ||
                 cmdID ==  ResultSetDetailsPanel.CANCEL_CMD )
            {
                // Hand off to the local item
                ResultSetDetailsPanel.this._rsSCItem.onCommand( frame, cmdID, itemlist, contextCmdID );
            }
            else
            {
                ResultSetDetailsPanel.this._container.onCommand( frame, cmdID, itemlist, contextCmdID );
            }
        }

        public SCToolBarButton[] getContextToolBarButtons()
        {
            // Edit and add come first, then a null entry, then update and cancel; the button
            // objects are created in the constructor.
            SCToolBarButton[] buttons = new SCToolBarButton [] { _editButton, _addButton, null,
                                                                 _updateButton, _cancelButton };
            return( buttons );
        }

        public SCMenu getContextMenu()
        {
            // Uses the parent container's context menu rather than the row menu that RSSCItem
            // builds.
            return( _container.getContextMenu(false, null) );
        }

        public int[] getEnabledContextCmdIds()
        {
            // Returns null when there is no result set or the data cannot be edited. EDIT_MODE
            // gives {UPDATE, CANCEL}. VIEW_MODE with a selected row, for example row 3, gives
            // {ADD, EDIT}, and with no selection (-1) gives {ADD}.
            boolean hasResultSet = ResultSetDetailsPanel.this._table.getResultSet() != null;
            if ( !hasResultSet || !ResultSetDetailsPanel.this._table.isEditable() || !ResultSetDetailsPanel.this._table.isDataEditable() )
                return( null );
            else if ( ResultSetDetailsPanel.this._currentMode == ResultSetDetailsPanel.EDIT_MODE  )     // Update or Cancel Menu is available
                return( new int[] { ResultSetDetailsPanel.UPDATE_CMD, ResultSetDetailsPanel.CANCEL_CMD } );
            else                                                                // Add or Edit menus are possible
            {
                if ( ResultSetDetailsPanel.this._table.getSelectedRow() > -1 )  // Add and Edit
                    return( new int[] { ResultSetDetailsPanel.ADD_CMD, ResultSetDetailsPanel.EDIT_CMD } );
                else                                                            // Add only
                    return( new int[] { ResultSetDetailsPanel.ADD_CMD } );
            }
        }
    }

    //
    // --- Tile Specific Item Class --------------------------------
    //
    class RSSCItem extends DefaultSCItem3
    {

        /**
         * The four menu items reuse the button command ids, so a menu choice and a button click
         * take the same path through onCommand. They are created together with the panel, because
         * _rsSCItem is a field initialiser.
         */
        private SQLAnyMenuItem 			_editMenuItem = new SQLAnyMenuItem( EDIT_CMD,
                                                                    Support.getString( "DATA_TABP_MENU_EDIT_ROW" ),
                                                                    Support.getString("DATA_TABP_MHNT_EDIT_ROW" ) );

        private SQLAnyMenuItem 			_addMenuItem  = new SQLAnyMenuItem( ADD_CMD,
                                                                    Support.getString( "DATA_TABP_MENU_ADD_ROW" ),
                                                                    Support.getString("DATA_TABP_MHNT_ADD_ROW" ) );

        private SQLAnyMenuItem 			_updateMenuItem = new SQLAnyMenuItem( UPDATE_CMD,
                                                                    Support.getString( "DATA_TABP_MENU_UPDATE_ROW" ),
                                                                    Support.getString("DATA_TABP_MHNT_UPDATE_ROW" ) );

        private SQLAnyMenuItem 			_cancelMenuItem = new SQLAnyMenuItem( CANCEL_CMD,
                                                                    Support.getString( "DATA_TABP_MENU_CANCEL_ROW" ),
                                                                    Support.getString("DATA_TABP_MHNT_CANCEL_ROW" ) );

        //
        // Handle the inbound commands for this item
        //
        public void onCommand( JFrame frame, int cmdID, Enumeration itemlist, int contextCmdID )
        {
            switch( cmdID )
            {
              case 106:     // Delete
                 // Confirms like the panel's delete method. Unlike that method, it also returns to
                 // VIEW_MODE, refreshes the toolbar and, for a positive count such as 3, shows the
                 // delete message formatted with "3".
                 if ( (isSystemObject() && promptForSystemTableChange()) || (!isSystemObject() &&
                            displayQuestionDialog( DQD_DELETE )) )
                 {
                    try
                    {
                        int delRows = _table.deleteRows();
                        _database.commit();
                        _currentMode = VIEW_MODE;
                        if( delRows > 0 )
                        {
                            String m = MessageText.format( Support.getString( "DATA_TABP_SENT_TABLE_DATA_DELETE" ), new Object[] { String.valueOf( delRows ) } );
                            Support.showInfo( m );
                        }
                        updateToolbarButtons();
                    }
                    catch( SQLException e )
                    {
                        Support.showSQLException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_DELETE_ROW" ));
                    }
                 }
                 break;

              case EDIT_CMD:
                 // Starts editing and records EDIT_MODE, so the enabled commands switch to update
                 // and cancel.
                 _table.startEditing();
                 _currentMode = EDIT_MODE;
                 updateToolbarButtons();
                 break;

              case ADD_CMD:
                 _table.startInsert( -1 );   // At the end of the list
                 _currentMode = EDIT_MODE;
                 updateToolbarButtons();
                 break;

              case UPDATE_CMD:
                 // Clears _allowCancel so that the update or insert triggered by finishEditing
                 // uses the Yes/No prompt, then sets it back to true. The result of
                 // finishCurrentMode is not checked. In VIEW_MODE, nothing is finished.
                 _allowCancel = false;
                 finishCurrentMode();
                 updateToolbarButtons();
                 _allowCancel = true;
                 break;

              case CANCEL_CMD:
                 // Same confirmation and discard steps as the cancel listener method.
                 if( displayQuestionDialog( DQD_CANCEL ) )
                 {
                    if ( _currentMode == EDIT_MODE)
                    {
                        _table.cancelChanges();
                    }
                    _currentMode = VIEW_MODE;
                    updateToolbarButtons();
                  }
                  break;

              case 102:     // Copy
                 // Copies from the table; copying does not change _currentMode.
                 _table.copy();
                 break;


              default:
                 // Anything not handled here is passed on to the parent container.
                 ResultSetDetailsPanel.this._container.onCommand( frame, cmdID, itemlist, contextCmdID );
                 break;
            }
        }

        /**
         * Called to get the viewer toolbar buttons to enable.
         *
         * @return  Bit flags of the viewer buttons to enable.
         */
        public int getEnabledViewerToolBarButtons( Enumeration transferables )
        {
            // Disable all buttons if we don't have a result set open or it's data cannot be
            // modified or both.
            if( _table != null && ( !_table.isEditable() || !_table.isDataEditable() ||
                _table.getResultSet() == null || _table.getSelectedRow() == -1 ) )
            {
                // No viewer buttons are enabled when the data cannot be edited, no result set is
                // open or no row is selected. When _table is null, this check is skipped.
                return 0;
            }

            // EDIT_MODE also disables the viewer buttons, so delete and copy are only offered in
            // VIEW_MODE.
            if( ResultSetDetailsPanel.this._currentMode == EDIT_MODE  )     // Update or Cancel Menu is available
                return 0;
            else
                return ( 40 );   // Copy and delete
        }

        /**
         * Returns the list of button commands to enable. Called by the viewer when the view is changed or
         * when an item is deselected or selected.
         *
         * @return                A list of command ids for buttons to enable.
         */
        public int[] getEnabledContextCmdIds()
        {
            // Before onOpen or after releaseResources there is no table, and the method returns
            // null.
            if ( _table != null )
            {
                boolean hasResultSet = _table.getResultSet() != null;

                if ( !hasResultSet || !_table.isEditable() || !_table.isDataEditable() )
                    return( null );
                else if ( ResultSetDetailsPanel.this._currentMode == EDIT_MODE  )     // Update or Cancel Menu is available
                    return( new int[] { UPDATE_CMD, CANCEL_CMD } );
                else                                                                // Add or Edit menus are possible
                {
                    if ( _table.getSelectedRow() > -1 )  // Add and Edit
                        return( new int[] { ADD_CMD, EDIT_CMD } );
                    else                                // Add only
                        return( new int[] { ADD_CMD } );
                }
            }

            return( null );
        }

        /**
         * Called to get the context menu for the selected rows.
         *
         * @return  A menu to display when an item is selected.
         */
        public SCMenu getContextMenu()
        {
            // Builds a new menu on each call from the item's four menu items, and returns null
            // instead of an empty menu when editing is not possible.
            SQLAnyMenu contextMenu = new SQLAnyMenu();
            if ( _table != null )
            {
                boolean hasResultSet = _table.getResultSet() != null;

                if ( !hasResultSet || !_table.isEditable() || !_table.isDataEditable() )
                    return( null );
                else if ( ResultSetDetailsPanel.this._currentMode == EDIT_MODE  )     // Update or Cancel Menu is available
                {
                    contextMenu.addItem( _updateMenuItem );
                    contextMenu.addItem( _cancelMenuItem );
                    return( contextMenu );
                }
                else                                                                // Add or Edit menus are possible
                {
                    if ( _table.getSelectedRow() > -1 )  // Add and Edit
                    {
                        contextMenu.addItem( _editMenuItem );
                        contextMenu.addItem( _addMenuItem );
                        return( contextMenu );
                    }
                    else                                // Add only
                    {
                        contextMenu.addItem( _addMenuItem );
                        return( contextMenu );
                    }
                }
            }

            return( null );
        }


        public void releaseResources()
        {
            // Drops this item's menu items before the superclass releases its own resources.
            _editMenuItem = null;
            _addMenuItem = null;
            _updateMenuItem = null;
            _cancelMenuItem = null;
            super.releaseResources();
        }
    }
}
