package welredex.message.repository;

import welredex.message.MessageBean;
import welredex.objrepos.ObjectRepositoryException;

public interface MessageRepository
{
    /* 
     * Retrieves the next queue message for the given client address matching
     * the given condition.
     */
    public MessageBean getAsQueue(String clientAddress, String condition)
	    throws ObjectRepositoryException;

    public void acknowledge(MessageBean bean)
	    throws ObjectRepositoryException;

    /* mark a message as unreceivable and write it to the database */
    public void markUnreceivable(MessageBean bean)
	    throws ObjectRepositoryException;


    public void add(MessageBean bean)
	    throws ObjectRepositoryException;

    /* update the state of the given message */
    public void updateState( MessageBean bean, int state ) throws ObjectRepositoryException;
    public void updateReceiverId( MessageBean bean, String clientAddress )
	    throws ObjectRepositoryException;

    /* closes the repository and any resources that are used exclusively by it */
    public void close() throws ObjectRepositoryException;

}
