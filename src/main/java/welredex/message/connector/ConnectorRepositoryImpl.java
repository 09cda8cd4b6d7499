package welredex.message.connector;

import welredex.common.ExecutionEnvironment;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.server.ClientStatusRequestInfo;
import welredex.message.server.MLEnvironment;
import welredex.message.server.ReportHandler;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.bean.BeanRepositoryImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/** Implementation of ConnectorRepository. To control operation the connector
 * repository fires vetoable change events
 * when the operation is attemped. The event id is one of the CONN_(x) constants.
 */
public class ConnectorRepositoryImpl extends BeanRepositoryImpl
        implements ConnectorRepository {

    private Map connectors = Collections.synchronizedMap(new HashMap());
    private Map connectorsByAddress = Collections.synchronizedMap(
            new HashMap());

    // environment objects
    private Object thiz = this;
    private MessageEnvironment menv;
    private ConnectorEventListener eventListener;

    public ConnectorRepositoryImpl(ExecutionEnvironment env) 
    throws ObjectRepositoryInitializationException {
        this.menv = new MessageEnvironment(env);
        this.eventListener = new ConnectorEventListener(menv, this);
    }

    //
    // ConnectorRepository interface implementation
    //

    /** Add new connector. Wraps the connector and registers it to the registry.
     * @param connector Connector to be added
     */
    public Connector add(final Connector connector)
      throws ObjectRepositoryException {
        ChangeEvent addEvent = new ChangeEvent(this, CONN_ADD, connector);

        try {
            fireVetoableChange(addEvent);
        } catch (ChangeVetoException ex) {
            throw new ObjectRepositoryException(ex);
        }

        Connector wrapper = new Connector() {
            public int getStartupType() { return connector.getStartupType(); }
            public void notifySender() { connector.notifySender(); }
            public int getState () { return connector.getState(); }
            public String getAddress() { return connector.getAddress(); }
            public String getKey() { return connector.getKey(); }  
            public void setStateListener(StateListener l) {
                connector.setStateListener(l);
            }
            
            // creates vetoable change events for CONN_(x) event names
            public void pause() {
                ChangeEvent vevn = new ChangeEvent(thiz, CONN_PAUSE, connector);
                try {
                    fireVetoableChange(vevn);
                } catch (ChangeVetoException ex) {
                    menv.getLogger().error(ex);
                    return;
                }
                connector.pause();
                fireChange(vevn);
            }
            
            public void resume() {
                ChangeEvent vevn = new ChangeEvent(thiz, CONN_RESUME, connector);
                try {
                    fireVetoableChange(vevn);
                } catch (ChangeVetoException ex) {
                    menv.getLogger().error(ex);
                    return;
                }
                connector.resume();
                fireChange(vevn);
            }

            public void open() {
                ChangeEvent vevn = new ChangeEvent(thiz, CONN_OPEN, connector);
                try {
                    fireVetoableChange(vevn);
                } catch (ChangeVetoException ex) {
                    menv.getLogger().error(ex);
                    return;
                }
                connector.open();
                fireChange(vevn);
            }

            public void close() {
                ChangeEvent vevn = new ChangeEvent(thiz, CONN_CLOSE, connector);
                try {
                    fireVetoableChange(vevn);
                } catch (ChangeVetoException ex) {
                    menv.getLogger().error(ex);
                    return;
                }
                connector.close();
                fireChange(vevn);
            }
        };

        connectors.put(connector.getKey(), wrapper);

        // add connector to by-address store
        synchronized(connectorsByAddress) {
            Vector addrCon = (Vector) connectorsByAddress.get(connector.getAddress());
        
            if (addrCon == null) {
                addrCon = new Vector();
                connectorsByAddress.put(connector.getAddress(), addrCon);
            }

            addrCon.add(wrapper);
        }

        // fire actual change (add) event
        fireChange(addEvent);

        return wrapper;
    }

    /** Add new connector for the given name. The connector's properties
     * are the environment properties, overwritten by the property records
     * for the given name, overwritten by the given properties.
     * @param className connector's name
     * @param props connector properties
     */
    public Connector add(String className, Properties props) 
    throws ObjectRepositoryException {
        Properties cprops = new Properties();
        cprops.putAll(menv.getProperties());

        // populate connector properties with info from db. Overwrite
        // default props at this point
        PropertyBean[] dbProps = menv.getPropertyRepository().getByClient(className);
        if (dbProps != null) {
            for (int i = 0; i < dbProps.length; i++) {
                if (dbProps[i].getValue() == null) {
                    cprops.setProperty(dbProps[i].getName(), "");
                } else {
                    cprops.setProperty(dbProps[i].getName(), 
                            dbProps[i].getValue());
                }
            }
        }
        
        // given properties take precedence
        if (props != null) {
            cprops.putAll(props);
        }

        MLEnvironment connEnv = MLEnvironment.createEnvironment(className, cprops, menv, eventListener);
        Connector connector = new QAConnectorsLauncher(className, connEnv);
        
        // state listener
        connector.setStateListener(eventListener);

        // register the connector
        return add(connector);
    }

    /** Close connector by key. Fires vetoable change event and
     * removes the connector from the registry
     * @param connectorKey key of the connector to be closed
     */
    public void close(String connectorKey) throws ObjectRepositoryException {
        Connector connector = get(connectorKey);

        ChangeEvent closeEvent = new ChangeEvent(this, CONN_DELETE, connector);

        try {
            fireVetoableChange(closeEvent);
        } catch (ChangeVetoException ex) {
            throw new ObjectRepositoryException(ex);
        }

        connectors.remove(connectorKey);

        // remove connector from by-address store        
        synchronized(connectorsByAddress) {
            Vector addrCon = (Vector) connectorsByAddress.get(connector.getAddress());
        
            if (addrCon != null) {
                addrCon.remove(connector);
                if (addrCon.size() == 0) {        
                    connectorsByAddress.remove(connector.getAddress());
                }
            }
        }

        // fire actual change (removal) event
        fireChange(closeEvent);

        // close connector
        connector.close();
    }
    
    
    /** Closes all connectors closing them in the sequencial order as they were
     * returned by getAll() method. The call to getAll() gets only a consistent 
     * snapshot of registered connectors at the time when the call is
     * made.
     */
    public void closeAll() 
    throws ObjectRepositoryException {
        Connector[] connectors = getAll();
        
        for (int i = 0; connectors != null && i < connectors.length; i++) {
            connectors[i].close();
        }
    }
    
    /** returns all connectors
     * @return array of all connectors
     */
    public Connector[] getAll() {
        Object[] conn = connectors.values().toArray();
        Connector[] out = new Connector[conn.length];
        System.arraycopy(conn, 0, out, 0, out.length);

        return out;
    }
    
    /** @see {@link ConnectorRepository#existsByAddress}
     */
    public boolean existsByAddress(String address) 
    throws ObjectRepositoryException {
        return connectorsByAddress.containsKey(address);
    }
    
    public boolean exists(String name) 
    throws ObjectRepositoryException {
        return connectors.containsKey(name);
    }
    
    
    /** @see {@link ConnectorRepository#registerEventWatch}
     */
    public void registerEventWatch(ClientStatusRequestInfo event) {
        eventListener.registerWatch(event);
    }
    
    public void registerEventHandler(ReportHandler rh) {
        eventListener.registerHandler(rh);
    }

    /** returns all connectors for a given address
     * @return array of connectors matching the address
     */
    public Connector[] getByAddress(String address)
    throws ObjectRepositoryException {
        synchronized(connectorsByAddress) {
            Vector addrCon = (Vector) connectorsByAddress.get(address);
            if (addrCon == null) {
                return new Connector[0];
            }
            
            Object[] conn = addrCon.toArray();
            Connector[] out = new Connector[conn.length];
            System.arraycopy(conn, 0, out, 0, out.length);
            return out;
        }
    }

    /** returns Connector instance identified by its unique key
     */
    public Connector get(String userName) throws ObjectRepositoryException {
        Connector c = (Connector) connectors.get(userName);
        if (c == null) {
            throw new ObjectNotInRepositoryException(userName);
        }
        return c;
    }
}
