package welredex.ml.monitor;

/**
 * This class holds the resources for the "Move To" dialog.
 *
 */
public class MoveToDialogResources extends Resources implements IMoveToDialogResources
{

    /**
     * Return the resource table.
     */
    @Override
    public Object[][] getContents()
    {
        return _contents;
    }

    static final Object[][] _contents =
    {
        // The dialog title
        { "1", "Go To" },

        // The accessible description
        { "2", "This dialog is used to change the current view." },

        // The start date label
        { "3", "&Start date && time:" },

        // The duration label
        { "4", "Chart &range:" },

        { "7", "Seconds" },

        { "8", "Minutes" },

        { "9", "Hours" },

        { "10", "Days" },

        { "11", "The value ''{0}'' is not recognized as an ISO 8601 date and time." },

        { "12", "The value ''{0}'' is not a valid duration." },

        { "13", "For this session, the start time must be between {0} and {1}." },

        { "14", "For this session, start time and Monitor width, the chart range must be between {0} and {1} ms." }, };
}

// EOF
