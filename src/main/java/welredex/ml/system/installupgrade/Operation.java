package welredex.ml.system.installupgrade;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A class that contains a description of an operation to be performed
 * during an install or upgrade.
 */
public interface Operation {
    /**
     * Whether this Operation actually does anything.
     */
    public boolean isEffective();

    /**
     * AbstractOperation returns null here, not an empty collection.
     */
    public Collection<Operation> getAlternatives();

    /**
     * A gerund phrase describing what the operation does.
     * The description is synchronous with the contents
     * of the string returned from getSql.
     */
    public String description();

    /**
     * Get the SQL for this Operation
     */
    public String getSql() throws OperationException;

    /**
     * Get the stages of this Operation, if any.
     */
    public Operation[] getStages();

    /**
     * Get the warnings for this Operation.
     */
    public Collection<Warning> getWarnings();

    /**
     * Write SQL for this Operation suitable for inclusion in a SQL
     * file.
     */
    void toSqlStream(PrintWriter pw, UserMessageDeliverer umd)
            throws OperationException;

    /**
     * Implemented by operations that can be stopped while they run.
     */
    interface CancelOperation {
        public void cancelOperation();
    }

    /**
     * The levels rise in severity from INFO (1) to ERROR (4).
     */
    public interface Warning {
        /**
         * This warning is advisory in nature but does not imply a change in the
         * operation. It might be a case where an extraneous (orphaned) object is
         * being reported
         */
        public static final int INFO = 1;

        /**
         * This warning is really notification of possible user intervention. It
         * could be a case where a usually invalid object is seen as valid or
         * where an valid object is seen as invalid.
         */
        public static final int NOTICE = 2;

        /**
         * This warning indicates that an object, which is being removed,
         * apparently has changed enough to alter the instance data.
         */
        public static final int WARNING = 3;

        /**
         * An error indicates that the operation will be impossible without user
         * intervention such as:
         * <ul>
         * <li>Canceling the required operation
         * <li>Manually creating an object prior to a install/upgrade
         * </ul>
         * Canceling an operation only prevents severe inconsistency
         * between expectation and performed actions, no override
         * option is offered to the user. The following are likely
         * reasons for canceling an operation:
         * <ul>
         * <li>An ML schema object is found in an unexpected state.
         * <li>An non-ML schema object is found using a name reserved for an ML object.
         * </ul>
         */
        public static final int ERROR = 4;

        /**
         * Return a String description of the actions to be taken
         * if the user decides to continue with the install or
         * upgrade.
         */
        public String toString();

        /**
         * Get the WarningLevel of this Warning.
         */
        public int getWarningLevel();
    }

    abstract class AbstractOperation implements Operation {
        /**
         * getWarnings returns this live list, so callers that add to it change this operation's
         * warnings.
         */
        protected List<Operation.Warning> _warnings = new ArrayList<Operation.Warning>();

        /**
         * Add a warnings to be used by the getWarnings method.
         */
        public void addWarning(Operation.Warning w) {
            _warnings.add(w);
        }

        public Collection<Operation> getAlternatives() {
            return null;
        }

        /**
         * Get the warnings for this action.
         */
        public Collection<Operation.Warning> getWarnings() {
            return _warnings;
        }

        /**
         * The default has no stages. Operations that have stages
         * should override.
         */
        public Operation[] getStages() {
            // Callers must handle null, which means there are no stages.
            return null;
        }

        /**
         * Subclasses may override this method to do something else.
         */
        public void toSqlStream(PrintWriter pw, UserMessageDeliverer umd)
                throws OperationException {
            // "a\nb" prints "a", "b" and then a blank line. "a\n" prints "a", an empty line and a
            // blank line.
            String sql = getSql();
            int start = 0, end = 0;

            // Write each line of the SQL separately and end
            // with an empty line.
            while (true) {
                end = sql.indexOf('\n', start);
                if (end == -1) {
                    break;
                } else {
                    pw.println(sql.substring(start, end));
                    start = end + 1;
                }
            }
            pw.println(sql.substring(start));
            pw.println();
        }
    }
}
