package welredex.ml.design.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.apache.log4j.Logger;

/**
 * @see DTable
 */
public abstract class DTableImpl 
    extends DObjectImpl 
    implements DTable
{
    /**
     * Log through the package-wide logger so table errors appear with the rest of this package.
     */
    private static final Logger logger = PackageLogger.logger;

    private static final String ERROR_NULL_TABLE_NAME = "Null or empty table name";

    /**
     * Columns, primary key columns and triggers of the table.
     */

    private DColumn[] _columns;
    /**
     * Holds the columns of _columns whose isPrimaryKey() is true, in the same relative order.
     * addColumns and removeColumn keep both arrays in step.
     */
    private DColumn[] _pkeys;
    /**
     * Built once in the constructor. The catalog, owner and name accessors all delegate to it.
     */
    private DTableReference _ref;    // cache for catalog, owner, name
    private DTrigger[] _triggers;

    /**
     * Persistent storage of values.
     */

    private String _type;

    /**
     * Initialize the table name + catalog + owner fields and the array of
     * columns.
     * 
     * @param catalog Named catalog in which the table resides.
     * @param owner Named owner/schema under which the table is filed.
     * @param name Name that uniquely identifies this table.
     * @param type Type of table (e.g. system, view, global temporary, etc.)
     * @param columns Array of column objects that describe columns within the table.
     * @param triggers Array of trigger objects that describe triggers against the table.
     */
    protected DTableImpl(String catalog, String owner, String name, String type, DColumn[] columns, DTrigger[] triggers) 
    {
        super();

        // The table name is required. The exception is logged before it is thrown, so it shows in
        // the log even if a caller swallows it.
        if (name == null || name.length() == 0) {
            IllegalArgumentException iae = new IllegalArgumentException(ERROR_NULL_TABLE_NAME);
            logger.error(iae);
            throw iae;
        }

        _ref = new DTableReference(catalog, owner, name);

        // A null column array becomes empty arrays, so the getters never see null after
        // construction.
        if (columns == null) {
            _columns = new DColumn[0];
            _pkeys = new DColumn[0];
        }
        else {
            // The caller's array is stored as given. Its elements must be non-null, because the
            // loop below calls isPrimaryKey() on each one.
            _columns = columns;

            // Primary keys are taken in column order. For example, columns [id(pk), name, rev(pk)]
            // give _pkeys [id, rev].
            List pkeys = new ArrayList(columns.length);
            for (int i = 0; i < columns.length; i++) 
            {
                DColumn col = columns[i];
                if (col.isPrimaryKey()) {
                    pkeys.add(col);
                }
            }

            _pkeys = (DColumn[])pkeys.toArray(new DColumn[pkeys.size()]);
        }

        if (triggers == null) 
            _triggers = new DTrigger[0];
        else {
            _triggers = triggers;
        }

        // The type is lower-cased so that isSystemTable's substring test matches "SYSTEM" as well.
        // A missing type becomes "table".
        _type = (type != null) ? type.toLowerCase() : "table";
    }

    /**
     * Interface methods
     */

    /** 
     * Add a column to the table. 
     * If the column has the same name  
     * as an existing column in the table, then the new column is added. 
     *
     * @param column DColumn to add to the table.
     * 
     * @see DColumn
     */
    public void addColumn(DColumn column) {
        addColumns(column);
    }

    /**
     * Add one or more columns in a single add operation to the table.
     * DColumn objects that have the same name as existing DColumn objects
     * are still added to the table.
     *
     * @param columns Block of DColumn objects to add to the table.
     *
     * @see DColumn
     */
    public void addColumns(DColumn... columns) {
        // Both arrays are replaced, not grown in place, so an array returned earlier by getColumns
        // keeps its old contents. For example, 3 columns plus 2 new ones, one of them a key, give
        // a new _columns of 5 and a _pkeys one entry longer.
        Factory factory = getFactory();
        int idx = _columns.length;
        // New primary keys are counted first so that the new _pkeys array is sized exactly.
        int pidx = 0;

        DColumn cols[] = _columns;

        // create a new array big enough for all the old + new entries.
        // copy in all of the old entries and append the new ones to the end

        _columns = factory.createColumnArray(_columns.length + columns.length);
        System.arraycopy(cols, 0, _columns, 0, cols.length);  

        for (DColumn column : columns) {
            // New columns go after the existing ones. A column whose name is already present is
            // still appended.
            _columns[idx++] = column;
            if (column.isPrimaryKey()) 
                pidx++;
        }

        if (pidx > 0) {    
            idx = _pkeys.length; 
            DColumn[] pKeys = _pkeys;

            _pkeys = factory.createColumnArray(_pkeys.length + pidx);
            System.arraycopy(pKeys, 0, _pkeys, 0, pKeys.length);

            for (DColumn column : columns) {
                if (column.isPrimaryKey()) {
                    _pkeys[idx++] = column;
                    // Stop once every primary key counted above has been placed.
                    if (--pidx == 0) {
                        break;
                    }
                }
            }
        }
    }

    /** 
     * Add a trigger to the table. If the trigger has the same name
     * as an existing trigger in the table, then the new trigger is added.
     *
     * @param trigger DTrigger to add to the table.
     * 
     * @see DTrigger
     */
    public void addTrigger(DTrigger trigger) {
        addTriggers(trigger);
    }

    /**
     * Add one or more triggers in a single add operation to the table.
     * DTrigger objects that have the same name as existing DTrigger objects
     * are still added to the table.
     *
     * @param triggers Block of DTrigger objects to add to the table.
     *
     * @see DTrigger
     */
    public void addTriggers(DTrigger... triggers) {
        // Same copy-and-append as addColumns. Existing triggers with the same name are kept.
        Factory factory = getFactory();
        int idx = _triggers.length;
        DTrigger[] array = _triggers;

        _triggers = factory.createTriggerArray(_triggers.length + triggers.length);
        System.arraycopy(array, 0, _triggers, 0, array.length);

        for (DTrigger trigger : triggers) {
            _triggers[idx++] = trigger;
        }
    }

    /**
     * Returns the name of this table expressed as a DTableReference object.
     * 
     * @return The table reference holding catalog, owner and table name.
     */
    public DTableReference asTableReference() {
        return _ref;
    }

    // Object overrides

    /**
     * Returns true if the obj parameter is best represented by the contents
     * of this object.
     *
     * @param obj Object to compare.
     * @return true if equal.
     */
    public abstract boolean equals(Object obj);

    /**
     * Find the named column in the existing column list.
     *
     * @param name Column name with which to associate the column.
     * @return An existing column in the column list that matches the name
     * or return null.
     */
    public DColumn findColumn(DColumnName name, boolean caseSensitive) {
        // Null entries are skipped. The first match in array order wins, so with duplicate names
        // the earliest column is returned.
        DColumn[] columns = getColumns();

        if (columns != null) {
            for (DColumn column : columns) {
                if (column != null && 
                    column.asColumnReference().matchesName(name, caseSensitive))
                {
                    return column;

                }
            }
        }
        return null;
    }

    /**
     * Retrieve the catalog name.
     *
     * @return Name of catalog assigned to the table, if named, null
     * otherwise.
     */
    public String getCatalog() {
        return _ref.getCatalog();
    }

    /**
     * Get the number of columns in the table.
     * @return Number of columns in the table.
     */
    public int getColumnCount() {
        return (_columns != null) ? _columns.length : 0;
    }

    /**
     * Retrieve the array of DColumn objects assigned to the table.
     * 
     * @return Array of columns assigned to the table.
     * 
     * @see DColumn
     * @see getColumnsAsList
     */
    public DColumn[] getColumns() {
        return _columns;
    }

    /**
     * Retrieve a List of DColumn objects assigned to the table.
     * 
     * @return List of DColumn objects assigned to the table.
     * 
     * @see DColumn
     * @see getColumns
     */
    public List<DColumn> getColumnsAsList()
    {
        // Returns a new list, so sorting or removing from it, as isSubsetOf does, leaves _columns
        // untouched.
        int count = getColumnCount();

        List<DColumn> list = new ArrayList<DColumn>(count);

        for (int i = 0; i < count; i++) {
            list.add(_columns[i]);
        }

        return list;
    }

    /**
     * Retrieve the fully scoped table name.
     *
     * @return Fully scoped table name as follows: <br>
     *   catalog.owner.table <br>
     * If a catalog/owner name is undefined, then it is omitted.
     */
    public String getFullName() {
        return _ref.getFullName();
    }

    /**
     * Retrieve the owner name.
     *
     * @return Name of schema/owner under which the table is defined; 
     * null if undefined.
     */
    public String getOwnerName() {
        return _ref.getOwnerName();
    }

    /**
     * Retrieve the primary key columns
     * @return Array of primary key columns; empty if none defined.
     */
    public DColumn[] getPrimaryKeyColumns() {
        return _pkeys;
    }

    /**
     * Retrieve the table name.
     *
     * @return Name assigned to the table; never null.
     */
    public String getTableName() { 
        return _ref.getTableName();
    }

    /**
     * Retrieve the array of DTrigger objects assigned to the table.
     * @return Array of triggers assigned to the table.
     * @see DTrigger
     */
    public DTrigger[] getTriggers() {
        return _triggers;
    }

    /**
     * Retrieve table type.
     *
     * @return A string indicating the table type, such as system.
     */
    public String getType() {
        return _type;
    }

    public abstract int hashCode();

    /**
     * Returns true if the table is a MobiLink control table
     * such as ml_subscription.
     * 
     * @return true if the table is a MobiLink control table.
     */
    public boolean isMobiLinkTable() 
    {
        return getFactory().isMobiLinkTable(this);
    }

    /**
     * Returns true if this table is a subset of <B>table</B> based
     * on column names.
     *
     * @param table Table against which to test the "subset of" relationship.
     * @param ordered true if column arrays should match.
     * @return true if this table is a subset of the input table.
     */
    public boolean isSubsetOf(DTable table, boolean ordered) 
    {
        // For DTableImpl both lists are fresh copies, so the sorting and removal below change
        // neither table.
        List cols1 = getColumnsAsList();
        List cols2 = table.getColumnsAsList();

        int count1 = cols1.size();
        int count2 = cols2.size();

        // if either list is empty, then the subset test fails...
        if (count1 == 0 || count2 == 0 || count1 > count2) {
            return false;
        }

        // If ordered, sort the columns to allow linear comparison
        if (ordered) {
            Collections.sort(cols1, DColumn.ORDINAL_SORTER);
            Collections.sort(cols2, DColumn.ORDINAL_SORTER);
        }

        // at this point count1 <= count2
        // for each col in t1, we're looking for one in t2

        for (ListIterator iter1 = cols1.listIterator(); iter1.hasNext(); ) 
        {
            DColumn col1 = (DColumn)iter1.next();

            DColumn match = null;

            for (ListIterator iter2 = cols2.listIterator(); iter2.hasNext(); ) 
            {
                DColumn col2 = (DColumn)iter2.next();
                // Names are always compared case-insensitively here, whatever the ordered flag.
                if (col1.matchesName(col2, false)) {
                    match = col2;

                    // if ordered, then we need to throw away the intermediate objects
                    if (ordered) {
                        // Ordered mode drops every cols2 entry up to and including the match, so
                        // later columns must match further on. With cols2 [a,b,c], cols1 [a,c]
                        // passes, while [c,a] fails because nothing is left after c.
                        while (cols2.size() > 0) 
                        {
                            Object obj = cols2.remove(0);
                            if (obj == match) {
                                break;
                            }
                        }
                    }
                    else 
                        cols2.remove(match);

                    break;
                } 
            }

            // if no match, then it is not a subtable
            if (match == null) 
            {
                for (ListIterator iter2 = cols2.listIterator(); iter2.hasNext(); ) 
                {
                    DColumn col2 = (DColumn)iter2.next();
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Return true if this table is a system table
     * @return true if this is a system table
     */
    public boolean isSystemTable()
    {
        // _type is only ever set in the constructor, and never to null, so the answer comes from a
        // substring test. For example, "global system" counts as a system table.
        if (_type != null) 
            return _type.indexOf("system") != -1; 
        else {
            return getFactory().isSystemTable(this);
        }
    }

    /**
     * Return true if the table name has a value.
     * @return true if the table name has a value
     */
    public boolean isTableNameValid() 
    {
        return _ref.isTableNameValid();
    }

    /**
     * Determines if the table name matches the named table expressed by the 
     * DTableName object 
     * @param name Table name reference to match.
     * @param caseSensitive True to compare this table name to the named table in  
     * a case-sensitive match, false for a case-insensitive match.
     * @return true if both table names match.
     */
    public boolean matchesName(DTableName name, boolean caseSensitive) {
        return _ref.matchesName(name, caseSensitive);
    }

    /**
     * Remove a column from the table.
     * 
     * @param name Name of the column to remove.
     * @param caseSensitive True to compare this column name in a caseSensitive match,
     *    false for a caseInsensitive match.
     */
    public void removeColumn(DColumnName name, boolean caseSensitive) 
    {
        // Set only when a removed column was a primary key; only then is _pkeys rebuilt.
        boolean pkeyDetected = false;
        Factory factory = getFactory();
        if (findColumn(name, caseSensitive) == null) {
            return;
        }
        DColumn[] columns = _columns;

        // The new array is sized for exactly one removal, so the name must match exactly one
        // non-null column.
        _columns = factory.createColumnArray(_columns.length - 1);

        int pos = 0;

        for (DColumn column : columns) 
        {
            if (column != null) 
            {
                if (column.asColumnReference().matchesName(name, caseSensitive)) 
                {
                    if (column.isPrimaryKey()) {
                        pkeyDetected = true;
                    }
                }
                else {
                    _columns[pos++] = column;
                }
            }
        }

        if (pkeyDetected) 
        {
            columns = _pkeys;
            _pkeys = factory.createColumnArray(_pkeys.length - 1);

            pos = 0;
            for (DColumn column : columns)
            {
                // Uses the same name test as above, so the removed key leaves _pkeys as well.
                if (column != null && !column.asColumnReference().matchesName(name, caseSensitive)) {
                    _pkeys[pos++] = column;
                }
            }
        }
    }
}
