package welredex.ultralite.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.UIUtils;

import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Panel that displays and edits the columns of an UltraLite table.
 */
class TableEditorPanel extends SQLAnyGridBagPanel implements SCDetailsPanel4, FocusListener, ListSelectionListener,
		ULTableEditorCaretListener, ULTableEditorPopupListener, ULTableEditorHeaderListener {


	//-------------------------------------------------------------------------
	//- Constants
	//-------------------------------------------------------------------------

	// Command Identifiers
	static final int NEW_TABLE						= 3001;
	static final int NEW_COLUMN						= 3004;
	static final int SAVE							= 3005;
	static final int REVERT							= 3006;
	static final int VIEW_DATA_IN_ISQL				= 3007;
	static final int UNLOAD_DATA					= 3008;
	static final int SET_PKEY						= 3010;
	static final int GO_TO_TABLE					= 3012;
	static final int LAST_CMD_ID					= GO_TO_TABLE;


	//-------------------------------------------------------------------------
	//- Member Variables
	//-------------------------------------------------------------------------

	//- private --------------------------------------------------------------

	/** Profile. */
	private static final SCProfile _profile = Support.getProfile();

	/** Profile key for saving/restoring the table editor header column widths. */
	private String _widthsProfileKey = getClass().getName() + ".widths";

	/** Profile key for saving/restoring sort index of the table editor. */
	private String _sortProfileKey = getClass().getName() + ".sort";

	/** Viewer manager. */
	private SCViewerManager _viewerManager;

	/** Panel name. */
	private String _panelName;

	/** Table editor.  Can be null. */
	private ULTableEditor _tableEditor;

	/** Item representing the table editor. */
	private TableEditorItem _tableEditorItem;

	/** Array containing TableEditorItem. */
	private SCItem[] _tableEditorItemArray;

	/** Details container for the table editor. */
	private TableEditorDetailsContainer _tableEditorDetailsContainer;

	/** Table business object. */
	private TableBO _tableBO;

	/** Table.  Can be null. */
	private Table _table;

	/** Database.  Can be null. */
	private Database _database;

	/**  Undo menu items. */
	private SQLAnyMenuItem		_undoMenuItem;

	/**  Cut menu items. */
	private SQLAnyMenuItem		_cutMenuItem;

	/**  Copy menu items. */
	private SQLAnyMenuItem		_copyMenuItem;

	/**  Delete menu items. */
	private SQLAnyMenuItem		_deleteMenuItem;

	/**  Paste menu items. */
	private SQLAnyMenuItem		_pasteMenuItem;

	/**  Properties menu items. */
	private SQLAnyMenuItem		_propertiesMenuItem;


	//-------------------------------------------------------------------------
	//- Constructors
	//-------------------------------------------------------------------------

	/** Constructor. */
	TableEditorPanel(TableBO tableBO) {

		//- Constructor.
		super(SQLAnyPanelConstants.INSETS_NONE);

		// Cache the TableBO object
		_tableBO = tableBO;

		// tableBO and its table must be non-null here. The fields marked as possibly null only
		// become null in releaseCachedResources.
		_table = tableBO.getTable();
		_database = _table.getDatabase();

		// Initialize the panel name before creating the items.
		_panelName = Support.getString("TABP_COLUMNS");

		// Create the ULTableEditor
		_tableEditor = new ULTableEditor(tableBO);

		// Add ULTableEditor to this panel
	    add(_tableEditor.getScrollPane(),
			0, 0, 0, 0,
			1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);

		// Build required UI components.
		_tableEditorItem = new TableEditorItem();
		// This one-element array is reused by updateSelection as the selected details items.
		_tableEditorItemArray = new SCItem[] { _tableEditorItem };
		// Its constructor passes _panelName to the base container, so the name must be set before
		// this line.
		_tableEditorDetailsContainer = new TableEditorDetailsContainer();

	}


	//-------------------------------------------------------------------------
	//- Public Methods
	//-------------------------------------------------------------------------

	/** Returns the table editor. */
	ULTableEditor getTableEditor() {

		// Return the table editor
		return _tableEditor;
	}

	/** Returns the table editor item. */
	TableEditorItem getTableEditorItem() {

		// Return the table editor item
		return _tableEditorItem;
	}

	/** Returns the table. */
	Table getTable() {

		// Return the table
		return _table;
	}

	/** Returns the database. */
	Database getDatabase() {

		// Return the database
		return _database;
	}

	/** Returns the table business object. */
	TableBO getTableBO() {

		// Return the TableBO object associated with this table editor
		return _tableBO;
	}

	/** Updates the Sybase Central selection from the table editor state. */
	void updateSelection()
	{
		// This is null once releaseCachedResources has run.
		if (_tableEditor == null)
		{
			return;
		}

		// When the table editor is in editing mode, a row is being added or a cell is being edited,
		// force enable menu items.
		if (_tableEditor.isEditing() || (_tableEditor.getSelectedRow() != -1))
		{
			// A selected row or an active edit publishes the single item so its menu items are
			// enabled. setViewerManager must have run before any listener fires, since
			// _viewerManager is not checked here.
			_viewerManager.setSelectedDetailsItems(_tableEditorItemArray);
		}
		else
		{
			// With nothing selected or being edited, the selection is cleared.
			_viewerManager.setSelectedDetailsItems(null);
		}

	} // end updateSelection();


	/**
	 * Sets the <code>SCViewerManager</code> for this plugin.  The plugin
	 * should store the reference.
	 *
	 * @param viewerManager <code>SCViewerManager</code> for this plugin.
	 */
	public void setViewerManager (SCViewerManager viewerManager) {

		// Set the viewer manager
		_viewerManager = viewerManager;
	}


	/** Called when the viewer is made visible. */
	public void onSetActive() {

		// Apply the column widths profile
		_applyHeaderWidthsPreference();

		// Apply the sort index profile
		_applySortIndexPreference();

		// Listen to the table editor
		_tableEditor.addFocusListener(this);
		// Listeners are added on every activation and removed in onKillActive. Each onSetActive
		// needs a matching onKillActive, and this must not run after release because _tableEditor
		// is not checked.
		_tableEditor.getSelectionModel().addListSelectionListener(this);
		_tableEditor.addTableEditorCaretListener(this);
		_tableEditor.addTableEditorPopupListener(this);
		_tableEditor.addTableEditorHeaderListener(this);
	}

	/** Called before the viewer is made inactive. */
	public void onKillActive() {

		// This may run after the editor is cleared. The removal from the Support list below still
		// happens then.
		if (_tableEditor != null)
		{
			// Stop listening to the table editor
			_tableEditor.removeFocusListener(this);
			_tableEditor.getSelectionModel().removeListSelectionListener(this);
			_tableEditor.removeTableEditorCaretListener(this);
			_tableEditor.removeTableEditorPopupListener(this);
			_tableEditor.removeTableEditorHeaderListener(this);
		}

		// Remove the table editor panel from the public access list
		Support.removeTableEditorPanel(this);
	}


	/** Called when the viewer has been opened. */
	public void onOpen (SCContainer container) {

		// Add the table editor panel to the public access list
		Support.addTableEditorPanel(this);
	}

	/**
	 * Returns the name of the panel.
	 */
	public String getPanelName() {
		return _panelName;
	}

	/**
	 * Sets the name of the panel.
	 */
	public void setPanelName(String panelName) {
		_panelName = panelName;
	}

	/**
	 * Refreshes the viewer.
	 */
	public void refresh() {

		// Does NOTHING
	}

	/**
	 * Does nothing; cached resources are released by releaseCachedResources().
	 */
	public void releaseResources() {
	}

	/** Releases the references held by this panel. */
	void releaseCachedResources() {

		// Release table editor panel-specific references
		_viewerManager = null;
		_panelName = null;
		if (_tableEditor != null) {
			// Listeners are detached and the panel leaves the Support list before the editor is
			// destroyed. The field is then nulled, so a later onKillActive skips the editor.
			onKillActive();
			_tableEditor.destroy();
			_tableEditor = null;
		}
		// After this, every getter on the panel returns null.
		_tableEditorItem = null;
		_tableEditorItemArray = null;
		_tableEditorDetailsContainer = null;
		_tableBO = null;
		_table = null;
		_database = null;

		_undoMenuItem = null;
		_cutMenuItem = null;
		_copyMenuItem = null;
		_deleteMenuItem = null;
		_pasteMenuItem = null;
		_propertiesMenuItem = null;
	}


	/* Returns this panel. */
	public JComponent getJComponent() {

		// Return "this"
		return this;
	}

	/**
	 * Called when the given item has been redisplayed.  Does nothing.
	 */
	public void redisplayItem(SCItem item) {
	}

	/**
	 * Called when the given item has been added.  Does nothing.
	 */
	public void addItem(SCItem item) {
	}

	/**
	 * Called when the given item has been deleted.  Does nothing.
	 */
	public void deleteItem(SCItem item) {
	}

	/**
	 * Called when a detail panel needs to allow the user to verify whether he
	 * really wants to navigate away from the panel. Returns true if the kill
	 * was successful, false otherwise.
	 */
	public boolean onKillActiveNotification() {

		// Can only proceed as needed
		if (_tableEditor == null) {
			// A released panel has nothing to save, so navigation proceeds.
			return true;
		}

		// Stop any editing in progress
		_tableEditor.stopCellEditing();

		// Nothing to save
		if (_tableEditor.isModified() == false) {
			// Nothing changed once the cell edit was stopped, so the panel is left without asking.
			return true;
		}

		// 0 saves and 1 reverts. 2 and -1 cancel, and any other value also keeps the user on this
		// panel.
		int answer = Support.showQuestionYesNoCancel(MessageText.format(Support.getString("TABLEEDIT_QUES_CONFIRM_SAVE"), new Object[] { _tableBO
				.getDisplayName() }));

		// Evaluate answer
		switch (answer) {
		case -1:
		case 2:
			// Cancel
			return false;

		// Navigation goes ahead only if the save reports success.
		case 0:
			// Save table
			return _tableEditor.save(Support.getViewerFrame());

		case 1:
			// Revert table
			// If the table was never loaded, remove it instead.
			if (_table.isLoaded() == false) {
				// A table that was never loaded has nothing to revert to, so its business object
				// is removed instead.
				_tableBO.remove();
			} else {
				_tableEditor.revert(Support.getViewerFrame(), false);
			}
			return true;

		default:
			// Keep the viewer's state alone
			return false;
		}
	}
	
	/**
	 * Returns the associated SCDetailsContainer.
	 */
	public SCDetailsContainer getSCDetailsContainer() {
		// This is built once in the constructor and is null after releaseCachedResources.
		return _tableEditorDetailsContainer;
	}

	/**
	 * Instructs the panel to select all table columns.
	 */
	public void selectAllItems() {
		// These selection methods use the editor without a null check and are valid only before
		// releaseCachedResources.
		_tableEditor.selectAllItems();
	}

	/**
	 * Instructs the panel to invert the selection in table columns.
	 */
	public void invertSelectedItems() {
		_tableEditor.invertSelectedItems();
	}

	/** Sets the details container. */
	public void setSCDetailsContainer(SCDetailsContainer detailsContainer) {
		// Does NOTHING
	}

	/** Selects the first item (if there is one). */
	public void selectFirstItem() {
		// Does NOTHING
	}


	//- FocusListener Events ------------------------------------------------

	/** Invoked when the component gains the focus. */
	public void focusGained(FocusEvent e) {

		// Update Sybase Central selection
		updateSelection();
	}

	/** Invoked when the component loses the focus. */
	public void focusLost(FocusEvent e) {

		// Do NOTHING
	}


	//- ListSelectionListener Events ---------------------------------------

	/** Handles a <code>ListSelectionEvent</code> event. */
	public void valueChanged(ListSelectionEvent e)
	{
		// Update Sybase Central selection
		updateSelection();
	}


	//- ULTableEditorCaretListener Events -----------------------------------

	/** Invoked when the caret position is updated. */
	public void caretUpdate(ULTableEditorCaretEvent event)
	{
		// Update Sybase Central selection
		updateSelection();
	}


	//- ULTableEditorPopupListener Events -----------------------------------

	/** popupMenuRequested */
	public void popupMenuRequested(ULTableEditorPopupEvent event)
	{
		// Update the selection before a popup menu is displayed.
		updateSelection();

		// Handle the popup menu request.
		_showPopupMenu(event);
	}


	//- ULTableEditorHeaderListener Events ----------------------------------

	/** columnWidthsChanged */
	public void columnWidthsChanged(ULTableEditorHeaderEvent event)
	{
		// Get the current column widths
		int[] widths = event.getColumnWidths();

		// Save the current widths in the profile
		_profile.writeString(_widthsProfileKey, SQLAnyUtils.buildProfileIntegerList(widths));
	}

	/** sortingChanged */
	public void sortingChanged(ULTableEditorHeaderEvent event)
	{
		// 0 means no sort
		// 1..N means ascending column 0..N-1
		// -1..-N means descending column 0..N-1
		int sortIndex = 0;

		// Get the sort column and order
		int sortColumn = event.getSortColumn();
		boolean isAscending = event.isAscending();
		if (sortColumn == -1)
		{
			sortIndex = 0;
		}
		else
		{
			// Shifting the column by one keeps column 0 apart from 0, which means no sort. Column
			// 2 ascending is stored as 3 and descending as -3; _applySortIndexPreference reads
			// this back.
			sortIndex = isAscending ? sortColumn + 1 : -sortColumn - 1;
		}

		_profile.writeString(_sortProfileKey, String.valueOf(sortIndex));

	} // end sortingChanged(ULTableEditorHeaderEvent)


	//-------------------------------------------------------------------------
	//- Private Methods
	//-------------------------------------------------------------------------

	/** Handles the popup menu request. */
	private void _showPopupMenu(ULTableEditorPopupEvent event)
	{
		JMenuItem[] menuItems;

		// With no viewer manager yet, or no context items, no popup is shown.
		if (_viewerManager == null || (menuItems = _viewerManager.buildContextMenuItems()) == null)
		{
			// Do Nothing
			return;
		}

		// Create the popup menu
		JPopupMenu popupMenu = new JPopupMenu(null);

		// Get the mouse event that requested the menu
		MouseEvent mouseEvent = event.getMouseEvent();

		// Populate the popup menu
		for (JMenuItem menuItem : menuItems)
		{
			// Replace a null menu item with a separator.
			if (menuItem == null)
			{
				// A null entry in the built items stands for a separator.
				popupMenu.add(new JSeparator());
			}
			else
			{
				popupMenu.add(menuItem);
			}
		}

		// Register the popup menu with the viewer manager
		_viewerManager.setPopupMenu(popupMenu);

		// Show the menu while in the wait state
		_viewerManager.startWait();
		// The event source is cast to JComponent, so popup requests must come from a Swing
		// component.
		UIUtils.showJPopupMenu(popupMenu, (JComponent) mouseEvent.getSource(), mouseEvent.getPoint());
		_viewerManager.endWait();

	} // _showPopupMenu();

	/** Sets the column widths in the table editor as defined in the profile. */
	private void _applyHeaderWidthsPreference()
	{
		String widthList;

		// Shortcuts
		if (_tableEditor == null || (widthList = _profile.readString(_widthsProfileKey)) == null)
		{
			// Default widths stay when the editor is released or no widths were ever saved.
			return;
		}

		// Parse the list of integers
		int widths[] = SQLAnyUtils.parseProfileIntegerList(widthList);
		int widthCount = widths.length;
		int headerCount = _tableEditor.getColumnCount();

		// Get the column model
		TableColumnModel tableColumnModel = _tableEditor.getColumnModel();

		// Truncate the array of widths if necessary
		if (widthCount > headerCount)
		{
			// With 5 stored widths and 3 columns, only the first 3 are used. With fewer widths
			// than columns, the remaining columns keep their current width.
			int[] temp = new int[headerCount];
			System.arraycopy(widths, 0, temp, 0, headerCount);
			widths = temp;
		}

		// Iterate over the columns one by one
		int n = Math.min(widthCount, headerCount);
		for (int i = 0; i < n; i++)
		{
			// Clamp the width
			int width = widths[i];
			// Each stored width is clamped to 15..4000 pixels, so a stored 0 becomes 15 and 9000
			// becomes 4000.
			if (width < 15)
			{
				width = 15;
			}
			else if (width > 4000)
			{
				width = 4000;
			}

			// Set the size
			TableColumn tableColumn = tableColumnModel.getColumn(i);
			tableColumn.setPreferredWidth(width);

		} // end for

	} // _applyHeaderWidthsPreference()

	/** Applies the profile sort preference. */
	private void _applySortIndexPreference()
	{
		// Get the sort index
		String sortList;
		// If no sort was ever saved, the editor keeps its current order.
		if ((sortList = _profile.readString(_sortProfileKey)) == null)
		{
			return;
		}

		int sortIndex = 0;
		try
		{
			// Parse the sort index
			sortIndex = Integer.parseInt(sortList);
			// Both profile keys are built from the class name alone, so every table shares one
			// stored sort and one width list. An index saved on a wider table can exceed this one.
			// With 3 columns, 4 or -4 is ignored and the current sort stays.
			if (Math.abs(sortIndex) > _tableEditor.getColumnCount())
			{
				// Do Nothing
				return;
			}
		}
		catch (NumberFormatException e)
		{
			// Do Nothing
			return;
		}

		// Get the sort column
		int sortColumn = 0;
		boolean isAscending = true;
		if (sortIndex == 0)
		{
			// -1 means no sort column, the same value sortingChanged turns into 0.
			sortColumn = -1;
			isAscending = true;
		}
		else
		{
			// This reverses the encoding in sortingChanged: -3 gives column 2 descending and 3
			// gives column 2 ascending.
			sortColumn = Math.abs(sortIndex) - 1;
			isAscending = sortIndex > 0;
		}

		_tableEditor.sort(sortColumn, isAscending);
	}


	//-------------------------------------------------------------------------
	//- Inner classes
	//-------------------------------------------------------------------------

	//- TableEditorItem -------------------------------------------------------

	/**
	 * Item object for the table editor.
	 */
	class TableEditorItem extends SQLAnyBaseItem {

		//- Member Variables ----------------------------------------------

		/**  Context menu. */
		protected SQLAnyMenu _contextMenu;

		/**  True when the shared menu item fields belong to the popup menu. */
		private boolean _itemsForPopup;


		//- Constructor -------------------------------------------------

		TableEditorItem()
		{
			// Item for the table business object
			super("", _tableBO);
		}


		//- From SQLAnyBaseItem ---------------------------------------------

		/** Returns the menu to be shown when the item is right-clicked. */
		public SCMenu getContextMenu(boolean popup, Enumeration selectedItems)
		{
			// Build the requested menu if it is not cached yet, or if the shared item fields belong
			// to the other menu.
			if ((popup && _popupMenu == null) || (!popup && _contextMenu == null) || popup != _itemsForPopup)
			{
				// Create the menu
				SQLAnyMenu menu = new SQLAnyMenu();
				_itemsForPopup = popup;

				// Context menu only
				if (!popup)
				{
					// Add "Save Table" command
					menu.addItem(new SQLAnyMenuItem(SAVE, Support.getString("TABLEEDIT_CTXT_MENU_SAVE_TABLE"),
							Support.getString("TABLEEDIT_CTXT_MHNT_SAVE_TABLE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit()
									.getMenuShortcutKeyMask())));

					// Add "Revert Table" command
					menu.addItem(new SQLAnyMenuItem(REVERT, Support.getString("TABLEEDIT_CTXT_MENU_REVERT"), Support
							.getString("TABLEEDIT_CTXT_MHNT_REVERT")));

					// Add a separator
					menu.addItem(new SQLAnyMenuItem());
				}

				// Add "Undo" command
				_undoMenuItem = new SQLAnyMenuItem(109, Support.ICON_UNDO, Support.getString("TABLEEDIT_CTXT_MENU_UNDO"),
						Support.getString("MHNT_UNDO"));
				// The id given to each item is the value onCommand switches on. 109, 101, 102,
				// 106, 103 and 107 must match in both places.
				menu.addItem(_undoMenuItem);

				// Add a separator
				menu.addItem(new SQLAnyMenuItem());

				// Add "Cut" command
				_cutMenuItem = new SQLAnyMenuItem(101, Support.ICON_CUT, Support.getString("TABLEEDIT_CTXT_MENU_CUT"), Support
						.getString("MHNT_CUT"));
				menu.addItem(_cutMenuItem);

				// Add "Copy" command
				_copyMenuItem = new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("TABLEEDIT_CTXT_MENU_COPY"),
						Support.getString("MHNT_COPY"));
				menu.addItem(_copyMenuItem);

				// Add "Delete" command
				_deleteMenuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("TABLEEDIT_CTXT_MENU_DELETE"),
						Support.getString("MHNT_DELETE"));
				menu.addItem(_deleteMenuItem);

				// Add a separator
				menu.addItem(new SQLAnyMenuItem());

				// Add "Paste" command
				_pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("TABLEEDIT_CTXT_MENU_PASTE"),
						Support.getString("MHNT_PASTE"));
				menu.addItem(_pasteMenuItem);

				// Add a separator
				menu.addItem(new SQLAnyMenuItem());

				// Add "Properties" command
				_propertiesMenuItem = new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("TABLEEDIT_CTXT_MENU_PROPERTIES"),
						Support.getString("MHNT_PROPERTIES"));
				menu.addItem(_propertiesMenuItem);

				// Cache the menu
				if (popup)
				{
					// The popup form lacks Save, Revert and their separator.
					_popupMenu = menu;
				}
				else
				{
					_contextMenu = menu;
				}
			}

			// Update the state of the context menu items.
			if (_tableEditor != null)
			{
				// This runs on every request, cached menu or not, since what can be undone, cut or
				// pasted changes with each edit. It is skipped once the editor is released.
				_undoMenuItem.setEnabled(_tableEditor.canUndo());
				_cutMenuItem.setEnabled(_tableEditor.canCutCopyDelete());
				_copyMenuItem.setEnabled(_tableEditor.canCutCopyDelete());
				_deleteMenuItem.setEnabled(_tableEditor.canCutCopyDelete());
				_pasteMenuItem.setEnabled(_tableEditor.canPaste());
				_propertiesMenuItem.setEnabled(_tableEditor.canShowColumnProperties());
			}

			return (popup) ? _popupMenu : _contextMenu;

		} // end getContextMenu(boolean, Enumeration)

		/**
		 * Returns the mask of enabled viewer toolbar buttons.
		 */
		public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
		{
			// Do Nothing if no editor
			if (_tableEditor == null)
			{
				// Without an editor, no toolbar button is enabled.
				return 0;
			}

			// Initialize the mask
			int mask = 0;

			// Evaluate each command
			if (_tableEditor.canUndo())
			{
				mask |= 0x80;
			}
			// The value 0x2c sets three bits at once, 0x20, 0x08 and 0x04, one for each of cut,
			// copy and delete.
			if (_tableEditor.canCutCopyDelete())
			{
				// Cut, copy and delete
				mask |= 0x2c;
			}
			if (_tableEditor.canPaste())
			{
				mask |= 0x10;
			}
			if (_tableEditor.canShowColumnProperties())
			{
				mask |= 0x40;
			}

			// For example, when undo and paste are available the mask is 0x80 | 0x10 = 0x90.
			return mask;
		}

		/**
		 * Returns the enabled context command ids.
		 */
		public int[] getEnabledContextCmdIds()
		{
			// Build the command list
			return new int[] { SAVE, NEW_COLUMN, };
		}

		/** Handles the table editor commands. */
		public void onCommand(JFrame frame, int cmdNum, Enumeration selection, int stateChange) {

			// Ids not listed here fall to default and are ignored. The editor is used without a
			// null check, so commands must not arrive after releaseCachedResources.
			switch (cmdNum) {

			//- Context menu items ------------------------------------------

			case SAVE:
				_tableEditor.save(frame);
				break;

			case 109:
				_tableEditor.undo(frame);
				break;

			case 101:
				_tableEditor.cut(frame);
				break;

			case 102:
				_tableEditor.copy(frame);
				break;

			case 106:
				_tableEditor.delete(frame);
				break;

			case 103:
				_tableEditor.paste(frame);
				break;

			case 107:
				_tableEditor.showColumnProperties(frame);
				break;


			case REVERT:
				// This passes true, where the revert chosen on leaving the panel passes false.
				_tableEditor.revert(frame, true);
				break;

			case NEW_COLUMN:
				_tableEditor.newColumn(frame);
				break;

			default:
				break;
			} // end switch

		} // end onCommand(JFrame, int, Enumeration, int);

		/**
		 * Returns the item itself as its duplicate.
		 */
		public SCItem4 getDuplicateItem()
		{
			// Return itself
			return this;
		}

		/** Releases references to cached resources. */
		public void releaseResources()
		{
			// Clear local references here
			_contextMenu = null;

			// Release the base item's resources
			super.releaseResources();
		}

	} // end class TableEditorItem


	//- TableEditorDetailsContainer -------------------------------------------

	/**
	 * Details container for the table editor.  It forwards most requests to
	 * the TableBO.
	 */
	class TableEditorDetailsContainer extends SQLAnyBaseDetailsContainer {

		//- SQLAnyBaseDetailsContainer ----------------------------------

		/** Opens the container. */
		public boolean open()
		{
			// There is nothing to open, because the editor is built in the panel constructor, so
			// opening always succeeds.
			return true;
		}

		/** Populates the container. */
		public void populate() throws SQLAnyException
		{
			// Does NOTHING
		}

		//------------------------------------
		//- Setup
		//------------------------------------

		/** Returns the plugin profile. */
		public SCProfile getSCProfile()
		{
			return Support.getProfile();
		}


		//------------------------------------
		//- Constructors
		//------------------------------------

		/** Constructor. */
		TableEditorDetailsContainer()
		{
			// Initialize members
			super(_panelName, null);
		}


		//------------------------------------
		//- Forwarding to the TableBO
		//------------------------------------

		/** Returns the TableBO object's context menu. */
		public SCMenu getContextMenu(boolean popup, Enumeration selection)
		{
			// Return the TableBO object's context menu
			return _tableBO.getContextMenu(popup, selection);
		}

		/** Returns the creation menu. */
		public SCMenu getCreationMenu()
		{
			// Return the TableBO object's creation menu
			return _tableBO.getCreationMenu();
		}

		/** Returns the creation toolbar buttons. */
		public SCToolBarButton[] getCreationToolBarButtons()
		{
			// Return the TableBO object's creation toolbar buttons
			return _tableBO.getCreationToolBarButtons();
		}

		/** Returns the context toolbar buttons. */
		public SCToolBarButton[] getContextToolBarButtons()
		{
			// Return the TableBO object's context toolbar buttons
			return _tableBO.getContextToolBarButtons();
		}

		/** Returns the enabled context command ids. */
		public int[] getEnabledContextCmdIds()
		{
			// Return the table editor item's enabled context command ids
			return _tableEditorItem.getEnabledContextCmdIds();
		}

		/** Forwards commands to the TableBO. */
		public void onCommand(JFrame frame, int cmdNum, Enumeration selection, int stateChange)
		{
			// Forward to TableBO
			_tableBO.onCommand(frame, cmdNum, selection, stateChange);
		}


		//------------------------------------
		//- Release of resources
		//------------------------------------

		/** Releases resources used by the container. */
		public void releaseResources()
		{
			super.releaseResources();
		}

	} // end class TableEditorDetailsContainer

}
