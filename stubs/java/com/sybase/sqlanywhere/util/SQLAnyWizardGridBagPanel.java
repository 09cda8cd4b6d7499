/*
 * Stand-in for the plug-in framework's wizard panel with an image at its left.
 */
package com.sybase.sqlanywhere.util;

import java.awt.GridBagConstraints;
import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class SQLAnyWizardGridBagPanel extends SQLAnyGridBagPanel {
    public SQLAnyWizardGridBagPanel(Image image) {
        add(new JLabel(new ImageIcon(image)), 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS);
    }
}
