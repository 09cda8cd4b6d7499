package welredex.message.qa;

import welredex.message.MessageBean;

import java.util.Enumeration;

/**
 * This is the root interface of QA messages. It defines the general services
 * provided to message recipients and defines the behavior of its subtypes.
 *
 * @see QAMessageFactory
 * @see QABinaryMessage
 * @see QATextMessage
 * @see QAMessageHelper#cloneMessage
 */
public interface QAMessage {

    /**
     * Get the underlying MessageBean.
     */
    MessageBean getMessageBean();

    /**
     * Set the underlying MessageBean.
     */
    void setMessageBean(MessageBean bean);
    
    /**
     * Gets a message's identifier.
     *
     * @return The message's ID.
     * @exception QAMessageException If the message's ID is invalid or not set.
     */
    String getMessageID() throws QAMessageException;

    /**
     * Sets a message's identifier.
     *
     * @param msgID The identifier of the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setMessageID(String msgID) throws QAMessageException;

    /**
     * Gets the timestamp of the message creation. This is a time given by the
     * sender at the end of creating the message.
     *
     * @return The time in milliseconds since midnight, January 1, 1970 UTC.
     * @exception QAMessageException If the timestamp is invalid.
     */
    long getTimestamp() throws QAMessageException;

    /**
     * Sets the message creation's timestamp.
     *
     * @param timestamp The time in milliseconds since midnight, January 1,
     * 1970 UTC.
     * @exception QAMessageException If a QA operation failed.
     */
    void setTimestamp(long timestamp) throws QAMessageException;

    /**
     * Gets the ID of the associated message. Void if no such association
     * exists.
     *
     * @return The ID of the request message.
     * @exception QAMessageException If a QA operation failed.
     */
    String getInReplyToID() throws QAMessageException;

    /**
     * Sets the specified message's identifier.
     *
     * @param corID  The ID of the request message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setInReplyToID(String corID) throws QAMessageException;

    /**
     * Gets the address to be used as an implicit value by the the MOM session
     * the next time <code>send</code> is invoked.
     *
     * @return The address of the future recipient.
     * @exception QAMessageException If a QA operation failed.
     */
    QAAddress getReplyToAddress() throws QAMessageException;

    /**
     * Sets the address to be used as an implicit value by the MOM session the
     * next time <code>send</code> is invoked.
     *
     * @param replyTo The address of the future recipient.
     * @exception QAMessageException If a QA operation failed.
     */
    void setReplyToAddress(QAAddress replyTo) throws QAMessageException;

    /**
     * Gets the address of the specified message's recipient.
     *
     * @return The address of the message's recipient.
     * @exception QAMessageException If a QA operation failed.
     */
    QAAddress getAddress() throws QAMessageException;

    /**
     * Sets the address of the message's recipient.
     *
     * @param addr The address of the message's recipient.
     * @exception QAMessageException If a QA operation failed.
     */
    void setAddress(QAAddress addr) throws QAMessageException;

    /**
     * Indicates whether this message has already been delivered.
     *
     * @return <code>true</code> if this message has already been delivered,
     * <code>false</code> otherwise.
     * @exception QAMessageException If a QA operation failed.
     */
    boolean getRedelivered() throws QAMessageException;

    /**
     * Sets whether this message has already been delivered.
     *
     * @param redelivered  <code>true</code> if this message has already been
     * delivered,<code>false</code> otherwise.
     * @exception QAMessageException If a QA operation failed.
     */
    void setRedelivered(boolean redelivered) throws QAMessageException;

    /**
     * Gets the time at which this message expires.
     *
     * @return The expiration time dimension in milliseconds or <code>0</code>
     * if the message does not expire.
     * @exception QAMessageException If a QA operation failed.
     */
    long getExpiration() throws QAMessageException;

    /**
     * Sets the time at which a message will expire. A value of <code>0</code>
     * specifies a message that will never expire.
     *
     * @param expiration The expiration time dimension in milliseconds or
     * <code>0</code>.
     * @exception QAMessageException If a QA operation failed.
     */
    void setExpiration(long expiration) throws QAMessageException;

    /**
     * Gets the message's priority dimension.
     *
     * @return The message's priority value.
     * @exception QAMessageException If a QA operation failed.
     */
    int getPriority() throws QAMessageException;

    /**
     * Sets the message's priority value.
     *
     * @param priority The message's priority value.
     * @exception QAMessageException If a QA operation failed.
     */
    void setPriority(int priority) throws QAMessageException;

    /**
     * Clears the properties of a message but does not alter the actual body of
     * the message.
     *
     * @exception QAMessageException If a QA operation failed.
     */
    void clearProperties() throws QAMessageException;

    /**
     * Indicates whether a message property exists.
     *
     * @param name The name of a property.
     * @return <code>true</code> if this message has a property of this name,
     * <code>false</code> otherwise.
     * @exception QAMessageException If a QA operation failed.
     */
    boolean propertyExists(String name) throws QAMessageException;

    /**
     * Returns an Enumeration of all the property names.
     *
     * <p>If no property names exist, an empty enumeration will be returned.
     * </p>
     *
     * @return An enumeration of message property names.
     * @exception QAMessageException If a QA operation failed.
     */
    Enumeration getPropertyNames() throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The boolean value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    boolean getBooleanProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The byte value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    byte getByteProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The short value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    short getShortProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The integer value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    int getIntProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The long value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    long getLongProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The float value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    float getFloatProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The double value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    double getDoubleProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The String value of the property with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    String getStringProperty(String name) throws QAMessageException;

    /**
     * Return the property value with the given name.
     *
     * @param name The name of a property.
     * @return The Java object property value with the given name.
     * @exception QAMessageException If a QA operation failed.
     */
    Object getObjectProperty(String name) throws QAMessageException;

    /**
     * Sets a boolean property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param boolValue The boolean property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setBooleanProperty(String name, boolean boolValue) throws QAMessageException;

    /**
     * Sets a byte property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param byteValue The byte property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setByteProperty(String name, byte byteValue) throws QAMessageException;

    /**
     * Sets a short property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param shortValue The short property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setShortProperty(String name, short shortValue) throws QAMessageException;

    /**
     * Sets an integer property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param intValue The integer property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setIntProperty(String name, int intValue) throws QAMessageException;

    /**
     * Sets a long property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param longValue The long property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setLongProperty(String name, long longValue) throws QAMessageException;

    /**
     * Sets a float property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param floatValue The float property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setFloatProperty(String name, float floatValue) throws QAMessageException;

    /**
     * Sets a double property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param doubleValue The double property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setDoubleProperty(String name, double doubleValue) throws QAMessageException;

    /**
     * Sets a String property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param stringValue The String property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setStringProperty(String name, String stringValue) throws QAMessageException;

    /**
     * Sets a Java object property value with the given name into the message.
     *
     * @param name The name of the property.
     * @param objectValue The Java object property value to set in the message.
     * @exception QAMessageException If a QA operation failed.
     */
    void setObjectProperty(String name, Object objectValue) throws QAMessageException;

    /**
     * Acknowledges this and all previous messages produced.
     * A message is acknowledged automatically either at the time its content
     * is underway to the engine (implicit acknowledgement) or later when an
     * application explicitly acknowledges its content client-side
     * (explicit acknowledgement) or at the time a transaction is committed
     * (transactional acknowledgement).
     *
     * <p>The modalities of this acknowledgement vary from engine to engine
     * and depend on the handling mode of the producing application.</p>
     *
     * @exception QAMessageException If a QA operation failed.
     * @see AcknowledgementMode
     */
    void acknowledge() throws QAMessageException;

    /**
     * Clears the body of the message but does not alter its properties.
     *
     * @exception QAMessageException If a QA operation failed.
     */
    void clearBody() throws QAMessageException;

}
