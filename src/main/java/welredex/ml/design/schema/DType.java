package welredex.ml.design.schema;

import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;

/**
 * Describes a column type.
 */
public interface DType extends DObject
{
    /**
     * Convert the type information to the equivalent ASA type. 
     * 
     * @return The equivalent ASA jdbc type for the returned information.
     * @throws JDBCUnknownTypeException if no conversion can be provided
     *   for the non-ASA type in the DType structure
     */
    DType getASAEquivalent() throws JDBCUnknownTypeException;

    /**
     * Returns a string representation of the type.
     *
     * @return String representation of the type (e.g. int, smallint, etc.)
     * @see JDBCType
     */
    String getDisplayName();

    /**
     * Returns the JDBC type classification for the column.
     *
     * @return JDBC type related to the data in the column.
     * @see JDBCType
     */
    JDBCType getType();

    /**
     * Returns the "name" of the type.
     *
     * @return Named type as define by the data source (similar to
     *   DatabaseMetaData.getTypeInfo.getTypeName)
     */
    String getTypeName();

    /**
     * Returns true if the auto-increment ("identity") constraint has been 
     * attached to this column. Thus, all INSERTS performed through a 
     * database connection automatically populate the identity column in 
     * ascending (or descending) order.
     * @return true if the column is defined as an identity column.
     */
    boolean isIdentity();

    /**
     * Convert the type information to the equivalent UL type.
     * @return The UL type equivalent.
     * @throws JDBCUnknownTypeException if the type cannot be converted to 
     * a UL type.
     */
    DType getULEquivalent() throws JDBCUnknownTypeException;
}
