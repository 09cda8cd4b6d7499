package welredex.message.connector.jms;

import welredex.message.MessageResources;

import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

/**
 * This is a wrapper class around a TopicConnection and a QueueConnection.  It
 * allows the code to use JMS without necessarily finding out which model is
 * supported by the implementation provider.
 */
public class JMSConnection implements MessageResources.Keys
{
	// may be null
	private QueueConnection
		qConn;

	// may be null
	private TopicConnection
		tConn;
		
	/**
	 * Constructs the object.  If both parameters are null, throw an
	 * IllegalArgumentException.
	 *
	 * @param qConn the QueueConnection object
	 * @param tConn the TopicConnection object
	 */
	public JMSConnection(QueueConnection qConn, TopicConnection tConn)
	{
		if (qConn == null && tConn == null)
			throw new IllegalArgumentException(
				"You must specify at least one connection.");
		
		this.qConn = qConn;
		this.tConn = tConn;
	}
	
	/**
	 * Closes all connections: the QueueConnection first, followed by the
	 * TopicConnection.
	 *
	 * @exception JMSException
	 */
	public synchronized void close() throws JMSException
	{
		if (qConn != null)
			qConn.close();

		if (tConn != null)
			tConn.close();
	}
	
	/**
	 * Create a JMSSession object using the connections passed into the
	 * constructor.  If both connections were specified, create both session
	 * types.
	 *
	 * @exception JMSException if the JMS provider couldn't create the session,
	 *			or the destination type is not supported by this connection.
	 */
	public JMSSession createSession(
		boolean	transacted,
		int		acknowledgeMode,
		Destination dest) throws JMSException
	{
		QueueSession
			qSession = null;
			
		TopicSession
			tSession = null;
		
		if (qConn != null &&
			(dest instanceof Queue || dest == null))
		{
			qSession = qConn.createQueueSession(transacted, acknowledgeMode);
		}
		
		if (tConn != null &&
			(dest instanceof Topic || dest == null))
		{
			tSession = tConn.createTopicSession(transacted, acknowledgeMode);
		}
		
		if (qSession == null && tSession == null)
			throw new javax.jms.IllegalStateException(
				"This connection does not support that type of session.");
				
		return new JMSSession(qSession, tSession);
	}
	
	/*****************
	 * Wrapper methods
	 *****************/
	 
	public String getClientID() throws JMSException
	{
		if (tConn != null)
			return tConn.getClientID();
		else if (qConn != null)
			return qConn.getClientID();
		
		return null;
	}
	
	public ExceptionListener getExceptionListener() throws JMSException
	{
		if (qConn != null)
			return qConn.getExceptionListener();
		else if (tConn != null)
			return tConn.getExceptionListener();
			
		return null;
	}
	
	 /**
	  * Wrapper for setClientID().  The client id is set on the topic
	  * connection if there is one, otherwise on the queue connection.  A
	  * javax.jms.IllegalStateException, which occurs if the client id has
	  * already been set, is ignored.
	  */
	public void setClientID(String clientID) throws JMSException
	{
		try
		{
			if (tConn != null)
				tConn.setClientID(clientID);
			else if (qConn != null)
				qConn.setClientID(clientID);
		}
		catch(javax.jms.IllegalStateException ex)
		{
			// ignore; the client id has already been set
		}
	}
	
	public void setExceptionListener(ExceptionListener lsn)
		throws JMSException
	{
		if (qConn != null)
			qConn.setExceptionListener(lsn);
			
		if (tConn != null)
			tConn.setExceptionListener(lsn);
	}
	
	public void start() throws JMSException
	{
		if (tConn != null)
			tConn.start();
			
		if (qConn != null)
			qConn.start();
	}
	
	public void stop() throws JMSException
	{
		if (tConn != null)
			tConn.stop();
			
		if (qConn != null)
			qConn.stop();
	}
}
