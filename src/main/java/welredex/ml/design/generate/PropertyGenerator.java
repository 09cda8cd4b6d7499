/*
 * Merges generated authentication and notifier settings into the sync model's property list.
 * updateMLProperties copies the model's current properties into a list, then lets the auth step
 * and the notifier step add or update entries matched by property id, and writes the list back
 * only if it is non-empty. Entries whose id already exists are reused, so only their generated
 * value changes; new ids are appended. The single instance is created lazily by a holder class.
 */
package welredex.ml.design.generate;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.auth.AuthSettings;
import welredex.ml.design.auth.AuthType;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.event.MLProperty;
import welredex.ml.design.notifier.NotifierSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PropertyGenerator {
    
    public static PropertyGenerator getInstance(){
        return PropertyGeneratorLazyInitializer.INSTANCE;
    }
    
    
    
    
    private static class PropertyGeneratorLazyInitializer{
        public static final PropertyGenerator INSTANCE = new PropertyGenerator();
    }

    protected PropertyGenerator(){
        //singleton
    }
    
    
    
    
    /**
     * Auth runs before the notifier step, so new auth entries are appended ahead of new notifier
     * entries. If the model has no properties and both steps return early, the list stays empty
     * and setProperties is skipped, leaving the model's array as it was.
     */
    public void updateMLProperties(DatabaseSyncModel syncModel, StatusCallback callback){
        MLProperty[] originals = syncModel.getProperties(); 
        List<MLProperty> properties = new ArrayList<MLProperty>();
        if ( originals != null ){
            Collections.addAll(properties, originals);
        }
        updateMLAuthProperties(syncModel, properties, callback);
        updateSISNotifierProperties(syncModel, properties, callback);
        
        if ( properties.size() > 0 ){
            syncModel.setProperties(properties.toArray(new MLProperty[properties.size()]));
        }
    }




    /**
     * Writes seven SIS properties for the notifier component, and does nothing when the notifier
     * is disabled.
     */
    private void updateSISNotifierProperties(DatabaseSyncModel syncModel, List<MLProperty> properties,
            StatusCallback callback)
    {
        
        final NotifierSettings notifier = syncModel.getNotifierSettings();
        // Because of this early return, the enable property below is written as "yes" on every
        // call that reaches it.
        if ( ! notifier.isEnabled() ) return;
        
        final MLProperty property = null;
        
        final String componentType = "SIS";
        // For a notifier named Main the component name becomes "Notifier(Main)" under component
        // type SIS.
        final String componentName = "Notifier("+notifier.getNotifierName()+")";
        
        getProperty(properties, new MLProperty(componentType, componentName, "enable"))
            .setGeneratedValue(notifier.isEnabled() ? "yes" : "no");
        
        getProperty(properties, new MLProperty(componentType, componentName, "isolation"))
            .setGeneratedValue(Integer.toString(notifier.getIsolationLevel()));
        
        getProperty(properties, new MLProperty(componentType, componentName, "shared_database_connection"))
        .setGeneratedValue("yes");
        
        // The connection string gets a null generated value, while shared_database_connection
        // above is set to "yes".
        getProperty(properties, new MLProperty(componentType, componentName, "connect_string"))
        .setGeneratedValue(null);
        
        getProperty(properties, new MLProperty(componentType, componentName, "poll_every"))
        .setGeneratedValue(notifier.getPollInterval());
        
        getProperty(properties, new MLProperty(componentType, componentName, "gui"))
        .setGeneratedValue("off");
        
        getProperty(properties, new MLProperty(componentType, componentName, "request_cursor"))
        .setGeneratedValue(notifier.getRequestCursor());
    }




    /**
     * Keys each property by component "ScriptVersion" and the model's script version. POP3 and
     * IMAP each set a host and a port property, and LDAP sets only java.naming.provider.url from
     * getHost. A disabled auth setting returns without touching the list.
     */
    private void updateMLAuthProperties(DatabaseSyncModel syncModel, List<MLProperty> properties,
            StatusCallback callback)
    {
        final AuthSettings authSettings = syncModel.getAuthSettings();
        final MLProperty property = null;
        final String version = syncModel.getScriptVersion();
        if ( ! authSettings.isEnabled() ) return;
        
        if (authSettings.getType() == AuthType.POP3){
            getProperty(properties, new MLProperty("ScriptVersion", version, "mail.pop3.host"))
                .setGeneratedValue(authSettings.getHost());
            getProperty(properties, new MLProperty("ScriptVersion", version, "mail.pop3.port"))
                .setGeneratedValue(authSettings.getPort());
        } else if (authSettings.getType() == AuthType.IMAP){
            getProperty(properties, new MLProperty("ScriptVersion", version, "mail.imap.host"))
                .setGeneratedValue(authSettings.getHost());
            getProperty(properties, new MLProperty("ScriptVersion", version, "mail.imap.port"))
                .setGeneratedValue(authSettings.getPort());
        } else if (authSettings.getType() == AuthType.LDAP){
            getProperty(properties, new MLProperty("ScriptVersion", version, "java.naming.provider.url"))
                .setGeneratedValue(authSettings.getHost());
            
        } else {
            // Nothing has been set yet when this throws, and the notifier step has not run, so
            // updateMLProperties aborts before any property or the model is changed.
            throw new RuntimeException("Authentication type '"+authSettings.getType()+"' "+
            "not supported.");
        }
    }




    /**
     * This is a linear search by MLProperty.areEqualIds. A match is returned as is, so the caller
     * updates the object taken from the model's own array in place. Without a match, the probe is
     * appended and returned, so repeated calls with the same id still leave one entry.
     */
    private MLProperty getProperty(List<MLProperty> list, MLProperty property) {
        for ( MLProperty p : list ){
            if ( MLProperty.areEqualIds(property, p) ){
                return p;
            }
        }
        
        list.add(property);
        return property;
    }


}
