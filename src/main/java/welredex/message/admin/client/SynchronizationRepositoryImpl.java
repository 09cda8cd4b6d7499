/*
 * Reads synchronization status records from a database table through the base repository and
 * returns the first one as a SynchronizationBean. initialize must run before get, because
 * initialize sets up the inherited dr reader that get queries.
 */
package welredex.message.admin.client;

import welredex.common.ExecutionEnvironment;
import welredex.message.repository.BaseRepositoryImpl;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.dbbean.PropertiesDBBean;

/**
 * Implementation of {@link SynchronizationRepository}
 */
public class SynchronizationRepositoryImpl extends BaseRepositoryImpl
        implements PropertiesDBBean, SynchronizationRepository,
        RepositoryConfigProperties {

    private Class beanClass = SynchronizationBean.class;

    public void initialize(ExecutionEnvironment env) 
    throws ObjectRepositoryInitializationException {
        super.initialize("ml_qa_user_group.ml_qaagent_sync_status",
            "sr", beanClass, emptySet, emptySet, env,
            new String[] {"ml_user"});
    }

    public SynchronizationBean get() throws ObjectRepositoryException {
        // Queries with all-null condition arguments and -1. If several records come back, only the
        // first is returned, and a null or empty result yields null.
        Object[] beans = dr.getByCondition(null, null, null, -1);
        return (beans == null || beans.length == 0)
            ? null
            : (SynchronizationBean) beans[0];
    }
}
