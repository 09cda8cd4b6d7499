package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.User;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The user properties dialog.
 */
class UserProperties extends SQLAnyBasePropertiesDialogController {

  private UserBO _userBO;

  private User _user;

  /**
   * Shows a dialog to edit the properties for a user.
   *
   * @param window the parent window
   *
   * @param userBO the user business object
   */
  static boolean showDialog(Window window, UserBO userBO) {
    // The pages count must equal the number of controllers the constructor fills in. It creates
    // exactly one, the General page at index 0.
    SCDialogSupport ds      = Support.createDialogSupport(window);
    String          resource = "USER_PROP_WINT_USER";
    int             pages    = 1;

    try {
      ds.setDialogController(new UserProperties(ds, userBO, pages));
    }
    catch (SQLAnyException ex) {
      // If the controller cannot be built, the error is reported against the user's database and
      // the dialog is not shown, so false is returned.
      Support.handleSQLAnyException(window, ex, userBO.getUser().getDatabase());
      return false;
    }

    ds.setTitle(MessageText.format(Support.getString(resource),
                                   new Object[]{userBO.getDisplayName()}));
    ds.setResizable(true);
    ds.setStandardButtons(true);
    ds.setModal(true);
    return (ds.render());
  }

  /**
   * Constructs the new INSTANCE object.
   *
   * @param ds the dialog support
   *
   * @param userBO the user business object
   *
   * @param pages the number of pages
   */
  private UserProperties(SCDialogSupport ds, UserBO userBO, int pages) throws
                  SQLAnyException {

    // The controller array is sized by pages and filled in below.
    super(ds, new SCPageController[pages]);

    // Both fields must be set before the page is constructed, because the page's _init reads
    // _userBO and _user.
    _userBO = userBO;
    _user = userBO.getUser();

    _pageControllers[0] = new UserPropGeneralPage(ds);

    // Pending edits begin only after the page is built, so if the page constructor throws,
    // beginModify is never reached. Deploy pairs this with doModify, and cancel pairs it with
    // cancelModify.
    _user.beginModify();
  }

  /**
   * Deploys all pages.
   *
   * @return <code>true</code> if the changes were applied,
   *         <code>false</code> otherwise
   */
  public boolean deploy() {

    DatabaseBO databaseBO = _userBO.getUserSetBO().getDatabaseBO();

    try {
      // The user set is refreshed only when doModify reports true. In both cases the modified flag
      // is cleared and true is returned.
      if (_user.doModify()) {
          databaseBO.getUserSetBO().refresh();
      }

      clearModified();
      return true;
    }
    catch (SQLException ex) {
      // On failure the modified flag is left set and false is returned.
      Support.showSQLException(getJDialog(), ex, Support.getString("USER_ERRM_MODIFY_FAILED"));
    }
    return false;
  }

  /**
   * Cancels the dialog and undoes the pending changes.
   */
  public boolean cancel() {
    // This discards the edits begun in the constructor and always returns true.
    _user.cancelModify();

    return true;
  }

  /**
   * Releases all resources which have been previously allocated by this
   * object. This dialog will not be used anymore after this method has
   * been called (thus, this dialog calls this method when it has been
   * disposed).
   */
  public void releaseResources() {

    // References are dropped before the base class releases its own resources.
    _userBO = null;
    _user = null;

    super.releaseResources();
  }

  /**
   * The General page.
   */
  private class UserPropGeneralPage
                    extends SQLAnyBasePropertiesPageController
                    implements DocumentListener {

    /**
     * The user icon label.
     */
    private SybLabel          userIconLabel      = new SybLabel();

    /**
     * The user name label.
     */
    private SybLabel          userNameLabel      = new SybLabel();

    /**
     * The type text label.
     */
    private SybLabel          typeTextLabel;

    /**
     * The type label.
     */
    private SybLabel          typeLabel;

    /**
     * The sensitivity text multiline label.
     */
    private SybMultiLineLabel sensitivityTextMultiLineLabel;

    /**
     * The password text label.
     */
    private SybLabel          passwordTextLabel;

    /**
     * The password text field.
     */
    private LimitedPasswordField       passwordTextField;

    /**
     * The confirm password text label.
     */
    private SybLabel          confirmPasswordTextLabel;

    /**
     * The confirm password text field.
     */
    private LimitedPasswordField       confirmPasswordTextField;

    /**
     * Constructs the new PAGE object.
     *
     * @param ds the dialog support
     */
    private UserPropGeneralPage(SCDialogSupport ds) throws SQLAnyException {

      super( ds, Support.getString("TABP_GENERAL") );

      _panel.add(userIconLabel, 0, 0, 1, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(userNameLabel, 1, 0, 1, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);

      typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
      typeLabel = new SybLabel(Support.getString("LABL_USER"));

      _panel.add(typeTextLabel, 0, 1, 1, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(typeLabel, 1, 1, 1, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
      // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator spans the rest of row
      // 2. The sensitivity label and both password fields use the same value.
      _panel.add(new JSeparator(), 0, 2, 0, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                 SQLAnyPanelConstants.INSETS, 0, 0);

      sensitivityTextMultiLineLabel = new SybMultiLineLabel(
                      Support.getString("USER_PROP_SENT_PASSWORD"));
      
      _panel.add(sensitivityTextMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                 SQLAnyPanelConstants.INSETS, 0, 0);

      passwordTextField = new LimitedPasswordField(32);
      passwordTextField.setPreferredWidth(200);

      passwordTextLabel = new SybLabel(
                      Support.getString("USER_PROP_LBCM_PASSWORD"));
      passwordTextLabel.setLabelFor(passwordTextField);

      _panel.add(passwordTextLabel, 0, 4, 1, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
      // A weightx of 1.0 lets the field take any extra width when the dialog is resized.
      _panel.add(passwordTextField, 1, 4, 0, 1, 1.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                 SQLAnyPanelConstants.INSETS, 0, 0);

      confirmPasswordTextField = new LimitedPasswordField(32);
      confirmPasswordTextField.setPreferredWidth(200);

      confirmPasswordTextLabel = new SybLabel(
                      Support.getString("USER_PROP_LBCM_CONFIRM_PASSWORD"));
      confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);

      _panel.add(confirmPasswordTextLabel, 0, 5, 1, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(confirmPasswordTextField, 1, 5, 0, 1, 1.0, 0.0, 
                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                 SQLAnyPanelConstants.INSETS, 0, 0);

      _init();
    }

    /**
     * Initializes the page.
     */
    private void _init() throws SQLAnyException {
      userIconLabel.setIcon(_userBO.getLargeImage());
      userNameLabel.setText(_user.getName());

      // Any edit in either field marks the page modified. The listeners are removed again in
      // releaseResources.
      passwordTextField.getDocument().addDocumentListener(this);
      confirmPasswordTextField.getDocument().addDocumentListener(this);
    }

    /**
     * Enables the components.
     */
    public void enableComponents() {
    }

    /**
     * Verifies the page.
     *
     * @return the verification result
     */
    public boolean verify() {
      String password = passwordTextField.getPasswordString();
      String confirmPassword = confirmPasswordTextField.getPasswordString();

      // Two empty fields pass. A mismatch shows an error, returns focus to the first field and
      // fails verification.
      if( !confirmPassword.equals( password ) ) {
        Support.showError( getJDialog(),
          Support.getString( "ERRM_PASSWORD_CONFIRM_FAILED" ) );
        passwordTextField.requestFocusInWindow();
        return false;
      }
      return true;
    }

    /**
     * Deploys the data; the password is only changed if one was entered.
     *
     * @return always <code>true</code>
     */
    public boolean deploy() {

      String password = passwordTextField.getPasswordString();

      // An empty password leaves the current one unchanged, so this page never sets an empty
      // password.
      if ( password.length() > 0 ) {
        _user.setPassword(password);
      }
      return true;
    }

    /**
     * Shows the help.
     *
     * @param contextHelp flag if the help is displayed for the component,
     *                    on which the user requested help
     */
    public void showHelp(boolean contextHelp) {
      Support.showHelpIndex("HELP_UL_USER_PROP_GENERAL_USER",
                            _dialogSupport, contextHelp);
    }

    /**
     * Releases resources.
     */
    public void releaseResources() {
      // The page is detached from both documents before the base class releases the rest.
      passwordTextField.getDocument().removeDocumentListener(this);
      confirmPasswordTextField.getDocument().removeDocumentListener(this);
      super.releaseResources();
    }

    /**
     * Handles the document event.
     *
     * @param e the document event
     */
    private void _handleDocumentEvent(DocumentEvent e) {
      // The event itself is ignored. Insert, remove and attribute changes all just set the
      // modified flag.
      setModified(true);
    }

    /**
     * Notification method for document changes.
     *
     * @param e the event
     */
    public void changedUpdate(DocumentEvent e) {
      _handleDocumentEvent(e);
    }

    /**
     * Notification method for document changes.
     *
     * @param e the event
     */
    public void insertUpdate(DocumentEvent e) {
      _handleDocumentEvent(e);
    }

    /**
     * Notification method for document changes.
     *
     * @param e the event
     */
    public void removeUpdate(DocumentEvent e) {
      _handleDocumentEvent(e);
    }

  }

}
