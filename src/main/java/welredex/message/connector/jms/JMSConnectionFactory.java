package welredex.message.connector.jms;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;

/**
 * This is like a factory for making JMSConnection objects.  It takes a
 * TopicConnectionFactory and a QueueConnectionFactory and returns a
 * JMSConnection, which contains a QueueConnection, TopicConnection, or both.
 */
public class JMSConnectionFactory
{
	// may be null
	private QueueConnectionFactory
		qFactory;
		
	// may be null
	private TopicConnectionFactory
		tFactory;
		
	/**
	 * Constructor.  If both parameters are null, this is invalid.
	 *
	 * @param qFactory the QueueConnectionFactory
	 * @param tFactory the TopicConnectionFactory
	 */
	public JMSConnectionFactory(
		QueueConnectionFactory		qFactory,
		TopicConnectionFactory		tFactory)
	{
		if (qFactory == null && tFactory == null)
			throw new IllegalArgumentException(
				"You must specify at least one connection factory.");
			
		this.qFactory = qFactory;
		this.tFactory = tFactory;
	}
	
	/**
	 * Create a connection object using the no-argument create methods of the
	 * underlying QueueConnectionFactory and TopicConnectionFactory objects.
	 *
	 * @return a JMSConnection object containing the underlying QueueConnection
	 *			and/or TopicConnection objects
	 */
	public JMSConnection createConnection() throws JMSException
	{
		return createConnection(null, null, null, null);
	}
	
	/**
	 * Create a connection object using the specified parameters.
	 *
	 * @param qUser the user name for the QueueConnectionFactory
	 * @param qPw the password for the QueueConnectionFactory
	 * @param tUser the user name for the TopicConnectionFactory
	 * @param tPw the password for the TopicConnectionFactory
	 *
	 * @return a JMSConnection object containing the underlying QueueConnection
	 *			and/or TopicConnection objects
	 */
	public JMSConnection createConnection(
		String		qUser,
		String		qPw,
		String		tUser,
		String		tPw) throws JMSException
	{
		QueueConnection
			qConn = null;
		
		TopicConnection
			tConn = null;
			
		if (qFactory != null)
		{
			if (qUser == null || qUser.length() == 0)
				qConn = qFactory.createQueueConnection();
			else
				qConn = qFactory.createQueueConnection(qUser, qPw);
		}
		
		if (tFactory != null)
		{
			try
			{
				if (tUser == null || tUser.length() == 0)
					tConn = tFactory.createTopicConnection();
				else
					tConn = tFactory.createTopicConnection(tUser, tPw);
			}
			catch (JMSException e)
			{
				if (qConn != null)
				{
					try
					{
						qConn.close();
					}
					catch (JMSException ignored)
					{
					}
				}
				throw e;
			}
		}
				
		return new JMSConnection(qConn, tConn);
	}
}
