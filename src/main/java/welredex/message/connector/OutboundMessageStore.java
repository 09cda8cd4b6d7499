package welredex.message.connector;

/** The store that takes the outgoing messages of a connector: adding a message sends it.
 */
public interface OutboundMessageStore extends MessageStore {
}
