package welredex.ml.design.jdbc;

import welredex.ml.design.common.StringHelper;
import welredex.ml.design.schema.DTableName;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * A poor man's enumeration of SQL Databases that we can do minor special handling for.
 * Currently, there are the following: 
 * 
 * <pre>
 * <li/> Generic
 * <li/> SQL Anywhere
 * <li/> Adaptive Server Enterprise
 * <li/> Oracle
 * <li/> IBM DB2
 * <li/> Microsoft SQL Server
 * <li/> UltraLite
 * </pre>
 */
public abstract class DatabaseKind implements Comparable
{
	/**
	 * Default handling for database kinds that we know nothing about.
	 */
	public static final DatabaseKind	GENERIC	= new DatabaseKind.GenericKind();
	/**
	 * Sybase SQL Anywhere
	 */
	public static final DatabaseKind	SA		= new DatabaseKind.SAKind();
	/**
	 * Sybase Adaptive Server Enterprise	
	 */
	public static final DatabaseKind	ASE		= new DatabaseKind.ASEKind();
	/**
	 * IBM DB2
	 */
	public static final DatabaseKind	DB2		= new DatabaseKind.DB2Kind();
	/**
	 * Microsoft SQL Server
	 */
	public static final DatabaseKind	MSS		= new DatabaseKind.MSSKind();
	/**
	 * Oracle		
	 */
	public static final DatabaseKind	ORA		= new DatabaseKind.ORAKind();
	/**
	 * UltraLite
	 */
	public static final DatabaseKind	UL		= new DatabaseKind.ULKind();
	
	// backward compatible (LEGACY)
	/**
	 * SQL Anywhere
	 */
	public static final DatabaseKind	ASA		= SA; 
	
	/**
	 * logger for this class
	 */
	private static final Logger logger = PackageLogger.logger;

	/**
	 * The constants above are created before this initializer runs. They take ordinals 0 to 6 from
	 * the counter's default value, and this assignment then resets the counter. No later instances
	 * exist because every constructor is private.
	 */
	private static int					_nextOrdinal	= 0;
	private final String				_longName;
	/**
	 * Ordinals follow the declaration order of the constants: GENERIC 0, SA 1, ASE 2, DB2 3, MSS
	 * 4, ORA 5, UL 6. Reordering those fields changes compareTo.
	 */
	private final int					_ordinal		= _nextOrdinal++;
	private final String				_shortName;

	/**
	 * all real DatabaseKind instances
	 */
	private static final DatabaseKind[]	VALUES	= { GENERIC, SA, ASE, DB2, MSS, ORA, UL };

	/**
	 * The private constructor keeps the set of kinds limited to the nested subclasses.
	 */
	private DatabaseKind (String shortName, String longName)
	{
		_shortName = shortName;
		_longName = longName;
	}

	public int compareTo (Object obj)
	{
		// Ordinals stay within 0 to 6, so the difference cannot overflow. A non-DatabaseKind
		// argument throws ClassCastException.
		return _ordinal - ((DatabaseKind) obj)._ordinal;
	}

	/**
	 * @return the name of the database product
	 */
	public String getLongName ()
	{
		return _longName;
	}

	/**
	 * @return the ordinal value (essential useless) 
	 */
	public int getOrdinal ()
	{
		return _ordinal;
	}

	/**
	 * @return the name used to represent the database product in code
	 */
	public String getShortName ()
	{
		return _shortName;
	}
	

	/**
	 * Checks whether the given table appears to be a MobiLink synchronization table
	 */
	public boolean isMobiLinkTable (DTableName name)
	{
		if (name == null) {
			return false;
		}
		else {
			String table = name.getTableName();
			if (StringHelper.isEmptyOrNull(table)) {
				return false;
			}
			else {
				// The prefix test ignores case, so "ML_USER" counts. This test is the same for
				// every kind.
				return table.toLowerCase().startsWith ("ml_");
			}
		}
	}

	/**
	 * Checks whether the given table name cannot be reasonably be included in a
	 * application or synchronization context.
	 */
	public abstract boolean isSystemTable (DTableName name);

	/**
	 * @return number of kinds of database known or any kind
	 */
	public static int numberDatabaseKinds ()
	{
		// The ASA alias is not in VALUES, so this is 7.
		return VALUES.length;
	}

	/**
	 * Parses the DatabaseMetaData associated with the Connection to identify the
	 * kind of database to which we are currently connected.  If unknown, the
	 * GENERIC DatabaseKind is returned.
	 */
	public static DatabaseKind kindOf (Connection connection)
	{
		try {
			return kindOf (connection.getMetaData());
		}
		catch (SQLException exp) {
			logger.warn ("Could not obtain database metadata, assuming GENERIC", exp);
			return GENERIC;
		}
	}

	/**
	 * Parses the DatabaseMetaData to identify the kind of database to which we
	 * are currently connected.  If unknown, the GENERIC DatabaseKind is
	 * returned.
	 */
	public static DatabaseKind kindOf (DatabaseMetaData metadata)
	{
		try {
			return kindOf (metadata.getDatabaseProductName());
		}
		catch (SQLException exp) {
			logger.warn ("Could not obtain database product name, assuming GENERIC", exp);
			return GENERIC;
		}
	}
	
	/**
	 * Quickly maps the given text to a DatabaseKind.  GENERIC is used as a
	 * default for unknown text (bad day).
	 */
	public static DatabaseKind kindOf (String dbms)
	{
		return kindOf (dbms, GENERIC);
	}

	/**
	 * Quickly maps the given text to a DatabaseKind.  Toe is used as the default for 
	 * unknown text.  
	 */
	public static DatabaseKind kindOf (String dbms, DatabaseKind toe)
	{
		// can we just quickly ascertain text identifying the dbms?
		if (StringHelper.isEmptyOrNull (dbms)) {
			// Null or empty text returns the default without logging a warning.
			return toe;
		}

		// lower-case the text dbms name and scan for common values
		dbms = dbms.toLowerCase();
		// The short name is compared with the lowered text, and the long name ignoring case. For
		// example, both "ora" and "Oracle" give ORA.
		for (int i = 0; i < VALUES.length; i++) {
			DatabaseKind kind = VALUES[i];
			if (kind.getShortName().equals (dbms) || kind.getLongName().equalsIgnoreCase (dbms)) {
				return kind;
			}
		}
		
		// scan by keywords commonly found in dbms name
		if (dbms.indexOf ("adaptive server anywhere") != -1 || dbms.equals ("asa")) {
			return SA;
		}
		else if (dbms.indexOf ("ultralite") != -1) {
			return UL;
		}
		else if (dbms.indexOf ("microsoft") != -1) {
			return MSS;
		}
		else if (dbms.indexOf ("ibm") != -1 || dbms.indexOf ("db2") != -1) {
			return DB2;
		}
		else if (dbms.indexOf ("sql server") != -1) {
			return ASE;
		}
		else if (dbms.indexOf ("oracle") != -1) {
			return ORA;
		}
		
		// all else fails; log it and return the default DatabaseKind
		logger.warn ("Unknown database kind " + dbms + ", using " + toe);
		return toe;
	}

	
	/**
	 * String representation for the DatabaseKind.
	 */
	@Override
	public String toString ()
	{
		return _shortName;
	}

	
	// =======================================================================
	// INTERNAL CLASSES
	// =======================================================================
	
	/**
	 * Provides for handling unknown dbms products.
	 */
	private static class GenericKind extends DatabaseKind
	{
		private GenericKind ()
		{
			super ("generic", "Generic");
		}

		@Override
		public boolean isSystemTable (DTableName name)
		{
			// Only ORA ever reports a system table; every other kind returns false.
			return false;
		}
	}

	/**
	 * Provides for handling SA dbms products.
	 */
	private static class SAKind extends DatabaseKind
	{
		private SAKind ()
		{
			super ("sa", "SQL Anywhere");
		}

		@Override
		public boolean isSystemTable (DTableName name)
		{
			return false;
		}
	}

	/**
	 * Provides for handling ASE dbms products.
	 */
	private static class ASEKind extends DatabaseKind
	{
		private ASEKind ()
		{
			super ("ase", "Adaptive Server Enterprise");
		}

		@Override
		public boolean isSystemTable (DTableName name)
		{
			return false;
		}
	}

	/**
	 * Provides for handling UL dbms products.
	 */
	private static class ULKind extends DatabaseKind
	{
		private ULKind ()
		{
			super ("ul", "UltraLite");
		}

		@Override
		public boolean isSystemTable (DTableName name)
		{
			return false;
		}
	}

	/**
	 * Provides for handling MSS dbms products.
	 */
	private static class MSSKind extends DatabaseKind
	{
		private MSSKind ()
		{
			super ("mss", "Microsoft SQL Server");
		}

		@Override
		public boolean isSystemTable (DTableName name)
		{
			return false;
		}
	}

	/**
	 * Provides for handling DB2 dbms products.
	 */
	private static class DB2Kind extends DatabaseKind
	{
		private DB2Kind ()
		{
			super ("db2", "DB2");
		}

		@Override
		public boolean isSystemTable (DTableName name)
		{
			return false;
		}
	}

	/**
	 * Provides for handling ORA dbms products.
	 */
	private static class ORAKind extends DatabaseKind
	{
		/**
		 * This matches any name that has "$", then "==", then "$" in that order. For example,
		 * "A$B==C$1" matches.
		 */
		private static final Pattern	SYSTEM_TABLE_PATTERN	= Pattern.compile (".*\\$.*==.*\\$.*");
		/**
		 * The whole owner name must equal one listed name, and case matters. "SYS" matches, but
		 * "SYSX" and "sys" do not.
		 */
		private static final Pattern	SYSTEM_OWNER_PATTERN	= Pattern.compile ("(CTXSYS)|(DBSNMP)|(DMSYS)|(EXFSYS)|(MDSYS)|(OLAPSYS)|(ORDSYS)|(OUTLN)|(SYS)|(SYSMAN)|(SYSTEM)|(WKSYS)|(WK_TEST)|(WMSYS)|(XDB)");

		private ORAKind ()
		{
			super ("ora", "Oracle");
		}

		@Override
		public boolean isSystemTable (DTableName name)
		{
			// is the name of the form TABLE$IDENTIFIER==UNIQUIFIER$NUMBER?
			Matcher matchName = SYSTEM_TABLE_PATTERN.matcher (name.getTableName());
			if (matchName.matches()) {
				return true;
			}

			// is the owner one of the known system owners?
			Matcher matchOwner = SYSTEM_OWNER_PATTERN.matcher (name.getOwnerName());
			if (matchOwner.matches()) {
				return true;
			}

			// nop; no system table
			return false;
		}
	}

}
