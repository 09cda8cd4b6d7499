package welredex.ultralite.plugin;

import java.util.EventListener;

/**
 * <code>ULTableEditorEditorListener</code> is told when editing of a cell of the {@link ULTableEditor} starts, stops or is canceled.
 */
public interface ULTableEditorEditorListener extends EventListener {

	void editingStarted(ULTableEditorEditorEvent e);

	void editingStopped(ULTableEditorEditorEvent e);

	void editingCanceled(ULTableEditorEditorEvent e);
}
