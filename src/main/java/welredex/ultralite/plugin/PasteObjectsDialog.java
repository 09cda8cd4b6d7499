package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * This dialog is shared by the paste operations. It shows a list of errors
 * that occurred while pasting, and lets the user continue or stop.
 * <p>
 * Call showDialog(...) method to show this dialog.  This is a static method
 * which does the work to initialize and render it as a modal dialog.  Don't call render.
 */
public class PasteObjectsDialog extends SQLAnyBaseDialogController {

    private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

    /**
     * Action commands for the keyboard actions, matched in actionPerformed.
     */
    private static final String ACTN_CONTINUE = "0";
    private static final String ACTN_STOP = "1";

    /**
     * Lower-cased mnemonic characters, set once when the class loads.
     */
    private static char CHAR_ACTN_CONTINUE;
    private static char CHAR_ACTN_STOP;

    static {
        EmbeddedMnemonic embeddedMnemonic;

        // These read the same resource strings as the button labels, so each key matches the
        // letter marked on its button.
        embeddedMnemonic = EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString("PASTE_OBJECTS_DLG_BTTN_CONTINUE"));
        CHAR_ACTN_CONTINUE = Character.toLowerCase(embeddedMnemonic.getMnemonic());
        embeddedMnemonic = EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString("PASTE_OBJECTS_DLG_BTTN_STOP"));
        CHAR_ACTN_STOP = Character.toLowerCase(embeddedMnemonic.getMnemonic());
    }
    
    private ArrayList _errorItems = null;
    private String _warning = null;

    /**
     * Method showDialog.
     * @param parent The parent frame.
     * @param errorItems The list of error items.
     * @return boolean
     */
    public static boolean showDialog(Window parent, ArrayList errorItems) {
        // No warning, and Continue is enabled.
        return showDialog(parent, errorItems, null, true);
    }

    /**
     * Method showDialog.
     * @param parent The parent frame.
     * @param errorMsg The error message.
     * @param warning The warning message.
     * @param allowToCont if allow to continue for an error.
     * @return boolean
     */
    public static boolean showDialog(Window parent, String errorMsg, String warning, boolean allowToCont) {
        // Wraps a single message so it goes through the list-based overload.
        ArrayList<String> errorItems = new ArrayList<>();
        errorItems.add(errorMsg);

        return showDialog(parent, errorItems, warning, allowToCont);
    }

    /**
     * Method showDialog.
     * @param parent The parent frame.
     * @param errorItems The list of error items.
     * @param warning The warning message.
     * @param allowToCont if allow to continue for an error.
     * @return boolean
     */
    public static boolean showDialog(Window parent, ArrayList errorItems, String warning, boolean allowToCont) {
        // Returns what render reports. actionPerformed closes with true for Continue and false for
        // Stop.
        SCDialogSupport ds = SQLAnySupport.createDialogSupport(parent);
        ds.setDialogController(new PasteObjectsDialog(ds, errorItems, warning, allowToCont));
        ds.setTitle(Support.getString("PASTE_OBJECTS_DLG_WINT"));
        ds.setResizable(true);
        // Standard buttons are off because the page supplies its own Continue and Stop buttons.
        ds.setStandardButtons(false);
        ds.setModal(true);
        return ds.render();
    }
    
    /**
     * Constructor.
     * @param ds The dialog support.
     * @param errorItems The error items to show.
     * @param allowToCont If true, CONTINUE button is enabled. otherwise, it's disabled.
     */
    PasteObjectsDialog(SCDialogSupport ds, ArrayList errorItems, String warning, boolean allowToCont) {
        // One page slot, filled in below once the fields it reads are set.
        super(ds, new SCPageController[1]);

        // These must be assigned before the page is built, since the page's constructor calls
        // _init, which reads them.
        _errorItems = errorItems;
        _warning = warning;
        
        _pageControllers[0] = new PasteObjectsDialogPage(ds, allowToCont);
    }

    /**
     * Unloads references to this dialog's components.
     */
    public void releaseResources() {
        _errorItems = null;
        _warning = null;

        super.releaseResources();
    }

    //--------------------------------------------------------------------------
    // private inner class
    //--------------------------------------------------------------------------

    /**
     * This class just shows a list of errors.
     */
    class PasteObjectsDialogPage extends SQLAnyBasePageController
        implements ActionListener {
        
        /**
         * Field initializers run after super(ds, new SQLAnyGridBagPanel()), so this is the panel
         * passed to super.
         */
        SQLAnyGridBagPanel panel = (SQLAnyGridBagPanel) getJPanel();
        SybLabel iconLabel = new SybLabel(new ImageIcon(SQLAnySupport.getWarningImage()));
        SybMultiLineLabel firstLabel = new SybMultiLineLabel();
        SybMultiLineLabel secondLabel = new SybMultiLineLabel();
        SQLAnyList errorItemsList;
        SQLAnyGridBagPanel subPanel;
        SybButton contButton;
        SybButton stopButton;
        
        /**
         * Constructor.
         * @param ds The dialog support.
         * @param allowToCont If the CONTINUE button is enabled or not.
         */
        PasteObjectsDialogPage(SCDialogSupport ds, boolean allowToCont) {
            super(ds, new SQLAnyGridBagPanel());

            // Add the components onto the panel.
            panel.add(iconLabel, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            panel.add(firstLabel, 1, 0, 1, 1, 1, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // A width of 0 equals GridBagConstraints.REMAINDER, so the row spans the full panel
            // width.
            panel.add(secondLabel, 0, 1, 0, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the errorItems list and add items onto it.
            errorItemsList = new SQLAnyList();
            errorItemsList.getScrollPane().setPreferredSize(new Dimension(250, 100));
            panel.add(errorItemsList.getScrollPane(), 0, 2, 0, 1, 1, 1,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Add buttons onto it.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            contButton = new SybButton(Support.getString("PASTE_OBJECTS_DLG_BTTN_CONTINUE"));
            stopButton = new SybButton(Support.getString("PASTE_OBJECTS_DLG_BTTN_STOP"));
            DialogUtils.makeComponentsSameWidth(new SybButton[]{contButton, stopButton});

            // Add buttons onto it.
            subPanel.add(contButton, 0, 0, 1, 1, 0.5, 0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE,
                    INSETS_BUTTON, 0, 0);
            subPanel.add(stopButton, 1, 0, 1, 1, 0.5, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    INSETS_BUTTON, 0, 0);
            panel.add(subPanel, 0, 3, 0, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // CONTINUE button is enabled only if continuing is allowed.
            contButton.setEnabled(allowToCont);

            _init();
        }

        /**
         * Initialize UI elements.
         */
        private void _init() {
            String question = Support.getString("PASTE_OBJECTS_DLG_ERROR_LIST");

            // A null or empty warning puts the question on the first line and hides the second
            // label.
            if (_warning != null && _warning.length() > 0) {
                firstLabel.setText(_warning);
                secondLabel.setText(question);
            } else {
                firstLabel.setText(question);
                secondLabel.setVisible(false);
            }

            // Add paste error objects onto the list.
            int n = _errorItems.size();

            for (int i = 0; i < n; i++) {
                Object item = _errorItems.get(i);

                // Items that are not Strings are skipped without notice.
                if (item instanceof String) {
                    String errorMsg = (String) item;

                    errorItemsList.addItem(errorMsg);
                }
            }

            contButton.addActionListener(this);
            // The bare mnemonic key fires this anywhere in the window, delivering ACTN_CONTINUE as
            // the command.
            contButton.registerKeyboardAction(this,
                    ACTN_CONTINUE,
                    KeyStroke.getKeyStroke(CHAR_ACTN_CONTINUE),
                    JComponent.WHEN_IN_FOCUSED_WINDOW);

            stopButton.addActionListener(this);
            stopButton.registerKeyboardAction(this,
                    ACTN_STOP,
                    KeyStroke.getKeyStroke(CHAR_ACTN_STOP),
                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        }

        /**
         * Initialize dialog with default button.
         */
        public void onInitDialog() {
            // STOP is the default button, so Enter stops the paste.
            super.onInitDialog();

            // Default button is STOP button.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(stopButton);
        }
        
        /**
         * Set focus when dialog is made active.
         */
        public boolean onSetActive() {
            stopButton.requestFocusInWindow();         // this sets focus to STOP button.
            return super.onSetActive();
        }

        /**
         * Unloads references to this dialog page's components.
         */
        public void releaseResources() {
            // These keystrokes must be the same ones registered in _init, or the bindings remain.
            contButton.removeActionListener(this);
            contButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(CHAR_ACTN_CONTINUE));

            stopButton.removeActionListener(this);
            stopButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(CHAR_ACTN_STOP));

            super.releaseResources();
        }

        /**
         * Performs the action for the specified action event.
         *
         * @param e the ActionEvent object that specifies the action to perform
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            String command = e.getActionCommand();

            // Matches either a button click or the keyboard command. Any other event does nothing.
            if (source == contButton || command.equals(ACTN_CONTINUE)) {
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            } else {
                if (source == stopButton || command.equals(ACTN_STOP)) {
                    _dialogSupport.closeDialog(false);
                    _dialogSupport.releaseResources();
                }
            }
        }
    }
}
