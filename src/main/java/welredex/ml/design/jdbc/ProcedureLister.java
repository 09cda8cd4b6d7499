package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Interface for strategies to get info about procedures / parameters from
 * arbitrary databases and collate it so that each
 * {@link ProcedureMetaData}/{@link List} of {@link PColumnMetaData} pair 
 * corresponds to exactly one database procedure.
 */
public interface ProcedureLister {
    
    /**
     * ProcedureLister that uses database metadata calls.
     * 
     * @see DatabaseMetaData#getProcedures
     */
    public static final ProcedureLister FROM_JDBC = new FromJdbc();
    
    /**
     * ProcedureLister for system tables; currently the same as
     * {@link #FROM_JDBC}.
     */
    public static final ProcedureLister FROM_SYSTEM_TABLES = FROM_JDBC;
    
    /**
     * ProcedureLister that builds procedure metadata from the keys of an
     * already filled map of procedure columns.
     */
    public static final ProcedureLister FROM_PROCEDURE_COLUMNS = new FromColumns();
    
    /** ProcedureLister that picks a lister depending on the database kind */
    public static final ProcedureLister RECOMMENDED = new Recommended();
    
    /**
     * Lists procedure metadata objects from jdbc connection that are accepted
     * by a filter.
     * 
     * @param connection live jdbc connection from program using this package
     * @param filter optional filter that is free to throw out any pmds in its
     * includeProcedure method
     * @param catalog catalog name
     * @param schemaPattern owner/schema/user pattern
     * @param procedurePattern procedure name pattern from user
     * @param columnsByProcedure map from procedure names to lists of
     * procedure columns
     * @return procedure meta data objects
     * @throws SQLException if a jdbc error occurs
     */
    public List listProcedures(
    	Connection connection, ProcedureFilter filter, String catalog,
    	String schemaPattern, String procedurePattern, Map columnsByProcedure
    	) throws SQLException;
    
    /**
     * Lists procedure metadata objects from jdbc metadata that are accepted
     * by a filter.
     * 
     * @param metaData jdbc metadata of the database we care about
     * @param filter optional filter that is free to throw out any pmds in its
     * includeProcedure method
     * @param catalog catalog name
     * @param schemaPattern owner/schema/user pattern
     * @param procedurePattern procedure name pattern from user
     * @param columnsByProcedure map from procedure names to lists of
     * procedure columns
     * @return procedure meta data objects
     * @throws SQLException if a jdbc error occurs
     */
    public List listProcedures(
	DatabaseMetaData metaData, ProcedureFilter filter, String catalog,
	String schemaPattern, String procedurePattern, Map columnsByProcedure
	) throws SQLException;
    
    /** ProcedureLister that gets proc info FROM_JDBC. */
    class FromJdbc extends AbstractProcedureListerMd {

	/**
	 * Lists procedures through {@link ProcedureMetaData#listProcedures};
	 * the columnsByProcedure map is not used.
	 */
	public List listProcedures(
	    DatabaseMetaData metaData, 
	    ProcedureFilter filter, String catalog, String schemaPattern, 
	    String procedurePattern, Map columnsByProcedure
	    ) throws SQLException
	{
	    // The columnsByProcedure map is ignored. On this path procedures without parameters are
	    // listed as well.
	    return ProcedureMetaData.listProcedures(metaData, filter,
		    catalog, schemaPattern, procedurePattern);
	}
    }
    
    /**
     * ProcedureLister that gets proc meta data FROM_PROCEDURE_COLUMNS:
     * one procedure for each key of the columnsByProcedure map.
     */
    class FromColumns extends AbstractProcedureListerConn {
	/**
	 * Creates a procedure metadata object for each key in an already
	 * filled columnsByProcedure map that the filter accepts.
	 */
	public List listProcedures(
    		Connection connection, ProcedureFilter filter, String catalog,
    		String schemaPattern, String procedurePattern, Map columnsByProcedure
    		) {
	    // Only procedures that are keys in the map, i.e. that have at least one parameter column,
	    // are listed, so the caller must fill the map first. A null map throws
	    // NullPointerException, and keys that are not FullProcedureName.DottedName fail the cast.
	    // Result order follows the map's iteration order.
	    ArrayList pmds = new ArrayList(columnsByProcedure.size());
	    Iterator keys = columnsByProcedure.keySet().iterator();
	    while (keys.hasNext()) {
		FullProcedureName.DottedName key
		    = (FullProcedureName.DottedName) keys.next();
		// No type or remark is available this way, so type is 0 and remark is null.
		ProcedureMetaData pmd = new ProcedureMetaData(
		    key._catalog, key._schema, key._procedure
		    );
		if (filter == null || filter.includeProcedure(pmd) ) {
		    pmds.add(pmd);
		}
	    }
	    return pmds;
	}
    }
    
    /** 
     * Used by Recommended ProcedureLister.  Delegates to one of the above 
     * ProcedureLister instances depending on the database kind's ordinal.
     */
    class Recommended extends AbstractProcedureListerMd {

	/**
	 * Indexed by DatabaseKind ordinal. Slot 0 is never read because ordinal 0 goes to _default.
	 * Ordinal 5 picks FROM_PROCEDURE_COLUMNS, and any ordinal above 5 falls back to FROM_JDBC.
	 * This array is filled while the interface initializes. It holds real listers only because
	 * FROM_JDBC and FROM_PROCEDURE_COLUMNS are declared before RECOMMENDED; moving RECOMMENDED
	 * above them would leave nulls here.
	 */
	private static final ProcedureLister _recommended[] = {
	    FROM_JDBC,
	    FROM_JDBC,
	    FROM_JDBC,
	    FROM_JDBC,
	    FROM_JDBC,
	    FROM_PROCEDURE_COLUMNS,
    	};
	private static final ProcedureLister _default = FROM_JDBC;
	
	/**
	 * Lists procedures with the lister chosen for the database kind of
	 * the given metadata.
	 */
	public List listProcedures(
	    DatabaseMetaData md, 
	    ProcedureFilter filter, String catalog, String schemaPattern, 
	    String procedurePattern, Map columnsByProcedure
	    ) throws SQLException
	{
	    int ordinal = DatabaseKind.kindOf(md).getOrdinal();
	    ProcedureLister lister = _default;
	    // An ordinal of 0, a negative ordinal, or one at or past the array length uses _default.
	    if (ordinal > 0 && ordinal < _recommended.length) {
		lister = _recommended[ordinal];
	    }
	    return lister.listProcedures(
		md, filter, catalog, schemaPattern, procedurePattern,
		columnsByProcedure
		);
	}
    }
    
    /**
     * Subclass of {@link ProcedureLister} that saves you from always
     * extracting the jdbc connection from jdbc metadata.
     */
    abstract class AbstractProcedureListerConn implements ProcedureLister {
	/**
	 * This only converts metadata to its connection. Concrete subclasses must implement the
	 * Connection overload.
	 */
	public List listProcedures(
	    DatabaseMetaData md, 
	    ProcedureFilter filter, String catalog, String schemaPattern, 
	    String procedurePattern, Map columnsByProcedure
	    ) throws SQLException
	{
	    return listProcedures(
		md.getConnection(), filter, catalog, schemaPattern, 
		procedurePattern, columnsByProcedure
		);
	}
    }
    
    /**
     * Subclass of {@link ProcedureLister} that saves you from always
     * extracting the jdbc metadata from the jdbc connection.
     * 
     */
    abstract class AbstractProcedureListerMd implements ProcedureLister {
	/**
	 * This only converts the connection to its metadata. Concrete subclasses must implement the
	 * DatabaseMetaData overload.
	 */
	public List listProcedures(
	    Connection connection, 
	    ProcedureFilter filter, String catalog, String schemaPattern, 
	    String procedurePattern, Map columnsByProcedure
	    ) throws SQLException
	{
	    return listProcedures(
		connection.getMetaData(), filter, catalog, schemaPattern, 
		procedurePattern, columnsByProcedure
		);
	}
    }
}
