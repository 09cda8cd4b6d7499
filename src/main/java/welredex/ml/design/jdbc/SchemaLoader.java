package welredex.ml.design.jdbc;

import welredex.ml.design.filter.NoSystemTablesFilter;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DPublication;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.Factory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class contains methods that can be used to populate the schema
 * portions of a design model from a jdbc connection.
 * 
 */
public class SchemaLoader {

    /**
     * Listener that can be notified about the activities of a SchemaLoader,
     * and that can force it to abort by forcing one of the
     * <code>readXXX</code> methods to throw an exception.
     *
     */
    public interface Callback 
	extends TableMetaData.Callback,
	        ColumnMetaData.Callback,
	        PrimaryKeyMetaData.Callback
    {
	/** 
	 * Notifies listener of a newly loaded table. 
	 * 
	 * @param table newly loaded table
	 */
	public void loadedTable(DTable table);
	
	/**
	 * Notifies listener of percentage progress in loading current schema
	 * (0.0..1.0).
	 * 
	 * @param percent percentage of tables completed
	 * (<code>0.0 <= percent && percent <= 1.0</code>)
	 */
	public void setProgress(double percent);
    }
    
    /**
     * RuntimeException thrown when user asks for tables to stop loading.
     * 
     */    
    public class CancelledSchemaLoadingException extends RuntimeException {
	/** Constructor */
	protected CancelledSchemaLoadingException() { }
	/** Constructor. 
	 * @param msg message
	 */
	protected CancelledSchemaLoadingException(String msg) { super(msg); }
	/** Constructor. 
	 * @param msg message
	 * @param t exception to wrap
	 */
	protected CancelledSchemaLoadingException(String msg, Throwable t) { 
	    super(msg, t); 
	}
	/** Constructor. 
	 * @param t exception to wrap
	 */
	protected CancelledSchemaLoadingException(Throwable t) { super(t); }
    }
    
    private Factory _factory;
    
    // Patterns:
    private String _catalogName;
    /**
     * An empty table or procedure pattern makes its read return an empty array without a query.
     * null is passed to the driver unchanged.
     */
    private String _ownerPattern;
    private String _tablePattern;
    private String _procedurePattern;
    
    private ProcedureFilter _pFilter;
    private ColumnFilter _cFilter;
    private PColumnFilter _pcFilter;
    private TableFilter _tFilter;
    /**
     * The default restricts table reads to plain tables. getTableTypes returns this array itself,
     * not a copy, so changing it affects later reads.
     */
    private String[] _tableTypes = {"TABLE"};
    private ProcedureLister _listProcedures;
    private boolean _readTriggers;
    
    /**
     * At most one callback at a time; see setCallback.
     */
    private Callback _callback;
    
    /**
     * Constructor
     * 
     * @param factory factory for ways to create new design objects
     */
    public SchemaLoader(Factory factory) {
	this(factory, true);
    }
    
    /**
     * Constructor
     * 
     * @param factory factory for ways to create new design objects
     * @param setFilter set the default table filter
     */
    public SchemaLoader(Factory factory, boolean setFilter)
    {
	_factory = factory;
	// An empty pattern means no procedures are loaded by default.
	_procedurePattern = "";
	// Triggers are read only after setReadTriggers(true).
	_readTriggers = false;
	_listProcedures = ProcedureLister.RECOMMENDED;
	// With setFilter false, _tFilter stays null and system tables are not filtered out.
	// factory.getDatabaseKind() is called only when setFilter is true.
	if (setFilter)
	    _tFilter = new NoSystemTablesFilter(factory.getDatabaseKind());
    }
     
    /** Returns catalog name. */
    public String getCatalogName() {
        return _catalogName;
    }
    
    /** Returns column filter. */
    public ColumnFilter getColumnFilter() {
        return _cFilter;
    }
    
    /** Returns owner pattern. */
    public String getOwnerPattern() {
        return _ownerPattern;
    }
    
    /** Returns procedure lister. */
    public ProcedureLister getProcedureLister() {
	return _listProcedures;
    }
    
    /** Returns read triggers flag. */
    public boolean getReadTriggers() {
        return _readTriggers;
    }
    
    /** Returns table filter. */
    public TableFilter getTableFilter() {
        return _tFilter;
    }
    
    /** Returns table name pattern. */
    public String getTablePattern() {
        return _tablePattern;
    }
    
    /** Returns table types. */
    public String[] getTableTypes() {
        return _tableTypes;
    }
    
    /**
     * Read Columns from a database, using this loader's filter and patterns.
     * @param connection jdbc connection
     * @return all the columns defined by a schema 
     * @throws SQLException if database error occurs
     */
    public DColumn[] readColumnsFromJDBC(Connection connection) 
	throws SQLException
    {
	// This is the only read path that applies _cFilter; it also uses the loader's patterns.
	List columnsMetaData = ColumnMetaData.listColumns(
	    connection.getMetaData(), _cFilter,
	    _catalogName, _ownerPattern, _tablePattern, 
	    null, // No column pattern.
	    _callback
	    );
	Iterator mds = columnsMetaData.iterator();
	// The two-argument overload supplies a fresh primary key map, so keys are loaded per table as
	// columns arrive.
	return readColumnsFromJDBC(connection, mds);
    }

    /**
     * Creates a DColumn for each column metadata in a result set list of 
     * ColumnMetaData objects.
     * 
     * @param connection jdbc connection
     * @param columnFilter filter that can be used to reject columns
     * @param catalog catalog name
     * @param schemaPattern schema pattern
     * @param tablePattern table name pattern
     * @return a DColumn for each column metadata object in a list
     * @throws SQLException if a jdbc error occurs
     */
    public DColumn[] readColumnsFromJDBC(
	Connection connection, ColumnFilter columnFilter, 
	String catalog, String schemaPattern, String tablePattern
	) throws SQLException
    {
	return readColumnsFromJDBC(
	    connection, columnFilter, catalog, schemaPattern, tablePattern,
	    null
	    );
    }
    
    /**
     * Creates a DColumn for each column metadata in a result set list of 
     * ColumnMetaData objects.
     * 
     * @param connection jdbc connection
     * @param columnFilter filter that can be used to reject columns
     * @param catalog catalog name
     * @param schemaPattern schema pattern
     * @param tablePattern table name pattern
     * @param columnsByTable map that will be filled in with lists of DColumns
     * for each table loaded
     * @return a DColumn for each column metadata object in a list
     * @throws SQLException if a jdbc error occurs
     */
    public DColumn[] readColumnsFromJDBC(
	Connection connection, ColumnFilter columnFilter, 
	String catalog, String schemaPattern, String tablePattern,
	Map columnsByTable
	) throws SQLException
    {
	List columnsMetaData = ColumnMetaData.listColumns(
	    connection.getMetaData(), columnFilter,
	    catalog, schemaPattern, tablePattern, 
	    null, // No column pattern.
	    _callback
	    );
	Iterator mds = columnsMetaData.iterator();
	
	// Primary keys are loaded per table while the columns are read.
	Map primaryKeysByTable = new HashMap();
	List primaryKeysMetaData = new ArrayList();
	Iterator pks = primaryKeysMetaData.iterator();
	while (pks.hasNext()) {
	    PrimaryKeyMetaData pk = (PrimaryKeyMetaData) pks.next();
	    String tableName = pk.getFullTableName();
	    List pksByTable = (List) primaryKeysByTable.get(tableName);
	    if (pksByTable == null) {
		pksByTable = new ArrayList();
		primaryKeysByTable.put(tableName, pksByTable);
	    }
	    pksByTable.add(pk);
	}
	
	return readColumnsFromJDBC(
	    connection, 
	    mds, primaryKeysByTable, 
	    columnsByTable
	    );
    }
    
    /**
     * Creates a DColumn for each column metadata in a result set list of 
     * ColumnMetaData objects.  Determines
     * if the column metadata matches any primary key metadata; if so,
     * the column is a primary key column
     * 
     * @param connection jdbc connection
     * @param colMds Iterator over fetched columns' metadata from
     * connection
     * @return a DColumn for each column metadata object in a list
     * @throws SQLException if a jdbc error occurs
     */
    private DColumn[] readColumnsFromJDBC(
	Connection connection, Iterator colMds
	) throws SQLException
    {
	return readColumnsFromJDBC(
	    connection, colMds, new HashMap(), null
	    );
    }
    
    /**
     * Creates a DColumn for each column metadata in a result set list of 
     * ColumnMetaData objects.  Determines
     * if the column metadata matches any primary key metadata; if so,
     * the column is a primary key column
     * 
     * @param connection jdbc connection
     * @param colMds Iterator over fetched columns' metadata from
     * connection
     * @param primaryKeysByTable lists of primary key metadata by full table
     * name; missing tables are loaded from the database and added
     * @param columnsByTable map that will be filled in with lists of DColumns
     * for each table loaded (the map we get may be <code>null</code>,
     * in which case we don't do this
     * @return a DColumn for each column metadata object in a list
     * @throws SQLException if a jdbc error occurs
     */
    private DColumn[] readColumnsFromJDBC(
	Connection connection, Iterator colMds, 
	Map primaryKeysByTable, Map columnsByTable
	) throws SQLException
    {
	// Each column's table keys are looked up by full table name and loaded on first sight, with
	// the loader callback, so a cancel request can stop here. For example, 3 columns from one
	// table run getPrimaryKeys once.
	List columns = new ArrayList();
	while (colMds.hasNext()) {
	    ColumnMetaData colMd = (ColumnMetaData) colMds.next();
	    String colName = colMd.getColumn();
	    String tableName = colMd.getFullTableName();
	    
	    boolean isPK = false;
	    List pksByTable = (List) primaryKeysByTable.get(tableName);
	    if (pksByTable == null) {
		// Do Load and update the map.
		pksByTable = PrimaryKeyMetaData.listPrimaryKeys(
		    connection.getMetaData(), null,
		    colMd.getCatalog(), colMd.getSchema(), colMd.getTable(), 
		    _callback
		    );
		primaryKeysByTable.put(tableName, pksByTable);
	    }
	    Iterator pks = pksByTable.iterator();
	    while (pks.hasNext()) {
		PrimaryKeyMetaData pk = (PrimaryKeyMetaData) pks.next();
		// This is an exact, case-sensitive name match. A column in a composite key matches one of
		// the key's entries.
		if (pk.getColumn().equals(colName)) {
		    isPK = true;
		    break;
		}
	    }
	    try {
		// isPK stays false when the table has no primary key.
		DColumn column = _factory.createColumn(colMd, isPK);
		columns.add(column);
		// Columns are appended per full table name, in the order the metadata list gives them.
		if (columnsByTable != null) {
		    List colsInTable = (List) columnsByTable.get(tableName);
		    if (colsInTable == null) {
			colsInTable = new ArrayList();
			columnsByTable.put(tableName, colsInTable);
		    }
		    colsInTable.add(column);
		}
		
	    } catch (JDBCUnknownTypeException e) {
		String message = ResourceSupport.format(
		    ResourceSupport.getString("TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR"),
		    colMd.getFullColumnName(), colMd.getFullTableName()
		    );
		// One unknown column type aborts the whole read, and columns already built are dropped.
		// Wrapping in RuntimeException lets it pass methods that declare only SQLException.
		throw new RuntimeException(message, e);
	    }
	}
	
	// This empties the caller's map too, so cached keys never outlive one call.
	primaryKeysByTable.clear();
	
	// An array of the exact size is filled in place and returned by toArray.
	return (DColumn[]) columns.toArray(
	    _factory.createColumnArray(columns.size())
	    );
    }
    
    /**
     * Read PColumns from a database, using this loader's filter and patterns.
     * 
     * @param connection JDBC connection in use on this design model
     * @return all the pcolumns defined by a schema 
     * @throws SQLException if database error occurs
     */
    public DPColumn[] readPColumnsFromJDBC(Connection connection) 
	throws SQLException
    {
	List pcmds = PColumnMetaData.listPColumns(
	    connection, _pcFilter, _catalogName, _ownerPattern, 
	    _procedurePattern, null
	    );
	Iterator pcmdsIter = pcmds.iterator();
	// No per-procedure map is filled on this path.
	return readPColumnsFromJDBC(connection, pcmdsIter, null);
    }

    /**
     * Read PColumns matching a filter, a catalog name and name patterns.
     * 
     * @param connection JDBC connection in use on this design model
     * @param pcFilter filter
     * @param catalog catalog name
     * @param ownerPattern owner pattern
     * @param procedurePattern procedure name pattern
     * @return all the pcolumns matched by filtering at the jdbc layer
     * by the 4 arguments
     * @throws SQLException if database error occurs
     */
    public DPColumn[] readPColumnsFromJDBC(
	Connection connection, PColumnFilter pcFilter,
	String catalog, String ownerPattern,
	String procedurePattern
	) throws SQLException
    {
	return readPColumnsFromJDBC(
	    connection, pcFilter, catalog, ownerPattern, 
	    procedurePattern, null
	    );
    }
    
    /**
     * Read PColumns matching a filter, a catalog name and name patterns.
     * 
     * @param connection JDBC connection in use on this design model
     * @param pcFilter filter
     * @param catalog catalog name
     * @param ownerPattern owner pattern
     * @param procedurePattern procedure name pattern
     * @param columnsByProcedure optional arg that can be used to get lists
     * of columns for every proc loaded in the underlying
     * {@link PColumnMetaData#listPColumns} call
     * @return all the pcolumns matched by filtering at the jdbc layer
     * by the 4 arguments
     * @throws SQLException if database error occurs
     */
    public DPColumn[] readPColumnsFromJDBC(
	Connection connection, PColumnFilter pcFilter,
	String catalog, String ownerPattern,
	String procedurePattern,
	Map columnsByProcedure
	) throws SQLException
    {
	List pcmds = PColumnMetaData.listPColumns(
	    connection, pcFilter, catalog, ownerPattern, 
	    procedurePattern, null
	    );
	Iterator pcmdsIter = pcmds.iterator();
	return readPColumnsFromJDBC(connection, pcmdsIter, columnsByProcedure);
    }
        
    /**
     * Creates a DPColumn for each pcolumn metadata in a result set list of 
     * PColumnMetaData objects.
     * 
     * @param connection jdbc connection
     * @param pcmds Iterator over fetched pcolumn metadata from call to 
     * PColumnMetaData.listPColumns()
     * @param columnsByProcedure optional arg that can be used to get lists
     * of columns for every proc loaded
     * @return a DPColumn for each column metadata object in a list
     * @throws SQLException if a jdbc error occurs
     */
    private DPColumn[] readPColumnsFromJDBC(
	Connection connection, Iterator pcmds, Map columnsByProcedure
	) throws SQLException
    {
	List pcols = new ArrayList();
	while (pcmds.hasNext()) {
	    PColumnMetaData pcolMd = (PColumnMetaData) pcmds.next();
	    try {
		DPColumn pcol = _factory.createPColumn(pcolMd);
		pcols.add(pcol);
		// Keys are the parameter's full procedure name. readProceduresFromJDBC later looks them up
		// with each procedure's full name, so the two must compare equal.
		if (columnsByProcedure != null) {
		    FullProcedureName.DottedName key= pcolMd.getFullProcedureName();
		    List colsInProc = (List) columnsByProcedure.get(key);
		    if (colsInProc == null) {
			colsInProc = new ArrayList();
			columnsByProcedure.put(key, colsInProc);
		    }
		    colsInProc.add(pcol);
		}
	    } catch (JDBCUnknownTypeException e) {
		String message = ResourceSupport.format(
		    ResourceSupport.getString("TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR"),
		    pcolMd.getFullPColumnName(),
		    pcolMd.getFullProcedureName()
		    );
		// As with columns, one unknown parameter type aborts the whole read.
		throw new RuntimeException(message, e);
	    }
	}
	
	return (DPColumn[]) pcols.toArray(
	    _factory.createPColumnArray(pcols.size())
	    );
    }

    /**
     * Read Procedures with their parameters, using this loader's filter
     * and patterns.
     * 
     * @param connection JDBC connection in use on this design model
     * @return all the procedures matched by filtering at the jdbc layer
     * @throws SQLException if database error occurs
     */
    public DProcedure[] readProceduresFromJDBC(Connection connection) 
	throws SQLException
    {
	// Only an empty pattern means no procedures. A null pattern still loads them, with no name
	// restriction from the loader.
	if (_procedurePattern != null && _procedurePattern.equals("")) {
	    // User asked for zero procedures.
	    return _factory.createProcedureArray(0);
	}
	Map columnsByProcedure = new HashMap();
	// Must run before listing: FROM_PROCEDURE_COLUMNS builds procedures only from this map's keys,
	// and every lister's result is matched against it below. The filter is null, so _pcFilter does
	// not apply and every parameter is kept. Only the filled map is used, not the returned array.
	readPColumnsFromJDBC(
	    connection, null, _catalogName, _ownerPattern, _procedurePattern, 
	    columnsByProcedure
	    );
	List pmds = _listProcedures.listProcedures(
	    connection, _pFilter, _catalogName, _ownerPattern, _procedurePattern,
	    columnsByProcedure
	    );
	// Debug only. This compares listed procedures with those that have parameter columns, in both
	// directions, and logs any difference without changing anything.
	if (PackageLogger.logger.isDebugEnabled()) {
	    ArrayList keys = new ArrayList(pmds.size());
	    for (Iterator i = pmds.iterator(); i.hasNext(); ) {
		ProcedureMetaData pmd = (ProcedureMetaData) i.next();
		keys.add(pmd.getFullProcedureName());
	    }
	    Set leftovers = new HashSet(columnsByProcedure.keySet());
	    leftovers.removeAll(keys);
	    if (leftovers.size() > 0) {
		PackageLogger.logger.debug("Got procedure columns for "
		    + leftovers.size()
		    + " more procedures than proceduremetadatas (maybe "
		    + "pmd's were filtered?): "
		    + leftovers
		    );
	    }
	    leftovers.clear();
	    leftovers.addAll(keys);
	    leftovers.removeAll(columnsByProcedure.keySet());
	    if (leftovers.size() > 0) {
		PackageLogger.logger.debug("Got " + leftovers.size() + " more "
		    + "proceduremetadatas than procedures from pcolumns: "
		    + leftovers
		    );
	    }
	}
	Iterator procsIter = pmds.iterator();
	DProcedure[] procedures = new DProcedure[pmds.size()];
	int procIndex = 0;
	while (procsIter.hasNext()) {
	    ProcedureMetaData pmd = (ProcedureMetaData) procsIter.next();
	    FullProcedureName.DottedName key = pmd.getFullProcedureName();
	    DPColumn[] params = null;
	    List paramsList = (List) columnsByProcedure.get(key);
	    // A procedure with no parameter columns gets null params, not an empty array.
	    if (paramsList != null) {
		params = _factory.createPColumnArray(paramsList.size());
		paramsList.toArray(params);
	    }
	    // Every listed procedure fills one slot, so procIndex ends at pmds.size().
	    procedures[procIndex++] = _factory.createProcedure(pmd, params);
	}

	return procedures;
    }

    /**
     * Read Publications from the database.  Publications are not loaded,
     * so this always returns <code>null</code>.
     * 
     * @param connection JDBC connection in use on this design model
     * @return <code>null</code>
     * @throws SQLException if database error occurs
     */
    public DPublication[] readPublicationsFromJDBC(Connection connection) 
	throws SQLException
    {
	if (!_factory.supportsPublications()) {
	    return null;
	}
	return null;
    }

    /**
     * Creates a DSchema object from the tables, publications and procedures
     * read from a database.
     * 
     * @param name schema name
     * @param connection jdbc connection
     * @return new schema with default/desired fields stuffed with appropriate
     * table / procedure / publication instances
     * @throws SQLException if any jdbc problem occurs
     */
    public DSchema readSchemaFromJDBC(String name, Connection connection) 
	throws SQLException 
    {
	try {
	    // Tables are read first, so a cancel during table loading stops before publications or
	    // procedures are queried.
	    DTable[] tables = readTablesFromJDBC(connection);
	    DPublication[] pubs = readPublicationsFromJDBC(connection);
	    
	    DProcedure[] procedures = readProceduresFromJDBC(connection);
	    
	    DSchema schema = _factory.createSchema(
		name, tables, pubs, procedures
		);
	    
	    return schema;
	} catch (TableMetaData.CancelledListTablesException e) {
	    // Cancellations from the listing classes are wrapped so callers catch one type. A
	    // CancelledSchemaLoadingException thrown by readTablesFromJDBC itself passes through
	    // unchanged.
	    throw new CancelledSchemaLoadingException(e);
	} catch (ColumnMetaData.CancelledListColumnsException e) {
	    throw new CancelledSchemaLoadingException(e);
	} catch (PrimaryKeyMetaData.CancelledListPrimaryKeysException e) {
	    throw new CancelledSchemaLoadingException(e);
	}
    }
    
    /**
     * Return array of all the tables that match the SchemaLoader's filter, name
     * patterns, etc.
     * 
     * @param connection jdbc connection
     * @return all the tables defined by a schema 
     * @throws SQLException if database error occurs
     */
    public DTable[] readTablesFromJDBC(Connection connection) 
    	throws SQLException
    {
	// User asked for zero tables?
	if (_tablePattern != null && _tablePattern.equals("")) {
	    // Returns without a query. A null pattern lists every table the filter and table types
	    // allow.
	    return _factory.createTableArray(0);
	}
	List tablesMetaData = TableMetaData.listTables(
	    connection.getMetaData(), _tFilter,
	    _catalogName, _ownerPattern, 
	    _tablePattern, _tableTypes, 
	    _callback
	    );
	DTable[] tables = new DTable[tablesMetaData.size()];
	int tableIndex = 0;
	Iterator tableIter = tablesMetaData.iterator();
	while(tableIter.hasNext()) {
	    TableMetaData tableMeta = (TableMetaData) tableIter.next();
	    tables[tableIndex] = _factory.createTable(tableMeta);
	    
	    // Get all the columns and their metadata at once from
	    // the database:
	    String catalogName = tables[tableIndex].getCatalog();
	    String ownerName = tables[tableIndex].getOwnerName();
	    String tableName = tables[tableIndex].getTableName();
	    // Each table's own catalog, owner and name select its columns. The null column filter
	    // means _cFilter does not apply here; primary keys are loaded along with the columns.
	    DColumn[] columns = readColumnsFromJDBC(
		connection, null, catalogName, ownerName, tableName, null
		);
	    tables[tableIndex].addColumns(columns);
	    
	    if (_readTriggers) {
		// The trigger map is null, so triggers are only attached to this table.
		DTrigger[] triggers = readTriggersFromJDBC(
		    connection, null, catalogName, ownerName, tableName, null
		    ); 
		tables[tableIndex].addTriggers(triggers);
	    }
		
	    
	    if (_callback != null) {
		// Computed before tableIndex is incremented, so tableIndex + 1 tables are complete; with 4
		// tables progress goes 0.25, 0.5, 0.75, 1.0. The loop runs only for a non-empty list, so the divisor
		// is never 0.
		double percent = (tableIndex + 1) / ((double) tablesMetaData.size());
		_callback.setProgress(percent);
		_callback.loadedTable(tables[tableIndex]);
		// Checked after the table is reported, so the listener has already received the last
		// loaded table when loading stops. The partial array is not returned.
		if (_callback.cancelLoading()) {
		    throw new CancelledSchemaLoadingException();
		}
	    }
	    tableIndex++;
	}
	return tables;
    }
    
    /**
     * Creates a DTrigger for each trigger metadata in a result set list of 
     * trigger metadata objects.
     * 
     * @param connection jdbc connection
     * @param filter optional filter can be used to reject certain triggers
     * @param catalog catalog name
     * @param schema schema owner name
     * @param table table name
     * @param triggersByTable map that will be filled in with lists of DTrigger
     * for each table loaded
     * @return a DTrigger for each trigger metadata object in a list
     * @throws SQLException if any jdbc error occurs
     */
    public DTrigger[] readTriggersFromJDBC(
	Connection connection, TriggerFilter filter, 
	String catalog, String schema, String table, 
        Map<String, List<DTrigger>> triggersByTable
	) throws SQLException
    {
	List triggersMetaData = TriggerMetaData.listTriggers(
	    connection, filter,	catalog, schema, table, null
	    );
	Iterator mds = triggersMetaData.iterator();
	
	return readTriggersFromJDBC(connection, mds, triggersByTable);
    }
    
    /**
     * A null triggersByTable skips grouping. Otherwise triggers are grouped by full table name, in
     * list order.
     */
    private DTrigger[] readTriggersFromJDBC(
		Connection connection, Iterator triggersMetaData, 
		Map<String, List<DTrigger>> triggersByTable
			) throws SQLException
		{
	List<DTrigger> triggers = new ArrayList<DTrigger>();
	while(triggersMetaData.hasNext()) {
	    TriggerMetaData triggerMD = (TriggerMetaData) triggersMetaData.next();
	    DTrigger trigger = _factory.createTrigger(triggerMD);
	    triggers.add(trigger);
	    if (triggersByTable != null) {
		String tableName = triggerMD.getFullTableName();
	        List<DTrigger> triggersByThisTable = triggersByTable.get(tableName);
	        if (triggersByThisTable == null) {
		    triggersByThisTable = new ArrayList<DTrigger>();
		    triggersByTable.put(tableName, triggersByThisTable);
	        }
	        triggersByThisTable.add(trigger);
	    }
	}
	return triggers.toArray(_factory.createTriggerArray(triggers.size()));
		}
    
    /**
     * Registers a callback.  Only one can be registered for a SchemaLoader.
     * 
     * @param callback callback
     */
    public synchronized void setCallback(Callback callback) {
	// A second non-null registration throws. To replace a callback, clear it with null first.
	if (_callback != null && callback != null) {
	    throw new RuntimeException("Callback already registered for "
		+ "SchemaLoader: " + this);
	}
	_callback = callback;
    }
    
    /**
     * Catalog name.  May be <code>null</code>.
     * 
     * @param catalogName name
     */
    public void setCatalogName(String catalogName)
    {
	_catalogName = catalogName;
    }
    
    /**
     * Sets the column filter.
     * 
     * @param cFilter filter
     */
    public void setColumnFilter(ColumnFilter cFilter) {
        this._cFilter = cFilter;
    }
    
    /**
     * Sets the owner pattern.
     * 
     * @param ownerPattern pattern
     */
    public void setOwnerPattern(String ownerPattern) {
        this._ownerPattern = ownerPattern;
    }
    
    /** 
     * Sets procedure, table, owner and catalog name patterns (some of
     * these might be null!)
     * 
     * @param patterns source of the patterns
     */
    public void setPatterns(LoaderPatterns patterns) {
	// All four values are copied, nulls included. A null procedure pattern here turns procedure
	// loading on, unlike the empty default.
	_tablePattern = patterns.getTablePattern();
	_procedurePattern = patterns.getProcedurePattern();
	_ownerPattern = patterns.getOwnerPattern();
	_catalogName = patterns.getCatalog();
    }
    
    /**
     * Sets the procedure lister strategy.
     * 
     * @param listProcedures lister
     */
    public void setProcedureLister(ProcedureLister listProcedures) {
        this._listProcedures = listProcedures;
    }
    
    /**
     * Sets the procedure filter.
     * 
     * @param pFilter filter
     */
    public void setProcedureFilter(ProcedureFilter pFilter) {
        this._pFilter = pFilter;
    }
    
    /**
     * Set procedure name pattern.
     * 
     * @param procedurePattern pattern
     */
    public void setProcedurePattern(String procedurePattern) {
        this._procedurePattern = procedurePattern;
    }
    
    /**
     * Sets the read trigger metadata flag.
     * 
     * @param readTriggers flag
     */
    public void setReadTriggers(boolean readTriggers) {
        this._readTriggers = readTriggers;
    }
    
    /**
     * Sets the table filter.
     * 
     * @param tFilter filter
     */
    public void setTableFilter(TableFilter tFilter)
    {
	this._tFilter = tFilter;
    }
    
    /**
     * Set table name pattern.
     * 
     * @param tablePattern pattern
     */
    public void setTablePattern(String tablePattern)
    {
	this._tablePattern = tablePattern;
    }
    
    /**
     * Sets the types of tables to read.
     * 
     * @param tableTypes new types
     */
    public void setTableTypes(String[] tableTypes)
    {
	this._tableTypes = tableTypes;
    }
}
