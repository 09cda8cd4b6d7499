/*
 * Declares a staging store for message beans: clearing entries by user or by originator, reading
 * them by condition or by id, and copying rows from a main message repository into staging for a
 * given user.
 */
package welredex.message.server;

import welredex.message.MessageBean;
import welredex.message.repository.MessageBeanRepository;
import welredex.objrepos.ObjectRepositoryException;

public interface MessageStagingRepository
{
  /**
   * Short identifier that the implementing bean passes to its superclass as the repository name.
   */
  public static final String name = "msr";

  public void clear(String user)
    throws ObjectRepositoryException;

  public void clearByOriginator(String origin)
    throws ObjectRepositoryException;

  public MessageBean[] getMessagesByCondition(String aCondition, Object[] aValues, String[] orderBy)
    throws ObjectRepositoryException;

  public MessageBean getMessage(String msgId)
    throws ObjectRepositoryException;

  public int addFromMessageRepositoryByCondition(String user, MessageBeanRepository mainRepository,
                                                 String aCondition, Object[] aValues)
    throws ObjectRepositoryException;

}
