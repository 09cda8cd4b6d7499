/*
 * Stand-in for the console host's plug-in API: a titled list of tasks.
 */
package com.sybase.central;

public interface SCTaskList {
    String getTitle();

    SCTaskItem[] getTasks();

    boolean isExpanded();
}
