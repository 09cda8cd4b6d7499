/*
 * Holds the header fields and named properties that messages share, plus the readable and
 * writeable flags that body-carrying subclasses such as BytesMessageMA set and check. Properties
 * live in one map from name to boxed value. Each typed getter fetches through a getVerify helper
 * and then converts: smaller integer types widen to larger ones, float widens to double, and
 * strings are parsed. Acknowledgement is handed to an optional listener. The base class has an
 * empty body and starts both readable and writeable.
 */
package welredex.message.msg;

import welredex.message.MessageBean;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;

/**
 *  Implementation of a QAMessage
 */

public class MessageMA implements QAMessage
{
    /**
     * Callback that acknowledge forwards to, receiving the message being acknowledged.
     */
    public interface AcknowledgementListener extends EventListener
    {
        public void acknowledge(QAMessage msg) throws MessageException;
    }


    public MessageBean getMessageBean()
    {
        return bean;
    }

    public void setMessageBean(MessageBean b)
    {
        bean = b;
    }


    public String getMessageID() throws MessageException
    {
        return msgID;
    }

    public void setMessageID(String msgID) throws MessageException
    {
        this.msgID = msgID;
    }

    public long getTimestamp() throws MessageException
    {
        return timestamp;
    }

    public void setTimestamp(long newTime) throws MessageException
    {
        timestamp = newTime;
    }

    /**
     * The in-reply-to ID and the correlation ID share the corrID field, so setting either one
     * changes what both getters return.
     */
    public void setInReplyToID(String inReplyToMessageID) throws MessageException
    {
        corrID = inReplyToMessageID;
    }

    public void setCorrelationID(String correlationID) throws MessageException
    {
        corrID = correlationID;
    }

    public void setCorrelationIDAsBytes(byte[] correlationID) throws MessageException
    {
        // The bytes are decoded with the platform default charset, so the resulting string depends
        // on that charset for non-ASCII input.
        corrID = new String(correlationID);
    }

    public String getCorrelationID() throws MessageException
    {
        return corrID;
    }

    public String getInReplyToID() throws MessageException
    {
        return corrID;
    }

    public QAAddress getReplyToAddress() throws MessageException
    {
        return replyTo;
    }

    public void setReplyToAddress(QAAddress newReplyTo) throws MessageException
    {
        this.replyTo = newReplyTo;
    }

    public QAAddress getAddress() throws MessageException
    {
        return dest;
    }

    public void setAddress(QAAddress newDest) throws MessageException
    {
        dest = newDest;
    }

    public int getDeliveryMode() throws MessageException
    {
        return deliveryMode;
    }

    public void setDeliveryMode(int newDeliveryMode) throws MessageException
    {
        deliveryMode = newDeliveryMode;
    }

    public boolean getRedelivered() throws MessageException
    {
        return redelivered;
    }

    public void setRedelivered(boolean isRedelivered) throws MessageException
    {
        redelivered = isRedelivered;
    }


    public String getType() throws MessageException
    {
        return type;
    }

    public void setType(String messageType) throws MessageException
    {
        type = messageType;
    }

    public long getExpiration() throws MessageException
    {
        return expiration;
    }

    public void setExpiration(long expiration) throws MessageException
    {
        this.expiration = expiration;
    }

    public int getPriority() throws MessageException
    {
        return priority;
    }

    public void setPriority(int priority) throws MessageException
    {
        this.priority = priority;
    }

    public void clearProperties() throws MessageException
    {
        props.clear();
    }

    public boolean propertyExists(String name) throws MessageException
    {
        return props.containsKey(name);
    }

    public boolean getBooleanProperty(String name) throws MessageException
    {
        // A missing name yields Boolean.FALSE from the helper and so false. A String goes through
        // Boolean.valueOf, which gives true only for "true" in any letter case, so "yes" gives
        // false.
        Object retVal = getVerifyBooleanProperty(name);
        if (retVal instanceof Boolean)
            return ((Boolean) retVal).booleanValue();
        else
            if (retVal instanceof String)
                return Boolean.valueOf((String) retVal).booleanValue();
            else
                throw new MessageFormatException("Cannot be converted to boolean: " + retVal);
    }

    public byte getByteProperty(String name) throws MessageException
    {
        // Only a stored Byte or a String is accepted; a string outside -128..127, such as "300",
        // makes parseByte throw NumberFormatException.
        Object retVal = getVerifyIntegerProperty(name);
        if (retVal instanceof Byte)
            return ((Byte) retVal).byteValue();
        else
            if (retVal instanceof String)
                return Byte.parseByte((String) retVal);
            else
                throw new MessageFormatException("Cannot be converted to byte: " + retVal);
    }

    public short getShortProperty(String name) throws MessageException
    {
        // Values widen only from smaller types: a Byte converts, but an Integer 5 is rejected with
        // MessageFormatException even though it would fit.
        Object retVal = getVerifyIntegerProperty(name);
        if (retVal instanceof Byte)
            return ((Byte) retVal).shortValue();
        else
            if (retVal instanceof Short)
                return ((Short) retVal).shortValue();
            else
                if (retVal instanceof String)
                    return Short.parseShort((String) retVal);
                else
                    throw new MessageFormatException("Cannot be converted to short: " + retVal);
    }

    public int getIntProperty(String name) throws MessageException
    {
        Object retVal = getVerifyIntegerProperty(name);
        if (retVal instanceof Byte)
            return ((Byte) retVal).intValue();
        else
            if (retVal instanceof Short)
                return ((Short) retVal).intValue();
            else
                if (retVal instanceof Integer)
                    return ((Integer) retVal).intValue();
                else
                    if (retVal instanceof String)
                        return Integer.parseInt((String) retVal);
                    else
                        throw new MessageFormatException("Cannot be converted to int: " + retVal);
    }

    /**
     * Accepts any integral type up to Long; a missing name throws NumberFormatException from
     * getVerifyIntegerProperty.
     */
    public long getLongProperty(String name) throws MessageException
    {
        Object retVal = getVerifyIntegerProperty(name);
        if (retVal instanceof Byte)
            return ((Byte) retVal).longValue();
        else
            if (retVal instanceof Short)
                return ((Short) retVal).longValue();
            else
                if (retVal instanceof Integer)
                    return ((Integer) retVal).longValue();
                else
                    if (retVal instanceof Long)
                        return ((Long) retVal).longValue();
                    else
                        if (retVal instanceof String)
                            return Long.parseLong((String) retVal);
                        else
                            throw new MessageFormatException("Cannot be converted to long: " + retVal);
    }

    public float getFloatProperty(String name) throws MessageException
    {
        // A missing or null-valued name throws NullPointerException from
        // getVerifyFloatingPointProperty; integral values such as an Integer are not converted.
        Object retVal = getVerifyFloatingPointProperty(name);
        if (retVal instanceof Float)
            return ((Float) retVal).floatValue();
        else
            if (retVal instanceof String)
                return Float.parseFloat((String) retVal);
            else
                throw new MessageFormatException("Cannot be converted to float: " + retVal);
    }

    public double getDoubleProperty(String name) throws MessageException
    {
        Object retVal = getVerifyFloatingPointProperty(name);
        // A Float widens to double, so a stored 0.1f comes back as 0.10000000149011612, the
        // float's exact binary value.
        if (retVal instanceof Double)
            return ((Double) retVal).doubleValue();
        else
            if (retVal instanceof Float)
                return ((Float) retVal).doubleValue();
            else
                if (retVal instanceof String)
                    return Double.parseDouble((String) retVal);
                else
                    throw new MessageFormatException("Cannot be converted to double: " + retVal);
    }

    public String getStringProperty(String name) throws MessageException
    {
        // Unlike the typed getters, this returns null for a missing or null-valued name and
        // converts any stored type with toString, so an Integer 42 becomes "42".
        Object retVal = props.get(name);
        if (retVal == null)
            return null;
        else
            return (retVal == null) ? null : retVal.toString();
    }

    public Object getObjectProperty(String name) throws MessageException
    {
        return props.get(name);
    }

    public Enumeration getPropertyNames() throws MessageException
    {
        // The enumeration is backed by a live iterator over the key set, so adding or removing
        // properties while enumerating makes nextElement throw ConcurrentModificationException.
        return new Enumeration()
        {
            Iterator iter = props.keySet().iterator();

            public boolean hasMoreElements()
            {
                return iter.hasNext();
            }

            public Object nextElement()
            {
                return iter.next();
            }

        };
    }

    public void setBooleanProperty(String name, boolean value) throws MessageException
    {
        props.put(name, (value == true) ? Boolean.TRUE : Boolean.FALSE);
    }

    public void setByteProperty(String name, byte value) throws MessageException
    {
        props.put(name, new Byte(value));
    }

    public void setShortProperty(String name, short value) throws MessageException
    {
        props.put(name, new Short(value));
    }

    public void setIntProperty(String name, int value) throws MessageException
    {
        props.put(name, new Integer(value));
    }

    public void setLongProperty(String name, long value) throws MessageException
    {
        props.put(name, new Long(value));
    }

    public void setFloatProperty(String name, float value) throws MessageException
    {
        props.put(name, new Float(value));
    }

    public void setDoubleProperty(String name, double value) throws MessageException
    {
        props.put(name, new Double(value));
    }

    public void setStringProperty(String name, String value) throws MessageException
    {
        props.put(name, value);
    }

    public void setObjectProperty(String name, Object value) throws MessageException
    {
        // A null value is stored under the name, so propertyExists then returns true,
        // getStringProperty returns null and the numeric getters throw NullPointerException. Only
        // String and the boxed primitive types other than Character are accepted.
        if (value == null)
            props.put(name, null);
        else
            if (value instanceof String ||
                    value instanceof Boolean ||
                    value instanceof Byte ||
                    value instanceof Short ||
                    value instanceof Integer ||
                    value instanceof Long ||
                    value instanceof Float ||
                    value instanceof Double)
                props.put(name, value);
            else
                throw new MessageFormatException("Unsupported object type: " + value.getClass());
    }


    public void acknowledge() throws MessageException
    {
        // Does nothing when no listener is set.
        if (ackListener != null)
            ackListener.acknowledge(this);
    }


    /**
     * The base message has no body; BytesMessageMA overrides this to discard its streams.
     */
    public void clearBody() throws MessageException
    {
    }


    public void setAcknowledgementListener(AcknowledgementListener ackListener)
    {
        this.ackListener = ackListener;
    }

    public AcknowledgementListener getAcknowledgementListener()
    {
        return ackListener;
    }


//-------------------------------------------------------------------------------
// readable / writeable state
//-------------------------------------------------------------------------------

    protected void checkIsReadable() throws MessageNotReadableException, MessageFormatException
    {
        // Subclasses call these checks before body reads and writes; both flags start true, so a
        // plain MessageMA passes both.
        if (!readable)
            throw new MessageNotReadableException("Not readable");
    }

    protected void checkIsWriteable() throws MessageNotWriteableException
    {
        if (!writeable)
            throw new MessageNotWriteableException("Not writeable");
    }

    /**
     * Public, unlike setWriteOnly and setReadableWriteable, so classes outside the hierarchy can
     * make a message read-only.
     */
    public void setReadOnly()
    {
        readable = true;
        writeable = false;
    }

    protected void setWriteOnly()
    {
        readable = false;
        writeable = true;
    }

    protected void setReadableWriteable()
    {
        readable = true;
        writeable = true;
    }

//-------------------------------------------------------------------------------
// property lookup helpers
//-------------------------------------------------------------------------------

    public Object getVerifyBooleanProperty(String name)
    {
        // A missing name counts as false for booleans, but a name stored with a null value throws
        // NullPointerException.
        if (!props.containsKey(name))
            return Boolean.FALSE;
        else
        {
            Object o = props.get(name);
            if (o == null)
                throw new NullPointerException();
            else
                return o;
        }
    }

    public Object getVerifyFloatingPointProperty(String name)
    {
        // containsKey is checked apart from get so that a missing name and a null-valued name can
        // be told apart; in this helper both throw NullPointerException.
        if (!props.containsKey(name))
            throw new NullPointerException();
        else
        {
            Object o = props.get(name);
            if (o == null)
                throw new NullPointerException();
            else
                return o;
        }
    }

    public Object getVerifyIntegerProperty(String name)
    {
        // A missing name throws NumberFormatException, while a null-valued one throws
        // NullPointerException.
        if (!props.containsKey(name))
            throw new NumberFormatException("No such property");
        else
        {
            Object o = props.get(name);
            if (o == null)
                throw new NullPointerException();
            else
                return o;
        }
    }

//-------------------------------------------------------------------------------
// private data members
//-------------------------------------------------------------------------------

    private MessageBean bean;
    private String msgID;
    private String corrID;
    private QAAddress dest;
    private QAAddress replyTo;
    /**
     * Priority a message carries until setPriority changes it.
     */
    private int priority = 4;
    private boolean redelivered;
    private int deliveryMode;
    private long timestamp;
    private String type;
    private long expiration;
    /**
     * Maps property name to value; the setters store only a String, a Boolean, a boxed number or
     * null.
     */
    private HashMap props = new HashMap();
    /**
     * Both flags start true; BytesMessageMA switches them between write-only and read-only.
     */
    private boolean readable = true;
    private boolean writeable = true;
    private AcknowledgementListener ackListener;
}
