package welredex.ml.design;

import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.diff.Diff;
import welredex.ml.design.schema.diff.SchemaOperation;
import welredex.ml.design.schema.diff.TableAdded;
import welredex.ml.design.schema.diff.TableAltered;
import welredex.ml.design.schema.diff.TableDeleted;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a set of utilities that perform common operations on a
 * {@link DatabaseSyncModel} object.
 */
public class ModelChecker
{
    /**
     * This static method examines a given model, checking to determine whether
     * or not all the tables required by the model are present in a given
     * {@link DSchema} object.
     * 
     * @param model
     *            The model to check.
     * @param schema
     *            The schema object to check the model against.
     * @param remoteSchema
     *            If {@code true}, check the tables required by the model's
     *            remote schema, otherwise check the tables required by the
     *            model's consolidated schema.
     * @return {@code true} if none of the tables required by the model's
     *         table mappings were deleted or altered in the given schema,
     *         {@code false} otherwise.
     */
    public static boolean modelValid(DatabaseSyncModel model, DSchema schema,
            boolean remoteSchema)
    {
        // Diffs from the model's current schema to the given one, so the operations describe what
        // would change if that schema were adopted.
        List<SchemaOperation> changes;
        if ( remoteSchema )
            changes = Diff.diffSchemas(model.getRemoteSchema(), schema, true);
        else
            changes = Diff.diffSchemas(model.getConsolidatedSchema(), schema, false);
        // Limited to the tables the mappings on the chosen side refer to.
        Set<DTableReference> requiredTables = requiredTables(remoteSchema,
                model.getTableMappings());
        for ( SchemaOperation change : changes )
        {
            if ( change instanceof TableAdded )
            {
                // No problem
            }
            else if ( change instanceof TableDeleted )
            {
                // Losing a table a mapping depends on makes the model invalid.
                if ( requiredTables.contains(((TableDeleted) change)
                        .getOriginal().asTableReference()) )
                    return false;
            }
            else if ( change instanceof TableAltered )
            {
                // A required table was altered - the model cannot be valid
                if ( requiredTables.contains(((TableAltered) change).getOriginal()
                        .asTableReference()) )
                    return false;
            }
            else
                throw new IllegalStateException("Unhandled SchemaOperation type '"
                        + change.getClass().getName() + "'.");
        }
        // Table mappings were fine
        return true;
    }

    /**
     * Given a collection of {@link TableMapping} objects, this method returns a
     * set of all the remote or consolidated tables that must be preserved due
     * to the mappings.
     * 
     * @param remote
     *            If {@code true}, find all tables belonging to the remote
     *            database, otherwise find all tables belonging to the
     *            consolidated database.
     * @param tableMappings
     *            The table mappings to process.
     * @return The set of all remote or consolidated database tables that must
     *         be preserved due to the given table mappings.
     */
    public static Set<DTableReference> requiredTables(boolean remote,
            TableMapping... tableMappings)
    {
        // The mapping count is only a capacity hint, since on the consolidated side one mapping
        // can add several tables.
        Set<DTableReference> tables = new HashSet<DTableReference>(tableMappings.length);
        for ( TableMapping mapping : tableMappings )
        {
            if ( remote )
            {
                // Adds the remote table as returned, with no null check; HashSet accepts null.
                tables.add(mapping.getRemoteTable());
            }
            else
            {
                for ( DTableReference table : mapping.getConsolidatedTables() )
                    tables.add(table);
            }
        }
        return tables;
    }

}
