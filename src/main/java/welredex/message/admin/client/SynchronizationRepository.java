package welredex.message.admin.client;

import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

/**
 * Repository interface to retrieve synchronization system information.
 */
public interface SynchronizationRepository extends BeanRepository {
    public static final String name = "sr";

    /**
     * Retrieves synchronization system information
     * @return synchronization system information
     * @throws ObjectRepositoryException if something went wrong
     */
    SynchronizationBean get() throws ObjectRepositoryException;
}
