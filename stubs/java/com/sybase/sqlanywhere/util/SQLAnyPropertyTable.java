/*
 * Stand-in for the plug-in framework's property table: a cell holding SQLAnyPropertyData is edited by
 * choosing its value among its options; each change is told to the listeners.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.util.ArrayList;
import javax.swing.*;

public class SQLAnyPropertyTable extends SQLAnyTable {
    private final ArrayList<SQLAnyPropertyTableChangeListener> _listeners = new ArrayList<SQLAnyPropertyTableChangeListener>();

    public SQLAnyPropertyTable(SQLAnyTableColumnInfo[] columns) {
        super(columns);
        final JComboBox<Object> combo = new JComboBox<Object>();
        combo.setRenderer(new SQLAnyList.Renderer());
        setRowHeight(Math.max(getRowHeight(), combo.getPreferredSize().height));
        setDefaultEditor(Object.class, new DefaultCellEditor(combo) {
            SQLAnyPropertyData _data;

            public Component getTableCellEditorComponent(JTable t, Object v, boolean sel, int row, int col) {
                _data = (SQLAnyPropertyData) v;
                combo.setModel(new DefaultComboBoxModel<Object>(_data.options));
                combo.setSelectedItem(_data.value);
                return combo;
            }

            public Object getCellEditorValue() {
                _data.value = combo.getSelectedItem();
                return _data;
            }
        });
    }

    public boolean isCellEditable(int row, int column) {
        return getValueAt(row, column) instanceof SQLAnyPropertyData;
    }

    public void setValueAt(Object value, int row, int column) {
        model().setValueAt(value, convertRowIndexToModel(row), column);
        for (SQLAnyPropertyTableChangeListener l : new ArrayList<SQLAnyPropertyTableChangeListener>(_listeners))
            l.valueChanged(new SQLAnyPropertyTableChangeEvent(this));
    }

    public void addPropertyTableChangeListener(SQLAnyPropertyTableChangeListener l) {
        _listeners.add(l);
    }

    public void removePropertyTableChangeListener(SQLAnyPropertyTableChangeListener l) {
        _listeners.remove(l);
    }
}
