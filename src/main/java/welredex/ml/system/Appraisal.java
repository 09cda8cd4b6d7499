package welredex.ml.system;

/**
 * Appraisals order by creation number: NO_MATCH 0, POSSIBLE_EXACT_MATCH 1, POSSIBLE_NONEXACT_MATCH
 * 2, UNKNOWN 3. So compareTo follows declaration order.
 */
public class Appraisal implements Comparable {

    private final String _description;
    private final int _number;

    protected Appraisal(String description) {
        _number = _increment++;	// Note the increment must come first.
        _description = description;
    }

    public static final Appraisal NO_MATCH = new Appraisal("No Match");
    public static final Appraisal POSSIBLE_EXACT_MATCH = new Appraisal("Possible Exact Match");
    public static final Appraisal POSSIBLE_NONEXACT_MATCH = new Appraisal("Possible Nonexact Match");
    public static final Appraisal UNKNOWN = new Appraisal("Unknown");
    // Initialized after the constants above, so the counter is reset once they are built.
    private static int _increment = 0;

    public String getDescription() {
        return _description;
    }

    // getNumber provides an integer for the appraisal. This is used
    // where the strength of an appraisal has some meaning.
    public int getNumber() {
        return _number;
    }

    public int compareTo(Object o) {
        // Creation numbers are small, so the subtraction cannot overflow.
        return this._number - ((Appraisal)o)._number;
    }

    public String toString() {
        return "Appraisal " + getDescription();
    }
}
