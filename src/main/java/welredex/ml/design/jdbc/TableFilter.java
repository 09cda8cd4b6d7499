package welredex.ml.design.jdbc;

/**
 * Chooses which TableMetaData entries a listing keeps.
 */
public interface TableFilter
{
	boolean includeTable(TableMetaData metaData);
}
