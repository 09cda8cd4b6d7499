package welredex.ml.design.schema;

/**
 * A helper class that creates a copy of a trigger.
 */
public class DTriggerCopier
{
    /**
     * Copies the source trigger for the target table.
     * @param trigger The source trigger.
     * @param table The source table.
     * @param schema The source schema.
     * @param factory The factory used to instantiate the copy, or null for the table's factory.
     * @return The target trigger.
     */
    public DTrigger copy(DTrigger trigger, DTable table, DSchema schema, Factory factory)
    {
        if (factory == null)
            factory = table.getFactory();
        return factory.createTrigger(trigger.getName(), trigger.getTime(), trigger.getEvents(),
            trigger.getType(), trigger.getDescription(), trigger.getBody(), trigger.getWhenClause());
    }
}
