/*
 * Base for bean repositories backed by one keyed database table. initialize stores the table name,
 * correlation name, bean class and read and write exclusion sets. It then builds a bean SQL helper
 * from them, passes that helper to the schema and object SQL helper factories, and hands the
 * results to a new KeyedObjectRepositoryDB that does the storage. Subclasses reach that store
 * through dr and the callFunction and callProcedure pass-throughs, and may override the three
 * factories.
 */
package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.bean.BeanRepositoryImpl;
import welredex.objrepos.db.KeyedObjectRepositoryDB;
import welredex.objrepos.db.ObjectSQLHelper;
import welredex.objrepos.db.SchemaHelper;
import welredex.objrepos.dbbean.BeanSQLHelper;
import welredex.objrepos.dbbean.ObjectSQLHelperDBBean;
import welredex.objrepos.dbbean.PropertiesDBBean;
import welredex.objrepos.dbbean.SchemaHelperDBBean;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * 	Base <code>BeanRepository</code> implementation.
 */
abstract public class BaseRepositoryImpl extends BeanRepositoryImpl
					  implements PropertiesDBBean, RepositoryConfigProperties {
    protected KeyedObjectRepositoryDB dr;
	protected final HashSet emptySet = new HashSet();

    protected Class beanClass;
	protected Set readExcept;
	protected Set writeExcept;
    protected String tabName;
    protected String corrName;

    public void initialize(String tableName, String corrName, Class beanClass, Set readExcept, Set writeExcept, ExecutionEnvironment env, String[] keyCols)
        throws ObjectRepositoryInitializationException
    {
        // The fields must be set before the factories run, because getBeanSQLHelper and
        // getSchemaHelper read them.
        this.beanClass = beanClass;
		this.readExcept = readExcept;
		this.writeExcept = writeExcept;
        this.tabName = tableName;
        this.corrName = corrName;

        Properties props = env.getProperties();
        BeanSQLHelper bsh = getBeanSQLHelper(props);
        SchemaHelper sh = getSchemaHelper(bsh, props);
        ObjectSQLHelper osh = getObjectSQLHelper(bsh, props);

        dr = new KeyedObjectRepositoryDB();
        // keyCols lists the columns whose values identify a row; the property subclass, for
        // example, passes NAME and later updates and deletes by an array holding just the name.
        dr.initialize(env, sh, osh, keyCols);
    }


    public void close() throws ObjectRepositoryException {
    	// Requires initialize to have run, since dr is only created there.
    	dr.close();
    }


	protected Object callFunction(String name, Object[] args)
        throws ObjectRepositoryException
    {
        return dr.callFunction(name, args);
    }


    protected void callProcedure(String name, Object[] args)
        throws ObjectRepositoryException
    {
        dr.callProcedure(name, args);
    }


	protected BeanSQLHelper getBeanSQLHelper(Properties props)
		throws ObjectRepositoryInitializationException
    {
        return new BeanSQLHelper(props, beanClass, readExcept, writeExcept);
    }


    /**
     * Both the schema helper and the object helper are built on the same bean helper instance made
     * in initialize.
     */
    protected SchemaHelper getSchemaHelper(BeanSQLHelper bsh, Properties props)
		throws ObjectRepositoryInitializationException
    {
        return new SchemaHelperDBBean(props, tabName, corrName, bsh);
    }


	protected ObjectSQLHelper getObjectSQLHelper(BeanSQLHelper bsh, Properties props)
		throws ObjectRepositoryInitializationException
    {
		return new ObjectSQLHelperDBBean(bsh);
    }
}
