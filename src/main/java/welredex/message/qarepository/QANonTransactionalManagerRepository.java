package welredex.message.qarepository;

import welredex.common.ExecutionEnvironment;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.qa.AcknowledgementMode;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageListener;
import welredex.message.qa.QANonTransactionalManager;
import welredex.message.repository.MessageRepository;
import welredex.objrepos.ObjectRepositoryException;

/**
 * An implementation of QANonTransactionalManager backed
 * by a message repository.
 *
 */
public class QANonTransactionalManagerRepository
extends QAManagerRepository
implements QANonTransactionalManager, AcknowledgementMode {

  /**
   * Instance Vars
   */
  // 0: acknowledge automatically, 1: the client acknowledges
  private int ackMode;

  /**
   * Construct a repository manager.
   *
   * @param repos the repository backing this manager
   * @param env the execution environment supplying configuration properties and logging
   * @param autoAck whether received messages are acknowledged automatically
   * @param siblingMgrSrc the source of the live sibling connectors
   * @param clientId the client whose messages are received
   * @param receiverId the id under which received messages are claimed
   */
  public QANonTransactionalManagerRepository(MessageRepository repos, 
  											ExecutionEnvironment env,
  											boolean autoAck, 
  											GatewayComponentFactory siblingMgrSrc,
  											String clientId, 
  											String receiverId) throws QAMessageException {
    super(repos, env, siblingMgrSrc, clientId, receiverId);
    ackMode = (autoAck ? 0 : 1);
  }

  /**
   * Get the message delivery mode.
   *
   * @return an int representing one of the delivery modes
   */
  public int getMode() throws QAMessageException {
    return ackMode;
  }

  /**
   * Start a thread that delivers incoming messages to the listener,
   * acknowledging them automatically in auto-ack mode.
   */
  public void setMessageListener(QAAddress from, QAMessageListener l) throws QAMessageException {
    super.setMessageListener(from, l);
    ListenerThread lt = new ListenerThread(from, l, (ackMode == 0));
    Thread t = new Thread(lt);
    t.start();
  }

  public QAMessage getMessageTimeout(long millis) throws QAMessageException {
    QAMessage m = super.getMessageTimeout(millis);
    if (m != null && ackMode == 0) {
      try {
        repos.acknowledge(m.getMessageBean());
      } catch (ObjectRepositoryException e) {
        throw new QAMessageException(e);
      }
    }
    return m;
  }

  public QAMessage getMessageNoWait() throws QAMessageException {
    QAMessage m = super.getMessageNoWait();
    if (m != null && ackMode == 0) {
      try {
        repos.acknowledge(m.getMessageBean());
      } catch (ObjectRepositoryException e) {
        throw new QAMessageException(e);
      }
    }
    return m;
  }

  public void acknowledge(QAMessage m) throws QAMessageException {
    if (ackMode != 1)
      return;
    synchronized (lock) {
      checkOpen();
      try {
        repos.acknowledge(m.getMessageBean());
      } catch (ObjectRepositoryException e) {
        throw new QAMessageException(e);
      }
    }
  }

  public void markUnreceivable(QAMessage m) throws QAMessageException {
    synchronized (lock) {
      checkOpen();
      try {
        repos.markUnreceivable(m.getMessageBean());
      } catch (ObjectRepositoryException e) {
        throw new QAMessageException(e);
      }
    }
  }

}

// eof
