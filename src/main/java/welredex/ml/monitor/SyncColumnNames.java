/*
 * Builds the localized column names for the synchronization table from the CSVFileResources
 * strings: 14 fixed columns followed by 24 statistics columns, 38 in all. The constructor fills
 * the names once, then builds a name-to-index map and the default column subset; the getters only
 * read these.
 */
package welredex.ml.monitor;

import java.util.Hashtable;

class SyncColumnNames {

    private static int NUM_STAT_COLS = 24;
    static final int COL_SYNC_ID = 0;
    static final int COL_ACTIVE = 1;
    static final int COL_COMPLETED = 2;
    static final int COL_CLIENT = 3;
    static final int COL_VERSION = 4;
    static final int COL_START = 5;
    static final int COL_DURATION = 6;
    static final int COL_SYNC_REQUEST = 7;
    static final int COL_AUTH_USER = 8;
    static final int COL_BEGIN_SYNC = 9;
    static final int COL_UPLOAD = 10;
    static final int COL_PFD = 11;
    static final int COL_DOWNLOAD = 12;
    static final int COL_END_SYNC = 13;
    static final int COL_FIRST_STAT = 14;
    /**
     * With 24 statistics columns starting at 14, COL_LAST_STAT is 37 and NUM_COLUMNS is 38.
     */
    static final int COL_LAST_STAT = COL_FIRST_STAT + NUM_STAT_COLS - 1;
    private static int NUM_COLUMNS  = COL_LAST_STAT + 1;
    /**
     * Resource keys are one-based: column i reads key i+1, so COL_FIRST_STAT (14) reads "15" and
     * the last column reads "38".
     */
    private static int STAT_COL_OFFSET = 1;
    private final String [] _columnNames;       /* The column names */
    private final int [] _defaultIds;             /* default column selection */
    private final String [] _defaultNames;
    private final Hashtable<String, Integer> _columnIDs; //Maps names to column IDs

    SyncColumnNames()
    {
        // Note strings need to be translated across languages!
        Resources r = Resources.getResources("CSVFileResources");
        Hashtable<String, Integer> columnIDs;

        String [] columnNames = new String [NUM_COLUMNS];
                columnIDs = new Hashtable<>();


        int i;

            columnNames[0] = r.getMLString(String.valueOf(1));
            columnNames[1] = r.getMLString(String.valueOf(2));
            columnNames[2] = r.getMLString(String.valueOf(3));
            columnNames[3] = r.getMLString(String.valueOf(4));
            columnNames[4] = r.getMLString(String.valueOf(5));
            columnNames[5] = r.getMLString(String.valueOf(6));
            columnNames[6] = r.getMLString(String.valueOf(7));
            columnNames[7] = r.getMLString(String.valueOf(8));
            columnNames[8] = r.getMLString(String.valueOf(9));
            columnNames[9] = r.getMLString(String.valueOf(10));
            columnNames[10] = r.getMLString(String.valueOf(11));
            columnNames[11] = r.getMLString(String.valueOf(12));
            columnNames[12] = r.getMLString(String.valueOf(13));
            columnNames[13] = r.getMLString(String.valueOf(14));

        for (i=COL_FIRST_STAT;i<=COL_LAST_STAT;i++) {
            columnNames[i] = r.getMLString(String.valueOf(i+STAT_COL_OFFSET));
        }


        _columnNames = columnNames;
        for (i=0;i<NUM_COLUMNS;i++) {
            // If two columns share a translated name, the later index overwrites the earlier one
            // in the map; a null name would make Hashtable.put throw.
            columnIDs.put(_columnNames[i], Integer.valueOf(i));
        }

        _columnIDs = columnIDs;

        // The default columns to show in the worker view
        int[] default_cols = new int[] {
            COL_SYNC_ID, COL_CLIENT, COL_VERSION, COL_START, COL_DURATION,
            COL_SYNC_REQUEST, COL_AUTH_USER, COL_BEGIN_SYNC, COL_UPLOAD,
            COL_PFD, COL_DOWNLOAD, COL_END_SYNC
        };
        // All fixed columns except COL_ACTIVE and COL_COMPLETED are shown by default, and no
        // statistics columns.
        _defaultIds = default_cols;
        String[] default_names = new String[_defaultIds.length];
        for (i=0;i<_defaultIds.length;i++) {
            default_names[i] = _columnNames[_defaultIds[i]];
        }
        _defaultNames = default_names;
    }// SyncColumnNames init


    int getNumColumns() {
        return _columnNames.length;
    }

    String getName(int col)
    {
        // An out-of-range index yields an empty string instead of an exception.
        if (col >= 0 && col < NUM_COLUMNS) {
            return _columnNames[col];
        } else {
            return "";
        }
    }

    int getId(String name)
    {
        // Names unknown to the map, such as text from another locale, give -1.
        if (_columnIDs.containsKey(name)) {
            return _columnIDs.get(name);
        } else {
            return -1;
        }
    }

    int []getDefaultIds()
    {
        // The internal array itself is returned, so a caller's edits show up in later calls.
        return _defaultIds;
    }

    String []getDefaultNames() {
        return _defaultNames;
    }
    
    boolean isStatColumn(int col) {
        // True for indexes 14 through 37.
        return (col >= COL_FIRST_STAT && col <= COL_LAST_STAT);
    }
 } //class SyncColumnNames
