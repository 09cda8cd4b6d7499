/*
 * Stand-in for the plug-in framework's layout constants: the insets of components in a grid bag panel.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Insets;

public interface SQLAnyPanelConstants {
    Insets INSETS = new Insets(4, 4, 4, 4);
    Insets INSETS_FIRST = new Insets(4, 4, 0, 4);
    Insets INSETS_MIDDLE = new Insets(0, 4, 0, 4);
    Insets INSETS_LAST = new Insets(0, 4, 4, 4);
    Insets INSETS_INDENT = new Insets(4, 24, 4, 4);
    Insets INSETS_INDENT_LAST = new Insets(0, 24, 4, 4);
    Insets INSETS_INDENT_NONE = new Insets(0, 24, 0, 0);
    Insets INSETS_NONE = new Insets(0, 0, 0, 0);
    Insets INSETS_WIZARD_FINISH = new Insets(16, 4, 4, 4);
}
