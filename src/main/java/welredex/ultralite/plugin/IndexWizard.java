/*
 * A modal four-page wizard that collects the settings for a new index and then creates it in the
 * database. Each page writes its part into the shared `_index`: the name page sets the name and
 * table, the columns page sets the column list, and the last two pages set the unique flag and max
 * hash size. The name page also sets `_tableBO` when no table was passed in, and the columns page
 * reads that field on refresh. The outer `deploy` then creates the index from what the pages
 * stored and adds it to the index set.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class IndexWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon shared by all four pages.
     */
    private static final Icon ICON_INDEX_WIZ = SQLAnyImageLoader.getImageIcon("indexwiz", 1005);

    private IndexSetBO _indexSetBO;
    private TableBO _tableBO;
    /**
     * Only the value 1 makes `deploy` select the new index in the tree after it is created.
     */
    private byte _componentForSelection;

    private DatabaseBO _databaseBO;
    private Database _database;

    /**
     * Index under construction; it is created in the database only in the outer `deploy`, after
     * the pages have filled it in.
     */
    private Index _index;

    /**
     * True when the caller gave no table; the name page then shows a table list, and `verify` sets
     * `_tableBO` from its selection.
     */
    private boolean _showTableSelection;

    /**
     * Kept so the name page's selection listener can tell the columns page to reload when the
     * chosen table changes.
     */
    private IndexWizColumnsPage _columnsPage;


    /**
     * Builds the dialog and installs the wizard. If building any page throws, the error is
     * reported against the index set's database and false is returned without showing the dialog;
     * otherwise the result of `render` is returned.
     */
    static boolean showDialog(Window parent, IndexSetBO indexSetBO, TableBO tableBO, byte componentForSelection)
    {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        try {
            ds.setDialogController(new IndexWizard(ds, indexSetBO, tableBO, componentForSelection));
        } catch (SQLAnyException se) {
            Support.handleSQLAnyException(parent, se, indexSetBO.getIndexes().getDatabase());
            return false;
        }
        ds.setTitle(Support.getString("INDEX_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        return ds.render();
    }


    IndexWizard(SCDialogSupport ds, IndexSetBO indexSetBO, TableBO tableBO, byte componentForSelection) throws SQLAnyException {

        // The array length of 4 must match the four page controllers assigned below.
        super(ds, new SCPageController[4]);

        _indexSetBO = indexSetBO;
        _tableBO = tableBO;
        _componentForSelection = componentForSelection;

        _databaseBO = indexSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();

        _index = new Index(_database);
        _index.setIndexType(Index.TYPE_INDEX);

        // This and the fields above must be set before the pages are built, because the page
        // constructors read `_showTableSelection`, `_databaseBO` and `_database`.
        _showTableSelection = tableBO == null;

        _pageControllers[0] = new IndexWizNamePage(ds);
        // The name page is built before `_columnsPage` is assigned, but it only uses
        // `_columnsPage` from its selection listener, which fires on later user input.
        _pageControllers[1] = _columnsPage = new IndexWizColumnsPage(ds);
        _pageControllers[2] = new IndexWizUniquePage(ds);
        _pageControllers[3] = new IndexWizMaxHashSizePage(ds);

    }

    /**
     * `create` runs before `addToAll`, and a `SQLException` from either shows an error and returns
     * false. If the later tree selection fails, false is returned even though the index already
     * exists in the database.
     */
    public boolean deploy() {
        try {
            _index.create();
            _indexSetBO.addToAll(_index);
        } catch (java.sql.SQLException se) {
            Support.showSQLException(getJDialog(), se, Support.getString("INDEX_ERRM_CREATE_FAILED"));
            return false;
        }
        try {
            if (_componentForSelection == 1)
                _indexSetBO.selectTreeItem(IndexBO.getDisplayName(_index));
        } catch (SQLAnyException se) {
            Support.showSQLAnyException(getJDialog(), se);
            return false;
        }
        return true;
    }

    /**
     * Drops this wizard's references before the base class releases its own.
     */
    public void releaseResources() {
        _indexSetBO = null;
        _tableBO = null;
        _databaseBO = null;
        _database = null;
        _index = null;
        _columnsPage = null;
        super.releaseResources();
    }


    /**
     * First page, for the index name and, when needed, the table. It listens to edits in the name
     * field and to selection changes in the table list so it can re-check whether the user may
     * proceed.
     */
    private class IndexWizNamePage extends SQLAnyBaseWizardPageController
        implements DocumentListener, ListSelectionListener {

        private SybMultiLineLabel _introTextMultiLineLabel;

        private SybLabel _indexNameTextLabel;
        private SQLAnyTextField _indexNameTextField;

        private SybLabel _objectTextLabel;
        private SQLAnyTable _objectTable;


        IndexWizNamePage(SCDialogSupport ds) throws SQLAnyException {
            super(ds, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_NAME"), Support.getString("INDEX_WIZ_DESCR_NAME"));

            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_INTRO"));

            // Grid rows: 0 holds the intro, 1 and 2 the optional table list, 3 and 4 the name
            // field, and 5 glue when there is no list.
            _panel.add(_introTextMultiLineLabel, 0 , 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            if (_showTableSelection) {
                _objectTable = new SQLAnyTable(
                    new SQLAnyTableColumnInfo[] {
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"))
                    }
                );
                _objectTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                _objectTable.getScrollPane().setPreferredSize(new Dimension(500, 200));

                _objectTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUEM_TABLE"));
                _objectTextLabel.setLabelFor(_objectTable);

                _panel.add(_objectTextLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _panel.add(_objectTable.getScrollPane(), 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            }

            _indexNameTextField = new SQLAnyTextField();
            _indexNameTextField.setPreferredWidth(500);

            _indexNameTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUEM_NAME"));
            _indexNameTextLabel.setLabelFor(_indexNameTextField);

            _panel.add(_indexNameTextLabel, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_indexNameTextField, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            // Without the table list, this glue takes the spare vertical space; with the list, the
            // list's scroll pane takes it instead, through its weighty of 1.0.
            if (!_showTableSelection)
                _panel.add(
                      Box.createGlue()
                    , 0, 5, 0, 1
                    , 1.0, 1.0
                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH
                    , SQLAnyPanelConstants.INSETS_NONE
                );

            _init();
        }

        /**
         * Fills the table list with every non-system table. Each row has one cell that carries the
         * table's icon, its name and its `TableBO` as user data; `verify` reads the `TableBO` back
         * from column 0 of the selected row.
         */
        private void _init() throws SQLAnyException {
            if (_showTableSelection) {
                Iterator tableBOs = _databaseBO.getTableSetBO().getItems(1);
                while (tableBOs.hasNext()) {
                    TableBO tableBO = (TableBO)tableBOs.next();
                    Table table = tableBO.getTable();
                    if (!table.isSystemTable()) {
                        Object[] rowData = new Object[] {
                            new SQLAnyIconTextUserData(
                                  tableBO.getImage()
                                , table.getName()
                                , tableBO
                            )
                        };
                        _objectTable.addRow(rowData);
                    }
                }
            }

            _indexNameTextField.getDocument().addDocumentListener(this);
            if (_showTableSelection)
                _objectTable.addListSelectionListener(this);
        }

        /**
         * Proceed is enabled only when the trimmed name is non-empty and, if the list is shown, a
         * row is selected; for example, a name of three spaces trims to length 0 and keeps proceed
         * disabled.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(
                (_indexNameTextField.getText().trim().length() > 0)
                &&
                (!_showTableSelection || (_objectTable.getSelectedRow() != -1))
            );
        }

        /**
         * Proceed is only enabled with a row selected, so `getSelectedRow` here refers to a chosen
         * table. The duplicate check looks up the display name built from the index name and table
         * name in that table's own index subset. On a match it shows an error, focuses the name
         * field and returns false, leaving `_index` unchanged.
         */
        public boolean verify() {

            String indexName = _indexNameTextField.getText().trim();

            if (_showTableSelection) {
                int row = _objectTable.getSelectedRow();
                _tableBO = (TableBO)_objectTable.getUserDataAt(row, 0);
            }

            Table table = _tableBO.getTable();
            String objectName = table.getName();

            // Check name.
            try {
                IndexSubSetBO indexSubSetBO = _tableBO.getIndexSetBO();
                if (indexSubSetBO.getItem(IndexBO.getDisplayName(indexName, objectName)) != null) {
                    Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
                    _indexNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException se) {
                Support.showSQLAnyException(getJDialog(), se);
                return false;
            }

            _index.setName(indexName);
            _index.setTableName(objectName);

            return true;
        }

        /**
         * The table was created only when the list is shown, so it is detached and destroyed only
         * in that case.
         */
        public void releaseResources() {
            _indexNameTextField.getDocument().removeDocumentListener(this);
            if (_showTableSelection) {
                _objectTable.removeListSelectionListener(this);
                _objectTable.destroy();
            }
            super.releaseResources();
        }


        /**
         * All three document callbacks only re-evaluate the proceed buttons, so typing, deleting
         * and attribute changes are treated alike.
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

        /**
         * A different table means different columns, so the columns page is flagged to reload its
         * editor from `_tableBO`, which `verify` will reset to the new selection.
         */
        public void valueChanged(ListSelectionEvent e) {
            _columnsPage.setRefresh();
            enableComponents();
        }

    }


    /**
     * Second page, where the index columns are picked in a `ULIndexEditor`. The editor reports the
     * current selection count back through `valueChanged`.
     */
    class IndexWizColumnsPage extends SQLAnyBaseWizardPageController
        implements ULIndexChangeListener {

        /**
         * Last count reported by the editor; proceed is allowed only while it is above zero.
         */
        private int _selectedColumnsCount;
        ULIndexEditor editor;

        IndexWizColumnsPage(SCDialogSupport ds) throws SQLAnyException {
            super(ds, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_COLUMNS"), Support.getString("INDEX_WIZ_DESCR_COLUMNS"), 16777312);

            _selectedColumnsCount = 0;

            // constraints for editor panel.
            int currentY = 1;

            SybLabel indexTextLabel = new SybLabel(Support.getString("INDEX_WIZ_QUES_COLUMNS"));
            editor = new ULIndexEditor();
            editor.setPreferredSize(new Dimension(500, 200));
            _panel.add(indexTextLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(editor      , 1, currentY, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // initialize last added stuff.
            _init();

        }

        private void _init() throws SQLAnyException {

            // Registering as listener is what keeps `_selectedColumnsCount` in step with the
            // editor.
            editor.initialize(_databaseBO, ULIndexEditor.ADD_INDEX_ID);
            editor.addIndexChangeListener(this);

        }

        /**
         * Points the editor at this dialog for its own messages, then reloads it for the current
         * `_tableBO`; errors are shown rather than thrown.
         */
        public void refresh() {
            try {
                editor.setParentDialog(getJDialog());
                editor.refresh(_tableBO);
            } catch (SQLAnyException se) {
                Support.showSQLAnyException(getJDialog(), se);
            }
        }


        public void enableComponents() {
            setProceedButtonsEnabled(_selectedColumnsCount > 0);
            editor.enableComponents();
        }

        /**
         * Turns each entry of the editor's selected list, in list order, into an `IndexColumn`.
         * The sequence is the list position, and ascending is set when the entry shows the
         * ascending icon, compared by reference. For example, entries `[a ascending, b
         * descending]` give `a` sequence 0 ascending and `b` sequence 1 descending. The whole list
         * then replaces the index's columns in one call.
         */
        public boolean deploy() {
            int columnCount = editor.selectedColumnsList.getItemCount();
            ArrayList<IndexColumn> selectedColumns = new ArrayList<>(columnCount);
            for (int i = 0; i < columnCount; i++) {
                SQLAnyIconTextData iconTextData = (SQLAnyIconTextData)editor.selectedColumnsList.getValueAt(i);
                IndexColumn indexColumn = new IndexColumn(_database, _index);
                indexColumn.setName(iconTextData.text);
                indexColumn.setSequence((short)i);
                indexColumn.setAscending(iconTextData.icon == Constants.ICON_ASCENDING);
                selectedColumns.add(indexColumn);
            }
            // set them all at once.
            _index.setColumns(selectedColumns);
            return true;
        }

        public void releaseResources() {
            editor.removeIndexChangeListener(this);
            super.releaseResources();
        }

        /**
         * Updates the count and the proceed buttons directly from the event, without calling the
         * editor's `enableComponents`.
         */
        public void valueChanged(ULIndexChangeEvent e) {
            _selectedColumnsCount = e._selectedColumnsCount;
            setProceedButtonsEnabled(_selectedColumnsCount > 0);
        }

    }


    /**
     * Third page, holding a single checkbox whose state becomes the index's unique flag in
     * `deploy`.
     */
    class IndexWizUniquePage extends SQLAnyBaseWizardPageController {

        SybCheckBox uniqueCheckBox;

        IndexWizUniquePage(SCDialogSupport ds) throws SQLAnyException {
            super(ds, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_UNIQUE"), Support.getString("INDEX_WIZ_DESCR_UNIQUE"), 16777312);

            SybMultiLineLabel uniqueTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_UNIQUE"));

            uniqueCheckBox = new SybCheckBox(Support.getString("INDEX_WIZ_CHKB_UNIQUE"));

            _panel.add(uniqueTextMultiLineLabel, 0 , 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(uniqueCheckBox, 0, 1 , 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // glue
            {
                _panel.add(
                      Box.createGlue()
                    , 0, 2, 0, 1
                    , 1.0, 1.0
                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH
                    , SQLAnyPanelConstants.INSETS_NONE
                );
            }

        }

        public void refresh() {
            // Nothing to do here.  All work done in deploy().
        }

        /**
         * A checkbox has no invalid state, so proceeding is always allowed.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(true);
        }

        public boolean deploy() {
            _index.setUnique(uniqueCheckBox.isSelected());
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }

    }


    /**
     * Last page, which sets the index's max hash size and shows the closing text.
     */
    class IndexWizMaxHashSizePage extends SQLAnyBaseWizardPageController {

        SQLAnyIntegerSpinner maxHashSizeSpinner;

        IndexWizMaxHashSizePage(SCDialogSupport ds) throws SQLAnyException {
            super(ds, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_TITLE_MAX_HASH_SIZE"), Support.getString("INDEX_WIZ_DESCR_MAX_HASH_SIZE"), 16777280);

            // Seeded with the database's max hash size, so the index gets that value unless the
            // user changes it.
            maxHashSizeSpinner = new SQLAnyIntegerSpinner(_database.getMaxHashSize(), 0, 32);

            SybLabel maxHashSizeTextLabel = new SybLabel(Support.getString("INDEX_WIZ_LBCM_MAX_HASH_SIZE"));
            maxHashSizeTextLabel.setLabelFor(maxHashSizeSpinner);

            _panel.add(maxHashSizeTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(maxHashSizeSpinner, 1, 0 , 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // glue
            {
                _panel.add(
                      Box.createGlue()
                    , 0, 1, 0, 1
                    , 1.0, 1.0
                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH
                    , SQLAnyPanelConstants.INSETS_NONE
                );
            }

            // Placed in row 2, below the glue in row 1, so the finish text sits at the bottom of
            // the page.
            SybLabel finishTextLabel = new SybLabel(Support.getString("INDEX_WIZ_SENT_FINISH"));

            _panel.add(finishTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

        }

        public void refresh() {
            // Nothing to do here.  All work done in deploy().
        }

        public void enableComponents() {
            setProceedButtonsEnabled(true);
        }

        /**
         * Copies the spinner's current integer onto the index.
         */
        public boolean deploy() {
            int maxHashSize = maxHashSizeSpinner.getIntValue();
            _index.setMaxHashSize(maxHashSize);
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }

    }

}
