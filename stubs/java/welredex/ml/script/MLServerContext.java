// Stand-in for the sync server's API (welredex.ml.script), implemented by standin.syncserver.SyncServer.
package welredex.ml.script;

/** The server context with the stream hooks of the messaging and notification components. */
public interface MLServerContext extends ServerContext {
    /** The factory of the UserListener that gets the in-order commands (39) of each client. */
    void setQanyListenerFactory(UserListenerFactory factory);

    /** Sends bytes to listener client userClient as a reply to its command commandHandle. */
    boolean replyNotify(long userClient, int commandHandle, boolean success, byte[] data, int len);

    /** The server forgets listener client userClient. */
    void closeUserClient(long userClient);
}
