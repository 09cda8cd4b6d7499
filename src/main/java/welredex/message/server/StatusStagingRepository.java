package welredex.message.server;

import welredex.message.MessageBean;
import welredex.message.repository.MessageBeanRepository;
import welredex.objrepos.ObjectRepositoryException;

/**
 * The status staging repository temporarily holds message statuses,
 * grouped by user (mluser).
 */
public interface StatusStagingRepository
{
    public static final String name = "ssr";

    /**
     * Adds a status to the repository.
     *
     * @param msg the MessageBean whose status is to be added
     */
    public void addStatus(MessageBean msg) throws ObjectRepositoryException;

    /**
     * Add the statuses of the messages matching a condition from a
     * MessageBeanRepository.
     * 
     * @param user the user whose status should be added from the MessageBeanRepository.
     * @param mbr the MessageBeanRepository to retrieve statuses from.
     * @param cond the condition (used by the SQL statement WHERE clause) that
     * must be satisfied for a message's status to be retrieved.
     * @param args the arguments of the condition above.
     *
     * @return the number of statuses added.
     */
    public int addFromMessageRepositoryByCondition(
        String user, MessageBeanRepository mbr, String cond, Object[] args)
        throws ObjectRepositoryException;

    /**
     * Clears this repository. It's only the rows whose mluser field is the
     * provided one that are removed from this StatusStagingRepository.
     */
    public void clear(String user) throws ObjectRepositoryException;

    public void close() throws ObjectRepositoryException;

}
