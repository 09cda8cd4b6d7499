package welredex.message.server;

/**
 * Interface used to request the kicking of a server.
 */
public interface ServerRequestor
{

    /** 
     * Kicks off a requested server.
     * 
     * @param auth Information needed to authenticate with a server in order
     * to request messages from it.
     */
    public void kickServer(ServerAuthenticator auth) throws ServerRequestException;
}
