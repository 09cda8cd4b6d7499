package welredex.ml.system.installupgrade;

import welredex.ml.system.Attributes;
import welredex.ml.system.MLObject;
import welredex.ml.system.Version;

import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Collection;

/**
 * An Install or Upgrade that takes no action
 */
public class NoInstallOrUpgrade implements InstallOrUpgrade {
    protected Operation _plan;
    protected final String _reason;
    protected Attributes _attributes;

    /**
     * @param reason Why no action is being taken as the result of calling
     * one of the actions.
     * @param a Attributes describing the current state of the
     * database
     */
    public NoInstallOrUpgrade(String reason, Attributes a, MLObject[] orphans) {
        _reason = reason;
        _attributes = a;
        // _plan is always a NoOperation, so asOperation and getWarnings return the same plan and
        // the same warning list.
        _plan = new NoOperation();
        init(a, orphans);
    }

    /**
     * Initialize warnings using a list of orphans
     *
     * @param a       Attributes describing the current state of the database
     * @param orphans MLObjects that come back as extraneous (or orphans) and need to be investigated
     */
    protected void init(Attributes a, MLObject[] orphans) {
        // orphans must not be null; an empty array adds no warnings. This runs from the
        // constructor, before any subclass fields are set.
        if (orphans.length > 0) {
            _plan.getWarnings().addAll(SchemaObjectWarning.makeWarnings(orphans, a.getLatest()));
        }
    }

    public Operation asOperation() {
        return _plan;
    }

    /**
     * Both variants do nothing, which matches actionRequired returning false.
     */
    public void doInstallOrUpgrade(PrintWriter pw, UserMessageDeliverer umd) {
    }

    public void doInstallOrUpgrade(Connection conn, UserMessageDeliverer umd) {
    }


    public boolean actionRequired() {
        return false;
    }


    public String description() {
        return toString();
    }


    @Override
    public String toString() {
        return _reason;
    }


    public Collection<Operation.Warning> getWarnings() {
        return _plan.getWarnings();
    }


    public Version upgradeFrom() {
        return _attributes.getLatest();
    }
}
