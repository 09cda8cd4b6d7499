package welredex.objrepos.dbbean;

import welredex.common.ExecutionEnvironment;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.db.KeyedObjectRepositoryDB;
import welredex.objrepos.db.ObjectSQLHelper;
import welredex.objrepos.db.SchemaHelper;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Basis for a keyed repository implemented using the database repository core.
 * <p>
 *
 * Derived classes can override the following methods to supply specialized
 * helpers:
 *
 * <li><t>protected BeanSQLHelper getBeanSQLHelper(Properties props)</t></li>
 * <li><t>protected SchemaHelper getSchemaHelper(BeanSQLHelper helper, Properties props)</t></li>
 * <li><t>protected ObjectSQLHelper getObjectSQLHelper(BeanSQLHelper helper, Properties props)</t></li>
 * <p>
 */
public class DBBeanRepository extends KeyedObjectRepositoryDB implements PropertiesDBBean {

    //
    // Constants
    //
    
    // shared empty set available to derived classes
    protected final HashSet emptySet = new HashSet();


    //
    // Members
    //
    
    protected Class beanClass;
    protected Set readExcept;
    protected Set writeExcept;

    protected String tabName;
    protected String corrName;


    //
    // Construction
    //

    public DBBeanRepository (
        String tabName, String corrName,
        Class bClass, Set readExcept, Set writeExcept,
        ExecutionEnvironment execEnv,
        String[] keyCols
        ) throws ObjectRepositoryInitializationException {

        this.beanClass = bClass;
        this.readExcept = readExcept;
        this.writeExcept = writeExcept;

        this.tabName = tabName;
        this.corrName = corrName;

        Properties props = execEnv.getProperties();

        BeanSQLHelper helper = getBeanSQLHelper(props);
        initialize(execEnv, getSchemaHelper(helper, props), getObjectSQLHelper(helper, props), keyCols);
        
    }


    //
    // Helper factories
    //

    /**
     * Returns the <t>BeanSQLHelper</t> instance used by this repository.
     * Derived classes can override this method to return specialized subclasses
     * of <t>BeanSQLHelper</t>.
     */
    protected BeanSQLHelper getBeanSQLHelper (Properties props) throws ObjectRepositoryInitializationException {
        return new BeanSQLHelper(props, beanClass, readExcept, writeExcept);
    }

    /**
     * Returns the <t>SchemaHelper</t> instance used by this repository.
     */
    protected SchemaHelper getSchemaHelper (BeanSQLHelper helper, Properties props)
        throws ObjectRepositoryInitializationException {

        return new SchemaHelperDBBean(props, tabName, corrName, helper);

    }

    /**
     * Returns the <t>ObjectSQLHelper</t> instance used by this repository.
     * Derived classes can override this method to return specialized subclasses
     * of <t>ObjectSQLHelper</t>. By default, an instance of
     * <t>ObjectSQLHelperDBBean</t> is returned.
     */
    protected ObjectSQLHelper getObjectSQLHelper (BeanSQLHelper helper, Properties props)
        throws ObjectRepositoryInitializationException {

        return new ObjectSQLHelperDBBean(helper);

    }
    
}
