/*
 * Holds the GeneralResources bundle keys that several parts of the monitor share: table captions,
 * dialog buttons, duration units, and file, connection and export messages. Keys are two-digit
 * zero-padded strings, so "06" and "6" are different keys; a new key must keep the padding and
 * take a number not already used below.
 */
package welredex.ml.monitor;

/**
 ** The resource keys stored in the <code>GeneralResources</code> resource bundle.
 **/
interface IGeneralResources {

	/**
	 * Resource name: GeneralResources<br>
	 * Prefix: (none)<br>
	 * Purpose: To provide the string values needed several different places
	 */
	String BUNDLE_NAME = "GeneralResources"; //$NON-NLS-1$

	String APP_TITLE_NO_NAME = "01";
	
	// no range 02 - 03

	// no range 04

	String TABLE_COL_WORKER = "06";

	/**
	 * Phase column captions are split across two blocks, 07 to 10 here and 46 to 48 further down,
	 * so a full set of phase headings needs keys from both.
	 */
	String TABLE_COL_SYNC_REQUEST = "07";

	String TABLE_COL_AUTHENTICATE_USER = "08";

	String TABLE_COL_DOWNLOAD = "09";

	String TABLE_COL_END_SYNC = "10";

	String TABLE_COL_START = "11";

	/**
	 * Each button label has its description key two numbers on, as OK at 12 pairs with 14, leaving
	 * the number between unused.
	 */
	String OK = "12";

	// no range 13

	String OK_DESCRIPTION = "14";

	String CANCEL = "15";

	// no range 16

	String CANCEL_DESCRIPTION = "17";

	String HELP = "18";

	// no range 19

	String HELP_DESCRIPTION = "20";

	String APPLY = "21";

	// no range 22

	String APPLY_DESCRIPTION = "23";

	String LONG_DURATION_FORMAT = "24";

	String MEDIUM_DURATION_FORMAT = "25";

	// no range 26

	String ERROR_TITLE = "27";

	String CSV_FILE_DESCRIPTION = "28";

	/**
	 * File failures use 29 to 34, and 35 covers reading from a connection rather than a file.
	 */
	String ERR_FILE_NOT_FOUND = "29";

	String ERR_BAD_FILE_FORMAT = "30";

	String ERR_FILE_UNKNOWN = "31";

	String ERR_PARSING = "32";

	String ERR_PARSE_DATE = "33";

	String ERR_READING_FILE = "34";

	String ERR_READING_CONNECTION = "35";
	
	// no range 36

	String APP_TITLE_WITH_NAME = "37";

	String STR_HAD_ERROR = "38";

	String ONE_SECOND_STR = "39";

	String OVERVIEW_WINDOW_TITLE = "40";

	String STR_USAGE_ERR = "41";

	String STR_USAGE_OPTS = "42";

	String STR_USAGE_CONNECT = "43";

	// no range 44 - 45

	String TABLE_COL_BEGIN_SYNC = "46";

	String TABLE_COL_UPLOAD = "47";

	String TABLE_COL_PREPARE_FOR_DOWNLOAD = "48";

	String MLM_FILE_DESCRIPTION = "49";

	String ERR_WRITING_TO_FILE = "50";

	String ERR_SECURITY_VIOLATION = "51";

	String ERR_DATA_NOT_SUFFICIENT = "52";

	String STR_STARTED = "53";

	String STR_STOPPED = "54";

	String STR_PAUSED = "55";

	String STR_YES = "56";

	String STR_NO = "57";

	/**
	 * Two version keys: 58 for a version in general and 59 for a file's version.
	 */
	String ERR_INVALID_VERSION = "58";

	String ERR_INVALID_FILE_VERSION = "59";

	String ERR_INVALID_FORMAT = "60";

	String TABLE_COL_DURATION = "61";

	String TABLE_COL_CLIENT = "62";

	String TABLE_COL_VERSION = "63";

	String STR_MILLISECONDS = "64";

	String STR_SECONDS = "65";

	String STR_MINUTES = "66";

	String STR_HOURS = "67";

	String STR_DAYS = "68";

	String ACCESSIBLE_DESCRIPTION = "69";

	String ERR_CONNECTION_NO_STREAM = "70";

	String ERR_CONNECTION_NOT_OPEN = "71";

	String ERR_CONNECTION_WRITING_HEADER = "72";

	String WARN_NOT_SAVED = "73";

	String WARN_FILE_OVERWRITE = "74";

	String STR_UNKNOWN_USER = "75";

	String CONTACT_INFO = "76";

	String ABOUT_BOX_CAPTION = "77";

	String ABOUT_BOX_VERSION = "78";

	String ABOUT_BOX_COPYRIGHT = "79";

	/**
	 * Export keys cluster from 80 to 86, with 81 and 82 as progress messages rather than errors.
	 */
	String ERR_EXPORTING_TO_DATABASE = "80";

	String CONNECTING_TO_DATABASE = "81";

	String CONNECTING_TO_MOBILINK = "82";

	String ERR_UNEXPECTED_SCHEMA = "83";

	String ERR_MISSING_DATA_TYPES = "84";

	String WARN_EXPORT_COMPATIBILITY = "85";

	String ERR_EXPORT_NO_QUOTE = "86";

}
