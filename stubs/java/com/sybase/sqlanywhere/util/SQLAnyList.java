/*
 * Stand-in for the plug-in framework's list: items are texts or icon-text data; its own scroll pane.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import javax.swing.*;

public class SQLAnyList extends JList<Object> {
    private final DefaultListModel<Object> _model = new DefaultListModel<Object>();
    private JScrollPane _scrollPane;

    /** Shows an item's icon and text. */
    static class Renderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList<?> l, Object v, int i, boolean sel, boolean focus) {
            super.getListCellRendererComponent(l, SQLAnyTable.text(v), i, sel, focus);
            setIcon(v instanceof SQLAnyIconable ? ((SQLAnyIconable) v).getIcon() : null);
            return this;
        }
    }

    public SQLAnyList() {
        setModel(_model);
        setCellRenderer(new Renderer());
    }

    public JScrollPane getScrollPane() {
        if (_scrollPane == null)
            _scrollPane = new JScrollPane(this);
        return _scrollPane;
    }

    public void addItem(Object item) {
        _model.addElement(item);
    }

    public void removeItem(int index) {
        _model.remove(index);
    }

    public void moveItem(int from, int to) {
        _model.add(to, _model.remove(from));
    }

    public void clear() {
        _model.clear();
    }

    public void destroy() {
        clear();
    }

    public int getItemCount() {
        return _model.size();
    }

    public Object getValueAt(int index) {
        return _model.get(index);
    }

    public String getTextAt(int index) {
        return SQLAnyTable.text(_model.get(index));
    }

    public Object getUserDataAt(int index) {
        Object v = _model.get(index);
        return v instanceof SQLAnyIconTextUserData ? ((SQLAnyIconTextUserData) v).userData : null;
    }

    public Icon getIconAt(int index) {
        Object v = _model.get(index);
        return v instanceof SQLAnyIconable ? ((SQLAnyIconable) v).getIcon() : null;
    }

    public void setIconAt(int index, Icon icon) {
        Object v = _model.get(index);
        if (v instanceof SQLAnyIconable) {
            ((SQLAnyIconable) v).setIcon(icon);
            _model.set(index, v);
        }
    }

    /** The index of the first item with the text, or -1. */
    public int findItem(String text) {
        for (int i = 0; i < _model.size(); i++)
            if (getTextAt(i).equals(text))
                return i;
        return -1;
    }

    public void selectItems(int[] indexes) {
        setSelectedIndices(indexes);
    }
}
