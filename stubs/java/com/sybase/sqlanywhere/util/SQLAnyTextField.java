/*
 * Stand-in for the plug-in framework's text field.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;
import javax.swing.JTextField;

public class SQLAnyTextField extends JTextField {
    public SQLAnyTextField() {
    }

    public SQLAnyTextField(String text) {
        super(text);
    }

    public SQLAnyTextField(int columns) {
        super(columns);
    }

    public void setPreferredWidth(int width) {
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }
}
