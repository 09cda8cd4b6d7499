/*
 * Stand-in for the plug-in framework's table: rows of cell values (texts, icon-text data), column tool tips,
 * fitted widths, sorting by a column, its own scroll pane.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.List;
import javax.swing.*;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.*;

public class SQLAnyTable extends JTable {
    private JScrollPane _scrollPane;
    private String[] _toolTips;

    public SQLAnyTable() {
        this(new String[0]);
    }

    public SQLAnyTable(String[] columnNames) {
        super(new SQLAnyTableModel(columnNames, 0));
        setDefaultRenderer(Object.class, new SQLAnyTableCellRenderer(Object.class));
        setFillsViewportHeight(true);
    }

    public SQLAnyTable(SQLAnyTableColumnInfo[] columns) {
        this(new String[columns.length]);
        String[] names = new String[columns.length];
        _toolTips = new String[columns.length];
        Class<?>[] classes = new Class<?>[columns.length];
        for (int i = 0; i < columns.length; i++) {
            names[i] = columns[i].name;
            _toolTips[i] = columns[i].toolTip;
            classes[i] = columns[i].valueClass;
        }
        SQLAnyTableModel model = new SQLAnyTableModel(names, 0);
        model._classes = classes;
        setModel(model);
    }

    /** The text shown for a cell value. */
    static String text(Object v) {
        if (v instanceof SQLAnyIconTextData)
            return ((SQLAnyIconTextData) v).text;
        if (v instanceof SQLAnyPropertyData)
            return text(((SQLAnyPropertyData) v).value);
        return v == null ? "" : v.toString();
    }

    DefaultTableModel model() {
        return (DefaultTableModel) getModel();
    }

    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            public String getToolTipText(MouseEvent e) {
                int c = columnAtPoint(e.getPoint());
                return _toolTips != null && c >= 0 && c < _toolTips.length ? _toolTips[convertColumnIndexToModel(c)] : null;
            }
        };
    }

    public JScrollPane getScrollPane() {
        if (_scrollPane == null)
            _scrollPane = new JScrollPane(this);
        return _scrollPane;
    }

    public void addRow(Object[] row) {
        model().addRow(row);
    }

    public void removeRow(int row) {
        model().removeRow(convertRowIndexToModel(row));
    }

    public void moveRow(int start, int end, int to) {
        model().moveRow(start, end, to);
    }

    public void clear() {
        model().setRowCount(0);
    }

    public void destroy() {
        clear();
    }

    public String getTextAt(int row, int column) {
        return text(getValueAt(row, column));
    }

    public Object getUserDataAt(int row, int column) {
        Object v = getValueAt(row, column);
        return v instanceof SQLAnyIconTextUserData ? ((SQLAnyIconTextUserData) v).userData : null;
    }

    public boolean isSelectionEmpty() {
        return getSelectionModel().isSelectionEmpty();
    }

    public void selectRow(int row) {
        selectRows(new int[] { row });
    }

    public void selectRows(int[] rows) {
        clearSelection();
        for (int r : rows) {
            addRowSelectionInterval(r, r);
            scrollRectToVisible(getCellRect(r, 0, true));
        }
    }

    /** The first row in [start, end) whose first cell has the text (or begins with it), or -1. */
    public int findRow(String text, int start, int end, boolean ignoreCase, boolean prefix) {
        for (int r = start; r < end; r++) {
            String t = getTextAt(r, 0);
            if (prefix ? t.regionMatches(ignoreCase, 0, text, 0, text.length())
                       : ignoreCase ? t.equalsIgnoreCase(text) : t.equals(text))
                return r;
        }
        return -1;
    }

    public void addListSelectionListener(ListSelectionListener l) {
        getSelectionModel().addListSelectionListener(l);
    }

    public void removeListSelectionListener(ListSelectionListener l) {
        getSelectionModel().removeListSelectionListener(l);
    }

    public void setColumnToolTips(String[] toolTips) {
        _toolTips = toolTips;
    }

    public void setColumnWidths(int[] widths) {
        for (int i = 0; i < widths.length && i < getColumnCount(); i++)
            getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
    }

    public void setColumnWidthToFit(int column) {
        setColumnWidthToFit(column, new Object[0]);
    }

    /** Widens the column to its heading, its cells and the given values. */
    public void setColumnWidthToFit(int column, Object[] values) {
        TableColumn tc = getColumnModel().getColumn(column);
        JTableHeader h = getTableHeader();
        int w = h == null ? 0 : h.getDefaultRenderer().getTableCellRendererComponent(this, tc.getHeaderValue(), false, false, -1, column)
            .getPreferredSize().width;
        for (int r = -values.length; r < getRowCount(); r++) {
            Object v = r < 0 ? values[-r - 1] : getValueAt(r, column);
            Component c = getCellRenderer(Math.max(r, 0), column).getTableCellRendererComponent(this, v, false, false, Math.max(r, 0), column);
            w = Math.max(w, c.getPreferredSize().width);
        }
        tc.setPreferredWidth(w + 8);
    }

    /** Sorts the rows by the texts of the column. */
    public void setSortColumn(int column) {
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(getModel());
        Comparator<Object> byText = (a, b) -> text(a).compareToIgnoreCase(text(b));
        for (int c = 0; c < getModel().getColumnCount(); c++)
            sorter.setComparator(c, byText);
        sorter.setSortKeys(List.of(new RowSorter.SortKey(column, SortOrder.ASCENDING)));
        setRowSorter(sorter);
    }

    public void stopCellEditing() {
        if (isEditing())
            getCellEditor().stopCellEditing();
    }
}
