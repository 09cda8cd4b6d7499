package welredex.ml.design.schema;

import welredex.ml.design.jdbc.JDBCType;

/**
 * Base of the other types of each factory.
 */
public abstract class DOtherTypeImpl extends DTypeImpl implements DOtherType
{
	protected DOtherTypeImpl(JDBCType type, String typeName)
	{
		super(type, typeName);
	}
}
