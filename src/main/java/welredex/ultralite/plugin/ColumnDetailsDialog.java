/*
 * Shows a modal, read-only summary of one column: name, data type, default value, and the
 * primary-key, unique and nullability flags, closed with its own OK button. showDialog builds the
 * dialog support, installs this controller with a single page, and returns the result of render.
 * The inner page reads the outer _column while it is being constructed, so the controller stores
 * the column before it creates the page.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.Column;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnDetailsDialog extends SQLAnyBaseDialogController
{
    private ColumnBO    _columnBO;
    private Column      _column;


    static boolean showDialog(
        Window parent,
        ColumnBO columnBO)
    {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        ds.setDialogController(new ColumnDetailsDialog(ds, columnBO));
        ds.setTitle(Support.getString("COLUMN_DETAILS_DLG_WINT"));
        ds.setResizable(true);
        // Standard buttons are turned off because the page supplies its own OK button. The result
        // of render is passed back to the caller unchanged.
        ds.setStandardButtons(false);
        ds.setModal(true);
        return ds.render();
    }


    ColumnDetailsDialog(
        SCDialogSupport ds,
        ColumnBO columnBO)
    {
        // The one-slot page array is filled below, after _column is set, because the page's
        // constructor reads _column.
        super(ds, new SCPageController[1]);

        _columnBO = columnBO;
        _column = columnBO.getColumn();
        _pageControllers[0] =
            new ColumnDetailsDialogPage(ds, new ColumnDetailsDialogPageGO());
    }


// SCObject:  miscellaneous support


    public void releaseResources()
    {
        _columnBO = null;
        _column = null;
        super.releaseResources();
    }


    class ColumnDetailsDialogPage extends SQLAnyBasePageController
        implements ActionListener
    {
        private ColumnDetailsDialogPageGO _go;


        ColumnDetailsDialogPage(
            SCDialogSupport ds,
            ColumnDetailsDialogPageGO go)
        {
            super(ds, go);
            _go = go;

            _init();
        }


        private void _init()
        {
            int     valueType = _column.getValueType();
            String  value = _column.getValue();

            // setup general info panel
            _go.nameLabel.setText(_column.getName());
            _go.typeLabel.setText(_column.getDataType());

            // Value types 1 and 2 show the value with whitespace compressed, with the caret set to
            // 0 so the start of the value stays visible. Type 0 hides both the caption and the
            // field. Any other type leaves the field visible but empty.
            switch (valueType) {
                case 1:
                case 2:
                    _go.defaultValueTextField.setText(
                        SQLAnyUtils.compressWhitespace(value));
                    _go.defaultValueTextField.setCaretPosition(0);
                    break;

                case 0:
                    // no default value
                    _go.defaultValueTextLabel.setVisible(false);
                    _go.defaultValueTextField.setVisible(false);
                    break;
            }

            _go.primaryKeyLabel.setText(
                Support.getYesNoLabelString(_column.isInPrimaryKey()));

            _go.uniqueLabel.setText(
                Support.getYesNoLabelString(_column.isUnique()));

            _go.allowsNullLabel.setText(
                Support.getYesNoLabelString(_column.isNullAllowed()));


            // add listeners
            _go.okButton.addActionListener(this);
        }


// SCPageController:  miscellaneous support


        public void onInitDialog()
        {
            super.onInitDialog();
            // Making OK the default button lets Enter close the dialog.
            _dialogSupport.getJDialog().getRootPane().
                setDefaultButton(_go.okButton);
        }


        public boolean onSetActive()
        {
            _go.okButton.requestFocusInWindow();

            return super.onSetActive();
        }


// SCObject:  miscellaneous support


        public void releaseResources()
        {
            // The listener is removed before _go is dropped, while the button can still be reached
            // through it.
            _go.okButton.removeActionListener(this);
            _go = null;
            super.releaseResources();
        }


// ActionListener:  event support


        public void actionPerformed(ActionEvent actionEvent)
        {
            // OK closes the dialog with true and then releases the dialog support's resources
            // straight away.
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();

        }
    }
}
