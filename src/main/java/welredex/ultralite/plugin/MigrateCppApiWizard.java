package welredex.ultralite.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The Migrate C++ API Wizard.
 * 
 */
class MigrateCppApiWizard extends SQLAnyBaseWizardDialogController {

		// SELECT Statement for getting a list of project names.
    private static final String SELECT_PROJECTS = "SELECT T.project, COUNT( S.file_id ) "
			+ "FROM ul_file T, ul_statement S "
			+ "WHERE T.file_id = S.file_id "
			+ "GROUP BY T.project";

    // wizard icon image.
    private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon("migratecppapiwiz", 1005);

    // icon for an invalid SQL Statement in the list of SQL Statements.
    private static final ImageIcon ICON_INVALID_STMT = SQLAnyImageLoader.getImageIcon("sqlinvalidstmt", 1001);

    // icon for a valid SQL Statement in the list of SQL Statements.
    private static final ImageIcon ICON_VALID_STMT = SQLAnyImageLoader.getImageIcon("sqlvalidstmt", 1001);

    // parameters passed to ulmigrate.
    private MigrateCppApiParameters _migrateCppApiParameters;

    // Object used to hold a connection to the UltraLite database.
    private CommonWizExistingDatabase _ulDB = new CommonWizExistingDatabase(true);

    // Connection to a SQL Anywhere Server.
    private Connection _conn = null;

    //
    // The listener of UI components will also be notified during initializing the components.
    // Thus, for the components to be set properly, we need to tell the listener somehow that
    // the system is still in initialization stage.
    // This flag _wait is initialized to "true" while the listeners will check this flag before
    // performing and routines and namely, make no operation while this flag is true.
    //
    private boolean _wait;

    // store the list of project names
    private ArrayList<String> _projectList;

    // project name.
    private String _projectName;

    // List of table names.
    private ArrayList<String> _tableList;

    // Set to true if a text file was chosen.
    private boolean _textFileSelected;

    // store the list of SQL Statements to migrate.
    private ULSQLStatementList _statementList;

    // store the list of SQL Statements that were unmodified.
    private ULSQLStatementList _defaultStatementList;

    // (.uag) file where the SQL Statements will be written.
    private String _statementFileName;

    private String _publicationFileName = null;

    // store the connected database name
    private String _initConnectedDatabaseName[];

    // Set to true if the source is written as multiple files.
    private boolean _explode;

    // output directory.
    private String _outputDirectory;

    // MigrateCppApiWizard pages.
    private SQLAnyBaseWizardPageController _sqlEditorPage;
    private SQLAnyBaseWizardPageController _ulDatabasePage;
    private SQLAnyBaseWizardPageController _referencePage;
    private SQLAnyBaseWizardPageController _projectPage;
    private SQLAnyBaseWizardPageController _optionsPage;

    // SQLEditor page number. This is needed to determine if we
    // need to show the SQLEditor Page or not.
    private int _sqlEditorPageNumber;

    // Project page number. This is needed to determine 
    // the page following the UL DB page.
    private int _projectPageNumber;

    /**
     * Shows the Migrate C++ API wizard.
     *
     * @param ownerWindow The owner window or null if none.
     */
    static boolean showDialog(Window ownerWindow)
    {
	return showDialog(ownerWindow, null);
    }

    /**
     * Shows the Migrate C++ API wizard.
     *
     * @param ownerWindow The owner window.
     * @param model the existing UltraLite connection parameters
     */
    static boolean showDialog(Window ownerWindow, welredex.ultralite.Database model)
    {
	SCDialogSupport dialogSupport = Support.createDialogSupport(ownerWindow);

                // determine whether to show the intro page
    	boolean show = Support.getBooleanPreference(Support.getProfile(), "ShowMigrateCppApiWizIntro", true);

                // determine page count
    	int pageCount = 5;
    	if (show) {
	    pageCount++;
    	}

                // create the wizard instance
    	dialogSupport.setDialogController(new MigrateCppApiWizard(dialogSupport, show, pageCount, model));
    	dialogSupport.setTitle(Support.getString("MIGRATE_CPP_API_WIZ_WINT"));
    	dialogSupport.setResizable(true);
    	dialogSupport.setStandardButtons(true);
    	dialogSupport.setHelpButton(false);
    	dialogSupport.setModal(true);

    	return dialogSupport.render();
    }

    /**
     * Constructs wizard.
     */
    MigrateCppApiWizard(SCDialogSupport ds,
			boolean showIntro,
			int pageCount, 
			welredex.ultralite.Database model)
    {

    		// create the wizard
    	super(ds, new SCPageController[pageCount]);

    	_migrateCppApiParameters = new MigrateCppApiParameters();
        // Stays true until the reference page's _init finishes. That way the item event fired by
        // that page's initial setSelected(true) does not run enableComponents too early. Only the
        // reference page's itemStateChanged checks this flag.
        _wait = true;
	_projectName = null;
	_statementFileName = null;
	_initConnectedDatabaseName = ULConnection.getDatabaseNames();

            // 
            // create the pages
            //
    	int index = 0;
    		// first page
    	if (showIntro) {
	    _pageControllers[index++] = new MigrateCppApiWizIntroPage(ds);
    	}
    		// next page
    	_pageControllers[index++] = _referencePage = new MigrateCppApiWizReferencePage(ds);
    		// next page
    	_pageControllers[index++] = _ulDatabasePage = new MigrateCppApiWizULDatabasePage(ds, _ulDB);
    		// next page
    	_pageControllers[index++] = _projectPage = new MigrateCppApiWizProjectPage(ds);
    		// next page
        _projectPageNumber = index;
    	_pageControllers[index++] = _sqlEditorPage = new MigrateCppApiWizSQLEditorPage(ds);
    		// next page
        _sqlEditorPageNumber = index;
    	_pageControllers[index++] = _optionsPage = new MigrateCppApiWizOptionsPage(ds);

	return;
    }

    /**
     * Call this method to release resources
     *
     */
    public void releaseResources() {
	super.releaseResources();
	return;
    }

    /**
     * Wraps s in double quotes for a Windows command line, following the usual argv rules. A run
     * of backslashes right before a quote is doubled, and one more is added to escape the quote
     * itself. A trailing run is doubled so it cannot escape the closing quote. For example, a"b
     * becomes "a\"b", and C:\dir\ becomes "C:\dir\\". A null or empty s gives "".
     */
    private String bsQuote(String s) {

	StringBuilder dst = new StringBuilder();
	int slashes = 0;
	char c;
	int len = (s != null) ? s.length() : 0;

	dst.append('"');
	for (int i = 0; i < len; i++) {
	    c = s.charAt(i);
	    if (c == '\\') {
		slashes++;
	    }
	    else {
		if (c == '"') {
		    // double slashes
		    while (slashes-- >= 0) {
			dst.append('\\');
		    }
		}
		slashes = 0;
	    }
	    dst.append(c);
	}
	// Doubles a trailing run of backslashes so the closing quote appended next stays a real quote.
	while (slashes-- > 0) {
	    dst.append('\\');
	}
	dst.append('"');
	return dst.toString();
    }

    /**
     * Call this method to create and execute
     * the assembled ulmigrate command.
     */
    public boolean deploy() {
	boolean wasSuccessful = true;

        // beginDeploy and endDeploy bracket the run, and endDeploy is told whether it failed.
        _ulDB.beginDeploy(getJDialog());
	
        StringBuilder cmd = new StringBuilder();

        cmd.append(bsQuote(Support.getSQLAnyDirectory() + "\\win32\\ulmigrate"));
        cmd.append(" -c ").append(bsQuote(_ulDB.getConnectionString()));
        cmd.append(" -d ").append(bsQuote(_outputDirectory));
        cmd.append(" -j ").append(bsQuote(_projectName));
        cmd.append(" -s ").append(bsQuote(_statementFileName));

	if (_explode)
	    cmd.append(" -x");

	_migrateCppApiParameters.cmd = cmd.toString();
	// Runs the command through the messages dialog, which calls doUtil below. Success means the
	// command exited with 0.
	wasSuccessful = UtilityMessagesDialog.showDialog(getJDialog(),_migrateCppApiParameters);

        _ulDB.endDeploy(getJDialog(), !wasSuccessful, null);

	//
	// close existing connection.
	//
	if (wasSuccessful) {
	    // The server connection is closed only on success. After a failure it stays open until
	    // cancel closes it.
	    try {
		if (_conn != null) _conn.close();
	    } catch (SQLException x) {}
	    _conn = null;
	}

	return wasSuccessful;
    }

    public boolean cancel() {
	//
	// close any open connections
	//
	if (_conn != null) {
	    try {
		_conn.close();
	    } catch (SQLException x) {}
	    _conn = null;
	}

        // Runs after the server connection is closed and before the base class cancel.
        _ulDB.release(getJDialog());

	return super.cancel();
    }

    /**
     * Introductory page for the Migrate C++ API wizard.
     */
    class MigrateCppApiWizIntroPage extends SQLAnyBaseWizardPageController {

        // layout variables
        SybCheckBox doNotShowAgainCheckBox;

        //
        // Constructs page.
        //
        MigrateCppApiWizIntroPage(SCDialogSupport ds)
        {
            super(ds, 
		  WIZARD_ICON,
		  Support.getString("MIGRATE_CPP_API_WIZ_TITLE_INTRO"),
		  Support.getString("MIGRATE_CPP_API_WIZ_DESCR_INTRO"));

            // layout
            SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("MIGRATE_CPP_API_WIZ_SENT_INTRO"));
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        //
        // Deploy changes on page.
        //
        public boolean deploy()
        {
            // set preference
            Support.setBooleanPreference(Support.getProfile(), "ShowMigrateCppApiWizIntro", !doNotShowAgainCheckBox.isSelected());
            // showDialog reads the preference stored above next time, to decide whether this page
            // and its extra slot are created.
            return true;
        }
	/**
	 * Call whenever wizard is closed to release resources.
	 */
	public void releaseResources() {
		super.releaseResources();
	}  // end releaseResoures()
    }

    /**
     * UL database page for the Migrate C++ API wizard.
     */
    class MigrateCppApiWizULDatabasePage extends CommonWizOpenDatabasePage {

        //
        // Constructs page.
        //
        MigrateCppApiWizULDatabasePage(SCDialogSupport ds,
				CommonWizExistingDatabase exDB)
        {
            super(ds,WIZARD_ICON,
		"MIGRATE_CPP_API_WIZ_TITLE_ULDB",
		"MIGRATE_CPP_API_WIZ_DESCR_ULDB",
		"MIGRATE_CPP_API_WIZ_DATABASE_INTRO",
		"MIGRATE_CPP_API_WIZ_ULTRALITE_DB",GUI_NO_NEW_DATABASE,
		32,
                null, exDB);

        }

        //
        // Call this method when:
        // 1. The Database Selection Page is on display; and
        // 2. A user selects an existing Database.
        //
        protected void databaseSelected(Database possibleConnection) {
        }

        /**
         * Checks the selected database and marks the SQL editor page
         * for refreshing.
         *
         * @return true if the database is valid and the SQL editor page
         *         exists, false otherwise.
         * @see #onWizardFinish
         */
        public boolean verify() {
            // Marks the SQL editor page for refresh, so its statements are validated again against
            // the database chosen here. Returns false whenever the base check fails.
            if (super.verify() && _sqlEditorPage != null) {
		_sqlEditorPage.setRefresh();
		return true;
            }
            return false;
        }

        //
        // Override the onWizardFinish routine to make it
        // return true when the FINISH button is pressed
        // on this page.
        //
        public boolean onWizardFinish() {
            return true;
        }

        //
        // The sub-class is expected to implement this method to apply
        // changes on this page into connection model.
        //
        public boolean deploy() {
            return true;
        }

        public int onWizardNext() {

            // A -1 from the base class is passed through unchanged. Otherwise the slot returned
            // depends on the source chosen on the reference page, using the numbers recorded in
            // the constructor.
            if (super.onWizardNext() == -1) {
            	return -1;
            }

            if (_textFileSelected) {
                return _sqlEditorPageNumber;
            }
	    return _projectPageNumber;
        }

    }

    /**
     * Reference page for the new MigrateCppApiWizard.
     */
    class MigrateCppApiWizReferencePage extends SQLAnyBaseWizardPageController implements ItemListener, ActionListener, DocumentListener {

        // layout variables
	private SCDialogSupport _ds;
        SybButton setExistDatabaseInfoSybButton;
        SybRadioButton textFileRadioButton;
        SybRadioButton referenceDatabaseRadioButton;
        SQLAnyComboBox openedDatabaseComboBox;
	SQLAnyFileNameEditor statementFile;
	SQLAnyTextField connectionStatus;
        SybLabel statementTextLabel;

        //
        // Constructs page.
        //
        MigrateCppApiWizReferencePage(SCDialogSupport ds)
        {
            super(ds,
		  WIZARD_ICON,
		  Support.getString("MIGRATE_CPP_API_WIZ_TITLE_REFERENCE"),
		  Support.getString("MIGRATE_CPP_API_WIZ_DESCR_REFERENCE"),
		  32);
            int row = 0;
	    _ds = ds;

            SybMultiLineLabel databaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("MIGRATE_CPP_API_WIZ_QUEM_MESSAGE"));
            _panel.add(databaseTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            referenceDatabaseRadioButton = new SybRadioButton(Support.getString("MIGRATE_CPP_API_WIZ_RADB_REFERENCE"));
            _panel.add(referenceDatabaseRadioButton, 1, row++, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            setExistDatabaseInfoSybButton = new SybButton(Support.getString("MIGRATE_CPP_API_WIZ_BTTN_EXIST_DB_INFO"));
            _panel.add(setExistDatabaseInfoSybButton, 1, row, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
	    connectionStatus = new SQLAnyTextField();
	    connectionStatus.setEditable(false);
	    _panel.add(connectionStatus, 2, row++, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            textFileRadioButton = new SybRadioButton(Support.getString("MIGRATE_CPP_API_WIZ_RADB_TEXT_FILE"));
            _panel.add(textFileRadioButton, 1, row++, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            statementFile = new SQLAnyFileNameEditor(Support.getString("MIGRATE_CPP_API_WIZ_BTTE_BROWSE"), 3, true, 0x8000000000000L);
	    statementFile.getTextField().setPreferredWidth(400);
            statementTextLabel = new SybLabel(Support.getString("MIGRATE_CPP_API_WIZ_QUEM_STATEMENT"));
            statementTextLabel.setLabelFor(statementFile.getTextField());
            _panel.add(statementTextLabel, 1, row++, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(statementFile, 1, row++, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {textFileRadioButton, referenceDatabaseRadioButton});
            _panel.add(Box.createGlue(), 1, 9, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        //
        // Initialize page.
        //
        private void _init() {
            textFileRadioButton.addItemListener(this);
            referenceDatabaseRadioButton.addItemListener(this);
            setExistDatabaseInfoSybButton.addActionListener(this);
	    statementFile.setDialogSupport(_ds);
	    statementFile.addDocumentListener(this);
            // This fires itemStateChanged while _wait is still true, so the event is ignored. The
            // next line sets the matching disabled state by hand.
            referenceDatabaseRadioButton.setSelected(true);
            statementFile.setEnabled(false);
            // Clears the wizard-wide flag. Pages built after this one always see false.
            _wait = false;
        }

        //
        // Refresh page.
        //
        public void refresh() {
        }

        //
        // Enable components.
        //
        public void enableComponents() {
            _textFileSelected = textFileRadioButton.isSelected();

             if (_textFileSelected) { // Text File radio button selected
		 statementTextLabel.setEnabled(true);
		 statementFile.setEnabled(true);
		 setExistDatabaseInfoSybButton.setEnabled(false);
		 // In file mode, Next is enabled only for a non-blank file name. In database mode it is
		 // enabled only while a server connection is open.
		 setProceedButtonsEnabled(statementFile.getFileName().trim().length() > 0);
            }
            else { // Opened Database radio button selected
		//
		// Update the state of the next button by
		// checking if a connection is present.
		//
		statementTextLabel.setEnabled(false);
		statementFile.setEnabled(false);
		setExistDatabaseInfoSybButton.setEnabled(true);
	        setProceedButtonsEnabled(_conn != null);
            }
        }

        //
        // Verify data.
        //
        public boolean verify() {
            _textFileSelected = textFileRadioButton.isSelected();
            String temp;

            if (_textFileSelected) { // Text File radio button selected
		temp = statementFile.getFileName().trim();

                // see if the input is OK
		temp = Support.verifyInputFile(getJDialog(), temp, false, "ERRM_INVALID_FILENAME");
                if (temp == null) {
                    statementFile.requestFocusInWindow();
                    return false;
                }

		//
		// initialize variables.
		//
		_statementFileName = temp;
		ULFileReader fileReader = new ULFileReader(_statementFileName);
		_statementList = fileReader.fetchStatements();
		if (_statementList == null) {
		    Support.showError(getJDialog(), Support.getString("MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR"));
		    return false;
		}
		// Kept as the source the editor page's revert button reads default text from.
		_defaultStatementList = new ULSQLStatementList(_statementList);
		fileReader = new ULFileReader(_statementFileName);
		// Table names come from the same file as the statements, read with a second reader.
		_tableList = fileReader.fetchPublications();
		if (_tableList == null) {
		    Support.showError(getJDialog(), Support.getString("MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR"));
		    return false;
		}
            }
            else { // Opened Database radio button selected
             //
		// check if a connection was established.
		//
                if (_conn == null) {
		    Support.showError(getJDialog(), Support.getString("MIGRATE_CPP_API_WIZ_NOT_CONN_DB"));
		    return false;
		}
		// _projectList is null after the project query failed. The error was already shown when
		// connecting, so this just blocks moving on.
		if (_projectList == null) {
		    return false;
		}
		// Clears anything loaded from a file, so the project page reloads statements and tables
		// from the server.
		_statementFileName = null;
		_statementList = null;
		_defaultStatementList = null;
		_tableList = null;
	    }

	    return true;
        }

        //
        // Override the onWizardFinish routine to make it
        // return true when the FINISH button is pressed
        // on this page.
        //
        public boolean onWizardFinish() {
            return true;
        }

        //
        // The sub-class is expected to implement this method to apply
        // changes on this page into connection model.
        //
        public boolean deploy() {
            return true;
        }

	/**
	 * Call whenever wizard is closed to release resources.
	 */
	public void releaseResources() {
	    referenceDatabaseRadioButton.removeItemListener(this);
	    textFileRadioButton.removeItemListener(this);
	    setExistDatabaseInfoSybButton.removeActionListener(this);
	    statementFile.removeDocumentListener(this);
	    super.releaseResources();
	}  // end releaseResources

        //
        // The implementation of the ItemListener interface.
        //
        public void itemStateChanged(ItemEvent e) {
	    // check for initialisation phase
            if (!_wait) enableComponents();
        }

	//
	// The implementation of the DocumentListener interface.
	//
	public void changedUpdate(DocumentEvent e) {enableComponents();}
	public void insertUpdate(DocumentEvent e) {enableComponents();}
	public void removeUpdate(DocumentEvent e) {enableComponents();}

        //
        // The implementation of the ActionListener interface.
        //
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == setExistDatabaseInfoSybButton) {

		//
		// close any existing connection.
		//
		try {
		    // Any earlier connection is closed first, so _conn only ever holds the latest one.
		    if (_conn != null) _conn.close();
		} catch (SQLException x) {}
		_conn = null;

		//
		// obtain a new connection.
		//
		ASAConnectionInfo connectionInfo = Support.getSQLConnectConnectionInfo();
		_conn = Support.connectASA(getJDialog(), connectionInfo, true, true, Support.getString("MIGRATE_CPP_API_WIZ_REF_TITLE"));

		//
		// if a connection was opened, populate list.
		//
		if (_conn != null) {
		    Statement stmt;
		    ResultSet result;

		    // Rebuilt on every connect. It is set back to null below if the query fails, which
		    // makes verify refuse to move on.
		    _projectList = new ArrayList<String>();

		    //
		    // set the connection String.
		    //
		    try {
			stmt = _conn.createStatement();
			// Shows the connected database's name. A failure here is ignored and leaves the
			// previous text.
			result = stmt.executeQuery("SELECT db_property('Name')");
			if (result.next()) {
			    connectionStatus.setText(result.getString(1));
			}
		    } catch (SQLException x) {}

		    //
		    // get the project names.
		    //
		    try {
			stmt = _conn.createStatement();
			// The GROUP BY is on the project only, so each project comes back once. The
			// inner join leaves out projects that have no statements.
			result = stmt.executeQuery(SELECT_PROJECTS);
			while (result.next()) {
			    _projectList.add(result.getString(1));
			}
		    } catch (SQLException x) {
			Support.showError(getJDialog(), x.getMessage());
			_projectList = null;
		    }

		    //
		    // let the next page know that the list
		    // of project names needs to be updated.
		    //
		    _projectPage.setRefresh();
		}
		else {
		    // No connection came back, so the name shown is cleared.
		    connectionStatus.setText("");
		}
	    }
	    // Runs in every case, so Next reflects whether _conn is now set.
	    enableComponents();
        }
    }

    /**
     * Project page for statement generation.
     */
    class MigrateCppApiWizProjectPage extends SQLAnyBaseWizardPageController implements ListSelectionListener, DocumentListener {

        // layout variables
	private SCDialogSupport _ds;
        SQLAnyList selectedAuthParmList;
	SQLAnyFileNameEditor statementFile;

        //
        // Constructs page.
        //
        MigrateCppApiWizProjectPage(SCDialogSupport ds)
        {
            //
            // navigational buttons and title information
            //
            super(ds,WIZARD_ICON,Support.getString("MIGRATE_CPP_API_WIZ_TITLE_PROJECT"),Support.getString("MIGRATE_CPP_API_WIZ_DESCR_PROJECT"),
		32);
	    _ds = ds;

            // layout.
            SybMultiLineLabel authParmsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("MIGRATE_CPP_API_WIZ_PROJECT_INTRO"));
            _panel.add(authParmsTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            SybLabel listMessage = new SybLabel(Support.getString("MIGRATE_CPP_API_WIZ_PROJECT_CHOOSE"));
            _panel.add(listMessage,1,1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            selectedAuthParmList = new SQLAnyList();
            selectedAuthParmList.getScrollPane().setPreferredSize(new Dimension(125, 125));
            selectedAuthParmList.getScrollPane().setMinimumSize(new Dimension(125, 125));
            listMessage.setLabelFor(selectedAuthParmList);
            _panel.add(selectedAuthParmList.getScrollPane(), 1, 2, 1, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            SybLabel statementTextLabel = new SybLabel(Support.getString("MIGRATE_CPP_API_WIZ_SAVE_LOCATION"));
	    statementFile = new SQLAnyFileNameEditor(Support.getString("MIGRATE_CPP_API_WIZ_BTTE_BROWSE"), 3, false, 0x8000000000000L);
            statementTextLabel.setLabelFor(statementFile.getTextField());
            _panel.add(statementTextLabel, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statementFile, 1, 4, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // init
            _init();
        }

        //
        // Initialization routine.
        //
        private void _init() {
            selectedAuthParmList.addListSelectionListener(this);
            selectedAuthParmList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    statementFile.setDialogSupport(_ds);
	    statementFile.addDocumentListener(this);
        }

        //
        // Populate the list of project names.
        //
        private void _populateTableList() {

	    //
	    // clear the project list.
	    //
	    selectedAuthParmList.clear();

	    //
	    // loop over the project list
	    // and populate the list of project names.
	    //
            for (int i = 0; i < _projectList.size(); i++) {
                selectedAuthParmList.addItem(_projectList.get(i));
            }
        }

        //
        // Call this routine to refresh the data.
        //
        public void refresh() {
            if (!_textFileSelected) {
		// Only used in database mode. _projectList is non-null here because the reference page's
		// verify refuses to move on while it is null.
		_populateTableList();
		enableComponents();
	    }
        }

        //
        // Update component states.
        //
        public void enableComponents() {

	    //
	    // check if a project name was selected.
	    //
            boolean selectedParmSelected = !selectedAuthParmList.isSelectionEmpty();

	    //
	    // update the state of the wizard buttons.
	    //
            setProceedButtonsEnabled(selectedParmSelected && statementFile.getFileName().trim().length() > 0);
        }

        //
        // Verify user input
        //
        public boolean verify() {
            String temp;

            // In file mode the reference page already read the statements and tables, so nothing
            // here is checked.
            if (_textFileSelected) { // Text File radio button selected
		return true;
            }

	    //
	    // check if the statement file is OK.
	    //
	    temp = statementFile.getFileName().trim();

	    //
	    // add the extension if one was not added.
	    //
	    if ((temp != null) && !(SQLAnyUtils.getFileExtensionFromPath(temp).equals("uag"))) {
		// Appends .uag when the name has another extension or none; for example, stmts becomes
		// stmts.uag. The text field is updated to match.
		temp = temp + ".uag";
		statementFile.getTextField().setText(temp);
	    }

	    //
	    // see if the output is Ok.
	    //
	    temp = Support.verifyOutputFile(getJDialog(), temp, false, false, "ERRM_INVALID_FILENAME");
	    if (temp == null) {
		statementFile.requestFocusInWindow();
		return false;
	    }

	    //
	    // assign the file name and obtain the selected project.
	    //
	    _statementFileName = temp;
	    temp = (String) selectedAuthParmList.getSelectedValue();

	    //
	    // get list of statements.
	    //
	    try {
		// _statementList is replaced before the queries run. On any SQL error, verify shows the
		// message, clears the list and returns false, keeping the previous _projectName.
		_statementList = new ULSQLStatementList();

		PreparedStatement stmt = _conn.prepareStatement("SELECT sql, ul_statement.name, code_segment FROM ul_statement, ul_file WHERE ul_file.file_id = ul_statement.file_id AND ul_file.project = ?");
		// The selected project name picks the statements here. Below, it is also used as the
		// publication name whose tables are listed.
		stmt.setString(1, temp);
		ResultSet result = stmt.executeQuery();
		while (result.next()) {
		    ULSQLStatement st = new ULSQLStatement(result.getString("name"), result.getString("sql"), result.getString("code_segment"));
		    _statementList.add(st);
		}
		stmt.close();

		//
		// get list of tables from the published database.
		//
		_tableList = new ArrayList<String>();
		PreparedStatement tableStmt = _conn.prepareStatement("SELECT t.table_name FROM syspublication as p, systable as t, sysarticle as a where t.table_id = a.table_id and p.publication_id = a.publication_id and p.publication_name = ?");
		tableStmt.setString(1, temp);
		result = tableStmt.executeQuery();
		while (result.next()) {
		    _tableList.add(result.getString("table_name"));
		}
		tableStmt.close();
	    } catch (SQLException x) {
		Support.showError(getJDialog(), x.getMessage());
		_statementList = null;
		return false;
	    }

	    _defaultStatementList = new ULSQLStatementList(_statementList);
	    // Becomes the default text of the options page's project field.
	    _projectName = temp;

	    // The file is written here, before any validation. Every editor refresh writes it again.
	    if (!ULFileWriter.writeStatements(_statementFileName, _statementList, _tableList)) {
		return false;
	    }
	    Support.showWarning(getJDialog(), Support.getString("MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT") + _statementFileName + "\n");
	    return true;
	}

        //
        // Override the onWizardFinish routine to make it
        // return true when the FINISH button is pressed
        // on this page.
        //
        public boolean onWizardFinish() {
            return true;
        }

        //
        // The sub-class is expected to implement this method to apply
        // changes on this page into connection model.
        //
        public boolean deploy() {
	    // Makes the editor page reload from the list just written.
	    _sqlEditorPage.setRefresh();
            return true;
        }

	/**
	 * Call whenever wizard is closed to release resources.
	 */
	public void releaseResources() {
	    selectedAuthParmList.removeListSelectionListener(this);
	    statementFile.removeDocumentListener(this);
	    super.releaseResources();
	}  // end releaseResources

        //
        // The implementation of the ListSelectionListener interface.
        //
        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }

	//
	// The implementation of the DocumentListener interface.
	//
	public void changedUpdate(DocumentEvent e) {enableComponents();}
	public void insertUpdate(DocumentEvent e) {enableComponents();}
	public void removeUpdate(DocumentEvent e) {enableComponents();}
    }

    /**
     * SQL Editor page for the Migrate C++ API Wizard
     */
    class MigrateCppApiWizSQLEditorPage extends SQLAnyBaseWizardPageController implements ListSelectionListener, ActionListener, DocumentListener {

        // layout variables
        SybButton validateSQLStatements;
	SQLAnyList sqlStatementNames;
        SybButton revertToDefault;
	SQLAnyTextArea sqlEditor;
	SQLAnyTextField sqlError;

        //
        // Constructs page.
        //
        MigrateCppApiWizSQLEditorPage(SCDialogSupport ds)
        {
            //
            // navigational buttons and title information
            //
            super(ds,WIZARD_ICON,Support.getString("MIGRATE_CPP_API_WIZ_TITLE_SQLEDIT"),Support.getString("MIGRATE_CPP_API_WIZ_DESCR_SQLEDIT"),
		32);

            //
            // information panel.
            //
            SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("MIGRATE_CPP_API_WIZ_SQL_INTRO"));
            _panel.add(introTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            //
            // statement names panel.
            //
            SybLabel statementName = new SybLabel(Support.getString("MIGRATE_CPP_API_WIZ_SQL_STMT_NAMES"));
            sqlStatementNames = new SQLAnyList();
            statementName.setLabelFor(sqlStatementNames);
            sqlStatementNames.getScrollPane().setPreferredSize(new Dimension(125, 55));
            sqlStatementNames.getScrollPane().setMinimumSize(new Dimension(125, 55));
            _panel.add(statementName, 1, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(sqlStatementNames.getScrollPane(), 1, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            //
            // reset button panel.
            //
            revertToDefault = new SybButton(Support.getString("MIGRATE_CPP_API_WIZ_SQL_RESET"));
            _panel.add(revertToDefault, 1, 3, 0, 1, 1.0, 0.0, 14, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            //
            // sql editor panel
            //
	    sqlEditor = new SQLAnyTextArea("");
            SybLabel statements = new SybLabel(Support.getString("MIGRATE_CPP_API_WIZ_SQL_STMT"));
	    statements.setLabelFor(sqlEditor);
            _panel.add(statements, 1, 4, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
	    JPanel p = new JPanel(new BorderLayout());
	    p.setPreferredSize(new Dimension(125, 55));
	    p.setMinimumSize(new Dimension(125, 55));
	    p.add(new JScrollPane(sqlEditor), BorderLayout.CENTER);
	    sqlEditor.setBorder(BorderFactory.createEtchedBorder());
            _panel.add(p, 1, 5, 0, 1, 1.0, 0.0, 17, 1, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            //
            // sql error message panel.
            //
	    sqlError = new SQLAnyTextField("");
	    sqlError.setEditable(false);
            _panel.add(sqlError, 1, 6, 0, 1, 1.0, 0.0, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);

            //
	    // validate button panel.
            //
            validateSQLStatements = new SybButton(Support.getString("MIGRATE_CPP_API_WIZ_SQL_VALIDATE"));
            _panel.add(validateSQLStatements, 1, 7, 1, 1, 1.0, 0.0, 14, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            //
            // initialization routine.
            //
            sqlStatementNames.addListSelectionListener(this);
            validateSQLStatements.addActionListener(this);
            revertToDefault.addActionListener(this);
	    sqlEditor.getDocument().addDocumentListener(this);
            sqlStatementNames.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        //
        // This function re-populates the list of SQL Statements.
        //
        private void _populateList() {
	    int j = sqlStatementNames.getSelectedIndex();
	    ULSQLStatement s;

	    //
	    // clear the SQL Statement Panel
	    //
	    sqlStatementNames.clear();

	    //
	    // create an instance of ULSQLStatement
	    // and insert that information in the List
	    //
            for (int i = 0; i < _statementList.size(); i++) {

		s = _statementList.get(i);
		if (s.isValidStatement()) {
		    sqlStatementNames.addItem(new SQLAnyIconTextData(ICON_VALID_STMT, s.getName()));
		}
		else {
		    sqlStatementNames.addItem(new SQLAnyIconTextData(ICON_INVALID_STMT, s.getName()));
		}
	    }
	    // Puts back the index held before clear, so the icons can change without losing the user's
	    // place.
	    sqlStatementNames.setSelectedIndex(j);
	    return;
        }

        //
        // Update component states.
        //
        public void enableComponents() {
            // Next is enabled only when the whole list is valid.
            setProceedButtonsEnabled(_statementList.isAllValid());
	    return;
        }

        //
        // Verify user input
        //
        public boolean verify() {

	    //
	    // We need to update the list one last time
	    // before deploying, in case the user made
	    // changes in the editor and clicked next
	    // without validating.
	    //
	    int i = sqlStatementNames.getSelectedIndex();
	    // refresh validates, rewrites the file and selects the first entry, so the current index
	    // is saved and put back around it.
	    refresh();
	    sqlStatementNames.setSelectedIndex(i);

	    //
	    // check if the statements are valid
	    //
	    if (!_statementList.isAllValid()) {
		Support.showError(getJDialog(), Support.getString("MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR"));
		return false;
	    }
	    deploy();
	    return true;
	}

	//
	// this function verifies the SQL Statements
	// and writes the statements to a file.
	//
	public void refresh() {

	    // Falls back to stmts.uag in the SQL Anywhere win32 directory when no statement file has
	    // been set.
	    if (_statementFileName == null) {
		_statementFileName = Support.getSQLAnyDirectory() + "\\" + "win32" + "\\" + "stmts.uag";
	    }

            //
            // check if the statements are valid
            //
            _statementList.validateStatements(_ulDB.database);

	    //
	    // write the statements to file
	    //
	    ULFileWriter.writeStatements(_statementFileName, _statementList, _tableList);

	    //
	    // update the string list
	    // and choose the first item.
	    //
	    _populateList();
	    // Selecting the first entry loads it into the editor through valueChanged; the lines below
	    // set the same text again. Callers that want to keep the user's place save the index
	    // before refresh and restore it after.
	    sqlStatementNames.setSelectedIndex(0);

	    //
	    // get the string information
	    // and display the relevant information
	    //
	    String name = null;

	    if (sqlStatementNames.getSelectedValue() != null) {
		name = ((SQLAnyIconTextData) sqlStatementNames.getSelectedValue()).getText();
	    }
	    sqlEditor.setText(_statementList.getStatement(name));
	    sqlError.setText(_statementList.getError(name));
	    return;
	}

        //
        // Call this routine just before
        // closing the Wizard.
        //
        public boolean onCancel() {

	    //
	    // save the statements before closing.
	    //
	    if ((_statementList != null) && (_statementFileName != null) && (_ulDB.database != null)) {

		//
		// check if the statements are valid
		//
		_statementList.validateStatements(_ulDB.database);

		//
		// write the statements to file
		//
		// Cancelling still saves: when a list, a file name and an open UltraLite database all
		// exist, the statements are validated, written to the file, and the user is told where.
		if (ULFileWriter.writeStatements(_statementFileName, _statementList, _tableList))
		    Support.showWarning(getJDialog(), Support.getString("MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT") + _statementFileName + "\n");
	    }
	    return super.onCancel();
        }

        //
        // Override the onWizardFinish routine to make it
        // return true when the FINISH button is pressed
        // on this page.
        //
        public boolean onWizardFinish() {
            return true;
        }

        //
        // The sub-class is expected to implement this method to apply
        // changes on this page into connection model.
        //
        public boolean deploy() {
	    return true;
        }

	/**
	 * Call whenever wizard is closed to release resources.
	 */
	public void releaseResources() {
	    super.releaseResources();
	}  // end releaseResources

        //
        // The implementation of the ActionListener interface.
        //
        public void actionPerformed(ActionEvent e) {

            if (e.getSource() == validateSQLStatements) {

		//
		// We are performing a verification of
		// the current list of SQL Statements
		// so, we need to show any error messages.
		//
		int i = sqlStatementNames.getSelectedIndex();
		refresh();
		sqlStatementNames.setSelectedIndex(i);
            }
	    else if (e.getSource() == revertToDefault) {

		//
		// keep track of the selected index
		// so that we can repopulate the array list.
		//
		int i = sqlStatementNames.getSelectedIndex();

		// This needs a selected statement. Setting the editor text fires the document listeners
		// first. The changed message is set afterwards, so the reverted statement shows it.
		String name = ((SQLAnyIconTextData) sqlStatementNames.getSelectedValue()).getText();
		_statementList.updateStatement(name, _defaultStatementList.getStatement(name));
		sqlEditor.setText(_defaultStatementList.getStatement(name));
		_statementList.setError(Support.getString("MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED"), name);
		sqlError.setText(_statementList.getError(name));
		sqlStatementNames.setSelectedIndex(i);
	    }
	    // Rebuilt after either button, so the validity icons match the current list.
	    _populateList();
	    enableComponents();
	    return;
        }

        //
        // The implementation of the ListSelectionListener interface.
        //
        public void valueChanged(ListSelectionEvent e) {
	    String name;

            enableComponents();
	    // The selection can be empty, for example while the list is being cleared, so a null value
	    // is skipped.
	    SQLAnyIconTextData icon = (SQLAnyIconTextData) sqlStatementNames.getSelectedValue();
	    if (icon != null) {
		name = icon.getText();
		sqlEditor.setText(_statementList.getStatement(name));
		sqlError.setText(_statementList.getError(name));
	    }
	    return;
        }

	//
	// The implementation of the DocumentListener interface.
	//
	// This method will handle the event thrown when the user
	// changes the SQL statement in the SQL Editor Text Area.
	//
	public void changedUpdate(DocumentEvent e) {
	    // Same handling as insertUpdate below, for attribute changes.
	    String name = ((SQLAnyIconTextData) sqlStatementNames.getSelectedValue()).getText();
	    if (sqlEditor.getText().equals(_statementList.getStatement(name))
		|| _statementList.getStatement(name).equals("")
		|| sqlEditor.getText().equals("")) {

		//
		// automatically update the internal 
		// representation with the new SQL.
		//
		_statementList.updateStatement(name, sqlEditor.getText());
		return;
	    }
	    _statementList.updateStatement(name, sqlEditor.getText());
	    _statementList.setError(Support.getString("MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED"), name);
	    sqlError.setText(_statementList.getError(name));
	    enableComponents();
	    return;
	}

	/**
	 * Setting the editor text fires a remove event, with the editor empty, then an insert event,
	 * with the new text. The three tests let that pair through without flagging the statement as
	 * changed. Between the two events the stored statement is briefly "". A side effect is that
	 * clearing the editor, or typing into a statement stored as "", is not flagged either.
	 */
	public void insertUpdate(DocumentEvent e) {
	    String name = ((SQLAnyIconTextData) sqlStatementNames.getSelectedValue()).getText();

	    if (sqlEditor.getText().equals(_statementList.getStatement(name))
		|| _statementList.getStatement(name).equals("")
		|| sqlEditor.getText().equals("")) {

		//
		// automatically update the internal 
		// representation with the new SQL.
		//
		_statementList.updateStatement(name, sqlEditor.getText());
		return;
	    }
	    _statementList.updateStatement(name, sqlEditor.getText());
	    _statementList.setError(Support.getString("MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED"), name);
	    sqlError.setText(_statementList.getError(name));
	    enableComponents();
	    return;
	}

	/**
	 * Same handling as insertUpdate above. When switching statements this event comes first and
	 * stores "" for the newly selected name, and the insert that follows stores the real text
	 * back.
	 */
	public void removeUpdate(DocumentEvent e) {
	    String name = ((SQLAnyIconTextData) sqlStatementNames.getSelectedValue()).getText();
	    if (sqlEditor.getText().equals(_statementList.getStatement(name))
		|| _statementList.getStatement(name).equals("")
		|| sqlEditor.getText().equals("")) {

		//
		// automatically update the internal 
		// representation with the new SQL.
		//
		_statementList.updateStatement(name, sqlEditor.getText());
		return;
	    }
	    _statementList.updateStatement(name, sqlEditor.getText());
	    _statementList.setError(Support.getString("MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED"), name);
	    sqlError.setText(_statementList.getError(name));
	    enableComponents();
	    return;
	}
    }

    /**
     * Options page for the new MigrateCppApiWizard.
     */
    class MigrateCppApiWizOptionsPage extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener {

        // layout variables
	private SCDialogSupport _ds;
        SybRadioButton singleFileRadioButton;
        SybRadioButton multipleFileRadioButton;
	SQLAnyFileNameEditor outputDir;
	SQLAnyTextField projectName;
	SybLabel projectNameLabel;

        //
        // Constructs page.
        //
        MigrateCppApiWizOptionsPage(SCDialogSupport ds)
        {
            super(ds,WIZARD_ICON,Support.getString("MIGRATE_CPP_API_WIZ_TITLE_OPTIONS"),Support.getString("MIGRATE_CPP_API_WIZ_DESCR_OPTIONS"),
		16777280);
            int row = 0;
	    _ds = ds;

            SybMultiLineLabel databaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("MIGRATE_CPP_API_WIZ_OPTION_WELCOME"));
            _panel.add(databaseTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            singleFileRadioButton = new SybRadioButton(Support.getString("MIGRATE_CPP_API_WIZ_RADB_SINGLE_FILE"));
            _panel.add(singleFileRadioButton, 1, row++, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
	    projectName = new SQLAnyTextField();
            projectNameLabel = new SybLabel(Support.getString("MIGRATE_CPP_API_WIZ_OPTION_PROJ_NAME"));
            projectNameLabel.setLabelFor(projectName);
            _panel.add(projectNameLabel, 1, row++, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
	    _panel.add(projectName, 1, row++, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            multipleFileRadioButton = new SybRadioButton(Support.getString("MIGRATE_CPP_API_WIZ_RADB_MULTIPLE_FILE"));
            _panel.add(multipleFileRadioButton, 1, row++, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {singleFileRadioButton, multipleFileRadioButton});
	    outputDir = new SQLAnyFileNameEditor((byte) 2, Support.getString("MIGRATE_CPP_API_WIZ_BTTE_BROWSE"), 3);
	    outputDir.getTextField().setPreferredWidth(400);
            SybLabel outputDirLabel = new SybLabel(Support.getString("MIGRATE_CPP_API_WIZ_OPTION_DIR"));
            outputDirLabel.setLabelFor(outputDir.getTextField());
            _panel.add(outputDirLabel, 1, row++, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(outputDir, 1, row++, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _ds = ds;
            _init();
        }

        //
        // Initialize page.
        //
        private void _init() {
	    // set the current working directory as the name
	    // for the output directory.
	    outputDir.setFileName(SQLAnyUtils.getCanonicalPath("."));
	    outputDir.setDialogSupport(_ds);
	    outputDir.addDocumentListener(this);
	    projectName.getDocument().addDocumentListener(this);
            singleFileRadioButton.addItemListener(this);
            multipleFileRadioButton.addItemListener(this);
        }

        //
        // Refresh page.
        //
        public void refresh() {
	    // Prefills the field from the project chosen on the project page. In file mode nothing has
	    // set _projectName yet.
	    projectName.setText(_projectName);
        }

        //
        // Enable components.
        //
        public void enableComponents() {
	    boolean single = singleFileRadioButton.isSelected();

	    projectName.setEnabled(single);
	    projectNameLabel.setEnabled(single);

            // A project name is required only for single-file output. In multiple-file mode the
            // field is disabled, but deploy still reads its text.
            setProceedButtonsEnabled(outputDir.getFileName().trim().length() > 0
				&& (!single || projectName.getText().trim().length() > 0));
        }

        //
        // Verify data.
        //
        public boolean verify() {
	    String strOutputDir = outputDir.getFileName().trim();

	    strOutputDir = SQLAnyUtils.getCanonicalPath(strOutputDir);

	    if (!SQLAnyUtils.isExistingDirectory(strOutputDir)) {
		String question = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { strOutputDir });
		// A reply of 0 creates the directory. Any other reply keeps the wizard on this page.
		if (Support.showQuestionYesNo(getJDialog(), question) == 0) {
		    if (!SQLAnyUtils.createDirectory(strOutputDir)) {
			Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { strOutputDir }));
			outputDir.getTextField().requestFocusInWindow();
			return false;
		    }
		} else {
		    return false;
		}
	    }

	    return deploy();
        }

        //
        // The sub-class is expected to implement this method to apply
        // changes on this page into connection model.
        //
        public boolean deploy() {

	    _projectName = projectName.getText().trim();
	    // Multiple-file mode adds -x to the ulmigrate command.
	    _explode = multipleFileRadioButton.isSelected();
	    // Stored as a canonical path, the same form verify checked or created.
	    _outputDirectory = SQLAnyUtils.getCanonicalPath(outputDir.getFileName().trim());
            return true;
        }

	/**
	 * Call whenever wizard is closed to release resources.
	 */
	public void releaseResources() {
	    projectName.getDocument().removeDocumentListener(this);
	    outputDir.removeDocumentListener(this);
            singleFileRadioButton.removeItemListener(this);
            multipleFileRadioButton.removeItemListener(this);
	    super.releaseResources();
	}  // end releaseResources()

        //
        // The implementation of the ItemListener interface.
        //
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

	//
	// The implementation of the DocumentListener interface.
	//
	public void changedUpdate(DocumentEvent e) {enableComponents();}
	public void insertUpdate(DocumentEvent e) {enableComponents();}
	public void removeUpdate(DocumentEvent e) {enableComponents();}
    }

    class MigrateCppApiParameters extends UtilityMessagesSource {
	public String cmd;

	MigrateCppApiParameters() {
	    super(Support.getString("MIGRATE_CPP_API_WIZ_WINT"));
	}

	String getFailureMessage() {
	    return new String("");
	}

	/**
	 * Runs cmd, then echoes the command and its output to the page passed in, which must be a
	 * UtilityMessagesDialogPage. Returns true only for exit code 0.
	 */
	boolean doUtil(Object callback_object) {
	    ExecuteCommand execCmd = new ExecuteCommand();
	    execCmd.exec(cmd, true);
	    ((UtilityMessagesDialog.UtilityMessagesDialogPage) callback_object).echoCommand(cmd);
	    ((UtilityMessagesDialog.UtilityMessagesDialogPage) callback_object).messageReceived(execCmd.getOutput());
	    return execCmd.getExitVal() == 0;
	}
    }
}	// end MigrateCppApiWizard class
