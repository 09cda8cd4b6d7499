/*
 * Stand-in for the console host's plug-in API: an item that can be searched; it reports its hits and its end
 * to the viewer support.
 */
package com.sybase.central;

public interface SCSearch {
    boolean search(String text, int[] options, String[] context);
}
