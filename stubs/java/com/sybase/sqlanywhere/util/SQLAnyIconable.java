/*
 * Stand-in for the plug-in framework's interface of a table cell value with an icon.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public interface SQLAnyIconable {
    Icon getIcon();

    void setIcon(Icon icon);
}
