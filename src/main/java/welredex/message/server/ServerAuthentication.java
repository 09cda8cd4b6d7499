/*
 * Carries the user, password, stream type and stream parameters a server uses to connect, all set
 * once in the constructor and then only read.
 */
package welredex.message.server;

/**
 *
 * Class holding information that the Server needs in order to authenticate to a client.
 *
 */
public class ServerAuthentication
{

  /**
   * The transport kinds a stream type can take.
   */
  public enum StreamType {TCPIP, TLS, HTTP, HTTPS};

  private String          user;
  private String          pwd;
  private StreamType      strmType;
  private String          params;

  /**
   * The private constructor leaves the four-argument one as the only way to build an instance from
   * outside, and with no setters the values never change afterwards.
   */
  private ServerAuthentication(){};
  public  ServerAuthentication(String user, String pwd, StreamType strmType, String params)
  {
     this.user             = user;
     this.pwd              = pwd;
     this.strmType         = strmType;
     this.params           = params;
  }

  public String getUserName()
  {
     return user;
  }

  public String getPassword()
  {
     return pwd;
  }

  public StreamType getStreamType()
  {
     return strmType;
  }

  public String getStreamParameters()
  {
     return params;
  }

}
