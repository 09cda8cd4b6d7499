package welredex.ml.monitor;

/**
 * English resources for the session property sheet.
 */
public class LogPropertyResources extends Resources implements ILogPropertyResources
{
    static final Object[][] _contents =
    {
        { "1",  "Session Properties" },         // title
        { "9",  "This dialog displays properties of the current Monitor session." },
        { "7",  "General" },

        { "2",  "Name:" },
        { "3",  "Number of synchronizations:" },  
        { "8",  "Replaced synchronizations:" },
        { "4",  "Monitor session started:" },
        { "5",  "Monitor session ended:" },
        { "6",  "Monitor session duration:" },

        { "10", "Statistics"},
        { "11", "Color" },                      // Column header
        { "12", "Property" },                   // Column header
        { "13", "Value" },                      // Column header
        { "14", "Limit" },                      // Column header
        { "15", "Hidden" },                     // used in color column when a color is not visible
        { "16", "Server:" },
        { "17", "Server Language:" },
        { "18", "MobiLink Version" }
    };

    public Object[][] getContents() { return _contents; }
}
