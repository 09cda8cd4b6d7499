package welredex.ml.design.jdbc;

/**
 * Chooses which PColumnMetaData entries a listing keeps.
 */
public interface PColumnFilter
{
	boolean includePColumn(PColumnMetaData metaData);
}
