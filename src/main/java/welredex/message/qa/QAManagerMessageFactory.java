package welredex.message.qa;

/**
 * This is a {@link QAMessageFactory} implementation that uses a specified
 * QA Manager to build the messages. This can be useful if you want a 
 * QAMessageFactory implementation (say, for generic message layer code) but
 * you do not have access to a QA-specific message implementation.
 */
public class QAManagerMessageFactory extends QAMessageFactoryImpl {

    private QAManager mgr;
    
    /**
     * Create a new instance using the specified QAManager.
     */
    public QAManagerMessageFactory(QAManager mgr) {
        this.mgr = mgr;
    }
    
    /**
     * Create a new QABinaryMessage.
     *
     * @return the new QABinaryMessage
     */
    public QABinaryMessage createBinaryMessage() 
    throws QAMessageException {
        return mgr.createBinaryMessage();
    }
    
    /**
     * Create a new, empty QATextMessage.
     *
     * @return the new QATextMessage.
     */
    public QATextMessage createTextMessage() 
    throws QAMessageException {
        return mgr.createTextMessage();
    }
    
    /**
     * Create a new QATextMessage with the specified String content.
     *
     * @param str the string to put into the newly created message.
     * @return the new QATextMessage.
     */
    public QATextMessage createTextMessage(String str)
    throws QAMessageException {
        return mgr.createTextMessage(str);
    }

}
