/*
 * Drives one connector through the states CLOSED, OPENED and PAUSED. open() builds a gateway
 * component factory for the connector name, has it create the outbound gateway and the receive
 * listener agent, and starts the gateway; pause() and resume() stop and start both; close()
 * releases them all. Each transition goes through setState, which writes the new state to the
 * repository under the connector's address and then tells the state listener. Every state-changing
 * method is synchronized and returns without effect when called from the wrong state.
 */
package welredex.message.connector;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.connector.base.GatewayComponentFactoryImpl;
import welredex.message.repository.MessageEnvironment;
import welredex.message.server.MLEnvironment;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Enumeration;
import java.util.Properties;

/** Drives one connector: creates its gateway components when it is opened,
 * starts, pauses, resumes and closes them, and keeps its state in the property
 * "welredex.connector.state" of the repository, where the admin tool reads it.
 */
public class QAConnectorsLauncher implements Connector, ConnectorState, ConnectorStartupType,
        GatewayParameterNames, MessageResources.Keys {

    private String name;
    private MessageEnvironment menv;
    private Properties props;
    private Logger logger;
    /**
     * Starting at CLOSED is what lets the first open() go through.
     */
    private int state = CLOSED;
    private StateListener stateListener;
    private GatewayComponentFactory gwFactory;
    private OutboundGateway gateway;
    private ReceiveListenerAgent receiver;

    public QAConnectorsLauncher(String name, MLEnvironment env) throws ObjectRepositoryException {
        this.name = name;
        this.menv = new MessageEnvironment(env);
        this.props = env.getProperties();
        this.logger = env.getLogger();
    }

    public int getStartupType() {
        try {
            // The value is trimmed, so " 1 " parses; a missing property yields the AUTOMATIC
            // constant.
            return Integer.parseInt(props.getProperty("welredex.connector.startupType", "" + AUTOMATIC).trim());
        } catch (NumberFormatException e) {
            logger.error(INVALID_PROPERTY_VALUE.toString("welredex.connector.startupType",
                    props.getProperty("welredex.connector.startupType")));
            // A value such as "abc" is logged and gives MANUAL, not the AUTOMATIC default used
            // when the property is absent.
            return MANUAL;
        }
    }

    public synchronized void notifySender() {
        // gateway is null while closed or after a failed open, so a notification then is dropped.
        if (gateway != null) {
            gateway.notifySender();
        }
    }

    public int getState() {
        return state;
    }

    public String getAddress() {
        // The connector name is the fallback; setState stores the state under this address.
        return props.getProperty("welredex.connector.address", name);
    }

    public String getKey() {
        return name;
    }

    /** Creates the gateway components (the server connector needs the
     * transmission rules engine, which exists only after the connectors were added)
     * and starts them.
     */
    public synchronized void open() {
        // Only a closed connector opens; calling open() on an opened or paused one does nothing.
        if (state != CLOSED) {
            return;
        }
        logger.info(STARTING_GATEWAY, name);
        logger.debug(GATEWAY_PARAMS_TITLE, name);
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
            String key = (String) e.nextElement();
            // Keys ending in ".e" are logged as "***", so their values stay out of the debug log.
            logger.debug(GATEWAY_PARAM, key, key.endsWith(".e") ? "***" : props.getProperty(key));
        }
        try {
            // The factory comes first because the gateway and the receiver are both created by it.
            gwFactory = new GatewayComponentFactoryImpl(menv, name);
            gateway = gwFactory.createOutboundGateway();
            receiver = gwFactory.createReceiveListenerAgent();
            gateway.start();
        } catch (GatewayInitializationException e) {
            logger.error(GW_INIT_PROB.toString(name), e);
            // release() closes whatever was created before the failure; the state stays CLOSED, so
            // open() can be tried again.
            release();
            return;
        }
        setState(OPENED);
        logger.info(STARTED_GATEWAY, name);
    }

    public synchronized void close() {
        if (state == CLOSED) {
            // A second close() is only logged at debug level.
            logger.debug(CONN_STOP_FAILURE_MISSING, name);
            return;
        }
        release();
        setState(CLOSED);
        logger.info(CLOSED_GATEWAY, name);
    }

    public synchronized void pause() {
        if (state != OPENED) {
            return;
        }
        // gateway needs no null check here because OPENED is set only after open() created it.
        gateway.stop();
        if (receiver != null) {
            receiver.stop();
        }
        setState(PAUSED);
        logger.info(PAUSED_GATEWAY, name);
    }

    public synchronized void resume() {
        if (state != PAUSED) {
            return;
        }
        gateway.start();
        if (receiver != null) {
            receiver.start();
        }
        setState(OPENED);
        logger.info(RESUMED_GATEWAY, name);
    }

    public void setStateListener(StateListener l) {
        stateListener = l;
    }

    /**
     * Closes in reverse order of creation; each is null-checked because a failed open may have
     * created only some of them.
     */
    private void release() {
        if (receiver != null) {
            receiver.close();
        }
        if (gateway != null) {
            gateway.close();
        }
        if (gwFactory != null) {
            gwFactory.close();
        }
        receiver = null;
        gateway = null;
        gwFactory = null;
    }

    private void setState(int newState) {
        // The field is set before the repository write, so a write failure is only logged and the
        // listener is still called.
        state = newState;
        try {
            menv.getPropertyRepository().set(getAddress(),
                    "welredex.connector.state", "" + newState);
        } catch (ObjectRepositoryException e) {
            logger.error(e);
        }
        if (stateListener != null) {
            // Runs while the caller holds this launcher's lock, since every caller of setState is
            // synchronized.
            stateListener.onStateChange(name, newState);
        }
    }
}
