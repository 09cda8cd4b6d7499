package welredex.ultralite.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard that extracts an UltraLite database from a reference database. It holds the reference
 * connection in the extract parameters. That connection is closed on a successful deploy or on
 * cancel, and is replaced each time the user reconnects on the reference page.
 */
class ExtractDatabaseWizard extends NewDatabaseBaseWizard {
	private static final Icon WIZARD_ICON = SQLAnyImageLoader.getImageIcon(
			"extractuldbwiz", 1005); //NOI18N

	private ExtractParameters _extractParameters;
	private ArrayList<String> _publicationList;
	private ArrayList<String> _asaPublicationList = null;
	private ArrayList<String> _syncList;

	private final static String ACTN_ADD = "0";
	private final static String ACTN_REMOVE = "1";
	private SQLAnyBaseWizardPageController _publicationsPage, _syncPage;

	static boolean showDialog(Window parent) {
		return showDialog(parent, null);
	}

	static boolean showDialog(Window parent, Database database) {
		SCDialogSupport ds = Support.createDialogSupport(parent);
		boolean showFirstPage = Support.getBooleanPreference(
				Support.getProfile(), ExtractDatabaseWizIntroPage.PREF_SHOW_INTRO_PAGE,
				ExtractDatabaseWizIntroPage.DEFAULT_SHOW_INTRO_PAGE);
		// reference, publication, sync and connect pages
		int pageCount = 4;
		// The optional intro page adds one, so the wizard has 5 pages with it and 4 without.
		if (showFirstPage) {
			pageCount++;
		}
		ds.setDialogController(new ExtractDatabaseWizard(ds, showFirstPage,
				pageCount, database));
		ds.setTitle(Support.getString("EXTRACT_DATABASE_WIZ_WINT")); //NOI18N
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setHelpButton(false);
		ds.setModal(true);

		return ds.render();
	}

	ExtractDatabaseWizard(SCDialogSupport ds, boolean showFirstPage,
			int pageCount, Database database) {
		// The value 4 or 3 equals the number of pages placed before the connect page below: intro,
		// reference, publication and sync, or the same without the intro page.
		super(ds, false, false, pageCount, showFirstPage ? 4 : 3,
				new ExtractParameters(), WIZARD_ICON);
		super.doNotShowOptionsPage();
		super.disableCollationTable();

		_extractParameters = (ExtractParameters) getParameters();

		int index = 0;

		if (showFirstPage) {
			// Pages are stored in display order: optional intro, reference, publication, sync,
			// then connect.
			_pageControllers[index++] = new ExtractDatabaseWizIntroPage(ds);
		}

		_pageControllers[index++] = new ExtractDatabaseWizReferencePage(ds);
		_pageControllers[index++] = _publicationsPage = new ExtractDatabaseWizPublicationPage(
				ds);
		_pageControllers[index++] = _syncPage = new ExtractDatabaseWizSyncPage(
				ds);
		index = getNextPage();
		_pageControllers[index++] = _connectPage = new ExtractDatabaseWizConnectPage(
				ds);
	}

	/**
	 * Release the resources taken up by this panel controller
	 */
	public void releaseResources() {
		super.releaseResources();
	}

	/**
	 * Runs the extraction, closes the reference database connection and
	 * optionally connects to the new database.
	 * 
	 * @return true if the extraction was a success, false otherwise.
	 */
	public boolean deploy() {
		boolean success = true;
		UltraLiteConnectionInfo connectionInfo = null;

		// An empty selection turns into null, not an empty string, so a wizard with nothing
		// checked on the sync page passes a null sync list. The publication list holds "*" when
		// all tables were chosen.
		_extractParameters.pubList = _createCommaSeparatedList(_publicationList);
		_extractParameters.syncList = _createCommaSeparatedList(_syncList);

		// The extraction runs inside this dialog. On failure, the method returns before the
		// reference connection is closed, so the connection stays open for another attempt or for
		// cancel.
		success = UtilityMessagesDialog.showDialog(getJDialog(),
				_extractParameters);

		if (success == false) {
			return false;
		}

		try {
			// Reached only after a successful extraction. A failure to close is ignored because
			// the extraction itself has already succeeded.
			_extractParameters.asaConnection.close(); // Close database
		} catch (SQLException x) {
		}

		// The connect flag and the trimmed, non-blank name both come from the connect page's
		// deploy.
		if (_extractParameters.connect) {
			connectionInfo = createNewDatabaseConnectionInfo(_extractParameters.connectDatabaseName);
			Support.connect(getJDialog(), connectionInfo, false, true, null);
		}

		return Support.closeOnSuccess(_dialogSupport, success);
	}

	/**
	 * Joins the names with commas and no spaces. For example, ["a","b","c"] gives "a,b,c", and a
	 * single name is returned unchanged. An empty list gives null.
	 */
	private String _createCommaSeparatedList(ArrayList<String> names) {
		String out = null;

		if (names.size() > 0) {
			out = names.get(0);
		}
		for (int i = 1; i < names.size(); i++) {
			out += ("," + names.get(i));
		}
		return out;
	}

	/**
	 * Returns the comma-joined table names of one publication. The result is "" when there is no
	 * reference connection, the publication has no articles, or any SQL error occurs. The name is
	 * bound as a parameter, so it is matched as a plain value.
	 */
	private String _getTablesFromPublication(String pubName) {
		String tables = "";

		if (_extractParameters.asaConnection != null) {
			try {
				String sqlQuery = "SELECT table_name FROM SYSTABLE WHERE table_id in ( SELECT table_id FROM SYSARTICLE WHERE publication_id = ( SELECT publication_id FROM SYSPUBLICATION WHERE publication_name = ? ) )";

				PreparedStatement stmt = _extractParameters.asaConnection
						.prepareStatement(sqlQuery);
				stmt.setString(1, pubName);
				ResultSet result = stmt.executeQuery();

				// The first row is taken without a leading comma so the result never starts with
				// one.
				if (result.next()) {
					tables = result.getString("table_name");
				}

				while (result.next()) {
					tables += ("," + result.getString("table_name"));
				}
				stmt.close();
			} catch (SQLException ex) {
				return "";
			}
		}
		return tables;
	}

	@Override
	public boolean cancel() {
		// Closes and clears the reference connection so a cancelled wizard leaves nothing open.
		// Close errors are ignored because the wizard is being abandoned anyway.
		if (_extractParameters.asaConnection != null) {
			try {
				_extractParameters.asaConnection.close();
			} catch (SQLException x) {
			}

			_extractParameters.asaConnection = null;
		}

		return super.cancel();
	}

	/**
	 * Static because it uses no wizard state; its only lasting effect is the show-intro
	 * preference.
	 */
	static class ExtractDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {

		SybCheckBox doNotShowAgainCheckBox;

		ExtractDatabaseWizIntroPage(SCDialogSupport ds) {
			super(ds, WIZARD_ICON,
					Support.getString("EXTRACT_DATABASE_WIZ_TITLE_INTRO"), //NOI18N
					Support.getString("EXTRACT_DATABASE_WIZ_DESCR_INTRO")); //NOI18N

			final int row = 1;

			SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("EXTRACT_DATABASE_WIZ_SENT_INTRO")); //NOI18N
			_panel.add(introTextMultiLineLabel, 1, row, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(Box.createGlue(), 1, row + 1, 0, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			doNotShowAgainCheckBox = new SybCheckBox(
					Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); //NOI18N
			_panel.add(doNotShowAgainCheckBox, 1, row + 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
					0, 0);
		}

		/**
		 * Performs any deployment steps required when the wizard is FINISHED.
		 * 
		 * @return true if the deploy was a success, else false.
		 */
		public boolean deploy() {
			// The preference is stored inverted. A checked "do not show again" saves false, so the
			// next showDialog counts one page fewer.
			Support.setBooleanPreference(Support.getProfile(),
					ExtractDatabaseWizIntroPage.PREF_SHOW_INTRO_PAGE,
					!doNotShowAgainCheckBox.isSelected());
			return true;
		}

		/**
		 * Release the resources taken up by this panel controller
		 */
		public void releaseResources() {
			super.releaseResources();
		}

		/**
		 * Read by showDialog before any page is built. Until the user changes it, the intro page
		 * is shown.
		 */
		private static final String PREF_SHOW_INTRO_PAGE = "ShowExtractDatabaseWizIntro"; //NOI18N
		private static final boolean DEFAULT_SHOW_INTRO_PAGE = true;

	}

	class ExtractDatabaseWizReferencePage extends SQLAnyBaseWizardPageController
			implements ActionListener {

		private SCDialogSupport _ds;
		SybButton setExistDatabaseInfoSybButton;
		SQLAnyTextField existDatabaseFileNameTextField;
		SQLAnyComboBox openedDatabaseComboBox;
		SQLAnyTextField connectionStatus;

		ExtractDatabaseWizReferencePage(SCDialogSupport ds) {
			super(ds, WIZARD_ICON,
					Support.getString("EXTRACT_DATABASE_WIZ_TITLE_REFERENCE"), //NOI18N
					Support.getString("EXTRACT_DATABASE_WIZ_DESCR_REFERENCE"), //NOI18N
					32);
			_ds = ds;
			

			existDatabaseFileNameTextField = new SQLAnyTextField();
			existDatabaseFileNameTextField.setPreferredWidth(250);
			existDatabaseFileNameTextField.setEditable(false);
			
			connectionStatus = new SQLAnyTextField();
			connectionStatus.setEditable(false);
			
			_panel.add(connectionStatus, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 50, 0);
			
			setExistDatabaseInfoSybButton = new SybButton(Support.getString("SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO"));
			_panel.add(setExistDatabaseInfoSybButton, 1, 3, GridBagConstraints.RELATIVE, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 1, 0);
			_panel.add(Box.createGlue(), 1, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			
			_init();

		}

		// initialize panel
		private void _init() {
			setExistDatabaseInfoSybButton.addActionListener(this);
		}

		/**
		 * Asks the page to refresh its contents.
		 */
		public void refresh() {

		}

		/**
		 * Enables the proceed buttons only while a reference database is
		 * connected.
		 */
		public void enableComponents() {
			// Proceeding is allowed only while a reference connection is held.
			setProceedButtonsEnabled(_extractParameters.asaConnection != null);
		}

		/**
		 * Confirms the user's entries before proceeding to the next page.
		 * 
		 * @return true to allow the operation, else false.
		 */
		public boolean verify() {
			// Without a reference connection there is nothing to extract from, so the page refuses
			// to advance.
			if (_extractParameters.asaConnection == null) {
				Support.showError(getJDialog(),
						Support.getString("MIGRATE_CPP_API_WIZ_NOT_CONN_DB"));
				return false;
			}
			
			try {
				Statement stmt = _extractParameters.asaConnection.createStatement();
				// Only the first collation row is used. If the query fails, collationName keeps
				// its earlier value.
				ResultSet result = stmt.executeQuery("SELECT collation_label FROM syscollation");
	            if (result.next()) {
	            	_extractParameters.collationName = result.getString("collation_label");
				}
				
				stmt.close();
			} catch (SQLException ex) {
			}
			// Both later pages are flagged because their tables are built from the connection
			// chosen on this page.
			_publicationsPage.setRefresh();
			_syncPage.setRefresh();
			
			refreshPages();
			return true;
		}

		public boolean onWizardFinish() {
			return true;
		}

		public int onWizardNext() {
			int next = super.onWizardNext();
			return next;
		}

		/**
		 * Performs any deployment steps required when the wizard is FINISHED.
		 * In this case, does nothing and returns true.
		 * 
		 * @return always true.
		 */
		public boolean deploy() {
			return true;
		}

		/**
		 * Release the resources taken up by this panel controller
		 */
		public void releaseResources() {

			setExistDatabaseInfoSybButton.removeActionListener(this);
			
			super.releaseResources();
		}

		public void actionPerformed(ActionEvent e) {
			// Connect to the reference database and read its publications
			if (e.getSource() == setExistDatabaseInfoSybButton) {
				// Any earlier reference connection is closed before a new one is made, so at most
				// one is held. The field is nulled so that a failed connect leaves it null, and
				// proceeding stays disabled.
				try {
					if (_extractParameters.asaConnection != null) {
						_extractParameters.asaConnection.close();
					}
				} catch(SQLException ex) { }
				_extractParameters.asaConnection = null;
				ASAConnectionInfo connectionInfo = Support.getSQLConnectConnectionInfo();
				
				_extractParameters.asaConnection = Support.connectASA(
						getJDialog(), connectionInfo, true,
						true,
						Support.getString("MIGRATE_CPP_API_WIZ_REF_TITLE"));

				if (_extractParameters.asaConnection != null) {
					_extractParameters.asaConStr = connectionInfo.getConnectionString();
					// The publication list is rebuilt only when the new connection succeeds. After
					// a failed connect the old list remains, but the pages skip it because they
					// check asaConnection first.
					_asaPublicationList = new ArrayList<String>();
					
					try {
						Statement stmt = _extractParameters.asaConnection.createStatement();
						ResultSet result = stmt.executeQuery("SELECT db_property('Name'), db_property('CaseSensitive')");
						String value;
						
			            if (result.next()) {
			            	connectionStatus.setText(result.getString(1));
			            	value = result.getString(2);
			            	// Case sensitivity counts as on only for "On" or "1". Any other value,
			            	// including null, means off. Nothing is changed if the query returns
			            	// no row.
			            	if ((value != null) && 
			            		(("On".compareTo(value) == 0) || 
								("1".compareTo(value) == 0))) {
			            		_extractParameters.caseSensitiveValues = true;
			            	} else {
			            		_extractParameters.caseSensitiveValues = false;
			            	}
			            }
			            
			            stmt.close();

						stmt = _extractParameters.asaConnection.createStatement();
						result = stmt.executeQuery("SELECT publication_name FROM \"SYS\".\"SYSPUBLICATION\"");
			            while (result.next()) {
							_asaPublicationList.add(result.getString(1));
						}
						stmt.close();
					} catch (SQLException ex) {
					}
				} else {
					connectionStatus.setText("");
				}
			}
			// Runs after every action so the proceed buttons track whether a connection is
			// currently held.
			enableComponents();
		}
	}

	/**
	 * Page that chooses either all tables, marked "*", or a set of publications to extract.
	 */
	class ExtractDatabaseWizPublicationPage extends
			SQLAnyBaseWizardPageController implements ListSelectionListener,
			ActionListener, ItemListener, MouseListener {

		SybLabel availableTablesTextLabel;
		SQLAnyCheckTable availableTablesTable;
		SybButton selectAll;
		SybRadioButton allTablesRadioButton;
		SybRadioButton fromPubsRadioButton;

		ExtractDatabaseWizPublicationPage(SCDialogSupport ds) {
			super(ds, WIZARD_ICON,
					Support.getString("EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION"), //NOI18N
					Support.getString("EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION"), //NOI18N
					32);

			int row = 0;
			SybMultiLineLabel whatTablesTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("EXTRACT_DATABASE_WIZ_QUES_TABLES")); //NOI18N
			_panel.add(whatTablesTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			allTablesRadioButton = new SybRadioButton(
					Support.getString("EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES")); //NOI18N
			_panel.add(allTablesRadioButton, 1, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			fromPubsRadioButton = new SybRadioButton(
					Support.getString("EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS")); //NOI18N
			_panel.add(fromPubsRadioButton, 1, row++, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			SQLAnyGridBagPanel subPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);

			availableTablesTable = new SQLAnyCheckTable(
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(
									Support.getString("EXTRACT_DATABASE_WIZ_QUEM_EXTRACT"), ""),
							new SQLAnyTableColumnInfo(
									Support.getString("EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION"), ""),
							new SQLAnyTableColumnInfo(
									Support.getString("EXTRACT_DATABASE_WIZ_QUEM_TABLES"), "") });

			availableTablesTable.getScrollPane().setPreferredSize(
					new Dimension(200, 125));
			
			availableTablesTextLabel = new SybLabel(
					Support.getString("EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS")); //NOI18N
			availableTablesTextLabel
					.setLabelFor(availableTablesTable);
			subPanel
					.add(availableTablesTextLabel, 0, 0, 1, 1, 0.0, 0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			subPanel.add(
					availableTablesTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0,
					0);

			_panel.add(subPanel, 1, row++, 1, 1, 0.5, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			selectAll = new SybButton(
					Support.getString("EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL")); //NOI18N
			_panel.add(selectAll, 1, row++, GridBagConstraints.RELATIVE, 1, 1, 0,
					GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 1,
					0);
			
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					allTablesRadioButton, fromPubsRadioButton });
			
			_init();
		}
		
		/**
		 * Fills the table with the publications of the reference database and
		 * their tables.
		 */
		private void setDefaults() {
			// Each publication becomes one unchecked row, showing its name and its comma-joined
			// tables.
			if (_extractParameters.asaConnection != null) {
				int n = _asaPublicationList.size();
				for (int i = 0; i < n; i++) {
					availableTablesTable
							.addRow(new Object[] {
									new SQLAnyCheckIconTextUserData(
											false,
											true,
											Constants.ICON_PUB,
											"", null),
									new SQLAnyIconTextData(
											null,
											_asaPublicationList.get(i)),
									_getTablesFromPublication(_asaPublicationList
											.get(i))});
				}

				// With no publications in the reference database, only "all tables" can be chosen.
				if (n == 0) {
					allTablesRadioButton.setSelected(true);
					fromPubsRadioButton.setEnabled(false);
				} else {
					fromPubsRadioButton.setEnabled(true);
				}
			}
		}
		
		// initialize panel
		private void _init() {
			allTablesRadioButton.addItemListener(this);
			fromPubsRadioButton.addItemListener(this);
			selectAll.addActionListener(this);
			availableTablesTable.addListSelectionListener(this);
			availableTablesTable.addMouseListener(this);
			// Selected after the item listeners are attached, so itemStateChanged fires and sets
			// the initial enabled state.
			allTablesRadioButton.setSelected(true);
		}

		/**
		 * Asks the page to refresh its contents.
		 */
		public void refresh() {
			// The table is cleared before refilling; otherwise each refresh would add duplicate
			// rows.
			availableTablesTable.clear();
			
			setDefaults();
			
			availableTablesTable.setColumnWidthToFit(0);
			availableTablesTable.setColumnWidthToFit(1);
			availableTablesTable.setColumnWidthToFit(2);
			
		}

		public int onWizardNext() {
			// The sync page's rows depend on which publications are chosen here, so it is flagged
			// on every Next.
			_syncPage.setRefresh();
			return super.onWizardNext();
		}

		/**
		 * Enables/disables panel components
		 */
		public void enableComponents() {
			boolean allTables = allTablesRadioButton.isSelected();
			if (allTables) {
				availableTablesTable.setEnabled(false);
				availableTablesTextLabel.setEnabled(false);
			}
			else {
				availableTablesTable.setEnabled(true);
				availableTablesTextLabel.setEnabled(true);
			}

			// Proceeding requires either all tables or at least one checked publication. This
			// keeps the publication list from ever being empty.
			setProceedButtonsEnabled(allTables || availableTablesTable.getCheckedRowCount() > 0);
		}

		/**
		 * Confirms the user's entries before proceeding to the next page.
		 * 
		 * @return true to allow the operation, else false.
		 */
		public boolean verify() {
			// A fresh list on each verify keeps entries from piling up when the user goes back and
			// forth between pages.
			_publicationList = new ArrayList<String>();

			if (allTablesRadioButton.isSelected()) {
				// "*" stands for all tables. The sync page tests for it, and deploy passes it on
				// as the publication list.
				_publicationList.add("*");
			}
			else {
				for (int i = 0; i < availableTablesTable.getRowCount(); i++) {
					if (availableTablesTable.isCheckedAt(i, 0)) {
						// Column 1 holds the publication name, and column 0 holds the check box.
						_publicationList.add(availableTablesTable.getTextAt(i, 1));
					}
				}
			}
			
			return deploy();
		}

		/**
		 * Performs any deployment steps required when the wizard is FINISHED.
		 * 
		 * @return true if the deploy was a success, else false.
		 */
		public boolean deploy() {
			return true;
		}

		/**
		 * Release the resources taken up by this panel controller
		 */
		public void releaseResources() {
			selectAll.removeActionListener(this);

			availableTablesTable.removeListSelectionListener(this);
			availableTablesTable.removeMouseListener(this);
			allTablesRadioButton.removeItemListener(this);
			fromPubsRadioButton.removeItemListener(this);

			super.releaseResources();
		}

		/**
		 * Invoked when an item is selected/deselected.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		/**
		 * Invoked when the value of the list selection has been made or
		 * changed.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}

		/**
		 * Invoked when an action occurs within the utility.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			if (source == selectAll) {
				availableTablesTable.checkAllRows();
			}

			enableComponents();
		}

		/**
		 * This event occurs when the mouse is pressed then released.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseClicked(MouseEvent e) {
			enableComponents();
		}

		/**
		 * This event occurs whenever the mouse enters the area over a
		 * component.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseEntered(MouseEvent e) {
		}

		/**
		 * This event occurs whenever the mouse exits the area over a component.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseExited(MouseEvent e) {
		}

		/**
		 * This event occurs when the mouse is pressed.
		 * 
		 */
		public void mousePressed(MouseEvent e) {
		}

		/**
		 * This event occurs when the mouse is released.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseReleased(MouseEvent e) {
		}
	}
	
	/**
	 * Page that offers publications to synchronize, limited to those whose tables are all covered
	 * by the publications chosen for extraction. Its enableComponents is empty, so this page never
	 * blocks proceeding.
	 */
	class ExtractDatabaseWizSyncPage extends SQLAnyBaseWizardPageController
			implements ListSelectionListener,
			ActionListener, ItemListener, MouseListener {

		SybLabel availableTablesTextLabel;
		SQLAnyCheckTable availableTablesTable;
		SybButton selectAll;

		ExtractDatabaseWizSyncPage(SCDialogSupport ds) {
			super(ds, WIZARD_ICON,
					Support.getString("EXTRACT_DATABASE_WIZ_TITLE_SYNC"), //NOI18N
					Support.getString("EXTRACT_DATABASE_WIZ_DESCR_SYNC"), //NOI18N
					32);

			SQLAnyGridBagPanel subPanel = new SQLAnyGridBagPanel(
					SQLAnyPanelConstants.INSETS_NONE);

			availableTablesTable = new SQLAnyCheckTable(
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(
									Support.getString("EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE"), ""),
							new SQLAnyTableColumnInfo(
									Support.getString("EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION"), ""),
							new SQLAnyTableColumnInfo(
									Support.getString("EXTRACT_DATABASE_WIZ_QUEM_TABLES"), "") });
			availableTablesTable.getScrollPane().setPreferredSize(new Dimension(200, 175));
			
			availableTablesTextLabel = new SybLabel(
					Support.getString("EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS")); //NOI18N
			availableTablesTextLabel.setLabelFor(availableTablesTable);
			subPanel.add(availableTablesTextLabel, 0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			subPanel.add(availableTablesTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(subPanel, 0, 4, 1, 1, 0.5, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			selectAll = new SybButton(
					Support.getString("EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL")); //NOI18N
			_panel.add(selectAll, 0, 5, GridBagConstraints.RELATIVE, 1, 1, 0,
					GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 1,
					0);
			_init();
		}
		
		/**
		 * Returns true when every entry of test also appears in tables, compared with exact,
		 * case-sensitive equals. For example, tables {A,B,C} and test {A,C} give true, while test
		 * {A,D} gives false. An empty test array gives true. A publication with no tables splits
		 * to a single empty string, so it passes only if tables also holds an empty entry.
		 */
		private boolean _isSubset(String[] tables, String[] test) {
			for (int i = 0; i < test.length; i++) {
				boolean found = false;
				for (int j = 0; j < tables.length; j++) {
					if (tables[j].equals(test[i])) {
						found = true;
					}
					if (found) {
						break;
					}
				}
				if (!found) {
					return false;
				}
				
			}
			return true;
		}
		
		/**
		 * Fills the table with the publications whose tables are all covered
		 * by the publications chosen for extraction.
		 */
		private void setDefaults() {
			if (_extractParameters.asaConnection != null) {
				// "*" is the all-tables marker set by the publication page; with it, every
				// publication of the reference database is offered. Index 0 exists because that
				// page only lets the user proceed with "*" or at least one checked publication.
				if (_publicationList.get(0).equals("*")) {
					int n = _asaPublicationList.size();
					for (int i = 0; i < n; i++) {
						availableTablesTable
								.addRow(new Object[] {
										new SQLAnyCheckIconTextUserData(
												false,
												true,
												Constants.ICON_PUB,
												"", null),
										new SQLAnyIconTextData(
												null,
												_asaPublicationList.get(i)),
										_getTablesFromPublication(_asaPublicationList
												.get(i)) });
					}
				} else {
					// Builds the union of the tables of every chosen publication, duplicates
					// included. For example, P1 with "A,B" and P2 with "B,C" give "A,B,B,C". An
					// empty result from any publication adds an empty entry after splitting.
					String allAvailableTables = _getTablesFromPublication(_publicationList.get(0));
					for (int i = 1; i < _publicationList.size(); i++) {
						allAvailableTables += ","
								+ _getTablesFromPublication(_publicationList.get(i));

					}

					String[] tables = allAvailableTables.split(",");
					int n = _asaPublicationList.size();
					for (int i = 0; i < n; i++) {
						// A publication is offered for synchronization only when all of its tables
						// lie inside that union. Every chosen publication that has tables
						// therefore always qualifies.
						if (_isSubset(tables, _getTablesFromPublication(_asaPublicationList.get(i)).split(","))) {
							availableTablesTable
								.addRow(new Object[] {
									new SQLAnyCheckIconTextUserData(
											false,
											true,
											Constants.ICON_PUB,
											"", null),
									new SQLAnyIconTextData(
											null,
											_asaPublicationList.get(i)),
									_getTablesFromPublication(_asaPublicationList
											.get(i)) });
						}
					}
				}

			}
		}

		// initialize panel
		private void _init() {
			selectAll.addActionListener(this);
			availableTablesTable.addListSelectionListener(this);
			availableTablesTable.addMouseListener(this);
		}

		/**
		 * Asks the page to refresh its contents.
		 */
		public void refresh() {
			// The table is cleared before refilling so repeated refreshes do not duplicate rows.
			availableTablesTable.clear();

			setDefaults();
			
			availableTablesTable.setColumnWidthToFit(0);
			availableTablesTable.setColumnWidthToFit(1);
			availableTablesTable.setColumnWidthToFit(2);
			
		}

		public int onWizardNext() {
			int next = super.onWizardNext();
			return next;
		}

		/**
		 * Enables/disables panel components
		 */
		public void enableComponents() {
		}

		/**
		 * Confirms the user's entries before proceeding to the next page.
		 * 
		 * @return true to allow the operation, else false.
		 */
		public boolean verify() {
			// Checking nothing is allowed here. An empty list becomes a null sync list in the
			// wizard's deploy.
			_syncList = new ArrayList<String>();

			for (int i = 0; i < availableTablesTable.getRowCount(); i++) {
				if (availableTablesTable.isCheckedAt(i, 0)) {
					_syncList.add(availableTablesTable.getTextAt(i, 1));
				}
			} 
			return deploy();
		}

		/**
		 * Performs any deployment steps required when the wizard is FINISHED.
		 * 
		 * @return true if the deploy was a success, else false.
		 */
		public boolean deploy() {
			return true;
		}

		/**
		 * Release the resources taken up by this panel controller
		 */
		public void releaseResources() {
			selectAll.removeActionListener(this);

			availableTablesTable.removeListSelectionListener(this);
			availableTablesTable.removeMouseListener(this);

			super.releaseResources();
		}

		/**
		 * Invoked when an item is selected/deselected.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		/**
		 * Invoked when the value of the list selection has been made or
		 * changed.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}

		/**
		 * Invoked when an action occurs within the utility.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			if (source == selectAll) {
				availableTablesTable.checkAllRows();
			}

			enableComponents();
		}

		/**
		 * This event occurs when the mouse is pressed then released.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseClicked(MouseEvent e) {
			enableComponents();
		}

		/**
		 * This event occurs whenever the mouse enters the area over a
		 * component.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseEntered(MouseEvent e) {
		}

		/**
		 * This event occurs whenever the mouse exits the area over a component.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseExited(MouseEvent e) {
		}

		/**
		 * This event occurs when the mouse is pressed.
		 * 
		 */
		public void mousePressed(MouseEvent e) {
		}

		/**
		 * This event occurs when the mouse is released.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void mouseReleased(MouseEvent e) {
		}
	}

	
	/**
	 * Final page, which chooses whether to connect to the new database and under which name.
	 */
	class ExtractDatabaseWizConnectPage
			extends
				SQLAnyBaseWizardPageController
			implements
				ItemListener,
				DocumentListener {

		SybCheckBox connectCheckBox;
		SybLabel databaseNameTextLabel;
		LimitedTextField databaseNameTextField;

		ExtractDatabaseWizConnectPage(SCDialogSupport ds) {
			super(ds, WIZARD_ICON, Support
					.getString("DATABASE_WIZ_TITLE_CONNECT"), //NOI18N
					Support.getString("DATABASE_WIZ_DESCR_CONNECT"), //NOI18N
					16777280);

			final int row = 0;

			SybMultiLineLabel connectTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("UNLOAD_WIZ_SENT_CONNECT")); //NOI18N
			_panel.add(connectTextMultiLineLabel, 1, row, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			connectCheckBox = new SybCheckBox(Support
					.getString("DATABASE_WIZ_CHKB_CONNECT")); //NOI18N
			_panel.add(connectCheckBox, 1, row + 1, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
					0, 0);

			databaseNameTextField = new LimitedTextField(32, LimitedTextField.LIMIT_PARM);
			databaseNameTextField.setPreferredWidth(200);
			databaseNameTextLabel = new SybLabel(Support
					.getString("DATABASE_WIZ_LBCM_DATABASE_NAME")); //NOI18N
			databaseNameTextLabel.setLabelFor(databaseNameTextField);
			_panel.add(databaseNameTextLabel, 1, row + 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(databaseNameTextField, 2, row + 2, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(Box.createGlue(), 1, row + 3, 0, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			SybLabel finishTextLabel = new SybLabel(Support
					.getString("DATABASE_WIZ_SENT_FINISH")); //NOI18N
			_panel.add(finishTextLabel, 1, row + 4, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}

		/**
		 * Initializes the controller for the page.
		 */
		private void _init() {
			// Selected before the listener is attached, so no itemStateChanged event fires for
			// this default.
			connectCheckBox.setSelected(true);
			connectCheckBox.addItemListener(this);

			databaseNameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Asks the page to refresh its contents. In this case, the database
		 * name is derived from the database file name, cut to 32 characters.
		 */
		public void refresh() {
			String databaseName = SQLAnyUtils
					.getFileWithoutExtensionFromPath(_extractParameters.databaseFileName);

			// The derived name is cut to its first 32 characters; for example, a 40-character file
			// name keeps characters 0 to 31. A null name is passed through to setText unchanged.
			if (databaseName != null && databaseName.length() > 32) {
				databaseNameTextField.setText(databaseName.substring(0, 32));
			} else {
				databaseNameTextField.setText(databaseName);
			}
		}

		/**
		 * Enables/disables panel components.
		 */
		public void enableComponents() {
			boolean isConnectSelected = connectCheckBox.isSelected();
			databaseNameTextLabel.setEnabled(isConnectSelected);
			databaseNameTextField.setEnabled(isConnectSelected);

			// The user may proceed when not connecting, or when the name is non-blank after
			// trimming.
			setProceedButtonsEnabled(!isConnectSelected
					|| databaseNameTextField.getText().trim().length() > 0);
		}

		/**
		 * Performs any deployment steps required when the wizard is FINISHED.
		 * Stores whether to connect to the new database and under which name.
		 * 
		 * @return true if the deploy was a success, else false.
		 */
		public boolean deploy() {
			// The name is trimmed here, matching the blank check in enableComponents. When the
			// user does not connect, the name is null.
			if (connectCheckBox.isSelected()) {
				_extractParameters.connect = true;
				_extractParameters.connectDatabaseName = databaseNameTextField
						.getText().trim();
			} else {
				_extractParameters.connect = false;
				_extractParameters.connectDatabaseName = null;
			}

			return true;
		}

		/**
		 * Finishing stores the connect choice and name in the parameters read by the wizard's
		 * deploy.
		 */
		public boolean onWizardFinish() {
			return deploy();
		}

		/**
		 * Release the resources taken up by this panel controller
		 */
		public void releaseResources() {
			connectCheckBox.removeItemListener(this);

			databaseNameTextField.getDocument().removeDocumentListener(this);

			super.releaseResources();
		}

		/**
		 * Invoked when an item gets selected or deselect.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		/**
		 * Notifies this listener that there was a changed-attribute update to a
		 * document.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		/**
		 * Notifies this listener that there was an insert-update to a document.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		/**
		 * Notifies this listener that there was a remove-update to a document.
		 * 
		 * @param e The event causing the action to occur.
		 */
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
	}

}
