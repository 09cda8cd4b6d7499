package welredex.ultralite.plugin;

import welredex.ultralite.Column;

import java.util.Comparator;

/**
 * ULTableEditorComparator compares two Column objects using a return value similar to the Comparable interface.
 * 
 * @see ULTableEditorTableModel
 */
class ULTableEditorComparator implements Comparator<Column> {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * ULTableEditorComparator constructor.
	 */
	ULTableEditorComparator(ULTableEditorTableModel model) {
		// Sort column and direction are not fixed here. They are read from the model on every
		// comparison.
		_model = model;
	}

	//--------------------------------------------------------------------------------
	// Public methods
	//--------------------------------------------------------------------------------

	/**
	 * Clean up after ourselves.
	 */
	void destroy() {
		_model = null;
	}

	//--------------------------------------------------------------------------------
	// Comparator interface
	//--------------------------------------------------------------------------------

	public int compare(Column column1, Column column2) {
		// Both values are read per call, so the model must not change them while a sort runs.
		int sortColumn = _model.getSortColumn();
		boolean isAscending = _model.isAscending();

		// Both values go through compareTo, so one column must yield mutually comparable types.
		// Mixed types throw ClassCastException.
		Comparable c1 = _model.getComparable(column1, sortColumn);
		Comparable c2 = _model.getComparable(column2, sortColumn);

		// Treat empty strings as null; nulls sort first when ascending and last when descending.
		if ((c1 != null) && (c1 instanceof String) && (((String)c1).length() == 0)) {
			c1 = null;
		}

		if ((c2 != null) && (c2 instanceof String) && (((String)c2).length() == 0)) {
			c2 = null;
		}

		int ret;

		// Reference equality catches the case where both are null. Two distinct equal strings
		// still reach compareTo and return 0.
		if (c1 == c2) {
			ret = 0;
		}
		else if (c1 == null) {
			ret = -1;
		}
		else if (c2 == null) {
			ret = 1;
		}
		else {
			ret = c1.compareTo(c2);
		}

		// Negating reverses the whole order, nulls included. Ascending null, "a", "b" becomes "b",
		// "a", null when descending.
		return isAscending ? ret : -ret;
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private ULTableEditorTableModel _model;

}
