/*
 * Wraps a queue session, a topic session or both behind one session-style API, forwarding each
 * call to whichever wrapped session can serve it. Queue-only calls need the queue session and
 * topic-only calls need the topic session; message factories and the listener and transacted
 * getters prefer the queue session and fall back to the topic session. Lifecycle calls such as
 * close, commit, recover, rollback and setMessageListener go to every non-null session in turn,
 * queue first, so an exception from the queue session stops the topic session from being reached.
 * The generic consumer and producer factories pick the session by destination type and wrap the
 * result in JMSMessageConsumer or JMSMessageProducer.
 */
package welredex.message.connector.jms;

import java.io.Serializable;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * A session implementation that is backed by either a JMS
 * {@link QueueSession} or {@link TopicSession}.
 */
// FIXME: Should we synchronize against the underlying JMS session or
// is that overkill?
public class JMSSession {
  /**
   * May be null; every queue-only method then throws javax.jms.IllegalStateException instead of
   * forwarding.
   */
  private QueueSession qSession;

  /**
   * May be null; every topic-only method, including unsubscribe, then throws
   * javax.jms.IllegalStateException.
   */
  private TopicSession tSession;

  /**
   * Either argument may be null but not both, which lets the fallback chains below find a session
   * for message creation.
   */
  public JMSSession(QueueSession qSession, TopicSession tSession) {
    if (qSession == null && tSession == null) {
      throw new IllegalArgumentException(
          "You must specify at least one session to wrap.");
    }

    this.qSession = qSession;
    this.tSession = tSession;
  }

  /**
   * Closes the queue session before the topic session; if the queue close throws, the topic
   * session is left open.
   */
  public void close() throws JMSException {
    if (qSession != null) {
      qSession.close();
    }
    if (tSession != null) {
      tSession.close();
    }
  }

  /**
   * The two commits are separate calls, so with both sessions present a failing topic commit comes
   * after the queue commit has already taken effect.
   */
  public void commit() throws JMSException {
    if (qSession != null) {
      qSession.commit();
    }
    if (tSession != null) {
      tSession.commit();
    }
  }

  public QueueBrowser createBrowser(Queue queue) throws JMSException {
    if (qSession != null) {
      return qSession.createBrowser(queue);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support queues.");
  }

  public QueueBrowser createBrowser(Queue queue, String messageSelector)
      throws JMSException {
    if (qSession != null) {
      return qSession.createBrowser(queue, messageSelector);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support queues.");
  }

  /**
   * With both sessions present, the queue session always creates the message; the topic session is
   * used only when there is no queue session.
   */
  public BytesMessage createBytesMessage() throws JMSException {
    if (qSession != null) {
      return qSession.createBytesMessage();
    }

    if (tSession != null) {
      return tSession.createBytesMessage();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support creating messages.");
  }

  /**
   * The error starts as a generic IllegalStateException and is replaced by any JMSException a
   * matching session throws, so the caller sees the provider's cause when creation was tried. A
   * destination that is both a Queue and a Topic tries the queue session first and falls through
   * to the topic session if that fails. A Topic with only a queue session, or a null destination,
   * matches neither branch and gets the generic error.
   */
  public JMSMessageConsumer createConsumer(Destination destination)
      throws JMSException {
    JMSException ex = new javax.jms.IllegalStateException(
        "This session cannot handle the specified destination.");
    if (destination instanceof Queue && qSession != null) {
      try {
        return new JMSMessageConsumer(qSession
            .createReceiver((Queue) destination));
      } catch (JMSException e) {
        ex = e;
      }
    }

    if (destination instanceof Topic && tSession != null) {
      try {
        return new JMSMessageConsumer(tSession
            .createSubscriber((Topic) destination));
      } catch (JMSException e) {
        ex = e;
      }
    }

    throw ex;
  }

  public JMSMessageConsumer createConsumer(Destination destination,
      String messageSelector, boolean noLocal) throws JMSException {
    JMSException ex = new javax.jms.IllegalStateException(
        "This session cannot handle the specified destination.");
    if (destination instanceof Queue && qSession != null) {
      try {
        return new JMSMessageConsumer(qSession.createReceiver(
            (Queue) destination, messageSelector));
      } catch (JMSException e) {
        ex = e;
      }
    }

    if (destination instanceof Topic && tSession != null) {
      try {
        return new JMSMessageConsumer(tSession
            .createSubscriber((Topic) destination, messageSelector, noLocal));
      } catch (JMSException e) {
        ex = e;
      }
    }

    throw ex;
  }

  /**
   * Queues have no durable subscriptions, so for a Queue the subscription name is ignored and a
   * plain receiver is created.
   */
  public JMSMessageConsumer createDurableConsumer(Destination destination,
      String subscriptionName) throws JMSException {
    JMSException ex = new javax.jms.IllegalStateException(
        "This session cannot handle the specified destination.");
    if (destination instanceof Queue && qSession != null) {
      try {
        return new JMSMessageConsumer(qSession
            .createReceiver((Queue) destination));
      } catch (JMSException e) {
        ex = e;
      }
    }

    if (destination instanceof Topic && tSession != null) {
      try {
        return new JMSMessageConsumer(tSession.createDurableSubscriber(
                (Topic) destination, subscriptionName));
      } catch (JMSException e) {
        ex = e;
      }
    }

    throw ex;
  }

  /**
   * In the queue branch the selector is kept but subscriptionName and noLocal are dropped, since a
   * plain receiver takes neither.
   */
  public JMSMessageConsumer createDurableConsumer(Destination destination,
      String subscriptionName, String messageSelector, boolean noLocal)
      throws JMSException {
    JMSException ex = new javax.jms.IllegalStateException(
        "This session cannot handle the specified destination.");
    if (destination instanceof Queue && qSession != null) {
      try {
        return new JMSMessageConsumer(qSession.createReceiver(
            (Queue) destination, messageSelector));
      } catch (JMSException e) {
        ex = e;
      }
    }

    if (destination instanceof Topic && tSession != null) {
      try {
        return new JMSMessageConsumer(tSession.createDurableSubscriber((Topic) destination,
            subscriptionName, messageSelector, noLocal));
      } catch (JMSException e) {
        ex = e;
      }
    }

    throw ex;
  }

  public TopicSubscriber createDurableSubscriber(Topic topic, String name)
      throws JMSException {
    if (tSession != null) {
      return tSession.createDurableSubscriber(topic, name);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }

  public TopicSubscriber createDurableSubscriber(Topic topic, String name,
      String messageSelector, boolean noLocal) throws JMSException {
    if (tSession != null) {
      return tSession.createDurableSubscriber(topic, name, messageSelector,
          noLocal);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }

  public MapMessage createMapMessage() throws JMSException {
    if (qSession != null) {
      return qSession.createMapMessage();
    }

    if (tSession != null) {
      return tSession.createMapMessage();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support creating messages.");
  }

  public Message createMessage() throws JMSException {
    if (qSession != null) {
      return qSession.createMessage();
    }

    if (tSession != null) {
      return tSession.createMessage();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support creating messages.");
  }

  public ObjectMessage createObjectMessage() throws JMSException {
    if (qSession != null) {
      return qSession.createObjectMessage();
    }

    if (tSession != null) {
      return tSession.createObjectMessage();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support creating messages.");
  }

  public ObjectMessage createObjectMessage(Serializable object)
      throws JMSException {
    if (qSession != null) {
      return qSession.createObjectMessage(object);
    }

    if (tSession != null) {
      return tSession.createObjectMessage(object);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support creating messages.");
  }

  /**
   * A null destination matches both branches, creating an unidentified sender and publisher on
   * every wrapped session; a typed destination creates only the matching one. Casting null to
   * Queue or Topic cannot fail, so the casts are safe for that case.
   */
  public JMSMessageProducer createProducer(Destination destination)
      throws JMSException {
    JMSException ex = new javax.jms.IllegalStateException(
        "This session cannot support the given destination.");
    QueueSender qs = null;
    TopicPublisher tp = null;

    if (qSession != null && (destination instanceof Queue || destination == null)) {
      try {
        qs = qSession.createSender((Queue) destination);
      } catch (JMSException e) {
        ex = e;
      }
    }

    if (tSession != null && (destination instanceof Topic || destination == null)) {
      try {
        tp = tSession.createPublisher((Topic) destination);
      } catch (JMSException e) {
        ex = e;
      }
    }

    // The error is thrown only when nothing was created. If one session fails and the other
    // succeeds, the failure is dropped: with a null destination and both sessions, a throwing
    // createPublisher still returns a producer holding only the sender.
    if (qs == null && tp == null) {
      throw ex;
    } else {
      return new JMSMessageProducer(qs, tp);
    }
  }

  public TopicPublisher createPublisher(Topic topic) throws JMSException {
    if (tSession != null) {
      return tSession.createPublisher(topic);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }

  public Queue createQueue(String queueName) throws JMSException {
    if (qSession != null) {
      return qSession.createQueue(queueName);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support queues.");
  }

  public QueueReceiver createReceiver(Queue queue) throws JMSException {
    if (qSession != null) {
      return qSession.createReceiver(queue);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support queues.");
  }

  public QueueReceiver createReceiver(Queue queue, String messageSelector)
      throws JMSException {
    if (qSession != null) {
      return qSession.createReceiver(queue, messageSelector);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support queues.");
  }

  public QueueSender createSender(Queue queue) throws JMSException {
    if (qSession != null) {
      return qSession.createSender(queue);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support queues.");
  }

  public StreamMessage createStreamMessage() throws JMSException {
    if (qSession != null) {
      return qSession.createStreamMessage();
    }

    if (tSession != null) {
      return tSession.createStreamMessage();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not supprt creating messages.");
  }

  public TopicSubscriber createSubscriber(Topic topic) throws JMSException {
    if (tSession != null) {
      return tSession.createSubscriber(topic);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }

  public TopicSubscriber createSubscriber(Topic topic, String messageSelector,
      boolean noLocal) throws JMSException {
    if (tSession != null) {
      return tSession.createSubscriber(topic, messageSelector, noLocal);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }

  public TemporaryQueue createTemporaryQueue() throws JMSException {
    if (qSession != null) {
      return qSession.createTemporaryQueue();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support queues.");
  }

  public TemporaryTopic createTemporaryTopic() throws JMSException {
    if (tSession != null) {
      return tSession.createTemporaryTopic();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }

  public TextMessage createTextMessage() throws JMSException {
    if (qSession != null) {
      return qSession.createTextMessage();
    }

    if (tSession != null) {
      return tSession.createTextMessage();
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support creating messages.");
  }

  public TextMessage createTextMessage(String text) throws JMSException {
    if (qSession != null) {
      return qSession.createTextMessage(text);
    }

    if (tSession != null) {
      return tSession.createTextMessage(text);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support creating messages.");
  }

  public Topic createTopic(String topicName) throws JMSException {
    if (tSession != null) {
      return tSession.createTopic(topicName);
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }

  /**
   * With both sessions present this reports the queue session's listener only, although
   * setMessageListener installs the listener on both.
   */
  public MessageListener getMessageListener() throws JMSException {
    if (qSession != null) {
      return qSession.getMessageListener();
    }

    if (tSession != null) {
      return tSession.getMessageListener();
    }

    // Unlike the other methods this throws the unchecked java.lang.IllegalStateException; the
    // constructor's null check keeps at least one session set.
    throw new IllegalStateException();
  }

  /**
   * Reports only the queue session's mode when both exist, so the two sessions are assumed to
   * share the same transacted setting.
   */
  public boolean getTransacted() throws JMSException {
    if (qSession != null) {
      return qSession.getTransacted();
    }

    if (tSession != null) {
      return tSession.getTransacted();
    }

    throw new IllegalStateException();
  }

  /**
   * Recovers each present session, queue first; an exception from the queue session skips the
   * topic recovery.
   */
  public void recover() throws JMSException {
    if (qSession != null) {
      qSession.recover();
    }

    if (tSession != null) {
      tSession.recover();
    }
  }

  public void rollback() throws JMSException {
    if (qSession != null) {
      qSession.rollback();
    }

    if (tSession != null) {
      tSession.rollback();
    }
  }

  /**
   * Installs the same listener on both sessions, so one listener may receive from both.
   */
  public void setMessageListener(MessageListener listener) throws JMSException {
    if (qSession != null) {
      qSession.setMessageListener(listener);
    }

    if (tSession != null) {
      tSession.setMessageListener(listener);
    }
  }

  /**
   * Only topic sessions hold durable subscriptions; the return keeps a successful unsubscribe from
   * falling through to the throw.
   */
  public void unsubscribe(String name) throws JMSException {
    if (tSession != null) {
      tSession.unsubscribe(name);
      return;
    }

    throw new javax.jms.IllegalStateException(
        "This session does not support topics.");
  }
}
