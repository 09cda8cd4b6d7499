package welredex.ml.design.schema;

import welredex.ml.design.jdbc.JDBCType;

/**
 * Describes the common state and behaviors of numeric data types, such as
 * <code>DECIMAL</code> and <code>FLOAT</code>.
 * 
 * @see DNumericType
 */
public abstract class DNumericTypeImpl extends DTypeImpl implements DNumericType
{
    private int _digits;
    private int _scale;

    /**
     * Creates a JDBC numeric data type with no digits or scale.
     * @param jdbcType A JDBC type.
     */
    protected DNumericTypeImpl(JDBCType jdbcType)
    {
        // Zero digits and zero scale stand for values that were not given.
        this(jdbcType, 0, 0, null);
    }

    /**
     * Creates a JDBC numeric data type with no scale.
     * @param jdbcType A JDBC type.
     * @param digits Number of digits.
     */
    protected DNumericTypeImpl(JDBCType jdbcType, int digits)
    {
        this(jdbcType, digits, 0, null);
    }

    /**
     * Creates a JDBC numeric data type.
     * @param jdbcType A JDBC type.
     * @param digits Number of digits.
     * @param scale Scale factor, if any.
     */
    protected DNumericTypeImpl(JDBCType jdbcType, int digits, int scale)
    {
        this(jdbcType, digits, scale, null);
    }

    /**
     * Creates a JDBC numeric data type assigned to a unique data
     * type name.
     * @param jdbcType A JDBC type.
     * @param digits Number of digits, if any.
     * @param scale Scale factor, if any.
     * @param dataTypeName The assigned data type name.
     */
    protected DNumericTypeImpl(JDBCType jdbcType, int digits, int scale, String dataTypeName)
    {
        super(jdbcType, dataTypeName);

        // A digits value that discardDigitsData rejects is stored as 0, the same as no digits. The
        // scale is kept either way.
        if (discardDigitsData(digits))
        {
            _digits = 0;
            _scale = scale;
        }
        else
        {
            _digits = digits;
            _scale = scale;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public abstract boolean equals(Object obj);

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DNumericType#getDigits()
     */
    public int getDigits()
    {
        return _digits;
    }

    /* (non-Javadoc)
     * @see welredex.ml.design.schema.DNumericType#getScale()
     */
    public int getScale()
    {
        return _scale;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public abstract int hashCode();

    @Override
    public String toString()
    {
        return getDisplayName() + '(' + _digits + ',' + _scale + ')';
    }

    /**
     * Sets the number of digits.
     * @param digits The number of digits.
     */
    protected void setDigits(int digits)
    {
        // This bypasses discardDigitsData, so any value passed here is stored as given.
        _digits = digits;
    }

    /**
     * Sets the scale factor.
     * @param scale The scale factor.
     */
    protected void setScale(int scale)
    {
        _scale = scale;
    }

    /**
     * Determines if a digits count is irrelevant.
     * @param digits The digits count to consider.
     * @return <code>true</code> if the digits count is irrelevant.
     *          <code>false</code>, otherwise.
     */
    private static boolean discardDigitsData(int digits)
    {
        // Only these two exact values are treated as carrying no digit count. Every other value,
        // including negatives, is kept.
        if (digits == Integer.MAX_VALUE)
        {
            return true;
        }
        else if (digits == 1073741823)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
