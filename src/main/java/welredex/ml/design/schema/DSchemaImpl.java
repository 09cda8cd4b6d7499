package welredex.ml.design.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * DSchema support.
 * 
 */
public abstract class DSchemaImpl extends DObjectImpl implements DSchema {
    /**
     * Case specification
     */
    private boolean _caseSensitive;

    /**
     * Publications.
     */
    private DPublication[] _publications;

    /**
     * Procedures.
     */
    private DProcedure[] _procedures;

    /**
     * Tables.
     */
    private DTable[] _tables;

    /**
     * Schema name.
     */
    private String _name;

    /**
     * Protected constructor.
     * 
     * @param name
     * @param tables
     * @param publications
     * @param procedures
     * @param caseSensitivity
     */
    protected DSchemaImpl(String name, DTable[] tables,
            DPublication[] publications, DProcedure[] procedures,
            boolean caseSensitivity) {
        // Arrays are stored as given, and the getters return these same arrays.
        _name = name;
        _tables = tables;
        _publications = publications;
        _procedures = procedures;
        _caseSensitive = caseSensitivity;
    }

    /**
     * @see welredex.ml.design.schema.DSchema#equals(java.lang.Object)
     */
    public abstract boolean equals(Object arg0);

    /**
     * @see welredex.ml.design.schema.DSchema#findTable(DTableName)
     */
    public DTable findTable(DTableName tableRef) {
        // Uses the schema's own case-sensitivity setting.
        return findTable(tableRef, isCaseSensitive());
    }

    /**
     * @see welredex.ml.design.schema.DSchema#findTable(DTableName,
     *      boolean)
     */
    public DTable findTable(DTableName tableRef, boolean caseSensitive) {
        // Goes through getTables so that an override of it is honoured. Null entries are skipped
        // and the first match wins. Returns null when there are no tables or nothing matches.
        DTable tables[] = getTables();
        if (tables != null) {
            for (DTable table : tables) {
                if (table != null && 
                    table.asTableReference().matchesName(tableRef, caseSensitive))
                {
                    return table;
                }
            }
        }

        return null;
    }

    /**
     * @see welredex.ml.design.schema.DSchema#getName()
     */
    public String getName() {
        return _name;
    }

    /**
     * @see welredex.ml.design.schema.DSchema#getProcedures()
     */
    public DProcedure[] getProcedures() {
        return _procedures;
    }

    /**
     * @see welredex.ml.design.schema.DSchema#getPublications()
     */
    public DPublication[] getPublications() {
        return _publications;
    }

    /**
     * @see welredex.ml.design.schema.DSchema#getTables()
     */
    public DTable[] getTables() {
        return _tables;
    }

    /**
     * @see welredex.ml.design.schema.DSchema#getTablesAsList()
     */
    public List<DTable> getTablesAsList() {
        // A null table array gives an empty list. Each call builds a new list, so changing the
        // list never alters the schema; null entries are copied too.
        int size = (_tables != null) ? _tables.length : 0;
        ArrayList<DTable> tableList = new ArrayList<DTable>(size);
        for (int i = 0; i < size; i++) {
            tableList.add(_tables[i]);
        }

        return tableList;
    }

    /**
     * @see welredex.ml.design.schema.DSchema#hashCode()
     */
    public abstract int hashCode();

    /**
     * @see welredex.ml.design.schema.DSchema#isCaseSensitive()
     */
    public boolean isCaseSensitive() {
        return _caseSensitive;
    }

    /**
     * Sets the case sensitivity for table names.
     * 
     * @param caseSensitivity
     */
    protected void setCaseSensitive(boolean caseSensitivity) {
        _caseSensitive = caseSensitivity;
    }

    /**
     * Sets the name of the schema.
     * 
     * @param name
     */
    protected void setName(String name) {
        _name = name;
    }

    /**
     * Sets the procedures for the schema.
     * 
     * @param procedures
     */
    protected void setProcedures(DProcedure[] procedures) {
        _procedures = procedures;
    }

    /**
     * Sets the publications for the schema.
     * 
     * @param publications
     */
    protected void setPublications(DPublication[] publications) {
        _publications = publications;
    }

    /**
     * Sets the tables for the schema.
     * 
     * @param tables
     */
    protected void setTables(DTable[] tables) {
        // Replaces the array reference; findTable and getTablesAsList see the new array at once.
        _tables = tables;
    }
}
