/*
 * Runs a modal two-page wizard that gathers a name and a password for a new database user and then
 * creates that user. showDialog builds the dialog support, installs a UserWizard as its controller
 * and returns the result of render, or false when construction throws. Each page checks its input
 * in verify and copies it into the shared _user object in its own deploy. The wizard's deploy then
 * calls create on that object, refreshes the user set and selects the new entry. releaseResources,
 * on the wizard and on each page, drops references and detaches document listeners.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.User;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class UserWizard extends SQLAnyBaseWizardDialogController {

    //----------------------
    // PRIVATE DATA MEMBERS
    //----------------------

    private static final ImageIcon ICON_USER_WIZ       =
         SQLAnyImageLoader.getImageIcon("userwiz",       1005);

    /**
     * User set that receives the new user; after creation it is refreshed and searched by name,
     * and the first page checks name uniqueness against it.
     */
    private UserSetBO                   _userSetBO;
    private DatabaseBO                  _databaseBO;
    private Database                    _database;
    /**
     * Single User shared by both pages and built empty in the constructor; the pages fill in its
     * name and password, and the wizard's deploy creates it.
     */
    private User                        _user;
    /**
     * Per-instance copy of the static icon, handed to each page header, so releaseResources can
     * null it without touching the shared constant.
     */
    private ImageIcon                   _icon;

    static boolean
    showDialog(Window parent, UserSetBO userSetBO) {

        SCDialogSupport ds = Support.createDialogSupport(parent);
        
        String resource = "USER_WIZ_WINT_USER";
        // Sizes the controller array passed to the superclass; it must equal the number of pages
        // the constructor stores, here two.
        int pageCount = 2;
        
        try {
            ds.setDialogController(new UserWizard(ds, userSetBO, pageCount));
        } catch (SQLAnyException e) {
            // The constructor can throw SQLAnyException; the error is reported against the user
            // set's database and no dialog is shown.
            Support.handleSQLAnyException(
                    parent, e, userSetBO.getUsers().getDatabase());
            return false;
        }
        
        ds.setTitle(Support.getString(resource));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        return ds.render();
    }
    
    private
    UserWizard(SCDialogSupport ds, UserSetBO userSetBO, int pageCount)
            throws SQLAnyException {

        // The superclass receives an array with empty slots; the pages are then stored below
        // through the inherited _pageControllers.
        super(ds, new SCPageController[pageCount]);

        _userSetBO = userSetBO;
        _databaseBO = userSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();

        _user = new User(_database);
        _icon = ICON_USER_WIZ;


        // Storage order sets page order: the name page is index 0 and the password page is index
        // 1.
        int page = 0;
        _pageControllers[page++] = new UserWizNamePage(ds);
        _pageControllers[page++] = new UserWizPasswordPage(ds);
    }

    public boolean
    deploy() {

        try {
            // A SQLException from either create or refresh lands in the same handler, and deploy
            // returns false.
            _user.create();
            _userSetBO.refresh();
        } catch (SQLException e) {
            // -685: too many user IDs
            if (e.getErrorCode() == -685) {
                Support.showError(getJDialog(), Support.getString("USER_ERRM_TOO_MANY_UIDS"));
            } else {
                // Any other error code gets the generic creation-failed message together with the
                // exception.
                Support.showSQLException(getJDialog(), e, Support.getString("USER_ERRM_CREATE_FAILED"));
            }
            // Returning false reports that deployment did not succeed, and the selection step
            // below is skipped.
            return false;
        }
        
        // The user exists by this point, so a failure while locating or selecting it is only
        // reported, and deploy still returns true.
        try {
            // Looks the user up by the name the name page stored; the set may not hold it, hence
            // the null check.
            UserBO userBO = (UserBO)_userSetBO.getItem(_user.getName());
            if (userBO != null) {
                userBO.select((byte) 2);
            }
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(getJDialog(), e);
        }

        return true;
    }

    @Override
    public void
    releaseResources() {

        _userSetBO = null;
        _databaseBO = null;
        _database = null;
        _user = null;
        _icon = null;
        super.releaseResources();
    }

    //----------------------
    // UserWizName page.
    //----------------------
    private class
    UserWizNamePage extends SQLAnyBaseWizardPageController
        implements DocumentListener {


        /**
         * Holds the proposed user name; its text is read trimmed everywhere it is used.
         */
        private LimitedTextField            userNameTextField;

        private
        UserWizNamePage(SCDialogSupport ds) {

            super(
                ds,
                _icon,
                Support.getString("USER_WIZ_TITLE_NAME"),
                Support.getString("USER_WIZ_DESCR_NAME"),
                32);

            {
                SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(
                        Support.getString("USER_WIZ_SENT_INTRO_USER"));

                _panel.add(introTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            }

            {
                userNameTextField = new LimitedTextField(32, LimitedTextField.LIMIT_IDENTIFIER);
                userNameTextField.setPreferredWidth(400);


                SybLabel userNameTextLabel = new SybLabel(
                        Support.getString("USER_WIZ_QUEM_NAME_USER"));
                userNameTextLabel.setLabelFor(userNameTextField);

                _panel.add(userNameTextLabel, 1, 1, 0, 1,
                                   0.0, 0, GridBagConstraints.WEST,
                                   GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

                _panel.add(userNameTextField, 1, 2, 0, 1,
                                   1.0, 0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            }

            // Glue in row 3 fills vertically and takes up spare height, so the label and field
            // stay grouped at the top.
            _panel.add(Box.createGlue(), 1, 3, 0, 1,
                                  0, 1.0, GridBagConstraints.CENTER,
                                  GridBagConstraints.VERTICAL, 
                                  SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            userNameTextField.getDocument().addDocumentListener(this);
        }


        public void
        enableComponents() {
            // Proceed buttons stay disabled while the name is blank after trimming; for example, a
            // name of three spaces trims to length 0 and disables them.
            setProceedButtonsEnabled(userNameTextField.getText().trim().length() > 0);
        }

        public boolean
        verify() {

            try {
                // The lookup uses the same trimmed text that deploy stores, so the check covers
                // exactly the name that will be created.
                UserBO userBO =
                        (UserBO)_userSetBO.getItem(userNameTextField.getText().trim());

                if (userBO == null) {
                    return true;
                } else {
                    String resource = "USER_ERRM_NAME_EXISTS_USER";
                    Support.showError(getJDialog(), Support.getString(resource));
                    userNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                // A lookup failure is shown and blocks advancing, since uniqueness could not be
                // confirmed.
                return false;
            }
        }

        @Override
        public boolean
        deploy() {
            // Stores the trimmed name, so " sales " becomes "sales", which matches what verify
            // checked.
            _user.setName(userNameTextField.getText().trim());
            return true;
        }


        @Override
        public void
        releaseResources() {
            // Detaches the listener added in _init, so the text document no longer calls back into
            // this page.
            userNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        public void
        changedUpdate(DocumentEvent e) {
            // All three document callbacks re-run enableComponents, so any insert, removal or
            // attribute change re-checks the blank-name rule.
            enableComponents();
        }

        public void
        insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void
        removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

    //--------------------------
    // UserWizPassword page.
    //--------------------------
    private class
    UserWizPasswordPage extends SQLAnyBaseWizardPageController
        implements DocumentListener {


        private SybLabel                    passwordTextLabel;
        /**
         * Initialized at declaration, so it already exists when the constructor body sets its
         * width and label.
         */
        private LimitedPasswordField           passwordTextField =
            new LimitedPasswordField(32);
        private SybLabel                    confirmPasswordTextLabel;
        private LimitedPasswordField           confirmPasswordTextField;
        private SybLabel                    finishTextLabel;

        private
        UserWizPasswordPage(SCDialogSupport ds) {

            super(
                ds,
                _icon,
                Support.getString("USER_WIZ_TITLE_PASSWORD"),
                Support.getString("USER_WIZ_DESCR_PASSWORD"),
                16777280);

            passwordTextField.setPreferredWidth(200);

            passwordTextLabel = new SybLabel(
                    Support.getString("USER_WIZ_LBCM_PASSWORD"));
            passwordTextLabel.setLabelFor(passwordTextField);

            _panel.add(passwordTextLabel, 1, 0, 1, 1, 0, 0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT,
                               0, 0);

            _panel.add(passwordTextField, 2, 0, 0, 1,
                               1.0, 0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            confirmPasswordTextField = new LimitedPasswordField (32);
            confirmPasswordTextField.setPreferredWidth(200);

            confirmPasswordTextLabel = new SybLabel(
                    Support.getString("USER_WIZ_LBCM_CONFIRM_PASSWORD"));
            confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);

            _panel.add(confirmPasswordTextLabel, 1, 1, 1, 1, 0, 0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT,
                               0, 0);

            _panel.add(confirmPasswordTextField, 2, 1, 0, 1,
                               1.0, 0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0, 1.0,
                                GridBagConstraints.CENTER,
                                GridBagConstraints.VERTICAL,
                                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            finishTextLabel = new SybLabel();

            _panel.add(finishTextLabel, 1, 3, 0, 1, 0, 0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        private void
        _init() {
            passwordTextField.getDocument().addDocumentListener(this);
            confirmPasswordTextField.getDocument().addDocumentListener(this);
        }


        /**
         * Left empty: edits on this page enable or disable nothing, and only verify gates
         * proceeding.
         */
        public void
        enableComponents() {
        }

        public boolean
        verify() {

            String password = passwordTextField.getPasswordString();
            String confirmPassword = confirmPasswordTextField.getPasswordString();

            // Only equality of the two entries is checked; no length or content rule is applied
            // here.
            if (!confirmPassword.equals(password)) {
                Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
                // On a mismatch, focus goes to the first password field, not to the confirmation
                // field.
                passwordTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        @Override
        public boolean
        deploy() {
            // Takes the first field's value; verify has already required the confirmation to match
            // it.
            _user.setPassword(passwordTextField.getPasswordString());
            return true;
        }

        @Override
        public void
        releaseResources() {
            // Removes both listeners added in _init before the superclass releases the page.
            passwordTextField.getDocument().removeDocumentListener(this);
            confirmPasswordTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        public void
        changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void
        insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void
        removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

}
