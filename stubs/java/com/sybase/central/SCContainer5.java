/*
 * Stand-in for the console host's plug-in API: a container (fifth version).
 */
package com.sybase.central;

public interface SCContainer5 extends SCContainer, SCItem4 {
    SCMenu getContextMenu();
}
