/*
 * Builds a primary-key Index for a table, lets the user choose its columns on one page and its
 * maximum hash size on a second page, and then installs the key on the table. The public entry
 * point opens the wizard directly only when the table is loaded and unchanged in its editor;
 * otherwise it hands the request to the table editor. The other overload checks that a usable
 * column exists, builds the controller and renders a modal dialog. The constructor prepares the
 * shared _index field, and both inner pages write into it from their deploy methods. The outer
 * deploy then applies _index to the table, rebuilding a loaded table and asking before data is
 * dropped.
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
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * A wizard for creating primary-key constraints.
 */
class PrimaryKeyWizard extends SQLAnyBaseWizardDialogController {
    
    /**
     * Header icon shared by both wizard pages.
     */
    private static final Icon ICON_PKEY_WIZ         = SQLAnyImageLoader.getImageIcon("pkeywiz", 1005);
    
    private TableBO _tableBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    private Table _table;
    /**
     * Either a duplicate of the table's existing loaded key or a newly built key. The column page
     * and the hash-size page both write into this object, and the outer deploy installs it on the
     * table.
     */
    private Index _index;
    
    
    /**
     * Shows the primary-key wizard for creating a primary-key constraint.  The user is
     * allowed to choose one or more columns for the primary key, and its maximum hash size.
     * <P>
     * When complete, the wizard assigns the resulting primary-key object to the given
     * table's {@link Table#setPrimaryKey(Index) primary key}.  When the wizard is
     * cancelled, the primary-key is unchanged.
     *
     * If the table is loaded and its editor has no pending modifications, the wizard
     * is shown directly; otherwise the table editor is asked to show it.
     *
     * @param parent the window on which to center the dialog in
     * @return true if the primary-key was created, false if the process was cancelled
     */
    static boolean showDialog(Window parent, TableBO tableBO) {

        final ULTableEditor tableEditor = tableBO.getTableEditorPanel().getTableEditor();
        // Both conditions must hold for the direct path. An unloaded table or an editor with
        // pending changes sends the request to invokePrimaryKeyWizard instead, and that method's
        // result is returned unchanged.
        if (tableBO.getTable().isLoaded() && ! tableEditor.isModified()) {
            return showDialog(parent, tableBO, false);
        }
        else {
            // otherwise let the table editor show the wizard
            return tableEditor.invokePrimaryKeyWizard(parent);
        }        
    }
    
    /**
     * This method skips checking for a recalled dialog and shows PKWZ.
     *
     * @param parent the window on which to center the dialog in
     * @param tableBO the table to create the primary key for
     * @param editing not used
     *
     * @return true if the primary key was created
     */
    static boolean showDialog(Window parent, TableBO tableBO, boolean editing) {

        try {
            // Runs before any dialog is built. When the table has no column that can take part in
            // a key, the user sees an error and the method returns false, so the wizard never
            // opens.
            boolean hasIndexColumn = ULIndexEditor.hasColumnForKey(tableBO);
            if (!hasIndexColumn) {
                Support.showError(
                    parent,
                    Support.getString("PKEY_ERRM_NO_APPROPRIATE_COLUMN"));
                return false;
            }
        }
        catch (SQLAnyException x) {
            // A failed column check is reported against the table's database and counts as "not
            // created".
            Support.handleSQLAnyException(parent, x, tableBO.getTable().getDatabase());
            return false;
        }
        
        // now create wizard
        final SCDialogSupport ds = Support.createDialogSupport(parent);
        try {
            // The constructor throws when an existing key cannot be read on a loaded table. In
            // that case no dialog is shown and false is returned.
            PrimaryKeyWizard controller = new PrimaryKeyWizard(ds, tableBO);            
            ds.setDialogController(controller);
        }
        catch (SQLAnyException x) {
            Support.handleSQLAnyException(parent, x, tableBO.getTable().getDatabase());
            return false;
        }
        ds.setTitle(Support.getString("PKEY_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        // The render result is returned as the method's result: whether the key was created.
        return ds.render();
    }    
    
    private PrimaryKeyWizard(SCDialogSupport ds, TableBO tableBO) throws SQLAnyException {
        // Two empty page slots, filled at the end of the constructor once _index exists.
        super(ds, new SCPageController[2]);      
        _tableBO = tableBO;
        _table = _tableBO.getTable();
        
        _databaseBO = _tableBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        
        try {
            _index = _table.getPrimaryKey(true);
            if (_index != null && _index.isLoaded()) {
                // A loaded key is swapped for its duplicate, so the pages edit that object rather
                // than the one the table returned.
                _index = _index.duplicate();
            }
        }
        catch (SQLException x) {
            // A read failure is rethrown only for a loaded table. For an unloaded table the
            // exception is swallowed, _index stays null, and the block below builds a new key.
            if (_table.isLoaded()) {
                throw new SQLAnyException(Support.getString("PKEY_ERRM_NO_PRIMARY_KEY"), x);
            }
        }
        // When there is no key, or a failed lookup on an unloaded table, a new primary-key Index
        // named "primary" is created and bound to this table's name.
        if (_index == null) {
            _index = new Index(_database);
            _index.setName("primary");
            _index.setTableName(_table.getName());
            _index.setIndexType(Index.TYPE_PRIMARY_KEY);
        }
        
        // The pages must be built after _index is set, because the hash-size page reads
        // _index.getMaxHashSize() in its constructor.
        _pageControllers[0] = new PrimaryKeyWizColumnsPage(ds);
        _pageControllers[1] = new UniqueConstraintWizMaxHashSizePage(ds);
    }
    
    public boolean deploy() {
        try {
            // For a loaded table, the key is applied inside a beginModify/doModify pair so it can
            // be cancelled. For an unloaded table it is only set on the Table object.
            if (_table.isLoaded()) {
                _table.beginModify();
                _table.setPrimaryKey(_index);
                // A table that holds rows needs the user's confirmation first. Any answer other
                // than Yes cancels the pending modification and reports failure. A confirmed
                // change then goes through doModify(true), while an empty table uses doModify().
                if (!_table.isEmpty()) {
                    int answer = SybOptionPane.showConfirmDialog(
                            getJDialog(),
                            Support.getString("PKEY_DROP_DATA_CONFIRM"),
                            Support.getString("PKEY_CHANGE_TITLE"),
                            JOptionPane.YES_NO_OPTION);
                    if (answer != JOptionPane.YES_OPTION) {
                        _table.cancelModify();
                        return false;
                    }
                    // A failed modification is reported and cancelled, so the table is not left in
                    // the middle of a change.
                    if (!_table.doModify(true)) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("TABLE_ERRM_CHANGE_PKEY_FAILED"));
                        _table.cancelModify();
                        return false;
                    }
                }
                else {
                    if (!_table.doModify()) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("TABLE_ERRM_CHANGE_PKEY_FAILED"));
                        _table.cancelModify();
                        return false;
                    }
                }
                // After a successful change, the database's index set and this table's node are
                // refreshed so they reflect the new key.
                _databaseBO.getIndexSetBO().refresh();
                _tableBO.refresh();
            }
            else {
                _table.setPrimaryKey(_index);
            }
        }
        catch (SQLException x) {
            Support.showSQLException(getJDialog(), x, Support.getString("UNIQUE_ERRM_CREATE_FAILED"));
            _table.cancelModify();
            return false;
        }
        return true;
    }
    
    /**
     * Drops the references to the table, database and key before the base class releases its own
     * resources.
     */
    public void releaseResources() {
        _tableBO = null;
        _table = null;
        _databaseBO = null;
        _database = null;
        _index = null;
        super.releaseResources();
    }            
    
    /**
     * Column-selection page. It hosts a ULIndexEditor and listens for its changes, using the
     * selected-column count to decide whether the user may proceed.
     */
    class PrimaryKeyWizColumnsPage 
      extends SQLAnyBaseWizardPageController
      implements ULIndexChangeListener
    {
        ULIndexEditor editor;
        /**
         * Updated only through valueChanged. While it is zero the proceed buttons are disabled, so
         * at least one column must be selected.
         */
        private int _selectedColumnsCount = 0;
        
        PrimaryKeyWizColumnsPage(SCDialogSupport ds) throws SQLAnyException {
            super(
                    ds,
                    ICON_PKEY_WIZ, 
                    Support.getString("PKEY_WIZ_TITLE_COLUMNS"), 
                    Support.getString("PKEY_WIZ_DESCR_COLUMNS"), 
                    16777312);
            
            SybLabel indexTextLabel = new SybLabel(Support.getString("PKEY_WIZ_QUEM_COLUMNS"));           
            editor = new ULIndexEditor();
            editor.setPreferredSize(new Dimension(500, 200));           
            
            _panel.add(
                    indexTextLabel,
                    1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0 , 0);
            _panel.add(
                    editor,
                    1, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0 , 0);           

            _init();
        }

        private void _init() throws SQLAnyException {
            // The editor is set up in primary-key-adding mode, and this page registers as its
            // listener. releaseResources removes that listener again.
            editor.initialize(_databaseBO, ULIndexEditor.ADD_PRIMARY_KEY_ID);      
            editor.addIndexChangeListener(this);
        }
        
        public void refresh() {
            try {
                // Each refresh points the editor at the current dialog and reloads it for the
                // table. Failures are shown to the user but not rethrown.
                editor.setParentDialog(getJDialog());               
                editor.refresh(_tableBO);
            }
            catch (SQLAnyException x) {                
                Support.showSQLAnyException(getJDialog(), x);
            }
        }
        
        public void enableComponents() {
            setProceedButtonsEnabled(_selectedColumnsCount > 0);
            editor.enableComponents();
        }
        
        public boolean deploy() {            
            // Rebuilds the key's columns from the selected list in its displayed order. Row i
            // becomes sequence i, the column name comes from the row text, and the column is
            // ascending only when the row icon is ICON_ASCENDING. For example, rows [id ascending,
            // code descending] give id at sequence 0 ascending and code at sequence 1 descending.
            int columnCount = editor.selectedColumnsList.getItemCount();
            ArrayList<IndexColumn> selectedColumns = new ArrayList<IndexColumn>(columnCount);
            for( int i = 0; i < columnCount; i++ ) {
                SQLAnyIconTextData iconTextData = (SQLAnyIconTextData)this.editor.selectedColumnsList.getValueAt(i);
                IndexColumn indexColumn = new IndexColumn( _database, _index );
                indexColumn.setName( iconTextData.text );
                indexColumn.setSequence( (short)i );
                indexColumn.setAscending( iconTextData.icon == Constants.ICON_ASCENDING );                
                selectedColumns.add(indexColumn);
            }
            // Replaces every column the key held before, including those copied from an existing
            // key.
            _index.setColumns( selectedColumns );
            
            return true;
        }
        
        public void releaseResources() {
            editor.removeIndexChangeListener(this);            
            super.releaseResources();
        }
        
        public void valueChanged(ULIndexChangeEvent e) {
            _selectedColumnsCount = e._selectedColumnsCount;
            setProceedButtonsEnabled(_selectedColumnsCount > 0);           
        }
        
    }
    
    /**
     * A wizard page for setting the primary key's maximum hash size.
     */
    class UniqueConstraintWizMaxHashSizePage extends SQLAnyBaseWizardPageController {
        
        /**
         * Holds the user's choice until deploy copies it into _index.
         */
        SQLAnyIntegerSpinner maxHashSizeSpinner;

        UniqueConstraintWizMaxHashSizePage(SCDialogSupport ds) throws SQLAnyException {
            super(
                ds,
                ICON_PKEY_WIZ,
                Support.getString("PKEY_WIZ_TITLE_MAX_HASH_SIZE"),
                Support.getString("PKEY_WIZ_DESCR_MAX_HASH_SIZE"),
                16777280);
            
            // The spinner starts from the current maximum hash size of _index, which is why _index
            // must be ready before this page is built.
            maxHashSizeSpinner = new SQLAnyIntegerSpinner(_index.getMaxHashSize(), 0, 32);
            SybLabel maxHashSizeTextLabel = new SybLabel(Support.getString("PKEY_WIZ_LBCM_MAX_HASH_SIZE"));
            maxHashSizeTextLabel.setLabelFor(maxHashSizeSpinner);
            
            _panel.add(
                maxHashSizeTextLabel,
                0, 0, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0 , 0);
            _panel.add(
                maxHashSizeSpinner,
                1, 0, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0 , 0);

            // The glue row takes all the extra space, which keeps the label and spinner at the top
            // and the finish text below them.
            _panel.add(
                Box.createGlue(),
                0, 1, GridBagConstraints.REMAINDER, 1,
                1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE);

            SybLabel finishTextLabel = new SybLabel(Support.getString("PKEY_WIZ_SENT_FINISH"));
            _panel.add(
                finishTextLabel,
                0, 2, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        }
        
        public void refresh() {
        }
        
        public void enableComponents() {
            // This page never blocks proceeding, since every spinner value is accepted.
            setProceedButtonsEnabled(true);
        }
        
        public boolean deploy() {
            // The spinner value is copied into _index as the key's maximum hash size.
            int maxHashSize = maxHashSizeSpinner.getIntValue();            
            _index.setMaxHashSize(maxHashSize);
            return true;
        }
        
        public void releaseResources() {
            super.releaseResources();
        }
        
    }
    
}
