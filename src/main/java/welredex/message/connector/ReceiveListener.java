package welredex.message.connector;

import welredex.message.StatusResult;
import welredex.message.qa.QAMessage;

/** Takes the messages received by a {@link ListeningAgent}.
 */
public interface ReceiveListener {
    /** Handles a received message.
     * @throws StatusResult if the message could not be handled
     */
    public void onReceive(QAMessage message) throws StatusResult;
}
