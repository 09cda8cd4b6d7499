package welredex.objrepos.db;

import welredex.common.ExecutionEnvironment;
import welredex.objrepos.KeyedObjectRepository;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;

import java.sql.Connection;

/**
 * An Object Repository database implementation for a KeyedObjectRepository.
 * It has methods for updating, deleting, and retrieving objects using the keys used
 * in the construction of this repository.
 *
 */
public class KeyedObjectRepositoryDB extends ObjectRepositoryDB
                                     implements KeyedObjectRepository
{
    private String keys[];
    private String updateStmt;
    private String deleteStmt;
    private String getStmt;

    /**
     * Construct a new KeyedObjectRepositoryDB
     * @throws ObjectRepositoryInitializationException if initialization fails
     */
    public KeyedObjectRepositoryDB() throws ObjectRepositoryInitializationException
    {
    }
    /**
     * Initialize this repository. Must be called before any other method.
     * @param env the environment in which the repository will exist
     * @param helper helper class for the repository's SQL
     * @param sqlHelper helper class for executing SQL
     * @param keyNames the names of the fields used to uniquely identify each object in the repository
     * @throws ObjectRepositoryInitializationException if initialization fails
     */
    public void initialize(ExecutionEnvironment env,
                           SchemaHelper helper,
                           ObjectSQLHelper sqlHelper,
                           String keyNames[])
                throws ObjectRepositoryInitializationException
    {
        super.initialize(env, helper, sqlHelper);
        keys = convertCase(keyNames);
        updateStmt = helper.getUpdateByKeysStatement(keyNames);
        deleteStmt = helper.getDeleteByKeysStatement(keyNames);
        getStmt = helper.getSelectByKeysStatement(keyNames, null);
    }
    /**
     * Update an object in the repository to have a new value
     * @param keyValues the key values used to find the proper object to replace in the repository
     * @param value the object to place into the repository in place of the existing object
     * @throws ObjectRepositoryException if the update fails, synchronization fails, or no row was present
     *         to update
     */
    public void update(Object keyValues[], Object value)
                throws ObjectRepositoryException
    {
        if (update(keys, keyValues, value) == 0)
            throw new ObjectNotInRepositoryException(OBJ_KEY_NOT_FOUND.toString(keysToString(keys, keyValues)));
    }
    /**
     * Update a few object attributes in the repository to have new values
     * @param keyValues the key values used to find the proper object to replace in the repository
     * @param fieldNames the names of the fields to change
     * @param values the objects to place into the repository in place of the existing values
     * @throws ObjectRepositoryException if the update fails, synchronization fails, or no row was present
     *         to update
     */
    public void update(Object keyValues[],
                       String fieldNames[],
                       Object values[])
                throws ObjectRepositoryException
    {
        if (update(keys, keyValues, fieldNames, values) == 0)
            throw new ObjectNotInRepositoryException(OBJ_KEY_NOT_FOUND.toString(keysToString(keys, keyValues)));
    }
    /**
     * Delete an object from the repository
     * @param keyValues the key values used to find the proper object to delete from the repository
     * @throws ObjectRepositoryException if the delete fails, synchronization fails, or no row was present
     *         to delete
     */
    public void delete(Object keyValues[]) throws ObjectRepositoryException
    {
        if (delete(keys, keyValues) == 0)
            throw new ObjectNotInRepositoryException(OBJ_KEY_NOT_FOUND.toString(keysToString(keys, keyValues)));
    }
    /**
     * Retrieve an object from the repository
     * @param keyValues the key values used to find the proper object to get from the repository
     * @throws ObjectRepositoryException if the get fails or no row was present to get
     */
    public Object get(Object keyValues[]) throws ObjectRepositoryException
    {
        Object objs[] = get(keys, keyValues, null, 1);
        if ((objs == null) || (objs.length == 0))
            throw new ObjectNotInRepositoryException(OBJ_KEY_NOT_FOUND.toString(keysToString(keys, keyValues)));
        return objs[0];
    }
    /**
     * Update an object in the repository to have a new value
     * @param key the key value used to find the proper object to replace in the repository
     * @param value the object to place into the repository in place of the existing object
     * @throws ObjectRepositoryException if the update fails or synchronization fails
     */
    public void update(Object key, Object value) throws ObjectRepositoryException
    {
        update(keys, new Object[] { key }, value);
    }
    /**
     * Update a few object attributes in the repository to have new values
     * @param key the key value used to find the proper object to replace in the repository
     * @param fieldNames the names of the fields to change
     * @param values the objects to place into the repository in place of the existing values
     * @throws ObjectRepositoryException if the update fails or synchronization fails
     */
    public void update(Object key, String fieldNames[], Object values[])
                throws ObjectRepositoryException
    {
        update(keys, new Object[] { key }, fieldNames, values);
    }
    /**
     * Delete an object from the repository
     * @param key the key value used to find the proper object to delete from the repository
     * @throws ObjectRepositoryException if the delete fails or synchronization fails
     */
    public void delete(Object key) throws ObjectRepositoryException
    {
        delete(keys, new Object[] { key });
    }
    /**
     * Retrieve an object from the repository
     * @param key the key value used to find the proper object to get from the repository
     * @throws ObjectRepositoryException if the get fails or no row was present to get
     */
    public Object get(Object key) throws ObjectRepositoryException
    {
        Object objs[] = get(keys, new Object[] { key }, null);
        if ((objs == null) || (objs.length == 0))
            throw new ObjectNotInRepositoryException(OBJ_KEY_NOT_FOUND.toString(keysToString(keys, new Object[] { key })));
        return objs[0];
    }
    /**
     * @see welredex.objrepos.db.ObjectRepositoryDB#getSelectByKeysStatement(Connection, String[])
     */
    protected String getSelectByKeysStatement(Connection con, String keyNames[])
    {
        return getStmt;
    }
    /**
     * @see welredex.objrepos.db.ObjectRepositoryDB#getDeleteByKeysStatement(Connection, String[])
     */
    protected String getDeleteByKeysStatement(Connection con, String keyNames[])
    {
        return deleteStmt;
    }
    /**
     * @see welredex.objrepos.db.ObjectRepositoryDB#getUpdateByKeysStatement(Connection, String[])
     */
    protected String getUpdateByKeysStatement(Connection con, String keyNames[])
    {
        return updateStmt;
    }
}
