/*
 * Stand-in for the error-reporting library's client: the program that tells the handler about itself.
 */
package com.welredex.errorreporting;

import javax.swing.JFrame;

public interface ExceptionHandlerClient
{
    boolean useGUI();

    JFrame getParent();

    String getDialogTitle();

    String getContactInformation();

    /** Name of the report file. */
    String getDefaultFileName();

    String getApplicationInformation();
}
