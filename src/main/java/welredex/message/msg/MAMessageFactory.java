/*
 * Creates this package's BytesMessageMA and TextMessageMA objects behind the QA message
 * interfaces; the text variant can be given its initial text through setText.
 */
package welredex.message.msg;

import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactoryImpl;
import welredex.message.qa.QATextMessage;

public class MAMessageFactory extends QAMessageFactoryImpl
{
    public QABinaryMessage createBinaryMessage() throws QAMessageException
    {
        return new BytesMessageMA();
    }

    public QATextMessage createTextMessage() throws QAMessageException
    {
        return new TextMessageMA();
    }

    public QATextMessage createTextMessage(String text) throws QAMessageException
    {
        QATextMessage msg = new TextMessageMA();
        msg.setText(text);
        return msg;
    }

    /**
     * Shared instance for callers that don't need their own factory.
     */
    public static final MAMessageFactory INSTANCE = new MAMessageFactory();
}
