/*
 * Stand-in for the graph library's view of a table node: a box with the table name and its columns (primary
 * key columns marked); it can be dragged, opened by a double click, and has a popup menu.
 */
package com.sybase.JGraph;

import java.awt.*;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.*;

public class DbNodeComponent extends JComponent {
    private Node _node;
    private Point _grab;

    public DbNodeComponent(Node node) {
        _node = node;
        setFont(UIManager.getFont("Label.font"));
        MouseAdapter m = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                _grab = e.getPoint();
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            public void mouseDragged(MouseEvent e) {
                if (_grab != null && SwingUtilities.isLeftMouseButton(e)) {
                    setLocation(Math.max(0, getX() + e.getX() - _grab.x), Math.max(0, getY() + e.getY() - _grab.y));
                    getParent().repaint();
                }
            }

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
                    open();
            }
        };
        addMouseListener(m);
        addMouseMotionListener(m);
    }

    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        JPopupMenu p = new JPopupMenu();
        setPopup(p);
        JGraph.trimSeparators(p);
        if (p.getComponentCount() > 0)
            p.show(this, e.getX(), e.getY());
    }

    public Node getAssociatedNode() {
        return _node;
    }

    /** Lets the view add its items to the popup menu about to show. */
    public void setPopup(JPopupMenu popup) {
    }

    /** A double click on the node. */
    public void open() {
    }

    public void destroy() {
        _node = null;
    }

    private DbTableProperties table() {
        return (DbTableProperties) _node.getUserObject();
    }

    public Dimension getPreferredSize() {
        FontMetrics fm = getFontMetrics(getFont());
        int w = fm.stringWidth(table().getName()) + 16;
        for (DbColumnProperties c : table().columns)
            w = Math.max(w, fm.stringWidth("* " + c.name + "  " + c.type) + 16);
        return new Dimension(w, fm.getHeight() * (table().columns.length + 1) + 12);
    }

    protected void paintComponent(Graphics g) {
        if (_node == null)
            return;
        FontMetrics fm = g.getFontMetrics(getFont());
        int h = fm.getHeight(), y = h + 4;
        g.setColor(UIManager.getColor("Panel.background"));
        g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
        g.setColor(UIManager.getColor("Label.foreground"));
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        g.setFont(getFont().deriveFont(Font.BOLD));
        g.drawString(table().getName(), 8, y - 4 - fm.getDescent());
        g.drawLine(0, y, getWidth(), y);
        g.setFont(getFont());
        for (DbColumnProperties c : table().columns) {
            y += h;
            g.drawString((c.primaryKey ? "* " : "  ") + c.name + "  " + c.type, 8, y - fm.getDescent());
        }
    }
}
