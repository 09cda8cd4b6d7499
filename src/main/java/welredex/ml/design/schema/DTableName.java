package welredex.ml.design.schema;

/**
 * A table name of catalog, owner and table parts.
 */
public interface DTableName
{
	DTableReference asTableReference();

	String getCatalog();

	/**
	 * Returns the name as catalog.owner.table, leaving out empty parts.
	 */
	String getFullName();

	String getOwnerName();

	String getTableName();

	boolean isTableNameValid();

	/**
	 * Compares the table names, and the catalog and owner where both sides have them.
	 */
	boolean matchesName(DTableName name, boolean caseSensitive);
}
