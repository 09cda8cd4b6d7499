package welredex.ml.design.schema;

import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.lang.ResourceSupport;

/**
 * A helper class that creates a copy of a column.
 */
public class DColumnCopier
{
    /**
     * Copies source column to the target schema to the target table.
     * @param column The source column.
     * @param table The target table.
     * @param schema The source schema.
     * @return The target column.
     */
    public DColumn copy(DColumn column, DTable table, DSchema schema)
    {
        // A null factory makes the copy use the target table's factory.
        return copy(column, table, schema, null);
    }
    
    /**
     * Copies source column to the target schema to the target table.
     * @param column The source column.
     * @param table The target table.
     * @param schema The source schema.
     * @param factory The factory used to instantiate the copies.
     * @return The target column.
     */
    public DColumn copy(DColumn column, DTable table, DSchema schema, Factory factory)
    {
        DColumn newColumn = null;
        if (factory == null)
        {
            // With no factory given, the copy is created by the target table's factory, not the
            // source column's.
            factory = table.getFactory();
        }

        try
        {
            // Every field is taken from the source column. The factory may reject the type with
            // JDBCUnknownTypeException, which is handled below.
            newColumn =
                factory.createColumn(
                    column.getName(), //name
                    column.getOrdinal(), //ordinal
                    column.getType(), //type
                    column.isPrimaryKey(), //pk
                    column.isNullable() //nullable
            );

        }
        catch (JDBCUnknownTypeException e)
        {
            String message = ResourceSupport.format(
                    ResourceSupport.getString("TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR"),
                    column.getName(), table.getFullName());
            // This rethrows as an unchecked exception whose message names the column and the
            // target table's full name.
            throw new RuntimeException(message, e);
        }

        return newColumn;
    }
}
