/*
 * Shows a modal dialog that duplicates a table under a new name typed by the user. showDialog
 * builds the dialog support and installs this controller, whose single page fills the name field
 * with a generated copy name. The page keeps OK enabled only while the trimmed name is non-empty.
 * deploy copies the table, attaches it to the database, creates it, registers it with the table
 * set and puts the resulting TableBO in the caller's ObjectRef.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.Window;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Controller of the the Table Duplicate dialog.
 *
 */

class TableDuplicateDialog extends SQLAnyBaseDialogController
{
	static boolean showDialog(Window owner, TableBO tableBO, DatabaseBO databaseBO, ObjectRef ref)
	{
		SCDialogSupport ds = Support.createDialogSupport(owner);

		String wint = "TABLE_DUP_DLG_WINT_TABLE";

		try
		{
			// Building the controller also builds its page, which reads the table set and
			// generates the copy name, so it can throw; in that case the error is shown and the
			// dialog is never rendered.
			ds.setDialogController(new TableDuplicateDialog(ds, tableBO, databaseBO, ref));
		}
		catch(SQLAnyException e)
		{
			Support.handleSQLAnyException(owner, e, databaseBO.getDatabase());
			return false;
		}

		ds.setTitle(Support.getString(wint));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);

		// The caller's ref.object is assigned only by a successful deploy, so it is meaningful
		// only when this returns true.
		return ds.render();
	}

	TableDuplicateDialog(SCDialogSupport ds, TableBO tableBO, DatabaseBO databaseBO, ObjectRef ref) throws SQLAnyException
	{
		super(ds, new SCPageController[1]);

		_tableBO = tableBO;
		_table = tableBO.getTable();
		_databaseBO = databaseBO;
		_database = databaseBO.getDatabase();
		_ref = ref;

		// The page is built after every field is assigned because its initialisation reads
		// _databaseBO, _table and _tableBO.
		_pageControllers[0] = new TableDuplicateDialogPage(ds, new TableDuplicateDialogPageGO());
	}



	public void releaseResources()
	{
		_tableBO= null;
		_table = null;
		_databaseBO = null;
		_database = null;
		_ref = null;
		super.releaseResources();
	}

	//
	// The page controller
	//

	class TableDuplicateDialogPage
	extends SQLAnyBasePageController
	implements DocumentListener
	{
		private TableDuplicateDialogPageGO _go;

		TableDuplicateDialogPage(SCDialogSupport ds, TableDuplicateDialogPageGO go) throws SQLAnyException
		{
			super(ds, go);
			_go = go;
			_init();
		}

		private void _init() throws SQLAnyException
		{
			TableSetBO tableSetBO = _databaseBO.getTableSetBO();
			String name = _table.getName();

			_go.tableIconLabel.setIcon(_tableBO.getLargeImage());
			_go.originalNameLabel.setText(name);
			// The first suggested name comes from the table set, given the original name, a
			// localized suffix and the argument 1.
			_go.copyNameTextField.setText(tableSetBO.generateCopyName(
				1, name, Support.getString("SUBT_COPY_SUFFIX")));

			// The listener is added after setText, so filling in the initial name does not go
			// through it.
			_go.copyNameTextField.getDocument().addDocumentListener(this);
		}

		public void enableComponents()
		{
			// For example, "   " trims to length 0 and disables OK, while " T_copy " trims to
			// "T_copy" and enables it.
			setOkButtonEnabled(_go.copyNameTextField.getText().trim().length() > 0);
		}

		public boolean deploy()
		{
			try
			{
				Table table = _table.duplicate();
				table.setDatabase(_database);
				// The name is trimmed the same way enableComponents checks it, so a name that
				// passed the check is never empty here.
				table.setName(_go.copyNameTextField.getText().trim());
				table.create();

					//
					// Prepare the data to be returned to the calling plug-in
					//

				TableBO tableBO = _databaseBO.getTableSetBO().addToAll(table);

				_ref.object = tableBO;

				return true;
			}
			catch(SQLException e)
			{
				// On failure the error is shown and false is returned, leaving _ref untouched.
				Support.showSQLException(getJDialog(), e,
					Support.getString("TABLE_ERRM_CREATE_FAILED") );
			}

			return false;
		}

		public void releaseResources()
		{
			// The listener is removed before _go is cleared, because reaching the document needs
			// _go.
			_go.copyNameTextField.getDocument().removeDocumentListener(this);
			_go = null;
			super.releaseResources();
		}

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}
	}

	//
	// Fields
	//

	private TableBO _tableBO;
	private Table _table;
	private DatabaseBO _databaseBO;
	private Database _database;

	private ObjectRef _ref;
}
