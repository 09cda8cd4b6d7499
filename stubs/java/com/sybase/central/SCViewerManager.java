/*
 * Stand-in for the console host's plug-in API: the host's services to a details panel.
 */
package com.sybase.central;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public interface SCViewerManager {
    JFrame getViewerFrame();

    /** The items of the panel's selection, which the edit commands and menus then act on (null: none). */
    void setSelectedDetailsItems(SCItem[] items);

    /** The menu items of the selection (null for a separator), or null. */
    JMenuItem[] buildContextMenuItems();

    void setPopupMenu(JPopupMenu menu);

    void startWait();

    void endWait();
}
