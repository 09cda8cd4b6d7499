/*
 * Supplies the display name for each fill pattern constant as a resource table, which
 * PatternComboBox looks up to label its items.
 */
package welredex.ml.monitor;

public class PatternResources extends Resources implements IPatternResources
{
    /**
     * Seventeen pairs, one for each item that PatternComboBox adds; each pairs a pattern constant
     * with its English name.
     */
    static final Object[][] _contents =
        new Object[][] {
            {SOLID, "Solid"},
            {SMALL_CHECKERS, "Small checkers"},
            {MEDIUM_CHECKERS, "Medium checkers"},
            {LARGE_CHECKERS, "Large checkers"},
            {SMALL_HORIZONTAL_STRIPES, "Small horizontal stripes"},
            {MEDIUM_HORIZONTAL_STRIPES, "Medium horizontal stripes"},
            {LARGE_HORIZONTAL_STRIPES, "Large horizontal stripes"},
            {SMALL_VERTICAL_STRIPES, "Small vertical stripes"},
            {MEDIUM_VERTICAL_STRIPES, "Medium vertical stripes"},
            {LARGE_VERTICAL_STRIPES, "Large vertical stripes"},
            {SMALL_FORWARD_DIAG_STRIPES, "Small diagonal stripes 1"},
            {LARGE_FORWARD_DIAG_STRIPES, "Large diagonal stripes 1"},
            {SMALL_BACKWARD_DIAG_STRIPES, "Small diagonal stripes 2"},
            {LARGE_BACKWARD_DIAG_STRIPES, "Large diagonal stripes 2"},
            {SMALL_CROSS_HATCH, "Small cross hatch"},
            {MEDIUM_CROSS_HATCH, "Medium cross hatch"},
            {LARGE_CROSS_HATCH, "Large cross hatch"},
        };

    /**
     * Returns the shared static table itself, so every caller sees the same array.
     */
    public Object[][] getContents() {
        return this._contents;
    }
}
