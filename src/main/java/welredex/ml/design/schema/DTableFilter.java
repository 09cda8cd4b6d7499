package welredex.ml.design.schema;

/**
 * Chooses tables of a schema, for example the tables a schema copy takes.
 */
public interface DTableFilter
{
	boolean includeTable(DTable table, DSchema schema);
}
