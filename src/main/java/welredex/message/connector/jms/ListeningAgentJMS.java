/*
 * Receives JMS messages through the native connection, converts each to a QAMessage and hands it
 * to the registered ReceiveListener before acknowledging it. initialize must run before start,
 * because the message factory it creates is used for every conversion. A retryable StatusResult or
 * a conversion or JMS error recovers the connection, an error StatusResult dead-letters and
 * acknowledges the message, and any other status is logged and acknowledged. processMessage, close
 * and setReceiveListener are synchronized, so messages are handled one at a time and the listener
 * cannot change mid-message.
 */
package welredex.message.connector.jms;

import welredex.message.MessageResources;
import welredex.message.StatusResult;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.ListeningAgent;
import welredex.message.connector.NativeConnection;
import welredex.message.connector.ReceiveListener;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * A {@link ListeningAgent} implementation for use with JMS.
 */
public class ListeningAgentJMS extends AgentJMS implements ListeningAgent,
    MessageResources.Keys {
  private ReceiveListener listener;

  private QAMessageFactory msgFactory;

  private volatile int crashBeforeInfoState = 0;

  private volatile int crashBeforeAckState = 0;

  @Override
  public synchronized void initialize(GatewayComponentFactory factory,
      Properties props, NativeConnection conn)
      throws GatewayInitializationException {
    super.initialize(factory, props, conn);
    msgFactory = factory.createMessageFactory();
  }

  public void start() {
    try {
      nativeConn.startListening(new MessageListener() {
        public void onMessage(Message message) {
          processMessage(message);
        }
      });

    } catch (StatusResult sr) {
      logger.error(sr);
    }
  }

  public void stop() {
    try {
      nativeConn.stopListening();
    } catch (StatusResult sr) {
      logger.error(sr);
    }
  }

  @Override
  public synchronized void close() {
    try {
      nativeConn.stopListening();
    } catch (StatusResult sr) {
      logger.error(sr);
    }

    // After close, a message still delivered is converted and acknowledged without reaching any
    // listener.
    listener = null;
  }

  private synchronized void processMessage(Message message) {
    try {
      QAMessage qaMessage = JMSMessageConversionHelper.fromJMSMessage(message,
          msgFactory);
      JMSMessageConversionHelper.setMessageAddressing(message, qaMessage,
          gwHelper);
      // Copies the JMS redelivery flag onto the converted message so the listener can tell a
      // repeat delivery.
      qaMessage.setBooleanProperty("ias_Redelivered", message
          .getJMSRedelivered());

      if (listener != null) {
        listener.onReceive(qaMessage);
      }

      // Acknowledging only after the listener returns means a throwing listener leaves the message
      // unacknowledged for recovery.
      message.acknowledge();
    } catch (StatusResult sr) {
      if (sr.isRetry()) {
        // Give the message again, if we can...
        recoverSession(sr);
      } else if (sr.isError()) {
        // Dead-letter the bad message.
        logger.warn(RECEIVE_PROB, sr.toString());

        try {
          deadMessage(message);
        } catch (JMSException ex) {
          recoverSession(ex);
        }
      } else {
        // No idea what to do with this...
        logger.error(sr);

        try {
          message.acknowledge();
        } catch (JMSException ex) {
          recoverSession(ex);
        }
      }
    } catch (QAMessageException e) {
      recoverSession(e);
    } catch (JMSException e) {
      recoverSession(e);
    }
  }

  private void recoverSession(Throwable t) {
    logger.error(t);
    nativeConn.recover();
  }

  public synchronized void setReceiveListener(ReceiveListener listener) {
    this.listener = listener;
  }

  /**
   * The message is acknowledged only after the connection has taken it for dead-lettering; if that
   * hand-off throws, it stays unacknowledged.
   */
  private void deadMessage(Message jmsMsg) throws JMSException {
    nativeConn.deadMessage(jmsMsg);
    jmsMsg.acknowledge();
  }
}
