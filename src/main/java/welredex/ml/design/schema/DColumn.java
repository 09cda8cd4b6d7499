package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

import java.util.Comparator;

/**
 * A dbschema database column object.  This is a non-embellished column --
 * it knows very little about its state or its behaviors.  Internally, it
 * is stored and compared by primary key and ordinal, but externally it
 * is referred to by a logical name without ordinal.  Storage of the column in
 * a set should not be sorted by natural order (since there may in fact
 * be no natural order for the comparator in question).
 * @see #ORDINAL_SORTER
 */
public interface DColumn extends DObject, DColumnName, DHashKey.DHashKeyMakerComp
{
    /**
     * A utility class with a number of common operations for manipulating
     * and comparing DColumns in a reflectively compatible way.
     */
    class Helper
    {
        /**
         * Returns the full hashcode for a column.
         * @param column The column whose hashcode we want.
         * @return The full hashcode for the column.
         * @see DTable for a note about this hashcode.
         */
        public static int computeHash(DColumn column)
        {
            // Name is hashed last, on top of ordinal, primary key, type and nullability. This must
            // cover the same fields as sameColumns, so that equal columns hash alike.
            return ObjectHelper.hashCode(computeHashNonKey(column), column.getName());
        }

        /**
         * Returns the non-key hashcode for a column.
         * @param column The column whose hashcode we want.
         * @return The non-key portion of hashcode for the column.
         * @see DTable for a note about this hashcode.
         */
        public static int computeHashNonKey(DColumn column)
        {
            // Adds the ordinal to the unordered hash. This pairs with sameColumnsNonKey, which
            // compares the same fields.
            return ObjectHelper.hashCode(computeHashNonKeyUnordered(column), column.getOrdinal());
        }

        /**
         * Returns the non-key hashcode for a column, not counting the
         * ordinal number.
         * @param column The column whose hashcode we want.
         * @return The non-key portion of hashcode for the column, not counting
         * the ordinal number.
         * @see DTable for a note about this hashcode.
         */
        public static int computeHashNonKeyUnordered(DColumn column)
        {
            // The fields hashed here must be exactly those compared in sameColumnsNonKeyUnordered.
            // Otherwise hashed collections would separate columns that compare as equal.
            int hash = 17;
            
            hash = ObjectHelper.hashCode(hash, column.isPrimaryKey());
            hash = ObjectHelper.hashCode(hash, column.getType());
            hash = ObjectHelper.hashCode(hash, column.isNullable());

            return hash;
        }

        /**
         * Checks two columns for full equality.  The columns must have the
         * same name, ordinal number, and all other data values.
         * @param c1 First column.
         * @param c2 Second column.
         * @return Whether or not the columns are the same.
         */
        public static boolean equalColumns(Object c1, Object c2)
        {
            // The identity check also makes two nulls equal.
            if (c1 == c2)
            {
                return true;
            }
            else if ((c1 instanceof DColumn) && (c2 instanceof DColumn))
            {
                return sameColumns((DColumn) c1, (DColumn) c2);
            }
            else
            {
                return false;
            }
        }

        /**
         * Checks two columns for full equality.  The columns must have the
         * same name, ordinal number, and all other data values.
         * @param c1 First column.
         * @param c2 Second column.
         * @return Whether or not the columns are the same.
         */
        public static boolean sameColumns(DColumn c1, DColumn c2)
        {
            // Two nulls are equal; one null against a non-null column is not.
            if (c1 == c2)
            {
                return true;
            }
            else if ((c1 == null) || (c2 == null))
            {
                return false;
            }
            else
            {
                // The name is compared first. The remaining fields, ordinal included, come from
                // sameColumnsNonKey.
                return    (ObjectHelper.equals(c1.getName(), c2.getName()))
                          &&    sameColumnsNonKey(c1, c2);
            }
        }

        /**
         * Checks two columns for equality of all columns except the name.
         * The columns must have the same ordinal numbers.
         * @param c1 First column.
         * @param c2 Second column.
         * @return Whether or not the columns are the same.
         */
        public static boolean sameColumnsNonKey(DColumn c1, DColumn c2)
        {
            // There is no null check, so callers must pass two non-null columns, as sameColumns
            // does.
            return    (c1.getOrdinal() == c2.getOrdinal())
                      &&    sameColumnsNonKeyUnordered(c1, c2);
        }

        /**
         * Checks two columns for equality of all columns except the name
         * and ordinal number.
         * @param c1 First column.
         * @param c2 Second column.
         * @return Whether or not the columns are the same.
         */
        public static boolean sameColumnsNonKeyUnordered(DColumn c1, DColumn c2)
        {
            boolean same = true;
            
            // Each step short-circuits once a difference is found.
            same = same && (c1.isPrimaryKey() == c2.isPrimaryKey());
            same = same && (c1.isNullable() == c2.isNullable());
            same = same && (ObjectHelper.equals(c1.getType(), c2.getType()));
            
            return same;
        }
    }

    /**
     * A column ordering for use with sorted maps/sets if the underlying
     * comparator for the data types doesn't have a natural order globally,
     * as is the case for some implementations of DType.
     * @see DType
     */ 
    Comparator ORDINAL_SORTER = new Comparator()
    {
        // This orders by ordinal alone. Two columns with the same ordinal compare as equal, so a
        // sorted set keeps only one of them.
        public int compare(Object o1, Object o2)
        {
            DColumn c1 = (DColumn) o1;
            DColumn c2 = (DColumn) o2;
            
            return c1.getOrdinal() - c2.getOrdinal();
        }
    };

    /**
     * @return The column name.
     */
    String getName();

    /**
     * @return The ordinal number of the column in its containing table,
     * counting from 0.
     */
    int getOrdinal();

    /**
     * @return The data type of the column.
     */
    DType getType();

    /**
     * @return Whether or not the column can have null values.
     */
    boolean isNullable();
    
    /**
     * @return Whether or not the column is part of the primary key for its
     * containing table.
     */
    boolean isPrimaryKey();
}
