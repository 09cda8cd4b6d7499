package welredex.ultralite.plugin;

import java.util.EventObject;

/**
 * <code>ULTableEditorHeaderEvent</code>, a custom event, contains information about an {@link ULTableEditorHeaderListener}.
 * 
 * @see ULTableEditor
 * @see ULTableEditorCaretEvent
 * @see ULTableEditorChangeEvent
 * @see ULTableEditorHeaderListener
 * @see ULTableEditorPopupEvent
 */
public class ULTableEditorHeaderEvent extends EventObject {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * Create an <code>ULTableEditorHeaderEvent</code>.
	 * 
	 * @param source the source object
	 * @param columnWidths the column widths
	 */
	public ULTableEditorHeaderEvent(Object source, int[] columnWidths) {
		// Width-change event. An event built this way keeps sortColumn 0 and isAscending false,
		// the field defaults. Those values carry no meaning here.
		super(source);

		_columnWidths = columnWidths;
	}

	/**
	 * Create an <code>ULTableEditorHeaderEvent</code>.
	 * 
	 * @param source the source object
	 * @param sortColumn the index of the column to sort
	 * @param isAscending true to sort the column ascending, false otherwise
	 */
	public ULTableEditorHeaderEvent(Object source, int sortColumn, boolean isAscending) {
		// Sort-change event. An event built this way has a null column widths array.
		super(source);

		_sortColumn = sortColumn;
		_isAscending = isAscending;
	}

	//--------------------------------------------------------------------------------
	// Public methods
	//--------------------------------------------------------------------------------

	/**
	 * Get the column widths.
	 * 
	 * @return the column widths
	 */
	public int[] getColumnWidths() {
		// Returns the array itself, so changes made by a listener are visible to the sender and to
		// later listeners.
		return _columnWidths;
	}

	/**
	 * Get the index of column to sort.
	 * 
	 * @return the index of column to sort
	 */
	public int getSortColumn() {
		return _sortColumn;
	}

	/**
	 * Get whether the column should be sorted ascending.
	 * 
	 * @return true if the column should be sorted ascending, false otherwise
	 */
	public boolean isAscending() {
		return _isAscending;
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private int[] _columnWidths;
	private int _sortColumn;
	private boolean _isAscending;

}
