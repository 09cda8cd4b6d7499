package welredex.ml.design.schema;

import welredex.ml.design.filter.MatchByNameFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a subset of an existing DSchema. Tables are copied through a
 * DTableCopier and may be selected by a DTableFilter. Subclasses can
 * override the add and include methods to change the copying behavior.
 * 
 */
public class DSchemaCopier {
    /**
     * Table copier.
     */
    private DTableCopier _tableCopier;

    /**
     * Table filter.
     */
    private DTableFilter _tableFilter;

    /**
     * Creates a complete schema copier.
     */
    public DSchemaCopier() {
        // The casts pick the two-argument constructor among the overloads that accept a single
        // null.
        this((DTableFilter) null, (DTableCopier) null);
    }

    /**
     * Creates a schema copier that keeps only the named tables.
     * 
     * @param names
     *            Table names
     */
    public DSchemaCopier(DTableName[] names) {
        this(new MatchByNameFilter(names), (DTableCopier) null);
    }

    /**
     * Creates a schema copier that keeps only the named tables.
     * 
     * @param names
     *            Table names
     */
    public DSchemaCopier(List names) {
        this(new MatchByNameFilter(names), (DTableCopier) null);
    }

    /**
     * Creates a complete schema copier.
     * 
     * @param copier
     *            Table copier
     */
    public DSchemaCopier(DTableCopier copier) {
        this((DTableFilter) null, copier);
    }

    /**
     * Creates a schema copier.
     * 
     * @param filter
     *            Table filter
     */
    public DSchemaCopier(DTableFilter filter) {
        this(filter, (DTableCopier) null);
    }

    /**
     * Creates a schema copier.
     * 
     * @param filter
     *            Table filter
     * @param copier
     *            Table copier
     */
    public DSchemaCopier(DTableFilter filter, DTableCopier copier) {
        // A null copier is replaced by a default DTableCopier. A null filter is kept and means
        // every table is included.
        if (copier == null)
            copier = new DTableCopier();
        _tableCopier = copier;
        _tableFilter = filter;
    }

    /**
     * Adds a table. Subclasses can override this method to implement custom table copying behavior.
     * 
     * @param table
     *            Table
     * @param schema
     *            Schema
     * @param tables
     *            Tables accumulator
     * @param factory
     *            Factory
     */
    protected void addTable(DTable table, DSchema schema, List tables,
            Factory factory) {
        tables.add(_tableCopier.copy(table, schema, factory));
    }

    /**
     * Copies the schema, keeping only the included tables.
     * 
     * @param schema
     *            Schema to copy
     * @return New (copied) schema
     */
    public DSchema copy(DSchema schema) {
        return copy(schema, null);
    }

    /**
     * Copies the schema, keeping only the included tables.
     * 
     * @param dschema
     *            Schema to copy
     * @param factory
     *            Factory or null to use the schema's factory
     * @return New (copied) schema
     */
    public DSchema copy(DSchema dschema, Factory factory) {
        // With no factory given, the source schema's factory creates the copy.
        if (factory == null)
            factory = dschema.getFactory();

        DTable[] tables = dschema.getTables();
        // A null table array stays null in the copy. Otherwise the copy holds only the included
        // tables; for example, 5 tables with 3 included give an array of length 3.
        if (tables != null) {
            List dest = new ArrayList(tables.length);
            for (int i = 0; i < tables.length; i++) {
                DTable table = tables[i];
                if (includeTable(table, dschema))
                    addTable(table, dschema, dest, factory);
            }

            // The typed array is sized to dest exactly, so toArray fills it in place.
            tables = factory.createTableArray(dest.size());
            dest.toArray(tables);
        }

        return factory.createSchema(null, tables, null);
    }

    /**
     * Returns a table filter that indicates whether a table should be
     * included when creating the table array. If null, all tables are
     * included.
     * 
     * @return Table filter or null
     */
    protected DTableFilter getTableFilter() {
        return _tableFilter;
    }

    /**
     * Returns the table copier used when deriving new table instances.
     * 
     * @return Table copier
     */
    protected DTableCopier getTableCopier() {
        return _tableCopier;
    }

    /**
     * Indicates whether tables are included from the schema. The method returns false
     * if the table is not to be included. The table is included by default if there is
     * no override for this method or if there is no table filter.
     * 
     * @param table
     *            Table
     * @param schema
     *            Schema
     * @return True to include, false to not include
     */
    protected boolean includeTable(DTable table, DSchema schema) {
        // Without a filter every table is included.
        return (_tableFilter != null) ? _tableFilter
                .includeTable(table, schema) : true;
    }
}
