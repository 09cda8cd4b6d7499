/*
 * Stand-in for the plug-in framework's wizard page: a title, description and image, the buttons it offers
 * (mask: 32 Next, 64 Finish; 0x1000000, Back, is always offered after the first page), and the Next/Finish
 * steps.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import javax.swing.Icon;

public class SQLAnyBaseWizardPageController extends SQLAnyBasePageController {
    final Icon _icon;
    final String _title, _description;
    int _mask;
    boolean _proceedEnabled = true, _refresh = true;

    public SQLAnyBaseWizardPageController(SCDialogSupport dialogSupport, Icon icon, String title, String description) {
        this(dialogSupport, icon, title, description, 0x1000020);
    }

    public SQLAnyBaseWizardPageController(SCDialogSupport dialogSupport, Icon icon, String title, String description,
                                          int buttonMask) {
        super(dialogSupport, new SQLAnyGridBagPanel());
        _icon = icon;
        _title = title;
        _description = description;
        _mask = buttonMask;
    }

    public String getDisplayName() {
        return _title;
    }

    /** The description shown above the page; pages override it to fill in what they show. */
    public String getQuickWizardPageDescription() {
        return _description;
    }

    /** Next: -1 stays on the page, 0 goes to the following page, n to page n (from 1). */
    public int onWizardNext() {
        return verify() ? 0 : -1;
    }

    /** Finish: false stays on the page. */
    public boolean onWizardFinish() {
        return verify();
    }

    /** Marks the page to be refreshed before it shows again. */
    public void setRefresh() {
        _refresh = true;
    }

    /** Fills the page from the wizard's state (when it shows the first time and after setRefresh). */
    public void refresh() {
    }

    public void setProceedButtonMask(int mask) {
        _mask = mask;
        update();
    }

    public void setProceedButtonsEnabled(boolean enabled) {
        _proceedEnabled = enabled;
        update();
    }

    private void update() {
        if (_dialogSupport instanceof SQLAnyDialog)
            ((SQLAnyDialog) _dialogSupport).updateButtons();
    }
}
