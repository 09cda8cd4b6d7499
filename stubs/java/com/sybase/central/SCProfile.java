/*
 * Stand-in for the console host's plug-in API: the plug-in's saved settings.
 */
package com.sybase.central;

public interface SCProfile {
    /** The saved value, or null. */
    String readString(String key);

    void writeString(String key, String value);
}
