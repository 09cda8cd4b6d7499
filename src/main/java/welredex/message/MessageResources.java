/*
 * Catalogues the server's log and error texts as typed constants, covering connectors, the
 * consolidated database, rules, reports, streams and the JMS and web-service connectors. Each
 * constant is built from a default English pattern and a key string, and the key always equals the
 * field name. One of the small nested subclasses builds each constant, picked by how many {n}
 * placeholders the pattern holds. The Keys interface re-exports the same instances under the same
 * names, so a message can be reached as MessageResources.X or Keys.X. Adding a message means
 * declaring the constant here and, to expose it through Keys, adding the matching alias there.
 */
package welredex.message;

import welredex.common.DefaultResourceBundle;

/**
 * Every message is a public static final field created when the class initializes. Callers see the
 * field's declared arity type (NoArgMessage, OneArgMessage, TwoArgMessage or ThreeArgMessage), not
 * the nested class that built it. Because Keys reads these fields, touching any Keys constant
 * first forces this class to initialize. No initializer here reads Keys, so the two never depend
 * on each other in a cycle.
 */
public class MessageResources extends DefaultResourceBundle {

    /**
     * Interface fields are implicitly public, static and final, so each entry is a constant alias.
     * The assignment copies a reference, so Keys.SEND_PROB and MessageResources.SEND_PROB are the
     * same object and compare equal with ==. A message with no entry here can still be reached
     * through MessageResources itself.
     */
    public interface Keys {
        /**
         * A debugging message whose text is simply its single argument.
         */
        static final OneArgMessage UNLOCALIZED = MessageResources.UNLOCALIZED;

        /**
         * Each alias must be declared with the same type as its MessageResources field, or the
         * assignment will not compile without a cast; here both are OneArgMessage.
         */
        static final OneArgMessage JAVA_VM_OUT_OF_MEMORY = MessageResources.JAVA_VM_OUT_OF_MEMORY;

        static final NoArgMessage UNDETERMINED_DBMS = MessageResources.UNDETERMINED_DBMS;

        /**
         * This alias shares its object with the class field, so editing the pattern text in
         * MessageResources changes what callers of this alias get as well.
         */
        static final OneArgMessage PROBLEM_DETERMINING_DBMS = MessageResources.PROBLEM_DETERMINING_DBMS;

        /**
         * The pattern prints {0} and {1} separated by a single space, so the caller passes the two
         * parts in that order.
         */
        static final TwoArgMessage UNSUPPORTED_DBMS = MessageResources.UNSUPPORTED_DBMS;

        /**
         * Both arguments are needed: {0} names the table and {1} carries the problem detected with
         * it.
         */
        static final TwoArgMessage SCHEMA_PROBLEM = MessageResources.SCHEMA_PROBLEM;

        static final NoArgMessage NATIVE_CONN_CLASS_NOT_SPECIFIED = MessageResources.NATIVE_CONN_CLASS_NOT_SPECIFIED;

        static final OneArgMessage NATIVE_CONN_CLASS_NOT_FOUND = MessageResources.NATIVE_CONN_CLASS_NOT_FOUND;

        static final OneArgMessage NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM = MessageResources.NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM;

        /**
         * The five connector lifecycle aliases starting here each take one argument, which fills
         * the quoted connector-name slot in their pattern.
         */
        static final OneArgMessage STARTING_GATEWAY = MessageResources.STARTING_GATEWAY;

        static final OneArgMessage STARTED_GATEWAY = MessageResources.STARTED_GATEWAY;

        static final OneArgMessage PAUSED_GATEWAY = MessageResources.PAUSED_GATEWAY;

        static final OneArgMessage RESUMED_GATEWAY = MessageResources.RESUMED_GATEWAY;

        static final OneArgMessage CLOSED_GATEWAY = MessageResources.CLOSED_GATEWAY;

        static final OneArgMessage GATEWAY_PARAMS_TITLE = MessageResources.GATEWAY_PARAMS_TITLE;

        /**
         * Pairs with GATEWAY_PARAMS_TITLE above. Its pattern starts with a tab, so lines formatted
         * from it indent under the title line.
         */
        static final TwoArgMessage GATEWAY_PARAM = MessageResources.GATEWAY_PARAM;

        static final OneArgMessage GW_INIT_PROB = MessageResources.GW_INIT_PROB;

        static final OneArgMessage SERVER_PROPS_FILE_NOT_FOUND = MessageResources.SERVER_PROPS_FILE_NOT_FOUND;

        static final TwoArgMessage PROBLEM_LOADING_SERVER_PROPS_FILE = MessageResources.PROBLEM_LOADING_SERVER_PROPS_FILE;
        
        static final OneArgMessage CONNECTOR_PROPS_FILE_NOT_FOUND = MessageResources.CONNECTOR_PROPS_FILE_NOT_FOUND;

        static final TwoArgMessage PROBLEM_LOADING_CONNECTOR_PROPS_FILE = MessageResources.PROBLEM_LOADING_CONNECTOR_PROPS_FILE;

        static final OneArgMessage XMIT_RULES_FILE_NOT_FOUND = MessageResources.XMIT_RULES_FILE_NOT_FOUND;

        static final TwoArgMessage PROBLEM_LOADING_XMIT_RULES_FILE = MessageResources.PROBLEM_LOADING_XMIT_RULES_FILE;

        /**
         * Argument order matters here: {0} is the address the message arrived with and {1} is the
         * id assigned to it.
         */
        static final TwoArgMessage RECEIVED_MSG = MessageResources.RECEIVED_MSG;

        static final TwoArgMessage DELIVERING_MSG = MessageResources.DELIVERING_MSG;

        static final OneArgMessage DELIVERED_MSG = MessageResources.DELIVERED_MSG;

        static final OneArgMessage KILLING_MSG = MessageResources.KILLING_MSG;

        /**
         * QUEUING_FOR_RETRY and TOO_MANY_RETRIES both take the message id first and the problem
         * text second.
         */
        static final TwoArgMessage QUEUING_FOR_RETRY = MessageResources.QUEUING_FOR_RETRY;

        static final TwoArgMessage TOO_MANY_RETRIES = MessageResources.TOO_MANY_RETRIES;

        static final TwoArgMessage INVALID_PROPERTY_VALUE = MessageResources.INVALID_PROPERTY_VALUE;

        static final OneArgMessage INVALID_PROPERTY = MessageResources.INVALID_PROPERTY;

        static final OneArgMessage RECEIVE_PROB = MessageResources.RECEIVE_PROB;

        static final OneArgMessage SEND_PROB = MessageResources.SEND_PROB;

        static final TwoArgMessage INVALID_DEAD_MESSAGE_ADDR = MessageResources.INVALID_DEAD_MESSAGE_ADDR;

        static final OneArgMessage MSG_RECEIVE_CONFLICT = MessageResources.MSG_RECEIVE_CONFLICT;
        
        static final NoArgMessage PROBLEM_STOPPING_LIVE_CONNECTORS_TASK = MessageResources.PROBLEM_STOPPING_LIVE_CONNECTORS_TASK;
        
        static final TwoArgMessage CONNECTOR_LIVENESS_TS_READ_PROBLEM = MessageResources.CONNECTOR_LIVENESS_TS_READ_PROBLEM;
        
        static final TwoArgMessage REMOVING_DEAD_CONNECTOR_LIVENESS = MessageResources.REMOVING_DEAD_CONNECTOR_LIVENESS;
        
        static final OneArgMessage CONNECTOR_LIVENESS_CHANGE = MessageResources.CONNECTOR_LIVENESS_CHANGE;
        
        static final OneArgMessage CONNECTOR_LIVENESS_DATA = MessageResources.CONNECTOR_LIVENESS_DATA;
        
        static final OneArgMessage CONNECTOR_OUTBOUND_PROCESS_TIME = MessageResources.CONNECTOR_OUTBOUND_PROCESS_TIME;

        static final OneArgMessage CONNECTOR_INBOUND_PROCESS_TIME = MessageResources.CONNECTOR_INBOUND_PROCESS_TIME;
        
        static final OneArgMessage CONNECTOR_OUTBOUND_RUNTIME_ERROR = MessageResources.CONNECTOR_OUTBOUND_RUNTIME_ERROR;

        static final OneArgMessage PROBLEM_PROCESSING_OUTBOUND_MESSAGE = MessageResources.PROBLEM_PROCESSING_OUTBOUND_MESSAGE;
        
        static final OneArgMessage OUTBOUND_ACK_PROBLEM = MessageResources.OUTBOUND_ACK_PROBLEM;
        
        static final OneArgMessage OUTBOUND_ACK_FAILURE = MessageResources.OUTBOUND_ACK_FAILURE;
        
        static final OneArgMessage PROBLEM_MARKING_CONN_MSGS_SYNCED = MessageResources.PROBLEM_MARKING_CONN_MSGS_SYNCED;

        static final OneArgMessage CONN_MSGS_SYNCED_TIME = MessageResources.CONN_MSGS_SYNCED_TIME;
        // Transmission status translations

        static final NoArgMessage PENDING = MessageResources.PENDING;

        static final NoArgMessage RECEIVING = MessageResources.RECEIVING;

        static final NoArgMessage EXPIRED = MessageResources.EXPIRED;

        static final NoArgMessage UNRECEIVABLE = MessageResources.UNRECEIVABLE;

        static final NoArgMessage CANCELLED = MessageResources.CANCELLED;

        static final NoArgMessage RECEIVED = MessageResources.RECEIVED;

        /**
         * This is the only status alias that takes an argument; the other status labels above are
         * NoArgMessage.
         */
        static final OneArgMessage UNKNOWN_STATE = MessageResources.UNKNOWN_STATE;
        // Incoming native message problem keys

        static final NoArgMessage NATIVE_ADDR_NOT_SPECIFIED = MessageResources.NATIVE_ADDR_NOT_SPECIFIED;

        static final NoArgMessage MISSING_DEST_NAME = MessageResources.MISSING_DEST_NAME;

        static final NoArgMessage MALFORMED_MSG = MessageResources.MALFORMED_MSG;

        static final NoArgMessage SEND_MSG_FAILED = MessageResources.SEND_MSG_FAILED;
        // Message content flattening keys

        static final TwoArgMessage DB_OBJ_FLATTEN_PROB = MessageResources.DB_OBJ_FLATTEN_PROB;

        static final OneArgMessage DB_MSG_FLATTEN_PROB = MessageResources.DB_MSG_FLATTEN_PROB;

        static final OneArgMessage DB_MSG_UNFLATTEN_PROB = MessageResources.DB_MSG_UNFLATTEN_PROB;

        static final TwoArgMessage MSG_PROP_PROB = MessageResources.MSG_PROP_PROB;
        // Client Status Request message keys

        static final OneArgMessage CSR_INIT_FROM_DB_ERROR = MessageResources.CSR_INIT_FROM_DB_ERROR;

        static final NoArgMessage CSR_NO_CONNECTORS_SPECIFIED = MessageResources.CSR_NO_CONNECTORS_SPECIFIED;

        static final OneArgMessage CSR_INIT_REQUEST_ERROR = MessageResources.CSR_INIT_REQUEST_ERROR;

        static final NoArgMessage CSR_STATE_CHANGE_MSG = MessageResources.CSR_STATE_CHANGE_MSG;

        static final OneArgMessage CSR_ERROR_MSG = MessageResources.CSR_ERROR_MSG;

        /**
         * The alias keeps the field's spelling exactly as it stands. Renaming it means renaming
         * the class field too, and the key string is a separate literal that would not follow
         * along.
         */
        static final NoArgMessage CSR_UNKOWN_ERROR = MessageResources.CSR_UNKOWN_ERROR;
        // Message Details Request message keys

        static final OneArgMessage MDR_INIT_FROM_DB_ERROR = MessageResources.MDR_INIT_FROM_DB_ERROR;
        // Generic report message keys

        static final NoArgMessage SCHEDULE_REPORT_MSG = MessageResources.SCHEDULE_REPORT_MSG;

        static final NoArgMessage ONE_TIME_REPORT_MSG = MessageResources.ONE_TIME_REPORT_MSG;

        static final NoArgMessage MISSING_REPLY_ADDR = MessageResources.MISSING_REPLY_ADDR;

        static final NoArgMessage MISSING_REQUEST_ID = MessageResources.MISSING_REQUEST_ID;

        static final OneArgMessage REPORT_SENT = MessageResources.REPORT_SENT;
        // JMS connector messages

        static final OneArgMessage CANNOT_FIND_RECEIVE_DEST = MessageResources.CANNOT_FIND_RECEIVE_DEST;

        static final OneArgMessage CANNOT_FIND_DEAD_MSG_DEST = MessageResources.CANNOT_FIND_DEAD_MSG_DEST;

        static final OneArgMessage CANNOT_FIND_TOPIC_FACTORY = MessageResources.CANNOT_FIND_TOPIC_FACTORY;

        static final OneArgMessage CANNOT_FIND_QUEUE_FACTORY = MessageResources.CANNOT_FIND_QUEUE_FACTORY;

        static final OneArgMessage CANNOT_CREATE_DEST = MessageResources.CANNOT_CREATE_DEST;

        static final OneArgMessage JMS_INITIALIZATION_PROBLEM = MessageResources.JMS_INITIALIZATION_PROBLEM;

        static final OneArgMessage JMS_SEND = MessageResources.JMS_SEND;

        static final TwoArgMessage JMS_GW_MISSING_PROPS = MessageResources.JMS_GW_MISSING_PROPS;

        static final OneArgMessage JMS_GW_INIT_PROB = MessageResources.JMS_GW_INIT_PROB;

        static final OneArgMessage JMS_UNSUPPORTED_JMS_TYPE = MessageResources.JMS_UNSUPPORTED_JMS_TYPE;
        // Notification Manager message keys

        static final TwoArgMessage PROBLEM_EVALUATING_RULES_FOR_USER = MessageResources.PROBLEM_EVALUATING_RULES_FOR_USER;

        static final TwoArgMessage EVALUATING_RULE = MessageResources.EVALUATING_RULE;

        static final OneArgMessage NOTIFIER_MGR_INIT_PROB = MessageResources.NOTIFIER_MGR_INIT_PROB;

        static final NoArgMessage USING_DEFAULT_XMIT_RULES = MessageResources.USING_DEFAULT_XMIT_RULES;

        static final OneArgMessage NOTIFICATION_FOR_USER = MessageResources.NOTIFICATION_FOR_USER;

        static final OneArgMessage CLEARING_NOTIFICATION_FOR_USER = MessageResources.CLEARING_NOTIFICATION_FOR_USER;
        // Message staging and rule engine keys

        static final TwoArgMessage PROBLEM_STAGING_MSGS = MessageResources.PROBLEM_STAGING_MSGS;

        static final TwoArgMessage PROBLEM_STAGING_MSG = MessageResources.PROBLEM_STAGING_MSG;
        
        static final NoArgMessage UNINITIALIZED_RULE_ENGINE = MessageResources.UNINITIALIZED_RULE_ENGINE;

        static final NoArgMessage PROP_REF_UNSUPPORTED = MessageResources.PROP_REF_UNSUPPORTED;
        
        static final NoArgMessage NOTIFIER_NOT_READY = MessageResources.NOTIFIER_NOT_READY;
        // Profiling strings:

        static final OneArgMessage FILTER_MESSAGES_TIME = MessageResources.FILTER_MESSAGES_TIME;

        static final OneArgMessage FILTER_STATUS_TIME = MessageResources.FILTER_STATUS_TIME;

        static final OneArgMessage UPLOAD_PROCESS_TIME = MessageResources.UPLOAD_PROCESS_TIME;

        static final OneArgMessage MSG_CONF_TIME = MessageResources.MSG_CONF_TIME;

        static final OneArgMessage DOWNLOAD_CLEANUP_TIME = MessageResources.DOWNLOAD_CLEANUP_TIME;

        static final OneArgMessage MSG_EXPIRE_TIME = MessageResources.MSG_EXPIRE_TIME;

        static final OneArgMessage MSG_DELETE_TIME = MessageResources.MSG_DELETE_TIME;

        static final TwoArgMessage NOTIFICATION_TIME = MessageResources.NOTIFICATION_TIME;

        static final TwoArgMessage UNEXPECTED_TOKEN = MessageResources.UNEXPECTED_TOKEN;

        static final OneArgMessage UNEXPECTED_EOI = MessageResources.UNEXPECTED_EOI;

        static final OneArgMessage UNTERMINATED_STR = MessageResources.UNTERMINATED_STR;

        static final NoArgMessage UNTERMINATED_SECTION = MessageResources.UNTERMINATED_SECTION;

        /**
         * BAD_TIME and BAD_DATE are the only ThreeArgMessage aliases. They take the time or date
         * text, then the schedule name, then the expected pattern.
         */
        static final ThreeArgMessage BAD_TIME = MessageResources.BAD_TIME;

        static final ThreeArgMessage BAD_DATE = MessageResources.BAD_DATE;

        static final OneArgMessage INVALID_FUNC_ARGS = MessageResources.INVALID_FUNC_ARGS;

        static final OneArgMessage INVALID_ARITH_TYPE = MessageResources.INVALID_ARITH_TYPE;

        static final OneArgMessage INVALID_BOOL_TYPE = MessageResources.INVALID_BOOL_TYPE;
        
        static final OneArgMessage TOTAL_MSGS_DELETED = MessageResources.TOTAL_MSGS_DELETED;
        
        static final OneArgMessage TOTAL_MSGS_EXPIRED = MessageResources.TOTAL_MSGS_EXPIRED;
        
        /**
         * The class pattern behind this alias prints {1} before {0}, yet callers still pass the
         * total first and the status value second.
         */
        static final TwoArgMessage RECEIPTS_SYNC_STAT_CHANGED = MessageResources.RECEIPTS_SYNC_STAT_CHANGED;
        
        static final TwoArgMessage MSGS_SYNC_STAT_CHANGED = MessageResources.MSGS_SYNC_STAT_CHANGED;
        
        static final NoArgMessage MSG_SERVER_AUTH_MISSING = MessageResources.MSG_SERVER_AUTH_MISSING;
        
        static final NoArgMessage MSG_SERVER_AUTH_FAILURE = MessageResources.MSG_SERVER_AUTH_FAILURE;
        
        static final OneArgMessage CONN_STOP_FAILURE_MISSING = MessageResources.CONN_STOP_FAILURE_MISSING;
        
        static final OneArgMessage RULES_RESTARTING = MessageResources.RULES_RESTARTING;
        
        static final OneArgMessage PROBLEM_CREATING_XML_PARSER = MessageResources.PROBLEM_CREATING_XML_PARSER;
        
        
        // QAnywhere server stream messages
        static final TwoArgMessage ML_STRM_VERSION_MISMATCH = MessageResources.ML_STRM_VERSION_MISMATCH;
        
        static final OneArgMessage ML_STRM_UNKNOWN_CMD = MessageResources.ML_STRM_UNKNOWN_CMD;
        
        static final NoArgMessage ML_STRM_UNEXPECTED_EOS = MessageResources.ML_STRM_UNEXPECTED_EOS;
        
        static final OneArgMessage ML_STRM_PROBLEM = MessageResources.ML_STRM_PROBLEM;
        
        static final NoArgMessage ML_STRM_SERVER_NOT_RUNNING = MessageResources.ML_STRM_SERVER_NOT_RUNNING;
        
        static final OneArgMessage ML_STRM_SERVER_NOT_FOUND = MessageResources.ML_STRM_SERVER_NOT_FOUND;
        
        static final TwoArgMessage ML_STRM_SERVER_PROBLEM = MessageResources.ML_STRM_SERVER_PROBLEM;
        
        static final OneArgMessage ML_STRM_CLIENT_PROBLEM = MessageResources.ML_STRM_CLIENT_PROBLEM;
        
        static final OneArgMessage ML_STRM_CONN_PROBLEM = MessageResources.ML_STRM_CONN_PROBLEM;
        
        static final OneArgMessage TRIGGER_SEND_RECEIVE_PROBLEM = MessageResources.TRIGGER_SEND_RECEIVE_PROBLEM;

        static final OneArgMessage GUI_SEND_MSG_PROBLEM = MessageResources.GUI_SEND_MSG_PROBLEM;
        
        static final TwoArgMessage CLIENT_CREATE_PROBLEM = MessageResources.CLIENT_CREATE_PROBLEM;
        
        static final TwoArgMessage CLIENT_DELETE_PROBLEM = MessageResources.CLIENT_DELETE_PROBLEM;
        
        static final OneArgMessage GROUP_MEMBER_FILTER_TIME = MessageResources.GROUP_MEMBER_FILTER_TIME;
        
        static final TwoArgMessage PROBLEM_EVALUATING_RULES_FOR_MEMBER = MessageResources.PROBLEM_EVALUATING_RULES_FOR_MEMBER;
        
        // WS connector messages
        
        static final TwoArgMessage WS_NOT_HTTP_OK = MessageResources.WS_NOT_HTTP_OK;
        
        static final TwoArgMessage WS_PROXY_NOT_HTTP_OK = MessageResources.WS_PROXY_NOT_HTTP_OK;
        
        static final OneArgMessage WS_NO_REQUEST_ID = MessageResources.WS_NO_REQUEST_ID;
        
        static final OneArgMessage WS_MISSING_REQUIRED_PROPERTY = MessageResources.WS_MISSING_REQUIRED_PROPERTY;
        
        static final TwoArgMessage WS_MALFORMED_URL = MessageResources.WS_MALFORMED_URL;
        
        static final OneArgMessage WS_UNRECOGNIZED_SCHEME = MessageResources.WS_UNRECOGNIZED_SCHEME;
        
        static final OneArgMessage WS_INVALID_LOG_LEVEL = MessageResources.WS_INVALID_LOG_LEVEL;
        
        static final OneArgMessage WS_STARTING_POST = MessageResources.WS_STARTING_POST;
        
        static final OneArgMessage WS_FINISHED_POST = MessageResources.WS_FINISHED_POST;
        
        static final TwoArgMessage WS_REDIRECT = MessageResources.WS_REDIRECT;
    }
    
    /**
     * Each nested subclass only forwards its two strings to its base class. The constructor is
     * package-private, so only code in welredex.message can create new message constants this way.
     * The message pattern comes first and the key second, and every constant below follows that
     * order.
     */
    public static class NoArg extends NoArgMessage {
        NoArg(String message, String key) {
            super(message, key);
        }
    }

    /**
     * Unlike its four siblings, this class extends Message itself rather than an arity-typed
     * class, so its type carries no fixed argument count.
     */
    public static class ManyArgs extends Message {
        ManyArgs(String message, String key) {
            super(message, key);
        }
    }
    
    /**
     * The (message, key) parameter order matches the other nested classes. Because both parameters
     * are String, swapping them would compile without complaint and mix up pattern and key.
     */
    public static class OneArg extends OneArgMessage {
        OneArg(String message, String key) {
            super(message, key);
        }
    }
    
    /**
     * Built for patterns with placeholders {0} and {1}; the TwoArgMessage declared type tells
     * callers that two arguments are expected.
     */
    public static class TwoArg extends TwoArgMessage {
        TwoArg(String message, String key) {
            super(message, key);
        }
    }
    
    /**
     * Built only for BAD_TIME and BAD_DATE, the two patterns here that use {0}, {1} and {2}.
     */
    public static class ThreeArg extends ThreeArgMessage {
        ThreeArg(String message, String key) {
            super(message, key);
        }
    }

    /**
     * The pattern is the bare {0} placeholder. With the argument "disk full", the result is
     * exactly "disk full", with nothing added around it.
     */
    public static final OneArgMessage UNLOCALIZED = new OneArg(
            "{0}",
            "UNLOCALIZED");

    public static final OneArgMessage JAVA_VM_OUT_OF_MEMORY = new OneArg(
            "The Java VM has thrown an OutOfMemoryError. "
                    + "It is possible this can be resolved by restarting the "
                    + "QAnywhere server with a larger maximum memory "
                    + "allocation limit. For example, to set the maximum "
                    + "memory allocation size to 512M, add the following to "
                    + "the command line: -sl java { -Xmx 512M }",
            "JAVA_VM_OUT_OF_MEMORY");

    /**
     * This is the no-argument form of the DBMS check. PROBLEM_DETERMINING_DBMS, just below, is the
     * form to use when an underlying error text is available to fill {0}.
     */
    public static final NoArgMessage UNDETERMINED_DBMS = new NoArg(
            "Cannot determine the database vendor or version of the "
                    + "consolidated database.",
            "UNDETERMINED_DBMS");

    public static final OneArgMessage PROBLEM_DETERMINING_DBMS = new OneArg(
            "There was a problem determining the database vendor or version of "
                    + "the consolidated database: {0}",
            "PROBLEM_DETERMINING_DBMS");

    /**
     * For example, the arguments ("A", "9") produce "...is unsupported: A 9", with one space
     * between the two values.
     */
    public static final TwoArgMessage UNSUPPORTED_DBMS = new TwoArg(
            "The consolidated database vendor and/or version is unsupported: "
                    + "{0} {1}",
            "UNSUPPORTED_DBMS");

    /**
     * {0} receives the table name and {1} the problem found with it, so the text reads "required
     * table T: problem".
     */
    public static final TwoArgMessage SCHEMA_PROBLEM = new TwoArg(
            "The database schema is either missing or needs to be upgraded. "
                    + "The detected problem is with required table {0}: {1}",
            "SCHEMA_PROBLEM");

    /**
     * Three native-connection messages share the prefix "Cannot construct native connection:".
     * This one takes no argument because there is no class name to report.
     */
    public static final NoArgMessage NATIVE_CONN_CLASS_NOT_SPECIFIED = new NoArg(
            "Cannot construct native connection: native connection class name "
                    + "not specified",
            "NATIVE_CONN_CLASS_NOT_SPECIFIED");

    public static final OneArgMessage NATIVE_CONN_CLASS_NOT_FOUND = new OneArg(
            "Cannot construct native connection: native connection class not "
                    + "found: {0}",
            "NATIVE_CONN_CLASS_NOT_FOUND");

    /**
     * Distinct from NATIVE_CONN_CLASS_NOT_FOUND: here the class was found but creating an instance
     * of it failed, and {0} carries the detail of that failure.
     */
    public static final OneArgMessage NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM = new OneArg(
            "Cannot construct native connection: there was a problem "
                    + "instantiating native connection class: {0}",
            "NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM");

    /**
     * The connector name is wrapped in escaped double quotes. Formatting with "orders" gives:
     * Starting connector "orders".
     */
    public static final OneArgMessage STARTING_GATEWAY = new OneArg(
            "Starting connector \"{0}\"",
            "STARTING_GATEWAY");

    public static final OneArgMessage STARTED_GATEWAY = new OneArg(
            "Connector \"{0}\" started",
            "STARTED_GATEWAY");

    public static final OneArgMessage PAUSED_GATEWAY = new OneArg(
            "Connector \"{0}\" paused",
            "PAUSED_GATEWAY");

    public static final OneArgMessage RESUMED_GATEWAY = new OneArg(
            "Connector \"{0}\" resumed",
            "RESUMED_GATEWAY");

    /**
     * The text says "stopped" while the key says CLOSED. Lookups go by the key string, so the
     * wording can change without affecting callers.
     */
    public static final OneArgMessage CLOSED_GATEWAY = new OneArg(
            "Connector \"{0}\" stopped",
            "CLOSED_GATEWAY");

    public static final OneArgMessage GATEWAY_PARAMS_TITLE = new OneArg(
            "Parameters for connector \"{0}\"",
            "GATEWAY_PARAMS_TITLE");

    /**
     * The arguments ("retries", "3") give a tab followed by "retries: 3", so each parameter line
     * indents under the GATEWAY_PARAMS_TITLE line.
     */
    public static final TwoArgMessage GATEWAY_PARAM = new TwoArg(
            "\t{0}: {1}",
            "GATEWAY_PARAM");

    public static final OneArgMessage GW_INIT_PROB = new OneArg(
            "There was a problem initializing the connector {0}",
            "GW_INIT_PROB");

    /**
     * The server, connector and transmission-rules files each have a pair of messages with the
     * same shape. The one-argument form names only the file; the two-argument form adds the
     * problem text as {1}.
     */
    public static final OneArgMessage SERVER_PROPS_FILE_NOT_FOUND = new OneArg(
            "Server properties file {0} not found",
            "SERVER_PROPS_FILE_NOT_FOUND");

    public static final TwoArgMessage PROBLEM_LOADING_SERVER_PROPS_FILE = new TwoArg(
            "Problem loading server properties file {0}: {1}",
            "PROBLEM_LOADING_SERVER_PROPS_FILE");

    public static final OneArgMessage CONNECTOR_PROPS_FILE_NOT_FOUND = new OneArg(
            "Connector properties file {0} not found",
            "CONNECTOR_PROPS_FILE_NOT_FOUND");

    public static final TwoArgMessage PROBLEM_LOADING_CONNECTOR_PROPS_FILE = new TwoArg(
            "Problem loading connector properties file {0}: {1}",
            "PROBLEM_LOADING_CONNECTOR_PROPS_FILE");

    public static final OneArgMessage XMIT_RULES_FILE_NOT_FOUND = new OneArg(
            "Transmission rules file {0} not found",
            "XMIT_RULES_FILE_NOT_FOUND");

    public static final TwoArgMessage PROBLEM_LOADING_XMIT_RULES_FILE = new TwoArg(
            "Problem loading transmission rules file {0}: {1}",
            "PROBLEM_LOADING_XMIT_RULES_FILE");

    /**
     * Reversing the two arguments would still format without error, but it would swap the address
     * and the id in the log line.
     */
    public static final TwoArgMessage RECEIVED_MSG = new TwoArg(
            "Incoming message received with QA address \"{0}\". Assigned "
                    + "message id {1}.",
            "RECEIVED_MSG");

    /**
     * Both values are quoted in the text: {0} is the message and {1} is the destination.
     */
    public static final TwoArgMessage DELIVERING_MSG = new TwoArg(
            "Connector sending message: \"{0}\" to \"{1}\"",
            "DELIVERING_MSG");

    public static final OneArgMessage DELIVERED_MSG = new OneArg(
            "Connector finished sending message with id \"{0}\"",
            "DELIVERED_MSG");

    /**
     * Takes the id only. QUEUING_FOR_RETRY and TOO_MANY_RETRIES below also put the id in {0} and
     * add the problem as {1}.
     */
    public static final OneArgMessage KILLING_MSG = new OneArg(
            "Adding message with id \"{0}\" to the dead message queue",
            "KILLING_MSG");

    public static final TwoArgMessage QUEUING_FOR_RETRY = new TwoArg(
            "Queuing message with id \"{0}\" for retry because of a problem "
                    + "sending the message: {1}",
            "QUEUING_FOR_RETRY");

    /**
     * Used once retries are exhausted, whereas QUEUING_FOR_RETRY reports that another attempt is
     * coming. Both take the id first and the problem second.
     */
    public static final TwoArgMessage TOO_MANY_RETRIES = new TwoArg(
            "Outgoing message with id \"{0}\" has exceeded the maximum number "
                    + "of retries because of a problem sending the message: "
                    + "{1}",
            "TOO_MANY_RETRIES");

    public static final TwoArgMessage INVALID_PROPERTY_VALUE = new TwoArg(
            "Problem with the component property \"{0}\" value \"{1}\"",
            "INVALID_PROPERTY_VALUE");

    /**
     * The one-argument form, for when only the property name is known and there is no value to
     * quote.
     */
    public static final OneArgMessage INVALID_PROPERTY = new OneArg(
            "Problem with the component property \"{0}\"",
            "INVALID_PROPERTY");

    public static final OneArgMessage RECEIVE_PROB = new OneArg(
            "Problem receiving message: {0}",
            "RECEIVE_PROB");

    public static final OneArgMessage SEND_PROB = new OneArg(
            "Problem sending message: {0}",
            "SEND_PROB");

    /**
     * {0} is the rejected value and {1} is the connector property it came from. Only {0} is quoted
     * in the text.
     */
    public static final TwoArgMessage INVALID_DEAD_MESSAGE_ADDR = new TwoArg(
            "The value \"{0}\" specified in the connector property {1} is not "
                    + "a valid QAnywhere address.",
            "INVALID_DEAD_MESSAGE_ADDR"); 

    public static final OneArgMessage MSG_RECEIVE_CONFLICT = new OneArg(
            "The message with id {0} could not be received probably because "
                    + "another receiver is processing the message.",
            "MSG_RECEIVE_CONFLICT");
    
    public static final NoArgMessage PROBLEM_STOPPING_LIVE_CONNECTORS_TASK =
        new NoArg(
            "There was a problem stopping the connector liveness refresher "
                + "task. You should restart the QAnywhere server.",
                "PROBLEM_STOPPING_LIVE_CONNECTORS_TASK");
    
    public static final TwoArgMessage CONNECTOR_LIVENESS_TS_READ_PROBLEM = new TwoArg(
        "There was a problem reading the liveness information for connector "
            + "{0}: {1}",
            "CONNECTOR_LIVENESS_TS_READ_PROBLEM");
    
    /**
     * {1} fills the "since" clause, so it should be the last update time in whatever textual form
     * the caller supplies.
     */
    public static final TwoArgMessage REMOVING_DEAD_CONNECTOR_LIVENESS = new TwoArg(
        "Removing the liveness data for the connector {0}.  The connector has "
            + "not updated its liveness data since {1}.",
            "REMOVING_DEAD_CONNECTOR_LIVENESS");
    
    public static final OneArgMessage CONNECTOR_LIVENESS_CHANGE = new OneArg(
        "The liveness data for connector {0} has changed.",
        "CONNECTOR_LIVENESS_CHANGE");
    
    /**
     * Like GATEWAY_PARAM, this pattern indents its argument with a tab, which suits lines printed
     * under CONNECTOR_LIVENESS_CHANGE.
     */
    public static final OneArgMessage CONNECTOR_LIVENESS_DATA = new OneArg(
        "\t{0}",
        "CONNECTOR_LIVENESS_DATA");
    
    /**
     * The timing messages add " ms." after {0}, so the argument should be a plain millisecond
     * count: 125 becomes "Outbound process time: 125 ms.".
     */
    public static final OneArgMessage CONNECTOR_OUTBOUND_PROCESS_TIME = new OneArg(
        "Outbound process time: {0} ms.",
        "CONNECTOR_OUTBOUND_PROCESS_TIME");

    public static final OneArgMessage CONNECTOR_INBOUND_PROCESS_TIME = new OneArg(
        "Inbound process time: {0} ms.",
        "CONNECTOR_INBOUND_PROCESS_TIME");
    
    public static final OneArgMessage CONNECTOR_OUTBOUND_RUNTIME_ERROR = new OneArg(
        "There was an unexpected runtime error while processing an outbound "
            + "message: {0}.",
        "CONNECTOR_OUTBOUND_RUNTIME_ERROR");
    
    public static final OneArgMessage PROBLEM_PROCESSING_OUTBOUND_MESSAGE =
        new OneArg(
            "There was a general problem processing an outgoing message: {0}",
            "PROBLEM_PROCESSING_OUTBOUND_MESSAGE");
    
    public static final OneArgMessage OUTBOUND_ACK_PROBLEM = new OneArg(
        "There was a problem marking a successfully sent outbound message as "
            + "successfully sent. Marking we be re-attempted after a short "
            + "delay. Problem detail: {0}.",
        "OUTBOUND_ACK_PROBLEM");
    
    /**
     * Pairs with OUTBOUND_ACK_PROBLEM. That one says marking will be tried again, while this one
     * says it will not and the message may be re-sent; choose by whether another attempt remains.
     */
    public static final OneArgMessage OUTBOUND_ACK_FAILURE = new OneArg(
        "There was a problem marking a successfully sent outbound message as "
            + "successfully sent. Marking will no longer be re-attempted. This "
            + "may cause this outbound message to be re-sent at a later time. "
            + "Problem detail: {0}.",
        "OUTBOUND_ACK_FAILURE");
    
    public static final OneArgMessage PROBLEM_MARKING_CONN_MSGS_SYNCED = new OneArg(
        "There was a problem marking the final status of connector originated "
            + "messages as synchronized: {0}",
        "PROBLEM_MARKING_CONN_MSGS_SYNCED");
    
    /**
     * Takes a millisecond count in {0}, the same way as the other timing messages.
     */
    public static final OneArgMessage CONN_MSGS_SYNCED_TIME = new OneArg(
        "Marking connector originated messages as synchronized time: {0} ms.",
        "CONN_MSGS_SYNCED_TIME");

    /**
     * The status labels from PENDING to RECEIVED take no arguments. Each key is its text in
     * capitals, for example the text "Pending" with the key "PENDING".
     */
    public static final NoArgMessage PENDING = new NoArg("Pending", "PENDING");

    public static final NoArgMessage RECEIVING = new NoArg("Receiving", "RECEIVING");

    public static final NoArgMessage EXPIRED = new NoArg("Expired", "EXPIRED");

    public static final NoArgMessage UNRECEIVABLE = new NoArg("Unreceivable",
            "UNRECEIVABLE");

    public static final NoArgMessage CANCELLED = new NoArg("Cancelled", "CANCELLED");

    public static final NoArgMessage RECEIVED = new NoArg("Received", "RECEIVED");

    /**
     * Fallback label for a status value outside the fixed set above. {0} shows the unrecognized
     * value, so 7 gives "Unknown state: 7".
     */
    public static final OneArgMessage UNKNOWN_STATE = new OneArg("Unknown state: {0}",
            "UNKNOWN_STATE");

    public static final NoArgMessage NATIVE_ADDR_NOT_SPECIFIED = new NoArg(
            "Message missing the native address", "NATIVE_ADDR_NOT_SPECIFIED");

    /**
     * This and the two messages after it give the reason an incoming native message was rejected.
     * None takes an argument, so the text does not say which message failed.
     */
    public static final NoArgMessage MISSING_DEST_NAME = 
        new NoArg("QA address in incoming native message could not be determined",
            "MISSING_DEST_NAME");

    public static final NoArgMessage MALFORMED_MSG = new NoArg(
            "Incoming native message cannot be converted to a QA message",
            "MALFORMED_MSG");

    public static final NoArgMessage SEND_MSG_FAILED = new NoArg(
            "Incoming native message cannot be sent.",
            "SEND_MSG_FAILED");

    /**
     * {0} is the object and {1} its class name, and both are quoted in the text.
     */
    public static final TwoArgMessage DB_OBJ_FLATTEN_PROB = new TwoArg(
            "Problem flattening object \"{0}\" of class \"{1}\"",
            "DB_OBJ_FLATTEN_PROB");

    public static final OneArgMessage DB_MSG_FLATTEN_PROB = new OneArg(
            "Problem flattening message content: {0}",
            "DB_MSG_FLATTEN_PROB");

    /**
     * The reverse of DB_MSG_FLATTEN_PROB, for turning stored content back into a message. Both
     * take the underlying problem as {0}.
     */
    public static final OneArgMessage DB_MSG_UNFLATTEN_PROB = new OneArg(
            "Problem unflattening message content: {0}",
            "DB_MSG_UNFLATTEN_PROB");

    public static final TwoArgMessage MSG_PROP_PROB = new TwoArg(
            "Problem reading message property \"{0}\": {1}",
            "MSG_PROP_PROB");

    /**
     * {0} names the property that was missing or empty. MDR_INIT_FROM_DB_ERROR below uses the same
     * sentence for message details requests.
     */
    public static final OneArgMessage CSR_INIT_FROM_DB_ERROR = new OneArg(
             "Cannot initialize client status request. " +
             "The property {0} is missing or empty.",
             "CSR_INIT_FROM_DB_ERROR");

    public static final NoArgMessage CSR_NO_CONNECTORS_SPECIFIED = new NoArg(
                                       "Client status request cannot be " +
                                       "initialized because no connectors " +
                                       "have been specified for the request " +
                                       "to act on.",
                                       "CSR_NO_CONNECTORS_SPECIFIED");


    /**
     * {0} carries the underlying error that stopped the client status request from being set up.
     */
    public static final OneArgMessage CSR_INIT_REQUEST_ERROR = new OneArg(
                                    "The request could not be initilized because an error has occurred: {0}",
                                    "CSR_INIT_REQUEST_ERROR");

    public static final NoArgMessage CSR_STATE_CHANGE_MSG = new NoArg(
                                       "Connector state has changed.",
                                       "CSR_STATE_CHANGE_MSG");

    public static final OneArgMessage CSR_ERROR_MSG = new OneArg(
                                    "An error has occurred: {0}",
                                    "CSR_ERROR_MSG");

    /**
     * Used when no detail is available; CSR_ERROR_MSG, just above, is the form to use when an
     * error text can fill {0}.
     */
    public static final NoArgMessage CSR_UNKOWN_ERROR = new NoArg(
                                       "An unknown error has occurred.",
                                       "CSR_UNKOWN_ERROR");

    public static final OneArgMessage MDR_INIT_FROM_DB_ERROR = new OneArg(
             "Cannot initialize message details request. " +
             "The property {0} is missing or empty.",
             "MDR_INIT_FROM_DB_ERROR");

    /**
     * A fixed label that, together with ONE_TIME_REPORT_MSG, tells scheduled reports apart from
     * one-time reports.
     */
    public static final NoArgMessage SCHEDULE_REPORT_MSG = new NoArg(
                                       "Scheduled report", "SCHEDULE_REPORT_MSG");

    public static final NoArgMessage ONE_TIME_REPORT_MSG = new NoArg(
                                       "One-time report", "ONE_TIME_REPORT_MSG");

    /**
     * The text describes a fallback: the <replyAddr> tag first, then the ReplyTo header. This
     * message applies when neither one supplies an address.
     */
    public static final NoArgMessage MISSING_REPLY_ADDR = new NoArg(
           "Report request missing a reply address. Either the <replyAddr> tag " +
           "must be set or the ReplyTo header property is used.",
           "MISSING_REPLY_ADDR");

    public static final NoArgMessage MISSING_REQUEST_ID = new NoArg(
           "Report request missing a request ID. The <RequestId> tag " +
           "must be set to non-empty value.",
           "MISSING_REQUEST_ID");

    public static final OneArgMessage REPORT_SENT = new OneArg(
           "A report has been sent to \"{0}\"",
           "REPORT_SENT");

    public static final OneArgMessage CANNOT_FIND_RECEIVE_DEST = new OneArg(
             "Cannot find the JMS Destination {0} in the JNDI context",
             "CANNOT_FIND_RECEIVE_DEST");

    /**
     * CANNOT_FIND_RECEIVE_DEST has the same English text, so only the key tells the two apart. A
     * lookup by key could word them differently.
     */
    public static final OneArgMessage CANNOT_FIND_DEAD_MSG_DEST = new OneArg(
             "Cannot find the JMS Destination {0} in the JNDI context",
             "CANNOT_FIND_DEAD_MSG_DEST");

    public static final OneArgMessage CANNOT_FIND_TOPIC_FACTORY = new OneArg(
             "Cannot find the JMS Topic Factory {0} in the JNDI context",
             "CANNOT_FIND_TOPIC_FACTORY");

    /**
     * Topic and queue factory lookups each have their own message. {0} is the name that was looked
     * up in the JNDI context.
     */
    public static final OneArgMessage CANNOT_FIND_QUEUE_FACTORY = new OneArg(
             "Cannot find the JMS Queue Factory {0} in the JNDI context",
             "CANNOT_FIND_QUEUE_FACTORY");

    public static final OneArgMessage CANNOT_CREATE_DEST = new OneArg(
             "Could not connect to the JMS Destination {0}: no appropriate connection factory",
             "CANNOT_CREATE_DEST");

    public static final OneArgMessage JMS_INITIALIZATION_PROBLEM = new OneArg(
                                          "Problem completing JMS initialization: {0}",
                                          "JMS_INITIALIZATION_PROBLEM");

    public static final OneArgMessage JMS_SEND = new OneArg(
                                          "Sending external JMS message to Destination {0}",
                                          "JMS_SEND");

    /**
     * {0} and {1} are two property names, at least one of which must be set. Neither name is
     * quoted in the text.
     */
    public static final TwoArgMessage JMS_GW_MISSING_PROPS = new TwoArg(
              "At least one of the connector properties {0} and {1} must be specified",
              "JMS_GW_MISSING_PROPS");

    public static final OneArgMessage JMS_GW_INIT_PROB = new OneArg(
              "There was a problem connecting to the external JMS provider: {0}",
              "JMS_GW_INIT_PROB");

    public static final OneArgMessage JMS_UNSUPPORTED_JMS_TYPE = new OneArg(
              "Unsupported JMS message type: {0}",
              "JMS_UNSUPPORTED_JMS_TYPE");

    public static final TwoArgMessage PROBLEM_EVALUATING_RULES_FOR_USER = new TwoArg(
              "Problem evaluating transmission rules for client {0}: {1}",
              "PROBLEM_EVALUATING_RULES_FOR_USER");

    /**
     * {0} is the client and {1} the rule being evaluated; PROBLEM_EVALUATING_RULES_FOR_USER above
     * uses the same order, with the problem in {1}.
     */
    public static final TwoArgMessage EVALUATING_RULE = new TwoArg(
              "Evaluating transmission rule for client {0}: {1}",
              "EVALUATING_RULE");

    public static final OneArgMessage NOTIFIER_MGR_INIT_PROB = new OneArg(
              "Problem initializing the transmission rules engine: {0}",
              "NOTIFIER_MGR_INIT_PROB");

    public static final NoArgMessage USING_DEFAULT_XMIT_RULES = new NoArg(
              "Using default transmission rules.",
              "USING_DEFAULT_XMIT_RULES");

    public static final OneArgMessage NOTIFICATION_FOR_USER = new OneArg(
              "Adding notification for client {0}",
              "NOTIFICATION_FOR_USER");

    public static final OneArgMessage CLEARING_NOTIFICATION_FOR_USER = new OneArg(
            "Clearing notification for client {0}",
            "CLEARING_NOTIFICATION_FOR_USER");
    
    public static final TwoArgMessage PROBLEM_STAGING_MSGS = new TwoArg(
            "Problem staging message from client {0}: {1}",
            "PROBLEM_STAGING_MSGS");
    
    /**
     * The per-message counterpart of PROBLEM_STAGING_MSGS: here {0} is a message id rather than a
     * client.
     */
    public static final TwoArgMessage PROBLEM_STAGING_MSG = new TwoArg(
            "Problem staging message with id {0}: {1}",
            "PROBLEM_STAGING_MSG");
    
    public static final NoArgMessage UNINITIALIZED_RULE_ENGINE = new NoArg(
              "Rule engine is not initialized",
              "UNINITIALIZED_RULE_ENGINE");
    
    public static final NoArgMessage PROP_REF_UNSUPPORTED = new NoArg(
              "Referencing message or global properties from a rule is unsupported on this DBMS",
              "PROP_REF_UNSUPPORTED");
    
    public static final NoArgMessage NOTIFIER_NOT_READY = new NoArg(
              "QAnywhere Notifier not ready to send notifications",
              "NOTIFIER_NOT_READY");

    /**
     * Every timing message from here through NOTIFICATION_TIME ends in " ms.", so the time
     * argument should be a millisecond count.
     */
    public static final OneArgMessage FILTER_MESSAGES_TIME = new OneArg(
        "Download preparation time: {0} ms.", "FILTER_MESSAGES_TIME");

    public static final OneArgMessage FILTER_STATUS_TIME = new OneArg(
        "Download status preparation time: {0} ms.", "FILTER_STATUS_TIME");

    public static final OneArgMessage UPLOAD_PROCESS_TIME = new OneArg(
        "Upload process time: {0} ms.", "UPLOAD_PROCESS_TIME");

    public static final OneArgMessage MSG_CONF_TIME = new OneArg(
        "Download confirmation time: {0} ms.", "MSG_CONF_TIME");

    public static final OneArgMessage DOWNLOAD_CLEANUP_TIME = new OneArg(
        "Download cleanup time: {0} ms.", "DOWNLOAD_CLEANUP_TIME");

    public static final OneArgMessage MSG_EXPIRE_TIME = new OneArg(
        "Expire messages time: {0} ms.", "MSG_EXPIRE_TIME");

    public static final OneArgMessage MSG_DELETE_TIME = new OneArg(
        "Delete messages time: {0} ms.", "MSG_DELETE_TIME");

    /**
     * Here the time is the second argument, unlike the one-argument timing messages above where it
     * fills {0}; the client comes first.
     */
    public static final TwoArgMessage NOTIFICATION_TIME = new TwoArg(
        "Notification evaluation time for client {0}: {1} ms.",
        "NOTIFICATION_TIME");

    /**
     * {0} is the offending token and {1} the whole expression, so the token ) in "a + )" reads
     * "Unexpected token ) in expression a + )".
     */
    public static final TwoArgMessage UNEXPECTED_TOKEN =
    	new TwoArg("Unexpected token {0} in expression {1}", "UNEXPECTED_TOKEN");

    public static final OneArgMessage UNEXPECTED_EOI =
    	new OneArg("Unexpected end of input in expression {0}", "UNEXPECTED_EOI");

    /**
     * Takes the full expression text as {0}, the same as UNEXPECTED_EOI above, rather than the
     * unterminated string alone.
     */
    public static final OneArgMessage UNTERMINATED_STR =
    	new OneArg("Unterminated string in expression {0}", "UNTERMINATED_STR");

    /**
     * The only parser message here with no argument, so its text does not say which section was
     * left open.
     */
    public static final NoArgMessage UNTERMINATED_SECTION =
    	new NoArg("Unterminated section in INI file.", "UNTERMINATED_SECTION");

    /**
     * The three arguments come in this order: the time text, the schedule it came from, then the
     * pattern it must match. BAD_DATE below uses the same order for dates.
     */
    public static final ThreeArgMessage BAD_TIME =
    	new ThreeArg(
    		"Time {0} in schedule {1} cannot be parsed. The time format must "
                + "match the pattern {2}", 
        	"BAD_TIME");

    public static final ThreeArgMessage BAD_DATE =
        new ThreeArg(
            "Date {0} in schedule {1} cannot be parsed. The date format must "
                + "match the pattern {2}", 
            "BAD_DATE");

    public static final OneArgMessage INVALID_FUNC_ARGS =
    	new OneArg("Invalid arguments for function {0}", "INVALID_FUNC_ARGS");

    /**
     * {0} describes the expression whose type was rejected; INVALID_BOOL_TYPE below applies the
     * same wording to boolean operations.
     */
    public static final OneArgMessage INVALID_ARITH_TYPE =
    	new OneArg("Type of expression cannot be used in an arithmetic operation: {0}",
    		"INVALID_ARITH_TYPE");

    public static final OneArgMessage INVALID_BOOL_TYPE =
    	new OneArg("Type of expression cannot be used in a boolean operation: {0}",
    		"INVALID_BOOL_TYPE");

    /**
     * {0} is a count, so 40 gives "Total messages deleted: 40"; TOTAL_MSGS_EXPIRED follows the
     * same form.
     */
    public static final OneArgMessage TOTAL_MSGS_DELETED =
        new OneArg("Total messages deleted: {0}", "TOTAL_MSGS_DELETED");

    public static final OneArgMessage TOTAL_MSGS_EXPIRED =
        new OneArg("Total messages expired: {0}", "TOTAL_MSGS_EXPIRED");
    
    /**
     * The placeholders appear in reverse order, with {1} (the status value) printed before {0}
     * (the total). Passing (12, "S") gives "...marked with value S: 12".
     */
    public static final TwoArgMessage RECEIPTS_SYNC_STAT_CHANGED = 
        new TwoArg("Total receipt transmission statuses marked with value "
                + "{1}: {0}", "RECEIPTS_SYNC_STAT_CHANGED");
    
    /**
     * Uses the same reversed placeholder order as RECEIPTS_SYNC_STAT_CHANGED, but counts message
     * statuses instead of receipt statuses.
     */
    public static final TwoArgMessage MSGS_SYNC_STAT_CHANGED = 
        new TwoArg("Total message transmission statuses marked with value "
                + "{1}: {0}", "MSGS_SYNC_STAT_CHANGED");
    
    public static final NoArgMessage MSG_SERVER_AUTH_MISSING =
        new NoArg("The message received by the QAnywhere Server Manager was "
                + "missing a value for the authentication property "
                + "ias_ServerPassword", "MSG_SERVER_AUTH_MISSING");
    
    /**
     * Distinct from MSG_SERVER_AUTH_MISSING: there the property was absent, while here it was
     * present but did not match the server-side password property named in the text.
     */
    public static final NoArgMessage MSG_SERVER_AUTH_FAILURE =
        new NoArg("The message received by the QAnywhere Server Manager failed "
                + "to be authenticated.  The authentication message property "
                + "ias_ServerPassword must match the Server property "
                + "welredex.qa.server.password.e",
                "MSG_SERVER_AUTH_FAILURE");
    
    /**
     * {0} names a connector that was asked to stop but had not been started.
     */
    public static final OneArgMessage CONN_STOP_FAILURE_MISSING = new OneArg(
            "A request to stop the connector {0} failed because the connector has not been started",
            "CONN_STOP_FAILURE_MISSING");

    public static final OneArgMessage RULES_RESTARTING = new OneArg(
            "The transmission rules for client {0} are being refreshed",
            "RULES_RESTARTING");

    public static final OneArgMessage PROBLEM_CREATING_XML_PARSER = new OneArg(
            "Server XML parser could not be created: {0}",
            "PROBLEM_CREATING_XML_PARSER");

    /**
     * {0} is the stream version that was read and {1} is the highest version this side supports.
     */
    public static final TwoArgMessage ML_STRM_VERSION_MISMATCH = new TwoArg(
            "Problem reading QAnywhere server stream: Unsupported stream "
                + "version: {0}. The highest supported version is {1}.",
            "ML_STRM_VERSION_MISMATCH");

    public static final OneArgMessage ML_STRM_UNKNOWN_CMD = new OneArg(
            "Problem reading QAnywhere server stream: Unsupported command: {0}",
            "ML_STRM_UNKNOWN_CMD");

    public static final NoArgMessage ML_STRM_UNEXPECTED_EOS = new NoArg(
            "Problem reading QAnywhere server stream: Unexpected end of "
                + "stream.",
            "ML_STRM_UNEXPECTED_EOS");

    public static final OneArgMessage ML_STRM_PROBLEM = new OneArg(
            "Problem reading QAnywhere server stream: {0}.",
            "ML_STRM_PROBLEM");

    /**
     * Takes no argument, whereas ML_STRM_SERVER_NOT_FOUND below takes the identifier of the server
     * that could not be found.
     */
    public static final NoArgMessage ML_STRM_SERVER_NOT_RUNNING = new NoArg(
            "QAnywhere server not running.",
            "ML_STRM_SERVER_NOT_RUNNING");

    public static final OneArgMessage ML_STRM_SERVER_NOT_FOUND = new OneArg(
            "QAnywhere server not found: {0}.",
            "ML_STRM_SERVER_NOT_FOUND");

    /**
     * {0} identifies the server and {1} carries the problem met while accessing it.
     */
    public static final TwoArgMessage ML_STRM_SERVER_PROBLEM = new TwoArg(
            "Problem accessing QAnywhere server {0}: {1}",
            "ML_STRM_SERVER_PROBLEM");

    public static final OneArgMessage ML_STRM_CLIENT_PROBLEM = new OneArg(
            "Problem accessing QAnywhere server from client: {0}",
            "ML_STRM_CLIENT_PROBLEM");

    /**
     * Reports partial success: the change was applied but contacting the server failed, so {0}
     * carries that contact failure.
     */
    public static final OneArgMessage ML_STRM_CONN_PROBLEM = new OneArg(
            "The requested server change succeeded but because there was a "
                + "problem contacting the server, the change may take several "
                + "minutes to take effect. The problem details follow: {0}",
            "ML_STRM_CONN_PROBLEM");

    public static final OneArgMessage TRIGGER_SEND_RECEIVE_PROBLEM = new OneArg(
            "There was a problem triggering message transmission: {0}",
            "TRIGGER_SEND_RECEIVE_PROBLEM");

    public static final OneArgMessage GUI_SEND_MSG_PROBLEM =
        new OneArg("There was a problem sending the message: {0}",
            "GUI_SEND_MSG_PROBLEM");
    
    public static final TwoArgMessage CLIENT_CREATE_PROBLEM =
        new TwoArg("There was a problem creating the client {0}: {1}",
            "CLIENT_CREATE_PROBLEM");
    
    /**
     * Shares the (client, problem) argument order with CLIENT_CREATE_PROBLEM above.
     */
    public static final TwoArgMessage CLIENT_DELETE_PROBLEM =
        new TwoArg("There was a problem deleting the client {0}: {1}", 
                "CLIENT_DELETE_PROBLEM");

    public static final OneArgMessage GROUP_MEMBER_FILTER_TIME = new OneArg(
            "Member filter evaluation time: {0} ms.",
            "GROUP_MEMBER_FILTER_TIME");

    /**
     * Like PROBLEM_EVALUATING_RULES_FOR_USER, but about filtering rules: {0} is the member and {1}
     * the problem.
     */
    public static final TwoArgMessage PROBLEM_EVALUATING_RULES_FOR_MEMBER =
        new TwoArg("Problem evaluating filtering rules for member {0}: {1}", 
                "PROBLEM_EVALUATING_RULES_FOR_MEMBER");

    public static final TwoArgMessage WS_NOT_HTTP_OK =
        new TwoArg("The external server at \"{0}\" did not respond HTTP 200 OK; "
                + "the actual response was \"{1}\"", 
                "WS_NOT_HTTP_OK");

    /**
     * Same shape as WS_NOT_HTTP_OK but for the proxy: {0} is the proxy address and {1} is the
     * response received instead of 200 OK.
     */
    public static final TwoArgMessage WS_PROXY_NOT_HTTP_OK =
        new TwoArg("The proxy server at \"{0}\" did not respond HTTP 200 OK; "
                + "the actual response was \"{1}\"", 
                "WS_PROXY_NOT_HTTP_OK");

    public static final OneArgMessage WS_NO_REQUEST_ID =
        new OneArg("The incoming message with message id {0} has no web service "
                + "request id", 
                "WS_NO_REQUEST_ID");

    public static final OneArgMessage WS_MISSING_REQUIRED_PROPERTY =
        new OneArg("Web services connector is missing the required property "
                + "\"{0}\"", 
                "WS_MISSING_REQUIRED_PROPERTY");

    /**
     * {0} is the URL text that failed to parse and {1} is the parse problem.
     */
    public static final TwoArgMessage WS_MALFORMED_URL =
        new TwoArg("The URL \"{0}\" could not be parsed: {1}", 
                "WS_MALFORMED_URL");

    public static final OneArgMessage WS_UNRECOGNIZED_SCHEME =
        new OneArg("The URL scheme \"{0}\" is not understood by the web "
                + "services connector", 
                "WS_UNRECOGNIZED_SCHEME");

    /**
     * The fallback level 2 is part of the fixed text, not an argument, so {0} only echoes the
     * value that could not be understood.
     */
    public static final OneArgMessage WS_INVALID_LOG_LEVEL =
        new OneArg("Could not understand log level \"{0}\"; using 2 instead", 
                "WS_INVALID_LOG_LEVEL");

    /**
     * WS_STARTING_POST and WS_FINISHED_POST bracket a single POST, each quoting the same URL in
     * {0}.
     */
    public static final OneArgMessage WS_STARTING_POST =
        new OneArg("Starting HTTP POST to \"{0}\"", 
                "WS_STARTING_POST");

    public static final OneArgMessage WS_FINISHED_POST =
        new OneArg("Finished HTTP POST to \"{0}\"", 
                "WS_FINISHED_POST");

    /**
     * {0} is the address that was requested and {1} is the redirect target it returned.
     */
    public static final TwoArgMessage WS_REDIRECT =
        new TwoArg("The web service at \"{0}\" gave a redirect to \"{1}\"", 
                "WS_REDIRECT");
}
