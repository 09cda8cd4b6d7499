/*
 * Checked exception for web-service failures that can carry a numeric status code. The constants
 * reuse HTTP status numbers and add 601 for a SOAP parse failure.
 */
package welredex.qanywhere.ws;

/**
* class WSException
* purpose: To provide error information 
*/

public class WSException extends Exception {

  public WSException(String msg) {
    super(msg);
  }

  public WSException(String msg, int errorCode) {
    super(msg);
    _errorCode = errorCode;
  }

  public WSException(Exception exception)
  {
    super(exception);
  }

  public int getErrorCode()
  {
    return _errorCode;
  }

  static final int WS_STATUS_HTTP_OK                 = 200;
  static final int WS_STATUS_HTTP_ERROR              = 502;
  static final int WS_STATUS_HTTP_RETRIES_EXCEEDED   = 503;
    /**
     * Error code for SOAP parser error
    */
  static final int WS_STATUS_SOAP_PARSE_ERROR        = 601;
  
  /**
   * This stays 0 for instances built without an explicit code, including those that wrap another
   * exception.
   */
  private int _errorCode = 0;
}
