/*
 * Runs a modal multi-page wizard that collects UltraLite synchronization settings, runs the sync,
 * and can then connect to the synced database. Each page's deploy writes its part into the shared
 * _syncParameters: the database, the stream type and connection string, the publication choice and
 * direction flags, the authentication parameters, and the connect choice. When the database page
 * is chosen, it loads the publication names into _availablePubsList. Its verify then refreshes the
 * auth page and the connect page. The wizard's own deploy hands the filled parameters to
 * UtilityMessagesDialog. It connects afterwards only if the connect page asked for it and the sync
 * succeeded.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.SQLQuery;
import welredex.ultralite.ULNativeSupport;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SyncDatabaseWizard extends SQLAnyBaseWizardDialogController {

   /**
    * One icon object, passed to every page constructor below.
    */
   static private final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("syncdbwiz", 1005); //NOI18N

   // Stream types
   private static final String STR_STREAM_TYPE_TCPIP = "TCPIP";
   private static final String STR_STREAM_TYPE_HTTP = "HTTP";
   private static final String STR_STREAM_TYPE_HTTPS = "HTTPS";
   private static final String STR_STREAM_TYPE_TLS = "TLS";

   /**
    * The order here is the order shown in the stream type combo box, so TCPIP is listed first.
    * Stream settings deploy maps these strings to ULNativeSupport constants by comparing text, so
    * a renamed entry would fall through to TCPIP.
    */
   private static final String STR_STREAM_TYPE[] = {
      STR_STREAM_TYPE_TCPIP,
      STR_STREAM_TYPE_HTTP,
      STR_STREAM_TYPE_HTTPS,
      STR_STREAM_TYPE_TLS
   };

   /**
    * Lists publication names except 'ul_no_pub'; databaseSelected reads the single result column
    * with getString(1).
    */
   private static final String SQL_SELECT_PUBS = 
      "SELECT publication_name " +
      "FROM syspublication " +
      "WHERE publication_name <> 'ul_no_pub'";

   /**
    * Shared by every page: each page's deploy fills its own fields, and the wizard's deploy,
    * cancel and the auth page read uldb from it.
    */
   private SyncParameters _syncParameters = new SyncParameters(); // Sync parms from various sync pages.
   /**
    * Stays null until a database is selected. It is replaced on each selection and left empty when
    * the query fails. The sync data page's refresh builds its table from it.
    */
   private ArrayList<String> _availablePubsList;

   /**
    * Written only by the connect page's deploy and read by the wizard's deploy to decide whether
    * endDeploy connects.
    */
   private boolean _connect;

   /**
    * Page references kept so the database page can refresh the auth and connect pages.
    * releaseResources sets them to null.
    */
   private SQLAnyBaseWizardPageController _databaseFilePage;
   private SQLAnyBaseWizardPageController _streamSettingsPage;
   private SQLAnyBaseWizardPageController _syncParmsPage;
   private SQLAnyBaseWizardPageController _authParmsPage;
   private SQLAnyBaseWizardPageController _connectPage;

   // Index of the page following the auth parms page; used to skip ahead for ping-only syncs
   private int _authParmsPageIndex;

   /**
    * Same as the two-argument form with no preselected database.
    */
   static boolean showDialog(Window parentWindow) {

      return showDialog(parentWindow, null);
   }
   /**
    * Builds the dialog support, the controller and the window settings, then returns whatever
    * render returns.
    */
   static boolean showDialog(Window parentWindow, Database newCurrDatabase) {

      SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);

      // Determine if intro page is available
      final boolean showIntroPage =
         Support.getBooleanPreference(
            Support.getProfile(),
            "ShowSyncDatabaseWizIntro",
            true);

      // Five fixed pages: database, stream settings, sync data, auth parms and connect. The intro
      // page adds a sixth. This count must equal the number of slots the constructor fills.
      // Otherwise the array is too short or ends with an empty slot.
      int numPages = 5; //  page count
      if (showIntroPage) {
         numPages++; // Adjust page count
      }

      SyncDatabaseWizard controller =
         new SyncDatabaseWizard(dialogSupport, showIntroPage, numPages, newCurrDatabase);
      dialogSupport.setDialogController(controller);

      dialogSupport.setTitle(Support.getString("SYNC_DATABASE_WIZ_WINT"));
      dialogSupport.setResizable(true);
      dialogSupport.setStandardButtons(true);
      dialogSupport.setHelpButton(false);
      dialogSupport.setModal(true);

      return dialogSupport.render();
   }

   /**
    * Fills _pageControllers in display order, with currPageIndex pointing at the next free slot.
    */
   SyncDatabaseWizard(SCDialogSupport dialogSupport, boolean showFirstPage, int pageCount, Database newCurrDatabase) {
      // The controller array is sized from pageCount, which showDialog derives from showFirstPage,
      // so the two flags must agree.
      super(dialogSupport, new SCPageController[pageCount]);

      int currPageIndex = 0;
      if (showFirstPage) {
         // The intro page takes slot 0 only when shown, which shifts every later page up by one.
         _pageControllers[currPageIndex++] = new SyncDatabaseWizIntroPage(dialogSupport);
      }
      // The database page edits _syncParameters.uldb directly, so the database the user picks is
      // the one deploy and cancel later act on.
      _pageControllers[currPageIndex++] =
         _databaseFilePage = new SyncDatabaseWizULDatabasePage(dialogSupport, _syncParameters.uldb, newCurrDatabase);

      _pageControllers[currPageIndex++] =
         _streamSettingsPage =
            new SyncDatabaseWizStreamSettingsPage(dialogSupport);

      _pageControllers[currPageIndex++] =
         _syncParmsPage =
            new SyncDatabaseWizSyncDataPage(dialogSupport);

      _pageControllers[currPageIndex++] =
         _authParmsPage =
            new SyncDatabaseWizAuthParmsPage(dialogSupport);

      // Index of the page after the auth parms page
      _authParmsPageIndex = currPageIndex;

      // This slot is the one stored in _authParmsPageIndex. With the intro page, the slots run
      // from intro 0 to connect 5, so the index is 5. Without it the index is 4.
      _pageControllers[currPageIndex++] =
         _connectPage =
            new SyncDatabaseWizConnectPage(dialogSupport);
   }

   /**
    * beginDeploy runs before the sync dialog, and endDeploy always runs after it, whether the sync
    * succeeded or failed.
    */
   public boolean deploy() {

      _syncParameters.uldb.beginDeploy(getJDialog());

      // The result of the sync dialog decides both whether endDeploy connects and what this method
      // returns.
      boolean isSyncSuccessful = UtilityMessagesDialog.showDialog(getJDialog(), _syncParameters);

      // Connect to the database if requested and the sync was successful.
      _syncParameters.uldb.endDeploy(getJDialog(), _connect && isSyncSuccessful, _syncParameters.databaseName);

      // If sync failed, return false, otherwise determine
      // if the dialog should be closed.
      if (!isSyncSuccessful) {
         // A failed sync returns false here without consulting closeOnSuccess.
         return false;
      }

      // isSyncSuccessful is always true at this point.
      return Support.closeOnSuccess(_dialogSupport, isSyncSuccessful);
   }

   /**
    * Releases the selected database through uldb and always returns true.
    */
   public boolean cancel() {

      // Release the resource used by a cancel wizard.
      _syncParameters.uldb.release(getJDialog());
      return true;
   }

   /**
    * Clears the page references before the base class releases the pages themselves.
    */
   public void releaseResources() {

      _databaseFilePage = null;
      _streamSettingsPage = null;
      _syncParmsPage = null;
      _authParmsPage = null;
      _connectPage = null;

      super.releaseResources();
   }

   /**
    * First page, shown only when the "ShowSyncDatabaseWizIntro" preference is true or not yet set.
    */
   static class SyncDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {

      SybCheckBox doNotShowAgainCheckBox;

      SyncDatabaseWizIntroPage(SCDialogSupport dialogSupport) {
         super(dialogSupport, WIZARD_ICON, Support.getString("SYNC_DATABASE_WIZ_TITLE_INTRO"), Support.getString("SYNC_DATABASE_WIZ_DESCR_INTRO")); //NOI18N

         SybMultiLineLabel text =
            new SybMultiLineLabel(Support.getString("SYNC_DATABASE_WIZ_SENT_INTRO")); //NOI18N
         _panel.add(text, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(Box.createGlue(), 1, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); //NOI18N
         _panel.add(doNotShowAgainCheckBox, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      }

      /**
       * Stores the inverted checkbox state under the same key showDialog reads, so checking the
       * box hides the intro page on later runs.
       */
      public boolean deploy() {

         // Store whether the intro page is shown next time.
         Support.setBooleanPreference(
            Support.getProfile(),
            "ShowSyncDatabaseWizIntro",
            !doNotShowAgainCheckBox.isSelected());

         return true;
      }

      public void releaseResources() {

         super.releaseResources();
      }
   }

   /**
    * Database selection page. It has no new-database option (GUI_NO_NEW_DATABASE), and it works on
    * the shared uldb object passed in as existingDb.
    */
   class SyncDatabaseWizULDatabasePage extends CommonWizOpenDatabasePage {

      SyncDatabaseWizULDatabasePage(
         SCDialogSupport dialogSupport,
         CommonWizExistingDatabase existingDb,
         Database newCurrDatabase
      ) {

         super(
            dialogSupport,
            WIZARD_ICON,
            "SYNC_DATABASE_WIZ_TITLE_DATABASE",
            "SYNC_DATABASE_WIZ_DESCR_DATABASE",
            "SYNC_DATABASE_WIZ_QUEM_DATABASE",
            "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT",
            GUI_NO_NEW_DATABASE,
            32,
            newCurrDatabase,
            existingDb);
      }

      /**
       * Records the database name for the connect page and rebuilds _availablePubsList from a
       * query on that database.
       */
      protected void databaseSelected(Database db) {
         _syncParameters.databaseName = db.getName();

         // Construct the list of available publications
         _availablePubsList = new ArrayList<String>();
         SQLQuery query = db.createQuery();

         try {
            query.open(SQL_SELECT_PUBS);
            while (query.next()) {
               String pubName = query.getString(1);
               _availablePubsList.add(pubName);
            }
         }
         catch (SQLException ex) {
            // A failed read leaves the list empty rather than partly filled, so the sync data page
            // then disables its publication options.
            _availablePubsList.clear();
            Support.showSQLException(getJDialog(), ex, Support.getString("PUB_ERRM_LOAD_SET_FAILED"));
            return;
         }
         finally {
            // Runs on both the normal path and the early return from the catch block, so the query
            // is closed either way.
            query.close();
         }
      }

      /**
       * Passes only if the base verification passes and the page references have not been released
       * yet.
       */
      public boolean verify() {

         if (super.verify() && _connectPage != null ) {

            // Refresh the pages that depend on the selected database.
            _connectPage.refresh();
            // Auth page refresh re-runs its enableComponents, which depends on whether uldb now
            // holds a connected database.
            _authParmsPage.refresh();
            return true;
         }
         return false;
      }
   }

   /**
    * Collects the stream type, the stream parameters and the connection entries. Its deploy fills
    * streamType, streamParms, syncParms1 and pingOnly.
    */
   class SyncDatabaseWizStreamSettingsPage extends SQLAnyBaseWizardPageController implements DocumentListener {

      SQLAnyTextField streamParmTextField;
      SQLAnyComboBox streamTypeComboBox;

      // Connection parameters
      LimitedTextField versionTextField;
      LimitedTextField usernameTextField;
      LimitedPasswordField passwdTextField;
      LimitedPasswordField newPasswdTextField;

      SybCheckBox sendColumnNamesCheckBox;
      /**
       * When checked, this box adds Ping=true and also changes which page onWizardNext returns.
       */
      SybCheckBox pingOnlyCheckBox;

      SyncDatabaseWizStreamSettingsPage(SCDialogSupport dialogSupport) {
         super(dialogSupport, WIZARD_ICON, Support.getString("SYNC_DATABASE_WIZ_TITLE_SETTINGS"), Support.getString("SYNC_DATABASE_WIZ_DESCR_SETTINGS")); //NOI18N

         // Add the stream settings and connection parameters
         int row = 0;
         SybLabel text;

         text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_SENT_STREAM_TYPE"));
         streamTypeComboBox = new SQLAnyComboBox();
         text.setLabelFor(streamTypeComboBox);
         _panel.add(text, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(streamTypeComboBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         streamParmTextField = new SQLAnyTextField();
         streamParmTextField.setPreferredWidth(200);
         text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_LBCM_STREAM_PARM"));
         text.setLabelFor(streamParmTextField);
         _panel.add(text, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(streamParmTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_VERSION"));
         // Version and user name are capped at Constants.MAX_SYNC_PARM_LENGTH characters with the
         // connection-string flag. The two password fields below are capped at 128.
         versionTextField = new LimitedTextField(Constants.MAX_SYNC_PARM_LENGTH, LimitedTextField.FLAG_CONN_STRING);
         versionTextField.setPreferredWidth(200);
         text.setLabelFor(versionTextField);
         _panel.add(text, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(versionTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_USERNAME"));
         usernameTextField = new LimitedTextField(Constants.MAX_SYNC_PARM_LENGTH, LimitedTextField.FLAG_CONN_STRING);
         usernameTextField.setPreferredWidth(200);
         text.setLabelFor(usernameTextField);
         _panel.add(text, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(usernameTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_PASSWORD"));
         passwdTextField = new LimitedPasswordField(128);
         passwdTextField.setPreferredWidth(200);
         text.setLabelFor(passwdTextField);
         _panel.add(text, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(passwdTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_NEW_PASSWORD"));
         newPasswdTextField = new LimitedPasswordField(128);
         newPasswdTextField.setPreferredWidth(200);
         text.setLabelFor(newPasswdTextField);
         _panel.add(text, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(newPasswdTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         sendColumnNamesCheckBox = new SybCheckBox(Support.getString("SYNC_DATABASE_WIZ_CHKB_SEND_COLUMN_NAMES")); //NOI18N
         _panel.add(sendColumnNamesCheckBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         pingOnlyCheckBox = new SybCheckBox(Support.getString("SYNC_DATABASE_WIZ_CHKB_PING_ONLY")); //NOI18N
         _panel.add(pingOnlyCheckBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         // Finish initialization.
         _init();
      }

      /**
       * Listeners go only on the user name and version fields, the two fields enableComponents
       * checks.
       */
      private void _init() {

         // Set defaults appropriate for UL.
         _setULDefaults();

         // Add listeners.
         usernameTextField.getDocument().addDocumentListener(this);
         versionTextField.getDocument().addDocumentListener(this);

         // Set up selectable stream type list
         streamTypeComboBox.setModel(new DefaultComboBoxModel<String>(STR_STREAM_TYPE));
      }

      /**
       * Left empty: this page has no defaults beyond the combo box's initial selection.
       */
      private void _setULDefaults() {}

      /**
       * Nothing on this page depends on the selected database.
       */
      public void refresh() {}

      /**
       * Whitespace-only text counts as empty because of trim, so "  " keeps the proceed buttons
       * disabled.
       */
      public void enableComponents() {
         // User name and version must be filled in prior to proceeding.
         setProceedButtonsEnabled(
            usernameTextField.getText().trim().length() > 0 &&
            versionTextField.getText().trim().length() > 0);
      }

      public boolean verify() {
         // Verify the syncronization parameters.
         return true;
      }

      /**
       * Any text other than TLS, HTTPS or HTTP, including TCPIP itself, falls to SYNC_TCPIP.
       */
      public boolean deploy() {
         // Store the stream settings and connection parameters

         String streamType = streamTypeComboBox.getSelectedString();
         if (streamType.equals(STR_STREAM_TYPE_TLS)) {
            _syncParameters.streamType = ULNativeSupport.SYNC_TLS;
         } else if (streamType.equals(STR_STREAM_TYPE_HTTPS)) {
            _syncParameters.streamType = ULNativeSupport.SYNC_HTTPS;
         } else if (streamType.equals(STR_STREAM_TYPE_HTTP)) {
            _syncParameters.streamType = ULNativeSupport.SYNC_HTTP;
         } else {
            _syncParameters.streamType = ULNativeSupport.SYNC_TCPIP;
         }

         _syncParameters.streamParms = streamParmTextField.getText().trim();

         String passwd = passwdTextField.getPasswordString().trim();
         String newPasswd = newPasswdTextField.getPasswordString().trim();
         String username = usernameTextField.getText().trim();
         String version = versionTextField.getText().trim();

         // Version and Username are always written, in that order, and the first entry has no
         // leading ';'. With version v1, user u, password p and only the ping box checked, and
         // quoteIfNeeded leaving those values as they are, the result is
         // "Version=v1;Username=u;Password=p;Ping=true".
         StringBuilder strParms = new StringBuilder();
         strParms.append("Version=").append(UltraLiteConnectionInfo.quoteIfNeeded(version));
         strParms.append(";Username=").append(UltraLiteConnectionInfo.quoteIfNeeded(username));
         // Blank or whitespace-only passwords are left out entirely instead of being sent as empty
         // values.
         if (passwd.length() > 0) {
            strParms.append(";Password=").append(UltraLiteConnectionInfo.quoteIfNeeded(passwd));
         }
         if (newPasswd.length() > 0) {
            strParms.append(";NewPassword=").append(UltraLiteConnectionInfo.quoteIfNeeded(newPasswd));
         }
         if(sendColumnNamesCheckBox.isSelected()) {
            strParms.append(";SendColumnNames=true");
         }
         // pingOnly is set on both branches, so going back and unchecking the box clears an
         // earlier true.
         if(pingOnlyCheckBox.isSelected()) {
            strParms.append(";Ping=true");
            _syncParameters.pingOnly = true;
         } else {
            _syncParameters.pingOnly = false;
         }

         _syncParameters.syncParms1 = strParms.toString();

         return true;
      }

      /**
       * Returns -1 when the base class returns -1. Otherwise a ping-only sync returns the connect
       * page's index, stepping past the sync data and auth pages, and any other sync returns 0.
       */
      public int onWizardNext() {
         if(super.onWizardNext() == -1) {
           return -1;
         }
         return pingOnlyCheckBox.isSelected() ? _authParmsPageIndex : 0;
      }

      /**
       * Detaches the listeners added in _init before the base class releases the page.
       */
      public void releaseResources() {

         usernameTextField.getDocument().removeDocumentListener(this);
         versionTextField.getDocument().removeDocumentListener(this);

         super.releaseResources();
      }

      /**
       * Any edit to the user name or version re-evaluates the proceed buttons.
       */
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

   /**
    * Chooses which data to sync (all tables, all publications or selected publications) and the
    * direction. Its deploy fills publicationMask, publicationList and syncParms2.
    */
   class SyncDatabaseWizSyncDataPage extends SQLAnyBaseWizardPageController implements ItemListener, ListSelectionListener {

      /**
       * Number of publication rows loaded by the last refresh. Zero disables both publication
       * radio buttons.
       */
      private int _parmCount = 0;

      SybRadioButton allTableRadioButton;
      SybRadioButton allPubRadioButton;
      SybRadioButton selectedPubRadioButton;
      SQLAnyTable selectedPubList;
      SybRadioButton bothRadioButton;
      SybRadioButton downloadOnlyRadioButton;
      SybRadioButton uploadOnlyRadioButton;
      SybCheckBox sendAckCheckBox;
      SyncDatabaseWizSyncDataPage(SCDialogSupport dialogSupport) {
         super(dialogSupport, WIZARD_ICON, Support.getString("SYNC_DATABASE_WIZ_TITLE_DATA"), Support.getString("SYNC_DATABASE_WIZ_DESCR_DATA"), 16777312); //NOI18N

         // Add the intructional text and pub list
         int row = 0;
         SybMultiLineLabel text;

         text = new SybMultiLineLabel(Support.getString("SYNC_DATABASE_WIZ_QUEM_PUB"));
         _panel.add(text, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         allTableRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_ALL_TABLES"));
         allPubRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_ALL_PUB"));
         selectedPubRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_SELECTED_PUB"));
         // Grouped so exactly one of the three table or publication choices is selected at a time.
         SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
            allTableRadioButton, allPubRadioButton, selectedPubRadioButton});
         _panel.add(allTableRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _panel.add(allPubRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _panel.add(selectedPubRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         // Two columns: the publication name, and an ID that is simply its 1-based position in
         // _availablePubsList.
         selectedPubList = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"))
         });

         // Several rows can be selected; deploy joins them into one comma-separated list.
         selectedPubList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
         selectedPubList.getScrollPane().setPreferredSize(new Dimension(125, 100));
         _panel.add(selectedPubList.getScrollPane(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
         text = new SybMultiLineLabel(Support.getString("SYNC_DATABASE_WIZ_SENT_SYNC_DATA")); //NOI18N
         _panel.add(text, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         // Add radiobutton panel
         downloadOnlyRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY"));
         uploadOnlyRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY"));
         bothRadioButton = new SybRadioButton(Support.getString("SYNC_DATABASE_WIZ_RADB_BOTH"));
         // Second group, for direction. The three buttons are laid out side by side in one row, in
         // columns 1 to 3.
         SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
            uploadOnlyRadioButton, downloadOnlyRadioButton, bothRadioButton});

         _panel.add(bothRadioButton, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _panel.add(uploadOnlyRadioButton, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _panel.add(downloadOnlyRadioButton, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         row++;
         sendAckCheckBox = new SybCheckBox(Support.getString("SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK"));
         _panel.add(sendAckCheckBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         // Finish initialization.
         _init();
      }

      /**
       * Every radio button and the table selection feed enableComponents, so the proceed state
       * follows each click.
       */
      private void _init() {

         // Set defaults appropriate for UL.
         _setULDefaults();

         // Add listeners for radio buttons, etc.
         allTableRadioButton.addItemListener(this);
         allPubRadioButton.addItemListener(this);
         selectedPubRadioButton.addItemListener(this);
         selectedPubList.addListSelectionListener(this);
         uploadOnlyRadioButton.addItemListener(this);
         downloadOnlyRadioButton.addItemListener(this);
         bothRadioButton.addItemListener(this);
      }

      /**
       * Selects both directions and all tables. enableComponents also calls this to leave a
       * publication choice that has become unavailable.
       */
      private void _setULDefaults() {
         bothRadioButton.setSelected(true);
         allTableRadioButton.setSelected(true);
      }

      /**
       * Rebuilds the table from _availablePubsList and resets _parmCount to the number of rows
       * added. A null list leaves the table empty and the count at 0.
       */
      public void refresh() {

         // clear the pub list
         selectedPubList.clear();
         int tempID = 1;
         _parmCount = 0;

         // populate the table with the available publications
         if (_availablePubsList != null) {
            // For the list [P2, P1], the rows are (P2, 1) and (P1, 2). The table is then sorted on
            // the name column.
            for (int row = 0; row < _availablePubsList.size(); row++) {

               // fill in available publications.
               _parmCount += 1;
               Object[] rowData = new Object[2];
               rowData[0] = new SQLAnyIconTextUserData(Constants.ICON_PUB, _availablePubsList.get(row), new Integer(tempID));
               rowData[1] = new Integer(tempID++);
               selectedPubList.addRow(rowData);
            }
            selectedPubList.setSortColumn(0);
         }
      }

      /**
       * Applies this page's rules: publication choices need at least one loaded publication, the
       * acknowledgement is unavailable for upload only, and selected-publication mode needs a
       * table selection.
       */
      public void enableComponents() {

         selectedPubRadioButton.setEnabled(_parmCount > 0);
         allPubRadioButton.setEnabled(_parmCount > 0);
         // If a disabled publication choice is still selected, the defaults are restored. That
         // also resets the direction to both.
         if (selectedPubRadioButton.isEnabled() == false && selectedPubRadioButton.isSelected() == true) {
            _setULDefaults();
         }
         if (allPubRadioButton.isEnabled() == false && allPubRadioButton.isSelected() == true) {
            _setULDefaults();
         }

         // Upload only disables the ack box without unchecking it, which is why deploy also tests
         // isEnabled.
         sendAckCheckBox.setEnabled(!uploadOnlyRadioButton.isSelected());
         selectedPubList.setEnabled(
            selectedPubRadioButton.isSelected() &&
            selectedPubRadioButton.isEnabled());

         // Proceeding is blocked only while "selected publications" is chosen with no row
         // selected.
         setProceedButtonsEnabled(
            !selectedPubRadioButton.isSelected() ||
            !selectedPubList.isSelectionEmpty());
      }

      public boolean verify() {

         // Verify the syncronization parameters.
         return true;
      }

      /**
       * publicationMask is 0 for all tables, -1 for all publications and 1 for a selected list.
       * Selecting rows 0 and 2 named A and C gives "A,C".
       */
      public boolean deploy() {

         // Store the radiobutton settings
         if (allTableRadioButton.isSelected()) {
            _syncParameters.publicationMask = 0; // no pub
         } else if (allPubRadioButton.isSelected()) {
            _syncParameters.publicationMask = -1; // all pubs
         } else {

            // Combine the multiple selected publications into a comma delimited list.
            _syncParameters.publicationMask = 1;
            int[] rows = selectedPubList.getSelectedRows();
            if (rows.length > 0) {
               StringBuilder buf = new StringBuilder();
               // Column 0 holds the publication name; the ID column is not sent.
               buf.append(selectedPubList.getTextAt(rows[0], 0));
               for (int i = 1; i < rows.length; i++) {
                  buf.append(",");
                  buf.append(selectedPubList.getTextAt(rows[i], 0));
               }
               _syncParameters.publicationList = buf.toString();
            } else {
               // Selected mode with no rows selected falls back to the all-tables mask.
               _syncParameters.publicationMask = 0;
            }
         }

         // Each entry starts with ';' and nothing is added for both directions. The direction part is
         // therefore empty, ";DownloadOnly=true" or ";UploadOnly=true", followed by the download
         // acknowledgement entry when its checkbox is checked and enabled.
         StringBuilder strParms = new StringBuilder();

         if (downloadOnlyRadioButton.isSelected()) {
            strParms.append(";DownloadOnly=true");
         } else if (uploadOnlyRadioButton.isSelected()) {
            strParms.append(";UploadOnly=true");
         }
         // Requires both checked and enabled, so a box left checked under upload only is ignored.
         if (sendAckCheckBox.isSelected() && sendAckCheckBox.isEnabled()) {
            strParms.append(";SendDownloadAck=true");
         }

         _syncParameters.syncParms2 = strParms.toString();

         return true;
      }

      public void releaseResources() {

         allTableRadioButton.removeItemListener(this);
         allPubRadioButton.removeItemListener(this);
         selectedPubRadioButton.removeItemListener(this);
         selectedPubList.removeListSelectionListener(this);
         uploadOnlyRadioButton.removeItemListener(this);
         downloadOnlyRadioButton.removeItemListener(this);
         bothRadioButton.removeItemListener(this);

         super.releaseResources();
      }
      public void itemStateChanged(ItemEvent e) {
         enableComponents();
      }
      public void valueChanged(ListSelectionEvent e) {
         enableComponents();
      }
   }

   /**
    * Keeps an ordered list of at most 10 distinct authentication parameters. Its deploy copies
    * them into _syncParameters.authParms.
    */
   class SyncDatabaseWizAuthParmsPage extends SQLAnyBaseWizardPageController
      implements ActionListener, DocumentListener, ListSelectionListener {

      LimitedTextField parmTextField;
      SybButton addSybButton;
      SybButton removeSybButton;
      SybButton moveUpSybButton;
      SybButton moveDownSybButton;
      SybLabel specifiedTextLabel;
      SQLAnyList selectedAuthParmList;
      SybLabel finishTextLabel;
      /**
       * Kept in step with the list by _addParm and _removeParm. It limits how many entries can be
       * typed in.
       */
      private int _parmsCount = 0;

      SyncDatabaseWizAuthParmsPage(SCDialogSupport dialogSupport) {
         super(dialogSupport, WIZARD_ICON, Support.getString("SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS"), Support.getString("SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS"), 16777312); //NOI18N

         SQLAnyGridBagPanel tempPanel;
         SybLabel text;
         int row = 0;

         // Prepare the add parms dialog.
         final int MAX_PARAMETER_LENGTH = 128;
         // Each single parameter is limited to 128 characters.
         parmTextField = new LimitedTextField(MAX_PARAMETER_LENGTH);
         parmTextField.setPreferredWidth(200);

         text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_SENT_AUTH_PARMS")); //NOI18N
         text.setLabelFor(parmTextField);
         _panel.add(text, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
         _panel.add(parmTextField, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

         // Construct the panel for the buttons
         tempPanel = new SQLAnyGridBagPanel();
         _panel.add(tempPanel, 2, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         addSybButton = new SybButton(Support.getString("SYNC_DATABASE_WIZ_BTTN_ADD")); //NOI18N
         tempPanel.add(addSybButton, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

         // Construct the list of auth parms specified
         selectedAuthParmList = new SQLAnyList();
         selectedAuthParmList.getScrollPane().setPreferredSize(new Dimension(125, 200));
         specifiedTextLabel = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_SENT_GOT_PARMS")); //NOI18N
         specifiedTextLabel.setLabelFor(selectedAuthParmList);
         _panel.add(specifiedTextLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

         _panel.add(selectedAuthParmList.getScrollPane(), 1, row, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

         // Construct the panel for the buttons
         tempPanel = new SQLAnyGridBagPanel();
         _panel.add(tempPanel, 2, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         removeSybButton = new SybButton(Support.getString("SYNC_DATABASE_WIZ_BTTN_REMOVE")); //NOI18N
         moveUpSybButton = new SybButton(Support.getString("SYNC_DATABASE_WIZ_BTTN_MOVE_UP")); //NOI18N
         moveDownSybButton = new SybButton(Support.getString("SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN")); //NOI18N

         tempPanel.add(removeSybButton, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         tempPanel.add(moveUpSybButton, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         tempPanel.add(moveDownSybButton, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         // Add the finish text
         finishTextLabel = new SybLabel();
         _panel.add(finishTextLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

         // Finish initialization.
         _init();
      }
      /**
       * All four buttons, the text field and the list selection route through actionPerformed, the
       * document callbacks and valueChanged to enableComponents.
       */
      private void _init() {

         // Set defaults appropriate for UL.
         _setULDefaults();

         // Add listeners.
         addSybButton.addActionListener(this);
         removeSybButton.addActionListener(this);
         moveUpSybButton.addActionListener(this);
         moveDownSybButton.addActionListener(this);
         parmTextField.getDocument().addDocumentListener(this);
         selectedAuthParmList.addListSelectionListener(this);
      }
      /**
       * Left empty: this page starts with an empty list.
       */
      private void _setULDefaults() {
      }

      /**
       * Called from the database page's verify. It re-reads the connection state of the database.
       */
      public void refresh() {
         enableComponents();
      }

      /**
       * Sets the proceed button mask and finish text from whether uldb is a connected database,
       * then enables each button from the current text and selection.
       */
      public void enableComponents() {

         boolean selectedParmSelected = !selectedAuthParmList.isSelectionEmpty();
         int selectedParmCount = selectedAuthParmList.getItemCount();

         if(_syncParameters.uldb.isConnectedDatabase()) {
            setProceedButtonMask(16777280);
            finishTextLabel.setText(Support.getString("SYNC_DATABASE_WIZ_SENT_FINISH")); //NOI18N
         } else {
            setProceedButtonMask(16777312);
            finishTextLabel.setText(""); //NOI18N
         }

         addSybButton.setEnabled(parmTextField.getText().trim().length() > 0);
         removeSybButton.setEnabled(selectedParmSelected);
         // Moving up needs the first selected item below index 0, and moving down needs the last
         // selected item above the final index. With 3 items and rows 1 and 2 selected, only move
         // up is enabled.
         moveUpSybButton.setEnabled(
            selectedParmSelected &&
            selectedAuthParmList.getMinSelectionIndex() > 0);
         moveDownSybButton.setEnabled(
            selectedParmSelected &&
            selectedAuthParmList.getMaxSelectionIndex() < selectedParmCount - 1);

         // Typing stops once 10 parameters are listed, which matches the 10 authParms slots deploy
         // fills.
         parmTextField.setEnabled(_parmsCount < 10);
      }

      public boolean verify() {

         // Verify the syncronization parameters.
         return true;
      }

      /**
       * Copies the list in order into authParms starting at slot 0, then sets the remaining slots
       * up to index 9 to null. With 3 parameters, slots 0 to 2 are filled and 3 to 9 are null.
       */
      public boolean deploy() {

         int parmCount = selectedAuthParmList.getItemCount();

         String parm = null;
         int index = 0;

         // Transfer the parameters from the list to the auth parms.
         for (index = 0; index < parmCount; index++) {

            parm = (String)selectedAuthParmList.getValueAt(index);

            _syncParameters.authParms[index] = parm;
         }

         // Clear the remaining auth parms slots.
         for (; index < 10; index++) {

           // Clearing matters because the shared array may still hold values from an earlier pass
           // through this page.
           _syncParameters.authParms[index] = null;
         }
         return true;
      }

      public void releaseResources() {

         // Remove the listeners.
         addSybButton.removeActionListener(this);
         removeSybButton.removeActionListener(this);
         moveUpSybButton.removeActionListener(this);
         moveDownSybButton.removeActionListener(this);
         parmTextField.getDocument().removeDocumentListener(this);
         selectedAuthParmList.removeListSelectionListener(this);

         super.releaseResources();
      }

      /**
       * Works out which button fired, performs that edit, and then always re-evaluates the button
       * states.
       */
      public void actionPerformed(ActionEvent e) {

         if (e.getSource() == addSybButton) {

            String addText = parmTextField.getText();

            if (addText != null) {
               _addParm(addText);
            }

         } else if (e.getSource() == removeSybButton) {

            _removeParm();

         } else if (e.getSource() == moveUpSybButton){

            _moveParm(true);

         } else if (e.getSource() == moveDownSybButton){

            _moveParm(false);
         }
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

      public void valueChanged(ListSelectionEvent e) {
         enableComponents();
      }

      // This function adds a parameter to the selectedAuthParmsList.
      private void _addParm(String parm) {

         // Exact-match lookup without trimming, so "a" and " a" count as different parameters.
         int index = selectedAuthParmList.findItem(parm);

         // A duplicate is ignored and stays in the text field, and the count does not change.
         if (index == -1) {
            // Add the new request to the end of the list
            selectedAuthParmList.addItem(parm);
            parmTextField.setText("");
            _parmsCount += 1;
         }
      }

      // This function removes a parameter from the selectedAuthParmList.
      private void _removeParm() {

         // Indices from getSelectedIndices are ascending, which the loop below relies on.
         int[] indexes = selectedAuthParmList.getSelectedIndices();

         // Remove from the bottom up
         for (int i = indexes.length - 1; i >= 0; --i) {
            // Removing from the highest index down keeps the lower indices valid. With rows 1 and
            // 3 selected, row 3 is removed first, then row 1.
            selectedAuthParmList.removeItem(indexes[i]);
         }
         _parmsCount -= indexes.length;
      }

      // This function moves a parameter in the selectedAuthParmList either
      // up or down one item (if value of 'moveUp' is true or false respectively).
      private void _moveParm(boolean moveUp) {

         // Moves the whole selected block one step and then reselects the moved items.
         final int[] selectedIndexes = selectedAuthParmList.getSelectedIndices();
         final int selectedIndexCount = selectedIndexes.length;
         final int itemCount = selectedAuthParmList.getItemCount();

         // Only perform the specified movement in a valid range
         if (selectedIndexCount == 0 ||
            (moveUp && selectedIndexes[0] == 0) ||
            (!moveUp && selectedIndexes[selectedIndexCount - 1] == itemCount - 1)) {
            return;
         }

         // Ascending order for up and descending order for down keep each moved item from landing
         // on a selected item not yet moved. If moveItem takes an item out and inserts it at the
         // target, [a,b,c] with rows 1 and 2 moved up becomes [b,c,a], with rows 0 and 1
         // reselected.
         if (moveUp) {
            for(int index : selectedIndexes) {
               selectedAuthParmList.moveItem(index, index - 1);
            }
            for (int i = 0; i < selectedIndexes.length; ++i) {
               selectedIndexes[i]--;
            }
         } else {
            for (int i = selectedIndexes.length - 1; i >= 0; --i) {
               final int index = selectedIndexes[i];
               selectedAuthParmList.moveItem(index, index + 1);
            }
            for (int i = 0; i < selectedIndexes.length; ++i) {
               selectedIndexes[i]++;
            }
         }

         // Reselect!
         selectedAuthParmList.selectItems(selectedIndexes);
      }
   }

   /**
    * Last page: chooses whether to connect after the sync, and under which database name.
    */
   class SyncDatabaseWizConnectPage extends SQLAnyBaseWizardPageController implements DocumentListener, java.awt.event.ItemListener {

      SybCheckBox connectCheckBox;
      SybLabel databaseNameTextLabel;
      SQLAnyTextField databaseNameTextField;

      SyncDatabaseWizConnectPage(SCDialogSupport dialogSupport) {
         super(dialogSupport, WIZARD_ICON, Support.getString("SYNC_DATABASE_WIZ_TITLE_CONNECT"), Support.getString("SYNC_DATABASE_WIZ_DESCR_CONNECT"), 16777280); //NOI18N

         connectCheckBox = new SybCheckBox(Support.getString("SYNC_DATABASE_WIZ_CHKB_CONNECT")); //NOI18N
         _panel.add(connectCheckBox, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         // Construct the database name text field.
         databaseNameTextField = new SQLAnyTextField();
         databaseNameTextField.setPreferredWidth(200);
         databaseNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_NAME")); //NOI18N
         databaseNameTextLabel.setLabelFor(databaseNameTextField);
         _panel.add(databaseNameTextLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
         _panel.add(databaseNameTextField, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         SybLabel text = new SybLabel(Support.getString("SYNC_DATABASE_WIZ_SENT_FINISH")); //NOI18N
         _panel.add(text, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

         // Finish initialization.
         _init();
      }

      private void _init() {

         // Set defaults appropriate for UL.
         _setULDefaults();

         // Add listeners.
         connectCheckBox.addItemListener(this);
         databaseNameTextField.getDocument().addDocumentListener(this);
      }

      /**
       * Connecting after the sync is checked by default.
       */
      private void _setULDefaults() {
         connectCheckBox.setSelected(true);
      }

      /**
       * Copies the name recorded by databaseSelected. A null name leaves whatever the field
       * already holds.
       */
      public void refresh() {

         // Initialize the database name text field
         if (_syncParameters.databaseName != null) {
            databaseNameTextField.setText(_syncParameters.databaseName);
         }
      }

      public void enableComponents() {

         // The name field is enabled only when connecting, and proceeding then requires a
         // non-blank name.
         final boolean isConnectSelected = connectCheckBox.isSelected();

         databaseNameTextLabel.setEnabled(isConnectSelected);
         databaseNameTextField.setEnabled(isConnectSelected);

         // If the connect button is selected, the user must specify a connect name.
         final boolean enableConnectButton = !isConnectSelected
            || databaseNameTextField.getText().trim().length() > 0;
         setProceedButtonsEnabled(enableConnectButton);
      }

      /**
       * Sets _connect for the wizard's deploy. When not connecting, databaseName is set to null,
       * and that null is what endDeploy receives.
       */
      public boolean deploy() {

         if (connectCheckBox.isSelected()) {

            _connect = true;
            _syncParameters.databaseName = databaseNameTextField.getText().trim();

         } else {

            _connect = false;
            _syncParameters.databaseName = null;
         }
         return true;
      }

      /**
       * Detaches the listeners added in _init before the base class releases the page.
       */
      public void releaseResources() {

         // Cleanup
         connectCheckBox.removeItemListener(this);
         databaseNameTextField.getDocument().removeDocumentListener(this);

         super.releaseResources();
      }
      /**
       * Toggling the connect box or editing the name re-evaluates which fields and buttons are
       * enabled.
       */
      public void itemStateChanged(java.awt.event.ItemEvent e) {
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
