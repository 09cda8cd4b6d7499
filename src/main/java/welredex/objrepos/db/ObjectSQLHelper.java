package welredex.objrepos.db;

import welredex.objrepos.ObjectRepositoryException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Accompanies SchemaHelper for interpreting between Java objects and schemas
 */
public interface ObjectSQLHelper
{
   /**
    * Get the object from the current row of the resultset.
    * You should close the resultset yourself, only use this function to
    * take object data out.
    *
    * @param rs  The ResultSet which holds the data.
    * @param object  an object to be filled in with the data
    * @return   The return is not guaranteed to be the same thing as object, because
    * object might be an object we don't know how to handle, so we might replace it.
    */
   public Object resultSetToObject(ResultSet rs, Object object )
         throws ObjectRepositoryException, SQLException;

   /**
    * Get the data from the object, and add it to a PreparedStatement.
    * @param object  The object whose data we want.
    * @param statement  The Statement we're going to add stuff to
    */
   public void objectToInsertStatement(Object object, PreparedStatement statement)
         throws ObjectRepositoryException, SQLException;

   /**
    * Get the data from the object, and add it to a PreparedStatement
    * used for an update.
    *
    * @param object  The object whose data we want.
    * @param statement  The Statement we're going to add stuff to
    * @return number of parameters related to the object being set.
    */
   public int objectToUpdateStatement(Object object, PreparedStatement statement)
      throws ObjectRepositoryException, SQLException;

   /**
    * Attribute names to be used for reading from the database.
    * @return Array of attributes that we will be reading from the db in resultSetToObject
    */
   public String[] getReadColumnNames();

   /**
    * Attribute names to be used for writing to the database.
    * @return Array of attributes that we will be writing to the db in objectToInsertStatement
    */
   public String[] getWriteColumnNames();
   
   /**
   * Returns the same string if the database is case-sensitive, or a converted string
   * if the database is case-insensitive.
   */
   public String convertCase (String name);
}
