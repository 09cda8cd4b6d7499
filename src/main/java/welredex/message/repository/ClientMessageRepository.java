package welredex.message.repository;

import welredex.objrepos.ObjectRepositoryException;

/**
 *	Acts as a repository of <code>MessageBeans</code> ready
 *  for sending/receiving.
 *  <p>
 *  Implementation will store <code>MessageBean</code> information 
 *  into local/consolidated database tables.
 */
public interface ClientMessageRepository extends MessageBeanRepository {
	/**
	 *  Triggers a message synchronization event.
	 */
	public void triggerSendReceive() throws ObjectRepositoryException;
}
