/*
 * Stand-in for the plug-in framework's base container: an item holding items, shown in the viewer's tree
 * (with the containers among its items when hasSubContainers) and in details list panels.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.*;
import com.sybase.sqlanywhere.util.SQLAnyException;
import java.util.*;
import javax.swing.JFrame;

public class SQLAnyBaseContainer extends SQLAnyBaseItem implements SCContainer5 {
    final Items _items = new Items(this);
    private final boolean _hasSubContainers;
    protected int _attribs;
    protected Object[] _detailsPanels;
    protected SQLAnyMenu _creationMenu;
    protected SCToolBarButton[] _creationToolBar, _contextToolBar;

    public SQLAnyBaseContainer(String displayName, boolean hasSubContainers, Object parent) {
        this(displayName, hasSubContainers, parent, null);
    }

    public SQLAnyBaseContainer(String displayName, boolean hasSubContainers, Object parent, Object scriptable) {
        super(displayName, parent, scriptable);
        _hasSubContainers = hasSubContainers;
    }

    public boolean hasSubContainers() {
        return _hasSubContainers;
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

    /** Loads the items (the plug-in's containers do it). */
    public void populate() throws SQLAnyException {
    }

    /** Forgets the items and the details panels. */
    public void close() {
        if (_detailsPanels != null)
            for (Object p : _detailsPanels)
                if (p instanceof DetailsListPanel)
                    ((DetailsListPanel) p).releaseResources();
        _detailsPanels = null;
        clearItems();
        setOpened(false);
    }

    /** Loads the items again. */
    public void refresh() {
        close();
        open();
        _items.changed();
    }

    /** A notification of the viewer: 206 asks for a refresh. */
    public boolean onNotify(JFrame frame, int id, Enumeration items, int flags) {
        if (id == 206)
            refresh();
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

    /** The items after opening the container (the flags choose nothing in the stand-in). */
    public Iterator getItems(int flags) throws SQLAnyException {
        return getItemsVector(flags).iterator();
    }

    public Vector getItemsVector(int flags) throws SQLAnyException {
        if (!isOpened())
            populate();
        return new Vector<Object>(_items.list);
    }

    /** The item with the display name after opening the container, or null. */
    public Object getItem(String name) throws SQLAnyException {
        if (!isOpened())
            populate();
        return _items.find(name);
    }

    /** The item with the display name among those loaded, or null. */
    public Object findItem(String name) {
        return _items.find(name);
    }

    public void addItem(Object item) {
        _items.list.add(item);
    }

    /** Adds the item and shows it in the viewer. */
    public void addItem(Object item, boolean show) {
        addItem(item);
        if (show)
            _items.changed();
    }

    public void addItem(Object item, boolean show, boolean select) {
        addItem(item, show);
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

    public void setHeadingInfo(SQLAnyHeader[] headers) {
        _items.setHeadings(headers, null);
    }

    public void setHeadingInfo(SQLAnyHeader[] headers, int[] shown) {
        _items.setHeadings(headers, shown);
    }

    /** The headings, the ids of the columns shown and the sort column (the list panel sorts by its first). */
    public void setHeadingInfo(SQLAnyHeader[] headers, int[] shown, int sortColumn) {
        _items.setHeadings(headers, shown);
    }

    /** The place among its sibling folders (the stand-in viewer keeps the order they are added in). */
    public void setSortingType(int type) {
    }

    /** The first of name + suffix + n, n + 1... that no item has. */
    public String generateCopyName(int n, String name, String suffix) {
        while (findItem(name + suffix + n) != null)
            n++;
        return name + suffix + n;
    }

    public Object[] getDetailsPanels(JFrame frame) {
        if (_detailsPanels == null)
            _detailsPanels = new Object[] { SQLAnySupport.createDetailsListPanel(getDisplayName()) };
        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists() {
        return null;
    }

    public SCMenu getContextMenu() {
        return getContextMenu(false, null);
    }

    public SCMenu getCreationMenu() {
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        return _creationToolBar;
    }

    public SCToolBarButton[] getContextToolBarButtons() {
        return _contextToolBar;
    }

    public void expand() {
        SQLAnySupport._viewerSupport.expandItem(this);
    }

    /** Selects the item with the display name in the tree. */
    public boolean selectTreeItem(String name) throws SQLAnyException {
        Object item = getItem(name);
        return item instanceof SCItem && SQLAnySupport._viewerSupport.selectItem((SCItem) item);
    }

    /** Selects this container in the tree and the item in its details list. */
    public boolean selectListItem(Object item) {
        SQLAnySupport._viewerSupport.selectItem(this);
        for (Object p : getDetailsPanels(SQLAnySupport.getViewerFrame()))
            if (p instanceof DetailsListPanel && ((DetailsListPanel) p).select(item))
                return true;
        return false;
    }

    public void releaseResources() {
        close();
        _creationMenu = null;
        _creationToolBar = _contextToolBar = null;
        super.releaseResources();
    }
}
