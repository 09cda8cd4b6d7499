/*
 * Stand-in for the result set grid: shows the rows of a table's result set, lets the user edit a row or add
 * one, and updates, inserts and deletes rows of that table through JDBC (rows are found by their primary key,
 * else by all their old values). The listener decides when an edit is applied.
 */
package com.sybase.resultSetTable;

import com.sybase.util.SybRowHeader;
import java.awt.*;
import java.awt.datatransfer.StringSelection;
import java.awt.event.*;
import java.sql.*;
import java.util.ArrayList;
import javax.swing.*;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;

public class ResultSetTable extends JPanel {
    private final ArrayList<ResultSetTableListener> _listeners = new ArrayList<ResultSetTableListener>();
    private final ArrayList<Object[]> _rows = new ArrayList<Object[]>();
    private final JTable _grid = new JTable();
    private final JScrollPane _scroll = new JScrollPane(_grid);
    private Connection _connection;
    private ResultSet _resultSet;
    private String _table;
    private String[] _names = new String[0];
    private int[] _types;
    private boolean[] _key;
    private int _maxRows = -1, _editRow = -1;
    private boolean _inserting;
    private Object[] _before;

    private final AbstractTableModel _model = new AbstractTableModel() {
        public int getRowCount() {
            return _rows.size();
        }

        public int getColumnCount() {
            return _names.length;
        }

        public String getColumnName(int c) {
            return _names[c];
        }

        public Object getValueAt(int r, int c) {
            return _rows.get(r)[c];
        }

        public boolean isCellEditable(int r, int c) {
            return r == _editRow;
        }

        public void setValueAt(Object v, int r, int c) {
            boolean text = _types[c] == Types.CHAR || _types[c] == Types.VARCHAR || _types[c] == Types.LONGVARCHAR;
            _rows.get(r)[c] = "".equals(v) && !text ? null : v;
        }
    };

    public ResultSetTable() {
        super(new BorderLayout());
        _grid.setModel(_model);
        _grid.setFillsViewportHeight(true);
        _grid.getSelectionModel().addListSelectionListener(e -> {
            for (ResultSetTableListener l : listeners())
                l.selectionChanged(new ListSelectionEvent(this, e.getFirstIndex(), e.getLastIndex(), e.getValueIsAdjusting()));
            if (!e.getValueIsAdjusting() && _editRow >= 0 && _grid.getSelectedRow() != _editRow)
                SwingUtilities.invokeLater(this::finishEditing);
        });
        _grid.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE && _editRow >= 0)
                    fire(4);
                else if (e.getKeyCode() == KeyEvent.VK_DELETE && _editRow < 0 && _grid.getSelectedRow() >= 0)
                    fire(3);
            }
        });
        add(_scroll);
    }

    private ArrayList<ResultSetTableListener> listeners() {
        return new ArrayList<ResultSetTableListener>(_listeners);
    }

    /** Asks the listeners: 0 exception, 1 update, 2 insert, 3 delete, 4 cancel. */
    private boolean fire(int what) {
        boolean handled = false;
        ResultSetTableEvent e = new ResultSetTableEvent(this, 0, _editRow, null, null);
        for (ResultSetTableListener l : listeners())
            handled |= what == 1 ? l.update(e) : what == 2 ? l.insert(e) : what == 3 ? l.delete(e) : l.cancel(e);
        return handled;
    }

    private void notifyListeners(int id, String sql, Exception ex) {
        ResultSetTableEvent e = new ResultSetTableEvent(this, id, _editRow, sql, ex);
        for (ResultSetTableListener l : listeners()) {
            if (ex != null)
                l.exception(e);
            else
                l.notify(e);
        }
    }

    public void addResultSetTableListener(ResultSetTableListener l) {
        _listeners.add(l);
    }

    public void removeResultSetTableListener(ResultSetTableListener l) {
        _listeners.remove(l);
    }

    public void setMaximumRows(int maxRows) {
        _maxRows = maxRows;
    }

    /** Shows the rows of the result set of the owner's table (read up to the maximum, -1 for all). */
    public void setResultSet(Connection connection, ResultSet rs, String owner, String table) {
        _connection = connection;
        _resultSet = rs;
        _table = quote(owner) + "." + quote(table);
        _rows.clear();
        _editRow = -1;
        try {
            ResultSetMetaData md = rs.getMetaData();
            _names = new String[md.getColumnCount()];
            _types = new int[_names.length];
            _key = new boolean[_names.length];
            for (int i = 0; i < _names.length; i++) {
                _names[i] = md.getColumnName(i + 1);
                _types[i] = md.getColumnType(i + 1);
            }
            boolean anyKey = false;
            try (ResultSet k = connection.getMetaData().getPrimaryKeys(null, null, table)) {
                while (k.next())
                    for (int i = 0; i < _names.length; i++)
                        if (_names[i].equalsIgnoreCase(k.getString("COLUMN_NAME")))
                            anyKey = _key[i] = true;
            }
            for (int i = 0; i < _names.length && !anyKey; i++)
                _key[i] = _types[i] != Types.BLOB && _types[i] != Types.CLOB && _types[i] != Types.LONGVARBINARY;
            while ((_maxRows < 0 || _rows.size() < _maxRows) && rs.next()) {
                Object[] row = new Object[_names.length];
                for (int i = 0; i < row.length; i++)
                    row[i] = rs.getObject(i + 1);
                _rows.add(row);
            }
        } catch (SQLException e) {
            notifyListeners(0, null, e);
        }
        _model.fireTableStructureChanged();
    }

    public ResultSet getResultSet() {
        return _resultSet;
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    public boolean isEditable() {
        return true;
    }

    /** Whether the rows belong to a table that can be changed. */
    public boolean isDataEditable() {
        return _table != null;
    }

    public int getSelectedRow() {
        return _grid.getSelectedRow();
    }

    public void showRowHeader(boolean show) {
        _scroll.setRowHeaderView(show ? new SybRowHeader(_grid) : null);
    }

    /** The font of the cells: 0 the system's, 1 the editor's (fixed width), 2 the given one. */
    public void setFont(int kind, Font font) {
        Font f = kind == 2 && font != null ? font : kind == 1 ? new Font(Font.MONOSPACED, Font.PLAIN, 12) : UIManager.getFont("Table.font");
        _grid.setFont(f);
        _grid.setRowHeight(_grid.getFontMetrics(f).getHeight() + 2);
    }

    public boolean requestFocusInWindow() {
        return _grid.requestFocusInWindow();
    }

    private void edit(int row) {
        _editRow = row;
        _grid.setRowSelectionInterval(row, row);
        _grid.editCellAt(row, 0);
        _grid.requestFocusInWindow();
    }

    /** Starts editing the selected row. */
    public void startEditing() {
        int row = _grid.getSelectedRow();
        if (row < 0 || _editRow >= 0)
            return;
        _before = _rows.get(row).clone();
        _inserting = false;
        edit(row);
        notifyListeners(1, null, null);
    }

    /** Starts a new row at the index (-1: at the end). */
    public void startInsert(int index) {
        if (_editRow >= 0)
            return;
        int row = index < 0 ? _rows.size() : index;
        _rows.add(row, new Object[_names.length]);
        _model.fireTableRowsInserted(row, row);
        _inserting = true;
        edit(row);
        notifyListeners(2, null, null);
    }

    /** Hands the edited row to the listener; true when no row is being edited any more. */
    public boolean finishEditing() {
        if (_grid.isEditing())
            _grid.getCellEditor().stopCellEditing();
        if (_editRow >= 0)
            fire(_inserting ? 2 : 1);
        return _editRow < 0;
    }

    private void endEditing() {
        if (_grid.isEditing())
            _grid.getCellEditor().cancelCellEditing();
        _editRow = -1;
        _before = null;
        _model.fireTableDataChanged();
        notifyListeners(6, null, null);
    }

    public void resumeUpdate() {
        if (_editRow >= 0)
            edit(_editRow);
    }

    public void resumeInsertion() {
        resumeUpdate();
    }

    /** Drops the edits of the row (a new row goes away). */
    public void cancelChanges() {
        if (_editRow < 0)
            return;
        if (_inserting)
            _rows.remove(_editRow);
        else
            _rows.set(_editRow, _before);
        endEditing();
    }

    private String where(Object[] row, ArrayList<Object> params) {
        StringBuilder b = new StringBuilder(" WHERE ");
        for (int i = 0; i < _names.length; i++)
            if (_key[i]) {
                b.append(b.length() == 7 ? "" : " AND ").append(quote(_names[i]));
                if (row[i] == null)
                    b.append(" IS NULL");
                else {
                    b.append(" = ?");
                    params.add(row[i]);
                }
            }
        return b.toString();
    }

    private int execute(String sql, ArrayList<Object> params) throws SQLException {
        notifyListeners(12, sql, null);
        try (PreparedStatement s = _connection.prepareStatement(sql)) {
            for (int i = 0; i < params.size(); i++)
                s.setObject(i + 1, params.get(i));
            return s.executeUpdate();
        }
    }

    /** Updates the edited row in the table; the count of rows changed. */
    public int update(int row) throws SQLException {
        Object[] values = _rows.get(row);
        ArrayList<Object> params = new ArrayList<Object>();
        StringBuilder set = new StringBuilder();
        for (int i = 0; i < _names.length; i++) {
            set.append(i > 0 ? ", " : "").append(quote(_names[i])).append(" = ?");
            params.add(values[i]);
        }
        int n = execute("UPDATE " + _table + " SET " + set + where(_before, params), params);
        endEditing();
        return n;
    }

    /** Inserts the new row in the table (its empty cells are left to the table's defaults). */
    public void insert() throws SQLException {
        Object[] values = _rows.get(_editRow);
        ArrayList<Object> params = new ArrayList<Object>();
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        for (int i = 0; i < _names.length; i++)
            if (values[i] != null) {
                cols.append(params.isEmpty() ? "" : ", ").append(quote(_names[i]));
                marks.append(params.isEmpty() ? "?" : ", ?");
                params.add(values[i]);
            }
        execute(params.isEmpty() ? "INSERT INTO " + _table + " DEFAULT VALUES"
                : "INSERT INTO " + _table + " (" + cols + ") VALUES (" + marks + ")", params);
        endEditing();
    }

    /** Deletes the selected rows from the table; the count of rows deleted. */
    public int deleteRows() throws SQLException {
        int n = 0;
        int[] rows = _grid.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--) {
            ArrayList<Object> params = new ArrayList<Object>();
            n += execute("DELETE FROM " + _table + where(_rows.get(rows[i]), params), params);
            _rows.remove(rows[i]);
        }
        _model.fireTableDataChanged();
        return n;
    }

    /** Copies the selected rows as tab-separated text. */
    public void copy() {
        StringBuilder b = new StringBuilder();
        for (int r : _grid.getSelectedRows()) {
            for (int c = 0; c < _names.length; c++)
                b.append(c > 0 ? "\t" : "").append(_rows.get(r)[c] == null ? "" : _rows.get(r)[c]);
            b.append('\n');
        }
        StringSelection s = new StringSelection(b.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(s, s);
    }

    public void destroy() {
        _listeners.clear();
        _rows.clear();
        _resultSet = null;
        _connection = null;
    }
}
