package welredex.ml.design.jdbc;

/**
 * Chooses which ProcedureMetaData entries a listing keeps.
 */
public interface ProcedureFilter
{
	boolean includeProcedure(ProcedureMetaData metaData);
}
