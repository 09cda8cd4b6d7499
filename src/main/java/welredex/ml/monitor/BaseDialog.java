package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

class BaseDialog
        extends JDialog
        implements ActionListener, WindowListener
{

    protected BaseDialog(Frame parent, String title, boolean modal) {
        this(parent, title, modal, null);
    }

    protected BaseDialog(Frame parent, String title, boolean modal, String helpId) {
        super(parent, title, modal);
        baseDialogInit(parent, helpId);
    }

    protected BaseDialog(Dialog parent, String title, boolean modal) {
        this(parent, title, modal, null);
    }

    protected BaseDialog(Dialog parent, String title, boolean modal, String helpId) {
        super(parent, title, modal);
        baseDialogInit(parent, helpId);
    }

    protected void baseDialogInit(Component parent, String helpId) {
        _parent = parent;
        _helpId = helpId;
        addWindowListener(this);
    }

    /**
     * Get dialog to calculate its required dimensions and post itself.
     */
    void display() {
        pack();
        setLocationRelativeTo(_parent);
        UIUtils.ensureWindowIsVisible(this);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == _okButton) {
            // If we succeed, then go away. If we fail, then
            // the dialog must have shown a message, so stay around.
            if (onOK())
                fini();
        }
        else if (evt.getSource() == _cancelButton) {
            onCancel();
        }
        else if (evt.getSource() == _helpButton || evt.getActionCommand().equals(F1_KEY_PRESS)) {
            onHelp();
        }
        else if (evt.getActionCommand().equals(ESCAPE_KEY_PRESS)) {
            onCancel();
        }
    }

    /**
     * Remove any listeners/etc from this object prior to disposal.
     */
    protected void fini() {
        // Remove this window listener as it tries to cancel every time the window
        // is closed.
        this.removeWindowListener(this);

        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        getRootPane().setDefaultButton(null);
        // Remove all components from the dialog
        DialogUtils.removeComponents(getContentPane());

        this.dispose();
    }

    void onHelp() {
        if (_helpId != null)
            MLMonHelpManager.showHelpIndex(this, _helpId);
    }

    boolean onOK() { return true; }
    void onInitDialog() { }
    boolean onCancel() {
        fini();
        return true;
    }

    /**
     * Create a standard OK button.
     */
    protected SybButton getOKButton() {
        _okButton = new SybButton(Resources.getMLString("GeneralResources", "12"));
        _okButton.getAccessibleContext().setAccessibleDescription(Resources.getMLString("GeneralResources", "14"));
        _okButton.addActionListener(this);
        return _okButton;
    }

    /**
     * Create a standard Cancel button.
     */
    protected SybButton getCancelButton() {
        _cancelButton = new SybButton(Resources.getMLString("GeneralResources", "15"));
        _cancelButton.getAccessibleContext().setAccessibleDescription(Resources.getMLString("GeneralResources", "17"));
        _cancelButton.addActionListener(this);
        return _cancelButton;
    }

    /**
     * Create a standard Help button.
     */
    protected SybButton getHelpButton() {
        _helpButton = new SybButton(Resources.getMLString("GeneralResources", "18"));
        _helpButton.getAccessibleContext().setAccessibleDescription(Resources.getMLString("GeneralResources", "20"));
        _helpButton.addActionListener(this);
        return _helpButton;
    }

    /////////////////////////////////////////////////////////////////
    // WindowListener methods

    public void windowClosing(WindowEvent evt) {
        onCancel();
    }

    public void windowOpened(WindowEvent evt) {
        onInitDialog();

        // Send an action event to tell the dialog to cancel if the Esc key is pressed and help if F1 key is pressed
        this.getRootPane().registerKeyboardAction(this, ESCAPE_KEY_PRESS, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.getRootPane().registerKeyboardAction(this, F1_KEY_PRESS, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void windowClosed(WindowEvent evt) {
    }

    public void windowIconified(WindowEvent evt) {
    }

    public void windowDeiconified(WindowEvent evt) {
    }

    public void windowActivated(WindowEvent evt) {
    }

    public void windowDeactivated(WindowEvent evt) {
    }


    /////////////////////////////////////////////////////////////////
    // GUI methods

    /**
     * Create multi-line text for a label. The multi-line text will
     * be a JTextArea set to be a label.
     * @param text the label text, may be null
     * @return A label box
     */
    static JTextArea getMultiLineLabel(String text) {
        JTextArea hack = new JTextArea();
        SybLabel likeLabel = new SybLabel();

        // Make the text area look like a label
        hack.setFont(likeLabel.getFont());
        hack.setLineWrap(true);
        hack.setWrapStyleWord(true);
        hack.setEnabled(false);
        hack.setEditable(false);
        hack.setDisabledTextColor(SystemColor.windowText);
        hack.setForeground(likeLabel.getForeground());
        hack.setBackground(likeLabel.getBackground());

        if (text != null)
            hack.setText(text);
        return hack;
    }

    /**
     * Create a panel with a titled etched border.
     * @param title the panel text
     * @return an etched panel with title
     */
    static JPanel getTitledPanel(String title) {
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
                title,
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION));
        panel.setBackground(SystemColor.control); //Background Color
        return panel;
    }

    protected SybButton _okButton;
    protected SybButton _cancelButton;
    protected SybButton _helpButton;
    protected String _helpId = null;
    protected Component _parent;

    protected int _buttons;

    // placement values
    protected static final int INSET_LEFT                   = 15;
    protected static final int INSET_TOP                    = 20;
    protected static final int INSET_BOTTOM                 = 10;
    protected static final int INSET_RIGHT                  = 15;

    protected static final int INSET_COMP_BOTTOM            = 4;
    protected static final int INSET_COMP_TOP               = 0;
    protected static final int INSET_COMP_LEFT              = 7;
    protected static final int INSET_COMP_RIGHT             = 7;

    protected static final int INSET_RADIO_BOTTOM           = 2;
    protected static final int INSET_RADIO_LEFT             = 45;

    /** Action command sent when the Esc key is pressed */
    protected static final String ESCAPE_KEY_PRESS = "ESC";

    /** Action command sent when the F1 key is pressed */
    protected static final String F1_KEY_PRESS = "F1_KEY";


}
