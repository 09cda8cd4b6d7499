/*
 * Renders the column-definition table by passing each cell to one of three shared renderers chosen
 * by column: a check box renderer for the primary-key, nulls and unique flags, a text renderer for
 * name, data type and value, and a numeric renderer for size, scale and id. Flag and value cells
 * also get a tooltip built from the row's Column object, which is fetched from the table model.
 * The component returned last is kept so getAccessibleContext can describe it.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyTableCellRenderer;

import welredex.ultralite.Column;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

class ULTableEditorTableCellRenderer implements TableCellRenderer
{

  /**
   * Set to null by destroy, after which every cell renders as null.
   */
  private ULTableEditor _tableEditor;

  private SQLAnyTableCellRenderer _checkBoxRenderer;
  private SQLAnyTableCellRenderer _textRenderer;
  private SQLAnyTableCellRenderer _numericRenderer;

  /**
   * Last component handed out; it can be null, in which case getAccessibleContext also returns
   * null.
   */
  private Component _currentComponent;

  ULTableEditorTableCellRenderer(ULTableEditor tableEditor)
  {
    _tableEditor = tableEditor;

    _checkBoxRenderer = new SQLAnyTableCellRenderer(_tableEditor, Boolean.class);
    _textRenderer = new SQLAnyTableCellRenderer(_tableEditor, Object.class);
    _numericRenderer = new SQLAnyTableCellRenderer(_tableEditor, Number.class);
  }

  void destroy()
  {
    _tableEditor = null;

    _checkBoxRenderer = null;
    _textRenderer = null;
    _numericRenderer = null;

    _currentComponent = null;
  }

  public AccessibleContext getAccessibleContext()
  {
    return (   _currentComponent != null
               ? _currentComponent.getAccessibleContext() : null);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int col)
  {
    Column column;
    // Returns null once destroyed, or when the model has no Column for the row.
    if (   _tableEditor == null
        || (column = ((ULTableEditorTableModel) _tableEditor.getModel()).getRow(row)) == null) {
      return null;
    }

    switch (col) {

      case ULTableEditorTableModel.COL_PKEY:
        JCheckBox pkeyRenderer = (JCheckBox) _checkBoxRenderer.getTableCellRendererComponent(
            table,
            value,
            isSelected,
            hasFocus,
            row,
            col);

        // The tooltip key comes from the Column's primary-key state rather than from the cell
        // value.
        pkeyRenderer.setToolTipText(Support.getString(
            column.isInPrimaryKey()
            ? "TBLT_PKEY_CHECKED"
            : "TBLT_PKEY_UNCHECKED"));

        _currentComponent = pkeyRenderer;
        break;

      case ULTableEditorTableModel.COL_NAME:
      case ULTableEditorTableModel.COL_DATA_TYPE:
        DefaultTableCellRenderer textRenderer = (DefaultTableCellRenderer) _textRenderer.getTableCellRendererComponent(
            table,
            value,
            isSelected,
            hasFocus,
            row,
            col);

        _currentComponent = textRenderer;
        break;

      case ULTableEditorTableModel.COL_SIZE:
      case ULTableEditorTableModel.COL_SCALE:
      case ULTableEditorTableModel.COL_ID:
        DefaultTableCellRenderer numericRenderer = (DefaultTableCellRenderer) _numericRenderer.getTableCellRendererComponent(
            table,
            value,
            isSelected,
            hasFocus,
            row,
            col);

        _currentComponent = numericRenderer;
        break;

      case ULTableEditorTableModel.COL_NULLS:
        JCheckBox nullRenderer = (JCheckBox) _checkBoxRenderer.getTableCellRendererComponent(
            table,
            value,
            isSelected,
            hasFocus,
            row,
            col);

        nullRenderer.setToolTipText(Support.getString(
            column.isNullAllowed()
            ? "TBLT_NULLS_CHECKED"
            : "TBLT_NULLS_UNCHECKED"));

        _currentComponent = nullRenderer;
        break;

      case ULTableEditorTableModel.COL_UNIQUE:
        JCheckBox uniqueRenderer = (JCheckBox) _checkBoxRenderer.getTableCellRendererComponent(
            table,
            value,
            isSelected,
            hasFocus,
            row,
            col);

        uniqueRenderer.setToolTipText(Support.getString(
            column.isUnique()
            ? "TBLT_UNIQUE_CHECKED"
            : "TBLT_UNIQUE_UNCHECKED"));

        _currentComponent = uniqueRenderer;
        break;

      case ULTableEditorTableModel.COL_VALUE:
        DefaultTableCellRenderer defaultRenderer = (DefaultTableCellRenderer) _textRenderer.getTableCellRendererComponent(
            table,
            value,
            isSelected,
            hasFocus,
            row,
            col);

        String toolTip;
        // A user-defined default picks a message key ending in "_LITERAL_STRING" when its value is
        // a literal string, for example TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING; the column
        // value is formatted into the message.
        switch (column.getValueType()) {

          case Column.USER_DEFINED:
            toolTip = MessageText.format(
                Support.getString("TBLT_VALUE_USER_DEFINED_DEFAULT" +
                    (column.isValueLiteralString() ? "_LITERAL_STRING" : ""/*NO 18N*/))
                , new Object[] {column.getValue()});
            break;

          case Column.SYSTEM_DEFINED:
            toolTip = MessageText.format(
                Support.getString("TBLT_VALUE_SYSTEM_DEFINED_DEFAULT")
                , new Object[] {column.getValue()});
            break;

          default:
            // The text renderer is shared with the name and data-type columns, so a null tooltip
            // is set explicitly to clear one left from an earlier value cell.
            toolTip = null;
            break;
        }

        defaultRenderer.setToolTipText(toolTip);

        _currentComponent = defaultRenderer;
        break;

      // Columns with no case render as null.
      default:
        _currentComponent = null;
        break;
    }

    return _currentComponent;

  } //getTableCellRendererComponent

}
