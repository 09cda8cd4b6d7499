/*
 * Stand-in for the console host's plug-in API: an item with nothing of its own (no menu, no commands).
 */
package com.sybase.central;

import java.util.Enumeration;
import javax.swing.Icon;
import javax.swing.JFrame;

public class DefaultSCItem3 implements SCItem2 {
    public String getDisplayName() {
        return "";
    }

    public String getDisplayName(int column) {
        return column == 0 ? getDisplayName() : "";
    }

    public Icon getImage(boolean isOpened) {
        return null;
    }

    public SCMenu getContextMenu(boolean isPopupMenu, Enumeration transferables) {
        return null;
    }

    public int getEnabledViewerToolBarButtons(Enumeration transferables) {
        return 0;
    }

    public void onCommand(JFrame frame, int id, Enumeration items, int flags) {
    }

    public void releaseResources() {
    }
}
