/*
 * Stand-in for the console host's plug-in API: a task with its command id, text and icon.
 */
package com.sybase.central;

import javax.swing.Icon;

public class DefaultSCTaskItem implements SCTaskItem {
    private final int _id;
    private final String _text;
    private final Icon _icon;

    public DefaultSCTaskItem(int id, String text, Icon icon, Object info) {
        _id = id;
        _text = text;
        _icon = icon;
    }

    public int getId() {
        return _id;
    }

    public String getText() {
        return _text;
    }

    public Icon getIcon() {
        return _icon;
    }
}
