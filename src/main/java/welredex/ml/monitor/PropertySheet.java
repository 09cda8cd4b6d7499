/*
 * Builds a dialog whose body is a tabbed pane of pages and whose button row holds only the buttons
 * named by a bit mask. Callers add pages, then call display, which assembles the content pane
 * before showing the dialog. Pages report edits through setChanged, which keeps the Apply button
 * enabled exactly while there are unapplied changes. Apply runs the same onOK step as the OK
 * button but leaves the dialog open.
 */
package welredex.ml.monitor;

import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A dialog of tabbed pages with the buttons its mask names.
 */
class PropertySheet extends BaseDialog
{
    // Button mask bits.
    static final int OK_BUTTON = 1;
    static final int CANCEL_BUTTON = 2;
    static final int APPLY_BUTTON = 4;
    static final int HELP_BUTTON = 8;

    protected JTabbedPane _tabbedPane = new JTabbedPane();
    protected boolean _isChanged = false;
    protected SybButton _applyButton;

    PropertySheet(Frame parent, String title, boolean modal, int buttons)
    {
        super(parent, title, modal);
        // Bits combine, so OK_BUTTON | CANCEL_BUTTON = 3 gives OK and Cancel with no Apply or
        // Help.
        _buttons = buttons;
    }

    void addPage(JPanel page, String title)
    {
        _tabbedPane.addTab(title, page);
    }

    void display()
    {
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if ((_buttons & OK_BUTTON) != 0)
            buttons.add(getOKButton());
        if ((_buttons & CANCEL_BUTTON) != 0)
            buttons.add(getCancelButton());
        if ((_buttons & APPLY_BUTTON) != 0) {
            _applyButton = new SybButton(Resources.getMLString("GeneralResources", "21"));
            _applyButton.addActionListener(this);
            // Starts in step with any setChanged call made before display.
            _applyButton.setEnabled(_isChanged);
            buttons.add(_applyButton);
        }
        if ((_buttons & HELP_BUTTON) != 0)
            buttons.add(getHelpButton());

        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
        content.add(_tabbedPane, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(_okButton);
        super.display();
    }

    void setChanged(boolean changed)
    {
        _isChanged = changed;
        // The Apply button exists only if display ran with APPLY_BUTTON set; otherwise only the
        // flag is kept.
        if (_applyButton != null)
            _applyButton.setEnabled(changed);
    }

    void onApply()
    {
        // When onOK reports failure, Apply stays enabled so the changes can be applied again.
        if (onOK())
            setChanged(false);
    }

    public void actionPerformed(ActionEvent evt)
    {
        if (_applyButton != null && evt.getSource() == _applyButton)
            onApply();
        else
            super.actionPerformed(evt);
    }
}
