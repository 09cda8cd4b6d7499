package welredex.message.connector;

import welredex.message.StatusResult;
import welredex.message.qa.QAMessage;

/** A place a connector puts messages in.
 */
public interface MessageStore {
    /** Adds a message to the store.
     * @return the outcome of the operation
     * @throws ConnectorClosedException if the store was closed
     */
    public StatusResult add(QAMessage msg) throws ConnectorClosedException;

    /** Closes the store. */
    public void close();
}
