package welredex.message.repository;

import welredex.message.DeliveryBean;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

/**
 *	Acts as a repository of messaging delivery of <code>MessageBean</code>.
 *  <p>
 *  Implementation will store <code>MessageBean</code> information 
 *  into local/consolidated database tables.
 */
public interface DeliveryRepository extends BeanRepository {
	/**
	 *	Logical name used to identify this object repository.
	 */
	public final static String name = "dr";

	public final static int DELIVERY_ADD = 1;
	public final static int DELIVERY_UPDATE = 2;
	public final static int DELIVERY_DELETE = 3;

    /**
     * Adds a delivery status.
     * 
     * @param bean Delivery status to add.  <code>bean</code> cannot be <code>null</code>.

     * @throws ObjectRepositoryException
     */
	public abstract void add(DeliveryBean bean) throws ObjectRepositoryException;
	
	
	/**
	 *  Gets the delivery statuses of a message. If msgid is null, then retrieves all of them.
	 */
	public DeliveryBean[] getByMessage(String msgid) throws ObjectRepositoryException;
	
	
	/**
	 *  Pauses synchronization of the given message.
	 */
	public void pause(String msgid) throws ObjectRepositoryException;


	/**
	 *  Resumes synchronization of the given message.
	 */
	public void resume(String msgid) throws ObjectRepositoryException;
	
	
	/**
	 *  Closes underlying <code>ObjectRepository</code>.
	 */
	public void close() throws ObjectRepositoryException;
}
