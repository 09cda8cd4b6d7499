package welredex.ml.monitor;

/**
 ** The <code>ICSVFileResources</code> interface contains the names of constants used in
 ** the CSVFileResources resource bundle.
 **/
interface ICSVFileResources {

	/*
	 * Resource name:  CSVFileResources
	 * Prefix: (none)
	 * Purpose: Resources used when reading and writing CSV files.
	 */
	String BUNDLE_NAME = "CSVFileResources";

	/* The range of column numbers in the current file format */
	int FIRST_COLUMN = 1;
	int LAST_COLUMN = 38;

	/*
	 ** Column numbers of the individual fields and of the ranges of fields
	 ** in the current file format.
	 */
	/** Column of the ID field */
	int ID_COLUMN = 1;
	int ACTIVE_COLUMN = 2;
	int COMPLETED_COLUMN = 3;
	int CLIENT_COLUMN = 4;
	int VERSION_COLUMN = 5;
	int START_TIME_COLUMN = 6;
	int DURATION_COLUMN = 7;

	/** First column of bool fields */
	int FIRST_BOOL_COLUMN = 2;
	/** Last column of bool fields */
	int LAST_BOOL_COLUMN = 3;

	/** First column of string fields */
	int FIRST_STRING_COLUMN = 4;
	int LAST_STRING_COLUMN = 5;

	/** First column of phase fields */
	int FIRST_PHASE_COLUMN = 8;
	int LAST_PHASE_COLUMN = 14;

	/** First column of statistics fields */
	int FIRST_STAT_COLUMN = 15;
	/** Last column of statistics fields */
	int LAST_STAT_COLUMN = 38;

	/** Last column of the table statistics */
	int LAST_TABLE_STAT_COLUMN = LAST_STAT_COLUMN - 3;
	// These aren't actually stored, but they're defined for use with table display
	/** The column of the export time */
	int EXPORT_TIME_COLUMN = LAST_STAT_COLUMN + 1;
	/** The column of the table name */
	int TABLE_NAME_COLUMN = LAST_STAT_COLUMN + 2;

	/** The table number for the synchronization statistics */
	int SYNCS_TABLE = LAST_STAT_COLUMN + 3;
	/** The table number for the table statistics */
	int TABLES_TABLE = LAST_STAT_COLUMN + 4;

	// These deal with format compatibility
	/** Last original (version 1) column */
	int LAST_ORIGINAL_COLUMN = 37;
	/** Colum count for the original (version 1) column */
	int ORIGINAL_COLUMN_COUNT = 37;
	/** Column count for a file with just the ID column */
	int ID_COLUMN_COUNT = 38;
	/** The current column count (last version 2 column, changes here could break backwards compatibilty) */
	int CURRENT_COLUMN_COUNT = 38;

	/** The value indicating that the file's header was corrupt or missing */
	int READ_HEADER_FAILED = -1;

	/*
	 * Resource name: CSVFileResources
	 * Prefix: COLUMN_
	 * Range: 1-40
	 * Purpose: The name of each column for CSV export files, and the field
	 *    names to be displayed when there is no caption defined.
	 */
	String COLUMN_ID = "1";
	String COLUMN_ACTIVE = "2";
	String COLUMN_COMPLETED = "3";
	String COLUMN_CLIENT = "4";
	String COLUMN_VERSION = "5";
	String COLUMN_START_TIME = "6";
	String COLUMN_DURATION = "7";
	String COLUMN_SYNC_REQUEST = "8";
	String COLUMN_AUTHENTICATE_USER = "9";
	String COLUMN_BEGIN_SYNC = "10";
	String COLUMN_UPLOAD = "11";
	String COLUMN_PREPARE_FOR_DOWNLOAD = "12";
	String COLUMN_DOWNLOAD = "13";
	String COLUMN_END_SYNC = "14";
	String COLUMN_UPLOAD_WARNINGS = "15";
	String COLUMN_UPLOAD_ERRORS = "16";
	String COLUMN_INSERTED_ROWS = "17";
	String COLUMN_DELETED_ROWS = "18";
	String COLUMN_UPDATED_ROWS = "19";
	String COLUMN_CONFLICTED_INSERTS = "20";
	String COLUMN_CONFLICTED_DELETES = "21";
	String COLUMN_CONFLICTED_UPDATES = "22";
	String COLUMN_IGNORED_INSERTS = "23";
	String COLUMN_IGNORED_DELETES = "24";
	String COLUMN_IGNORED_UPDATES = "25";
	String COLUMN_UPLOAD_BYTES = "26";
	String COLUMN_UPLOAD_DEADLOCKS = "27";
	String COLUMN_DOWNLOAD_WARNINGS = "28";
	String COLUMN_DOWNLOAD_ERRORS = "29";
	String COLUMN_FETCHED_ROWS = "30";
	String COLUMN_DOWNLOAD_DELETES = "31";
	String COLUMN_FILTERED_ROWS = "32";
	String COLUMN_DOWNLOAD_BYTES = "33";
	String COLUMN_SYNC_WARNINGS = "34";
	String COLUMN_SYNC_ERRORS = "35";
	String COLUMN_SYNC_DEADLOCKS = "36";
	String COLUMN_SYNC_TABLES = "37";
	String COLUMN_CONNECTION_RETRIES = "38";
	String COLUMN_EXPORT_TIME = "39";
	String COLUMN_TABLE_NAME = "40";

}
