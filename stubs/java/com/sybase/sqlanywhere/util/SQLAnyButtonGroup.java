/*
 * Stand-in for the plug-in framework's radio button grouping.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class SQLAnyButtonGroup {
    public static ButtonGroup createButtonGroup(AbstractButton[] buttons) {
        return createButtonGroup(buttons, -1);
    }

    /** Groups the buttons and selects the one at the index (none when -1). */
    public static ButtonGroup createButtonGroup(AbstractButton[] buttons, int selected) {
        ButtonGroup g = new ButtonGroup();
        for (int i = 0; i < buttons.length; i++) {
            g.add(buttons[i]);
            if (i == selected)
                buttons[i].setSelected(true);
        }
        return g;
    }
}
