/*
 * Part of the plug-in framework stand-in: the items of a container or details container, their list
 * headings, opened state and time stamp; tells the list panels and the host when they change.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCItem;
import java.util.ArrayList;
import java.util.Vector;

class Items {
    private static long _clock;
    final Vector<Object> list = new Vector<Object>();
    final ArrayList<Runnable> listeners = new ArrayList<Runnable>();
    final SCContainer owner;
    SQLAnyHeader[] headers = new SQLAnyHeader[0];
    int[] shown;
    boolean opened;
    long timestamp;

    Items(SCContainer owner) {
        this.owner = owner;
    }

    /** The item with the display name, or null. */
    Object find(String name) {
        for (Object o : list)
            if (((SCItem) o).getDisplayName().equals(name))
                return o;
        return null;
    }

    void stamp() {
        timestamp = ++_clock;
    }

    void changed() {
        for (Runnable r : new ArrayList<Runnable>(listeners))
            r.run();
        if (owner != null && SQLAnySupport._viewerSupport != null)
            SQLAnySupport._viewerSupport.itemsChanged(owner);
    }

    void setHeadings(SQLAnyHeader[] headers, int[] shown) {
        this.headers = headers;
        this.shown = shown;
    }

    /** The items of a container or details container (null for anything else). */
    static Items of(Object o) {
        return o instanceof SQLAnyBaseContainer ? ((SQLAnyBaseContainer) o)._items
            : o instanceof SQLAnyBaseDetailsContainer ? ((SQLAnyBaseDetailsContainer) o)._items : null;
    }
}
