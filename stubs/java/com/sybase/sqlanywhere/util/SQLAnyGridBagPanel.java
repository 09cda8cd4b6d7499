/*
 * Stand-in for the plug-in framework's grid bag panel: adds components with their grid bag constraints.
 */
package com.sybase.sqlanywhere.util;

import java.awt.*;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SQLAnyGridBagPanel extends JPanel {
    public SQLAnyGridBagPanel() {
        this(SQLAnyPanelConstants.INSETS);
    }

    public SQLAnyGridBagPanel(Insets margin) {
        super(new GridBagLayout());
        setBorder(BorderFactory.createEmptyBorder(margin.top, margin.left, margin.bottom, margin.right));
    }

    public void add(Component c, int x, int y, int w, int h, double wx, double wy, int anchor, int fill, Insets insets) {
        add(c, x, y, w, h, wx, wy, anchor, fill, insets, 0, 0);
    }

    public void add(Component c, int x, int y, int w, int h, double wx, double wy, int anchor, int fill, Insets insets,
                    int padx, int pady) {
        add(c, new GridBagConstraints(x, y, w, h, wx, wy, anchor, fill, insets, padx, pady));
    }

    /** The page name of a panel used as a property page. */
    public String getDisplayName() {
        return getName();
    }
}
