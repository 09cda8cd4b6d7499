/*
 * Stand-in for the console host's plug-in API: an item (second version).
 */
package com.sybase.central;

public interface SCItem2 extends SCItem {
}
