/*
 * Stores message beans in three database tables through DBBeanRepository instances: writes go to a
 * body table and a delivery table, and reads come from a separate message repository. add gives
 * each message a sequence number, persisted as a property, and then inserts the body and delivery
 * rows in one transaction. State, receiver id and sync status updates touch delivery rows only,
 * and most use conditions that fail on a concurrent change. initialize must run before any other
 * call, because it builds the data source and all repositories. add, updateState and remove fire a
 * vetoable change event before writing and a change event after.
 */
package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.common.sql.MADataSource;
import welredex.message.MessageBean;
import welredex.message.MessageResources;
import welredex.message.connector.GatewayParameterNames;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.bean.BeanRepository;
import welredex.objrepos.dbbean.DBBeanRepository;
import welredex.objrepos.dbbean.PropertiesDBBean;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Properties;

public abstract class MessageBeanRepositoryBean extends BaseRepositoryImpl implements
  PropertiesDBBean,
  MessageBeanRepository,
  RepositoryConfigProperties,
  MessageResources.Keys, GatewayParameterNames {

  /**
   * Single-column name arrays, passed as the column list to updateByCondition or as key names to
   * the repositories.
   */
  protected static final String[] SYNC_STATUS_NAME_PARAM = new String[] { "syncstatus" };
  protected static final String[] MSGID_NAME_PARAM = new String[] { "msgid" };
  protected static final String[] CLIENT_NAME_PARAM = new String[] { "client" };
  protected static final String[] RCVR_ID_NAME_PARAM = new String[] { "receiverid" };

  /**
   * Serves only the read methods (get, getByCondition, getFirstByCondition,
   * getUnderlyingReadRepository); add, remove and delete write through msgBodyRepos and
   * deliveryRepos.
   */
  DBBeanRepository msgRepos;
  PropertyRepository gpropRepos;
  DBBeanRepository msgBodyRepos;
  DBBeanRepository deliveryRepos;
  DBBeanRepository targettedClientsRepos;
  MADataSource ds;
  ExecutionEnvironment env;
  /**
   * When true, targeted clients are read from the separate clients table instead of from distinct
   * delivery clients.
   */
  private boolean supportsNewClientsTempTable;

  /**
   * In-memory sequence counter guarded by lastSeqNoLock; -1 means it has not yet been loaded from
   * the property store.
   */
  int lastSeqNo = -1;
  Object lastSeqNoLock = new Object();
  String seqNoClient;

  /**
   * Property-name sets handed to the DBBeanRepository constructors in initRepositories; the body
   * set lists per-delivery fields such as status, address and client, while the delivery set lists
   * props and content.
   */
  private static final HashSet emptySet = new HashSet();
  protected static final HashSet msgReposExcept = new HashSet();
  private static final HashSet msgBodyReposExcept = new HashSet();
  private static final HashSet deliveryReposExcept = new HashSet();
  static {
    msgReposExcept.add("totalChunks");
    msgReposExcept.add("target");
    msgReposExcept.add("receiverid");
    msgBodyReposExcept.add("target");
    msgBodyReposExcept.add("address");
    msgBodyReposExcept.add("status");
    msgBodyReposExcept.add("statusTime");
    msgBodyReposExcept.add("client");
    msgBodyReposExcept.add("clientAddress");
    msgBodyReposExcept.add("totalChunks");
    msgBodyReposExcept.add("syncStatus");
    msgBodyReposExcept.add("receiverId");
    msgBodyReposExcept.add("seqNo");
    msgBodyReposExcept.add("originator");
    msgBodyReposExcept.add("priority");
    msgBodyReposExcept.add("expires");
    msgBodyReposExcept.add("kind");
    msgBodyReposExcept.add("contentSize");
    deliveryReposExcept.add("target");
    deliveryReposExcept.add("statusTime");
    deliveryReposExcept.add("props");
    deliveryReposExcept.add("content");
    deliveryReposExcept.add("totalChunks");
  }

  public MessageBeanRepositoryBean() {
  }

  public void initialize(ExecutionEnvironment env)
  throws ObjectRepositoryInitializationException {
    // Stored before anything else because initRepositories reads its properties from env.
    this.env = env;
    try {
      this.ds = MADataSource.createDataSource(env.getDataSource(), 0, -1, null);
    } catch (SQLException e) {
      throw new ObjectRepositoryInitializationException(e);
    }
    // Only the exact string "true" enables the temp table; "TRUE" or any other value leaves it
    // off.
    supportsNewClientsTempTable =
      env.getProperties()
       .getProperty("welredex.qa.db.supportsNewClientsTempTable", "false")
       .equals("true");
    initRepositories();
  }

  public void add(MessageBean obj) throws ObjectRepositoryException {

    // The veto check runs first, so a vetoed add consumes no sequence number and writes nothing.
    BeanRepository.ChangeEvent event =
      new BeanRepository.ChangeEvent(this, MSG_ADD, obj);
    try {
      fireVetoableChange(event);
    } catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }

    // The number is taken and persisted before the inserts, so it stays consumed even if the
    // transaction below rolls back.
    setSeqNo(obj);

    // transaction context passed as arg. since adding to two different tables
    try {
      // Both inserts share one context: it is closed with true when both succeed and with false
      // when either throws ObjectRepositoryException. A SQLException from opening or closing the
      // context is wrapped.
      Object ctxt = ds.createTransactionContext();
      try {
        msgBodyRepos.add(ctxt,obj);
        deliveryRepos.add(ctxt,obj);
        ds.closeTransactionContext(ctxt, true);
      } catch (ObjectRepositoryException e) {
          ds.closeTransactionContext(ctxt, false);
          throw e;
      }
    } catch (SQLException sqle) {
      throw new ObjectRepositoryException(sqle);
    }

    // Listeners are told only after the commit has gone through.
    fireChange(event);
  }

  // sets the new state on matching deliveries, using the originator as client and resetting the sync status
  public int updateStateByCondition(String condition, Object[] keyValues, int newState) throws ObjectRepositoryException {
    // The new state is sent as a string, for example 30 becomes "30", and the sync status is reset
    // to "0".
    return deliveryRepos.updateByCondition(
      condition,
      keyValues,
      new String[] {
        "client","status","syncstatus"
      },
      new String[] {
        "originator",""+newState,"0"
      });
  }

  public void updateState(MessageBean obj, int newState) throws ObjectRepositoryException {
    BeanRepository.ChangeEvent event =
      new BeanRepository.ChangeEvent(this, MSG_UPDATE, obj);
    try {
      fireVetoableChange(event);
    } catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }
    // The condition includes the bean's current status, so the update matches nothing if another
    // caller has already moved the delivery on. Zero rows raises a receive conflict. A null
    // originator is stored as the string "null". The bean's own status changes only after the row
    // update succeeds.
    if (deliveryRepos.updateByCondition(
      "msgid = ? and address = ? and status = ?",
      new Object[] { obj.getMsgId(), obj.getAddress(), new Integer(obj.getStatus()) },
      new String[] {
        "client", "status", "syncstatus", "receiverid"
      },
      new Object[] {
        obj.getOriginator() == null ? "null" : obj.getOriginator(),
        new Integer(newState),
        new Integer(0),
        obj.getReceiverId()
      }) < 1) {
      throw new ObjectNotInRepositoryException(MSG_RECEIVE_CONFLICT.toString(obj.getMsgId()));
    }
    obj.setStatus(newState);
    fireChange(event);
  }

  // sets the receiver id only if the stored one is still the bean's current one
  public void updateReceiverId(MessageBean obj, String receiverId)
  throws ObjectRepositoryException {
    StringBuffer where = new StringBuffer();
    Object[] conditionObjects;
    // A null receiver id needs "is null", because "receiverid = ?" bound to null never matches in
    // SQL.
    if (obj.getReceiverId()==null) {
      where.append("msgid = ? and status = ? and address = ? and receiverid is null");
      conditionObjects =
        new Object[] { obj.getMsgId(), new Integer(obj.getStatus()), obj.getAddress() };
    } else {
      where.append("msgid = ? and status = ? and address = ? and receiverid = ?");
      conditionObjects =
        new Object[] {
          obj.getMsgId(), new Integer(obj.getStatus()), obj.getAddress(), obj.getReceiverId() };
    }
    // Zero updated rows means the stored receiver id no longer equals the bean's, so the change is
    // refused and the bean keeps its old value.
    if (deliveryRepos.updateByCondition(
      where.toString(),
      conditionObjects,
      RCVR_ID_NAME_PARAM,
      new Object[] {
        receiverId
      }) < 1) {
      throw new ObjectNotInRepositoryException(MSG_RECEIVE_CONFLICT.toString(obj.getMsgId()));
    }
    obj.setReceiverId(receiverId);
  }

  public int updateSyncStatus(int syncStatus, String origClient, int origSyncStatus)
  throws ObjectRepositoryException {
    // The same parameters drive two updates split by status: status 20 and up counts as receipts,
    // below 10 as messages, and rows with status 10 to 19 are left alone. For example, 3 receipts
    // and 5 messages updated return 8.
    Object[] params = new Object[] { origClient, new Integer(origSyncStatus) };
    Object[] values = new Object[] { new Integer(syncStatus) };
    int rcpts = deliveryRepos.updateByCondition(
      "client = ? and syncstatus = ? and status >= 20",
      params, SYNC_STATUS_NAME_PARAM, values);
    int msgs = deliveryRepos.updateByCondition(
      "client = ? and syncstatus = ? and status < 10",
      params, SYNC_STATUS_NAME_PARAM, values);
    env.getLogger().info(
      RECEIPTS_SYNC_STAT_CHANGED.toString(Integer.toString(rcpts),Integer.toString(syncStatus)));
    env.getLogger().info(
      MSGS_SYNC_STAT_CHANGED.toString(Integer.toString(msgs),Integer.toString(syncStatus)));
    return rcpts + msgs;
  }

  public int updateSyncStatus(int syncStatus, String cond, Object[] params)
    throws ObjectRepositoryException {
    StringBuffer where = new StringBuffer();
    // A non-blank cond gets " and " appended before the status test. A null or blank cond leaves
    // just "status >= 20" and "status < 10", so params must then have no placeholders to fill.
    if (cond!=null && cond.trim().length() > 0) {
      where.append(cond);
      where.append(" and ");
    }
    Object[] values = new Object[] { new Integer(syncStatus) };
    int rcpts = deliveryRepos.updateByCondition(
      where.toString()+"status >= "+20,
      params, SYNC_STATUS_NAME_PARAM, values);
    int msgs = deliveryRepos.updateByCondition(
      where.toString()+"status < "+10,
      params, SYNC_STATUS_NAME_PARAM, values);
    env.getLogger().info(
      RECEIPTS_SYNC_STAT_CHANGED.toString(Integer.toString(rcpts),Integer.toString(syncStatus)));
    env.getLogger().info(
      MSGS_SYNC_STAT_CHANGED.toString(Integer.toString(msgs),Integer.toString(syncStatus)));
    return rcpts + msgs;
  }

  public void addFromRepository(MessageBeanRepository msgRepos, String msgid)
  throws ObjectRepositoryException {
    throw new UnsupportedOperationException();
  }

  public int updateByCondition(String cond, Object[] params, String[] names, Object[] values)
  throws ObjectRepositoryException {
    throw new UnsupportedOperationException();
  }

  public void delete(String msgid) throws ObjectRepositoryException {
    // Deletes only the body row by msgid and fires no events, unlike remove.
    msgBodyRepos.delete(msgid);
  }

  public void remove(MessageBean obj) throws ObjectRepositoryException {
    BeanRepository.ChangeEvent event =
      new BeanRepository.ChangeEvent(this, MSG_DELETE, obj);
    try {
      fireVetoableChange(event);
    } catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }
    msgBodyRepos.delete(obj.getMsgId());
    fireChange(event);
  }

  public MessageBean get(String msgid) throws ObjectRepositoryException {
    return (MessageBean)msgRepos.get(msgid);
  }

  public MessageBean[] getByCondition(String cond, Object[] values, String[] names, int max)
  throws ObjectRepositoryException {
    Object[] beans = msgRepos.getByCondition(cond, values, names, max);
    // The repository returns Object[], so the elements are copied into a typed array; a null
    // result passes through as null.
    if (beans == null) { return null; }
    MessageBean[] msgBeans = new MessageBean[beans.length];
    System.arraycopy(beans,0,msgBeans,0,beans.length);
    return msgBeans;
  }

  public Object[] getDistinctPropertyValuesByCondition(
    String propertyName, String cond, Object[] params, String[] names)
    throws ObjectRepositoryException {
    // Prefixing "distinct " to the column name makes the field query return each value once.
    return deliveryRepos.getFieldsByCondition("distinct "+propertyName, cond, params, names,-1);
  }

  public void resetTargettedClients() throws ObjectRepositoryException {
    // Without the temp table there is nothing to clear.
    if (!supportsNewClientsTempTable) return;
    // Called with no condition and no parameters.
    targettedClientsRepos.deleteByCondition(null,null);
  }

  public Object[] getTargettedClients(String originator) throws ObjectRepositoryException {
    // In the temp-table branch the originator argument is not used.
    if (supportsNewClientsTempTable) {
      return targettedClientsRepos.getFieldsByCondition("distinct client",null,null,null,-1);
    }
    return getDistinctPropertyValuesByCondition("client", "originator = ?", new Object[] { originator }, null);
  }

  public MessageBean getFirstByCondition(String cond, Object[] values, String[] names)
  throws ObjectRepositoryException {
    // Asks for at most one bean; an empty or null result yields null.
    Object[] beans = msgRepos.getByCondition(cond, values, names, 1);
    if (beans == null || beans.length == 0) { return null; }
    return (MessageBean)beans[0];
  }

  public int countByCondition(String cond, Object[] values)
  throws ObjectRepositoryException {
    return deliveryRepos.countByCondition(cond, values);
  }

  public boolean existsByCondition(String cond, Object[] values)
  throws ObjectRepositoryException {
    try {
      // Selects the constant 1 with a limit of one row, so no bean data is loaded. An
      // ObjectNotInRepositoryException from the query is treated as no match.
      Object[] results = deliveryRepos.getFieldsByCondition("1",cond,values,null,1);
      // invariant: there is at most one of these
      return (results != null && results.length == 1);
    } catch (ObjectNotInRepositoryException oe) {
      // Detect no results
      return false;
    }
  }

  public int deleteByCondition(String cond, Object[] values)
  throws ObjectRepositoryException {
    // Builds "msgid in (<select of msgid from the delivery table where cond>)", so values bind to
    // the placeholders in cond inside the subquery. Body rows are deleted for every msgid that has
    // a matching delivery row.
    StringBuffer buf = new StringBuffer();
    buf.append("msgid");
    buf.append(" in (");
    buf.append(deliveryRepos.getSchemaHelper()
          .getSelectColumnsByConditionStatement(MSGID_NAME_PARAM,cond,null,-1));
    buf.append(")");
    return msgBodyRepos.deleteByCondition(buf.toString(),values);
  }

  /**
   * The repositories are closed one after another, so an exception from one leaves those after it
   * unclosed.
   */
  public void close() throws ObjectRepositoryException {
    msgRepos.close();
    msgBodyRepos.close();
    deliveryRepos.close();
    targettedClientsRepos.close();
  }

  public DBBeanRepository getUnderlyingReadRepository() {
    return msgRepos;
  }

  protected void initRepositories() throws ObjectRepositoryInitializationException {
    String[] keyNames = MSGID_NAME_PARAM;
    Properties props = env.getProperties();
    // Table names come from configuration with defaults. The message and delivery repositories use
    // the table name for both the first and second arguments, while the body repository passes
    // "mbr" as its second argument.
    String msgReposClass = props.getProperty("welredex.qa.db.repository.message", "ml_qa_messages");
    msgRepos = new DBBeanRepository(
      msgReposClass, msgReposClass, MessageBean.class, msgReposExcept, emptySet, env, keyNames);
    String msgBodyReposClass =
      props.getProperty("welredex.qa.db.repository.messagebody", "ml_qa_repository");
    msgBodyRepos = new DBBeanRepository(
      msgBodyReposClass, "mbr", MessageBean.class,emptySet, msgBodyReposExcept, env, keyNames);
    String deliveryReposClass = props.getProperty("welredex.qa.db.repository.delivery", "ml_qa_delivery");
    deliveryRepos = new DBBeanRepository(
      deliveryReposClass, deliveryReposClass, MessageBean.class,emptySet, deliveryReposExcept, env, keyNames);
    // Fixed table name, keyed by the client column rather than msgid.
    targettedClientsRepos = new DBBeanRepository(
      "ml_qa_clients", "tc", TargettedClient.class, emptySet, emptySet, env, CLIENT_NAME_PARAM);

    ((PropertyRepositoryBean)(gpropRepos=new PropertyRepositoryBean())).initialize(env);
    seqNoClient = props.getProperty("welredex.connector.address", "##");
  }

  protected void setSeqNo(MessageBean message) throws ObjectRepositoryException {
    if (seqNoClient==null) return;
    // The lock keeps the read, increment and write of the counter as one step across threads. On
    // the first call the stored value is loaded: a missing or unparsable value becomes 0, so the
    // first message gets 1, and a stored "41" gives 42. The first write uses set, and later writes
    // use update.
    synchronized(lastSeqNoLock) {
      if (lastSeqNo==-1) {
        PropertyBean lastSeqNoProp =
          gpropRepos.getByName(seqNoClient,"welredex.qa.originatorSeqNo");
        if (lastSeqNoProp==null || lastSeqNoProp.getValue()==null) {
          lastSeqNo = 0;
        } else {
          try {
            lastSeqNo = Integer.parseInt(lastSeqNoProp.getValue());
          } catch (NumberFormatException nfe) {
            env.getLogger().warn(nfe);
            lastSeqNo = 0;
          }
        }
        gpropRepos.set(seqNoClient,"welredex.qa.originatorSeqNo", ""+(++lastSeqNo));
      } else {
        gpropRepos.update(seqNoClient,"welredex.qa.originatorSeqNo",""+(++lastSeqNo));
      }
      message.setSeqNo(lastSeqNo);
    }
  }

}
