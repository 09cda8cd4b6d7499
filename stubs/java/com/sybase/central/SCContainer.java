/*
 * Stand-in for the console host's plug-in API: a container of items, shown in the tree with its details
 * panels, tasks, creation menu and tool bar.
 */
package com.sybase.central;

import java.util.Enumeration;
import javax.swing.JFrame;

public interface SCContainer extends SCItem {
    /** Loads the items; false when that failed. */
    boolean open();

    void close();

    /** A notification of the viewer (206: refresh). */
    boolean onNotify(JFrame frame, int id, Enumeration items, int flags);

    /** Whether the tree shows the containers among its items below it. */
    boolean hasSubContainers();

    Enumeration getItems();

    /** The details panels (SCDetailsPanel4), one tab each. */
    Object[] getDetailsPanels(JFrame frame);

    SCTaskList[] getSCTaskLists();

    SCMenu getCreationMenu();

    SCToolBarButton[] getCreationToolBarButtons();

    SCToolBarButton[] getContextToolBarButtons();
}
