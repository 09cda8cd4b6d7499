package welredex.qanywhere.client;

/**
 * A <CODE>QAManagerBase</CODE> whose puts and gets take effect together on <CODE>commit()</CODE>.
 */
public interface QATransactionalManager extends QAManagerBase
{
    void open() throws QAException;

    void commit() throws QAException;

    void rollback() throws QAException;
} // interface QATransactionalManager
