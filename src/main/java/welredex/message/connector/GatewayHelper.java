package welredex.message.connector;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.qa.QAAddress;

import java.util.Properties;

/**Class acts as central storage for internal information
 * prepared by factory for use by connector instances
 */
public class GatewayHelper implements GatewayParameterNames,
        MessageResources.Keys {

    private Logger logger;
    private String originator;
    private QAAddress incomingAddr;
    private QAAddress defaultDest;
    private GatewayComponentFactory gwFactory;
    
    public GatewayHelper(GatewayComponentFactory gwFactory,
            Properties props) 
    throws GatewayInitializationException {
        this.gwFactory = gwFactory;
        this.logger = gwFactory.getEnvironment().getLogger();

        // read connector's properties
        this.originator = props.getProperty("welredex.connector.address");
        
        defaultDest = extractAddressProperty(props, 
                "welredex.connector.incoming.defaultAddress", null);
        incomingAddr = extractAddressProperty(props,
                "welredex.connector.incoming.address", null);
    }
    
    /** returns connectors unique id. The id is used
     * as a receiver id for all outgoing messages.
     */
    public String getConnectorId() {
        return originator;
    }
    
    public QAAddress getDefaultAddress() {
        return defaultDest;
    }

    public QAAddress getIncomingAddress() {
        return incomingAddr;
    }
    
    public QAAddress extractAddressProperty(Properties props,
            String propName, String defVal) {
        return QAAddress.unflatten(props.getProperty(propName, defVal));
    }
}
