/*
 * Stand-in for the console host's plug-in API: a details container that hands its commands to its container.
 */
package com.sybase.central;

import java.util.Enumeration;
import javax.swing.JFrame;

public class DefaultSCDetailsContainer implements SCDetailsContainer {
    private SCContainer _container;

    /** The display name is the details container's own business (the stand-in viewer shows none). */
    public DefaultSCDetailsContainer(String displayName, SCContainer container) {
        _container = container;
    }

    public SCMenu getCreationMenu() {
        return _container == null ? null : _container.getCreationMenu();
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        return _container == null ? null : _container.getCreationToolBarButtons();
    }

    public SCToolBarButton[] getContextToolBarButtons() {
        return null;
    }

    public void onCommand(JFrame frame, int id, Enumeration items, int flags) {
        if (_container != null)
            _container.onCommand(frame, id, items, flags);
    }

    public void releaseResources() {
        _container = null;
    }
}
