/*
 * Stand-in for the plug-in framework's grid bag panel in a titled frame.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.BorderFactory;

public class SQLAnyGroupBoxGridBagPanel extends SQLAnyGridBagPanel {
    public SQLAnyGroupBoxGridBagPanel(String title) {
        setBorder(BorderFactory.createTitledBorder(title));
    }
}
