/*
 * Db2-specific generation settings: 18-character limits passed to the base helper, column
 * declarations with not-null handling, and a bracketed table-name placeholder.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.schema.DColumn;

//////////////////////////////////////////////////
public class Db2Helper extends Helper
//////////////////////////////////////////////////
{
    static final int DB2_IDX_NAMELEN = 18;
    static final int DB2_TRIG_NAMELEN = 18;

    //////////////////////////////////////////////////
    Db2Helper()
    //////////////////////////////////////////////////
	{
        // Both limits are 18 and are passed to the base constructor in index-then-trigger order.
        super((DB2_IDX_NAMELEN), (DB2_TRIG_NAMELEN));
    }

    //////////////////////////////////////////////////
    @Override
    String getDeclaration(Object o)
    //////////////////////////////////////////////////
	{
        if (o instanceof DColumn) {
            DColumn col = (DColumn) o;
            // Columns carrying ADDED_DCOL_ORDINAL are rejected before any text is built.
            if (col.getOrdinal() == ADDED_DCOL_ORDINAL) {
                throw new IllegalArgumentException("Insufficient information to generate declaration");
            }

            // Produces the quoted name, a space and the type, then " not null" when the column is
            // a primary key or is not nullable. A primary key flagged nullable still gets not
            // null.
            return quoteIfNeeded(col) + " " + getType(col) +
                (col.isPrimaryKey() ? " not null" : (col.isNullable() ? "" : " not null"));
        }
        // Non-column objects go to throwUnknownObjectException, and the null return is reached
        // only if that call returns.
        throwUnknownObjectException(o);
        return null;
    }

    @Override
    String getTableNamePlaceholder()
    {
        return "[TABLE]";
    }
}
