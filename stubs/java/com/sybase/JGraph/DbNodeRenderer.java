/*
 * Stand-in for the graph library's maker of node views.
 */
package com.sybase.JGraph;

import java.awt.Component;

public class DbNodeRenderer {
    public Component getNodeRendererComponent(JGraph graph, Node node) {
        return new DbNodeComponent(node);
    }
}
