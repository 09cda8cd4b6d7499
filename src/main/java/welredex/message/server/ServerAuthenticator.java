package welredex.message.server;

/**
 * Interface implemented by developer for providing user credentials
 * and streaming parameters for connecting to back end system.
 *
 */
public interface ServerAuthenticator
{
  /**
   * Method called by the server to prompt the user for the back end authentication
   * information used by server when attempting to connect to back end ended.
   * <br>
   *
   * @param  tries - number of times that requestAuthentication has been called
   * @param  lastOutcome - Exception caught by Message Agent upon connection attempt
   * (null for the first attempt)
   *
   * @return (ServerAuthentication - object containing user, pwd, etc. for connect.)
   *         or exit application
   */
  public ServerAuthentication requestAuthentication(int tries, Exception lastOutcome);
}
