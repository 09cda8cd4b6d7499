package welredex.ultralite.plugin;

import java.util.EventObject;

/**
 * <code>ULTableEditorChangeEvent</code>, a custom event, contains information about an {@link ULTableEditorChangeListener}.
 * 
 * @see ULTableEditor
 * @see ULTableEditorCaretEvent
 * @see ULTableEditorChangeListener
 * @see ULTableEditorHeaderEvent
 * @see ULTableEditorPopupEvent
 */
public class ULTableEditorChangeEvent extends EventObject {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * Create an <code>ULTableEditorChangeEvent</code>.
	 * 
	 * @param source the source object
	 * @param row the row index
	 * @param column the column index
	 * @param newValue the new value
	 */
	public ULTableEditorChangeEvent(Object source, int row, int column, Object newValue) {
		// Row and column are stored as given, with no range check. The new value is held by
		// reference and may be null.
		super(source);

		_row = row;
		_column = column;
		_newValue = newValue;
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
	 * Get the new value.
	 * 
	 * @return the new value
	 */
	public Object getValue() {
		// Returns the same object passed to the constructor, not a copy.
		return _newValue;
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private int _row;
	private int _column;
	private Object _newValue;

}
