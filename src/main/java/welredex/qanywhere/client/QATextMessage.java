package welredex.qanywhere.client;

/**
 * A <CODE>QAMessage</CODE> whose body is text.
 */
public interface QATextMessage extends QAMessage
{
    String getText() throws QAException;

    long getTextLength() throws QAException;

    /** Reads up to <I>length</I> characters from the current read position. */
    String readText(int length) throws QAException;

    void writeText(String text) throws QAException;

    void writeText(String text, int length) throws QAException;

    void writeText(String text, int offset, int length) throws QAException;

    /** Moves the read position back to the start of the text. */
    void reset() throws QAException;

    void setText(String text) throws QAException;
} // interface QATextMessage
