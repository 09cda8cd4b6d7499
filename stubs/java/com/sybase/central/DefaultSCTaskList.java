/*
 * Stand-in for the console host's plug-in API: a titled list of tasks, expanded or not.
 */
package com.sybase.central;

public class DefaultSCTaskList implements SCTaskList {
    private final String _title;
    private final SCTaskItem[] _tasks;
    private boolean _expanded;

    public DefaultSCTaskList(String title, SCTaskItem[] tasks, Object info, boolean expanded) {
        _title = title;
        _tasks = tasks;
        _expanded = expanded;
    }

    public String getTitle() {
        return _title;
    }

    public SCTaskItem[] getTasks() {
        return _tasks;
    }

    public boolean isExpanded() {
        return _expanded;
    }

    public void setInitiallyExpanded(boolean expanded) {
        _expanded = expanded;
    }
}
