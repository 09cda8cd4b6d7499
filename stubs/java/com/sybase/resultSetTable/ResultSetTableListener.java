/*
 * Stand-in for the result set grid's listener: asked to apply an edited or new row, to delete or to cancel,
 * and told of errors, state changes and selection changes.
 */
package com.sybase.resultSetTable;

import javax.swing.event.ListSelectionEvent;

public interface ResultSetTableListener {
    boolean exception(ResultSetTableEvent e);

    /** The edited row is finished: the listener calls update(row), cancelChanges() or resumeUpdate(). */
    boolean update(ResultSetTableEvent e);

    /** The new row is finished: the listener calls insert(), cancelChanges() or resumeInsertion(). */
    boolean insert(ResultSetTableEvent e);

    /** The Delete key: the listener calls deleteRows() when it agrees. */
    boolean delete(ResultSetTableEvent e);

    /** The Escape key while editing. */
    boolean cancel(ResultSetTableEvent e);

    void notify(ResultSetTableEvent e);

    void selectionChanged(ListSelectionEvent e);
}
