/*
 * Extends the sortable table header renderer to style each column header from the table model's
 * static arrays. It sets the alignment and tooltip, puts an ascending or descending arrow on the
 * sort column, and switches the header text between a short and a long name to fit the column
 * width. Components from the superclass that are not DefaultTableCellRenderer instances are
 * returned unchanged.
 */
package welredex.ultralite.plugin;

import com.sybase.sortableTable.SortableTableArrowIcon;
import com.sybase.sortableTable.SortableTableHeaderRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class ULTableEditorTableHeaderRenderer extends SortableTableHeaderRenderer
{

  private ULTableEditor _tableEditor;

  ULTableEditorTableHeaderRenderer(ULTableEditor tableEditor)
  {
    super(tableEditor);

    _tableEditor = tableEditor;
  }

  void destroy()
  {
    _tableEditor = null;
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column)
  {
    Component component = super.getTableCellRendererComponent(
        table,
        value,
        isSelected,
        hasFocus,
        row,
        column);

    if (!(component instanceof DefaultTableCellRenderer)) {
      return component;
    }

    DefaultTableCellRenderer defaultTableCellRenderer = (DefaultTableCellRenderer) component;
    ULTableEditorTableModel model = (ULTableEditorTableModel) _tableEditor.getModel();

    // The column index is used directly as an index into the model's static arrays, so it must be
    // a model column index within their range.
    defaultTableCellRenderer.setHorizontalAlignment(ULTableEditorTableModel.COLUMN_ALIGNMENTS[column]);

    defaultTableCellRenderer.setToolTipText(ULTableEditorTableModel.getColumnToolTip(column));

    if (column == model.getSortColumn())
    {
      defaultTableCellRenderer.setIcon(model.isAscending()
          ? SortableTableArrowIcon.ICON_ASCENDING
          : SortableTableArrowIcon.ICON_DESCENDING);
    } else {
      // The same component paints every header, so non-sorted columns must clear any arrow left
      // from the sort column.
      defaultTableCellRenderer.setIcon(null);
    }

    _setHeaderText(defaultTableCellRenderer, table, column);

    return component;
  }

  /**
   * The long name is the column's tooltip text. When it equals the short name, nothing is set here
   * and the text from the superclass stays.
   */
  private void _setHeaderText(
      DefaultTableCellRenderer defaultTableCellRenderer, JTable table, int column)
  {
    String shortName = ULTableEditorTableModel.COLUMN_NAMES[column];
    String longName = ULTableEditorTableModel.getColumnToolTip(column);

    if (longName.equals(shortName)) {
      return;
    }

    // This determines if we have enough horizontal space to render the long
    // column name. If we do, we'll set the header to be the long name. If
    // we do not, we'll set the header back to the short name.

    Font font = defaultTableCellRenderer.getFont();

    FontMetrics fontMetrics = defaultTableCellRenderer.getFontMetrics(font);

    int longNameWidth = fontMetrics.stringWidth(longName);

    TableColumnModel columnModel = table.getColumnModel();

    TableColumn tableColumn = columnModel.getColumn(column);

    int columnWidth = tableColumn.getWidth();

    Insets insets = defaultTableCellRenderer.getInsets();

    Dimension intercellSpacing = table.getIntercellSpacing();

    // Example: a 120-pixel column with 2-pixel insets on each side and 1-pixel spacing leaves 115
    // pixels, so a long name 110 pixels wide fits, but one 130 pixels wide falls back to the short
    // name.
    int availableWidth = columnWidth
      - insets.left
      - insets.right
      - intercellSpacing.width;

    if (availableWidth >= longNameWidth) {
      defaultTableCellRenderer.setText(longName);
    } else {
      defaultTableCellRenderer.setText(shortName);
    }
  }

}
