/*
 * Stand-in for the console host's plug-in API: a task (a link that runs a command).
 */
package com.sybase.central;

import javax.swing.Icon;

public interface SCTaskItem {
    int getId();

    String getText();

    Icon getIcon();
}
