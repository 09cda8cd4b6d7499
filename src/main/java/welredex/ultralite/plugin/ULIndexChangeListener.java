package welredex.ultralite.plugin;

import java.util.EventListener;

/**
 * <code>ULIndexChangeListener</code> is told when the columns chosen in a {@link ULIndexEditor} change.
 */
public interface ULIndexChangeListener extends EventListener {

	void valueChanged(ULIndexChangeEvent e);
}
