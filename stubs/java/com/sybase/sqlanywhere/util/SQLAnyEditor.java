/*
 * Stand-in for the plug-in framework's SQL editor: a text pane with its own scroll pane.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Font;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class SQLAnyEditor extends JTextPane {
    private JScrollPane _scrollPane;

    public SQLAnyEditor() {
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    }

    public JScrollPane getScrollPane() {
        if (_scrollPane == null)
            _scrollPane = new JScrollPane(this);
        return _scrollPane;
    }

    public void destroy() {
        setText("");
    }
}
