package welredex.ultralite.plugin;

import java.util.EventListener;

/**
 * <code>ULTableEditorChangeListener</code> is told when a cell value of the {@link ULTableEditor} changes.
 */
public interface ULTableEditorChangeListener extends EventListener {

	void valueChanged(ULTableEditorChangeEvent e);
}
