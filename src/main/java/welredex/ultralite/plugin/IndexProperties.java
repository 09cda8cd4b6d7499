package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The Index properties dialog.
 *
 */

class IndexProperties extends SQLAnyBasePropertiesDialogController {

    //================================
    // Member Variables
    //================================

    private IndexBO     _indexBO;   // The index that this properties dialog is representing
    private Index  _index;     // The index that this properties dialog is representing
    private String         _indexName; // The current name of the index
    private Database    _database;  // The related database
    private boolean _isRenamingSupported;
    private boolean _asConstraint;  // If this is true, properties are displayed as a constraint

    //================================
    // Static Methods
    //================================

    /**
     * Displays the properties for the specified item.
     */
    static boolean showDialog(Window parent, IndexSubBO item) {

        IndexBO         indexBO;
        String          wintRes;
        boolean         asConstraint;

        // The properties window is displayed differently based on the index type.
        indexBO = item.getIndexBO();
        // The index type picks the title resource and whether the pages use constraint wording: 10
        // and 30 are shown as constraints, every other type as a plain index.
        switch (indexBO.getIndex().getIndexType()) {

            // Primary key
            case Index.TYPE_PRIMARY_KEY:
                wintRes = "PKEY_PROP_WINT";
                asConstraint = true;
                break;

            // Unique constraint
            case Index.TYPE_UNIQUE_CONSTRAINT:
                wintRes = "UNIQUE_PROP_WINT";
                asConstraint = true;
                break;

            default:
                wintRes = "INDEX_PROP_WINT";
                asConstraint = false;
                break;
        }

        // Create and setup the dialog support.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        try {
            // Building the controller can throw while reading the index's columns; the error is
            // then shown and false returned without rendering.
            dialogSupport.setDialogController(new IndexProperties(dialogSupport, indexBO, asConstraint));

        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(parent, ex, indexBO.getIndex().getDatabase());
            return false;
        }
        // The title uses the sub item's display name, not the index's.
        dialogSupport.setTitle(MessageText.format(Support.getString(wintRes), new Object[] { item.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        // The dialog is modal; the result of render is returned to the caller.
        dialogSupport.setModal(true);

        // Show the dialog.
        return dialogSupport.render();
    }

    /**
     * Displays the properties for the specified item.
     */
    static boolean showDialog(Window parent, IndexBO item) {

        // Create and setup the dialog support.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        try {
            // This overload always shows plain-index wording, whatever the index type.
            dialogSupport.setDialogController(new IndexProperties(dialogSupport, item, false));
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(parent, ex, item.getIndex().getDatabase());
            return false;
        }
        dialogSupport.setTitle(MessageText.format(Support.getString("INDEX_PROP_WINT"), new Object[] { item.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        // Show the dialog.
        return dialogSupport.render();
    }

    //================================
    // Constructor
    //================================

    /**
     * The private constructor.
     */
    private IndexProperties(SCDialogSupport dialogSupport, IndexBO indexBO, boolean asConstraint) throws SQLAnyException {

        // Two slots, one per page, filled below. The pages are built before beginModify, so a
        // SQLAnyException from the columns page leaves the index without a pending modify.
        super(dialogSupport, new SCPageController[2]);

        _indexBO            = indexBO;
        _index              = indexBO.getIndex();
        // _indexName holds the last saved name; verify skips the duplicate-name check while the
        // field still matches it.
        _indexName          = _index.getName();
        _database           = _index.getDatabase();

        // Primary keys cannot be renamed.
        if (_index.getIndexType() == Index.TYPE_PRIMARY_KEY) {
            // With renaming off, the General page disables the name field, skips validation and
            // never calls setName.
            _isRenamingSupported = false;
        }
        else {
            _isRenamingSupported = true;
        }

        _asConstraint       = asConstraint;

        // Build the pages.
        ((Object[])_pageControllers)[0] = new IndexPropGeneralPage(dialogSupport);
        ((Object[])_pageControllers)[1] = new IndexPropColumnsPage(dialogSupport);

        // Setup the database.
        _index.beginModify();
    }

    //================================
    // Member Functions
    //================================

    /**
     * Saves all changes to the database.
     * @return true if the index was saved, false if it was not.
     */
    public boolean deploy() {

        try {
            // Display name and all views are refreshed only when doModify returns true.
            if (_index.doModify()) {
                _indexBO.setDisplayName(IndexBO.getDisplayName(_index));
                _indexBO.getIndexSetBO().redisplayInAll(_index);
            }
            // The modified flag is cleared whether or not doModify made a change, but not when it
            // throws.
            clearModified();

            // Remember the saved index name.
            _indexName = _index.getName();

        } catch (SQLException ex) {
            // The flag stays set and false is returned; the message uses constraint or index
            // wording to match the pages.
            Support.showSQLException(getJDialog(), ex, Support.getString(_asConstraint ? "CONSTRAINT_ERRM_MODIFY_FAILED" : "INDEX_ERRM_MODIFY_FAILED"));
            return false;
        }

        return true;
    }

    /**
     * This method is called when the dialog has been cancelled.
     * @return true indicating that it is ok for the dialog to cancel.  A false
     * return code is to prevent the dialog from cancelling.
     */
    public boolean cancel() {

        // Continue the cancel.
        _index.cancelModify();

        // cancelModify pairs with the beginModify in the constructor; cancelling is never refused.
        return true;
    }

    /**
     * Release the resources so that this object can be garbage collected.
     */
    public void releaseResources() {

        // deploy and cancel must not run after this, since both dereference _index.
        _indexBO     = null;
        _index       = null;
        _indexName   = null;
        _database    = null;

        super.releaseResources();
    }

    //================================
    // Member Pages
    //================================

    /**
     * The Index property's General page.
     */
    private class IndexPropGeneralPage extends SQLAnyBasePropertiesPageController
        implements DocumentListener
    {
        //================================
        // Member Variables
        //================================

        private SybLabel         _iconLabel;
        private SQLAnyTextField _indexNameTextField;

        private SybLabel     _typeTextLabel;
        private SybLabel     _typeLabel;

        private SybLabel     _uniqueTextLabel;
        private SybLabel     _uniqueLabel;

        private SybLabel     _tableTextLabel;
        private SybLabel     _tableLabel;

        private SybLabel     _maxHashSizeTextLabel;
        private SybLabel     _maxHashSizeLabel;

        //================================
        // Constructor
        //================================

        /**
         * Initialize all the data items.
         */
        private IndexPropGeneralPage(SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("TABP_GENERAL"));

            // Create the index name label and text field components.
            if (_asConstraint) {

                // Constraint mode takes both the large image and the name text from the constraint
                // variants.
                _iconLabel = new SybLabel(_indexBO.getLargeConstraintImage());
                _indexNameTextField = new SQLAnyTextField(_indexBO.getDisplayConstraintName(true));
            }
            else {

                _iconLabel = new SybLabel(_indexBO.getLargeImage());
                _indexNameTextField = new SQLAnyTextField(_indexBO.getDisplayIndexName(true));
            }
            _panel.add(_iconLabel,      0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // A grid width of 0 equals GridBagConstraints.REMAINDER, so the field spans the rest
            // of row 0.
            _panel.add(_indexNameTextField,  1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the separator.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the index type labels.
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            if (_asConstraint) {
                _typeLabel = new SybLabel(IndexBO.getDisplayConstraintType(_index.getIndexType(), true));
            }
            else {
                _typeLabel = new SybLabel(IndexBO.getDisplayIndexType(_index.getIndexType(), true));
            }
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the unique labels.
            if (!_asConstraint) {

                // Constraints have no Unique row; row 3 stays empty and these two labels stay
                // null.
                _uniqueTextLabel = new SybLabel(Support.getString("LABC_UNIQUE"));
                _uniqueLabel = new SybLabel(Support.getYesNoLabelString(_index.isUnique()));
                _panel.add(_uniqueTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add(_uniqueLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            }

            // Create the table labels.
            _tableTextLabel = new SybLabel(Support.getString("LABC_TABLE"));
            _tableLabel = new SybLabel(_index.getTableName());
            _panel.add(_tableTextLabel,    0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tableLabel,  1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the separator.
            _panel.add(new JSeparator(), 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the max hash size labels.
            _maxHashSizeTextLabel = new SybLabel(Support.getString("LABC_MAX_HASH_SIZE"));
            _maxHashSizeLabel = new SybLabel(String.valueOf(_index.getMaxHashSize()));
            _panel.add(_maxHashSizeTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_maxHashSizeLabel, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Add blank glue at the bottom of the page in case the page is resized.
            _panel.add(javax.swing.Box.createGlue(), 0, 7, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The listener is attached after the field holds its initial text, so only user edits
            // mark the page modified.
            _init();
        }

        /**
         * Perform all initialization functions.
         */
        private void _init() {

            // Initialize the index name text field.
            _indexNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Enable and disable components to match the current state of the
         * dialog controller.
         */
        public void enableComponents() {

            // Enable and disable the index name text field.
            _indexNameTextField.setEnabled(_isRenamingSupported);
        }

        /**
         * Check the page for errors before going to the next page.
         * @return true if the page has no errors, false otherwise.
         */
        public boolean verify() {

            // Non-renameable indexes have nothing to validate.
            if (!_isRenamingSupported) {
                return true;
            }

            // Fetch the index name (trim it very important!).
            String indexName = _indexNameTextField.getText().trim();

            // The index name cannot be empty.
            if (indexName.length() == 0) {

                // The trimmed name must not be empty; focus returns to the field so the user can
                // correct it.
                Support.showError(getJDialog(), Support.getString(_asConstraint ? "CONSTRAINT_ERRM_NAME_EMPTY" : "INDEX_ERRM_NAME_EMPTY"));
                _indexNameTextField.requestFocusInWindow();
                return false;
            }

            // Check to see if the name has changed.
            if (!indexName.equals(_indexName)) {

                // Check to see if the index name is already in use by another index.
                try {

                    Iterator              iterator;
                    TableSetBO            tableSetBO;
                    TableBO               tableBO;
                    IndexBO               indexBO;
                    Index            ultraliteIndex;

                    // Get the tables.
                    tableSetBO  = _indexBO.getIndexSetBO().getDatabaseBO().getTableSetBO();

                    // Get the table for this index.
                    tableBO  = (TableBO)  tableSetBO.getItem(_index.getTableName());

                // Check to see if the name is in use in this table.
                iterator = tableBO.getIndexSetBO().getItems(1);
                // Only indexes of the same table are checked. The identity comparison skips this
                // index, and the name match is case-sensitive.
                while (iterator.hasNext()) {

                    // Get the next index.
                    indexBO = ((IndexSubBO)iterator.next()).getIndexBO();
                    ultraliteIndex = indexBO.getIndex();

                    // Skip this index itself; any other index with the same name is a conflict.
                    if (_index != ultraliteIndex && indexName.equals(ultraliteIndex.getName())) {

                        // The name is already used by another index.
                            Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
                        _indexNameTextField.requestFocusInWindow();
                        return false;
                    }
                }

                }
                catch (SQLAnyException ex) {

                    // The name could not be checked; report the error and stay on the page.
                    Support.showSQLAnyException(getJDialog(), ex);
                    // Returning false keeps the user on this page.
                    return false;
                }
            }

            return true;
        }

        /**
         * Saves all changes to the index.
         * @return always true.
         */
        public boolean deploy() {

            // The name is trimmed the same way as in verify and is set even when unchanged.
            if (_isRenamingSupported) {
                // Save the major changes to the database.
                _index.setName(_indexNameTextField.getText().trim());
            }

            return true;
        }

        /**
         * Display Help for this page.
         */
        public void showHelp(boolean relatedHelp) {

           // Both primary keys and unique constraints use the unique-constraint help topic.
           if ( _asConstraint ) {
              Support.showHelpIndex("HELP_UL_UNIQUE_PROP_GENERAL", _dialogSupport, relatedHelp);
           }
           else {
              Support.showHelpIndex("HELP_UL_INDEX_PROP_GENERAL", _dialogSupport, relatedHelp);
           }
        }

        /**
         * Tell the page to release itself for garbage collection.
         */
        public void releaseResources() {

            // Remove the listeners.
            _indexNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Mark that the page has been changed and needs to modify the index.
         */
        public void changedUpdate(DocumentEvent e) {
            // Any edit, even one restoring the original text, marks the page modified.
            setModified(true);
        }

        /**
         * Mark that the page has been changed and needs to modify the index.
         */
        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        /**
         * Mark that the page has been changed and needs to modify the index.
         */
        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    /**
     * The Index property's Columns page.
     */
    private class IndexPropColumnsPage extends SQLAnyBasePropertiesPageController implements ListSelectionListener, MouseListener, ActionListener {

        //================================
        // Member Variables
        //================================

        private SybLabel           _columnsTextLabel;
        private SQLAnyTable     _columnsTable;
        private SybButton           _detailsButton;

        //================================
        // Constructor
        //================================

        /**
         * Initialize all the data items.
         */
        private IndexPropColumnsPage(SCDialogSupport dialogSupport) throws SQLAnyException {

            super(dialogSupport, Support.getString("TABP_COLUMNS"));

            // Create the new columns label.
            String tmpCnst;
            if (_asConstraint) {
                // Only types 10 and 30 have their own caption; any other type falls back to the
                // index caption.
                switch (_index.getIndexType()) {
                    // Primary key
                    case Index.TYPE_PRIMARY_KEY:
                        tmpCnst = "PKEY_PROP_SNCM_COLUMNS";
                        break;

                    // Unique constraint
                    case Index.TYPE_UNIQUE_CONSTRAINT:
                        tmpCnst = "UNIQUE_PROP_SNCM_COLUMNS";
                        break;

                    default:
                        tmpCnst = "INDEX_PROP_SNCM_COLUMNS";
                        break;
                }
            }
            else {
                tmpCnst = "INDEX_PROP_SNCM_COLUMNS";
            }

            // Create the columns table.
            _columnsTable = new SQLAnyTable(
                new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_SEQUENCE"), Support.getString("TBLH_SEQUENCE_TTIP"), Short.class),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_ORDER"), Support.getString("TBLH_ORDER_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP")),
                }
            );
            // Preferred scroll area of 350 by 250 pixels.
            _columnsTable.getScrollPane().setPreferredSize(new Dimension(350, 250));
            // Column 2 (Order) is sized to the widest of its header, "ascending" and "descending"
            // strings, so every value fits.
            _columnsTable.setColumnWidthToFit(2, new String[]{
                Support.getString("TBLH_ORDER"),
                Support.getString("TBLC_ASCENDING"),
                Support.getString("TBLC_DESCENDING")
            });

            _columnsTextLabel = new SybLabel(Support.getString(tmpCnst));
            _columnsTextLabel.setLabelFor(_columnsTable);
            _panel.add(_columnsTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_columnsTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the details button.
            _detailsButton   = new SybButton(Support.getString("INDEX_PROP_BTTN_DETAILS"));
            _panel.add(_detailsButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Perform all initialization functions.
         */
        private void _init() throws SQLAnyException {

            Iterator        iterator;
            IndexColumn      column;
            IndexColumnBO    indexColumnBO;
            ColumnBO        columnBO;
            TableBO         tableBO;

            // Get the table for this index.
            tableBO  = (TableBO)  _indexBO.getIndexSetBO().getDatabaseBO().getTableSetBO().getItem(_index.getTableName());

            // Initialize the columns.
            iterator = _indexBO.getItems(3);
            while (iterator.hasNext()) {

                // Items from getItems(3) are cast to IndexColumnBO; each row's user data holds the
                // table's ColumnBO, which the details button later reads.
                indexColumnBO = (IndexColumnBO)iterator.next();
                column = indexColumnBO.getColumn();
                columnBO = (ColumnBO)tableBO.getItem(column.getName());

                // The sequence is wrapped as Short to match the Short.class declared for the
                // Sequence column.
                _columnsTable.addRow(new Object[] {
                    new SQLAnyIconTextUserData(indexColumnBO.getImage(), column.getName(), columnBO),
                    new Short(column.getSequence()),
                    indexColumnBO.getDisplayOrder(false),
                    column.getDisplayDataType()
                });
            }
            // Column 1 is sized after the rows are added, so its width covers the data.
            _columnsTable.setColumnWidthToFit(1);

            // Add the listeners.
            _columnsTable.addListSelectionListener(this);
            _columnsTable.addMouseListener(this);

            // Handle the details button.
            _detailsButton.addActionListener(this);
        }

        /**
         * Enable and disable components to match the current state of the
         * dialog controller.
         */
        public void enableComponents() {

            // Enable the details button.
            _detailsButton.setEnabled(_columnsTable.getSelectedRowCount() > 0);
        }

        /**
         * Shows the selected index columns' details.
         */
        private void _showColumnDetails() {

            int     size;

            size = _columnsTable.getRowCount();
            // Every selected row opens its own details dialog, one per row in table order.
            for (int i = 0;  i < size; i++)
            {
                if (_columnsTable.isRowSelected(i)) {

                    // Display the column's details.
                    ColumnBO columnBO = (ColumnBO)_columnsTable.getUserDataAt(i, 0);
                    ColumnDetailsDialog.showDialog(getJDialog(), columnBO);
                }
            }
        }

        /**
         * Display Help for this page.
         */
        public void showHelp(boolean relatedHelp) {

           if ( _asConstraint ) {
              Support.showHelpIndex("HELP_UL_UNIQUE_PROP_COLUMNS", _dialogSupport, relatedHelp);
           }
           else {
              Support.showHelpIndex("HELP_UL_INDEX_PROP_COLUMNS", _dialogSupport, relatedHelp);
           }
        }

        /**
         * Tell the page to release itself for garbage collection.
         */
        public void releaseResources() {

            // Remove the listeners.
            _columnsTable.removeListSelectionListener(this);
            // Listeners are removed before the table is destroyed.
            _columnsTable.removeMouseListener(this);
            _detailsButton.removeActionListener(this);

            // Let the table free its resources first.
            _columnsTable.destroy();

            super.releaseResources();
        }

        /**
         * Handles any selection changes in the columns table.
         */
        public void valueChanged(ListSelectionEvent event) {

            // Some of the components may need to be enabled/disabled based on what
            // row is selected.
            enableComponents();
        }

        /**
         * Handles any mouse clicks on the columns table.
         */
        public void mouseClicked(MouseEvent event) {

            // Double-clicks show the column's details.
            if (event.getClickCount() > 1) {
                // Single clicks only change the selection; a click count above 1 opens details.
                _showColumnDetails();
            }
        }

        /**
         * Handles any mouse entered events on the columns table.
         */
        public void mouseEntered(MouseEvent event) {
        }

        /**
         * Handles any mouse exited events on the columns table.
         */
        public void mouseExited(MouseEvent event) {
        }

        /**
         * Handles any mouse pressed events on the columns table.
         */
        public void mousePressed(MouseEvent event) {
        }

        /**
         * Handles any mouse released events on the columns table.
         */
        public void mouseReleased(MouseEvent event) {
        }

        /**
         * Handles the details button being pressed.
         */
        public void actionPerformed(ActionEvent event) {
            _showColumnDetails();
        }
    }
}
