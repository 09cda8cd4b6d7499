package welredex.ml.design.schema;

import welredex.ml.design.jdbc.JDBCType;

/**
 * Base DStringType implementation that keeps the length of the string type.
 * 
 */
public abstract class DStringTypeImpl extends DTypeImpl implements DStringType {
    /**
     * Returned when the name of a type is null.
     */
    public static final String UNKNOWN = "unknown";

    /**
     * Length of the string.
     */
    private int _length;

    /**
     * Creates a default string type. The parameter must be a string type.
     * 
     * @param type
     *            Type
     */
    protected DStringTypeImpl(JDBCType type) {
        // A length of 0 is also what the marker lengths below are turned into.
        this(type, 0);
    }

    /**
     * Creates a string type. The parameter must be a string type.
     * 
     * @param type
     *            Type
     * @param length
     *            Length
     */
    protected DStringTypeImpl(JDBCType type, int length) {
        this(type, length, null);
    }

    /**
     * Creates a string type. The parameter must be a string type.
     * 
     * @param type
     *            Type
     * @param length
     *            Length
     * @param name
     *            Name of type
     */
    protected DStringTypeImpl(JDBCType type, int length, String name) {
        super(type, name);
        // The check applies only when the type is constructed; setLength stores any value
        // unchanged.
        if (discardLengthData(type, length))
            _length = 0;
        else
            _length = length;
    }

    /**
     * @see welredex.ml.design.schema.DStringType#equals(java.lang.Object)
     */
    public abstract boolean equals(Object arg0);

    /**
     * @see welredex.ml.design.schema.DStringType#getLength()
     */
    public int getLength() {
        return _length;
    }

    /**
     * @see welredex.ml.design.schema.DStringType#hashCode()
     */
    public abstract int hashCode();

    @Override
    public String toString() {
        return getDisplayName() + '(' + _length + ')';
    }

    /**
     * Sets the length of the string
     * 
     * @param length
     *            Length
     */
    protected void setLength(int length) {
        // Unlike the constructor, no length is discarded here.
        _length = length;
    }

    // Lengths that only mark an unbounded string are not kept.
    private static boolean discardLengthData(JDBCType type, int length) {
        boolean bDiscard = false;

        // Either value is stored as 0; for example, Integer.MAX_VALUE given as the length makes
        // getLength return 0.
        if (length == Integer.MAX_VALUE || length == 1073741823)
            bDiscard = true;

        return bDiscard;
    }
}
