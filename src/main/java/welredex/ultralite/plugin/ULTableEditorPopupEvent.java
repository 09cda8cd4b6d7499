package welredex.ultralite.plugin;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * <code>ULTableEditorPopupEvent</code>, a custom event, contains information about an {@link ULTableEditorPopupListener}.
 * 
 * @see ULTableEditor
 * @see ULTableEditorCaretEvent
 * @see ULTableEditorChangeEvent
 * @see ULTableEditorHeaderEvent
 * @see ULTableEditorPopupListener
 */
public class ULTableEditorPopupEvent extends EventObject {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * Create an <code>ULTableEditorPopupEvent</code>.
	 * 
	 * @param source the source object
	 * @param row the row index
	 * @param column the column index
	 * @param mouseEvent the original {@link MouseEvent}
	 */
	public ULTableEditorPopupEvent(Object source, int row, int column, MouseEvent mouseEvent) {
		// The original mouse event is kept whole, so listeners can read its location and
		// component.
		super(source);

		_row = row;
		_column = column;
		_mouseEvent = mouseEvent;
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
	 * Get the original {@link MouseEvent}.
	 * 
	 * @return the original {@link MouseEvent}
	 */
	public MouseEvent getMouseEvent() {
		// Returns the event given to the constructor, which may be null.
		return _mouseEvent;
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private int _row;
	private int _column;
	private MouseEvent _mouseEvent;

}
