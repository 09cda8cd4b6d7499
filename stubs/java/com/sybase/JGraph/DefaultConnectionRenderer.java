/*
 * Stand-in for the graph library's maker of connection views.
 */
package com.sybase.JGraph;

import java.awt.Component;

public class DefaultConnectionRenderer {
    public ConnectionComponent getConnectionRendererComponent(Connection connection, Component origin, Component destination) {
        return new DefaultConnectionComponent(connection, origin, destination);
    }
}
