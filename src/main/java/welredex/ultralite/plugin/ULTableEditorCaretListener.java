package welredex.ultralite.plugin;

import java.util.EventListener;

/**
 * <code>ULTableEditorCaretListener</code> is told when the caret moves in a cell of the {@link ULTableEditor}.
 */
public interface ULTableEditorCaretListener extends EventListener {

	void caretUpdate(ULTableEditorCaretEvent e);
}
