/*
 * Stand-in for the console host's plug-in API: the loader of plug-ins.
 */
package com.sybase.central;

public interface SCProviderLoader {
}
