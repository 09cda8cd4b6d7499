/*
 * Stand-in for the console host's editor windows: keeps the help folder their Help buttons open.
 */
package com.sybase.central.editor;

public class SCEditor {
    static String _helpFolder;

    public static void setHelpFolder(String folder, String prefix, String suffix) {
        _helpFolder = folder;
    }
}
