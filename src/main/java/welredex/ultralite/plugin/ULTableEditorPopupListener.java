package welredex.ultralite.plugin;

import java.util.EventListener;

/**
 * <code>ULTableEditorPopupListener</code> is told when a popup menu is asked for in the {@link ULTableEditor}.
 */
public interface ULTableEditorPopupListener extends EventListener {

	void popupMenuRequested(ULTableEditorPopupEvent e);
}
