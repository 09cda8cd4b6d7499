/*
 * Stand-in for the plug-in framework's wizard controller: pages shown one after another with Back, Next,
 * Finish and Cancel.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

public class SQLAnyBaseWizardDialogController extends SQLAnyBaseDialogController {
    public SQLAnyBaseWizardDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers) {
        super(dialogSupport, pageControllers);
    }
}
