package welredex.ultralite.plugin;

import java.util.EventObject;

/**
 * <code>ULTableEditorEditorEvent</code>, a custom event, contains information about an {@link ULTableEditorEditorListener}.
 *
 * @see ULTableEditor
 * @see ULTableEditorEditorListener
 */
public class ULTableEditorEditorEvent extends EventObject {

	/**
	 * Create an <code>ULTableEditorEditorEvent</code>.
	 *
	 * @param source the source object
	 * @param row the row index of the edited cell
	 * @param column the column index of the edited cell
	 */
	public ULTableEditorEditorEvent(Object source, int row, int column) {
		super(source);
	}
}
