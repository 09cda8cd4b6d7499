/*
 * Stand-in for the plug-in framework's table column description: heading, tool tip, value class.
 */
package com.sybase.sqlanywhere.util;

public class SQLAnyTableColumnInfo {
    String name, toolTip;
    Class<?> valueClass;

    public SQLAnyTableColumnInfo(String name, String toolTip) {
        this(name, toolTip, Object.class);
    }

    public SQLAnyTableColumnInfo(String name, String toolTip, Class<?> valueClass) {
        this.name = name;
        this.toolTip = toolTip;
        this.valueClass = valueClass;
    }
}
