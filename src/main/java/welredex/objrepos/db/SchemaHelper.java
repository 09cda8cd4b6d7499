package welredex.objrepos.db;

/**
 * Supplies strings for the SQL.
 */
public interface SchemaHelper
{

   // Procedures
   /**
    * Returns a SQL statement (is EXECUTEd) to call a stored procedure
    * @param procedureName  The name of some stored procedure in the db
    * @param numParams  The number of parameters (arguments) the stored procedure has
    */
   public String getCallProcedureStatement(String procedureName, int numParams);

   /**
    * Returns a SQL query (is EXECUTEd) to call a stored function
    * @param functionName  The name of some stored function in the db
    * @param numParams  The number of parameters (arguments) the stored function has
    */
   public String getCallFunctionStatement(String functionName, int numParams);

   // Inserts
   /**
    * Returns a SQL statement (is EXECUTEd) that will insert into the ObjectSQLHelper's db
    */
   public String getInsertStatement();
   /**
    * Returns a SQL statement (is EXECUTEd) that will insert into the ObjectSQLHelper's db,
    * given an INSERT <column-set> <select-query> construct.
    */
   public String getInsertSelectStatement(String[] columns, String selectStatement );
   /**
    * Returns a SQL query (is used in prepareStatement) that selects the given
    * columns from the ObjectSQLHelper's db.
    * @param columns  Names of the column bindings in the query result set
    * @param condition  the condition selecting the rows
    * @param orderBy  names of columns to order the results by
    * @param maxRows  maximum number of rows to return for this query
    */
   public String getSelectColumnsByConditionStatement(String[] columns, String condition,
   String[] orderBy, int maxRows );
   public String getSelectByConditionStatement(String condition, String[] orderBy, int maxRows);

   // Updates
   /**
   * Returns a SQL statement that updates the given fields of the records
   * matching the condition.
   */
   public String getUpdateFieldsByConditionStatement(String condition, String[] fields, String[] valueFields );
   public String getUpdateByConditionStatement(String condition );

   /**
    * Returns a SQL statement that updates the records matching the keys.
    * @param keys  The names of the key columns used in the WHERE clause
    */
   public String getUpdateByKeysStatement(String[] keys);

   /**
    * Returns a SQL statement that updates the given fields of the records
    * matching the keys.    */
   public String getUpdateFieldsByKeysStatement(String[] keys, String[] fields );

   // Deletes
   /**
    * Returns a SQL statement (to EXECUTE) that deletes a set of records from the db.
    * @param condition  The filter to determine which (if any) records to delete.
    */
   public String getDeleteByConditionStatement(String condition);
   /**
    * Returns a SQL statement (to EXECUTE) that deletes a set of records from the db.
    * @param keys  The set of keys to determine which (if any) records to delete.
    */
   public String getDeleteByKeysStatement(String[] keys);

   // Selects
   /**
    * Returns a SQL query (made into a prepareStatement.execute query) that produces
    * result sets of the data in the db.
    */
   public String getSelectByKeysStatement(String[] keys, String[] columns);
   public String getCountByKeysStatement (String[] keys);
   public String getCountByConditionStatement (String condition);
}
