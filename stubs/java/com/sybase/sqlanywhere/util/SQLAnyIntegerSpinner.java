/*
 * Stand-in for the plug-in framework's integer spinner: a value between a minimum and a maximum.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class SQLAnyIntegerSpinner extends JSpinner {
    public SQLAnyIntegerSpinner(int value, int min, int max) {
        super(new SpinnerNumberModel(value, min, max, 1));
        setEditor(new JSpinner.NumberEditor(this, "#"));
    }

    /** The value as a number or its text. */
    public SQLAnyIntegerSpinner(Object value, int min, int max) {
        this(Integer.parseInt(value.toString().trim()), min, max);
    }

    public int getIntValue() {
        return ((Number) getValue()).intValue();
    }

    public JFormattedTextField getTextField() {
        return ((JSpinner.DefaultEditor) getEditor()).getTextField();
    }
}
