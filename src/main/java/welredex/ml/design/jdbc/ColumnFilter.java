package welredex.ml.design.jdbc;

/**
 * Chooses which ColumnMetaData entries a listing keeps.
 */
public interface ColumnFilter
{
	boolean includeColumn(ColumnMetaData metaData);
}
