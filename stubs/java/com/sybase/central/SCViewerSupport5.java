/*
 * Stand-in for the console host's plug-in API: the host's services to a plug-in (fifth version): top
 * containers, connections, selection in the tree and the details tabs, tool bar, clipboard, search, waiting.
 */
package com.sybase.central;

import java.awt.Container;
import java.awt.datatransfer.Clipboard;
import javax.swing.JComponent;
import javax.swing.JFrame;

public interface SCViewerSupport5 extends SCViewerSupport {
    JFrame getViewerFrame();

    void registerTopLevelContainer(SCContainer container, SCProvider4 provider);

    void unregisterTopLevelContainer(SCContainer container, SCProvider4 provider);

    void registerConnection(SCProvider4 provider, String name, String description, Object connection);

    void unregisterConnection(Object connection);

    void setToolBarJComponents(JComponent[] components, SCProvider4 provider);

    void setBottomJComponent(JComponent component, String title, String hint, SCProvider4 provider, boolean visible);

    boolean isBottomJComponentVisible(SCProvider4 provider);

    /** The items of a container changed (added, removed, renamed). */
    void itemsChanged(SCContainer container);

    /** Selects an item: a container in the tree, another item in its container's details list. */
    boolean selectItem(SCItem item);

    void expandItem(SCContainer container);

    void selectTreeRootNode();

    String getSelectedDetailsTabName();

    void setSelectedDetailsTabByName(String name);

    /** Selects the tab after asking the shown panel whether it may be left. */
    void notifyAndSetSelectedDetailsTabByName(String name);

    Clipboard getClipboard();

    void addSearchHits(SCSearchHit[] hits);

    void searchComplete(SCSearch search);

    void showDetailsErrorDialog(Container parent, String message, String details);

    void startWait();

    void endWait();
}
