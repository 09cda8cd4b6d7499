package welredex.message.qarepository;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageBean;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.msg.BytesMessageMA;
import welredex.message.msg.TextMessageMA;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAManager;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageListener;
import welredex.message.qa.QATextMessage;
import welredex.message.repository.MessageRepository;
import welredex.message.repository.MessageState;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.message.rules.ExecutionManager;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Iterator;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

/**
 * A repository-based queued messaging implementation of
 * QAManager.
 *
 */
public abstract class QAManagerRepository
implements QAManager, RepositoryConfigProperties , GatewayComponentFactory.LiveConnectorsChangeListener {

  /**
   * Instance Vars
   */
  protected MessageRepository     repos;
  private Random            rnd = new Random();
  protected Object          lock = new Object();
  private Object            notifier = new Object();

  private long              receiveInterval;
  private QAMessageListener listener;
  private int               state;
  private int               compressionLevel;

  private String            receiveCondition;
  private GatewayComponentFactory siblingMgrSrc;
  private String clientId;
  private String receiverId;
  private ExecutionEnvironment env;

  // Manager states
  private final static int READY = 0;
  private final static int STOPPED = 1;
  private final static int CLOSED = 2;

  /**
   * Construct a repository manager.
   *
   * @param repos the repository backing this manager
   * @param env the execution environment supplying configuration properties and logging
   * @param siblingMgrSrc the source of the live sibling connectors
   * @param clientId the client whose messages are received
   * @param receiverId the id under which received messages are claimed
   */
  public QAManagerRepository(MessageRepository repos, 
  		ExecutionEnvironment env,
  		GatewayComponentFactory siblingMgrSrc,
  		String clientId, 
  		String receiverId) {
    this.repos = repos;
    this.env = env;
    Properties props = env.getProperties();
    receiveInterval = Long.parseLong(props.getProperty("welredex.qa.pollingFrequency", "5000"), 10);
    compressionLevel = Integer.parseInt(props.getProperty("welredex.qa.compressionLevel", "0"), 10);
    state = READY;
    this.siblingMgrSrc = siblingMgrSrc;
    this.clientId = clientId;
    this.receiverId = receiverId;
    listenForSiblingConnectors();
    createReceiverIdCondition(siblingMgrSrc.getLiveConnectors());
  }

  /**
   * Get the (resolved) compression level.
   *
   * @return the level at which compression will be performed on
   * payloads when put to the queue
   */
  public int getCompressionLevel() { return compressionLevel; }

  /**
   * Get the message delivery mode.
   *
   * @return an int representing one of the delivery modes
   */
  public abstract int getMode() throws QAMessageException;

  public void start() throws QAMessageException {
    synchronized (lock) {
      checkOpen();
      if (state != STOPPED)
        return;
      state = READY;
    }
  }

  public void stop() throws QAMessageException {
    synchronized (lock) {
      checkOpen();
      if (state != READY)
        return;
      state = STOPPED;
    }
  }

  public void close() throws QAMessageException {
    if (state == CLOSED)
      return;
    synchronized (lock) {
      if (state == CLOSED)
        return;
      stop();
      try {
        repos.close();
      } catch (ObjectRepositoryException e) {
        throw new QAMessageException(e.getMessage());
      }
      repos = null;
      state = CLOSED;
    }
  }

  public QAMessage getMessage() throws QAMessageException {
    return getMessageTimeout(0);
  }

  public QAMessage getMessageTimeout(long millis) throws QAMessageException {
    if (millis == -1)
      return getMessageNoWait();
    else {
      QAMessage m;
      long            expire = (millis == 0 ? 0 : (System.currentTimeMillis() + millis));
      while (expire == 0 || System.currentTimeMillis() < expire) {
        synchronized (notifier) {
          synchronized (lock) {
            checkOpen();
            if (state != READY)
              return null;
            m = get();
            if (m != null)
              return m;
          }
          try {
            notifier.wait(receiveInterval);
          } catch (InterruptedException e) { return null; }
        }
      }
    }
    return null;
  }

  public void notifyNewMessages() {
    synchronized (notifier) { notifier.notifyAll(); }
  }

  public QAMessage getMessageNoWait() throws QAMessageException {
    synchronized (lock) {
      checkOpen();
      if (state != READY)
        return null;
      return get();
    }
  }

  public void putMessage(QAAddress to, QAMessage m) throws QAMessageException {
    putMessageTimeout(to, m, 0);
  }
  public void putMessageTimeout(final QAAddress to, final QAMessage m, long millis) throws QAMessageException {
    synchronized (lock) {
      checkOpen();

      // Set expiration value
      if (millis > 0)
        m.setExpiration(System.currentTimeMillis() + millis);

      // Make sure the message has the address of its recipient,
      // which may be different from the message destination.
      // By "address", we do NOT mean host/port, but rather whatever
      // "id" this QAManager exposes.
      m.setAddress(to);

      try {
        final MessageBean msgBean = toMessageBean(m);
        repos.add(msgBean);

        // Make sure the message reflects the ID of the message
        // in its latest incarnation.
        m.setMessageID(msgBean.getMsgId());

        ExecutionManager.mgr.triggerNotificationCheck(new Iterator() {
          String client = msgBean.getClient();

          public boolean hasNext() {
            return client != null;
          }

          public Object next() {
            String ret = client;
            client = null;
            return ret;
          }

          public void remove() { throw new UnsupportedOperationException(); }
        });

      } catch (ObjectRepositoryException e) {
        throw new QAMessageException(e);
      }
    }
  }

  public void setMessageListener(QAAddress from, QAMessageListener l) throws QAMessageException {
    synchronized (lock) {
      checkOpen();
      listener = l;
    }
  }

  public QATextMessage createTextMessage() throws QAMessageException {
    return new TextMessageMA();
  }

  public QATextMessage createTextMessage(String text) throws QAMessageException {
    TextMessageMA m = new TextMessageMA();
    m.setText(text);
    return m;
  }

  public QABinaryMessage createBinaryMessage() throws QAMessageException {
    return new BytesMessageMA();
  }

  /**
   * Convert an in-memory QAMessage to a MessageBean suitable
   * for writing to the database.
   *
   * @param m the source message
   * @return a new MessageBean instance
   */
  protected MessageBean toMessageBean(QAMessage m) throws QAMessageException {
    MessageBean msgBean = QAMessageHelper.fromMessage(compressionLevel, m);
    msgBean.setMsgId("ID:" + Long.toHexString(rnd.nextLong()) + Long.toHexString(System.currentTimeMillis()));
    return msgBean;
  }

  /**
   * Get a message with sufficient headers and content to run it
   * through the filter.
   *
   * @return a mesage, or <code>null</code> if none is available
   */
  private QAMessage get() throws QAMessageException {
    try {
      QAMessage m = null;
      int status;
      String receiverId;
      MessageBean msgBean;
      boolean ownMessage;

      while (true) {
        msgBean = repos.getAsQueue(clientId, receiveCondition);
        if (msgBean == null)
          return null;
        try {
          // If we can't resurrect the message, log the problem and move on to the next one.
          try {
            m = QAMessageHelper.toMessage(msgBean);
          } catch (QAMessageException e) {
            env.getLogger().error(e);
            // 50: failed
            repos.updateState(msgBean, MessageState.STATUS_UNRECEIVABLE);
            continue;
          }

          status = msgBean.getStatus();
          receiverId = msgBean.getReceiverId();
          ownMessage = this.receiverId.equals(receiverId);
          switch (status) {
            case MessageState.STATUS_RECEIVING: // delivered
              // For messages that have been delivered but not
              // yet marked DONE, the action we take depends on whether
              // we are the previous owner of the message.
              if (!ownMessage) {
                // Leave the message alone while its previous owner is still alive.
                if (receiverId != null && siblingMgrSrc.getLiveConnectors().contains(receiverId))
                  continue;
                // Otherwise claim ownership.
                repos.updateReceiverId(msgBean, this.receiverId);
              }
              m.setRedelivered(true);
              return m;

            case MessageState.STATUS_PENDING: // queued
              // Any queued message can be immediately claimed.
              msgBean.setReceiverId(this.receiverId);
              // Update the state directly, don't tap into listeners.
              repos.updateState(msgBean, MessageState.STATUS_RECEIVING);
              return m;
          }
          // All less-interesting cases drop to here.
        } catch (ObjectNotInRepositoryException e) {
          // Someone else got to the message before we did.
          // Just go on to the next.
          env.getLogger().warn(e);
          Thread.yield();
        }
      }

    } catch (ObjectRepositoryException e) {
      env.getLogger().error(e);
      throw new QAMessageException(e.getMessage());
    }
  }
  
  /*
   * (non-Javadoc)
   * @see GatewayComponentFactory.LiveConnectorsChangeListener#liveConnectorsChanged
   * 
   */
  @Override
  public void liveConnectorsChanged(GatewayComponentFactory.LiveConnectorsChangeEvent e) {
    createReceiverIdCondition(e.getLiveConnectors());
  }
  
  /**
   * Listen to the GatewayComponentFactory for sibling connector changes.
   * This can only work correctly because everywhere we use
   * receiveCondition, we first lock this object.
   */
  private void listenForSiblingConnectors() {
    siblingMgrSrc.addLiveConnectorsChangeListener(this);
  }
  
  /**
   * Based on the liveConnectors list, create a receive condition
   * that excludes all messages which have been assigned to a 
   * live connector.
   * @param liveConnectors The set of live connectors.
   */
  private void createReceiverIdCondition(Set liveConnectors) {
    Iterator it = liveConnectors.iterator();
    if (it.hasNext()) {
      StringBuffer sb = new StringBuffer();
      sb.append("(receiverid is null or receiverid not in (");
        sb.append('\'');
        // Quotes inside connector ids are doubled to keep the literals intact.
        sb.append(it.next().toString().replace("'", "''"));
        while (it.hasNext()) {
          sb.append("','");
          sb.append(it.next().toString().replace("'", "''"));
        }
        sb.append("'))");
      synchronized(lock) {
        receiveCondition = sb.toString();
      }
    }
    else
    {
      // Special case to speed up, no connectors, no receiveCondition.
      synchronized(lock) {      
        receiveCondition = null;
      }
    }
  }
  
  protected void checkOpen() throws QAMessageException {
    if (state == CLOSED)
      throw new QAMessageException("Manager closed");
  }

  /**
   * This inner class is a Runnable that handles
   * fielding new messages as they arrive, so long
   * as a listener does not change in the interim.
   */
  protected  class ListenerThread implements Runnable {

    private QAMessageListener myListener;
    private QAAddress address;
    private boolean autoAck;

    protected ListenerThread(QAAddress address, QAMessageListener myListener, boolean autoAck) {
      this.myListener = myListener;
      this.address = address;
      this.autoAck = autoAck;
    }

    public void run() {
      QAMessage m;
      boolean nothingDelivered;

      while (true) {
        nothingDelivered = true;
        synchronized (lock) {
          if (myListener != listener)
            return;
          if (state == READY) {
            try {
              m = get();
              if (m != null) {
                try {
                  myListener.onMessage(m);
                  if (autoAck) {
                    try {
                      repos.acknowledge(m.getMessageBean());
                    } catch (ObjectRepositoryException e) {
                      throw new QAMessageException(e.getMessage());
                    }
                  }
                  nothingDelivered = false;
                } catch (RuntimeException e) {
                  e.printStackTrace();
                }
              }
            }
            catch (QAMessageException e) {
              e.printStackTrace();
            }
          }
        }

        if (nothingDelivered) {
          try {
            Thread.sleep(receiveInterval);
          } catch (InterruptedException e) { e.printStackTrace(); break; }
        }
      }
    }
  }

}

// eof
