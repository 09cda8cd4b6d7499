/*
 * English strings for the export dialog, held as key and value pairs and returned by getContents.
 * Keys "10" and "11" are the default master and details table names, and "12" is the name-length
 * error.
 */
package welredex.ml.monitor;

public class ExportDialogResources extends Resources 
		implements IExportDialogResources {
	/**
	 * The German and French tables use these same keys. An "&" in a label precedes its mnemonic
	 * letter.
	 */
	static final Object[][] _contents = {
			{ "01", "Export To Database" },
			{ "02",
				"This will export the current session into a " +
				"compatible ODBC data source as two tables.\n\n" +
				"The master table will have a row for each synchronization " + 
				"with per-table details in the other table.\n" },
			{ "06", "&Master table:" },
			{ "08", "&Details table:" },
			{ "03", "&Overwrite any existing data" },
			{ "05",
				"The dialog explains the export process and "
						+ "sets the export options."},
			{ "10", "mlm_by_sync"},
			{ "11", "mlm_by_table" },
			{ "12",
				"You must provide a table name, "
					+ "and it must be less than 128 characters." },
				};

	public Object[][] getContents() {
		return _contents;
	}
}
