/*
 * Shows modal message dialogs through SybOptionPane, each titled with a string looked up in the
 * "GeneralResources" resources. Errors use title key "27"; warning confirmations and information
 * messages both use key "01".
 */
package welredex.ml.monitor;

import com.sybase.util.SybOptionPane;

import java.awt.Component;

import javax.swing.JOptionPane;

class MessageBox
{
    static void showError(Component parent, String message)
    {
        String title = Resources.getResources("GeneralResources").getMLString("27");
        SybOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    static boolean showWarningConfirmation(Component parent, String message)
    {
        String title = Resources.getResources("GeneralResources").getMLString("01");
        int ans = SybOptionPane.showConfirmDialog(parent, message, title,
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.WARNING_MESSAGE);
        // Only a Yes answer gives true; No and any other result give false.
        return ans == JOptionPane.YES_OPTION;
    }

    static void showInformation(Component parent, String message)
    {
        String title = Resources.getResources("GeneralResources").getMLString("01");
        SybOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
