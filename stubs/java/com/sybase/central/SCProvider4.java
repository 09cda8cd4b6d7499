/*
 * Stand-in for the console host's plug-in API: a plug-in (provider), created by the host, which registers its
 * top containers and offers menus, connections and help.
 */
package com.sybase.central;

import javax.swing.Icon;
import javax.swing.JFrame;

public interface SCProvider4 {
    String getId();

    String getDisplayName();

    Icon getProviderIcon();

    boolean initialize(JFrame parent, SCViewerSupport support);

    boolean startup(JFrame parent, SCProfile profile, SCProviderLoader loader);

    boolean startupCompleted(String[] arguments);

    boolean isOkToShutdown(JFrame parent);

    void shutdown();

    String getProviderConnectionsMenuItemText();

    void connect(JFrame parent);

    void disconnect(JFrame parent, Object connection);

    /** Asks the connection of a profile and saves it there; false when cancelled. */
    boolean editConnection(JFrame parent, SCProfile profile);

    /** Connects with the connection saved in a profile. */
    boolean restoreConnection(JFrame parent, SCProfile profile);

    /** The plug-in's menu in the host's menu bar. */
    SCMenu getTopLevelMenu();

    void onCommand(JFrame parent, int id, Object info);

    SCMenu getHelpMenu();

    void onHelpCommand(JFrame parent, int id);
}
