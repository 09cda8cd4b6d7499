/*
 * Stand-in for the plug-in framework's menu: items and sub-menus.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.util.SybMenu;
import java.util.ArrayList;
import java.util.function.IntConsumer;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class SQLAnyMenu implements SCMenu {
    private final Icon _icon;
    private final String _text;
    private final ArrayList<Object> _items = new ArrayList<Object>();

    public SQLAnyMenu() {
        this(null, null);
    }

    public SQLAnyMenu(Icon icon, String text) {
        _icon = icon;
        _text = text;
    }

    public void addItem(SQLAnyMenuItem item) {
        _items.add(item);
    }

    public void addItem(SQLAnyMenu menu) {
        _items.add(menu);
    }

    public String getText() {
        return _text;
    }

    public JMenuItem[] buildItems(IntConsumer onCommand) {
        JMenuItem[] items = new JMenuItem[_items.size()];
        for (int i = 0; i < items.length; i++) {
            Object o = _items.get(i);
            if (o instanceof SQLAnyMenu) {
                SQLAnyMenu sub = (SQLAnyMenu) o;
                JMenu m = new SybMenu(sub._text == null ? "" : sub._text);
                m.setIcon(sub._icon);
                for (JMenuItem mi : sub.buildItems(onCommand)) {
                    if (mi == null)
                        m.addSeparator();
                    else
                        m.add(mi);
                }
                items[i] = m;
            } else
                items[i] = ((SQLAnyMenuItem) o).build(onCommand);
        }
        return items;
    }
}
