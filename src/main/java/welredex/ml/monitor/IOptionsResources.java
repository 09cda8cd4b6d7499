package welredex.ml.monitor;

/**
 ** The resource keys stored in the <code>OptionsResources</code> resource bundle.
 **/
interface IOptionsResources {

	/**
	 * Resource name: OptionsResources<br>
	 * Prefix: (none)<br>
	 * Purpose: To set the title/label of the options dialog panels.
	 */
	String BUNDLE_NAME = "OptionsResources"; //$NON-NLS-1$

	String STR_TITLE = "1";

	String STR_TITLE_MAC = "2";

	// the title of the options panel for chart layout
	String STR_CHART_LAYOUT = "3";

	String LABEL_SYNC_REQUEST = "4";

	String LABEL_AUTH_USER = "5";

	String LABEL_DOWNLOAD = "6";

	String LABEL_END_SYNC = "7";

	String LABEL_BAR_MIN_HEIGHT = "12";

	String STR_PIXELS = "14";

	String LABEL_BAR_GAP = "15";

	String STR_PERCENT = "17";

	String CHECK_SHOW_HORIZONTAL = "18";

	String CHECK_SHOW_VERTICAL = "19";

	// the title of the options panel for colors
	String STR_CHART_COLORS = "22";

	String ERR_BAD_NUMBER = "23";

	String ERR_BAD_HEIGHT = "24";

	String ERR_BAD_GAP = "25";

	// field to label the overview color panel
	String STR_OVERVIEW = "26";

	String LABEL_OVERVIEW_BACKGROUND = "27";

	String CHECK_OVERVIEW_EMBED_OVERVIEW = "29";

	String LABEL_OVERVIEW_WATCH_COLORS = "31";

	String LABEL_OVERVIEW_ACTIVE_SYNC = "32";

	String LABEL_OVERVIEW_COMPLETED_SYNC = "34";

	String LABEL_OVERVIEW_FAILED_SYNC = "36";

	String LABEL_OVERVIEW_CHART_REGION_OUTLINE_SYNC = "38";

	String LABEL_CHART_BACKGROUND = "48";

	String LABEL_SYNC_OUTLINE_SELECTED = "50";

	String LABEL_SYNC_OUTLINE = "52";

	String LABEL_BEGIN_SYNC = "67";

	String LABEL_UPLOAD = "68";

	String LABEL_PREPARE_FOR_DOWNLOAD = "69";

	// The option to scroll to the end of the chart when new data is available
	String CHECK_AUTO_SCROLL = "73";

	// no range 74-76

	// The units used by the auto refresh delay
	String STR_SECONDS = "77";

	String ERR_BAD_DELAY = "78";

	// The string with the title of the general chart options panel
	String STR_GENERAL = "79";

	String LABEL_MAX_SYNCS = "80";

	String CHECK_AUTO_SAVE = "82";

	// no range 83

	String LABEL_AUTO_SAVE_FILE = "84";

	// No range 85 - 86

	// The string for the button that opens a file browser dialog
	String BUTTON_BROWSE = "87";

	// no range 88

	String LABEL_SAVE_DELAY = "89";

	// no range 90-91

	String CHECK_REPLACE_OLD = "92";

	// no range 93

	String ERR_BAD_MAX_SYNCS = "94";

	String CHECK_PROMPT_CONNECT = "95";

	// no range 96-99

	String ACCESSIBLE_DESCRIPTION = "100";

	// name of the general table options panel
	String STR_TABLE = "101";

	String LABEL_HIDDEN_COLUMNS = "102";

	// no range 103

	String LABEL_VISIBLE_COLUMNS = "104";

	// no range 105

	String ERR_NO_COLUMNS_SELECTED = "106";

	String BUTTON_ADD_COLUMN_TOOLTIP = "107";

	String BUTTON_ADD_COLUMN_MNEMONIC = "108";

	String BUTTON_REMOVE_COLUMN_TOOLTIP = "109";

	String BUTTON_REMOVE_COLUMN_MNEMONIC = "110";

	String BUTTON_MOVE_UP_TOOLTIP = "111";

	String BUTTON_MOVE_UP_MNEMONIC = "112";

	String BUTTON_MOVE_DOWN_TOOLTIP = "113";

	String BUTTON_MOVE_DOWN_MNEMONIC = "114";

	// The name of the button to restore the default columns
	String BUTTON_DEFAULT = "115";

	// no range 116-119

	String LABEL_PROP_TABLE_TITLE = "120";

	// no range 121

	String LABEL_GRAPH_COLOR = "122";

	// no range 123

	// Specifically, the name of the checkbox in the graph watch property
	// table.
	String STR_PROP_SHOW = "124";

	// Specifically, the name of the column that contains the watch names
	// in the graph property table.
	String STR_PROP_NAME = "125";

	// Specifically, the name of the column that graph color combo boxes.
	String STR_PROP_COLOR = "126";

	// Specifically, the name of the column that graph scale boxes.
	String STR_PROP_SCALE = "127";

	// Specifically, the name of the graph options pane.
	String STR_GRAPH = "128";

	// The label of the antialias mode checkbox.
	String CHECK_ANTIALIAS = "129";

	// The label that precedes the option to set the color of selected items.
	String LABEL_SELECTION_COLOR = "130";

	// The label that precedes the option to set the color of the calendar
	// grid.
	String LABEL_GRID_COLOR = "131";

	// The label that precedes the color of the automatic icon.
	String STR_AUTO = "132";

	// Keys to support error reporting when a value is out of range.
	String ERR_BAD_MAX_SAMPLE_TIME = "133";

	String LABEL_MAX_SAMPLE_TIME = "134";

}
