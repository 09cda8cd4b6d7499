package welredex.ultralite.plugin;

import java.util.EventObject;

import javax.swing.event.CaretEvent;

/**
 * <code>ULTableEditorCaretEvent</code>, a custom event, contains information about an {@link ULTableEditorCaretListener}.
 * 
 * @see ULTableEditor
 * @see ULTableEditorCaretListener
 * @see ULTableEditorChangeEvent
 * @see ULTableEditorHeaderEvent
 * @see ULTableEditorPopupEvent
 */
public class ULTableEditorCaretEvent extends EventObject {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * Create an <code>ULTableEditorCaretEvent</code>.
	 * 
	 * @param source the source object
	 * @param row the row index
	 * @param column the column index
	 * @param caretEvent the original {@link CaretEvent}
	 */
	public ULTableEditorCaretEvent(Object source, int row, int column, CaretEvent caretEvent) {
		// Row and column are stored as given, with no range check. They identify the table editor
		// cell the caret event came from.
		super(source);

		_row = row;
		_column = column;
		_caretEvent = caretEvent;
	}

	//--------------------------------------------------------------------------------
	// Public methods
	//--------------------------------------------------------------------------------

	/**
	 * Get the row index.
	 * 
	 * @return the row index
	 */
	public int getRow() {
		return _row;
	}

	/**
	 * Get the column index.
	 * 
	 * @return the column index
	 */
	public int getColumn() {
		return _column;
	}

	/**
	 * Get the original {@link CaretEvent}.
	 * 
	 * @return the original {@link CaretEvent}.
	 */
	public Object getCaretEvent() {
		// The declared return type is Object, so callers must cast back to CaretEvent to use it.
		return _caretEvent;
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private int _row;
	private int _column;
	private CaretEvent _caretEvent;

}
