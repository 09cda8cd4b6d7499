/*
 * Drives the modal table properties dialog. A static entry point builds a controller with a
 * General page and a Columns page. The controller wraps the session in a pending change on the
 * table: the constructor opens it, and deploy later commits it or cancel discards it. The General
 * page edits the name and stores the synchronization type as a name suffix. Its deploy saves the
 * previous name in the shared _nameCache so that the controller's deploy can restore it if a
 * commit is declined or fails.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//-------------------------------------------------------------------------
/*package*/
class TableProperties extends SQLAnyBasePropertiesDialogController {
	private static final String STR_SPACE = " ";

	private static final String STR_COMMA_SPACE = ", ";

	/**
	 * If building the controller throws, the error is reported and false is returned without
	 * showing anything; otherwise the result of rendering the modal dialog is returned.
	 */
	static boolean showDialog(Window parent, TableBO tableBO) {
		SCDialogSupport ds = Support.createDialogSupport(parent);

		Table table = tableBO.getTable();
		table.getDatabase();
		String resource = "TABLE_PROP_WINT_TABLE";
		// Sizes the page controller array, so it must equal the number of pages the constructor
		// fills in.
		int pageCount = 2;

		try {
			ds.setDialogController(new TableProperties(ds, tableBO, pageCount));
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e, table.getDatabase());
			return false;
		}
		ds.setTitle(MessageText.format(Support.getString(resource), new Object[]
		{ tableBO.getDisplayName() }));

		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setModal(true);

		return ds.render();
	}

	// ---------------------------------------------------------------------
	private TableBO						_tableBO;
	private Table							_table;
	private DatabaseBO				_databaseBO;
	private Database					_database;
	private TableSetBO				_tableSetBO;

	private TablePropColumnsPage	_columnsPage;

	private String						_nameCache;
	private ArrayList<Column>			_columns;

	TableProperties(SCDialogSupport ds, TableBO tableBO, int pageCount) throws SQLAnyException {
		super(ds, new SCPageController[pageCount]);

		// init data
		_tableBO = tableBO;
		_table = tableBO.getTable();
		_databaseBO = tableBO.getTableSetBO().getDatabaseBO();
		_database = _databaseBO.getDatabase();
		_tableSetBO = _tableBO.getTableSetBO();

		// init pages
		int page = 0;
		_pageControllers[page++] = new TablePropGeneralPage(ds, new TablePropGeneralPageGO());
		_pageControllers[page++] = _columnsPage = new TablePropColumnsPage(ds, new TablePropColumnsPageGO());

		// Opens the pending modification, which the controller's deploy commits with doModify and
		// cancel discards with cancelModify.
		_table.beginModify();
	}

	// -------------------------------------------------------------------------
	public void runRefreshCmds() {
		// Runs only after a successful commit, so the tree node gets the new name and the
		// publication, table and index lists are refreshed.
		_tableBO.setDisplayName(_table.getName());

		_databaseBO.getPublicationSetBO().refresh();
		_databaseBO.getTableSetBO().refresh();
		_databaseBO.getIndexSetBO().refresh();
	}

	/**
	 * If the plain commit fails on a table that holds rows, the user is asked whether to drop the
	 * data, and a forced commit is tried on yes. Any path that does not commit puts back the name
	 * that the General page's deploy saved in _nameCache, so that deploy has to run first. A
	 * declined or failed commit still returns true; only a SQLException returns false.
	 */
	public boolean deploy() {
		try {
			if (_table.doModify()) {
				runRefreshCmds();
			} else {
				// Reached when the plain commit reports failure; an empty table gets an error
				// message instead of the prompt.
				if (!_table.isTableEmpty("")) {
					// prompt the user for dropping all the data or not
					int answer = SybOptionPane.showConfirmDialog(getJDialog(), Support
							.getString("PKEY_DROP_DATA_CONFIRM"), Support.getString("PKEY_CHANGE_TITLE"),
							JOptionPane.YES_NO_OPTION);
					if (answer == JOptionPane.YES_OPTION) { // Yes
						if (!_table.doModify(true)) {
							_table.setName(_nameCache); // set the name back the old name
							Support.showError(getJDialog(), Support.getString("TABLE_ERRM_RENAME_FAILED"));
						} else {
							runRefreshCmds();
						}
					}

					else { // No or closed
						_table.setName(_nameCache); // set the name back the old name

					}

				} else {
					_table.setName(_nameCache); // set the name back the old name
					Support.showError(getJDialog(), Support.getString("TABLE_ERRM_RENAME_FAILED"));
				}
			}
			// Clears the modified flag for every outcome above, including declined and failed
			// commits.
			clearModified();
		} catch (SQLException e) {
			Support.showSQLException(getJDialog(), e, Support.getString("TABLE_ERRM_MODIFY_FAILED"));
			return false;
		}

		// Wraps the same table in a new business object; this is reached only when no SQLException
		// was thrown.
		_tableBO = new TableBO(_tableSetBO, _table);

		return true;
	}

	public boolean cancel() {
		// Discards the modification opened in the constructor.
		_table.cancelModify();

		return true;
	}

	// -------------------------------------------------------------------------
	// Release resources.
	@Override
	public void releaseResources() {
		_tableBO = null;
		_table = null;
		_databaseBO = null;
		_database = null;
		_columnsPage = null;

		super.releaseResources();
	}

	// -------------------------------------------------------------------------
	// ********************* Page **********************
	class TablePropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener, ActionListener,
			ItemListener {
		private TablePropGeneralPageGO	_go;

		TablePropGeneralPage(SCDialogSupport ds, TablePropGeneralPageGO go) {
			super(ds, go, Support.getString("TABP_GENERAL"));

			_go = go;

			_init();
		}

		/**
		 * Fills the controls before attaching listeners, so the initial text and radio selection
		 * neither mark the page modified nor trigger the name rewriting in itemStateChanged.
		 */
		private void _init() {
			_go.tableIconLabel.setIcon(_tableBO.getLargeImage());
			_go.tableNameTextField.setText(_table.getName());
			_go.typeLabel.setText(_tableBO.getDisplayTableType(true));
			_setSyncType();
			// Hide the commit action row
			_go.commitActionTextLabel.setVisible(false);
			_go.commitActionLabel.setVisible(false);

			_refreshPrimaryKey();

			// listeners
			_go.tableNameTextField.getDocument().addDocumentListener(this);
			_go.setPrimaryKeyNowButton.addActionListener(this);
			_go.neverSync.addItemListener(this);
			_go.alwaysSync.addItemListener(this);
			_go.normalSync.addItemListener(this);
		}

		/**
		 * Chooses the radio button from the last underscore-separated token of the table's current
		 * name. For orders_nosync the tokens are orders and nosync, so never is selected; a name
		 * with no underscore or no known suffix selects normal.
		 */
		private void _setSyncType() {
			String[] tableName = _table.getName().split("_");
			if (tableName[tableName.length - 1].equals("nosync")) {
				_go.neverSync.setSelected(true);
			} else if (tableName[tableName.length - 1].equals("allsync")) {
				_go.alwaysSync.setSelected(true);
			} else {
				_go.normalSync.setSelected(true);
			}

		}

		/**
		 * Drops a trailing nosync or allsync token and joins the rest back with underscores.
		 * my_orders_nosync gives my_orders; for my_orders the last token is kept, giving my_orders
		 * again; a name with no underscore is returned as is.
		 */
		private String _getTableName(String tableName) {
			String[] s = tableName.split("_");
			String ret = "";
			if (s.length == 1) {
				return tableName;
			}
			for (int i = 0; i < s.length - 1; i++) {
				ret += s[i];
				if (i != s.length - 2)
					ret += "_";
			}
			if (!(s[s.length - 1].equals("nosync") || s[s.length - 1].equals("allsync")))
				ret += "_" + s[s.length - 1];
			return ret;
		}

		private void _refreshPrimaryKey() {
			_go.pkeyColumnsLabel.setText(_table.getDisplayPrimaryKeyColumnList());
		}

		@Override
		public void enableComponents() {
			_go.tableNameTextField.setEnabled(true);
		}

		/**
		 * Discards the pending modification while the wizard changes the key, then opens a new one
		 * whether or not the wizard succeeds. Name and sync edits live only in the text field
		 * until deploy, so they survive this step.
		 */
		private void _showSetPrimaryKeyDialog() {
			_table.cancelModify();
			if (PrimaryKeyWizard.showDialog(getJDialog(), _tableBO)) {
				_refreshPrimaryKey();
				_columnsPage._refreshColumns();
				enableComponents();
			}
			_table.beginModify();
		}

		@Override
		public boolean verify() {
			// Trimming first means a name made only of spaces counts as empty.
			if (_go.tableNameTextField.getText().trim().length() == 0) {
				Support.showError(getJDialog(), Support.getString("TABLE_ERRM_TABLE_NAME_EMPTY"));
				_go.tableNameTextField.requestFocusInWindow();

				return false;
			}
			return true;
		}

		@Override
		public boolean deploy() {
			// Saves the old name for rollback, stores the trimmed new name on the table, then
			// reselects the radio button to match it.
			_nameCache = _table.getName();
			_table.setName(_go.tableNameTextField.getText().trim());
			_setSyncType();
			return true; // let the dialog controller commit _table
		}

		@Override
		public void onInitDialog() {
			super.onInitDialog();

		}

		// Show the help from page-level help button.
		@Override
		public void showHelp(boolean forceOpen) {
			Support.showHelpIndex("HELP_UL_TABLE_PROP_GENERAL_TABLE", _dialogSupport, forceOpen);
		}

		@Override
		public void releaseResources() {
			// Listeners are removed while _go still refers to the controls, since that reference
			// is needed to remove them.
			_go.tableNameTextField.getDocument().removeDocumentListener(this);
			_go.setPrimaryKeyNowButton.removeActionListener(this);
			_go.neverSync.removeItemListener(this);
			_go.alwaysSync.removeItemListener(this);
			_go.normalSync.removeItemListener(this);
			_go = null;

			super.releaseResources();
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			setModified(true);
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();

			if (source == _go.setPrimaryKeyNowButton) {
				_showSetPrimaryKeyDialog();
			}
		}

		/**
		 * Selection and deselection events are not told apart, so both rewrite the text, and the
		 * last event fired decides the result. Because the base comes from _getTableName, the
		 * suffix is replaced rather than added twice: with orders_nosync, choosing always gives
		 * orders_allsync. Each rewrite fires the document listener and marks the page modified.
		 */
		@Override
		public void itemStateChanged(ItemEvent e) {
			Object source = e.getSource();
			String tableName = _getTableName(_go.tableNameTextField.getText().trim());
			if (source == _go.neverSync) {
				_go.tableNameTextField.setText(tableName + "_nosync");
			} else if (source == _go.alwaysSync) {
				_go.tableNameTextField.setText(tableName + "_allsync");
			} else if (source == _go.normalSync) {
				_go.tableNameTextField.setText(tableName);
			}
		}

	}

	// ********************* Page **********************
	class TablePropColumnsPage extends SQLAnyBasePropertiesPageController implements ListSelectionListener,
			MouseListener, ActionListener {
		private TablePropColumnsPageGO	_go;

		TablePropColumnsPage(SCDialogSupport ds, TablePropColumnsPageGO go) {
			super(ds, go, Support.getString("TABP_COLUMNS"));

			_go = go;

			_init();
		}

		private void _init() {
			_refreshColumns();

			_go.columnsTable.addListSelectionListener(this);
			_go.columnsTable.addMouseListener(this);
			_go.detailsButton.addActionListener(this);
		}

		/**
		 * Rebuilds the table rows and the shared _columns list together and in the same order. The
		 * first cell of each row carries its ColumnBO as user data, which _showColumnDetails reads
		 * back. If fetching fails, the error is shown and the rows added so far remain.
		 */
		private void _refreshColumns() {
			_go.columnsTable.clear();
			_columns = new ArrayList<Column>();
			try {
				Iterator columnBOs = _tableBO.getItems(2);
				while (columnBOs.hasNext()) {
					ColumnBO columnBO = (ColumnBO) columnBOs.next();
					Column column = columnBO.getColumn();

					_go.columnsTable.addRow(new Object[]
					{
							new SQLAnyIconTextUserData(columnBO.getImage(), column.getName(), columnBO),
							column.getDataType() });

					_columns.add(column);
				}
			} catch (SQLAnyException e) {
				Support.showSQLAnyException(e);
			}
		}

		@Override
		public void enableComponents() {
			// The details button can be used only while at least one row is selected.
			_go.detailsButton.setEnabled(_go.columnsTable.getSelectedRows().length > 0);
		}

		/**
		 * Opens one details dialog for each selected row, working through the rows from top to
		 * bottom.
		 */
		private void _showColumnDetails() {
			int n = _go.columnsTable.getRowCount();
			for (int i = 0; i < n; i++) {
				if (_go.columnsTable.isRowSelected(i)) {
					ColumnBO columnBO = (ColumnBO) _go.columnsTable.getUserDataAt(i, 0);
					ColumnDetailsDialog.showDialog(getJDialog(), columnBO);
				}
			}
		}

		// Show the help from page-level help button.
		@Override
		public void showHelp(boolean forceOpen) {
			Support.showHelpIndex("HELP_UL_TABLE_PROP_COLUMNS_TABLE", _dialogSupport, forceOpen);
		}

		@Override
		public void releaseResources() {
			_go.columnsTable.removeListSelectionListener(this);
			_go.columnsTable.removeMouseListener(this);
			_go.detailsButton.removeActionListener(this);
			_go.columnsTable.destroy();
			_go = null;

			super.releaseResources();
		}

		@Override
		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}

		@Override
		public void mouseClicked(MouseEvent e) {
			// A click count above one, such as a double click, opens the details; single clicks
			// only change the selection.
			if (e.getClickCount() > 1) {
				_showColumnDetails();
			}
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The details button is the only component this listener is registered on.
			_showColumnDetails();
		}
	}
}
