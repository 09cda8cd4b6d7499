package welredex.ml.design.jdbc;

import welredex.ml.design.lang.ResourceSupport;

/**
 * Thrown when a database type maps to no known JDBC type.
 */
public class JDBCUnknownTypeException extends Exception
{
	public JDBCUnknownTypeException(String typeName, int typeCode)
	{
		super(ResourceSupport.format(ResourceSupport.getString("TABLEMAPPING_UNKNOWN_JDBC_TYPE"), typeName, String.valueOf(typeCode)));
	}

	public JDBCUnknownTypeException(JDBCType type)
	{
		this(type.getName(), type.getJDBCType());
	}
}
