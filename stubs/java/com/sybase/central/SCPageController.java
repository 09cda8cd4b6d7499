/*
 * Stand-in for the console host's plug-in API: a page of a dialog, property sheet or wizard (the stand-in
 * framework's page controllers drive it).
 */
package com.sybase.central;

public interface SCPageController {
}
