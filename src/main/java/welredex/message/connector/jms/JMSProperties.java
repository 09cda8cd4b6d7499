package welredex.message.connector.jms;

/**
 * Properties specific to JMS.
 */
public interface JMSProperties
{
	
	/**
	 * Destination for dead messages
	 */
	static final String
		DEAD_MSG_ADDRESS = "xjms.deadMessageDestination";

	
	/**
	 * Default JNDI context.
	 */    
	static final String
		DEFAULT_CONTEXT = "xjms.jndi.defaultContext";

	/**
	 * Initial polling frequency (ms) for inbound message processor.
	 */
	static final String
		INITIAL_POLLING = "xjms.initialPollingFrequncy";

	/**
	 * Maximum polling frequency for inbound message processor.
	 */
	static final String
		MAX_POLLING= "xjms.maxPollingFrequency";
	
	/**
	 * Client ID for the receiving connection.
	 */
	static final String
		PARAM_JMS_CONN_CLIENT_ID = "xjms.receiveConnectionClientID";

	/**
	 * Password for the QueueConnectionFactory.
	 */
	static final String
		PARAM_JMS_QUEUE_CONN_PWD = "xjms.queueConnectionPassword.e";

	/**
	 * Username for the QueueConnectionFactory.
	 */
	static final String
		PARAM_JMS_QUEUE_CONN_UID = "xjms.queueConnectionAuthName";

	/**
	 * Name of the JMS Queue Connection Factory.
	 */
	static final String
		PARAM_JMS_QUEUE_FACTORY = "xjms.queueFactory";

	/**
	 * Client ID used for receiving.
	 */
	static final String
		PARAM_JMS_REPLY_CLIENT_ID = "xjms.receiveClientID";

	/**
	 * Name of the JMS destination from which the connector should 'receive' messages.
	 */
	static final String
		PARAM_JMS_REPLY_DEST = "xjms.receiveDestination";

	/**
	 * Password for the TopicConnectionFactory.
	 */
	static final String
		PARAM_JMS_TOPIC_CONN_PWD = "xjms.topicConnectionPassword.e";

	/**
	 * Username for the TopicConnectionFactory.
	 */
	static final String
		PARAM_JMS_TOPIC_CONN_UID = "xjms.topicConnectionAuthName";

	/**
	 * Name of the JMS Topic Connection Factory.
	 */
	static final String
		PARAM_JMS_TOPIC_FACTORY = "xjms.topicFactory";

	/**
	 * JNDI Factory class to look up the JNDI connection factories.
	 */    

	static final String
		PARAM_JNDI_FACTORY = "xjms.jndi.factory";


	/**
	 * Password to access the JNDI server.
	 */
	static final String
		PARAM_JNDI_PWD = "xjms.jndi.password.e";

	
	/**
	 * Username to access JNDI server.
	 */
	static final String
		PARAM_JNDI_UID = "xjms.jndi.authName";

	/**
	 * The URL (and port) to look up the JNDI connection factories.
	 */
	static final String
		PARAM_JNDI_URL = "xjms.jndi.url";
		    

	/**
	 * Default for INITIAL_POLLING.  Initial polling frequency of inbound
	 * message processors with no retry attempts.
	 */
	static final String
		INITIAL_POLLING_DEFAULT = "2000";

	/**
	 * Default for MAX_POLLING.  Maximum polling frequency in ms for an
	 * inbound message processor.
	 */
	static final String
		MAX_POLLING_DEFAULT = "60000";
	
	/**
	 * Default specification for the JNDI queue connection factory.
	 */
	static final String
		PARAM_JMS_QUEUE_FACTORY_DEFAULT = "javax.jms.QueueConnectionFactory";

	/**
	 * Default specification for the JNDI topic connection factory.
	 */
	static final String
		PARAM_JMS_TOPIC_FACTORY_DEFAULT = "javax.jms.TopicConnectionFactory";

	/**
	 * Default specification for the JNDI Factory class
	 */
	static final String
		PARAM_JNDI_FACTORY_DEFAULT = "com.sybase.jms.InitialContextFactory";

	/**
	 * Default specification for the JNDI URL.
	 */
	static final String
		PARAM_JNDI_URL_DEFAULT = "iiop://0:0";
	
}
