/*
 * Stand-in for the widget library's clipboard helper: reads and writes a clipboard, answering null/false
 * while another program holds it.
 */
package com.sybase.util;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

public class ClipboardManager
{
    public Transferable contents;

    public static ClipboardManager getContents( Clipboard clipboard )
    {
        try {
            ClipboardManager m = new ClipboardManager();
            m.contents = clipboard.getContents( null );
            return m;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public static boolean setContents( Clipboard clipboard, Transferable contents, ClipboardOwner owner )
    {
        try {
            clipboard.setContents( contents, owner );
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
