/*
 * Stand-in for the plug-in framework's table model: rows of cell values that the user does not edit.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.table.DefaultTableModel;

public class SQLAnyTableModel extends DefaultTableModel {
    Class<?>[] _classes;

    public SQLAnyTableModel(String[] columnNames, int rowCount) {
        super(columnNames, rowCount);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public Class<?> getColumnClass(int column) {
        return _classes != null && column < _classes.length ? _classes[column] : Object.class;
    }
}
