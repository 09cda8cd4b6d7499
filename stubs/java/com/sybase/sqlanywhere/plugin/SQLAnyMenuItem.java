/*
 * Stand-in for the plug-in framework's menu item: a command id with text, icon, hint and shortcut; one
 * without text is a separator.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.util.SybMenuItem;
import java.util.function.IntConsumer;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class SQLAnyMenuItem {
    private final int _id;
    private final Icon _icon;
    private final String _text, _hint;
    private final KeyStroke _key;
    private boolean _enabled = true;

    /** A separator. */
    public SQLAnyMenuItem() {
        this(0, null, null, null, null);
    }

    public SQLAnyMenuItem(int id, String text, String hint) {
        this(id, null, text, hint, null);
    }

    public SQLAnyMenuItem(int id, String text, String hint, KeyStroke key) {
        this(id, null, text, hint, key);
    }

    public SQLAnyMenuItem(int id, Icon icon, String text, String hint) {
        this(id, icon, text, hint, null);
    }

    public SQLAnyMenuItem(int id, Icon icon, String text, String hint, KeyStroke key) {
        _id = id;
        _icon = icon;
        _text = text;
        _hint = hint;
        _key = key;
    }

    public void setEnabled(boolean enabled) {
        _enabled = enabled;
    }

    /** The Swing item (null for a separator); choosing it hands the id to onCommand. */
    JMenuItem build(IntConsumer onCommand) {
        if (_text == null)
            return null;
        JMenuItem m = new SybMenuItem(_text);
        m.setIcon(_icon);
        m.setToolTipText(_hint);
        m.setAccelerator(_key);
        m.setEnabled(_enabled);
        m.addActionListener(e -> onCommand.accept(_id));
        return m;
    }
}
