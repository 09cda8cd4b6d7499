package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import welredex.ultralite.Table;
import welredex.ultralite.TableSet;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

//--------------------------------------------------------------------------
/** 
 *  This is a business object that represents the Table Set.
 */
//--------------------------------------------------------------------------
class TableSetBO
extends SQLAnyBaseContainer
{	
	//----------------------------------------------------------------------
	//                              Constants
	//----------------------------------------------------------------------
	
    // Table set columns
	static final int COL_NAME = 1;
	/**
	 * The header array and the column order passed to setHeadingInfo both use these numbers, so
	 * changing one means changing all three places.
	 */
	static final int COL_SYNC_TYPE = 2;
    
	// Menu item IDs
	static final int NEW_TABLE	= 3001;
	/**
	 * These IDs serve as task items, toolbar buttons and menu items, and onCommand switches on
	 * them, so they must stay distinct from every other command number handled there.
	 */
	static final int HELP_ON_TABLES = 3004; 
	static final int WORK_WITH_DB = 3005; 

	// Names of classes that can be pasted onto this object
	static final String[] PASTABLE_CLASS_NAMES =
	{
		"welredex.ultralite.plugin.TableBO",	// For duplication
		"com.sybase.sqlanywhere.db.DBTable"	// For import
	};


	//----------------------------------------------------------------------
	//                              Methods
	//----------------------------------------------------------------------

	//----------------------------------------------------------------------
	/**
	 *  Constructs a TableSetBO.
	 */
	//----------------------------------------------------------------------
	TableSetBO(
		DatabaseBO databaseBO)
	{
		super(Support.getString("TABLE_FOLD_FLDR_TABLES"), true, databaseBO);
		_databaseBO = databaseBO;
		// The same TableSet object is kept for the life of this BO, and populate opens and closes
		// it again on every load.
		_tables = databaseBO.getDatabase().getTables();
    
		// Headers
        setHeadingInfo(
            new SQLAnyHeader[] { 
            	new SQLAnyHeader(Support.getString("TBLH_NAME"),Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150),
            	new SQLAnyHeader(Support.getString("TBLH_SYNC_TYPE"),Support.getString("TBLH_SYNC_TYPE_TTIP"), COL_SYNC_TYPE, 100) },
            new int[] { COL_NAME, COL_SYNC_TYPE },
            COL_NAME);
	}
	
	//-----------------------------------------------------------------------
	// 									BOs
	//-----------------------------------------------------------------------
	
    //-----------------------------------------------------------------------
    /**
     *  Return the DatabaseBO. 
     */
    //-----------------------------------------------------------------------
    DatabaseBO getDatabaseBO() { return _databaseBO; }
	
    //-----------------------------------------------------------------------
    /**
     *  Return the Table Set of the BO. 
     */
    //-----------------------------------------------------------------------
    TableSet getTables() { return _tables; }
	
	//-----------------------------------------------------------------------
	// 									Methods
	//-----------------------------------------------------------------------
	
    //------------------------------------------------------------------
    /**
     *  Pastes the specified object.
     */
    //------------------------------------------------------------------
    public boolean pasteItem(
    	JFrame parent,
		Object item,
		ObjectRef newName)
    {
    	// A TableBO is duplicated from this database. A DBTable is first converted into a new
    	// Table. Any other object pastes nothing and returns false.
    	if (item instanceof TableBO)
    	{
    		// Pasting from this UL
			return	TableDuplicateDialog.showDialog(
					parent, (TableBO)item, _databaseBO, newName);
    	}
    	else if (item instanceof DBTable)
    	{
    		// Importing from a SQL Anywhere database
    		DBTable dbTable = (DBTable)item;
			// A source table with no columns is dropped with no message, and nothing is pasted.
			if (dbTable.getColumns().length == 0)
			{
				// Don't need that table...
				return false;
			}
			
			// The new Table is built against this database but is not added to the set here; that
			// happens only when the duplicate dialog succeeds.
			Table table = new Table(_databaseBO.getDatabase());
			ArrayList<String> errorMessages;
			errorMessages = table.initTableFromDBTable(dbTable);
			// Conversion messages do not stop the import on their own. The user sees them and may
			// go on, and declining returns false.
			if (errorMessages.size() != 0)
			{
				String message;
				message = MessageText.format(
					Support.getString("PASTE_OBJECTS_DLG_TABLE_WARNING"),
					new Object[] { table.getName() });
				if (!PasteObjectsDialog.showDialog(
					parent, errorMessages, message, true))
				{
					return false;
				}
			}
			
			// The BO is created before the key check because the primary key wizard works on the
			// BO rather than on the bare Table.
			TableBO tableBO = new TableBO(this, table);
			
			// This starts as true so that a failed key lookup counts as having no key, and the
			// user is sent to the wizard instead of importing a table without one.
			boolean needPK;
			needPK = true;
			try
			{
				needPK = table.getPrimaryKey(false) == null;
			}
			catch (Throwable t)
			{
			}
			if (needPK)
			{
				// A pasted table must end up with a primary key. If the wizard is not completed,
				// an error is shown and nothing is pasted.
				if (!PrimaryKeyWizard.showDialog(parent, tableBO))
				{
					Support.showError(
						parent, 
						Support.getString("TABLE_ERRM_PASTE_NO_PRIMARY_KEY"));
					return false;
				}
			}
			
			// Imported and locally copied tables finish through the same dialog, which supplies
			// the final name through newName.
			return	TableDuplicateDialog.showDialog(
					parent, tableBO, _databaseBO, newName);
    	}
    	else
    	{
        	return false;
    	}
    }
    
	//-----------------------------------------------------------------------
	/** 
	 * 	Gets a <code>TableBO</code> given its <code>Table</code> ID. 
	 */
	//-----------------------------------------------------------------------
	TableBO findTableBO(
		long id)
	{
		// This is a linear scan of the displayed items. Every item is cast to TableBO, so the set
		// must hold only TableBO items. It returns null when no table has the id.
		for (Enumeration i = getItems(); i.hasMoreElements();)
		{
			TableBO tableBO = (TableBO)i.nextElement();
			Table table = tableBO.getTable();

			if (table.getId() == id)
				return tableBO;
		}

		return null;
	}
	
	//-------------------------------------------------------------------------
	/** 
	 * 	Adds the table to this set. 
	 */
	//-------------------------------------------------------------------------
	TableBO addToAll(
		Table table)
	{
		// The numbers passed to _synchronizeContainers must match one of its cases (1, 2 or 6).
		// Any other number returns null and changes nothing.
		return _synchronizeContainers(1, table);
	}

	//-------------------------------------------------------------------------
	/** 
	 * Redisplay an item in the Table Set Viewer without fully repopulating.
	 */
	//-------------------------------------------------------------------------
	TableBO redisplayInAll(
		Table table)
	{
		return _synchronizeContainers(6, table);
	}

	//-------------------------------------------------------------------------
	/** 
	 * 	Removes the table from this set. 
	 */
	//-------------------------------------------------------------------------
	TableBO removeFromAll(
		Table table)
	{
		return _synchronizeContainers(2, table);
	}

	//------------------------------------------------------------------
	/**
	 *  Opens this business object. It is called when the business object 
	 *  is selected in the tree, or in general selected by Open method. 
	 *      
	 *  @return <code>true</code> if object fully opens; 
	 *  <code>false</code> otherwise.
	 */
	//------------------------------------------------------------------
	public boolean open()
	{
		// An already opened set returns at once without reloading. On failure the error is
		// reported and the set stays unopened, so the next open tries again.
		if (isOpened())
			return true;

		try
		{
			populate();
		}
		catch(SQLAnyException ex)
		{
			Support.handleSQLAnyException(ex, _tables.getDatabase());
			return false;
		}
		
		return true;
	}

	
	//------------------------------------------------------------------
	/**
	 *  Loads the list of tables in the Table Set.
	 *
	 *  @throws SQLAnyException
	 */
	//------------------------------------------------------------------
	public void populate()
	throws SQLAnyException
	{
		// Once opened, populate does nothing. A reload needs the opened flag cleared first, for
		// example by close.
		if (isOpened() == true)
			return;

		// The old items are cleared first, so a reload never shows a table twice.
		clearItems();
		
		try
		{	
			// System tables are listed only when the "showSystemObjects" preference is true, and
			// it defaults to false.
			_tables.open(
				Support.getBooleanPreference(
					Support.getProfile(), "showSystemObjects", false));
			try
			{
				while (_tables.hasNext())
				{
					Table table = _tables.next();
					addItem(new TableBO(this, table));
				}
			}
			finally
			{
				_tables.close();
			}
		}
		catch (SQLException sqle)
		{
			// The set is not marked opened when this is thrown, so a later populate runs the full
			// load again.
			throw new SQLAnyException(Support.getString("TABLE_ERRM_LOAD_SET_FAILED"), sqle);
		}

		// The set is marked opened only after every table has been added.
		setOpened(true);
		setTimestamp();
	}

	//---------------------------------------------------------------------
	/** 
	 * 	Returns the <code>SCProfile</code> that contains this object's 
	 * 	preferences. 
	 */
	//---------------------------------------------------------------------
	public SCProfile getSCProfile()
	{
		return Support.getProfile();
	}

	//-------------------------------------------------------------------
	/** 
	 *	Called when an event occurs that may effect the table set. 
	 */
	//-------------------------------------------------------------------
	public boolean onNotify(
		javax.swing.JFrame parent, 
		int event, 
		Enumeration objs, 
		int data)
	{
		switch (event)
		{
			// This event also refreshes the index set. Every event, this one included, still goes
			// on to the superclass below.
			case 206:
				_databaseBO.getIndexSetBO().refresh();
				break;
		}

		// Let superclasses finish processing the event as well
		return super.onNotify(parent, event, objs, data);
	}
	
    //------------------------------------------------------------------
    /**
     *  Closes the business object and sets the opened property to 
     *  <code>false</code>.
     */
    //------------------------------------------------------------------
    public void close()
    {
    	// The ER diagram panel is marked for refresh so that it rebuilds after the set has been
    	// closed.
    	_databaseBO.getERDiagramDetailsPanel().setRefresh();
        super.close();
    }
    
	//---------------------------------------------------------------------------
	//                   BOContainer implementation
	//---------------------------------------------------------------------------

	//-----------------------------------------------------------------
	/**
	 *  Gets the panels for the Details Viewer.
	 */
	//-----------------------------------------------------------------
	public Object[] getDetailsPanels(
		JFrame frame)
	{
		// The panels are built once and cached, so every later call gets the same array.
		if (_detailsPanels != null)
			return _detailsPanels;

		// create and store them
		_detailsPanels = new Object[]
		{
            // create a list details to be displayed
            // when running in Icon mode
			Support.createDetailsListPanel(Support.getString("TABP_TABLES")),
		};

		return _detailsPanels;
	}
	
	//-----------------------------------------------------------------
	/**
	 *  Gets a list of SCTasks which the SCViewer 
	 *  can use to initialize a TaskPadViewer pane.<br>
	 *  The SCViewer can contain multiple TaskLists, 
	 *  which are often displayed in their own panes.
	 */
	//-----------------------------------------------------------------
	public SCTaskList[] getSCTaskLists()
	{
		DefaultSCTaskList boTasks = null;
		DefaultSCTaskList databaseTasks = null;
		DefaultSCTaskList otherTasks = null;
		
		// Only the first call builds the design and "other" lists. Later calls reuse them and
		// rebuild only the database list below.
		if (_taskLists == null)
		{
			boTasks = new DefaultSCTaskList(
				Support.getString("TSKL_TABLE_DESIGN"),
				new SCTaskItem[] 
				{
					new DefaultSCTaskItem(
						NEW_TABLE,
						Support.getString("TASK_CREATE_TABLE"),
						SQLAnyImageLoader.getImageIcon(
							"newtable", 
							1001),
						null)					
				}, 
				null, 
				true);
		}
		
		// All our peers' tasklists
		databaseTasks = ProviderBO.getAllConnectedDatabasesTaskList(
									_databaseBO.getDatabase());
		
		if (_taskLists == null)
		{
			otherTasks = ProviderBO.getOtherTaskList(
				new DefaultSCTaskItem[]
				{
					new DefaultSCTaskItem(
						WORK_WITH_DB,
						MessageText.format(
							Support.getString("TASK_WORK_WITH_DB"),
							new Object[] { _databaseBO.getDatabase().getName() }),
						_databaseBO.getImage(true),
						null),
					new DefaultSCTaskItem(
						HELP_ON_TABLES,
						Support.getString("TASK_HELP_ON_TABLES"), 
						SQLAnyImageLoader.getImageIcon("help16.png", 
							1006),
						null)
				});
		}
		
		if (_taskLists == null)
		{
			// The database list must sit at index DB_LIST (1), because the else branch and
			// onCommand's default case find it there.
			_taskLists = new DefaultSCTaskList[] { 
				boTasks, databaseTasks, otherTasks };
		}
		else
		{
			// The expanded state of the old database list is carried over, so rebuilding it does
			// not collapse or expand the pane.
			boolean isExpanded = _taskLists[DB_LIST].isExpanded();
			_taskLists[DB_LIST] = databaseTasks;
			_taskLists[DB_LIST].setInitiallyExpanded(isExpanded);
		}
		
		return _taskLists;
    }
    
	//-----------------------------------------------------------------
	/** 
	 *  Get the image representing this object. 
	 */
	//-----------------------------------------------------------------
	public Icon getImage(boolean selected)
	{
		// The same icon is returned whether or not the object is selected.
		return Constants.ICON_TABLE;
	}

	//-----------------------------------------------------------------
	/** 
	 *  Get the display name, which is displayed in the tree panel 
	 *  of the System Object icon.
	 */
	//-----------------------------------------------------------------
	public String getDisplayName(int column)
	{
        switch (column)
        {
            // Column 0 and COL_NAME both show the set's name. The sync type column and any other
            // column show an empty string.
            case 0:
            case COL_NAME:
                return getDisplayName();
            default:
                return "";
        }
    }
    
	//-----------------------------------------------------------------
	//           ActionCommandProvider Implementation
	//-----------------------------------------------------------------

	//-----------------------------------------------------------------
	/**
	 *  Get the contextual menu.
	 */
	//-----------------------------------------------------------------
	public SCMenu getContextMenu(
		boolean forPopup, 
		Enumeration transferables)
	{	
		// The menu is built once, but the paste item's enabled state is worked out again on each
		// call from the current transferables.
		if (_contextMenu == null)
		{
			_contextMenu = new SQLAnyMenu();
			// Command 103 is one of the numbers that onCommand sends to pasteItems.
			_pasteMenuItem = new SQLAnyMenuItem(
								103,
								Support.ICON_PASTE,
								Support.getString("TABLE_FOLD_CTXT_MENU_PASTE"),
								Support.getString("MHNT_PASTE"));
			_contextMenu.addItem(_pasteMenuItem);
		}
		
		_pasteMenuItem.setEnabled(arePastable(
			transferables, PASTABLE_CLASS_NAMES));
		
		return _contextMenu;
	}

	//---------------------------------------------------------------------
	/** 
	 *  Get the toolbar buttons for the Results Viewer. 
	 */
	//---------------------------------------------------------------------
	public int getEnabledViewerToolBarButtons(
		Enumeration transferables)
	{
    	// Only the paste bit can be set in this mask; every other toolbar button stays off.
    	int result = 0;
    	
		// Paste?
	    result = addPasteToMask(
	    	result, transferables, PASTABLE_CLASS_NAMES);
		
		return result;
	}
	
	//-----------------------------------------------------------------
	/**
	 *  Get the Creation Toolbar. 
	 */
	//-----------------------------------------------------------------
	public SCToolBarButton[] getCreationToolBarButtons()
	{
		// The toolbar is built once and cached.
		if (_creationToolBar != null)
			return _creationToolBar;

		_creationToolBar = new SQLAnyToolBarButton[] {
			new SQLAnyToolBarButton(
				NEW_TABLE,
				Constants.ICON_NEW_TABLE,
				Support.getString("CREA_TTIP_NEW_TABLE"))
		};

		return _creationToolBar;
	}

	//-----------------------------------------------------------------
	/**
	 *  Gets the Creation Menu. 
	 */
	//-----------------------------------------------------------------
	public SCMenu getCreationMenu()
	{
		// The menu is built once and cached.
		if (_creationMenu != null)
			return _creationMenu;

		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(
			NEW_TABLE,
			Constants.ICON_NEW_TABLE,
			Support.getString("TABLE_TABP_CREA_MENE_TABLE"),
			Support.getString("CREA_MHNT_NEW_TABLE")));

		return _creationMenu;
	}
	
	//---------------------------------------------------------------------
	/** 
	 *  Handle a command from a Creation Menu, menu item, 
	 *  or tool bar button.  
	 */
	//---------------------------------------------------------------------
	public void onCommand(
		javax.swing.JFrame parent, 
		int command, 
		Enumeration selection,
		int data)
	{	
		switch (command)
		{
			case NEW_TABLE:
				// Starts the new table wizard.
				TableWizard.showDialog(parent, this, false);
				break;

			// All three command numbers go to the same paste handling, limited to
			// PASTABLE_CLASS_NAMES.
			case 103:
			case 104:
			case 105:
				try
				{
					pasteItems(parent, selection, PASTABLE_CLASS_NAMES);
				}
				catch (SQLAnyException e)
				{
					Support.showSQLAnyException(parent, e);
				}
				break;
							
			case HELP_ON_TABLES:
				Support.showHelpIndex("HELP_UL_TABLE_TASK", parent, true);
				break;
			
			case WORK_WITH_DB:
				// Select the BO
				_databaseBO.select();
				Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(
					Support.getString("TABP_CONTENTS"));
				break;
			default:
				// Any command not handled above goes to the provider together with the task lists
				// and the DB_LIST index.
				Support.getProviderBO().onCommonTask(
					parent, command, data, _taskLists, DB_LIST);
				break;
		}
	}

    //-----------------------------------------------------------------
    /** 
     * 	Checks if we can drop the objects on this 
     * 	<code>ObjectFactoryContainer</code> , without actually dropping 
     * 	the items. Nothing can be dropped here, so this always 
     * 	returns 0.
     * 	@param action drop action { copy, move }
     * 	@param flavors of dragged info
     * 	@param objs items enumeration
     */
    //-----------------------------------------------------------------
    public int queryDropItems(
        int action,
        DataFlavor[] flavors,
        Enumeration objs)
    {
        // This always returns 0, so nothing can be dropped on this set.
        return 0;
    }

	//-------------------------------------------------------------------------
	// --------------------------   BOGenAuthority  --------------------------
	//-------------------------------------------------------------------------

	//-------------------------------------------------------------------------
	/** 
	 * 	Return this object's script. Return null because it is not supported by 
	 * 	the table set viewer. Only individual tables can be scripted. 
	 */
	//-------------------------------------------------------------------------
	public String getItemScript()
	{
		return null;
	}
	
	//-------------------------------------------------------------------------
	// ----------------------- Releasable implementation  ---------------------
	//-------------------------------------------------------------------------
 
	//-------------------------------------------------------------------------
	/**
	 * 	Frees all resources connected with this object. This method
	 * 	is invoked automatically when the view is removed from the
	 * 	UI by selecting a different set of objects.
	 */
	//-------------------------------------------------------------------------
	public void releaseResources()
	{
		// After this, methods that use _databaseBO or _tables, such as open and pasteItem, throw
		// NullPointerException.
		_databaseBO = null;
		_tables = null;
    	super.releaseResources();
	}
	
	//-------------------------------------------------------------------------
	// -----------------------------Private methods --------------------------
	//-------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------
	/** 
	 * 	Sync all the lists with the necessary modification: 1 adds, 
	 * 	2 removes and 6 redisplays the table. 
	 */
	//-------------------------------------------------------------------------
	private TableBO _synchronizeContainers(
		int type, 
		Table table)
	{
		DatabaseBO dbBO = (DatabaseBO)getAncestor(DatabaseBO.class);

		TableBO tableBO = null;
		switch (type)
		{	
			case 1:
				tableBO = new TableBO(this, table);
				addItem(tableBO, true, true);
				break;
			case 2:
				// For remove and redisplay, a table that is not currently displayed returns null
				// and skips the ER diagram refresh.
				tableBO = findTableBO(table.getId());
				if (tableBO == null)
					return null;
				removeItem(tableBO);
				break;
			case 6:
				tableBO = findTableBO(table.getId());
				if (tableBO == null)
					return null;
				redisplayItem(tableBO);
				break;
			// An unknown type code returns null without touching the items or the ER diagram.
			default:
				return null;
		}
		// Refresh the ER Diagram panel
		_databaseBO.getERDiagramDetailsPanel().setRefresh();
		
		// The result is the BO that was added, removed or redisplayed.
		return tableBO;
	}
	

	//-------------------------------------------------------------------------
	// ---------------------------- Fields
	//-------------------------------------------------------------------------

	private DatabaseBO _databaseBO;
	private TableSet _tables;
	private SQLAnyMenuItem _pasteMenuItem;

	// created in getSCTaskLists
	private DefaultSCTaskList[] _taskLists = null;
	
	// the db list is special and has to be replaced/updated
	private static final int DB_LIST = 1;
}
