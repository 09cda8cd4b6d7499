package welredex.ultralite.plugin;

import java.util.EventListener;

/**
 * <code>ULTableEditorHeaderListener</code> is told when the header of the {@link ULTableEditor} changes its column widths or sorting.
 */
public interface ULTableEditorHeaderListener extends EventListener {

	void columnWidthsChanged(ULTableEditorHeaderEvent e);

	void sortingChanged(ULTableEditorHeaderEvent e);
}
