/*
 * Holds string constants for XML element names and action names in server requests and reports,
 * which implementing classes use unqualified. Several appear in the scheduler's sample request,
 * such as ClientStatusRequest, request, replyAddr, client, schedule, between, starttime, endtime
 * and everyminute.
 */
package welredex.message.server;

public interface ServerActionTags
{

  /**
   * Elements of request and reply bodies: the request wrapper with its reply address, client and
   * id, name and value pairs for properties, and the status fields of a component report.
   */
  public final static String ACTIONS_TAG               = "actions";
  public final static String PROPERTY_TAG              = "prop";
  public final static String REQUEST_TAG               = "request";
  public final static String REPLY_ADDR_TAG            = "replyAddr";
  public final static String CLIENT_NAME_TAG           = "client";
  public final static String PROP_NAME_TAG             = "name";
  public final static String PROP_VALUE_TAG            = "value";
  public final static String REQUEST_ID_TAG            = "requestId";
  public final static String COMP_REPORT_TAG           = "componentReport";
  public final static String UTC_DATETIME_TAG          = "UTCDatetime";
  public final static String STAT_CODE_TAG             = "statusCode";
  public final static String STAT_SUBCODE_TAG          = "statusSubcode";
  public final static String STAT_DESCR_TAG            = "statusDescription";
  public final static String VENDOR_STAT_CODE_TAG      = "vendorStatusCode";
  public final static String VENDOR_STAT_DESCR_TAG     = "vendorStatusDescription";
  /**
   * Root element names of the reply documents, one per report or response kind.
   */
  public final static String CLIENT_STAT_REPORT_TAG    = "ClientStatusReport";
  public final static String MSG_REPORT_TAG            = "MessageDetailsReport";
  public final static String GET_PROPS_RESP_TAG        = "GetPropertiesResponse";
  public final static String GET_CLIENTS_RESP_TAG      = "GetClientListResponse";
  public final static String CANCEL_MSG_REPORT_TAG     = "CancelMessageReport";

  /**
   * Elements describing a message, mostly the same fields that fromStagingBean copies into a
   * MessageBean, plus condition, customRule and messageCount.
   */
  public final static String MSG_PROP_TAG              = "property";
  public final static String CONDITION_TAG             = "condition";
  public final static String PRIORITY_TAG              = "priority";
  public final static String MESSAGE_ID_TAG            = "messageId";
  public final static String MESSAGE_TAG               = "message";
  public final static String MESSAGE_COUNT_TAG         = "messageCount";
  public final static String ADDRESS_TAG               = "address";
  public final static String ORIGIN_TAG                = "originator";
  public final static String KIND_TAG                  = "kind";
  public final static String STATUS_TIME_TAG           = "statusTime";
  public final static String EXPIRES_TAG               = "expires";
  public final static String CONTENT_SIZE_TAG          = "contentSize";
  public final static String CUSTOM_RULE_TAG           = "customRule";
  public final static String STATUS_TAG                = "status";

  /**
   * Scheduling and event words; the sample request nests starttime, endtime and everyminute inside
   * between, inside schedule.
   */
  public final static String ON_EVENT_TAG              = "onEvent";
  public final static String SCHEDULE_TAG              = "schedule";
  public final static String PERSISTENT_TAG            = "persistent";
  public final static String REPORT_TAG                = "report";
  public final static String START_TIME_TAG            = "starttime";
  public final static String BETWEEN_TAG               = "between";
  public final static String EVERY_HOUR_TAG            = "everyhour";
  public final static String EVERY_MINUTE_TAG          = "everyminute";
  public final static String EVERY_SECOND_TAG          = "everysecond";
  public final static String ON_DAY_OF_WEEK_TAG        = "ondayofweek";
  public final static String ON_DAY_OF_MONTH_TAG       = "ondayofmonth";
  public final static String START_DATE_TAG            = "startdate";
  public final static String END_TIME_TAG              = "endtime";

  /**
   * Event names for connector state changes and for errors.
   */
  public final static String STATE_OPEN_TAG            = "open";
  public final static String STATE_CLOSE_TAG           = "close";
  public final static String STATE_CHANGE_TAG          = "statusChange";
  public final static String ERROR_TAG                 = "error";
  public final static String FATAL_ERROR_TAG           = "fatalError";

  public final static String NONE_TAG                  = "none";

  /**
   * Names for the two message kinds, text and binary.
   */
  public final static String TEXT_MSG_NAME =           "text";
  public final static String BIN_MSG_NAME              = "binary";

  /**
   * Action names that change a connector's state.
   */
  public final static String CLOSE_CONNECTOR           = "CloseConnector";
  public final static String OPEN_CONNECTOR            = "OpenConnector";
  public final static String PAUSE_CONNECTOR           = "PauseConnector";
  public final static String RESUME_CONNECTOR          = "ResumeConnector";

  /**
   * Request names for server actions; ClientStatusRequest matches the root element of the
   * scheduler's sample request.
   */
  public final static String RESTART_RULES             = "RestartRules";
  public final static String SET_PROPERTY              = "SetProperty";
  public final static String GET_PROPERTIES            = "GetProperties";
  public final static String GET_CLIENT_LIST           = "GetClientList";
  public final static String CANCEL_MESSAGE_REQUEST    = "CancelMessageRequest";
  public final static String MESSAGE_DETAILS_REQUEST   = "MessageDetailsRequest";
  public final static String CLIENT_STATUS_REQUEST     = "ClientStatusRequest";

  /**
   * Action name for cancelling messages, distinct from CancelMessageRequest above.
   */
  public final static String CANCEL_MSGS               = "CancelMessages";

}
