/*
 * An immutable, name-only column identity, used both as the name holder inside columns and as a
 * sortable, hashable key. equals, hashCode and compareTo all work from the single stored name,
 * which may be null. fromName returns one shared instance per distinct name from a synchronized
 * static cache, while the public constructor always creates a new object. matchesName compares
 * against any DColumnName, either case-sensitively or not.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A column name object, consisting only of a name.
 * Cannot be embellished.  Instances obtained through fromName are cached.
 */
public final class DColumnReference implements DColumnName, Comparable
{
    /**
     * Maps each raw name string to its shared instance. No code here removes entries, and all
     * access is synchronized on the map itself.
     */
    private static Map _cache = new HashMap();

    private String _columnName;

    public DColumnReference(String columnName)
    {
        // Only names that StringHelper.isNotEmpty accepts are kept. Otherwise the name stays null
        // and isColumnNameValid reports false.
        if (StringHelper.isNotEmpty(columnName))
        {
            _columnName = columnName;
        }
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumnName#asColumnReference()
     */
    public DColumnReference asColumnReference()
    {
        return this;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj)
    {
        // Any argument that is not a DColumnReference throws ClassCastException. Null names are
        // passed on to ObjectHelper.compareTo.
        final DColumnReference that = (DColumnReference) obj;

        return ObjectHelper.compareTo(this._columnName, that._columnName);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof DColumnReference))
        {
            return false;
        }

        final DColumnReference that = (DColumnReference) obj;

        return StringHelper.equals(this._columnName, that._columnName);
    }
    
    public static DColumnReference fromName(String name)
    {
        if (name == null)
        {
            return null;
        }
        else
        {
            // Synchronizing makes concurrent callers asking for the same name receive the
            // identical instance.
            synchronized (_cache)
            {
                DColumnReference column = (DColumnReference) _cache.get(name);

                if (column == null)
                {
                    column = new DColumnReference(name);
                    _cache.put(name, column);
                }

                return column;
            }
        }
    }
    
    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumnName#getName()
     */
    public String getName()
    {
        return _columnName;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        int hash = 17;

        hash = ObjectHelper.hashCode(hash, _columnName);

        return hash;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumnName#isColumnNameValid()
     */
    public boolean isColumnNameValid()
    {
        return StringHelper.isNotEmpty(_columnName);
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumnName#matchesName(welredex.ml.design.schema.DColumnName, boolean)
     */
    public boolean matchesName(DColumnName that, boolean matchCase)
    {
        if (that == null)
        {
            return false;
        }
        else if (that == this)
        {
            return true;
        }
        else
        {
            final String thatName = that.getName();

            // An empty or null other name never matches, even when this reference's own name is
            // null too.
            if (StringHelper.isEmptyOrNull(thatName))
            {
                return false;
            }
            else
            {
                final boolean result;

                if (matchCase)
                {
                    result = (StringHelper.equals(thatName, this._columnName));
                }
                else
                {
                    result = (StringHelper.equalsIgnoreCase(thatName, this._columnName));
                }

                return result;
            }
        }
    }

    public static DColumnReference toColumnReference(DColumnName columnName)
    {
        // Null in gives null out; otherwise the name object supplies its own reference.
        return (columnName != null) ? columnName.asColumnReference() : null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Returns null when the stored name is null.
        return getName();
    }
}
