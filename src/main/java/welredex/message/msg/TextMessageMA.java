package welredex.message.msg;

import welredex.message.qa.QATextMessage;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Reader;

/**
 * Default implementation of a text message. TextMessageMA provides trivial
 * accessor/mutator to a message's textual content.
 */
public class TextMessageMA extends MessageMA implements QATextMessage {
    /**
     * Underlying output stream.
     */
    protected CharArrayWriter writer;

    /**
     * Underlying input stream.
     */
    protected Reader reader;

    /**
     * Construct a message in write-only mode.
     */
    public TextMessageMA() {
        setReadableWriteable();
        writer = new CharArrayWriter();
    }

    /**
     * Accessor/Mutator
     */

    /**
     * Sets a message's text.
     *
     * @param text A String containing the message's text.
     */
    public void setText(String text) throws MessageException, MessageNotWriteableException {
        checkIsWriteable();

        // Clear the body.
        clearBody();

        if (text == null)
            return;

        // Set the text.
        try {
            writer.write(text);
            size = writer.size();
        }
        catch (IOException ioe) {
            throw new MessageException(ioe.getMessage());
        }
        reader = null;
    }

    /**
     * Gets the message's text.
     *
     * @return A String containing the text, or <code>null</code> if the
     * message's body is empty.
     */
    public String getText() throws MessageException {
        if (size == -1)
            // Body is empty.
            return null;
        return new String(writer.toCharArray());
    }

    /**
     * Writes a portion of the body of the message.
     *
     * @param text A character array containing the portion to be written.
     */
    public void writeText(char[] text) throws MessageException, MessageNotWriteableException {
        checkIsWriteable();

        try {
            writer.write(text);
            size = writer.size();
        }
        catch (IOException ioe) {
            throw new MessageException(ioe.getMessage());
        }
        reader = null;
    }

    /**
     * Writes a portion of the body of the message.
     *
     * @param text A character array containing the portion to be written.
     * @param offset The offset in <i>text</i> where the portion to be written
     * starts.
     * @param len The number of characters appearing in the portion to be
     * written.
     */
    public void writeText(char[] text, int offset, int len) throws MessageException, MessageNotWriteableException {
        checkIsWriteable();

        writer.write(text, offset, len);
        size = writer.size();
        reader = null;
    }

    /**
     * Reads a portion of the body of the message.
     *
     * @param text A character array to receive the read data.
     */
    public int readText(char[] text) throws MessageException {
        if (size == -1)
            // Body is empty.
            return -1;
        if (reader == null)
            reader = createReader();
        try {
            return reader.read(text, 0, text.length);
        }
        catch (IOException ioe) {
            throw new MessageException(ioe.getMessage());
        }
    }

    /**
     * Reads a portion of the body of the message.
     *
     * @param text A character array to receive the read data.
     * @param len The maximum number of characters to be read.
     */
    public int readText(char[] text, int len) throws MessageException {
        if (size == -1)
            // Body is empty.
            return -1;
        if (reader == null)
            reader = createReader();
        try {
            return reader.read(text, 0, len);
        }
        catch (IOException ioe) {
            throw new MessageException(ioe.getMessage());
        }
    }

    /**
     * Removes the body of the message.
     */
    public void clearBody() throws MessageException {
        setReadableWriteable();
        writer = new CharArrayWriter();
        reader = null;
        size = -1;
    }

    /**
     * Gets the size of the message's body.
     *
     * @return The number of characters written in the body of the message.
     */
    public long getBodyLength() throws MessageException {
        return size;
    }

    /**
     * Create a stream to read the message's body.
     *
     * @return The new stream instance.
     */
    protected Reader createReader() {
        return new CharArrayReader(writer.toCharArray());
    }

    /**
     * Size of the message's body. -1 if empty.
     *
     * @serial
     */
    protected int size = -1;

}
