/*
 * Stand-in for the graph library's diagram panel: shows a model's table nodes (placed in rows, movable by
 * dragging) and the lines of its connections, popup menus, the node positions as XML, and printing.
 */
package com.sybase.JGraph;

import com.sybase.util.SybMenuItem;
import java.awt.*;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import javax.swing.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class JGraph extends JPanel {
    private DefaultModel _model;
    private DbNodeRenderer _nodeRenderer = new DbNodeRenderer();
    private DefaultConnectionRenderer _connectionRenderer = new DefaultConnectionRenderer();
    private final LinkedHashMap<Node, Component> _nodes = new LinkedHashMap<Node, Component>();
    private final LinkedHashMap<Connection, ConnectionComponent> _connections = new LinkedHashMap<Connection, ConnectionComponent>();
    private SybMenuItem[] _boundItems = new SybMenuItem[0];

    /** Editable: whether nodes may be added or removed in the diagram (the stand-in offers neither). */
    public JGraph(boolean editable) {
        super(null);
        setBackground(Color.WHITE);
        MouseAdapter m = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            public void mouseClicked(MouseEvent e) {
                ConnectionComponent c = connectionAt(e.getPoint());
                if (c != null && e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
                    c.open();
            }
        };
        addMouseListener(m);
    }

    static void trimSeparators(JPopupMenu p) {
        while (p.getComponentCount() > 0 && p.getComponent(0) instanceof JSeparator)
            p.remove(0);
    }

    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        JPopupMenu p = new JPopupMenu();
        ConnectionComponent c = connectionAt(e.getPoint());
        if (c != null)
            c.setPopup(p);
        else
            for (SybMenuItem mi : _boundItems)
                p.add(mi);
        trimSeparators(p);
        if (p.getComponentCount() > 0)
            p.show(this, e.getX(), e.getY());
    }

    private ConnectionComponent connectionAt(Point p) {
        for (ConnectionComponent c : _connections.values())
            if (c instanceof DefaultConnectionComponent && ((DefaultConnectionComponent) c).line().ptSegDist(p) < 4)
                return c;
        return null;
    }

    public void setModel(DefaultModel model) {
        _model = model;
        model.graph = this;
        cleared();
        for (Node n : model.nodes.values())
            added(n);
        for (Connection c : model.connections)
            added(c);
    }

    /** The model got a node: its view goes to the next place of a row. */
    void added(Node n) {
        Component c = _nodeRenderer.getNodeRendererComponent(this, n);
        c.setSize(c.getPreferredSize());
        int x = 20, y = 20, rowHeight = 0;
        for (Component o : _nodes.values()) {
            x = o.getX() + o.getWidth() + 80;
            y = o.getY();
            rowHeight = Math.max(rowHeight, o.getHeight());
            if (x > 800) {
                x = 20;
                y += rowHeight + 40;
                rowHeight = 0;
            }
        }
        c.setLocation(x, y);
        _nodes.put(n, c);
        add(c);
        revalidate();
        repaint();
    }

    void added(Connection c) {
        Component a = _nodes.get(c.origin), b = _nodes.get(c.destination);
        if (a != null && b != null)
            _connections.put(c, _connectionRenderer.getConnectionRendererComponent(c, a, b));
        repaint();
    }

    void cleared() {
        for (Component c : _nodes.values())
            if (c instanceof DbNodeComponent)
                ((DbNodeComponent) c).destroy();
        for (ConnectionComponent c : _connections.values())
            c.destroy();
        _nodes.clear();
        _connections.clear();
        removeAll();
        repaint();
    }

    public void setNodeRenderer(DbNodeRenderer renderer) {
        _nodeRenderer = renderer;
    }

    public void setConnectionRenderer(DefaultConnectionRenderer renderer) {
        _connectionRenderer = renderer;
    }

    /** Menu items of the diagram's popup menu. */
    public void setBoundPopupMenuItems(SybMenuItem[] items) {
        _boundItems = items;
    }



    /** See the constructor. */
    public void setEditable(boolean editable) {
    }

    public Dimension getPreferredSize() {
        Rectangle r = new Rectangle();
        for (Component c : getComponents())
            r = r.union(c.getBounds());
        return new Dimension(r.x + r.width + 20, r.y + r.height + 20);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(getForeground());
        for (ConnectionComponent c : _connections.values())
            if (c instanceof DefaultConnectionComponent)
                ((DefaultConnectionComponent) c).paintLine((Graphics2D) g);
    }

    /** The node positions: <layout><node name="..." x="..." y="..."/>...</layout>. */
    public String getNodeLayout() throws ParserConfigurationException, TransformerException {
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = d.createElement("layout");
        d.appendChild(root);
        for (java.util.Map.Entry<Node, Component> e : _nodes.entrySet()) {
            Element n = d.createElement("node");
            n.setAttribute("name", ((DbTableProperties) e.getKey().getUserObject()).getName());
            n.setAttribute("x", String.valueOf(e.getValue().getX()));
            n.setAttribute("y", String.valueOf(e.getValue().getY()));
            root.appendChild(n);
        }
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    /** Moves the nodes named in the layout to their positions (nothing when there is none). */
    public void setNodeLayout(String xml) throws java.io.IOException, ParserConfigurationException, SAXException {
        if (xml == null || _model == null)
            return;
        NodeList l = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(xml))).getElementsByTagName("node");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            Component c = _nodes.get(_model.getNode(e.getAttribute("name")));
            if (c != null)
                c.setLocation(Integer.parseInt(e.getAttribute("x")), Integer.parseInt(e.getAttribute("y")));
        }
        revalidate();
        repaint();
    }

    /** Prints the diagram on one page (scaled to fit), showing the notice window while it prints. */
    public void print(JFrame parent, String title, Object notice) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(title);
        job.setPrintable((g, format, page) -> {
            if (page > 0)
                return java.awt.print.Printable.NO_SUCH_PAGE;
            Dimension d = getPreferredSize();
            double s = Math.min(1, Math.min(format.getImageableWidth() / d.width, format.getImageableHeight() / d.height));
            Graphics2D g2 = (Graphics2D) g;
            g2.translate(format.getImageableX(), format.getImageableY());
            g2.scale(s, s);
            printAll(g2);
            return java.awt.print.Printable.PAGE_EXISTS;
        });
        try {
            if (!job.printDialog())
                return;
            if (notice instanceof Window)
                ((Window) notice).setVisible(true);
            job.print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(parent, e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
        } finally {
            if (notice instanceof Window)
                ((Window) notice).dispose();
        }
    }

    public void destroy() {
        cleared();
        if (_model != null)
            _model.graph = null;
        _model = null;
    }
}
