/*
 * Stand-in for the plug-in framework's property table cell value: a value chosen among options.
 */
package com.sybase.sqlanywhere.util;

public class SQLAnyPropertyData {
    public Object value;
    public Object[] options;

    public SQLAnyPropertyData(int type, Object value, Object[] options) {
        this.value = value;
        this.options = options;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
