/*
 * Stand-in for the plug-in framework's base dialog controller: the pages of a dialog and the calls the
 * dialog makes when it is finished or cancelled.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import javax.swing.JDialog;

public class SQLAnyBaseDialogController {
    protected SCDialogSupport _dialogSupport;
    protected SCPageController[] _pageControllers;

    public SQLAnyBaseDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers) {
        _dialogSupport = dialogSupport;
        _pageControllers = pageControllers;
    }

    public JDialog getJDialog() {
        return _dialogSupport.getJDialog();
    }

    /** The page shown first. */
    public int getInitialPageNumber() {
        return 0;
    }

    /** Applies the dialog after its pages; false keeps it open. */
    public boolean deploy() {
        return true;
    }

    /** Called when the dialog is cancelled; false keeps it open. */
    public boolean cancel() {
        return true;
    }

    /** Cancel: the dialog's cancel and then each page's. */
    public boolean onCancel() {
        boolean ok = cancel();
        for (int i = 0; _pageControllers != null && i < _pageControllers.length; i++)
            if (_pageControllers[i] instanceof SQLAnyBasePageController)
                ok &= ((SQLAnyBasePageController) _pageControllers[i]).onCancel();
        return ok;
    }

    public void releaseResources() {
        for (int i = 0; _pageControllers != null && i < _pageControllers.length; i++)
            if (_pageControllers[i] instanceof SQLAnyBasePageController)
                ((SQLAnyBasePageController) _pageControllers[i]).releaseResources();
        _pageControllers = null;
    }
}
