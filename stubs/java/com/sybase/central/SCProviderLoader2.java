/*
 * Stand-in for the console host's plug-in API: the loader of plug-ins, which knows their folders.
 */
package com.sybase.central;

public interface SCProviderLoader2 extends SCProviderLoader {
    /** The folder the plug-in of that id was loaded from. */
    String getProviderDirectory(String id);
}
