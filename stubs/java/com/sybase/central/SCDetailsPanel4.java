/*
 * Stand-in for the console host's plug-in API: a details panel (a tab beside the tree).
 */
package com.sybase.central;

import javax.swing.JComponent;

public interface SCDetailsPanel4 {
    void onOpen(SCContainer container);

    void setViewerManager(SCViewerManager viewerManager);

    String getPanelName();

    JComponent getJComponent();

    /** The command target while the panel shows; null for its container. */
    SCDetailsContainer getSCDetailsContainer();

    void onSetActive();

    /** Whether the panel may be left (e.g. after saving its changes). */
    boolean onKillActiveNotification();

    void onKillActive();

    void releaseResources();
}
