/*
 * Singleton factory for the DB2 database kind that keeps all GenericFactory behaviour; getInstance
 * returns the one instance built when the class loads.
 */
package welredex.ml.design.schema.db2;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.generic.GenericFactory;

public class DB2Factory extends GenericFactory
{
	private static final DB2Factory _singleton = new DB2Factory();

	private DB2Factory()
	{
		super(DatabaseKind.DB2);
	}

	public static DB2Factory getInstance()
	{
		return _singleton;
	}
}
