package welredex.message.repository;

public interface RepositoryConfigProperties {

  /** if specified, table name for client id repository. */
  public static final String CLIENTID_REPOS_TABNAME = "welredex.qa.db.repository.clientid";
  /** default table name is CLIENTIDREPOSITORY. */
  public static final String CLIENTID_REPOS_TABNAME_DEFAULT = "CLIENTIDREPOSITORY";

  /** welredex.qa.compressionLevel. */
  public static final String COMPRESSION_LEVEL = "welredex.qa.compressionLevel";

  /** welredex.qa.compressionLevel default. */
  public static final String COMPRESSION_LEVEL_DEFAULT = "0";

  /** if specified, table name for the message repository content. */
  public static final String CONTENT_REPOS_TABNAME = "welredex.qa.db.repository.content";

  /** default table name for the message repository content. */
  public static final String CONTENT_REPOS_TABNAME_DEFAULT = "ml_qa_repository_content";

  /** if specified, table name for delivery repository. */
  public static final String DELIVERY_REPOS_TABNAME = "welredex.qa.db.repository.delivery";

  /** default table name for delivery table is ml_qa_delivery. */
  public static final String DELIVERY_REPOS_TABNAME_DEFAULT = "ml_qa_delivery";

  /** if specified, table name for destination repository. */
  public static final String DEST_REPOS_TABNAME = "welredex.qa.db.repository.destination";
  
  /** default table name is DESTINATIONREPOSITORY. */
  public static final String DEST_REPOS_TABNAME_DEFAULT = "DESTINATIONREPOSITORY";

  /** table name of global property repository. */
  public static final String GLOBAL_PROP_REPOS_TABNAME = "welredex.qa.db.repository.globalprop";

  /** default table name is ml_qa_global_props. */
  public static final String GLOBAL_PROP_REPOS_TABNAME_DEFAULT = "ml_qa_global_props";

  /** property marking a client as a remote client. */
  public static final String IS_REMOTE_CLIENT = "welredex.qa.db.isRemoteClient";

  /** the default is a remote client. */
  public static final String IS_REMOTE_CLIENT_DEFAULT = "true";

  public static final String MAX_ACK_RETRIES = "welredex.qa.maxAckRetries";

  public static final String MAX_ACK_RETRIES_DEFAULT = "-1";

  /** if specified, table name for message body repository. */
  public static final String MSGBODY_REPOS_TABNAME = "welredex.qa.db.repository.messagebody";

  /** default table name is ml_qa_repository. */
  public static final String MSGBODY_REPOS_TABNAME_DEFAULT = "ml_qa_repository";

  /** table name for the message properties repository. */
  public static final String MSG_PROP_REPOS_TABNAME = "welredex.qa.db.repository.msgprop";

  /** default message property table name is ml_qa_repository_props. */
  public static final String MSG_PROP_REPOS_TABNAME_DEFAULT = "ml_qa_repository_props";

  public static final String MSG_REPOS_CORRNAME = "welredex.qa.db.repository.messageCorrName";
  public static final String MSG_REPOS_CORRNAME_DEFAULT = "ml_qa_messages";

  /** if specified, table name for message repository. */
  public static final String MSG_REPOS_TABNAME = "welredex.qa.db.repository.message";

  /** default table name is ml_qa_messages. */
  public static final String MSG_REPOS_TABNAME_DEFAULT = "ml_qa_messages";

  /** if specified, table name for the message staging table. */
  public static final String MSG_STAGING_REPOS_TABNAME = "welredex.qa.db.repository.msgStaging";

  /** default table name for the message staging table. */
  public static final String MSG_STAGING_REPOS_TABNAME_DEFAULT = "ml_qa_repository_staging";

  /** if specified, table name for message status history repository. */
  public static final String MSG_STATUS_HISTORY_REPOS_TABNAME = "welredex.qa.db.repository.statusHistory";

  /** default table name is ml_qa_status_history. */
  public static final String MSG_STATUS_HISTORY_REPOS_TABNAME_DEFAULT = "ml_qa_status_history";

  /** table name if specified. */
  public static final String NOTIFY_USER_REPOS_TABNAME = "welredex.qa.db.repository.notifyUser";

  /** ml_qa_notifications. */
  public static final String NOTIFY_USER_REPOS_TABNAME_DEFAULT = "ml_qa_notifications";

  public static final String ORIG_SEQNO = "welredex.qa.originatorSeqNo";

  public static final String ORIG_SEQNO_DEFAULT = "0";

  /** how often the outgoing message delivery agent should look for outgoing messages. */
  public static final String POLLING_INTERVAL = "welredex.qa.pollingFrequency";

  /** default polling interval. */
  public static final String POLLING_INTERVAL_DEFAULT = "5000";

  /** selector name space class. */
  public static final String SELECTOR_NAME_SPACE = "welredex.qa.selectorNameSpaceClass";

  /** if specified, table name for message status repository. */
  public static final String STATUS_STAGING_REPOS_TABNAME = "welredex.qa.db.repository.statusStaging";

  /** default table name is ml_qa_status_staging. */
  public static final String STATUS_STAGING_REPOS_TABNAME_DEFAULT = "ml_qa_status_staging";

  /** if specified, table name for subscriber repository. */
  public static final String SUBSCRIBER_REPOS_TABNAME = "welredex.qa.db.repository.subscriber";

  /** default table name is SUBSCRIBERREPOSITORY. */
  public static final String SUBSCRIBER_REPOS_TABNAME_DEFAULT = "SUBSCRIBERREPOSITORY";

  /** whether a temporary table is supported for inserting
    * new client addresses. */
  public static final String SUPPORTS_NEW_CLIENTS_TEMP_TABLE
                              = "welredex.qa.db.supportsNewClientsTempTable";

  /** default value is false. */
  public static final String SUPPORTS_NEW_CLIENTS_TEMP_TABLE_DEFAULT
                              = "false";

  /** if specified, table name for user repository. */
  public static final String USER_REPOS_TABNAME = "welredex.qa.db.repository.userAddress";

  /** default table name is ml_listening. */
  public static final String USER_REPOS_TABNAME_DEFAULT = "ml_listening";

}
