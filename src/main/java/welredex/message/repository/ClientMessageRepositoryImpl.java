/*
 * Client-side message repository spread over three tables keyed by msgid: messages, message bodies
 * and deliveries, all mapped from MessageBean, plus a client property repository. Adding a message
 * also calls a stored procedure that triggers synchronization. State changes do not update the
 * messages table. Instead they copy matching message rows into the delivery table with the new
 * status and a sync status of 0. Sync status changes update delivery rows chosen by a subquery on
 * the messages table.
 */
package welredex.message.repository;

import welredex.message.MessageBean;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.bean.BeanRepository;
import welredex.objrepos.dbbean.DBBeanRepository;

import java.util.HashSet;
import java.util.Properties;

/**
 * 	Concrete MobiLink client <code>BeanRepository</code> implementation 
 *  used for message repositories.
 */
public class ClientMessageRepositoryImpl extends MessageBeanRepositoryBean implements ClientMessageRepository {
	private final static HashSet emptySet = new HashSet();
	
	/**
	 * Each exclusion set is paired with emptySet in its repository, so the listed properties are
	 * left out on one side of the mapping only.
	 */
	private static final HashSet msgReposExcept = new HashSet();
	private static final HashSet msgBodyReposExcept = new HashSet();
	private static final HashSet deliveryReposExcept = new HashSet();
	
	static {
		msgReposExcept.add("totalChunks");
		msgReposExcept.add("client");
		msgReposExcept.add("clientAddress");

		msgBodyReposExcept.add("target");
		msgBodyReposExcept.add("seqNo");
		msgBodyReposExcept.add("address");
		msgBodyReposExcept.add("status");
		msgBodyReposExcept.add("statusTime");
		msgBodyReposExcept.add("verbiage");
		msgBodyReposExcept.add("client");
		msgBodyReposExcept.add("totalChunks");
		msgBodyReposExcept.add("syncStatus");
		msgBodyReposExcept.add("receiverId");	
		msgBodyReposExcept.add("clientAddress");

		deliveryReposExcept.add("client");
		deliveryReposExcept.add("seqNo");
		deliveryReposExcept.add("statusTime");
		deliveryReposExcept.add("originator");
		deliveryReposExcept.add("priority");
		deliveryReposExcept.add("expires");
		deliveryReposExcept.add("props");
		deliveryReposExcept.add("kind");
		deliveryReposExcept.add("content");
		deliveryReposExcept.add("contentSize");
		deliveryReposExcept.add("totalChunks");
		deliveryReposExcept.add("clientAddress");
	}

	// @override ClientMessageRepository
	public void triggerSendReceive() throws ObjectRepositoryException {
		msgRepos.callProcedure("ml_qa_user_group.ml_qa_update_sync_status", new Object[] { new Integer(1) });
	}
	
	
	// @override BeanRepository
	@Override
	public void add(MessageBean msg) throws ObjectRepositoryException {
		super.add(msg);
		
		// Runs only after super.add returns normally; a failed add throws before synchronization
		// is triggered.
		triggerSendReceive();		
	}
	
	
	// @override MessageBeanRepositoryBean
	@Override
	protected void initRepositories() throws ObjectRepositoryInitializationException {
		final String[] keyCols = new String[] { "msgid" };
		final Properties props = env.getProperties();
		
		String tab = props.getProperty("welredex.qa.db.repository.message", "ml_qa_messages");
		String corr = props.getProperty("welredex.qa.db.repository.messageCorrName", "ml_qa_messages");
		// Only the messages table takes its correlation name from configuration; the body and
		// delivery tables use mbr and dr.
		msgRepos = new DBBeanRepository(tab,
										corr,
										MessageBean.class,
										msgReposExcept,
										emptySet,
										env,
										keyCols);

		tab = props.getProperty("welredex.qa.db.repository.messagebody", "ml_qa_repository");
		msgBodyRepos =
			new DBBeanRepository(tab,
								 "mbr",
								 MessageBean.class,
								 emptySet,
								 msgBodyReposExcept,
								 env,
								 keyCols);

		tab = props.getProperty("welredex.qa.db.repository.delivery", "ml_qa_delivery");
		deliveryRepos =
			new DBBeanRepository(tab,
								 "dr",
								 MessageBean.class,
								 emptySet,
								 deliveryReposExcept,
								 env,
								 keyCols);

		ClientPropertyRepositoryImpl cpr = new ClientPropertyRepositoryImpl();
		gpropRepos = cpr;
		cpr.initialize(env);
	}
	
	
	// @override
	@Override
	protected void setSeqNo(MessageBean msg) throws ObjectRepositoryException {
		// sequence number is not used by client implementation
	}
	

	/**
	 * Returns the number of delivery rows copied. Target columns are filled in order from the
	 * source expressions: client takes the message's originator, status takes newState as SQL text
	 * (newState 30 becomes 30), and syncstatus is always 0.
	 */
	@Override
	public int updateStateByCondition(String selectCondition, Object[] selectParams, final int newState) throws ObjectRepositoryException {
		// copy from msg repository all the msgs which qualify
		return deliveryRepos.addFromRepositoryByCondition(msgRepos,
		   	   new String[] { "msgid", "address", "client", "status", "syncstatus" },
              	new String[] { "msgid", "address", "originator", "" + newState, "0" },
		   	   selectCondition,
			   selectParams);
	}


	@Override
	public void updateState(MessageBean bean, final int newState) throws ObjectRepositoryException {
		// The vetoable event fires before the bean's client is touched, so a veto leaves the bean
		// unchanged.
		BeanRepository.ChangeEvent evt = new BeanRepository.ChangeEvent(this, MSG_UPDATE, bean);
		try {
			fireVetoableChange(evt);
		} catch (BeanRepository.ChangeVetoException ex) {
			throw new ObjectRepositoryException(ex);
		}
		
		// The client is swapped to the originator only for the copy. The finally block restores it
		// whether the copy succeeds, finds no row or throws.
		String oldClient = bean.getClient();
		bean.setClient(bean.getOriginator());

try {
		// Originator and receiver id are embedded as quoted literals, or as SQL null when absent.
		// A row is copied only if the message still has the bean's msgid, status and address, so a
		// message whose status has already moved on copies nothing.
		int ret = deliveryRepos.addFromRepositoryByCondition(msgRepos,
		   	   new String[] { "msgid", "address", "client", "status", "syncstatus", "receiverid" },
              	new String[] { "msgid", "address", bean.getOriginator() == null? "null" : toStringLiteral(bean.getOriginator()), "" + newState, "0", bean.getReceiverId() == null? "null" : toStringLiteral(bean.getReceiverId()) },
		   	   "msgid = ? and status = ? and address = ?",
			   new Object[] { bean.getMsgId(), new Integer(bean.getStatus()), bean.getAddress() });

		// no row was copied for this message in its current state
		if (ret < 1)	
			throw new ObjectNotInRepositoryException(MSG_RECEIVE_CONFLICT.toString(bean.getMsgId()));

		// The bean's status changes only after a row was copied, and the after-change event fires
		// only on that success path.
		bean.setStatus(newState);
} finally {
		bean.setClient(oldClient);
}
		
		fireChange(evt);
	}


	/**
	 * Renders a value as an SQL string literal, doubling embedded quotes.
	 */
	private static String toStringLiteral(Object value) {
		// Embedded single quotes are doubled, so a'b becomes 'a''b'. A null value would become the
		// quoted text null, which is why the callers check for null first.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}


	/**
	 * Updates the sync status of the deliveries of the messages matching the condition,
	 * separately for status >= 20 and status < 10.
	 */
	@Override
	public int updateSyncStatus(final int newStatus, String selectCondition, final Object[] selectParams)
		throws ObjectRepositoryException {
			Object[] syncStatusParam = new Object[] { new Integer(newStatus) };

			StringBuffer sb = new StringBuffer();
			
			// first, deliveries with status >= 20
			sb.append("msgid in (");
			// selectCondition is joined to the added clause with and, so it must be a non-empty
			// condition. The added clauses contain only constants, so selectParams fits both
			// statements unchanged.
			sb.append(msgRepos.getSchemaHelper().getSelectColumnsByConditionStatement(MSGID_NAME_PARAM, selectCondition + " and status >= " + MessageState.STATUS_FINAL, null, -1));
			sb.append(") and status >= 20");
			// Deliveries with a status from 10 through 19 are left unchanged by both passes.
			int ret = deliveryRepos.updateByCondition(sb.toString(), selectParams, SYNC_STATUS_NAME_PARAM, syncStatusParam);
			
			// clear the string buffer
			sb.delete(0, sb.length());
			
			// next, deliveries with status < 10
			sb.append("msgid in (");
			sb.append(msgRepos.getSchemaHelper().getSelectColumnsByConditionStatement(MSGID_NAME_PARAM, selectCondition + " and status < " + MessageState.STATUS_RECEIVING, null, -1));
			sb.append(") and status < 10");
			ret += deliveryRepos.updateByCondition(sb.toString(), selectParams, SYNC_STATUS_NAME_PARAM, syncStatusParam);

			return ret;
	}
	
	
	// @override
	@Override
	public Object[] getDistinctPropertyValuesByCondition(String prop, String condition, Object[] params, String[] orderBy)
		throws ObjectRepositoryException {
		// prop is prefixed with distinct and placed in the select list as raw SQL, so it must be a
		// valid column expression.
		return msgRepos.getFieldsByCondition("distinct " + prop, condition, params, orderBy, -1);
	}
	
	
	// @override	
	@Override
	public int countByCondition(String condition, Object[] params)
		throws ObjectRepositoryException {
		return msgRepos.countByCondition(condition, params);
	}
	
	
	// @override
	@Override
	public boolean existsByCondition(String condition, Object[] params)
		throws ObjectRepositoryException {
		try {
			// Selects the constant 1 with a limit of one row, so no columns are read; a not-found
			// exception from the store counts as no match.
			Object[] ret = msgRepos.getFieldsByCondition("1", condition, params, null, 1);
			return (ret != null && ret.length == 1);
		} catch (ObjectNotInRepositoryException ex) {
		}
		return false;
	}
}
