package welredex.message.connector;

/** Moves the messages queued for a connector out through its sending agent.
 */
public interface OutboundGateway extends Gateway {
    /** Wakes up the gateway to look for queued messages now. */
    public void notifySender();
}
