/*
 * Stand-in for the plug-in framework's printing notice: a small window shown while a diagram prints (the
 * printing closes it).
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.JGraph.JGraph;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class PrintingDialog {
    public static JDialog create(JFrame parent, String title, JGraph graph) {
        JDialog d = new JDialog(parent, title);
        JLabel l = new JLabel("Printing " + title + "...");
        l.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
        d.add(l);
        d.pack();
        d.setLocationRelativeTo(parent);
        return d;
    }
}
