/*
 * Stand-in for the plug-in framework's batched table: rows are added, changed and removed at once, and the
 * table keeps the net additions, modifications and deletions by key until they are cleared.
 */
package com.sybase.sqlanywhere.util;

import java.util.Collection;
import java.util.LinkedHashMap;

public class SQLAnyBatchedTable extends SQLAnyTable {
    private final LinkedHashMap<Object, Object> _added = new LinkedHashMap<Object, Object>(),
        _modified = new LinkedHashMap<Object, Object>(), _deleted = new LinkedHashMap<Object, Object>();

    public SQLAnyBatchedTable(boolean sorted, String[] columnNames) {
        super(columnNames);
        if (sorted)
            setSortColumn(0);
    }

    public void addBatchedAddition(Object key, Object data, Object[] row) {
        addRow(row);
        if (_deleted.remove(key) != null)
            _modified.put(key, data);
        else
            _added.put(key, data);
    }

    public void addBatchedModification(Object key, Object data, int row, Object[] values) {
        for (int c = 0; c < values.length; c++)
            setValueAt(values[c], row, c);
        (_added.containsKey(key) ? _added : _modified).put(key, data);
    }

    public void addBatchedDeletion(Object key, Object data, int row) {
        removeRow(row);
        _modified.remove(key);
        if (_added.remove(key) == null)
            _deleted.put(key, data);
    }

    public Collection<Object> getBatchedAdditions() {
        return _added.values();
    }

    public Collection<Object> getBatchedModifications() {
        return _modified.values();
    }

    public Collection<Object> getBatchedDeletions() {
        return _deleted.values();
    }

    public void clearBatchedChanges() {
        _added.clear();
        _modified.clear();
        _deleted.clear();
    }
}
