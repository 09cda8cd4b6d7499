/*
 * Stand-in for the server database plug-in's table object (handed over when one of its tables is dropped or
 * pasted here): name, columns, primary key.
 */
package com.sybase.sqlanywhere.db;

public class DBTable {
    /** A primary key: its columns. */
    public static class PrimaryKey {
        private final DBColumn[] _columns;

        public PrimaryKey(DBColumn[] columns) {
            _columns = columns;
        }

        public DBColumn[] getColumns() { return _columns; }
    }

    private final String _name;
    private final DBColumn[] _columns;
    private final PrimaryKey _primaryKey;

    public DBTable(String name, DBColumn[] columns, DBColumn[] primaryKeyColumns) {
        _name = name;
        _columns = columns;
        _primaryKey = new PrimaryKey(primaryKeyColumns);
    }

    public String getName() { return _name; }
    public DBColumn[] getColumns() { return _columns; }
    public PrimaryKey getPrimaryKey() { return _primaryKey; }
}
