package welredex.objrepos;

/**
 * This is the interface for a repository of objects -- the set of objects may be persisted in
 * some fashion. It can do persistence on one object at a time or on groups of objects at a time.
 */
public interface ObjectRepository {

    // Standard adds
    /**
     * Saves the object, with the key determined by the object repository.
     * @param obj The object to save
     * @throws ObjectRepositoryException If the object could not be added
     */
    public void add(Object obj) throws ObjectRepositoryException;

    /**
     * We may pass in the object as well and if the key does not exist in the repository, the object will be inserted
     * @param key They key to put it under
     * @param obj The object to add to the repository
     * @throws ObjectRepositoryException If the key exists already or you cannot add it
     */
    public void add(Object key, Object obj) throws ObjectRepositoryException;


    /**
     * Use this method to call repository specific stored functions or procedures requiring complex filters.
     * @param func Name of the stored function
     * @param args Arguments of the stored function
     * @return Whatever the stored function is declared to return
     * @throws ObjectRepositoryException is a wrapper for other exceptions related to calling the method
     */
    public Object callFunction(String func, Object[] args) throws ObjectRepositoryException;

    /**
     * Use this methos to call repository specific stored procedures
     * @param proc Name of the procedure
     * @param args Arguments of the stored procedure
     * @throws ObjectRepositoryException is a wrapper for other exceptions related to calling the method
     */
    public void callProcedure(String proc, Object[] args) throws ObjectRepositoryException;


    // Adds from another source
    /**
     * Adds using the fields specified between the beans of LHS, RHS and the key values
     * @param src The source of the data
     * @param fields The fields to copy
     * @param key The key to put it under
     * @throws ObjectRepositoryException The usual error handling for the repository exception
     */
    public void addFromRepository(ObjectRepository src, String[] fields, Object[] key) throws ObjectRepositoryException;

    /**
     * Copies all matching entries from the specified source repository.
     * @param src The source of the entries we will be using, which is a different ObjectRepository
     * @param lhs The property names of the objects that will be used for the copy
     * @param rhs The property names of the source
     * @param condition The condtion that will filter which beans are copied
     * @param args Arguments associated with the condition
     * @return Number of entries copied
     * @throws ObjectRepositoryException Wrapper for all exceptions related to copying
     */
    public int addFromRepositoryByCondition(ObjectRepository src, String[] lhs, String[] rhs, String condition, Object[] args) throws ObjectRepositoryException;


    // Deletes
    /**
     * Deletes the beans from the repository that match the condition and the arguments passed in
     * @param condition Condition for the deleted objects
     * @param args args in condition
     * @return the number of beans deleted
     * @throws ObjectRepositoryException usual suspects
     */
    public int deleteByCondition(String condition, Object[] args) throws ObjectRepositoryException;


    // Updates
    /**
     * Method updates all entries in the repository that matches the condition and arguments to the values of the object passed in
     * @param condition The condition to filter the repository
     * @param args Arguments to use when filtering
     * @param newVals The new values to set
     * @return The number updated
     * @throws ObjectRepositoryException wrapper for other exceptions
     */
    public int updateByCondition(String condition, Object[] args, Object newVals) throws ObjectRepositoryException;


    /**
     * Method updates all entries in the repository that matches the condition and arguments to the values passed in
     * @param condition The condition to filter the repository
     * @param args Arguments to use when filtering
     * @param props The properties of the object to persist
     * @param vals Values to modify the object
     * @return The number updated
     * @throws ObjectRepositoryException wrapper for other exceptions
     */
    public int updateByCondition(String condition, Object[] args, String[] props, Object[] vals) throws ObjectRepositoryException;


    // Getters
    /**
     * Gets all the values of the properties as identified by the array of Strings that are accessor methods.
     * @param condition The condition tested on all values of T
     * @param args To ground the untyped parameters in the condition
     * @param fields the namees of the accessor methods for the extent of T
     * @return An array of the values that satisfy the condition, plus the fields
     * @throws ObjectRepositoryException wrapper for other exceptions
     */
    public Object[] getByCondition(String condition, Object[] args, String[] fields) throws ObjectRepositoryException;


    /**
     * Gets all the values of the properties as identified by the array of Strings that are accessor methods, up to the maximum
     * number specified.
     * @param condition The condition tested on all values of T
     * @param args To ground the untyped parameters in the condition
     * @param fields the namees of the accessor methods for the extent of T
     * @param maxRows The max number of results that you want returned
     * @return An array of the values that satisfy the condition, plus the fields
     * @throws ObjectRepositoryException wrapper for other exceptions
     */
    public Object[] getByCondition(String condition, Object[] args, String[] fields, int maxRows) throws ObjectRepositoryException;

    /**
     * Gets individual fields from objects identified by condition and arguments.
     * @param projection Comma separated list of field names to return with each objects identified by the condition and arguments.
     * @param condition Condition tested on all values of T
     * @param args arguments to ground the untyped parameters in the condition
     * @param order to sort the results with
     * @param maxRows limit the number of results returned
     * @throws ObjectRepositoryException is a wrapper for other exceptions related to getting
     * @return the results
     */
    public Object[] getFieldsByCondition(String projection, String condition, Object[] args,
                                         String[] order, int maxRows) throws ObjectRepositoryException;


    // Aggregates
    /**
     * Counts the instances in the repository that satisfy the condition.
     * @param condition The condition context to test
     * @param args The arguments independent in the condition context
     * @return the number of instances in the repository that satisfy the condition context with the arguments
     * @throws ObjectRepositoryException Wrapping exception for any other exception related to counting
     */
    public int countByCondition(String condition, Object[] args) throws ObjectRepositoryException;


    // Updates
    /**
     * Updates the object in the object repository with the specified composite parts of the key values
     * @param fields The fields to use in the key
     * @param key The array of key values that uniquely identify the object we will be updating
     * @param obj The object that we will be using to populate the properties inside of the repository
     * @return The number of rows that we has been modified
     * @throws ObjectRepositoryException If we could not properly update the object
     */
    public int update(String[] fields, Object[] key, Object obj) throws ObjectRepositoryException;

    /**
     * Updates the object in the object repository with the specified composite parts of the key values
     * @param fields The fields to use in the key
     * @param key The array of key values that uniquely identify the object we will be updating
     * @param props The properties to persist
     * @param vals The values of the properties
     * @return The number of rows that we has been modified
     * @throws ObjectRepositoryException If we could not properly update the object
     */
    public int update(String[] fields, Object[] key, String props[], Object vals[]) throws ObjectRepositoryException;


    /**
     * Deletes the objects that match the key fields and values, returning the number deleted
     */
    public int delete(String[] fields, Object[] key) throws ObjectRepositoryException;


    // Getters
    /**
     * This method is used to get objects by the key.
     * @param fields The fields to use in the key
     * @param key The unique key that we wil use to identify this object
     * @param getFn the functions returning data items from stored objects
     * @return The objects selected by the key fields
     * @throws ObjectRepositoryException If we failed to get anything for some reason.
     */
    public Object[] get(String[] fields, Object[] key, String[] getFn) throws ObjectRepositoryException;

    /**
     * This method is used to get objects by the key, up to the maximum number specified.
     * @param fields The fields to use in the key
     * @param key The unique key that we wil use to identify this object
     * @param getFn the functions returning data items from stored objects
     * @param maxrows The max number of results that you want returned
     * @return The objects selected by the key fields
     * @throws ObjectRepositoryException If we failed to get anything for some reason.
     */
    public Object[] get(String[] fields, Object[] key, String[] getFn, int maxrows) throws ObjectRepositoryException;


    /**
     * Returns the number of objects of the type specified that match the key fields and values
     * @param fields The fields to use in the key
     * @param key The key values
     * @return The count
     * @throws ObjectRepositoryException If we had a problem counting the keys
     */
    public int count(String []fields, Object []key) throws ObjectRepositoryException;


    public void close() throws ObjectRepositoryException;

} // End of ObjectRepository
