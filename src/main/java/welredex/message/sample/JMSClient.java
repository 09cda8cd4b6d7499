/*
 * Command-line JMS client that either sends or receives messages on a queue or topic. The
 * constructor turns arguments into settings and fills in vendor defaults. init then builds the
 * factory, connection, session, a consumer or producer, and one reusable message; run does the
 * work and close releases the JMS objects, and main calls them in that order. A receiver blocks in
 * run on this object's monitor until onMessage sees a "quit" text and notifies it. Every send path
 * ends in addPropertiesAndSend, which applies the -M properties and echoes the sent message
 * through onMessage.
 */
package welredex.message.sample;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class JMSClient implements MessageListener {
    // Jaguar JNDI defaults
    public static final String JAG_DEFAULT_JNDI_URL = "iiop://localhost:9000";
    public static final String JAG_DEFAULT_JNDI_FACTORY =
        "com.sybase.jms.InitialContextFactory";
    public static final String JAG_DEFAULT_JMS_Q_FACTORY =
        "javax.jms.QueueConnectionFactory";
    public static final String JAG_DEFAULT_JMS_T_FACTORY =
        "javax.jms.TopicConnectionFactory";
    public static final String JAG_DEFAULT_DESTINATION = "dest";

    // WebLogic JNDI defaults
    public static final String WL_DEFAULT_JNDI_URL = "t3://localhost:7001";
    public static final String WL_DEFAULT_JNDI_FACTORY =
        "weblogic.jndi.WLInitialContextFactory";
    public static final String WL_DEFAULT_JMS_FACTORY =
        "weblogic.jms.ConnectionFactory";
    public static final String WL_DEFAULT_DESTINATION = "dest";
    // Connection Properties
    private String jndiURL;
    private String jndiFactoryName;
    private String jmsFactoryName;
    private String jmsFactoryClassName;
    private String destName; // Destination to forward Jms messages to
    private String replyName; // replyTo Destination
    private String userName;
    private String password;
    private String corrId;
    private String message;
    private Hashtable contextProps = new Hashtable(); // JNDI properties
    private Properties msgProps = new Properties(); // Jms Message Properties
    private ConnectionFactory conFactory;
    private Connection con;
    private Session session;
    private MessageConsumer consumer = null; // receive messages
    private MessageProducer producer = null; // send messages
    private Destination dest; // Destination
    private Destination replyTo; // replyTo Destination
    private Message msg; // Message to forward
    /**
     * Map entries gathered from -N options. A non-empty map makes init create a MapMessage and
     * makes run send it instead of text.
     */
    private HashMap mapMsgContents = new HashMap();
    /**
     * Set by onMessage when a "quit" text arrives and read by run; both access it while holding
     * this object's monitor.
     */
    private boolean quit = false;
    /**
     * Queue mode is the default; only -t switches to topic, and the last -q or -t given wins.
     */
    private boolean isQueue = true;
    private boolean isTopic = false;
    private boolean doReceive = false; // default to sender
    private int msgSize = 512;
    private int numMsgs = 10;

    /**
     * Renders a MapMessage as "name=value " pairs, each followed by a space, and reads any other
     * message as a TextMessage, then prints the text. Because of the trailing space a map message
     * never matches "quit"; only a text message whose whole text is quit, in any case, stops the
     * receiver.
     */
    public void onMessage(Message inMessage) {
        try {
            String msgText;
            if (inMessage instanceof MapMessage) {
                Enumeration names = ( (MapMessage) inMessage).getMapNames();
                msgText = "";
                while (names.hasMoreElements()) {
                    String name = (String) names.nextElement();
                    msgText += name + "=" + ( (MapMessage) inMessage).getObject(name) + " ";
                }
            }
            else {
                msgText = ( (TextMessage) inMessage).getText();
            }
            System.out.println(msgText);
            if ("quit".equalsIgnoreCase(msgText)) {
                // Setting the flag and notifying under the monitor wakes run, which waits on the
                // same object.
                synchronized (this) {
                    quit = true;
                    notifyAll();
                }
            }
        }
        catch (JMSException jms) {
            jms.printStackTrace();
        }
    }

    /**
     * Expects the constructor's settings. With no -class option, the factory, destination and
     * optional reply destination come from JNDI. Otherwise the factory class is created by
     * reflection and the destination is created from the session by name, so -r has no effect in
     * that mode.
     */
    public void init() throws NamingException, JMSException,
        ClassNotFoundException, InstantiationException,
        IllegalAccessException {
        replyTo = null;
        if (jmsFactoryClassName == null) {
            InitialContext ic = getInitialContext(jndiURL);
            conFactory = (ConnectionFactory) ic.lookup(jmsFactoryName);
            dest = (Destination) ic.lookup(destName);
            if (replyName != null) {
                replyTo = (Destination) ic.lookup(replyName);
            }
        }
        else {
            conFactory = (ConnectionFactory) Class.forName(jmsFactoryClassName).newInstance();
        }
        // Each branch casts the factory to the matching queue or topic subtype, so the configured
        // factory must implement that interface or the cast fails.
        if (isQueue) {
            if (userName != null) {
                con = ( (QueueConnectionFactory) conFactory).
                    createQueueConnection(userName, password);
            }
            else {
                con = ( (QueueConnectionFactory) conFactory).
                    createQueueConnection();
            }
            session = ( (QueueConnection) con).createQueueSession(false,
                Session.AUTO_ACKNOWLEDGE);
            if (jmsFactoryClassName != null)
                dest = session.createQueue(destName);
            if (doReceive)
                consumer = ( (QueueSession) session).createReceiver( (Queue)
                    dest);
            else
                producer = ( (QueueSession) session).createSender(null);
        }
        else {
            if (userName != null) {
                con = ( (TopicConnectionFactory) conFactory).
                    createTopicConnection(userName, password);
            }
            else {
                con = ( (TopicConnectionFactory) conFactory).
                    createTopicConnection();
            }
            session = ( (TopicConnection) con).createTopicSession(false,
                Session.AUTO_ACKNOWLEDGE);
            if (jmsFactoryClassName != null)
                dest = session.createTopic(destName);
            if (doReceive)
                consumer = ( (TopicSession) session).createSubscriber( (Topic)
                    dest);
            else
                producer = ( (TopicSession) session).createPublisher( (Topic)
                    dest);
        }
        // One message object is created here and reused for every later send, so the reply-to and
        // correlation id set below apply to all of them.
        if (mapMsgContents.size() > 0) {
            msg = session.createMapMessage();
        }
        else {
            // use a TextMessage
            msg = session.createTextMessage();

        }
        if (doReceive) {
            // The listener is attached before the connection starts, so delivery begins only once
            // onMessage is in place.
            consumer.setMessageListener(this);
            con.start();
        }
        else {
            con.start();
        }
        if (replyTo != null) {
            msg.setJMSReplyTo(replyTo);
        }
        if (corrId != null) {
            msg.setJMSCorrelationID(corrId);
        }
    }

    /**
     * Scans the arguments left to right, and unknown arguments are skipped. An option that takes a
     * value consumes the next argument, so a value missing at the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public JMSClient(String[] args) {
        int argc = 0;
        boolean isWLDefaults = false;
        boolean isJagDefaults = false;
        for (argc = 0; argc < args.length; argc++) {
            if (args[argc].equals("-jndi")) {
                jndiFactoryName = args[ ++argc];
            }
            else if (args[argc].equals("-class")) {
                jmsFactoryClassName = args[ ++argc];
            }
            else if (args[argc].equals("-send")) {
                doReceive = false;
            }
            else if (args[argc].equals("-corr")) {
                corrId = args[ ++argc];
            }
            else if (args[argc].equals("-recv")) {
                doReceive = true;
            }
            else if (args[argc].equals("-wl")) {
                isWLDefaults = true;
            }
            else if (args[argc].equals("-jag")) {
                isJagDefaults = true;
            }
            else if (args[argc].equals("-jms")) {
                jmsFactoryName = args[ ++argc];
            }
            else if (args[argc].equals("-q")) {
                destName = args[ ++argc];
                isQueue = true;
                isTopic = false;
            }
            else if (args[argc].equals("-r")) {
                replyName = args[ ++argc];
            }
            else if (args[argc].equals("-t")) {
                destName = args[ ++argc];
                isQueue = false;
                isTopic = true;
            }
            else if (args[argc].equals("-url")) {
                jndiURL = args[ ++argc];
            }
            else if (args[argc].equals("-uid")) {
                userName = args[ ++argc];
            }
            else if (args[argc].equals("-pwd")) {
                password = args[ ++argc];
            }
            else if (args[argc].equals("-m")) {
                message = args[ ++argc];
            }
            else if (args[argc].equals("-D")) {
                // For -D, -M and -N the argument is split at the first '=', so "a=b=c" gives name
                // "a" and value "b=c". An argument without '=' makes substring throw
                // StringIndexOutOfBoundsException.
                argc++;
                final String newProperty = args[argc];
                final String name = newProperty.substring(0, newProperty.
                    indexOf("="));
                final String value = newProperty.substring(newProperty.indexOf(
                    "=") + 1);
                contextProps.put(name, value);
            }
            else if (args[argc].equals("-M")) {
                argc++;
                final String newMsgProp = args[argc];
                final String name = newMsgProp.substring(0, newMsgProp.indexOf(
                    "="));
                final String value = newMsgProp.substring(newMsgProp.indexOf("=") +
                    1);
                msgProps.put(name, value);
            }
            else if (args[argc].equals("-N")) {
                argc++;
                final String value = args[argc];
                final String name = value.substring(0, value.indexOf("="));
                final String content = value.substring(value.indexOf("=") + 1);
                mapMsgContents.put(name, content);
            }
            else if (args[argc].equals("-usage")) {
                PrintStream ps = System.out;
                ps.println(
                    "java welredex.message.sample.JMSClient [options]");
                ps.println(
                    "\t-wl                     use WebLogic server defaults");
                ps.println(
                    "\t-jag                    use Jaguar server defaults");
                ps.println(
                    "\t-send                   client sends messages");
                ps.println(
                    "\t-recv                   client receives messages");
                ps.println(
                    "\t-url <url>              url to connect to name server ex. t3://localhost:7001");
                ps.println(
                    "\t-jndi <factory name>    jndi factory name, ex. weblogic.jndi.WLInitialContextFactory");
                ps.println(
                    "\t-jms <factory name>     jms factory name, ex. weblogic.jms.ConnectionFactory");
                ps.println(
                    "\t-class <classname>      jms factory class name");
                ps.println("\t-corr <msgid>           correlation id");
                ps.println(
                    "\t-q <name>               name to lookup Queue in JNDI");
                ps.println(
                    "\t-t <name>               name to lookup Topic in JNDI");
                ps.println(
                    "\t-r <name>               name to lookup replyTo Destination in JNDI");
                ps.println(
                    "\t-m \"msg\"              the message to send");
                ps.println(
                    "\t-uid <username>         user name for connecting to JMS provider");
                ps.println(
                    "\t-pwd <password>         password for connecting to JMS provider");
                ps.println(
                    "\t-D <name>=<value>       Connection factory class configuration parameter");
                ps.println(
                    "\t-M <name>=<value>       JMS Message property");
                ps.println(
                    "\t-N <name>=<value>       JMS Map Message mapping");
                System.exit(0);
            }
        }
        // Defaults fill only settings that are still null, so explicit options win. With both -wl
        // and -jag, the WebLogic values are applied first and so take effect.
        if (isWLDefaults) {
            if (jndiURL == null)
                jndiURL = WL_DEFAULT_JNDI_URL;
            if (jndiFactoryName == null)
                jndiFactoryName = WL_DEFAULT_JNDI_FACTORY;
            if (jmsFactoryName == null)
                jmsFactoryName = WL_DEFAULT_JMS_FACTORY;
            if (destName == null)
                destName = WL_DEFAULT_DESTINATION;
        }
        if (isJagDefaults) {
            if (jndiURL == null)
                jndiURL = JAG_DEFAULT_JNDI_URL;
            if (jndiFactoryName == null)
                jndiFactoryName = JAG_DEFAULT_JNDI_FACTORY;
            if (jmsFactoryName == null) {
                // The Jaguar factory name depends on queue or topic mode, which is settled after
                // all arguments are read, so -jag may appear before or after -q or -t.
                if (isQueue)
                    jmsFactoryName = JAG_DEFAULT_JMS_Q_FACTORY;
                if (isTopic)
                    jmsFactoryName = JAG_DEFAULT_JMS_T_FACTORY;
            }
            if (destName == null)
                destName = JAG_DEFAULT_DESTINATION;
        }
    }

    /**
     * Closes whichever of consumer or producer init created, then the session and connection; it
     * assumes init completed.
     */
    public void close() throws JMSException {
        if (doReceive) {
            consumer.close();
        }
        else {
            producer.close();
        }
        session.close();
        con.close();
    }

    /**
     * Starts from the producer's default priority and time to live. The -M keys JMSPriority and
     * ttl override those send arguments instead of becoming message properties, and every other
     * entry is set as a string property. For example, -M JMSPriority=7 -M ttl=60000 sends with
     * priority 7 and a 60000 ms lifetime. A non-numeric value makes the parse throw
     * NumberFormatException.
     */
    private void addPropertiesAndSend(final Message msg) throws JMSException {
        Iterator it = msgProps.entrySet().iterator();
        int priority = producer.getPriority();
        long ttl = producer.getTimeToLive();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            final String name = (String) entry.getKey();
            final String value = (String) entry.getValue();
            if (name.equals("JMSPriority")) {
                priority = Integer.parseInt(value);
            }
            else if (name.equals("ttl")) {
                ttl = Long.parseLong(value);
            }
            else {
                msg.setStringProperty(name, value);
            }
        }
        // Queue sends pass dest explicitly because the sender was created unbound; the topic
        // publisher was bound to dest in init.
        if (isQueue) {
            System.out.println("dm: " + producer.getDeliveryMode());
            System.out.println("pri: " + priority);
            System.out.println("ttl: " + ttl);
            ( (QueueSender) producer).send( (Queue) dest, msg,
                                           producer.getDeliveryMode(), priority,
                                           ttl);
        }
        else {
            ( (TopicPublisher) producer).publish(msg,
                producer.getDeliveryMode(), priority, ttl);
        }
        // Runs the sent message through the listener code so the sender prints what it sent.
        onMessage(msg);
    }

    /**
     * Works only when init created a TextMessage, that is, when there are no -N entries. The
     * message ID is read after sending because the provider assigns it during send.
     */
    public void send(final String text) throws JMSException {
        ( (TextMessage) msg).setText(text);
        addPropertiesAndSend(msg);
        System.out.println("Message ID: " + msg.getJMSMessageID());
    }

    /**
     * Copies each entry into the shared MapMessage and rejects the call at the first non-String
     * key; entries set earlier in the loop stay on the message.
     */
    public void sendMapMessage(final Map map) throws JMSException {
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            if (! (key instanceof String)) {
                throw new IllegalArgumentException(
                    "Map passed to sendMapMessage had a key which was not a String");
            }
            ( (MapMessage) msg).setObject( (String) key, map.get(key));
        }
        addPropertiesAndSend(msg);
    }

    /**
     * Reads lines from standard input until end of input or a line equal to quit in any case.
     * Blank lines are skipped. The quit check uses the untrimmed line, so " quit" with a leading
     * space is sent as text.
     */
    private void readAndSend() throws IOException, JMSException {
        BufferedReader msgStream = new BufferedReader(new
            InputStreamReader(System.in));
        String line = null;
        boolean quitNow = false;
        do {
            System.out.print("Enter message (\"quit\" to quit): ");
            line = msgStream.readLine();
            if (line == null) {
                // end of input
                quitNow = true;
            }
            else if (line.trim().length() != 0) {
                quitNow = line.equalsIgnoreCase("quit");
                if (!quitNow) {
                    send(line);
                    System.out.println("JMS Message Sent: " + line + "\n");
                }
            }
        }
        while (!quitNow);
    }

    /**
     * In receive mode it waits until onMessage sets quit, rechecking the flag after each wakeup,
     * and an interrupt ends the wait. In send mode -N entries take precedence over -m; with
     * neither, the client reads messages interactively.
     */
    public void run() throws Exception {
        if (doReceive) {
            synchronized (this) {
                while (!quit) {
                    try {
                        wait();
                    }
                    catch (InterruptedException ie) {
                        System.out.println("Interrupted");
                        break;
                    }
                }
            }
        }
        else {
            if (mapMsgContents.size() > 0 ) {
              sendMapMessage(mapMsgContents);
            } else {
	      if (message != null) {
                send(message);
	      } else {
                readAndSend();
              }
	    }
        }
    }

    /**
     * JMS failures also print the linked exception, which providers use to carry the underlying
     * cause.
     */
    public static void main(String args[]) {
        try {
            JMSClient jmsClient = new JMSClient(args);
            jmsClient.init();
            System.out.println(
                "JMS1 Ready To Receive Messages (To quit, send a \"quit\" message).");
            jmsClient.run();
            jmsClient.close();
        }
        catch (JMSException jmse) {
            jmse.printStackTrace();
            if (jmse.getLinkedException() != null) {
                jmse.getLinkedException().printStackTrace();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the JNDI factory and URL to the same table that holds the -D entries, so they replace
     * any -D entry with the same key.
     */
    private InitialContext getInitialContext(final String url) throws
        javax.naming.NamingException {
        if (jndiFactoryName != null) {
            contextProps.put(Context.INITIAL_CONTEXT_FACTORY, jndiFactoryName);
        }
        if (url != null) {
            contextProps.put(Context.PROVIDER_URL, url);
        }
        return new InitialContext(contextProps);
    }
}
