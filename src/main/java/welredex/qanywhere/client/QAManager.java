package welredex.qanywhere.client;

/**
 * A <CODE>QAManagerBase</CODE> opened with an acknowledgement mode: 0 acknowledges each message
 * as it is received, 1 leaves acknowledgement to the application.
 */
public interface QAManager extends QAManagerBase
{
    void open(short acknowledgementMode) throws QAException;

    void acknowledge(QAMessage message) throws QAException;

    /** Acknowledges the given message and every message received before it. */
    void acknowledgeUntil(QAMessage message) throws QAException;

    void acknowledgeAll() throws QAException;

    /** Makes the unacknowledged messages receivable again. */
    void recover() throws QAException;
} // interface QAManager
