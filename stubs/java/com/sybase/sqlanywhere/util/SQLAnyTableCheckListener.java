/*
 * Stand-in for the plug-in framework's listener of check table switches.
 */
package com.sybase.sqlanywhere.util;

public interface SQLAnyTableCheckListener {
    void valueChanged(SQLAnyTableCheckEvent e);
}
