/*
 * Wraps a queue sender, a topic publisher, or both behind one producer API. Setters and close act
 * on each wrapper that is present. Getters and the sends without a destination use the queue
 * sender whenever it exists and fall back to the topic publisher otherwise. Sends with an explicit
 * destination pick the wrapper by the destination's type.
 */
package welredex.message.connector.jms;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.Topic;
import javax.jms.TopicPublisher;

public class JMSMessageProducer
{
	private QueueSender
		qSender = null;
	
	private TopicPublisher
		tPublisher = null;
		
	public JMSMessageProducer(QueueSender qSender, TopicPublisher tPublisher)
	{
		// At least one wrapper must be present, because the getters and the sends without a
		// destination call the topic publisher unchecked whenever there is no queue sender.
		if (qSender == null && tPublisher == null)
		{
			throw new IllegalArgumentException();
		}
		
		this.qSender = qSender;
		this.tPublisher = tPublisher;
	}
	
	public void close() throws JMSException
	{
		if (qSender != null)
			qSender.close();
			
		if (tPublisher != null)
			tPublisher.close();
	}
	
	/**
	 * With both wrappers present, the value comes from the queue sender alone, and it matches the
	 * publisher's only if every change went through the setters below.
	 */
	public int getDeliveryMode() throws JMSException
	{
		if (qSender != null)
			return qSender.getDeliveryMode();
		return tPublisher.getDeliveryMode();
	}
	
	public Destination getDestination() throws JMSException
	{
		if (qSender != null)
			return qSender.getQueue();
		return tPublisher.getTopic();
	}
	
	public boolean getDisableMessageID() throws JMSException
	{
		if (qSender != null)
			return qSender.getDisableMessageID();
		return tPublisher.getDisableMessageID();
	}
	
	public boolean getDisableMessageTimestamp() throws JMSException
	{
		if (qSender != null)
			return qSender.getDisableMessageTimestamp();
		return tPublisher.getDisableMessageTimestamp();
	}
	
	public int getPriority() throws JMSException
	{
		if (qSender != null)
			return qSender.getPriority();
		return tPublisher.getPriority();
	}
	
	public long getTimeToLive() throws JMSException
	{
		if (qSender != null)
			return qSender.getTimeToLive();
		return tPublisher.getTimeToLive();
	}
	
	public void send(Destination dest, Message msg) throws JMSException
	{
		// This is the preset error. If no branch below applies, for example a Queue destination
		// with no queue sender, or a null destination, this IllegalStateException is the one
		// thrown.
		JMSException
			ex = new javax.jms.IllegalStateException(
				"Unable to send to that type of destination.");
				
		boolean
			bSent = false;
			
		if (dest instanceof Queue && qSender != null)
		{
			try
			{
				qSender.send((Queue)dest, msg);
				bSent = true;
			}
			catch(JMSException e)
			{
				// Keep the provider's error so that it, and not the preset one, is rethrown when
				// nothing gets sent.
				ex = e;
			}
		}
		
		// The bSent check stops a second delivery when the destination is both a Queue and a Topic
		// and the queue send already worked.
		if (dest instanceof Topic && tPublisher != null && bSent == false)
		{
			try
			{
				tPublisher.publish((Topic)dest, msg);
				bSent = true;
			}
			catch(JMSException e)
			{
				ex = e;
			}
		}
		
		if (bSent == false)
			throw ex;
	}
	
	public void send(Destination dest, Message msg, int deliveryMode,
		int priority, long timeToLive) throws JMSException
	{
		// Uses the same selection and error rules as the two-argument send, and passes the
		// per-call delivery mode, priority and time to live through.
		JMSException
			ex = new javax.jms.IllegalStateException(
				"Unable to send to that type of destination.");
				
		boolean
			bSent = false;
			
		if (dest instanceof Queue && qSender != null)
		{
			try
			{
				qSender.send((Queue)dest, msg, deliveryMode, priority,
					timeToLive);
				bSent = true;
			}
			catch(JMSException e)
			{
				ex = e;
			}
		}
			
		if (dest instanceof Topic && tPublisher != null && bSent == false)
		{
			try
			{
				tPublisher.publish((Topic)dest, msg, deliveryMode,
					priority, timeToLive);
				bSent = true;
			}
			catch(JMSException e)
			{
				ex = e;
			}
		}
		
		if (bSent == false)
			throw ex;
	}
	
	/**
	 * When both wrappers exist, the message goes only to the queue sender's own destination.
	 */
	public void send(Message msg) throws JMSException
	{
		if (qSender != null)
			qSender.send(msg);
		else
			tPublisher.publish(msg);
	}
	
	
	public void send(Message msg, int deliveryMode, int priority,
		long timeToLive) throws JMSException
	{
		if (qSender != null)
			qSender.send(msg, deliveryMode, priority, timeToLive);
		else
			tPublisher.publish(msg, deliveryMode, priority, timeToLive);
	}
	
	/**
	 * Each wrapper present is updated, so getters that read the queue sender first still agree
	 * with the publisher.
	 */
	public void setDeliveryMode(int deliveryMode) throws JMSException
	{
		if (qSender != null)
			qSender.setDeliveryMode(deliveryMode);
			
		if (tPublisher != null)
			tPublisher.setDeliveryMode(deliveryMode);
	}
	
	public void setDisableMessageID(boolean disable) throws JMSException
	{
		if (qSender != null)
			qSender.setDisableMessageID(disable);
			
		if (tPublisher != null)
			tPublisher.setDisableMessageID(disable);
	}
	
	public void setDisableMessageTimestamp(boolean disable)
		throws JMSException
	{
		if (qSender != null)
			qSender.setDisableMessageTimestamp(disable);
			
		if (tPublisher != null)
			tPublisher.setDisableMessageTimestamp(disable);
	}
	
	public void setPriority(int priority) throws JMSException
	{
		if (qSender != null)
			qSender.setPriority(priority);
			
		if (tPublisher != null)
			tPublisher.setPriority(priority);
	}
	
	public void setTimeToLive(long timeToLive) throws JMSException
	{
		if (qSender != null)
			qSender.setTimeToLive(timeToLive);
			
		if (tPublisher != null)
			tPublisher.setTimeToLive(timeToLive);
	}
}
