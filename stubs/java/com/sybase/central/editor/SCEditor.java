/*
 * Stand-in for the console host's editor windows (the stand-in console has none of its own).
 */
package com.sybase.central.editor;

public class SCEditor {
    /** The help folder of the editors' Help buttons. */
    public static void setHelpFolder(String folder, String prefix, String suffix) {
    }
}
