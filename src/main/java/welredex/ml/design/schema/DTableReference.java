package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * DTableReference holds the catalog, owner and table name fields of a table,
 * extracted from a string representation or given directly.
 * 
 * The fully qualified name is assembled on first use and cached.
 * 
 * @see DTable
 */
public final class DTableReference implements DTableName, Comparable
{
    /**
     * Cache of table name references.
     */
    private static Map _cache = new HashMap(); 

    /**
     * The catalog name that identifies the physical data source.
     */
    private String _catalog;

    /**
     * The fully qualified name of the table reference
     */
    private String _fullName;

    /**
     * The owner of the table on the data source.
     */
    private String _owner;

    /**
     * The table name that identifies the table.
     */
    private String _table;

    /**
     * Constructs a DTableReference object using the input string label. 
     * Parsing occurs to extract the catalog, owner, and table name fields.
     *
     * @param fullName A string containing the catalog, owner, and table names.
     * The fields are separated by dots (.). The format is as follows: <br>
     *   catalog.owner.table <br> <br>
     * If the catalog or owner portions are missing, then those fields are 
     * interpreted as null. For example: <br>
     *   the input string "foo.tbl" is actually parsed as follows: <br>
     *   catalog --> null; owner --> "foo"; table --> "tbl" <br>
     *   the input string "local.foo.tbl" is actually parsed as follows: <br>
     *   catalog --> "local"; owner --> "foo"; table --> "tbl" <br>
     *   the input string "default.local.foo.tbl" is actually parsed as follows: <br>
     *   catalog --> "default.local"; owner --> "foo"; table --> "tbl" <br>
     */
    public DTableReference(String fullName) 
    {
        // A null or empty input leaves every part null, and the full name is then "".
        if (StringHelper.isNotEmpty(fullName)) 
        {
            _table = fullName;

            // The last dot separates the table name, and the last dot of the remainder separates
            // the owner. A trailing dot, as in "foo.", leaves an empty table name.
            int pos = fullName.lastIndexOf('.');
            if (pos != -1) 
            {
                _table = fullName.substring(pos + 1);
                _owner = fullName.substring(0, pos);

                pos = _owner.lastIndexOf('.');
                if (pos != -1) 
                {
                    _catalog = _owner.substring(0, pos);
                    _owner = _owner.substring(pos + 1);
                }
            }
        }
    }

    /**
     * Initialize the table name + catalog + owner fields.
     * 
     * @param catalog Named catalog in which the table resides.
     * @param owner Named owner/schema under which the table is filed.
     * @param name Name that uniquely identifies this table.
     */
    public DTableReference(String catalog, String owner, String name) 
    {
        // No parsing is done here, so a part may contain dots, and getFullName can then yield a
        // string that the one-string constructor splits differently.
        super();
        _catalog = catalog;
        _owner = owner;
        _table = name;
    }

    /**
     * Returns this item as a DTableReference
     * @return this object.
     */
    public DTableReference asTableReference() {
        return this;
    }

    /**
     * Compares this object to another instance of the same type, using
     * the fully qualified table names.
     *
     * @param obj Object to compare.
     * @return -1 if this is less than the input object.
     */
    public int compareTo(Object obj) {
        // Ordering uses the full name only, consistent with equals. Any other type causes a
        // ClassCastException.
        DTableReference tbl = (DTableReference)obj;
        return ObjectHelper.compareTo(getFullName(), tbl.getFullName());
    }

    /**
     * Compares the fully qualified names to determine if two table names
     * match.
     * 
     * @param obj The referenced table name to compare against this object's 
     * table name.
     * @return true if both table name references are good matches.
     */
    public boolean equals(Object obj) 
    {
        if (obj == this) return true;

        if (!(obj instanceof DTableReference)) return false;

        DTableReference tbl = (DTableReference)obj;

        // Only the full name counts. (null, "x.y", "t") and ("x", "y", "t") are equal because both
        // give "x.y.t", and a null owner equals an empty one.
        return (StringHelper.equals(getFullName(), tbl.getFullName()));
    }

    /**
     * This method parses the input name into its constituent parts.
     * 
     * @param name Fully scoped name of the table (i.e. catalog.owner.name).
     * @return A DTableReference object with its namespace properly populated.
     */
    public static DTableReference fromName(String name)
    {
        // Null is never cached or parsed.
        if (name == null) {
            return null;
        }

        // Lookup and insert happen under one lock, so every caller gets the same instance for a
        // given name.
        synchronized (_cache) 
        {
            DTableReference ref = (DTableReference)_cache.get(name);
            if (ref == null) 
            {
                // if not matched, create the reference object and scan its
                // parts.
                ref = new DTableReference(name);
                _cache.put(name, ref);

                // possible that the full name is different from the original
                // name, if so, cache the object again to get a "short-cut"
                String fullname = ref.getFullName();

                // For example, ".tbl" parses to owner "" and table "tbl" with full name "tbl", so
                // the instance is cached under both keys.
                if (!StringHelper.equals(name, fullname)) {
                    _cache.put(fullname, ref);
                }
            }

            return ref;
        }
    }

    /**
     * Returns the name of the catalog to which this table belongs.
     * @return A named catalog assigned to the table; null if not specified.
     */
    public String getCatalog() {
        return _catalog;
    }

    /**
     * Returns the fully qualified name of the table.
     * 
     * @return Fully qualified name as follows: <br>
     *   catalog.owner.table <br>
     * Portions of the name (i.e. catalog, owner, table) may be omitted if 
     * they are null or empty.
     */
    public String getFullName() 
    {
        // Computed on first use. The fields are set only in the constructors, so the cached value
        // never goes stale.
        if (_fullName == null) 
        {
            StringBuffer buff = new StringBuffer();

            // Empty and null parts are both omitted, so they give the same full name.
            if (StringHelper.isNotEmpty(_catalog)) 
            {
                buff.append(_catalog);
                buff.append('.');
            }

            if (StringHelper.isNotEmpty(_owner)) 
            {
                buff.append(_owner);
                buff.append('.');
            }

            // A null table name leaves a full name that may end with a dot, such as "dba.".
            if (_table != null) {
                buff.append(_table);
            }

            _fullName = buff.toString();
        }

        return _fullName;
    }

    /**
     * Returns the name of the owner of the table.
     *
     * @return Named schema under which the table is filed; null if not 
     * specified.
     */
    public String getOwnerName() { 
        return _owner;
    }

    /**
     * Returns the name assigned to the table.
     *
     * @return If the name has not been assigned, then null is returned.
     */
    public String getTableName() { 
        return _table;
    }

    /**
     * Returns the hashcode associated with the name instance. This is derived
     * from the fully qualified name.
     *
     * @return The hashcode which is the hashcode of its fullname.
     */
    public int hashCode() {
        // Depends only on the full name, as equals does, so equal references hash alike.
        return ObjectHelper.hashCode(17, getFullName());
    }

    /**
     * Returns true if the table has a name assigned to it.
     *
     * @return True if the table has a name assigned to it.
     */
    public boolean isTableNameValid() {
        return StringHelper.isNotEmpty(_table);
    }

    /**
     * Determines if the table name matches the named table expressed by the 
     * DTableName object. Catalog and owner are only compared when both
     * sides specify them.
     * @param tbl Table name reference to match.
     * @param caseSensitive True to compare this table name to the named table in  
     * a case-sensitive match, false for a case-insensitive match.
     * @return true if both table names match.
     */
    public boolean matchesName(DTableName tbl, boolean caseSensitive) 
    {
        if (tbl == null) return false;

        if (tbl == this) return true;

        String catalog = tbl.getCatalog();
        String owner = tbl.getOwnerName();
        String table = tbl.getTableName();

        // A name without a table part never matches. The identity check above still lets an object
        // match itself.
        if (StringHelper.isEmptyOrNull(table)) return false;

        // Catalog and owner only narrow the match when both sides give them. "t" matches "x.y.t",
        // but "a.t" does not match "b.t".
        if (StringHelper.isNotEmpty(catalog) && StringHelper.isNotEmpty(_catalog)) 
        {
            boolean same = caseSensitive 
                ? StringHelper.equals(catalog, _catalog) 
                : StringHelper.equalsIgnoreCase(catalog, _catalog);
            if (!same) return false;
        }

        if (StringHelper.isNotEmpty(owner) && StringHelper.isNotEmpty(_owner)) 
        {
            boolean same = caseSensitive 
                ? StringHelper.equals(owner, _owner) 
                : StringHelper.equalsIgnoreCase(owner, _owner);
            if (!same) return false;
        }

        return caseSensitive 
            ? StringHelper.equals(table, _table) 
            : StringHelper.equalsIgnoreCase(table, _table);
    }

    /**
     * Converts an input DTableName object to a DTableReference by calling
     * its asTableReference method.
     *
     * @param name Table name object to convert.
     * @return The table reference of the name; null if name is null.
     */
    public static DTableReference toTableReference(DTableName name) {
        // Null passes through as null.
        return (name != null) ? name.asTableReference() : null;
    }

    /**
     * Returns a textual representation of the object's state.
     * @return Textual representation of the object's state.
     */
    public String toString() {
        return getFullName();
    }
}
