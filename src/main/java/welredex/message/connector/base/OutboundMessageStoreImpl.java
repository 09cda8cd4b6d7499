package welredex.message.connector.base;

import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.ConnectorClosedException;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.OutboundMessageStore;
import welredex.message.connector.SendingAgent;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;

import java.util.Properties;

/**
 * Implements a store that sends messages through a SendingAgent.
 */ 
public class OutboundMessageStoreImpl implements OutboundMessageStore
{
	private SendingAgent sendingAgent;
	private volatile boolean shutdown = false;
	private Object closeLock = new Object();

	public OutboundMessageStoreImpl(GatewayComponentFactory factory, Properties properties) throws GatewayInitializationException
	{
		sendingAgent = factory.createSendingAgent();
	}

	public synchronized StatusResult add(QAMessage msg) throws ConnectorClosedException
	{
		if (shutdown) 
		{
			throw new ConnectorClosedException();
		}

		try
		{
			sendingAgent.send(msg);
			return new StatusResult(StatusCodes.MESSAGE_SENT);
		}
		catch (StatusResult ex)
		{
			// Status results may be success or failure, so always return it, don't assume it's an error!
	    	return ex;
		}
		catch (QAMessageException ex)
		{
			return new StatusResult(StatusCodes.SERVICE_FAILURE);
		}
	}

	public void close()
	{
		// Guard against multiple calls with a lock.
		synchronized (closeLock)
		{
			if (shutdown) return;
			shutdown = true;
			sendingAgent.close();
			// Synchronization guarantees that there are no active or waiting calls when we return
			synchronized (this) {}
		}
	}
}
