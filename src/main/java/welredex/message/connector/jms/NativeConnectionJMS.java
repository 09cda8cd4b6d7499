/*
 * Keeps one JMS connection, found through JNDI, with a send session and producer and, when a
 * receive destination is configured, a receive session and consumer. initialize reads the
 * properties and calls connect. A JMS or naming failure during a send or listen, or one reported
 * by the connection's exception listener, calls disconnect. disconnect closes the connection and
 * starts a daemon poller that retries connect with growing delays until one succeeds and stops the
 * poller. Callers go through checkConnected, so a dropped connection is also rebuilt on demand.
 * The listener is kept so connect can reattach it after a reconnect; sendLock guards the producer
 * and connection close, receiveLock the consumer and listener.
 */
package welredex.message.connector.jms;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.connector.ListeningAgent;
import welredex.message.connector.NativeConnection;
import welredex.message.connector.SendingAgent;
import welredex.message.connector.base.ContextHelper;

import java.util.Properties;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.TopicConnectionFactory;
import javax.naming.CannotProceedException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;

/**
 * The overall JMS Connector transport.
 * 
 */
public class NativeConnectionJMS implements NativeConnection, JMSProperties,
        MessageResources.Keys, GatewayParameterNames {
    // sessions are not transacted
    private final static boolean TRANSACTED = false;
    // this is the ACK mode used for the sessions.
    private final static int ACK_MODE = Session.CLIENT_ACKNOWLEDGE;

    // JNDI connection info
    private String jndiFactoryName;
    private String jndiProviderURL;
    private String jndiUserName;
    private String jndiPassword;
    private String jndiDefaultContext;

    // JMS connection info
    private String jmsTopicFactoryName;
    private String jmsQueueFactoryName;
    private String jmsQueueConnUid;
    private String jmsQueueConnPwd;
    private String jmsTopicConnUid;
    private String jmsTopicConnPwd;
    private String jmsConnClientID;

    private String receiveDestName;
    private String receiveClientID;
    /**
     * JNDI name of the dead-message destination, taken from xjms.deadMessageDestination or, if
     * that is absent, from welredex.connector.jms.deadMessageDestination.
     */
    private String deadMsgDestStr;

    /**
     * Kept from initialize so that startPolling can read the polling intervals later, possibly on
     * another thread.
     */
    private Properties props;

    /**
     * Set true only as the last step of a successful connect and false by disconnect and at the
     * start of connect; checkConnected reconnects whenever it is false.
     */
    private boolean connected;
    private GatewayComponentFactory gwFactory;
    private JMSConnectionFactory jmsConnFactory;
    private JMSConnection jmsConn;
    private JMSSession jmsSendSession;
    private JMSSession jmsReceiveSession;
    private JMSMessageProducer jmsSender;
    private JMSMessageConsumer jmsReceiver;

    private Destination receiveDest;
    private Destination deadMsgDest;
    /**
     * Outlives reconnects: connect attaches it to each new consumer while it is non-null, and
     * stopListening clears it so that stops.
     */
    private MessageListener listener;
    /**
     * Held around producer use and around closing the connection, so a send never overlaps connect
     * replacing the producer or disconnect closing it.
     */
    private Object sendLock = new Object();
    /**
     * Held around consumer, receive session and listener changes so that listening calls, recover
     * and connect see a consistent consumer.
     */
    private Object receiveLock = new Object();
    /**
     * Non-null while a reconnect poller runs; startPolling returns early if one exists, so at most
     * one runs at a time.
     */
    private ConnectionChecker connectionChecker;

    private Logger logger;
    private Context destinationContext; // used for lookup of destinations
    private Context context; // used for connections

    private boolean ignoreCrash = false;

    /**
     * Resolves destName in the destination context and sends persistently with the message's own
     * priority and remaining lifetime. Missing or malformed names become ADDRESS_ERROR and keep
     * the connection; other naming and JMS failures disconnect, so polling or the next call
     * reconnects, and become SERVICE_UNAVAILABLE.
     */
    public void send(String destName, Message message) throws StatusResult {
        checkConnected();
        try {
            Object destination = destinationContext.lookup(destName);
            // A name bound to something other than a Destination is reported as not found, so it
            // maps to ADDRESS_ERROR below.
            if (!(destination instanceof Destination))
                throw new NameNotFoundException();

            int jmsPriority = message.getJMSPriority();
            long jmsExpiration = message.getJMSExpiration();

            synchronized (sendLock) {
                // JMSExpiration is an absolute time in epoch milliseconds, while the producer
                // takes a relative time to live, and 0 means no expiry on both sides. Example:
                // expiration 10500 at a current time of 10000 gives 500 ms; expiration 9000 gives
                // a negative value, which is raised to 1.
                long timeToLive = (jmsExpiration == 0) ? 0
                        : (jmsExpiration - System.currentTimeMillis());
                // the message has already expired, but JMS can't take a
                // non-positive time to live, so we tweak it so it'll send
                if (timeToLive <= 0 && jmsExpiration != 0)
                    timeToLive = 1;
                jmsSender.send((Destination) destination, message,
                        DeliveryMode.PERSISTENT, jmsPriority, timeToLive);
            }
        } catch (CannotProceedException cpe) {
            // These three NamingException subclasses are caught before NamingException so a bad
            // name is reported as an address error without dropping the connection.
            throw new StatusResult(
                    StatusCodes.ADDRESS_ERROR,
                    CANNOT_FIND_RECEIVE_DEST.toLocalizable(destName), cpe);
        } catch (InvalidNameException ine) {
            throw new StatusResult(
                    StatusCodes.ADDRESS_ERROR,
                    CANNOT_FIND_RECEIVE_DEST.toLocalizable(destName), ine);
        } catch (NameNotFoundException nne) {
            throw new StatusResult(
                    StatusCodes.ADDRESS_ERROR,
                    CANNOT_FIND_RECEIVE_DEST.toLocalizable(destName), nne);
        } catch (CommunicationException ce) {
            disconnect();
            throw new StatusResult(
                    StatusCodes.SERVICE_UNAVAILABLE,
                    SEND_PROB.toLocalizable(ce.getMessage()), ce);
        } catch (ServiceUnavailableException su) {
            // put our comms channel into an unusable state
            // hopefully, we'll reconnect.
            disconnect();
            throw new StatusResult(
                    StatusCodes.SERVICE_UNAVAILABLE,
                    SEND_PROB.toLocalizable(su.getMessage()), su);
        } catch (NamingException ne) {
            disconnect();
            throw new StatusResult(
                    StatusCodes.SERVICE_UNAVAILABLE,
                    SEND_PROB.toLocalizable(ne.getMessage()), ne);
        } catch (InvalidDestinationException ide) {
            // InvalidDestinationException extends JMSException, so it is caught first; a bad
            // destination then does not tear down the connection.
            throw new StatusResult(
                    StatusCodes.ADDRESS_ERROR,
                    CANNOT_FIND_RECEIVE_DEST.toLocalizable(destName), ide);
        } catch (JMSException jmse) {
            // put our comms channel into an unusable state
            // hopefully, we'll reconnect.
            disconnect();
            throw new StatusResult(
                    StatusCodes.SERVICE_UNAVAILABLE,
                    SEND_PROB.toLocalizable(jmse.getMessage()), jmse);
        }
    }

    /**
     * Forwards a message through the shared producer to the dead-message destination, keeping its
     * priority and remaining lifetime with the same expiry arithmetic as send. With no such
     * destination configured the message is dropped silently. JMS errors reach the caller without
     * a disconnect.
     */
    void deadMessage(Message message) throws JMSException {
        // Ignore dead messages if there is no place to send them
        if (deadMsgDest == null)
            return;

        long jmsExpiration = message.getJMSExpiration();
        synchronized (sendLock) {
            long timeToLive = (jmsExpiration == 0) ? 0
                    : (jmsExpiration - System.currentTimeMillis());
            // already expired: JMS needs a positive time to live
            if (timeToLive <= 0 && jmsExpiration != 0)
                timeToLive = 1;
            jmsSender.send(deadMsgDest, message, DeliveryMode.PERSISTENT,
                    message.getJMSPriority(), timeToLive);
        }
    }

    /**
     * Stores the listener before checkConnected, so that if connect runs here or on a later
     * reconnect it attaches the listener itself. With no receive destination it returns after
     * storing; otherwise it attaches the listener and starts the connection.
     */
    protected synchronized void startListening(MessageListener listener)
            throws StatusResult {
        synchronized (receiveLock) {
            // remembered so that it can be set again after a reconnect.
            this.listener = listener;

            checkConnected();

            if (receiveDest == null)
                return;

            try {
                jmsReceiver.setMessageListener(listener);
                // Incoming messages reach the listener only once the connection is started.
                jmsConn.start();

            } catch (InvalidDestinationException ide) {
                throw new StatusResult(
                        StatusCodes.ADDRESS_ERROR,
                        RECEIVE_PROB.toLocalizable(ide.getMessage()), ide);
            } catch (JMSException jmse) {
                disconnect();
                throw new StatusResult(
                        StatusCodes.SERVICE_UNAVAILABLE,
                        RECEIVE_PROB.toLocalizable(jmse.getMessage()), jmse);
            }
        }
    }

    /**
     * Clears the stored listener first so a later reconnect will not reattach it.
     */
    protected synchronized void stopListening() throws StatusResult {
        synchronized (receiveLock) {
            listener = null;

            checkConnected();

            // no receive destination configured: nothing to stop.
            if (receiveDest == null)
                return;

            try {
                // Incoming delivery is halted before the listener is removed.
                jmsConn.stop();
                jmsReceiver.setMessageListener(null);
            } catch (InvalidDestinationException ide) {
                throw new StatusResult(
                        StatusCodes.ADDRESS_ERROR,
                        RECEIVE_PROB.toLocalizable(ide.getMessage()), ide);
            } catch (JMSException jmse) {
                disconnect();
                throw new StatusResult(
                        StatusCodes.SERVICE_UNAVAILABLE,
                        RECEIVE_PROB.toLocalizable(jmse.getMessage()), jmse);
            }
        }
    }

    /**
     * Returns null when no receive destination is configured; SendingAgentJMS then leaves
     * JMSReplyTo unset.
     */
    protected Destination getReplyToDest() throws StatusResult {
        checkConnected();
        return receiveDest;
    }

    /**
     * Returns the session of the current connection; connect replaces it on each reconnect.
     */
    protected JMSSession getSendingSession() throws StatusResult {
        checkConnected();
        return jmsSendSession;
    }

    /**
     * Reads the connection settings from props, turns empty receive-destination and factory names
     * into null, then tries one connect. A failed first connect does not throw: it starts polling
     * and logs the error, so the connector comes up once the provider can be reached.
     */
    public synchronized void initialize(GatewayComponentFactory gwFactory,
            Properties props) throws GatewayInitializationException {
        logger = gwFactory.getEnvironment().getLogger();
        this.gwFactory = gwFactory;

        // Internalize the relevant properties
        this.props = props;

        // jndiFactoryName
        jndiFactoryName = props.getProperty("xjms.jndi.factory");
        // the url to the jndi provider
        jndiProviderURL = props.getProperty("xjms.jndi.url");
        // credentials
        jndiUserName = props.getProperty("xjms.jndi.authName");
        jndiPassword = props.getProperty("xjms.jndi.password.e");

        jndiDefaultContext = props.getProperty("xjms.jndi.defaultContext");

        jmsTopicFactoryName = props.getProperty("xjms.topicFactory");
        jmsQueueFactoryName = props.getProperty("xjms.queueFactory");

        jmsQueueConnUid = props.getProperty("xjms.queueConnectionAuthName");
        jmsQueueConnPwd = props.getProperty("xjms.queueConnectionPassword.e");
        jmsTopicConnUid = props.getProperty("xjms.topicConnectionAuthName");
        jmsTopicConnPwd = props.getProperty("xjms.topicConnectionPassword.e");
        jmsConnClientID = props.getProperty("xjms.receiveConnectionClientID");

        receiveDestName = props.getProperty("xjms.receiveDestination");
        receiveClientID = props.getProperty("xjms.receiveClientID");

        // Empty strings count as absent, so later null checks alone decide whether to receive and
        // which factories to look up.
        if (receiveDestName != null && receiveDestName.length() == 0)
            receiveDestName = null;

        if (jmsQueueFactoryName != null && jmsQueueFactoryName.length() == 0)
            jmsQueueFactoryName = null;

        if (jmsTopicFactoryName != null && jmsTopicFactoryName.length() == 0)
            jmsTopicFactoryName = null;

        deadMsgDestStr = props.getProperty("xjms.deadMessageDestination");
        if (deadMsgDestStr == null)
            deadMsgDestStr = props
                    .getProperty("welredex.connector.jms.deadMessageDestination");

        connected = false;

        try {
            connect();
        } catch (GatewayInitializationException gie) {
            // polling fallback
            startPolling();
            logger.error(gie);
        }
    }

    /**
     * disconnect itself starts polling, so polling is stopped after it; the reverse order would
     * leave a reconnect thread running after close.
     */
    public synchronized void close() {
        disconnect();
        stopPolling();
    }

    public SendingAgent createSendingAgent() {
        return new SendingAgentJMS();
    }

    /**
     * Returns null when no receive destination is configured, as there is nothing to listen on.
     */
    public ListeningAgent createListeningAgent() {
        return (receiveDestName == null) ? null : new ListeningAgentJMS();
    }

    /**
     * Rebuilds everything from scratch: JNDI context, destination context, queue and topic
     * factories, destinations, connection, send session and producer, then receive session and
     * consumer. Every failure leaves as GatewayInitializationException, and the finally block
     * closes a connection that was not completed. Success sets connected and stops the poller.
     */
    private synchronized void connect() throws GatewayInitializationException {
        logger.debug("Connecting");

        QueueConnectionFactory queueFactory = null;
        TopicConnectionFactory topicFactory = null;
        try {
            connected = false;

            context = ContextHelper.getContext(jndiFactoryName, jndiProviderURL, jndiUserName,
                    jndiPassword, props);

            // Destinations are resolved under jndiDefaultContext when it is set, while the
            // connection factories are always looked up in the root context.
            if (jndiDefaultContext != null) {
                try {
                    destinationContext = (Context) context.lookup(jndiDefaultContext);
                } catch (NamingException ne) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_RECEIVE_DEST.toLocalizable(jndiDefaultContext), ne);
                }
            } else {
                destinationContext = context;
            }
            // error if neither is set - or else we wouldn't know whether we
            // should look up topics or queues.
            if (jmsQueueFactoryName == null && jmsTopicFactoryName == null)
                throw new GatewayInitializationException(
                        JMS_GW_MISSING_PROPS.toLocalizable("xjms.topicFactory", "xjms.queueFactory"));

            // only lookup what we'll need
            if (jmsQueueFactoryName != null) {
                try {
                    queueFactory = (QueueConnectionFactory) context.lookup(jmsQueueFactoryName);
                } catch (NamingException ne) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_QUEUE_FACTORY.toLocalizable(jmsQueueFactoryName), ne);
                } catch (ClassCastException cce) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_QUEUE_FACTORY.toLocalizable(jmsQueueFactoryName), cce);
                }
            }
            // Both factories may be configured; the JMSConnectionFactory below gets whichever were
            // found and null for the other.
            if (jmsTopicFactoryName != null) {
                try {
                    topicFactory = (TopicConnectionFactory) context.lookup(jmsTopicFactoryName);
                } catch (NamingException ne) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_TOPIC_FACTORY.toLocalizable(jmsTopicFactoryName), ne);
                } catch (ClassCastException cce) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_TOPIC_FACTORY.toLocalizable(jmsTopicFactoryName), cce);
                }

            }

            // A name bound to something other than a Destination fails the cast and is reported
            // the same way as a missing name.
            if (receiveDestName != null) {
                try {
                    receiveDest = (Destination) destinationContext
                            .lookup(receiveDestName);
                } catch (NamingException ne) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_RECEIVE_DEST.toLocalizable(receiveDestName),
                            ne);
                } catch (ClassCastException cce) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_RECEIVE_DEST.toLocalizable(receiveDestName),
                            cce);
                }
            }
            if (deadMsgDestStr != null) {
                try {
                    deadMsgDest = (Destination) destinationContext.lookup(
                            deadMsgDestStr);
                } catch (NamingException ne) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_DEAD_MSG_DEST.toLocalizable(
                                    deadMsgDestStr), ne);
                } catch (ClassCastException cce) {
                    throw new GatewayInitializationException(
                            CANNOT_FIND_DEAD_MSG_DEST.toLocalizable(
                                    deadMsgDestStr), cce);
                }
            }
            jmsConnFactory = new JMSConnectionFactory(queueFactory, topicFactory);
            jmsConn = jmsConnFactory.createConnection(jmsQueueConnUid, jmsQueueConnPwd,
                    jmsTopicConnUid, jmsTopicConnPwd);
            // The client ID is set right after the connection is created and before any session,
            // as JMS requires it to be set before the connection is used.
            if (jmsConnClientID != null && jmsConnClientID.length() > 0)
                jmsConn.setClientID(jmsConnClientID);

            // The producer has no fixed destination, so each send names its own; this lets send
            // and deadMessage share one producer.
            synchronized (sendLock) {
                jmsSendSession = jmsConn.createSession(TRANSACTED, ACK_MODE,
                        null);
                jmsSender = jmsSendSession.createProducer(null);
            }
            if (receiveDestName != null) {
                try {
                    synchronized (receiveLock) {
                        jmsReceiveSession = jmsConn.createSession(TRANSACTED,
                                ACK_MODE, receiveDest);

                        // durable subscription only when both a client ID for
                        // the receiver and for the connection are available
                        if (receiveClientID != null
                                && receiveClientID.length() > 0
                                && (jmsConn.getClientID() != null))
                            jmsReceiver = jmsReceiveSession.createDurableConsumer(
                                receiveDest, receiveClientID);
                        else
                            jmsReceiver = jmsReceiveSession.createConsumer(receiveDest);
                    }

                } catch (javax.jms.IllegalStateException ise) {
                    throw new GatewayInitializationException(
                            CANNOT_CREATE_DEST.toLocalizable(receiveDestName));
                }
            }

            // Asynchronous provider errors follow the same path as send failures: log, disconnect,
            // and let the poller reconnect.
            jmsConn.setExceptionListener(new ExceptionListener() {
                public void onException(JMSException exc) {
                    logger.error(exc);
                    disconnect();
                }
            });

            // set the listener again after a reconnect.
            synchronized (receiveLock) {
                if (listener != null && receiveDest != null)
                    jmsReceiver.setMessageListener(listener);
            }

            // connected becomes true only after start succeeds, so a failure here leaves it false
            // and the finally block closes the connection.
            jmsConn.start();
            connected = true;
            // Also runs on the poller thread via checkConnected; stopping the checker there clears
            // its poller field, so that thread's loop exits after this returns.
            stopPolling();

        } catch (JMSException jmse) {
            throw new GatewayInitializationException(
                JMS_INITIALIZATION_PROBLEM.toLocalizable(jmse.getMessage()), jmse);
        } catch (GatewayInitializationException gie) {
            // Rethrown as is so that the Throwable handler below does not wrap it a second time.
            throw gie;
        } catch (Throwable t) {
            // Any other throwable becomes a GatewayInitializationException with its message, so
            // callers handle a single exception type.
            throw new GatewayInitializationException(
                    JMS_GW_INIT_PROB.toLocalizable(t.getMessage()), t);

        } finally {
            // Runs on every exit from connect; unless the connection finished and started, it is
            // closed here so no partly built connection stays open.
            if (!connected && jmsConn != null) {
                try {
                    jmsConn.close();
                } catch (JMSException e) {
                    logger.error(e);
                }
            }
        }
    }

    // Marks our connection as dead, closes the native connection, and starts
    // connection checking.
    protected synchronized void disconnect() {
        // Cleared first so that any call reaching checkConnected afterwards reconnects instead of
        // using the closed connection.
        connected = false;

        try {
            // Closing under sendLock waits for a send in progress to finish before its connection
            // goes away.
            synchronized (sendLock) {
            	if ( jmsConn != null ) {
                jmsConn.close();
            	}
            }
        } catch (JMSException e) {
            logger.error(e);
        } finally {
            // listen for connection resumption.
            startPolling();
        }
    }

    // Connects if we're not already connected.
    protected synchronized void checkConnected() throws StatusResult {
        if (connected)
            return;
        try {
            connect();
        } catch (GatewayInitializationException gie) {
            // Connection failures reach callers as SERVICE_UNAVAILABLE; this method itself starts
            // no polling.
            throw new StatusResult(
                    StatusCodes.SERVICE_UNAVAILABLE,
                    JMS_INITIALIZATION_PROBLEM.toLocalizable(gie.getMessage()),
                    gie);
        }
    }

    /**
     * Reconnects if needed, then asks the receive session to redeliver unacknowledged messages,
     * which the CLIENT_ACKNOWLEDGE mode leaves pending. Failures, including a failed reconnect,
     * are logged and not thrown.
     */
    protected void recover() {
        try {
            checkConnected();

            synchronized (receiveLock) {
                jmsReceiveSession.recover();
            }
        } catch (StatusResult sr) {
            logger.error(sr);
        } catch (JMSException jmse) {
            logger.error(jmse);
        }

    }

    // --- restart / reconnect mechanism --- //

    private synchronized void startPolling() {
        if (connectionChecker != null)
            return;

        long initialFrequency = Long
                .parseLong("2000");
        long maxFrequency = Long.parseLong("60000");
        String initialFrequencyProp = props.getProperty(
                "xjms.initialPollingFrequncy", "2000");
        String maxFrequencyProp = props.getProperty("xjms.maxPollingFrequency",
        	"60000");
        // invalid values fall back to the defaults.
        try {
            initialFrequency = Long.parseLong(initialFrequencyProp);
        } catch (Exception e) {
        }
        try {
            maxFrequency = Long.parseLong(maxFrequencyProp);
        } catch (Exception e) {
        }
        connectionChecker = new ConnectionChecker(initialFrequency,
                maxFrequency);
        connectionChecker.start();
    }

    /**
     * Not synchronized itself, but both callers, close and connect, hold this object's monitor
     * when they call it.
     */
    private void stopPolling() {
        if (connectionChecker != null) {
            connectionChecker.stop();
            connectionChecker = null;
        }
    }

    // thread that checks for reconnection at regular intervals.
    // the interval grows by half each time, up to the limit.
    private class ConnectionChecker implements Runnable {
        /**
         * Current sleep in milliseconds; after each sleep it grows by half, capped at limit.
         */
        private long interval;
        private long limit;

        /**
         * The thread that should keep running; clearing it tells run to stop, and volatile makes
         * that write visible to the polling thread.
         */
        private volatile Thread poller;

        public ConnectionChecker(long interval, long limit) {
            this.interval = interval;
            this.limit = limit;
        }

        public void start() {
            poller = new Thread(this, "JMS Connection Checker");
            poller.setDaemon(true);
            poller.start();
        }

        /**
         * Clears the field before interrupting so that, once the sleep is broken, the loop
         * condition fails and the thread ends.
         */
        public void stop() {
            Thread poller = this.poller;
            this.poller = null;
            poller.interrupt();
        }

        public void run() {
            Thread thread = Thread.currentThread();

            while (poller == thread) {
                try {
                    // An interrupt from stop ends the sleep early; the exception is swallowed and
                    // the loop condition ends the thread.
                    Thread.sleep(interval);
                    // With the defaults the sleeps are 2000, 3000, 4500, 6750, 10125 ms and so on,
                    // using integer division, until they reach 60000 and stay there.
                    interval = (interval * 3) / 2;
                    if (interval > limit)
                        interval = limit;

                    // Takes the outer object's monitor, the same one connect and disconnect use,
                    // and checks poller again so a checker stopped while it waited does not
                    // reconnect.
                    synchronized (NativeConnectionJMS.this) {
                        if (poller == thread)
                            checkConnected();
                    }
                } catch (StatusResult ignored) {
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}
