/*
 * Stand-in for the console host's plug-in API: an option of a search (the stand-in host offers none).
 */
package com.sybase.central;

public class SCSearchOption {
}
