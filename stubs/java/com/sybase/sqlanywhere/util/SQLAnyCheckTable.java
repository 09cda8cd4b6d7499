/*
 * Stand-in for the plug-in framework's check table: the first cell of a row is a check box
 * (SQLAnyCheckIconTextUserData) that a click or the space key switches.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.event.*;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SQLAnyCheckTable extends SQLAnyTable {
    private final ArrayList<SQLAnyTableCheckListener> _listeners = new ArrayList<SQLAnyTableCheckListener>();

    public SQLAnyCheckTable(String[] columnNames) {
        super(columnNames);
        init();
    }

    public SQLAnyCheckTable(SQLAnyTableColumnInfo[] columns) {
        super(columns);
        init();
    }

    private void init() {
        final JCheckBox box = new JCheckBox();
        setDefaultRenderer(Object.class, new SQLAnyTableCellRenderer(Object.class) {
            public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean f, int r, int c) {
                if (!(v instanceof SQLAnyCheckIconTextUserData))
                    return super.getTableCellRendererComponent(t, v, sel, f, r, c);
                SQLAnyCheckIconTextUserData d = (SQLAnyCheckIconTextUserData) v;
                box.setSelected(d.checked);
                box.setEnabled(d.enabled && t.isEnabled());
                box.setText(d.text);
                box.setBackground(sel ? t.getSelectionBackground() : t.getBackground());
                return box;
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
                if (r >= 0 && c >= 0 && isEnabled())
                    toggle(r, c);
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE && isEnabled())
                    for (int r : getSelectedRows())
                        toggle(r, 0);
            }
        });
    }

    private void toggle(int row, int column) {
        Object v = getValueAt(row, column);
        if (v instanceof SQLAnyCheckIconTextUserData && ((SQLAnyCheckIconTextUserData) v).enabled)
            setChecked(row, column, !((SQLAnyCheckIconTextUserData) v).checked);
    }

    private void setChecked(int row, int column, boolean checked) {
        Object v = getValueAt(row, column);
        if (!(v instanceof SQLAnyCheckIconTextUserData) || ((SQLAnyCheckIconTextUserData) v).checked == checked)
            return;
        ((SQLAnyCheckIconTextUserData) v).checked = checked;
        repaint();
        for (SQLAnyTableCheckListener l : new ArrayList<SQLAnyTableCheckListener>(_listeners))
            l.valueChanged(new SQLAnyTableCheckEvent(this));
    }

    public boolean isCheckedAt(int row, int column) {
        Object v = getValueAt(row, column);
        return v instanceof SQLAnyCheckIconTextUserData && ((SQLAnyCheckIconTextUserData) v).checked;
    }

    public boolean isRowChecked(int row) {
        return isCheckedAt(row, 0);
    }

    public void setRowChecked(int row, boolean checked) {
        setChecked(row, 0, checked);
    }

    public void checkAllRows() {
        for (int r = 0; r < getRowCount(); r++)
            setChecked(r, 0, true);
    }

    public int getCheckedRowCount() {
        int n = 0;
        for (int r = 0; r < getRowCount(); r++)
            if (isRowChecked(r))
                n++;
        return n;
    }

    public void addTableCheckListener(SQLAnyTableCheckListener l) {
        _listeners.add(l);
    }

    public void removeTableCheckListener(SQLAnyTableCheckListener l) {
        _listeners.remove(l);
    }
}
