/*
 * Edits cells of the column-definition table with one shared set of widgets: a check box, a text
 * field, an integer spinner, a data-type editor and a value editor, picked by the column being
 * edited. getTableCellEditorComponent loads the cell value into the matching widget and records
 * the row, column and value. startCellEditing then focuses that widget, and stopCellEditing reads
 * it back through _commitEdit and writes the result to the table editor. The same object listens
 * to every widget and passes popup-trigger clicks, caret moves and document, item and spinner
 * changes to the table editor as events; Escape cancels editing. destroy detaches all of those
 * listeners and drops every reference.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

class ULTableEditorTableCellEditor extends AbstractCellEditor
    implements TableCellEditor, MouseListener, CaretListener,
               DocumentListener, ItemListener, ActionListener,
               ChangeListener
{

  /**
   * Action command bound to Escape on each widget; actionPerformed cancels editing only when an
   * event carries this command.
   */
  private static final String ACTN_CANCEL_EDITING = "0"; //NO I18N

  /**
   * Owning table: the source of cell values, the target of setValueAt, and the object that fires
   * every editor event.
   */
  private ULTableEditor _tableEditor;

  private SybCheckBox _checkBox;
  private SQLAnyTextField _textField;
  private SQLAnyIntegerSpinner _spinner;
  private ULTableEditorDataTypeEditor _dataTypeEditor;
  private ULTableEditorValueEditor _valueEditor;

  /**
   * Widget returned for the cell being edited, or null for a column with no case; getTextComponent
   * compares against it by identity.
   */
  private Component _currentEditor;

  /**
   * Holds the original cell value after getTableCellEditorComponent and the committed widget value
   * after _commitEdit; getCellEditorValue returns it and the change events pass it along.
   */
  private Object _editingValue;
  private int _editingRow;
  private int _editingColumn;

  /**
   * Both flags are false while getTableCellEditorComponent loads a value into a widget, so the
   * setText, setSelected and setValue calls made there fire no caret or value-changed events.
   */
  private boolean _fireTableEditorCaretEvents;
  private boolean _fireTableEditorChangeEvents;

  ULTableEditorTableCellEditor(ULTableEditor tableEditor)
  {
    super();

    _tableEditor = tableEditor;

    _checkBox = new SybCheckBox();
    _checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    _checkBox.setBackground(tableEditor.getBackground());
    _checkBox.setBorderPainted(true);

    _textField = new SQLAnyTextField();

    // The bounds set here are only a starting point, because getTableCellEditorComponent resets
    // the minimum and maximum for the size and scale columns before each use.
    _spinner = new SQLAnyIntegerSpinner(
        1, 1, // initial value, minimum
        Short.MAX_VALUE); //maximum

    _dataTypeEditor = new ULTableEditorDataTypeEditor(_tableEditor);

    _valueEditor = new ULTableEditorValueEditor(_tableEditor);

    // Each widget gets a 1-pixel line border in its own foreground colour plus 1 pixel of padding
    // inside it.
    _checkBox.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(_checkBox.getForeground(), 1),
        BorderFactory.createEmptyBorder(1, 1, 1, 1)));

    _textField.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(_textField.getForeground(), 1),
        BorderFactory.createEmptyBorder(1, 1, 1, 1)));

    _spinner.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(_spinner.getTextField().getForeground(), 1),
        BorderFactory.createEmptyBorder(1, 1, 1, 1)));

    // This object is added as a mouse listener on each widget and on its inner parts, so a popup
    // trigger anywhere inside the editor reaches mousePressed or mouseReleased.
    _checkBox.addMouseListener(this);
    _checkBox.addItemListener(this);
    _checkBox.registerKeyboardAction(this, ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);

    _textField.addMouseListener(this);
    _textField.addCaretListener(this);
    _textField.getDocument().addDocumentListener(this);
    _textField.registerKeyboardAction(this, ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);

    _spinner.addMouseListener(this);
    _spinner.addChangeListener(this);
    _spinner.getTextField().addMouseListener(this);
    _spinner.getTextField().addCaretListener(this);
    _spinner.getTextField().registerKeyboardAction(this, ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);

    _dataTypeEditor.addMouseListener(this);
    _dataTypeEditor.getComboBoxEditor().addMouseListener(this);
    _dataTypeEditor.getComboBoxEditor().addCaretListener(this);
    _dataTypeEditor.getComboBox().addMouseListener(this);
    _dataTypeEditor.getComboBox().addItemListener(this);
    _dataTypeEditor.getComboBox().registerKeyboardAction(this, ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
    _dataTypeEditor.getComboBoxEditor().getDocument().addDocumentListener(this);
    // Unlike the other widgets, the combo editor's Escape binding uses
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so it also fires while focus is on a child of that
    // editor.
    _dataTypeEditor.getComboBoxEditor().registerKeyboardAction(this, ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    _dataTypeEditor.getButton().addMouseListener(this);

    _valueEditor.addMouseListener(this);
    _valueEditor.registerKeyboardAction(this, ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
    _valueEditor.getButton().addMouseListener(this);
  }

  /**
   * Removes every listener and key binding the constructor added, destroys the two composite
   * editors, then clears all fields; after this, startCellEditing and getTableCellEditorComponent
   * cannot be used because they dereference these fields.
   */
  void destroy()
  {
    _checkBox.removeMouseListener(this);
    _checkBox.removeItemListener(this);
    _checkBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _textField.removeMouseListener(this);
    _textField.removeCaretListener(this);
    _textField.getDocument().removeDocumentListener(this);
    _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _spinner.removeMouseListener(this);
    _spinner.removeChangeListener(this);
    _spinner.getTextField().removeMouseListener(this);
    _spinner.getTextField().removeCaretListener(this);
    _spinner.getTextField().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _dataTypeEditor.removeMouseListener(this);
    _dataTypeEditor.getComboBoxEditor().removeMouseListener(this);
    _dataTypeEditor.getComboBoxEditor().removeCaretListener(this);
    _dataTypeEditor.getComboBox().removeMouseListener(this);
    _dataTypeEditor.getComboBox().removeItemListener(this);
    _dataTypeEditor.getComboBox().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    _dataTypeEditor.getComboBoxEditor().getDocument().removeDocumentListener(this);
    _dataTypeEditor.getComboBoxEditor().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    _dataTypeEditor.getButton().removeMouseListener(this);

    _valueEditor.removeMouseListener(this);
    _valueEditor.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    _valueEditor.getButton().removeMouseListener(this);

    if (_dataTypeEditor != null) {
      _dataTypeEditor.destroy();
    }
    if (_valueEditor != null) {
      _valueEditor.destroy();
    }

    _tableEditor = null;

    _checkBox = null;
    _textField = null;
    _spinner = null;
    _dataTypeEditor = null;
    _valueEditor = null;

    _currentEditor = null;

    _editingValue = null;
  }

  /**
   * Only the name field, the spinner's text field and the data-type combo editor hold text, so the
   * check box, the value editor and the no-editor case all return null.
   */
  JTextComponent getTextComponent()
  {
    if (_currentEditor == _textField) {
      return _textField;
    } else if (_currentEditor == _spinner) {
      return _spinner.getTextField();
    } else if (_currentEditor == _dataTypeEditor) {
      return _dataTypeEditor.getComboBoxEditor();
    } else {
      return null;
    }
  }

  /**
   * Makes the table a focus cycle root so focus traversal stays inside it while editing, then
   * scrolls the cell into view. It focuses the column's widget and selects its whole text so
   * typing replaces the old value. Columns without a case get no focus request but still fire
   * editing-started, and the method always returns true.
   */
  public boolean startCellEditing(int row, int col)
  {
    _tableEditor.setFocusCycleRoot(true);

    _tableEditor.scrollRectToVisible(_tableEditor.getCellRect(row, col, true));

    switch (col) {

      case ULTableEditorTableModel.COL_PKEY:
      case ULTableEditorTableModel.COL_NULLS:
      case ULTableEditorTableModel.COL_UNIQUE:
        _checkBox.requestFocusInWindow();
        break;

      case ULTableEditorTableModel.COL_NAME:
        _textField.selectAll();
        _textField.requestFocusInWindow();
        break;

      case ULTableEditorTableModel.COL_SIZE:
      case ULTableEditorTableModel.COL_SCALE:
        _spinner.getTextField().selectAll();
        _spinner.getTextField().requestFocusInWindow();
        break;

      case ULTableEditorTableModel.COL_DATA_TYPE:
        _dataTypeEditor.getComboBoxEditor().selectAll();
        _dataTypeEditor.getComboBoxEditor().requestFocusInWindow();
        break;

      case ULTableEditorTableModel.COL_VALUE:
        _valueEditor.requestFocusInWindow();
        break;

    } //switch

    _tableEditor.fireTableEditorEditingStarted(row, col);

    return true;
  }

  /**
   * Does nothing when the table is not editing. Otherwise it commits first, so the table already
   * holds the new value and getCellEditorValue returns it when super.stopCellEditing notifies the
   * table's listeners.
   */
  public boolean stopCellEditing()
  {
    if (!_tableEditor.isEditing()) {
      return true;
    }

    _commitEdit();

    if (!super.stopCellEditing()) {
      return false;
    }

    _tableEditor.setFocusCycleRoot(false);

    // Uses the row and column saved by getTableCellEditorComponent, since the table may have
    // finished editing by now.
    _tableEditor.fireTableEditorEditingStopped(_editingRow, _editingColumn);

    return true;
  }

  /**
   * Skips _commitEdit, so whatever was typed into the widget is dropped and the table keeps its
   * old value.
   */
  public void cancelCellEditing()
  {
    if (!_tableEditor.isEditing()) {
      return;
    }

    super.cancelCellEditing();

    _tableEditor.setFocusCycleRoot(false);

    _tableEditor.fireTableEditorEditingCanceled(_editingRow, _editingColumn);
  }

  public Object getCellEditorValue()
  {
    return _editingValue;
  }

  /**
   * Called by JTable before the editor is shown; the saved row and column are used by every event
   * and by _commitEdit.
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
    boolean isSelected, int row, int column)
  {
    _editingValue = value;
    _editingRow = row;
    _editingColumn = column;

    _fireTableEditorCaretEvents = false;
    _fireTableEditorChangeEvents = false;

    switch (column) {

      case ULTableEditorTableModel.COL_PKEY:
      case ULTableEditorTableModel.COL_NULLS:
      case ULTableEditorTableModel.COL_UNIQUE:
        // A null flag value shows as unchecked.
        _checkBox.setSelected(value != null ? ((Boolean) value).booleanValue() : false);
        _currentEditor = _checkBox;
        break;

      case ULTableEditorTableModel.COL_NAME:
        _textField.setText(value != null ? value.toString() : "");
        _currentEditor = _textField;
        break;

      // The size bounds depend on the row's data type: "numeric" allows 1 to 127, and any other
      // type allows 1 to 32767 (Short.MAX_VALUE).
      case ULTableEditorTableModel.COL_SIZE:
        ((SpinnerNumberModel) _spinner.getModel()).setMinimum(1);
        if (SQLAnyUtils.equals(_tableEditor.getValueAt(_editingRow, ULTableEditorTableModel.COL_DATA_TYPE),
                               "numeric")) {
          ((SpinnerNumberModel) _spinner.getModel()).setMaximum(127);
        } else {
          ((SpinnerNumberModel) _spinner.getModel()).setMaximum((int) Short.MAX_VALUE);
        }
        // Size is stored as a Short; a null cell starts the spinner at 1.
        _spinner.setValue(value != null ? (int) ((Short) value).shortValue() : 1);
        _currentEditor = _spinner;
        break;

      case ULTableEditorTableModel.COL_SCALE:
        ((SpinnerNumberModel) _spinner.getModel()).setMinimum(0);
        ((SpinnerNumberModel) _spinner.getModel()).setMaximum(127);
        // Scale allows 0 to 127, and a null cell starts at 6.
        _spinner.setValue(value != null ? (int) ((Short) value).shortValue() : 6);
        _currentEditor = _spinner;
        break;

      case ULTableEditorTableModel.COL_DATA_TYPE:
        if (value != null) {
          String dataType = value.toString();
          _dataTypeEditor.getComboBoxEditor().setText(dataType);
          int index;
          // findItem returns -1 when the text matches no list entry; the selection is then left
          // alone and the typed text still shows in the combo editor.
          if ((index = _dataTypeEditor.getComboBox().findItem(dataType)) != -1) {
            _dataTypeEditor.getComboBox().setSelectedIndex(index);
          }
        } else {
          _dataTypeEditor.getComboBoxEditor().setText("");
        }
        _currentEditor = _dataTypeEditor;
        break;

      case ULTableEditorTableModel.COL_VALUE:
        // The value is only displayed as label text, and _commitEdit reads the table's current
        // value for this column back instead of reading the widget.
        _valueEditor.getLabel().setText(value != null ? value.toString() : "");
        _currentEditor = _valueEditor;
        break;

      default:
        _currentEditor = null;
        break;

    } //switch

    // Events are switched back on only after the widget holds the new cell's value.
    _fireTableEditorCaretEvents = true;
    _fireTableEditorChangeEvents = true;

    return _currentEditor;
  }

  /**
   * Only popup triggers are forwarded. Platforms differ on whether the press or the release is the
   * trigger, so mouseReleased does the same check.
   */
  public void mousePressed(MouseEvent event)
  {
    if (!event.isPopupTrigger()) {
      return;
    }

    _tableEditor.fireTableEditorPopupMenuRequested(_editingRow, _editingColumn, event);
  }

  public void mouseReleased(MouseEvent event)
  {
    if (!event.isPopupTrigger()) {
      return;
    }

    _tableEditor.fireTableEditorPopupMenuRequested(_editingRow, _editingColumn, event);
  }

  public void mouseClicked(MouseEvent event)
  {
  }

  public void mouseEntered(MouseEvent event)
  {
  }

  public void mouseExited(MouseEvent event)
  {
  }

  public void caretUpdate(CaretEvent event)
  {
    if (!_fireTableEditorCaretEvents) {
      return;
    }

    _tableEditor.fireTableEditorCaretChanged(_editingRow, _editingColumn, event);
  }

  public void changedUpdate(DocumentEvent event)
  {
    _handleDocumentEvent();
  }

  public void insertUpdate(DocumentEvent event)
  {
    _handleDocumentEvent();
  }

  public void removeUpdate(DocumentEvent event)
  {
    _handleDocumentEvent();
  }

  /**
   * Shared by the three document callbacks. It passes _editingValue, which while typing is still
   * the value loaded at the start of editing, not the text now in the field.
   */
  private void _handleDocumentEvent()
  {
    if (!_fireTableEditorChangeEvents) {
      return;
    }

    _tableEditor.fireTableEditorValueChanged(_editingRow, _editingColumn, _editingValue);
  }

  public void itemStateChanged(ItemEvent event)
  {
    if (!_fireTableEditorChangeEvents) {
      return;
    }

    _tableEditor.fireTableEditorValueChanged(_editingRow, _editingColumn, _editingValue);
  }

  /**
   * Any other action, or an action from a component not listed, is ignored.
   */
  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();

    if ((   source == _checkBox
            || source == _textField
            || source == _spinner.getTextField()
            || source == _dataTypeEditor.getComboBox()
            || source == _dataTypeEditor.getComboBoxEditor()
            || source == _valueEditor
        ) && event.getActionCommand().equals(ACTN_CANCEL_EDITING))
    {
      cancelCellEditing();
    }
  }

  public void stateChanged(ChangeEvent event)
  {
    if (!_fireTableEditorChangeEvents) {
      return;
    }

    _tableEditor.fireTableEditorValueChanged(_editingRow, _editingColumn, _editingValue);
  }

  /**
   * Turns the widget state into the column's type: Boolean for the three flag columns, String for
   * name and data type, and Short for size and scale. The value column's current table value is
   * reused. The result is kept in _editingValue and written with setValueAt.
   */
  private void _commitEdit()
  {
    Object value = null;

    switch (_editingColumn) {

      case ULTableEditorTableModel.COL_PKEY:
      case ULTableEditorTableModel.COL_NULLS:
      case ULTableEditorTableModel.COL_UNIQUE:
        value = new Boolean(_checkBox.isSelected());
        break;

      case ULTableEditorTableModel.COL_NAME:
        value = _textField.getText();
        break;

      case ULTableEditorTableModel.COL_SIZE:
      case ULTableEditorTableModel.COL_SCALE:
        try {
          // commitEdit parses the typed text into the spinner model. If the text does not parse,
          // the exception is ignored and the model keeps its previous value, which is what is read
          // next.
          _spinner.commitEdit(); //to validate value
        } catch (ParseException e) {
        }
        // The spinner's maximum is never above Short.MAX_VALUE, so the narrowing cast keeps the
        // value; typing 300 commits as the Short 300.
        value = new Short((short) _spinner.getIntValue());
        break;

      case ULTableEditorTableModel.COL_DATA_TYPE:
        value = _dataTypeEditor.getComboBoxEditor().getText();
        break;

      case ULTableEditorTableModel.COL_VALUE:
        // Writing back the table's own value leaves the value column unchanged by a commit.
        value = _tableEditor.getValueAt(_editingRow, _editingColumn);
        break;

    } //switch

    _editingValue = value;

    _tableEditor.setValueAt(value, _editingRow, _editingColumn);
  }

}
