package welredex.ml.design.jdbc;

/**
 * Chooses which PrimaryKeyMetaData entries a listing keeps.
 */
public interface PrimaryKeyFilter
{
	boolean includePrimaryKey(PrimaryKeyMetaData metaData);
}
