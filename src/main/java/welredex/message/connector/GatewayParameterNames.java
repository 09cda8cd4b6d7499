package welredex.message.connector;

/** Marks the classes that read the connector parameters
 * ("welredex.connector.*"); they name the parameters where they read them.
 */
public interface GatewayParameterNames {
}
