/*
 * Stand-in for the console host's plug-in API: a plug-in that handles commands of tasks given to the host.
 */
package com.sybase.central;

import java.util.Enumeration;
import javax.swing.JFrame;

public interface SCMenuExtender {
    void onCommand(JFrame parent, int id, Enumeration items, Object info);
}
