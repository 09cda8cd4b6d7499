package welredex.message.server;

/**
 * Properties used by the server.
 */
public interface ServerConfigProperties
{
    /** The transmission rules file. */
    public static final String XMIT_RULES_FILE =
        "welredex.qa.server.transmissionRulesFile";
    /** The server rules.
     * @see #XMIT_RULES_FILE */
    public static final String SERVER_RULES =
        "welredex.qa.server.rules";
    /** Client name used for delete-rules requests. */
    public static final String DELETE_CLIENT =
        "welredex.qa.server.deleteRulesClient";
    /** Client name used for the default rules. */
    public static final String DEFAULT_CLIENT =
        "welredex.qa.server.defaultRulesClient";
    /** Properties files (comma or semicolon separated) for each type of 
     * connector to be started. */
    public static final String CONNS_PROPS_FILE =
        "welredex.qa.server.connectorPropertiesFiles";
    /** File containing the mapping between login names and email
     * (or other outgoing destinations).
     * @see #CONNS_PROPS_FILE */
    public static final String USER_ADDR_FILE = 
        "welredex.qa.server.userAddressFile";
    /** Whether the server is acting as a forwarder for another server. */
    public static final String FWD_CLIENT = "welredex.qa.forwardClient";
    /** The destination address (as understood by the server) to 
     * which this server will forward all incoming messages. */
    public static final String FWD_ADDR =
        "welredex.qa.forwardAddress";
    /** Whether the server is acting for a group. */
    public static final String IS_GRP =
        "welredex.qa.group";
    /** Member user of the server group; many instances of this property. */
    public static final String GRP_MEMBER_PREFIX =
        "welredex.qa.member.";
    /** Period in milliseconds between subsequent auto-evaluation of the rules. */
    public static final String AUTO_RULES_EVAL_PERIOD =
        "welredex.qa.server.autoRulesEvaluationPeriod";
    /** ID for QA server (used by clients when issuing commands to the server). */
    public static final String SERVER_ID =
        "welredex.qa.server.id";
    /** Password for QA server (used by clients when issuing commands to the server). */
    public static final String SERVER_PWD =
        "welredex.qa.server.password.e";
    /** Message that tells the server to delete all the rules. */
    public static final String SERVER_DELETE_RULES =
        "welredex.qa.server.deleteRules";
    /** Whether the system out stream should be closed. */
    public static final String CLOSE_SYSTEM_OUT =
        "welredex.qa.server.closeSystemOut";
    /** Log level for the server's messages. */
    public static final String SRV_LOG_LEVEL =
        "welredex.qa.server.logLevel";
    /** File containing the server properties. */
    public static final String SERV_PROPS_FILE =
        "welredex.qa.server.propertiesFile";
    /** File to which the console output should be redirected. */
    public static final String OUTPUT_FILE =
        "welredex.qa.server.outputFile";
    /** File containing the initial message cleanup rules. */
    public static final String CLEANUP_RULES_FILE =
        "welredex.qa.server.messageCleanupRulesFile";
    /** Date format for message scheduling, as accepted by SimpleDateFormat. */
    public static final String SCHED_DATE_FORMAT =
        "welredex.qa.server.scheduleDateFormat";
    /** Time format for message scheduling, as accepted by SimpleDateFormat. */
    public static final String SCHED_TIME_FORMAT =
        "welredex.qa.server.scheduleTimeFormat";
    /** Disables notifications; defaults to false. */
    public static final String DISABLE_NOTIFICATIONS =
        "welredex.qa.server.disableNotifications";

    /* Defaults. */
    public static final String AUTO_RULES_EVAL_PERIOD_DEFAULT = "60000";
    public static final String SERVER_ID_DEFAULT = "welredex.server";
    public static final String SERVER_PWD_DEFAULT = "QAnywhere";
    public static final String DELETE_CLIENT_DEFAULT = "welredex.server.deleteRules";
    public static final String DEFAULT_CLIENT_DEFAULT = "welredex.server.defaultClient";
    public static final String IS_GRP_DEFAULT = "N";
    public static final String SRV_LOG_LEVEL_DEFAULT = "2";
    public static final String CLOSE_SYSTEM_OUT_DEFAULT = "N";
    public static final String SCHED_DATE_FORMAT_DEFAULT = "yyyy-MM-dd";
    public static final String SCHED_TIME_FORMAT_DEFAULT = "HH:mm:ss";
    public static final String DISABLE_NOTIFICATIONS_DEFAULT = "false";

}
