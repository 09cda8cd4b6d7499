/*
 * Defines the string keys used as property names on web-service messages, covering the SOAP
 * action, request id, response name, status code and status message.
 */
package welredex.qanywhere.ws;

public class WSProperty
{
    // various property constants
    public static String SOAP_ACTION            = "ias_ws_SoapAction";
    public static String REQUEST_ID             = "ias_ws_RequestID";
    public static String WS_MSG                 = "ias_WebService";
    public static String RESPONSE_MESSAGE_NAME  = "ias_ws_ResponseName";
    public static String STATUS_CODE            = "ias_ws_StatusCode";
    public static String STATUS_MESSAGE         = "ias_ws_StatusMessage";
}
