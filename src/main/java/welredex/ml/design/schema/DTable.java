package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

import java.util.List;

/**
 * Table definition, which also includes one or more columns.
 * At a minimum, the name of the table must be present.
 * 
 */
public interface DTable extends DObject, DTableName {

    /**
     * These are the values getType returns. TYPE_TABLE is also the element name the schema
     * marshaller matches.
     */
    public static final String TYPE_TABLE = "table";
    public static final String TYPE_SYSTEM_TABLE = "system";
    public static final String TYPE_VIEW = "view";

    /**
     * Add a column to this table.
     * 
     * @param col
     *            Column
     */
    public void addColumn(DColumn col);

    /**
     * Add a group of columns to this table.
     * 
     * @param col
     *            Columns
     */
    public void addColumns(DColumn... col);

    /**
     * Add a trigger to this table.
     * 
     * @param trig
     *            Trigger
     */
    public void addTrigger(DTrigger trig);

    /**
     * Add a group trigger to this table.
     * 
     * @param trig
     *            Trigger
     */
    public void addTriggers(DTrigger... trig);

    /**
     * Find the named column.
     * 
     * @param name
     *            Name of the column
     * @param caseSensitive
     *            True if the case of the column name is significant; false if not
     * @return The located column or null if not found
     */
    public DColumn findColumn(DColumnName name, boolean caseSensitive);

    /**
     * Number of columns within the table.
     * 
     * @return Number of columns
     */
    public int getColumnCount();

    /**
     * Return an array of columns. Once retrieved, the array should be considered
     * read-only.
     * 
     * @return Array of columns
     */
    public DColumn[] getColumns();

    /**
     * Returns the columns as a list. Once retrieved, the list should be considered read-only. The returned
     * list does not update the table if changes are made to it.
     * @return List of columns
     */
    public List<DColumn> getColumnsAsList();

    /**
     * Primary key column name array, if applicable; null otherwise.
     * 
     * @return Primary key column array, if applicable; null otherwise
     */
    public DColumn[] getPrimaryKeyColumns();

    /**
     * Return an array of triggers. Once retrieved, the array should be considered
     * read-only.
     * 
     * @return Array of triggers
     */
    public DTrigger[] getTriggers();

    /**
     * Table type, one of TYPE_TABLE, TYPE_SYSTEM_TABLE or TYPE_VIEW.
     * 
     * @return Table type
     */
    public String getType();

    /**
     * Check whether the table is a MobiLink table.
     * 
     * @return True if a MobiLink table; false if not
     */
    public boolean isMobiLinkTable();

    /**
     * Returns whether the table is a system table.
     * 
     * @return True if a system table; false if not
     */
    public boolean isSystemTable();

    /**
     * Check whether this table is a subset of the specified table.
     * 
     * @param table
     *            Table treated as a superset
     * @param caseSensitive
     *            True if the case of parts of the table specification is significant; false if not
     * @return False if the table is not a subset of the specified table; true otherwise
     */
    public boolean isSubsetOf(DTable table, boolean caseSensitive);

    /**
     * Removes a column from the table if it exists.
     * 
     * @param columnRef
     *            Table column reference
     * @param caseSensitive
     *            True if the case of the column name is significant; false if not
     */
    public void removeColumn(DColumnName columnRef, boolean caseSensitive);

    /*
     * Helper class that centralizes computing common hash values and equality
     * for differing table implementations.
     */
    public class Helper {
        /**
         * The table must be non-null. Seeded with 17, the hash combines catalog, owner, name,
         * columns and triggers in that order.
         */
        public static int computeHash(DTable table) {
            // Keep the fields in step with sameTables, which compares the same five properties, so
            // that equal tables get equal hashes.
            int hashCode = 17;

            hashCode = ObjectHelper.hashCode(hashCode, table.getCatalog());
            hashCode = ObjectHelper.hashCode(hashCode, table.getOwnerName());
            hashCode = ObjectHelper.hashCode(hashCode, table.getTableName());
            hashCode = ObjectHelper.hashCode(hashCode, table.getColumns());
            hashCode = ObjectHelper.hashCode(hashCode, table.getTriggers());

            return hashCode;
        }

        public static boolean equalTables(Object o1, Object o2) {
            // The same reference, including two nulls, is equal.
            if (o1 == o2)
                return true;

            // A null or a non-DTable on either side is unequal.
            if (o1 instanceof DTable && o2 instanceof DTable)
                return sameTables((DTable) o1, (DTable) o2);

            return false;
        }

        /**
         * Works on typed tables and also accepts nulls.
         */
        public static boolean sameTables(DTable table1, DTable table2) {
            if (table1 == table2)
                return true;

            // Null is equal only to null, which the identity check above has already handled.
            if (table1 == null || table2 == null)
                return false;

            // The names are compared first, and the && chain stops at the first difference before
            // the column and trigger arrays are compared.
            return ObjectHelper.equals(table1.getTableName(),
                    table2.getTableName())
                    && ObjectHelper.equals(table1.getOwnerName(),
                            table2.getOwnerName())
                    && ObjectHelper.equals(table1.getCatalog(),
                            table2.getCatalog())
                    && ObjectHelper.equals(table1.getTriggers(),
                            table2.getTriggers())
                    && ObjectHelper.equals(table1.getColumns(),
                            table2.getColumns());
        }
    }
}
