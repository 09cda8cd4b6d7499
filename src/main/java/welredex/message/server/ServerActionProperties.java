/*
 * Marker interface that extends MessageProperties and adds no members.
 */
package welredex.message.server;

import welredex.message.MessageProperties;

public interface ServerActionProperties extends MessageProperties
{
}
