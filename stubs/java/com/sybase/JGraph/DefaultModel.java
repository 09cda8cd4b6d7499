/*
 * Stand-in for the graph library's model: the table nodes (by name) and their connections; the graph
 * showing it follows its changes.
 */
package com.sybase.JGraph;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DefaultModel {
    final LinkedHashMap<String, Node> nodes = new LinkedHashMap<String, Node>();
    final ArrayList<Connection> connections = new ArrayList<Connection>();
    JGraph graph;

    public Node addNode(DbTableProperties table) {
        Node n = new Node(table);
        nodes.put(table.getName(), n);
        if (graph != null)
            graph.added(n);
        return n;
    }

    public Node getNode(String name) {
        return nodes.get(name);
    }

    public Connection addConnection(Node origin, Node destination, String name) {
        Connection c = new Connection(origin, destination, name);
        connections.add(c);
        if (graph != null)
            graph.added(c);
        return c;
    }

    public void clear() {
        nodes.clear();
        connections.clear();
        if (graph != null)
            graph.cleared();
    }

    public void destroy() {
        clear();
        graph = null;
    }
}
