package welredex.ultralite.plugin;

import java.util.EventListener;

/**
 * <code>ULPublicationChangeListener</code> is told when the articles of a {@link ULPublicationEditor} change.
 */
public interface ULPublicationChangeListener extends EventListener {

	void valueChanged(ULPublicationChangeEvent e);
}
