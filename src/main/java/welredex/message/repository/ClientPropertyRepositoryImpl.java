package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.bean.BeanRepository;
import welredex.objrepos.dbbean.PropertiesDBBean;

import java.util.HashSet;

/**
 * 	Concrete MobiLink client <code>BeanRepository</code> implementation 
 *  used for property repositories.
 */
public class ClientPropertyRepositoryImpl extends BaseRepositoryImpl
										  implements PropertiesDBBean, PropertyRepository, RepositoryConfigProperties {
	private Class beanClass = PropertyBean.class;
	private static final HashSet except = new HashSet();
	
	static {
		except.add("client");
	}

	public void initialize(ExecutionEnvironment env) throws ObjectRepositoryInitializationException {
		super.initialize(
			env.getProperties().getProperty("welredex.qa.db.repository.globalprop", "ml_qa_global_props"),
			"pr", beanClass, except, except, env, new String[] { "NAME" });
	}


	// @override PropertyRepository
	public void set(String uid, String name, String value) throws ObjectRepositoryException {
		// work with global repository connection
		if (uid != null)
			throw new IllegalArgumentException("No client property");
		
		PropertyBean b = getByName(null, name);
		if (b == null) {
			b = new PropertyBean();
			b.setName(name);
			b.setValue(value);
			add(b);
		} else {
			b.setValue(value);
			update(b);
		}
	}


	// @override PropertyRepository
	public void addClient(String fromUid, String toUid) throws ObjectRepositoryException {
		throw new UnsupportedOperationException();
	}
	

	// @override PropertyRepository
	public void deleteClient(String fromUid) throws ObjectRepositoryException {
		throw new UnsupportedOperationException();
	}
		
	
	// @override PropertyRepository
    public void update(String uid, String name, String value) throws ObjectRepositoryException {
		// work with global repository connection
		if (uid != null)
			throw new IllegalArgumentException("No client property");
		
		PropertyBean b = new PropertyBean();
		b.setName(name);
		b.setValue(value);

		try {
			update(b);
		} catch (ObjectNotInRepositoryException ex) {
			add(b);
		}
	}


	// Manipulation methods

    /**
     *  Adds properties for Java Beans to the Mobilink client MobiLink repository. 
     */
	public void add(PropertyBean val) throws ObjectRepositoryException {
		// fire before-writing event
		BeanRepository.ChangeEvent evt = new BeanRepository.ChangeEvent(this, PROP_ADD, val);
		try {
			fireVetoableChange(evt);
		} catch (BeanRepository.ChangeVetoException ex) {
			throw new ObjectRepositoryException(ex);
		}

        dr.add(val);
		
		// fire after-writing event
		fireChange(evt);
	}


	// Select methods

    /** 
     *  Retrieves properties for Java Beans from the Mobilink client 
     *  MobiLink repository.
     */
	public PropertyBean[] getByClient(String uid) throws ObjectRepositoryException {
		// work with global repository connection
		if (uid != null)
			throw new IllegalArgumentException("No client property");
		Object[] ret = dr.getByCondition(null, null, new String[] { "name" }, -1);
		if (ret == null)
			return null;
		PropertyBean[] ret2 = new PropertyBean[ret.length];
		System.arraycopy(ret, 0, ret2, 0, ret.length);
		return ret2;
	}


    /** 
     *  Retrieves the property with the specified name.
     */
	public PropertyBean getByName(String uid, String name) throws ObjectRepositoryException {
		// work with global repository connection
		if (uid != null)
			throw new IllegalArgumentException("No client property");
		Object[] ret = dr.getByCondition("name = ?", new Object[] { name }, null, 1);
		return ret == null || ret.length == 0? null : (PropertyBean)ret[0];
	}


	/** 
	 * Retrieves properties for Java Beans that begin with the specified name.
	 */
	public PropertyBean[] getByNamesBeginningWith(String uid, String name) throws ObjectRepositoryException {
		// work with global repository connection
		if (uid != null)
			throw new IllegalArgumentException("No client property");
		Object[] ret = dr.getByCondition("name like ?", new Object[] { name + "%" }, new String[] { "name" }, -1);
		if (ret == null || ret.length == 0)
			return null;
		PropertyBean[] ret2 = new PropertyBean[ret.length];
		System.arraycopy(ret, 0, ret2, 0, ret.length);
		return ret2;
	}
	
	
	/**
	 * Retrieves properties with the specified name.
	 */
	public PropertyBean[] getByValue(String name) throws ObjectRepositoryException {
		Object[] ret = dr.getByCondition("name = ?", new Object[] { name }, null, -1);
		if (ret == null || ret.length == 0)
			return null;
		PropertyBean[] ret2 = new PropertyBean[ret.length];
		System.arraycopy(ret, 0, ret2, 0, ret.length);
		return ret2;
	}


	/**
	 * Retrieves properties with the specified name and value.
	 */
	public PropertyBean[] getByValue(String name, String value) throws ObjectRepositoryException {
		Object[] ret = dr.getByCondition("name = ? and value = ?", new Object[] { name, value }, null, -1);
		if (ret == null || ret.length == 0)
			return null;
		PropertyBean[] ret2 = new PropertyBean[ret.length];
		System.arraycopy(ret, 0, ret2, 0, ret.length);
		return ret2;
	}
	

	// Modification methods

    /** 
     *  Updates properties for Java Beans in the Mobilink client MobiLink repository. 
     */
	public void update(PropertyBean b) throws ObjectRepositoryException {
		// fire before-writing event
		BeanRepository.ChangeEvent evt = new BeanRepository.ChangeEvent(this, PROP_UPDATE, b);
		try {
			fireVetoableChange(evt);
		} catch (BeanRepository.ChangeVetoException ex) {
			throw new ObjectRepositoryException(ex);
		}

        dr.update(new Object[] { b.getName() }, b);
		
		// fire after-writing event
		fireChange(evt);		
	}


    /** 
     *  Not supported for client properties.
     */
	public void updateClient(String oldUid, String newUid) throws ObjectRepositoryException {
		throw new UnsupportedOperationException();
	}
				
					
	// Delete methods
	public void remove(PropertyBean b) throws ObjectRepositoryException {
		// fire before-deleting event
		BeanRepository.ChangeEvent evt = new BeanRepository.ChangeEvent(this, PROP_DELETE, b);
		try {
			fireVetoableChange(evt);
		} catch (BeanRepository.ChangeVetoException ex) {
			throw new ObjectRepositoryException(ex);
		}

        dr.delete(new Object[] { b.getName() });

		// fire after-deleting event
		fireChange(evt);
	}

    
	public void removeByClient(String uid) throws ObjectRepositoryException {
		throw new UnsupportedOperationException();
	}

}
