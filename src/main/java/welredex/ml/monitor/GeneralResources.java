/*
 * Supplies the English text for window titles, button captions and tooltips, column and phase
 * names, duration units, error and prompt messages, and the command-line usage help, all as key
 * and text pairs. Keys are two-digit strings. The German table carries exactly the same set of
 * keys, each with translated text. Placeholders such as {0} and {1} mark where values go in a
 * message. A translated entry therefore has to keep the same placeholder numbers for the text to
 * line up across locales.
 */
package welredex.ml.monitor;

/**
 * This class provides text for error messages to be
 * presented to the user. The language of the text is taken
 * from the default locale at the time this class is loaded.
 * Usally that the default language of the JVM, but it could
 * also be set by command line (preferred) or code by setting
 * Locale.setDefault( Locale locale ).
 */
public class GeneralResources extends Resources
	implements IGeneralResources
{
	/**
	 * Keys are listed out of numeric order and with gaps, and each one appears only once. Keys 42
	 * and 43 state the rule for connecting: both -u and -x must be given, with no input file. The
	 * usage text also says the save format comes from the output file's extension.
	 * FileFormats.getFormat looks that extension up after the last dot and lower-cases it, so
	 * outputfile.CSV and outputfile.csv resolve alike. Key 60 puts {0} right after '*.', so it
	 * expects a bare extension. That is the form FileFormats.getLastExtension returns, which is
	 * empty when the name has no dot.
	 */
	static final Object[][] _contents = {
		{ "01",          "MobiLink Monitor" },
		{ "37",    "{0} - MobiLink Monitor"},
		{ "69",     "This is the main window of the MobiLink Monitor."},

		{ "12",        "OK" },
		{ "14",         "Processes your input and does any default action, such as closing the dialog" },

		{ "15",    "Cancel" },
		{ "17",     "Cancel the current operation and close the dialog" },

		{ "21",     "&Apply" },
		{ "23",      "Process your input without closing the dialog" },

		{ "18",      "Help" },
		{ "20",       "Display online help for this dialog" },

		{ "06",          "Worker" },
		{ "62",            "User" },
		{ "63",         "Version" },
		{ "11",           "Start Time" },
		{ "61",        "Duration" },
		{ "07",         "Sync Request" },
		{ "08",            "Authenticate" },
		{ "46",           "Begin" },
		{ "47",            "Upload" },
		{ "48",             "P.F.D." },
		{ "09",        "Download" },
		{ "10",             "End" },

		// these should be broken up into smaller message where each part can be altered
		// to suit per-language formats
		{ "24",     "{0} days, {1}" },
		{ "25",         "{0}:{1}" },
		{ "64",             "ms" },
		{ "65",              "s" },
		{ "66",              "m" },
		{ "67",              "h" },
		{ "68",              "d" },

		{ "28",      "Comma Separated Values" },
		{ "49",      "MobiLink Monitor File" },

		{ "38",        "Had error" },
		{ "40",  "MobiLink Log Overview" },

        { "77",     "MobiLink Monitor" },
        { "78",        "SQL Anywhere MobiLink Monitor Version {0}, build {1}" },
        { "79",      "Copyright \u00A9 2001-2006, Example Software, Inc.\n"
		    				+ "All rights reserved. All unpublished rights reserved. This software contains\n"
							+ "confidential and trade secret information of Example Software, Inc. Use, duplication\n"
							+ "or disclosure of the software and documentation by the U.S. Government is subject to\n"
							+ "restrictions set forth in a license agreement between the Government and Example\n"
							+ "Software, Inc. or other written agreement specifying the Government's rights to use\n"
							+ "the software and any applicable FAR provisions, for example, FAR 52.227-19.\n\n"
							+ "This product includes code licensed from RSA Security, Inc. Some portions licensed from\n"
							+ "IBM are available at http://oss.software.ibm.com/icu4j/.\n\n"
							+ "Example Software, Inc., 100 Sample Lane, Anytown, CA 00000, USA" },

		{ "27",     "MobiLink Monitor Error" },
		{ "76",         "Please report this information to Example Software." },
		{ "29",   "The file {0} could not be accessed." },
        { "51",   "There was a security violation accessing the file {0}." },
		{ "50",   "There was an error writing the file." },
		{ "30","The format of the input file is unrecognized.  The file could not be loaded." },
		{ "31",    "There was an error reading the file." },
		{ "32",      "Identifier number {0} of line {1} is an unexpected type.  The file could not be read." },
		{ "33",      "The string ''{0}'' could not be converted to a date." },
		{ "52",      "The current synchronization data is not sufficient to be saved in the format you selected." },
		{ "58",     "This version of the MobiLink Monitor is not compatible with the version of the MobiLink server." },
		{ "59",	  "The version of the file is not compatible with this version of the MobiLink Monitor." },
		{ "60",  "Invalid file format (*.{0})" },
		{ "34",  "Unexpected error reading file.\n(Exception: {0})" },
		{ "35", "Unexpected error reading from connection.\n(Exception: {0})" },
		{ "70", "Could not create communication stream." },
		{ "71", "Could not open connection." },
		{ "80",  "There was an error exporting to the database:\n {0}" },
		{ "72", "Error initializing connection." },
		{ "73","You have not saved current synchronization data and" +
							" will lose it if you proceed. Do you want to continue anyway?" },
		{ "74",  "{0} already exists. Do you want to replace it?" },
		{ "81", "Connecting to database..." },
		{ "82", "Connecting to MobiLink server..." },
		{ "83", "Table \"{0}\" in the database has a schema that is not compatible with MobiLink Monitor." },
		{ "84",		"The selected data source does not support the data types necessary for export." },
		{ "85",  "The selected data source does not support some of the export features, "
					 + "so a simplified export is being attempted." },
		{ "86", "Quoted identifiers are required and they are not supported by the data source. "
						+ "Try enabling them in the data source properties before exporting." },

		{ "75",        "(Unknown)" },
		{ "53",        "Started" },
		{ "54",        "Stopped" },
		{ "55",         "Paused" },
		{ "56",           "Yes" },
		{ "57",          "No" },

		{ "41",     "Unrecognized command near ''{0}''.\n\n" },
		{ "42",    "Usage:\n  mlmon [{ connect options | inputfile | -? }]\n" +
							  "Connect options:\n" +
							  "  -o outputfile.{mlm|csv}\n" +
							  "       Close Monitor at end of connection and save session\n" +
							  "       to outputfile, using format from extension\n" +
							  "  -p password\n  -u user\n  -x {tcpip|tls|http|https}[(keyword=value;...)]\n" +
							  "       Keywords include host, port\n" +
							  "  Note: -u and -x are required to connect" },
		{ "43",     "You must provide both -u and -x options, and no inputfile,\n"
							+  "to connect to a MobiLink server.\n\n" }
   };

   /**
    * Returns the static table itself, not a copy, so each call hands back the same array and the
    * same row arrays inside it. Whatever is read from one call is exactly what any other caller of
    * this class sees.
    */
   public Object[][] getContents() { return _contents; }

}
