/*
 * Declares a store of user names for notifications, with calls to add, refresh, test and close.
 */
package welredex.message.server;

import welredex.objrepos.ObjectRepositoryException;

public interface NotifyUserRepository
{
  public static final String name = "nur";

  public void add(String userName)
    throws ObjectRepositoryException;

  public int update(String userName)
    throws ObjectRepositoryException;

  public boolean contains(String userName)
    throws ObjectRepositoryException;

  public void close()
    throws ObjectRepositoryException;
}
