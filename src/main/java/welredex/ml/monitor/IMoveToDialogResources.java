package welredex.ml.monitor;

/**
 ** The resource keys for the move to dialog. Stored in the
 ** <code>MoveToDialogResources</code> resource bundle.
 **/
interface IMoveToDialogResources {

	/**
	 * Resource name: MoveToDialogResources
	 * Prefix: (none)
	 * Purpose: Strings for the GoTo dialog.
	 */
	String BUNDLE_NAME = "MoveToDialogResources"; //$NON-NLS-1$

	String TITLE = "1";

	String ACCESSIBLE_DESCRIPTION = "2";

	String LABEL_START_TIME = "3";

	String LABEL_DURATION = "4";

	// no range 5 - 6

	String STR_SECONDS = "7";

	String STR_MINUTES = "8";

	String STR_HOURS = "9";

	String STR_DAYS = "10";

	String ERR_BAD_TIME = "11";

	String ERR_BAD_DURATION = "12";

	String ERR_START_TIME = "13";

	String ERR_DURATION = "14";

}
