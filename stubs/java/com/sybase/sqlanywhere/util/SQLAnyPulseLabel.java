/*
 * Stand-in for the plug-in framework's busy indicator: a label that steps through a pulse on each call.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.JLabel;

public class SQLAnyPulseLabel extends JLabel {
    private int _step;

    public SQLAnyPulseLabel() {
        clear();
    }

    public void nextImage() {
        _step = (_step + 1) % 8;
        setText("........".substring(0, _step + 1));
    }

    public void clear() {
        _step = -1;
        setText(" ");
    }
}
