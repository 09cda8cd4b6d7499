/*
 * Runs a one-page modal wizard that asks for a table name and then adds a new, still-empty table
 * to the table set's tree. showDialog builds the dialog support, installs a TableWizard controller
 * and renders the dialog. The constructor creates the Table object shared by the wizard and its
 * inner name page. The page's verify step rejects names already in the set and writes the accepted
 * name into that Table. When the wizard completes, deploy wraps the named Table in a TableBO, adds
 * it to the set, selects it in the tree and gives its editor focus.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.Table;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//-----------------------------------------------------------------------------
/**
 *	A dialog used to guide the user through the steps of creating
 *	a single <code>Table</code> object.
 */
//-----------------------------------------------------------------------------
class TableWizard
extends SQLAnyBaseWizardDialogController
{
	//-------------------------------------------------------------------------
	//                             Static Methods
	//-------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------
	/**
	 *	Shows the table wizard...
	 */
	//-------------------------------------------------------------------------
	static boolean showDialog(
		Window parent,
		TableSetBO tableSetBO,
		boolean createGblTemp)
	{
		SCDialogSupport ds = Support.createDialogSupport(parent);
		Database database = tableSetBO.getTables().getDatabase();
		
		// The constructor sizes its page array from this count and fills one slot per page it
		// creates, so the count must match the number of pages added there; today that is just the
		// name page.
		int pageCount = 1;

		// If building the wizard or its page throws, the error is reported against the database
		// and the dialog is never shown, so the caller gets false.
		try
		{
			ds.setDialogController(
				new TableWizard(ds, tableSetBO, pageCount));
		}
		catch (SQLAnyException sqle)
		{
			Support.handleSQLAnyException(parent, sqle, database);
			return false;
		}

		ds.setTitle(Support.getString("TABLE_WIZ_WINT_TABLE"));
        ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);
		
		// The wizard's result is whatever render returns for this modal dialog, so callers learn
		// only after the user has finished or cancelled.
		return ds.render();
	}

	//-------------------------------------------------------------------------
	/**
	 *	Constructs this dialog.
	 */
	//-------------------------------------------------------------------------
	TableWizard(
		SCDialogSupport ds,
		TableSetBO tableSetBO,
		int pageCount)
	throws SQLAnyException
	{
		// The array passed up is empty here and is filled below through _pageControllers, one page
		// per index starting at 0.
		super(ds, new SCPageController[pageCount]);

		_tableSetBO = tableSetBO;
		_databaseBO = tableSetBO.getDatabaseBO();
		_database = tableSetBO.getTables().getDatabase();
		// The table is created unnamed and stays outside the set; only verify gives it a name and
		// only deploy adds it to the tree.
		_table = new Table(_database);
		
		int pageIndex = 0;
		
		_pageControllers[pageIndex++] =
			new TableWizNamePage(ds);
	}
	
	//-------------------------------------------------------------------------
	/**
	 *	Called when the wizard completes.
	 */
	//-------------------------------------------------------------------------
	public boolean deploy()
	{
		// Build the table object...
		TableBO tableBO = new TableBO(_tableSetBO, _table);
		// The item must be added before the tree selection below, because selectTreeItem looks the
		// new entry up by its display name.
		_tableSetBO.addItem(tableBO, true);
		try
		{
			_tableSetBO.selectTreeItem(tableBO.getDisplayName());
			// After selection, focus moves to the table editor of the new item so the user can
			// start defining columns straight away.
			ULTableEditor tableEditor = tableBO.getTableEditorPanel().getTableEditor();
			tableEditor.requestFocus();
		}
		catch (SQLAnyException sqle)
		{
			// If selecting or focusing fails, the new TableBO has already been added to the set;
			// only the return value becomes false.
			Support.showSQLAnyException(getJDialog(), sqle);
			return false;
		}
		return true;
	}
	
	//-------------------------------------------------------------------------
	/**
	 *	Clears the references held by this object 
	 *	and then calls the super case.
	 */
	//-------------------------------------------------------------------------
	public void releaseResources()
	{
		// Dropping these references lets the table set, database and unfinished table be collected
		// once the dialog is gone.
		_tableSetBO = null;
		_databaseBO = null;
		_database = null;
		_table = null;
		super.releaseResources();
	}
	
	//-------------------------------------------------------------------------
	//                        Wizard Page Controllers
	//-------------------------------------------------------------------------

	//-------------------------------------------------------------------------
	/**
	 *	This class defines and manages the Name page 
	 *	of the <code>TableWizard</code>.
	 */
	//-------------------------------------------------------------------------
	class TableWizNamePage
	extends SQLAnyBaseWizardPageController
	implements DocumentListener
	{
		//---------------------------------------------------------------------
		//                               Fields
		//---------------------------------------------------------------------

		SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel();
		/**
		 * The text field is created in the constructor before _init runs, because _init attaches
		 * the document listener to it.
		 */
		SQLAnyTextField nameTextField;

		//---------------------------------------------------------------------
		//                      Construction Methods
		//---------------------------------------------------------------------

		TableWizNamePage(
			SCDialogSupport ds)
		throws SQLAnyException
		{
			super(ds, WIZARD_ICON, Support.getString(
				"TABLE_WIZ_TITLE_NAME"), Support.getString(
				"TABLE_WIZ_DESCR_NAME"), 
				16777280);

			// Add the components to the panel...
			_panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, 
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
					   SQLAnyPanelConstants.INSETS, 0, 0);

			nameTextField = new SQLAnyTextField();
			nameTextField.setPreferredWidth(400);
			SybLabel nameTextLabel = 
				new SybLabel(Support.getString("TABLE_WIZ_QUEM_NAME")); 


			// Linking the label to the field lets the label's mnemonic move focus to the name
			// field.
			nameTextLabel.setLabelFor(nameTextField);
			_panel.add(nameTextLabel, 1, 2, 0, 1, 0.0, 0.0, 
					   GridBagConstraints.WEST, GridBagConstraints.NONE, 
					   SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(nameTextField, 1, 3, 0, 1, 1.0, 0.0, 
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
					   SQLAnyPanelConstants.INSETS, 0, 0);

			// The glue is the only component with vertical weight 1.0 and VERTICAL fill, so it
			// absorbs spare height and keeps the rows above it at the top.
			_panel.add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0, 
					   GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
					   SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			
			// _init must run after nameTextField is assigned, or adding the listener would fail on
			// a null field.
			_init();
		}

		private void _init()
		throws SQLAnyException
		{
			introTextMultiLineLabel.setText(Support.getString(
				"TABLE_WIZ_SENT_INTRO_TABLE"));

			// This listener is what keeps the proceed buttons in step with typing;
			// releaseResources removes it again.
			nameTextField.getDocument().addDocumentListener(this);
		}

		//---------------------------------------------------------------------
		//       SQLAnyWizardPageController Implementation 
		//---------------------------------------------------------------------

		//---------------------------------------------------------------------
		/**
		 *	Enables/disables contained components based on the contents 
		 *	of fields on this page.
		 */
		//---------------------------------------------------------------------
		public void enableComponents()
		{
			// Only non-blank input counts: "   " trims to length 0 and disables proceeding, while
			// " Orders " trims to "Orders" and enables it.
			setProceedButtonsEnabled(nameTextField.getText().trim().length() > 0);
		}

		//---------------------------------------------------------------------
		/**
		 *	Validates the name and sets the fields in the Table.
		 */
		//---------------------------------------------------------------------
		public boolean verify()
		{ 
			// The same trim as in enableComponents is applied, so " Orders " is both checked and
			// stored as "Orders".
			String name = nameTextField.getText().trim();
			
			try
			{
				TableBO tableBO;
				// Any existing item found under this name in the set blocks the name; a null
				// result means the name is free.
				tableBO = (TableBO)_tableSetBO.getItem(name);
				if (tableBO != null)
				{
					Support.showError(
						getJDialog(), 
						Support.getString("TABLE_ERRM_NAME_EXISTS_TABLE"));
					// Focus goes back to the name field so the user can correct it straight away,
					// and returning false keeps the wizard on this page.
					nameTextField.requestFocusInWindow();
					return false;
				}
			}
			catch (SQLAnyException e)
			{
				Support.showSQLAnyException(getJDialog(), e);
				return false;
			}

			// This is reached only when no duplicate was found and the lookup did not throw, so
			// deploy always sees a table named by a passed check.
			_table.setName(name);

			return true;
		}

		//---------------------------------------------------------------------
		//        SQLAnyBaseObject Implementation 
		//---------------------------------------------------------------------

		//---------------------------------------------------------------------
		/**
		 *	Removes the listener on the name field, 
		 *	and then calls the super case.
		 */
		//---------------------------------------------------------------------
		public void releaseResources()
		{
			// Removing the listener here balances its addition in _init, so the page no longer
			// reacts to the field after release.
			nameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		//-----------------------------------------------------------------
		//             DocumentListener Implementation 
		//-----------------------------------------------------------------

		//-----------------------------------------------------------------
		/**
		 *	Enables/disables components whenever this occurs.
		 */
		//-----------------------------------------------------------------
		public void changedUpdate(
			DocumentEvent e)
		{
			// Each document event, whether attribute change, insert or remove, rechecks the field,
			// so the buttons follow every edit.
			enableComponents();
		}

		//-----------------------------------------------------------------
		/**
		 *	Enables/disables components whenever this occurs.
		 */
		//-----------------------------------------------------------------
		public void insertUpdate(
			DocumentEvent e)
		{
			enableComponents();
		}

		//-----------------------------------------------------------------
		/**
		 *	Enables/disables components whenever this occurs.
		 */
		//-----------------------------------------------------------------
		public void removeUpdate(
			DocumentEvent e)
		{
			enableComponents();
		}

	}
	
	
	//-------------------------------------------------------------------------
	//                                 Fields
	//-------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------
	/**
	 *	The wizard icon.
	 */
	//-------------------------------------------------------------------------
	private final static Icon WIZARD_ICON = 
		SQLAnyImageLoader.getImageIcon("tablewiz", 1005);

	//-------------------------------------------------------------------------
	/**
	 *	Constant containing a colon followed by a space.
	 */
	//-------------------------------------------------------------------------
	private static final String STR_COLON_SPACE = ": ";

	//-------------------------------------------------------------------------
	/**
	 *	The table set to which this table belongs.
	 */
	//-------------------------------------------------------------------------
	private TableSetBO _tableSetBO;

	//-------------------------------------------------------------------------
	/**
	 *	The database the table belongs to.
	 */
	//-------------------------------------------------------------------------
	private DatabaseBO _databaseBO;

	//-------------------------------------------------------------------------
	/**
	 *	The database that the table is in. 
	 */
	//-------------------------------------------------------------------------
	private Database _database;

	//-------------------------------------------------------------------------
	/**
	 *	The table being created in this wizard.
	 */
	//-------------------------------------------------------------------------
	private Table _table;

}
