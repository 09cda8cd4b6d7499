package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.message.rules.SQLExpressionNodeUnparser;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.bean.BeanRepository;
import welredex.objrepos.db.DBProperties;
import welredex.objrepos.dbbean.PropertiesDBBean;

import java.util.Properties;

public class PropertyRepositoryBean extends BaseRepositoryImpl
    implements PropertiesDBBean, PropertyRepository, RepositoryConfigProperties, DBProperties {
  /**
   * bean class for this DD.
   */
  private Class beanClass = PropertyBean.class;

  private SQLExpressionNodeUnparser unparser;

  public PropertyRepositoryBean() {
  }

  public void initialize(ExecutionEnvironment env)
                  throws ObjectRepositoryInitializationException
  {
    String _globalProp = null;
    _globalProp = env.getProperties().getProperty(GLOBAL_PROP_REPOS_TABNAME,
                                                  GLOBAL_PROP_REPOS_TABNAME_DEFAULT);

    super.initialize(_globalProp, "pr", beanClass,
		     emptySet, emptySet, env,
		     new String[] {"CLIENT", "NAME"} );

    Properties p = env.getProperties();
    String msgProp =
      p.getProperty(MSG_PROP_REPOS_TABNAME,
      MSG_PROP_REPOS_TABNAME_DEFAULT);
    String deliv =
      p.getProperty(DELIVERY_REPOS_TABNAME,
      DELIVERY_REPOS_TABNAME_DEFAULT);
    p.getProperty(MSG_REPOS_CORRNAME,
      MSG_REPOS_CORRNAME_DEFAULT);
    String globalProp =
      p.getProperty(GLOBAL_PROP_REPOS_TABNAME,
      GLOBAL_PROP_REPOS_TABNAME_DEFAULT);

    unparser = new SQLExpressionNodeUnparser(
      msgProp, deliv, globalProp, null, p);
  }

  /**
   * set a property using the Client,Name pair.
   */
  public void set(String client, String name, String value)
    throws ObjectRepositoryException {

    PropertyBean propX = getByName(client, name);
    if (propX == null) {
      propX = new PropertyBean();
      propX.setClient(client);
      propX.setName(name);
      propX.setValue(value);

      add(propX);
    }
    else {
      propX.setValue(value);
      update(propX);
    }
  }

  /**
   * add a new Client.
   */
  public void addClient(String name, String password)
    throws ObjectRepositoryException {

    // add a username, password into the global proxy
    // table.
    //
    callProcedure("ml_add_user",
      new Object[] { name, password.getBytes() }
    );

    // Mobility Specific: add the property that this is a
    // remote Client.
    //
    update(name, IS_REMOTE_CLIENT, IS_REMOTE_CLIENT_DEFAULT);
  }

  /**
   * delete Client.
   */
  public void deleteClient(String name)
    throws ObjectRepositoryException {

    // remove the username from the global proxy
    // table.
    //
    callProcedure("ml_delete_user",
      new Object[] { name }
    );

    removeByClient(name);
  }

  /**
   * update a PropertyBean, adding it if it is not in the repository.
   */
  public void update(String pCLIENT, String pNAME,
                     String pVALUE) throws ObjectRepositoryException {

    PropertyBean propX = new PropertyBean();
    propX.setClient(pCLIENT);
    propX.setName(pNAME);
    propX.setValue(pVALUE);
    try {
      update(propX);
    }
    catch (ObjectNotInRepositoryException e) {
      add(propX);
    }
  }

  /**
   * add a new PropertyBean to the repository.
   */
  public void add(PropertyBean propBean) throws ObjectRepositoryException {

    BeanRepository.ChangeEvent evt =
      new BeanRepository.ChangeEvent(this, PROP_ADD, propBean);
    try {
      fireVetoableChange(evt);
    }
    catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }
    dr.add(propBean);
    fireChange(evt);
  }

  /**
   * get a list of PropertyRecord objects from
   * the repository, given Client value.
   */
  public PropertyBean[] getByClient(String client) throws ObjectRepositoryException {
    Object[]    propRecs;

    if (client == null) {
      propRecs = dr.getByCondition(null, null, 
                     new String[] {"client", "name"}, 
                     -1);
    }
    else {
      propRecs = dr.getByCondition("client = ?", new Object[] { client },
                     new String[] {"name"},
                     -1);
    }

    if (propRecs == null) {
      return null;
    }

    PropertyBean  propXs[] = new PropertyBean[propRecs.length];
    System.arraycopy(propRecs, 0, propXs, 0, propRecs.length);
    return propXs;
  }

  /**
   * get a PropertyBean from
   * the repository, given client,name pair.
   * 
   * <p>return null if none found.
   */
  public PropertyBean getByName(String client, String name) throws ObjectRepositoryException {
    Object[]    propBeans;

    propBeans = dr.getByCondition("client = ? and name = ?", 
                  new Object[] { client, name },
                  null,
                  1);

    if (propBeans == null || propBeans.length == 0) {
      return null;
    }
    return (PropertyBean) propBeans[0];
  }

  /**
   * get a list of PropertyRecord objects from
   * the repository, given name.
   * 
   * <p>return null if none found.
   */
  public PropertyBean[] getByNamesBeginningWith(String client, String name)
                          throws ObjectRepositoryException {
    Object[]    propBeans;

    if (client == null) {
      propBeans = dr.getByCondition("name like ?", 
                    new Object[] { name + "%" }, new String[] {"client", "name"}, -1);
    }
    else {
      propBeans = dr.getByCondition("client = ? and name like ?", 
                    new Object[] { client, name + "%" }, new String[] {"name"}, -1);
    }

    if (propBeans == null || propBeans.length == 0) {
      return null;
    }
    PropertyBean  beans[] = new PropertyBean[propBeans.length];
    System.arraycopy(propBeans, 0, beans, 0, propBeans.length);
    return beans;
  }

  /**
   * get a list of PropertyRecord objects from
   * the repository, given name.
   */
  public PropertyBean[] getByValue(String name)
    throws ObjectRepositoryException {
    Object[]    propRecs;

    propRecs = dr.getByCondition("name = ?", new Object[] { name },
                                 new String[] {"client"}, -1);

    if (propRecs == null || propRecs.length == 0) {
      return null;
    }

    PropertyBean  propXs[] = new PropertyBean[propRecs.length];
    System.arraycopy(propRecs, 0, propXs, 0, propRecs.length);
    return propXs;
  }

  /**
   * get a list of PropertyRecord objects from
   * the repository, given name,value pair.
   */
  public PropertyBean[] getByValue(String name, String value)
    throws ObjectRepositoryException {
    Object[]    propRecs;
    StringBuffer buf = new StringBuffer();
    buf.append("name = ? and ");
    unparser.castValue(buf, "value");
    buf.append(" = ?");
    propRecs = dr.getByCondition(buf.toString(),
                          new Object [] { name, value }, new String[] {"client"}, -1);

    if (propRecs == null || propRecs.length == 0) {
      return null;
    }

    PropertyBean  propXs[] = new PropertyBean[propRecs.length];
    System.arraycopy(propRecs, 0, propXs, 0, propRecs.length);
    return propXs;
  }

  /**
   * update a PropertyBean.
   * @param propX - the PropertyBean to update repository with.
   * @throws ObjectRepositoryException
   *            if object is not stored in the repository
   */
  public void update(PropertyBean propX) throws ObjectRepositoryException {
    BeanRepository.ChangeEvent evt =
      new BeanRepository.ChangeEvent(this, PROP_UPDATE, propX);
    try {
      fireVetoableChange(evt);
    }
    catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }
    Object[]  values = new Object[] { propX.getClient(), propX.getName() };
    // update the record that has the PKeys set inside the propX
    dr.update(values, propX);
    fireChange(evt);
  }

  /**
   * rename a client in all of its property records.
   * @param oldName - the current client name.
   * @param newName - the new client name.
   * @throws ObjectRepositoryException
   *            if the change is vetoed or the update fails
   */
  public void updateClient(String oldName, String newName) throws ObjectRepositoryException {
    BeanRepository.ChangeEvent evt =
      new BeanRepository.ChangeEvent(this, CLIENT_PROP_UPDATE, new String[]{oldName, newName});
    try {
      fireVetoableChange(evt);
    }
    catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }

    String[]  keys = new String[] { "CLIENT" };
    Object[]  values = new Object[] { oldName };
    String[]  newFullKey = new String[] { "CLIENT" };
    Object[]  newFullKeyVal = new Object[] { newName };

    // update the records that have the old client name
    dr.update(keys, values, newFullKey, newFullKeyVal);

    fireChange(evt);
  }

  /**
   * remove a PropertyRecord from the repository.
   */
  public void remove(PropertyBean propBean) throws ObjectRepositoryException {

    BeanRepository.ChangeEvent evt =
      new BeanRepository.ChangeEvent(this, PROP_DELETE, propBean);
    try {
      fireVetoableChange(evt);
    }
    catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }
    dr.delete(new Object[] { propBean.getClient(), propBean.getName() });
    fireChange(evt);
  }

  /**
   * remove records by Client name.
   */
  public void removeByClient(String client) throws ObjectRepositoryException {
    BeanRepository.ChangeEvent evt =
      new BeanRepository.ChangeEvent(this, CLIENT_PROP_DELETE, client);
    try {
      fireVetoableChange(evt);
    }
    catch (BeanRepository.ChangeVetoException e) {
      throw new ObjectRepositoryException(e);
    }
    dr.delete(new String[] { "CLIENT" } , new Object[] { client });
    fireChange(evt);
  }
}
