package welredex.qanywhere.client;

import java.util.Enumeration;

/**
 * The <CODE>QAManagerBase</CODE> defines the methods available for both queue- and topic-based
 * messaging. The <CODE>QAManager</CODE> extends both queue-based and topic-based messaging and
 * is the primary vehicle for sending and receiving messages with <CODE>WelreDexObjects.QAnywhere</CODE>.
 *
 *
 */
public interface QAManagerBase
{
    /**
     * Returns an <CODE>Enumeration</CODE> consisting of all the <CODE>QAMessages</CODE>
     * that are currently on the <CODE>MessageStore</CODE>. Note that the <CODE>Enumeration</CODE>
     * provides a snapshot of the <CODE>MessageStore</CODE> and may not represent all of the
     * <CODE>QAMessages</CODE> currently on the <CODE>MessageStore</CODE> if additional
     * <CODE>QAMessages</CODE> have been added since the <CODE>QAMessageEnumeration</CODE>
     * was created.  Elements of the <CODE>Enumeration</CODE> are of type <CODE>QAMessage</CODE>.
     *
     * @return the <CODE>QAMessageEnumeration</CODE> of <CODE>QAMessages</CODE>.
     *
     * @exception QAException if unable to return an <CODE>Enumeration</CODE>
     * of the <CODE>QAMessages</CODE> on the <CODE>MessageStore</CODE>.
     */
    Enumeration browseMessages()
        throws QAException;

    /**
     * Returns an <CODE>Enumeration</CODE> consisting of all the <CODE>QAMessages</CODE>
     * on the <CODE>MessageStore</CODE> that match the specified <CODE>QADestination</CODE>.
     * Note that the <CODE>Enumeration</CODE> provides a snapshot of the matching <CODE>QAMessages</CODE>
     * and may not represent all of the <CODE>QAMessages</CODE> currently on the <CODE>MessageStore</CODE>
     * if additional <CODE>QAMessages</CODE> have been added since the <CODE>QAMessageEnumeration</CODE>
     * was created.  Elements of the <CODE>Enumeration</CODE> are of type <CODE>QAMessage</CODE>.
     *
     * @param destination the name of the <CODE>QADestination</CODE>.
     * @return the <CODE>QAMessageEnumeration</CODE> of <CODE>QAMessages</CODE>.
     *
     * @exception QAException if unable to browse or unable to detect the presence of
     * the specified <CODE>MessageStore</CODE> in the <CODE>MessageStore</CODE>
     * collection, or the specified <CODE>QADestination</CODE>.
     */
    Enumeration browseMessagesByQueue (String destination)
        throws QAException;

    /**
     * Returns an <CODE>Enumeration</CODE> containing the specified <CODE>QAMessages</CODE>
     * on the <CODE>MessageStore</CODE>.  Note that the <CODE>Enumeration</CODE> provides a
     * snapshot of the matching <CODE>QAMessages</CODE> and may not represent all of the
     * <CODE>QAMessages</CODE> currently on the <CODE>MessageStore</CODE> if an
     * <CODE>QAMessages</CODE> was added between the time the <CODE>QAMessageEnumeration</CODE>
     * was created.  If no <CODE>QAMessages</CODE> match the specified <CODE>messageID</CODE>,
     * an empty <CODE>Enumeration</CODE> is returned.  Elements of the
     * <CODE>Enumeration</CODE> are of type <CODE>QAMessage</CODE>.
     *
     * @param  messageID the name of the messageID in the <CODE>MessageStore</CODE>.
     * @return the <CODE>QAMessageEnumeration</CODE> of <CODE>QAMessages</CODE>.
     *
     * @exception QAException if unable to browse the <CODE>MessageStore</CODE>.
     */
    Enumeration browseMessagesByID (String messageID)
        throws QAException;

    /**
     * Returns an <CODE>Enumeration</CODE> containing the <CODE>QAMessages</CODE> on the
     * <CODE>MessageStore</CODE> that match the specified <CODE>selector</CODE>.  Note that
     * the <CODE>Enumeration</CODE> provides a snapshot of the matching <CODE>QAMessages</CODE>
     * and may not represent all of the <CODE>QAMessages</CODE> currently on the
     * <CODE>MessageStore</CODE> if an <CODE>QAMessages</CODE> was added between the time the
     * <CODE>QAMessageEnumeration</CODE> was created.  Elements of the <CODE>Enumeration</CODE>
     * are of type <CODE>QAMessage</CODE>.
     *
     * @param selector the selector criterion
     * @return the <CODE>QAMessageEnumeration</CODE> of <CODE>QAMessages</CODE>.
     *
     * @exception QAException if unable to browse the <CODE>MessageStore</CODE>.
     */
    Enumeration browseMessagesBySelector (String selector)
        throws QAException;

    /**
     * Cancels an outgoing <CODE>QAMessage</CODE> specified by its message ID, if it has not
     * yet been received by the intended <CODE>QADestination</CODE> messaging system.
     *
     * @param messageID the transient message ID specified at sending time and available
     * in sent messages.
     * @return <CODE>true</CODE> if the operation was successful; <CODE>false</CODE> if
     * the message was not found in the <CODE>MessageStore</CODE>.
     *
     * @exception QAException if unable to cancel the messages.
     */
    boolean cancelMessage(String messageID)
        throws QAException ;

    /**
     * Stops application processing. Once the application has been stopped,
     * <CODE>getMessage()</CODE> methods may be used on any destinations with message listeners associated with them.
     * This is the default state when an application instantiates a QAManager.
     *
     * @exception QAException if an unexpected failure occurs.
     */
    void close() throws QAException;

    /**
     * Creates a new (outgoing) <CODE>QABinaryMessage</CODE> to be sent to either
     * a <CODE>QAQueue</CODE> or a <CODE>QATopic</CODE>.  A <CODE>QABinaryMessage</CODE>
     * carries raw binary data.
     *
     * @return the <CODE>QABinaryMessage</CODE>.
     *
     * @exception QAException if unable to create a new <CODE>QABinaryMessage</CODE>.
     */
    QABinaryMessage   createBinaryMessage() throws QAException ;

    /**
     * Creates a new text message to be sent to a <CODE>QAQueue</CODE> or a
     * <CODE>QATopic</CODE>.
     *
     * @return the <CODE>QATextMessage</CODE>.
     *
     * @exception QAException if unable to create a new <CODE>QATextMessage</CODE>.
     */
    QATextMessage     createTextMessage() throws QAException ;

    /**
     * Retrieves the value of the specified boolean QAS property.
     *
     * @param propName the name of the QAS property
     * @return the boolean value
     *
     * @exception QAException if the specified property cannot be retrieved.
     */
    boolean getBooleanStoreProperty(String propName)
        throws QAException;

    /**
     * Retrieves the value of the specified byte QAS property.
     *
     * @param propName the name of the QAS property
     * @return the byte value
     *
     * @exception QAException if the specified property cannot be retrieved.
     */
    byte getByteStoreProperty(String propName)
        throws QAException;

    /**
     * Retrieves the value of the specified <CODE>double</CODE> QAS property.
     *
     * @param propName the name of the QAS property
     * @return the <CODE>double</CODE> value
     *
     * @exception QAException if the specified property cannot be retrieved.
     */
    double getDoubleStoreProperty(String propName)
        throws QAException;

    /**
     * Retrieves the value of the specified <CODE>float</CODE> QAS property.
     *
     * @param propName the name of the QAS property
     * @return the <CODE>float</CODE> value
     *
     * @exception QAException if the specified property cannot be retrieved.
     */
    float getFloatStoreProperty(String propName)
        throws QAException;

    /**
     * Retrieves the value of the specified <CODE>int</CODE> QAS property.
     *
     * @param propName the name of the QAS property
     * @return the <CODE>int</CODE> value
     *
     * @exception QAException if the specified property cannot be retrieved.
     */
    int getIntStoreProperty(String propName)
        throws QAException;

    /**
     * Retrieves the value of the specified <CODE>long</CODE> QAS property.
     *
     * @param propName the name of the QAS property
     * @return the <CODE>long</CODE> value
     *
     * @exception QAException if the specified property cannot be retrieved.
     */
    long getLongStoreProperty(String propName)
        throws QAException;

    /**
     * Returns the first <CODE>QAMessage</CODE> with the specified selector criterion
     * that is received in the specified <CODE>QADestination</CODE> queue, or removes the
     * first <CODE>QAMessage</CODE> from the specified <CODE>QADestination</CODE> topic. If
     * no <CODE>QAMessage</CODE> is available, <CODE>getMessageBySelector()</CODE> blocks
     * indefinitely until a <CODE>QAMessage</CODE> with the specified selector criterion is
     * received in the specified queue, or a <CODE>QAMessage</CODE> with the specified selector
     * criterion is found in the specified topic. Consequently, if an application using
     * the queue-based messaging model makes a request to receive a message with a
     * particular selector criterion and no such message is ever sent to the
     * application, <CODE>getMessageBySelector()</CODE> blocks indefinitely. Using multiple
     * selectors on the queue for the same destination or setting and resetting a selector
     * string on a queue can lead to out-of-order processing.
     *
     * @param  destination the name of the <CODE>QADestination</CODE>.
     * @param  selector the selector criterion
     * @return the <CODE>QAMessage</CODE>.
     *
     * @exception QAException if an unexpected failure occurs or if the specified
     * <CODE>destination</CODE> is illegal.
     */
    QAMessage getMessageBySelector (String destination, String selector)
        throws QAException ;

    /**
     * Returns the first message that matches the <I>selection</I> criterion that is
     * received in the specified queue, or removes the first message that matches the
     * selection criterion on the specified topic. If no message is available,
     * <CODE>getMessageBySelector()</CODE> blocks until a message matching the selection
     * criterion is received in the specified queue, or blocks until a message matching
     * the selection criterion is found in the specified topic. If no message is received
     * for the specified <I>timeout</I> time, an exception is thrown. Consequently, if an
     * application using the queue-based messaging model makes a <CODE>getMessageBySelector()</CODE>
     * request and no such message is ever sent to the application, <CODE>getMessageBySelector()</CODE>
     * blocks indefinitely. Using multiple selectors on the queue for the same <CODE>QADestination</CODE>
     * or setting and resetting a selector string on a queue can lead to out-of-order processing.
     *
     * @param  destination the <CODE>QADestination</CODE> name.
     * @param  selector the <I>selection</I> criterion.
     * @param  timeout the number of milliseconds to wait.
     * @return the <CODE>QAMessage</CODE>.
     *
     * @exception QAException if the operation is interrupted, if the specified
     * <CODE>destination</CODE> is illegal, or if an unexpected failure occurs.
     */
    QAMessage getMessageBySelectorTimeout (String destination, String selector, long timeout)
        throws QAException ;

    /**
     * Returns the next instance of a message with the selector criterion that is received at
     * the specified queue at the time when the method is called, or removes the next
     * instance of the message with the specified selector criterion on the specified
     * <CODE>QADestination</CODE> topic at the time at which the method is called.
     * If no message is available, <CODE>getMessageBySelectorNoWait()</CODE> returns <CODE>null</CODE>
     * without blocking until a new <CODE>QAMessage</CODE> is sent to or received from
     * the <CODE>QADestination</CODE>.  Consequently, if an application using the
     * queue-based messaging model makes a request to receive a message with the selector
     * criterion and no such message is ever sent to the application,
     * <CODE>getMessageBySelectorNoWait()</CODE> never blocks. Using multiple selectors on the queue for
     * the same destination or setting and resetting a selector string on a queue can
     * lead to out-of-order processing.
     *
     * @param  destination the name of the <CODE>QADestination</CODE>.
     * @param  selector the selector criterion
     * @return the <CODE>QAMessage</CODE>.
     *
     * @exception QAException if an unexpected failure occurs or if the specified
     * <CODE>destination</CODE> is illegal.
     */
    QAMessage getMessageBySelectorNoWait (String destination, String selector)
        throws QAException ;

    /**
     * Returns the first <CODE>QAMessage</CODE> that is received in the specified <CODE>QAQueue</CODE>
     * or removes the first <CODE>QAMessage</CODE> from the specified <CODE>QATopic</CODE>.
     * If no <CODE>QAMessage</CODE> is available, <CODE>getMessage()</CODE> blocks indefinitely
     * until a <CODE>QAMessage</CODE> is received in the necessary queue, or until a <CODE>QAMessage</CODE>
     * is found in the necessary topic. Consequently, if an application using the queue-based messaging
     * model makes a request to receive a message and no such message is ever sent to the
     * application, <CODE>getMessage()</CODE> blocks indefinitely.
     *
     * @param  destination the name of the <CODE>QADestination</CODE>.
     * @return the <CODE>QAMessage</CODE>.
     *
     * @exception QAException if an unexpected failure occurs.
     */
    QAMessage getMessage (String destination)
        throws QAException ;

    /**
     * Returns the number of <CODE>QAMessages</CODE> at the
     * <CODE>MessageStore</CODE> having the <CODE>QAManager</CODE> in the state
     * defined by <CODE>queueStatus</CODE> status.
     *
     * @param  queueStatus the status of the <CODE>QAMessages</CODE>,
     * as defined in the <CODE>StatusCodes</CODE> interface
     * @return the queue depth
     *
     * @exception QAException if unable to get the queue depth.
     */
    int getQueueDepth(short queueStatus)
        throws QAException;

    /**
     * Returns the number of <CODE>QAMessages</CODE> at the
     * <CODE>MessageStore</CODE> with the <CODE>QAManager</CODE> in the state
     * defined by <CODE>queueStatus</CODE> status for the specified
     * <CODE>destination</CODE>.
     *
     * @param  destination the name of the <CODE>QADestination</CODE>.
     * @param  queueStatus the status of the <CODE>QAMessages</CODE>,
     * as defined in the <CODE>StatusCodes</CODE> interface
     * @return the queue depth
     *
     * @exception QAException if unable to get the queue depth.
     */
    int getQueueDepth(String destination, short queueStatus)
        throws QAException;

    /**
     * Returns the <CODE>MessageListener</CODE>, if any, that is associated with
     * the <CODE>QADestination</CODE> queue.  If no <CODE>MessageListener</CODE>
     * exists, <CODE>null</CODE> is returned.
     *
     * @param  destination the <CODE>QADestination</CODE> queue name.
     * @return the <CODE>MessageListener</CODE>.
     *
     * @exception QAException if unable to get the listener.
     */
    QAMessageListener getMessageListener(String destination)
        throws QAException;


    /**
     * Receives the next <CODE>QAMessage</CODE> sent to the specified queue
     * already running at the time the <CODE>QAManager</CODE> method is called, or removes the next
     * <CODE>QAMessage</CODE> sent to the specified <CODE>QATopic</CODE>
     * already running at the time the <CODE>QAManager</CODE> method is called. If no
     * <CODE>QAMessage</CODE> is available, <CODE>getMessageNoWait()</CODE> returns <CODE>null</CODE>
     * without blocking until more <CODE>QAMessages</CODE> are received. Consequently, if an
     * application using the queue-based messaging model makes a request to receive a <CODE>QAMessage</CODE>
     * and no such <CODE>QAMessages</CODE> are ever sent to the application, <CODE>getMessageNoWait()</CODE>
     * never blocks.
     *
     * @param  destination the name of the <CODE>QADestination</CODE>.
     * @return the <CODE>QAMessage</CODE>.
     *
     * @exception QAException if an unexpected failure occurs.
     */
    QAMessage getMessageNoWait (String destination)
        throws QAException ;

    /**
     * Returns the first <CODE>QAMessage</CODE> that is received in the specified <CODE>QAQueue</CODE>
     * or removes the first <CODE>QAMessage</CODE> from the specified <CODE>QATopic</CODE>.
     * If no <CODE>QAMessage</CODE> is available, <CODE>getMessageTimeout()</CODE> blocks indefinitely
     * until a <CODE>QAMessage</CODE> is received in the necessary <CODE>QAQueue</CODE>, or until a
     * <CODE>QAMessage</CODE> is found in the necessary <CODE>QATopic</CODE>. If no <CODE>QAMessage</CODE>
     * is received for the specified <I>timeout</I> time, an <CODE>QAException</CODE> is thrown.
     * Consequently, if an application using the queue-based messaging model makes a request to receive
     * a <CODE>QAMessage</CODE> and no such <CODE>QAMessages</CODE> is ever sent to the application,
     * <CODE>getMessageTimeout()</CODE> blocks indefinitely.
     *
     * @param  destination the name of the <CODE>QADestination</CODE>.
     * @param  timeout the number of milliseconds to wait.
     * @return the <CODE>QAMessage</CODE>.
     *
     * @exception QAException if <CODE>getMessageTimeout</CODE> is interrupted, or if an unexpected failure occurs.
     *
     */
    QAMessage getMessageTimeout (String destination, long timeout)
        throws QAException ;

    /**
     * Returns the <CODE>MessageStore</CODE> operating mode.
     *
     * @exception QAException if unable to return the <CODE>MessageStore</CODE> operating mode.
     */
    short getMode() throws QAException;

    /**
     * Retrieves the value of the specified <CODE>short</CODE> QAS property.
     *
     * @param propName the name of the QAS property
     * @return the <CODE>short</CODE> value
     *
     * @exception QAException if the specified property cannot be retrieved.
     */
    short getShortStoreProperty(String propName)
        throws QAException;

    /**
     * Returns the value associated with the specified QAS property.
     *
     * @param propName the name of the QAS property
     * @return the <CODE>Object</CODE> value
     *
     * @exception QAException if unable to get the property.
     */
    Object getStoreProperty(String propName)
        throws QAException;

    /**
     * Returns the names of the QAS properties as an <CODE>Enumeration</CODE>.
     *
     * @return <CODE>Enumeration</CODE> property names.
     *
     * @exception QAException if unable to get the store property names.
     */
    Enumeration getStorePropertyNames() throws QAException;

    /**
     * Retrieves the value of the specified <CODE>String</CODE> QAS property.
     *
     * @param propName String the name of the QAS property
     * @return String the <CODE>String</CODE> value
     *
     * @exception QAException Thrown if the specified property cannot be retrieved.
     */
    String getStringStoreProperty(String propName)
        throws QAException;

    /**
     * Puts the specified ingress <CODE>QAMessage</CODE> onto a single destination for
     * asynchronous delivery to the QAdministrator. The <CODE>putMessage()</CODE> method provides infrequent
     * internal-testing and administrative functions.
     *
     * @param  destination the specified <CODE>QADestination</CODE> name.
     * @param  message the ingress <CODE>QAMessage</CODE> to be put
     *
     * @exception QAException if unable to add the message.
     */
    void putMessage(String destination, QAMessage message)
        throws QAException;

    /**
     * Puts the specified ingress <CODE>QAMessage</CODE> onto a single
     * <CODE>QADestination</CODE> queue.  The message will exist on the queue for the
     * time period specified by <CODE>timeToLive</CODE> before expiring.
     * The <CODE>putMessageTimeToLive()</CODE> method provides infrequent
     * internal testing and administrative functions.
     *
     * @param  destination the destination queue.
     * @param  message the specified ingress <CODE>QAMessage</CODE>
     * @param  timeToLive the message time to live in milliseconds
     *
     * @exception QAException if unable to put a message into the specified destination.
     */
    void putMessageTimeToLive(String destination, QAMessage message, long timeToLive)
        throws QAException;

    /**
     * Sets the specified boolean QAS property to the specified value.
     *
     * @param propName the name of the QAS property
     * @param propValue the value to use
     *
     * @exception QAException if unable to set the property.
     */
    void setBooleanStoreProperty(String propName, boolean propValue)
        throws QAException;

    /**
     * Sets the specified byte QAS property to the specified value.
     *
     * @param propName the name of the QAS property
     * @param propValue the value to use
     *
     * @exception QAException if unable to set the property.
     */
    void setByteStoreProperty(String propName, byte propValue)
        throws QAException;

    /**
     * Sets the specified double QAS property to the specified value.
     *
     * @param propName the name of the QAS property
     * @param propValue the value to use
     *
     * @exception QAException if unable to set the property.
     */
    void setDoubleStoreProperty(String propName, double propValue)
        throws QAException;

    /**
     * Sets the specified float QAS property to the specified value.
     *
     * @param propName the name of the QAS property
     * @param propValue the value to use
     *
     * @exception QAException if unable to set the property.
     */
    void setFloatStoreProperty(String propName, float propValue)
        throws QAException;

    /**
     * Sets the specified integer QAS property to the specified value.
     *
     * @param propName the name of the QAS property
     * @param propValue the value to use
     *
     * @exception QAException if unable to set the property.
     */
    void setIntStoreProperty(String propName, int propValue)
        throws QAException;

    /**
     * Sets the specified long integer QAS property to the specified value.
     *
     * @param propName the name of the QAS property.
     * @param propValue the value to use.
     *
     * @exception QAException if unable to set the property.
     */
    void setLongStoreProperty(String propName, long propValue)
        throws QAException;

    /**
     *  Sets a <CODE>MessageListener</CODE> for the specified queue.  When a message becomes available
     *  for the specified queue, <CODE>onMessage()</CODE> is called as part of the same thread
     *  (synchronously) if a message with a matching <I>selectorString</I> is available on the
     *  <CODE>QADestination</CODE> queue.
     *
     *  <P>To start messages cycling to the listener, you must call <CODE>start()</CODE>.  After this call,
     *  any messages received for the queue are passed to the <CODE>onMessage()</CODE> method in
     *  <CODE>QAMessageListener</CODE>.  If a thread calling <CODE>getMessage()</CODE> and
     *  an <CODE>onMessage</CODE> are both invoked at the same time, the application can deadlock.
     *
     *  <P>You must set the <CODE>QAMessageListener</CODE> before calling <CODE>start()</CODE>.
     *  Do not do any finalization after calls to this method; final processing should be performed when
     *  the listener closes.
     *
     *  <p>To turn off the listener, call <CODE>setMessageListenerBySelector</CODE> with
     *  <CODE>null</CODE> values for both the <CODE>messageListener</CODE> and
     *  <CODE>selectorString</CODE>; this is also performed automatically when <CODE>close()</CODE>
     *  is called. You must call <CODE>close()</CODE> to free the memory associated with this
     *  <CODE>messageListener</CODE>.
     *
     *  @param destination the destination name.
     *  @param selectorString the <I>selection</I> criterion
     *  @param messageListener an event-listener for asynchronous message processing.
     */
    void setMessageListenerBySelector (String destination, String selectorString, QAMessageListener messageListener)
        throws QAException ;

    /**
     *  Sets a <CODE>QAMessageListener</CODE> for the specified queue.  When a <CODE>QAMessage</CODE>
     *  becomes available for the specified <CODE>QADestination</CODE> queue, <CODE>onMessage()</CODE>
     *  is called as part of the same thread (synchronously) if a message with a matching <I>selectorString</I>
     *  is available on the <CODE>QADestination</CODE> queue.
     *
     *  <P>To start messages cycling to the listener, you must call <CODE>start()</CODE>.
     *  After this call, any messages received for the queue are passed to the
     *  <CODE>onMessage()</CODE> method in <CODE>QAMessageListener</CODE>.
     *  If a thread calling <CODE>getMessage()</CODE> and an <CODE>onMessage()</CODE>
     *  are both invoked at the same time, the application can deadlock.
     *
     *  <P>You must set the <CODE>QAMessageListener</CODE> before calling <CODE>start()</CODE>.  Do not do
     *  any finalization after calls to this method; final processing should be performed when the
     *  listener closes.
     *
     *
     *  <p>To turn off the listener, call<CODE>setMessageListener</CODE> with <CODE>null</CODE>
     *  for <CODE>messageListener</CODE>; this is performed automatically when <CODE>close()</CODE> is called.
     *  If you call <CODE>setMessageListener()</CODE> with <CODE>null</CODE> while the listener is running,
     *  it is unbound immediately, causing it to stop receiving messages. Messages acknowledged while
     *  the <CODE>QAMessageListener</CODE> was running while the connection is severed will be re-sent in
     *  the case of manually acknowledged <CODE>QAManagers</CODE>, or dropped in the case of automatically
     *  acknowledged <CODE>QAManagers.</CODE>
     *
     *  @param destination the destination name.
     *  @param messageListener an event-listener for asynchronous message processing.
     */
    void setMessageListener (String destination, QAMessageListener messageListener)
        throws QAException ;

    /**
     * Sets the specified short QAS property to the specified value.
     *
     * @param propName the name of the QAS property
     * @param propValue the value to use
     *
     * @exception QAException if unable to set the property.
     */
    void setShortStoreProperty(String propName, short propValue)
        throws QAException;

    /**
     * Sets the QAS property (named <I>propName</I>) to the specified
     * value.  Using this method <I>propValue</I> can be any of the allowed
     * QAS value types:  <CODE>String, Boolean, Byte, Short, Integer, Long,
     * Float,</CODE> or <CODE>Double</CODE>.
     *
     * @param propName the name of the QAS property.
     * @param propValue the value to be set.
     *
     * @exception QAException if unable to set the property.
     */
    void setStoreProperty(String propName, Object propValue)
        throws QAException;

    /**
     * Sets the value of a String property, as defined by the application.
     * Invalid property names will cause <CODE>QAException</CODE> to be thrown.
     *
     * @param  propName the name of the QAS property.
     * @param  propValue the value to be set.
     *
     * @exception QAException if unable to set the property.
     */
    void setStringStoreProperty(String propName, String propValue)
        throws QAException;

    /**
     * Starts immediate processing of messages directed to destinations that have message listeners set.
     * <CODE>getMessage*()</CODE> methods cannot be used in conjuction with asynchronous notifications.
     *
     * @exception QAException if unable to start immediate processing.
     */
    void start() throws QAException;

    /**
     * Stops application processing. Once the application has been stopped, <CODE>getMessage*()</CODE> methods
     * may be used on any destinations. Stopping the <CODE>QAManager</CODE> stops processing of all messages.
     *
     * @exception QAException if unable to stop application processing.
     */
    void stop() throws QAException;

    /**
     * Triggers a send/receive operation between the <CODE>WelreDexObjects.QAnywhere</CODE>
     * RAS and the <CODE>QAnywhere</CODE> MessageStore.
     *
     * @exception QAException if unable to trigger a send/receive operation.
     */
    void triggerSendReceive() throws QAException;

} // interface
