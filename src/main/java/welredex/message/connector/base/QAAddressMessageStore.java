/*
 * Stores each message by putting it into the repository at the one queue address given at
 * construction. Repository failures are logged and turned into a SERVICE_FAILURE status instead of
 * being thrown, and close has nothing to release.
 */
package welredex.message.connector.base;

import welredex.common.Logger;
import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.MessageStore;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qarepository.QANonTransactionalManagerRepository;

import java.util.Properties;

/**
 * Implements a MessageStore that adds messages to the queue address
 * given at construction.
 */ 
public class QAAddressMessageStore implements MessageStore
{
	protected QANonTransactionalManagerRepository msgRepos; 
	private QAAddress addr;
	private Logger logger;	

	public QAAddressMessageStore(GatewayComponentFactory factory, Properties properties, QAAddress addr) throws GatewayInitializationException
	{
		msgRepos = factory.createMessageRepository();
		logger = factory.getEnvironment().getLogger();
		this.addr = addr;
	}

	public StatusResult add(QAMessage msg)
	{
		try
		{
			// Success is reported as MESSAGE_DELIVERED, so callers check the returned status
			// rather than catching exceptions.
			msgRepos.putMessage(addr, msg);
	    	return new StatusResult(StatusCodes.MESSAGE_DELIVERED);
		}
		catch (QAMessageException ex)
		{
			logger.error(ex);
	    	return new StatusResult(StatusCodes.SERVICE_FAILURE);
		}		 
	}

	public void close()
	{
		// No-op
	}	
}
