package welredex.message.connector;

import java.util.EventListener;

public interface ErrorListener extends EventListener {
    /** receives errors from the connector
     * @param connKey connector's key
     * @param detail error object
     * @param fatal true if error is fatal
     */
    public void onError(String connKey, Object detail, boolean fatal);
}
