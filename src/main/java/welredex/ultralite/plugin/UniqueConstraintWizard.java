/*
 * Runs a modal, three-page wizard that creates a unique constraint on one table. showDialog first
 * requires at least one column that is neither nullable nor long, then builds the dialog around
 * this controller. The controller's constructor makes one Index, typed as a unique constraint on
 * the table, that all three pages share. The name page writes its name, the columns page its
 * ordered column list and the last page its maximum hash size. The controller's deploy then
 * creates that Index from what the pages stored, adds it to the index set and refreshes the table
 * for single-column constraints.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Invokes the new unique constraint wizard dialog.
 **/
class UniqueConstraintWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon shared by all three pages.
     */
    private static final Icon ICON_UNIQUE_WIZ = SQLAnyImageLoader.getImageIcon("uniquewiz", 1005); // NOI18N
    private IndexSetBO _indexSetBO;
    private TableBO _tableBO;
    private Table _table;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * The constraint being built; each page's verify or deploy writes one part of it, and the
     * controller's deploy creates it in the database.
     */
    private Index _index;

    /**
     * Returns the dialog's render result, or false without showing the wizard when the column
     * check fails or an SQLAnyException occurs.
     */
    static boolean showDialog(Window parent, IndexSubSetBO indexSubSetBO) {
        boolean foundNonNullColumn = false;
        try {
            // Walks the table's column items; each is cast to ColumnBO.
            Iterator columnBOs = indexSubSetBO.getTableBO().getItems(2);
            while (columnBOs.hasNext()) {
                ColumnBO columnBO = (ColumnBO) columnBOs.next();
                Column column = columnBO.getColumn();
                // One column that disallows nulls and is not long is enough; if every column fails
                // this test, an error is shown and the wizard never opens.
                if (!column.isNullAllowed() && !column.isLong()) {
                    foundNonNullColumn = true;
                    break;
                }
            }
            if (!foundNonNullColumn) {
                Support.showError(parent, Support.getString("UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS"));
                return false;
            }
        } catch (SQLAnyException e) {
            // Exceptions are reported against the database that owns the index set.
            Support.handleSQLAnyException(parent, e, indexSubSetBO.getIndexSetBO().getIndexes().getDatabase());
            return false;
        }
        SCDialogSupport ds = Support.createDialogSupport(parent);
        try {
            ds.setDialogController(new UniqueConstraintWizard(ds, indexSubSetBO));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(parent, e, indexSubSetBO.getIndexSetBO().getIndexes().getDatabase());
            return false;
        }
        ds.setTitle(Support.getString("UNIQUE_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        return ds.render();
    }

    private UniqueConstraintWizard(SCDialogSupport ds, IndexSubSetBO indexSubSetBO)
            throws SQLAnyException {
        // Allocates three page slots, which the end of this constructor fills in order: name,
        // columns, maximum hash size.
        super(ds, new SCPageController[3]);
        _indexSetBO = indexSubSetBO.getIndexSetBO();
        _tableBO = indexSubSetBO.getTableBO();
        _table = _tableBO.getTable();
        _databaseBO = _indexSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        // The Index exists before any page is built, so every page can write into it through the
        // outer instance.
        _index = new Index(_database);
        _index.setTableName(_table.getName());
        _index.setIndexType(Index.TYPE_UNIQUE_CONSTRAINT);
        _pageControllers[0] = new UniqueConstraintWizNamePage(ds);
        _pageControllers[1] = new UniqueConstraintWizColumnsPage(ds);
        _pageControllers[2] = new UniqueConstraintWizMaxHashSizePage(ds);
    }

    public boolean deploy() {
        try {
            // Counts the chosen columns before create runs, so the refresh decision depends only
            // on what the columns page stored; for example, one column triggers a table refresh
            // and two do not.
            boolean isSingleColumnConstraint = _index.getColumns(false).size() == 1;
            _index.create();
            _indexSetBO.addToAll(_index);
            if (isSingleColumnConstraint) {
                // Refresh the table after adding a single-column constraint.
                _tableBO.refresh();
            }
            // On success the new Index is added to the index set; on an SQLException an error is
            // shown and false is returned.
            return true;
        } catch (SQLException e) {
            Support.showSQLException(getJDialog(), e, Support.getString("UNIQUE_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    /**
     * Drops every reference to business objects and the Index before the base class releases its
     * own resources.
     */
    public void releaseResources() {
        _indexSetBO = null;
        _tableBO = null;
        _table = null;
        _databaseBO = null;
        _database = null;
        _index = null;
        super.releaseResources();
    }

    /**
     * First page: collects the constraint name and listens to its text field so the proceed
     * buttons follow the field's contents.
     */
    private class UniqueConstraintWizNamePage extends SQLAnyBaseWizardPageController
            implements DocumentListener {

        private SybMultiLineLabel _introTextMultiLineLabel;
        private SybLabel _nameTextLabel;
        private SQLAnyTextField _nameTextField;

        private UniqueConstraintWizNamePage(SCDialogSupport ds) throws SQLAnyException {
            super(ds, ICON_UNIQUE_WIZ, Support.getString("UNIQUE_WIZ_TITLE_INTRO"),
                    Support.getString("UNIQUE_WIZ_DESCR_INTRO"));
            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNIQUE_WIZ_SENT_INTRO"));
            _panel.add(_introTextMultiLineLabel, 0, 0, java.awt.GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(500);
            _nameTextLabel = new SybLabel(Support.getString("UNIQUE_WIZ_SNCM_NAME"));
            _nameTextLabel.setLabelFor(_nameTextField);
            _panel.add(_nameTextLabel, 0, 1,
                    java.awt.GridBagConstraints.REMAINDER, 1,
                    0.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 0, 2,
                    java.awt.GridBagConstraints.REMAINDER, 1,
                    1.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
            _panel.add(Box.createGlue(), 0, 3, java.awt.GridBagConstraints.REMAINDER, 1,
                    1.0, 1.0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);
            // Registers the document listener only after the field exists; the page's
            // releaseResources removes it.
            _init();
        }

        private void _init() {
            _nameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // Proceeding requires a non-blank name; for example "  " trims to length 0 and
            // disables the buttons.
            setProceedButtonsEnabled(_nameTextField.getText().trim().length() > 0);
        }

        /**
         * Rejects a name whose display name, built from the trimmed name and the table name,
         * already exists in the table's index subset. On rejection it refocuses the field and
         * returns false; the name is written to the Index only when the check passes.
         */
        public boolean verify() {
            String name = _nameTextField.getText().trim();
            try {
                IndexSubSetBO indexSubSetBO = _tableBO.getIndexSetBO();
                if (indexSubSetBO.getItem(IndexBO.getDisplayName(name, _table.getName())) != null) {
                    Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
                    _nameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            _index.setName(name);
            return true;
        }

        /**
         * Undoes the listener registration from _init before the base release.
         */
        public void releaseResources() {
            _nameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Each kind of document edit re-evaluates the proceed buttons.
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
     * Second page: hosts an index editor for picking columns and keeps the selection count that
     * the editor reports.
     */
    class UniqueConstraintWizColumnsPage extends SQLAnyBaseWizardPageController implements ULIndexChangeListener {

        /**
         * Starts at 0, so proceeding stays disabled until the editor reports a selection.
         */
        private int _selectedColumnsCount = 0;
        ULIndexEditor editor;

        UniqueConstraintWizColumnsPage(SCDialogSupport ds) throws SQLAnyException {
            super(ds, ICON_UNIQUE_WIZ, Support.getString("UNIQUE_WIZ_TITLE_COLUMNS"),
                    Support.getString("UNIQUE_WIZ_DESCR_COLUMNS"),
                        16777312);
            SybLabel indexTextLabel = new SybLabel(Support.getString("UNIQUE_WIZ_QUEM_COLUMNS"));
            editor = new ULIndexEditor();
            editor.setPreferredSize(new Dimension(500, 200));
            _panel.add(indexTextLabel, 1, 0, 1, 1,
                    0.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(editor, 1, 1, 1, 1,
                    1.0, 1.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() throws SQLAnyException {
            // Puts the editor in its add-unique-constraint mode and subscribes to its selection
            // changes.
            editor.initialize(_databaseBO, ULIndexEditor.ADD_UNIQUE_CONSTRAINT_ID);
            editor.addIndexChangeListener(this);
        }

        /**
         * Gives the editor the current dialog as its parent, then loads the table's columns;
         * errors are shown rather than thrown.
         */
        public void refresh() {
            try {
                editor.setParentDialog(getJDialog());
                editor.refresh(_tableBO);
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
            }
        }

        public void enableComponents() {
            // Proceeding needs at least one selected column.
            setProceedButtonsEnabled(_selectedColumnsCount > 0);
            editor.enableComponents();
        }

        /**
         * Converts each row of the editor's selected list into an IndexColumn on the shared Index
         * and replaces the Index's column list with the result.
         */
        public boolean deploy() {
            int columnCount = editor.selectedColumnsList.getItemCount();
            ArrayList<IndexColumn> selectedColumns = new ArrayList<IndexColumn>(columnCount);
            for (int i = 0; i < columnCount; i++) {
                SQLAnyIconTextData iconTextData = (SQLAnyIconTextData) editor.selectedColumnsList.getValueAt(i);
                IndexColumn indexColumn = new IndexColumn(_database, _index);
                indexColumn.setName(iconTextData.text);
                // The sequence is the row position, so three rows get sequences 0, 1 and 2 in the
                // order they are listed.
                indexColumn.setSequence((short) i);
                // A column is ascending only when its row's icon is the very same object as the
                // ascending icon; any other icon makes it descending.
                indexColumn.setAscending(iconTextData.icon == Constants.ICON_ASCENDING);
                selectedColumns.add(indexColumn);
            }
            _index.setColumns(selectedColumns);
            return true;
        }

        /**
         * Unsubscribes from the editor before the base release.
         */
        public void releaseResources() {
            editor.removeIndexChangeListener(this);
            super.releaseResources();
        }

        /**
         * Copies the count carried by the event and updates the buttons at once, without waiting
         * for enableComponents.
         */
        public void valueChanged(ULIndexChangeEvent e) {
            _selectedColumnsCount = e._selectedColumnsCount;
            setProceedButtonsEnabled(_selectedColumnsCount > 0);
        }
    }

    /**
     * Last page: sets the maximum hash size of the new constraint.
     */
    class UniqueConstraintWizMaxHashSizePage extends SQLAnyBaseWizardPageController {

        SQLAnyIntegerSpinner maxHashSizeSpinner;

        UniqueConstraintWizMaxHashSizePage(SCDialogSupport ds) throws SQLAnyException {
            super(ds, ICON_UNIQUE_WIZ, Support.getString("UNIQUE_WIZ_TITLE_MAX_HASH_SIZE"),
                    Support.getString("UNIQUE_WIZ_DESCR_MAX_HASH_SIZE"),
                        16777280);
            // The spinner starts at the database's current maximum hash size and allows values
            // from 0 to 32.
            maxHashSizeSpinner = new SQLAnyIntegerSpinner(Integer.valueOf(_database.getMaxHashSize()), 0, 32);
            SybLabel maxHashSizeTextLabel = new SybLabel(Support.getString("UNIQUE_WIZ_LBCM_MAX_HASH_SIZE"));
            maxHashSizeTextLabel.setLabelFor(maxHashSizeSpinner);
            _panel.add(maxHashSizeTextLabel, 0, 0, 1, 1,
                    0.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(maxHashSizeSpinner, 1, 0, 1, 1,
                    0.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Glue takes the spare space so the finish sentence sits below the spinner row.
            _panel.add(Box.createGlue(), 0, 1,
                    java.awt.GridBagConstraints.REMAINDER, 1,
                    1.0, 1.0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);
            SybLabel finishTextLabel = new SybLabel(Support.getString("UNIQUE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 0, 2,
                    1, 1,
                    0.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        }

        /**
         * Nothing to reload; the spinner keeps whatever value it was given.
         */
        public void refresh() {
        }

        public void enableComponents() {
            // Always enabled, since the spinner always holds a value.
            setProceedButtonsEnabled(true);
        }

        public boolean deploy() {
            // Stores the spinner's value in the shared Index.
            int maxHashSize = maxHashSizeSpinner.getIntValue();
            _index.setMaxHashSize(maxHashSize);
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }
}
