package welredex.ml.design.jdbc;

/**
 * Chooses which TypeMetaData entries a listing keeps.
 */
public interface TypeFilter
{
	boolean includeType(TypeMetaData metaData);
}
