/*
 * Runs a modal wizard that creates an UltraLite database and can then connect to it. showDialog
 * reads a profile preference to decide whether to include an intro page, sizes the page array to
 * match, and renders the dialog. The intro page writes that preference back when it is deployed.
 * The connect page stores the connect flag and database name in the outer wizard's fields. The
 * wizard's own deploy runs the creation through the messages dialog and, only if that succeeds and
 * connecting was chosen, opens a connection by that name.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class CreateDatabaseWizard extends NewDatabaseBaseWizard {
	/**
	 * One icon shared by the wizard and by both of its pages.
	 */
	private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("createdbwiz", 1005);

	/**
	 * Field initializers run after the superclass constructor returns, so getParameters is called
	 * only once the base wizard has been built with the new CreateParameters instance.
	 */
	private CreateParameters _createParameters = (CreateParameters) getParameters();
	
	/**
	 * Written by the connect page's deploy and read by the wizard's deploy; _databaseName is null
	 * whenever _connect is false.
	 */
	private boolean _connect;
	private String _databaseName;

	static boolean showDialog(Window parent) {
		
		boolean returnValue;
		SCDialogSupport ds;
		ds = Support.createDialogSupport(parent);

		// when starting the wizard, we want to only display the new createdatabase wizard intro page
		// if the profile says it is ok to. Hence we extract that preference value, and account for
		// this page while counting overall number of pages
		final boolean showFirstPage = Support.getBooleanPreference(Support.getProfile(), "ShowCreateDatabaseWizIntro", true);
		// One slot is always taken by the connect page, so the count is 2 when the preference
		// allows the intro page and 1 when it does not.
		int pageCount = 1;  
		if(showFirstPage) {
			pageCount += 1;
		}

		// The controller is attached before the title, buttons and modality are set, and the
		// result of render is returned to the caller.
		ds.setDialogController(new CreateDatabaseWizard(ds, showFirstPage, pageCount));
		ds.setTitle(Support.getString("DATABASE_WIZ_WINT"));
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);
		returnValue = ds.render();
		return returnValue;
	}

	CreateDatabaseWizard(SCDialogSupport ds, boolean showFirstPage, int pageCount) {
		super(ds, false, false, pageCount, showFirstPage ? 1 : 0, new CreateParameters(), WIZARD_ICON);
		int index = 0;

		if(showFirstPage) {
			// When shown, the intro page takes slot 0.
			_pageControllers[index++] = new CreateDatabaseWizIntroPage(ds);
		}

		// The connect page's slot comes from getNextPage rather than from the local counter, and
		// the page is also kept in _connectPage.
		index = getNextPage();
		_pageControllers[index++] = _connectPage = new CreateDatabaseWizConnectPage(ds);
	}

	public boolean deploy() {
		// Creation runs through the messages dialog using the same parameters the pages filled in;
		// on failure the method returns false and no connection is attempted.
		boolean wasCreateSuccessful = UtilityMessagesDialog.showDialog(getJDialog(), _createParameters);
		if (!wasCreateSuccessful) {
			return false;
		}
		
		if (_connect) {
			// Reached only when the connect page was deployed with its checkbox selected, so the
			// name is its trimmed text, which enableComponents requires to be non-blank before the
			// wizard can proceed.
			UltraLiteConnectionInfo connectionInfo = createNewDatabaseConnectionInfo(_databaseName);
			Support.connect(getJDialog(), connectionInfo, false, true, null);
		}
		return Support.closeOnSuccess(_dialogSupport, wasCreateSuccessful);
	}

	public void releaseResources() {
		// References are cleared before the superclass releases its own resources.
		_createParameters = null;
		_databaseName = null;
		_databaseFilePage = null;
		_connectPage      = null;
		super.releaseResources();
	}

	/**
	 * Static because it reads no wizard state; its only effect is the profile preference written
	 * in deploy.
	 */
	static class CreateDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {

		SybCheckBox doNotShowAgainCheckBox;
		
		CreateDatabaseWizIntroPage(SCDialogSupport ds) {
			super(  ds,
					WIZARD_ICON,
					Support.getString("DATABASE_WIZ_TITLE_WELCOME"),
					Support.getString("DATABASE_WIZ_DESCR_WELCOME"));
			SybMultiLineLabel welcomeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_WELCOME"));
			SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_INTRO"));
			_panel.add(welcomeTextMultiLineLabel, 	1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(introTextMultiLineLabel, 	1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			// The glue row takes all of the vertical weight (1.0), which pushes the checkbox down
			// to the last row of the page.
			_panel.add(Box.createGlue(), 			1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
			_panel.add(doNotShowAgainCheckBox, 	1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		}
		
		/**
		 * When moving on to the next page, we store in the preferences whether the welcome screen
		 * should be shown next time.
		 */
		public boolean deploy() {
			// The preference holds the negated checkbox state: ticking "do not show again" stores
			// false, so showDialog leaves the intro page out next time.
			Support.setBooleanPreference(Support.getProfile(), "ShowCreateDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
			return true;
		}
		
		public void releaseResources() {
			super.releaseResources();
		}
	}

	/**
	 * An inner class so that deploy can write the wizard's _connect and _databaseName and refresh
	 * can read _createParameters.
	 */
	class CreateDatabaseWizConnectPage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener {

		SybCheckBox 		connectCheckBox; 
		SybLabel 			databaseNameTextLabel;
		LimitedTextField 		databaseNameTextField;

		CreateDatabaseWizConnectPage(SCDialogSupport ds) {
			super(	ds, 
					WIZARD_ICON,
					Support.getString("DATABASE_WIZ_TITLE_CONNECT"),
					Support.getString("DATABASE_WIZ_DESCR_CONNECT"), 
					16777280);
			connectCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CONNECT"));
			_panel.add(connectCheckBox, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			// database names are limited to 32 characters
			databaseNameTextField = new LimitedTextField(32, LimitedTextField.LIMIT_PARM);
			databaseNameTextField.setPreferredWidth(200);
			databaseNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME"));
			databaseNameTextLabel.setLabelFor(databaseNameTextField);
			_panel.add(databaseNameTextLabel, 		1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(databaseNameTextField, 		2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 			1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			SybLabel finishTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_SENT_FINISH"));
			_panel.add(finishTextLabel, 			1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			// Listeners are registered only after every component exists, so a callback into
			// enableComponents never sees a null field.
			_init();
		}
		
		private void _init() {
			// The box is selected before its listener is added, so this initial change does not
			// call enableComponents.
			connectCheckBox.setSelected(true);
			connectCheckBox.addItemListener(this);
			databaseNameTextField.getDocument().addDocumentListener(this);
		}
		
		/*
		 * Suggests the database file name (without extension, at most 32 characters) as database name.
		 */
		public void refresh() {
			String databaseName;
			// The name is taken from the database file chosen earlier in the wizard; a
			// 40-character result is cut to its first 32 characters, which is the text field's
			// limit.
			databaseName = SQLAnyUtils.getFileWithoutExtensionFromPath(_createParameters.databaseFileName);
			if (databaseName != null && databaseName.length() > 32) {
				databaseNameTextField.setText(databaseName.substring(0, 32));
			} else {
				databaseNameTextField.setText(databaseName);
			}
		}
	
		public void enableComponents() {
			boolean isConnectSelected = connectCheckBox.isSelected();
			databaseNameTextLabel.setEnabled(isConnectSelected);
			databaseNameTextField.setEnabled(isConnectSelected);
			// The proceed buttons stay enabled when the user is not connecting; when connecting, a
			// name of only spaces trims to length 0 and disables them.
			setProceedButtonsEnabled(!isConnectSelected || databaseNameTextField.getText().trim().length() > 0);
		}
	
		/**
		 * Store the connect flag and the connect name.
		 * @return true 
		 */
		public boolean deploy() {
			if(connectCheckBox.isSelected()) {
				_connect = true;
				// Trimmed here in the same way as the check in enableComponents.
				_databaseName = databaseNameTextField.getText().trim();
			} else {
				_connect = false;
				// Cleared so that a name typed earlier is never used once the box has been
				// unticked.
				_databaseName = null;
			}
			return true;
		}
	
		public void releaseResources() {
			// Removes exactly the two listeners that _init added.
			connectCheckBox.removeItemListener(this);
			databaseNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}
	
		/* ItemListener */
		public void itemStateChanged(ItemEvent e) {
			// Toggling the checkbox changes both the enabled fields and the proceed rule.
			enableComponents();
		}
	
		/* DocumentListener */
		public void changedUpdate(DocumentEvent e) {
			// Every change to the name text re-runs the proceed check.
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
