package welredex.ml.design.jdbc;

/**
*  Represents a fully qualified table name.
*/
public interface FullTableName {
  /**
  * Returns the catalog of this table.
  */
  public String getCatalog();

  /**
  * Returns the fully qualified table name.
  */
  public String getFullTableName();

  /**
  * Returns the schema (or owner) of this table.
  */
  public String getSchema();

  /**
  * Returns the table name.
  */
  public String getTable();

  public static abstract class AbstractFullTableName
      implements FullTableName {

    protected String _fullTableName = null;

    public AbstractFullTableName() {
    }

    public abstract String getCatalog();

    public String getFullTableName() {
      // The name is computed on the first call and cached. A subclass must have its catalog,
      // schema and table settled by then, because later changes are not reflected.
      if (_fullTableName == null) {
        _fullTableName = makeFullTableName(this);
      }
      return _fullTableName;
    }

    public abstract String getSchema();

    public abstract String getTable();

    /**
    * Returns the fully qualified table name.
    */
    public static String makeFullTableName(FullTableName table) {
      StringBuffer sb = new StringBuffer();
      // The catalog is written only together with a non-empty schema. Catalog "db", schema "dbo"
      // and table "t" give "db.dbo.t", while an empty or null schema gives just "t", even when a
      // catalog is set.
      if (table.getSchema() != null && table.getSchema().length() > 0) {
        if (table.getCatalog() != null && table.getCatalog().length() > 0) {
          sb.append(table.getCatalog());
          sb.append('.');
        }
        sb.append(table.getSchema());
        sb.append('.');
      }
      sb.append(table.getTable());
      return sb.toString();
    }
  }
}
