/*
 * Stand-in for the plug-in framework's listener of property table changes.
 */
package com.sybase.sqlanywhere.util;

public interface SQLAnyPropertyTableChangeListener {
    void valueChanged(SQLAnyPropertyTableChangeEvent e);
}
