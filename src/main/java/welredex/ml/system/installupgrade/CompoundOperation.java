/*
 * Groups operations into one operation whose description, SQL text and SQL stream output are built
 * by visiting the sub-operations in array order. The description is a header line followed by each
 * sub-description; getSql puts the header first as an SQL comment; toSqlStream writes each
 * sub-operation's output in turn with the same message deliverer.
 */
package welredex.ml.system.installupgrade;

import welredex.ml.system.Utils;

import java.io.PrintWriter;

/** An operation made of a sequence of sub-operations, handled as a bundle.*/
public abstract class CompoundOperation extends Operation.AbstractOperation {
    public CompoundOperation(Operation[] operations) { _subOperations = operations; }

    protected String getShortDescription() { return "Do compound operation " + toString(); }

    public String description() {
        StringBuffer buf = new StringBuffer();
        buf.append(getShortDescription());
        buf.append(":\n");
        for (int i = 0; i < _subOperations.length; ++i) {
            buf.append(_subOperations[i].description());
            buf.append('\n');
        }
        return buf.toString();
    }

    /**
     * An exception from any sub-operation stops the build and propagates, so no partial text is
     * returned.
     */
    public String getSql() throws OperationException {
        StringBuffer sb = new StringBuffer();
        sb.append(Utils.commentSql(getShortDescription()));
        sb.append('\n');
        for (int i = 0; i < _subOperations.length; ++i) {
            sb.append(_subOperations[i].getSql());
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Returns the array itself, so changes that a caller makes to it are seen by this operation.
     */
    public Operation[] getStages() { return _subOperations; }

    public void toSqlStream(PrintWriter out, UserMessageDeliverer umd) throws OperationException {
        for (int i = 0; i < _subOperations.length; ++i)
            _subOperations[i].toSqlStream(out, umd);
    }

    private Operation[] _subOperations;
}
