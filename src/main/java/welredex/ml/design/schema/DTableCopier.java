package welredex.ml.design.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a DTable together with its columns and triggers. Columns are copied
 * through a DColumnCopier and triggers through a DTriggerCopier. Subclasses can
 * override the add and include methods to change the copying behavior.
 * 
 */
public class DTableCopier {
    /** Column copier */
    private DColumnCopier _columnCopier;

    /** Trigger copier */
    private DTriggerCopier _triggerCopier;

    /**
     * Creates a table copier that simply uses defaults for both columns and triggers.
     * The copier is used by the copy methods and potentially subclasses of this class.
     */
    public DTableCopier() {
        // The casts pick the two-argument constructor among the overloads that accept a single
        // null.
        this((DColumnCopier) null, (DTriggerCopier) null);
    }

    /**
     * Creates a table copier that uses the defined column copier along with the default trigger copier.
     * The copier is used by the copy methods and potentially subclasses of this class.
     * 
     * @param copier
     *            Column copier
     */
    public DTableCopier(DColumnCopier copier) {
        this(copier, (DTriggerCopier) null);
    }

    /**
     * Creates a table copier that uses the defined trigger copier along with the default column copier.
     * The copier is used by the copy methods and potentially subclasses of this class.
     * 
     * @param copier
     *            Trigger copier
     */
    public DTableCopier(DTriggerCopier copier) {
        this((DColumnCopier) null, copier);
    }

    /**
     * Creates a table copier that uses the defined column and trigger copiers; a null copier is
     * replaced by the default one.
     * 
     * @param columnCopier
     *            Column copier
     * @param triggerCopier
     *            Trigger copier
     */
    public DTableCopier(DColumnCopier columnCopier, DTriggerCopier triggerCopier) {
        // Null copiers are replaced by defaults, so both fields are never null after construction.
        if (columnCopier == null)
            columnCopier = new DColumnCopier();
        if (triggerCopier == null)
            triggerCopier = new DTriggerCopier();
        _columnCopier = columnCopier;
        _triggerCopier = triggerCopier;
    }

    /**
     * Adds a column. Uses the column copier to add the column based on the specification provided.
     * Subclasses can override this method to implement custom table copying behavior.
     * 
     * @param column
     *            Column
     * @param table
     *            Table
     * @param schema
     *            Schema
     * @param columns
     *            Columns accumulator
     * @param factory
     *            Factory
     */
    protected void addColumn(DColumn column, DTable table, DSchema schema,
            List columns, Factory factory) {
        // The column copier receives the source table and schema, not the copy being built.
        columns.add(_columnCopier.copy(column, table, schema, factory));
    }

    /**
     * Adds a trigger. Uses the trigger copier to add the trigger based on the specification provided.
     * Subclasses can override this method to implement custom table copying behavior.
     * 
     * @param trigger
     *            Trigger
     * @param table
     *            Table
     * @param schema
     *            Schema
     * @param triggers
     *            Triggers accumulator
     * @param factory
     *            Factory
     */
    protected void addTrigger(DTrigger trigger, DTable table, DSchema schema,
            List triggers, Factory factory) {
        // The trigger copier receives the source table and schema, not the copy being built.
        triggers.add(_triggerCopier.copy(trigger, table, schema, factory));
    }

    /**
     * Copies the table with its included columns and triggers.
     * 
     * @param table
     *            Table to copy
     * @param schema
     *            Schema
     * @return New (copied) table
     */
    public DTable copy(DTable table, DSchema schema) {
        return copy(table, schema, null);
    }

    /**
     * Copies the table with its included columns and triggers.
     * 
     * @param table
     *            Table to copy
     * @param schema
     *            Schema
     * @param factory
     *            Factory or null
     * @return New (copied) table
     */
    public DTable copy(DTable table, DSchema schema, Factory factory) {
        // With no factory given, the source table's factory creates the copy.
        if (factory == null)
            factory = table.getFactory();

        DColumn[] columns = table.getColumns();
        // A null column array stays null. Otherwise the copy holds only the included columns, and
        // an empty array results when every column is excluded. For example, 4 columns with 1
        // excluded give an array of length 3.
        if (columns != null) {
            List dest = new ArrayList(columns.length);
            for (int i = 0; i < columns.length; i++) {
                DColumn column = columns[i];
                // The include check sees the source table and schema.
                if (includeColumn(column, table, schema))
                    addColumn(column, table, schema, dest, factory);
            }

            // Sized to dest exactly, so toArray fills this typed array in place.
            columns = factory.createColumnArray(dest.size());
            dest.toArray(columns);
        }

        DTrigger[] triggers = table.getTriggers();
        // Triggers follow the same rule as columns: null stays null, otherwise only the included
        // triggers are kept, possibly none.
        if (triggers != null) {
            List dest = new ArrayList(triggers.length);
            for (int i = 0; i < triggers.length; i++) {
                DTrigger trigger = triggers[i];
                if (includeTrigger(trigger, table, schema))
                    addTrigger(trigger, table, schema, dest, factory);
            }

            triggers = factory.createTriggerArray(dest.size());
            dest.toArray(triggers);
        }

        // Catalog, owner, name and type are carried over unchanged. The source table's arrays are
        // not modified.
        return factory.createTable(table.getCatalog(), table.getOwnerName(),
                table.getTableName(), table.getType(), columns, triggers);
    }

    /**
     * Indicates whether columns are included from the table. The method returns false
     * if the column is excluded. The column is included by default if there is
     * no override for this method.
     * 
     * @param column
     *            Column
     * @param table
     *            Table
     * @param schema
     *            Schema
     * @return True to include, false to not include
     */
    protected boolean includeColumn(DColumn column, DTable table, DSchema schema) {
        // The default keeps every column; subclasses narrow the copy by overriding this.
        return true;
    }

    /**
     * Indicates whether triggers are included from the table. The method returns false
     * if the trigger is excluded. The trigger is included by default if there is no
     * override for this method.
     * 
     * @param trigger
     *            Trigger
     * @param table
     *            Table
     * @param schema
     *            Schema
     * @return True to include, false to not include
     */
    protected boolean includeTrigger(DTrigger trigger, DTable table,
            DSchema schema) {
        // The default keeps every trigger; subclasses narrow the copy by overriding this.
        return true;
    }
}
