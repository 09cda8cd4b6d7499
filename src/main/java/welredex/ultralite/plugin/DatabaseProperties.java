/*
 * Shows a modal, resizable, two-tab Database Properties dialog for one DatabaseBO. showDialog
 * creates the dialog support, builds this controller and sets the title and options, then renders
 * the dialog. The constructor fills slot 0 with the General page, which copies name, type, file,
 * user, connection and text settings into labels once. It fills slot 1 with the Extended Info
 * page, which loads the database-level properties into a sorted table, shows the description of
 * the selected property and reloads the values when Refresh or F5 is used. Both pages read the
 * _database and _databaseBO fields of the outer class.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;

import welredex.ultralite.Database;
import welredex.ultralite.ULProperty;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// an instance of this class is used to open the Database Properties dialog.
class DatabaseProperties extends SQLAnyBasePropertiesDialogController
{


    // shows the Database Properties dialog for the given database
    static boolean showDialog(Window owner, DatabaseBO databaseBO)
    {
        // Opens on page 0, the General tab.
        return showDialog(owner, databaseBO, 0);
    }

    /**
     * Returns false without showing anything if building the controller fails. Otherwise it
     * returns the value of render for the modal dialog.
     */
    static boolean showDialog(Window owner, DatabaseBO databaseBO, int initialPageNum)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        Database database       = databaseBO.getDatabase();

        try
        {
            // The page count 2 must match the two slots the constructor fills; a smaller count
            // would make those array writes throw.
            dialogSupport.setDialogController(new DatabaseProperties(dialogSupport, databaseBO, 2, initialPageNum));
        }
        catch(SQLAnyException exc)
        {
            // The error is reported against the owner window, and false is returned before any
            // title or option is set.
            Support.handleSQLAnyException(owner, exc, database);
            return false;
        }
        // The display name of the database is substituted into the localized title pattern.
        dialogSupport.setTitle(MessageText.format(Support.getString("DATABASE_PROP_WINT"),
                                                  new Object[] { databaseBO.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Constructor for dialog controller
     */
    private DatabaseProperties(SCDialogSupport dialogSupport, DatabaseBO databaseBO, int numPages, int initialPageNum)
    throws SQLAnyException
    {
        // The array starts with numPages null slots, and the two assignments below fill indexes 0
        // and 1.
        super(dialogSupport, new SCPageController[numPages]);
        // These fields must be set before the pages are built, because the _init methods of both
        // inner pages read them during construction.
        _databaseBO    = databaseBO;
        _database      = databaseBO.getDatabase();
        _initialPageNumber = initialPageNum;
        // The extended page is built first. Its constructor loads the properties and can throw
        // SQLAnyException, which ends this constructor before the general page is created.
        _pageControllers[1] = new DatabasePropExtendedInfoPage(dialogSupport, new DatabasePropExtendedInfoPageGO());
        _pageControllers[0] = new DatabasePropGeneralPage(dialogSupport, new DatabasePropGeneralPageGO());
        return;
    }

    // methode called when dialog's OK option is selected
    public boolean deploy()
    {
        // Both pages only display values, so OK writes nothing back. It only clears the modified
        // state and returns true so the dialog can close.
        clearModified();
        return true;
    }



    /**
     * returns the page number to be shown when the dialog is opened
     */
    public int getInitialPageNumber()
    {
        return _initialPageNumber;
    }

    // release various resources that are used from this controller
    public void releaseResources()
    {
        // After this call the pages must not run any refresh, because _refreshProperties reads
        // _database.
        _databaseBO = null;
        _database = null;
        super.releaseResources();
    }

    //
    // ---------------- private part -------------------------------------------
    //

    // Two property sheets exist on this dialog:
    // general and extended info pages.
    private class DatabasePropGeneralPage extends SQLAnyBasePropertiesPageController
    {

        private DatabasePropGeneralPage(SCDialogSupport dialogSupport, DatabasePropGeneralPageGO go)
        {
            super(dialogSupport, go, Support.getString("TABP_GENERAL"));
            _go = go;
            this._init();
            return;
        }

        private void _init()
        {
            // Every label is set once during page construction; nothing on this page refreshes it
            // later.
            _go.databaseNameLabel.setText(_database.getName());
            _go.typeLabel.setText(_databaseBO.getDisplayDatabaseType(true));
            _go.pageSizeLabel.setText(_databaseBO.getDisplayPageSize(true));
            _go.databaseFileNameLabel.setText(_database.getFileName());
            _go.userNameLabel.setText(_database.getCurrentUser());
            _go.connectionNameLabel.setText(_database.getULConnection().getConnectionName());
            _go.encryptionTypeLabel.setText(_databaseBO.getDisplayEncryptionType(true));
            _go.caseSensitiveLabel.setText(Support.getYesNoLabelString(_database.isCaseSensitive()));

            String collationName  = _database.getCollationLabel();
            // A null or empty collation label is shown as the localized default text rather than
            // as a blank value.
            if ( (collationName == null) || (collationName.length() == 0) )
                _go.collationLabel.setText(Support.getString("LABL_DEFAULT"));
            else
                _go.collationLabel.setText(collationName);

            _go.charSetLabel.setText(_databaseBO.getDisplayCharSet(true));

            return;
        }

        public void showHelp(boolean isToolbarHelp)
        {
            Support.showHelpIndex("HELP_UL_DATABASE_PROP_GENERAL",
                                 _dialogSupport, isToolbarHelp);
        }

        // release resources
        public void releaseResources()
        {
            _go = null;
            super.releaseResources();
        }

        private DatabasePropGeneralPageGO _go;

    }

    /**
     * Lists the database-level properties and listens both to the table selection and to the
     * Refresh button or F5.
     */
    private class DatabasePropExtendedInfoPage extends SQLAnyBasePropertiesPageController implements ActionListener,
                                                                                                    ListSelectionListener
    {

        private DatabasePropExtendedInfoPage(SCDialogSupport dialogSupport,
                                        DatabasePropExtendedInfoPageGO go)
        throws SQLAnyException
        {
            super(dialogSupport, go, Support.getString("TABP_EXTENDED_INFO"));
            _go = go;
            this._init();
            return;
        }

        /**
         * Any SQLException raised while loading is wrapped in SQLAnyException, so a load failure
         * makes the whole dialog fail to open through showDialog.
         */
        private void _init()
        throws SQLAnyException
        {
            try
            {
                Collection<ULProperty> properties = _database.getDatabaseLevelProperties();
                for(ULProperty property : properties)
                {
                    // Column 0 holds the property name as its text, with the description stored as
                    // user data; _showPropertyDescription reads that user data back. Column 1
                    // holds the value, which _refreshProperties later overwrites.
                    _go.propertiesTable.addRow(new Object[]  {new SQLAnyIconTextUserData(Constants.ICON_PROPERTIES,
                                                                                         property.name,
                                                                                         property.descr),
                                                              property.value});
                }

            }
            catch(SQLException exc)
            {
                throw new SQLAnyException(Support.getString("DATABASE_ERRM_LOAD_PROPERTIES_FAILED"), exc);
            }

            // Sort the table by the first column...
            _go.propertiesTable.setSortColumn(0);

            // No row is selected yet at this point, so this call clears the description field. The
            // selection listener is attached only afterwards.
            _showPropertyDescription();
            _go.propertiesTable.addListSelectionListener(this);
            _go.refreshButton.addActionListener(this);
            // WHEN_IN_FOCUSED_WINDOW makes F5 anywhere in the dialog go to actionPerformed, just
            // as a click on Refresh does.
            _go.refreshButton.registerKeyboardAction(this,
                                                     KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0),
                                                     JComponent.WHEN_IN_FOCUSED_WINDOW);
            return;
        }


        private void _showPropertyDescription()
        {
            // The selected row is a view index, which getUserDataAt and getTextAt take here as
            // well.
            int pos = _go.propertiesTable.getSelectedRow();
            if(pos != -1)
            {
                String descr = (String)_go.propertiesTable.getUserDataAt(pos, 0);
                // A placeholder is shown when the description is null, blank, or the same as the
                // property name text.
                if(descr == null || descr.trim().length() <= 0 ||
                   descr.equals(_go.propertiesTable.getTextAt(pos, 0)))
                {
                    _go.descriptionTextField.setText(Support.getString("LABL_NO_DESCRIPTION_AVAILABLE"));
                }
                else
                {
                    _go.descriptionTextField.setText(descr);
                }
                // Moving the caret to 0 shows the start of a long description instead of its end.
                _go.descriptionTextField.setCaretPosition(0);
            }
            else
            {
                _go.descriptionTextField.setText("");
            }
            return;
        }

        private void _refreshProperties()
        {
            // il counts the model rows in the order the properties arrive. This relies on the
            // query returning the same properties in the same order as the initial load.
            int il = 0;
            try
            {
                Collection<ULProperty> properties = _database.getDatabaseLevelProperties();
                for(ULProperty property : properties)
                {
                    // We need to convert the row index because of the sorting.
                    int row = _go.propertiesTable.convertRowIndexToView(il++);
                    _go.propertiesTable.setValueAt(property.value, row, 1);
                }
            }
            catch(SQLException exc)
            {
                // A failed refresh is only reported in a message; the page stays open and keeps
                // its old values.
                Support.showSQLException(getJDialog(), exc,  Support.getString("DATABASE_ERRM_LOAD_PROPERTIES_FAILED"));
            }
            return;
        }

        public boolean onSetActive()
        {
            // Select first row by default.
            if(_go.propertiesTable.getSelectedRow() == -1 )
                _go.propertiesTable.selectRow(0);
            return super.onSetActive();
        }

        public void showHelp(boolean isToolbarHelp)
        {
            Support.showHelpIndex("HELP_UL_DATABASE_PROP_EXTENDED",
                                 _dialogSupport, isToolbarHelp);
        }

        // release resources
        public void releaseResources()
        {
            // Each listener and the F5 binding added in _init is removed before the table is
            // destroyed and _go is dropped.
            _go.propertiesTable.removeListSelectionListener(this);
            _go.refreshButton.removeActionListener(this);
            _go.refreshButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
            _go.propertiesTable.destroy();
            _go = null;
            super.releaseResources();
        }

        /**
         * Both a Refresh click and the F5 binding arrive here.
         */
        public void actionPerformed(ActionEvent e)
        {
            _refreshProperties();
        }

         public void valueChanged(ListSelectionEvent e)
        {
            _showPropertyDescription();
        }

        private DatabasePropExtendedInfoPageGO _go;
    }

    private DatabaseBO _databaseBO;
    private Database   _database;
    private int         _initialPageNumber;
}
