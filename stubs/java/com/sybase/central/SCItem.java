/*
 * Stand-in for the console host's plug-in API: an item of the tree or of a details list.
 */
package com.sybase.central;

import java.util.Enumeration;
import javax.swing.Icon;
import javax.swing.JFrame;

public interface SCItem {
    String getDisplayName();

    /** The text of a details list column (0: the name). */
    String getDisplayName(int column);

    Icon getImage(boolean isOpened);

    /** The item's menu; transferables are the clipboard's items (to enable paste). */
    SCMenu getContextMenu(boolean isPopupMenu, Enumeration transferables);

    /** The viewer's edit buttons enabled for the item: 0x04 cut, 0x08 copy, 0x10 paste, 0x20 delete, 0x40 properties, 0x80 undo. */
    int getEnabledViewerToolBarButtons(Enumeration transferables);

    /** A command of the item's menus, a tool bar or the viewer (100 open, 101 cut, 102 copy, 103 paste, 106 delete, 107 properties, 109 undo). */
    void onCommand(JFrame frame, int id, Enumeration items, int flags);
}
