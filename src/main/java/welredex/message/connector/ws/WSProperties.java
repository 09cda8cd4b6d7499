package welredex.message.connector.ws;

/**
 * Marks the classes that read the web service connector's properties
 * ("webservice.*"); they name the properties where they read them.
 */
interface WSProperties {
}
