/*
 * Presents another TableModel's rows in sorted order by keeping two index arrays instead of
 * reordering data. Changes to the wrapped model re-sort the rows and fire events again, and header
 * clicks change the sort column and direction, then re-sort. Cell reads and writes pass through
 * modelIndex(), so they reach the row the view shows.
 */
package welredex.common.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A table model showing the rows of another model sorted by one of its columns. A click on a column
 * header of the table given to setTableHeader sorts by that column: ascending, then descending, then
 * in the model's order. modelIndex and viewIndex translate row numbers between the two.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
    private TableModel model;
    private int sortColumn = -1;
    /**
     * 1 for ascending, -1 for descending; it multiplies the comparator result.
     */
    private int direction = 1;
    /** model row of each view row, and the reverse; null while not sorted */
    private Integer[] viewToModel;
    /**
     * Inverse of viewToModel: modelToView[viewToModel[i]] == i for every view row i.
     */
    private int[] modelToView;

    public TableSorter(TableModel model)
    {
        this.model = model;
        model.addTableModelListener(this);
    }

    public void setTableHeader(final JTableHeader header)
    {
        header.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int col = header.columnAtPoint(e.getPoint());
                if (col < 0)
                    return;
                // Converts the view column to the model column, so moved columns still sort by the
                // data that was clicked.
                col = header.getColumnModel().getColumn(col).getModelIndex();
                // Example: clicking column 2 three times gives ascending, then descending, then
                // unsorted (sortColumn -1).
                if (col != sortColumn) {
                    sortColumn = col;
                    direction = 1;
                } else if (direction == 1)
                    direction = -1;
                else
                    sortColumn = -1;
                sort();
                fireTableDataChanged();
            }
        });
    }

    public int modelIndex(int viewIndex)
    {
        // Out-of-range indices, and every index while unsorted, map to themselves.
        return (viewToModel == null || viewIndex < 0 || viewIndex >= viewToModel.length) ? viewIndex : viewToModel[viewIndex];
    }

    public int viewIndex(int modelIndex)
    {
        return (modelToView == null || modelIndex < 0 || modelIndex >= modelToView.length) ? modelIndex : modelToView[modelIndex];
    }

    private void sort()
    {
        if (sortColumn < 0 || sortColumn >= model.getColumnCount()) {
            sortColumn = -1;
            viewToModel = null;
            modelToView = null;
            return;
        }
        int n = model.getRowCount();
        // Integer rather than int, because Arrays.sort needs objects to take a comparator. That
        // sort is stable, so rows with equal values keep their model order.
        viewToModel = new Integer[n];
        modelToView = new int[n];
        for (int i = 0; i < n; i++)
            viewToModel[i] = i;
        // Example: column values b, null, a in model rows 0 to 2, sorted ascending, give
        // viewToModel [1, 2, 0] and modelToView [2, 0, 1], because null sorts before any value.
        Arrays.sort(viewToModel, (a, b) -> direction * compare(model.getValueAt(a, sortColumn), model.getValueAt(b, sortColumn)));
        for (int i = 0; i < n; i++)
            modelToView[viewToModel[i]] = i;
    }

    private static int compare(Object a, Object b)
    {
        // null equals null and sorts before any non-null value.
        if (a == null || b == null)
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        // Values of the same Comparable class use their natural order; anything else is compared
        // by its text, ignoring case.
        if (a instanceof Comparable && a.getClass() == b.getClass())
            return ((Comparable) a).compareTo(b);
        return a.toString().compareToIgnoreCase(b.toString());
    }

    public void tableChanged(TableModelEvent e)
    {
        // Re-sorted on every change, because inserted, deleted or edited rows can change the
        // order.
        sort();
        // A structure change is passed on as one. While unsorted, view rows equal model rows, so
        // the original row range can be forwarded. While sorted, rows may have moved, so the whole
        // table is reported changed.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
            fireTableStructureChanged();
        else if (viewToModel == null)
            fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
        else
            fireTableDataChanged();
    }

    public int getRowCount() { return model.getRowCount(); }
    public int getColumnCount() { return model.getColumnCount(); }
    public String getColumnName(int col) { return model.getColumnName(col); }
    public Class getColumnClass(int col) { return model.getColumnClass(col); }
    public boolean isCellEditable(int row, int col) { return model.isCellEditable(modelIndex(row), col); }
    public Object getValueAt(int row, int col) { return model.getValueAt(modelIndex(row), col); }
    public void setValueAt(Object value, int row, int col) { model.setValueAt(value, modelIndex(row), col); }
}
