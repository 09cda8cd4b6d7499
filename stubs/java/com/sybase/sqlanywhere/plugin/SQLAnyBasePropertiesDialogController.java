/*
 * Stand-in for the plug-in framework's property sheet controller: one tab per page, OK/Cancel/Apply.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

public class SQLAnyBasePropertiesDialogController extends SQLAnyBaseDialogController {
    public SQLAnyBasePropertiesDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers) {
        super(dialogSupport, pageControllers);
    }

    /** Marks all pages as unchanged. */
    public void clearModified() {
        for (SCPageController p : _pageControllers)
            if (p instanceof SQLAnyBasePropertiesPageController)
                ((SQLAnyBasePropertiesPageController) p).setModified(false);
    }
}
