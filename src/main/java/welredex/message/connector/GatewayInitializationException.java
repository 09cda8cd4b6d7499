package welredex.message.connector;

import welredex.common.ChainedException;
import welredex.common.DefaultResourceBundle;

/** Thrown when gateway fails to initialize 
 * (create connection to message store, reading properties, etc.) or 
 * when parameter was incorrectly specified.
 */
public class GatewayInitializationException extends ChainedException {
    public GatewayInitializationException(DefaultResourceBundle.LocalizableMessage msg) {
        super(msg);
    }
    public GatewayInitializationException(DefaultResourceBundle.LocalizableMessage msg, Throwable cause) {
        super (msg, cause);
    }
    public GatewayInitializationException(Throwable cause) {
        super(cause);
    }
}
