/*
 * Stand-in for the graph library's table column: name, data type, whether it is in the primary key.
 */
package com.sybase.JGraph;

public class DbColumnProperties {
    final String name, type;
    final boolean primaryKey;

    public DbColumnProperties(String name, String type, boolean primaryKey) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
    }
}
