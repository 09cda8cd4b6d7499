/*
 * Collects the settings for a new database through a chain of wizard pages and keeps them all in
 * one shared NewDatabaseParameters object. The outer controller sizes the page array from
 * getPageCount plus the caller's parentPageCount, then places its own pages in order starting at
 * newDatabasePageStart, leaving the other slots to a subclass. Each page loads its controls from
 * the parameters in refresh or setDefaults, enables Next through enableComponents, checks input in
 * verify, and writes the values back in deploy. The target choice on the first page sets typePDB,
 * which changes the file page's extension and filter and lets navigation skip from the file page
 * straight to the settings page. Pages that are not built stay null, so anything outside a page
 * must check the collation, options and certificate fields before use.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.HTMLWindow;
import com.sybase.util.HypertextButton;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.SOSupport;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard base that subclasses extend: the subclass passes how many slots it needs
 * (parentPageCount) and where this class's pages begin (newDatabasePageStart), then reads
 * getNextPage to learn the first slot after them. Pages are inner classes, so they share the outer
 * fields directly, above all _newDBParameters and the feature flags set through forcePlatform,
 * doNotShowOptionsPage and disableCollationTable.
 */
class NewDatabaseBaseWizard extends SQLAnyBaseWizardDialogController {
    /**
     * When false, the settings page's refresh moves an AES selection to the FIPS button and
     * enableComponents keeps the plain AES button disabled.
     */
    private boolean _isAESEncryptionSupported = true;
    /**
     * Set once in the constructor from Support.isFipsDBAvailable(); when false, refresh moves a
     * FIPS selection to plain AES and the FIPS button stays disabled.
     */
    private boolean _isAESFipsEncryptionSupported;
    /**
     * Read only by the collation page's onWizardNext; false makes Next on that page jump past the
     * options page.
     */
    private boolean _showOptionsPage = true;
    /**
     * When false, the collation page greys out its collation controls in setDefaults and
     * enableComponents lets Next through without any collation choice.
     */
    private boolean _enableCollationTable = true;
    /**
     * Shared by every page: pages read it to fill controls and write it in deploy.
     * releaseResources sets it to null, so no page may run after that.
     */
    private NewDatabaseParameters _newDBParameters;
    /**
     * The value of pageIndex after the last page was placed, one past the final slot used. With
     * newDatabasePageStart 0, all pages and a certificate page, slots 0 to 6 are filled and this
     * is 7.
     */
    private int _nextPage;
    /**
     * One past the settings page's slot: with newDatabasePageStart 0 the settings page sits in
     * slot 3 and this holds 4. The file page's onWizardNext returns it for non-PDB targets.
     */
    private int _settingsPageIndex;
    /**
     * Stays -1 when no certificate page was built; otherwise one past that page's slot, the same
     * offset _settingsPageIndex uses.
     */
    private int _certPageIndex = -1;

    /**
     * When false, the file page's verify accepts the page without checking or storing the typed
     * file name, so databaseFileName keeps whatever value it already had.
     */
    protected boolean _enableNewDB = true;

    // true if we should not allow changes to the target platform
    private boolean _forcePlatform = false;
    // if _forcePlatform is true, then this tells us whether
    // we are forcing Palm or PDB databases
    private boolean _forcePDB = false;

    /**
     * The page objects in slot order. The collation, options and certificate pages stay null when
     * showSettingsOnly is true, and the certificate page also stays null when showCertPage() is
     * false.
     */
    protected SQLAnyBaseWizardPageController _osPage;
    protected SQLAnyBaseWizardPageController _databaseFilePage;
    protected SQLAnyBaseWizardPageController _palmPage;
    protected SQLAnyBaseWizardPageController _settingsPage;
    protected SQLAnyBaseWizardPageController _collationPage;
    protected SQLAnyBaseWizardPageController _optionsPage;
    protected SQLAnyBaseWizardPageController _certificatePage;
    protected SQLAnyBaseWizardPageController _connectPage;

    /**
     * Called both by getPageCount and by the constructor; the two calls must give the same answer,
     * or the array length would not match the number of pages placed.
     */
    private static boolean showCertPage() {
        // Only show the certificate page if one of the options is available
        return Support.isFipsAvailable() || Support.isEccAvailable() || Support.isRsaAvailable();
    }

    /**
     * Together with the literal 2 in getPageCount this counts the four pages built in every case;
     * DESKTOP_PAGE_COUNT counts the collation and options pages.
     */
    private static final int DATABASE_PAGE_COUNT = 2;
    private static final int DESKTOP_PAGE_COUNT = 2;

    /**
     * Returns the number of slots this class needs. Example: showSettingsOnly false with a
     * certificate option available gives 2 + 2 + 2 + 1 = 7; showSettingsOnly true gives 4,
     * whatever showCertPage() returns.
     */
    private static int getPageCount(boolean showSettingsOnly) {
        int pageCount = 2 + DATABASE_PAGE_COUNT; // OS, Database File, Palm, Settings
        if (showSettingsOnly == false) {
            pageCount += DESKTOP_PAGE_COUNT;
            if (showCertPage()) {
                ++pageCount;
            }
        }
        return pageCount;
    }

    /**
     * Builds every page up front and stores each one in both _pageControllers and its own field.
     * Slots before newDatabasePageStart and after _nextPage are left for the subclass, which must
     * have counted them in parentPageCount.
     */
    protected NewDatabaseBaseWizard(SCDialogSupport ds, boolean showSettingsOnly, boolean overwriteSSL, int parentPageCount,
      int newDatabasePageStart, NewDatabaseParameters newDBParms, javax.swing.Icon icon) {
        // The array must exist before any page is placed, so its length is worked out here from
        // getPageCount and parentPageCount. Example: 7 own pages with parentPageCount 2 gives
        // length 9.
        super(ds, new SCPageController[getPageCount(showSettingsOnly) + parentPageCount]);

        _newDBParameters = newDBParms;

        // Fixed for the wizard's lifetime; the settings page reads it each time it refreshes or
        // enables its controls.
        _isAESFipsEncryptionSupported = Support.isFipsDBAvailable();

        // Post-increment below places each page at the current index and then moves on, so the
        // order of these statements is the slot order the user walks through.
        int pageIndex = newDatabasePageStart;

        // Each page's constructor runs its _init, which for the collation and options pages
        // already reads _newDBParameters; that is why the parameters are stored before any page is
        // built.
        _pageControllers[pageIndex++] = _osPage = new NewDatabaseWizOSPage(ds, icon);
        _pageControllers[pageIndex++] = _databaseFilePage = new NewDatabaseWizDatabaseFilePage(ds, icon);
        _pageControllers[pageIndex++] = _palmPage = new NewDatabaseWizPalmPage(ds, icon);
        _pageControllers[pageIndex++] = _settingsPage = new NewDatabaseWizSettingsPage(ds, icon);
        // Captured after the increment, so it is one past the settings slot: start 0 puts settings
        // in slot 3 and stores 4 here.
        _settingsPageIndex = pageIndex;

        // In settings-only mode the collation, options and certificate pages are not built, and
        // their fields stay null.
        if (showSettingsOnly == false) {
            _pageControllers[pageIndex++] = _collationPage = new NewDatabaseWizCollationPage(ds, icon);
            _pageControllers[pageIndex++] = _optionsPage = new NewDatabaseWizOptionsPage(ds, icon);
            if (showCertPage()) {
                _pageControllers[pageIndex++] = _certificatePage = new NewDatabaseWizCertificatePage(ds, overwriteSSL, icon);
                // As with _settingsPageIndex this is one past the slot just filled; with start 0
                // the certificate page is in slot 6 and this is 7.
                _certPageIndex = pageIndex;
            }
        }

        // First free slot after this class's pages, exposed to subclasses through getNextPage.
        _nextPage = pageIndex;
    }

    // call to force a particular platform and to prevent
    // the wizard from allowing changes to it.
    //
    protected void forcePlatform(boolean force, boolean pdb) {
        // The lock applies only to the OS page's verify, which skips copying check box state while
        // _forcePlatform is true.
        _forcePlatform = force;
        // Only a true force rewrites the parameters: PDB and palmDB follow pdb, while symbianDB
        // and ceOnlyDB are cleared. Passing false lifts the lock but leaves every parameter as it
        // was.
        if (force) {
            _forcePDB = pdb;
            _newDBParameters.typePDB = pdb;
            _newDBParameters.palmDB = pdb;
            _newDBParameters.symbianDB = false;
            _newDBParameters.ceOnlyDB = false;
        }
    }

    /**
     * Takes effect at navigation time, since the flag is read when the user presses Next on the
     * collation page.
     */
    protected void doNotShowOptionsPage() {
        _showOptionsPage = false;
    }

    /**
     * setDefaults greys out the controls only when it next runs, during construction or refresh,
     * but enableComponents checks the flag on every call.
     */
    protected void disableCollationTable() {
        _enableCollationTable = false;
    }

    /**
     * Lets a subclass place its own pages in the slots after this class's pages.
     */
    protected int getNextPage() {
        return _nextPage;
    }

    protected NewDatabaseParameters getParameters() {
        return _newDBParameters;
    }

    /**
     * Always allows the wizard to be cancelled; nothing needs undoing, because parameters are only
     * written into _newDBParameters.
     */
    public boolean cancel() {
        return true;
    }

    /**
     * Delegates to Support with the wizard dialog as parent. It returns the checked name, or null,
     * which every caller here treats as a rejection.
     */
    protected String verifyInputFile(String fileName, boolean useAsConStrParm, String invFileRes) {
        return Support.verifyInputFile(getJDialog(), fileName, useAsConStrParm, invFileRes);
    }

    /**
     * Fixes useAsConStrParm to true and the error resource key; allowCE is passed through as
     * allowWCE to verifyOutputFile.
     */
    protected String verifyNewDBF(String databaseFileName, boolean allowCE) {
        return verifyOutputFile(databaseFileName, true, allowCE, "ERRM_INVALID_DATABASE_FILENAME");
    }

    /**
     * Like verifyInputFile this returns null on rejection, which the file page's verify uses to
     * keep the user on the page.
     */
    protected String verifyOutputFile(String fileName, boolean useAsConStrParm, boolean allowWCE, String invFileRes) {
        return Support.verifyOutputFile(getJDialog(), fileName, useAsConStrParm, allowWCE, invFileRes);
    }

    /**
     * Builds connection details for the newly created file from the stored databaseFileName and
     * fixed user credentials, so it must be called after the file page has deployed a name.
     */
    protected UltraLiteConnectionInfo createNewDatabaseConnectionInfo(String databaseName) {
        // Create the connection object
        UltraLiteConnectionInfo connectionInfo = new UltraLiteConnectionInfo();
        connectionInfo.setDatabaseFileName(_newDBParameters.databaseFileName);
        connectionInfo.setUserName("DBA");
        connectionInfo.setPassword("sql");
        connectionInfo.setDatabaseName(databaseName);

        // Both checks are needed: deploy on the settings page leaves the key null for simple
        // encryption even when encrypt is true, and in that case no key is attached.
        if (_newDBParameters.encrypt && (_newDBParameters.encryptionKey != null)) {
            connectionInfo.setDBKey(_newDBParameters.encryptionKey);
        }

        return connectionInfo;
    }

    /**
     * Re-reads the shared parameters into every built page. The null check on _collationPage also
     * covers _optionsPage, because the two are created together; the certificate page has its own
     * check because it can be missing even when they exist.
     */
    protected void refreshPages() {
        _osPage.refresh();
        _databaseFilePage.refresh();
        _settingsPage.refresh();
        if (_collationPage != null) {
            _collationPage.refresh();
            _optionsPage.refresh();
            if (_certificatePage != null) {
                _certificatePage.refresh();
            }
        }
    }

    /**
     * Drops the shared parameters and the optional page references before the base class releases
     * the rest; any call to a page method that reads _newDBParameters after this would fail.
     */
    public void releaseResources() {
        _newDBParameters = null;
        _settingsPage = null;
        _collationPage = null;
        _optionsPage = null;
        _certificatePage = null;

        super.releaseResources();
    }

    /**
     * Target platform page. The check boxes are partly exclusive: choosing palmPDBCheckBox clears
     * every other box, and the others clear the boxes that cannot be combined with them. verify
     * turns the selection into typePDB, palmDB, ceOnlyDB and symbianDB, unless a platform was
     * forced.
     */
    class NewDatabaseWizOSPage extends SQLAnyBaseWizardPageController
      implements ItemListener {
        // components
        SybCheckBox desktopCheckBox;
        SybCheckBox winCECheckBox;
        SybCheckBox palmPDBCheckBox;
        SybCheckBox palmVFSCheckBox;
        SybCheckBox symbianCheckBox;
        SybMultiLineLabel restrictionTextMultiLineLabel;

        // change state
        boolean itemChangeEnabled = true;

        /**
         * The last argument is a proceed-button mask passed straight to the base page controller;
         * the file page swaps between this value and another one in its refresh.
         */
        NewDatabaseWizOSPage(SCDialogSupport ds, javax.swing.Icon icon) {
            super(ds, icon, Support.getString("DATABASE_WIZ_TITLE_OS"), Support.getString("DATABASE_WIZ_DESCR_OS"), 32);

            // target text label
            SybMultiLineLabel targetTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_TARGET"));
            _panel.add(targetTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // target desktop check box
            desktopCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_DESKTOP"));
            _panel.add(desktopCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // target Win CE check box
            winCECheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_WIN_CE"));
            _panel.add(winCECheckBox, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // target Palm Pilot pdb check box
            palmPDBCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_PALM_PDB"));
            _panel.add(palmPDBCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // target Palm VFS check box
            palmVFSCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_PALM_VFS"));
            _panel.add(palmVFSCheckBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            symbianCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_SYMBIAN"));
            _panel.add(symbianCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // restriction text label
            restrictionTextMultiLineLabel = new SybMultiLineLabel();
            _panel.add(restrictionTextMultiLineLabel, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // stretcher glue
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Listeners are attached only after every check box exists, because itemStateChanged
            // may touch any of them.
            _init();
        }

        // intitialization
        private void _init() {
            // All five boxes share the same itemStateChanged handler, which tells them apart by
            // comparing e.getItem() against each field.
            desktopCheckBox.addItemListener(this);
            winCECheckBox.addItemListener(this);
            palmPDBCheckBox.addItemListener(this);
            palmVFSCheckBox.addItemListener(this);
            symbianCheckBox.addItemListener(this);
        }

        /**
         * Nothing is reloaded from the parameters: the check boxes keep whatever the user last
         * chose.
         */
        public void refresh() {
        }

        // clears a check box if it is selected
        private void unselect(SybCheckBox cb) {
            // Only a selected box is changed, so clearing an already clear box does nothing and
            // fires no event.
            if (cb.isSelected()) {
                cb.setSelected(false);
            }
        }

        /**
         * Next is enabled only while at least one target is ticked.
         */
        public void enableComponents() {
            setProceedButtonsEnabled (desktopCheckBox.isSelected() ||
                                      winCECheckBox.isSelected() ||
                                      palmPDBCheckBox.isSelected() ||
                                      palmVFSCheckBox.isSelected() ||
                                      symbianCheckBox.isSelected());

            // the user might need to choose the appropriate file type
            // if they select/deselect the as a PDB
            //
            _databaseFilePage.setRefresh();

            if (_collationPage != null) {
                // the character set may have  changed
                //
                _collationPage.setRefresh();
            }
        }

        /**
         * Copies the ticks into the parameters only when no platform is forced; when one is
         * forced, the values set by forcePlatform are kept and the boxes are ignored.
         */
        public boolean verify() {
            if (!_forcePlatform) {
                // Reset first so that palmDB ends true only if the PDB or VFS box is ticked.
                // Example: only palmVFSCheckBox ticked gives palmDB true and typePDB false.
                _newDBParameters.palmDB = false;

                if (palmPDBCheckBox.isSelected()) {
                    _newDBParameters.typePDB = true;
                    _newDBParameters.palmDB = true;
                } else {
                    _newDBParameters.typePDB = false;
                }

                if (palmVFSCheckBox.isSelected()) {
                    _newDBParameters.palmDB = true;
                }

                // True only when the Win CE box is the sole target. Example: Win CE plus desktop
                // gives false, so the file page's verify then passes allowCE false.
                _newDBParameters.ceOnlyDB = ((winCECheckBox.isSelected()) &&
                                             (!desktopCheckBox.isSelected()) &&
                                             (!palmPDBCheckBox.isSelected()) &&
                                             (!palmVFSCheckBox.isSelected()) &&
                                             (!symbianCheckBox.isSelected()));
                _newDBParameters.symbianDB = symbianCheckBox.isSelected();
            }

            return true;
        }

        public boolean deploy() {
            return true;
        }

        public void releaseResources() {
            desktopCheckBox.removeItemListener(this);
            winCECheckBox.removeItemListener(this);
            palmPDBCheckBox.removeItemListener(this);
            palmVFSCheckBox.removeItemListener(this);
            symbianCheckBox.removeItemListener(this);

            super.releaseResources();
        }

        /**
         * setSelected inside unselect fires nested item events back into this method.
         * itemChangeEnabled stays false while that happens, so those nested events are ignored and
         * enableComponents runs once, after every box has been settled.
         */
        public void itemStateChanged(ItemEvent e) {
            if (itemChangeEnabled) {
                itemChangeEnabled = false;

                // The check box state changed, update the restriction text
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    String res;

                    // Selecting desktop or Win CE clears only the PDB box, so desktop, Win CE and
                    // VFS can stay ticked together. Selecting VFS also clears the Symbian box, and
                    // Symbian also clears VFS. Deselection events skip this block and leave the
                    // restriction text as it was.
                    if (e.getItem() == desktopCheckBox) {
                        res = "DATABASE_WIZ_SENT_DESKTOP";
                        unselect(palmPDBCheckBox);
                    } else if (e.getItem() == winCECheckBox) {
                        res = "DATABASE_WIZ_SENT_WIN_CE";
                        unselect(palmPDBCheckBox);
                    } else if (e.getItem() == palmPDBCheckBox) {
                        res = "DATABASE_WIZ_SENT_PALM_PDB";
                        unselect(desktopCheckBox);
                        unselect(winCECheckBox);
                        unselect(palmVFSCheckBox);
                        unselect(symbianCheckBox);
                    } else if (e.getItem() == palmVFSCheckBox) {
                        res = "DATABASE_WIZ_SENT_PALM_VFS";
                        unselect(palmPDBCheckBox);
                        unselect(symbianCheckBox);
                    } else { // symbianCheckBox
                        res = "DATABASE_WIZ_SENT_SYMBIAN";
                        unselect(palmPDBCheckBox);
                        unselect(palmVFSCheckBox);
                    }

                    restrictionTextMultiLineLabel.setText(Support.getString(res));
                }

                // The guard is reopened before enableComponents, which itself fires no item events
                // on these boxes.
                itemChangeEnabled = true;

                // Runs for deselections too, so unticking the last box disables Next at once.
                enableComponents();
            }
        }
    }

    /**
     * Database file page. Its extension, file filter and proceed mask depend on typePDB, which the
     * OS page sets, and verify stores the checked file name that later pages and
     * createNewDatabaseConnectionInfo read.
     */
    class NewDatabaseWizDatabaseFilePage extends SQLAnyBaseWizardPageController
      implements DocumentListener {
        // components
        SQLAnyFileNameEditor databaseFileNameEditor;
        SybMultiLineLabel databaseFileTextMultiLineLabel;

        NewDatabaseWizDatabaseFilePage(SCDialogSupport ds, javax.swing.Icon icon) {
            // The title and description resources are fixed here, while the proceed mask is
            // replaced on every refresh according to typePDB.
            super(ds, icon, Support.getString("DATABASE_WIZ_TITLE_DATABASE_FILE"), Support.getString("DATABASE_WIZ_DESCR_DATABASE_FILE"), 16777312);
            int row = 0;

            // database file text label
            databaseFileTextMultiLineLabel = new SybMultiLineLabel();
            _panel.add(databaseFileTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // database file editor
            databaseFileNameEditor = new SQLAnyFileNameEditor(Support.getString("DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE"), 3, 562949953421312L, "udb");
            // Only the preferred width is set; the editor keeps the extension and filter it was
            // given in its constructor until refresh swaps them.
            databaseFileNameEditor.getTextField().setPreferredWidth(400);

            SybLabel databaseFileNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_SNCM_DATABASE_FILE"));
            databaseFileNameTextLabel.setLabelFor(databaseFileNameEditor.getTextField());
            _panel.add(databaseFileNameTextLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databaseFileNameEditor, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // stretcher glue
            _panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        // intitialization
        private void _init() {
            // The editor receives the wizard's dialog support before the document listener is
            // attached.
            databaseFileNameEditor.setDialogSupport(_dialogSupport);

            // register listener
            databaseFileNameEditor.addDocumentListener(this);
        }

        /**
         * Must run after the OS page has set typePDB; the OS page's enableComponents flags this
         * page for refresh for that reason. PDB targets get the "pdb" extension, its filter and
         * the smaller proceed mask; every other target gets "udb".
         */
        public void refresh() {
            databaseFileNameEditor.setConnectionLocal(true);

            // update fields that depend on the type of database file to create
            String ext;

            // The numeric filter and mask values are passed straight through to the editor and the
            // base page, and the two branches differ only in these and the extension.
            if (_newDBParameters.typePDB) {
                ext = "pdb";

                databaseFileNameEditor.setFileFilter(1125899906842624L);
                setProceedButtonMask(32);
            } else {
                ext = "udb";

                databaseFileNameEditor.setFileFilter(562949953421312L);
                setProceedButtonMask(16777312);
            }

            databaseFileNameEditor.setDefaultExtension(ext);
            // The chosen extension is inserted into the page text, so the user sees which kind of
            // file is expected.
            databaseFileTextMultiLineLabel.setText(MessageText.format(Support.getString("DATABASE_WIZ_SENT_DATABASE_FILE"), new Object[] {ext}));
        }

        /**
         * Only a name with non-space characters enables Next; a name made only of spaces counts as
         * empty after trim.
         */
        public void enableComponents() {
            String dbf = databaseFileNameEditor.getFileName().trim();

            if (dbf.length() > 0) {
                setProceedButtonsEnabled(true);
            } else {
                setProceedButtonsEnabled(false);
            }
        }

        /**
         * Returning false keeps the wizard on this page. When _enableNewDB is false the check is
         * skipped and the page always passes.
         */
        public boolean verify() {
            if (_enableNewDB) {
                String databaseFileName = databaseFileNameEditor.getFileName().trim();
                // ceOnlyDB, set by the OS page's verify, decides whether a Win CE style path is
                // allowed.
                String verified = verifyNewDBF(databaseFileName, _newDBParameters.ceOnlyDB);

                // A null result means the name was rejected, so focus goes back to the text field
                // for correction.
                if (verified == null) {
                    databaseFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }

                // The checked name is stored, not the raw text, because the value returned by
                // verifyNewDBF may differ from what was typed.
                _newDBParameters.databaseFileName = verified;
            }

            return true;
        }

        public boolean deploy() {
            return true;
        }

        /**
         * A -1 from the base means the base refused to advance, so it is passed on unchanged.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            // PDB targets get 0 and every other target gets _settingsPageIndex; the palm page is
            // reached only through the 0 result.
            return _newDBParameters.typePDB ? 0 : _settingsPageIndex;
        }

        public void releaseResources() {
            databaseFileNameEditor.removeDocumentListener(this);

            super.releaseResources();
        }

        // DocumentListener events
        public void changedUpdate(DocumentEvent e) {
            // Each edit flags _connectPage for refresh and recomputes Next; the same two calls are
            // made for all three kinds of document change.
            _connectPage.setRefresh();
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            _connectPage.setRefresh();
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            _connectPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Creator ID page for palm targets. Next needs an ID of exactly Constants.CREATOR_ID_LENGTH
     * characters, and deploy stores it, or null when the field is empty, in the shared parameters.
     */
    class NewDatabaseWizPalmPage extends SQLAnyBaseWizardPageController
      implements DocumentListener, ActionListener {
        // components
        LimitedTextField creatorIDTextField = new LimitedTextField(Constants.CREATOR_ID_LENGTH, LimitedTextField.LIMIT_CREATOR_ID);
        HypertextButton hyperTextBtn;

        /**
         * The creator ID field is built with the field declaration, limited to
         * Constants.CREATOR_ID_LENGTH characters by LimitedTextField.LIMIT_CREATOR_ID, so only its
         * width is set here.
         */
        NewDatabaseWizPalmPage(SCDialogSupport ds, javax.swing.Icon icon) {
            super(ds, icon, Support.getString("DATABASE_WIZ_TITLE_PALM"), "", 16777312);

            // creator ID text label
            creatorIDTextField.setPreferredWidth(50);

            SybLabel creatorIDTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_CREATOR_ID"));
            creatorIDTextLabel.setLabelFor(creatorIDTextField);
            _panel.add(creatorIDTextLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(creatorIDTextField, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // stretcher glue
            _panel.add(Box.createGlue(), 3, 0, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // text label
            SybMultiLineLabel palmTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_SENT_PALM"));
            _panel.add(palmTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // hypertext to web site
            hyperTextBtn = new HypertextButton("http://www.palmos.com/creatoriddown.html");
            _panel.add(hyperTextBtn, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // stretcher glue
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        // intitialization
        private void _init() {
            // register listener
            creatorIDTextField.getDocument().addDocumentListener(this);
            // The button's own action listener opens the help window from actionPerformed.
            hyperTextBtn.addActionListener(this);
        }

        public void refresh() {
        }

        /**
         * Requires the exact length, so a partly typed ID keeps Next disabled even though the
         * field would accept more characters.
         */
        public void enableComponents() {
            setProceedButtonsEnabled (creatorIDTextField.getText().length() == Constants.CREATOR_ID_LENGTH);
        }

        public boolean verify() {
            return true;
        }

        public boolean deploy() {
            // deploy the new Creator Id
            String creatorID = creatorIDTextField.getText();

            // An empty field stores null rather than an empty string, so later code sees one value
            // for no ID.
            if ((creatorID != null) && (creatorID.length() != 0)) {
                _newDBParameters.creatorID = creatorID;
            } else {
                _newDBParameters.creatorID = null;
            }

            return true;
        }

        public void releaseResources() {
            // remove listener
            creatorIDTextField.getDocument().removeDocumentListener(this);
            hyperTextBtn.removeActionListener(this);

            super.releaseResources();
        }

        // SQLAnyBaseWizardPageController method override
        public String getQuickWizardPageDescription() {
            // get the name of the database without the path
            String databaseFileName;

            // Only the file name part is shown; before the file page has deployed,
            // databaseFileName is null and an empty name is used.
            if (_newDBParameters.databaseFileName != null) {
                databaseFileName = SQLAnyUtils.getFileFromPath(_newDBParameters.databaseFileName);
            } else {
                databaseFileName = "";
            }

            String pageDescription = MessageText.format(Support.getString("DATABASE_WIZ_DESCR_PALM"), new Object[] {databaseFileName});

            return pageDescription;
        }

        // DocumentListener events
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        // ActionListener
        public void actionPerformed(ActionEvent e) {
            // The source check keeps other action events from opening the help window, which is
            // shown at a fixed 400 by 400 size.
            if (e.getSource() == hyperTextBtn) {
                HTMLWindow.open("http://www.palmos.com/creatoriddown.html", "", null, 400, 400);
            }
        }
    }

    /**
     * Encryption and storage settings page. It maps the encryption mode, key, page size, checksum
     * level and hash size between the controls and the shared parameters; key fields are active
     * only for strong encryption, and their two entries must match before verify passes.
     */
    class NewDatabaseWizSettingsPage extends SQLAnyBaseWizardPageController
      implements ItemListener, DocumentListener, ActionListener {
        // components
        SybCheckBox encryptCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_ENCRYPT"));
        SybRadioButton simpleEncryptionRadioButton;
        SybRadioButton strongEncryptionRadioButton;
        SybLabel algorithmTextLabel;
        SybRadioButton aesRadioButton;
        SybRadioButton aesFipsRadioButton;
        SybLabel encryptionKeyTextLabel;
        LimitedPasswordField encryptionKeyTextField;
        SybLabel confirmEncryptionKeyTextLabel;
        LimitedPasswordField confirmEncryptionKeyTextField;
        SybRadioButton pageSize1024RadioButton;
        SybRadioButton pageSize2048RadioButton;
        SybRadioButton pageSize4096RadioButton;
        SybRadioButton pageSize8192RadioButton;
        SybRadioButton pageSize16384RadioButton;
        SybLabel maxHashSizeTextLabel;
        SQLAnyIntegerSpinner maxHashSizeSpinner;
        SybLabel checksumLevelTextLabel;
        SQLAnyComboBox checksumLevelComboBox;
        SybButton asaDefaultsButton;

        NewDatabaseWizSettingsPage(SCDialogSupport ds, javax.swing.Icon icon) {
            super(ds, icon, Support.getString("DATABASE_WIZ_TITLE_SETTINGS"), "", 16777312);

            // encrypt check box
            _panel.add(encryptCheckBox, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // The encryption mode buttons, algorithm buttons and key fields share one nested grid
            // so they sit indented under the encrypt check box.
            SQLAnyGridBagPanel subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            simpleEncryptionRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION"));
            strongEncryptionRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION"));
            // Simple and strong encryption form one exclusive group, and the two AES algorithms
            // form a second, separate one.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {simpleEncryptionRadioButton, strongEncryptionRadioButton});
            subPanel.add(simpleEncryptionRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            subPanel.add(strongEncryptionRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            algorithmTextLabel = new SybLabel(Support.getString("LABC_ALGORITHM"));
            aesRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_AES"));
            aesFipsRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_AES_FIPS"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {aesRadioButton, aesFipsRadioButton});
            subPanel.add(algorithmTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            subPanel.add(aesRadioButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(aesFipsRadioButton, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Both key fields use the same limit of 80 and the same width, so the key and its
            // confirmation accept the same input.
            encryptionKeyTextField = new LimitedPasswordField(80);
            encryptionKeyTextField.setPreferredWidth(200);
            encryptionKeyTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_ENCRYPTION_KEY"));
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
            subPanel.add(encryptionKeyTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            subPanel.add(encryptionKeyTextField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            confirmEncryptionKeyTextField = new LimitedPasswordField(80);
            confirmEncryptionKeyTextField.setPreferredWidth(200);
            confirmEncryptionKeyTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY"));
            confirmEncryptionKeyTextLabel.setLabelFor(confirmEncryptionKeyTextField);
            subPanel.add(confirmEncryptionKeyTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            subPanel.add(confirmEncryptionKeyTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(subPanel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            SybMultiLineLabel pageSizeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_PAGE_SIZE"));
            _panel.add(pageSizeTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            pageSize1024RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_1024_BYTES"));
            pageSize2048RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_2048_BYTES"));
            pageSize4096RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_4096_BYTES"));
            pageSize8192RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_8192_BYTES"));
            pageSize16384RadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_16384_BYTES"));
            // The five page sizes form one exclusive group laid out in a three-column grid;
            // refresh and deploy map each button to its byte count.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {pageSize1024RadioButton, pageSize2048RadioButton, pageSize4096RadioButton, pageSize8192RadioButton, pageSize16384RadioButton});
            subPanel.add(pageSize1024RadioButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(pageSize2048RadioButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(pageSize4096RadioButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(pageSize8192RadioButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(pageSize16384RadioButton, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(subPanel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // refresh overwrites the spinner's starting value with _newDBParameters.maxHashSize,
            // and the defaults button with Constants.maxHashSizeDefault.
            maxHashSizeSpinner = new SQLAnyIntegerSpinner(8, 0, 32);
            maxHashSizeTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_MAX_HASH_SIZE"));
            maxHashSizeTextLabel.setLabelFor(maxHashSizeSpinner);
            subPanel.add(maxHashSizeTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(maxHashSizeSpinner, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            checksumLevelComboBox = new SQLAnyComboBox();
            checksumLevelTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_CHECKSUM_LEVEL"));
            checksumLevelTextLabel.setLabelFor(checksumLevelComboBox);
            subPanel.add(checksumLevelTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(checksumLevelComboBox, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(subPanel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // stretcher glue
            _panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // ASA defaults button
            asaDefaultsButton = new SybButton(Support.getString("DATABASE_WIZ_BTTN_UL_DEFAULTS"));
            // Pressing it only resets the controls; the parameters change only when the page
            // deploys.
            _panel.add(asaDefaultsButton, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _init();
        }

        // intitialization
        private void _init() {
            // The model must be set before refresh calls setSelectedItem, which can only select an
            // item present in the model.
            checksumLevelComboBox.setModel(new DefaultComboBoxModel(NewDatabaseBaseWizard.checksumLevelChoices));

            encryptCheckBox.addItemListener(this);
            simpleEncryptionRadioButton.addItemListener(this);
            strongEncryptionRadioButton.addItemListener(this);

            // encryption fields
            encryptionKeyTextField.getDocument().addDocumentListener(this);
            confirmEncryptionKeyTextField.getDocument().addDocumentListener(this);

            // ASA button
            asaDefaultsButton.addActionListener(this);
        }

        /**
         * Turns encryption off and restores a 4096 page size, checksum level "0" and the default
         * hash size; the key fields and chosen algorithm are left as they were.
         */
        private void _setAsaDefaults() {
            encryptCheckBox.setSelected(false);
            pageSize4096RadioButton.setSelected(true);
            checksumLevelComboBox.setSelectedItem("0");
            maxHashSizeSpinner.setValue(Constants.maxHashSizeDefault);
        }

        /**
         * Loads the controls from the parameters. An encryptionAlgorithm value not matched by the
         * three branches leaves the encryption controls unchanged.
         */
        public void refresh() {
            // Simple encryption leaves the key fields alone, because only strong encryption uses a
            // key.
            if (_newDBParameters.encryptionAlgorithm == Database.ENCRYPTION_SIMPLE) {
                encryptCheckBox.setSelected(true);
                simpleEncryptionRadioButton.setSelected(true);
            } else if (_newDBParameters.encryptionAlgorithm == Database.ENCRYPTION_AES) {
                encryptCheckBox.setSelected(true);
                strongEncryptionRadioButton.setSelected(true);
                aesRadioButton.setSelected(true);
                encryptionKeyTextField.setText(_newDBParameters.encryptionKey);
                confirmEncryptionKeyTextField.setText(_newDBParameters.encryptionKey);
            } else if (_newDBParameters.encryptionAlgorithm == Database.ENCRYPTION_AES_FIPS) {
                encryptCheckBox.setSelected(true);
                strongEncryptionRadioButton.setSelected(true);
                aesFipsRadioButton.setSelected(true);
                encryptionKeyTextField.setText(_newDBParameters.encryptionKey);
                confirmEncryptionKeyTextField.setText(_newDBParameters.encryptionKey);
            }

            // Any page size other than the four listed, including 0, selects 4096, which is also
            // the value deploy stores when no other button is selected.
            if (_newDBParameters.pageSize == 16384) {
                pageSize16384RadioButton.setSelected(true);
            } else if (_newDBParameters.pageSize == 8192) {
                pageSize8192RadioButton.setSelected(true);
            } else if (_newDBParameters.pageSize == 2048) {
                pageSize2048RadioButton.setSelected(true);
            } else if (_newDBParameters.pageSize == 1024) {
                pageSize1024RadioButton.setSelected(true);
            } else {
                pageSize4096RadioButton.setSelected(true);
            }

            // Keeps the selected algorithm inside what is supported: an unsupported AES choice
            // moves to FIPS and an unsupported FIPS choice moves to AES.
            if (aesRadioButton.isSelected() && !_isAESEncryptionSupported) {
                aesFipsRadioButton.setSelected(true);
            } else if (aesFipsRadioButton.isSelected() && !_isAESFipsEncryptionSupported) {
                aesRadioButton.setSelected(true);
            }

            // Reset to "0" first so that a null or unmatched checksumLevel leaves "0" selected.
            checksumLevelComboBox.setSelectedItem("0");

            if (_newDBParameters.checksumLevel != null) {
                String s = _newDBParameters.checksumLevel;

                // The match ignores case, but the combo box is given the choices array entry, so
                // the item selected is always one of its own strings.
                for (int i = 0; i < checksumLevelChoices.length; ++i) {
                    if (checksumLevelChoices[i].equalsIgnoreCase(s)) {
                        checksumLevelComboBox.setSelectedItem(checksumLevelChoices[i]);
                        break;
                    }
                }
            }

            // The hash size is applied on every refresh, so a value typed earlier is replaced by
            // the stored one.
            maxHashSizeSpinner.setValue(_newDBParameters.maxHashSize);
        }

        /**
         * Strong encryption enables the algorithm buttons and key fields; each AES button also
         * needs its matching support flag.
         */
        public void enableComponents() {
            boolean isEncryptSelected = encryptCheckBox.isSelected();
            boolean isStrongSelected = strongEncryptionRadioButton.isSelected();

            simpleEncryptionRadioButton.setEnabled(isEncryptSelected);
            strongEncryptionRadioButton.setEnabled(isEncryptSelected);
            algorithmTextLabel.setEnabled(isEncryptSelected && isStrongSelected);
            aesRadioButton.setEnabled(isEncryptSelected && isStrongSelected && _isAESEncryptionSupported);
            aesFipsRadioButton.setEnabled(isEncryptSelected && isStrongSelected && _isAESFipsEncryptionSupported);
            encryptionKeyTextLabel.setEnabled(isEncryptSelected && isStrongSelected);
            encryptionKeyTextField.setEnabled(isEncryptSelected && isStrongSelected);
            confirmEncryptionKeyTextLabel.setEnabled(isEncryptSelected && isStrongSelected);
            confirmEncryptionKeyTextField.setEnabled(isEncryptSelected && isStrongSelected);

            // Next is blocked only for strong encryption with an empty key or confirmation.
            // Example: encryption on with simple mode selected enables Next even with both fields
            // empty.
            setProceedButtonsEnabled(!isEncryptSelected || !isStrongSelected || ((encryptionKeyTextField.getPasswordString().length() > 0) && (confirmEncryptionKeyTextField.getPasswordString().length() > 0)));
        }

        /**
         * Only strong encryption is checked; with simple encryption or none, any text left in the
         * key fields is ignored.
         */
        public boolean verify() {
            if (encryptCheckBox.isSelected() && strongEncryptionRadioButton.isSelected()) {
                String encryptionKey = encryptionKeyTextField.getPasswordString();
                String confirmEncryptionKey = confirmEncryptionKeyTextField.getPasswordString();

                // The comparison is exact and case-sensitive, so keys that differ only in letter
                // case are rejected.
                if (!confirmEncryptionKey.equals(encryptionKey)) {
                    Support.showError(getJDialog(), Support.getString("ERRM_ENCRYPTION_KEY_CONFIRM_FAILED"));
                    encryptionKeyTextField.requestFocusInWindow();

                    return false;
                }
            }

            return true;
        }

        public boolean deploy() {
            boolean isEncryptSelected = encryptCheckBox.isSelected();
            boolean isStrongSelected = strongEncryptionRadioButton.isSelected();
            // The encrypt flag follows the check box alone; createNewDatabaseConnectionInfo needs
            // both this flag and a non-null key before it attaches one.
            _newDBParameters.encrypt = isEncryptSelected;

            // Only strong encryption stores a key; it sets encryptionAlgorithm 3 for AES FIPS, 2
            // otherwise, and simple encryption sets 1. Simple encryption or none stores a null key,
            // so createNewDatabaseConnectionInfo then attaches no key.
            if (isEncryptSelected && isStrongSelected) {
                _newDBParameters.encryptionKey = encryptionKeyTextField.getPasswordString();

                if (aesFipsRadioButton.isSelected()) {
                    _newDBParameters.encryptionAlgorithm = Database.ENCRYPTION_AES_FIPS;
                } else {
                    _newDBParameters.encryptionAlgorithm = Database.ENCRYPTION_AES;
                }
            } else {
                // no encryption key
                _newDBParameters.encryptionKey = null;

                // With encryption off the algorithm field keeps its earlier value; only the
                // encrypt flag records that encryption is off.
                if (isEncryptSelected) {
                    _newDBParameters.encryptionAlgorithm = Database.ENCRYPTION_SIMPLE;
                }
            }

            // The same mapping as refresh in the other direction, so a value read back by refresh
            // selects the same button.
            if (pageSize16384RadioButton.isSelected()) {
                _newDBParameters.pageSize = 16384;
            } else if (pageSize8192RadioButton.isSelected()) {
                _newDBParameters.pageSize = 8192;
            } else if (pageSize2048RadioButton.isSelected()) {
                _newDBParameters.pageSize = 2048;
            } else if (pageSize1024RadioButton.isSelected()) {
                _newDBParameters.pageSize = 1024;
            } else {
                _newDBParameters.pageSize = 4096;
            }

            // The combo box holds only the strings from checksumLevelChoices, so the stored level
            // is one of those.
            _newDBParameters.checksumLevel = checksumLevelComboBox.getSelectedString();
            _newDBParameters.maxHashSize = maxHashSizeSpinner.getIntValue();

            return true;
        }

        /**
         * Removes every listener _init added, including the two document listeners on the key
         * fields.
         */
        public void releaseResources() {
            encryptCheckBox.removeItemListener(this);
            simpleEncryptionRadioButton.removeItemListener(this);
            strongEncryptionRadioButton.removeItemListener(this);

            // encryption fields
            encryptionKeyTextField.getDocument().removeDocumentListener(this);
            confirmEncryptionKeyTextField.getDocument().removeDocumentListener(this);

            asaDefaultsButton.removeActionListener(this);

            super.releaseResources();
        }

        // SQLAnyBaseWizardPageController method override
        public String getQuickWizardPageDescription() {
            // get the name of the database without the path
            String databaseFileName;

            // Same file-name-only description as the other pages, with an empty name before a
            // database file has been chosen.
            if (_newDBParameters.databaseFileName != null) {
                databaseFileName = SQLAnyUtils.getFileFromPath(_newDBParameters.databaseFileName);
            } else {
                databaseFileName = "";
            }

            String pageDescription = MessageText.format(Support.getString("DATABASE_WIZ_DESCR_SETTINGS"), new Object[] {databaseFileName});

            return pageDescription;
        }

        // ItemListener events
        public void itemStateChanged(ItemEvent e) {
            // Item, document and action events all end in enableComponents or the defaults reset,
            // so the page keeps no state of its own.
            enableComponents();
        }

        // DocumentListener events
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        // ActionListener
        public void actionPerformed(ActionEvent e) {
            // Only the defaults button is registered for actions, but the source is still checked
            // before the reset.
            Object source = e.getSource();

            if (source == asaDefaultsButton) {
                _setAsaDefaults();
            }
        }
    }

    /**
     * Collation and character set page. It chooses between the default collation and one row of
     * the table of supplied collations, sets case sensitivity, and picks a character set, with the
     * character set choice forced for palmDB and symbianDB targets.
     */
    class NewDatabaseWizCollationPage extends SQLAnyBaseWizardPageController
      implements ItemListener, ListSelectionListener, DocumentListener {
        // components
        SybMultiLineLabel collationTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_COLLATION"));
        SybRadioButton defaultCollationRadioButton;
        SybLabel defaultCollationLabel;
        SybRadioButton suppliedCollationRadioButton;
        SQLAnyTable collationsTable;
        SybCheckBox caseSensitiveValuesCheckBox;
        SybRadioButton defaultCharSetRadioButton;
        SybRadioButton utf8CharSetRadioButton;

        NewDatabaseWizCollationPage(SCDialogSupport ds, javax.swing.Icon icon) {
            super(ds, icon, Support.getString("DATABASE_WIZ_TITLE_COLLATION"), "", 16777312);

            _panel.add(collationTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            defaultCollationRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_DEFAULT_COLLATION"));
            // The text shown here is replaced by Support.getDefaultCollation() on every refresh.
            defaultCollationLabel = new SybLabel("woo hoo");
            _panel.add(defaultCollationRadioButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(defaultCollationLabel, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            suppliedCollationRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADC_SUPPLIED_COLLATION"));
            // Two columns: column 0 holds the collation name with an icon, column 1 its
            // description; findRow and getTextAt read column 0 for the name.
            collationsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_DESCRIPTION"), Support.getString("TBLH_DESCRIPTION_TTIP"))});
            // Single selection guarantees at most one collation name for deploy.
            collationsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            collationsTable.getScrollPane().setPreferredSize(new Dimension(400, 100));
            _panel.add(suppliedCollationRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(collationsTable.getScrollPane(), 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            caseSensitiveValuesCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES"));
            _panel.add(caseSensitiveValuesCheckBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            SybMultiLineLabel charSetTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_WIZ_QUES_CHAR_SET"));
            _panel.add(charSetTextMultiLineLabel, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            defaultCharSetRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_DEFAULT_CHAR_SET"));
            utf8CharSetRadioButton = new SybRadioButton(Support.getString("DATABASE_WIZ_RADB_UTF8_CHAR_SET"));
            _panel.add(defaultCharSetRadioButton, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(utf8CharSetRadioButton, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Two separate exclusive groups: one for the character set and one for default versus
            // supplied collation.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {defaultCharSetRadioButton, utf8CharSetRadioButton});
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {defaultCollationRadioButton, suppliedCollationRadioButton});

            _init();
        }

        /**
         * Loads the controls from the parameters and applies the collation table flag and
         * target-based character set rules. It runs from _init during construction and again on
         * every refresh.
         */
        private void setDefaults() {
            // called for its side effect; the result is not used
            Support.getULNonDeprecatedCollations();

            // collation table
            if (_newDBParameters.collationName == null) {
                defaultCollationRadioButton.setSelected(true);
            } else {
                suppliedCollationRadioButton.setSelected(true);

                // Searches column 0 across all rows for the stored name; a result below 0 means no
                // match.
                int i = collationsTable.findRow(_newDBParameters.collationName, 0, collationsTable.getRowCount(), true, false);

                // With no matching row the supplied button stays selected without a row, so Next
                // stays disabled until the user picks one.
                if (i >= 0) {
                    collationsTable.selectRow(i);
                }
            }

            // Case sensitivity is loaded whether or not the collation controls are enabled.
            caseSensitiveValuesCheckBox.setSelected(_newDBParameters.caseSensitiveValues);

            // character set
            if (_newDBParameters.useUTF8CharSet) {
                utf8CharSetRadioButton.setSelected(true);
            } else {
                defaultCharSetRadioButton.setSelected(true);
            }

            // Only disables controls; nothing here enables them again, so once the flag is false
            // they stay grey.
            if (!_enableCollationTable) {
                collationTextMultiLineLabel.setEnabled(false);
                defaultCollationRadioButton.setEnabled(false);
                defaultCollationLabel.setEnabled(false);
                suppliedCollationRadioButton.setEnabled(false);
                collationsTable.setEnabled(false);
                caseSensitiveValuesCheckBox.setEnabled(false);
            }

            // The palmDB check comes first, so when both palmDB and symbianDB are true the default
            // character set is forced. palmDB forces the default set and disables UTF-8; symbianDB
            // does the reverse.
            if (_newDBParameters.palmDB) {
                defaultCharSetRadioButton.setSelected(true);
                defaultCharSetRadioButton.setEnabled(true);
                utf8CharSetRadioButton.setEnabled(false);
            } else if (_newDBParameters.symbianDB) {
                defaultCharSetRadioButton.setEnabled(false);
                utf8CharSetRadioButton.setSelected(true);
                utf8CharSetRadioButton.setEnabled(true);
            } else {
                defaultCharSetRadioButton.setEnabled(true);
                utf8CharSetRadioButton.setEnabled(true);
            }
        }

        // intitialization
        private void _init() {
            // table
            String[][] collations = Support.getULNonDeprecatedCollations();
            // Each entry is read as a name at index 0 and a description at index 1; an empty
            // result leaves the table empty.
            int n = collations.length;

            for (int i = 0; i < n; ++i) {
                // The name is wrapped with the collation icon; getTextAt later reads the name text
                // back from that cell.
                collationsTable.addRow(new Object[] {new SQLAnyIconTextData(Constants.ICON_COLLATION, collations[i][0]), collations[i][1]});
            }

            // Sorting by name takes place before setDefaults looks up the stored collation.
            collationsTable.setSortColumn(0);

            // radio button listeners
            setDefaults();
            // Listeners are attached only after setDefaults, so the selections it makes during
            // construction do not call enableComponents.
            defaultCollationRadioButton.addItemListener(this);
            suppliedCollationRadioButton.addItemListener(this);
            collationsTable.addListSelectionListener(this);
        }

        public void refresh() {
            // The default collation label must be set before setDefaults, because enableComponents
            // reads this label to name the character set.
            defaultCollationLabel.setText(Support.getDefaultCollation());
            setDefaults();
        }

        /**
         * Also renames the default character set button from the collation currently in effect.
         */
        public void enableComponents() {
            boolean isSuppliedSelected = suppliedCollationRadioButton.isSelected();

            if (_enableCollationTable) {
                collationsTable.setEnabled(isSuppliedSelected);
            }

            // Next is allowed when the collation controls are disabled, when the default collation
            // is chosen, or when a supplied collation row is selected.
            setProceedButtonsEnabled(!_enableCollationTable || defaultCollationRadioButton.isSelected() || (isSuppliedSelected && (collationsTable.getSelectedRow() != -1)));

            // The character set button text is built from a message resource with the character
            // set of the chosen collation filled in.
            String label = Support.getString("DATABASE_WIZ_RADB_DEFAULT_CHAR_SET");
            String colName;

            if (isSuppliedSelected && (collationsTable.getSelectedRow() != -1)) {
                colName = collationsTable.getTextAt(collationsTable.getSelectedRow(),
                  0);
            } else {
                colName = defaultCollationLabel.getText();
            }

            // Example: with the supplied button and a table row selected, that row's name goes to
            // SOSupport.getCharacterSet; otherwise the default collation label text is used.
            defaultCharSetRadioButton.setText(MessageText.format(label, new Object[] {SOSupport.getCharacterSet(colName)}));
        }

        /**
         * Writes the collation choice, case sensitivity and character set. A null collationName
         * stands for the default collation, and setDefaults reads it back the same way.
         */
        public boolean deploy() {
            if (defaultCollationRadioButton.isSelected()) {
                _newDBParameters.collationName = null;
            } else {
                // The supplied button with no selected row is stored as null, the same as choosing
                // the default collation.
                int sel = collationsTable.getSelectedRow();

                if (sel >= 0) {
                    _newDBParameters.collationName = collationsTable.getTextAt(sel, 0);
                } else {
                    _newDBParameters.collationName = null;
                }
            }

            _newDBParameters.caseSensitiveValues = caseSensitiveValuesCheckBox.isSelected();
            _newDBParameters.useUTF8CharSet = utf8CharSetRadioButton.isSelected();

            return true;
        }

        /**
         * With the options page hidden this returns _certPageIndex, or the page after this wizard's
         * pages when no certificate page was built. Otherwise it asks the base for the next page.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            if (!_showOptionsPage) {
                // Example with newDatabasePageStart 0: with a certificate page, _certPageIndex is
                // 7; without one, _nextPage is 6 and 6 + 1 = 7 is returned.
                return _certPageIndex != -1 ? _certPageIndex : _nextPage + 1;
            } else {
                return super.onWizardNext();
            }
        }

        /**
         * Only the listeners added in _init are removed; this page attaches no document listeners.
         */
        public void releaseResources() {
            defaultCollationRadioButton.removeItemListener(this);
            suppliedCollationRadioButton.removeItemListener(this);
            collationsTable.removeListSelectionListener(this);

            super.releaseResources();
        }

        // SQLAnyBaseWizardPageController method override
        public String getQuickWizardPageDescription() {
            // get the name of the database without the path
            String databaseFileName;

            // Same file-name-only description as the other pages, empty until a database file name
            // is stored.
            if (_newDBParameters.databaseFileName != null) {
                databaseFileName = SQLAnyUtils.getFileFromPath(_newDBParameters.databaseFileName);
            } else {
                databaseFileName = "";
            }

            String pageDescription = MessageText.format(Support.getString("DATABASE_WIZ_DESCR_COLLATION"), new Object[] {databaseFileName});

            return pageDescription;
        }

        // ItemListener events
        public void itemStateChanged(ItemEvent e) {
            // Radio, table selection and document events all lead to enableComponents, which reads
            // the current control state afresh each time.
            enableComponents();
        }

        // ListSelectionListener events
        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }

        // DocumentListener events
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
     * Date, time and numeric options page. Format fields accept only limited ASCII text, the
     * database ID is optional and controlled by a check box, and verify enforces scale no greater
     * than precision and a non-negative numeric ID.
     */
    class NewDatabaseWizOptionsPage extends SQLAnyBaseWizardPageController
      implements ItemListener, DocumentListener, ActionListener {
        // components
        SybLabel dateFormatTextLabel;
        /**
         * Limited to Constants.MAX_FORMAT_LENGTH characters of LIMIT_ASCII7 text; the time and
         * timestamp format fields use the same limits.
         */
        LimitedTextField dateFormatTextField = new LimitedTextField(Constants.MAX_FORMAT_LENGTH, LimitedTextField.LIMIT_ASCII7);
        SybLabel dateOrderTextLabel;
        SQLAnyComboBox dateOrderComboBox;
        SybLabel nearestCenturyTextLabel;
        SQLAnyIntegerSpinner nearestCenturySpinner;
        SybLabel precisionTextLabel;
        SQLAnyIntegerSpinner precisionSpinner;
        SybLabel scaleTextLabel;
        SQLAnyIntegerSpinner scaleSpinner;
        SybLabel timeFormatTextLabel;
        LimitedTextField timeFormatTextField;
        SybLabel timestampFormatTextLabel;
        LimitedTextField timestampFormatTextField;
        SybLabel timestampIncrementTextLabel;
        SQLAnyIntegerSpinner timestampIncrementSpinner;
        SybCheckBox databaseIDCheckBox;
        SybLabel databaseIDTextLabel;
        SQLAnyTextField databaseIDTextField;
        SybButton ulDefaultsButton;

        NewDatabaseWizOptionsPage(SCDialogSupport ds, javax.swing.Icon icon) {
            super(ds, icon, Support.getString("DATABASE_WIZ_TITLE_OPTIONS"), "", 16777312);

            dateFormatTextField.setPreferredWidth(200);

            dateFormatTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATE_FORMAT"));
            dateFormatTextLabel.setLabelFor(dateFormatTextField);
            _panel.add(dateFormatTextLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(dateFormatTextField, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            dateOrderComboBox = new SQLAnyComboBox();
            dateOrderComboBox.setPreferredWidth(50);
            dateOrderTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATE_ORDER"));
            dateOrderTextLabel.setLabelFor(dateOrderComboBox);
            _panel.add(dateOrderTextLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(dateOrderComboBox, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 3, 1, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Built with Constants.nearestCenturyDefault and bounds 0 and 100; setDefaults
            // replaces the value from the parameters straight away.
            nearestCenturySpinner = new SQLAnyIntegerSpinner(Constants.nearestCenturyDefault, 0, 100);
            nearestCenturySpinner.setPreferredSize(new Dimension(50, nearestCenturySpinner.getPreferredSize().height));
            nearestCenturyTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_NEAREST_CENTURY"));
            nearestCenturyTextLabel.setLabelFor(nearestCenturySpinner);
            _panel.add(nearestCenturyTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(nearestCenturySpinner, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Precision starts at 1 while scale starts at 0; verify rejects any scale above the
            // chosen precision.
            precisionSpinner = new SQLAnyIntegerSpinner(Constants.precisionDefault, 1, 127);
            precisionSpinner.setPreferredSize(new Dimension(50, precisionSpinner.getPreferredSize().height));
            precisionTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_PRECISION"));
            precisionTextLabel.setLabelFor(precisionSpinner);
            _panel.add(precisionTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(precisionSpinner, 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            scaleSpinner = new SQLAnyIntegerSpinner(Constants.scaleDefault, 0, 127);
            scaleSpinner.setPreferredSize(new Dimension(50, scaleSpinner.getPreferredSize().height));
            scaleTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_SCALE"));
            scaleTextLabel.setLabelFor(scaleSpinner);
            _panel.add(scaleTextLabel, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(scaleSpinner, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            timeFormatTextField = new LimitedTextField(Constants.MAX_FORMAT_LENGTH, LimitedTextField.LIMIT_ASCII7);
            timeFormatTextField.setPreferredWidth(200);
            timeFormatTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_TIME_FORMAT"));
            timeFormatTextLabel.setLabelFor(timeFormatTextField);
            _panel.add(timeFormatTextLabel, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(timeFormatTextField, 2, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            timestampFormatTextField = new LimitedTextField(Constants.MAX_FORMAT_LENGTH, LimitedTextField.LIMIT_ASCII7);
            timestampFormatTextField.setPreferredWidth(200);
            timestampFormatTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT"));
            timestampFormatTextLabel.setLabelFor(timestampFormatTextField);
            _panel.add(timestampFormatTextLabel, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(timestampFormatTextField, 2, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // The timestamp increment starts from Constants.timestampIncrementDefault with bounds
            // 1 and 60000000.
            timestampIncrementSpinner = new SQLAnyIntegerSpinner(Constants.timestampIncrementDefault, 1, 60000000);
            timestampIncrementTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT"));
            timestampIncrementTextLabel.setLabelFor(timestampIncrementSpinner);
            _panel.add(timestampIncrementTextLabel, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(timestampIncrementSpinner, 2, 7, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 4, 7, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            databaseIDCheckBox = new SybCheckBox(Support.getString("DATABASE_WIZ_CHKB_DATABASE_ID"));
            _panel.add(databaseIDCheckBox, 1, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            databaseIDTextField = new SQLAnyTextField();
            databaseIDTextField.setPreferredWidth(200);
            databaseIDTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_LBCM_DATABASE_ID"));
            databaseIDTextLabel.setLabelFor(databaseIDTextField);
            _panel.add(databaseIDTextLabel, 1, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(databaseIDTextField, 2, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            ulDefaultsButton = new SybButton(Support.getString("DATABASE_WIZ_BTTN_UL_DEFAULTS"));
            _panel.add(ulDefaultsButton, 1, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // stretcher glue
            _panel.add(Box.createGlue(), 1, 11, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Loads every option from the parameters, filling in fixed defaults for null format
         * strings and a missing date order.
         */
        private void setDefaults() {
            if (_newDBParameters.dateFormat != null) {
                dateFormatTextField.setText(_newDBParameters.dateFormat);
            } else {
                dateFormatTextField.setText("YYYY-MM-DD");
            }

            // "YMD" is selected first, so a null or unrecognised dateOrder leaves it selected.
            dateOrderComboBox.setSelectedItem("YMD");

            if (_newDBParameters.dateOrder != null) {
                String s = _newDBParameters.dateOrder;

                // Matching ignores case, and the combo box gets the array's own string; for
                // example a stored "dmy" selects "DMY".
                for (int i = 0; i < dateOrderChoices.length; ++i) {
                    if (dateOrderChoices[i].equalsIgnoreCase(s)) {
                        dateOrderComboBox.setSelectedItem(dateOrderChoices[i]);
                        break;
                    }
                }
            }

            nearestCenturySpinner.setValue(_newDBParameters.nearestCentury);

            precisionSpinner.setValue(_newDBParameters.precision);

            scaleSpinner.setValue(_newDBParameters.scale);

            if (_newDBParameters.timeFormat != null) {
                timeFormatTextField.setText(_newDBParameters.timeFormat);
            } else {
                timeFormatTextField.setText("HH:NN:SS.SSS");
            }

            if (_newDBParameters.timestampFormat != null) {
                timestampFormatTextField.setText(_newDBParameters.timestampFormat);
            } else {
                timestampFormatTextField.setText("YYYY-MM-DD HH:NN:SS.SSS");
            }

            timestampIncrementSpinner.setValue(_newDBParameters.timestampIncrement);

            if ((_newDBParameters.databaseID == -1)
              || (_newDBParameters.databaseID == Integer.MAX_VALUE)) {
                // -1 and Integer.MAX_VALUE both mean no database ID was given
                databaseIDCheckBox.setSelected(false);
                // The field is filled with 1 even when unticked, so ticking the box gives a valid
                // ID without typing.
                databaseIDTextField.setText("1");
            } else {
                databaseIDCheckBox.setSelected(true);
                databaseIDTextField.setText(String.valueOf(_newDBParameters.databaseID));
            }
        }

        // intitialization
        private void _init() {
            // The model is installed before setDefaults so that selecting "YMD" and the stored
            // order can find the items.
            dateOrderComboBox.setModel(new DefaultComboBoxModel(NewDatabaseBaseWizard.dateOrderChoices));

            // Runs before the listeners are attached, so loading the fields does not call
            // enableComponents during construction.
            setDefaults();

            // register listener
            dateFormatTextField.getDocument().addDocumentListener(this);
            timeFormatTextField.getDocument().addDocumentListener(this);
            timestampFormatTextField.getDocument().addDocumentListener(this);
            databaseIDCheckBox.addItemListener(this);
            databaseIDTextField.getDocument().addDocumentListener(this);
            ulDefaultsButton.addActionListener(this);
        }

        /**
         * Resets only the controls to the UltraLite defaults; the parameters change when deploy
         * runs.
         */
        private void _setULDefaults() {
            dateFormatTextField.setText("YYYY-MM-DD");
            dateOrderComboBox.setSelectedItem("YMD");
            nearestCenturySpinner.setValue(Constants.nearestCenturyDefault);
            precisionSpinner.setValue(Constants.precisionDefault);
            scaleSpinner.setValue(Constants.scaleDefault);
            timeFormatTextField.setText("HH:NN:SS.SSS");
            timestampFormatTextField.setText("YYYY-MM-DD HH:NN:SS.SSS");
            timestampIncrementSpinner.setValue(Constants.timestampIncrementDefault);
            databaseIDCheckBox.setSelected(false);
            databaseIDTextField.setText("1");
        }

        public void refresh() {
            setDefaults();
        }

        /**
         * The ID field and its label are usable only while the ID box is ticked.
         */
        public void enableComponents() {
            boolean sdid = databaseIDCheckBox.isSelected();

            databaseIDTextField.setEnabled(sdid);
            databaseIDTextLabel.setEnabled(sdid);

            // Next needs all three format strings to contain non-space characters, plus a
            // non-blank ID when the ID box is ticked.
            setProceedButtonsEnabled ((dateFormatTextField.getText().trim().length() > 0) && (timeFormatTextField.getText().trim().length() > 0)
              && (timestampFormatTextField.getText().trim().length() > 0)
              && (!databaseIDCheckBox.isSelected()
              || (databaseIDTextField.getText().trim().length() > 0)));
        }

        /**
         * Accepts only a non-blank whole number of zero or more that fits in a long. Examples:
         * "42" passes, "-3" fails, and "abc" or a value beyond the long range throws
         * NumberFormatException, which the catch turns into false.
         */
        private boolean validDatabaseID() {
            try {
                String sv = databaseIDTextField.getText().trim();

                if (sv.length() == 0) {
                    return false;
                }

                // Parses the trimmed text, so surrounding spaces are allowed.
                long v = Long.parseLong(sv);

                if (v < 0) {
                    return false;
                }

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * The scale check comes first. Example: precision 10 with scale 12 shows the scale error
         * and moves focus to the scale spinner before the ID is looked at.
         */
        public boolean verify() {
            if (scaleSpinner.getIntValue() > precisionSpinner.getIntValue()) {
                Support.showError(getJDialog(), Support.getString("ERRM_INVALID_SCALE"));
                scaleSpinner.requestFocusInWindow();

                return false;
            } else if (databaseIDCheckBox.isSelected() && !validDatabaseID()) {
                Support.showError(getJDialog(), Support.getString("ERRM_INVALID_DATABASE_ID"));
                databaseIDTextField.requestFocusInWindow();

                return false;
            }

            return true;
        }

        /**
         * Copies every control into the parameters, trimming the format strings.
         */
        public boolean deploy() {
            _newDBParameters.dateFormat = dateFormatTextField.getText().trim();
            _newDBParameters.dateOrder = dateOrderComboBox.getSelectedString();
            _newDBParameters.nearestCentury = nearestCenturySpinner.getIntValue();
            _newDBParameters.precision = precisionSpinner.getIntValue();
            _newDBParameters.scale = scaleSpinner.getIntValue();
            _newDBParameters.timeFormat = timeFormatTextField.getText().trim();
            _newDBParameters.timestampFormat = timestampFormatTextField.getText().trim();
            _newDBParameters.timestampIncrement = timestampIncrementSpinner.getIntValue();

            if (databaseIDCheckBox.isSelected()) {
                String sv = databaseIDTextField.getText().trim();

                // There is no catch here; the text must already have passed validDatabaseID in
                // verify, because non-numeric text would throw NumberFormatException.
                _newDBParameters.databaseID = Long.parseLong(sv);
            } else {
                // -1 is one of the two values setDefaults reads as no database ID, so the box
                // comes back unticked.
                _newDBParameters.databaseID = -1;
            }

            return true;
        }

        public void releaseResources() {
            // unregister listener
            dateFormatTextField.getDocument().removeDocumentListener(this);
            timeFormatTextField.getDocument().removeDocumentListener(this);
            timestampFormatTextField.getDocument().removeDocumentListener(this);
            databaseIDCheckBox.removeItemListener(this);
            databaseIDTextField.getDocument().removeDocumentListener(this);
            ulDefaultsButton.removeActionListener(this);

            super.releaseResources();
        }

        // SQLAnyBaseWizardPageController method override
        public String getQuickWizardPageDescription() {
            // get the name of the database without the path
            String databaseFileName;

            // Same file-name-only description as the other pages, empty until a database file name
            // is stored.
            if (_newDBParameters.databaseFileName != null) {
                databaseFileName = SQLAnyUtils.getFileFromPath(_newDBParameters.databaseFileName);
            } else {
                databaseFileName = "";
            }

            String pageDescription =
              MessageText.format(Support.getString("DATABASE_WIZ_DESCR_OPTIONS"), new Object[] {databaseFileName});

            return pageDescription;
        }

        // ItemListener events
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        // DocumentListener events
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        // ActionListener
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();

            if (source == ulDefaultsButton) {
                _setULDefaults();
            }
        }
    }

    /**
     * Items for the checksum combo box; the settings page matches stored levels against these
     * ignoring case.
     */
    private static final String[] checksumLevelChoices = {"0", "1", "2"};

    /**
     * Items for the date order combo box; "YMD" is the fallback in setDefaults and in the defaults
     * button.
     */
    private static final String[] dateOrderChoices = {"YMD", "MDY", "DMY"};

    /**
     * Optional certificate file page, built only when showCertPage() is true and showSettingsOnly
     * is false. An empty name is allowed, and deploy clears the identity file and password
     * whatever the user chooses.
     */
    class NewDatabaseWizCertificatePage extends SQLAnyBaseWizardPageController {
        // components
        SQLAnyFileNameEditor certificateFileNameEditor;

        NewDatabaseWizCertificatePage(SCDialogSupport ds, boolean overwriteMsg, javax.swing.Icon icon) {
            // overwriteMsg picks the second set of title and description resources; the choice is
            // made once, at construction.
            super(ds, icon, Support.getString(overwriteMsg ? "DATABASE_WIZ_TITLE2_CERTIFICATES" : "DATABASE_WIZ_TITLE_CERTIFICATES"), Support.getString(overwriteMsg ? "DATABASE_WIZ_DESCR2_CERTIFICATES" : "DATABASE_WIZ_DESCR_CERTIFICATES"), 16777312);
            int row = 0;

            // trusted certificate file editor
            certificateFileNameEditor = new SQLAnyFileNameEditor(Support.getString("DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE"), 3, true, 4096L);
            // Only the width is set; the file filter and flags given to the editor's constructor
            // stay fixed, since refresh does not change them.
            certificateFileNameEditor.getTextField().setPreferredWidth(400);

            SybLabel certificateFileNameTextLabel = new SybLabel(Support.getString("DATABASE_WIZ_SNCM_CERTIFICATE_FILE"));
            certificateFileNameTextLabel.setLabelFor(certificateFileNameEditor.getTextField());
            _panel.add(certificateFileNameTextLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(certificateFileNameEditor, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // stretcher glue
            _panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        // intitialization
        private void _init() {
            // The editor receives the wizard's dialog support; no listeners are attached, so this
            // page has nothing to remove later.
            certificateFileNameEditor.setDialogSupport(_dialogSupport);
        }

        public void refresh() {
            // Marks the editor's connection as local on every refresh, as the database file page
            // does.
            certificateFileNameEditor.setConnectionLocal(true);
        }

        /**
         * Empty, so this page never changes the proceed buttons; an empty file name is a valid
         * choice.
         */
        public void enableComponents() {
        }

        /**
         * Blank input passes without any check; a non-blank name must be accepted by
         * verifyInputFile or the wizard stays on this page.
         */
        public boolean verify() {
            String certificateFileName = certificateFileNameEditor.getFileName().trim();

            if ((certificateFileName != null) && (certificateFileName.length() > 0)) {
                if (verifyInputFile(certificateFileName, false, "ERRM_INVALID_CERT_FILENAME") == null) {
                    return false;
                }
            }

            return true;
        }

        public boolean deploy() {
            String certificateFileName = certificateFileNameEditor.getFileName().trim();

            if ((certificateFileName != null) && (certificateFileName.length() > 0)) {
                // verifyInputFile runs again here and its result is stored, so the parameters hold
                // the checked name rather than the raw text.
                _newDBParameters.certificateFileName = verifyInputFile(certificateFileName, false, "ERRM_INVALID_CERT_FILENAME");
            } else {
                _newDBParameters.certificateFileName = null;
            }

            // clear now obsolete identity
            _newDBParameters.identityFileName = null;
            _newDBParameters.identityPassword = null;

            return true;
        }

        /**
         * No listeners were attached, so only the base class cleanup runs.
         */
        public void releaseResources() {
            super.releaseResources();
        }
    }
}
