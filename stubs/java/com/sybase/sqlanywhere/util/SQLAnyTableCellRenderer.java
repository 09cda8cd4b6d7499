/*
 * Stand-in for the plug-in framework's table cell renderer: a check box for Boolean columns, else the
 * cell's icon and text (numbers at the right).
 */
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SQLAnyTableCellRenderer extends DefaultTableCellRenderer {
    private final Class<?> _class;

    public SQLAnyTableCellRenderer(Class<?> c) {
        this(null, c);
    }

    public SQLAnyTableCellRenderer(Object table, Class<?> c) {
        _class = c;
        if (Number.class.isAssignableFrom(c))
            setHorizontalAlignment(RIGHT);
    }

    public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean focus, int row, int col) {
        if (_class == Boolean.class)
            return t.getDefaultRenderer(Boolean.class).getTableCellRendererComponent(t, v, sel, focus, row, col);
        super.getTableCellRendererComponent(t, SQLAnyTable.text(v), sel, focus, row, col);
        setIcon(v instanceof SQLAnyIconable ? ((SQLAnyIconable) v).getIcon() : null);
        return this;
    }
}
