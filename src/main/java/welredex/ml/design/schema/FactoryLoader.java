/*
 * Selects the schema factory singleton for a database kind, given directly or detected from a live
 * connection. Kinds without a dedicated factory get a default, which is GenericFactory's instance
 * unless the caller passes another.
 */
package welredex.ml.design.schema;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.asa.ASAFactory;
import welredex.ml.design.schema.ase.ASEFactory;
import welredex.ml.design.schema.db2.DB2Factory;
import welredex.ml.design.schema.generic.GenericFactory;
import welredex.ml.design.schema.mss.MSSFactory;
import welredex.ml.design.schema.ora.ORAFactory;
import welredex.ml.design.schema.ul.ULFactory;

import java.sql.Connection;

public class FactoryLoader {
	
	public static Factory load(Connection conn) {
		
		return load(DatabaseKind.kindOf(conn));
	}

	public static Factory load(DatabaseKind dbkind) {
		
		Factory defaultFactory = GenericFactory.getInstance();
		return load(dbkind, defaultFactory);
	}
	
	/**
	 * Kinds are compared by identity, and a null kind returns the default factory.
	 */
	public static Factory load(DatabaseKind dbkind,Factory defaultFactory) {
		
		if (dbkind==DatabaseKind.ASA)
			return ASAFactory.getInstance();
		if (dbkind==DatabaseKind.ORA)
			return ORAFactory.getInstance();
		if (dbkind==DatabaseKind.MSS)
			return MSSFactory.getInstance();
		if (dbkind==DatabaseKind.UL)
			return ULFactory.getInstance();
		if (dbkind==DatabaseKind.DB2)
			return DB2Factory.getInstance();
		if (dbkind==DatabaseKind.ASE)
			return ASEFactory.getInstance();
		return defaultFactory;
	}
	
}
