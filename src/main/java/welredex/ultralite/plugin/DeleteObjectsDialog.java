/*
 * Shows a modal Yes/No confirmation for cutting or deleting a list of objects, and returns true
 * only when the user answers Yes. showDialog builds the controller, picks the title by the cut
 * flag and turns off the standard buttons, because the single page has its own Yes and No buttons.
 * That page sets up the question text, with an optional warning above it, and lists each item that
 * is a SQLAnyBaseItem or wraps one. It binds the Yes and No mnemonic letters as window-wide keys
 * and makes No the default button. The mnemonic letters are read from the button labels in the
 * static initializer.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.util.EmbeddedMnemonic;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

class DeleteObjectsDialog extends SQLAnyBaseDialogController
{
    static boolean showDialog(Window owner, ArrayList items)
    {
        // Defaults to a delete confirmation with no extra warning text.
        return showDialog(owner, items, false, null);
    }

    static boolean showDialog(Window owner, ArrayList items, boolean isCutAction, String warning)
    {
        // create the dialog with the given set of objects
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new DeleteObjectsDialog(dialogSupport, items, isCutAction, warning));

        String title = Support.getString(isCutAction ? 
            "DELETE_OBJECTS_DLG_WINT_CUT" : "DELETE_OBJECTS_DLG_WINT_DELETE");
        dialogSupport.setTitle(title);
        dialogSupport.setResizable(true);
        // The standard buttons are turned off because the page supplies its own Yes and No
        // buttons, and these close the dialog with true or false.
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);
        
        // show the dialog and return 'true' if user clicked YES, 'false' otherwise
        return dialogSupport.render();
    }

    /**
     * Constructor for dialog controller
     */
    DeleteObjectsDialog(SCDialogSupport dialogSupport, ArrayList items, boolean isCutAction, String warning)
    {
        super(dialogSupport, new SCPageController[1]);
        // The list is kept by reference and read when the page is built, which happens in the next
        // line.
        _items = items;
        _isCutAction = isCutAction;
        _warning = warning;
        // This page is the only one in the dialog.
        _pageControllers[0] = new DeleteObjectsDialogPage(dialogSupport, new DeleteObjectsDialogPageGO());
    }
    
    // clear the instance variables
    public void releaseResources()
    {
        _items = null;
        _warning = null;
        super.releaseResources();
    }

    // one (and only) page accessible from the "Delete Objects" dialog
    class DeleteObjectsDialogPage extends SQLAnyBasePageController implements ActionListener
    {
        DeleteObjectsDialogPage(SCDialogSupport dialogSupport, DeleteObjectsDialogPageGO go)
        {
            super(dialogSupport, go);
            _go = go;
            this._init();
        }
        
        private void _init()
        {
            // set-up the explanatory label at the top of the page
            String bundleKey = _isCutAction ? "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT" : 
                "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE";
            String labelTxt = Support.getString(bundleKey);
            // A non-empty warning takes the first label and pushes the question into the second.
            // Without a warning the question takes the first label and the second label is hidden.
            if ( _warning != null && _warning.length() > 0 ) 
            {
                _go.firstLabel.setText(_warning);
                _go.secondLabel.setText(labelTxt);
            }
            else 
            {
                _go.firstLabel.setText(labelTxt);
                _go.secondLabel.setVisible(false);
            }
            
            // set-up and populate the list of objects that will be affected by the cut/delete operation
            int numObjects = _items.size();
            for ( int ii = 0; ii < numObjects; ii++ )
            {
                Object currItem = _items.get(ii);
                
                SQLAnyBaseItem sqlAnyBaseItem = null;
                // SQLAnyBaseItem entries are used as they are, and TransferableSCItem entries
                // contribute the item they wrap. Entries of any other type are left out of the
                // list.
                if ( currItem instanceof SQLAnyBaseItem )
                    sqlAnyBaseItem = (SQLAnyBaseItem)  currItem;
                else if ( currItem instanceof TransferableSCItem ) 
                {
                    TransferableSCItem transferableSCItem = (TransferableSCItem) currItem;
                    sqlAnyBaseItem = (SQLAnyBaseItem) transferableSCItem.getSCItem();
                }
                else // skip items of any other type
                    continue;
                
                _go.itemsList.addItem(new SQLAnyIconTextData(sqlAnyBaseItem.getImage(), sqlAnyBaseItem.getDisplayName()));
            }
            
            // setup listeners etc. and various properties on the YES/NO buttons
            _go.yesButton.addActionListener(this);
            // Typing the Yes mnemonic letter anywhere in the dialog fires actionPerformed with the
            // ACTN_YES command.
            _go.yesButton.registerKeyboardAction(this, ACTN_YES, 
                                                 KeyStroke.getKeyStroke(CHAR_ACTN_YES),
                                                 JComponent.WHEN_IN_FOCUSED_WINDOW);
            
            _go.noButton.addActionListener(this);
            _go.noButton.registerKeyboardAction(this, ACTN_NO,
                                                KeyStroke.getKeyStroke(CHAR_ACTN_NO),
                                                JComponent.WHEN_IN_FOCUSED_WINDOW);
        }

        // add some funcionality to the base class
        public void onInitDialog()
        {
            super.onInitDialog();
            // No is the default button, so pressing Enter declines the cut or delete.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(_go.noButton);
        }
        
        public boolean onSetActive()
        {
            // Focus starts on No for the same reason: an accidental key press does not confirm.
            _go.noButton.requestFocusInWindow();
            return super.onSetActive();
        }

        public void releaseResources()
        {
            _go.yesButton.removeActionListener(this);
            // Unregistering needs the same keystroke that was registered, so the same mnemonic
            // character is used here.
            _go.yesButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(CHAR_ACTN_YES));

            _go.noButton.removeActionListener(this);
            _go.noButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(CHAR_ACTN_NO));

            _go = null;
            super.releaseResources();
        }

        // button listeners
        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource();
            String actionCmd = event.getActionCommand();

            // A button click is matched by its source, and a mnemonic key press by its action
            // command; both reach the same branch.
            if(source == _go.yesButton || actionCmd.equals(ACTN_YES))
            {
                // Closing with true makes render, and so showDialog, return true; the resources
                // are released straight after.
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
            else if(source == _go.noButton || actionCmd.equals(ACTN_NO))
            {
                _dialogSupport.closeDialog(false);
                _dialogSupport.releaseResources();
            }
        }

        private DeleteObjectsDialogPageGO _go;
    }

    // -------------------- members --------------------------------------
    
    private ArrayList _items;
    private boolean _isCutAction;
    private String _warning;
    
    // action commands
    private static final String ACTN_YES = "0";
    private static final String ACTN_NO  = "1";

    /**
     * These letters are set once per class load from the localized Yes and No button labels.
     */
    private static char CHAR_ACTN_YES;
    private static char CHAR_ACTN_NO;
    static
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString("DELETE_OBJECTS_DLG_BTTN_YES"));
        // Lower-casing means the bound key is the letter typed without Shift.
        CHAR_ACTN_YES = Character.toLowerCase(em.getMnemonic());
        
        em = EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString("DELETE_OBJECTS_DLG_BTTN_NO"));
        CHAR_ACTN_NO = Character.toLowerCase(em.getMnemonic());
    }
}
