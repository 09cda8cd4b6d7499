package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.BuiltinTypes;
import welredex.ultralite.Column;
import welredex.ultralite.Database;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.omg.CORBA.BooleanHolder;

/**
 * Properties dialog for one column with General, Data Type and Value pages. Opened normally, the
 * Column is wrapped in beginModify, then doModify on deploy or cancelModify on cancel. Opened from
 * the Table Editor, the pages write straight into the Column, the caller owns committing it, and
 * the Apply button is hidden.
 */
class ColumnProperties extends SQLAnyBasePropertiesDialogController {
    private static final String    STR_OPEN_PARENTHESIS_SPACE     = "( ";                          //NOI18N
    private static final String    STR_SPACE_CLOSE_PARENTHESIS    = " )";                          //NOI18N

    private TableBO                _tableBO;
    private Column                 _column;
    private DatabaseBO             _databaseBO;
    private Database               _database;
    private BuiltinTypes           _builtinTypes;
    private boolean                _isJavaInstalled;
    private boolean                _areJavaObjectsEnabled;
    private boolean                _isEditable;
    private int                    _initialPageNumber;
    private boolean                _fromTableEditor;
    private BooleanHolder            _wasModified                   = null;

    //
    // Pages.
    //

    private ColumnPropValuePage    _valuePage;
    private boolean                _doValuePageRefresh            = false;

    //
    // Run modal dialog for column properties.
    //

    static boolean showDialog(Window parent, ColumnBO columnBO) {
        Column column = columnBO.getColumn();
        // A column already marked for deletion opens read-only.
        boolean isEditable = !column.isMarkedForDeletion();
        return showDialog(parent, columnBO, isEditable);
    }

    //
    // Run modal dialog for column properties.
    //

    static boolean showDialog(Window parent, ColumnBO columnBO, boolean isEditable) {
        SCDialogSupport ds = Support.createDialogSupport(parent);

        Column column = columnBO.getColumn();

        try {
            // Outside the Table Editor the dialog always starts on the first page and reports no
            // modification flag.
            ds.setDialogController(new ColumnProperties(ds, columnBO.getTableBO(), column, isEditable, 0, false, null));
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(parent, ex, columnBO.getTableBO().getTable().getDatabase());
            return false;
        }

        ds.setTitle(MessageText.format(Support.getString("COLUMN_PROP_WINT"), new Object[] { column.getName() } ));  //NOI18N
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);

        return ds.render();
    }

    //
    // Run modal dialog for custom column properties.
    //

    static boolean showDialog(Window parent, TableBO tableBO, Column column, int initialPageNumber, BooleanHolder wasModified) {
        SCDialogSupport ds = Support.createDialogSupport(parent);

        String columnName = column.getName();

        // Within the Table Editor the name of a new column may be empty;
        // the title bar then does not contain the column name.
        try {
            // The Table Editor always asks for an editable dialog, but the constructor still
            // forces system tables to read-only.
            ds.setDialogController(new ColumnProperties(ds, tableBO, column, true, initialPageNumber, true, wasModified));
        } catch (SQLAnyException ex) {
            Support.showSQLAnyException(parent, ex);
            return false;
        }

        // A null or empty name selects the unnamed title instead of formatting an empty name into
        // it.
        ds.setTitle(columnName != null && columnName.length() != 0 ? MessageText.format(Support.getString("COLUMN_PROP_WINT"), new Object[] { columnName } ) : Support.getString("COLUMN_PROP_WINT_UNNAMED"));   //NOI18N
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);

        return ds.render();
    }

    //
    // Constructor.
    //

    private ColumnProperties(SCDialogSupport ds, TableBO tableBO, Column column, boolean isEditable, int initialPageNumber,
        boolean fromTableEditor, BooleanHolder wasModified) throws SQLAnyException {
        // Three page slots, filled in order below; the array size must match the number of pages
        // created.
        super(ds, new SCPageController[3]);

        //
        // Cache information about the column.
        //

        _tableBO = tableBO;

        _column = column;
        _databaseBO = tableBO.getTableSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _builtinTypes = _database.getBuiltinTypes();

        // System tables are never editable, whatever the caller passed.
        _isEditable = isEditable && !_tableBO.getTable().isSystemTable();
        _initialPageNumber = initialPageNumber;
        _fromTableEditor = fromTableEditor;
        _wasModified = wasModified;

        //
        // Create pages.
        //

        _pageControllers[0] = new ColumnPropGeneralPage(ds, new ColumnPropGeneralPageGO());
        _pageControllers[1] = new ColumnPropDataTypePage(ds, new ColumnPropDataTypePageGO());
        // The value page is also kept in a field so the data type page can rebuild its default
        // list after a type change.
        _pageControllers[2] = _valuePage = new ColumnPropValuePage(ds, new ColumnPropValuePageGO());

        //
        // Tell the Column object we will begin modifying it, unless we came
        // in from the Table Editor.
        //

        if (!_fromTableEditor) {
            // Must pair with doModify in deploy or cancelModify in cancel. From the Table Editor
            // no modify session is opened here, so none is closed either.
            _column.beginModify();
        }
    }

    //
    // Deploy the dialog: unless we came in from the Table Editor, instruct
    // the Column to make its changes to the model.
    //

    public boolean deploy() {
        // Set whenever deploy runs with a holder, without checking whether any page actually
        // changed. Only the Table Editor path passes a holder.
        if (_wasModified != null) {
            // if we get here, something changed - either in the column or in the
            // parent table.
            _wasModified.value = true;
        }

        if (!_fromTableEditor) {
            try {
                // When doModify reports a change, the table and the index set are refreshed,
                // because a renamed column may appear in indexes.
                if (_column.doModify()) {
                    // We changed the column - refresh the table UI and
                    // the indexes (since we might have just changed the name of a column
                    // that is used in indexes).
                    _tableBO.refresh();
                    _databaseBO.getIndexSetBO().refresh();
                }
                // Reached only after success. On SQLException the modified state is kept and
                // deploy returns false.
                clearModified();

            } catch (SQLException ex) {
                Support.showSQLException(getJDialog(), ex, MessageText.format(Support.getString("COLUMN_ERRM_MODIFY_FAILED"), //NOI18N
                    new Object[] { _column.getName() } ));
                return false;
            }
        }

        return true;
    }

    //
    // Cancel the dialog: unless we came in from the Table Editor, instruct
    // the Column to undo all of the changes made to it.
    //

    public boolean cancel() {
        if (!_fromTableEditor) {
            _column.cancelModify();
        }

        return true;
    }

    //
    // Remove the "Apply" button if the dialog appeared from the Table Editor.
    //

    private void _hideApplyButton() {
        if (_fromTableEditor) {
            _dialogSupport.getStandardButtonById(4).setVisible(false);
        }
    }

    //
    // Returns the initial page to be shown when we render this page.
    //

    public int getInitialPageNumber() {
        return _initialPageNumber;
    }

    //
    // Release the resources held by the pages and ourself.
    //

    @Override
    public void releaseResources() {
        // After this, any page callback that reaches these outer fields would fail, so pages must
        // be released first or not used again.
        _tableBO = null;
        _column = null;
        _databaseBO = null;
        _database = null;
        _valuePage = null;
        _builtinTypes = null;

        super.releaseResources();
    }

    //
    // General page.
    //

    class ColumnPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener {
        ////////////////////////////////////////////////////////////////////////
        //
        // INSTANCE VARIABLES
        //
        ////////////////////////////////////////////////////////////////////////

        // The Generated Object.
        private ColumnPropGeneralPageGO        _go;

        ////////////////////////////////////////////////////////////////////////
        //
        // CONSTRUCTORS
        //
        ////////////////////////////////////////////////////////////////////////

        //
        // Constructor.
        //

        ColumnPropGeneralPage(SCDialogSupport ds, ColumnPropGeneralPageGO go) {
            super(ds, go, Support.getString("TABP_GENERAL"));      //NOI18N
            _go = go;
            _init();
        }

        ////////////////////////////////////////////////////////////////////////
        //
        // SUBCLASS METHODS
        //
        ////////////////////////////////////////////////////////////////////////

        //
        // Initialize the component GUI data.
        //

        private void _init() {
            // The icon shows whether the column belongs to the primary key.
            _go.columnIconLabel.setIcon(_column.isInPrimaryKey() ? Constants.ICON_PKEY_L : Constants.ICON_COLUMN_L);
            _go.columnNameTextField.setText(_column.getName());
            _go.tableLabel.setText(_column.getTable().getName());

            // listen for changes
            _go.columnNameTextField.getDocument().addDocumentListener(this);
        }

        //
        // Enable/disable the components.
        //

        public void enableComponents() {
            _go.columnNameTextField.setEnabled(_isEditable);
        }

        //
        // Verify the column name.
        //

        public boolean verify() {
            // Read-only dialogs skip validation; deploy writes nothing in that case.
            if (!_isEditable) {
                return true; // nothing to do
            }

            // Verify that the column name isn't empty.
            if (_go.columnNameTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(), Support.getString("COLUMN_ERRM_NAME_EMPTY"));    //NOI18N
                _go.columnNameTextField.requestFocusInWindow();
                return false;
            }

            return true;
        }

        //
        // Deploy the page: set the column name in our model.
        //

        public boolean deploy() {
            if (_isEditable) {
                _column.setName(_go.columnNameTextField.getText().trim());
            }
            return true;
        }

        //
        // Hide the Apply button if we came in from the Table Editor.
        //

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            _hideApplyButton();
        }

        //
        // Show help for the page.
        //

        public void showHelp(boolean forceOpen) {
            Support.showHelpIndex("HELP_UL_COLUMN_PROP_GENERAL", _dialogSupport, forceOpen);   //NOI18N
        }

        //
        // Called to release the resources held by the page, relinquishing control back to GC
        //

        @Override
        public void releaseResources() {
            // The listener is detached before _go is cleared so later document events cannot reach
            // a released page.
            _go.columnNameTextField.getDocument().removeDocumentListener(this);
            _go = null;
            super.releaseResources();
        }

        ////////////////////////////////////////////////////////////////////////
        //
        // INTERFACE METHODS
        //
        ////////////////////////////////////////////////////////////////////////

        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    //
    // Data type page.
    //

    class ColumnPropDataTypePage extends SQLAnyBasePropertiesPageController implements ItemListener, ChangeListener {
        ////////////////////////////////////////////////////////////////////////
        //
        // INSTANCE VARIABLES
        //
        ////////////////////////////////////////////////////////////////////////

        // The Generated Object.
        private ColumnPropDataTypePageGO    _go;

        // The size spinner maximum before any type-specific limit is applied.
        private Comparable<?>               _sizeMaximum;

        ////////////////////////////////////////////////////////////////////////
        //
        // CONSTRUCTORS
        //
        ////////////////////////////////////////////////////////////////////////

        //
        // Constructor.
        //

        ColumnPropDataTypePage(SCDialogSupport ds, ColumnPropDataTypePageGO go) throws SQLAnyException {
            super(ds, go, Support.getString("TABP_DATA_TYPE"));  //NOI18N
            _go = go;
            _init();
        }

        ////////////////////////////////////////////////////////////////////////
        //
        // SUBCLASS METHODS
        //
        ////////////////////////////////////////////////////////////////////////

        //
        // Initialize the component GUI data.
        //

        private void _init() throws SQLAnyException {
            _sizeMaximum = ((SpinnerNumberModel)_go.sizeSpinner.getModel()).getMaximum();

            // Populate the data type list.
            _go.builtinTypeComboBox.setModel(new DefaultComboBoxModel<>(_database.getBuiltinTypes().getTypeNames()));

            // Select the current data type.
            String dataType = _column.getDataType();
            int index;

            // If the current type is not in the built-in list, the radio button stays unselected
            // and the spinners keep their model defaults.
            if ((index = _go.builtinTypeComboBox.findItem(dataType)) != -1) {
                // select data type
                _go.builtinTypeRadioButton.setSelected(true);
                _go.builtinTypeComboBox.setSelectedIndex(index);

                // width
                if (_builtinTypes.hasSize(dataType)) {
                    _go.sizeSpinner.setValue(_column.getSize());
                }

                // scale
                if (_builtinTypes.hasScale(dataType)) {
                    _go.scaleSpinner.setValue(_column.getScale());
                }
            }

            // listen for data type changes
            _go.builtinTypeRadioButton.addItemListener(this);
            _go.builtinTypeComboBox.addItemListener(this);
            _go.sizeSpinner.addChangeListener(this);
            _go.scaleSpinner.addChangeListener(this);
        }

        //
        // Enable/disable the components.
        //

        public void enableComponents() {
            // Get the selection type.
            boolean isBuiltinTypeSelected = _go.builtinTypeRadioButton.isSelected();

            _go.builtinTypeRadioButton.setEnabled(_isEditable);
            // The combo box follows the radio button: disabled when it is not selected, even for
            // editable columns.
            _go.builtinTypeComboBox.setEnabled(_isEditable && isBuiltinTypeSelected);

            // Handle built-in selector.
            if (_isEditable && isBuiltinTypeSelected) {
                // Enable length if necessary.
                String builtinType = _go.builtinTypeComboBox.getSelectedString();
                boolean hasWidth = _builtinTypes.hasSize(builtinType);
                boolean hasScale = _builtinTypes.hasScale(builtinType);

                _go.sizeTextLabel.setEnabled(hasWidth);
                _go.sizeSpinner.setEnabled(hasWidth);

                // Special case for numeric type: 127 is the maximum width
                if(hasWidth && SQLAnyUtils.equals(builtinType, "numeric")) {
                    ((SpinnerNumberModel)_go.sizeSpinner.getModel()).setMaximum(127);
                } else {
                    ((SpinnerNumberModel)_go.sizeSpinner.getModel()).setMaximum(_sizeMaximum);
                }

                _go.scaleTextLabel.setEnabled(hasScale);
                _go.scaleSpinner.setEnabled(hasScale);
            } else {
                _go.sizeTextLabel.setEnabled(false);
                _go.sizeSpinner.setEnabled(false);
                _go.scaleTextLabel.setEnabled(false);
                _go.scaleSpinner.setEnabled(false);
            }
        }

        //
        // Verify the data type.
        //

        public boolean verify() {
            if (!_isEditable) {
                return true; // nothing to do
            }

            // built-in data type
            if (_go.builtinTypeRadioButton.isSelected()) {
                String builtinType = _go.builtinTypeComboBox.getSelectedString();
                int size;

                if (_builtinTypes.hasSize(builtinType)) {
                    // A size of 0 is rejected for sized types.
                    if ((size = _go.sizeSpinner.getIntValue()) == 0) {
                        Support.showError(getJDialog(), Support.getString("ERRM_DATATYPE_SIZE_INVALID"));   //NOI18N
                        _go.sizeSpinner.getTextField().requestFocusInWindow();
                        return false;
                    }

                    if (_builtinTypes.hasScale(builtinType)) {
                        // Scale may equal size but not exceed it. For example, size 10 with scale
                        // 10 passes, while size 10 with scale 12 is rejected.
                        if (_go.scaleSpinner.getIntValue() > size) {
                            Support.showError(getJDialog(), Support.getString("ERRM_DATATYPE_SCALE_INVALID"));   //NOI18N
                            _go.scaleSpinner.getTextField().requestFocusInWindow();
                            return false;
                        }
                    }
                }
            }

            // change the values in the data model
            if (_go.builtinTypeRadioButton.isSelected()) {
                // The new type is written to the Column during verify so the value page refresh
                // below, which reads _column.getDataType(), sees it.
                _column.setDataType(_go.builtinTypeComboBox.getSelectedString(), true);
            }

            // Only after a type selection changed. Spinner changes alone do not alter the system
            // defaults list.
            if (_doValuePageRefresh) {
                _valuePage._refresh();
            }

            return true;
        }

        //
        // Deploy the page: set the data type in our model.
        //

        public boolean deploy() {
            if (!_isEditable) {
                return true; // nothing to do
            }

            // built-in data type
            if (_go.builtinTypeRadioButton.isSelected()) {
                String builtinType = _go.builtinTypeComboBox.getSelectedString();

                _column.setDataType(builtinType, true);

                if (_builtinTypes.hasSize(builtinType)) {
                    // Spinner values are narrowed to short. Scale is written only for types that
                    // have both size and scale.
                    _column.setSize((short)_go.sizeSpinner.getIntValue());

                    if (_builtinTypes.hasScale(builtinType)) {
                        _column.setScale((short)_go.scaleSpinner.getIntValue());
                    }
                }
            }

            return true;
        }

        //
        // Hide the Apply button if we came in from the Table Editor.
        //

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            _hideApplyButton();
        }

        //
        // Show help for the page.
        //

        public void showHelp(boolean forceOpen) {
            Support.showHelpIndex("HELP_UL_COLUMN_PROP_DATATYPE", _dialogSupport, forceOpen); //NOI18N
        }

        //
        // Called to release the resources held by the page, relinquishing control back to GC
        //
        @Override
        public void releaseResources() {
            _go.builtinTypeRadioButton.removeItemListener(this);
            _go.builtinTypeComboBox.removeItemListener(this);
            _go.sizeSpinner.removeChangeListener(this);
            _go.scaleSpinner.removeChangeListener(this);
            _go = null;
            super.releaseResources();
        }

        ////////////////////////////////////////////////////////////////////////
        //
        // INTERFACE METHODS
        //
        ////////////////////////////////////////////////////////////////////////

        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();

            if (source == _go.builtinTypeRadioButton || source == _go.builtinTypeComboBox) {
                enableComponents();
            }

            // Any item change on this page schedules a rebuild of the value page's system defaults
            // at the next verify.
            _doValuePageRefresh = true;

            setModified(true);
        }

        /**
         * Size and scale changes only mark the page modified.
         */
        public void stateChanged(ChangeEvent e) {
            setModified(true);
        }
    }

    //
    // Default values page.
    //

    class ColumnPropValuePage extends SQLAnyBasePropertiesPageController implements ItemListener, DocumentListener {
        ////////////////////////////////////////////////////////////////////////
        //
        // INSTANCE VARIABLES
        //
        ////////////////////////////////////////////////////////////////////////

        // The Generated Object.
        private ColumnPropValuePageGO    _go;

        ////////////////////////////////////////////////////////////////////////
        //
        // CONSTRUCTORS
        //
        ////////////////////////////////////////////////////////////////////////

        //
        // Constructor.
        //

        ColumnPropValuePage(SCDialogSupport ds, ColumnPropValuePageGO go) {
            super(ds, go, Support.getString("TABP_VALUE"));    //NOI18N
            _go = go;
            _init();
        }

        ////////////////////////////////////////////////////////////////////////
        //
        // SUBCLASS METHODS
        //
        ////////////////////////////////////////////////////////////////////////

        //
        // Initialize the component GUI data.
        //

        private void _init() {
            String value = _column.getValue();
            StringBuffer valuePrefix = new StringBuffer();
            String partitionSize;

            // Refresh the page.
            _refresh();

            // Set all the defaults: 0 = no default, 1 = user defined, 2 = system defined.
            switch (_column.getValueType()) {
                case 0:
                    _go.noDefaultRadioButton.setSelected(true);
                    break;

                case 1:
                    _go.defaultValueRadioButton.setSelected(true);
                    _go.userDefinedRadioButton.setSelected(true);
                    _go.userDefinedTextField.setText(value);
                    _go.literalStringCheckBox.setSelected(_column.isValueLiteralString());
                    break;

                case 2:
                    _go.defaultValueRadioButton.setSelected(true);
                    _go.systemDefinedRadioButton.setSelected(true);

                    // A system defined default may carry a partition size "( ## )".
                    // If it does, select the default without the parameter and
                    // put the partition size into its own text field.
                    if (_builtinTypes.allowsPartitionSize(value)) {
                        partitionSize = _builtinTypes.parsePartitionSize(value, valuePrefix);
                        if (partitionSize != null && partitionSize.length() > 0) {
                            _go.systemDefinedComboBox.setSelectedItem(valuePrefix.toString());
                            _go.partitionSizeTextField.setText(partitionSize);
                        } else {
                            // An empty or missing partition size selects the whole stored value.
                            _go.systemDefinedComboBox.setSelectedItem(value);
                        }
                    } else {
                        _go.systemDefinedComboBox.setSelectedItem(value);
                    }
                    break;
            }

            // listen for changes
            _go.noDefaultRadioButton.addItemListener(this);
            _go.defaultValueRadioButton.addItemListener(this);
            _go.userDefinedRadioButton.addItemListener(this);
            _go.userDefinedTextField.getDocument().addDocumentListener(this);
            _go.literalStringCheckBox.addItemListener(this);
            _go.systemDefinedRadioButton.addItemListener(this);
            _go.systemDefinedComboBox.addItemListener(this);
            _go.partitionSizeTextField.getDocument().addDocumentListener(this);
        }

        //
        // Refresh the page
        //
        private void _refresh() {
            String dataType;
            // Read before the model is replaced, because setModel discards the current selection.
            Object selection = _go.systemDefinedComboBox.getSelectedItem();
            String[] defaults;
            int index;

            dataType = _column.getDataType();

            // A new Table Editor column may have no type yet. The page is left as it is and
            // _doValuePageRefresh stays set, so the next verify tries again.
            if (_fromTableEditor && ((dataType == null) || (dataType.length() == 0))) {
                return;
            }

            defaults = _builtinTypes.getSystemDefinedDefaults(dataType);
            // Resets the literal-string checkbox to what the type needs, replacing the user's
            // earlier choice.
            _go.literalStringCheckBox.setSelected(_builtinTypes.needsQuotes(dataType));

            _go.systemDefinedComboBox.setModel(new DefaultComboBoxModel<>(defaults));

            // Select the same default if it exists in the list
            if (selection != null && (index = _go.systemDefinedComboBox.findItem(selection.toString())) != -1) {
                _go.systemDefinedComboBox.setSelectedIndex(index);
            } else if (_go.systemDefinedRadioButton.isSelected()) {
                // If the previous system default is not offered for the new type, the page falls
                // back to no default.
                _go.noDefaultRadioButton.setSelected(true);
            }

            // Cleared only after a full rebuild.
            _doValuePageRefresh = false;
        }

        //
        // Enable/disable the components based on the current selections.
        //

        public void enableComponents() {
            _go.noDefaultRadioButton.setEnabled(_isEditable); // always enabled if isEditable
            _go.defaultValueRadioButton.setEnabled(_isEditable); // always enabled if isEditable
            _enableUserAndSystemComponents();
        }

        //
        // Enable/disable the user defined components
        // and system defined components
        //
        private void _enableUserAndSystemComponents() {
            boolean defaultValueSelected = _go.defaultValueRadioButton.isSelected();
            // Types with no system-defined defaults cannot select that option.
            boolean hasSystemDefinedItems = _go.systemDefinedComboBox.getItemCount() > 0;

            _go.userDefinedRadioButton.setEnabled(_isEditable && defaultValueSelected);
            _go.userDefinedTextField.setEnabled(_isEditable && defaultValueSelected &&
             _go.userDefinedRadioButton.isSelected());
            _go.literalStringCheckBox.setEnabled(_isEditable && defaultValueSelected &&
             _go.userDefinedRadioButton.isSelected());
            _go.systemDefinedRadioButton.setEnabled(_isEditable && defaultValueSelected && hasSystemDefinedItems);
            _go.systemDefinedComboBox.setEnabled(_isEditable && defaultValueSelected && hasSystemDefinedItems &&
             _go.systemDefinedRadioButton.isSelected());

            // Handle partition size def
            if (_isEditable && defaultValueSelected && hasSystemDefinedItems && _builtinTypes.allowsPartitionSize(_go.systemDefinedComboBox.getSelectedString())) {
                _go.partitionSizeTextLabel.setEnabled(true);
                _go.partitionSizeTextField.setEnabled(true);
            } else {
                _go.partitionSizeTextLabel.setEnabled(false);
                _go.partitionSizeTextField.setEnabled(false);
            }
        }

        //
        // Deploy the page: set the default value in our model.
        //

        public boolean deploy() {
            if (!_isEditable) {
                return true; // nothing to do
            }

            // No default clears both the value and the literal flag, so no stale default survives.
            if (_go.noDefaultRadioButton.isSelected()) {
                _column.setValueType((byte) 0);
                _column.setValue(null);
                _column.setValueLiteralString(false);
            } else if (_go.userDefinedRadioButton.isSelected()) {
                _column.setValueType((byte) 1);
                _column.setValue(_go.userDefinedTextField.getText());
                _column.setValueLiteralString(_go.literalStringCheckBox.isSelected());
            } else {
                _column.setValueType((byte) 2);

                // Build the default value: if a partition size was entered,
                // append it to the default as "( ## )".
                String partitionSize;
                // For example, default "D" with partition size "8" is stored as "D( 8 )". An empty
                // field stores the default alone.
                if (_go.partitionSizeTextField.isEnabled() && (partitionSize = _go.partitionSizeTextField.getText()).length() > 0) {
                    _column.setValue(_go.systemDefinedComboBox.getSelectedString() + STR_OPEN_PARENTHESIS_SPACE + partitionSize + STR_SPACE_CLOSE_PARENTHESIS);
                } else {
                    _column.setValue(_go.systemDefinedComboBox.getSelectedString());
                }

                // System-defined defaults are never treated as literal strings.
                _column.setValueLiteralString(false);
            }

            return true;
        }

        //
        // Hide the Apply button if we came in from the Table Editor.
        //

        @Override
        public void onInitDialog() {
            super.onInitDialog();
            _hideApplyButton();
        }

        //
        // Show help for the page.
        //

        public void showHelp(boolean forceOpen) {
            Support.showHelpIndex("HELP_UL_COLUMN_PROP_VALUE", _dialogSupport, forceOpen); //NOI18N
        }

        //
        // Called to release the resources held by the page, relinquishing control back to GC
        //
        @Override
        public void releaseResources() {
            // Removes all eight listeners added in _init before _go is cleared.
            _go.noDefaultRadioButton.removeItemListener(this);
            _go.defaultValueRadioButton.removeItemListener(this);
            _go.userDefinedRadioButton.removeItemListener(this);
            _go.userDefinedTextField.getDocument().removeDocumentListener(this);
            _go.literalStringCheckBox.removeItemListener(this);
            _go.systemDefinedRadioButton.removeItemListener(this);
            _go.systemDefinedComboBox.removeItemListener(this);
            _go.partitionSizeTextField.getDocument().removeDocumentListener(this);
            _go = null;
            super.releaseResources();
        }

        ////////////////////////////////////////////////////////////////////////
        //
        // INTERFACE METHODS
        //
        ////////////////////////////////////////////////////////////////////////

        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();

            // Top-level choices re-evaluate the whole page. Sub-choices re-evaluate only the user
            // and system group. The literal checkbox and text edits only mark the page modified.
            if (source == _go.noDefaultRadioButton || source == _go.defaultValueRadioButton) {
                enableComponents();
            } else if (source == _go.userDefinedRadioButton || source == _go.systemDefinedRadioButton || source == _go.systemDefinedComboBox) {
                _enableUserAndSystemComponents();
            }

            setModified(true);
        }

        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }
}
