/*
 * Stand-in for the plug-in framework's text area with its own scroll pane.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SQLAnyTextArea extends JTextArea {
    private JScrollPane _scrollPane;

    public SQLAnyTextArea() {
    }

    public SQLAnyTextArea(String text) {
        super(text);
    }

    public JScrollPane getScrollPane() {
        if (_scrollPane == null)
            _scrollPane = new JScrollPane(this);
        return _scrollPane;
    }
}
