package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.common.util.FIFOQueue;
import welredex.message.MessageBean;
import welredex.message.MessageResources;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;

/* 
 * This repository is used for non-transacted messaging.  Acknowledging a
 * message or marking it unreceivable only updates its state.
 */
public class NonTransactedMessageRepositoryImpl extends MessageRepositoryImpl
	implements RepositoryConfigProperties, MessageResources.Keys {

	protected boolean lazyAckMode;
	
	/* ack support */
	private FIFOQueue unacked = new FIFOQueue();

	private int ackWidth = 20;
	private int ackCnt = 0;
	
	public NonTransactedMessageRepositoryImpl(ExecutionEnvironment env,
			MessageBeanRepository msgBeanRepos, boolean lazyAckMode)
			throws ObjectRepositoryInitializationException {
		super(env, msgBeanRepos);
		this.lazyAckMode = lazyAckMode;
	}

	public synchronized void add(MessageBean bean) throws ObjectRepositoryException {
		addMessage(bean);
	}
	
	/*
	 * get a queue message meeting the given condition which is intended for the
	 * given destination resource ensure no two readers at a time get the same
	 * message
	 */
	public synchronized MessageBean getAsQueue(String destinationName,
			String condition) throws ObjectRepositoryException {
		checkConnected();
		return getMessage("Q" + destinationName, condition);
	}

	/*
	 * set the message state to received
	 */
	public void acknowledge(MessageBean msgBean)
			throws ObjectRepositoryException {
		checkConnected();
		mustSetState(msgBean, STATUS_RECEIVED);

	}

	/*
	 * set the message state to unreceivable
	 */
	public void markUnreceivable(MessageBean msgBean)
			throws ObjectRepositoryException {
		checkConnected();
		mustSetState(msgBean, STATUS_UNRECEIVABLE);
	}

	/* set the message's state.  a message no longer in the repository is ignored */
	private void mustSetState(MessageBean msgBean, int state)
			throws ObjectRepositoryException {
		try {
			msgBeanRepos.updateState(msgBean, state);
		} catch (ObjectNotInRepositoryException e) {
		}
	}


} // class
