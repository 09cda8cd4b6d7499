/*
 * Stand-in for the console host's plug-in API: a dialog that shows the pages of a dialog controller.
 */
package com.sybase.central;

import javax.swing.JButton;
import javax.swing.JDialog;

public interface SCDialogSupport {
    void setDialogController(Object controller);

    void setTitle(String title);

    void setResizable(boolean resizable);

    void setModal(boolean modal);

    /** Whether the dialog has OK/Cancel (wizard: Back/Next/Finish/Cancel) buttons, or the pages their own. */
    void setStandardButtons(boolean standardButtons);

    void setHelpButton(boolean helpButton);

    /** Shows the dialog; true when it was closed with OK or Finish. */
    boolean render();

    void closeDialog(boolean ok);

    JDialog getJDialog();

    /** A standard button: 1 OK, 2 Cancel, 3 Help, 4 Apply. */
    JButton getStandardButtonById(int id);

    void releaseResources();
}
