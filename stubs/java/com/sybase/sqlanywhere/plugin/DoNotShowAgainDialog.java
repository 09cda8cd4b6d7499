/*
 * Stand-in for the plug-in framework's confirmation with a "Do not show this again" box: the answer is yes
 * without asking once the box was ticked (the profile's Y/N preference of the key turns N).
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCProfile;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class DoNotShowAgainDialog {
    /** Yes or no (the flags choose the look of the original dialog and are not used by the stand-in). */
    public static boolean showDialog(JFrame parent, String question, SCProfile profile, String key, boolean a, boolean b,
                                     boolean c, boolean d) {
        return Boolean.TRUE.equals(ask(parent, question, profile, key, JOptionPane.YES_NO_OPTION));
    }

    /** Yes, no or null for cancel. */
    public static Boolean showDialog(JFrame parent, String question, SCProfile profile, String key, boolean a, boolean b,
                                     boolean c, boolean d, boolean withCancel) {
        return ask(parent, question, profile, key, withCancel ? JOptionPane.YES_NO_CANCEL_OPTION : JOptionPane.YES_NO_OPTION);
    }

    private static Boolean ask(JFrame parent, String question, SCProfile profile, String key, int options) {
        if (!SQLAnySupport.getBooleanPreference(profile, key, true))
            return Boolean.TRUE;
        JCheckBox box = new JCheckBox("Do not show this again");
        int a = JOptionPane.showConfirmDialog(parent, new Object[] { question, box }, parent == null ? "" : parent.getTitle(),
                                              options, JOptionPane.QUESTION_MESSAGE);
        if (a == JOptionPane.YES_OPTION && box.isSelected())
            SQLAnySupport.setBooleanPreference(profile, key, false);
        return a == JOptionPane.YES_OPTION ? Boolean.TRUE : a == JOptionPane.NO_OPTION ? Boolean.FALSE : null;
    }
}
