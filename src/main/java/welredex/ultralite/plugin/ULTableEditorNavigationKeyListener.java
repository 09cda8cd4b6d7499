/*
 * Moves cell editing in the table editor in one of four directions, and hands off to a wrapped
 * default action when no cell is being edited. While editing, it ends the current edit and then
 * searches in its direction for a cell to edit. Cell moves loop across the row until they reach an
 * editable cell or come back to the start column. Row moves decide their target in one step.
 */
package welredex.ultralite.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * ULTableEditorNavigationKeyListener
 * 
 */
class ULTableEditorNavigationKeyListener extends AbstractAction {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * ULTableEditorNavigationKeyListener constructor.
	 */
	ULTableEditorNavigationKeyListener(ULTableEditor tableEditor, int direction, Action action) {
		_tableEditor = tableEditor;
		_direction = direction;
		_action = action;
	}

	//--------------------------------------------------------------------------------
	// Public methods
	//--------------------------------------------------------------------------------

	/**
	 * Clean up after ourselves.
	 */
	void destroy() {
		_tableEditor = null;
		_action = null;
	}

	//--------------------------------------------------------------------------------
	// Action interface
	//--------------------------------------------------------------------------------

	public void actionPerformed(ActionEvent e) {
		// When no cell is being edited, the key keeps its ordinary table behavior.
		if (!_tableEditor.isEditing()) {
			_action.actionPerformed(e);
			return;
		}

		int row = _tableEditor.getEditingRow();
		int column = _tableEditor.getEditingColumn();
		// Kept so that a full lap across a row with no editable cell ends the loop and editing
		// restarts where it began.
		int originalColumn = column;
		int columnCount = _tableEditor.getColumnCount();

	    // Moving always stops the current edit
	    if (_tableEditor.isEditing()) {
	        _tableEditor.stopCellEditing();
	    }

		// Only the two cell directions repeat here, because both row directions return from inside
		// the switch.
		while (true) {

			switch (_direction) {

			    case NAV_NEXT_CELL: {
					// With 4 columns, column 3 becomes 4, which is not less than 4, so it wraps to
					// column 0 while the row stays the same.
					if (++column >= columnCount) {
						column = 0;

						// Moving past the last cell of the last row of a table that is
						// not loaded yet adds a new column.
						if (_tableEditor.getTable().isLoaded() || (row != _tableEditor.getRowCount() - 1)) {
							break;
						}

						// This is the last row of a table that is not loaded, so a new column is
						// added and editing is not restarted.
						_tableEditor.newColumn(Support.getViewerFrame());

						return;
					}

					break;
				}

			    case NAV_PREV_CELL: {
					if (--column < 0) {
						column = columnCount - 1;
					}

					break;
				}

			    // The column stays the same. A non-editable target cell falls back to the default
			    // action. On the last row, an unloaded table gets a new column, and otherwise the
			    // same cell is edited again.
			    case NAV_NEXT_ROW: {
					if (row < _tableEditor.getRowCount() - 1) {
						row++;

						if (_tableEditor.isCellEditable(row, column)) {
						    _tableEditor.startCellEditing(row, column);
						}
						else {
							_action.actionPerformed(e);
						}
					}
					else if (!_tableEditor.getTable().isLoaded()) {
						_tableEditor.newColumn(Support.getViewerFrame());
					}
					else {
						_tableEditor.startCellEditing(row, column);
					}

					return;
				}

			    // On the first row, editing simply restarts in the same cell.
			    case NAV_PREV_ROW: {
					if (row > 0) {
						row--;

						if (_tableEditor.isCellEditable(row, column)) {
						    _tableEditor.startCellEditing(row, column);
						}
						else {
							_action.actionPerformed(e);
						}
					}
					else {
						_tableEditor.startCellEditing(row, column);
					}

					return;
				}

			}

			// Stop at an editable cell, or once the cell navigation has wrapped back to where it started
			if (((column == originalColumn) && ((_direction == NAV_NEXT_CELL) || (_direction == NAV_PREV_CELL))) || _tableEditor.isCellEditable(row, column)) {
				break;
			}
		}

		// With columns 0 to 3 and a start at 1 going back, column 0 is skipped if not editable,
		// then 3, and editing starts at 2 if that cell is editable.
		_tableEditor.startCellEditing(row, column);
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	static final int NAV_NEXT_CELL = 0;
	static final int NAV_PREV_CELL = 1;
	static final int NAV_NEXT_ROW = 2;
	static final int NAV_PREV_ROW = 3;

	private ULTableEditor _tableEditor;
	/**
	 * One of the four NAV_ constants.
	 */
	private int _direction;
	/**
	 * The wrapped default action, used when nothing is being edited or when a row move lands on a
	 * cell that cannot be edited.
	 */
	private Action _action;

}
