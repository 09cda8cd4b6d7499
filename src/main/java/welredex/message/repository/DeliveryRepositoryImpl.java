/*
 * Keeps one delivery row per message and recipient address, and a separate status-history table of
 * delivery beans for each message. `initialize` must run before any other call, because it sets up
 * both the inherited `dr` repository and `msgHistoryRepos`. `add` reports a vetoable change, then
 * updates the row for the message ID and address, then reports the change. `getByMessage` reads
 * only from the history table. `pause` and `resume` move delivery rows between syncstatus 4 and 0.
 */
package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.message.DeliveryBean;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.bean.BeanRepository;
import welredex.objrepos.dbbean.DBBeanRepository;
import welredex.objrepos.dbbean.PropertiesDBBean;

import java.util.Date;
import java.util.HashSet;

public class DeliveryRepositoryImpl extends BaseRepositoryImpl
    implements PropertiesDBBean, DeliveryRepository,
               RepositoryConfigProperties {

    /**
     * Reads the status-history table; set only in `initialize`, so it is null before that call.
     */
    private DBBeanRepository      msgHistoryRepos;
    /**
     * Properties left out of the history table mapping: target, client, receiverId and localTime,
     * all filled in by the static block.
     */
    private static final HashSet msgHistoryExcept;
    public void initialize(ExecutionEnvironment env)
        throws ObjectRepositoryInitializationException
    {
        String delivery_table = env.getProperties().getProperty("welredex.qa.db.repository.delivery", "ml_qa_delivery");
        // The delivery table is keyed on MSGID and ADDRESS. `beanClass` is already
        // `ServerDeliveryBean` here because field initializers run at construction, before
        // `initialize` can be called.
        super.initialize( delivery_table, "dr", beanClass, except, except, env, new String[]{"MSGID", "ADDRESS"});
        String hist_delivery_table = env.getProperties().getProperty("welredex.qa.db.repository.statusHistory", "ml_qa_status_history");
        // The history table uses a four-column key (MSGID, ADDRESS, STATUS, SYNCSTATUS), so one
        // address can have several rows for one message. The same exclusion set is passed for both
        // exclusion arguments.
        msgHistoryRepos=
            new DBBeanRepository(hist_delivery_table, "dr", ServerDeliveryBean.class, msgHistoryExcept, msgHistoryExcept,
        		env, new String[]{"MSGID", "ADDRESS", "STATUS", "SYNCSTATUS"});
    }
    private Class                 beanClass = ServerDeliveryBean.class;

    /**
     * Only "target" is kept out of the delivery table mapping, so client and receiverId stay
     * mapped there.
     */
    private static final HashSet except;

    /**
     * Fills both exclusion sets once, when the class loads.
     */
    static
    {
        except = new HashSet();
        except.add("target"); // non-db column
        msgHistoryExcept = new HashSet();
        msgHistoryExcept.add("target"); // non-db column
        msgHistoryExcept.add("client");
        msgHistoryExcept.add("receiverId");
	        msgHistoryExcept.add("localTime");
    }

    /**
     * Runs in three steps: veto check, row update, then notification. A veto is wrapped in
     * `ObjectRepositoryException` before any row is touched.
     */
    public void add(DeliveryBean bean) throws ObjectRepositoryException {
    	// Whenever we add a row, we set syncstatus to 0.
        BeanRepository.ChangeEvent ce = new BeanRepository.ChangeEvent( this, DELIVERY_ADD, bean);
        try {
          fireVetoableChange(ce);
        } catch (BeanRepository.ChangeVetoException e) {
          throw new ObjectRepositoryException(e);
        }
        // Update the delivery record for (msgid, address)
        dr.updateByCondition("msgid = ? and address = ?", new Object[] {bean.getMsgId(), bean.getAddress()},
        						new String[] {"client", "status", "syncstatus", "receiverid"},
        						new Object[] {bean.getClient(), new Integer(bean.getStatus()), new Integer(0), bean.getReceiverId()});
        // Listeners are told only after the update call returns without throwing.
        fireChange(ce);
    }

    /**
     * A null `msgid` returns every history row. Either way, rows are ordered by address, then
     * statustime, and -1 is passed as the limit.
     */
    public DeliveryBean[] getByMessage(String msgid) throws
        ObjectRepositoryException {
        Object[] all;
        if (msgid == null)
          all = msgHistoryRepos.getByCondition( null, null, new String[] {"address", "statustime"}, -1);
        else
          all = msgHistoryRepos.getByCondition( "msgid = ?", new Object[] {msgid}, new String[] {"address", "statustime"}, -1);
        // A null result from the history repository is passed on as null rather than as an empty
        // array.
        if (all == null)
          return null;
        DeliveryBean[] bns = new DeliveryBean[all.length];
        // Copies the `Object[]` into a typed array. Every element must be a `DeliveryBean`, or
        // `arraycopy` throws `ArrayStoreException`.
        System.arraycopy(all, 0, bns, 0, all.length);
        return bns;
    }

    /**
     * Pauses synchronization for the message.
     *
     * @param id The message's ID.
     * @exception ObjectRepositoryException if an error occurs.
     */
    public void pause(String id) throws ObjectRepositoryException {
      // Set syncstatus 4 on the message's delivery records whose syncstatus is not 1
      dr.updateByCondition("msgid = ? and syncstatus <> 1", new Object[] {id}, new String[] {"syncstatus"}, new Object[] {new Integer(4)});
    }

    /**
     * Resumes synchronization for the message.
     *
     * @param id The message's ID.
     * @exception ObjectRepositoryException if an error occurs.
     */
    public void resume(String id) throws ObjectRepositoryException {
    	// Reset paused (syncstatus 4) delivery records to syncstatus 0
      dr.updateByCondition("msgid = ? and syncstatus = 4", new Object[] {id}, new String[] {"syncstatus"}, new Object[] {new Integer(0)});
    }
    
    /**
     * Delivery bean that stores its local time in `serverTime`, so `getLocalTime` and
     * `setLocalTime` read and write that field.
     */
    public static class ServerDeliveryBean
    extends DeliveryBean
{
    private Date  serverTime;

    public ServerDeliveryBean()
    {
    }

    /**
     * Redirects the inherited local-time property to the server time field.
     */
    @Override
    public Date getLocalTime()
    {
        return getServerTime();
    }
    @Override
    public void setLocalTime( Date date)
    {
       setServerTime( date);
    }

    public Date getServerTime()
    {
        return serverTime;
    }
    public void setServerTime( Date serverTime)
    {
        this.serverTime = serverTime;
    }

}
}
