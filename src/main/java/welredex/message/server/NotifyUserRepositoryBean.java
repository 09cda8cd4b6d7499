/*
 * Keeps one row per user name in a notification table, each row carrying a random integer id.
 * initialize must run first, because it sets the table (property
 * welredex.qa.db.repository.notifyUser, default ml_qa_notifications), the name key column and the
 * logger that add and update write to. add inserts a new row, update gives matching rows a fresh
 * id, and contains checks for the key.
 */
package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.repository.BaseRepositoryImpl;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;

import java.util.Random;

public class NotifyUserRepositoryBean extends BaseRepositoryImpl
  implements NotifyUserRepository, RepositoryConfigProperties, MessageResources.Keys
{
  private Class beanClass = UserBean.class;
  /**
   * Source of the ids; nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so ids are never
   * negative.
   */
  private Random rnd = new Random();
  private Logger logger;

  public void initialize(ExecutionEnvironment env)
    throws ObjectRepositoryInitializationException
  {
    super.initialize(env.getProperties().getProperty("welredex.qa.db.repository.notifyUser", "ml_qa_notifications"),
                     name, beanClass, emptySet, emptySet, env, new String[]{"name"});
    logger = env.getLogger();
  }

  /**
   * The new id is logged with a plus-sign prefix only after the insert returns.
   */
  public void add(String userName) throws ObjectRepositoryException
  {
    UserBean bean = new UserBean();
    bean.setName(userName);
    bean.setUser_id(rnd.nextInt(Integer.MAX_VALUE));
    dr.add(bean);
    logger.debug(NOTIFICATION_FOR_USER.toString("+" + bean.getUser_id()));
  }

  /**
   * Rows are matched by name = ?; the debug line with a > prefix is written only when rc is
   * positive, and rc itself is returned to the caller.
   */
  public int update(String userName) throws ObjectRepositoryException
  {
    UserBean bean = new UserBean();
    bean.setName(userName);
    bean.setUser_id(rnd.nextInt(Integer.MAX_VALUE));
    int rc = dr.updateByCondition("name = ?", new Object[]{userName}, bean);
    if (rc > 0)
    {
      logger.debug(NOTIFICATION_FOR_USER.toString(">" + bean.getUser_id()));

    }
    return rc;
  }

  /**
   * Only ObjectNotInRepositoryException counts as absent; any other repository failure propagates
   * instead of returning false.
   */
  public boolean contains(String userName) throws ObjectRepositoryException
  {
    try
    {
      dr.get(userName);
    }
    catch (ObjectNotInRepositoryException e)
    {
      return false;
    }
    return true;
  }


  /**
   * Row bean keyed by name; equality needs both id and name to match, while hashCode uses id
   * alone, which stays consistent with equals.
   */
  public static class UserBean
  {
    private String name;
    private int id;

    public void setName(String name)
    {
      this.name = name;
    }

    public String getName()
    {
      return name;
    }

    public void setUser_id(int notification_id)
    {
      this.id = notification_id;
    }

    public int getUser_id()
    {
      return id;
    }

    public String toString()
    {
      return name;
    }

    public int hashCode()
    {
      return id;
    }

    public boolean equals(Object obj)
    {
      if (!(obj instanceof UserBean))
      {
        return false;
      }
      UserBean u = (UserBean)obj;
      return (u.id == id && u.name.equals(name));
    }
  }

}
