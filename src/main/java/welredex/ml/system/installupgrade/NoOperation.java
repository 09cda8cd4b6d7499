package welredex.ml.system.installupgrade;

import welredex.ml.system.Utils;

/**
 * An Operation that should do nothing
 */
public class NoOperation extends Operation.AbstractOperation {
    public NoOperation() {
        super();
    }

    /**
     * A gerund phrase describing what the operation does.
     */
    public String description() {
        return "Do nothing";
    }


    public String getSql() {
        // The trailing newline makes toSqlStream print the commented line, then an empty line,
        // then its own blank line.
        return Utils.commentSql(description()) + '\n';
    }

    public boolean isEffective() {
        return false;
    }
}
