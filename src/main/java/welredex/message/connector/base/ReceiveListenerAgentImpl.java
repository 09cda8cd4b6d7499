package welredex.message.connector.base;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.ConnectorPropertiesHelper;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayHelper;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.connector.ListeningAgent;
import welredex.message.connector.ReceiveListener;
import welredex.message.connector.ReceiveListenerAgent;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qarepository.QANonTransactionalManagerRepository;

import java.util.Properties;

/**
 * Base implementation for ReceiveListenerAgent.
 * Functionality:
 * <ul><li>Receive QAMessage from ListeningAgent</li>
 *     <li>Determine Target Address</li>
 *     <li>Store QAMessage in the message repository.</li>
 * </ul>
 */
public class ReceiveListenerAgentImpl implements ReceiveListenerAgent, MessageResources.Keys, GatewayParameterNames, ReceiveListener {

    private GatewayComponentFactory gwFactory;
    private GatewayHelper gwHelper;
    private Logger logger;
    private QANonTransactionalManagerRepository msgRepos;
    private QAMessageFactory messageFactory;
    private ListeningAgent receiver;

    private int maxRecoveryCount;
    private int recoveryCount = 0;

    /**
     * User-specified priority to override priority of incoming message.
     * If -1, no override is done.
     */
    private int incomingPriority;

    /**
     * User-specified time-to-live property to override
     * ttl of incoming message.
     * Can be -1, 0 or > 0
     * Meaning of value:
     * -1=> don't override ttl,
     * 0=> never expires,
     * > 0=> specified value of ttl
     */
    private int incomingTTL;

    /**
     * True if this ReceiveListenerAgentImpl has been closed.
     */
    private volatile boolean closed = false;


    /**
     * Contructor.
     * @param receiver receiver
     */
    public ReceiveListenerAgentImpl(ListeningAgent receiver) {
        this.receiver = receiver;
    }

    /**
     * @see welredex.message.connector.ReceiveListenerAgent#initialize(welredex.message.connector.GatewayComponentFactory, java.util.Properties)
     */
    public synchronized void initialize(GatewayComponentFactory gwFactory, Properties properties) throws GatewayInitializationException {
        this.gwFactory = gwFactory;
        this.logger = gwFactory.getEnvironment().getLogger();
        this.gwHelper= new GatewayHelper(gwFactory,properties);
        this.messageFactory = gwFactory.createMessageFactory();
        this.msgRepos = gwFactory.createMessageRepository();
        maxRecoveryCount = ConnectorPropertiesHelper.getInt(properties, "welredex.connector.incoming.retry.max", "-1");
        incomingPriority = ConnectorPropertiesHelper.getInt(properties, "welredex.connector.incoming.priority","-1");
        incomingTTL = ConnectorPropertiesHelper.getInt(properties,"welredex.connector.incoming.ttl","-1");

        receiver.setReceiveListener(this);
        receiver.start();
    }

    /**
     * @see welredex.message.connector.ReceiveListener#onReceive(welredex.message.qa.QAMessage)
     */
    public synchronized void onReceive(QAMessage message) throws StatusResult {
        long startTime = System.currentTimeMillis();
        try {
            if (closed) {
                throw new StatusResult(StatusCodes.SERVICE_FAILURE);
            }
            QAAddress target = getAddress(message);
            if (target.getNativeAddress() == null) {
                throw new StatusResult(StatusCodes.ADDRESS_ERROR,NATIVE_ADDR_NOT_SPECIFIED.toLocalizable());
            }
            message.setStringProperty("ias_Originator",
            		gwHelper.getConnectorId());

            if (incomingTTL > 0) {
                message.setExpiration(System.currentTimeMillis()+incomingTTL);
            } else if (incomingTTL == 0) {
            	message.setExpiration(0L);		// never expire
            }

            if (incomingPriority >=0) {
              message.setPriority(incomingPriority);
            }

            msgRepos.putMessage(target, message);
            logger.debug(RECEIVED_MSG,target.toString(),message.getMessageID());
            recoveryCount = 0;
        } catch (QAMessageException e) {
            recoveryCount++;
            if (maxRecoveryCount != -1 && recoveryCount > maxRecoveryCount) {
                throw new StatusResult(StatusCodes.UNABLE_TO_SEND_MESSAGE,SEND_MSG_FAILED.toLocalizable(),e);
            } else {
                throw new StatusResult(StatusCodes.SERVICE_FAILURE,e);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            logger.debug(CONNECTOR_INBOUND_PROCESS_TIME,
                    ""+(endTime - startTime));
        }
    }

    /**
     * Get Message Target Address.
     * <pre>
     * LOGIC:
     * Check for incoming address of gateway and if present use that as
     * target address.
     * Check for message target address and if present use that as target address.
     * If neither is present, check if default address is specified.
     * If yes, use that as target.
     * As last resort, raise exception.
     * </pre>
     *
     *
     * @param message message
     * @return QAAddress Target address of message.
     * @throws StatusResult Target address not found.
     * @throws QAMessageException Error getting address from message.
     */
    private QAAddress getAddress(QAMessage message) throws StatusResult, QAMessageException {
        QAAddress target;
        target = gwHelper.getIncomingAddress();
        if (target != null) {
            return target;
        }
        target = message.getAddress();
        if (target != null) {
            return target;
        }
        target = gwHelper.getDefaultAddress();
        if (target != null) {
            return target;
        }
        throw new StatusResult(StatusCodes.ADDRESS_ERROR,MISSING_DEST_NAME.toLocalizable());
    }

    /**
     * @see welredex.message.connector.ReceiveListenerAgent#close()
     */
    public void close() {
        closed = true;
        receiver.stop();  // stop listening
        receiver.setReceiveListener(null);  // remove receive listener
        synchronized (this) {}  // wait for a receive in progress to finish
    }

    /**
     * @see welredex.message.connector.ReceiveListenerAgent#start()
     */
    public void start() {
        receiver.start();
    }

    /**
     * @see welredex.message.connector.ReceiveListenerAgent#stop()
     */
    public void stop() {
        receiver.stop();
        synchronized (this) {}  // wait for a receive in progress to finish
    }
}
