/*
 * Declares an empty package-private class with no members.
 */
package welredex.message.connector.base;

class GatewayComponentFactoryImplClosure {
}
