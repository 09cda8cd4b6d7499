/*
 * Stand-in for the plug-in framework's base details container: the items of a details list panel that are not
 * a tree container's own (e.g. a table's indexes).
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.*;
import com.sybase.sqlanywhere.util.SQLAnyException;
import java.util.*;
import javax.swing.JFrame;

public class SQLAnyBaseDetailsContainer extends DefaultSCDetailsContainer {
    final Items _items = new Items(null);
    final Object _parent;
    protected SQLAnyMenu _creationMenu;
    protected SCToolBarButton[] _creationToolBar;

    public SQLAnyBaseDetailsContainer(String displayName, Object parent) {
        super(displayName, parent instanceof SCContainer ? (SCContainer) parent : null);
        _parent = parent;
    }

    /** The name (the stand-in's list panels show their own). */
    public void setDisplayName(String name) {
    }

    /** The key prefix of the list's saved settings (the stand-in saves none). */
    public void setProfileKeyPrefix(String prefix) {
    }

    public boolean open() {
        try {
            if (!isOpened())
                populate();
            setOpened(true);
            return true;
        } catch (SQLAnyException e) {
            SQLAnySupport.showSQLAnyException(e);
            return false;
        }
    }

    /** Loads the items (the plug-in's details containers do it). */
    public void populate() throws SQLAnyException {
    }

    public void refresh() {
        clearItems();
        setOpened(false);
        open();
        _items.changed();
    }

    public boolean onNotify(JFrame frame, int id, Enumeration items, int flags) {
        return true;
    }

    public boolean isOpened() {
        return _items.opened;
    }

    public void setOpened(boolean opened) {
        _items.opened = opened;
    }

    public long getTimestamp() {
        return _items.timestamp;
    }

    public void setTimestamp() {
        _items.stamp();
    }

    public Enumeration getItems() {
        return new Vector<Object>(_items.list).elements();
    }

    public Iterator getItems(int flags) throws SQLAnyException {
        populate();
        return new ArrayList<Object>(_items.list).iterator();
    }

    public Object getItem(String name) throws SQLAnyException {
        populate();
        return _items.find(name);
    }

    public void addItem(Object item) {
        _items.list.add(item);
    }

    public void addItem(Object item, boolean show, boolean select) {
        addItem(item);
        if (show)
            _items.changed();
    }

    public void removeItem(Object item) {
        if (_items.list.remove(item))
            _items.changed();
    }

    public void redisplayItem(Object item) {
        _items.changed();
    }

    public void clearItems() {
        _items.list.clear();
    }

    public void setHeadingInfo(SQLAnyHeader[] headers, int[] shown, int sortColumn) {
        _items.setHeadings(headers, shown);
    }

    public SCMenu getCreationMenu() {
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        return _creationToolBar;
    }

    public void releaseResources() {
        clearItems();
        super.releaseResources();
    }
}
