/*
 * Answers questions about known users from a table named by a property, defaulting to ml_listening
 * and keyed by the name column. Membership is a key lookup whose absence is reported by exception,
 * while listing runs one filtered query and walks the resulting array of UserBean rows, returning
 * only their names.
 */
package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.message.repository.BaseRepositoryImpl;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;

import java.util.Iterator;

/**
 * Default implementation of the UserRepository interface.
 */
public class UserRepositoryBean extends BaseRepositoryImpl implements UserRepository, RepositoryConfigProperties
{
    /** The class to be persisted. */
    private Class beanClass = UserBean.class;

    /**
     * {@inheritDoc}
     */
    public void initialize(ExecutionEnvironment env)
        throws ObjectRepositoryInitializationException
    {
        // No read or write exceptions are given, and name is the only key column, which is what
        // lets contains look a user up by name alone.
        super.initialize(
        env.getProperties().getProperty("welredex.qa.db.repository.userAddress", "ml_listening"),
        name, beanClass,
        emptySet, emptySet,
        env,
        new String[]{"name"});
    }

    /**
     * {@inheritDoc}
     */
    public boolean contains(String user) throws ObjectRepositoryException
    {
        try
        {
            // UserRepository is keyed by only one field: name.
            dr.get(user);
            return true;
        }
        catch (ObjectNotInRepositoryException ignore)
        {
        }
        // Only a not-in-repository exception means false; any other repository error propagates to
        // the caller.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public Iterator iterator() throws ObjectRepositoryException
    {
        // Only rows with listening 'y' and source 'tracking' are returned; since _ matches any
        // single character in LIKE, 'ias_%' excludes every name starting with "ias" plus at least
        // one more character, such as "iasX".
        final Object[] objs = 
            dr.getByCondition(
            "listening = 'y' and source = 'tracking' and name not like 'ias_%'", null, null);
        // Iterates over the array fetched once above, so rows added or removed afterwards are not
        // seen by this iterator.
        return new Iterator() 
        {
            int index = 0;
            public boolean hasNext()
            {
                return index < objs.length;
            }

            public Object next()
            {
                // Each row is cast to UserBean and only its name string is returned.
                return ((UserBean)objs[index++]).getName();
            }

            /** Remove isn't supported. */
            public void remove()
            {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Bean class for persisting a UserRepository mapping user/repository
     * entry.
     */
    public static class UserBean
    {
        private String name;

        public void setName(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return this.name;
        }

        /**
         * Returns the bare name, so printing a bean shows just the user name.
         */
        public String toString()
        {
            return this.name;
        }
    }

}
