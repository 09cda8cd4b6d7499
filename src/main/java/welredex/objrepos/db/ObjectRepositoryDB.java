package welredex.objrepos.db;

import welredex.common.ExecutionEnvironment;
import welredex.common.sql.MADataSource;
import welredex.objrepos.ObjReposResources;
import welredex.objrepos.ObjectLockedException;
import welredex.objrepos.ObjectRepository;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.RepositoryConnectionException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * Implements ObjectRepository on a database.  This implementation is
 * generically parameterized by other interfaces that describe the schema of
 * the objects (SchemaHelper) and the mapping from Java objects to the schema
 * and back (ObjectSQLHelper).
 *
 */
public class ObjectRepositoryDB
        implements ObjectRepository, ObjReposResources.Keys, DBProperties {

   // ---------------------------------------------
   // ---------- Fields
   // ---------------------------------------------

   protected ExecutionEnvironment env;
   protected SchemaHelper schemaHelper;
   protected ObjectSQLHelper helper;


   // ---------------------------------------------
   // ---------- Public methods
   // ---------------------------------------------

   public void initialize(ExecutionEnvironment env,
         SchemaHelper schemaHelper, ObjectSQLHelper helper)
         throws ObjectRepositoryInitializationException {
      this.env = env;
      this.schemaHelper = schemaHelper;
      this.helper = helper;
   }

   public SchemaHelper getSchemaHelper() {
      return schemaHelper;
   }

   /**
    * Add an Object to the Database

    * Translate and add the Object into the Repository.  We proceed by asking
    * our Schema Helper to 'parse' the Object we're given, extracting the required
    * bind Object values to place into our prepared statement.
    *
    * @param object  The Object to add to the Repository.*
    * @exception ObjectRepositoryException  Thrown if there is a problem translating or
    * adding the Object into the Repository.*/
   public void add (Object object)
         throws ObjectRepositoryException {
      add (getConnection(), object);
   }

   public void add (Object connectionObject, Object object)
         throws ObjectRepositoryException {
      Connection c = (Connection)connectionObject;
      PreparedStatement stat = null;
      long start, total;

      start = System.currentTimeMillis();

      try {
         stat = getPreparedStatement (c, getInsertStatement());
         stat.clearParameters();
         objectToInsertStatement (object, stat);
         stat.executeUpdate();
      } catch (SQLException se) {
         throw new ObjectRepositoryException (OBJ_ADD_PROB.toString (se.toString()), se);
      } finally {
         operationCleanup ((ResultSet) null, stat, c);
         total = System.currentTimeMillis();
         debug ("Stmt time: "+(total-start));
      }
   }

   /**
    * Run a procedure in the Database
    * Execute the procedure each time with new parameters
    *
    * @param procedureName  name of the procedure
    * @param values  parameters of the procedure
    * @exception ObjectRepositoryException  Thrown if there is a problem executing.*/

   public void callProcedure (String procedureName, Object values[])
         throws ObjectRepositoryException {
      Connection c = getConnection();
      PreparedStatement stat = null;
      long start =0, total = 0;

      start = System.currentTimeMillis();
      try {
         stat = getPreparedStatement (c,
               getCallProcedureStatement (procedureName, (values == null) ? 0 : values.length ));
         stat.clearParameters();

         bindParameters(stat, values);

         stat.executeUpdate();
         operationCleanup ((ResultSet) null, stat, c);
      } catch (SQLException se) {
         resetDataSource (c);
         throw new ObjectRepositoryException (OBJ_ADD_PROB.toString (se.toString()), se);
      } finally {
         total = System.currentTimeMillis();
         debug ("Stmt time: "+(total-start));
      }
   }

   /**
    * Run a Function in the Database
    * Execute the function each time with new parameters
    *
    * @param function  name of the function
    * @param values  parameters of the function
    * @exception ObjectRepositoryException  Thrown if there is a problem executing.*/

   public Object callFunction (String function, Object values[])
         throws ObjectRepositoryException {
      Connection c = getConnection();
      PreparedStatement stat = null;
      Object result = null;

      long start =0, total = 0;

      start = System.currentTimeMillis();

      try {
         stat = getPreparedStatement (c,
               getCallFunctionStatement (function, (values == null ? 0 : values.length)));
         stat.clearParameters();

         bindParameters(stat, values);

         ResultSet rs = stat.executeQuery();

         if (rs.next())
            result = rs.getObject (1);

         operationCleanup (rs, stat, c);
      } catch (SQLException se) {
         resetDataSource (c);
         throw new ObjectRepositoryException (OBJ_ADD_PROB.toString (se.toString()), se);
      } finally {
         total = System.currentTimeMillis();
         debug ("Stmt time: "+(total-start));
      }

      return result;
   }

   public void addFromRepository (ObjectRepository otherRepos,
         String[] keys, Object[] values)
         throws ObjectRepositoryException {
      if (otherRepos instanceof ObjectRepositoryDB == false)
         throw new IllegalArgumentException ();

      ObjectRepositoryDB other = (ObjectRepositoryDB) otherRepos;
      keys = convertCase (keys);

      Connection c = getConnection();
      PreparedStatement stat = null;
      long start =0, total = 0;
      start = System.currentTimeMillis();
      try{
         stat = getPreparedStatement (c,
               getInsertSelectStatement (
               other.helper.getReadColumnNames(),
               other.getSelectByKeysStatement (keys, null)));
         stat.clearParameters();

         if (values != null) {
            for (int i=0; i<values.length; i++) {
               stat.setObject (i+1, values[i]);
            }
         }

         stat.executeUpdate();
         operationCleanup ((ResultSet) null, stat, c);
      } catch (SQLException se) {
         resetDataSource (c);
         throw new ObjectRepositoryException (OBJ_ADD_PROB.toString (se.toString()), se);
      } finally {
         total = System.currentTimeMillis();
         debug ("Stmt time: "+(total-start));
      }
   }

   public int addFromRepositoryByCondition (ObjectRepository otherRepos,
         String[] cols, String[] toCols, String condition, Object[] values)
         throws ObjectRepositoryException {
      if (otherRepos instanceof ObjectRepositoryDB == false)
         throw new IllegalArgumentException ();

      ObjectRepositoryDB other = (ObjectRepositoryDB) otherRepos;

      Connection c = getConnection();
      PreparedStatement stat = null;
      long start =0, total = 0;

      start = System.currentTimeMillis();

      try{
         stat = getPreparedStatement (c,
               getInsertSelectStatement (cols,
               other.getSelectColumnsByConditionStatement (toCols, condition, null, -1)));
         stat.clearParameters();

         if (values != null) {
            for (int i=0; i<values.length; i++) {
               stat.setObject (i+1, values[i]);
            }
         }

         int rowsAffected = stat.executeUpdate();
         operationCleanup ((ResultSet) null, stat, c);

         return rowsAffected;

      } catch (SQLException se) {
         resetDataSource (c);
         throw new ObjectRepositoryException (OBJ_ADD_PROB.toString (se.toString()), se);
      } finally {
         total = System.currentTimeMillis();
         debug ("Stmt time: "+(total-start));
      }
   }

   /**
    * Update an Object in the Database, using Keys as the criteria

    * The real work of updating an Object is done in the same way as add,
    * where we ask the Schema Helper to turn our object into a set of bind variables
    * which we then place into our prepared statement.  Note that the Update Statement
    * must have the bind variables in order, with the setobject values first,
    * then the where values.*
    * @param keys  key names
    * @param values  key values
    * @param object  The Object to update in the Repository.*
    * @exception ObjectRepositoryException  Thrown if there is a problem translating or
    * updating the Object into the Repository.*/
   public int update ( String[] keys, Object[] values, Object object )
         throws ObjectRepositoryException {
      return updateByParams (
            getUpdateByKeysStatement (convertCase (keys)),
            values, object);
   }

   public int update ( String[] keys, Object[] keyValues,
         String[] fields, Object[] fieldValues)
         throws ObjectRepositoryException {
      return updateFieldsByParams (
            getUpdateFieldsByKeysStatement (convertCase (keys), fields),
            keyValues, fieldValues );
   }

   /**
    * Update one or more Objects in the Database using Conditions as the criteria

    * The real work of updating an Object is done in the same way as add,
    * where we ask the Schema Helper to turn our object into a set of bind variables
    * which we then place into our prepared statement.  Note that the Update Statement
    * must have the bind variables in order, with the setobject values first,
    * then the where values.*
    * @param condition      condition after the word "where"
    * @param conditionValues  values to match the condition
    * @param object  The Object to update in the Repository.*
    * @exception ObjectRepositoryException  Thrown if there is a problem translating or
    * updating the Object into the Repository.*/
   public int updateByCondition ( String condition, Object[] conditionValues,
         Object object )
         throws ObjectRepositoryException {
      if (condition == null)
         condition = "";

      return updateByParams (
            getUpdateByConditionStatement (condition),
            conditionValues, object);
   }

   public int updateByCondition (String condition, Object[] conditionValues,
         String[] fields, Object[] fieldValues )
         throws ObjectRepositoryException {
      if (condition == null)
         condition = "";

      return updateFieldsByParams (
            getUpdateFieldsByConditionStatement (condition, fields, null),
            conditionValues, fieldValues );
   }

   public int updateByCondition (
         String condition, Object[] conditionValues,
         String[] fields, String[] fieldValueFields )
         throws ObjectRepositoryException {
      if (condition == null)
         condition = "";

      return updateFieldsByParams (
            getUpdateFieldsByConditionStatement (condition, fields, fieldValueFields),
            conditionValues, null);
   }

   /**
    * Delete the objects whose keys match the given values.
    * @param keys  key names
    * @param values  key values */
   public int delete ( String[] keys, Object[] values )
         throws ObjectRepositoryException {
      return deleteByParams (getDeleteByKeysStatement (convertCase (keys)), values);
   }

   /**
    * Delete one or more Objects in the Database that match the condition.
    *
    * @param condition The condition selecting the Objects to delete.
    * @param values Values bound to the condition.
    * @exception ObjectRepositoryException  Thrown if there is a problem
    * deleting the Objects from the Repository.*/
   public int deleteByCondition ( String condition, Object[] values )
         throws ObjectRepositoryException {

      if (condition == null)
         condition = "";

      return deleteByParams (getDeleteByConditionStatement (condition), values);
   }

   public Object[] get (String[] keys, Object[] values, String[] columnsList,
         int maxRows )
         throws ObjectRepositoryException {
      return getByParams (
            getSelectByKeysStatement (convertCase (keys), columnsList),
            values, maxRows);
   }

   /**
    * Count the number of rows which match the keys.
    * @param keys  key names
    * @param values  key values
    * @return the number of rows    */
   public int count (String[] keys, Object[] values)
         throws ObjectRepositoryException {
      return countByParams (getCountByKeysStatement (convertCase (keys)), values);
   }

   public Object[] get( String[] keys, Object[] keyValues, String[] columnsList )
         throws ObjectRepositoryException {
      return get (convertCase (keys), keyValues, columnsList, -1);
   }

   /**
    * Retrieve one or more Objects in the Database.  Condition is the
    * line after the WHERE keyword in a SQL statement.
    *
    * @param condition  A condition string identifying a unique object in the DB.
    * @return Object array of matching DB objects, or an empty array if none were found.
    * @exception ObjectRepositoryException  Thrown if there is a problem executing the
    * query or translating the result to an Object.*/
   public Object[] getByCondition (String condition, Object[] values, String[] columnsList )
         throws ObjectRepositoryException {
      return getByCondition (condition, values, columnsList, -1);
   }

   /**
    * Retrieve one or more Objects in the Database.  Condition is the
    * line after the WHERE keyword in a SQL statement.
    *
    * @param condition A condition string identifying a unique object in the DB.
    * @param maxRows The maximum number of rows this should return
    * @return Object array of DB objects, or an empty array if none were found.
    * @exception ObjectRepositoryException  Thrown if there is a problem executing the
    * query or translating the result to an Object.*/
   public Object[] getByCondition ( String condition, Object[] values,String[] columnsList,
         int maxRows )
         throws ObjectRepositoryException {

      if (condition == null)
         condition = "";

      return getByParams( getSelectByConditionStatement( condition, columnsList, maxRows ),
            values, maxRows );
   }

   /**
    * In some cases we don't need the entire object, just the value in a column,
    * so we can return a value for that field for that object which meets
    * the specified criteria.
    *
    * @param field  The column name for this field
    * @param condition The criteria needed for this value to be returned.
    * @param maxRows The maximum number of rows to return
    * @return the Object containing the value of this column.
    * @exception ObjectRepositoryException Thrown if there is any problem translating
    * the resultset into an Object array. */
   public Object[] getFieldsByCondition(String field, String condition, Object[] values,String[] columnsList,
         int maxRows) throws ObjectRepositoryException {

      if (condition == null)
         condition = "";

      return getFieldsByParams( schemaHelper.getSelectColumnsByConditionStatement
            (new String[] {field}, condition, columnsList, maxRows),
            values, maxRows);
   }

   /**
    * Count the rows in the repository that match the filter condition
    * @param condition  Filter string--typically a set of ANDed criteria.
    * @return the number of rows    */
   public int countByCondition (String condition, Object[] values)
         throws ObjectRepositoryException {
      if (condition == null)
         condition = "";

      return countByParams(getCountByConditionStatement (condition), values);
   }

   public void close() throws ObjectRepositoryException {
   }


   // ---------------------------------------------
   // ---------- Protected utility methods
   // ---------------------------------------------

   protected boolean resetDataSource () {
      if (env.getDataSource() instanceof MADataSource) {
         ((MADataSource) env.getDataSource()).reset();
         return true;
      } else
         return false;
   }

   protected boolean resetDataSource (Connection c) {
      try {
         c.close();
      } catch (SQLException se) {
         logSQLException (se);
      }

      return resetDataSource();
   }

   protected void logSQLException (SQLException e){
      if (env.getLogger() == null)
         return;

      env.getLogger().error (SQLSTATE.toString (e.getSQLState()));
      env.getLogger().error (e);
   }

   protected void debug (String s) {
      if (env.getLogger() == null)
         return;

      env.getLogger().debug (s);
   }

   protected void operationCleanup (ResultSet rs, Statement stat,
         Connection c){

      if (rs != null){
         try {
            rs.close();
         } catch (SQLException se) {
            logSQLException (se);
            resetDataSource();
         }
      }
      if (stat != null){
         try {
            stat.close();
         } catch (SQLException se) {
            logSQLException (se);
            resetDataSource();
         }
      }
      if (c != null){
         try {
            c.close();
         } catch (SQLException se) {
            logSQLException (se);
            resetDataSource();
         }
      }
   }

   protected String keysToString (String[] keys, Object[] values) {
      StringBuffer sb = new StringBuffer();

      for (int i=0; i<keys.length; i++) {
         if (i>0)
            sb.append (';');

         sb.append (keys[i]);
         sb.append ('=');
         sb.append (values[i]);
      }

      return sb.toString();
   }

   // ---------------------------------------------
   // ---------- Methods that interact with the SQL
   // ---------------------------------------------

   public Connection getConnection() throws RepositoryConnectionException{
        long start = System.currentTimeMillis();
        try{
           return env.getDataSource().getConnection();
        }catch (SQLException se){
            throw new RepositoryConnectionException(DB_CONN_PROB.toString (
               se.toString()));
        }
        finally{
         long total = System.currentTimeMillis();
        }
   }

   protected void objectToInsertStatement (Object object,
         PreparedStatement preparedStatement)
         throws ObjectRepositoryException, SQLException {
      helper.objectToInsertStatement (object, preparedStatement);
   }

   protected int objectToUpdateStatement ( Object object, PreparedStatement preparedStatement )
         throws ObjectRepositoryException, SQLException {
      return helper.objectToUpdateStatement (object, preparedStatement);
   }

   protected Object resultSetToObject ( ResultSet rs, Object object )
         throws ObjectRepositoryException, SQLException {
      return helper.resultSetToObject (rs, object);
   }

   protected String getCallProcedureStatement (String procedureName, int numParams){
      return schemaHelper.getCallProcedureStatement (procedureName, numParams);
   }

   protected String getCallFunctionStatement (String functionName, int numParams){
      return schemaHelper.getCallFunctionStatement (functionName, numParams);
   }

   protected String getInsertStatement (){
      return schemaHelper.getInsertStatement ();
   }

   protected String getInsertSelectStatement (String[] columns, String selectStatement){
      return schemaHelper.getInsertSelectStatement (columns, selectStatement);
   }

   protected String getCountByConditionStatement (String condition){
      return schemaHelper.getCountByConditionStatement (condition);
   }

   protected String getSelectColumnsByConditionStatement (String[] columns,
         String condition, String[] orderBy, int maxRows ){
      return schemaHelper.getSelectColumnsByConditionStatement(columns, condition, orderBy, maxRows);
   }

   protected String getSelectByConditionStatement ( String condition,
         String[] orderBy, int maxRows){

      return schemaHelper.getSelectByConditionStatement( condition, orderBy, maxRows);
   }

   protected String getUpdateByConditionStatement (String condition){
      return schemaHelper.getUpdateByConditionStatement (condition);
   }

   protected String getUpdateFieldsByConditionStatement (String condition, String[] columns,
         String[] valueColumns){
      return schemaHelper.getUpdateFieldsByConditionStatement (condition, columns, valueColumns);
   }

   protected String getDeleteByConditionStatement (String condition){
      return schemaHelper.getDeleteByConditionStatement (condition);
   }

   protected String getSelectByKeysStatement (String[] keyNames, String columns[]){
      return schemaHelper.getSelectByKeysStatement (keyNames, columns);
   }

   protected String getCountByKeysStatement (String[] keyNames){
      return schemaHelper.getCountByKeysStatement (keyNames);
   }

   protected String getDeleteByKeysStatement (String[] keyNames){
      return schemaHelper.getDeleteByKeysStatement (keyNames);
   }

   protected String getUpdateByKeysStatement ( String[] keyNames ){
      return schemaHelper.getUpdateByKeysStatement (keyNames);
   }

   protected String getUpdateFieldsByKeysStatement ( String[] keyNames, String[] columns ){
      return schemaHelper.getUpdateFieldsByKeysStatement (keyNames, columns);
   }

   /**
    * Utility method to get a PreparedStatement from a Statement directive.
    * This lets every bit of Statement directive use go through a single point
    * of control.  Subclasses can overload this method to alter the values
    * of the prepared statement returned.*/
   protected PreparedStatement getPreparedStatement ( Connection connection, String sql ) throws SQLException {
      debug(sql);
      return connection.prepareStatement (sql);
   }

   protected PreparedStatement getPreparedStatement (Connection connection, String sql,
         int resultSetType, int resultSetConcurrency)
         throws SQLException {
      return getPreparedStatement (connection, sql);
   }

   private int updateByParams (String sql, Object[] values,
         Object obj)
         throws ObjectRepositoryException {

      long start = System.currentTimeMillis();
      Connection c = getConnection();
      PreparedStatement stat = null;

      try {
         stat = getPreparedStatement (c, sql);
         stat.clearParameters();

         int offset = objectToUpdateStatement (obj, stat);  // Populate the WHERE clause too.
         if (values != null) {
            for (int i=0; i<values.length; i++) {
               if (values[i] == null)
                  stat.setNull (offset+i+1, Types.VARCHAR);
               else
                  stat.setObject (offset+i+1, values[i]);
            }
         }

         int rows = stat.executeUpdate();
         operationCleanup ((ResultSet) null, stat, c);

         return rows;

      } catch (ObjectRepositoryException ore) {
         operationCleanup ((ResultSet) null, stat, c);
         throw ore;
      } catch (SQLException se) {
         resetDataSource (c);
         throw new ObjectRepositoryException (
               OBJ_UPD_PROB.toString (sql, se.toString()), se);
      } finally {
         long totalTime = System.currentTimeMillis();
         debug ("Stmt time: "+(totalTime-start));
      }
   }

   private int updateFieldsByParams (String sql, Object[] values,
         Object[] values2)
         throws ObjectRepositoryException {

      long start = System.currentTimeMillis();
      Connection c = getConnection();
      PreparedStatement stat = null;

      try {
         stat = getPreparedStatement (c, sql);
         stat.clearParameters();

         if (values2 != null) {
            for (int i=0; i<values2.length; i++) {
               if (values2[i] == null)
                  stat.setNull (i+1, Types.VARCHAR);
               else
                  stat.setObject (i+1, values2[i]);
            }
         }

         int j = (values2 == null) ? 0 : values2.length;

         if (values != null) {
            for (int i=0; i<values.length; i++) {
               if (values[i] == null)
                  stat.setNull (j+i+1, Types.VARCHAR);
               else
                  stat.setObject (j+i+1, values[i]);
            }
         }

         int rows = stat.executeUpdate();
         operationCleanup ((ResultSet) null, stat, c);

         return rows;

      } catch (SQLException se) {
         resetDataSource (c);
         throw new ObjectRepositoryException (
               OBJ_UPD_PROB.toString (sql, se.toString()), se);
      } finally {
         long totalTime = System.currentTimeMillis();
         debug ("Stmt time: "+(totalTime-start));
      }
   }

   private int deleteByParams (String sql, Object[] values)
         throws ObjectRepositoryException {
      Connection c = getConnection();
      PreparedStatement stat = null;

      long start = System.currentTimeMillis();

      try {
         stat = getPreparedStatement (c, sql);
         stat.clearParameters();

         bindParameters(stat, values);

         int rows = stat.executeUpdate();
         operationCleanup ((ResultSet) null, stat, c);

         return rows;

      } catch (SQLException se) {
         resetDataSource (c);
         throw new ObjectRepositoryException (
               OBJ_UPD_PROB.toString (sql, se.toString()), se);
      } finally {
         long totalTime = System.currentTimeMillis();
         debug ("Stmt time: "+(totalTime-start));
      }
   }

   private Object[] getByParams( String sql, Object[] values, int maxRows )
   throws ObjectRepositoryException {
      Connection c = getConnection();
      PreparedStatement stat = null;
      ResultSet rs = null;

      long start = System.currentTimeMillis();

      try {
         stat = getPreparedStatement (c, sql,
               -100, -100);
         bindParameters (stat, values);

         rs = stat.executeQuery();
         Vector v = new Vector();
         Object binding = null;

         while (rs.next()){
            // -1 means no row limit
            if (maxRows != -1 && maxRows-- <= 0)
               break;
            binding = resultSetToObject(rs, null);
            if (binding != null)
               v.add( binding );
         }

         operationCleanup( rs, stat, c );
         return v.toArray();

      } catch ( ObjectRepositoryException ore ) {
         operationCleanup( rs, stat, c );
         throw ore;
      } catch ( SQLException se ) {
         if ("42W18".equals (se.getSQLState())) {
            operationCleanup( rs, stat, c );
            throw new ObjectLockedException (
                  OBJ_GET_BY_COND_PROB.toString (sql, se.toString()));
         } else{
            resetDataSource (c);
            throw new ObjectRepositoryException(
               OBJ_GET_BY_COND_PROB.toString(sql, se.toString()), se );
         }
      } finally{
         long totalTime = System.currentTimeMillis();
         debug ("Stmt time: "+(totalTime-start));
      }
   }

   private Object[] getFieldsByParams( String sql, Object[] values, int maxRows )
   throws ObjectRepositoryException {
      Connection c = getConnection();
      PreparedStatement stat = null;
      ResultSet rs = null;

      long start = System.currentTimeMillis();

      try {
         stat = getPreparedStatement(c, sql,
               -100, -100);

         bindParameters (stat, values);

         rs = stat.executeQuery();
         Vector v = new Vector();
         Object binding = null;

         while (rs.next()){
            // -1 means no row limit
            if (maxRows != -1 && maxRows-- <= 0)
               break;
            binding = rs.getObject (1);
            if (binding != null)
               v.add( binding );
         }

         operationCleanup(rs, stat, c);
         return v.toArray();

      } catch ( SQLException se ) {
         if ("42W18".equals (se.getSQLState())) {
            operationCleanup(rs, stat, c);
            throw new ObjectLockedException (
                  OBJ_GET_BY_COND_PROB.toString (sql, se.toString()));
         } else{
            resetDataSource (c);
            throw new ObjectRepositoryException(
               OBJ_GET_BY_COND_PROB.toString(sql, se.toString()), se );
         }
      } finally{
         long totalTime = System.currentTimeMillis();
         debug ("Stmt time: "+(totalTime-start));
      }
   }

   private int countByParams( String sql, Object[] values )
   throws ObjectRepositoryException {
   Connection c = getConnection();
   PreparedStatement stat = null;
   ResultSet rs = null;

      long start = System.currentTimeMillis();
      try {
         stat = getPreparedStatement (c, sql,
               -100, -100);
         bindParameters (stat, values);

         rs = stat.executeQuery();
         int binding = 0;

         if (rs.next())
            binding = rs.getInt(1);
         else
            binding = 0;

         operationCleanup(rs, stat, c);
         return binding;

      } catch ( SQLException se ) {
         if ("42W18".equals (se.getSQLState())) {
            operationCleanup(rs, stat, c);
            throw new ObjectLockedException (
                  OBJ_GET_BY_COND_PROB.toString (sql, se.toString()));
         } else{
            resetDataSource (c);
            throw new ObjectRepositoryException(
               OBJ_GET_BY_COND_PROB.toString(sql, se.toString()), se );
         }
      } finally{
         long totalTime = System.currentTimeMillis();
         debug ("Stmt time: "+(totalTime-start));
      }
   }

   private void bindParameters (PreparedStatement stat, Object[] values)
         throws SQLException {

      if (values != null) {
         for (int i=0; i<values.length; i++) {
            if (values[i] == null)
               stat.setNull(i+1, Types.VARCHAR);
            else
               stat.setObject (i+1, values[i]);
         }
      }
   }

   protected String[] convertCase (String[] names) {
      String[] converted = new String [names.length];

      for (int i=0; i<names.length; i++) {
         converted[i] = helper.convertCase (names[i]);
      }

      return converted;
   }
}
