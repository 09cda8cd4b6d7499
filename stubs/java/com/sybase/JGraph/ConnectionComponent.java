/*
 * Stand-in for the graph library's view of a connection.
 */
package com.sybase.JGraph;

import javax.swing.JPopupMenu;

public interface ConnectionComponent {
    Connection getAssociatedConnection();

    /** Lets the view add its items to the popup menu about to show. */
    void setPopup(JPopupMenu popup);

    /** A double click on the connection. */
    void open();

    void destroy();
}
