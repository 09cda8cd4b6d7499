package welredex.ml.design.jdbc;

/**
 * The type part of column metadata, from which a factory creates a DType.
 */
public interface CreateType
{
	/** The type code of java.sql.Types. */
	short getType();

	/** The database's name of the type. */
	String getTypeName();

	/** Length of a string type, digits of a numeric type. */
	int getSize();

	int getScale();
}
