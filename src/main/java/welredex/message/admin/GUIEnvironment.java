package welredex.message.admin;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.admin.client.SynchronizationBean;
import welredex.message.admin.client.SynchronizationRepositoryImpl;
import welredex.message.repository.MessageEnvironment;
import welredex.message.server.ServerConfigProperties;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Properties;

import javax.sql.DataSource;

/**
 * A slightly different ExecutionEnvironment containing an object shower and an
 * action container for GUI operations.  In addition the MessageEnvironment is
 * held in this class.
 */
public class GUIEnvironment implements ExecutionEnvironment,
                                       ServerConfigProperties {
    private ExecutionEnvironment env;
    private ObjectContainer objShower;
    private MessageEnvironment menv;
    private String name;
    
    /**
     * Create a GUIEnvironment based on a given ExecutionEnvironment.
     * 
     * @param env the underlying environment that this environment wraps
     * @param objShower the object shower used to show objects
     * @param storeName if not null then use this as the name of the store
     */
    public GUIEnvironment(ExecutionEnvironment env, ObjectContainer objShower,
                                         String storeName, boolean asServer)
                                         throws ObjectRepositoryException {
        this.env = env;
        this.objShower = objShower;
        this.menv = new MessageEnvironment(this, asServer);
        if (storeName != null) {
            name = storeName;
        } else if (menv.isServerStore()) {
            name = env.getProperties()
                      .getProperty("welredex.qa.server.id", "welredex.server");
        } else {
            SynchronizationRepositoryImpl rImpl =
                                         new SynchronizationRepositoryImpl(); 
            rImpl.initialize(this);
            SynchronizationBean bean = rImpl.get();
            if (bean == null) {
                name = "Unknown";
            } else {
                name = bean.getMl_user();
            }
        }
    }
    
    /**
     * Close the underlying environment.
     */
    public void close() {
        env.close();
    }
    
    /**
     * Get the logger from the underlying environment.
     * 
     * @return the default logger for the environment
     */
    public Logger getLogger() {
        return env.getLogger();
    }
    
    
    /**
     * Get the logger for the given class name from the underlying environment.
     * 
     * @param className the class name to get a logger for
     * @return the logger for the given class name
     */
    public Logger getLogger(String className) {
        return env.getLogger(className);
    }
    
    
    /**
     * Get the datasource from the underlying environment.
     * 
     * @return the datasource of this environment
     */
    public DataSource getDataSource() {
        return env.getDataSource();
    }
    
    
    /**
     * Get the properties from the underlying environment.
     * 
     * @return the properties of this environment
     */
    public Properties getProperties() {
        return env.getProperties();
    }
    
    
    /**
     * Ask to GUI to show the given object.
     * 
     * @param obj the object to show in the GUI
     */
    public void showObject(Object obj) {
        objShower.setObject(obj);
    }
    
    
    /**
     * Ask the GUI to update the possible actions that can be performed.
     * 
     * @param actions the actions that can now be performed
     */
    public void setActions(ActionsAssociation actions) {
        objShower.setActions(actions);
    }
    
    
    /**
     * Get the MessageEnvironment associated with this environment.
     * 
     * @return the message environment associated with this environment
     */
    public MessageEnvironment getMessageEnvironment() {
        return menv;
    }
    
    /**
     * Convenience method for finding out whether this is a QA Server store.
     * 
     * @return true iff this is a QA Server store 
     */
    public boolean isServerStore() {
        return menv.isServerStore();
    }

    public String getName() {
        return name;
    }
}
