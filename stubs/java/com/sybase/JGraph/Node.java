/*
 * Stand-in for the graph library's node: the object it shows (a table's properties).
 */
package com.sybase.JGraph;

public class Node {
    private final Object _userObject;

    Node(Object userObject) {
        _userObject = userObject;
    }

    public Object getUserObject() {
        return _userObject;
    }
}
