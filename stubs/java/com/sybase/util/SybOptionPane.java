/*
 * Stand-in for the widget library's option pane: JOptionPane, plus an option dialog whose options are
 * buttons (the answer is the index of the pressed button, -1 when closed).
 */
package com.sybase.util;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class SybOptionPane extends JOptionPane
{
    /** The "unused" argument has no effect in the stand-in. */
    public static int showOptionDialog( Component parent, Object message, String title, int optionType,
                                        int messageType, Icon icon, SybButton[] options, Object unused,
                                        SybButton initialOption )
    {
        JOptionPane pane = new JOptionPane( message, messageType, optionType, icon, options, initialOption );
        for (SybButton b : options)
            b.addActionListener( e -> pane.setValue( b ) );
        JDialog dialog = pane.createDialog( parent, title );
        dialog.setVisible( true );
        dialog.dispose();
        for (int i = 0; i < options.length; i++)
            if (options[i] == pane.getValue())
                return i;
        return -1;
    }
}
