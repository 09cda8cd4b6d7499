/*
 * Stand-in for the logon library's callback: called when the user presses OK in the logon dialog; the
 * dialog closes when it answers true.
 */
package com.sybase.asa.logon;

import javax.swing.JDialog;

public interface LogonDialogClient
{
    boolean handleOK( JDialog dialog, LogonSource source );
}
