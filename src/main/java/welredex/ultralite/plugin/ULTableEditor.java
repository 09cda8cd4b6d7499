package welredex.ultralite.plugin;

import com.sybase.central.SCItem;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.util.ClipboardManager;
import com.sybase.util.SybRowHeader;

import welredex.ultralite.BuiltinTypes;
import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import org.omg.CORBA.BooleanHolder;

/**
 * Spreadsheet-style editor for a table's column list: one row per Column, edited in place and
 * applied to the database only on save(). Rows carry state (new when not loaded, modified, or
 * marked for deletion) that decides what save(), undo and delete do with them.
 */
class ULTableEditor extends JTable implements MouseListener
{
	// pattern matches only at the end of a string, case-insensitively
	private static final Pattern REGEX_SUFFIX = Pattern.compile(Support.getString("SUBT_COPY_SUFFIX")
	        + "(_[0-9]+)?\\z", Pattern.CASE_INSENSITIVE);

	private Vector<ULTableEditorCaretListener>    _caretListeners    = new Vector<ULTableEditorCaretListener>   ();
	private Vector<ULTableEditorChangeListener>   _changeListeners   = new Vector<ULTableEditorChangeListener>  ();
	private Vector<ULTableEditorEditorListener>   _editorListeners   = new Vector<ULTableEditorEditorListener>  ();
	private Vector<ULTableEditorPopupListener>    _popupListeners    = new Vector<ULTableEditorPopupListener>   ();
	private Vector<ULTableEditorHeaderListener>   _headerListeners   = new Vector<ULTableEditorHeaderListener>  ();
	/**
	 * Header column widths captured on mouse press and again on release. Comparing the two tells a
	 * resize from a click that should sort. Both arrays and the loops that fill them assume
	 * exactly nine columns.
	 */
	private int[]                                 _mousePressedWidths  = new int[9];
	private int[]                                 _mouseReleasedWidths = new int[9];
	private int                                   _mousePressedColumn;
	private int                                   _mouseReleasedColumn;
	private TableBO                               _tableBO;
	private Table                                 _table;
	private DatabaseBO                            _databaseBO;
	private Database                              _database;
	private BuiltinTypes                          _builtinTypes;
	private Index                                 _primaryKey;
	private ArrayList<IndexColumn>                _primaryKeyColumns;
	private JScrollPane                           _scrollPane;
	private JTableHeader                          _header;
	private ULTableEditorTableHeaderRenderer      _headerRenderer;
	private SybRowHeader                          _rowHeader;
	private ULTableEditorTableModel               _model;
	private TableColumnModel                      _columnModel;
	private ULTableEditorTableCellRenderer        _cellRenderer;
	private ULTableEditorTableCellEditor          _cellEditor;
	private ULTableEditorNavigationKeyListener    _nextCellListener;
	private ULTableEditorNavigationKeyListener    _prevCellListener;
	private ULTableEditorNavigationKeyListener    _previousRowListener;
	private ULTableEditorNavigationKeyListener    _nextRowListener;
	private ULTableEditorClipboardKeyListener     _undoListener;
	private ULTableEditorClipboardKeyListener     _cutListener;
	private ULTableEditorClipboardKeyListener     _copyListener;
	private ULTableEditorClipboardKeyListener     _deleteListener;
	private ULTableEditorClipboardKeyListener     _pasteListener;
	private boolean                               _isProcessingListSelection;

	ULTableEditor(TableBO tableBO)
	{
		_tableBO                   = tableBO;
		_table                     = tableBO.getTable();
		_databaseBO                = tableBO.getTableSetBO().getDatabaseBO();
		_database                  = _databaseBO.getDatabase();
		_builtinTypes              = _database.getBuiltinTypes();

		_init     ();
		_populate ();
	}

	private void _init()
	{
		// Get the scroll pane.
		_scrollPane = new JScrollPane(this);

		// Initialize the table header.
		_header = getTableHeader();
		// The mouse handlers treat the view column under the pointer as a model column for
		// sorting, so columns must not be reordered.
		_header.setReorderingAllowed(false);
		_headerRenderer = new ULTableEditorTableHeaderRenderer(this);
		_header.setDefaultRenderer(_headerRenderer);

		// Initialize row header.
		_rowHeader = new SybRowHeader(this);
		_rowHeader.setDefaultRenderer(Integer.class, new ULTableEditorRowHeaderTableCellRenderer(this));
		_scrollPane.setRowHeaderView(_rowHeader);

		// Initialize the table model.
		_model = new ULTableEditorTableModel(this);
		setModel(_model);

		// Initialize the column model.
		_columnModel = getColumnModel();

		// Initialize the cell renderer and editor.
		_cellRenderer = new ULTableEditorTableCellRenderer(this);
		_cellEditor   = new ULTableEditorTableCellEditor(this);
		for (int i=0; i<getColumnCount(); i++)
		{
			TableColumn tableColumn = _columnModel.getColumn(i);

			// COLUMN_WIDTHS is indexed by model column, so it needs at least getColumnCount()
			// entries.
			tableColumn.setPreferredWidth(ULTableEditorTableModel.COLUMN_WIDTHS[i]);
			tableColumn.setCellRenderer(_cellRenderer);
			tableColumn.setCellEditor(_cellEditor);
		}

		// Initialize table properties.
		setRowSelectionAllowed(true);
		setColumnSelectionAllowed(false);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setShowGrid(true);

		int rowHeight = getRowHeight();
		// Two pixels taller than the default row, e.g. 16 becomes 18.
		setRowHeight(rowHeight + 2);

		// Bound in the ancestor map so the keys still reach the table while a cell editor
		// component has focus.
		InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ActionMap actionMap = getActionMap();

		// Add the next/previous cell navigation keys.
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "ULTableEditorTab");

		// The stock JTable action is fetched before its key is rebound, so the custom listener can
		// wrap it.
		Action action = actionMap.get("selectNextColumnCell");
		_nextCellListener = new ULTableEditorNavigationKeyListener(this, 0, action);
		actionMap.put("ULTableEditorTab", _nextCellListener);

		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), "ULTableEditorShiftTab");

		action = actionMap.get("selectPreviousColumnCell");
		_prevCellListener = new ULTableEditorNavigationKeyListener(this, 1, action);
		actionMap.put("ULTableEditorShiftTab", _prevCellListener);

		// Overload default key bindings to always start editor when up & down arrow keys pressed.
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "ULTableEditorUp");

		action = actionMap.get("selectPreviousRow");
		_previousRowListener = new ULTableEditorNavigationKeyListener(this, 3, action);
		actionMap.put("ULTableEditorUp", _previousRowListener);

		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "ULTableEditorDown");

		action = actionMap.get("selectNextRow");
		_nextRowListener = new ULTableEditorNavigationKeyListener(this, 2, action);
		actionMap.put("ULTableEditorDown", _nextRowListener);

		// Add the undo key.
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK), "undo");

		_undoListener = new ULTableEditorClipboardKeyListener(this, 109);
		actionMap.put("undo", _undoListener);

		// Add the cut, copy, delete and paste actions.
		_cutListener = new ULTableEditorClipboardKeyListener(this, 101);
		actionMap.put("cut", _cutListener);

		_copyListener = new ULTableEditorClipboardKeyListener(this, 102);
		actionMap.put("copy", _copyListener);

		_pasteListener = new ULTableEditorClipboardKeyListener(this, 103);
		actionMap.put("paste", _pasteListener);

		// Only Delete needs a new binding. Cut, copy and paste reuse the keys already mapped to
		// those action names and only have their actions replaced.
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "delete");

		_deleteListener = new ULTableEditorClipboardKeyListener(this, 106);
		actionMap.put("delete", _deleteListener);

		// Add listeners.
		addMouseListener(this);
		_scrollPane.addMouseListener(this);
		_header.addMouseListener(this);
		_rowHeader.addMouseListener(this);
	}

	public void destroy()
	{
		// Editing is cancelled first, while the cell editor and model still exist. Its pending
		// value is discarded, not committed.
		if (isEditing())
			cancelCellEditing();

		// Remove listeners.
		removeMouseListener(this);
		_scrollPane.removeMouseListener(this);
		_header.removeMouseListener(this);
		_rowHeader.removeMouseListener(this);

		if (_headerRenderer != null) _headerRenderer.destroy();
		if (_rowHeader != null) _rowHeader.destroy();
		if (_model != null) _model.destroy();
		if (_cellRenderer != null) _cellRenderer.destroy();
		if (_cellEditor != null) _cellEditor.destroy();
		if (_nextCellListener != null) _nextCellListener.destroy();
		if (_prevCellListener != null) _prevCellListener.destroy();
		if (_previousRowListener != null) _previousRowListener.destroy();
		if (_nextRowListener != null) _nextRowListener.destroy();
		if (_undoListener != null) _undoListener.destroy();
		if (_cutListener != null) _cutListener.destroy();
		if (_copyListener != null) _copyListener.destroy();
		if (_deleteListener != null) _deleteListener.destroy();
		if (_pasteListener != null) _pasteListener.destroy();

		// After this, stopCellEditing() and cancelCellEditing() turn into no-ops and editCellAt()
		// only beeps. Most other methods would fail on the null fields.
		_caretListeners            = null;
		_changeListeners           = null;
		_editorListeners           = null;
		_popupListeners            = null;
		_headerListeners           = null;
		_mousePressedWidths        = null;
		_mouseReleasedWidths       = null;
		_tableBO                   = null;
		_table                     = null;
		_databaseBO                = null;
		_database                  = null;
		_builtinTypes              = null;
		_primaryKey                = null;
		_primaryKeyColumns         = null;
		_scrollPane                = null;
		_header                    = null;
		_headerRenderer            = null;
		_rowHeader                 = null;
		_model                     = null;
		_columnModel               = null;
		_cellRenderer              = null;
		_cellEditor                = null;
		_nextCellListener          = null;
		_prevCellListener          = null;
		_previousRowListener       = null;
		_nextRowListener           = null;
		_undoListener              = null;
		_cutListener               = null;
		_copyListener              = null;
		_deleteListener            = null;
		_pasteListener             = null;
	}

	TableBO getTableBO()
	{
		return _tableBO;
	}

	DatabaseBO getDatabaseBO()
	{
		return _databaseBO;
	}

	Table getTable()
	{
		return _table;
	}

	Database getDatabase()
	{
		return _database;
	}

	Index getPrimaryKey()
	{
		// The key is rebuilt from the column flags on every call, so the result reflects unsaved
		// edits.
		_updatePrimaryKeyFromColumns();
		return _primaryKey;
	}

	void setPrimaryKey(Index primaryKey)
	{
		// primaryKey must not be null. If reading its columns throws, the previous column list is
		// kept and the column flags are synced against it.
		_primaryKey = primaryKey;
		try {
			_primaryKeyColumns = _primaryKey.getColumns(false);
			if (_primaryKeyColumns == null) {
				_primaryKeyColumns = new ArrayList<IndexColumn>();
			}
		} catch (SQLException e) {
			// We should be able to just go ahead and set the primary key for the table.
			// If it is invalid, we'll catch it on _createTable()/_alterTable().
		}
		_updateColumnsFromPrimaryKey();
	}

	JScrollPane getScrollPane()
	{
		return _scrollPane;
	}

	SybRowHeader getRowHeader()
	{
		return _rowHeader;
	}

	boolean isModified()
	{
		// True as soon as any row is new, marked for deletion or changed.
		int n = getRowCount();
		for (int i=0; i<n; i++)
		{
			Column column = _model.getRow(i);

			if (!column.isLoaded() || column.isMarkedForDeletion() || column.isModified())
			{
				return true;
			}
		}

		return false;
	}

	void newColumn(JFrame frame)
	{
		_newColumn(frame, false);
	}

	boolean invokePrimaryKeyWizard(Window window)
	{
		// Stop editing the current cell if we are.
		stopCellEditing();

		// It doesn't make sense to open the primary key wizard if we don't have valid columns.
		// Make sure there is at least one column with name and data type filled in.
		// If not, add a new column as a suggestion for the user to fill in its details.
		if (!_validateColumns(Support.getViewerFrame()))
			return false;

		// Set the primary key on the interim table so it can populate the PK wizard.
		_updatePrimaryKeyFromColumns();
		// The interim table gets the key rebuilt from the current rows, so the wizard starts from
		// what is on screen.
		_table.setPrimaryKey(_primaryKey);

		// If the current table isn't loaded, we must use a different TableBO for the wizard.
		if (!_table.isLoaded())
		{
			// Copy everything including the primary key into a temporary Table object.
			TableBO tbo = new TableBO(_tableBO.getTableSetBO(), _table);

			// Copy everything that isn't referenced by the Table object directly into the temporary TableBO.
			try
			{
				tbo.populateTemp(_model);
			}
			catch (SQLAnyException e)
			{
				// Here we still have a valid TableBO. If they continue, the dialog will complain again.
			}

			// Since this is not a table which is already created in the database, make sure the wizard
			// dialog knows this is an interim table.
			boolean ret = PrimaryKeyWizard.showDialog(window, tbo, true);

			if (!ret) return false;
		}
		else
		{
			// We don't use a temporary TableBO here because it's a real table.
			boolean ret = PrimaryKeyWizard.showDialog(window, _tableBO, false);

			if (!ret) return false;
		}

		return true;
	}

	boolean save(JFrame frame)
	{
		boolean success;

		// Stop editing the current cell if we are.
		stopCellEditing();

		// Validate the columns.
		if (!_validateColumns(frame)) {
			// The user entered something incorrectly and all fixes are handled by _validateColumns().
			return false;
		}

		// The table's loaded state picks between creating it and altering it.
		if (!_table.isLoaded()) {
			// Create new table.
			success = _createTable(frame);
		} else {
			// Alter an existing table.
			success = _alterTable(frame);
		}

		if (success)
		{
			// In both cases, the set of columns on the table is now permanent.
			// Reset their statuses. This is simpler than removing the ones that
			// were marked for deletion from the row table.
			_populate();

			// The whole table might have been modified so refresh it.
			IndexSetBO indexSetBO = _databaseBO.getIndexSetBO();
			_tableBO.refresh();
			indexSetBO.refresh();
		}

		return success;
	}

	void revert(JFrame parent, boolean prompt)
	{
		// Stop editing the current cell if we are.
		stopCellEditing();

		// Nothing to revert means no prompt is shown.
		if (!isModified()) return;

		int answer;

		if (prompt)
		{
			// The default answer is No, so accepting the default keeps the edits.
			answer = Support.showQuestionYesNo(parent,
				MessageText.format(Support.getString("TABLEEDIT_QUES_CONFIRM_REVERT"),
				new Object[] { _tableBO.getDisplayName() }).toString(),
				JOptionPane.NO_OPTION);
		}
		else
		{
			answer = JOptionPane.YES_OPTION;
		}

		if (answer == JOptionPane.YES_OPTION)
		{
			cancelCellEditing();
			_populate();
		}
	}

	void undo(JFrame frame)
	{
		// Undo works on whole rows only. While a cell is being edited it does nothing here.
		if (!isEditing()) _undoColumns(frame);
	}

	void cut(JFrame frame)
	{
		JTextComponent textComponent;

		if (isEditing())
		{
			if ((textComponent = _getCurrentEditorTextComponent()) != null)
			{
				textComponent.cut();
			}
		}
		else
		{
			// The rows are deleted only if both clipboards were written, so a failed copy never
			// loses columns.
			if (_copyColumns(frame))
			{
				_deleteColumns(frame);
			}
		}
	}

	void copy(JFrame frame)
	{
		JTextComponent textComponent;

		if (isEditing())
		{
			if ((textComponent = _getCurrentEditorTextComponent()) != null)
			{
				textComponent.copy();
			}
		}
		else
		{
			_copyColumns(frame);
		}
	}

	void delete(JFrame frame)
	{
		JTextComponent textComponent;

		if (isEditing()) 
		{
			if ((textComponent =_getCurrentEditorTextComponent()) != null)
			{
				textComponent.replaceSelection(null);
			}
		}
		else
		{
			_deleteColumns(frame);
		}
	}

	void paste(JFrame frame)
	{
		JTextComponent textComponent;

		if (isEditing())
		{
			if ((textComponent = _getCurrentEditorTextComponent()) != null)
			{
				textComponent.paste();
			}
		}
		else
		{
			_pasteColumns(frame);
		}
	}

	boolean pasteColumn(JFrame frame, ColumnBO columnBO, ObjectRef ref)
	{
		// Create a new column to be added to this table.
		Column column = columnBO.getColumn();

		// The name is picked before the copy is appended, so the new row is not counted against
		// itself. Null when the source column has no name.
		String copyName = _generateDuplicateColumnName(column.getName());

		try
		{
			Column columnCopy = column.duplicate();
			columnCopy.setDatabase(_table.getDatabase());
			columnCopy.setTable(_table);
			columnCopy.setName(copyName);

			_model.addRow(columnCopy);
			// The new row is always last, so its index is the row count minus one. The caller
			// selects it through this reference.
			ref.object = new Integer(getRowCount() - 1);

			return true;
		}
		catch (SQLException e)
		{
			Support.showSQLException(frame, e,
				Support.getString("ERRM_PASTE_FAILED"));
			return false;
		}
	}

	void showColumnProperties(JFrame frame)
	{
		showColumnProperties(frame, 0);
	}

	void showColumnProperties(JFrame frame, int initialPageNumber)
	{
		boolean wasEditing = isEditing();
		int editingRow = getEditingRow();
		int editingColumn = getEditingColumn();
		// Selection and editing position are read before stopCellEditing() changes them. When a
		// cell was being edited, only that row gets the dialog, and editing restarts there
		// afterwards.
		int[] rows = getSelectedRows();

		// Stop editing the current cell if we are.
		stopCellEditing();

		if (wasEditing) {
			rows = new int[] {editingRow};
		} else {
			rows = getSelectedRows();
		}

		int n = rows.length;
		for (int i=0; i<n; i++)
		{
			int row = rows[i];

			Column column = _model.getRow(row);
		
			BooleanHolder wasModified = new BooleanHolder(false);
			// One dialog per selected row, in turn. Only rows the dialog reports as changed are
			// repainted.
			ColumnProperties.showDialog(frame, _tableBO, column, initialPageNumber, wasModified);

			if (wasModified.value)
			{
				_model.fireTableRowsUpdated(row, row);
			}
		}
	
		if (wasEditing) {
			startCellEditing(editingRow, editingColumn);
		}
	}

	void selectAllItems()
	{
		if (isEditing())
		{
			JTextComponent textComponent;

			if ((textComponent = _getCurrentEditorTextComponent()) != null)
			{
				textComponent.selectAll();
			}
		}
		else
		{
			selectAll();
		}
	}

	void invertSelectedItems()
	{
		if (!isEditing())
		{
			// Toggles each row's selection. Walking backwards has no effect on the result here.
			for (int i=getRowCount()-1; i>=0; i--)
			{
				if (isRowSelected(i)) removeRowSelectionInterval(i, i);
				else addRowSelectionInterval(i, i);
			}
		}
	}

	boolean canUndo()
	{
		if (isEditing()) return false;

		int[] rows = getSelectedRows();
		int   n    = rows.length;

		for (int i=0; i<n; i++)
		{
			int row = rows[i];

			Column column = _model.getRow(row);

			// We can undo any change made to an existing column.
			if (!column.isLoaded() || column.isModified() || column.isMarkedForDeletion())
			{
				return true;
			}
		}

		return false;
	}

	boolean canCutCopyDelete()
	{
		if (isEditing())
		{
			JTextComponent textComponent;
			String selectedText;

			// While editing, the answer depends on whether the text editor holds a non-empty text
			// selection.
			return (((textComponent = _getCurrentEditorTextComponent()) != null) &&
			        ((selectedText = textComponent.getSelectedText()) != null) &&
			        (selectedText.length() > 0));
		}

		return (getSelectedRowCount() > 0);
	}

	boolean canPaste()
	{
		ClipboardManager clipboardManager;
		Transferable     contents;

		if (isEditing())
		{
			// First check the text in the system clipboard.
			clipboardManager = ClipboardManager.getContents(Toolkit.getDefaultToolkit().getSystemClipboard());

			if ((clipboardManager != null) &&
				((contents = clipboardManager.contents) != null) &&
				(contents.isDataFlavorSupported(DataFlavor.stringFlavor)))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			// Check the viewer clipboard.
			clipboardManager = ClipboardManager.getContents(Support.getViewerSupport().getClipboard());

			if ((clipboardManager != null) &&
				((contents = clipboardManager.contents) != null))
			{
				try
				{
					Vector   transferData = (Vector)contents.getTransferData(TransferableItems.TransferableItemsFlavor);
					Enumeration    transferables;
					Transferable   transferable;
					TransferableSCItem transferableSCItem;
					SCItem             scItem;

					for (transferables=transferData.elements(); transferables.hasMoreElements();)
					{
						transferable = (Transferable)transferables.nextElement();

						if (!(transferable instanceof TransferableSCItem))
							continue;

						transferableSCItem = (TransferableSCItem)transferable;
						scItem = transferableSCItem.getSCItem();

						// One column item anywhere in the clipboard is enough.
						if (scItem instanceof ColumnBO)
						{
							return true;
						}
					}

					return false;
				}
				catch (UnsupportedFlavorException ufe)
				{
					Support.showDetailsError(ufe,
						Support.getString("ERRM_CLIPBOARD_INACCESSIBLE"));
					return false;
				}
				catch (IOException ioe)
				{
					Support.showDetailsError(ioe,
						Support.getString("ERRM_CLIPBOARD_INACCESSIBLE"));
					return false;
				}
			}

			return false;
		}
	}

	boolean canShowColumnProperties()
	{
		return (getSelectedRowCount() > 0);
	}

	void sort(int sortColumn, boolean isAscending)
	{
		// Stop editing the current cell if we are.
		stopCellEditing();

		_model.sort(sortColumn, isAscending);
		_header.repaint();
		fireTableEditorSortingChanged(sortColumn, isAscending);
	}

	public boolean startCellEditing(int row, int col)
	{
		return editCellAt(row, col, null);
	}

	public boolean stopCellEditing()
	{
		// Reports success when no editor exists, as after destroy().
		if (_cellEditor == null) return true;
		return _cellEditor.stopCellEditing();
	}

	public void cancelCellEditing()
	{
		if (_cellEditor == null) return;
		_cellEditor.cancelCellEditing();
	}

	void overrideEllipsisButtonWidth(AbstractButton button, int slack)
	{
		FontMetrics fontMetrics = button.getFontMetrics(button.getFont());
		int width = fontMetrics.stringWidth(button.getText());

		// Width is the text width plus slack, e.g. 12 px of text and slack 8 give 20. The height
		// stays as it was.
		button.setPreferredSize(new Dimension(width + slack, button.getPreferredSize().height));
	}

	void addTableEditorCaretListener(ULTableEditorCaretListener listener)
	{
		_caretListeners.add(listener);
	}

	void removeTableEditorCaretListener(ULTableEditorCaretListener listener)
	{
		_caretListeners.remove(listener);
	}

	protected void fireTableEditorCaretChanged(int row, int col, CaretEvent caretEvent)
	{
		ULTableEditorCaretEvent e = new ULTableEditorCaretEvent(this, row, col, caretEvent);

		int n = _caretListeners.size();
		// Listeners are called in the order they were added, on the caller's thread.
		for (int i=0; i<n; i++) (_caretListeners.get(i)).caretUpdate(e);
	}

	void addTableEditorChangeListener(ULTableEditorChangeListener listener)
	{
		_changeListeners.add(listener);
	}

	void removeTableEditorChangeListener(ULTableEditorChangeListener listener)
	{
		_changeListeners.remove(listener);
	}

	protected void fireTableEditorValueChanged(int row, int col, Object newValue)
	{
		ULTableEditorChangeEvent e = new ULTableEditorChangeEvent(this, row, col, newValue);

		int n = _changeListeners.size();
		for (int i=0; i<n; i++) (_changeListeners.get(i)).valueChanged(e);
	}

	void addTableEditorEditorListener(ULTableEditorEditorListener listener)
	{
		_editorListeners.add(listener);
	}

	void removeTableEditorEditorListener(ULTableEditorEditorListener listener)
	{
		_editorListeners.remove(listener);
	}

	protected void fireTableEditorEditingStarted(int row, int col)
	{
		ULTableEditorEditorEvent e = new ULTableEditorEditorEvent(this, row, col);

		int n = _editorListeners.size();
		for (int i=0; i<n; i++) (_editorListeners.get(i)).editingStarted(e);
	}

	protected void fireTableEditorEditingStopped(int row, int col)
	{
		ULTableEditorEditorEvent e = new ULTableEditorEditorEvent(this, row, col);

		int n = _editorListeners.size();
		for (int i=0; i<n; i++) (_editorListeners.get(i)).editingStopped(e);
	}

	protected void fireTableEditorEditingCanceled(int row, int col)
	{
		ULTableEditorEditorEvent e = new ULTableEditorEditorEvent(this, row, col);

		int n = _editorListeners.size();
		for (int i=0; i<n; i++) (_editorListeners.get(i)).editingCanceled(e);
	}

	void addTableEditorPopupListener(ULTableEditorPopupListener listener)
	{
		_popupListeners.add(listener);
	}

	void removeTableEditorPopupListener(ULTableEditorPopupListener listener)
	{
		_popupListeners.remove(listener);
	}

	protected void fireTableEditorPopupMenuRequested(int row, int col, MouseEvent mouseEvent)
	{
		ULTableEditorPopupEvent e = new ULTableEditorPopupEvent(this, row, col, mouseEvent);

		int n = _popupListeners.size();
		for (int i=0; i<n; i++) (_popupListeners.get(i)).popupMenuRequested(e);
	}

	void addTableEditorHeaderListener(ULTableEditorHeaderListener listener)
	{
		_headerListeners.add(listener);
	}

	void removeTableEditorHeaderListener(ULTableEditorHeaderListener listener)
	{
		_headerListeners.remove(listener);
	}

	protected void fireTableEditorColumnWidthsChanged(int[] columnWidths)
	{
		ULTableEditorHeaderEvent e = new ULTableEditorHeaderEvent(this, columnWidths);

		int n = _headerListeners.size();
		for (int i=0; i<n; i++) (_headerListeners.get(i)).columnWidthsChanged(e);
	}

	protected void fireTableEditorSortingChanged(int sortColumn, boolean isAscending)
	{
		ULTableEditorHeaderEvent e = new ULTableEditorHeaderEvent(this, sortColumn, isAscending);

		int n = _headerListeners.size();
		for (int i=0; i<n; i++) (_headerListeners.get(i)).sortingChanged(e);
	}

	public void setEnabled(boolean isEnabled)
	{
		super.setEnabled(isEnabled);

		if (_header != null) _header.setEnabled(isEnabled);
	}

	public boolean editCellAt(int row, int col, EventObject e)
	{
		// Keep the selection range in sync with editing cell range.
		// JTable.changeSelection() [which calls editCellAt()] also calls
		// scrollRectToVisible(), so the table gets properly scrolled as needed.
		if (super.editCellAt(row, col, e) && _cellEditor != null)
		{
			// A successful edit also makes the edited row the only selected row.
			setRowSelectionInterval(row, row);

			return _cellEditor.startCellEditing(row, col);
		}
		else
		{
			// Beeps whenever editing cannot start, including after destroy().
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
	}

	public void mousePressed(MouseEvent e)
	{
		if (!isEnabled()) return;

		Object source = e.getSource();

		if ((source == this) || (source == _scrollPane) || (source == _rowHeader))
		{
			if (e.isPopupTrigger()) _handlePopupTrigger(e);
		}
		else if (source == _header)
		{
			// Records widths and the column under the pointer, so mouseReleased can tell a
			// drag-resize from a click.
			for (int i=0; i<9; i++)
			{
				_mousePressedWidths[i] = _columnModel.getColumn(i).getWidth();
			}

			_mousePressedColumn = _columnModel.getColumnIndexAtX(e.getX());
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		if (!isEnabled()) return;

		Object source = e.getSource();

		if ((source == this) || (source == _scrollPane) || (source == _rowHeader))
		{
			if (e.isPopupTrigger())
				_handlePopupTrigger(e);
			else if (source == _scrollPane)
			{
				// A release on the empty scroll-pane area, below the rows, ends editing and clears
				// the selection.
				stopCellEditing();
				clearSelection();
			}
		}
		else if (source == _header)
		{
			for (int i=0; i<9; i++)
			{
				_mouseReleasedWidths[i] = _columnModel.getColumn(i).getWidth();
			}

			_mouseReleasedColumn = _columnModel.getColumnIndexAtX(e.getX());

			// A resize is reported and never sorts. A press and release on the same column without
			// a resize sorts by it.
			if (!Arrays.equals(_mousePressedWidths, _mouseReleasedWidths))
			{
				fireTableEditorColumnWidthsChanged(_mouseReleasedWidths);
			}
			else if (_mousePressedColumn == _mouseReleasedColumn)
			{
				// Only report sorting change if column widths did not change.
				sort(_mouseReleasedColumn,
					((_mouseReleasedColumn != _model.getSortColumn()) ||
					!_model.isAscending()));
			}
		}
	}

	public void mouseClicked(MouseEvent e)
	{
		// We don't need to handle the case where the scroll pane is clicked.
		// If it is, mouseReleased handles it and clearSelection() clears all
		// row interval selections, including those caused by ctrl-clicking
		// a row that was already selected. It is only when a cell within the
		// table is clicked that we have ctrl-click selection.
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	private void _populate()
	{
		if (!_table.isLoaded())
		{
			// A new table starts with one empty row that is already in the primary key and is
			// being edited.
			_model.setDataVector(new Vector<Column>());

			_newColumn(Support.getViewerFrame(), true);

			try
			{
				_primaryKey        = _table.getPrimaryKey(true);
				_primaryKeyColumns = new ArrayList<IndexColumn>();
			}
			catch (SQLException e)
			{
			}
		}
		else
		{
			try
			{
				_primaryKey = _table.getPrimaryKey(true);

				if (_primaryKey != null)
				{
					_primaryKeyColumns = _primaryKey.getColumns(true);
				}
				else
				{
					_primaryKeyColumns = new ArrayList<IndexColumn>();
				}

				// The model gets its own copy of the table's column list. Table and columns enter
				// modify mode only after that, so edits are tracked from the loaded state.
				_model.setDataVector(new Vector<Column>(_table.getColumns(true)));

				// Now that the columns are in the model, we can start modifying them.
				_table.beginModify();
				int n = getRowCount();
				for (int i=0; i<n; i++)
				{
					Column column = _model.getRow(i);
					column.beginModify();
				}
			}
			catch (SQLException e)
			{
				Support.showSQLException(e, Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"));
			}
		}
	}

	private void _handlePopupTrigger(MouseEvent e)
	{
		Point  point     = e.getPoint();
		int    row       = rowAtPoint(point);
		int    col       = columnAtPoint(point);
		Object source    = e.getSource();

		if ((source == this) || (source == _rowHeader))
		{
			stopCellEditing();

			// Right-clicking an unselected row selects only that row. Right-clicking inside the
			// selection keeps it for the menu. Row and column are -1 when the point hits no cell.
			if ((row != -1) && !isRowSelected(row))
			{
				setRowSelectionInterval(row, row);
			}
		}
		else if (source == _scrollPane)
		{
			stopCellEditing();
			clearSelection();
		}

		fireTableEditorPopupMenuRequested(row, col, e);
	}

	private void _newColumn(JFrame frame, boolean isInPrimaryKey)
	{
		// Stop editing the current cell if we are.
		stopCellEditing();

		Column column = new Column(_database, _table);
		column.setInPrimaryKey(isInPrimaryKey);
		// A primary key column is created non-nullable, and any other column nullable.
		column.setNullAllowed(!isInPrimaryKey);

		_model.addRow(column);

		int row = getRowCount()-1;

		// Select newly added column.
		requestFocusInWindow();
		setRowSelectionInterval(row, row);

		// Check if table is visible to user.
		if (SwingUtilities.getAncestorOfClass(Window.class, this) == null)
		{
			// Start editing in the new column. Since this is being called from the constructor and
			// getParent() returns null, we must delay calling startCellEditing() until later.
			// The reason we do it this way instead of checking getParent() is to support the case
			// where the table is created and then later added to the content of the dialog.

			final int f_row = row;

			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					startCellEditing(f_row, ULTableEditorTableModel.COL_NAME);
				}
			});
		}
		else
		{
			startCellEditing(row, ULTableEditorTableModel.COL_NAME);
		}
	}

	private boolean _validateColumns(JFrame frame)
	{
		int     rowCount;
		boolean onePrimaryKeyCol = false;

		// First pass, backwards because removeRow shifts later rows: rows with no name, no type
		// and no value are discarded instead of reported.
		for (int i=getRowCount()-1; i >= 0; i--)
		{
			String name, dataType, value;
			Column column = _model.getRow(i);

			if (	(((name = column.getName()) == null) || (name.length() <= 0)) &&
					(((dataType = column.getDataType()) == null) || (dataType.length() <= 0)) &&
					(((value = column.getValue()) == null) || (value.length() <= 0))
			)
			{
				_model.removeRow(i);
			}
		}

		// Every row was blank. An empty key column is added for the user and validation fails.
		if (((rowCount = getRowCount()) == 0))
		{
			// No rows! We'll get an unfriendly SQL exception here so check for it ahead of time.
			Support.showError(frame,
				Support.getString("TABLE_ERRM_NO_COLUMNS"));

			_newColumn(frame, true);

			return false;
		}

		// Make sure we have at least one column and no columns are missing their names or data types.

		String name, dataType;
		int    size;
		HashSet<String> names = new HashSet<String>();

		// The first problem found stops validation, and the editor opens on the offending cell.
		// Column 1 is the name, 3 the type, 4 the size and 5 the scale.
		for(int i=0; i<rowCount; i++)
		{
			Column column = _model.getRow(i);

			// Rows marked for deletion are not checked, so their names may be reused by other
			// rows.
			if (column.isMarkedForDeletion()) continue;

			if (((name = column.getName()) == null) || (name.length() == 0))
			{
				_handleUserError(frame, i, 1, Support.getString("COLUMN_ERRM_NAME_EMPTY"));
				return false;
			}
			else if (names.contains(name))
			{
				_handleUserError(frame, i, 1, Support.getString("COLUMN_ERRM_NAME_EXISTS"));
				return false;
			}
			else
			{
				names.add(name);
			}

			if (((dataType = column.getDataType()) == null) || (dataType.length() == 0))
			{
				_handleUserError(frame, i, 3, Support.getString("COLUMN_ERRM_DATATYPE_EMPTY"));
				return false;
			}
			else if (!_builtinTypes.isBuiltinType(dataType))
			{
				_handleUserError(frame, i, 3, Support.getString("COLUMN_ERRM_DATATYPE_INVALID"));
				return false;
			}
			else if (_builtinTypes.isBuiltinType(dataType) && _builtinTypes.hasSize(dataType))
			{
				// Sized types need a non-zero size. Scaled types need scale no greater than size,
				// e.g. size 5 with scale 7 is rejected.
				if ((size = column.getSize()) == 0)
				{
					_handleUserError(frame, i, 4,
						Support.getString("ERRM_DATATYPE_SIZE_INVALID"));
					return false;
				}
				else if (_builtinTypes.hasScale(dataType) && (column.getScale() > size))
				{
					_handleUserError(frame, i, 5,
						Support.getString("ERRM_DATATYPE_SCALE_INVALID"));
					return false;
				}
			}

			if (column.isInPrimaryKey()) onePrimaryKeyCol = true;
		}

		// Every table must have a primary key.
		if (!onePrimaryKeyCol && _table.isLoaded() && (_primaryKeyColumns.size() == 0))
		{
			Support.showError(frame,
				Support.getString("PKEY_ERRM_NO_PRIMARY_KEY"));
			return false;
		}

		return true;
	}

	private void _handleUserError(JFrame frame, int row, int col, String message)
	{
		requestFocusInWindow();
		setRowSelectionInterval(row, row);
		startCellEditing(row, col);
		Support.showError(frame, message);
	}

	private boolean _createTable(JFrame frame)
	{
		_updatePrimaryKeyFromColumns();

		try
		{
			// The table gets a copy of the rows. Nothing reaches the server until the wizard is
			// confirmed. Cancelling returns false, but the columns and key stay set on _table.
			_table.setColumns(new ArrayList<Column>(_model.getDataVector()));
			_table.setPrimaryKey(_primaryKey);

			// Don't create the table on the server until the user saves the primary key modifications.

			// Copy everything including the primary key into a temporary Table object.
			TableBO tbo = new TableBO(_tableBO.getTableSetBO(), _table);

			// Copy everything that isn't referenced by the Table object directly into the temporary TableBO.
			try
			{
				tbo.populateTemp(_model);
			}
			catch (SQLAnyException e)
			{
				// Here we still have a valid TableBO. If they continue, the dialog will complain again.
			}

			// Since this is not a table which is already created in the database, make sure the wizard
			// dialog knows this is an interim table.
			boolean ret = PrimaryKeyWizard.showDialog(frame, tbo, true);

			if (!ret) return false;

			_table.create();

			return true;
		}
		catch (SQLException e)
		{
			Support.showSQLException(frame, e,
				Support.getString("TABLE_ERRM_CREATE_FAILED"));
				return false;
		}
	}

	private boolean _alterTable(JFrame frame)
	{
		// Order matters. The key may have to go before columns it covers can be altered or
		// dropped. Drops, alters and creates then run in turn, and the key is set last, once every
		// column it names exists. The first failure stops the sequence, and steps already run are
		// not undone here.
		_updatePrimaryKeyFromColumns();

		// Drop primary key if needed.
		if (_mustDropPrimaryKey())
		{
			try
			{
				_table.setPrimaryKey(null);
				_table.doModify();
			}
			catch (SQLException e)
			{
				Support.showSQLException(frame, e,
					Support.getString("TABLE_ERRM_DELETE_PKEY_FAILED"));
				return false;
			}
		}

		// Drop columns.
		if (!_dropColumns(frame)) return false;

		// Alter columns.
		if (!_alterColumns(frame)) return false;

		// Create columns.
		if (!_createColumns(frame)) return false;

		// Add the primary key back if we dropped.
		try
		{
			// The key and modify state are re-read from the now-changed table before the new key
			// is applied to it.
			_table.getPrimaryKey(true);

			// Now that all columns exist in the table, we can start modifying them.
			_table.beginModify();
		}
		catch (SQLException e)
		{
			Support.showSQLException(frame, e,
				Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"));
			return false;
		}

		try
		{
			// Set this version of our table's primary key on the server.
			_table.setPrimaryKey(_primaryKey);
			_table.doModify();
		}
		catch (SQLException e)
		{
			Support.showSQLException(frame, e,
				Support.getString("TABLE_ERRM_CREATE_PKEY_FAILED"));
			return false;
		}

		return true;
	}

	private void _updatePrimaryKeyFromColumns()
	{
		// Builds a fresh key index every time. Only the hash size is carried over from the
		// previous key.
		Index primaryKey = new Index(_database);
		primaryKey.setTableName(_table.getName());
		primaryKey.setIndexType(Index.TYPE_PRIMARY_KEY);

		if (_primaryKey != null) {
			primaryKey.setMaxHashSize(_primaryKey.getMaxHashSize());
		}

		// Record any needed deletions, additions or renames.

		for (Column column : _model.getDataVector())
		{
			String columnName    = column.getName();
			String oldColumnName = column.getCachedName();
			boolean wasFound;

			// Rows in the key that are not deleted must appear in _primaryKeyColumns. A renamed
			// row is matched by its cached (old) name and renamed there, or added under its old
			// name then renamed, so the rename is kept.
			if (column.isInPrimaryKey() && !column.isMarkedForDeletion()) {
				wasFound = false;
				if (!columnName.equals(oldColumnName)) {
					// search to see if this column is already in the index
					for(IndexColumn pkCol : _primaryKeyColumns) {
						if (oldColumnName.equals(pkCol.getOldName())) {
							pkCol.rename(columnName);
							wasFound = true;
							break;
						}
					}
					if (!wasFound) {
						// doesn't appear to be in the index
						IndexColumn indexColumn = new IndexColumn(_database, primaryKey);
						indexColumn.setName(oldColumnName);
						indexColumn.rename(columnName);
						indexColumn.setAscending(true);
						_primaryKeyColumns.add(indexColumn);
					}
				}
				else {
					// quickly search whether this column is in the index
					for(IndexColumn pkCol : _primaryKeyColumns) {
						if (columnName.equals(pkCol.getOldName())) {
							wasFound = true;
							break;
						}
					}
					if (!wasFound) {
						// doesn't appear to be in the index
						IndexColumn indexColumn = new IndexColumn(_database, primaryKey);
						indexColumn.setName(columnName);
						indexColumn.setAscending(true);
						_primaryKeyColumns.add(indexColumn);
					}
					// else it was in the index, do nothing
				}
			}
			else {
				// Search _primaryKeyColumns for old name and remove. (Deleted or not in index).
				int n = _primaryKeyColumns.size();
				for(int i = 0; i < n; i++) {
					IndexColumn pkCol = _primaryKeyColumns.get(i);
					if (oldColumnName.equals(pkCol.getOldName())) {
						_primaryKeyColumns.remove(i);
						break;
					}
				}
			}
		}

		// Delete caches.
		for (IndexColumn pkCol : _primaryKeyColumns) {
			// Old names are reset once this pass is done, so renames are not applied twice.
			pkCol.resetOldName();
		}

		// A new table always gets a key object, even with no columns. An existing table with no
		// key columns gets null.
		if (!_table.isLoaded()) {
			primaryKey.setColumns(_primaryKeyColumns);
		} else if (_primaryKeyColumns.size() == 0) {
			primaryKey = null;
		} else {
			primaryKey.setColumns(_primaryKeyColumns);
		}

		_primaryKey = primaryKey;
	}

	private void _updateColumnsFromPrimaryKey()
	{
		// Updates the isInPrimaryKey flag on each column to match the primary key columns.
		// This is done whenever the primary key is changed.

		boolean wasFound;
		int n = getRowCount();
		for (int i=0; i<n; i++)
		{
			Column column = _model.getRow(i);
			String columnName       = column.getName();
			boolean isInPrimaryKey  = column.isInPrimaryKey();  // old state

			wasFound = false;
			// Matching is by current name, case-sensitive. Only rows whose flag actually changes
			// are repainted.
			for (IndexColumn indexColumn : _primaryKeyColumns) {
				if (columnName.equals(indexColumn.getName())) {
					wasFound = true;
					break;
				}
			}
			if (wasFound != isInPrimaryKey) {
				column.setInPrimaryKey(wasFound);
				_model.fireTableRowsUpdated(i, i);
			}
		}
	}

	private boolean _mustDropPrimaryKey()
	{
		int n = getRowCount();
		for (int i=0; i<n; i++)
		{
			Column column = _model.getRow(i);

			// The key must go when a changed existing column needs it, or when a key column is
			// marked for deletion.
			if ((column.isLoaded() && column.isModified() && column.mustDropPrimaryKeyToModify())  ||
					(column.isMarkedForDeletion() && column.isInPrimaryKey()))
			{
				return true;
			}
		}

		return false;
	}

	private boolean _dropColumns(JFrame frame)
	{
		// Backwards, so removing a dropped row does not shift rows still to be visited.
		for (int i=getRowCount()-1; i >= 0; i--)
		{
			Column column = _model.getRow(i);

			if (column.isMarkedForDeletion())
			{
				try
				{
					column.delete();
					_model.removeRow(i);
				}
				catch (SQLException e)
				{
					requestFocusInWindow();
					setRowSelectionInterval(i, i);

					Support.showSQLException(frame, e,
						MessageText.format(Support.getString("COLUMN_ERRM_DELETE_FAILED"),
						new Object[] { column.getName() }).toString());
					return false;
				}
			}
		}

		return true;
	}

	private boolean _alterColumns(JFrame frame)
	{
		int n = getRowCount();
		for (int i=0; i<n; i++)
		{
			Column column = _model.getRow(i);

			// Only existing columns with pending changes are sent to the server.
			if (column.isLoaded() && column.isModified())
			{
				try
				{
					column.doModify();
				}
				catch (SQLException e)
				{
					requestFocusInWindow();
					setRowSelectionInterval(i, i);

					Support.showSQLException(frame, e,
						MessageText.format(Support.getString("COLUMN_ERRM_MODIFY_FAILED"),
						new Object[] { column.getName() }).toString());
					return false;
				}
			}
		}

		return true;
	}

	private boolean _createColumns(JFrame frame)
	{
		int n = getRowCount();
		for (int i=0; i<n; i++)
		{
			Column column = _model.getRow(i);

			if (!column.isLoaded())
			{
				try
				{
					column.create();

					// The column is now really part of the table, so handle Column.beginModify( ).
					column.beginModify();
				}
				catch (SQLException e)
				{
					requestFocusInWindow();
					setRowSelectionInterval(i, i);

					Support.showSQLException(frame, e,
						MessageText.format(Support.getString("COLUMN_ERRM_CREATE_FAILED"),
						new Object[] { column.getName() }).toString());
					return false;
				}
			}
		}

		return true;
	}

	private JTextComponent _getCurrentEditorTextComponent()
	{
		return ((_cellEditor != null) ? _cellEditor.getTextComponent() : null);
	}

	private boolean _undoColumns(JFrame frame)
	{
		int[] rows = getSelectedRows();

		// Selected rows come in ascending order. Walking them backwards keeps indices valid while
		// new rows are removed.
		for (int i=rows.length-1; i>=0; i--)
		{
			int row = rows[i];

			Column column = _model.getRow(row);

			if (!column.isLoaded())
			{
				_model.removeRow(row);
			}
			else if (column.isMarkedForDeletion())
			{
				column.setMarkedForDeletion(false);
				// After un-deleting or cancelling, modify mode is re-entered so later edits are
				// still tracked.
				column.beginModify();
				_model.fireTableRowsUpdated(row, row);
			}
			else if (column.isModified())
			{
				column.cancelModify();
				column.beginModify();
				_model.fireTableRowsUpdated(row, row);
			}
		}

		return true;
	}

	private boolean _copyColumns(JFrame frame)
	{
		int[]             rows                = getSelectedRows();
		TransferableItems transferableItems   = new TransferableItems();
		StringBuffer      stringBuffer        = new StringBuffer(512);

		try
		{
			int n = rows.length;
			for (int i=0; i<n; i++)
			{
				int    row         = rows[i];
				Column column      = _model.getRow(row);
				// Copies are duplicates bound to this table, so later edits to the rows do not
				// change clipboard contents.
				Column columnCopy  = column.duplicate();
				columnCopy.setDatabase(_table.getDatabase());
				columnCopy.setTable(_table);
				ColumnBO   columnBO    = new ColumnBO(_tableBO, columnCopy);

				transferableItems.addTransferable(new TransferableSCItem(columnBO));

				stringBuffer.append(columnBO.getItemScript());
			}

			// Set the TransferableItems (and make sure the clipboard was accessible).
			if (!ClipboardManager.setContents(Support.getViewerSupport().getClipboard(), transferableItems, null))
			{
				Support.showError(frame,
					Support.getString("ERRM_CLIPBOARD_INACCESSIBLE"));
				return false;
			}

			// Set the plain-text String (and make sure the clipboard was accessible).
			StringSelection stringSelection = new StringSelection(stringBuffer.toString());
			if (!ClipboardManager.setContents(Toolkit.getDefaultToolkit().getSystemClipboard(),
			                                  stringSelection, stringSelection))
			{
				Support.showError(frame,
					Support.getString("ERRM_CLIPBOARD_INACCESSIBLE"));
				return false;
			}

			return true;
		}
		catch (SQLException e)
		{
			Support.showDetailsError(frame, e,
				Support.getString("ERRM_COPY_FAILED"));
			return false;
		}
	}

	private boolean _deleteColumns(JFrame frame)
	{
		int[] rows = getSelectedRows();

		if (_table.isLoaded())
		{
			boolean areAllExistingColumnsSelected = true;

			// At this point we can't allow deletion if every existing column is selected.
			// Determine if every existing column is selected.
			for (int i=getRowCount()-1; i >= 0; i--) {
				Column column = _model.getRow(i);

				if (column.isLoaded() && !isRowSelected(i)) {
					// There is an existing column that is not selected.
					areAllExistingColumnsSelected = false;
					break;
				}
			}

			if (areAllExistingColumnsSelected) {
				Support.showError(frame, Support.getString("TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS"));
				return false;
			}
		} else if (rows.length == getRowCount()) {
			Support.showError(frame,
				Support.getString("TABLE_ERRM_NO_COLUMNS"));
			return false;
		}

		for (int i=rows.length-1; i>=0; i--)
		{
			int row = rows[i];

			Column column = _model.getRow(row);

			// Existing columns are only marked, with pending edits discarded, and are dropped on
			// save. New rows are removed at once.
			if (column.isLoaded())
			{
				column.cancelModify();
				column.setMarkedForDeletion(true);
				_model.fireTableRowsUpdated(row, row);
			}
			else
			{
				_model.removeRow(row);
			}
		}

		return true;
	}

	private boolean _pasteColumns(JFrame frame)
	{
		ClipboardManager clipboardManager = ClipboardManager.getContents(Support.getViewerSupport().getClipboard());
		Transferable     contents;

		if ((clipboardManager != null) &&
			((contents = clipboardManager.contents) != null))
		{
			try
			{
				Vector         transferData = (Vector)contents.getTransferData(TransferableItems.TransferableItemsFlavor);
				ArrayList<Integer>         rows = new ArrayList<Integer>();
				Enumeration    transferables;
				Transferable   transferable;
				TransferableSCItem transferableSCItem;
				SCItem             scItem;
				ColumnBO           columnBO;
				ObjectRef          ref          = new ObjectRef();
				Integer            row;

				// Non-column items are skipped. Each column pastes as a renamed duplicate at the
				// end of the table.
				for (transferables=transferData.elements(); transferables.hasMoreElements();)
				{
					transferable = (Transferable)transferables.nextElement();

					if (!(transferable instanceof TransferableSCItem))
						continue;

					transferableSCItem = (TransferableSCItem)transferable;
					scItem             = transferableSCItem.getSCItem();

					if (scItem instanceof ColumnBO)
					{
						columnBO = (ColumnBO)scItem;

						ref.object = null;

						if (pasteColumn(frame, columnBO, ref))
						{
							if ((row = (Integer)ref.object) != null)
							{
								rows.add(row);
							}
						}
					}
				}

				// Select newly added columns.
				clearSelection();

				int n = rows.size();
				for (int i=0; i<n; i++)
				{
					row = rows.get(i);
					addRowSelectionInterval(row, row);
				}

				return true;
			}
			catch (UnsupportedFlavorException ufe)
			{
				Support.showDetailsError(ufe,
					Support.getString("ERRM_PASTE_FAILED"));
				return false;
			}
			catch (IOException ioe)
			{
				Support.showDetailsError(ioe,
					Support.getString("ERRM_PASTE_FAILED"));
				return false;
			}
		}

		return false;
	}

	private String _generateDuplicateColumnName(String originalName)
	{
		if ((originalName == null) || (originalName.length() == 0)) return null;

		boolean foundNameMatch         = false,
                foundNameWithCopyMatch = false;

		int     nameWithCopyLength;
		int     maxSuffixValue         = 0;

		Matcher matcher   = REGEX_SUFFIX.matcher(originalName);
		String  name     ,
				nameWithCopy;

		// An existing copy suffix, with or without "_N", is stripped first, so copying a copy
		// builds on the base name.
		if (matcher.find())
		{
			name = originalName.substring(0, matcher.start());
		}
		else
		{
			name = originalName;
		}

		nameWithCopy = name + Support.getString("SUBT_COPY_SUFFIX");
		nameWithCopyLength = nameWithCopy.length();

		int n = getRowCount();
		for (int i=0; i<n; i++)
		{
			Column column = _model.getRow(i);
			String columnName = column.getName();

			if (columnName == null) continue;

			if (columnName.equals(name))
			{
				foundNameMatch = true;
			}
			else if (columnName.equals(nameWithCopy))
			{
				foundNameWithCopyMatch = true;
			}
			else if ((columnName.length() >= (nameWithCopyLength + 2)) &&
				columnName.regionMatches(true, 0, nameWithCopy, 0, nameWithCopyLength) &&
				(columnName.charAt(nameWithCopyLength) == '_'))
			{
				try
				{
					int currentSuffixValue = Integer.parseInt(columnName.substring(nameWithCopyLength + 1));
					maxSuffixValue = Math.max(maxSuffixValue, currentSuffixValue);
				}
				catch (NumberFormatException nfe)
				{
				}
			}
		}

		// With suffix text S and base "Name": "Name" if no row uses it, else "NameS" if free, else
		// "NameS_N" with N one above the largest number found. For example, NameS_2 and NameS_5
		// give NameS_6, and none give NameS_1.
		if (!foundNameMatch)
		{
			return name;
		}
		else if (!foundNameWithCopyMatch)
		{
			return nameWithCopy;
		}
		else
		{
			return (nameWithCopy + '_' + String.valueOf(maxSuffixValue + 1));
		}
	}
}
