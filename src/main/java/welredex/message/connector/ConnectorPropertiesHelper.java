/*
 * Provides static wrappers over PropertiesHelper that read boolean and int connector settings with
 * a fallback default. Each one delegates the read and turns an InvalidPropertyException into a
 * GatewayInitializationException through invalidPropertyValue. Connector setup code therefore only
 * handles one checked exception type for bad settings.
 */
package welredex.message.connector;

import welredex.common.InvalidPropertyException;
import welredex.common.PropertiesHelper;
import welredex.message.MessageResources;

import java.util.Properties;

/** Helper class for extracting values from java.util.Properties. Converts
 * InvalidPropertyException's to GatewayInitializationException. Only provides the
 * subset of welredex.common.PropertiesHelper methods used by connectors.
 */
public class ConnectorPropertiesHelper {

    public static boolean getBoolean(Properties props, String propName,
            String defVal) throws GatewayInitializationException {
        try {
            return PropertiesHelper.getBoolean(props, propName, defVal);
        } catch (InvalidPropertyException ex) {
            throw invalidPropertyValue(ex);
        }
    }

    public static int getInt(Properties props, String propName,
            String defVal) throws GatewayInitializationException {
        try {
            return PropertiesHelper.getInt(props, propName, defVal);
        } catch (InvalidPropertyException ex) {
            throw invalidPropertyValue(ex);
        }
    }

    /**
     * Works like the other getInt, except that the default is passed as an int rather than a
     * String.
     */
    public static int getInt(Properties props, String propName,
            int defVal) throws GatewayInitializationException {
        try {
            return PropertiesHelper.getInt(props, propName, defVal);
        } catch (InvalidPropertyException ex) {
            throw invalidPropertyValue(ex);
        }
    }

    /**
     * Builds the localized INVALID_PROPERTY_VALUE message from the offending key and value of the
     * exception. Only that key and value are carried over; the original exception is not attached
     * as the cause.
     */
    private static GatewayInitializationException invalidPropertyValue(
            InvalidPropertyException ex) {
        return new GatewayInitializationException(MessageResources.Keys.INVALID_PROPERTY_VALUE.
                toLocalizable(ex.getKey(), ex.getValue()));
    }
}
