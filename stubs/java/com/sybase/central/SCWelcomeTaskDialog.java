/*
 * Stand-in for the console host's plug-in API: a plug-in with tasks for the host's welcome panel (their
 * commands go to SCMenuExtender.onCommand).
 */
package com.sybase.central;

public interface SCWelcomeTaskDialog {
    SCTaskList getWelcomeTasks();
}
