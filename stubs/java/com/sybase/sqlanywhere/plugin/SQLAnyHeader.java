/*
 * Stand-in for the plug-in framework's details list column: heading, the column id that the items'
 * getDisplayName(int) answers, width, right alignment (the stand-in shows no tool tip).
 */
package com.sybase.sqlanywhere.plugin;

public class SQLAnyHeader {
    final String title;
    final int id, width;
    final boolean right;

    public SQLAnyHeader(String title, String toolTip, int id, int width) {
        this(title, toolTip, id, width, false);
    }

    public SQLAnyHeader(String title, String toolTip, int id, int width, boolean rightAligned) {
        this.title = title;
        this.id = id;
        this.width = width;
        this.right = rightAligned;
    }
}
