/*
 * Declares the contract for name/value properties keyed by client name, on top of BeanRepository.
 * It covers setting, adding, updating and removing single properties, and renaming or deleting a
 * whole client. Lookups are by client, exact name, name prefix or value.
 */
package welredex.message.repository;

import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

/**
 * Repository of properties associated with clients.
 */
public interface PropertyRepository extends BeanRepository
{
    public final static String name = "pr";

    /* legal prop operations */
    public final static int PROP_ADD = 1;
    /**
     * The operation codes form one consecutive sequence: PROP_ADD 1, PROP_UPDATE 2, PROP_DELETE 3,
     * then CLIENT_PROP_DELETE 4 and CLIENT_PROP_UPDATE 5, so inserting a code shifts every later
     * value.
     */
    public final static int PROP_UPDATE = PROP_ADD + 1;
    public final static int PROP_DELETE = PROP_UPDATE + 1;

    /* legal client operations */
    public final static int CLIENT_PROP_DELETE = PROP_DELETE + 1;
    public final static int CLIENT_PROP_UPDATE = CLIENT_PROP_DELETE + 1;

    public void set( String clientName, String propName, String propVal )
	throws ObjectRepositoryException;
    public void addClient( String clientName, String propName )
	throws ObjectRepositoryException;
    public void deleteClient( String clientName ) throws ObjectRepositoryException;

    public void update( String clientName, String propName, String propVal )
	throws ObjectRepositoryException;
    public void add( PropertyBean bean )
	throws ObjectRepositoryException;

    public PropertyBean[] getByClient( String clientName ) throws ObjectRepositoryException;
    public PropertyBean getByName( String clientName,
	String propName ) throws ObjectRepositoryException;
    public PropertyBean[] getByNamesBeginningWith( String clientName,
	String propTemplate ) throws ObjectRepositoryException;
    /**
     * This overload restricts the value match to one client, while the next one searches every
     * client.
     */
    public PropertyBean[] getByValue( String clientName,
	String propVal ) throws ObjectRepositoryException;
    public PropertyBean[] getByValue( String propVal )
	throws ObjectRepositoryException;
	public void update( PropertyBean bean )
	    throws ObjectRepositoryException;
  // allow for updating client addresses
    public void updateClient( String oldClientName, String newClientName )
	throws ObjectRepositoryException;
    public void remove( PropertyBean bean )
	throws ObjectRepositoryException;
    public void removeByClient( String clientName ) throws ObjectRepositoryException;
    public void close() throws ObjectRepositoryException;

} // interface
