package welredex.objrepos;

/**
 * Interface for object repositories with associated key values so beans are mapped one-to-one with their key and the repository can
 * be treated like a Map
 */
public interface KeyedObjectRepository extends ObjectRepository {

    //////// Update operations /////////
    /**
     * Saves all the properties of the object specified with the Object[] key array specified.
     * @param key The array of key values for the object we will be saving
     * @param obj The source of the object properties
     * @throws ObjectRepositoryException If we could not properly update or add the object to the repository
     */
    public void update(Object[] key, Object obj) throws ObjectRepositoryException;

    /**
     * Saves the specified properties of the object specified with the Object[] key array specified.
     * @param key The array of key values for the object we will be saving
     * @param obj The source of the object properties
     * @param props properties to persist
     * @throws ObjectRepositoryException If we could not properly update or add the object to the repository
     */
    public void update(Object[] key, String[] props, Object[] obj) throws ObjectRepositoryException;

    ////////// Delete operations //////////
    /**
     * Use this methos to delete the object identified by the key
     * @param key The array of key values for the object we will be deleting
     * @throws ObjectRepositoryException If we could not properly delete the object
     */
    public void delete(Object[] key) throws ObjectRepositoryException;


    ///////// Miscellaneous operations //////////
    /**
     * This is what we use to get the object identified by the specified key
     * @param key The key for the object we want to retrieve
     * @return The object with the specified key,or null if it was not found
     * @throws ObjectRepositoryException Usual error syndrome
     */
    public Object get(Object[] key) throws ObjectRepositoryException;


    ////////// Single Key Update operations /////////
    /**
     * Saves all the properties of the object specified with the key specified.
     * @param key The key value for the object we will be saving
     * @param obj The source of the object properties
     * @throws ObjectRepositoryException If we could not properly update or add the object to the repository
     */
    public void update(Object key, Object obj) throws ObjectRepositoryException;

    /**
     * Saves the specified properties of the object specified with the key specified.
     * @param key The key value for the object we will be saving
     * @param obj The source of the object properties
     * @param props The properties to persist
     * @throws ObjectRepositoryException If we could not properly update or add the object to the repository
     */
    public void update(Object key, String[] props, Object[] obj) throws ObjectRepositoryException;


    //////////////// Single key Delete operations //////////////////
    /**
     * Use this methos to delete the object identified by the key
     * @param key The key value for the object we will be deleting
     * @throws ObjectRepositoryException If we could not properly delete the object
     */
    public void delete(Object key) throws ObjectRepositoryException;


    ////////////////// Single key Miscellaneous operations ///////////////////
    /**
     * This is what we use to get the object identified by the specified key
     * @param key The key for the object we want to retrieve
     * @return The object with the specified key,or null if it was not found
     * @throws ObjectRepositoryException Usual error syndrome
     */
    public Object get(Object key) throws ObjectRepositoryException;

} // End of KeyedObjectRepository
