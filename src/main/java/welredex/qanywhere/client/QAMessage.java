package welredex.qanywhere.client;

import java.util.Date;
import java.util.Enumeration;

/**
 *  This interface defines standard methods used to send and receive messages
 *  through <CODE>WelreDexObjects.QAnywhere</CODE>. All messages contain a
 *  <I>Message Header</I> and a <I>Message Body</I>. The header contains specific
 *  information used to identify the message, while the body contains the data the
 *  application is exchanging with the server. The <CODE>QAMessage Interface</CODE>
 *  may contain the following specific pieces of information.
 *
 *  <a name="messageheader"/>
 *  <b>Kinds of Message Header</b>
 *  <p>Depending on the type of message, the header <I>may</I> contain:
 *  <UL>
 *
 *  <LI>a specific <CODE>QADestination</CODE> address</LI>
 *  <LI>a timestamp of when the <CODE>QAMessage</CODE> was sent</LI>
 *  <LI>whether or not the message is redelivered</LI>
 *  <LI>when a message will expire if it does not reach its destination</LI>
 *  <LI>a <CODE>messageID</CODE></LI>
 *  <LI>the message correlation ID</LI>
 *  <LI>a <CODE>QADestination</CODE> to which to reply</LI>
 *  <LI>the priority of a <CODE>QAMessage</CODE></LI>
 *  </UL>
 *
 *  <P><b>Property Types</b><br>
 *  Properties of the following QAS data types are available:
 *  <UL>
 *
 *  <LI><CODE>byte, short, int, long</CODE></LI>
 *  <LI><CODE>boolean, float, double</CODE></LI>
 *  <LI><CODE>String</CODE>.</LI>
 *  </UL>
 *
 *
 *  <a name="messageproperty"/>
 *  <b>Retrieving Message Properties</b><br>
 *  Each message property has a respective <CODE>getProperty</CODE> and a
 *  <CODE>setProperty</CODE> method. The names of all message properties
 *  can be retrieved using the <CODE>getPropertyNames()</CODE> method.
 *
 *  <P><EM>For information on how to detect what type of property a message
 *  property is see <CODE><A HREF="#propertyType">getPropertyType()</A></CODE>.</EM>
 *
 *
 */
public interface QAMessage
{
     /**
      *  The default priority is four (4). The
      *  priority of a message can be set using <CODE>setPriority()</CODE>.
      *
      * <P>Example:
      * 	<CODE><em>//Set the priority of the message</em>
      *	qm.setPriority(<b>8</b>);
      *
      */
    final static int DEFAULT_PRIORITY     = 4;

    /**
     *     Default time to live value.
     */
    final static long DEFAULT_TIME_TO_LIVE = 0;

    /**
     *     Clears the property values of this message.
     *
     * @exception QAException if the operation fails due to some internal error.
     */
    void clearProperties() throws QAException;

    /**
     *  Returns the <EM>Message Header's</EM> <CODE>QADestination</CODE> for the <CODE>QAMessage.</CODE>
     *  
     *
     * @return String the <CODE>QADestination</CODE>
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setAddress
     */
    String getAddress() throws QAException;

    /**
     *  Returns the value of the <CODE>boolean</CODE> property
     *  with the specified <I>name</I>.
     *
     * @param name the property name
     * @return boolean the value of the specified property
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setBooleanProperty
     */
    boolean getBooleanProperty(String name) throws QAException;

    /**
     * Returns the value of the <CODE>byte</CODE> property with the specified
     * <I>name</I>.
     *
     * @param name the property name
     * @return byte the value of the specified property
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setByteProperty
     */
    byte getByteProperty(String name) throws QAException;

    /**
     * Returns the value of the <CODE>double</CODE> property with the specified
     * <I>name</I>.
     * @param name the property name
     * @return double the value of the specified property
     * @exception QAException if the operation fails due to some internal error.
     * @see QAMessage#setDoubleProperty
     */
    double getDoubleProperty(String name)
        throws QAException;

    /**
     *  Returns the <EM>Message Header's</EM> <CODE>expiration</CODE> for the <CODE>QAMessage</CODE>.
     *  
     *
     * @return <CODE>Date</CODE> the <CODE>expiration</CODE> time
     *
     * @exception QAException if the operation fails due to some internal error.
     */
    Date getExpiration() throws QAException;

    /**
     * Returns the value of the <CODE>float</CODE> property with the specified
     * <I>name</I>.
     *
     * @param name the property name
     * @return float the value of the specified property
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setFloatProperty
     */
    float getFloatProperty(String name) throws QAException;

    /**
     *  Returns the <EM>Message Header's</EM> <CODE>inReplyToID</CODE> for the <CODE>QAMessage</CODE>.
     *  
     *
     * @return String the <CODE>inReplyToID</CODE> (correlation ID).
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setInReplyToID
     */
    String getInReplyToID() throws QAException;

    /**
     *  Returns the value of the <CODE>int</CODE> property with the specified
     *  <I>name</I>.
     *
     * @param name the property name
     * @return int the value of the specified property
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setIntProperty
     */
    int getIntProperty(String name) throws QAException;

    /**
     *  Returns the value of the <CODE>long</CODE> property with the specified
     *  <I>name</I>.
     *
     * @param name the property name
     * @return long the value of the specified property
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setLongProperty
     */
    long getLongProperty(String name) throws QAException;

    /**
     *  Returns the <CODE>messageID</CODE> for the <CODE>QAMessage</CODE>.
     *
     * @return String the <CODE>messageID</CODE>
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setInReplyToID
     */
    String getMessageID() throws QAException;

    /**
     *  Returns the <EM>Message Header's</EM>  <CODE>priority</CODE> for the <CODE>QAMessage</CODE>.
     *  The priority of a message can be set using <CODE>setPriority()</CODE>.
     *
     * @return the <EM>Message Header</EM>  priority
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setPriority
     */
    int getPriority() throws QAException;

    /**
     *  <P>Returns the value of the message property with the specified name.
     *
     * @param name the property name
     * @return <code>Object</code> property value with the specified name, into
     *         an objectified format.
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setProperty
     */
    Object getProperty(String name) throws QAException;

    /**
     *  Returns an <code>Enumeration</code> of all the property names.
     *
     * @return an enumeration of all the names of property values.
     *
     * @exception QAException if the operation fails due to some internal error.
     */
    Enumeration getPropertyNames() throws QAException;

    /**
     *  Returns the type of message property.
     *
     *  <P><a name="propertyType"/>The method allows an application to determine what
     *    kind of property a particular <CODE>QAMessage</CODE> property is.
     *
     *  <P><EM>Also necessary is the use of the <CODE>propertyExists()</CODE> method.</EM>
     *
     * @param name the property name.  Associates a property name with a property.
     * @return short type of message property in the form of a <CODE>short</CODE>
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#propertyExists
     */
    short getPropertyType(String name) throws QAException;

    /**
     *  Indicates whether or not the message is being redelivered.
     *
     * @return boolean <code>true</code> for redelivered message; <code>false</code> for first delivery
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     */
    boolean getRedelivered() throws QAException;

    /**
     *  Returns the <EM>Message Header</EM> <CODE>QADestination</CODE> to which to reply.
     *
     * @return String the <CODE>QADestination</CODE>
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setReplyToAddress
     */
    String getReplyToAddress() throws QAException;


    /**
     * Returns the value of the <CODE>short</CODE> property with the specified
     * <I>name</I>.
     *
     * @param name the property name
     * @return short the value of the specified property
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setShortProperty
     */
    short getShortProperty(String name) throws QAException;


    /**
     *  Returns the value of the <CODE>String</CODE> property with the
     *  specified name.
     *
     * @param name the property name
     * @return <CODE>String</CODE> the property value
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setStringProperty
     */
    String getStringProperty(String name)
        throws QAException;

    /**
     *  Returns the <EM>Message Header's</EM> <CODE>timestamp</CODE> for the <CODE>QAMessage</CODE>.
     *
     * @return <code>Date</code> the <CODE>timestamp</CODE>
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     */
    Date getTimestamp() throws QAException;

    /**
     *  Verifies if a property with the specified <I>name</I> exists.
     *
     * @param name the property name to find
     * @return boolean true if the property exists and false if it does not exist.
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#setBooleanProperty
     * @see QAMessage#setByteProperty
     * @see QAMessage#setFloatProperty
     * @see QAMessage#setIntProperty
     * @see QAMessage#setLongProperty
     * @see QAMessage#setStringProperty
     * @see QAMessage#getBooleanProperty
     * @see QAMessage#getByteProperty
     * @see QAMessage#getFloatProperty
     * @see QAMessage#getIntProperty
     * @see QAMessage#getLongProperty
     * @see QAMessage#getStringProperty
     *
     */
    boolean propertyExists(String name)
        throws QAException;

    /**
     *  Sets the <CODE>QADestination</CODE> on a <CODE>QAMessage</CODE>.
     *
     * @param address the <CODE>QADestination</CODE> to be set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getAddress
     */
    void setAddress(String address)
        throws QAException;

    /**
     *  Sets a <CODE>boolean</CODE> property with the specified <i>name</i>.
     *
     * @param name <CODE>String</CODE> the name of the property to set
     * @param value <CODE>boolean</CODE> the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getBooleanProperty
     */
    void setBooleanProperty(String name, boolean value)
        throws QAException;

    /**
     *  Sets a <CODE>byte</CODE> property with the specified <I>name</I>.
     *
     * @param name the name of the property to set
     * @param value the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getByteProperty
     */
    void setByteProperty(String name, byte value)
        throws QAException;

    /**
     *  Sets a <CODE>double</CODE> property with the specified <I>name</I>.
     *
     * @param name the name of the property to set
     * @param value the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getDoubleProperty
     */
    void setDoubleProperty(String name, double value)
        throws QAException;

    /**
     *  Sets a <CODE>float</CODE> property with the specified <I>name</I>.
     *
     * @param name the name of the property to set
     * @param value the property value to set
     *
     * @exception QAException if the operation fails due to some internal error
     *
     * @see QAMessage#getFloatProperty
     */
    void setFloatProperty(String name, float value)
        throws QAException;

    /**
     *  Sets the <EM>Message Header's</EM> <CODE>inReplyToID</CODE> for the <CODE>QAMessage</CODE>.
     *
     * @param messageID the correlation ID
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getInReplyToID
     *
     */
    void setInReplyToID(String messageID)
        throws QAException;

    /**
     *  Sets a <CODE>int</CODE> property with the specified <I>name</I>.
     *
     * @param name the name of the property to set
     * @param value the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getIntProperty
     */
    void setIntProperty(String name, int value)
        throws QAException;

    /**
     *  Sets a <CODE>long</CODE> property with the specified name.
     *
     * @param name the name of the property to set
     * @param value the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getLongProperty
     */
    void setLongProperty(String name, long value)
        throws QAException;

    /**
     *  Sets the <EM>Message Header's</EM> priority for the <CODE>QAMessage</CODE>.
     *
     * <P>Example:
     * 	<CODE><em>//Set the priority of the message</em>
     *	qm.setPriority(<b>8</b>);
     *
     * @param priority the priority to set.
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getPriority
     */
    void setPriority(int priority)
        throws QAException;

    /**
     *  Sets the value of a Java Object property with the specified
     *  <I>name</I>.
     *
     * @param name the name of the property to set
     * @param value the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getProperty
     */
    void setProperty(String name, Object value)
        throws QAException;

    /**
     *  Specifies the reply <CODE>QADestination</CODE> for this message.
     *
     * @param replyto the new reply-to <CODE>QADestination</CODE>
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getReplyToAddress
     */
    void setReplyToAddress(String replyto)
        throws QAException;


    /**
     *  Sets a <CODE>short</CODE> property with the specified <I>name</I>.
     *
     * @param name the name of the property to set
     * @param value short the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getShortProperty
     */
    void setShortProperty(String name, short value)
        throws QAException;

    /**
     *  Sets a <CODE>String</CODE> property with the specified <I>name</I>.
     *
     * @param name the name of the property to set
     * @param value the property value to set
     *
     * @exception QAException if the operation fails due to some internal error.
     *
     * @see QAMessage#getStringProperty
     */
    void setStringProperty(String name, String value)
        throws QAException;

} // interface QAMessage
