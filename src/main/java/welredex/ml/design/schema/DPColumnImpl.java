package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

import java.sql.DatabaseMetaData;
import java.text.CollationKey;
import java.text.Collator;

import org.apache.log4j.Logger;

/**
 * Simple implementation of a procedure column.
 * @see DPColumn
 */
public abstract class DPColumnImpl extends DObjectImpl implements DPColumn
{
    /**
     * Hash key that matches procedure columns by the collation key of the name plus
     * DPColumn.Helper's non-name comparison. Unlike DColumnImpl.HashKey, it takes no comparator.
     */
    public static class HashKey implements DHashKey
    {
        public final CollationKey _name;
        public final DPColumnImpl _outer;

        public HashKey(DPColumnImpl outer, Collator collator)
        {
            // The collation key is taken once from the field. A later setName does not change keys
            // already built.
            _name = collator.getCollationKey( outer._name );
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

            // This must compare the fields that computeHashNonKey in hashCode hashes, so that
            // equal keys hash alike.
            return ObjectHelper.equals(this._name, that._name)
                   && DPColumn.Helper.sameColumnsNonKey(this._outer, that._outer);
        }

        public Object getSource()
        {
            return _outer;
        }

        public int hashCode()
        {
            int hash = DPColumn.Helper.computeHashNonKey( this._outer );

            hash = ObjectHelper.hashCode(hash, _name);

            return hash;
        }
    }

    /**
     * Static logger object.
     */
    private static final Logger logger = PackageLogger.logger;

    /**
     * Holds one of the DatabaseMetaData procedureColumn codes passed in as pspPC.
     */
    private short _columnType;
    private String _name;
    private int _ordinal;
    private DType _type;
 
    /**
     * Creates a procedure column with the specified name, ordinal
     * number, type, and procedure column type.
     * @param columnName The column name.
     * @param ordinal The column ordinal number.
     * @param type The column data type.
     * @param pspPC The procedure column type.
     * 
     * @see DatabaseMetaData
     */
    protected DPColumnImpl(String columnName, int ordinal, DType type, short pspPC)
    {
        _name = columnName;
        _ordinal = ordinal;
        _type = type;
        _columnType = pspPC;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DHashKey.DHashKeyMaker#asHashKey(java.text.Collator)
     */
    public DHashKey asHashKey(Collator collator)
    {
        // A null collator yields no key instead of throwing.
        if ( collator == null )
        {
            return null;
        }
        else
        {
            return new HashKey( this, collator );
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public abstract boolean equals(Object that);

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DPColumn#getColumnType()
     */
    public short getColumnType()
    {
        return _columnType;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DPColumn#getName()
     */
    public String getName()
    {
        return _name;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DPColumn#getOrdinal()
     */
    public int getOrdinal()
    {
        return _ordinal;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DPColumn#getType()
     */
    public DType getType()
    {
        return _type;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public abstract int hashCode();

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DPColumn#isParameter()
     */
    public boolean isParameter()
    {
        // In, InOut and Out count as parameters. Return, Result and any other code do not, so a
        // return column is never a parameter.
        switch (_columnType)
        {
            case DatabaseMetaData.procedureColumnIn:
            case DatabaseMetaData.procedureColumnInOut:
            case DatabaseMetaData.procedureColumnOut:
                return true;
            default:
                return false;
        }
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DPColumn#isReturn()
     */
    public boolean isReturn()
    {
        // The return value is told apart from parameters and result-set columns by this code
        // alone.
        return (_columnType == DatabaseMetaData.procedureColumnReturn);
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DPColumn#isResult()
     */
    public boolean isResult()
    {
        return (_columnType == DatabaseMetaData.procedureColumnResult);
    }

    protected void setName(String name)
    {
        _name = name;
    }
    
    protected void setType(DType type)
    {
        _type = type;
    }
}
