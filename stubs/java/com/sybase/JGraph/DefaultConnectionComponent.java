/*
 * Stand-in for the graph library's view of a connection: the line from the origin node's view to the
 * destination node's view (the graph paints it and hands it the clicks near the line).
 */
package com.sybase.JGraph;

import java.awt.*;
import java.awt.geom.Line2D;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public class DefaultConnectionComponent extends JComponent implements ConnectionComponent {
    private Connection _connection;
    private final Component _origin, _destination;

    public DefaultConnectionComponent(Connection connection, Component origin, Component destination) {
        _connection = connection;
        _origin = origin;
        _destination = destination;
    }

    public Connection getAssociatedConnection() {
        return _connection;
    }

    Line2D line() {
        Rectangle a = _origin.getBounds(), b = _destination.getBounds();
        return new Line2D.Double(a.getCenterX(), a.getCenterY(), b.getCenterX(), b.getCenterY());
    }

    /** The line with a dot at the origin (the foreign key's table) and the name at its middle. */
    void paintLine(Graphics2D g) {
        Line2D l = line();
        g.draw(l);
        Rectangle a = _origin.getBounds();
        double t = Math.min(1, Math.max(0.0, (a.width / 2.0 + 4) / Math.max(1, l.getP1().distance(l.getP2()))));
        g.fillOval((int) (l.getX1() + (l.getX2() - l.getX1()) * t) - 4, (int) (l.getY1() + (l.getY2() - l.getY1()) * t) - 4, 8, 8);
        g.drawString(_connection.name == null ? "" : _connection.name, (int) (l.getX1() + l.getX2()) / 2, (int) (l.getY1() + l.getY2()) / 2);
    }

    public void setPopup(JPopupMenu popup) {
    }

    public void open() {
    }

    public void destroy() {
        _connection = null;
    }
}
