/*
 * Stand-in for the result set grid's event: a notification id (1 edit started, 2 insert started, 6 editing
 * ended, 12 SQL sent), the row, the SQL or the exception.
 */
package com.sybase.resultSetTable;

import java.util.EventObject;

public class ResultSetTableEvent extends EventObject {
    private final int _id, _row;
    private final String _sql;
    private final Exception _exception;

    public ResultSetTableEvent(Object source, int id, int row, String sql, Exception exception) {
        super(source);
        _id = id;
        _row = row;
        _sql = sql;
        _exception = exception;
    }

    public int getNotificationId() {
        return _id;
    }

    public int getRow() {
        return _row;
    }

    public String getSQL() {
        return _sql;
    }

    public Exception getException() {
        return _exception;
    }
}
