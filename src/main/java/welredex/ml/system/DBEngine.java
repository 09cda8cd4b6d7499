/*
 * Holds a fixed table of database engines, each with a kind, names, an abbreviation, three prefix
 * strings, a version range and a connection writer factory. find resolves a DatabaseKind to its
 * engine through an array indexed by the kind's ordinal, built on first use. The version range
 * decides script names: when the database version falls inside it, a version-specific file is
 * tried in the given directory and a generic name is used if that file is absent. Outside the
 * range, the generic "sync<abbrev>.sql" or "upgrade_<abbrev>.sql" name is returned without
 * touching the directory.
 */
package welredex.ml.system;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.system.installupgrade.AsaConnectionWriterFactory;
import welredex.ml.system.installupgrade.AseConnectionWriterFactory;
import welredex.ml.system.installupgrade.ConnectionWriterFactory;
import welredex.ml.system.installupgrade.Db2ConnectionWriterFactory;
import welredex.ml.system.installupgrade.MssConnectionWriterFactory;
import welredex.ml.system.installupgrade.OraConnectionWriterFactory;

import java.io.File;

public class DBEngine 
{
    /**
     * Shared by three engines; it includes no version, so those engines always get the generic
     * script names.
     */
    private final static VersionRange _vrmssasagen = new NoVersionRange();
    private final static VersionRange _vrora = new StringVersionRange("9");
    private final static VersionRange _vrase = new StringVersionRange("125");
    private final static VersionRange _vrdb2 = new Db2VersionRange("6", "long");

    public final DatabaseKind _kind;
    public final String _abbrev, _fullName;
    public final String _ml, _ul, _sp;
    public final VersionRange _vr;
    public final ConnectionWriterFactory _cwf;
    
    /**
     * Filled on the first find call, sized to the number of database kinds; kinds without an entry
     * stay null.
     */
    private static DBEngine[] _map = null;
    /**
     * Entries are looked up by their kind's ordinal, not by their position in this array.
     */
    private static final DBEngine [] _knownEngines = {
        new DBEngine(DatabaseKind.ORA, "Oracle", "ora", "ML", "UL", "SP",
                     _vrora, OraConnectionWriterFactory.INSTANCE),
        new DBEngine(DatabaseKind.ASE, "SQL Server", "ase", "ml", "ul", "sp",
                     _vrase, AseConnectionWriterFactory.INSTANCE),
        new DBEngine(DatabaseKind.MSS, "Microsoft SQL Server", "mss", "ml", "ul", "sp",
                     _vrmssasagen, MssConnectionWriterFactory.INSTANCE),
        new DBEngine(DatabaseKind.DB2, "DB2", "db2", "ML", "UL", "SP",
                     _vrdb2, Db2ConnectionWriterFactory.INSTANCE),
        new AsaDBEngine(DatabaseKind.ASA, "SQL Anywhere", "asa", "ml", "ul", "sp",
                        _vrmssasagen, AsaConnectionWriterFactory.INSTANCE),
        new DBEngine(DatabaseKind.UL, "UltraLite", "ul", null, null, null, null, AsaConnectionWriterFactory.INSTANCE),
        new AsaDBEngine(DatabaseKind.GENERIC, "Generic", "asa", "ml", "ul", "sp",
                        _vrmssasagen, AsaConnectionWriterFactory.INSTANCE)
    };

    private DBEngine(DatabaseKind kind, String fullName, String abbrev, String ml, String ul, String sp,
                     VersionRange vr, final ConnectionWriterFactory cwf)
    {
        _kind = kind;
        _fullName = fullName;
        _abbrev = abbrev;
        _ml = ml; _ul = ul; _sp = sp;
        _vr = vr;
        _cwf = cwf;
    }

    public static DBEngine find(String dbms) {
        return find(DatabaseKind.kindOf(dbms));
    }

    public static DBEngine find(DatabaseKind kind) {
	if (_map == null) {
            _map = new DBEngine[DatabaseKind.numberDatabaseKinds()];
	    DBEngine [] map = _map;
	    for (int i = 0; i < _knownEngines.length; i++) {
		DBEngine e = _knownEngines[i];
                // Each engine goes into the slot of its own kind's ordinal.
                _map[e.getDBKind().getOrdinal()] = e;
	    }
	}
	int ordinal = kind.getOrdinal();
	// An ordinal outside the array returns null rather than throwing.
	if (ordinal < 0 || ordinal >= _map.length) return null;
	return _map[ordinal];
    }

    public String getAbbrev() { return _abbrev; }
    public DatabaseKind getDBKind() { return _kind; }

    public String getInstallScriptName(File dir, DBVersion version) {
        // Example: for the range built from "9" and a database version at or above 9, this yields
        // "sync" + abbrev + "9.sql" when that file exists in dir, else the generic name; a lower
        // version goes straight to the generic name.
        return (_vr.includes(version)) ?
            _vr.getInstallScriptName(dir, this) : "sync" + getAbbrev() + ".sql";
    }
    
    public String getName() { return _fullName; }
    public String getML()   { return _ml; }
    public String getSP()   { return _sp; }
    public String getUL()   { return _ul; }
    
    public String getUpgradeScriptName(File dir, MLVersion ml, DBVersion db) {
        // Same choice as install naming, using the upgrade_ prefix and the MLVersion for the
        // range's own checks.
        return (_vr.includes(db)) ?
            _vr.getUpgradeScriptName(dir, ml, this) : "upgrade_" + getAbbrev() + ".sql";
    }
    public String toString() {return getName() + "(" + getAbbrev() + ")";}

    private static interface VersionRange {
        public boolean includes(Comparable v);
        public String getInstallScriptName(File dir, DBEngine e);
        public String getUpgradeScriptName(File dir, MLVersion ml, DBEngine e);
    }

    private static class StringVersionRange implements VersionRange {
        protected final Comparable _comp;
        protected final String _version;
        public StringVersionRange(String v) {
            _comp = new DBVersion(new Utils.VersionFromString(v));
            _version = v;
        }

        /**
         * Inclusion means the fixed DBVersion compares less than or equal to v; a null version is
         * never included.
         */
        public boolean includes(Comparable v) {
            // only versions at or above the specified version are included.
            return ( (v != null) && (_comp.compareTo(v) <= 0) );
        }

        /**
         * Shared by subclasses: builds the versioned name, checks the directory for it, and logs
         * when falling back to the generic name.
         */
        protected static String installScriptName(File dir, DBEngine e, String version) {
            String name = "sync" + e._abbrev + version + ".sql";
            File sync1 = new File(dir, name);
            if (!sync1.exists()) {
                name = "sync" + e._abbrev + ".sql";
                PackageLogger.logger.info("Can't find most appropriate install file " +
                                          sync1 + " trying next best choice instead.");
            }
            return name;
        }

        public String getInstallScriptName(File dir, DBEngine e) {
            return installScriptName(dir, e, _version);
        }

        public String getUpgradeScriptName(File dir, MLVersion ml, DBEngine e) {
            if (ml.getConsolidated().compareTo(_comp) < 0) {
                // ??? old versions, which don't use a consolidated scripts schema, are not handled.
            }
            // The versioned name is used only if the file exists in dir; otherwise the generic
            // name is returned after a log message.
            String name = "upgrade_" + e._abbrev + _version + ".sql";            
            File upgrade = new File(dir, name);
            if (!upgrade.exists()) {
                name = "upgrade_" + e._abbrev + ".sql";
                PackageLogger.logger.info("Can't find most appropriate upgrade file " +
                                          upgrade + " trying next best choice instead.");
            }
            return name;
        }
    }

    private static class Db2VersionRange extends StringVersionRange {
        protected final String _strlong;
        public Db2VersionRange(String v, String l) {
            super(v);
            _strlong = l;
        }

        /**
         * File names use the second constructor string instead of the version, e.g.
         * "syncdb2long.sql" for abbreviation "db2" and "long".
         */
        public String getInstallScriptName(File dir, DBEngine e) {
            return installScriptName(dir, e, _strlong);
        }

        // Two upgrade script naming schemes are tried: "upgrade_<abbrev><long>" and
        // "upgrade_<abbrev>to<long>", falling back to the generic one.
        public String getUpgradeScriptName(File dir, MLVersion ml, DBEngine e) {
            String name = "upgrade_" + e._abbrev + _strlong + ".sql";
            File upgrade = new File(dir, name);
            // Example with "db2" and "long": "upgrade_db2long.sql" is kept only if it exists and
            // the consolidated version is not below the range's version; otherwise
            // "upgrade_db2tolong.sql" is tried next.
            if (ml.getConsolidated().compareTo(_comp) < 0 || !upgrade.exists()) {
	        name = "upgrade_" + e._abbrev + "to" + _strlong + ".sql";
            }

            File upgrade1 = new File(dir, name);
            // If the chosen name is also absent, the generic "upgrade_db2.sql" form is returned.
            if (!upgrade1.exists()) {
                name = "upgrade_" + e._abbrev + ".sql";
                PackageLogger.logger.info("Can't find most appropriate upgrade file " +
                                          upgrade1 + "trying next best choice instead.");
            }
            return name;
        }
    }

    // Always results in "syncsa.sql" as the install script.
    private static class AsaDBEngine extends DBEngine {
        public AsaDBEngine(DatabaseKind kind, String fullName, String abbrev, String ml, String ul, String sp,
                           VersionRange vr, final ConnectionWriterFactory cwf) {
            super(kind, fullName, abbrev, ml, ul, sp, vr, cwf);
        }

        /**
         * Overrides DBEngine's install naming, so the version range and the directory are not
         * consulted.
         */
        public String getInstallScriptName(File dir, DBVersion db) {
            return "syncsa.sql";
        }
    }

    private static class NoVersionRange implements VersionRange {
        /**
         * Since includes is false, DBEngine never calls the two name methods below, and their null
         * results are not reached through it.
         */
        public boolean includes(Comparable v) {return false;}
        public String getInstallScriptName(File dir, DBEngine e) {return null;}
        public String getUpgradeScriptName(File dir, MLVersion ml, DBEngine e) {return null;}
    }
};
