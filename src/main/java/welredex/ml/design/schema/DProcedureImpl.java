package welredex.ml.design.schema;

import org.apache.log4j.Logger;

/**
 * DProcedure support.
 * 
 */
public abstract class DProcedureImpl extends DObjectImpl implements DProcedure {
    /** Log4J Logger */
    private static final Logger logger = PackageLogger.logger;

    /** Common exception error messages */
    private static final String ERROR_NULL_Procedure_NAME = "Null or empty procedure name";

    /** Catalog name */
    private String _catalog;

    /** Columns */
    private DPColumn[] _columns;

    /** Owner of the procedure */
    private String _owner;

    /** Name of the procedure itself */
    private String _procedure;

    /**
     * Cached by getReturnColumn; null until a return column is found.
     */
    private DPColumn _returnColumn;

    /**
     * Creates a DProcedure with the given catalog, owner, procedure name
     * and columns.
     * 
     * @param catalog
     * @param owner
     * @param procedure
     * @param columns
     */
    protected DProcedureImpl(String catalog, String owner, String procedure,
            DPColumn[] columns) {
        // Only the procedure name is required; catalog, owner and columns may be null. The
        // exception is logged before it is thrown.
        if (procedure == null || procedure.length() == 0) {
            IllegalArgumentException ex = new IllegalArgumentException(
                    ERROR_NULL_Procedure_NAME);
            logger.error(ex);
            throw ex;
        }

        _catalog = catalog;
        _owner = owner;
        _procedure = procedure;
        // The array is kept as given, and getPColumns returns this same array.
        _columns = columns;
    }

    /**
     * @see welredex.ml.design.schema.DProcedure#equals(java.lang.Object)
     */
    public abstract boolean equals(Object arg0);

    /**
     * @see welredex.ml.design.schema.DProcedure#getCatalog()
     */
    public String getCatalog() {
        return _catalog;
    }

    /**
     * @see welredex.ml.design.schema.DProcedure#getPColumns()
     */
    public DPColumn[] getPColumns() {
        return _columns;
    }

    /**
     * @see welredex.ml.design.schema.DProcedure#getFullName()
     */
    public abstract String getFullName();

    /**
     * @see welredex.ml.design.schema.DProcedure#getOwnerName()
     */
    public String getOwnerName() {
        return _owner;
    }

    /**
     * @see welredex.ml.design.schema.DProcedure#getProcedureName()
     */
    public String getProcedureName() {
        return _procedure;
    }

    /*
     * (non-Javadoc)
     * 
     * @see welredex.ml.design.schema.DProcedure#getReturnColumn()
     */
    public DPColumn getReturnColumn() {
        // The first column whose isReturn is true is cached. If none is found the result stays
        // null and the array is scanned again on every call. Entries must be non-null.
        if (_returnColumn == null && _columns != null) {
            for (int i = 0; i < _columns.length; i++) {
                if (_columns[i].isReturn()) {
                    _returnColumn = _columns[i];
                    break;
                }
            }
        }
        return _returnColumn;
    }

    /**
     * @see welredex.ml.design.schema.DProcedure#hashCode()
     */
    public abstract int hashCode();
}
