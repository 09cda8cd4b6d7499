/*
 * Stand-in for the plug-in framework's list/table cell value: an icon and a text.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyIconTextData implements SQLAnyIconable {
    public Icon icon;
    public String text;

    public SQLAnyIconTextData(Icon icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String toString() {
        return text;
    }
}
