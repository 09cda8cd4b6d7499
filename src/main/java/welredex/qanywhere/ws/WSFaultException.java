package welredex.qanywhere.ws;

/**
* class WSFaultException
* purpose: To represent a Toolkit Fault 
*/

public class WSFaultException extends WSException {

  /**
   * No error code is set, so getErrorCode returns 0.
   */
  public WSFaultException(String msg) {
    super(msg);
  }

}
