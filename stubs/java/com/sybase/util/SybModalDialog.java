/*
 * Stand-in for the widget library's modal dialog base: a JDialog that is modal to its owner.
 */
package com.sybase.util;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

public class SybModalDialog extends JDialog
{
    public SybModalDialog( Dialog owner )
    {
        super( owner, true );
    }

    public SybModalDialog( Frame owner )
    {
        super( owner, true );
    }
}
