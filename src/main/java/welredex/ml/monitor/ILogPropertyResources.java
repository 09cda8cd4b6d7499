package welredex.ml.monitor;

/**
 ** The resource keys stored in the <code>LogPropertyResources</code> resource bundle.
 **/
interface ILogPropertyResources {

	/**
	 * Resource name: LogPropertyResources
	 * Prefix: (none)
	 * Purpose: Strings for the log file property dialog, incorporating the
	 *   general and stat panes.
	 */
	String BUNDLE_NAME = "LogPropertyResources"; //$NON-NLS-1$

	/* General strings used by all property panes */
	String STR_TITLE = "1";

	String LABEL_FNAME = "2";

	String LABEL_SYNC_COUNT = "3";

	String LABEL_START_TIME = "4";

	String LABEL_END_TIME = "5";

	String LABEL_DURATION = "6";

	// The title string for the general property pane
	String STR_GENERAL = "7";

	String LABEL_REPLACED_COUNT = "8";

	String ACCESSIBLE_DESCRIPTION = "9";

	// The title string for the stats property pane
	String STR_STATS = "10";

	/* The label identifying the columns in the stat property dialog */
	/* Color */
	String STR_PROP_COLOR = "11";

	/* Watch name */
	String STR_PROP_NAME = "12";

	/* Watch value */
	String STR_PROP_VALUE = "13";

	/* Scale Limit */
	String STR_PROP_LIMIT = "14";

	// Check for hidden columns
	String LABEL_HIDDEN = "15";

	String LABEL_SERVER_ID = "16";

	String LABEL_SERVER_LANG = "17";

	String STR_MOBILINK_VERSION = "18";

}
