/*
 * Builds a plan that cannot upgrade from the given version: it keeps that version for upgradeFrom
 * and adds warnings to the inherited plan for objects that cannot be remade and for problem schema
 * objects, each only when its array is non-empty.
 */
package welredex.ml.system.installupgrade;

import welredex.ml.system.Attributes;
import welredex.ml.system.MLObject;
import welredex.ml.system.MLVersion;
import welredex.ml.system.Version;

public class CannotUpgrade extends NoInstallOrUpgrade {
    public CannotUpgrade(String name, Attributes attrs, MLVersion fromVersion, MLObject[] probSchema, MLObject[] noRemake)
    {
        super(name, attrs, probSchema);
        _fromVersion = fromVersion;
        if (noRemake.length > 0)
            _plan.getWarnings().add(SchemaObjectWarning.makeWarning(noRemake));

        if (probSchema.length > 0)
            _plan.getWarnings().addAll(SchemaObjectWarning.makeWarnings(probSchema, fromVersion));
    }

    public Version upgradeFrom() { return _fromVersion; }

    protected void init(Attributes attrs, MLObject[] probSchema) {}

    public final MLVersion _fromVersion;
}
