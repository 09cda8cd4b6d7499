package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds one row of getProcedures output. There are no setters, so fields keep their constructor
 * values.
 */
public class ProcedureMetaData
    extends FullProcedureName.AbstractFullProcedureName  {

    /** Logger for this package */
    private static final Logger logger = PackageLogger.logger;

    private String _catalog;
    private String _procedure;
    private String _remark;
    private String _schema;
    private short _type;
    
    /**
     * Constructor
     * 
     * @param catalog catalog name
     * @param schema schema name
     * @param procedure proc name
     * @param type procedure type as reported by
     * {@link DatabaseMetaData#getProcedures}; <code>0</code> if unsupported.
     * @param remark optional remark
     */
    public ProcedureMetaData(
	String catalog, String schema, String procedure, 
	short type, String remark
	) {
	_catalog = catalog;
	_schema = schema;
	_procedure = procedure;
	_type = type;
	_remark = remark;
    }
    
    /**
     * Constructor.  No remarks or type information.
     * 
     * @param catalog catalog name
     * @param schema schema name
     * @param procedure proc name
     */
    public ProcedureMetaData(
	String catalog, String schema, String procedure 
	) {
	_catalog = catalog;
	_schema = schema;
	_procedure = procedure;
	_remark = null;
	// 0 equals DatabaseMetaData.procedureResultUnknown, so a procedure built here cannot be told
	// apart from one whose driver reported an unknown result.
	_type = 0;	// Unsupported.
    }
    
    /**
     * Constructor for using the current row of a getProcedures() result set
     * jdbc data dictionary call.
     * 
     * @param set current row in getProcedures() result set
     * 
     * @see DatabaseMetaData#getProcedures
     */
    public ProcedureMetaData(ResultSet set) throws SQLException {
	/*
	 * [1] PROCEDURE_CAT String => procedure catalog (may be null)
	 * [2] PROCEDURE_SCHEM String => procedure schema (may be null)
	 * [3] PROCEDURE_NAME String => procedure name
	 * [4]  reserved for future use?
	 * [5]  reserved for future use?
	 * [6]  reserved for future use?
	 * [7] REMARKS String => explanatory comment on the procedure
	 * [8] PROCEDURE_TYPE short => kind of procedure:
	 *		 procedureResultUnknown - May return a result
	 *		 procedureNoResult - Does not return a result
	 *		 procedureReturnsResult - Returns a result
	 */
	_catalog = set.getString(1);
	_schema = set.getString(2);
	_procedure = set.getString(3);
	// Columns are read by position, skipping 4 to 6, so these indexes must follow the
	// getProcedures layout: REMARKS at 7, PROCEDURE_TYPE at 8.
	_remark = set.getString(7);
	// getShort returns 0 for SQL NULL, which reads the same as procedureResultUnknown.
	_type = set.getShort(8);
    }
    
    /** @see FullProcedureName */
    @Override
    public String getCatalog() {
	return _catalog;
    }
    
    /** @see DatabaseMetaData#getProcedures */
    public String getRemark() {
	return _remark;
    }
    
    /** @see FullProcedureName */
    @Override
    public String getSchema() {
	return _schema;
    }
    
    /** @see FullProcedureName */
    @Override
    public String getProcedure() {
	return _procedure;
    }
    
    /** @see DatabaseMetaData#getProcedures */
    public short getType() {
	return _type;
    }
    
    /**
     * List metadata for all procedures that belong to
     * a jdbc Connection's associated database.
     * 
     * @param connection identifies the database we care about
     * @return A list of {@link ProcedureMetaData} objects, each of
     * which captures info about a procedure.  Call {@link List#isEmpty} on the
     * result to see if there are no matching procedures.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listProcedures(Connection connection)
	throws SQLException
    {
	return listProcedures(connection.getMetaData(), null);
    }

    /**
     * List metadata for all procedures that belong to
     * a jdbc DatabaseMetaData object's associated database.
     * 
     * @param metaData identifies the database we care about
     * @return A list of {@link ProcedureMetaData} objects, each of
     * which captures info about a procedure.  Call {@link List#isEmpty} on the
     * result to see if there are no matching procedures.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listProcedures(DatabaseMetaData metaData)
	throws SQLException
    {
	return listProcedures(metaData, null);
    }

    /**
     * List metadata for all procedures that belong to
     * a jdbc Connection's associated database and that are accepted by
     * a filter.
     * 
     * @param connection identifies the database we care about
     * @param filter optional filter (may be <code>null</code>).  Only
     *  procedures for which its {@link ProcedureFilter#includeProcedure}
     *  method returns <code>true</code> are included in the result list. 
     * @return A list of {@link ProcedureMetaData} objects, each of
     * which captures info about a procedure that was accepted by the given 
     * ProcedureFilter.  Call {@link List#isEmpty} on the
     * result to see if no procedures were accepted.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listProcedures(Connection connection, ProcedureFilter filter)
	throws SQLException
    {
	return listProcedures(connection.getMetaData(), filter);
    }
    
    /**
     * List metadata for all procedures that belong to
     * a jdbc DatabaseMetaData object's associated database and that are
     * accepted by a filter.
     * 
     * @param metaData jdbc DatabaseMetaData object that identifies the 
     * database we care about
     * @param filter optional filter (may be <code>null</code>).  Only
     *  procedures for which its {@link ProcedureFilter#includeProcedure}
     *  method returns <code>true</code> are included in the result list. 
     * @return A list of {@link ProcedureMetaData} objects, each of
     * which captures info about a procedure that was accepted by the given 
     * ProcedureFilter.  Call {@link List#isEmpty} on the
     * result to see if no procedures were accepted.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listProcedures(DatabaseMetaData metaData, ProcedureFilter filter)
	throws SQLException
    {
	return listProcedures(metaData, filter, null, null, null);
    }
    
    /**
     * List metadata for all procedures that match a catalog name, a schema
     * name pattern and a procedure name pattern.
     * 
     * @param connection identifies the database we care about
     * @param filter optional filter (may be <code>null</code>).  Only
     *  procedures for which its {@link ProcedureFilter#includeProcedure}
     *  method returns <code>true</code> are included in the result list. 
     * @param catalog catalog name
     * @param schemaPattern schema name pattern
     * @param procedurePattern name pattern
     * @return A list of {@link ProcedureMetaData} objects that
     * meet all the user's criteria.  Call {@link List#isEmpty} on 
     * the result to see if there are no matching procedures.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listProcedures(
	Connection connection, ProcedureFilter filter,
	String catalog, String schemaPattern, String procedurePattern
	) throws SQLException
    {
	return listProcedures(
	    connection.getMetaData(), filter, catalog, schemaPattern, 
	    procedurePattern
	    );
    }
    
    /**
     * List metadata for all procedures that match a catalog name, a schema
     * name pattern and a procedure name pattern.
     * 
     * @param metaData identifies the database we care about
     * @param filter optional filter (may be <code>null</code>).  Only
     *  procedures for which its {@link ProcedureFilter#includeProcedure}
     *  method returns <code>true</code> are included in the result list. 
     * @param catalog catalog name
     * @param schemaPattern schema name pattern
     * @param procedurePattern name pattern
     * @return A list of {@link ProcedureMetaData} objects that
     * meet all the user's criteria.  Call {@link List#isEmpty} on 
     * the result to see if there are no matching procedures.
     * @throws SQLException if a jdbc error occurs
     */
    public static List listProcedures(
	DatabaseMetaData metaData, ProcedureFilter filter,
	String catalog, String schemaPattern, String procedurePattern
	) throws SQLException
    {
	// All other overloads end here. The one- and two-argument overloads pass null for catalog,
	// schemaPattern and procedurePattern, which reach getProcedures unchanged. Unlike
	// PrimaryKeyMetaData.listPrimaryKeys there is no callback, so this listing cannot be
	// cancelled.
	ResultSet set = null;
	ArrayList result = new ArrayList();
	try {
	    set = metaData.getProcedures(
		    catalog, schemaPattern, procedurePattern
		    );
	    while (set.next()) {
		ProcedureMetaData procedure = new ProcedureMetaData(set);
		// A null filter keeps every row.
		if (filter == null || filter.includeProcedure(procedure)) {
		    result.add(procedure);
		}
	    }
	} finally {
	    // Closes the result set on success, or when the driver or the filter throws. set is still
	    // null if getProcedures itself threw.
	    Utils.close(set);
	}
	// Never null. Each accepted getProcedures row becomes one entry in driver order, so several
	// rows with the same procedure name give several entries.
	return result;
    }
}
