/*
 * Runs an outbound connector as a state machine driven by one daemon background thread that
 * repeatedly pulls messages from the message repository without blocking, hands each to the
 * outbound store, then acknowledges, retries, backs off or kills it according to the returned
 * status. The public methods delegate to the object in currentState, which records the requested
 * state in nextState and wakes the background thread. finishStateChange then blocks the caller
 * until the background loop has copied nextState into currentState. initialize must be called
 * first, because it creates the components and starts the thread, and every other call in the
 * created state throws.
 */
package welredex.message.connector.base;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.StatusResult;
import welredex.message.connector.ConnectorClosedException;
import welredex.message.connector.ConnectorPropertiesHelper;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.connector.MessageStore;
import welredex.message.connector.OutboundGateway;
import welredex.message.connector.OutboundMessageStore;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qa.QAMessageHelper;
import welredex.message.qarepository.QANonTransactionalManagerRepository;
import welredex.message.repository.RepositoryConfigProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class OutboundGatewayImpl implements OutboundGateway, Runnable, GatewayParameterNames, MessageResources.Keys, RepositoryConfigProperties
{
	private String queueName;
	private OutboundMessageStore outboundStore;
    private QANonTransactionalManagerRepository msgRepos;
	private Logger logger;
	private int pollingInterval;
	private Thread backgroundThread;
	private Object backgroundLock = new Object(); // Make notifications atomic
	private int backoff = 1; // Backoff delay in seconds
	/**
	 * Counts runtime-exception failures per message ID; the first failure stores 0, so with a
	 * maximum of 2 the fourth failure gives up.
	 */
	private Map<String, Integer> runtimeErrorRetryMap = new HashMap<String, Integer>();
	/**
	 * Zero means runtime errors are retried without limit, the opposite of maxRetries, where zero
	 * means no retries.
	 */
	private int maxRuntimeErrorRetries;
	/**
	 * The default of -1 retries acknowledgements without limit; otherwise the ack is dropped once
	 * consecutive failures exceed this count.
	 */
	private int maxAckRetries;
	/**
	 * One counter shared across messages, since at most one ack is pending at a time; it is reset
	 * whenever an ack succeeds or is given up.
	 */
	private int ackRetries;
	/**
	 * Per-message send-retry counts, removed once the message has been handled or acknowledged.
	 */
	private Map<String, Integer> retryMap = new HashMap<String, Integer>();
	private int maxRetries; // retry count, if any
	private MessageStore deadMessageStore;
	private QAMessageFactory msgFactory;
	private GatewayComponentFactory gwFactory;

	/**
	 * One instance per state, so states are compared by identity in needToChangeState and in the
	 * run loop.
	 */
	private final State STATE_CREATED = new CreatedState();
	private final State STATE_STOPPED = new StoppedState();
	private final State STATE_STARTED = new StartedState();
	private final State STATE_SLEEPING = new SleepingState();
	private final State STATE_BACKOFF = new BackingOffState();
	private final State STATE_CLOSED = new ClosedState();

	/**
	 * Assigned only by the background loop in run; volatile so caller threads and state methods
	 * see the switch without holding backgroundLock.
	 */
	private volatile State currentState = STATE_CREATED;
	/**
	 * Requested state, set through goToState by caller threads or by the background thread itself;
	 * null until initialize sets it.
	 */
	private volatile State nextState;

	// The public methods should use this method
	private void goToState(State nextState)
	{
		// Only records the request; the switch takes effect when the background loop copies this
		// into currentState.
		this.nextState = nextState;
	}
	
	private boolean needToChangeState()
	{
		// True while a requested state has not yet been adopted by the background loop; the state
		// run methods poll this to know when to return.
		return nextState == currentState? false : true;  
	}
	
	private void finishStateChange()
	{
		// Waits on the monitor the background loop notifies after each switch, so the caller
		// returns only once currentState equals the requested state; for a no-op such as
		// notifySender while stopped the two are already equal and it returns at once.
		synchronized (backgroundLock)
		{
			while (currentState != nextState)
			{
				try
				{
					// Interrupts are swallowed and the condition is re-checked, so the caller
					// keeps waiting until the switch happens.
					backgroundLock.wait();
				}
				catch (InterruptedException ex)
				{
					// Do nothing
				}
			}
		}		
	}
	
	/**
	 * Synchronized on the gateway, so public calls run one at a time and at most one caller waits
	 * on backgroundLock, which matches the single notify in run.
	 */
	public synchronized void initialize(GatewayComponentFactory factory, Properties properties) throws GatewayInitializationException
	{
		this.gwFactory = factory;
		currentState.initialize(factory, properties);
		finishStateChange();
	}

	public synchronized void start()
	{
		currentState.start();
		finishStateChange();
	}

	public synchronized void stop()
	{
		currentState.stop();
		finishStateChange();
	}

	public synchronized void close()
	{
		currentState.close();
		finishStateChange();
	}

	public synchronized void notifySender()
	{
		currentState.notifySender();
		finishStateChange();
	}
	
	public void run()
	{
		try
		{
			// Main loop of background thread
			while (currentState != STATE_CLOSED)
			{
				currentState.run(); // The method will exit if CLOSED
							
				// Set the next state during a synchronized block
				synchronized (backgroundLock)
				{
					// The only place the state changes, after the current step has returned; the
					// notify releases the caller blocked in finishStateChange.
					currentState = nextState;
					backgroundLock.notify(); // Should be only one
				}
			}
		}
		catch (ThreadDeath e)
		{
			// Just exit thread
		}		
		catch (Throwable e) // Catch problems within the thread
		{
			// Any other failure ends the background thread after it is printed and logged.
			e.printStackTrace();
			logger.fatal(e);
		}
	}


	/**
	 * Each state object both answers the public operations and performs one background step
	 * through run, so swapping currentState selects the behaviour.
	 */
	private interface State extends OutboundGateway, Runnable
	{
	}
	
	private class CreatedState implements State
	{
		public void initialize(GatewayComponentFactory factory, Properties properties) throws GatewayInitializationException
		{
			// The address is required; without it initialize fails before any component is created
			// or the thread is started.
			queueName = properties.getProperty("welredex.connector.address");
			
			if (queueName == null)
			{
				throw new IllegalStateException("Gateway queue not specified");
			}
	
			msgRepos = factory.createMessageRepository();
			outboundStore = factory.createOutboundMessageStore();
			logger = factory.getEnvironment().getLogger();
			deadMessageStore = factory.createDeadMessageStore();
			msgFactory = factory.createMessageFactory();
			// The interval is in seconds, since SleepingState multiplies it by 1000; maxRetries
			// defaults to 0, which kills a message at its first retry status.
			pollingInterval = ConnectorPropertiesHelper.getInt(properties, "welredex.connector.pollingFrequency", "60");
			maxRetries = ConnectorPropertiesHelper.getInt(properties, "welredex.connector.outgoing.retry.max", "0");	// No retries by default
			maxAckRetries = ConnectorPropertiesHelper.getInt(properties, "welredex.qa.maxAckRetries", "-1");			
			maxRuntimeErrorRetries = ConnectorPropertiesHelper.getInt(properties, "welredex.connector.runtimeError.retry.max", "0");
			// Must be set before the thread starts, because the thread's first pass copies
			// nextState into currentState; once that happens, the caller's finishStateChange
			// returns with the gateway stopped.
			goToState(STATE_STOPPED);
			// The thread is named after the connector id, falling back to the address; as a daemon
			// it does not keep the JVM alive.
			backgroundThread = new Thread(OutboundGatewayImpl.this, "Connector " + properties.getProperty("welredex.connector.id", properties.getProperty("welredex.connector.address", "")));
			backgroundThread.setDaemon(true);
			backgroundThread.start();
		}
	
		public void start()
		{
			throw new IllegalStateException();
		}

		public void stop()
		{
			throw new IllegalStateException();
		}
	
		public void close()
		{
			throw new IllegalStateException();
		}
		
		public void notifySender()
		{
			throw new IllegalStateException();			
		}

		public void run()
		{
			// No-op
		}	
	}
	
	private class StoppedState implements State
	{
		public void initialize(GatewayComponentFactory factory, Properties properties)
		{
			throw new IllegalStateException();
		}

		/**
		 * Synchronized on this state object, so the notify wakes the background thread waiting in
		 * run below.
		 */
		public synchronized void start()
		{
			goToState(STATE_STARTED);
			notify();
		}
		
		public void stop()
		{
			throw new IllegalStateException();			
		}

		public synchronized void close()
		{
			goToState(STATE_CLOSED);
			outboundStore.close();
			notify();
		}	
		
		public void notifySender()
		{
			// No-op in this state
		}

		public synchronized void run()
		{
			// Sleep as long as the state is stopped. I.e. exit if state changes.
			while (!needToChangeState())
			{
				try
				{
					// Waits without a timeout; only start or close wakes it, and the loop
					// re-checks so a spurious wakeup keeps it stopped.
					wait();
				}
				catch (InterruptedException ex)
				{
					// Do nothing
				}
			}
		}
	}

	private class StartedState implements State
	{
		/**
		 * A delivered message whose acknowledgement has not yet succeeded; it is kept across
		 * backoff so the next started pass retries the ack before fetching another message.
		 */
		private QAMessage ackMsg;

		public void initialize(GatewayComponentFactory factory, Properties properties)
		{
			throw new IllegalStateException();
		}

		public void start()
		{
			throw new IllegalStateException();	
		}

		/**
		 * No notify is needed, because the started loop polls needToChangeState between messages
		 * and stops once the current message is handled.
		 */
		public synchronized void stop()
		{
			goToState(STATE_STOPPED);
		}

		public synchronized void close()
		{
			goToState(STATE_CLOSED);
			outboundStore.close();
		}

		public void notifySender()
		{
			// No-op
		}
		
		public void run()
		{
			// The local default used if the loop ends on its own; a request made through goToState
			// takes priority at the end.
			State nextState = STATE_SLEEPING;
			
			// Do as long as the state is started. I.e. exit if state changes.
			while (!needToChangeState())
			{
				// If there's an ack message to process, then try it first
				if (ackMsg != null && retryAck())
				{
					// The ack failed again and retries remain, so back off before fetching new
					// messages.
					nextState = STATE_BACKOFF;
					break;
				}

				QAMessage msg = null;
				StatusResult sendStatus = null;

				try
				{
					// Non-blocking call
					msg = msgRepos.getMessageNoWait();

					// No message available: reset backoff delay and sleep
					if (msg == null)
					{
						backoff = 1;
						nextState = STATE_SLEEPING;
						break;
					}

					String messageID;
					try
					{
						messageID = msg.getMessageID();
					}
					catch (QAMessageException ex)
					{
						// Without an ID the message cannot be tracked for retries, so back off and
						// fetch again later.
						logger.error(ex);
						nextState = STATE_BACKOFF;
						break;
					}
					long startTime = System.currentTimeMillis();
					try
					{
						logger.debug(DELIVERING_MSG, messageID, msg.getAddress());
						sendStatus = outboundStore.add(msg);
						boolean maxRetriesExceeded = isMaxRetriesExceeded(messageID); // Only check for retries once/message submit
						if (sendStatus.isRetry() && !maxRetriesExceeded) // Retry only if there are at least one retry
						{
							// The message is not acknowledged here; with maxRetries 2, retry
							// statuses on the first three submits back off and the fourth kills
							// it.
							logger.info(QUEUING_FOR_RETRY, messageID, sendStatus.toString());
							nextState = STATE_BACKOFF;
							break;
						}
						else if (sendStatus.isRetry() && maxRetriesExceeded) // No retries or too many retries
						{							
							logger.warn(TOO_MANY_RETRIES, messageID, sendStatus.toString());
							kill(msg, messageID, sendStatus);						
						}						
						else if (sendStatus.isError())
						{
							logger.warn(SEND_PROB, sendStatus.toString());
							kill(msg, messageID, sendStatus);
						}
						else
						{
							logger.debug(DELIVERED_MSG, messageID);
							// Held in ackMsg so that a failed acknowledgement can be retried;
							// retryAck returns true only when the ack failed and retries remain.
							ackMsg = msg;
							if (retryAck())
							{
								// Delivery succeeded, so the backoff and retry count are reset
								// here, because the break skips the reset after the try.
								backoff = 1;
								retryMap.remove(messageID);
								nextState = STATE_BACKOFF;
								break;
							}
						}							
					}
					catch (QAMessageException ex)
					{
						logger.warn(PROBLEM_PROCESSING_OUTBOUND_MESSAGE.toString(ex.getMessage()), ex);
						nextState = STATE_BACKOFF;
						break;					
					}
					catch (ConnectorClosedException ex)
					{
						// We're asked to stop, leave the loop so the state can change
						break;
					}
					catch (IllegalArgumentException ex)
					{
						// Treated as fatal: the factory is told, nextState becomes CLOSED and the
						// store is closed, so the check at the end of run keeps CLOSED instead of
						// the local choice.
						logger.fatal(CONNECTOR_OUTBOUND_RUNTIME_ERROR.toString(ex.getMessage()), ex);
						gwFactory.notifyGatewayError(OutboundGatewayImpl.this, ex);						
						goToState(STATE_CLOSED); // Mark connector as closed
						outboundStore.close();
						break;
					}
					catch (RuntimeException ex)
					{
						logger.error(CONNECTOR_OUTBOUND_RUNTIME_ERROR.toString(ex.getMessage()), ex);
						if (!isMaxRuntimeErrorRetriesExceeded(messageID))
						{
							logger.info(QUEUING_FOR_RETRY, messageID, ex.getMessage());
							nextState = STATE_BACKOFF;
							break;
						}
						else
						{
							logger.warn(SEND_PROB, ex.getMessage());
							try
							{
								// ConnectorClosedException from kill is caught here, because this
								// block lies outside the try that handles it above.
								kill(msg, messageID, ex);
							}
							catch (ConnectorClosedException ex1)
							{
								break;
							}					
						}
					}
					finally
					{
						long endTime = System.currentTimeMillis();
						logger.debug(CONNECTOR_OUTBOUND_PROCESS_TIME, "" + (endTime-startTime));
					}

					// Message handled: reset backoff delay and retry count, then look for the next one
					backoff = 1;
					retryMap.remove(messageID);
				}
				catch (QAMessageException ex)
				{
					// Fetching failed, so there is nothing to kill or acknowledge; back off and
					// try again.
					logger.warn(ex);
					nextState = STATE_BACKOFF;
					break; // No message to mark as received					
				}
			}

			// Set the next state during a synchronized block
			synchronized (this)
			{
				// Synchronized with this state's stop and close, so a request they made is never
				// overwritten by the loop's own choice.
				if (!needToChangeState())
				{
					goToState(nextState);
				}
			}
		}
		
		private boolean retryAck()
		{
			try
			{
				msgRepos.acknowledge(ackMsg);
				ackMsg = null;
				ackRetries = 0;
				return false;
			}
			catch (QAMessageException ex)
			{
				// Last retry? Give up
				if (isMaxAckRetriesExceeded())
				{
					// Giving up drops ackMsg without acknowledging it, and the loop goes on with
					// new messages.
					logger.error(OUTBOUND_ACK_FAILURE.toString(ex.getMessage()));
					ackMsg = null;
					ackRetries = 0;
					return false;
				}							
				// Otherwise, back off and retry ack
				logger.warn(OUTBOUND_ACK_PROBLEM.toString(ex.getMessage()), ex);
				return true;
			}
		}
	}
	
	private class SleepingState implements State
	{
		public void initialize(GatewayComponentFactory factory, Properties properties)
		{
			throw new IllegalStateException();
		}

		public void start()
		{
			throw new IllegalStateException();
		}

		public synchronized void stop()
		{
			goToState(STATE_STOPPED);
			notify();
		}

		public synchronized void close()
		{
			goToState(STATE_CLOSED);
			outboundStore.close();
			notify();
		}
		
		public synchronized void notifySender()
		{
			// Switch to the started state and wake up
			goToState(STATE_STARTED);
			notify();
		}

		public synchronized void run()
		{
			// Sleep as long as the state is sleeping. I.e. exit if state changes.
			if (!needToChangeState())
			{
				try
				{
					// Wait for notification or timeout
					wait(pollingInterval * 1000);
				}
				catch (InterruptedException ex)
				{
					// Do nothing
				}

				// A timeout with no pending request means it is time to poll again, so return to
				// started.
				if (!needToChangeState())
				{
					goToState(STATE_STARTED);
				}
			}
		}
	}

	private class BackingOffState implements State
	{
		public void initialize(GatewayComponentFactory factory, Properties properties)
		{
			throw new IllegalStateException();
		}

		public void start()
		{
			throw new IllegalStateException();
		}

		public synchronized void stop()
		{
			goToState(STATE_STOPPED);
			notify();
		}

		public synchronized void close()
		{
			goToState(STATE_CLOSED);
			outboundStore.close();
			notify();
		}
		
		public synchronized void notifySender()
		{
			// Switch to the started state and wake up
			goToState(STATE_STARTED);
			notify();
		}

		public synchronized void run()
		{
			// Sleep for backoff time as long as the state is backingOff. I.e. exit if state changes.
			if (!needToChangeState())
			{
				try
				{
					// Wait for notification or timeout
					wait(backoff * 1000);
				}
				catch (InterruptedException ex)
				{
					// Do nothing
				}

				// Increase backoff
				backoff <<= 2;
				// Backoff quadruples on each pass and is capped, giving waits of 1, 4 and 16
				// seconds, then 64 cut to 60, until an empty fetch or a handled message resets it
				// to 1.
				if (backoff > 60)
				{
					backoff = 60;
				}

				if (!needToChangeState())
				{
					goToState(STATE_STARTED);
				}
			}
		}
	}

	private class ClosedState implements State
	{
		public void initialize(GatewayComponentFactory factory, Properties properties)
		{
			throw new IllegalStateException();
		}

		public void start()
		{
			throw new IllegalStateException();
		}

		public void stop()
		{
			throw new IllegalStateException();
		}

		/**
		 * A repeated close is accepted and does nothing, unlike start and stop, which throw.
		 */
		public void close()
		{
			// No-op
		}
		
		public void notifySender()
		{
			// No-op
		}
		
		public void run()
		{
			// No-op
		}
	}

	private void kill(QAMessage msg, String messageID, Exception ex) throws ConnectorClosedException
	{
		// The factory is notified before the message is moved or marked.
		gwFactory.notifyMessageError(this, msg, true, ex);
		if (deadMessageStore != null) 
		{
			logger.info(KILLING_MSG, messageID);
			try
			{
				QAMessage msgClone = QAMessageHelper.cloneMessage(msg, msgFactory);
				// The original is marked unreceivable only when the dead store accepted the clone;
				// otherwise it is left unmarked.
				if (deadMessageStore.add(msgClone).isSuccess()) 
				{
					msgRepos.markUnreceivable(msg);
				}
			}
			catch (QAMessageException ex1)
			{
				logger.error(PROBLEM_PROCESSING_OUTBOUND_MESSAGE.toString(ex1.getMessage()), ex1);						
			}
		}
		else
		{
			try
			{
				msgRepos.markUnreceivable(msg);
			}
			catch (QAMessageException ex1)
			{				
				logger.error(PROBLEM_PROCESSING_OUTBOUND_MESSAGE.toString(ex1.getMessage()), ex1);						
			}
		}				
	}


	private boolean isMaxAckRetriesExceeded()
	{
		// Counts the failure first, so with maxAckRetries 2 the third consecutive failure returns
		// true, and -1 never returns true.
		ackRetries++;
		if (ackRetries > maxAckRetries && maxAckRetries != -1) return true;
		return false;		
	}

	private boolean isMaxRetriesExceeded(String messageID)
	{
		int messageRetryCount = 0;		
		// Every submit calls this, and the first call for an ID stores 0, so the count equals the
		// number of earlier submits of that message.
		if (retryMap.containsKey(messageID))
		{
			Integer theRetryCount = retryMap.get(messageID);
			messageRetryCount = theRetryCount.intValue() + 1;
		}
		// else messageRetryCount is 0, which means this is the first retry.
		retryMap.put(messageID, messageRetryCount);
		
		// Zero disables retries, so even the first retry status counts as exceeded.
		if (messageRetryCount > maxRetries || maxRetries == 0) return true;
		return false;
}

	private boolean isMaxRuntimeErrorRetriesExceeded(String messageID)
	{
		int messageRetryCount = 0;		
		if (runtimeErrorRetryMap.containsKey(messageID))
		{
			Integer theRetryCount = runtimeErrorRetryMap.get(messageID);
			messageRetryCount = theRetryCount.intValue() + 1;
		}
		// else messageRetryCount is 0, which means this is the first retry.
		runtimeErrorRetryMap.put(messageID, messageRetryCount);

		// Here zero means unlimited; with a maximum of 1, the first and second runtime errors are
		// retried and the third kills the message.
		if (messageRetryCount > maxRuntimeErrorRetries && maxRuntimeErrorRetries != 0) return true;
		return false;
	}

}
