package welredex.ml.design.generate.data;

import welredex.ml.design.schema.DTable;

import java.util.Collection;

/**
 * Shared base of the template-facing data classes (helpers and wrappers).
 */
public class DataCommon implements PackageLogger
{
    /**
     * A trigger to generate for one event of one table. Existing triggers and generated ones
     * for the same table, event and time are equal, so a table mapping keeps one definition per
     * event and merges the actions of the others into it.
     */
    public static class TriggerDefinition
    {
        protected String _name;
        protected final short _event;
        protected final short _time;
        protected final DTable _table;
        /** Order of this trigger among the triggers of its event. */
        protected int _order;
        /** Text written before the trigger (a comment). */
        protected String _comment;
        protected final boolean _hasEventTime;
        protected StringBuilder _actions = new StringBuilder();
        /** The columns an update trigger watches; null for all columns. */
        protected Collection _columns;

        public TriggerDefinition(String name, short event, short time, DTable table,
                                 int order, String comment, boolean hasEventTime)
        {
            _name = name;
            _event = event;
            _time = time;
            _table = table;
            _order = order;
            _comment = comment;
            _hasEventTime = hasEventTime;
        }

        public void addAction(String action)
        {
            _actions.append(action);
        }

        public void setActions(String action)
        {
            _actions = new StringBuilder(action);
        }

        public Collection getColumns()
        {
            return _columns;
        }

        public void setColumns(Collection columns)
        {
            _columns = columns;
        }

        /**
         * Takes the comment, name and columns of the given definition.
         */
        public void setCommentNameColumns(TriggerDefinition def)
        {
            _comment = def._comment;
            _name = def._name;
            _columns = def._columns;
        }

        public void setCommentNameColumnsAddAction(TriggerDefinition def, String action)
        {
            setCommentNameColumns(def);
            addAction(action);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (!(obj instanceof TriggerDefinition))
                return false;
            TriggerDefinition that = (TriggerDefinition) obj;
            return _event == that._event && _time == that._time
                && _table.getFullName().equals(that._table.getFullName());
        }

        @Override
        public int hashCode()
        {
            return (_table.getFullName().hashCode() * 37 + _event) * 37 + _time;
        }
    }
}
