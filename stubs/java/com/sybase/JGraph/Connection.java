/*
 * Stand-in for the graph library's connection: a named line from one node to another.
 */
package com.sybase.JGraph;

public class Connection {
    final Node origin, destination;
    final String name;

    Connection(Node origin, Node destination, String name) {
        this.origin = origin;
        this.destination = destination;
        this.name = name;
    }

    public Node getOrigin() {
        return origin;
    }
}
