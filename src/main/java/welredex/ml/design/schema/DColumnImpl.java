/*
 * Abstract base for columns that keeps the name inside a DColumnReference, together with the
 * ordinal, type, primary-key flag and nullable flag. Subclasses supply equals, hashCode and the
 * factory. Its HashKey lets a column act as a map key whose name is compared through a Collator. A
 * pluggable DHashComparator decides which other properties also count: ORDERED_COMPARATOR includes
 * the ordinal and UNORDERED_COMPARATOR ignores it. Both comparators delegate to DColumn.Helper, so
 * key equality follows the same rules as column comparison.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;

import java.text.CollationKey;
import java.text.Collator;

import org.apache.log4j.Logger;

/**
 * Simple implementation of a column.
 * @see DColumn
 */
public abstract class DColumnImpl extends DObjectImpl implements DColumn
{
    /**
     * Two keys are equal only when their name collation keys match, they were built with the very
     * same comparator instance, and that comparator reports the columns equal.
     */
    public static class HashKey implements DHashKey
    {
        public final DHashComparator _comparator;
        public final CollationKey _name;
        public final DColumnImpl _outer;

        public HashKey(DColumnImpl outer, Collator collator, DHashComparator comparator)
        {
            _comparator = comparator;
            // The collation key is taken once, at construction. A later setName on the column does
            // not change this key, whereas the comparator reads the other properties live through
            // _outer.
            _name = collator.getCollationKey(outer.getName());
            _outer = outer;
        }

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }

            if (obj == null)
            {
                return false;
            }

            if (!(obj instanceof HashKey))
            {
                return false;
            }

            final HashKey that = (HashKey) obj;

            return    (ObjectHelper.equals(this._name, that._name))
                      &&    (this._comparator == that._comparator)
                      &&    this._comparator.areEqual(this, that);
        }

        public Object getSource()
        {
            return _outer;
        }

        public int hashCode()
        {
            // The hash combines the comparator's partial hash of the non-name properties with the
            // collation key. Keys that share a comparator and match on the same fields therefore
            // hash alike.
            int hash = this._comparator.partialHashCode(this);

            hash = ObjectHelper.hashCode(hash, _name);

            return hash;
        }
    }

    /**
     * Matches on ordinal, primary-key flag, nullable flag and type. For example, two otherwise
     * identical columns named ID at ordinals 0 and 1 give unequal keys.
     */
    public static final DHashComparator ORDERED_COMPARATOR = new DHashComparator()
    {
        public boolean areEqual(DHashKey hk1, DHashKey hk2)
        {
            final HashKey key1 = (HashKey) hk1;
            final HashKey key2 = (HashKey) hk2;

            return (DColumn.Helper.sameColumnsNonKey(key1._outer, key2._outer));
        }

        public int partialHashCode(DHashKey hk)
        {
            return DColumn.Helper.computeHashNonKey(((HashKey) hk)._outer);
        }
    };

    /**
     * Ignores the ordinal, so the same two ID columns at ordinals 0 and 1 give equal keys.
     */
    public static final DHashComparator UNORDERED_COMPARATOR = new DHashComparator()
    {
        public boolean areEqual(DHashKey hk1, DHashKey hk2)
        {
            final HashKey key1 = (HashKey) hk1;
            final HashKey key2 = (HashKey) hk2;

            return (DColumn.Helper.sameColumnsNonKeyUnordered(key1._outer, key2._outer));
        }

        public int partialHashCode(DHashKey hk)
        {
            return DColumn.Helper.computeHashNonKeyUnordered(((HashKey) hk)._outer);
        }
    };

    private static final Logger logger = PackageLogger.logger;
    
    private boolean _isNullable;
    private boolean _isPrimaryKey;
    private DColumnReference _ref;
    private int _ordinal;
    private DType _type;

    /**
     * Creates a column with the specified name and metadata.
     * @param name The column name.
     * @param ordinal The column ordinal number.
     * @param type The column type.
     * @param isPrimaryKey Whether or not the column is part of the table
     * primary key.
     * @param isNullable Whether or not the column can have null values.
     */
    protected DColumnImpl(String name, int ordinal, DType type,
                          boolean isPrimaryKey, boolean isNullable)
    {
        // The reference is created directly rather than through DColumnReference.fromName, so it
        // is not the cached shared instance.
        _ref = new DColumnReference(name);
        _ordinal = ordinal;
        _type = type;
        _isPrimaryKey = isPrimaryKey;
        _isNullable = isNullable;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumn#asColumnReference()
     */
    public DColumnReference asColumnReference()
    {
        return _ref;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DHashKey.DHashKeyMakerComp#asHashKey(java.text.Collator, welredex.ml.design.schema.DHashComparator)
     */
    public DHashKey asHashKey(Collator collator, DHashComparator comparator)
    {
        // A missing collator or comparator produces a null key rather than an exception, so
        // callers must check the result.
        if ((comparator == null) || (collator == null))
        {
            return null;
        }
        else
        {
            return new HashKey(this, collator, comparator);
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public abstract boolean equals(Object obj);

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumnName#getName()
     */
    public String getName()
    {
        return _ref.getName();
    }

    public int getOrdinal()
    {
        return _ordinal;
    }

    public DType getType()
    {
        return _type;
    }
    
    /* (non-Javadoc)
     * @see welredex.ml.design.common.XMLObject#getXMLMarshaller()
     */
    public XMLMarshaller getXMLMarshaller()
    {
        // The marshaller comes from whatever factory the subclass reports.
        return getFactory().getColumnMarshaller();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public abstract int hashCode();

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumnName#isColumnNameValid()
     */
    public boolean isColumnNameValid()
    {
        return _ref.isColumnNameValid();
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumn#isNullable()
     */
    public boolean isNullable()
    {
        return _isNullable;
    }

    public boolean isPrimaryKey()
    {
        return _isPrimaryKey;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DColumnName#matchesName(welredex.ml.design.schema.DColumnName, boolean)
     */
    public boolean matchesName(DColumnName that, boolean matchCase)
    {
        return _ref.matchesName(that, matchCase);
    }

    protected void setName(String name)
    {
        // The reference object is replaced rather than changed in place. A reference returned
        // earlier by asColumnReference keeps the old name.
        _ref = new DColumnReference(name);
    }
    
    protected void setNullable(boolean isNullable)
    {
        _isNullable = isNullable;
    }

    protected void setPrimaryKey(boolean isPrimaryKey)
    {
        _isPrimaryKey = isPrimaryKey;
    }

    protected void setType(DType type)
    {
        _type = type;
    }
}
