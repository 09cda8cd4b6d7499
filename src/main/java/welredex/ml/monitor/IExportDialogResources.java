package welredex.ml.monitor;

/**
 ** The resource keys for the export dialog, stored in the
 ** <code>ExportDialogResources</code> resource bundle.
 **/
interface IExportDialogResources {

	/**
	 * Resource name: ExportDialogResources<br>
	 * Prefix: (none)<br>
	 */
	String BUNDLE_NAME = "ExportDialogResources"; //$NON-NLS-1$

	String TITLE = "01";

	String EXPORT_DESCRIPTION = "02";

	String CHECK_REMOVE_EXISTING = "03";

	String ACCESSIBLE_DESCRIPTION = "05";

	String LABEL_MASTER_TABLE = "06";

	String LABEL_DETAILS_TABLE = "08";

	String MASTER_TABLE = "10";

	String DETAILS_TABLE = "11";

	String ERR_TABLE_NAME_LENGTH = "12";

}
