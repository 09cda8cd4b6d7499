/*
 * Collects the two table names and the overwrite option for a database export. The constructor
 * seeds the names from saved settings, with resource strings as fallbacks, and then lays out the
 * controls. onOK validates both names, copies the field values into plain fields and writes them
 * back to settings; onCancel clears the proceed flag. Callers read proceed, removeExisting and the
 * two names afterwards.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class ExportDialog extends BaseDialog 
	implements ActionListener, IExportDialogResources {

	private Resources _res = null;
	private MainWindow _mainWindow = null;
	private SybCheckBox _removeExistingCheck = null;
    private JTextField _masterField = null;
    private JTextField _detailsField = null;
    /**
     * These hold the accepted values. Only onOK changes them (onCancel also resets _proceed), so
     * after a cancel the name getters still return the values loaded from settings.
     */
    private boolean _removeExisting = false;
    private boolean _proceed = false;
    private String _masterTable = "";
    private String _detailsTable = "";
    
    /**
     * hasErrors rejects only lengths above this value or zero, so a name of exactly 128 characters
     * passes and 129 fails.
     */
    private final static int MAX_NAME_LENGTH = 128;
    private final static int TEXT_FIELD_COLUMNS = 30;
    

	ExportDialog(MainWindow main) {
		super(main, Resources.getMLString(
			"ExportDialogResources",  "01"), true, 
				"HELP_MLMON_EXPORT");
		_mainWindow = main;
		_res = Resources.getResources("ExportDialogResources");
		AccessibleContext ac = getAccessibleContext();
		ac.setAccessibleDescription(_res.getMLString("05"));
		
		// The resource strings "10" and "11" are passed as the fallback values for when these
		// settings are absent.
		_masterTable = MLMonitor.settings.getStringProperty("ExportMasterTable", 
				_res.getMLString("10"));
		_detailsTable = MLMonitor.settings.getStringProperty("ExportDetailsTable", 
				_res.getMLString("11"));
		layoutControls();
	}
	private void layoutControls() {
		Container parent = getContentPane();
		GridBagConstraints c = new GridBagConstraints();
		Insets insets = new Insets(0, 0, 0, 0);
		int x = 0;
		int y = 0;

		parent.setLayout(new GridBagLayout());

		JPanel gridPanel = new JPanel();
		gridPanel.setLayout(new GridBagLayout());

		SybLabel explainLabel = new SybLabel(_res.getMLString("02"));
		// A read-only text area lets the explanation wrap by word. It borrows the unused label's
		// background, font and colour so it looks like a label. Being disabled, it shows its text
		// in the disabled colour, which is set to the label's foreground.
		JTextArea explainArea = new JTextArea(
				_res.getMLString("02"));
		explainArea.setEditable(false);
		explainArea.setBackground(explainLabel.getBackground());
        explainArea.setFont(explainLabel.getFont());
        explainArea.setAlignmentX(0.0f);
        explainArea.setEnabled(false);   // A hack to trigger real labels
        explainArea.setDisabledTextColor(explainLabel.getForeground());
		explainArea.setLineWrap(true);
		explainArea.setWrapStyleWord(true);
		
		c.gridx = x;
		c.gridy = y++;
		c.weightx = 1;
		// 0 is the value of GridBagConstraints.REMAINDER, so the explanation spans and ends its
		// row.
		c.gridwidth = 0;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(20, 15, 4, 15);
		c.anchor = GridBagConstraints.WEST;
		gridPanel.add(explainArea, c);

		SybLabel masterLabel = new SybLabel(_res.getMLString(
				"06"));
		_masterField = new JTextField(_masterTable);
		_masterField.setColumns(TEXT_FIELD_COLUMNS);
		masterLabel.setLabelFor(_masterField);
		
		c.gridx = 0;
		c.gridy = y;
		c.weightx = 0;
		c.insets = new Insets(0, 15, 4, 7);
		// RELATIVE makes the label next-to-last in its row, leaving the rest of the row to the
		// text field.
		c.gridwidth = GridBagConstraints.RELATIVE;
		c.fill = GridBagConstraints.HORIZONTAL;	
		gridPanel.add(masterLabel, c);
		
		c.gridx = 1;
		c.gridy = y++;
		c.weightx = 1;
		c.insets = new Insets(0, 7, 4, 15);
		c.gridwidth = 0;
		gridPanel.add(_masterField, c);

		SybLabel detailsLabel = new SybLabel(_res.getMLString(
				"08"));
		_detailsField = new JTextField(_detailsTable);
		_detailsField.setColumns(TEXT_FIELD_COLUMNS);
		
		detailsLabel.setLabelFor(_detailsField);
		
		c.gridx = 0;
		c.gridy = y;
		c.weightx = 0;
		c.insets = new Insets(0, 15, 4, 7);
		c.gridwidth = GridBagConstraints.RELATIVE;
		c.fill = GridBagConstraints.HORIZONTAL;	
		gridPanel.add(detailsLabel, c);
		
		c.insets = new Insets(0, 7, 4, 15);
		c.gridx = 1;
		c.gridy = y++;
		c.weightx = 1;
		c.gridwidth = 0;
		gridPanel.add(_detailsField, c);
		
		_removeExistingCheck = new SybCheckBox(
				_res.getMLString("03"));
		_removeExistingCheck.setSelected(MLMonitor.settings.getBoolProperty(
				"ExportRemoveExisting",false));
		c.gridx = 0;
		c.gridy = y++;
		c.weightx = 1;
		c.insets = new Insets(0, 15, 4, 15);
		c.gridwidth = 0;
		c.fill = GridBagConstraints.NONE;
		gridPanel.add(_removeExistingCheck, c);

	    // The same constraints object serves the outer layout too, so the gridx, gridwidth and
	    // weightx values left over from the inner rows still apply here.
	    c.insets = insets;
		
	    y = 0;
		c.gridy = y++;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 1;
		parent.setLayout(new GridBagLayout());
		parent.add(gridPanel, c);
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

		SybButton okButton = getOKButton();
		SybButton cancelButton = getCancelButton();
		SybButton helpButton = getHelpButton();
 		DialogUtils.makeComponentsSameWidth(new SybButton[]{okButton,cancelButton,helpButton});

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
		buttonPanel.add(helpButton);

		c.gridy = y++;
		c.weighty = 0;
		// c.insets is now the shared insets object from above, so these assignments change that
		// object in place.
		c.insets.top = 0;
		c.insets.bottom = 10;
		c.insets.left = 15;
		c.insets.right = 15;
		c.anchor = GridBagConstraints.SOUTH;
		parent.add(buttonPanel, c);

		// Pressing Enter in the dialog triggers OK.
		getRootPane().setDefaultButton(okButton);
		
		pack();
	}
	
	/**
	 * Returns false and stores nothing when a name fails validation. Settings are written only
	 * after both names pass, and only then is _proceed set.
	 */
	boolean onOK() {
		if (hasErrors())
			return false;
		_removeExisting = _removeExistingCheck.isSelected();
		_masterTable = _masterField.getText();
		_detailsTable = _detailsField.getText();
		_proceed = true;
		MLMonitor.settings.setBoolProperty("ExportRemoveExisting", _removeExisting);
		MLMonitor.settings.setStringProperty("ExportMasterTable", _masterTable);
		MLMonitor.settings.setStringProperty("ExportDetailsTable", _detailsTable);
		return true;
	}

	boolean onCancel() {
		_proceed = false;
		return super.onCancel();
	}

	/**
	 * The master name is checked before the details name, and the first failure gets focus and the
	 * shared message. For example, an empty master name with a 200-character details name reports
	 * only the master. Lengths are not trimmed, so a name of spaces passes.
	 */
	private boolean hasErrors() {
		int length = _masterField.getText().length();
		
		if (length > MAX_NAME_LENGTH || length == 0) {
			_masterField.requestFocus();
			MessageBox.showError(this, _res.getMLString("12"));
			return true;
		}
		length = _detailsField.getText().length();
		if (length > MAX_NAME_LENGTH || length == 0) {
			_detailsField.requestFocus();
			MessageBox.showError(this, _res.getMLString("12"));
			return true;
		}
		return false;

	}
		
	boolean removeExisting() {
		return _removeExisting;
	}
	
	boolean proceed() {
		return _proceed;
	}
	
	String masterTableName() {
		return _masterTable;
	}
	
	String detailsTableName() {
		return _detailsTable;
	}
}
