package welredex.message.connector;

import welredex.message.StatusResult;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;

/** Sends messages of the message store to the outside system.
 */
public interface SendingAgent extends Agent {
    /** Sends the given message.
     * @param msg message to send
     * @throws StatusResult the outcome, when it is not a plain success
     * @throws ConnectorClosedException if the agent was closed
     */
    public void send(QAMessage msg)
        throws QAMessageException, StatusResult, ConnectorClosedException;
}
