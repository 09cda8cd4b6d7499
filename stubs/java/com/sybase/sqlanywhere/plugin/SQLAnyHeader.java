/*
 * Stand-in for the plug-in framework's details list column: heading, tool tip, the column id that the items'
 * getDisplayName(int) answers, width, right alignment.
 */
package com.sybase.sqlanywhere.plugin;

public class SQLAnyHeader {
    final String title, toolTip;
    final int id, width;
    final boolean right;

    public SQLAnyHeader(String title, String toolTip, int id, int width) {
        this(title, toolTip, id, width, false);
    }

    public SQLAnyHeader(String title, String toolTip, int id, int width, boolean rightAligned) {
        this.title = title;
        this.toolTip = toolTip;
        this.id = id;
        this.width = width;
        this.right = rightAligned;
    }
}
