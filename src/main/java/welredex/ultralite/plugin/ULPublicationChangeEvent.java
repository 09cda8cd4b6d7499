package welredex.ultralite.plugin;

import java.util.EventObject;

/**
 * An event that occurs when the publications for an UltraLite database
 * need to be refreshed.
 */
public class ULPublicationChangeEvent extends EventObject {

    /**
     * Creates the event.
     *
     * @param src source of event
     */
    public ULPublicationChangeEvent(Object src) {
        // EventObject throws IllegalArgumentException for a null source, so src must never be
        // null.
        super(src);
    } // ULPublicationChangeEvent(Object)

} // ULPublicationChangeEvent
