/*
 * Builds and shows a modal dialog with a logo, a program line formatted from resources, a
 * multi-line resource text and one centered button. open() constructs the dialog, shows it and
 * then tears it down with destroyGUI(). The button press and the Escape key both reach
 * actionPerformed, which only hides the dialog. Because the dialog is modal, that hide is what
 * lets open() continue to the cleanup, so the order create, show, destroy must be kept.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * Acts as its own ActionListener, so the button and the Escape binding share the single
 * actionPerformed handler.
 */
class AboutBox extends JDialog implements ActionListener {

    /**
     * Action command attached to the Escape binding; actionPerformed never inspects the command,
     * so any value works.
     */
    private final String ESCAPE_KEY_COMMAND = "EscapeKey";

    private static final boolean IS_BETA = true;

    private SybButton _ok;    // button to close dialog

    /**
     * Open the dialog.
     */
    static void open(JFrame owner) {
        AboutBox dlg = new AboutBox(owner);
        UIUtils.ensureWindowIsVisible(dlg);
        // The dialog is modal, so this call blocks until actionPerformed hides the dialog.
        dlg.setVisible(true);
        // Runs only after the dialog has been hidden, and releases the listener, key binding and
        // components before disposal.
        dlg.destroyGUI();
    }

    /**
     * Dialog constructor.
     */
    private AboutBox(JFrame owner) {
        // The second argument makes the dialog modal, which is what makes setVisible(true) in
        // open() block.
        super(owner, true);
        createGUI(owner);

    }

    private void createGUI(JFrame owner) {
        Resources rc = Resources.getResources("GeneralResources");

        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        GridBagLayout gbl = new GridBagLayout();
        panel.setLayout(gbl);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.HORIZONTAL;
        gbc.gridwidth = 1;

        // define OK button
        _ok = new SybButton(rc.getMLString("12"));
        _ok.getAccessibleContext().setAccessibleDescription(rc.getMLString("14"));
        _ok.addActionListener(this);

        // build button row
        JPanel button_panel = new JPanel();
        button_panel.setLayout(new BoxLayout(button_panel, BoxLayout.X_AXIS));
        // Glue on both sides of the button centers it in the row.
        button_panel.add(Box.createHorizontalGlue());
        button_panel.add(_ok);
        button_panel.add(Box.createHorizontalGlue());

        // define buttonpanel's constraints
        gbc.gridx = 0;
        // The button row sits in grid row 1 and spans both columns used by row 0 (logo in column
        // 0, text in column 1); the top inset of 10 separates it from them.
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.fill = gbc.HORIZONTAL;
        gbc.insets = new Insets(10, 0, 0, 0);
        gbl.setConstraints(button_panel, gbc);
        panel.add(button_panel);

        // register keyboard actions
        getRootPane().registerKeyboardAction(this, ESCAPE_KEY_COMMAND,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        SybLabel logo = new SybLabel(MLMonImages.getImageIcon("mlmon64"));
        // define logo's constraints
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = gbc.NONE;
        // NORTH keeps the logo at the top of row 0 when the text block beside it is taller.
        gbc.anchor = gbc.NORTH;
        gbc.insets = new Insets(0, 0, 0, 10);
        gbl.setConstraints(logo, gbc);
        panel.add(logo);

        // build blurb
        JPanel blurb = new JPanel();
        blurb.setLayout(new BoxLayout(blurb, BoxLayout.Y_AXIS));

        StringBuffer versionString = new StringBuffer();
        // The appends produce "10.0.0"; the final empty append adds nothing.
        versionString.append(Integer.toString(10));
        versionString.append(".");
        versionString.append(Integer.toString(0));
        versionString.append(".");
        versionString.append(Integer.toString(0));
        versionString.append("");

        // The version string and "2465" are passed as the two arguments of resource entry "78".
        SybLabel prog = new SybLabel(rc.getFormattedString("78",
                versionString.toString(),
                Integer.toString(2465)));
        prog.setAlignmentX(Component.LEFT_ALIGNMENT);
        blurb.add(prog);
        blurb.add(Box.createVerticalStrut(10));
        JTextArea copyright = new JTextArea(rc.getMLString("79"));
        copyright.setEditable(false);
        // Background, font and, below, the disabled text color are copied from the label so the
        // text area looks like the label next to it.
        copyright.setBackground(prog.getBackground());
        copyright.setFont(prog.getFont());
        copyright.setAlignmentX(Component.LEFT_ALIGNMENT);
        copyright.setEnabled(false); // disable and set color so we'll have a label that allows multiple lines
        copyright.setDisabledTextColor(prog.getForeground());
        blurb.add(copyright);

        // define blurb's constraints
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = gbc.WEST;
        gbc.fill = gbc.NONE;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbl.setConstraints(blurb, gbc);
        panel.add(blurb);

        // Making the button the default lets Enter close the dialog as well.
        getRootPane().setDefaultButton(_ok);
        _ok.requestFocus();

        getContentPane().add(panel);
        setTitle(rc.getMLString("77"));
        // pack() runs before setLocationRelativeTo so the final size is known when the dialog is
        // centered on the owner.
        pack();

        setResizable(false);
        setLocationRelativeTo(owner);
    }

    private void destroyGUI() {
        // Unregistering needs the same keystroke that was registered (Escape on press, not
        // release), or the binding stays on the root pane.
        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        getRootPane().setDefaultButton(null);

        _ok.removeActionListener(this);
        _ok = null;

        DialogUtils.removeComponents(this);
        dispose();
    }

    /**
     * Handle button presses.
     * @param evt the event information
     */
    public void actionPerformed(ActionEvent evt) {
        // The dialog is only hidden, not disposed; open() resumes after setVisible and calls
        // destroyGUI to dispose it.
        setVisible(false);
    }
}
