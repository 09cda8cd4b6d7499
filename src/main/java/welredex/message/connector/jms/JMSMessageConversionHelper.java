package welredex.message.connector.jms;

import welredex.message.MessageProperties;
import welredex.message.MessageResources;
import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.GatewayHelper;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qa.QATextMessage;

import java.util.Enumeration;
import java.util.HashSet;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageFormatException;
import javax.jms.Queue;
import javax.jms.TextMessage;
import javax.jms.Topic;

/**
 * Utility class for JMS message conversion.
 */
public class JMSMessageConversionHelper
	implements StatusCodes, MessageResources.Keys, MessageProperties
{
	private static HashSet
		cloneExceptList = new HashSet();
		
	static
	{
		// addressing property
		cloneExceptList.add("ias_ToAddress");
		
		// JMS-reserved properties
		cloneExceptList.add("JMSType");
		cloneExceptList.add("JMSXUserID");
		cloneExceptList.add("JMSXAppID");
		cloneExceptList.add("JMSXDeliveryCount");
		cloneExceptList.add("JMSXProducerTXID");
		cloneExceptList.add("JMSXConsumerTXID");
		cloneExceptList.add("JMSXRcvTimestamp");
		cloneExceptList.add("JMSXState");
	}
	
	/**
	 * Sets the QA addressing of an inbound message.  The following is done:
	 *
	 * - To address is taken from the ias_ToAddress property.
	 * - If the JMS ReplyTo header names a destination, the ReplyTo address
	 *		gets the connector ID and that destination name, combined with the
	 *		ias_ReplyToAddress property if it is specified.
	 * - Otherwise the ReplyTo address is taken from the ias_ReplyToAddress
	 *		property if it is specified.
	 */
	public static void setMessageAddressing(
		Message			in,
		QAMessage		out,
		GatewayHelper	gwHelper)
		throws JMSException, QAMessageException, StatusResult
	{
		out.setAddress(QAAddress.unflatten(
			in.getStringProperty("ias_ToAddress")));
		
		QAAddress
			replyTo = QAAddress.unflatten(
				in.getStringProperty("ias_ReplyToAddress"));
			
		String
			strReply = getDestinationName(in.getJMSReplyTo());
			
		if (strReply != null)
		{
			if (replyTo != null)
			{
				QAAddress entry =
					new QAAddress(gwHelper.getConnectorId(),
						 new QAAddress(strReply, replyTo.toString()).
							 toString());
				out.setReplyToAddress(entry);
			}
			else
			{
				out.setReplyToAddress(
					new QAAddress(gwHelper.getConnectorId(),
						QAAddress.escape(strReply)));
			}
		}
		else
		{
			if (replyTo != null)
				out.setReplyToAddress(replyTo);
		}
	}
	
	/**
	 * Converts a QAMessage to a JMS Message.  This is an unconditional
	 * transformation.  Binary messages become BytesMessages and text messages
	 * become TextMessages.
	 *
	 * @param in the message to convert
	 * @param session the JMS session used to create the new JMS message
	 * @return the new JMS message
	 * @exception QAMessageException
	 * @exception JMSException
	 */
	public static Message toJMSMessage(
		QAMessage		in,
		JMSSession		session) throws QAMessageException, JMSException
	{
		Message
			out;

		if (in instanceof QABinaryMessage)
		{
			QABinaryMessage
				binary = (QABinaryMessage)in;
				
			BytesMessage
				bytes = session.createBytesMessage();
				
			byte[]
				buf = new byte[256];
				
			int
				read;
			
			while (true)
			{
				read = binary.readBytes(buf, 256);
				if (read == -1)
					break;
				
				bytes.writeBytes(buf, 0, read);
			}

			binary.reset();
			out = bytes;
		}
		else if (in instanceof QATextMessage)
		{
			TextMessage
				text = session.createTextMessage();
				
			text.setText(((QATextMessage)in).getText());
			out = text;
		}
		else
			out = session.createMessage();
            
        //set JMSPriority
        out.setJMSPriority(in.getPriority());            

		//set JMSExpiration
		out.setJMSExpiration(in.getExpiration());                

		// set the JMS correlation Id
		String
			inReply = in.getInReplyToID();
		if (inReply != null)
		{
			if (inReply.startsWith("JMS"))
			{
				out.setJMSCorrelationID(
					inReply.substring("JMS".length()));
			}
			else
				out.setJMSCorrelationID("ias_" + inReply);
		}

		// ias_MessageID
		String
			messageID = in.getMessageID();
        
		if (messageID != null)
		{
			out.setStringProperty("ias_MessageID", messageID);
		}

		// set the JMS type if it exists in the QA property bag
		String
			jmsType = in.getStringProperty("JMSType");
        
		if (jmsType != null)
			out.setJMSType(jmsType);

		// set all of the other properties
		Enumeration
		    propNames = in.getPropertyNames();
			
        while (propNames.hasMoreElements())
        {
			String prop = (String)propNames.nextElement();
			
			Object
				value = in.getObjectProperty(prop);
			
			// skip properties in the exception list
			if (cloneExceptList != null && cloneExceptList.contains(prop))
				continue;
				
			try
			{
                out.setObjectProperty(prop, value);
            }
			catch (MessageFormatException ex)
			{
				// If, for whatever reason, the property can't be set, throw an
				// exception.
				throw new QAMessageException(
					MSG_PROP_PROB.toString(prop, ex.getMessage()));
            }
			catch (IllegalArgumentException ex)
			{
				// If the property name is not accepted (for example, a.b.c),
				// throw an exception.  The same treatment is given for this as
				// for a MessageFormatException
				throw new QAMessageException(
					MSG_PROP_PROB.toString(prop, ex.getMessage()));
            }
		}

		return out;
	}

	/**
	 * Converts a JMS Message to a QAMessage.  This is an unconditional
	 * transformation.
	 *
	 * @param in the incoming message to convert
	 * @param factory which factory to use to create the new message
	 * @return the new message
	 * @exception QAMessageException
	 * @exception JMSException
	 */
	public static QAMessage fromJMSMessage(
		Message				in,
		QAMessageFactory	factory) throws QAMessageException, JMSException,
									StatusResult
	{
		QAMessage
			out;

		// convert the body
		if (in instanceof BytesMessage)
		{
			// handle BytesMessages
			BytesMessage
				bytes = (BytesMessage)in;

			out = factory.createBinaryMessage();
			
			byte[]
				buf = new byte[256];
				
			int
				read;
			
			while (true)
			{
				try
				{
					read = bytes.readBytes(buf, 256);
				
				}
				catch (NullPointerException e)
				{
					// treat a NullPointerException from the provider as the
					// end of the bytes message
					break;
				}
				
				if (read < 1)
					break;
				
				((QABinaryMessage)out).writeBytes(buf, 0, read);
			}
				
			((QABinaryMessage)out).reset();	
		}
		else if (in instanceof TextMessage)
		{
			// handle StringMessages
			out = factory.createTextMessage();
			((QATextMessage)out).setText(((TextMessage)in).getText());
		}
		else
		{
			// unsupported message type
			throw new StatusResult(StatusCodes.MALFORMED_MESSAGE, 
				JMS_UNSUPPORTED_JMS_TYPE.toLocalizable(in.getClass().getName()));
		}
        
        //set JMSPriority
        out.setPriority(in.getJMSPriority());            

		//set JMSExpiration
		out.setExpiration(in.getJMSExpiration());                

		// set the QA correlation Id
		String
			inCorrelation = in.getJMSCorrelationID();
		if (inCorrelation != null)
		{
			if (inCorrelation.startsWith("ias_"))
				out.setInReplyToID(inCorrelation.substring("ias_".length()));
			else
				out.setInReplyToID(inCorrelation);
		}

		// ias_MessageID
		String
			messageID = in.getJMSMessageID();
		if (messageID != null)
			out.setStringProperty("ias_MessageID", messageID);            

		// save the JMS type if it exists
		String
			jmsType = in.getJMSType();
        
		if (jmsType != null)
			out.setStringProperty("JMSType", jmsType);

		// set all of the other properties
		Enumeration
			propNames = in.getPropertyNames();
			
        while (propNames.hasMoreElements())
        {
			String prop = (String)propNames.nextElement();
			
			// ignore null or "." property names
			if (prop == null || prop.equals("."))
				continue;
				
			// skip properties in the exception list
			if (cloneExceptList != null && cloneExceptList.contains(prop))
				continue;
				
			out.setObjectProperty(prop, in.getObjectProperty(prop));
		}

		return out;
	}
	
	/**
	 * Returns the name associated with the specified destination: the queue
	 * name for a Queue, the topic name for a Topic, otherwise its string form.
	 *
	 * @param dest the destination object
	 * @return the name associated with the destination
	 */
	public static String getDestinationName(Destination dest)
		throws JMSException
	{
		String
			out;

		if (dest == null)
			out = null;
		else if (dest instanceof Queue)
			out = ((Queue)dest).getQueueName();
		else if (dest instanceof Topic)
			out = ((Topic)dest).getTopicName();
		else
			out = dest.toString();

		return out;
	}
}
