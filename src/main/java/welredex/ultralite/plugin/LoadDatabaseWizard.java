/*
 * Runs a modal wizard that loads an XML file into an UltraLite database, which is either an
 * existing one or a new one the wizard is set to create. The static showDialog builds the dialog,
 * and the constructor fills the inherited _pageControllers array with the pages: an optional intro
 * page, then the XML page, the database file page, the settings page and the connect page. Each
 * page's verify and deploy write into one shared LoadParameters object, and the connect page also
 * sets the outer _connect and _databaseName fields. The outer deploy runs last: it hands those
 * parameters to UtilityMessagesDialog and, if the load succeeded, may open a connection to a newly
 * created database.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.ULNativeSupport;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class LoadDatabaseWizard
extends NewDatabaseBaseWizard
{
	private static final Icon WIZARD_ICON =
		SQLAnyImageLoader.getImageIcon("loaddbwiz", 1005);

	/**
	 * Java runs field initializers after the superclass constructor returns, so getParameters()
	 * here already yields the LoadParameters instance that the constructor passed to super.
	 */
	private LoadParameters _loadParameters = (LoadParameters) getParameters();

	/**
	 * Set only by the connect page's deploy. Read by the outer deploy to decide whether to connect
	 * after a successful load.
	 */
	private boolean _connect;
	private String _databaseName;

	private SQLAnyBaseWizardPageController _databaseFilePage;
	private SQLAnyBaseWizardPageController _xmlPage;
	private SQLAnyBaseWizardPageController _settingsPage;

	/**
	 * Despite its name, this holds the slot just after the settings page, which is the connect
	 * page's index. The database file page's onWizardNext returns it for existing databases.
	 */
	private int _settingPageIndex;

	private Database _currDatabase;

	/**
	 * Opens the wizard without a preselected database.
	 */
	static boolean showDialog(Window parent)
	{
		return showDialog(parent, null);
	}

	/**
	 * Builds a modal dialog, installs a new wizard as its controller and returns whatever render()
	 * reports when the dialog closes.
	 */
	static boolean showDialog(Window parent, Database database)
	{
		SCDialogSupport ds;
		int pageCount;

		ds = Support.createDialogSupport(parent);

		// The intro page's deploy writes this preference. Unticking "do not show again" keeps it
		// true, so the intro appears on the next run.
		boolean showFirstPage = Support.getBooleanPreference(
			Support.getProfile(),
			"ShowLoadDatabaseWizIntro",
			true);

		// Four pages always appear (XML, database file, settings, connect), plus one when the
		// intro is shown. That gives 5 with the intro and 4 without.
		pageCount = 4;
		if(showFirstPage)
		{
			pageCount += 1;
		}
			
		ds.setDialogController(new LoadDatabaseWizard(ds, showFirstPage, pageCount, database));
		ds.setTitle(Support.getString("LOAD_DATABASE_WIZ_WINT"));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);

		return ds.render();
	}


	LoadDatabaseWizard(SCDialogSupport ds, boolean showFirstPage, int pageCount, Database database)
	{
		// The argument showFirstPage ? 3 : 2 equals the number of pages filled before the
		// getNextPage() call: intro, XML and database file give 3, and only the last two give 2.
		super(ds, true, false, pageCount, showFirstPage ? 3 : 2, new LoadParameters(), WIZARD_ICON);

		_currDatabase = database;
		int index = 0;
		if(showFirstPage)
		{
			// The intro page goes in slot 0 only when shown, so every later page shifts by one.
			_pageControllers[index++] = new LoadDatabaseWizIntroPage(ds);
		}

		_pageControllers[index++] = _xmlPage = new LoadDatabaseWizXmlPage(ds);
		// The database file page gets the shared uldb object, so whether the user picks a new or
		// an existing database is visible later through _loadParameters.uldb.
		_pageControllers[index++] = _databaseFilePage = new LoadDatabaseWizDatabaseFilePage(ds,_loadParameters.uldb, database);
		// The settings page's slot comes from getNextPage() instead of continuing the count, so
		// any slots between the database file page and the settings page are not filled here.
		index = getNextPage();
		_pageControllers[index++] = _settingsPage = new LoadDatabaseWizSettingsPage(ds);
		// The post-increment has already moved index past the settings page, so this stores the
		// connect page's slot.
		_settingPageIndex = index;
		_pageControllers[index++] = _connectPage = new LoadDatabaseWizConnectPage(ds);

	}

	/**
	 * Runs the load once every page has deployed. The shared parameters carry the XML file,
	 * directory, mode and IDs, and the connect page supplies _connect and _databaseName.
	 */
	public boolean deploy()
	{
		// beginDeploy and endDeploy bracket the load. endDeploy runs even when the load fails, and
		// it is told to connect only when the user asked for it and the load succeeded.
		_loadParameters.uldb.beginDeploy(getJDialog());
		boolean wasLoadSuccessful = UtilityMessagesDialog.showDialog(getJDialog(), _loadParameters);
		_loadParameters.uldb.endDeploy(getJDialog(), _connect && wasLoadSuccessful, _databaseName);
		// A failed load returns false without calling closeOnSuccess or attempting a connection.
		if (!wasLoadSuccessful)
			return false;
		
		// Only a newly created database gets a connection here, using the name typed on the
		// connect page. For an existing database, any connect decision was already passed to
		// endDeploy.
		if( _connect && _loadParameters.uldb.isNewDatabase() )
		{
			// create the UltraLiteConnectionInfo
			UltraLiteConnectionInfo connectionInfo;

			connectionInfo = createNewDatabaseConnectionInfo(_databaseName);

			Support.connect(
				getJDialog(),
				connectionInfo,
				false,
				true,
				null);
		}

		// Lets the shared support code decide whether the dialog closes, based on the load result.
		return Support.closeOnSuccess(_dialogSupport, wasLoadSuccessful);
	}

	/**
	 * Releases whatever the shared database object holds, then reports that cancelling is allowed.
	 */
	public boolean cancel()
	{
		_loadParameters.uldb.release(getJDialog());
		return true;
	}

	/**
	 * Drops references to the shared parameters and pages before the base class frees its own
	 * resources. The wizard must not be used after this.
	 */
	public void releaseResources()
	{
		_loadParameters = null;
		_databaseName = null;
		_databaseFilePage = null;
		_settingsPage = null;
		_connectPage = null;

		super.releaseResources();
	}



	/**
	 * Optional first page with introductory text and a checkbox that hides it on later runs.
	 */
	static class LoadDatabaseWizIntroPage
	extends SQLAnyBaseWizardPageController
	{
		SybCheckBox  doNotShowAgainCheckBox;

		LoadDatabaseWizIntroPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("LOAD_DATABASE_WIZ_TITLE_INTRO"),
			      Support.getString("LOAD_DATABASE_WIZ_DESCR_INTRO"));

			SybMultiLineLabel introTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("LOAD_DATABASE_WIZ_SENT_INTRO"));
			_panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			// Vertical glue takes up the spare height, so the checkbox stays at the bottom of the
			// page.
			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			doNotShowAgainCheckBox =
				new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
			_panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		}

		public boolean deploy()
		{
			// Stores the inverse of the checkbox, so ticking "do not show again" saves false and
			// showDialog then builds one page fewer.
			Support.setBooleanPreference(Support.getProfile(), "ShowLoadDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
			return true;
		}

		public void releaseResources()
		{
			super.releaseResources();
		}
	}


	/**
	 * Page where the user names the XML file to load. Its verified path becomes
	 * _loadParameters.xmlFile, which the later pages read.
	 */
	class LoadDatabaseWizXmlPage
	extends SQLAnyBaseWizardPageController
	implements DocumentListener
	{
		private boolean          _processListSelectionEvents = true;

		/**
		 * The editor only browses for and edits the file name. The path is checked in verify, not
		 * while typing.
		 */
		SQLAnyFileNameEditor xmlFileNameEditor = new SQLAnyFileNameEditor(
			Support.getString(
				"LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE"),
			3,
			32L,
			"xml",
			true);

		LoadDatabaseWizXmlPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("LOAD_DATABASE_WIZ_TITLE_XML"),
			      Support.getString("LOAD_DATABASE_WIZ_DESCR_XML"));

			xmlFileNameEditor.getTextField().setPreferredWidth(400);
			SybLabel xmlFileNameTextLabel =
				new SybLabel(Support.getString("LOAD_DATABASE_WIZ_SNCM_XML_FILE"));
			xmlFileNameTextLabel.setLabelFor(xmlFileNameEditor.getTextField());
			_panel.add(xmlFileNameTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(xmlFileNameEditor, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS, 0, 0);

			_init();
		}

		private void _init()
		{
			xmlFileNameEditor.setDialogSupport(_dialogSupport);
			xmlFileNameEditor.addDocumentListener(this);
		}

		public void refresh()
		{
			// Marks the file editor as working on a local connection each time the page is shown,
			// before the Next/Finish state is recomputed.
			xmlFileNameEditor.setConnectionLocal(true);
			enableComponents();
		}

		public void enableComponents()
		{
        		// Blank or whitespace-only text disables the proceed buttons, so verify never sees
        		// an empty name from a normal click.
        		setProceedButtonsEnabled(xmlFileNameEditor.getFileName().trim().length() > 0);
		}

		public boolean verify()
		{
			// xml file
			String xmlFileName = xmlFileNameEditor.getFileName().trim();
			// verifyInputFile returns null when the file is rejected. In that case focus goes back
			// to the text field and the page refuses to advance.
			String verified = verifyInputFile(xmlFileName, false, "ERRM_INVALID_XML_FILE");
			if (verified == null)
			{
				xmlFileNameEditor.getTextField().requestFocusInWindow();
				return false;
			}
			// The settings and database file pages read this field, so it must be set before they
			// refresh.
			_loadParameters.xmlFile = verified;

			return true;
		}

		public boolean deploy()
		{
			return true;
		}

		public void releaseResources()
		{
			xmlFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}


		public void changedUpdate(DocumentEvent e)
		{
			// Any edit to the XML path marks the settings page for refresh, so its directory can
			// be resynced to the new file's folder when it is next shown.
			_settingsPage.setRefresh();
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			_settingsPage.setRefresh();
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			_settingsPage.setRefresh();
			enableComponents();
		}
	}


	/**
	 * Page for choosing the target database. The base class fills the shared uldb object, and the
	 * overrides below record the choice and steer which page comes next.
	 */
	class LoadDatabaseWizDatabaseFilePage
	extends CommonWizOpenDatabasePage
	{
		LoadDatabaseWizDatabaseFilePage(SCDialogSupport ds, CommonWizExistingDatabase parm, Database currDatabase)
		{
			super(ds,
			      WIZARD_ICON,
			      "LOAD_DATABASE_WIZ_TITLE_DBF",
			      "LOAD_DATABASE_WIZ_DESCR_DBF",
			      "LOAD_DATABASE_WIZ_QUEM_DATABASE",
			      "LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT",
			      GUI_ALL_DATABASES,
			      16777312,
			      currDatabase,
			      parm);
		}

		protected void databaseSelected(Database db)
		{
			// Records the chosen database's name. The connect page uses it as the default
			// connection name for existing databases.
			_loadParameters.databaseName = db.getName();
		}

		public boolean verify()
		{
			// The connect page is assigned at the end of the outer constructor, so the null check
			// only matters before construction completes.
			if(super.verify() && _connectPage != null)
			{
				if(_loadParameters.uldb.isNewDatabase())
				{
					// For a new database the connect page is not refreshed here. Its refresh
					// instead derives the name from databaseFileName.
					_enableNewDB = true;
				}
				else
				{
					_enableNewDB = false;
					// For an existing database, the connect page's name field is prefilled now
					// from the name recorded in databaseSelected.
					_connectPage.refresh();
				}
				return true;
			}

			return false;
		}

		public String getQuickWizardPageDescription()
		{
			String xmlFileName;
			// Before the XML page has verified a file, xmlFile is null, so the description is
			// formatted with an empty file name instead.
			if (_loadParameters.xmlFile != null)
			{
				xmlFileName = SQLAnyUtils.getFileFromPath(_loadParameters.xmlFile);
			}
			else
			{
				xmlFileName = "";
			}
			String pageDescription = MessageText.format(
				Support.getString("LOAD_DATABASE_WIZ_DESCR_DBF"),
				new Object[] { xmlFileName });

			return pageDescription;
		}

		/**
		 * Returns -1 if the base class blocks the move. Otherwise it returns 0 for a new database
		 * and the connect page's slot for an existing one.
		 */
		public int onWizardNext()
		{
			if(super.onWizardNext() == -1)
			{
				return -1;
			}

			if(_loadParameters.uldb.isNewDatabase())
			{
				return 0;
			}
			return _settingPageIndex;
		}
	}


	/**
	 * Page for load options: output directory, load mode, insert-for-upload flag and an optional
	 * database ID. deploy copies them into the shared parameters.
	 */
	class LoadDatabaseWizSettingsPage
	extends SQLAnyBaseWizardPageController
	implements ItemListener, DocumentListener
	{
		/**
		 * True while the directory field still matches the XML file's folder. While it stays true,
		 * refresh keeps overwriting the directory with that folder.
		 */
		private boolean  _defaultDirectory = true;

		SQLAnyFileNameEditor directoryNameEditor;
		SybRadioButton       loadDataRadioButton;
		SybRadioButton       loadSchemaRadioButton;
		SybRadioButton       loadBothRadioButton;
		SybCheckBox          insertForUploadCheckBox;
		SybCheckBox          databaseIDCheckBox;
		SQLAnyTextField      databaseIDTextField;
		SybLabel             databaseIDTextLabel;
		SybLabel             finishTextLabel;


		LoadDatabaseWizSettingsPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("LOAD_DATABASE_WIZ_TITLE_OPTIONS"),
			      Support.getString("LOAD_DATABASE_WIZ_DESCR_OPTIONS"),
			      16777312);

			SybMultiLineLabel settingsTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("LOAD_DATABASE_WIZ_SENC_SETTINGS"));
			_panel.add(settingsTextMultiLineLabel, 1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			directoryNameEditor = new SQLAnyFileNameEditor(
				(byte) 2,
				Support.getString("DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE"),
				3);
			directoryNameEditor.getTextField().setPreferredWidth(400);
			SybLabel directoryNameTextLabel =
				new SybLabel(Support.getString("LOAD_DATABASE_WIZ_SNCM_DIRECTORY"));
			directoryNameTextLabel.setLabelFor(directoryNameEditor.getTextField());
			_panel.add(directoryNameTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(directoryNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			settingsTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("LOAD_DATABASE_WIZ_SENT_LOAD_MODE"));
			_panel.add(settingsTextMultiLineLabel, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			SQLAnyGridBagPanel subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			loadDataRadioButton = new SybRadioButton(Support.getString("LOAD_DATABASE_WIZ_RADB_LOAD_DATA"));
			loadSchemaRadioButton = new SybRadioButton(Support.getString("LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA"));
			loadBothRadioButton = new SybRadioButton(Support.getString("LOAD_DATABASE_WIZ_RADB_LOAD_BOTH"));
			SQLAnyButtonGroup.createButtonGroup(
				new SybRadioButton[] {
					loadDataRadioButton,
					loadSchemaRadioButton,
					loadBothRadioButton });
			subPanel.add(loadDataRadioButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(loadSchemaRadioButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(loadBothRadioButton, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(subPanel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			insertForUploadCheckBox =
				new SybCheckBox(Support.getString("LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD"));
			_panel.add(insertForUploadCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			databaseIDCheckBox =
				new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_DATABASE_ID"));
			_panel.add(databaseIDCheckBox, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			databaseIDTextField = new SQLAnyTextField();
			databaseIDTextField.setPreferredWidth(200);
			databaseIDTextLabel =
				new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_ID"));
			databaseIDTextLabel.setLabelFor(databaseIDTextField);
			_panel.add(databaseIDTextLabel, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
			_panel.add(databaseIDTextField, 2, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(Box.createGlue(), 1, 8, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			finishTextLabel = new SybLabel();
			_panel.add(finishTextLabel, 1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}


		private void _init()
		{
			// directory
			directoryNameEditor.setDialogSupport(_dialogSupport);
			directoryNameEditor.addDocumentListener(this);

			// mode
			loadDataRadioButton.addItemListener(this);
			loadSchemaRadioButton.addItemListener(this);
			loadBothRadioButton.addItemListener(this);

			// insert
			insertForUploadCheckBox.addItemListener(this);

			// database ID
			databaseIDCheckBox.addItemListener(this);

			_setULDefaults();
		}


		private void _setULDefaults()
		{
			// Defaults are loading both schema and data, no insert-for-upload, and the database ID
			// box unticked with "1" ready in the field.
			loadBothRadioButton.setSelected(true);
			insertForUploadCheckBox.setSelected(false);

			// database ID
			databaseIDCheckBox.setSelected(false);
			databaseIDTextField.setText("1");
		}



		public void refresh()
		{
			String  xmlDirectoryName;
			String  xmlFileName;

			// directory
			directoryNameEditor.getFileName().trim();
			// Read from the shared parameters, so the XML page's verify must have run first.
			xmlFileName = _loadParameters.xmlFile;
			xmlDirectoryName = SQLAnyUtils.getDirectoryFromPath(xmlFileName);

			// keep directory in sync with xml file as long as user has not manually changed the directory criterion
			if (_defaultDirectory)
			{
				directoryNameEditor.setFileName(xmlDirectoryName);
			}
		}


		public void enableComponents()
		{
			String  xmlDirectoryName;
			String  xmlFileName;

			// database ID
			boolean databaseIDSelected = databaseIDCheckBox.isSelected();
			databaseIDTextField.setEnabled(databaseIDSelected);
			databaseIDTextLabel.setEnabled(databaseIDSelected);

			// directory
			xmlFileName = _loadParameters.xmlFile;
			if (xmlFileName != null)
			{
				xmlDirectoryName = SQLAnyUtils.getDirectoryFromPath(xmlFileName);
				// Recomputed on every change. Typing a folder different from the XML file's folder
				// turns syncing off, and typing the XML folder back turns it on again.
				if (SQLAnyUtils.equals(xmlDirectoryName, directoryNameEditor.getFileName().trim()))
				{
					_defaultDirectory = true;
				}
				else
				{
					_defaultDirectory = false;
				}
			}


			if (_loadParameters.uldb.isNewDatabase())
			{
				// Data-only mode is offered only for an existing database.
				loadDataRadioButton.setEnabled(false);
			}
			else
			{
				loadDataRadioButton.setEnabled(true);
			}

			// When the database is already connected, this page gets the same proceed mask the
			// connect page is built with, plus the finish note. Otherwise it reverts to its
			// construction mask and a blank note.
			if (_loadParameters.uldb.isConnectedDatabase()) {
				setProceedButtonMask(16777280);
				finishTextLabel.setText(Support.getString("LOAD_DATABASE_WIZ_SENT_FINISH"));
			} else {
				setProceedButtonMask(16777312);
				finishTextLabel.setText("");
			}
		}


		/**
		 * Accepts only a non-blank, non-negative whole number that fits in a long. For example,
		 * "0" and "42" pass, while "-3", "abc" and anything too large for a long fail. Parse
		 * errors land in the catch.
		 */
		private boolean validDatabaseID()
		{
			try
			{
				String idText = databaseIDTextField.getText().trim();
				if (idText.length() == 0)
				{
					return false;
				}
				long id = Long.parseLong(idText);
				if (id < 0)
				{
					return false;
				}
				return true;
			}
			catch (Exception e)
			{
				return false;
			}
		}


		public boolean verify()
		{
			String directoryName;

			// directory
			directoryName = directoryNameEditor.getFileName().trim();
			// After trim() the value cannot be null, so the real test is for an empty string.
			// Empty input gets the same error as a missing folder.
			if (directoryName != null && directoryName.length() > 0)
			{
				// Relative paths are rejected even when a folder by that name exists relative to
				// the working directory.
				if (!new File(directoryName).isAbsolute() || !SQLAnyUtils.isExistingDirectory(directoryName))
				{
					Support.showError(
						getJDialog(),
						MessageText.format(
							Support.getString("ERRM_DIRECTORY_DO_NOT_EXIST"),
							new Object[] { directoryName }));
					directoryNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			else
			{
				Support.showError(
					getJDialog(),
					MessageText.format(
						Support.getString("ERRM_DIRECTORY_DO_NOT_EXIST"),
						new Object[] { directoryName }));
				directoryNameEditor.getTextField().requestFocusInWindow();
				return false;
			}

			// The ID is checked only when the box is ticked. An unticked box with junk in the
			// field passes.
			if (databaseIDCheckBox.isSelected() && ! validDatabaseID())
			{
				Support.showError(getJDialog(), Support.getString("ERRM_INVALID_DATABASE_ID"));
				databaseIDTextField.requestFocusInWindow();
				return false;
			}

			return true;
		}


		public boolean deploy()
		{
			_loadParameters.directory = directoryNameEditor.getFileName().trim();
			// mode: 0 = data only, 1 = schema only, 2 = both
			if (loadDataRadioButton.isSelected())
			{
				// Either the data-only or schema-only button wins. If neither is selected, both
				// are loaded, which matches the default.
				_loadParameters.mode = ULNativeSupport.LOAD_MODE_DATA_ONLY;
			}
			else if (loadSchemaRadioButton.isSelected())
			{
				_loadParameters.mode = ULNativeSupport.LOAD_MODE_SCHEMA_ONLY;
			}
			else
			{
				_loadParameters.mode = ULNativeSupport.LOAD_MODE_BOTH;
			}
			_loadParameters.insertForUpload = insertForUploadCheckBox.isSelected();
			if (databaseIDCheckBox.isSelected())
			{
				String idText = databaseIDTextField.getText().trim();
				// Parses without a guard because verify has already run validDatabaseID on this
				// text.
				_loadParameters.databaseID = Long.parseLong(idText);
			}
			else
			{
				// -1 means no ID was given. validDatabaseID never accepts a negative value, so
				// this cannot collide with a user-entered ID.
				_loadParameters.databaseID = -1;
			}

			return true;
		}

		public void releaseResources()
		{
			// Detaches every listener that _init attached, so the page stops reacting before the
			// base class releases it.
			directoryNameEditor.removeDocumentListener(this);
			loadDataRadioButton.removeItemListener(this);
			loadSchemaRadioButton.removeItemListener(this);
			loadBothRadioButton.removeItemListener(this);
			insertForUploadCheckBox.removeItemListener(this);
			databaseIDCheckBox.removeItemListener(this);
			super.releaseResources();
		}


		/**
		 * Any radio button or checkbox change re-evaluates field enabling, directory syncing and
		 * the proceed mask.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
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



	/**
	 * Final page: asks whether to connect after loading and under what name. deploy passes the
	 * answer to the outer wizard through _connect and _databaseName.
	 */
	class LoadDatabaseWizConnectPage
	extends SQLAnyBaseWizardPageController
	implements ItemListener, DocumentListener
	{
		SybCheckBox          connectCheckBox;
		SybLabel             databaseNameTextLabel;
		LimitedTextField databaseNameTextField;


		LoadDatabaseWizConnectPage(SCDialogSupport ds)
		{
			super(ds,
			      WIZARD_ICON,
			      Support.getString("LOAD_DATABASE_WIZ_TITLE_CONNECT"),
			      Support.getString("LOAD_DATABASE_WIZ_DESCR_CONNECT"),
			      16777280);

			SybMultiLineLabel connectTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("LOAD_DATABASE_WIZ_SENT_CONNECT"));
			_panel.add(connectTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			connectCheckBox =
				new SybCheckBox(Support.getString("LOAD_DATABASE_WIZ_CHKB_CONNECT"));
			_panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// Limits input to 32 characters, the same limit refresh uses when truncating default
			// names.
			databaseNameTextField = new LimitedTextField(32, LimitedTextField.LIMIT_PARM);
			databaseNameTextField.setPreferredWidth(200);
			databaseNameTextLabel =
				new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
			databaseNameTextLabel.setLabelFor(databaseNameTextField);
			_panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(databaseNameTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			SybLabel finishTextLabel = new SybLabel(Support.getString("LOAD_DATABASE_WIZ_SENT_FINISH"));
			_panel.add(finishTextLabel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}


		private void _init()
		{
			// Connecting is on by default. The box is ticked before the listener is attached, so
			// this initial state triggers no enableComponents call.
			connectCheckBox.setSelected(true);
			connectCheckBox.addItemListener(this);
			databaseNameTextField.getDocument().addDocumentListener(this);
		}


		public void refresh()
		{
			String  databaseName;

			if (_loadParameters.uldb.isNewDatabase())
			{
				// For a new database, the default name is the chosen file's name without
				// extension. For an existing one, it is the name recorded by the database file
				// page.
				databaseName = SQLAnyUtils.getFileWithoutExtensionFromPath(_loadParameters.databaseFileName);
			}
			else
			{
				databaseName = _loadParameters.databaseName;
			}
			// Longer names are truncated to the field's 32-character limit. For example, a
			// 40-character name becomes its first 32 characters. A null name goes to setText
			// unchanged.
			if (databaseName != null && databaseName.length() > 32)
			{
				databaseNameTextField.setText(databaseName.substring(0, 32));
			}
			else
			{
				databaseNameTextField.setText(databaseName);
			}
		}


		public void enableComponents()
		{
			boolean isConnectSelected = connectCheckBox.isSelected();

			databaseNameTextLabel.setEnabled(isConnectSelected);
			databaseNameTextField.setEnabled(isConnectSelected);

			// Proceeding is allowed when the user declines to connect, or when a non-blank name is
			// entered.
			setProceedButtonsEnabled(!isConnectSelected || databaseNameTextField.getText().trim().length() > 0);
		}


		public boolean deploy()
		{
			if (connectCheckBox.isSelected())
			{
				// These fields are read by the outer deploy, which runs after this page's deploy.
				_connect = true;
				_databaseName = databaseNameTextField.getText().trim();
			}
			else
			{
				_connect = false;
				_databaseName = null;
			}

			return true;
		}

		public void releaseResources()
		{
			connectCheckBox.removeItemListener(this);
			databaseNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}


		/**
		 * Toggling the connect box enables or disables the name field and re-evaluates the proceed
		 * buttons.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}


		/**
		 * Every edit to the name re-checks whether it is blank, so Finish tracks the text as it is
		 * typed.
		 */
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
}
