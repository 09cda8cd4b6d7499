/*
 * Stand-in for the plug-in framework's check table cell value: a check box (checked, enabled), an icon, a
 * text and the object it stands for.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyCheckIconTextUserData extends SQLAnyIconTextUserData {
    public boolean checked;
    public boolean enabled;

    public SQLAnyCheckIconTextUserData(boolean checked, boolean enabled, Icon icon, String text, Object userData) {
        super(icon, text, userData);
        this.checked = checked;
        this.enabled = enabled;
    }
}
