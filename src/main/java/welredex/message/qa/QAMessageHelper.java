package welredex.message.qa;

import welredex.message.MessageProperties;
import welredex.message.msg.MessageEOFException;
import welredex.message.msg.MessageNotReadableException;

import java.util.Date;
import java.util.Enumeration;
import java.util.Set;

/**
 * This class contains a few helpful functions on QAMessages and QAMessageFactories.
 */
public class QAMessageHelper implements MessageProperties {

    /**
     * Clones a QAMessage using the QAMessageFactory. This method will read all
     * the message content from the existing message and add it to the new one. It
     * will also copy the necessary headers (reply-to, in-reply-to ID, priority,
     * expiration) and properties. The destination address and the redelivered
     * state are *not* copied to the new message.
     */
    public static QAMessage cloneMessage(QAMessage msg, QAMessageFactory factory)
    throws QAMessageException {
        return cloneMessage(msg, factory, null);
    }
    
    /**
     * Clones a QAMessage using the QAMessageFactory. This method will read all
     * the message content from the existing message and add it to the new one. It
     * will also copy the necessary headers (reply-to, in-reply-to ID, priority,
     * expiration) and properties. The destination address and the redelivered
     * state are *not* copied to the new message.
     *
     * @param msg the message to be cloned.
     * @param factory the factory used to construct a new message.
     * @param excludeHeaders a Set that contains the names of the headers to be
     * excluded from cloning. If null, all headers (except destination and
     * redeliver state) are cloned.
     */
    public static QAMessage cloneMessage(QAMessage msg, QAMessageFactory factory,
    Set excludeHeaders) 
    throws QAMessageException {
        QAMessage msgCopy;
        
        if (msg instanceof QATextMessage) {
            QATextMessage tmsg = (QATextMessage) msg;
            QATextMessage cpy = factory.createTextMessage();
            copyTextMsgContent(tmsg, cpy);
            msgCopy = cpy;
        }
        else if (msg instanceof QABinaryMessage) {
            QABinaryMessage bmsg = (QABinaryMessage) msg;
            QABinaryMessage cpy = factory.createBinaryMessage();
            copyBytesMsgContent(bmsg, cpy);
            cpy.reset(); // re-enable reading, disable writing...
            msgCopy = cpy;
        }
        else {
            throw new IllegalArgumentException("Unknown message class: " + msg.getClass());
        }

        // copy headers from msg to msgCopy.
        // 1. priority.
        if (excludeHeaders == null || !excludeHeaders.contains("Priority")) {
            msgCopy.setPriority(msg.getPriority());
        }
        
        // 2. expiry.
        if (excludeHeaders == null || !excludeHeaders.contains("Expiration")) {
            msgCopy.setExpiration(msg.getExpiration());
        }
        
        // 3. in-reply-to ID.
        if (excludeHeaders == null || !excludeHeaders.contains("InReplyToID")) {
            String messageId = msg.getInReplyToID();
            if (messageId  != null) {
                msgCopy.setInReplyToID(messageId);
            }
        }
        
        // 4. reply-to; put in message.
        if (excludeHeaders == null || !excludeHeaders.contains("ReplyToAddress")) {
            QAAddress replyAddr = msg.getReplyToAddress();
            if (replyAddr != null) {
                msgCopy.setReplyToAddress(replyAddr);
            }
        }
        
        // 5. All other properties.
        Enumeration props = msg.getPropertyNames();
        while (props.hasMoreElements()) {
            String name = (String) props.nextElement();
            if (name == null || name.equals(".")) {
                // Skip properties without a usable name.
                continue;
            }
            if (excludeHeaders != null && excludeHeaders.contains(name)) {
                continue;
            }
            msgCopy.setObjectProperty(name, msg.getObjectProperty(name));
        }

        return msgCopy;
    }
    
    /**
     * Returns a 'dump' of the content of the specified message.
     */
    public static String messageToString(QAMessage msg)
    throws QAMessageException {
    	StringBuffer buffer = new StringBuffer();
    	
    	// Display headers
    	buffer.append("String: ");
    	try {
    	    QAAddress addr = msg.getAddress();
    		buffer.append(addr.toString());
    	}
    	catch(QAMessageException e) {
    		buffer.append("unset");
    	}
    	buffer.append('\n');

    	buffer.append("ReplyTo: ");
    	QAAddress addr = msg.getReplyToAddress();
    	buffer.append(addr == null ? "unset" : addr.toString());
    	buffer.append('\n');
    	
        buffer.append("MessageID: ");
        buffer.append(msg.getMessageID());
        buffer.append('\n');
        
        buffer.append("CorrelationID: ");
        buffer.append(msg.getInReplyToID());
        buffer.append('\n');

    	buffer.append("Priority: ");
    	buffer.append(msg.getPriority());
    	buffer.append('\n');
    	
    	buffer.append("Expiration: ");
    	long exp = msg.getExpiration();
    	Date expDate = new Date(exp);
    	buffer.append(expDate);
    	buffer.append('\n');
    	
    	buffer.append("Creation: ");
    	long time = msg.getTimestamp();
    	Date timeDate = new Date(time);
    	buffer.append(timeDate);
    	buffer.append('\n');

    	buffer.append("Redelivered: ");
    	boolean isRedelivered = msg.getRedelivered();
    	buffer.append(isRedelivered);
    	buffer.append('\n');
    	
    	// Display properties
        for(Enumeration props = msg.getPropertyNames(); props.hasMoreElements();) {
            String propertyName = (String) props.nextElement();
            Object propertyValue = msg.getObjectProperty(propertyName);
            buffer.append(propertyName).append("-->").append(propertyValue).append('\n');
        }

    	// Display content
        buffer.append(getMessageContent(msg,true));
        
    	return buffer.toString();
    }
    
    /**
     * Returns a String that represents the content of the specified message.
     *
     * @param msg message from which to extract content.
     * @param addIntro whether to add an "introduction" describing what 'type' of
     * message it is.
     */
    public static String getMessageContent(QAMessage msg, boolean addIntro)
    throws QAMessageException {
        StringBuffer buffer = new StringBuffer();
        
    	if (msg instanceof QATextMessage){
    		if (addIntro) {
    		    buffer.append("QATextMessage:\n");
            }
            textMsgContentToString( (QATextMessage) msg, buffer );
    	}
        else if (msg instanceof QABinaryMessage) {
            if (addIntro) {
                buffer.append("QABinaryMessage:\n");
            }
            bytesMsgContentToString( (QABinaryMessage) msg, buffer );
        }
        else if (addIntro) {
            buffer.append("No content");
        }
        return buffer.toString();
    }
    
    // Content copy/stringification.
    
    private static void copyBytesMsgContent(QABinaryMessage src, QABinaryMessage dest)
    throws QAMessageException {
        byte[] buffer = new byte[256];
        int count;
        src.reset();
        while ( (count = src.readBytes(buffer, buffer.length)) != -1) {
            dest.writeBytes(buffer, 0, count);
        }
    }
    
    private static void copyTextMsgContent(QATextMessage src, QATextMessage dest)
    throws QAMessageException {
        String text = src.getText();
        dest.setText(text);
    }

    private static void bytesMsgContentToString(QABinaryMessage msg,
                                                StringBuffer buffer)
    throws QAMessageException {
        try {
            msg.reset();
            while (true) {
                byte b = msg.readByte();
                String s = Integer.toHexString(b & 0xff);
                if (s.length() < 2) {
                   buffer.append('0');
                }
                buffer.append(s);
            }
        }
        catch (MessageEOFException ex) {
            // End of message
        }
        catch (MessageNotReadableException ex) {
            buffer.append("Unreadable");
        }
    }

    private static void textMsgContentToString(QATextMessage msg,
                                               StringBuffer buffer)
    throws QAMessageException {
        String text = msg.getText();
        if (text == null) {
            return;
        }
        buffer.append(text);
    }
}
