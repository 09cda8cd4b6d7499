/*
 * Stand-in for the console host's plug-in API: an item (fourth version).
 */
package com.sybase.central;

public interface SCItem4 extends SCItem2 {
}
