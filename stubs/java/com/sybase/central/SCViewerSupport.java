/*
 * Stand-in for the console host's plug-in API: the host's services to a plug-in.
 */
package com.sybase.central;

public interface SCViewerSupport {
    /** The host's version as a number (500 for 5.0.0). */
    int getVersion();
}
