package welredex.ml.system;

import java.util.Set;

/**
 * AttributesImpl.assess gives versions only with POSSIBLE_EXACT_MATCH, and null otherwise.
 */
public class Assessment {

    public final Appraisal _appraisal;
    public final Set _versions;
    // Note that _versions is a set of MLVersion objects.

    public Assessment(Appraisal appraisal, Set versions) {
        _appraisal = appraisal;
        _versions = versions;
    }
}
