/*
 * Stand-in for the plug-in framework's property sheet page: a named tab that tells the sheet when its
 * entries changed (to enable Apply).
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;

public class SQLAnyBasePropertiesPageController extends SQLAnyBasePageController {
    private final String _name;
    boolean _modified;

    public SQLAnyBasePropertiesPageController(SCDialogSupport dialogSupport, String name) {
        this(dialogSupport, new SQLAnyGridBagPanel(), name);
    }

    public SQLAnyBasePropertiesPageController(SCDialogSupport dialogSupport, SQLAnyGridBagPanel panel, String name) {
        super(dialogSupport, panel);
        _name = name;
    }

    public String getDisplayName() {
        return _name;
    }

    public void setModified(boolean modified) {
        _modified = modified;
        if (_dialogSupport instanceof SQLAnyDialog)
            ((SQLAnyDialog) _dialogSupport).updateButtons();
    }
}
