package welredex.ml.design.jdbc.triggers;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.TriggerFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * A factory that lists the triggers of a database.
 * <P>
 * Client code should use the factoryFor() method to get the 
 * kind-specific factory.
 */
public abstract class TriggerFactory {

    protected TriggerFactory() {
    }

    /**
     * Returns the factory for the given database kind, or null if
     * there is none.
     */
    public static TriggerFactory factoryFor(DatabaseKind dk) {
        // Built on the first call; later calls reuse the same table.
        TriggerFactory[] f = _factories;
        if (f == null) {
            // One slot per database kind, indexed by ordinal. A kind given no factory below stays
            // null, so factoryFor returns null for it.
            f = new TriggerFactory[DatabaseKind.numberDatabaseKinds()];
            f[DatabaseKind.ASA.getOrdinal()] = AsaTriggerFactory.INSTANCE;
            f[DatabaseKind.DB2.getOrdinal()] = Db2TriggerFactory.INSTANCE;
            f[DatabaseKind.ORA.getOrdinal()] = OraTriggerFactory.INSTANCE;
            f[DatabaseKind.MSS.getOrdinal()] = MssTriggerFactory.INSTANCE;
            f[DatabaseKind.ASE.getOrdinal()] = AseTriggerFactory.INSTANCE;
            _factories = f;
        }
        int o = dk.getOrdinal();
        // An ordinal outside the table yields null rather than an exception; dk itself must not be
        // null.
        if ((o < 0) || (o >= f.length)) return null;
        return f[o];
    }

    /**
     * Lists the triggers matching the given filter and names.
     */
    public abstract List
	listTriggers(Connection conn, 
		     TriggerFilter filter, 
		     String catalog,
		     String schema,
		     String table,
		     String trigger)
	throws SQLException;

    private static volatile TriggerFactory[] _factories = null; 
}
