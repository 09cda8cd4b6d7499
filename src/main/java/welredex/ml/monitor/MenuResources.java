/*
 * Supplies the default menu text as a table of string keys paired with labels and longer
 * descriptions, handed out through getContents. The German and French classes hold the same 56
 * keys in the same order, so a key added here needs a matching row in each of them.
 */
package welredex.ml.monitor;

/**
 * Menu text resources.
 */
public class MenuResources extends Resources implements IMenuResources {

    /**
     * Each row is a two-element array of key then text. Keys are not in numeric order and skip
     * numbers. Rows for one menu run together: a top-level title such as File, Monitor or View
     * comes first, then its items. Most item labels are followed by a row holding a plainer
     * description, though titles and Exit have none. An ampersand sits before one letter of every
     * label, and some labels end in an ellipsis.
     */
    static final Object[][] _contents = {

            {"01", "&File"},
            {"09", "&Open..."},
            {"10", "Open a file"},
            {"02", "&Close"},
            {"03", "Close the current file"},
            {"15", "&Save As..."},
            {"16", "Save file"},
            {"18", "&Export To Database..."},
            {"19", "Export to a database"},
            {"12", "Prope&rties"},
            {"13", "Properties for the current Monitor session"},
            {"05", "E&xit"},
            {"29", "&Monitor"},
            {"30", "&Connect To MobiLink Server..."},
            {"31", "Connect to a MobiLink server"},
            {"33", "&Disconnect From MobiLink Server"},
            {"34", "Disconnect from a MobiLink server"},
            {"37", "&Pause Chart Scrolling"},
            {"38", "Pause automatic scrolling of Chart"},
            {"48", "&View"},
            {"74", "&Details Table"},
            {"75", "Toggle display of the Details Table"},
            {"68", "&Overview"},
            {"69", "Toggle display of the Overview"},
            {"86", "Utilization G&raph"},
            {"87", "Toggle display of the Utilization Graph"},
            {"52", "&Compact View"},
            {"53", "Group synchronizations in Chart in a compact form"},
            {"49", "By &User"},
            {"50", "Group synchronizations in Chart by synchronization user"},
            {"58", "&Go To..."},
            {"59", "View particular time range in Chart"},
            {"55", "&First"},
            {"56", "Select first synchronization"},
            {"71", "&Previous"},
            {"72", "Select previous synchronization"},
            {"65", "&Next"},
            {"66", "Select next synchronization"},
            {"61", "&Last"},
            {"62", "Select last synchronization"},
            {"77", "Zoom &In"},
            {"79", "Zoom the chart in"},
            {"80", "Zoom Ou&t"},
            {"82", "Zoom the chart out"},
            {"83", "Zoom to &Selection"},
            {"85", "Zoom the chart to the selected synchronization"},
            {"40", "&Tools"},
            {"42", "&Options..."},
            {"43", "Change program options"},
            {"45", "&Watch Manager..."},
            {"46", "Manage synchronization watches"},
            {"21", "&Help"},
            {"25", "&Help Topics"},
            {"26", "Topics in online help"},
            {"22", "&About"},
            {"23", "Information about the program"}
    };

    /**
     * Returns the static table itself rather than a copy, so every instance and every caller
     * shares one array.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }

}
