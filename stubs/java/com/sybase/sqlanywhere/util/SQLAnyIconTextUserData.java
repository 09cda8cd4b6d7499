/*
 * Stand-in for the plug-in framework's list/table cell value: an icon, a text and the object it stands for.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyIconTextUserData extends SQLAnyIconTextData {
    public Object userData;

    public SQLAnyIconTextUserData(Icon icon, Object text, Object userData) {
        super(icon, text == null ? null : text.toString());
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }
}
