/*
 * Builds and runs the modal properties dialog for a single foreign key. The dialog has two tabs: a
 * General page, where only the constraint name can be edited, and a read-only Columns page that
 * pairs each foreign column with its primary column. The outer controller opens a modify session
 * on the shared _index when it is constructed. It then either commits that session through
 * doModify in deploy or discards it in cancel. Both inner pages read and write the enclosing
 * controller's fields directly, and the General page's deploy writes the edited name into _index
 * before it is committed.
 */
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
 * Controller for the foreign key properties dialog.
 */
class ForeignKeyProperties extends SQLAnyBasePropertiesDialogController {
    //
    // Member variables for ForeignKeyProperties:
    //
    // Parent IndexSubBO associated with this ForeignKeyProperties object.
    private IndexSubBO _indexSubBO;

    // Parent IndexBO associated with this ForeignKeyProperties object.
    private IndexBO _indexBO;

    // Foreign key modified by this ForeignKeyProperties object.
    private Index _index;

    // Name of the foreign key before it was modified.
    private String _constraintName;

    // General page
    private ForeignKeyPropGeneralPage _generalPage;

    /**
     * Display foreign key properties dialog using the given parent and IndexSubBO
     * object.
     *
     * @param parentWin  a Window (JDialog or JFrame) to use as the owner for this
     *                   foreign key properties dialog.
     * @param indexSubBO IndexSubBO object.
     * @return boolean defining whether an alter was done.
     */
    static boolean showDialog(Window parentWin, IndexSubBO indexSubBO) {
        // The dialog support is created first so that the controller can be attached to it;
        // nothing is shown until render is called at the end.
        SCDialogSupport dialog = Support.createDialogSupport(parentWin);

        try {
            // Building the controller loads both pages, and the Columns page can throw while it
            // looks up tables and columns. In that case the error is reported against the index's
            // database, and false is returned without rendering any dialog.
            dialog.setDialogController(new ForeignKeyProperties(dialog, indexSubBO));
        } catch (SQLAnyException sqlaex) {
            Support.handleSQLAnyException(parentWin, sqlaex,
                    indexSubBO.getIndexBO().getIndex().getDatabase());
            return false;
        }

        // The title is formatted from a resource pattern, with the key's display name as its only
        // argument.
        dialog.setTitle(MessageText.format(
                Support.getString("FKEY_PROP_WINT"),
                new Object[]{indexSubBO.getIndexBO().getDisplayConstraintName(true)}));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setModal(true);

        // The outcome of the dialog comes straight from render; this method adds no logic of its
        // own to it.
        return dialog.render();
    }

    /**
     * Constructor used to init this class.
     *
     * @param dialog     Dialog used by this controller.
     * @param indexSubBO IndexSubBO object.
     */
    private ForeignKeyProperties(SCDialogSupport dialog, IndexSubBO indexSubBO)
            throws SQLAnyException {
        // A two-slot page array is handed to the base controller, which has to exist before the
        // pages do. The slots are filled below, after the fields the pages depend on are set.
        super(dialog, new SCPageController[2]);

        _indexSubBO = indexSubBO;
        _indexBO = _indexSubBO.getIndexBO();
        _index = _indexBO.getIndex();
        // The name is captured before any edits are made. The General page's verify compares
        // against it to decide whether the duplicate-name check is needed.
        _constraintName = _index.getName();

        // Both page constructors read _indexSubBO, _indexBO and _index, so those fields must be
        // assigned before these lines run. The General page is also kept in _generalPage.
        _pageControllers[0] = _generalPage = new ForeignKeyPropGeneralPage(dialog);
        _pageControllers[1] = new ForeignKeyPropColumnsPage(dialog);

        // The modify session is opened only after both pages are built. If the Columns page
        // throws, the exception leaves the constructor first, so no session is opened that cancel
        // would later have to discard.
        _index.beginModify();
    }

    /**
     * Deploys all the pages to the database.
     *
     * @return boolean defining whether pages were deployed successfully.
     */
    public boolean deploy() {
        try {
            // doModify applies the changes pending on _index. Only when it returns true are the
            // display name and every view of the index refreshed.
            if (_index.doModify()) {
                _indexBO.setDisplayName(IndexBO.getDisplayName(_index));
                _indexBO.getIndexSetBO().redisplayInAll(_index);
            }

            // On success the modified state is cleared and the baseline name is moved to the
            // committed name. A later verify in the same dialog then treats the new name as
            // unchanged.
            clearModified();
            _constraintName = _index.getName();
            return true;
        } catch (SQLException sqle) {
            // On failure the SQL error is shown under a modify-failed message and false is
            // returned. clearModified is not called, so the pending edits stay marked as modified.
            Support.showSQLException(getJDialog(), sqle,
                    Support.getString("INDEX_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /**
     * Cancels all the pages for this controller.
     */
    public boolean cancel() {
        // Discards the changes made to _index since beginModify in the constructor; cancelling
        // never reports failure.
        _index.cancelModify();
        return true;
    }

    /**
     * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController#releaseResources
     */
    public void releaseResources() {
        // The references are dropped before the base class releases the pages.
        _indexSubBO = null;
        _indexBO = null;
        _index = null;
        _constraintName = null;
        _generalPage = null;

        super.releaseResources();
    }

    /**
     * An inner class is used for the general page so that properties of an
     * Index are easily accessible via the private variables of the enclosing
     * class.  Thus, there is no need to store all those properties in the
     * inner class.
     */
    private class ForeignKeyPropGeneralPage extends SQLAnyBasePropertiesPageController
            implements DocumentListener {
        //
        // Member variables for ForeignKeyPropGeneralPage:
        //
        private SybLabel _iconLabel;
        /**
         * This is the only editable control on the page; its document listener is what marks the
         * page modified.
         */
        private SQLAnyTextField _constraintNameTextField;

        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;

        private SybLabel _foreignTableTextLabel;
        private SybLabel _foreignTableLabel;

        private SybLabel _primaryConstraintTextLabel;
        private SybLabel _primaryConstraintLabel;
        private SybLabel _primaryTypeTextLabel;
        private SybLabel _primaryTypeLabel;
        private SybLabel _primaryTableTextLabel;
        private SybLabel _primaryTableLabel;

        private SybLabel _allowsNullTextLabel;
        private SybLabel _allowsNullLabel;
        private SybLabel _checkOnCommitTextLabel;
        private SybLabel _checkOnCommitLabel;

        private SybLabel _maxHashSizeTextLabel;
        private SybLabel _maxHashSizeLabel;

        // Constants used for this page
        private static final int ALLOWS_NULL_ROW = 12;
        /**
         * The grid row numbers leave gaps, for example between the allows-null row and the
         * check-on-commit row. GridBagLayout gives empty rows no height, so these gaps do not add
         * space.
         */
        private static final int CHECK_ON_COMMIT_ROW = 16;
        private static final int HASH_SIZE_ROW = 17;
        /**
         * Index of the trailing glue row that takes up leftover vertical space.
         */
        private static final int LAST_ROW = 18;

        /**
         * Constructor to load the general page for foreign key properties.
         *
         * @param dialog Dialog used by this controller.
         */
        private ForeignKeyPropGeneralPage(SCDialogSupport dialog) {
            // The page is registered under the General tab title; _panel is supplied by the base
            // page controller.
            super(dialog, Support.getString("TABP_GENERAL"));

            // Create all components
            _iconLabel = new SybLabel(_indexBO.getLargeConstraintImage());
            // The field starts with the display form of the constraint name. This text is set
            // before the listener is attached in _init, so filling it does not count as a user
            // edit.
            _constraintNameTextField = new SQLAnyTextField(_indexBO.getDisplayConstraintName(true));
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel(Support.getString("LABL_FOREIGN_KEY"));
            _foreignTableTextLabel = new SybLabel(Support.getString("LABC_FOREIGN_TABLE"));
            _foreignTableLabel = new SybLabel(_index.getTableName());
            _primaryConstraintTextLabel = new SybLabel(Support.getString("LABC_PRIMARY_CONSTRAINT"));
            _primaryConstraintLabel = new SybLabel(_index.getPrimaryIndexName());
            _primaryTypeTextLabel = new SybLabel(Support.getString("LABC_PRIMARY_CONSTRAINT_TYPE"));
            _primaryTypeLabel = new SybLabel(
                    IndexBO.getDisplayConstraintType(_index.getPrimaryIndexType(), false));
            _primaryTableTextLabel = new SybLabel(Support.getString("LABC_PRIMARY_TABLE"));
            _primaryTableLabel = new SybLabel(_index.getPrimaryTableName());
            _allowsNullTextLabel = new SybLabel(Support.getString("LABC_ALLOWS_NULL"));
            _allowsNullLabel = new SybLabel();
            _checkOnCommitTextLabel = new SybLabel(Support.getString("LABC_CHECK_ON_COMMIT"));
            _checkOnCommitLabel = new SybLabel();
            _maxHashSizeTextLabel = new SybLabel(Support.getString("LABC_MAX_HASH_SIZE"));
            // The maximum hash size is read once, when the page is built, and is not refreshed
            // afterwards.
            _maxHashSizeLabel = new SybLabel(String.valueOf(_index.getMaxHashSize()));

            // Row 0
            _panel.add(_iconLabel,
                    0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The add arguments follow the GridBagConstraints order: x, y, width, height, weights,
            // anchor, fill, insets and padding. A width of 0 is GridBagConstraints.REMAINDER, so
            // the field spans the rest of row 0 and its weight of 1.0 lets it stretch
            // horizontally.
            _panel.add(_constraintNameTextField,
                    1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 1
            _panel.add(new JSeparator(),
                    0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 2
            _panel.add(_typeTextLabel,
                    0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Each value label in column 1 uses REMAINDER width to end its row, and the caption in
            // column 0 stays at its natural size.
            _panel.add(_typeLabel,
                    1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 4
            _panel.add(_foreignTableTextLabel,
                    0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Shows the name of the table that owns the foreign key.
            _panel.add(_foreignTableLabel,
                    1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 6
            _panel.add(new JSeparator(),
                    0, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 7
            _panel.add(_primaryConstraintTextLabel,
                    0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The primary constraint, its type and its table describe the key that this foreign
            // key references.
            _panel.add(_primaryConstraintLabel,
                    1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 8
            _panel.add(_primaryTypeTextLabel,
                    0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The type is rendered with a false flag, whereas the name field above uses
            // getDisplayConstraintName with true.
            _panel.add(_primaryTypeLabel,
                    1, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 9
            _panel.add(_primaryTableTextLabel,
                    0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // Row 9 finishes the referenced-key group, and the separator in row 11 follows it.
            _panel.add(_primaryTableLabel,
                    1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 11
            _panel.add(new JSeparator(),
                    0, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 12
            _panel.add(_allowsNullTextLabel,
                    0, ALLOWS_NULL_ROW, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // This label, unlike the others, has a width of 1 instead of REMAINDER. Its text is
            // filled in by _refreshForeignKeySettings rather than in the constructor.
            _panel.add(_allowsNullLabel,
                    1, ALLOWS_NULL_ROW, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 16
            _panel.add(_checkOnCommitTextLabel,
                    0, CHECK_ON_COMMIT_ROW, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The check-on-commit value is also left blank here and filled in by
            // _refreshForeignKeySettings.
            _panel.add(_checkOnCommitLabel,
                    1, CHECK_ON_COMMIT_ROW, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 17
            _panel.add(_maxHashSizeTextLabel,
                    0, HASH_SIZE_ROW, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The hash size text was computed from getMaxHashSize when the label was created
            // above.
            _panel.add(_maxHashSizeLabel,
                    1, HASH_SIZE_ROW, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 18
            _panel.add(Box.createGlue(),
                    0, LAST_ROW, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // _init must run after every component has been created and placed, because it sets
            // label text and attaches the listener.
            _init();
        }

        /**
         * Helper method to load all panel components.
         */
        private void _init() {
            // The yes/no labels are filled before the listener is attached, so this setup never
            // marks the page modified.
            _refreshForeignKeySettings();

            // The listener is attached last. From this point on, any change to the name text,
            // including a change back to the original, sets the modified flag.
            _constraintNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Helper method used to refresh all the foreign key settings shown in
         * the general panel.
         */
        private void _refreshForeignKeySettings() {
            _allowsNullLabel.setText(Support.getYesNoLabelString(_index.isNullAllowed()));
            _checkOnCommitLabel.setText(Support.getYesNoLabelString(_index.isCheckOnCommit()));
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesController#enableComponents
         */
        public void enableComponents() {
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController#verify
         */
        public boolean verify() {
            // Leading and trailing blanks are ignored both here and in deploy, so the name checked
            // is the same one that is stored.
            String indexName = _constraintNameTextField.getText().trim();

            // A name that is empty or only blanks is rejected, and focus goes back to the field so
            // the user can correct it.
            if (indexName.length() == 0) {
                Support.showError(getJDialog(), Support.getString("FKEY_ERRM_NAME_EMPTY"));
                _constraintNameTextField.requestFocusInWindow();
                return false;
            }

            // The table is scanned only when the trimmed name differs from the last committed
            // name, using a case-sensitive equals. Keeping the old name therefore always passes
            // this check.
            if (!indexName.equals(_constraintName)) {
                try {
                    //
                    // We don't allow a duplicate index name on the table
                    //
                    TableSetBO setBO = _indexBO.getIndexSetBO().getDatabaseBO().getTableSetBO();
                    // The owning table is looked up by name through the database's table set, and
                    // its index set is then iterated.
                    TableBO tableBO = (TableBO) setBO.getItem(_index.getTableName());
                    Iterator itr = tableBO.getIndexSetBO().getItems(1);
                    IndexSubBO ibo;
                    Index index;

                    while (itr.hasNext()) {
                        ibo = (IndexSubBO) itr.next();
                        index = ibo.getIndexBO().getIndex();
                        // The identity test skips this key's own entry. For example, renaming to a
                        // name that another index on the same table already uses fails here with a
                        // name-exists error, while matching this key's own current name does not.
                        if (_index != index && indexName.equals(index.getName())) {
                            Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
                            _constraintNameTextField.requestFocusInWindow();
                            return false;
                        }
                    }
                } catch (SQLAnyException sqlaex) {
                    // If the lookup itself fails, the error is shown and verification fails
                    // instead of letting the name through unchecked.
                    Support.showSQLAnyException(getJDialog(), sqlaex);
                    return false;
                }
            }

            return true;
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController#deploy
         */
        public boolean deploy() {
            // Only the trimmed name is staged on _index here. It reaches the database when the
            // outer deploy calls doModify.
            _index.setName(_constraintNameTextField.getText().trim());
            return true;
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController#showHelp
         */
        public void showHelp(boolean isF1) {
            // Help uses a topic key of its own that is separate from the Columns page topic.
            Support.showHelpIndex("HELP_UL_FKEY_PROP_GENERAL", _dialogSupport, isF1);
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController#releaseResources
         */
        public void releaseResources() {
            // The listener added in _init is removed so that the text field keeps no reference to
            // this page.
            _constraintNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Called when an attribute or set of attributes changes.
         *
         * @param e DocumentEvent containing information about a change
         *          to a document.
         */
        public void changedUpdate(DocumentEvent e) {
            // Any change to the document marks the page modified; the handler does not compare the
            // text against the original name.
            setModified(true);
        }

        /**
         * Called when an insertion occurs in the document.
         *
         * @param e DocumentEvent containing information about a change
         *          to a document.
         */
        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        /**
         * Called when a removal occurs in the document.
         *
         * @param e DocumentEvent containing information about a change
         *          to a document.
         */
        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    /**
     * An inner class is used for the columns page so that properties of an
     * Index are easily accessible via the private variables of the enclosing
     * class.  Thus, there is no need to store all those properties in the
     * inner class.
     */
    private class ForeignKeyPropColumnsPage extends SQLAnyBasePropertiesPageController
            implements ListSelectionListener, MouseListener, ActionListener {

        // label
        private SybLabel _columnsTextLabel;

        // table of foreign & primary columns
        private SQLAnyTable _columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{
                // foreign column name
                new SQLAnyTableColumnInfo(Support.getString("TBLH_FOREIGN_COLUMN"),
                        Support.getString("TBLH_FOREIGN_COLUMN_TTIP")),

                // primary column name
                new SQLAnyTableColumnInfo(Support.getString("TBLH_PRIMARY_COLUMN"),
                        Support.getString("TBLH_PRIMARY_COLUMN_TTIP")),});

        // details button
        private SybButton _detailsButton;

        /**
         * Constructor to load the columns page for foreign key properties.
         *
         * @param dialog Dialog used by this controller.
         */
        private ForeignKeyPropColumnsPage(SCDialogSupport dialog) throws SQLAnyException {
            // The page is registered under the Columns tab title; it is built once and shows the
            // column pairs read-only.
            super(dialog, Support.getString("TABP_COLUMNS"));

            // enable cell selection for the table
            _columnsTable.setCellSelectionEnabled(true);
            // Cell selection lets the user select a foreign or a primary cell on its own.
            // _showColumnDetails depends on this, because it opens one dialog for each selected
            // cell.
            _columnsTable.getScrollPane().setPreferredSize(new Dimension(350, 250));

            _columnsTextLabel = new SybLabel(Support.getString("FKEY_PROP_SNCM_COLUMNS"));
            // Linking the caption to the table lets the label act as the table's accessible name.
            _columnsTextLabel.setLabelFor(_columnsTable);
            _panel.add(_columnsTextLabel,
                    0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // The scroll pane gets both weights of 1.0 and BOTH fill, so the table takes any extra
            // space when the dialog is resized.
            _panel.add(_columnsTable.getScrollPane(),
                    0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _detailsButton = new SybButton(Support.getString("FKEY_PROP_BTTN_DETAILS"));
            // The button is anchored east and starts with no listener; enableComponents controls
            // whether it is enabled.
            _panel.add(_detailsButton,
                    0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // _init may throw SQLAnyException, which leaves this constructor and the outer
            // constructor and is handled in showDialog.
            _init();
        }

        /**
         * Helper method to load all panel components.
         */
        private void _init() throws SQLAnyException {
            // load all the column name pairs in the table
            try {
                // get foreign and primary tables
                TableSetBO setBO = _indexSubBO.getIndexSubSetBO().getTableBO().getTableSetBO();
                // Both tables are looked up by name in the same table set. The foreign table comes
                // from the key's own table name and the primary table from the name of the
                // referenced table.
                TableBO foreignTableBO = (TableBO) setBO.getItem(_index.getTableName());
                TableBO primaryTableBO = (TableBO) setBO.getItem(_index.getPrimaryTableName());

                // add to table
                for (IndexColumn indexColumn : _index.getColumns(false)) {
                    // Each IndexColumn carries its own name and the name of the primary column it
                    // references, and together they make up one row of the table.
                    String foreignColumnName = indexColumn.getName();
                    String primaryColumnName = indexColumn.getPrimaryName();
                    ColumnBO foreignColumnBO = (ColumnBO) foreignTableBO.getItem(foreignColumnName);
                    ColumnBO primaryColumnBO = (ColumnBO) primaryTableBO.getItem(primaryColumnName);

                    // Each cell stores the ColumnBO as user data next to its icon and name.
                    // _showColumnDetails reads the ColumnBO back from the selected cell.
                    _columnsTable.addRow(new Object[]{
                            // foreign column:
                            new SQLAnyIconTextUserData(
                                    foreignColumnBO.getImage(), foreignColumnName, foreignColumnBO),
                            // primary column:
                            new SQLAnyIconTextUserData(
                                    primaryColumnBO.getImage(), primaryColumnName, primaryColumnBO),
                    });
                }
            } catch (SQLException sqle) {
                // A SQLException is wrapped with a load-failure message so that callers only have
                // to handle SQLAnyException.
                throw new SQLAnyException(Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"), sqle);
            }

            // tie listeners for table:
            _columnsTable.addListSelectionListener(this);
            // Listeners are added only after all rows are loaded, so filling the table fires no
            // selection or mouse callbacks here.
            _columnsTable.addMouseListener(this);

            // tie listener for details button:
            _detailsButton.addActionListener(this);
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesController#enableComponents
         */
        public void enableComponents() {
            // The button is enabled only when at least one row is selected; with an empty table it
            // stays disabled.
            _detailsButton.setEnabled(_columnsTable.getSelectedRowCount() > 0);
        }

        /**
         * Shows column details for selected column(s) in the table.
         */
        private void _showColumnDetails() {
            // Every row is checked against the selection. If the table has no rows, the loop does
            // nothing.
            int n = _columnsTable.getRowCount();

            for (int i = 0; i < n; i++) {
                // check each column in the row...
                for (int j = 0; j < 2; j++) {
                    // Cells are visited row by row and, within a row, the foreign column (0)
                    // before the primary column (1). Selecting both cells of one row therefore
                    // opens two details dialogs, the foreign column's first.
                    if (_columnsTable.isCellSelected(i, j)) {
                        ColumnBO cbo = (ColumnBO) _columnsTable.getUserDataAt(i, j);
                        // The ColumnBO stored when the row was added is passed as the dialog's
                        // subject.
                        ColumnDetailsDialog.showDialog(getJDialog(), cbo);
                    }
                }
            }
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController#showHelp
         */
        public void showHelp(boolean isF1) {
            // Help uses the columns-page topic key.
            Support.showHelpIndex("HELP_UL_FKEY_PROP_COLUMNS", _dialogSupport, isF1);
        }

        /**
         * @see com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesController#releaseResources
         */
        public void releaseResources() {
            // remove listeners
            _columnsTable.removeListSelectionListener(this);
            // Every listener attached in _init is removed before the table is destroyed, so no
            // callback can reach a released page.
            _columnsTable.removeMouseListener(this);
            _detailsButton.removeActionListener(this);

            // cleanup
            _columnsTable.destroy();

            // The base class is released last, after this page's own listeners and table have been
            // cleaned up.
            super.releaseResources();
        }

        //
        //  ListSelectionListener Interface Methods
        //

        /**
         * Called whenever the value of the table selection changes.
         *
         * @param e event fired from the table with the list selection.
         */
        public void valueChanged(ListSelectionEvent e) {
            // Each selection change re-evaluates whether the details button should be enabled.
            enableComponents();
        }

        //
        //  MouseListener Interface Methods
        //

        /**
         * @see java.awt.event.MouseListener#mouseClicked
         */
        public void mouseClicked(MouseEvent e) {
            // A click count above one, such as a double-click, opens details for the cells that
            // are currently selected. A single click only changes the selection.
            if (e.getClickCount() > 1) {
                _showColumnDetails();
            }
        }

        /**
         * @see java.awt.event.MouseListener#mouseEntered
         */
        public void mouseEntered(MouseEvent e) {
        }

        /**
         * @see java.awt.event.MouseListener#mouseExited
         */
        public void mouseExited(MouseEvent e) {
        }

        /**
         * @see java.awt.event.MouseListener#mousePressed
         */
        public void mousePressed(MouseEvent e) {
        }

        /**
         * @see java.awt.event.MouseListener#mouseReleased
         */
        public void mouseReleased(MouseEvent e) {
        }

        //
        //  ActionListener Interface Method
        //

        /**
         * Called once details button is clicked.
         */
        public void actionPerformed(ActionEvent e) {
            // The details button shows the same selected-cell details as a double-click in the
            // table.
            _showColumnDetails();
        }
    }
}
