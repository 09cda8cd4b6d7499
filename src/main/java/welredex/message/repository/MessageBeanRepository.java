/*
 * Operations of a message store: add, copy from another repository, change state, receiver ID and
 * sync status, and query, count, check existence and delete by condition. Conditions are query
 * fragments whose `?` placeholders are bound in order from the paired values array, as the
 * delivery repository's calls show. It also declares lookup and reset of targeted clients.
 */
package welredex.message.repository;

import welredex.message.MessageBean;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

public interface MessageBeanRepository extends BeanRepository
{
   

    /**
     * Numeric codes that distinguish add, update and delete changes to messages.
     */
    static final int MSG_ADD=1;
    static final int MSG_UPDATE=2;
    static final int MSG_DELETE=3;
    
    void add(MessageBean bean)
        throws ObjectRepositoryException;

    void addFromRepository(MessageBeanRepository from,String msgId)
        throws ObjectRepositoryException;
    
    void updateState(MessageBean bean, int state)
        throws ObjectRepositoryException;

    /**
     * Returns an int count, unlike `updateState`, which targets a single bean.
     */
    int updateStateByCondition(String condition,Object[] conditionValues, int state)
        throws ObjectRepositoryException;

    void updateReceiverId(MessageBean bean, String receiverId)
        throws ObjectRepositoryException;
    /**
     * Two overloads bind the condition differently: one takes a parameter array, the other a
     * single int sync time.
     */
    public int updateSyncStatus( int withSyncStatus, String condition, Object[] params) throws ObjectRepositoryException;
    public int updateSyncStatus( int withSyncStatus, String condition, int syncTime) throws ObjectRepositoryException;

    /**
     * `properties` and `values` are parallel arrays, matched position by position.
     */
    public int updateByCondition(String condition, Object[] params, String[] properties, Object[] values) throws ObjectRepositoryException;


    void delete(String msgId)
        throws ObjectRepositoryException;
    
    void remove(MessageBean bean)
        throws ObjectRepositoryException;
    
    MessageBean get(String messageId)
        throws ObjectRepositoryException;
    
    void close()
        throws ObjectRepositoryException;

    /**
     * `orderBy` lists property names to sort by, and `limit` caps the number of results.
     */
    MessageBean[] getByCondition(String condition,
    		Object[] conditionValues, String[] orderBy, int limit)
        throws ObjectRepositoryException;
    
    MessageBean getFirstByCondition(String condition,
    		Object[] conditionValues, String[] orderBy)
        throws ObjectRepositoryException;

    /**
     * Returns distinct values of one property for rows matching the condition.
     */
    public Object[] getDistinctPropertyValuesByCondition(String pname,
                                                         String condition,
                                                         Object[] params,
                                                         String[] columnNames)
        throws ObjectRepositoryException;

    Object[] getTargettedClients(String msgId) throws ObjectRepositoryException;
    public void resetTargettedClients()
        throws ObjectRepositoryException;
    
    int countByCondition(String condition,
    		Object[] conditionValues)
        throws ObjectRepositoryException;

    boolean existsByCondition(String condition,
    		Object[] conditionValues)
        throws ObjectRepositoryException;

    /**
     * Returns an int count, whereas `delete` and `remove` return nothing.
     */
    int deleteByCondition(String condition, Object[] conditionValues)
    	throws ObjectRepositoryException;

}
