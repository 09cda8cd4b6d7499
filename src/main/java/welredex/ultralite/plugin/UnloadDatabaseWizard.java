/*
 * Builds a multi-page wizard whose pages all read and write the one UnloadParameters object that
 * the base class holds. The source page reads the table names into _tableNames for the table
 * options page; the type page sets reloadType, and from it the table options page jumps to the
 * target-database page, the new-database pages or the next page in order. Pages that depend on
 * earlier choices are marked with setRefresh and rebuild their fields in refresh(). deploy()
 * releases the source database, and the target for an existing-database reload, runs the unload in
 * UtilityMessagesDialog, takes them back and may connect to the result.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.TableSet;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard that unloads an UltraLite database into an XML reload file, a SQL command file, a new
 * database or an existing database. All pages write their choices into one UnloadParameters.
 */
class UnloadDatabaseWizard
extends NewDatabaseBaseWizard
{
	/**
	 * One icon shared by the wizard and every page, loaded once when the class is initialized.
	 */
	private static final Icon WIZARD_ICON =
		SQLAnyImageLoader.getImageIcon("unloaddbwiz", 1005);

	// reload types, as UnloadParameters reads them
	static final int RELOAD_NEW_DATABASE = 0;
	/**
	 * The type page stores the index of the selected radio button as the reload type, so these
	 * values double as array indexes 0 to 3; deploy() also relies on the two database targets
	 * being numbered below the two file types.
	 */
	static final int RELOAD_EXISTING_DATABASE = 1;
	static final int RELOAD_XML_FILE = 2;
	static final int RELOAD_SQL_FILE = 3;

	/**
	 * Field initializers run after the superclass constructor, so the parameters object passed to
	 * it is available here, and before the constructor body, so the page constructors can already
	 * use this field.
	 */
	private UnloadParameters _unloadParameters = (UnloadParameters) getParameters();

	/**
	 * Names of the tables of the database to unload, read when it is chosen.
	 */
	private ArrayList<String> _tableNames = new ArrayList<String>();

	/**
	 * Kept so the source page can ask the table options page to refresh when another database is
	 * chosen.
	 */
	private SQLAnyBaseWizardPageController _tableOptionsPage;
	/**
	 * Kept so the target-database page can ask the backup page to refresh.
	 */
	private SQLAnyBaseWizardPageController _backupPage;

	// 1-based page numbers returned by onWizardNext
	private int _existingPageNumber;
	/**
	 * Trace with the intro page: pages fill indexes 0 to 6, so _existingPageNumber is 7, the
	 * 1-based number of the target-database page at index 6; the backup page takes index 7, so
	 * this is 9, the slot right after it. Without the intro page each number is one lower.
	 */
	private int _newDatabasePageNumber;
	/**
	 * Set after the connect page is placed, so it is that page's 1-based number.
	 */
	private int _connectPageNumber;

	/**
	 * Shows the modal wizard for the given source database and returns what render() returns.
	 */
	static boolean showDialog(Window parent, Database database)
	{
		SCDialogSupport ds = Support.createDialogSupport(parent);

		// Read with a default of true, so the intro page shows until its checkbox turns it off.
		boolean showFirstPage = Support.getBooleanPreference(
			Support.getProfile(),
			"ShowUnloadDatabaseWizIntro",
			true);

		// Database, type, table options, file, BLOB options, existing database, backup and
		// connect pages; the intro page adds one.
		int pageCount = showFirstPage ? 9 : 8;

		ds.setDialogController(new UnloadDatabaseWizard(ds, showFirstPage, pageCount, database));
		ds.setTitle(Support.getString("UNLOAD_WIZ_WINT"));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);

		return ds.render();
	}

	UnloadDatabaseWizard(SCDialogSupport ds, boolean showFirstPage, int pageCount, Database database)
	{
		// The new database pages follow the backup page.
		super(ds, true, false, pageCount, showFirstPage ? 8 : 7, new UnloadParameters(), WIZARD_ICON);

		// Counts the slots filled so far; the order of the assignments below is the page order.
		int index = 0;
		if (showFirstPage)
		{
			// With the intro page every later page sits one index higher, which is why the page
			// numbers are taken from index rather than fixed.
			_pageControllers[index++] = new UnloadDatabaseWizIntroPage(ds);
		}
		// The source page is built before _tableOptionsPage is assigned, which is why its
		// databaseSelected checks that field for null.
		_pageControllers[index++] = new UnloadDatabaseWizFromDatabasePage(ds, database);
		_pageControllers[index++] = new UnloadDatabaseWizTypePage(ds);
		_pageControllers[index++] = _tableOptionsPage = new UnloadDatabaseWizTableOptionsPage(ds);
		_pageControllers[index++] = new UnloadDatabaseWizFilePage(ds);
		_pageControllers[index++] = new UnloadDatabaseWizBlobPage(ds);
		_pageControllers[index++] = new UnloadDatabaseWizToDatabasePage(ds);
		// Taken after the target-database page is placed, so index here is that page's 1-based
		// number.
		_existingPageNumber = index;
		_pageControllers[index++] = _backupPage = new UnloadDatabaseWizBackupPage(ds);
		// One past the backup page's 1-based number: the first page after it.
		_newDatabasePageNumber = index + 1;

		// The connect page takes the slot getNextPage() reports rather than the one right after
		// the backup page, leaving the slots from the index given to the base constructor to the
		// base class's pages.
		index = getNextPage();
		// Kept in _connectPage so the target-database page can refresh it and releaseResources can
		// drop it.
		_pageControllers[index++] = _connectPage = new UnloadDatabaseWizConnectPage(ds);
		_connectPageNumber = index;
	}

	/**
	 * Both databases are let go for the utility and taken back afterwards; the connect request
	 * counts only if the unload succeeded.
	 */
	public boolean deploy()
	{
		int reloadType = _unloadParameters.reloadType;
		// File reload types never connect; reloadType <= 1 admits only the new and existing
		// database targets.
		boolean connect = _unloadParameters.connect && reloadType <= RELOAD_EXISTING_DATABASE;

		// The source is always released for the utility; the target only when the unload writes
		// into an existing database.
		_unloadParameters.fromDB.beginDeploy(getJDialog());
		if (reloadType == RELOAD_EXISTING_DATABASE)
		{
			_unloadParameters.toDB.beginDeploy(getJDialog());
		}
		// Runs the unload with the collected parameters and reports whether it succeeded.
		boolean wasSuccessful = UtilityMessagesDialog.showDialog(getJDialog(), _unloadParameters);
		// The source is taken back without a new connection, whatever the outcome.
		_unloadParameters.fromDB.endDeploy(getJDialog(), false, null);
		if (reloadType == RELOAD_EXISTING_DATABASE)
		{
			// The target is reconnected under the chosen name only when connecting was asked for
			// and the unload succeeded.
			_unloadParameters.toDB.endDeploy(getJDialog(), connect && wasSuccessful, _unloadParameters.connectDatabaseName);
		}
		// On failure no new-database connection is made and false is returned.
		if (!wasSuccessful)
		{
			return false;
		}

		if (connect && reloadType == RELOAD_NEW_DATABASE)
		{
			// A new database is connected only after a successful unload, with connection info
			// built from the name entered on the connect page.
			Support.connect(getJDialog(), createNewDatabaseConnectionInfo(_unloadParameters.connectDatabaseName), false, true, null);
		}

		return Support.closeOnSuccess(_dialogSupport, wasSuccessful);
	}

	public boolean cancel()
	{
		// Releases both the source and the target description, whichever reload type was chosen.
		_unloadParameters.fromDB.release(getJDialog());
		_unloadParameters.toDB.release(getJDialog());
		return true;
	}

	public void releaseResources()
	{
		// The page references are dropped before the superclass call.
		_unloadParameters = null;
		_tableOptionsPage = null;
		_backupPage = null;
		_connectPage = null;

		super.releaseResources();
	}


	/**
	 * Static, since it uses no wizard state, only the profile preference written in its deploy().
	 */
	static class UnloadDatabaseWizIntroPage
	extends SQLAnyBaseWizardPageController
	{
		SybCheckBox doNotShowAgainCheckBox;

		UnloadDatabaseWizIntroPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("UNLOAD_WIZ_TITLE_INTRO"),
			      Support.getString("UNLOAD_WIZ_DESCR_INTRO"));

			SybMultiLineLabel introTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_INTRO"));
			_panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			doNotShowAgainCheckBox =
				new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
			_panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		}

		public boolean deploy()
		{
			// Stores the opposite of the checkbox: checking it stores false, so the next
			// showDialog builds eight pages without this one.
			Support.setBooleanPreference(Support.getProfile(), "ShowUnloadDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
			return true;
		}
	}


	/**
	 * An inner class, so it can hand the wizard's fromDB to its base class and fill the shared
	 * parameters.
	 */
	class UnloadDatabaseWizFromDatabasePage
	extends CommonWizOpenDatabasePage
	{
		UnloadDatabaseWizFromDatabasePage(SCDialogSupport ds, Database currDatabase)
		{
			super(ds,
			      WIZARD_ICON,
			      "UNLOAD_WIZ_TITLE_FROM_ULDB",
			      "UNLOAD_WIZ_DESCR_FROM_ULDB",
			      "UNLOAD_WIZ_SENT_SELECT_FROM_DB",
			      "UNLOAD_WIZ_EXIST_DB_INFO_WINT",
			      GUI_NO_NEW_DATABASE,
			      32,
			      currDatabase,
			      _unloadParameters.fromDB);
		}

		/**
		 * Reads the table names while the database is still connected.
		 */
		protected void databaseSelected(Database db)
		{
			// The name and the table list are taken as soon as a source database is chosen.
			_unloadParameters.fromDatabaseName = db.getName();
			// Null while the wizard constructor is still building pages, since this page is
			// created before the table options page.
			if (_tableOptionsPage != null)
			{
				_tableOptionsPage.setRefresh();
			}
			// Cleared first so no names of a previously chosen database remain; after a
			// SQLException the list holds only the names read before it.
			_tableNames.clear();
			try
			{
				TableSet tables = db.getTables();
				tables.open();
				try
				{
					while (tables.hasNext())
					{
						_tableNames.add(tables.next().getName());
					}
				}
				finally
				{
					// The set is closed even when reading fails.
					tables.close();
				}
			}
			catch (SQLException e)
			{
				Support.handleSQLException(getJDialog(), e, db, Support.getString("TABLE_ERRM_LOAD_SET_FAILED"));
			}
		}
	}


	class UnloadDatabaseWizTypePage
	extends SQLAnyBaseWizardPageController
	{
		/**
		 * Indexed by reload type, not by display order.
		 */
		SybRadioButton[] typeRadioButtons = new SybRadioButton[4];

		UnloadDatabaseWizTypePage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("UNLOAD_WIZ_TITLE_TYPE"),
			      Support.getString("UNLOAD_WIZ_DESCR_TYPE"),
			      32);

			int row = 0;
			_panel.add(new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_RELOAD_TYPE")), 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			// in the order of the reload types 2, 3, 0, 1
			String[] keys = { "RELOAD_FILE", "RELOAD_SQL", "NEW_DATABASE", "EXISTING_DATABASE" };
			// Maps display position to reload type: the first button, XML file, is stored at index
			// 2 and the third, new database, at index 0.
			int[] types = { RELOAD_XML_FILE, RELOAD_SQL_FILE, RELOAD_NEW_DATABASE, RELOAD_EXISTING_DATABASE };
			for (int i = 0; i < keys.length; i++)
			{
				SybRadioButton radioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_" + keys[i]));
				typeRadioButtons[types[i]] = radioButton;
				_panel.add(radioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
				_panel.add(new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_" + keys[i])), 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			}
			// Grouped so only one type is selected at a time; XML file is the default.
			SQLAnyButtonGroup.createButtonGroup(typeRadioButtons);
			typeRadioButtons[RELOAD_XML_FILE].setSelected(true);

			_panel.add(Box.createGlue(), 1, row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}

		public boolean verify()
		{
			// The index of the selected button becomes the reload type, e.g. the new database
			// button at index 0 stores 0.
			for (int type = 0; type < typeRadioButtons.length; type++)
			{
				if (typeRadioButtons[type].isSelected())
				{
					_unloadParameters.reloadType = type;
				}
			}
			return true;
		}
	}


	class UnloadDatabaseWizTableOptionsPage
	extends SQLAnyBaseWizardPageController
	implements ItemListener, ActionListener, ListSelectionListener
	{
		SybRadioButton structureAndDataRadioButton;
		SybRadioButton structureOnlyRadioButton;
		SybRadioButton dataOnlyRadioButton;
		SybRadioButton allTablesRadioButton;
		SybRadioButton selectedTablesRadioButton;
		SQLAnyList availableTablesList = new SQLAnyList();
		SQLAnyList selectedTablesList = new SQLAnyList();
		SybButton addButton;
		SybButton addAllButton;
		SybButton removeButton;
		SybButton removeAllButton;

		/**
		 * The table names the lists were filled with.
		 */
		private ArrayList<String> _listedTableNames;

		UnloadDatabaseWizTableOptionsPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("UNLOAD_WIZ_TITLE_TOPTIONS"),
			      Support.getString("UNLOAD_WIZ_DESCR_TOPTIONS"),
			      32);

			int row = 0;
			_panel.add(new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA")), 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			structureAndDataRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA"));
			structureOnlyRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_STRUCTURE_ONLY"));
			dataOnlyRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_DATA_ONLY"));
			// Structure and data is selected by default, so both flags in verify() stay true
			// unless the user changes it.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { structureAndDataRadioButton, structureOnlyRadioButton, dataOnlyRadioButton });
			_panel.add(structureAndDataRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(structureOnlyRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(dataOnlyRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_TABLES")), 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			allTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS"));
			selectedTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES"));
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { allTablesRadioButton, selectedTablesRadioButton });
			_panel.add(allTablesRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(selectedTablesRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			// available tables, the four buttons, selected tables
			SQLAnyGridBagPanel subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			subPanel.add(new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_AVAILABLE_TABLES")), 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_SELECTED_TABLES")), 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			availableTablesList.getScrollPane().setPreferredSize(new Dimension(150, 120));
			selectedTablesList.getScrollPane().setPreferredSize(new Dimension(150, 120));
			subPanel.add(availableTablesList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			SQLAnyGridBagPanel buttonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			addButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_ADD_ARROWS"));
			addAllButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS"));
			removeButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_REMOVE_ARROWS"));
			removeAllButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS"));
			SybButton[] buttons = { addButton, addAllButton, removeButton, removeAllButton };
			for (int i = 0; i < buttons.length; i++)
			{
				buttonPanel.add(buttons[i], 0, i, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
				buttons[i].addActionListener(this);
			}
			subPanel.add(buttonPanel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(selectedTablesList.getScrollPane(), 2, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(subPanel, 1, row++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

			// Defaults are set before the listeners are added, so these selections do not call
			// enableComponents.
			structureAndDataRadioButton.setSelected(true);
			allTablesRadioButton.setSelected(true);
			allTablesRadioButton.addItemListener(this);
			selectedTablesRadioButton.addItemListener(this);
			availableTablesList.addListSelectionListener(this);
			selectedTablesList.addListSelectionListener(this);
		}

		/**
		 * Lists the tables of the chosen database, all of them available, when it differs from
		 * the one listed before.
		 */
		public void refresh()
		{
			// The first call compares with null, which is never equal, so the lists are filled; an
			// unchanged database keeps the user's choice of tables.
			if (_tableNames.equals(_listedTableNames))
			{
				return;
			}
			// A copy, because _tableNames is cleared and refilled when another database is chosen.
			_listedTableNames = new ArrayList<String>(_tableNames);
			availableTablesList.clear();
			// A new table list starts with nothing in the selected list.
			selectedTablesList.clear();
			for (String name : _tableNames)
			{
				availableTablesList.addItem(new SQLAnyIconTextData(Constants.ICON_TABLE, name));
			}
		}

		public void enableComponents()
		{
			// The lists and buttons work only in selected-tables mode; there, proceeding needs at
			// least one table in the selected list, while all-tables mode can always proceed.
			boolean selected = selectedTablesRadioButton.isSelected();
			availableTablesList.setEnabled(selected);
			selectedTablesList.setEnabled(selected);
			// Add and remove need a highlighted item; add all and remove all need a non-empty
			// source list.
			addButton.setEnabled(selected && availableTablesList.getSelectedIndices().length > 0);
			addAllButton.setEnabled(selected && availableTablesList.getItemCount() > 0);
			removeButton.setEnabled(selected && selectedTablesList.getSelectedIndices().length > 0);
			removeAllButton.setEnabled(selected && selectedTablesList.getItemCount() > 0);
			setProceedButtonsEnabled(!selected || selectedTablesList.getItemCount() > 0);
		}

		public boolean verify()
		{
			// Structure is unloaded unless data only is chosen, and data unless structure only is
			// chosen, so structure and data sets both flags.
			_unloadParameters.unloadStructure = !dataOnlyRadioButton.isSelected();
			_unloadParameters.unloadData = !structureOnlyRadioButton.isSelected();
			if (allTablesRadioButton.isSelected())
			{
				// Null stands for all tables.
				_unloadParameters.tables = null;
			}
			else
			{
				StringBuilder tables = new StringBuilder();
				for (int i = 0; i < selectedTablesList.getItemCount(); i++)
				{
					// Names are joined with commas and no blanks, e.g. T1 and T2 become "T1,T2".
					tables.append(i > 0 ? "," : "").append(selectedTablesList.getTextAt(i));
				}
				_unloadParameters.tables = tables.toString();
			}
			return true;
		}

		/**
		 * The reload type chosen decides the next page.
		 */
		public int onWizardNext()
		{
			// -1 from the base check keeps the wizard on this page.
			if (super.onWizardNext() == -1)
			{
				return -1;
			}
			switch (_unloadParameters.reloadType)
			{
				// The database targets jump past the file and BLOB pages; the file types return 0,
				// as other pages here do when they keep the normal order.
				case RELOAD_NEW_DATABASE:
					return _newDatabasePageNumber;
				case RELOAD_EXISTING_DATABASE:
					return _existingPageNumber;
				default:
					return 0;
			}
		}

		public void releaseResources()
		{
			// Each of the eight listeners added in the constructor is removed before the base
			// class releases the page.
			addButton.removeActionListener(this);
			addAllButton.removeActionListener(this);
			removeButton.removeActionListener(this);
			removeAllButton.removeActionListener(this);
			allTablesRadioButton.removeItemListener(this);
			selectedTablesRadioButton.removeItemListener(this);
			availableTablesList.removeListSelectionListener(this);
			selectedTablesList.removeListSelectionListener(this);
			super.releaseResources();
		}

		/**
		 * Moves the chosen tables from one list to the other.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Object source = e.getSource();
			// Add and add all move from the available list to the selected list; remove and remove
			// all move the other way.
			SQLAnyList from = (source == addButton || source == addAllButton) ? availableTablesList : selectedTablesList;
			SQLAnyList to = from == availableTablesList ? selectedTablesList : availableTablesList;
			int[] indexes = from.getSelectedIndices();
			// The All buttons act on every item, whatever is highlighted.
			if (source == addAllButton || source == removeAllButton)
			{
				indexes = new int[from.getItemCount()];
				for (int i = 0; i < indexes.length; i++) indexes[i] = i;
			}
			for (int i = 0; i < indexes.length; i++)
			{
				// Items are copied first, while the indexes still point at the right entries.
				to.addItem(new SQLAnyIconTextData(Constants.ICON_TABLE, from.getTextAt(indexes[i])));
			}
			// from the highest index down, so the earlier indexes stay in place
			for (int i = indexes.length - 1; i >= 0; i--)
			{
				// E.g. for indexes 1 and 3, item 3 goes first; removing item 1 first would shift
				// the old item 3 to index 2.
				from.removeItem(indexes[i]);
			}
			// The lists changed, so the buttons and the proceed state are recomputed.
			enableComponents();
		}

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

		public void valueChanged(ListSelectionEvent e)
		{
			enableComponents();
		}
	}


	/**
	 * Serves both file reload types; refresh() switches its file filter, extension and proceed
	 * buttons by type.
	 */
	class UnloadDatabaseWizFilePage
	extends SQLAnyBaseWizardPageController
	implements DocumentListener
	{
		/**
		 * Starts set up for XML; refresh() switches it to SQL when that type was chosen.
		 */
		SQLAnyFileNameEditor reloadFileNameEditor = new SQLAnyFileNameEditor(
			Support.getString("UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME"),
			3,
			32L,
			"xml");

		UnloadDatabaseWizFilePage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("UNLOAD_WIZ_TITLE_XMLFILE"),
			      Support.getString("UNLOAD_WIZ_DESCR_XMLFILE"),
			      32);

			_panel.add(new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_RELOAD_FILE_NAME")), 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			reloadFileNameEditor.getTextField().setPreferredWidth(400);
			SybLabel reloadFileNameTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME"));
			reloadFileNameTextLabel.setLabelFor(reloadFileNameEditor.getTextField());
			_panel.add(reloadFileNameTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(reloadFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			reloadFileNameEditor.setDialogSupport(_dialogSupport);
			reloadFileNameEditor.addDocumentListener(this);
		}

		public String getQuickWizardPageDescription()
		{
			// The description follows the reload type, so one page serves both file types.
			return Support.getString(_unloadParameters.reloadType == RELOAD_SQL_FILE ? "UNLOAD_WIZ_DESCR_SQLFILE" : "UNLOAD_WIZ_DESCR_XMLFILE");
		}

		/**
		 * A SQL file is the last page; an XML file has its BLOB options next.
		 */
		public void refresh()
		{
			boolean sql = _unloadParameters.reloadType == RELOAD_SQL_FILE;
			reloadFileNameEditor.setConnectionLocal(true);
			reloadFileNameEditor.setFileFilter(sql ? 64L : 32L);
			reloadFileNameEditor.setDefaultExtension(sql ? "sql" : "xml");
			setProceedButtonMask(sql ? 16777280 : 32);
		}

		public void enableComponents()
		{
			// Proceeding needs a file name that is not blank.
			setProceedButtonsEnabled(reloadFileNameEditor.getFileName().trim().length() > 0);
		}

		public boolean verify()
		{
			// verifyOutputFile returns null for a name it rejects; the error key passed in depends
			// on the file type.
			String verified = verifyOutputFile(reloadFileNameEditor.getFileName().trim(), false, false,
				_unloadParameters.reloadType == RELOAD_SQL_FILE ? "ERRM_INVALID_SQL_FILE" : "ERRM_INVALID_XML_FILE");
			if (verified == null)
			{
				reloadFileNameEditor.getTextField().requestFocusInWindow();
				return false;
			}
			// The name returned by the check is stored, not the raw text.
			_unloadParameters.reloadFileName = verified;
			return true;
		}

		public void releaseResources()
		{
			reloadFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}

		public void changedUpdate(DocumentEvent e) { enableComponents(); }
		public void insertUpdate(DocumentEvent e) { enableComponents(); }
		/**
		 * Every edit of the file name re-runs enableComponents.
		 */
		public void removeUpdate(DocumentEvent e) { enableComponents(); }
	}


	class UnloadDatabaseWizBlobPage
	extends SQLAnyBaseWizardPageController
	{
		SQLAnyTextField blobSizeTextField = new SQLAnyTextField();
		SQLAnyFileNameEditor blobDirectoryEditor;

		UnloadDatabaseWizBlobPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("UNLOAD_WIZ_TITLE_BOPTIONS"),
			      Support.getString("UNLOAD_WIZ_DESCR_BOPTIONS"),
			      16777280);

			blobSizeTextField.setPreferredWidth(100);
			// Shows the size the parameters object starts with.
			blobSizeTextField.setText(String.valueOf(_unloadParameters.blobSize));
			SybLabel blobSizeTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_QUES_BLOB_SIZE"));
			blobSizeTextLabel.setLabelFor(blobSizeTextField);
			_panel.add(blobSizeTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(blobSizeTextField, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

			blobDirectoryEditor = new SQLAnyFileNameEditor((byte) 2, Support.getString("UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME"), 3);
			blobDirectoryEditor.getTextField().setPreferredWidth(400);
			blobDirectoryEditor.setDialogSupport(_dialogSupport);
			SybLabel blobDirectoryTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_QUES_BLOB_DIR"));
			blobDirectoryTextLabel.setLabelFor(blobDirectoryEditor.getTextField());
			_panel.add(blobDirectoryTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(blobDirectoryEditor, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(new SybLabel(Support.getString("UNLOAD_WIZ_SENT_FINISH")), 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
		}

		public String getQuickWizardPageDescription()
		{
			return MessageText.format(Support.getString("UNLOAD_WIZ_DESCR_BOPTIONS"),
				new Object[] { SQLAnyUtils.getFileFromPath(_unloadParameters.reloadFileName) });
		}

		/**
		 * The oversized data goes beside the reload file unless another directory is given.
		 */
		public void refresh()
		{
			// Only a blank field is filled, so a directory typed earlier survives a return to this
			// page.
			if (blobDirectoryEditor.getFileName().trim().length() == 0)
			{
				blobDirectoryEditor.setFileName(SQLAnyUtils.getDirectoryFromPath(_unloadParameters.reloadFileName));
			}
		}

		public boolean verify()
		{
			int blobSize;
			try
			{
				blobSize = Integer.parseInt(blobSizeTextField.getText().trim());
			}
			catch (NumberFormatException e)
			{
				// Non-numeric text becomes -1, so it takes the same error path as a negative size;
				// 0 is accepted.
				blobSize = -1;
			}
			if (blobSize < 0)
			{
				Support.showError(getJDialog(), Support.getString("UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE"));
				blobSizeTextField.requestFocusInWindow();
				return false;
			}
			String directoryName = blobDirectoryEditor.getFileName().trim();
			// The directory must be absolute and exist: a relative name such as "blobs" is
			// rejected even if it exists under the working directory.
			if (!new File(directoryName).isAbsolute() || !SQLAnyUtils.isExistingDirectory(directoryName))
			{
				Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_DIRECTORY_DO_NOT_EXIST"), new Object[] { directoryName }));
				blobDirectoryEditor.getTextField().requestFocusInWindow();
				return false;
			}
			// Both values are stored only after both checks pass.
			_unloadParameters.blobSize = blobSize;
			_unloadParameters.blobDirectory = directoryName;
			return true;
		}
	}


	class UnloadDatabaseWizToDatabasePage
	extends CommonWizOpenDatabasePage
	{
		UnloadDatabaseWizToDatabasePage(SCDialogSupport ds)
		{
			// No database is given in advance; the shared toDB describes the target.
			super(ds,
			      WIZARD_ICON,
			      "UNLOAD_WIZ_TITLE_EXISTDBF",
			      "UNLOAD_WIZ_DESCR_EXISTDBF",
			      "UNLOAD_WIZ_QUEM_EXISTING_DATABASE",
			      "UNLOAD_WIZ_EXIST_TO_DB_INFO_WINT",
			      GUI_NO_NEW_DATABASE,
			      32,
			      null,
			      _unloadParameters.toDB);
		}

		protected void databaseSelected(Database db)
		{
			// The target's file name is what the backup page backs up.
			_unloadParameters.toDatabaseName = db.getName();
			_unloadParameters.databaseFileName = db.getFileName();
		}

		public int onWizardNext()
		{
			if (super.onWizardNext() == -1)
			{
				return -1;
			}
			// No check when the source file name is unknown; otherwise names that differ only in
			// case count as the same file, e.g. data.db and DATA.DB.
			String from = _unloadParameters.fromDB.databaseFileName;
			if (from != null && from.equalsIgnoreCase(_unloadParameters.toDB.databaseFileName))
			{
				Support.showError(getJDialog(), Support.getString("UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE"));
				return -1;
			}
			// The backup and connect pages read the target name and file set above, so they are
			// told to rebuild.
			_backupPage.setRefresh();
			_connectPage.setRefresh();
			return 0;
		}
	}


	class UnloadDatabaseWizBackupPage
	extends WizBackupPage
	{
		UnloadDatabaseWizBackupPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("UNLOAD_WIZ_TITLE_BACKUPDB"),
			      Support.getString("UNLOAD_WIZ_DESCR_BACKUPDB"),
			      "UNLOAD_WIZ_SENT_BACKUP_DATABASE");
		}

		/**
		 * The target database is backed up, since the reload writes into it.
		 */
		protected String getDatabaseFileName()
		{
			return _unloadParameters.databaseFileName;
		}

		protected void deploy(String backupFileName)
		{
			// The backup file name chosen on the page is kept for the unload.
			_unloadParameters.backupFile = backupFileName;
		}

		public void enableComponents()
		{
			super.enableComponents();
			// Set after the base class's own update, so this mask replaces any mask set there.
			setProceedButtonMask(16777312);
		}

		public int onWizardNext()
		{
			if (super.onWizardNext() == -1)
			{
				return -1;
			}
			// Goes straight to the connect page, past the new database pages placed after this
			// one.
			return _connectPageNumber;
		}
	}


	class UnloadDatabaseWizConnectPage
	extends SQLAnyBaseWizardPageController
	implements ItemListener, DocumentListener
	{
		SybCheckBox connectCheckBox;
		SybLabel databaseNameTextLabel;
		LimitedTextField databaseNameTextField;

		UnloadDatabaseWizConnectPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("UNLOAD_WIZ_TITLE_CONNECT"),
			      Support.getString("UNLOAD_WIZ_DESCR_CONNECT"),
			      16777280);

			_panel.add(new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_CONNECT")), 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			connectCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_CONNECT"));
			_panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// Limited to 32 characters, matching the truncation in refresh().
			databaseNameTextField = new LimitedTextField(32, LimitedTextField.LIMIT_PARM);
			databaseNameTextField.setPreferredWidth(200);
			databaseNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
			databaseNameTextLabel.setLabelFor(databaseNameTextField);
			_panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(databaseNameTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(new SybLabel(Support.getString("UNLOAD_WIZ_SENT_FINISH")), 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			connectCheckBox.setSelected(true);
			connectCheckBox.addItemListener(this);
			databaseNameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * A new database is named after its file; an existing one keeps its name. At most 32
		 * characters are kept.
		 */
		public void refresh()
		{
			// A new database takes its name from the target file name through
			// getFileWithoutExtensionFromPath; an existing one reuses the target's name.
			String databaseName = _unloadParameters.reloadType == RELOAD_NEW_DATABASE
				? SQLAnyUtils.getFileWithoutExtensionFromPath(_unloadParameters.databaseFileName)
				: _unloadParameters.toDatabaseName;
			if (databaseName != null && databaseName.length() > 32)
			{
				// E.g. a 40-character name keeps its first 32 characters.
				databaseName = databaseName.substring(0, 32);
			}
			databaseNameTextField.setText(databaseName);
		}

		public void enableComponents()
		{
			boolean isConnectSelected = connectCheckBox.isSelected();
			databaseNameTextLabel.setEnabled(isConnectSelected);
			databaseNameTextField.setEnabled(isConnectSelected);
			// Unchecked, the wizard can always proceed; checked, it needs a name that is not
			// blank.
			setProceedButtonsEnabled(!isConnectSelected || databaseNameTextField.getText().trim().length() > 0);
		}

		public boolean deploy()
		{
			_unloadParameters.connect = connectCheckBox.isSelected();
			// The name is trimmed, and null when not connecting; the wizard's deploy() reads both
			// values.
			_unloadParameters.connectDatabaseName = _unloadParameters.connect ? databaseNameTextField.getText().trim() : null;
			return true;
		}

		public void releaseResources()
		{
			connectCheckBox.removeItemListener(this);
			databaseNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		public void itemStateChanged(ItemEvent e) { enableComponents(); }
		public void changedUpdate(DocumentEvent e) { enableComponents(); }
		public void insertUpdate(DocumentEvent e) { enableComponents(); }
		public void removeUpdate(DocumentEvent e) { enableComponents(); }
	}
}
