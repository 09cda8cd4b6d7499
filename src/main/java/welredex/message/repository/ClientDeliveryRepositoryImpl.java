/*
 * Client-side delivery repository that writes delivery rows to one table and reads delivery
 * history from another. initialize sets up the delivery table through the base class, keyed by
 * message id, address and status. It also creates a separate history repository that adds sync
 * status to the key. add writes to the delivery table between a vetoable and a plain change event,
 * getByMessage reads from the history table, and pause and resume change sync status on delivery
 * rows.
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

/**
 * 	Concrete MobiLink client <code>BeanRepository</code> implementation 
 *  used for delivery repositories.
 */
public class ClientDeliveryRepositoryImpl extends BaseRepositoryImpl
									      implements PropertiesDBBean, DeliveryRepository, RepositoryConfigProperties {
	private DBBeanRepository msgHistoryRepos;

	private Class beanClass = ClientDeliveryBean.class;
	private static final HashSet except = new HashSet();
	private static final HashSet msgHistoryExcept = new HashSet();
	
	static {
		// The same set serves as both the read and the write exclusion for the delivery table.
		except.add("client");

		msgHistoryExcept.add("target");
		msgHistoryExcept.add("client");
		msgHistoryExcept.add("receiverId");
		msgHistoryExcept.add("localTime");
	}
	
	public void initialize(ExecutionEnvironment env) throws ObjectRepositoryInitializationException {
		super.initialize(
			env.getProperties().getProperty("welredex.qa.db.repository.delivery", "ml_qa_delivery"),
			"dr", beanClass, except, except, env, new String[] { "MSGID", "ADDRESS", "STATUS" });
			
		String tabname = env.getProperties().getProperty("welredex.qa.db.repository.statusHistory", "ml_qa_status_history");
			msgHistoryRepos =
				new DBBeanRepository(tabname,
									 "dr",
									 ClientDeliveryBean.class,
									 msgHistoryExcept,
									 msgHistoryExcept,
									 env,
									 new String[] { "MSGID", "ADDRESS", "STATUS", "SYNCSTATUS" });
	}
	
	
	// @override
	public void add(DeliveryBean bean) throws ObjectRepositoryException {
		// fire before-writing event
		BeanRepository.ChangeEvent evt = new BeanRepository.ChangeEvent(this, DELIVERY_ADD, bean);
		try {
			// A veto is rethrown as ObjectRepositoryException before anything is written; the same
			// event object is reused for the after-write notification.
			fireVetoableChange(evt);
		} catch (BeanRepository.ChangeVetoException ex) {
			throw new ObjectRepositoryException(ex);
		}

		dr.add(bean);
		
		// fire after-writing event
		fireChange(evt);
    }


	// @override  
    public DeliveryBean[] getByMessage(String msgid) throws ObjectRepositoryException {
    	Object[] ret;
		// A null msgid drops the condition, so every history row is returned, ordered by address
		// and then status.
		if (msgid == null)
			ret = msgHistoryRepos.getByCondition(null, null, new String[] { "address", "status" }, -1);
		else
			ret = msgHistoryRepos.getByCondition("msgid = ?", new Object[] { msgid }, new String[] { "address", "status" }, -1);

		if (ret == null)
			return null;
		// The store returns Object[], which cannot be cast to DeliveryBean[], so the elements are
		// copied into a typed array.
		DeliveryBean[] ret2 = new DeliveryBean[ret.length];
		System.arraycopy(ret, 0, ret2, 0, ret.length);
		return ret2;
    }


	// @override
    public void pause(String msgid) throws ObjectRepositoryException {
    	// Sets sync status 4 on the message's delivery rows except those at sync status 1.
    	dr.updateByCondition("msgid = ? and syncstatus <> 1", new Object[] { msgid }, new String[] { "syncstatus" }, new Object[] { new Integer(4) });
    }

	// @override
    public void resume(String msgid) throws ObjectRepositoryException {
    	// Only rows at sync status 4 go back to 0, so resume undoes pause without touching rows in
    	// any other sync state.
    	dr.updateByCondition("msgid = ? and syncstatus = 4", new Object[] { msgid }, new String[] { "syncstatus" }, new Object[] { new Integer(0) });
    }


	// Convenience JavaBean used for client delivery reporting
    public static class ClientDeliveryBean extends DeliveryBean {

        private Date clientTime;


		// @override DeliveryBean
        @Override
        public Date getLocalTime() {
			// localTime and clientTime share one field, so a value set through either name is read
			// back through both.
			return getClientTime();
        }


		// @override DeliveryBean
        @Override
        public void setLocalTime(Date c) {
        	setClientTime(c);
        }

    	
        /**
         *  Gets the client time.
         */
        public Date getClientTime() {
            return this.clientTime;
        }
        
        
        /**
         *  Sets the client time.
         */
        public void setClientTime(Date clientTime) {
            this.clientTime = clientTime;
        }
    }
}
