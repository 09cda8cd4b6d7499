/*
 * Names the message property keys and the web service status values used between message
 * components. Most keys share the "ias_" prefix, and web service keys nest a second prefix under
 * it.
 */
package welredex.message;

/**
 * maintain values of system defined prefix: PROP_PREFIX = "ias_"
 * e.g. ias_ReplyToAddress
 */

public interface MessageProperties
{
  // prefix
  public static final String PROP_PREFIX = "ias_";
  
  /**
   * Suffix strings meant to be appended to a property name.
   */
  public static final String SHORT_SUFFIX   = "_short";
  public static final String LONG_SUFFIX    = "_long";
  
  // WebService
  public static final String WS_MESSAGE         = PROP_PREFIX + "WebService";
  /**
   * Web service keys are built as "ias_ws_" plus a name, e.g. WS_REQUEST_ID is "ias_ws_RequestID".
   */
  public static final String WS_PROP_PREFIX     = PROP_PREFIX + "ws_";
  public static final String WS_REQUEST_ID      = WS_PROP_PREFIX + "RequestID";
  public static final String WS_RESPONSE_MSG_NAME = WS_PROP_PREFIX + "ResponseName";
  public static final String WS_STATUS_CODE     = WS_PROP_PREFIX + "StatusCode";
  /**
   * These are int status values, unlike the string keys around them; one of them is meant to be
   * stored under WS_STATUS_CODE.
   */
  public static final int WS_STATUS_SUCCESS     = 0;
  public static final int WS_STATUS_EXCEPTION   = 501;
  public static final int WS_STATUS_HTTP_OK     = 200;
  public static final int WS_STATUS_HTTP_ERROR  = 502;
  public static final int WS_STATUS_HTTP_RETRIES_EXCEEDED  = 503;
  public static final String WS_STATUS_MESSAGE  = WS_PROP_PREFIX + "StatusMessage";
  public static final String WS_SOAP_ACTION     = WS_PROP_PREFIX + "SoapAction";
  
  public static final String REDELIVERED        = PROP_PREFIX + "Redelivered";
  public static final String ORIGINATOR   = PROP_PREFIX + "Originator";
  public static final String TO_ADDR      = PROP_PREFIX + "ToAddress";
  public static final String REPLY_ADDR   = PROP_PREFIX + "ReplyToAddress";
  /**
   * The two QA keys carry no "ias_" prefix, so they fall outside the system prefix space described
   * above.
   */
  public static final String QA_REPLY_ADDR   = "QAReplyToAddress";
  public static final String SYSTEM_PWD   = PROP_PREFIX + "ServerPassword";

  public static final String MSG_ID       = PROP_PREFIX + "MessageID";
  public static final String QA_IN_REPLY_TO_ID = "QAInReplyToID";

  public static final String COMPRESSED   = PROP_PREFIX + "Compressed";
}
