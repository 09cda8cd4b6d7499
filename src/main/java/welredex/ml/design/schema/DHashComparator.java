package welredex.ml.design.schema;

/**
 * Compares the non-name parts of two hash keys; the keys compare their names themselves.
 */
public interface DHashComparator
{
	boolean areEqual(DHashKey key1, DHashKey key2);

	int partialHashCode(DHashKey key);
}
