/*
 * Stand-in for the plug-in framework's base item: display name, parent, script, menus, selection in the
 * viewer, and copy/cut/paste/delete through the viewer's clipboard.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.*;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;
import com.sybase.util.ClipboardManager;
import java.util.*;
import javax.swing.Icon;
import javax.swing.JFrame;

public class SQLAnyBaseItem implements SCItem4 {
    String _displayName;
    Object _parent;
    Object _scriptable;
    protected SQLAnyMenu _contextMenu, _popupMenu;

    public SQLAnyBaseItem(String displayName, Object parent) {
        this(displayName, parent, null);
    }

    public SQLAnyBaseItem(String displayName, Object parent, Object scriptable) {
        _displayName = displayName;
        _parent = parent;
        _scriptable = scriptable;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String name) {
        _displayName = name;
        redisplay();
    }

    public String getDisplayName(int column) {
        return column == 0 ? getDisplayName() : "";
    }

    /** The names from the top container down to this item, joined by '/'. */
    public String getFullDisplayName() {
        Object p = parentOf(this);
        return (p instanceof SQLAnyBaseItem ? ((SQLAnyBaseItem) p).getFullDisplayName() + "/" : "") + getDisplayName();
    }

    public Icon getImage(boolean isOpened) {
        return null;
    }

    public Icon getImage() {
        return getImage(false);
    }

    public SCMenu getContextMenu(boolean isPopupMenu, Enumeration transferables) {
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration transferables) {
        return 0;
    }

    public void onCommand(JFrame frame, int id, Enumeration items, int flags) {
    }

    /** The item's SQL script, or null when it has none or it failed (the error is shown). */
    public String getItemScript() {
        try {
            return _scriptable instanceof SQLAnyScriptable ? ((SQLAnyScriptable) _scriptable).getScript() : null;
        } catch (SQLAnyException e) {
            SQLAnySupport.showSQLAnyException(e);
            return null;
        }
    }

    /** Whether the viewer may give the command to several selected items at once (cut, copy, paste, delete). */
    public boolean isOkToBatch(int command) {
        return command >= 101 && command <= 106;
    }

    /** A copy of the item for the clipboard, or null when it can't be copied. */
    public SCItem4 getDuplicateItem() {
        return null;
    }

    private static Object parentOf(Object o) {
        return o instanceof SQLAnyBaseItem ? ((SQLAnyBaseItem) o)._parent
            : o instanceof SQLAnyBaseDetailsContainer ? ((SQLAnyBaseDetailsContainer) o)._parent : null;
    }

    /** The nearest container above of the class, or null. */
    public Object getAncestor(Class<?> c) {
        for (Object p = parentOf(this); p != null; p = parentOf(p))
            if (c.isInstance(p))
                return p;
        return null;
    }

    /** Selects the item: a container in the viewer's tree, another item in its container's list. */
    public void select() {
        if (this instanceof SCContainer)
            SQLAnySupport._viewerSupport.selectItem(this);
        else if (_parent instanceof SQLAnyBaseContainer)
            ((SQLAnyBaseContainer) _parent).selectListItem(this);
    }

    public void select(byte how) {
        select();
    }

    /** Takes the item out of its container. */
    public void remove() {
        Items items = Items.of(_parent);
        if (items != null && items.list.remove(this))
            items.changed();
    }

    /** Shows the item again after it changed. */
    public void redisplay() {
        Items items = Items.of(_parent);
        if (items != null && items.list.contains(this))
            items.changed();
    }

    static ArrayList<Object> list(Enumeration e) {
        ArrayList<Object> l = new ArrayList<Object>();
        while (e != null && e.hasMoreElements()) {
            Object o = e.nextElement();
            l.add(o instanceof TransferableSCItem ? ((TransferableSCItem) o).getSCItem() : o);
        }
        return l;
    }

    /** Puts copies of the items on the viewer's clipboard. */
    public void copyItems(JFrame frame, Enumeration items) {
        TransferableItems t = new TransferableItems();
        for (Object o : list(items)) {
            Object copy = o instanceof SQLAnyBaseItem ? ((SQLAnyBaseItem) o).getDuplicateItem() : null;
            t.addTransferable(new TransferableSCItem(copy != null ? copy : o));
        }
        if (!ClipboardManager.setContents(SQLAnySupport._viewerSupport.getClipboard(), t, null))
            SQLAnySupport.showError(frame, "The clipboard is not available.");
    }

    public void cutItems(JFrame frame, Enumeration items) {
        cutItems(frame, items, null);
    }

    /** Copies the items and deletes them (after telling the warning, when there is one). */
    public void cutItems(JFrame frame, Enumeration items, String warning) {
        ArrayList<Object> l = list(items);
        if (warning != null)
            SQLAnySupport.showWarning(warning);
        copyItems(frame, Collections.enumeration(l));
        deleteItems(frame, l, true);
    }

    public void deleteItems(JFrame frame, Enumeration items) {
        deleteItems(frame, list(items), true);
    }

    /** Deletes the items (the plug-in's items do it; confirm asks the user first). */
    public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
    }

    /** Whether there are items and each is of one of the classes. */
    public boolean arePastable(Enumeration items, String[] classNames) {
        ArrayList<Object> l = list(items);
        for (Object o : l)
            if (!Arrays.asList(classNames).contains(o.getClass().getName()))
                return false;
        return !l.isEmpty();
    }

    public int addPasteToMask(int mask, Enumeration items, String[] classNames) {
        return arePastable(items, classNames) ? mask | 0x10 : mask;
    }

    /** Pastes each of the items that is of one of the classes. */
    public void pasteItems(JFrame frame, Enumeration items, String[] classNames) throws SQLAnyException {
        for (Object o : list(items))
            if (Arrays.asList(classNames).contains(o.getClass().getName()))
                pasteItem(frame, o, new ObjectRef());
    }

    public boolean pasteItem(JFrame frame, Object item, ObjectRef newItem) {
        return false;
    }

    public void releaseResources() {
        _contextMenu = _popupMenu = null;
    }
}
