package welredex.ml.monitor;

/**
 ** The resource keys stored in the <code>MenuResources</code> resource bundle.
 **/
interface IMenuResources {

	/*
	 * Resource name: MenuResources
	 * Purpose: For main frame menus and some main frame messages
	 */
	String BUNDLE_NAME = "MenuResources"; //$NON-NLS-1$

	String FILE = "01";

	String FILE_CLOSE = "02";

	// no range 04

	String FILE_CLOSE_HINT = "03";

	String FILE_EXIT = "05";

	String FILE_EXIT_HINT = "06";

	// no range 07

	// no range 08

	String FILE_OPEN = "09";

	// no range 11

	String FILE_OPEN_HINT = "10";

	String FILE_PROPERTIES = "12";

	// no range 14

	String FILE_PROPERTIES_HINT = "13";

	String FILE_SAVE_AS = "15";

	// no range 17

	String FILE_SAVE_AS_HINT = "16";

	String FILE_EXPORT = "18";

	//no range 20

	String FILE_EXPORT_HINT = "19";

	String HELP = "21";

	String HELP_ABOUT = "22";

	// no range 24

	String HELP_ABOUT_HINT = "23";

	String HELP_INDEX = "25";

	// no range 27 - 28

	String HELP_INDEX_HINT = "26";

	String MONITOR = "29";

	String MONITOR_CONNECT = "30";

	//no range 32

	String MONITOR_CONNECT_HINT = "31";

	String MONITOR_DISCONNECT = "33";

	// no range 35 - 36

	String MONITOR_DISCONNECT_HINT = "34";

	String MONITOR_PAUSE = "37";

	// no range 39

	String MONITOR_PAUSE_HINT = "38";

	String TOOLS = "40";

	// no range 41

	String TOOLS_OPTIONS = "42";

	// no range 44

	String TOOLS_OPTIONS_HINT = "43";

	String TOOLS_WATCH_MANAGER = "45";

	// no range 47

	String TOOLS_WATCH_MANAGER_HINT = "46";

	String VIEW = "48";

	String VIEW_BY_CLIENT = "49";

	//no range 51

	String VIEW_BY_CLIENT_HINT = "50";

	String VIEW_COMPACT = "52";

	// no range 54

	String VIEW_COMPACT_HINT = "53";

	String VIEW_FIRST = "55";

	// no range 57

	String VIEW_FIRST_HINT = "56";

	String VIEW_GO_TO = "58";

	// no range 60

	String VIEW_GO_TO_HINT = "59";

	String VIEW_LAST = "61";

	// no range 63 - 64

	String VIEW_LAST_HINT = "62";

	String VIEW_NEXT = "65";

	// no range 67

	String VIEW_NEXT_HINT = "66";

	String VIEW_OVERVIEW = "68";

	// no range 70

	String VIEW_OVERVIEW_HINT = "69";

	String VIEW_PREVIOUS = "71";

	// no range 73

	String VIEW_PREVIOUS_HINT = "72";

	String VIEW_TABLE = "74";

	// no range 76

	String VIEW_TABLE_HINT = "75";

	String VIEW_ZOOM_IN = "77";

	// no range 78

	String VIEW_ZOOM_IN_HINT = "79";

	String VIEW_ZOOM_OUT = "80";

	// no range 81

	String VIEW_ZOOM_OUT_HINT = "82";

	String VIEW_ZOOM_SELECTED = "83";

	// no range 84

	String VIEW_ZOOM_SELECTED_HINT = "85";

	String VIEW_GRAPH = "86";

	String VIEW_GRAPH_HINT = "87";

}
