/*
 * Stand-in for the console host's plug-in API: the command target of a details panel.
 */
package com.sybase.central;

import java.util.Enumeration;
import javax.swing.JFrame;

public interface SCDetailsContainer {
    SCMenu getCreationMenu();

    SCToolBarButton[] getCreationToolBarButtons();

    SCToolBarButton[] getContextToolBarButtons();

    void onCommand(JFrame frame, int id, Enumeration items, int flags);
}
