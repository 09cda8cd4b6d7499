/*
 * Stand-in for the plug-in framework's base page of a dialog: its panel and the calls the dialog makes on it.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class SQLAnyBasePageController implements SCPageController {
    protected SCDialogSupport _dialogSupport;
    protected SQLAnyGridBagPanel _panel;

    public SQLAnyBasePageController(SCDialogSupport dialogSupport, SQLAnyGridBagPanel panel) {
        _dialogSupport = dialogSupport;
        _panel = panel;
    }

    public JDialog getJDialog() {
        return _dialogSupport.getJDialog();
    }

    public JPanel getJPanel() {
        return _panel;
    }

    /** The page's tab name. */
    public String getDisplayName() {
        return _panel.getDisplayName();
    }

    /** Called once before the dialog shows. */
    public void onInitDialog() {
    }

    /** Called each time the page is shown. */
    public boolean onSetActive() {
        enableComponents();
        return true;
    }

    public void enableComponents() {
    }

    /** Whether the entries are right (the page tells the user otherwise). */
    public boolean verify() {
        return true;
    }

    /** Applies the entries; false when that failed. */
    public boolean deploy() {
        return true;
    }

    /** Called when the dialog is cancelled; false keeps it open. */
    public boolean onCancel() {
        return true;
    }

    public void showHelp(boolean forceOpen) {
    }

    public void onHelp() {
        showHelp(true);
    }

    public void setOkButtonEnabled(boolean enabled) {
        _dialogSupport.getStandardButtonById(1).setEnabled(enabled);
    }

    public void releaseResources() {
    }
}
