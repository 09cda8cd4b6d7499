package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/*
 * Wizard page that offers to back up the database.
 *
 * <p>It contains these main components:</p>
 * <ul>
 * <li>A message text, which explains the backup.</li>
 * <li>A checkbox indicating whether to do the backup and a filename editor for
 *     specifying a backup filename if the backup is to be done.</li>
 * </ul>
 */
abstract class WizBackupPage extends SQLAnyBaseWizardPageController
                             implements ItemListener, DocumentListener {

    SybCheckBox                 backupCheckBox;
    SybLabel                    backupTextLabel;
    SQLAnyFileNameEditor backupFileNameEditor;
    SybLabel                    finishTextLabel;
    
    /**
     * Constructor.
     * 
     * @param dialogSupport The dialog support.
     * @param wizardSideBarIcon The wizard side bar icon.
     * @param wizardSideBarTitle The wizard side bar title
     * @param synopsis The synopsis string.
     * @param backupTextMessageID The resource key of the backup text string.
     */
    WizBackupPage(
            SCDialogSupport dialogSupport,
            Icon            wizardSideBarIcon,
            String          wizardSideBarTitle,
            String          synopsis,
            String          backupTextMessageID ) {
        
        //Call super class's constructor.
        super(
                dialogSupport,
                wizardSideBarIcon,
                wizardSideBarTitle,
                synopsis,
                1);
        
        //Create the layout components.
        finishTextLabel = new SybLabel("");
        
        // The text is looked up from the resource key given by the subclass.
        SybMultiLineLabel backupTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString(backupTextMessageID));
        _panel.add(backupTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
        
        backupCheckBox = new SybCheckBox(
                Support.getString("BACKUP_WIZ_CHKB_BACKUP"));
        _panel.add(backupCheckBox, 1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
        
        //Create the backup file name editor.
        backupFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE"),
                3,
                562949953421312L,
                "udb");
        backupFileNameEditor.getTextField().setPreferredWidth(400);   //Make  sure there is enough width.
        
        backupTextLabel = new SybLabel(
                Support.getString("BACKUP_WIZ_SNCM_BACKUP_FILE"));
        backupTextLabel.setLabelFor(backupFileNameEditor);
        _panel.add(backupTextLabel, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
                
        _panel.add(backupFileNameEditor, 1, 3, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
                
        // The glue takes the spare vertical height, which keeps the finish label at the bottom of
        // the page.
        _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);        
        _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
        
        //Initialize the backup page.
        _init();
    }
    
    /**
     * Get the database file name.
     * 
     * @return The database file name.
     */
    protected abstract String getDatabaseFileName();

    /**
     * Deploy the backup if necessary.
     * 
     * @param backupFileName  The name of the backup file.
     *                        <code>null</code> represents no backup is required.
     */
    protected abstract void deploy(String backupFileName);
    
    /**
     * Initialize the backup page.
     */
    private void _init() {
        //Initialize the backup check box to be <code>true</code>.
        backupCheckBox.setSelected(true);
        
        //Initialize the filename editor.
        backupFileNameEditor.setDialogSupport(_dialogSupport);
        // Every edit of the name recomputes whether the proceed buttons are enabled.
        backupFileNameEditor.addDocumentListener(this);
        
        // The listener is added after the checkbox was set to checked, so that initial selection
        // sends no event to this page.
        backupCheckBox.addItemListener(this);
    }

    //Reset the backup page.
    @Override
    public void refresh() {
        //Reset the backup file name.
        String databaseFileName = getDatabaseFileName();
        int lastDot = databaseFileName.lastIndexOf('.');
        // Only backslashes are treated as path separators here.
        int lastSlash = databaseFileName.lastIndexOf('\\');
                
        // The name is replaced only when the last dot lies after the last backslash, so the dot
        // belongs to the file name, not to a folder. For example, "C:\db\sales.udb" gives
        // "C:\db\sales_backup.udb". For "C:\a.b\sales", or a name with no dot, the field keeps its
        // previous text.
        if (lastDot > lastSlash) {
            backupFileNameEditor.setFileName(
                    databaseFileName.substring(0, lastDot) + "_backup.udb");
        }
    }
    
    /**
     * Enable or disable the checkbox's related components.
     */
    public void enableComponents() {
        //Enable or disable the filename components and the proceed buttons, according to whether the checkbox is checked.
        boolean doBackup = backupCheckBox.isSelected();
        
        // With the checkbox cleared, the name stays in the field but cannot be edited.
        backupTextLabel.setEnabled(doBackup);
        backupFileNameEditor.setEnabled(doBackup);
        
        // Proceed is allowed when no backup is wanted, or when the name has at least one non-blank
        // character. A name of only spaces keeps the buttons disabled.
        setProceedButtonsEnabled(
                !doBackup || (backupFileNameEditor.getFileName().trim().length() > 0));
    }
        
    //Verify the backup page.
    public boolean verify() {
        //Verify the backup file name, only if the checkbox is checked.
        boolean doBackup = backupCheckBox.isSelected();
        
        if (doBackup) {
            String backupFileName = backupFileNameEditor.getFileName().trim();
            backupFileName = Support.verifyOutputFile(
                    getJDialog(),
                    backupFileName,
                    false,
                    false,
                    "ERRM_INVALID_BACKUP_FILENAME");

            //If no valid backup file name, disallow the operation.
            if (backupFileName == null) {
                // Focus returns to the name field so the user can correct it before the page can
                // be left.
                backupFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
        }

        return true;
    }
    
    /**
     * Performs the backup deployment, passing the backup file name or
     * <code>null</code> if no backup is requested.
     * 
     * @return Always <code>true</code>.
     */
    @Override
    public boolean deploy() {
        boolean doBackup = backupCheckBox.isSelected();
        if (doBackup) {
            String backupFileName = backupFileNameEditor.getFileName().trim();
            // The name is checked again here, and deploy(String) receives the checked result
            // rather than the raw text.
            backupFileName = Support.verifyOutputFile(
                    getJDialog(),
                    backupFileName,
                    false,
                    false,
                    "ERRM_INVALID_BACKUP_FILENAME");

            deploy(backupFileName);
        }
        else {
            // A null name tells the subclass that no backup was requested.
            deploy(null);
        }
        
        // A failed check never stops the page at this point, because the result is always true.
        return true;
    }
    
    /*
     * Removes the listeners registered by this page and releases the
     * resources of the super class.
     */
    @Override
    public void releaseResources() {
        // The listeners added in _init are removed before the super class releases its resources.
        backupFileNameEditor.removeDocumentListener(this);
        backupCheckBox.removeItemListener(this);

        super.releaseResources();
    }
    
    public void itemStateChanged(ItemEvent e) {
        // Toggling the checkbox enables or disables the name label, the editor and the proceed
        // buttons together.
        enableComponents();
    }
    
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
