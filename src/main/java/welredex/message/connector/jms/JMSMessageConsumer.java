/*
 * Wraps a single JMS consumer, either a queue receiver or a topic subscriber, passing most calls
 * straight to it and branching on its type only where the queue and topic APIs differ. The
 * constructor rejects null, so every method can call the consumer without a check.
 */
package welredex.message.connector.jms;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.QueueReceiver;
import javax.jms.TopicSubscriber;

public class JMSMessageConsumer
{
	// may be a QueueReceiver or a TopicSubscriber
	private MessageConsumer 
		consumer;
			
	public JMSMessageConsumer(MessageConsumer consumer)
	{
		if (consumer == null)
			throw new IllegalArgumentException();
			
		this.consumer = consumer;
	}
	
	public void close() throws JMSException
	{
		consumer.close();
	}
	
	public Destination getDestination() throws JMSException
	{
		// Any consumer that is not a QueueReceiver is cast to TopicSubscriber, so any other
		// MessageConsumer type fails here with ClassCastException.
		if (consumer instanceof QueueReceiver)
			return ((QueueReceiver)consumer).getQueue();
		return ((TopicSubscriber)consumer).getTopic();
	}
	
	public MessageListener getMessageListener() throws JMSException
	{
		return consumer.getMessageListener();
	}
	
	public String getMessageSelector() throws JMSException
	{
		return consumer.getMessageSelector();
	}
	
	public boolean getNoLocal() throws JMSException
	{
		// Queue receivers have no no-local flag, so false is returned for them.
		if (consumer instanceof QueueReceiver)
			return false;
		return ((TopicSubscriber)consumer).getNoLocal();
	}
	
	public Message receive() throws JMSException
	{
		return consumer.receive();
	}
	
	public Message receive(long timeout) throws JMSException
	{
		return consumer.receive(timeout);
	}
	
	public Message receiveNoWait() throws JMSException
	{
		return consumer.receiveNoWait();
	}
	
	public void setMessageListener(MessageListener listener)
		throws JMSException
	{
		 consumer.setMessageListener(listener);
	}
}
