/*
 * Supplies the strings of the file progress dialog as key and text pairs: the titles for open,
 * save and export, the progress texts and the accessible description.
 */
package welredex.ml.monitor;

// resources for the file progress dialog
public class ReadFileResources extends Resources implements IReadFileResources {

    static final Object[][] _contents = { { "1", "Open File" },
      { "2", "Save File" },
      { "3", "Export to Database" },
      { "8", "This dialog shows progress information for the file or export operation." },
      { "4", "Reading file..." },
      { "6", "Writing file..." },
      { "7", "Exporting data..." },
      { "5", "Determining layout..." } };

    public Object[][] getContents() { return _contents; }
}
