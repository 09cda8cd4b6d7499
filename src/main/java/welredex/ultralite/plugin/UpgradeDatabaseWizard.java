/*
 * Builds and runs a modal wizard that upgrades an old database or schema file into a destination
 * database, then optionally connects to the result. showDialog reads a stored preference to decide
 * whether the intro page appears and passes the page count to the constructor. The constructor
 * fills the inherited _pageControllers array in this order: optional intro, source file,
 * destination, backup, the base wizard's new-database pages, then connect. Pages write their input
 * into the shared UpgradeParameters object and into the outer fields _connect, _databaseName and
 * _skipBackup, and their onWizardNext results route past pages that do not apply. The outer deploy
 * runs the upgrade, always ends the destination's deploy, and connects afterwards only for a
 * successful upgrade into a new database.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Upgrade Old Database Wizard
class UpgradeDatabaseWizard extends NewDatabaseBaseWizard {

	/**
	 * Shared header icon; every page constructor below and the base wizard receive this same
	 * instance.
	 */
	private static final Icon WIZARD_ICON =
		SQLAnyImageLoader.getImageIcon("upgradedbwiz", 1005);

	// Connect options

	public static final int LOAD_TO_NEW_DATABASE = 0;
	public static final int LOAD_TO_UNCONNECTED = 1;
	public static final int LOAD_TO_CONNECTED = 2;

	// Pocket PC CE

	private static final String STR_DEFAULT_CE_DIRECTORY = "\\";

	// Members

	private UpgradeParameters _upgradeParameters;
	/**
	 * Set only by the connect page's deploy; the outer deploy reads it both for the endDeploy flag
	 * and to decide whether to connect to a new database.
	 */
	private boolean _connect;
	/**
	 * First set from the chosen destination when one is selected, then overwritten by the connect
	 * page's deploy with its trimmed text, or null when connecting is unchecked.
	 */
	private String _databaseName;
	/**
	 * Starts true and becomes false only in the destination page's onWizardNext, for an existing
	 * destination whose file does not start with wce:; while true, the backup page neither
	 * refreshes nor backs up on finish.
	 */
	private boolean _skipBackup = true;

	/**
	 * Step numbers that pages return from onWizardNext; the platform one is where a new
	 * destination goes next.
	 */
	private int _platformPageIndex = 0; // NewDatabaseBaseWizard
	private int _newDBPageIndex = 0; // NewDatabaseBaseWizard
	/**
	 * Target step of the backup page's next, and of the destination page's next for wce: files;
	 * the constructor sets it to the connect slot plus one.
	 */
	private int _connectPageIndex = 0;

	private SQLAnyBaseWizardPageController _databaseFilePage;
	private SQLAnyBaseWizardPageController _backupPage;
	private SQLAnyBaseWizardPageController _outDatabasePage;

	/**
	 * Returns the result of rendering the modal dialog, after building the wizard with the page
	 * count that matches the intro preference.
	 */
	static boolean showDialog(Window parent) {

		SCDialogSupport ds = Support.createDialogSupport(parent);

		boolean showFirstPage =
			Support.getBooleanPreference(Support.getProfile(), "ShowUpgradeDatabaseWizIntro", true); // NOI18N

		// Four pages are always built here (source, destination, backup, connect); the intro adds
		// a fifth, so unchecking the intro's box on a later run yields 4.
		int pageCount = 4;
		if(showFirstPage)
			++pageCount;
		ds.setDialogController(new UpgradeDatabaseWizard(ds, showFirstPage, pageCount));
		ds.setTitle(Support.getString("UPGRADE_WIZ_WINT")); // NOI18N

		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);

		return ds.render();
	}

	UpgradeDatabaseWizard(SCDialogSupport ds, boolean showFirstPage, int pageCount) {

		// The showFirstPage ? 4 : 3 argument equals the value pageIndex reaches after the backup
		// page is placed, which is 3 without the intro and 4 with it.
		super(ds, true, false, pageCount, showFirstPage ? 4 : 3,
			new UpgradeParameters(), WIZARD_ICON);

		// The cast holds because the constructor call above passes a new UpgradeParameters as the
		// parameters object.
		_upgradeParameters = (UpgradeParameters)getParameters();

		int pageIndex = 0;

		// Local alias for the inherited array; slots are filled strictly in order through
		// pageIndex.
		SCPageController[] pageControllers = _pageControllers;

		// Intro

		if(showFirstPage)
			pageControllers[pageIndex++] = new UpgradeDatabaseWizIntroPage(ds);

		// Open Database

		int databaseFileIndex = pageIndex++;
		UpgradeDatabaseWizDatabaseFilePage databaseFilePage =
			new UpgradeDatabaseWizDatabaseFilePage(ds);
		// Kept in fields so other pages can reach them, for example the destination page calls
		// _backupPage.refresh() before moving on.
		_databaseFilePage =
			databaseFilePage;
		pageControllers[databaseFileIndex] =
			databaseFilePage;

		// Destination Database

		int outDatabaseIndex = pageIndex++;
		UpgradeDatabaseWizOutDatabasePage outDatabasePage =
			new UpgradeDatabaseWizOutDatabasePage(ds, _upgradeParameters.toDB);
		_outDatabasePage =
			outDatabasePage;
		pageControllers[outDatabaseIndex] =
			outDatabasePage;

		// Backups

		int backupIndex = pageIndex++;
		UpgradeDatabaseWizBackupPage backupPage =
			new UpgradeDatabaseWizBackupPage(ds);
		_backupPage =
			backupPage;
		pageControllers[backupIndex] =
			backupPage;

		// NewDatabaseBaseWizard - location to new page index

		_platformPageIndex = pageIndex + 1;
		// Both this and the platform index above are one and two more than the first free slot
		// after the backup page; without the intro that slot is 3, giving 4 and 5.
		_newDBPageIndex = pageIndex + 2;

		// Connect

		pageIndex = getNextPage();
		// The connect page takes the slot returned by the inherited getNextPage, not the next slot
		// after backup.
		int connectIndex = pageIndex++;
		UpgradeDatabaseWizConnectPage connectPage =
			new UpgradeDatabaseWizConnectPage(ds);
		_connectPage =
			connectPage;
		pageControllers[connectIndex] =
			connectPage;
		// pageIndex was already incremented, so this is connectIndex + 1, matching the one-above
		// numbering used for the platform step.
		_connectPageIndex = pageIndex;
	}

	/**
	 * beginDeploy runs before the upgrade, and endDeploy runs whether or not the upgrade
	 * succeeded; its connect flag is true only when both the checkbox was set and the upgrade
	 * succeeded.
	 */
	public boolean deploy() {

		// Load Database

		_upgradeParameters.toDB.beginDeploy(getJDialog());

		// The returned flag decides everything after: false skips connecting and makes deploy
		// return false.
		boolean wasUpgradeSuccessful =
			UtilityMessagesDialog.showDialog(getJDialog(), _upgradeParameters);

		_upgradeParameters.toDB.endDeploy(getJDialog(), (_connect && wasUpgradeSuccessful), _databaseName);

		// Failed

		if(!wasUpgradeSuccessful)
			return(false);

		// Connect

		if(_connect && _upgradeParameters.toDB.isNewDatabase()) {

			// Uses the name entered on the connect page, never null here because _connect is true
			// only when that page stored its text.
			UltraLiteConnectionInfo connectionInfo =
				createNewDatabaseConnectionInfo(_databaseName);
			Support.connect(getJDialog(), connectionInfo, false, true, null);
		}

		return(Support.closeOnSuccess(_dialogSupport, wasUpgradeSuccessful));
	}

	/**
	 * Releases the destination database object and then always lets the cancel go ahead.
	 */
	public boolean cancel() {

		_upgradeParameters.toDB.release(getJDialog());

		return(true);
	}

	/**
	 * Drops references held by the outer wizard before the base class releases its own.
	 */
	public void releaseResources() {
		_upgradeParameters = null;
		_databaseName = null;

		_databaseFilePage = null;
		_outDatabasePage = null;
		_connectPage = null;

		super.releaseResources();
	}

	// Intro

	static class UpgradeDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {

		/**
		 * Checked means the intro is hidden on later runs; deploy stores the inverted value.
		 */
		SybCheckBox doNotShowAgainCheckBox;

		UpgradeDatabaseWizIntroPage(SCDialogSupport ds) {

			super(ds, WIZARD_ICON, Support.getString("UPGRADE_WIZ_TITLE_INTRO"), // NOI18N
				Support.getString("UPGRADE_WIZ_DESCR_INTRO")); // NOI18N

			SybMultiLineLabel introTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_INTRO")); // NOI18N
			_panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			doNotShowAgainCheckBox =
				new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); // NOI18N
			_panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
		}

		/**
		 * Writes the preference that showDialog reads next time, so checking the box yields false
		 * and a four-page wizard.
		 */
		public boolean deploy() {

			// Update User Preferences

			Support.setBooleanPreference(Support.getProfile(), "ShowUpgradeDatabaseWizIntro", // NOI18N
				!doNotShowAgainCheckBox.isSelected());
			return(true);
		}

		public void releaseResources() {
			super.releaseResources();
		}
	}

	// Open Database

	class UpgradeDatabaseWizDatabaseFilePage
	extends SQLAnyBaseWizardPageController
	implements DocumentListener, ItemListener {

		SybRadioButton databaseRadioButton;
		SybRadioButton schemaRadioButton;
		SQLAnyFileNameEditor databaseFileNameEditor;
		SQLAnyPasswordField encryptionKeyTextField;
		SQLAnyTextField userIDTextField;
		SQLAnyPasswordField passwordTextField;
		SybMultiLineLabel databaseTextMultiLineLabel;
		SybLabel databaseFileNameTextLabel;
		SybLabel encryptionKeyTextLabel;
		SybLabel userIDTextLabel;
		SybLabel passwordTextLabel;

		/**
		 * Rows are stacked through row; each label and field pair shares one row, with the label
		 * in column 1 and the field in column 2.
		 */
		UpgradeDatabaseWizDatabaseFilePage(SCDialogSupport ds) {

			super(ds, WIZARD_ICON, Support.getString("UPGRADE_WIZ_TITLE_PARAMS"), // NOI18N
				Support.getString("UPGRADE_WIZ_DESCR_PARAMS")); // NOI18N

			int row = 0;

			SybMultiLineLabel schemaTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_DATABASE_OR_SCHEMA"));
			_panel.add(schemaTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			databaseRadioButton = new SybRadioButton(Support.getString("UPGRADE_WIZ_RADB_OLD_DATABASE")); // NOI18N
			schemaRadioButton = new SybRadioButton(Support.getString("UPGRADE_WIZ_RADB_OLD_SCHEMA")); // NOI18N
			SQLAnyButtonGroup.createButtonGroup(
				new SybRadioButton[] { databaseRadioButton, schemaRadioButton });

			SQLAnyGridBagPanel subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			subPanel.add(databaseRadioButton, 0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			subPanel.add(schemaRadioButton, 1, 0, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(subPanel, 1, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			databaseFileNameEditor =
				new SQLAnyFileNameEditor(Support.getString("UPGRADE_WIZ_BTTE_BROWSE_DATABASE_FILE"), // NOI18N
					3, // browse mode
					1688849860263936L, // file filter
					null, // databaseFileName
					true); // connectionLocal
			databaseFileNameEditor.getTextField().setPreferredWidth(400);
			databaseFileNameTextLabel =
				new SybLabel(Support.getString("UPGRADE_WIZ_SNCM_DATABASE_FILE")); // NOI18N
			databaseFileNameTextLabel.setLabelFor(databaseFileNameEditor.getTextField());
			_panel.add(databaseFileNameTextLabel, 1, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(databaseFileNameEditor, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			databaseTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_DATABASE_FILE")); // NOI18N
			_panel.add(databaseTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			userIDTextField = new SQLAnyTextField();
			userIDTextField.setPreferredWidth(200);
			userIDTextLabel =
				new SybLabel(Support.getString("UPGRADE_WIZ_LBCM_USER_ID")); // NOI18N
			userIDTextLabel.setLabelFor(userIDTextField);
			_panel.add(userIDTextLabel, 1, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(userIDTextField, 2, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			passwordTextField = new SQLAnyPasswordField();
			passwordTextField.setPreferredWidth(200);
			passwordTextLabel =
				new SybLabel(Support.getString("UPGRADE_WIZ_LBCM_PASSWORD")); // NOI18N
			passwordTextLabel.setLabelFor(passwordTextField);
			_panel.add(passwordTextLabel, 1, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(passwordTextField, 2, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			encryptionKeyTextField = new SQLAnyPasswordField();
			encryptionKeyTextField.setPreferredWidth(200);
			encryptionKeyTextLabel =
				new SybLabel(Support.getString("UPGRADE_WIZ_LBCM_ENCRYPTION_KEY")); // NOI18N
			encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
			_panel.add(encryptionKeyTextLabel, 1, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(encryptionKeyTextField, 2, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			
			// Runs only after every component exists, because it registers listeners on them.
			_init();
		}

		private void _init() {
			// Selected before the listeners are added, so this default fires no enableComponents
			// call.
			databaseRadioButton.setSelected(true);
			databaseFileNameEditor.setDialogSupport(_dialogSupport);
			databaseFileNameEditor.addDocumentListener(this);
			userIDTextField.getDocument().addDocumentListener(this);
			databaseRadioButton.addItemListener(this);
			schemaRadioButton.addItemListener(this);
		}

		/**
		 * Resets the file editor to local files each time the page is refreshed.
		 */
		public void refresh() {
			databaseFileNameEditor.setConnectionLocal(true);
		}

		/**
		 * Switches the browse filter and enables user ID, password and key only in database mode.
		 * Proceed needs a non-blank file name, plus a non-blank user ID in database mode: with
		 * file "x" and a blank user ID, schema mode enables Proceed while database mode does not.
		 */
		public void enableComponents() {

			boolean isDB = databaseRadioButton.isSelected();
			if(isDB)
				databaseFileNameEditor.setFileFilter(1970324836974592L); // database files
			else
				databaseFileNameEditor.setFileFilter(9007199254740992L); // schema files

			databaseFileNameEditor.revalidate();

			databaseTextMultiLineLabel.setEnabled(isDB);
			userIDTextLabel.setEnabled(isDB);
			userIDTextField.setEnabled(isDB);
			passwordTextLabel.setEnabled(isDB);
			passwordTextField.setEnabled(isDB);
			encryptionKeyTextLabel.setEnabled(isDB);
			encryptionKeyTextField.setEnabled(isDB);

			setProceedButtonsEnabled(
				(databaseFileNameEditor.getFileName().trim().length() > 0) &&
				!(isDB && (userIDTextField.getText().trim().length() <= 0)));
		}

		/**
		 * A null result from verifyInputFile stops the page and returns focus to the file field. A
		 * ';' anywhere in the file name, user ID or password is rejected with an error and focus
		 * on that field, in schema mode too; the encryption key is not checked. Only the verified
		 * file name is stored here, the other inputs are stored in deploy.
		 */
		public boolean verify() {

			// Forms of input

			String oldFileName = databaseFileNameEditor.getFileName().trim();
			String oldUserID = userIDTextField.getText().trim();
			String oldPassword = passwordTextField.getPasswordString().trim();

			// Info

			boolean isDB = databaseRadioButton.isSelected();
			String vfn = Support.verifyInputFile(getJDialog(), oldFileName, false, isDB ? "ERRM_INVALID_DATABASE_FILENAME_OLD" : "ERRM_INVALID_SCHEMAFILE");
			if(vfn == null) {
				databaseFileNameEditor.getTextField().requestFocusInWindow();
				return(false);
			}
			if(vfn.indexOf(';') > -1) {
				Support.showError(getJDialog(), Support.getString(isDB ? "ERRM_INVALID_DATABASE_FILENAME_OLD" : "ERRM_INVALID_SCHEMAFILE"));
				databaseFileNameEditor.getTextField().requestFocusInWindow();
				return(false);
			}
			if((oldUserID == null) || (oldUserID.indexOf(';') > -1)) {
				Support.showError(getJDialog(), Support.getString("ERRM_INVALID_USERID"));
				userIDTextField.requestFocusInWindow();
				return(false);
			}
			if((oldPassword == null) || (oldPassword.indexOf(';') > -1)) {
				Support.showError(getJDialog(), Support.getString("ERRM_INVALID_PASSWORD"));
				passwordTextField.requestFocusInWindow();
				return(false);
			}

			_upgradeParameters.oldFileName = vfn;
			return(true);
		}

		public boolean deploy() {

			// Schema mode stores false here while still copying the user ID, password and key from
			// their disabled fields.
			_upgradeParameters.isOldDatabase = databaseRadioButton.isSelected();
			_upgradeParameters.oldUserID = userIDTextField.getText().trim();
			_upgradeParameters.oldPassword = passwordTextField.getPasswordString().trim();
			// Unlike the user ID and password, the key is stored untrimmed.
			_upgradeParameters.oldEncryptionKey = encryptionKeyTextField.getPasswordString();
			return(true);
		}

		/**
		 * Removes exactly the listeners added in _init.
		 */
		public void releaseResources() {
			databaseRadioButton.removeItemListener(this);
			schemaRadioButton.removeItemListener(this);
			databaseFileNameEditor.removeDocumentListener(this);
			userIDTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Every radio toggle and every edit of the file name or user ID re-runs enableComponents,
		 * so filter, enabled fields and Proceed stay current.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
	}

	// Destination Database

	class UpgradeDatabaseWizOutDatabasePage
		extends CommonWizOpenDatabasePage {

		/**
		 * existingDatabase is the shared toDB object, so choices made on this page are what deploy
		 * and the other pages later query.
		 */
		UpgradeDatabaseWizOutDatabasePage(SCDialogSupport ds, CommonWizExistingDatabase existingDatabase) {

			super(ds, WIZARD_ICON, "UPGRADE_WIZ_TITLE_DEST", "UPGRADE_WIZ_DESCR_DEST",  // NOI18N
				"UPGRADE_WIZ_QUEM_DATABASE", "UPGRADE_WIZ_EXIST_DB_INFO_WINT", GUI_ALL_DATABASES, 32, null, existingDatabase); // NOI18N
		}

		/**
		 * The name becomes the connect page's default for an existing destination; the file name
		 * is what gets backed up and tested for a wce: prefix.
		 */
		protected void databaseSelected(Database db) {

			_databaseName = db.getName();
			_upgradeParameters.databaseFileName = db.getFileName();
		}

		/**
		 * For a connected destination whose file starts with wce: (case-insensitive), backup is
		 * turned off and a fixed mask is returned, the same value the connect page and the backup
		 * page use for connected databases; otherwise the inherited _buttonMask is returned.
		 */
		public int existingButtonMask(boolean useConnected) {

			if(useConnected) {
				Database database = ULConnection.findDatabaseByName(connectedDatabaseComboBox.getSelectedString());
				String dbf = database.getFileName(); // file name
				if(dbf != null) {
					boolean onCE =
						(dbf.regionMatches(true, 0, "wce:", 0, "wce:".length())); // wce:, Windows Mobile, Windows CE
					if(onCE) {
						_skipBackup = true;
						_upgradeParameters.backupFile = null;
						return(16777280);
					}
				}
			}
			return(_buttonMask);
		}

		/**
		 * Passes only when the base verify passes and the connect page exists. For an existing
		 * destination it refreshes the connect page now so its name field shows the chosen
		 * database's name.
		 */
		public boolean verify() {

			if(super.verify()) {
				if(_connectPage != null) {
					if(_upgradeParameters.toDB.isNewDatabase()) {
						_enableNewDB = true;
					}
					else {
						_enableNewDB = false;
						_connectPage.refresh(); // set default database name
					}
					return(true);
				}
			}
			return(false);
		}

		/**
		 * A result of -1 from the base keeps the user on this page.
		 */
		public int onWizardNext() {

			if(super.onWizardNext() == -1)
				return(-1);

			// A new destination skips backup entirely and goes to the platform step.
			if(_upgradeParameters.toDB.isNewDatabase()) {
				_upgradeParameters.backupFile = null;
				_skipBackup = true;
				return(_platformPageIndex); // new
			}
			// Pocket PC CE
			boolean onCE =
				(_upgradeParameters.databaseFileName.regionMatches(true, 0, "wce:", 0, "wce:".length())); // wce:, Windows Mobile, Windows CE
				if(onCE) {
					_skipBackup = true;
					_upgradeParameters.backupFile = null;
					return(_connectPageIndex); // skip backup
				}
			// Only existing, non-wce: destinations reach here: backup is enabled and the backup
			// page refreshed before returning 0 instead of an explicit step.
			_skipBackup = false;
			_backupPage.refresh();
			return(0); // existing
		}
	}

	// Backups

	class UpgradeDatabaseWizBackupPage extends WizBackupPage {

		UpgradeDatabaseWizBackupPage(SCDialogSupport ds) {
			super(ds, WIZARD_ICON, Support.getString("UPGRADE_WIZ_TITLE_BACKUP"), // NOI18N
				Support.getString("UPGRADE_WIZ_DESCR_BACKUP"), "UPGRADE_WIZ_SENT_BACKUP_DATABASE"); // NOI18N
		}

		/**
		 * Skipped while backup is off, so a skipped path never prepares backup state.
		 */
		public void refresh() {
			if(!_skipBackup)
				super.refresh();
		}

		/**
		 * The file backed up is the destination file recorded by the destination page.
		 */
		protected String getDatabaseFileName() {
			return(_upgradeParameters.databaseFileName);
		}

		protected void deploy(String backupFile) {
			_upgradeParameters.backupFile = backupFile;
		}

		/**
		 * The proceed mask depends only on whether the destination is an already connected
		 * database.
		 */
		public void enableComponents() {
			if(_upgradeParameters.toDB.isConnectedDatabase())
				setProceedButtonMask(16777280);
			else
				setProceedButtonMask(16777312);
		}

		/**
		 * Returns true without a backup when the destination is new or backup was skipped.
		 */
		public boolean onWizardFinish() {
			if(_upgradeParameters.toDB.isNewDatabase() || _skipBackup)
				return(true); // nothing to do
			return(super.onWizardFinish());
		}

		/**
		 * Any successful next from this page goes to the connect step.
		 */
		public int onWizardNext() {
			if(super.onWizardNext() == -1)
				return(-1);
			return(_connectPageIndex);
		}
	}

	// Connect

	class UpgradeDatabaseWizConnectPage extends SQLAnyBaseWizardPageController
	implements ItemListener, DocumentListener {

		SybCheckBox connectCheckBox;
		SybLabel databaseNameTextLabel;
		LimitedTextField databaseNameTextField;

		/**
		 * Rows 0 to 4 hold text, checkbox, name pair, filler and finish notice.
		 */
		UpgradeDatabaseWizConnectPage(SCDialogSupport ds) {

			super(ds, WIZARD_ICON, Support.getString("UPGRADE_WIZ_TITLE_CONNECT"), // NOI18N
				Support.getString("UPGRADE_WIZ_DESCR_CONNECT"), 16777280); // NOI18N

			// Text

			SybMultiLineLabel connectTextMultiLineLabel =
				new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_CONNECT")); // NOI18N
			_panel.add(connectTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			// Connect

			connectCheckBox =
				new SybCheckBox(Support.getString("UPGRADE_WIZ_CHKB_CONNECT")); // NOI18N
			_panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);

			// Database Name

			databaseNameTextField = new LimitedTextField(32, LimitedTextField.LIMIT_PARM);
			// The 32-character limit matches the truncation in refresh.
			databaseNameTextField.setPreferredWidth(200);
			databaseNameTextLabel =
				new SybLabel(Support.getString("UPGRADE_WIZ_LBCM_DATABASE_NAME"));
			databaseNameTextLabel.setLabelFor(databaseNameTextField);
			_panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(databaseNameTextField, 2, 2, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

			// Filler

			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Finish Notice

			SybLabel finishTextLabel =
				new SybLabel(Support.getString("UPGRADE_WIZ_SENT_FINISH")); // NOI18N
			_panel.add(finishTextLabel, 1, 4, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}

		private void _init() {
			// Connecting defaults to on, set before the listener is added so no event fires yet.
			connectCheckBox.setSelected(true);
			connectCheckBox.addItemListener(this);
			databaseNameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * A new destination defaults to its file name without extension; an existing one uses the
		 * name recorded from the destination page. Names longer than 32 characters keep their
		 * first 32, so a 40-character name loses its last 8; a null name is passed to setText
		 * unchanged.
		 */
		public void refresh() {

			// Default Name

			String databaseName;

			if(_upgradeParameters.toDB.isNewDatabase())
				databaseName = SQLAnyUtils.getFileWithoutExtensionFromPath(
					_upgradeParameters.databaseFileName);
			else
				databaseName = _databaseName;

			if((databaseName != null) && (databaseName.length() > 32)) // truncate
				databaseNameTextField.setText(
					databaseName.substring(0, 32));
			else
				databaseNameTextField.setText(databaseName);
		}

		/**
		 * Proceed is enabled when connecting is unchecked, or when the name field holds non-blank
		 * text.
		 */
		public void enableComponents() {

			boolean isConnectSelected = connectCheckBox.isSelected();
			databaseNameTextLabel.setEnabled(isConnectSelected);
			databaseNameTextField.setEnabled(isConnectSelected);

			setProceedButtonsEnabled(!isConnectSelected ||
				(databaseNameTextField.getText().trim().length() > 0));
		}

		/**
		 * Overwrites the outer _databaseName set by the destination page; the outer deploy then
		 * uses these two fields.
		 */
		public boolean deploy() {
			if(connectCheckBox.isSelected()) {
				_connect = true;
				_databaseName = databaseNameTextField.getText().trim();
			}
			else {
				_connect = false;
				_databaseName = null;
			}
			return(true);
		}

		public void releaseResources() {
			connectCheckBox.removeItemListener(this);
			databaseNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Checkbox toggles and name edits re-run enableComponents.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
	}
}
