/*
 * Stand-in for the graph library's table: name and columns.
 */
package com.sybase.JGraph;

public class DbTableProperties {
    private final String _name;
    final DbColumnProperties[] columns;

    public DbTableProperties(String name, DbColumnProperties[] columns) {
        _name = name;
        this.columns = columns;
    }

    public String getName() {
        return _name;
    }
}
